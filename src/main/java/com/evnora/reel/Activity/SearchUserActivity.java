/*
 * Lets the user search other users by text and shows the matches in a vertical list. Tapping a row
 * opens StoryFeedDetailActivity for that user, and the favourite toggle adds the user to
 * FavoriteStore or removes them, then flips the row's flag. The search button and the keyboard
 * search action both reject empty text with a toast; otherwise they hide the keyboard and call
 * searchUsers, which clears the list, shows progress and sends the query with searchCallback as
 * the observer. On a non-empty response, searchCallback replaces users and builds a new adapter,
 * and onFavoriteToggle later indexes both by row position.
 */
package com.evnora.reel.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnora.reel.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import io.reactivex.observers.DisposableObserver;
import com.bumptech.glide.Glide;

import e.c.b.b.f.a.b0;
import app.common.core.db.FavoriteStore;
import app.common.core.adapter.UserAdapter;
import app.common.core.api.ProfileApi;
import e.d.a.f.SearchUserBinding;
import app.common.core.listener.FavoriteToggleListener;
import app.common.core.listener.ItemClickListener;
import app.common.core.model.SearchResponse;
import app.common.core.model.user.UserItem;
import app.reel.core.util.NetworkUtil;
import app.reel.core.util.SessionPrefs;

import java.util.ArrayList;

public class SearchUserActivity extends AppCompatActivity implements FavoriteToggleListener, ItemClickListener {
    /**
     * Holds this Activity so that lambdas and the anonymous observer can pass it as the context
     * and as both adapter listeners.
     */
    public SearchUserActivity activity;
    public SearchUserBinding binding;
    public SessionPrefs preferences;
    public ProfileApi searchManager;
    public UserAdapter adapter;

    public ArrayList<UserItem> users;
    public FavoriteStore favoriteStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_user);
        activity = this;
        preferences = SessionPrefs.get(activity);
        searchManager = ProfileApi.getInstance(activity);
        favoriteStore = new FavoriteStore(activity);
        b0.a(activity, binding.p);

        users = new ArrayList<>();
        binding.r.r.setOnClickListener(v -> onBackPressed());

        try {
            // SplashScreen's profile callback writes these three keys; until it has run, they read
            // as empty strings.
            binding.r.u.setText(preferences.preferences.getString("Fullname", ""));
            binding.r.v.setText(preferences.preferences.getString("Username", ""));
            Glide.with(activity)
                    .load(preferences.preferences.getString("ProfileImageUrl", ""))
                    .into(binding.r.s);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                activity);
        binding.t.setLayoutManager(linearLayoutManager);
        binding.t.setNestedScrollingEnabled(false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.s.setOnClickListener(v -> {
            String searchLabel = binding.q.getText().toString();
            // Only the exact empty string is rejected, so text made only of spaces is sent as a
            // query.
            if (searchLabel.equals("")) {
                NetworkUtil.showToast(activity, activity.getResources().getString(R.string.error_search_query));
            } else {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                searchUsers(searchLabel);
            }
        });

        binding.q.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action is handled. Returning true consumes it, and false leaves
            // any other action to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                String searchLabel = binding.q.getText().toString();
                if (searchLabel.equals("")) {
                    NetworkUtil.showToast(activity, activity.getResources().getString(R.string.error_search_query));
                } else {
                    searchUsers(searchLabel);
                }
                return true;
            }
            return false;
        });
    }

    public final void searchUsers(String searchtext) {
        // Clearing first means an empty response leaves the list empty. The notify runs only when
        // an adapter exists from an earlier non-empty search.
        users.clear();
        if (adapter != null) adapter.notifyDataSetChanged();

        try {
            // When offline, only a toast is shown and no request or progress starts.
            if (new NetworkUtil(activity).isNetworkAvailable()) {
                // With no ProfileApi instance, nothing is sent and no progress is shown.
                if (searchManager != null) {
                    NetworkUtil.showProgress(activity);
                    // Every callback path calls NetworkUtil.hideProgress(), which pairs with the
                    // NetworkUtil.showProgress(activity) call just before this request.
                    searchManager.searchUsers(searchCallback, searchtext);
                }
            } else {
                NetworkUtil.showToast(activity, activity.getResources().getString(R.string.error_internet_connection_unavailable));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same observer instance is passed to every searchUsers call.
     */
    public DisposableObserver<SearchResponse> searchCallback = new DisposableObserver<SearchResponse>() {

        @Override
        public void onNext(SearchResponse searchResponse) {
            NetworkUtil.hideProgress();
            try {

                // A null response or zero users keeps the cleared list and the existing adapter.
                // For example, a query that matches nothing leaves users empty.
                if (searchResponse != null && searchResponse.getUsers().size() > 0) {
                    // Keeps the response list in users so that onFavoriteToggle can index it by
                    // adapter position.
                    users = searchResponse.getUsers();
                    binding.u.setVisibility(View.GONE);
                    // Each non-empty result gets a fresh adapter, with this Activity passed as the
                    // context and as both listeners.
                    adapter = new UserAdapter(activity, searchResponse.getUsers(), activity, activity);
                    binding.t.setAdapter(adapter);
                }

                // refresh the list
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Both terminal events hide the progress, so it also closes when the request fails.
            NetworkUtil.hideProgress();
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            NetworkUtil.hideProgress();

        }
    };


    @Override
    public void onItemClick(int pos, UserItem item) {
        // Each value is joined with "" so it is sent as a String. A null field arrives in
        // StoryFeedDetailActivity as the text "null".
        Intent intent = new Intent(activity, StoryFeedDetailActivity.class);
        intent.putExtra("UserId", "" + item.getId());
        intent.putExtra("Name", "" + item.getName());
        intent.putExtra("UserName", "" + item.getUserName());
        intent.putExtra("ProfileImage", "" + item.getProfileImage());
        startActivity(intent);
    }

    @Override
    public void onFavoriteToggle(int pos, UserItem item) {
        // The direction comes from the store's current state, not from the item's flag, and the id
        // is compared in its String form. pos must be a valid index into users, which holds the
        // adapter's list after a non-empty search.
        if (favoriteStore.isFavorite(String.valueOf(item.getId()))) {
            favoriteStore.removeFavorite(String.valueOf(item.getId()));
            users.get(pos).setFavorite(0);
            adapter.notifyDataSetChanged();
        } else {
            favoriteStore.addFavorite(String.valueOf(item.getId()), item.getUserName(), item.getName(), item.getBio(), item.getProfileImage());
            users.get(pos).setFavorite(1);
            adapter.notifyDataSetChanged();
        }

    }
}
