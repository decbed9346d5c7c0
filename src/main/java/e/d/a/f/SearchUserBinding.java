/*
 * Looks up each view of the search layout once from the given root and keeps it in a final field,
 * so callers never repeat findViewById; an id that is absent leaves its field null.
 */
package e.d.a.f;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evnora.reel.R;

/** Views of the signed-in search layout: p banner, q query, r header, s search button, t list, u empty view. */
public class SearchUserBinding {
    public final ViewGroup p;
    public final EditText q;
    public final LayoutHeaderBinding r;
    public final Button s;
    public final RecyclerView t;
    public final View u;

    public SearchUserBinding(View root) {
        p = root.findViewById(R.id.adContainer);
        q = root.findViewById(R.id.searchInput);
        // The header is an included layout, so its own binding searches only inside that subtree.
        r = new LayoutHeaderBinding(root.findViewById(R.id.header));
        s = root.findViewById(R.id.searchButton);
        t = root.findViewById(R.id.recyclerView);
        u = root.findViewById(R.id.emptyView);
    }
}
