/*
 * Gson-mapped media record that FullViewActivity reads to pick the URL to show, following children
 * to a carousel's first part.
 */
package app.reel.core.model.media;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A picture or a video (images: its sizes, the largest last); a carousel's children hold its parts. */
public class InstaMedia {
    private long id;
    @SerializedName("is_video")
    private boolean video;
    /**
     * Read only when video is true; pictures use images instead.
     */
    @SerializedName("video_url")
    private String videoUrl;
    private List<InstaImage> images;
    /**
     * Not a list: a single InstaMedia whose nodes list holds the carousel's parts, each wrapped in
     * an InstaNode.
     */
    private InstaMedia children;
    private List<InstaNode> nodes;

    public long getId() {
        return id;
    }

    public boolean isVideo() {
        return video;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public List<InstaImage> getImages() {
        return images;
    }

    public InstaMedia getChildren() {
        return children;
    }

    public List<InstaNode> getNodes() {
        return nodes;
    }
}
