/*
 * onCreate wipes all cookies and only then loads the login page. Every finished page load runs
 * readSession, which waits for a sessionid cookie, takes the user id from ds_user_id, saves the
 * session and asks ProfileApi for the profile. profileObserver then stores the profile and the
 * updated account list. userId is the shared state that stops repeat captures, and it is cleared
 * on failure.
 */
package com.evnora.reel.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.evnora.reel.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.common.core.api.ProfileApi;
import app.reel.core.api.ApiService;
import app.reel.core.model.AccountUser;
import app.reel.core.ui.AccountListType;
import app.reel.core.util.NetworkUtil;
import app.reel.core.util.SessionPrefs;
import e.d.a.i.e.ProfileResponse;
import io.reactivex.observers.DisposableObserver;

/**
 * Signs in on the service's login page, from a clear web session: once a page load leaves the session cookies,
 * saves the session and the profile, adds the account to the saved ones and opens the home feed.
 */
public class LoginWebviewActivity extends AppCompatActivity {
    public WebView webView;
    public String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        // Without accepting cookies, the login would leave no cookies to read.
        CookieManager.getInstance().setAcceptCookie(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                readSession();
            }
        });
        // The page loads inside the removal callback, so an older sessionid cannot be read as the
        // new login.
        CookieManager.getInstance().removeAllCookies(removed ->
                webView.loadUrl(ApiService.baseUrl() + "accounts/login/"));
    }

    public void readSession() {
        String cookie = CookieManager.getInstance().getCookie(ApiService.baseUrl());
        // Runs after every page load; an already captured userId, or no sessionid yet, makes it
        // wait for a later load.
        if (userId != null || cookie == null || !cookie.contains("sessionid=")) {
            return;
        }
        for (String part : cookie.split(";")) {
            // A limit of 2 keeps values that contain "=" whole; " ds_user_id=123" trims to
            // "ds_user_id=123" and gives userId "123", while a part without "=" has length 1 and
            // is skipped.
            String[] pair = part.trim().split("=", 2);
            if (pair[0].equals("ds_user_id") && pair.length == 2) {
                userId = pair[1];
            }
        }
        // A sessionid without ds_user_id saves nothing, and the next page load tries again.
        if (userId == null) {
            return;
        }
        // Saved before the profile request, so these keys stay set even if that request fails.
        SessionPrefs.get(this).preferences.edit().putBoolean("IsInstaLogin", true)
                .putString("user_id", userId).putString("Cookie", cookie).apply();
        ProfileApi.getInstance(this).getProfile(profileObserver, userId, cookie);
    }

    public DisposableObserver<ProfileResponse> profileObserver = new DisposableObserver<ProfileResponse>() {
        @Override
        public void onNext(ProfileResponse profile) {
            ProfileResponse.User user = profile.getData().getUser();
            SharedPreferences preferences = SessionPrefs.get(LoginWebviewActivity.this).preferences;
            // The empty default means no accounts are saved yet, so a new list is started.
            String saved = preferences.getString("MultiUserList", "");
            ArrayList<AccountUser> accounts = saved.isEmpty() ? new ArrayList<>()
                    : new Gson().fromJson(saved, new AccountListType(this).b);
            // Removes an earlier entry for this user, so signing in again moves it to the end
            // instead of adding a duplicate.
            accounts.removeIf(account -> account.getUserId().equals(userId));
            accounts.add(new AccountUser(userId, user.getFullName(), user.getUserName(), user.getPicture().getUrl()));
            preferences.edit().putString("Fullname", user.getFullName()).putString("Username", user.getUserName())
                    .putString("ProfileImageUrl", user.getPicture().getUrl())
                    .putString("MultiUserList", new Gson().toJson(accounts)).apply();
            startActivity(new Intent(LoginWebviewActivity.this, MainActivity.class));
            finish();
        }

        @Override
        public void onError(Throwable e) {
            // Clearing userId lets the next page load run through readSession again.
            userId = null;
            NetworkUtil.showToast(LoginWebviewActivity.this, getString(R.string.network_error));
        }

        @Override
        public void onComplete() {
            // Disposes itself once the stream completes.
            dispose();
        }
    };
}
