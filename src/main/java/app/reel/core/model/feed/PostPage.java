/*
 * One page of feed results as parsed by Gson: the posts, plus the flags a caller needs to request
 * the following page.
 */
package app.reel.core.model.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One page of posts; next_max_id is the cursor of the page after it. */
public class PostPage {
    private List<Post> items;
    @SerializedName("more_available")
    private boolean moreAvailable;
    /**
     * Null when the answer has no next_max_id key.
     */
    @SerializedName("next_max_id")
    private String nextMaxId;

    public List<Post> getItems() {
        return items;
    }

    public boolean isMoreAvailable() {
        return moreAvailable;
    }

    public String getNextMaxId() {
        return nextMaxId;
    }
}
