/*
 * Two paths lead to one display. A story passes its URL in the intent and is shown at once. A post
 * passes its code, which becomes a media info request; mediaObserver parses the answer and shows
 * the media. show plays a video in the VideoView or loads a picture into the ImageView with Glide.
 */
package com.evnora.reel.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.evnora.reel.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.reel.core.api.ApiService;
import app.reel.core.model.media.InstaMedia;
import app.reel.core.model.media.InstaResponse;
import app.reel.core.ui.InstaResponseType;
import io.reactivex.observers.DisposableObserver;

/** Shows the story "StoryUrl" ("Story" "1"), else the post "Code": its picture or video, a carousel's first part. */
public class FullViewActivity extends AppCompatActivity {
    public ImageView image;
    public VideoView video;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_view);
        image = findViewById(R.id.fullImage);
        video = findViewById(R.id.fullVideo);
        if ("1".equals(getIntent().getStringExtra("Story"))) {
            String url = getIntent().getStringExtra("StoryUrl");
            // Only a URL that ends exactly in ".mp4" plays as video; anything else loads as a
            // picture.
            show(url, url.endsWith(".mp4"));
        } else {
            // For example, the code "abc" gives SERVICE_URL + "p/abc?__a=1".
            String url = ApiService.SERVICE_URL + "p/" + getIntent().getStringExtra("Code") + "?__a=1";
            ApiService.getInstance(this).getMediaInfo(mediaObserver, url);
        }
    }

    public void show(String url, boolean isVideo) {
        if (isVideo) {
            // The picture view is hidden only for video; for pictures, both views keep their
            // layout visibility.
            image.setVisibility(View.GONE);
            video.setVisibility(View.VISIBLE);
            video.setVideoURI(Uri.parse(url));
            video.start();
        } else {
            Glide.with(this).load(url).into(image);
        }
    }

    /**
     * A field initializer, so the observer already exists when onCreate hands it to getMediaInfo.
     */
    public DisposableObserver<JsonObject> mediaObserver = new ApiService.Answer<JsonObject>() {
        @Override
        public void onNext(JsonObject body) {
            InstaResponse data = new Gson().fromJson(body, new InstaResponseType(this).b);
            InstaMedia media = data.getContent().getMedia();
            if (media.getChildren() != null) {
                // The media of the first child node replaces the outer media before the URL is
                // picked.
                media = media.getChildren().getNodes().get(0).getMedia();
            }
            // The last images entry is shown, e.g. index 2 of 3.
            show(media.isVideo() ? media.getVideoUrl() : media.getImages().get(media.getImages().size() - 1).getUrl(),
                    media.isVideo());
        }
    };
}
