/*
 * Finds the web page screen's header, pull-to-refresh layout and web view once from the root; the
 * tests read the title through p, the loaded URL from r and pull q.
 */
package e.d.a.f;

import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnora.reel.R;

/** Views of the web page layout: p header, q pull to refresh, r web view. */
public class WebviewBinding {
    public final LayoutHeaderBinding p;
    public final SwipeRefreshLayout q;
    public final WebView r;

    public WebviewBinding(View root) {
        p = new LayoutHeaderBinding(root.findViewById(R.id.header));
        q = root.findViewById(R.id.swipeRefreshLayout);
        r = root.findViewById(R.id.webView);
    }
}
