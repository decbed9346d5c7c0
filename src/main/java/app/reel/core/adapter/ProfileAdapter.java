package app.reel.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnora.reel.R;

import java.util.List;

import app.reel.core.callback.PostActionListener;
import app.reel.core.model.feed.Post;

/** The feed: each post with its author, its picture and the download, repost and share buttons. */
public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.PostHolder> {
    private final Context context;
    private final List<Post> posts;
    private final PostActionListener listener;

    public ProfileAdapter(Context context, List<Post> posts, PostActionListener listener) {
        this.context = context;
        this.posts = posts;
        this.listener = listener;
    }

    @Override
    public PostHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostHolder(LayoutInflater.from(context).inflate(R.layout.item_post, parent, false));
    }

    @Override
    public void onBindViewHolder(PostHolder holder, int position) {
        Post post = posts.get(position);
        Glide.with(context).load(post.getUser().getProfileImage()).into(holder.avatar);
        holder.userName.setText(post.getUser().getUserName());
        int last = post.getMedia().getImages().size() - 1;
        Glide.with(context).load(post.getMedia().getImages().get(last).getUrl()).into(holder.picture);
        holder.author.setOnClickListener(view -> listener.openProfile(holder.getAdapterPosition(), post));
        holder.picture.setOnClickListener(view -> listener.openPost(holder.getAdapterPosition(), post));
        holder.download.setOnClickListener(view -> listener.onDownloadClicked(holder.getAdapterPosition(), post));
        holder.repost.setOnClickListener(view -> listener.onRepostClicked(holder.getAdapterPosition(), post));
        holder.share.setOnClickListener(view -> listener.onShareClicked(holder.getAdapterPosition(), post));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    public static class PostHolder extends RecyclerView.ViewHolder {
        final View author, download, repost, share;
        final ImageView avatar, picture;
        final TextView userName;

        PostHolder(View view) {
            super(view);
            author = view.findViewById(R.id.postAuthor);
            avatar = view.findViewById(R.id.postAvatar);
            userName = view.findViewById(R.id.postUserName);
            picture = view.findViewById(R.id.postImage);
            download = view.findViewById(R.id.downloadButton);
            repost = view.findViewById(R.id.repostButton);
            share = view.findViewById(R.id.shareButton);
        }
    }
}
