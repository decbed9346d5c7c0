/*
 * Calls clearFavorites on a FavoriteStore built from the activity, then shows the cleared toast;
 * nothing here checks the outcome, so the toast appears either way.
 */
package app.reel.core.ui;

import android.view.View;

import com.evnora.reel.Activity.MainActivity;
import com.evnora.reel.R;

import app.common.core.db.FavoriteStore;
import app.reel.core.util.NetworkUtil;

/** Side menu: clears the saved favourite users. */
public class SeventhMenuClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public SeventhMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new FavoriteStore(activity).clearFavorites();
        NetworkUtil.showToast(activity, activity.getString(R.string.cleared));
    }
}
