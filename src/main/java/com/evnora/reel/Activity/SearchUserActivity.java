package com.evnora.reel.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import d.b.a.l_2;
import d.k.e_2;

import e.c.b.b.f.a.b0;
import e.d.a.b.FavoriteStore;
import e.d.a.d.SearchUserAdapter;
import e.d.a.e.ProfileApi;
import e.d.a.f.SearchUserBinding;
import e.d.a.h.FavoriteListener;
import e.d.a.h.UserClickListener;
import e.d.a.i.SearchResponse;
import e.d.a.i.i.UserItem;
import e.d.a.k.NetworkUtil;
import e.d.a.k.SessionPrefs;

import java.util.ArrayList;

/**
 * Search screen for user accounts. It listens for favorite and row taps itself, so the adapter
 * reports them back here with the row position.
 */
public class SearchUserActivity extends l_2 implements FavoriteListener, UserClickListener {
    public SearchUserActivity activity;
    public SearchUserBinding binding;
    public SessionPrefs preferences;
    public ProfileApi searchManager;
    public SearchUserAdapter adapter;

    public ArrayList<UserItem> users;
    public FavoriteStore favoriteStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = e_2.a(this, 2131492903);
        activity = this;
        preferences = SessionPrefs.a(activity);
        searchManager = ProfileApi.a(activity);
        favoriteStore = new FavoriteStore(activity);
        b0.a(activity, binding.p);

        users = new ArrayList<>();
        binding.r.r.setOnClickListener(v -> onBackPressed());

        try {
            binding.r.u.setText(preferences.a.getString("Fullname", ""));
            binding.r.v.setText(preferences.a.getString("Username", ""));
            e.b.a.b.a(activity)
                    .a(preferences.a.getString("ProfileImageUrl", ""))
                    .a(binding.r.s);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                activity);
        binding.t.setLayoutManager(linearLayoutManager);
        binding.t.setNestedScrollingEnabled(false);
        linearLayoutManager.m(LinearLayoutManager.VERTICAL);

        binding.s.setOnClickListener(v -> {
            String searchLabel = binding.q.getText().toString();
            // Only an exact empty string is rejected, so a query of spaces is still sent.
            if (searchLabel.equals("")) {
                NetworkUtil.b(activity, activity.getResources().getString(2131689638));
            } else {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                searchUsers(searchLabel);
            }
        });

        // Returning true consumes the search key. Any other editor action returns false so default
        // handling goes on.
        binding.q.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                String searchLabel = binding.q.getText().toString();
                if (searchLabel.equals("")) {
                    NetworkUtil.b(activity, activity.getResources().getString(2131689638));
                } else {
                    searchUsers(searchLabel);
                }
                return true;
            }
            return false;
        });
    }

    public final void searchUsers(String searchtext) {
        // Clears the old results before the request. The list is replaced only when a non-empty
        // response arrives.
        users.clear();

        try {
            NetworkUtil _NetworkUtil = new NetworkUtil(activity);
            if (_NetworkUtil.a()) {
                if (searchManager != null) {
                    NetworkUtil.d(activity);
                    // Every callback path calls NetworkUtil.c(), which pairs with the
                    // NetworkUtil.d(activity) call just before this request.
                    searchManager.d(searchCallback, searchtext);
                }
            } else {
                NetworkUtil.b(activity, activity.getResources().getString(2131689626));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public g.a.n.a<SearchResponse> searchCallback = new g.a.n.a<SearchResponse>() {

        @Override
        public void a(SearchResponse searchResponse) {
            NetworkUtil.c();
            try {

                if (searchResponse != null && searchResponse.a().size() > 0) {
                    // Keeps the response list in users so that onFavoriteClicked can index it by
                    // adapter position.
                    users = searchResponse.a();
                    binding.u.setVisibility(View.GONE);
                    adapter = new SearchUserAdapter(activity, searchResponse.a(), activity, activity);
                    binding.t.setAdapter(adapter);
                }

                // refresh the list
                adapter.a_4.b();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void a(Throwable e) {
            NetworkUtil.c();
            e.printStackTrace();
        }

        @Override
        public void a() {
            NetworkUtil.c();

        }
    };


    @Override
    public void onUserClicked(int pos, UserItem item) {
        Intent intent = new Intent(activity, StoryFeedDetailActivity.class);
        // Concatenating with "" turns each value into a String. A null value arrives as the text
        // "null".
        intent.putExtra("UserId", "" + item.b());
        intent.putExtra("Name", "" + item.a());
        intent.putExtra("UserName", "" + item.e());
        intent.putExtra("ProfileImage", "" + item.d());
        startActivity(intent);
    }

    @Override
    public void onFavoriteClicked(int pos, UserItem item) {
        // Toggles the favorite. A stored id is removed and its flag set to 0; otherwise it is
        // stored and the flag set to 1. Either way the list is then redrawn.
        if (favoriteStore.b(String.valueOf(item.b()))) {
            favoriteStore.c(String.valueOf(item.b()));
            users.get(pos).a(0);
            adapter.a_4.b();
        } else {
            favoriteStore.a(String.valueOf(item.b()), item.e(), item.a(), item.c(), item.d());
            users.get(pos).a(1);
            adapter.a_4.b();
        }

    }
}
