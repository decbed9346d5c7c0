/*
 * Hands the activity to NetworkUtil.sendFeedback, which opens a mailto: compose screen with the
 * feedback subject and the app version prefilled.
 */
package app.reel.core.ui;

import android.view.View;

import com.evnora.reel.Activity.MainActivity;

import app.reel.core.util.NetworkUtil;

/** Side menu: NetworkUtil.sendFeedback. */
public class FifthMenuClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public FifthMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NetworkUtil.sendFeedback(activity);
    }
}
