/*
 * Fills a profile tab with a user's highlights and opens one full screen on tap. load asks the API
 * for the highlights page, then adds each cover and title to the adapter and keeps its media URL
 * in mediaUrls. open looks up the tapped row's URL there and hands it to FullViewActivity as a
 * story.
 */
package e.d.a.g;

import android.content.Intent;

import com.evnora.reel.Activity.FullViewActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.core.api.ProfileApi;
import app.reel.core.api.ApiService;
import app.common.core.ui.profile.PostsFragment;
import app.reel.core.model.story.HighlightPage;

/** A profile tab: the user's highlights by cover and title; a tap shows the highlight. */
public class HighlightsFragment extends PostsFragment {
    private final List<String> mediaUrls = new ArrayList<>();

    @Override
    protected void load(ProfileApi api, String userId) {
        api.getHighlights(new ApiService.Answer<HighlightPage>() {
            @Override
            public void onNext(HighlightPage page) {
                // open reads this list by adapter position, so it has to line up with the
                // adapter's rows.
                mediaUrls.clear();
                for (HighlightPage.Highlight highlight : page.getItems()) {
                    adapter.images.add(highlight.getCoverUrl());
                    adapter.titles.add(highlight.getTitle());
                    mediaUrls.add(highlight.getMediaUrl());
                }
                adapter.notifyDataSetChanged();
            }
        }, userId);
    }

    @Override
    protected void open(int position) {
        Intent intent = new Intent(getContext(), FullViewActivity.class);
        intent.putExtra("Story", "1");
        intent.putExtra("StoryUrl", mediaUrls.get(position));
        startActivity(intent);
    }
}
