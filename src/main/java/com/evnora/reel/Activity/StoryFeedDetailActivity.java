package com.evnora.reel.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import d.b.a.l_2;
import d.k.e_2;

import e.c.b.b.f.a.b0;
import e.d.a.d.FeedPagerAdapter;
import e.d.a.f.StoryFeedDetailBinding;
import e.d.a.g.HighlightsFragment;
import e.d.a.g.PostsFragment;
import e.d.a.g.ReelsFragment;

/**
 * Profile screen for one user, with three tabs that each receive that user's id.
 */
public class StoryFeedDetailActivity extends l_2 {
    public StoryFeedDetailActivity activity;
    public StoryFeedDetailBinding binding;
    public String userId = "", name, userName, profileImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = e_2.a(this, 2131492906);
        activity = this;
        b0.a(activity, binding.p);

        setupViews();
    }

    public void setupViews() {
        // These extras are set by SearchUserActivity.onUserClicked. A missing extra reads as null.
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
            binding.q.u.setText(name);
            binding.q.v.setText(userName);
            e.b.a.b.a(activity)
                    .a(profileImage)
                    .a(this.binding.q.s);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ViewPager viewPager = binding.s;
        FeedPagerAdapter adapter = new FeedPagerAdapter(
                activity.g(),
                1);

        String id = userId;
        Fragment Page2 = new PostsFragment();
        Bundle extras2 = new Bundle();
        // Each tab fragment reads the user id under the key "m".
        extras2.putString("m", id);
        Page2.e(extras2);
        String title2 = activity.getResources().getString(2131689555);
        adapter.g.add(Page2);
        adapter.h.add(title2);

        String id3 = userId;
        Fragment Page4 = new ReelsFragment();
        Bundle extras4 = new Bundle();
        extras4.putString("m", id3);
        Page4.e(extras4);
        String title4 = activity.getResources().getString(2131689663);
        adapter.g.add(Page4);
        adapter.h.add(title4);

        String id4 = userId;
        Fragment Page6 = new HighlightsFragment();
        Bundle extras6 = new Bundle();
        extras6.putString("m", id4);
        Page6.e(extras6);
        String title6 = activity.getResources().getString(2131689576);
        adapter.g.add(Page6);
        // The lists g and h must stay index-aligned, and their order sets the tab order. All three
        // pages are added before the adapter is set, so the tabs pick up every title.
        adapter.h.add(title6);

        // Set adapter
        viewPager.setAdapter(adapter);

        // Give the TabLayout the ViewPager
        binding.r.setupWithViewPager(binding.s);
    }
}
