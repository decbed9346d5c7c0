/*
 * Holds the profile screen's banner container, header, tab strip and pager, found once by id from
 * the root; the header gets its own binding over the included layout, and each field is null if
 * its id is absent.
 */
package e.d.a.f;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.evnora.reel.R;
import com.google.android.material.tabs.TabLayout;

/** Views of the profile tabs layout: p banner, q header, r tabs, s pager. */
public class StoryFeedDetailBinding {
    public final ViewGroup p;
    public final LayoutHeaderBinding q;
    public final TabLayout r;
    public final ViewPager s;

    public StoryFeedDetailBinding(View root) {
        p = root.findViewById(R.id.adContainer);
        q = new LayoutHeaderBinding(root.findViewById(R.id.header));
        r = root.findViewById(R.id.tabLayout);
        s = root.findViewById(R.id.viewPager);
    }
}
