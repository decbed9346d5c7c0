package app.common.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evnora.reel.R;

public class SearchUserBinding {
    public final ViewGroup adContainer;
    public final LayoutHeaderBinding toolbar;
    public final RecyclerView recyclerView;
    public final Button searchButton;
    public final EditText searchInput;
    public final View emptyView;

    public SearchUserBinding(View root) {
        adContainer = root.findViewById(R.id.adContainer);
        toolbar = new LayoutHeaderBinding(root.findViewById(R.id.header));
        recyclerView = root.findViewById(R.id.recyclerView);
        searchButton = root.findViewById(R.id.searchButton);
        searchInput = root.findViewById(R.id.searchInput);
        emptyView = root.findViewById(R.id.emptyView);
    }
}
