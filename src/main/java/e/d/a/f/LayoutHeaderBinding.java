/*
 * Looks up the six header views by id once, from the root passed in; the fields are final and
 * typed, so callers use ImageView and TextView methods directly, while p stays a plain View.
 */
package e.d.a.f;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnora.reel.R;

/** Views of layout_header: p menu, r back, s picture, u name, v user name, w title. */
public class LayoutHeaderBinding {
    public final View p;
    public final ImageView r;
    public final ImageView s;
    public final TextView u;
    public final TextView v;
    public final TextView w;

    public LayoutHeaderBinding(View root) {
        p = root.findViewById(R.id.headerMenu);
        r = root.findViewById(R.id.headerBack);
        s = root.findViewById(R.id.headerPicture);
        u = root.findViewById(R.id.headerName);
        v = root.findViewById(R.id.headerUserName);
        w = root.findViewById(R.id.headerTitle);
    }
}
