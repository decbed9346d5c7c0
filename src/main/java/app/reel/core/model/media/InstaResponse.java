/*
 * Root of the media info JSON; FullViewActivity reads content, then its media.
 */
package app.reel.core.model.media;

/** The media info of a post looked up by its code. */
public class InstaResponse {
    private InstaNode content;

    public InstaNode getContent() {
        return content;
    }
}
