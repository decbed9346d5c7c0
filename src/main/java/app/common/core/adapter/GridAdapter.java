package app.common.core.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnora.reel.R;

import java.util.ArrayList;
import java.util.List;

/** Pictures (URLs or files) with their titles; a tap reports the position to the listener, if any. */
public class GridAdapter extends RecyclerView.Adapter<MediaHolder> {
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

    @NonNull
    @Override
    public MediaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaHolder(parent, R.layout.item_media);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaHolder holder, int position) {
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
}
