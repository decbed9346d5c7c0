/*
 * Shows one user's profile: a header filled from four string extras and a three-tab pager for that
 * user. initViews reads the extras, sets the name and username, and loads the image with Glide. It
 * then fills a StoryPagerAdapter's fragments and titles lists side by side in the order posts,
 * likes, info, giving each fragment the user id under key "m". The tab layout is bound last, after
 * the pager has its adapter.
 */
package com.evnora.reel.publicPkg;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evnora.reel.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;

import e.c.b.b.f.a.b0;
import app.common.core.adapter.StoryPagerAdapter;
import app.common.core.databinding.StoryFeedDetailBinding;
import app.common.core.ui.profile.InfoFragment;
import app.common.core.ui.profile.LikesFragment;
import app.common.core.ui.profile.PostsFragment;

public class PublicStoryFeedDetailActivity extends AppCompatActivity {

	public StoryFeedDetailBinding binding;
	public PublicStoryFeedDetailActivity activity;

	/**
	 * Overwritten by the "UserId" extra in initViews, and becomes null if that extra is absent.
	 */
	public String userId = "";
	public String displayName, userName, profileImageUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.story_feed_detail);
		activity = this;
		initViews();
		b0.a(activity,binding.adContainer);
	}

	public void initViews()
	{
		// These keys must match the ones put by PublicSearchUserActivity.onItemClick.
		userId = getIntent().getStringExtra("UserId");
		displayName = getIntent().getStringExtra("Name");
		userName = getIntent().getStringExtra("UserName");
		profileImageUrl = getIntent().getStringExtra("ProfileImage");

		binding.header.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// Errors while filling the header are caught and printed so that the tab setup below still
		// runs.
		try {
			binding.header.nameText.setText(displayName);
			binding.header.userNameText.setText(userName);
			Glide.with(activity).load(profileImageUrl)
				.into(binding.header.profileImage);
		}
		catch (Exception ex){ex.printStackTrace();}

		//Tab setup
		ViewPager viewPager = binding.viewPager;
		StoryPagerAdapter adapter = new StoryPagerAdapter(activity.getSupportFragmentManager(),1);
		Fragment postsFragment = new PostsFragment();
		Bundle postsArgs = new Bundle();
		postsArgs.putString("m", userId);
		postsFragment.setArguments(postsArgs);
		String postsTitle = activity.getResources().getString(R.string.posts);
		// fragments and titles are appended in lockstep, so each index pairs a page with its
		// title, e.g. index 0 is posts.
		adapter.fragments.add(postsFragment);
		adapter.titles.add(postsTitle);
		Fragment likesFragment = new LikesFragment();
		Bundle likesArgs = new Bundle();
		likesArgs.putString("m", userId);
		likesFragment.setArguments(likesArgs);
		String likesTitle = activity.getResources().getString(R.string.likes);
		adapter.fragments.add(likesFragment);
		adapter.titles.add(likesTitle);
		Fragment infoFragment = new InfoFragment();
		Bundle infoArgs = new Bundle();
		infoArgs.putString("m", userId);
		infoFragment.setArguments(infoArgs);
		String infoTitle = activity.getResources().getString(R.string.info);
		adapter.fragments.add(infoFragment);
		adapter.titles.add(infoTitle);
		// Setting the adapter before setupWithViewPager lets the tab layout create one tab per
		// page.
		viewPager.setAdapter(adapter);
		//Tabs
		binding.tabLayout.setupWithViewPager(binding.viewPager);
	}
}
