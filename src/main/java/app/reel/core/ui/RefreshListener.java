/*
 * Resets MainActivity's static page counter and its maxId cursor to empty before it calls
 * loadFeed, so the load that follows starts with no cursor.
 */
package app.reel.core.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnora.reel.Activity.MainActivity;

/** Pull to refresh loads the stories and the feed again from the first page. */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final MainActivity activity;

    public RefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // setPage is static, so the counter is shared by every MainActivity instance.
        MainActivity.setPage(0);
        activity.maxId = "";
        activity.loadFeed();
    }
}
