package app.reel.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnora.reel.R;

public class MainBinding {
    public final DrawerLayout drawerLayout;
    public final LayoutHeaderBinding layoutHeader;
    public final LayoutSidemenuBinding layoutSidemenu;
    public final RecyclerView rvStories;
    public final RecyclerView rvPosts;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ProgressBar progressBar;
    public final ViewGroup layoutStatus;

    public MainBinding(View root) {
        drawerLayout = (DrawerLayout) root;
        layoutHeader = new LayoutHeaderBinding(root.findViewById(R.id.layoutHeader));
        layoutSidemenu = new LayoutSidemenuBinding(root.findViewById(R.id.layoutSidemenu));
        rvStories = root.findViewById(R.id.rvStories);
        rvPosts = root.findViewById(R.id.rvPosts);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        progressBar = root.findViewById(R.id.progressBar);
        layoutStatus = root.findViewById(R.id.layoutStatus);
    }
}
