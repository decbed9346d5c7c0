/*
 * Starts MultiAccountActivity on top of the main screen without finishing it, so back returns to
 * the feed; no extras are passed.
 */
package app.reel.core.ui;

import android.content.Intent;
import android.view.View;

import com.evnora.reel.Activity.MainActivity;
import com.evnora.reel.Activity.MultiAccountActivity;

/** The header's swap icon opens the saved accounts. */
public class ProfileClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public ProfileClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MultiAccountActivity.class));
    }
}
