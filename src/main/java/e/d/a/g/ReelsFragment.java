/*
 * A profile tab that differs from PostsFragment only by the tab key "reels".
 */
package e.d.a.g;

import app.common.core.ui.profile.PostsFragment;

/** A profile tab: the user's videos. */
public class ReelsFragment extends PostsFragment {

    @Override
    protected String tab() {
        return "reels";
    }
}
