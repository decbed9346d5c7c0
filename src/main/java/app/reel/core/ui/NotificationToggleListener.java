/*
 * Saves every change of the notifications switch as the string "yes" or "no" under the key
 * "notifications", which AppSettings.getNotifications reads back.
 */
package app.reel.core.ui;

import android.widget.CompoundButton;

import com.evnora.reel.Activity.MainActivity;

import e.d.a.k.AppPrefs;

/** Side menu: saves the notifications switch, "yes" or "no". */
public class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final MainActivity activity;

    public NotificationToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AppPrefs preferences = new AppPrefs(activity);
        // Stored as a string because AppSettings reads this key with getString.
        preferences.b.putString("notifications", isChecked ? "yes" : "no");
        preferences.b.commit();
    }
}
