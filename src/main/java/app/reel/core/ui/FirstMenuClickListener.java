/*
 * Click handler that ignores which view was clicked and forwards the activity given at
 * construction to NetworkUtil.rateApp on every click.
 */
package app.reel.core.ui;

import android.view.View;

import com.evnora.reel.Activity.MainActivity;

import app.reel.core.util.NetworkUtil;

/** Side menu: NetworkUtil.rateApp. */
public class FirstMenuClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public FirstMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NetworkUtil.rateApp(activity);
    }
}
