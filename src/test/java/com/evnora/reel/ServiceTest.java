/*
 * Runs the screens that fetch from the media service against the local process Screens starts,
 * using the accounts it serves. Each test arranges session and network state, starts a screen,
 * then polls with waitFor until the background reply has reached the lists, preferences or files
 * it checks, because replies arrive on other threads.
 */
package com.evnora.reel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnora.reel.Activity.*;
import com.evnora.reel.publicPkg.PublicSearchUserActivity;
import com.evnora.reel.publicPkg.PublicStoryFeedDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import app.common.core.adapter.StoryPagerAdapter;
import app.common.core.db.FavoriteStore;

/** The jobs that talk to the media service, against its stand-in. */
public class ServiceTest extends Screens {
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    @Test
    public void publicSearchListsMatchesKeepsFavouritesAndOpensTheProfile() throws Exception {
        PublicSearchUserActivity search = start(PublicSearchUserActivity.class);
        // Gives the screen a focused view, the query field, as when typing.
        shadowOf(search).setCurrentFocus(search.binding.searchInput);
        search.binding.searchButton.performClick();
        // An empty query stops before any network check; then a null active network stops the
        // query "an" with its own toast.
        assertEquals("Type a name to search", ShadowToast.getTextOfLatestToast());
        ConnectivityManager connectivity = search.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        search.binding.searchInput.setText("an");
        search.binding.searchButton.performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        search.binding.searchButton.performClick();
        // The query "an" is expected to match two users, whose reply arrives off the main thread.
        waitFor(() -> count(search.binding.recyclerView) == 2);
        assertEquals("Dev Arcand", search.users.get(1).getName());

        // Two taps on row 0's favourite turn it on and then off, and both the store and the
        // button's selected state follow each time.
        for (boolean favourite : new boolean[]{true, false}) {
            row(search.binding.recyclerView, 0).findViewById(R.id.favoriteButton).performClick();
            assertEquals(favourite, new FavoriteStore(search).isFavorite("101"));
            assertEquals(favourite, row(search.binding.recyclerView, 0).findViewById(R.id.favoriteButton).isSelected());
        }
        row(search.binding.recyclerView, 1).performClick();
        Intent profile = nextIntent(search);
        assertEquals(PublicStoryFeedDetailActivity.class.getName(), profile.getComponent().getClassName());
        // The tapped row's id and user name are passed as UserId and UserName.
        assertEquals("104 dev_arc", profile.getStringExtra("UserId") + " " + profile.getStringExtra("UserName"));
    }

    @Test
    public void publicProfileShowsTheUserAndLoadsPostsLikesAndInfo() throws Exception {
        PublicStoryFeedDetailActivity profile = start(PublicStoryFeedDetailActivity.class, "UserId", "102", "Name", "Ben Stone");
        assertEquals("Ben Stone", profile.binding.header.nameText.getText().toString());
        StoryPagerAdapter tabs = (StoryPagerAdapter) profile.binding.viewPager.getAdapter();
        // Tabs 0 and 1 are built at once, since ViewPager keeps one page on each side by default;
        // tab 2 gets a view only once selected. grid gives -1 for a page without a view, so
        // polling goes on instead of failing.
        waitFor(() -> grid(tabs, 0) == 2 && grid(tabs, 1) == 3);
        profile.binding.viewPager.setCurrentItem(2);
        // The info tab joins the profile counts into one subtitle, here 2 posts, 95 followers and
        // 210 following.
        waitFor(() -> tabs.fragments.get(2).getView() != null && ((TextView) tabs.fragments.get(2).getView()
                .findViewById(R.id.itemSubtitle)).getText().toString().equals("2 posts · 95 followers · 210 following"));
    }

    @Test
    public void signedInSearchOpensTheProfileWhoseTabsOpenTheFullView() throws Exception {
        // The stored session makes MainActivity's menu button open the signed-in search.
        storeSession();
        MainActivity main = start(MainActivity.class);
        main.binding.layoutHeader.menuButton.performClick();
        assertEquals("SearchUserActivity", next(main));
        SearchUserActivity search = start(SearchUserActivity.class);
        shadowOf(search).setCurrentFocus(search.binding.q);
        search.binding.s.performClick();
        assertEquals("Type a name to search", ShadowToast.getTextOfLatestToast());
        // The uppercase query is expected to find exactly one user, id 102.
        search.binding.q.setText("BEN");
        search.binding.s.performClick();
        waitFor(() -> count(search.binding.t) == 1);
        row(search.binding.t, 0).findViewById(R.id.favoriteButton).performClick();
        assertTrue(new FavoriteStore(search).isFavorite("102"));
        row(search.binding.t, 0).performClick();
        assertEquals("102", nextIntent(search).getStringExtra("UserId"));
        // With no network, a new search is expected to clear the list, so row 0 has no view
        // holder.
        shadowOf(search.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        search.binding.s.performClick();
        assertNull(search.binding.t.findViewHolderForAdapterPosition(0));

        StoryFeedDetailActivity profile = start(StoryFeedDetailActivity.class, "UserId", "102");
        StoryPagerAdapter tabs = (StoryPagerAdapter) profile.binding.s.getAdapter();
        // Posts and reels load 2 and 1 items; highlights load only after tab 2 is selected.
        waitFor(() -> grid(tabs, 0) == 2 && grid(tabs, 1) == 1);
        profile.binding.s.setCurrentItem(2);
        waitFor(() -> grid(tabs, 2) == 2);
        // A reel row sends its short code as Code; a highlight row sends a story URL, here a
        // video.
        row(list(tabs, 1), 0).performClick();
        assertEquals("C7kq", nextIntent(profile).getStringExtra("Code"));
        row(list(tabs, 2), 0).performClick();
        assertTrue(nextIntent(profile).getStringExtra("StoryUrl").endsWith(".mp4"));
    }

    @Test
    public void homeFeedShowsStoriesAndPagesWithTheCursorOnceAndRefreshes() throws Exception {
        MainActivity signedOut = start(MainActivity.class);
        // Waits for the signed-out feed attempt to end so it does not mix with the signed-in one.
        waitFor(() -> !signedOut.binding.swipeRefreshLayout.isRefreshing());
        storeSession();
        MainActivity main = start(MainActivity.class);
        waitFor(() -> main.feedItems.size() == 2 && count(main.binding.rvStories) == 2);
        // maxId is the cursor of the next page; the first page leaves 2005.
        assertEquals("2005", main.maxId);

        // Laying out row 1 fills the list; the first 1 px scroll asks for the next page and the
        // second must not ask again, so 4 items and cursor 2003 show a single load.
        row(main.binding.rvPosts, 1);
        main.binding.rvPosts.scrollBy(0, 1);
        main.binding.rvPosts.scrollBy(0, 1);
        waitFor(() -> main.feedItems.size() == 4 && main.binding.progressBar.getVisibility() == View.GONE);
        assertEquals("2003", main.maxId);

        // A pull resets to the first page, giving 2 items and cursor 2005 again.
        refresh(main.binding.swipeRefreshLayout);
        waitFor(() -> main.feedItems.size() == 2 && "2005".equals(main.maxId));

        // A story opens its owner's profile by UserId, a post author by UserName and a post image
        // the full view by Code.
        row(main.binding.rvStories, 1).performClick();
        assertEquals("102", nextIntent(main).getStringExtra("UserId"));
        row(main.binding.rvPosts, 1).findViewById(R.id.postAuthor).performClick();
        assertEquals("dev_arc", nextIntent(main).getStringExtra("UserName"));
        row(main.binding.rvPosts, 0).findViewById(R.id.postImage).performClick();
        assertEquals("G3hd", nextIntent(main).getStringExtra("Code"));
    }

    @Test
    public void downloadRepostAndShareSaveThePostAndSendIt() throws Exception {
        storeSession();
        MainActivity main = start(MainActivity.class);
        waitFor(() -> main.feedItems.size() == 2);
        File folder = new File(Environment.getExternalStorageDirectory(), "/InstagramDownloads/");
        row(main.binding.rvPosts, 0).findViewById(R.id.downloadButton).performClick();
        // Without storage permission the download asks with code 101 and writes nothing; the grant
        // callback then saves the first post as insta_2006.png.
        assertEquals(101, shadowOf(main).getLastRequestedPermission().requestCode);
        assertFalse(new File(folder, "insta_2006.png").exists());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        main.onRequestPermissionsResult(101, STORAGE, new int[]{0, 0});
        waitFor(() -> new File(folder, "insta_2006.png").exists() && ShadowToast.getTextOfLatestToast() != null);

        // Empties the started-intent queue so the repost check reads the repost intent first.
        while (nextIntent(main) != null) {
            // the permission requests
        }
        // Repost saves row 1's video and sends it to the other app's package as EXTRA_STREAM.
        row(main.binding.rvPosts, 1).findViewById(R.id.repostButton).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent repost = nextIntent(main);
        assertEquals("com.instagram.android", repost.getPackage());
        assertTrue(repost.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("insta_2005.mp4"));

        // Row 3 belongs to the second page; a post there with two media saves both, an image and a
        // video.
        waitFor(() -> main.feedItems.size() >= 4);
        row(main.binding.rvPosts, 3).findViewById(R.id.downloadButton).performClick();
        waitFor(() -> new File(folder, "insta_3001.png").exists() && new File(folder, "insta_3002.mp4").exists());
        row(main.binding.rvPosts, 3).findViewById(R.id.shareButton).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Share starts a chooser whose wrapped intent carries the first saved file.
        Intent share = nextIntent(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("insta_3001.png"));
        // Port 1 is expected to refuse, so the next share fails; Screens sets the property back
        // before the next test.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        row(main.binding.rvPosts, 0).findViewById(R.id.shareButton).performClick();
        // The progress dialog closes on failure and a toast reports the network error.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Network error, try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullViewPlaysAVideoPostAndShowsAStory() throws Exception {
        // Story "0" loads a post by Code: a video post shows the video view with the media URL,
        // and a carousel shows an image with the video hidden.
        FullViewActivity video = start(FullViewActivity.class, "Code", "C7kq", "Story", "0");
        waitFor(() -> video.video.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf(video.video).getVideoURIString().endsWith("/media/clip.mp4"));
        FullViewActivity carousel = start(FullViewActivity.class, "Code", "D2mz", "Story", "0");
        waitFor(() -> carousel.image.getDrawable() != null);
        assertEquals(View.GONE, carousel.video.getVisibility());
        // Story "1" plays StoryUrl as given, set at once with no waiting.
        FullViewActivity story = start(FullViewActivity.class, "Story", "1", "StoryUrl", "http://h/clip.mp4");
        assertEquals("http://h/clip.mp4", shadowOf(story.video).getVideoURIString());
    }

    @Test
    public void webSignInStartsClearSavesTheSessionAndEachAccountOnceAndOpensTheFeed() throws Exception {
        // The same account twice and then another: the account list must keep each username once,
        // and the session must be the last one, user 101.
        for (String user : new String[]{"ben.stone:ben-pass-2", "ben.stone:ben-pass-2", "ana_river:ana-pass-1"}) {
            LoginWebviewActivity login = start(LoginWebviewActivity.class);
            assertTrue(shadowOf(login.webView).getLastLoadedUrl().endsWith("/accounts/login/"));
            // A page finished before sign-in leaves no user id, so the screen stays put.
            shadowOf(login.webView).getWebViewClient().onPageFinished(login.webView, "");
            assertNull(login.userId);
            signIn(user.split(":")[0], user.split(":")[1]);
            shadowOf(login.webView).getWebViewClient().onPageFinished(login.webView, "");
            waitFor(() -> "MainActivity".equals(next(login)));
        }
        assertTrue(prefs().getBoolean("IsInstaLogin", false) && prefs().getString("user_id", "").equals("101"));
        assertTrue(prefs().getString("Cookie", "").contains("sessionid="));
        String accounts = prefs().getString("MultiUserList", "");
        // Two usernames split the string into three parts, so length 3 means no duplicate entry.
        assertTrue(accounts.matches(".*ben.stone.*ana_river.*") && accounts.split("username").length == 3);
        // The header shows the full name of the last account signed in.
        assertEquals("Ana River", start(MainActivity.class).binding.layoutHeader.txtName.getText().toString());
    }

    @Test
    public void splashWithASessionRefreshesTheProfileAndOpensTheFeed() throws Exception {
        // A stale full name for user 104 shows that the splash fetches the profile again after
        // moving on.
        prefs().edit().putBoolean("IsInstaLogin", true).putString("user_id", "104").putString("Fullname", "old").apply();
        SplashScreen splash = start(SplashScreen.class);
        idle(3000);
        assertEquals("MainActivity", next(splash));
        // The refreshed names arrive after the move to MainActivity, so they are polled for.
        waitFor(() -> prefs().getString("Fullname", "").equals("Dev Arcand"));
        assertEquals("dev_arc", prefs().getString("Username", ""));
    }

    static void refresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // The listener is private, so reflection calls onRefresh as a pull would, without a touch
        // gesture or the spinner.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static RecyclerView list(StoryPagerAdapter tabs, int tab) {
        return tabs.fragments.get(tab).getView().findViewById(R.id.recyclerView);
    }

    private static int grid(StoryPagerAdapter tabs, int tab) {
        // Gives -1 for a page without a view yet, so waitFor keeps polling.
        return tabs.fragments.get(tab).getView() == null ? -1 : count(list(tabs, tab));
    }
}
