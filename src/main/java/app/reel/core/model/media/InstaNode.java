/*
 * Wrapper of one InstaMedia that FullViewActivity unwraps both for the top-level content and for
 * carousel nodes.
 */
package app.reel.core.model.media;

/** A node holding one media item: a post, or one part of a carousel post. */
public class InstaNode {
    private InstaMedia media;

    public InstaMedia getMedia() {
        return media;
    }
}
