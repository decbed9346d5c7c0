package app.reel.core.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evnora.reel.R;

public class MultiAccountBinding {
    public final LayoutHeaderBinding layoutHeader;
    public final RecyclerView rvAccounts;
    public final View layoutAddContainer;
    public final ViewGroup layoutBanner;

    public MultiAccountBinding(View root) {
        layoutHeader = new LayoutHeaderBinding(root.findViewById(R.id.layoutHeader));
        rvAccounts = root.findViewById(R.id.rvAccounts);
        layoutAddContainer = root.findViewById(R.id.layoutAddContainer);
        layoutBanner = root.findViewById(R.id.layoutBanner);
    }
}
