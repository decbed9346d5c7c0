package e.d.a.k;

import android.content.Context;
import android.content.SharedPreferences;

/** The settings: the language under the key "en", night ("yes"/"no") under "no"; b is the editor. */
public class AppPrefs {
    public static final String NAME = "settings";
    public final SharedPreferences a;
    public final SharedPreferences.Editor b;

    public AppPrefs(Context context) {
        a = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        b = a.edit();
    }

    public String a() {
        return a.getString("en", null);
    }

    public String b() {
        return a.getString("no", null);
    }
}
