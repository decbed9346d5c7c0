/*
 * Lets the user search for other users and shows the results in a vertical list. A query from the
 * button or the keyboard's search action is checked for emptiness and network availability before
 * ProfileApi is called. searchCallback receives the response and builds a UserAdapter that reports
 * back to this activity as both favorite-toggle and item-click listener. Toggles flip the user's
 * record in FavoriteStore and the flag on the listed item, while clicks open
 * PublicStoryFeedDetailActivity for that user. The users list is shared by the callback and the
 * toggle handler, so adapter positions index the same data.
 */
package com.evnora.reel.publicPkg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.reel.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import io.reactivex.observers.DisposableObserver;

import e.c.b.b.f.a.b0;
import app.common.core.adapter.UserAdapter;
import app.common.core.databinding.SearchUserBinding;
import app.common.core.listener.FavoriteToggleListener;
import app.common.core.listener.ItemClickListener;
import app.common.core.model.SearchResponse;
import app.common.core.model.user.UserItem;
import app.reel.core.util.NetworkUtil;
import app.common.core.api.ProfileApi;
import app.reel.core.util.SessionPrefs;
import app.common.core.db.FavoriteStore;

import java.util.ArrayList;

public class PublicSearchUserActivity extends AppCompatActivity implements FavoriteToggleListener, ItemClickListener {

	public SearchUserBinding binding;
	public PublicSearchUserActivity activity;
	public ProfileApi userSearcher;
	/**
	 * Replaced by the response's list in onNext, so the positions passed to onFavoriteToggle index
	 * the list the adapter shows.
	 */
	public ArrayList<UserItem> users;
	public FavoriteStore favoriteStore;
	public UserAdapter userAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.search_user);
		activity = this;
		SessionPrefs.get(activity);
		userSearcher = ProfileApi.getInstance(this);
		favoriteStore = new FavoriteStore(activity);
		b0.a(this, binding.adContainer);
		users = new ArrayList<>();
		binding.toolbar.backButton.setOnClickListener(view -> onBackPressed());
		binding.toolbar.menuButton.setVisibility(View.GONE);
		binding.toolbar.titleText.setVisibility(View.VISIBLE);
		binding.toolbar.titleText.setText(activity.getResources().getString(R.string.search_users));
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
		binding.recyclerView.setLayoutManager(linearLayoutManager);
		binding.recyclerView.setNestedScrollingEnabled(false);
		linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
		// The button path validates before hiding the keyboard, so an empty query leaves the
		// keyboard open; the editor path below hides it first.
		binding.searchButton.setOnClickListener(v -> {
			String query = binding.searchInput.getText().toString();
			if (query.equals("")) {
				NetworkUtil.showToast(activity, getResources().getString(R.string.error_search_query));
			} else {
				//hiding keypad
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
				searchUsers(query);
			}
		});
		// Only IME_ACTION_SEARCH is consumed; other actions return false so the editor's default
		// handling still runs.
		binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
			boolean handled = false;
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				//hiding keypad
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
				String query = binding.searchInput.getText().toString();
				if (query.equals("")) {
					NetworkUtil.showToast(activity, getResources().getString(R.string.error_search_query));
				} else {
					searchUsers(query);
				}
				handled = true;
			}
			return handled;
		});
	}

	@Override
	public void onFavoriteToggle(int position, UserItem item) {
		// The stored record, not the item's own flag, decides the direction of the toggle; ids are
		// stored as strings, e.g. id 42 becomes "42".
		if (favoriteStore.isFavorite(String.valueOf(item.getId())))
		{
			favoriteStore.removeFavorite(String.valueOf(item.getId()));
			// Updating the listed item keeps the row in step with the store; notifyDataSetChanged
			// rebinds every row.
			users.get(position).setFavorite(0);
			userAdapter.notifyDataSetChanged();
		} else {
			favoriteStore.addFavorite(String.valueOf(item.getId()), item.getUserName(), item.getName(), item.getBio(),item.getProfileImage());
			users.get(position).setFavorite(1);
			userAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Clears old results first, so the list is emptied even if the new search fails or returns
	 * nothing. Progress is shown only when online and the API object exists, and searchCallback
	 * hides it.
	 */
	public final void searchUsers(String query) {
		users.clear();
		if (userAdapter != null) userAdapter.notifyDataSetChanged();
		try {
			NetworkUtil cd = new NetworkUtil(activity);
			boolean isInternetPresent = cd.isNetworkAvailable();
			if (isInternetPresent) {
				if (userSearcher != null) {
					NetworkUtil.showProgress(activity);
					// The same observer instance is passed for every search.
					userSearcher.searchUsers(searchCallback, query);
				}
			} else {
				NetworkUtil.showToast(activity, activity.getResources().getString(R.string.error_internet_connection_unavailable));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each of its terminal paths hides the progress shown by searchUsers.
	 */
	public DisposableObserver<SearchResponse> searchCallback =
		new DisposableObserver<SearchResponse>() {

			@Override
			public void onNext(SearchResponse result) {

				NetworkUtil.hideProgress();
				try {
					if (result != null) {
						// An empty result list leaves the adapter and empty view as they were, so
						// the list cleared by searchUsers stays empty.
						if (result.getUsers().size() > 0) {
							users = result.getUsers();
							binding.emptyView.setVisibility(View.GONE);
							// A new adapter is built for each non-empty response, with the
							// activity passed as context and as both listeners.
							userAdapter = new UserAdapter(activity,result.getUsers(), activity, activity);
							binding.recyclerView.setAdapter(userAdapter);
						}
					}
					// notify the adapter that its data changed
					userAdapter.notifyDataSetChanged();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable e) {

				NetworkUtil.hideProgress();
				e.printStackTrace();
			}

			@Override
			public void onComplete() {

				NetworkUtil.hideProgress();
			}
		};

	@Override
	public void onItemClick(int position, UserItem item) {
		// Each value is concatenated with "" so it is sent as a String, and a null field becomes
		// the text "null"; the detail screen reads them back under the same keys.
		Intent intent = new Intent(activity, PublicStoryFeedDetailActivity.class);
		intent.putExtra("UserId",  "" + item.getId());
		intent.putExtra("Name",  "" + item.getName());
		intent.putExtra("UserName",  "" + item.getUserName());
		intent.putExtra("ProfileImage",  "" + item.getProfileImage());
		startActivity(intent);
	}
}
