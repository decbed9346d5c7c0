/*
 * Flips the app's night mode on each tap: it reads the stored value, saves the opposite as "yes"
 * or "no", then applies it at once.
 */
package app.reel.core.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.evnora.reel.Activity.MainActivity;

import e.d.a.k.AppPrefs;

/** Side menu: switches night mode, saved under the same key as the settings' switch. */
public class NinthMenuClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public NinthMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppPrefs preferences = new AppPrefs(activity);
        // Any stored value other than "yes", null included, counts as off, so such a tap switches
        // night on.
        boolean night = !"yes".equals(preferences.getNightMode());
        preferences.b.putString("no", night ? "yes" : "no");
        preferences.b.commit();
        AppCompatDelegate.setDefaultNightMode(night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
