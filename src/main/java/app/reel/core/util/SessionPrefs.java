/*
 * Thin wrapper over the private SharedPreferences file "session"; get builds a new wrapper on each
 * call, and Android caches the file, so all wrappers share one store.
 */
package app.reel.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The session: IsInstaLogin, user_id, Fullname, Username, ProfileImageUrl, Cookie, and MultiUserList. */
public class SessionPrefs {
    public final SharedPreferences preferences;

    public SessionPrefs(Context context) {
        preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public static SessionPrefs get(Context context) {
        return new SessionPrefs(context);
    }
}
