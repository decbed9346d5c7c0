/*
 * Reuses ThirdMenuClickListener's click with HELP_URL and the label_help string, so the help
 * section of the bundled page opens in WebviewAcitivity.
 */
package app.reel.core.ui;

import com.evnora.reel.Activity.MainActivity;
import com.evnora.reel.R;

import app.reel.core.util.NetworkUtil;

/** Side menu: opens the help page. */
public class FourthMenuClickListener extends ThirdMenuClickListener {

    public FourthMenuClickListener(MainActivity activity) {
        super(activity, NetworkUtil.HELP_URL, R.string.label_help);
    }
}
