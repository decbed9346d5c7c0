package app.common.core.api;

import android.content.Context;
import android.text.TextUtils;

import app.common.core.model.SearchResponse;
import app.reel.core.api.ApiService;
import app.reel.core.model.feed.PostPage;
import app.reel.core.model.story.HighlightPage;
import e.d.a.i.e.ProfileResponse;
import io.reactivex.observers.DisposableObserver;

/** Users on the media service: search, profiles, and what the profile tabs show. */
public class ProfileApi {
    private final ApiService.Api api;

    public ProfileApi(Context context) {
        api = ApiService.getInstance(context).api;
    }

    public static ProfileApi getInstance(Context context) {
        return new ProfileApi(context);
    }

    public void searchUsers(DisposableObserver<SearchResponse> observer, String query) {
        ApiService.deliver(api.search(query), observer);
    }

    public void getProfile(DisposableObserver<ProfileResponse> observer, String userId, String cookie) {
        ApiService.deliver(api.profile(userId, TextUtils.isEmpty(cookie) ? null : cookie), observer);
    }

    /** tab: "posts", "reels" or "likes". */
    public void getUserPosts(DisposableObserver<PostPage> observer, String userId, String tab) {
        ApiService.deliver(api.userPosts(userId, tab), observer);
    }

    public void getHighlights(DisposableObserver<HighlightPage> observer, String userId) {
        ApiService.deliver(api.highlights(userId), observer);
    }
}
