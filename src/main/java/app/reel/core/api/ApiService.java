package app.reel.core.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;

import app.common.core.model.SearchResponse;
import app.reel.core.model.feed.PostPage;
import app.reel.core.model.story.HighlightPage;
import app.reel.core.model.story.StoryPage;
import app.reel.core.util.SessionPrefs;
import e.d.a.i.e.ProfileResponse;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The media service. Every request of the app goes through client: requests for the service's address go
 * to the address that the system property api.base.url gives, with the saved session cookie.
 */
public class ApiService {
    public static final String SERVICE_URL = "https://www.instagram.com/";
    private static final OkHttpClient SHARED_CLIENT = new OkHttpClient();

    public final OkHttpClient client;
    public final Api api;

    public ApiService(Context context) {
        SessionPrefs prefs = SessionPrefs.get(context);
        client = SHARED_CLIENT.newBuilder().addInterceptor(chain -> {
            Request request = chain.request();
            if (request.url().host().equals(HttpUrl.get(SERVICE_URL).host())) {
                HttpUrl target = HttpUrl.get(baseUrl());
                Request.Builder builder = request.newBuilder().url(request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build());
                String cookie = prefs.preferences.getString("Cookie", "");
                if (request.header("Cookie") == null && !cookie.isEmpty()) {
                    builder.header("Cookie", cookie);
                }
                request = builder.build();
            }
            return chain.proceed(request);
        }).build();
        api = new Retrofit.Builder().baseUrl(SERVICE_URL).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(Api.class);
    }

    public static ApiService getInstance(Context context) {
        return new ApiService(context);
    }

    /** The address of the media service: the setting api.base.url, else the service's own. */
    public static String baseUrl() {
        return System.getProperty("api.base.url", SERVICE_URL);
    }

    /** Hands the answer to observer on the main thread unless it was disposed (observers serve many requests). */
    public static <T> void deliver(Observable<T> request, DisposableObserver<T> observer) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                value -> {
                    if (!observer.isDisposed()) observer.onNext(value);
                },
                error -> {
                    if (!observer.isDisposed()) observer.onError(error);
                },
                () -> {
                    if (!observer.isDisposed()) observer.onComplete();
                });
    }

    public void getStories(DisposableObserver<StoryPage> observer) {
        deliver(api.stories(), observer);
    }

    public void getFeed(DisposableObserver<PostPage> observer, String maxId) {
        deliver(api.feed(TextUtils.isEmpty(maxId) ? null : maxId), observer);
    }

    public void getMediaInfo(DisposableObserver<JsonObject> observer, String url) {
        deliver(api.mediaInfo(url), observer);
    }

    /** An observer of one answer; failures are logged. */
    public abstract static class Answer<T> extends DisposableObserver<T> {
        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            dispose();
        }
    }

    public interface Api {
        @GET("api/v1/feed/reels_tray/")
        Observable<StoryPage> stories();

        @GET("api/v1/feed/timeline/")
        Observable<PostPage> feed(@Query("max_id") String maxId);

        @GET
        Observable<JsonObject> mediaInfo(@Url String url);

        @GET("web/search/topsearch/")
        Observable<SearchResponse> search(@Query("query") String query);

        @GET("api/v1/users/{id}/info/")
        Observable<ProfileResponse> profile(@Path("id") String userId, @Header("Cookie") String cookie);

        @GET("api/v1/users/{id}/{tab}/")
        Observable<PostPage> userPosts(@Path("id") String userId, @Path("tab") String tab);

        @GET("api/v1/users/{id}/highlights/")
        Observable<HighlightPage> highlights(@Path("id") String userId);
    }
}
