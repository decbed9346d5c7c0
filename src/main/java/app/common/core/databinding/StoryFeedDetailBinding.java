package app.common.core.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.evnora.reel.R;
import com.google.android.material.tabs.TabLayout;

public class StoryFeedDetailBinding {
    public final ViewGroup adContainer;
    public final LayoutHeaderBinding header;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public StoryFeedDetailBinding(View root) {
        adContainer = root.findViewById(R.id.adContainer);
        header = new LayoutHeaderBinding(root.findViewById(R.id.header));
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }
}
