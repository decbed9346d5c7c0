/*
 * Signs the user out: it strips the session keys from SessionPrefs, drops every web cookie, then
 * starts LoginUserActivity as a fresh task and finishes the main screen.
 */
package app.reel.core.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;

import com.evnora.reel.Activity.LoginUserActivity;
import com.evnora.reel.Activity.MainActivity;

import app.reel.core.util.SessionPrefs;

/** Side menu: logs out (the session and the cookies go) and returns to the login screen. */
public class TenthMenuClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public TenthMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // MultiUserList is not removed, so the saved accounts survive the logout.
        SessionPrefs.get(activity).preferences.edit().remove("IsInstaLogin").remove("user_id").remove("Cookie")
                .remove("Fullname").remove("Username").remove("ProfileImageUrl").apply();
        CookieManager.getInstance().removeAllCookies(null);
        // NEW_TASK together with CLEAR_TASK empties the back stack, so back cannot return to the
        // signed-out feed.
        activity.startActivity(new Intent(activity, LoginUserActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
