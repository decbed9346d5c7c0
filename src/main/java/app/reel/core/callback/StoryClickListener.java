package app.reel.core.callback;

import app.reel.core.model.story.StoryUser;

/** A user of the story strip was tapped. */
public interface StoryClickListener {
    void openUserStory(int position, StoryUser storyUser);
}
