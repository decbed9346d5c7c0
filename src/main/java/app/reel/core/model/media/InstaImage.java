/*
 * Single Gson-mapped field; url is null when the JSON entry lacks it.
 */
package app.reel.core.model.media;

/** One size of a picture. */
public class InstaImage {
    private String url;

    public String getUrl() {
        return url;
    }
}
