/*
 * Runs the home screen: it shows the signed-in profile from session preferences, a horizontal row
 * of stories and a vertical feed of posts, and handles the download, repost and share actions on
 * those posts. On start, loadFeed asks the API service for stories, and when the story stream ends
 * or fails, loadNextPage requests a feed page that detailObserver merges into feedItems using the
 * maxId cursor and the static page counter. A post action stores its code and action name in
 * pendingCode and pendingAction, then checkPermissions or onRequestPermissionsResult calls
 * fetchMediaInfo, whose observer reads those fields to choose which media to save. The three
 * observers are fields passed to every request of their kind and are disposed in onDestroy.
 */
package com.evnora.reel.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.gson.Gson;
import com.evnora.reel.R;

import androidx.appcompat.app.AppCompatActivity;
import io.reactivex.observers.DisposableObserver;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;

import e.c.b.d.a.i.m_2;
import e.c.b.d.a.i.p;
import com.google.gson.JsonObject;
import app.reel.core.ui.SecondMenuClickListener;
import app.reel.core.ui.ThirdMenuClickListener;
import app.reel.core.ui.FourthMenuClickListener;
import app.reel.core.ui.FifthMenuClickListener;
import app.reel.core.ui.SixthMenuClickListener;
import app.reel.core.ui.SeventhMenuClickListener;
import app.reel.core.ui.NotificationToggleListener;
import app.reel.core.ui.EighthMenuClickListener;
import app.reel.core.ui.NinthMenuClickListener;
import app.reel.core.ui.TenthMenuClickListener;
import app.reel.core.ui.ProfileClickListener;
import app.reel.core.ui.RefreshListener;
import app.reel.core.ui.AvatarClickListener;
import app.reel.core.ui.FeedScrollListener;
import app.reel.core.ui.FirstMenuClickListener;
import app.reel.core.ui.InstaResponseType;
import app.reel.core.adapter.ProfileAdapter;
import app.reel.core.adapter.StoryAdapter;
import app.reel.core.api.ApiService;
import app.reel.core.databinding.MainBinding;
import app.reel.core.callback.PostActionListener;
import app.reel.core.callback.StoryClickListener;
import app.reel.core.model.media.InstaMedia;
import app.reel.core.model.media.InstaNode;
import app.reel.core.model.media.InstaResponse;
import app.reel.core.model.story.StoryPage;
import app.reel.core.model.story.StoryUser;
import app.reel.core.model.feed.Post;
import app.reel.core.model.feed.PostPage;
import app.reel.core.util.AppSettings;
import app.reel.core.util.NetworkUtil;
import app.reel.core.util.SessionPrefs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements StoryClickListener, PostActionListener {

    public MainActivity context;
    public MainBinding binding;
    public StoryAdapter storyAdapter;
    public ProfileAdapter profileAdapter;
    public AppSettings settings;
    public ApiService feedService;
    public SessionPrefs prefs;
    /**
     * True for two seconds after a back press; a second press inside that window sends the user to
     * the home screen.
     */
    public boolean exitPending = false;
    public ArrayList<Post> feedItems;

    /**
     * maxId is the feed cursor passed to getFeed; it starts empty and changes only when a page
     * returns a non-null next id. pendingCode and pendingAction hold the post being acted on until
     * the storage permission question is settled.
     */
    public String maxId = "", pendingCode = "", pendingAction = "";
    /**
     * Set from each non-empty page's more-available flag, and set false when a page arrives with
     * no items.
     */
    public boolean hasMore = false;
    /**
     * Count of feed pages received. It is static, so it is shared by every instance and outlives
     * the activity; a value of 0 makes the next received page replace the list instead of
     * extending it.
     */
    public static int currentPage = 0;
    public InterstitialAd interstitialAd;
    public e.c.b.d.a.g.c_2 reviewManager;

    public int pendingFlag = 0;
    public int pendingMode = 0;
    public int pendingState = 0;
    /**
     * Both storage permissions must be granted before media is fetched on API 23 and later.
     */
    public String[] requiredPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Applies a language code to this activity's resources so that later getString calls return
     * text in that language; a null code falls back to English.
     */
    public void setLocale(String lang) {

        if (lang==null){
            lang="en";
        }
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        context = this;
        settings = new AppSettings(context);
        feedService = ApiService.getInstance(context);
        prefs = SessionPrefs.get(context);

        // Create the in-app review manager on the application context when there is one
        Context reviewContext = this.context;
        PlayCoreDialogWrapperActivity.a(reviewContext);
        Context applicationContext = reviewContext.getApplicationContext();
        // Falls back to the activity itself when getApplicationContext returns null.
        Context managerContext = applicationContext != null ? applicationContext : reviewContext;
        reviewManager = new e.c.b.d.a.g.c_2(new e.c.b.d.a.g.g_2(managerContext));

        /******** Side Menu Variables ********/

        if (settings.getNotifications()==null){
            // A missing setting counts as off; a stored value other than yes or no leaves the
            // switch in its layout default.
            binding.layoutSidemenu.switchNotifications.setChecked(false);
        } else if (settings.getNotifications().equals("no")) {
            binding.layoutSidemenu.switchNotifications.setChecked(false);
        } else if (settings.getNotifications().equals("yes")) {
            binding.layoutSidemenu.switchNotifications.setChecked(true);
        }

        // Runs before the side-menu labels below are read from resources, so those labels come out
        // in the saved language.
        setLocale(settings.getLocale());

        binding.layoutHeader.layoutBack.setImageResource(R.drawable.ic_default_profile);

        // A failure while filling the header or side menu from saved profile data is logged, and
        // the rest of setup still runs.
        try {
            binding.layoutHeader.txtName.setText(prefs.preferences.getString("Fullname", ""));
            binding.layoutHeader.txtUsername.setText(prefs.preferences.getString("Username", ""));
            Glide.with(context).load(prefs.preferences.getString("ProfileImageUrl", "")).into(binding.layoutHeader.imgProfile);

            binding.layoutSidemenu.txtName.setText(prefs.preferences.getString("Fullname", ""));
            binding.layoutSidemenu.txtUsername.setText(prefs.preferences.getString("Username", ""));
            Glide.with(context).load(prefs.preferences.getString("ProfileImageUrl", "")).into(binding.layoutSidemenu.imgProfile);

            binding.layoutHeader.imgSwap.setVisibility(View.VISIBLE);
            binding.layoutHeader.imgSwap.setImageResource(R.drawable.ic_swap);
            binding.layoutHeader.imgSwap.setOnClickListener(new ProfileClickListener(this));
            binding.layoutHeader.menuButton.setVisibility(View.VISIBLE);
            binding.layoutHeader.menuButton.setOnClickListener(view -> startActivity(new Intent(context, SearchUserActivity.class)));

        }catch (Exception e) {
            e.printStackTrace();
        }

        /** RecyclerView **/
        GridLayoutManager storyLM = new GridLayoutManager(getApplicationContext(), 1);
        binding.rvStories.setLayoutManager(storyLM);
        binding.rvStories.setNestedScrollingEnabled(false);
        // A one-column grid turned horizontal lays the stories out as a single row.
        storyLM.setOrientation(LinearLayoutManager.HORIZONTAL);

        /** Feed **/
        feedItems = new ArrayList<>();
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        binding.rvPosts.setLayoutManager(llm);
        binding.rvPosts.setNestedScrollingEnabled(false);
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        // The adapter holds the same list object that detailObserver fills, so
        // notifyDataSetChanged alone is enough to refresh the view.
        profileAdapter = new ProfileAdapter(context, feedItems, this);
        binding.rvPosts.setAdapter(profileAdapter);

        // The spinner is started here and stopped by detailObserver when a page, an error or
        // completion arrives.
        binding.swipeRefreshLayout.setRefreshing(true);
        // Stories are requested first. The first feed page is requested only when the story stream
        // ends.
        loadFeed();

        binding.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));

        binding.layoutHeader.layoutBack.setOnClickListener(new AvatarClickListener(this));
        binding.rvPosts.addOnScrollListener(new FeedScrollListener(this, llm));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Code 100 only asks for storage access; granting it triggers no fetch.
            checkPermissions(100);
        }

        NetworkUtil.configureDefaults();
        binding.layoutSidemenu.layoutRate.setOnClickListener(new FirstMenuClickListener(this));
        binding.layoutSidemenu.txtLanguage.setOnClickListener(new SecondMenuClickListener(this));
        binding.layoutSidemenu.layoutFAQ.setOnClickListener(new ThirdMenuClickListener(this));
        binding.layoutSidemenu.layoutHelp.setOnClickListener(new FourthMenuClickListener(this));
        binding.layoutSidemenu.layoutReport.setOnClickListener(new FifthMenuClickListener(this));
        binding.layoutSidemenu.layoutClearHistory.setOnClickListener(new SixthMenuClickListener(this));
        binding.layoutSidemenu.layoutClearRecent.setOnClickListener(new SeventhMenuClickListener(this));
        binding.layoutSidemenu.switchNotifications.setOnCheckedChangeListener(new NotificationToggleListener(this));
        binding.layoutSidemenu.layoutLanguage.setOnClickListener(new EighthMenuClickListener(this));
        binding.layoutSidemenu.layoutDarkmode.setOnClickListener(new NinthMenuClickListener(this));
        binding.layoutSidemenu.layoutLogout.setOnClickListener(new TenthMenuClickListener(this));

        // The version shown is the resource label followed by a fixed number.
        binding.layoutSidemenu.txtAppVersion.setText(context.getResources().getString(R.string.label_app_version) + " 1.2.3");

        binding.layoutSidemenu.txtClearHistory.setText(context.getResources().getString(R.string.label_clear_download_history));
        binding.layoutSidemenu.txtPageFAQ.setText(context.getResources().getString(R.string.label_faq));
        binding.layoutSidemenu.txtPageTerms.setText(context.getResources().getString(R.string.label_terms_conditions));
        binding.layoutSidemenu.txtClearRecent.setText(context.getResources().getString(R.string.label_clear_recent));
        binding.layoutSidemenu.txtPageHelp.setText(context.getResources().getString(R.string.label_help));
        binding.layoutSidemenu.txtLogout.setText(context.getResources().getString(R.string.action_logout));
        binding.layoutSidemenu.txtRateApp.setText(context.getResources().getString(R.string.label_rate_app));
        binding.layoutSidemenu.txtReport.setText(context.getResources().getString(R.string.label_report_problem));
        binding.layoutSidemenu.txtNotifications.setText(context.getResources().getString(R.string.label_notifications));
        binding.layoutSidemenu.txtDarkMode.setText(context.getResources().getString(R.string.label_darkmode));
        binding.layoutSidemenu.txtLanguage.setText(context.getResources().getString(R.string.label_app_primary_language));

        e.c.b.b.f.a.b0.a(context, binding.layoutStatus);

        /** Load Ad **/
        setupAds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops further callbacks from touching this activity's views after it is gone.
        feedObserver.dispose();
        detailObserver.dispose();
        downloadObserver.dispose();
    }

    @Override
    public void onBackPressed() {
        // Request the in-app review flow and listen for its result
        e.c.b.d.a.g.g_2 reviewService = reviewManager.a;
        e.c.b.d.a.g.g_2.c.a(4, "requestInAppReview (%s)", new Object[]{reviewService.b});
        m_2 taskSource = new m_2<>();
        reviewService.a.a(new e.c.b.d.a.g.e_2(reviewService, taskSource, taskSource));
        // onReviewFlowComplete is registered to receive the result of this request.
        taskSource.a.a((e.c.b.d.a.i.a<?>) this::onReviewFlowComplete);

        // On a second press inside the window the home screen is started; the lines below still
        // run, so the toast shows again and the two-second window restarts.
        if (exitPending) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(home);
        }

        exitPending = true;
        NetworkUtil.showToast(context, context.getResources().getString(R.string.exit_warning));
        // Example: presses at 0 s and 1.5 s leave for the home screen; presses at 0 s and 2.5 s
        // only show the toast twice, because the flag was cleared at 2 s.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exitPending = false;
            }
        }, 2000);
    }

    public void onReviewFlowComplete(p task) {
        if (task.f()) {
            e.c.b.d.a.g.a reviewInfo = (e.c.b.d.a.g.a) task.d();
        }
    }

    /**
     * Stores the page count and returns the stored value.
     */
    public static int setPage(int i) {
        currentPage = i;
        return currentPage;
    }

    public static int getPage() {
        return currentPage;
    }

    /**
     * Starts the ads SDK and loads the interstitial that downloadObserver shows after a media
     * fetch has been handled.
     */
    public void setupAds() {

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        interstitialAd = new InterstitialAd(MainActivity.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_id));
        // Load the interstitial with a freshly built ad request
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // A new ad is loaded as soon as one closes, so one is ready for the next media
                // fetch.
                interstitialAd.loadAd(new AdRequest.Builder().build());

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdImpression() {

            }


        });
    }

    /** Permission codes
     *
     * 100: checked on start
     * 101: checked before fetching media info
     */

    public final boolean checkPermissions(int code) {
        // Collects only the permissions not yet granted, so the request names just those.
        List<String> permissionsNeeded = new ArrayList<>();
        for (String perm : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(perm);
            }
        }
        // Returns false while a request is pending, and for code 101 the fetch then happens in
        // onRequestPermissionsResult. With every permission already granted, code 101 fetches
        // pendingCode at once and the method returns true.
        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(context, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), code);
            return false;
        } else {

            if (code==101) {
                fetchMediaInfo(pendingCode);
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result for code 100 is read but not acted on.
        if (requestCode == 100) {
            if (grantResults.length > 0) {
                boolean storageAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            }
        } else if (requestCode==101) {
            // Only the first result is checked: if the first requested permission was granted the
            // fetch goes ahead, and an empty result array, as Android gives for an interrupted
            // request, does nothing.
            if (grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED) {
                fetchMediaInfo(pendingCode);
            }
        }
    }

    @Override
    public void openProfile(int position, Post post) {
        // Feed-post profile taps and story taps open the same detail screen with the user's id,
        // names and image. Prefixing an empty string turns each value into text, so a null name
        // arrives as the string null.
        Intent intent = new Intent(context, StoryFeedDetailActivity.class);
        intent.putExtra("UserId", "" + post.getUser().getUserId());
        intent.putExtra("Name", "" + post.getUser().getFullName());
        intent.putExtra("UserName", "" + post.getUser().getUserName());
        intent.putExtra("ProfileImage", "" + post.getUser().getProfileImage());
        startActivity(intent);
    }

    @Override
    public void openUserStory(int position, StoryUser storyUser) {
        Intent intent = new Intent(context, StoryFeedDetailActivity.class);
        intent.putExtra("UserId", "" + storyUser.getUser().getUserId());
        intent.putExtra("Name", "" + storyUser.getUser().getFullName());
        intent.putExtra("UserName", "" + storyUser.getUser().getUserName());
        intent.putExtra("ProfileImage", "" + storyUser.getUser().getProfileImage());
        startActivity(intent);
    }

    @Override
    public void onDownloadClicked(int position, Post post) {
        // The code and action are stored before the permission check because on API 23 and later
        // the fetch may only happen later, from onRequestPermissionsResult, and downloadObserver
        // reads pendingAction to decide what to save. Below API 23 permissions are granted at
        // install time, so the fetch starts right away.
        pendingCode = post.getCode();
        pendingAction = "Download";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(101);
        } else {
            fetchMediaInfo(post.getCode());
        }
    }

    @Override
    public void onRepostClicked(int position, Post post) {
        // Same flow as download; the Repost action makes downloadObserver save only the first
        // media item.
        pendingCode = post.getCode();
        pendingAction = "Repost";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(101);
        } else {
            fetchMediaInfo(post.getCode());
        }
    }

    @Override
    public void onShareClicked(int position, Post post) {
        // Same flow as download; the Share action also saves only the first media item.
        pendingCode = post.getCode();
        pendingAction = "Share";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions(101);
        } else {
            fetchMediaInfo(post.getCode());
        }
    }

    @Override
    public void openPost(int position, Post post) {
        // Opens a single post in full view; the story-related extras are set to 0 or empty for a
        // feed post.
        Intent intent = new Intent(context, FullViewActivity.class);
        intent.putExtra("Code", "" + post.getCode());
        intent.putExtra("Story", "0");
        intent.putExtra("StoryUrl", "");
        intent.putExtra("Position", 0);
        intent.putExtra("From", "");
        startActivity(intent);
    }

    /** Networking **/
    public DisposableObserver<PostPage> detailObserver = new DisposableObserver<PostPage>() {
        @Override
        public void onNext(PostPage page) {

            // The spinners stop on every page, whether or not it holds posts.
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.progressBar.setVisibility(View.GONE);

            try {

                if (page != null) {

                    if (page.getItems().size() > 0) {

                        // Page 0 means a first load or a reset of the counter, so old posts are
                        // dropped before new ones are added.
                        if (getPage() == 0) {
                            feedItems.clear();
                        }

                        // Posts with id 0 or with no media are skipped. Example: a page of 10
                        // items where 2 have id 0 adds 8 posts and raises the page count from 0 to
                        // 1.
                        for (int i = 0; i < page.getItems().size(); i++) {
                            if (page.getItems().get(i).getId() != 0) {
                                if (page.getItems().get(i).getMedia() != null) {
                                    feedItems.add(page.getItems().get(i));
                                }
                            }
                        }

                        setPage(getPage() + 1);

                        hasMore = page.isMoreAvailable();
                        // A null next id leaves maxId unchanged.
                        if (page.getNextMaxId() != null) {
                            maxId = page.getNextMaxId();
                        }
                    } else {
                        hasMore = false;
                    }
                }

                // Runs even when page is null, redrawing the current list.
                profileAdapter.notifyDataSetChanged();

            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.progressBar.setVisibility(View.GONE);
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.progressBar.setVisibility(View.GONE);
        }
    };

    /** Load Stories **/
    public DisposableObserver<StoryPage> feedObserver = new DisposableObserver<StoryPage>() {
        @Override
        public void onNext(StoryPage page) {
            try {
                ArrayList<StoryUser> users = new ArrayList<>();
                // Only entries whose user has a full name are shown; an entry whose user lookup
                // throws is skipped on its own instead of dropping the whole tray.
                for (int i = 0; i < page.getItems().size(); i++) {
                    try {
                        if (page.getItems().get(i).getUser().getFullName() != null) {
                            users.add(page.getItems().get(i));
                        }
                    } catch (Exception e) {

                    }
                }

                // A new adapter is built for each story page received, replacing the previous one.
                storyAdapter = new StoryAdapter(context, users, context);
                binding.rvStories.setAdapter(storyAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // The feed is still requested after a story failure, so a broken story tray does not
            // block the feed.
            loadNextPage();
        }

        @Override
        public void onComplete() {
            // Once the stories are done, load the feed posts
            loadNextPage();
        }
    };

    /**
     * Starts a load with the story request only; the feed follows from feedObserver. Without a
     * network a toast is shown and nothing is requested.
     */
    public final void loadFeed() {
        try {
            if (new NetworkUtil(context).isNetworkAvailable()) {

                if (feedService != null) {
                    feedService.getStories(feedObserver);
                }

            } else {
                NetworkUtil.showToast(context, context.getResources().getString(R.string.network_error));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Load the next feed page **/
    public final void loadNextPage() {
        try {
            if (new NetworkUtil(context).isNetworkAvailable()) {

                if (feedService != null) {
                    feedService.getFeed(detailObserver, maxId);
                }

            } else {
                NetworkUtil.showToast(context, context.getResources().getString(R.string.network_error));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Network Observer **/
    public DisposableObserver<JsonObject> downloadObserver = new DisposableObserver<JsonObject>() {
        @Override
        public void onNext(JsonObject body) {

            // The progress shown by fetchMediaInfo is hidden on every outcome: here, in onError
            // and in onComplete.
            NetworkUtil.hideProgress();

            try {
                Type instaResponse = new InstaResponseType(this).b;
                Gson gson = new Gson();
                InstaResponse data = gson.fromJson(body.toString(), instaResponse);

                // A null children value means a single-item post, handled in the final else
                // branch.
                InstaMedia media = data.getContent().getMedia().getChildren();

                if (media != null) {

                    List<InstaNode> nodes = media.getNodes();

                    // Download saves every item of a multi-item post, while Repost and Share use
                    // only the first item. Each file is named insta_ plus the media id, with .mp4
                    // for video and .png otherwise, in the same folder.
                    if (pendingAction.equals("Download")) {

                        for (int i = 0; i < nodes.size(); i++) {

                            if (nodes.get(i).getMedia().isVideo()) {
                                NetworkUtil.downloadMedia(nodes.get(i).getMedia().getVideoUrl(), "/InstagramDownloads/", context, "insta_" + nodes.get(i).getMedia().getId() + ".mp4", pendingAction);
                            } else {
                                // For images the last entry of the image list is downloaded.
                                // Example: with three image entries, index 2 is used.
                                NetworkUtil.downloadMedia(nodes.get(i).getMedia().getImages().get(nodes.get(i).getMedia().getImages().size() - 1).getUrl(), "/InstagramDownloads/", context, "insta_" + nodes.get(i).getMedia().getId() + ".png", pendingAction);
                            }

                        }
                    } else {
                        if (nodes.get(0).getMedia().isVideo()) {
                            NetworkUtil.downloadMedia(nodes.get(0).getMedia().getVideoUrl(), "/InstagramDownloads/", context, "insta_" + nodes.get(0).getMedia().getId() + ".mp4", pendingAction);
                        } else {
                            NetworkUtil.downloadMedia(nodes.get(0).getMedia().getImages().get(nodes.get(0).getMedia().getImages().size()-1).getUrl(), "/InstagramDownloads/", context, "insta_" + nodes.get(0).getMedia().getId() + ".png", pendingAction);
                        }
                    }
                } else {
                    if (data.getContent().getMedia().isVideo()) {
                        NetworkUtil.downloadMedia(data.getContent().getMedia().getVideoUrl(), "/InstagramDownloads/", context, "insta_" + data.getContent().getMedia().getId() + ".mp4", pendingAction);
                    } else {
                        NetworkUtil.downloadMedia(data.getContent().getMedia().getImages().get(data.getContent().getMedia().getImages().size()-1).getUrl(), "/InstagramDownloads/", context, "insta_" + data.getContent().getMedia().getId() + ".png", pendingAction);
                    }
                }

                // Show the interstitial once it has loaded
                if (interstitialAd!=null) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }

            } catch (Exception e) {
                // Any parse or lookup failure, such as a missing field in the JSON, is reported to
                // the user as a network error.
                e.printStackTrace();
                NetworkUtil.showToast(context, context.getResources().getString(R.string.network_error));
            }

        }

        @Override
        public void onError(Throwable e) {
            NetworkUtil.hideProgress();
            NetworkUtil.showToast(context, context.getResources().getString(R.string.network_error));
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            NetworkUtil.hideProgress();
        }
    };

    /**
     * Appends the post code to the site's post path with a JSON query parameter and sends the
     * request through the API service; the response arrives in downloadObserver, which saves media
     * according to pendingAction.
     */
    public final void fetchMediaInfo(String mediaCode) {

        String url;

        url = "https://www.instagram.com/p/" + mediaCode + "?__a=1";

        try {

            // Without an API service only a toast appears, and no progress dialog is opened.
            if (feedService!=null) {

                NetworkUtil.showProgress(context);
                feedService.getMediaInfo(downloadObserver, url);

            } else {
                NetworkUtil.showToast(context, context.getResources().getString(R.string.network_error));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
