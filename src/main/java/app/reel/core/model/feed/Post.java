/*
 * Read-only post record with no setters; Gson fills it through reflection when it parses a
 * PostPage's items list.
 */
package app.reel.core.model.feed;

import app.reel.core.model.AccountUser;
import app.reel.core.model.media.InstaMedia;

/** A post: its id, the code that looks it up, its author and its media. */
public class Post {
    /**
     * Stays 0 when the JSON has no id.
     */
    private long id;
    private String code;
    private AccountUser user;
    private InstaMedia media;

    public long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public AccountUser getUser() {
        return user;
    }

    public InstaMedia getMedia() {
        return media;
    }
}
