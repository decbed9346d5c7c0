/*
 * Gson-mapped story strip; items stays null when the JSON has no items key.
 */
package app.reel.core.model.story;

import java.util.List;

/** The story strip: the users with a story now. */
public class StoryPage {
    private List<StoryUser> items;

    public List<StoryUser> getItems() {
        return items;
    }
}
