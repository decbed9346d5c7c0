/*
 * Wraps the private "settings" preferences file: the getters read the language and night mode and
 * return null until they are set, and writes go through the shared editor b, which stores nothing
 * until commit or apply.
 */
package e.d.a.k;

import android.content.Context;
import android.content.SharedPreferences;

/** The settings: the language under the key "en", night ("yes"/"no") under "no"; b is the editor. */
public class AppPrefs {
    public static final String NAME = "settings";
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor b;

    public AppPrefs(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        b = preferences.edit();
    }

    public String getLocale() {
        return preferences.getString("en", null);
    }

    public String getNightMode() {
        return preferences.getString("no", null);
    }
}
