/*
 * Adds one reader to AppPrefs: getNotifications returns the string NotificationToggleListener
 * saves, or null if the switch was never changed.
 */
package app.reel.core.util;

import android.content.Context;

import e.d.a.k.AppPrefs;

/** Reads the settings that AppPrefs saves, and the notifications switch ("yes"/"no"). */
public class AppSettings extends AppPrefs {

    public AppSettings(Context context) {
        super(context);
    }

    public String getNotifications() {
        return preferences.getString("notifications", null);
    }
}
