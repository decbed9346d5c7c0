package app.reel.core.adapter;

import android.content.Context;

import java.util.List;

import app.common.core.adapter.GridAdapter;
import app.reel.core.callback.StoryClickListener;
import app.reel.core.model.story.StoryUser;

/** The story strip: each user with a story, by picture and name. */
public class StoryAdapter extends GridAdapter {

    public StoryAdapter(Context context, List<StoryUser> storyUsers, StoryClickListener listener) {
        super(context, position -> listener.openUserStory(position, storyUsers.get(position)));
        for (StoryUser storyUser : storyUsers) {
            images.add(storyUser.getUser().getProfileImage());
            titles.add(storyUser.getUser().getFullName());
        }
    }
}
