package app.common.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnora.reel.R;

import java.util.ArrayList;
import java.util.List;

/** Pictures (URLs or files) with their titles; a tap reports the position to the listener, if any. */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.MediaHolder> {
    public final List<Object> images = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    private final Context context;
    private final Listener listener;

    public interface Listener {
        void onItemClick(int position);
    }

    public GridAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaHolder(parent, R.layout.item_media);
    }

    @Override
    public void onBindViewHolder(MediaHolder holder, int position) {
        Glide.with(context).load(images.get(position)).into(holder.image);
        holder.title.setText(titles.get(position));
        if (listener != null) {
            holder.itemView.setOnClickListener(view -> listener.onItemClick(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /** A row or cell with a picture, a title and a subtitle (item_media, item_user). */
    public static class MediaHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView subtitle;

        public MediaHolder(ViewGroup parent, int layout) {
            super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
            image = itemView.findViewById(R.id.itemImage);
            title = itemView.findViewById(R.id.itemTitle);
            subtitle = itemView.findViewById(R.id.itemSubtitle);
        }
    }
}
