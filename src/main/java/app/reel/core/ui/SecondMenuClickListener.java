/*
 * Starts SettingsActivity on top of the main screen; EighthMenuClickListener inherits this click,
 * so both rows behave the same.
 */
package app.reel.core.ui;

import android.content.Intent;
import android.view.View;

import com.evnora.reel.Activity.MainActivity;
import com.evnora.reel.Activity.SettingsActivity;

/** Side menu: opens the settings. */
public class SecondMenuClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public SecondMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }
}
