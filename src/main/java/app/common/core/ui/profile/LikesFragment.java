package app.common.core.ui.profile;

/** A profile tab: the posts the user liked. */
public class LikesFragment extends PostsFragment {

    @Override
    protected String tab() {
        return "likes";
    }
}
