/*
 * Opens the main screen's drawer from its start edge when the avatar is tapped; the start edge is
 * the left in left-to-right layouts and the right in right-to-left ones.
 */
package app.reel.core.ui;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.evnora.reel.Activity.MainActivity;

/** The header's avatar opens the side menu. */
public class AvatarClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public AvatarClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.binding.drawerLayout.openDrawer(GravityCompat.START);
    }
}
