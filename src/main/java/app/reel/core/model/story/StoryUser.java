/*
 * Wraps the AccountUser whose story is live; user is null if absent.
 */
package app.reel.core.model.story;

import app.reel.core.model.AccountUser;

/** A user with a story now. */
public class StoryUser {
    private AccountUser user;

    public AccountUser getUser() {
        return user;
    }
}
