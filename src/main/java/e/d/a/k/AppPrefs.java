package e.d.a.k;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings: the language is saved under the key "en", the night theme ("yes"/"no") under
 * the key "no". Field b is the editor the screens write with.
 */
public class AppPrefs {
    public static final String NAME = "settings";
    public final SharedPreferences a;
    public final SharedPreferences.Editor b;

    public AppPrefs(Context context) {
        a = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        b = a.edit();
    }

    /** The saved language code, or null. */
    public String a() {
        return a.getString("en", null);
    }

    /** The saved night theme, "yes" or "no", or null. */
    public String b() {
        return a.getString("no", null);
    }
}
