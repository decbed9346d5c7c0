/*
 * Drives paging for MainActivity's feed list: on every scroll event it checks the activity's
 * hasMore flag, the progress bar and the last visible row.
 */
package app.reel.core.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.reel.Activity.MainActivity;

/** Loads the next feed page once the last post shows and there are more; the progress bar marks a load. */
public class FeedScrollListener extends RecyclerView.OnScrollListener {
    private final MainActivity activity;
    private final LinearLayoutManager layoutManager;

    public FeedScrollListener(MainActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // All three must hold: more pages exist, no load is showing, and the last visible position
        // is the last feed item, e.g. row 19 of 20 items.
        if (activity.hasMore && activity.binding.progressBar.getVisibility() != View.VISIBLE
                && layoutManager.findLastVisibleItemPosition() == activity.feedItems.size() - 1) {
            // Shown before the call, so later scroll events fail the visibility test until
            // something hides the bar again.
            activity.binding.progressBar.setVisibility(View.VISIBLE);
            activity.loadNextPage();
        }
    }
}
