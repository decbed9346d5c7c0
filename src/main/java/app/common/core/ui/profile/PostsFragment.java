package app.common.core.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.reel.Activity.FullViewActivity;
import com.evnora.reel.R;

import java.util.ArrayList;
import java.util.List;

import app.common.core.adapter.GridAdapter;
import app.common.core.api.ProfileApi;
import app.reel.core.model.feed.Post;
import app.reel.core.model.feed.PostPage;
import io.reactivex.observers.DisposableObserver;

/**
 * A profile tab: the posts of the user whose id is the argument "m", as a grid. The Reels and Likes
 * tabs differ only in what they load (tab()); a tap opens the post.
 */
public class PostsFragment extends Fragment {
    protected final List<Post> posts = new ArrayList<>();
    protected GridAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_grid, container, false);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new GridAdapter(getContext(), this::open);
        recyclerView.setAdapter(adapter);
        load(ProfileApi.getInstance(getContext()), getArguments().getString("m"));
        return root;
    }

    protected String tab() {
        return "posts";
    }

    protected void load(ProfileApi api, String userId) {
        api.getUserPosts(new DisposableObserver<PostPage>() {
            @Override
            public void onNext(PostPage page) {
                posts.clear();
                adapter.images.clear();
                adapter.titles.clear();
                for (Post post : page.getItems()) {
                    posts.add(post);
                    adapter.images.add(post.getMedia().getImages().get(post.getMedia().getImages().size() - 1).getUrl());
                    adapter.titles.add("");
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                dispose();
            }
        }, userId, tab());
    }

    protected void open(int position) {
        Intent intent = new Intent(getContext(), FullViewActivity.class);
        intent.putExtra("Code", posts.get(position).getCode());
        intent.putExtra("Story", "0");
        startActivity(intent);
    }
}
