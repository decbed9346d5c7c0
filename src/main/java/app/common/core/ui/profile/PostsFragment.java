package app.common.core.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.reel.Activity.FullViewActivity;
import com.evnora.reel.R;

import java.util.ArrayList;
import java.util.List;

import app.common.core.adapter.GridAdapter;
import app.common.core.api.ProfileApi;
import app.reel.core.api.ApiService;
import app.reel.core.model.feed.Post;
import app.reel.core.model.feed.PostPage;

/** A profile tab: the posts of the user with the id "m" as a grid (Reels, Likes: other tab()); a tap opens one. */
public class PostsFragment extends Fragment {
    protected final List<Post> posts = new ArrayList<>();
    protected GridAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        api.getUserPosts(new ApiService.Answer<PostPage>() {
            @Override
            public void onNext(PostPage page) {
                posts.clear();
                for (Post post : page.getItems()) {
                    posts.add(post);
                    adapter.images.add(post.getMedia().getImages().get(post.getMedia().getImages().size() - 1).getUrl());
                    adapter.titles.add("");
                }
                adapter.notifyDataSetChanged();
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
