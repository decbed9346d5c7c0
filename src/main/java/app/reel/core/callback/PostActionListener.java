package app.reel.core.callback;

import app.reel.core.model.feed.Post;

/** The parts of a post in the feed: its author, its picture and its three buttons. */
public interface PostActionListener {
    void openProfile(int position, Post post);

    void onDownloadClicked(int position, Post post);

    void onRepostClicked(int position, Post post);

    void onShareClicked(int position, Post post);

    void openPost(int position, Post post);
}
