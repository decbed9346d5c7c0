/*
 * Gson-mapped list of a user's highlights; the nested Highlight maps the JSON's snake_case keys to
 * its fields through @SerializedName.
 */
package app.reel.core.model.story;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A user's highlights: each with a title, a cover picture and its media. */
public class HighlightPage {
    private List<Highlight> items;

    public List<Highlight> getItems() {
        return items;
    }

    /**
     * Static nested, so instances need no enclosing HighlightPage; title maps by its own field
     * name.
     */
    public static class Highlight {
            private String title;
        @SerializedName("cover_url")
        private String coverUrl;
        @SerializedName("media_url")
        private String mediaUrl;

        public String getTitle() {
            return title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }
    }
}
