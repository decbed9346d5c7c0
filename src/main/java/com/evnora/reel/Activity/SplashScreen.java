/*
 * Startup screen that applies the saved language and theme, checks for an update, and then opens
 * MainActivity or LoginUserActivity. onCreate reads AppPrefs, gets the update manager and starts
 * checkForUpdate. Its callbacks call navigateNext unless an update flow is launched; in that case
 * onActivityResult with code 101 calls it. navigateNext waits 3 s and then routes by the
 * "IsInstaLogin" flag, and when the flag is set it also starts fetchUserProfile. loginCallback
 * then stores the name, username and picture URL that SearchUserActivity shows in its header.
 */
package com.evnora.reel.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.evnora.reel.R;

import e.c.b.b.f.a.b0;
import e.c.b.d.a.a.f_2;
import e.c.b.d.a.a.r;
import e.c.b.d.a.i.c_2;
import e.c.b.d.a.i.p;
import app.common.core.api.ProfileApi;
import e.d.a.i.e.ProfileResponse;
import e.d.a.k.AppPrefs;
import app.reel.core.util.NetworkUtil;
import app.reel.core.util.SessionPrefs;
import io.reactivex.observers.DisposableObserver;

import java.util.Locale;

public class SplashScreen extends AppCompatActivity {
    public SplashScreen activity;
    public Context context;
    public ProfileApi userRepository;
    public AppPrefs session;
    public e.c.b.d.a.a.b updateManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = this;
        context = this;

        session = new AppPrefs(activity);

        // The locale is applied before the theme and then again in whichever theme branch runs. A
        // null night-mode value is treated the same as "no".
        setLanguage(session.getLocale());

        // apply the saved theme: 1 = night mode off, 2 = night mode on
        if (session.getNightMode() == null) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            setLanguage(session.getLocale());
        } else if (session.getNightMode().equals("no")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            setLanguage(session.getLocale());
        } else if (session.getNightMode().equals("yes")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            setLanguage(session.getLocale());
        }


        userRepository = ProfileApi.getInstance(activity);
        // updateManager must be set before checkForUpdate runs here and before onResume uses it.
        updateManager = b0.a(context).f.a();
        // popup update dialog if present for the application
        checkForUpdate();

    }

    public void setLanguage(String languageCode) {
        // A null code falls back to "en", and the chosen code is logged under the tag "Support".
        if (languageCode == null) {
            languageCode = "en";
        }
        Log.d("Support", "" + languageCode);
        Locale myLocale = new Locale(languageCode);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    public void checkForUpdate() {
        try {
            // The same code 101 is used in onResume and is checked in onActivityResult.
            final int REQUEST_CODE = 101;
            // request the current update info
            p appUpdateInfoTask = ((f_2) updateManager).a();

            appUpdateInfoTask.a((c_2<e.c.b.d.a.a.a>) appUpdateInfo -> {
                // 2: an update is available; 1: immediate update type
                if (((r) appUpdateInfo).c == 2
                        && appUpdateInfo.a(e.c.b.d.a.a.c_2.a(1)) != null) {
                    try {
                        // Request the update.
                        ((f_2) updateManager).a(appUpdateInfo, 1, activity, REQUEST_CODE);
                    } catch (IntentSender.SendIntentException ex) {
                        ex.printStackTrace();
                        // If the update cannot be launched, startup continues instead of waiting
                        // for a result that will not come.
                        navigateNext();
                    }
                } else {
                    // Navigate to next screen
                    navigateNext();
                }
            });

            // If the update-info request itself fails, startup also moves on to the next screen.
            e.c.b.d.a.i.b failureListener = ex -> {
                ex.printStackTrace();
                navigateNext();
            };
            appUpdateInfoTask.a(e.c.b.d.a.i.d_2.a, failureListener);
        } catch (Exception ex) {
            // An exception while the request is being set up is only printed, and navigateNext is
            // not called from here.
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        activity = this;
        final int REQUEST_CODE = 101;

        p appUpdateInfoTask = ((f_2) updateManager).a();

        appUpdateInfoTask.a((c_2<e.c.b.d.a.a.a>) appUpdateInfo -> {
            // 3: an update started by the app is in progress
            if (((r) appUpdateInfo).c == 3) {
                // If an in-app update is already running, resume the update.
                try {
                    ((f_2) updateManager).a(appUpdateInfo, 1, activity, REQUEST_CODE);
                } catch (IntentSender.SendIntentException ex) {
                    ex.printStackTrace();
                }
            }
        });

    }

    public void navigateNext() {
        // The login flag is read when the 3 s delay ends, not when the Runnable is posted, and the
        // splash is not finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SessionPrefs preferences = SessionPrefs.get(activity);
                if (preferences.preferences.getBoolean("IsInstaLogin", false)) {
                    // The profile request is only started here; MainActivity opens at once, and
                    // the stored header values arrive later through loginCallback.
                    fetchUserProfile();
                    Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SplashScreen.this, LoginUserActivity.class);
                    startActivity(intent);
                }
            }
        }, 3000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches continue startup, so any result for code 101, including a cancelled
        // update, leads to the next screen.
        if (requestCode == 101) {
            if (resultCode != RESULT_OK) {
                navigateNext();
            } else {
                navigateNext();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //check if subscription is not disposed of and dispose of it
        loginCallback.dispose();
    }


    // --------------------------- * Fetch User Profile * ----------------------------------
    public final void fetchUserProfile() {
        try {
            if (new NetworkUtil(activity).isNetworkAvailable()) {
                if (userRepository != null) {
                    // The id is read from SessionPrefs under "user_id" and defaults to empty text;
                    // the second argument is always empty text.
                    userRepository.getProfile(loginCallback, SessionPrefs.get(activity).preferences.getString("user_id", ""), "");
                }
            } else {
                NetworkUtil.showToast(activity, activity.getResources().getString(R.string.error_internet_connection_unavailable));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DisposableObserver<ProfileResponse> loginCallback = new DisposableObserver<ProfileResponse>() {

        @Override
        public void onNext(ProfileResponse profileResponse) {
            try {
                SessionPrefs sessionPrefs = SessionPrefs.get(activity);
                // Each line uses its own editor and apply(). If a value in a chain is null, that
                // line throws, so earlier keys are kept, later keys are skipped and the exception
                // is printed.
                sessionPrefs.preferences.edit().putString("Fullname", profileResponse.getData().getUser().getFullName()).apply();
                sessionPrefs.preferences.edit().putString("Username", profileResponse.getData().getUser().getUserName()).apply();
                sessionPrefs.preferences.edit().putString("ProfileImageUrl", profileResponse.getData().getUser().getPicture().getUrl()).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onComplete() {

        }
    };

}
