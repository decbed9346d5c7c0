/*
 * Adds no behaviour: a click runs SecondMenuClickListener.onClick, which starts SettingsActivity.
 */
package app.reel.core.ui;

import com.evnora.reel.Activity.MainActivity;

/** Side menu, the language row: opens the settings, as the language label does. */
public class EighthMenuClickListener extends SecondMenuClickListener {

    public EighthMenuClickListener(MainActivity activity) {
        super(activity);
    }
}
