package app.common.core.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnora.reel.R;

import java.util.List;

import app.common.core.db.FavoriteStore;
import app.common.core.listener.FavoriteToggleListener;
import app.common.core.listener.ItemClickListener;
import app.common.core.model.user.UserItem;

/** Found users with their favourite star; the star and the row report back to the screen. */
public class UserAdapter extends RecyclerView.Adapter<GridAdapter.MediaHolder> {
    private final Context context;
    private final List<UserItem> users;
    private final FavoriteToggleListener favoriteListener;
    private final ItemClickListener clickListener;

    public UserAdapter(Context context, List<UserItem> users, FavoriteToggleListener favoriteListener,
                       ItemClickListener clickListener) {
        this.context = context;
        this.users = users;
        this.favoriteListener = favoriteListener;
        this.clickListener = clickListener;
        FavoriteStore store = new FavoriteStore(context);
        for (UserItem user : users) {
            user.setFavorite(store.isFavorite(String.valueOf(user.getId())) ? 1 : 0);
        }
    }

    @Override
    public GridAdapter.MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridAdapter.MediaHolder(parent, R.layout.item_user);
    }

    @Override
    public void onBindViewHolder(GridAdapter.MediaHolder holder, int position) {
        UserItem user = users.get(position);
        Glide.with(context).load(user.getProfileImage()).into(holder.image);
        holder.title.setText(user.getName());
        holder.subtitle.setText(user.getUserName());
        ImageView star = holder.itemView.findViewById(R.id.favoriteButton);
        star.setSelected(user.getFavorite() == 1);
        star.setOnClickListener(view -> favoriteListener.onFavoriteToggle(holder.getAdapterPosition(), user));
        holder.itemView.setOnClickListener(view -> clickListener.onItemClick(holder.getAdapterPosition(), user));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
