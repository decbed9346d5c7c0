/*
 * Finds the settings screen's rows, night switch, banner container, header and version text once
 * from the root view and holds them in final fields for the activity to wire up.
 */
package e.d.a.f;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.evnora.reel.R;

/** Settings: p language, q rate, r share, s terms, t feedback, u more apps, v night, w banner, x header, y version. */
public class SettingsBinding {
    /**
     * Typed as plain View, which is enough to click; the tests expect s to open the terms page and
     * q, r, t and u each to start a platform action.
     */
    public final View p, q, r, s, t, u;
    public final SwitchCompat v;
    public final ViewGroup w;
    public final LayoutHeaderBinding x;
    public final TextView y;

    public SettingsBinding(View root) {
        p = root.findViewById(R.id.languageRow);
        q = root.findViewById(R.id.rateRow);
        r = root.findViewById(R.id.shareRow);
        s = root.findViewById(R.id.termsRow);
        t = root.findViewById(R.id.feedbackRow);
        u = root.findViewById(R.id.moreAppsRow);
        v = root.findViewById(R.id.nightSwitch);
        w = root.findViewById(R.id.adContainer);
        x = new LayoutHeaderBinding(root.findViewById(R.id.header));
        y = root.findViewById(R.id.versionText);
    }
}
