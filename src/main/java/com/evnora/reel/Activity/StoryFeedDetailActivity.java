/*
 * Detail screen for one user. It reads the id, name, username and image URL from the Intent
 * extras, shows them in the header, and builds a three-tab pager of posts, reels and highlights
 * fragments. Each fragment gets the same user id under the argument key "m", and the tab layout is
 * linked to the pager after the adapter is set.
 */
package com.evnora.reel.Activity;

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
import e.d.a.f.StoryFeedDetailBinding;
import e.d.a.g.HighlightsFragment;
import app.common.core.ui.profile.PostsFragment;
import e.d.a.g.ReelsFragment;

public class StoryFeedDetailActivity extends AppCompatActivity {
    public StoryFeedDetailActivity activity;
    public StoryFeedDetailBinding binding;
    /**
     * userId starts as empty text, but setupViews overwrites it with the extra, so it can become
     * null.
     */
    public String userId = "", name, userName, profileImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_story_feed_detail);
        activity = this;
        b0.a(activity, binding.p);

        setupViews();
    }

    public void setupViews() {
        // These extras are set by SearchUserActivity.onItemClick. A missing extra reads as null.
        userId = getIntent().getStringExtra("UserId");
        name = getIntent().getStringExtra("Name");
        userName = getIntent().getStringExtra("UserName");
        profileImage = getIntent().getStringExtra("ProfileImage");

        binding.q.r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        try {
            // When opened from SearchUserActivity, each value is a non-null String, and a missing
            // field shows as the text "null".
            binding.q.u.setText(name);
            binding.q.v.setText(userName);
            Glide.with(activity)
                    .load(profileImage)
                    .into(this.binding.q.s);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ViewPager viewPager = binding.s;
        StoryPagerAdapter adapter = new StoryPagerAdapter(
                activity.getSupportFragmentManager(),
                1);

        // Each of the three bundles gets the same id; a null userId is stored as null under "m".
        String id = userId;
        Fragment Page2 = new PostsFragment();
        Bundle extras2 = new Bundle();
        extras2.putString("m", id);
        Page2.setArguments(extras2);
        String title2 = activity.getResources().getString(R.string.posts);
        adapter.fragments.add(Page2);
        adapter.titles.add(title2);

        String id3 = userId;
        Fragment Page4 = new ReelsFragment();
        Bundle extras4 = new Bundle();
        extras4.putString("m", id3);
        Page4.setArguments(extras4);
        String title4 = activity.getResources().getString(R.string.reels);
        adapter.fragments.add(Page4);
        adapter.titles.add(title4);

        String id4 = userId;
        Fragment Page6 = new HighlightsFragment();
        Bundle extras6 = new Bundle();
        extras6.putString("m", id4);
        Page6.setArguments(extras6);
        String title6 = activity.getResources().getString(R.string.highlights);
        adapter.fragments.add(Page6);
        // fragments and titles must stay index-aligned, and their order sets the tab order. All three
        // pages are added before the adapter is set, so the tabs pick up every title.
        adapter.titles.add(title6);

        // Set adapter
        viewPager.setAdapter(adapter);

        // Give the TabLayout the ViewPager
        binding.r.setupWithViewPager(binding.s);
    }
}
