/*
 * Checks the screens that need only local state: each test starts activities through Screens, acts
 * on their bindings or permission callbacks, advances the main looper's clock with idle, and reads
 * what was started with next or nextIntent. Preferences, granted permissions and files in the
 * downloads folder are arranged before the screen under test starts.
 */
package com.evnora.reel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;

import com.evnora.reel.Activity.*;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.common.core.db.FavoriteStore;
import e.c.b.d.a.a.f_2;
import e.d.a.k.AppPrefs;

/** The jobs that need no media service: launch, login screens, hub, side menu, accounts, settings, pages, gallery. */
public class NavigationTest extends Screens {
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    /**
     * The folder the gallery lists and clear history empties; tests that fill it assert mkdirs, so
     * it must not exist when they begin.
     */
    private final File downloads = new File(Environment.getExternalStorageDirectory(), "/InstagramDownloads/");

    @Test
    public void splashWithoutSessionEndsOnLoginUserAfterThreeSeconds() {
        SplashScreen splash = start(SplashScreen.class);
        // 2900 ms give nothing and 200 more do, so the move to login comes between 2.9 s and 3.1 s
        // after start.
        idle(2900);
        assertNull(next(splash));
        idle(200);
        assertEquals("LoginUserActivity", next(splash));
    }

    @Test
    public void launchAppliesThemeAndLanguageAndFollowsTheUpdateResult() {
        // commit writes at once, before the splash reads the night value "yes" and the language
        // "hi".
        new AppPrefs(RuntimeEnvironment.getApplication()).b.putString("no", "yes").putString("en", "hi").commit();
        // Set back to 1 in Screens.destroyScreens after each test.
        f_2.setUpdateAvailability(2);
        SplashScreen splash = start(SplashScreen.class);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("hi", splash.getResources().getConfiguration().locale.getLanguage());
        // The splash is expected to start an activity for result with request code 101 and hold
        // back the login screen until a result comes: 4 s pass with no move, while after the
        // cancel 3 s more bring LoginUserActivity.
        ShadowActivity.IntentForResult update = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(101, update.requestCode);
        idle(4000);
        assertNull(next(splash));
        shadowOf(splash).receiveResult(update.intent, Activity.RESULT_CANCELED, null);
        idle(3000);
        assertEquals("LoginUserActivity", next(splash));
    }

    @Test
    public void loginUserOpensWebLoginOrGoesThroughTheInterstitial() {
        LoginUserActivity login = start(LoginUserActivity.class);
        login.binding.webLoginButton.performClick();
        assertEquals("LoginWebviewActivity", next(login));
        login.binding.continueButton.performClick();
        // The move is posted, so idle(0) runs what is already due before next() looks.
        idle(0);
        assertEquals("LoginActivity", next(login));
        // With an ad filled, the tap is expected to use it up, leaving it no longer loaded, and
        // still to end on LoginActivity.
        InterstitialAd.setTestFill(true);
        login.binding.continueButton.performClick();
        idle(0);
        assertFalse(login.interstitialAd.isLoaded());
        assertEquals("LoginActivity", next(login));
    }

    @Test
    public void hubRequestsOnlyMissingPermissionsAndOpensOnGrant() {
        // Only READ is granted, so the request is expected to name just WRITE.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        LoginActivity hub = start(LoginActivity.class);
        hub.binding.instagramButton.performClick();
        idle(0);
        assertArrayEquals(new String[]{WRITE}, shadowOf(hub).getLastRequestedPermission().requestedPermissions);
        // Drains the intent the permission request itself started, so the next check sees only the
        // hub's own move.
        nextIntent(hub);
        // -1 and 0 are PackageManager.PERMISSION_DENIED and PERMISSION_GRANTED for request code
        // 101; a denial starts nothing.
        hub.onRequestPermissionsResult(101, new String[]{WRITE}, new int[]{-1});
        assertNull(next(hub));
        hub.onRequestPermissionsResult(101, new String[]{WRITE}, new int[]{0});
        assertEquals("InstagramActivity", next(hub));
        // With both granted, the other buttons go straight through without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        hub.binding.searchUserButton.performClick();
        idle(0);
        assertEquals("PublicSearchUserActivity", next(hub));
        hub.binding.galleryButton.performClick();
        idle(0);
        assertEquals("GalleryActivity", next(hub));
    }

    @Test
    public void instagramOpensTheFeedWithASessionElseTheWebLogin() {
        // Without IsInstaLogin the hub sends to the web login; with it, it opens MainActivity and
        // finishes itself.
        assertEquals("LoginWebviewActivity", next(start(InstagramActivity.class)));
        prefs().edit().putBoolean("IsInstaLogin", true).apply();
        InstagramActivity hub = start(InstagramActivity.class);
        assertEquals("MainActivity", next(hub));
        assertTrue(hub.isFinishing());
    }

    @Test
    public void sideMenuActions() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE, READ);
        // The flag plus a stored cookie give MainActivity a session, and the grants let clear
        // history delete files.
        prefs().edit().putBoolean("IsInstaLogin", true).putString("Cookie", "sessionid=1").apply();
        MainActivity main = start(MainActivity.class);
        main.binding.layoutHeader.layoutBack.performClick();
        // The drawer opens by animation, so 1 s of looper time and computeScroll settle it before
        // visibility is checked.
        idle(1000);
        main.binding.drawerLayout.computeScroll();
        assertTrue(main.binding.drawerLayout.isDrawerVisible(GravityCompat.START));
        main.binding.layoutHeader.imgSwap.performClick();
        assertEquals("MultiAccountActivity", next(main));
        // Each row below starts one intent, which its check takes off the queue so the next check
        // sees only the next tap.
        main.binding.layoutSidemenu.layoutRate.performClick();
        assertEquals("market://details?id=com.evnora.reel", nextIntent(main).getDataString());
        main.binding.layoutSidemenu.txtLanguage.performClick();
        assertEquals("SettingsActivity", next(main));
        main.binding.layoutSidemenu.layoutFAQ.performClick();
        assertTrue(nextIntent(main).getStringExtra("URL").endsWith("#faq"));
        main.binding.layoutSidemenu.layoutHelp.performClick();
        assertEquals("Help", nextIntent(main).getStringExtra("Title"));
        main.binding.layoutSidemenu.layoutReport.performClick();
        assertEquals(Intent.ACTION_SENDTO, nextIntent(main).getAction());

        // A file in the downloads folder and a saved favourite show that clear history empties the
        // folder and clear recent removes favourites.
        assertTrue(downloads.mkdirs() && new File(downloads, "insta_1.png").createNewFile());
        main.binding.layoutSidemenu.layoutClearHistory.performClick();
        assertEquals(0, downloads.list().length);
        new FavoriteStore(main).addFavorite("101", "ana_river", "Ana River", "", "");
        main.binding.layoutSidemenu.layoutClearRecent.performClick();
        assertFalse(new FavoriteStore(main).isFavorite("101"));

        main.binding.layoutSidemenu.switchNotifications.setChecked(true);
        // A fresh MainActivity showing the switch on proves the value was saved, not just shown.
        assertTrue(start(MainActivity.class).binding.layoutSidemenu.switchNotifications.isChecked());
        main.binding.layoutSidemenu.layoutDarkmode.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("yes", new AppPrefs(main).getNightMode());

        main.binding.layoutSidemenu.layoutLogout.performClick();
        assertEquals("LoginUserActivity", next(main));
        // Logout has to drop both the flag and the stored cookie.
        assertFalse(prefs().getBoolean("IsInstaLogin", false) || prefs().contains("Cookie"));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesOnceWarns() {
        MainActivity main = start(MainActivity.class);
        // Drops whatever the screen started when created, so the back checks see only home
        // intents.
        nextIntent(main);
        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertNull(nextIntent(main));
        main.onBackPressed();
        // The second press inside the window sends a home intent; after 3 s of looper time the
        // window has passed and a press starts nothing.
        assertTrue(nextIntent(main).hasCategory(Intent.CATEGORY_HOME));
        idle(3000);
        main.onBackPressed();
        assertNull(nextIntent(main));
    }

    @Test
    public void multiAccountListsTheSavedAccountsAndAdds() {
        // With no saved list the adapter is never set, not just left empty.
        assertNull(start(MultiAccountActivity.class).binding.rvAccounts.getAdapter());
        // Accounts are stored as a JSON array under MultiUserList, one row each in order, so row 1
        // shows the second username.
        prefs().edit().putString("MultiUserList", "[{\"id\":\"1\",\"username\":\"ana\"},{\"id\":\"2\",\"username\":\"ben\"}]").apply();
        MultiAccountActivity accounts = start(MultiAccountActivity.class);
        assertEquals(2, count(accounts.binding.rvAccounts));
        assertEquals("ben", ((TextView) row(accounts.binding.rvAccounts, 1).findViewById(R.id.itemTitle)).getText().toString());
        accounts.binding.layoutAddContainer.performClick();
        assertEquals("LoginWebviewActivity", next(accounts));
    }

    @Test
    public void settingsLanguageNightModeVersionAndLinks() {
        SettingsActivity settings = start(SettingsActivity.class);
        assertEquals("1.2.3", settings.binding.y.getText().toString());
        settings.binding.p.performClick();
        // The dialog's Hindi entry stores "hi" and restarts MainActivity, and a fresh MainActivity
        // shows the side menu label translated.
        ShadowDialog.getLatestDialog().findViewById(R.id.hindiTV).performClick();
        assertEquals("hi", new AppPrefs(settings).getLocale());
        assertEquals("MainActivity", next(settings));
        assertEquals("भाषा", start(MainActivity.class).binding.layoutSidemenu.txtLanguage.getText().toString());

        settings.binding.v.setChecked(true);
        // The switch change is not acted on at once; 400 ms of looper time let it store "yes", set
        // night mode and restart MainActivity.
        idle(400);
        assertEquals("yes", new AppPrefs(settings).getNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("MainActivity", next(settings));

        settings.binding.s.performClick();
        assertTrue(nextIntent(settings).getStringExtra("URL").endsWith("#terms"));
        // Rate, share, feedback and more apps hand off to other apps, so only the platform action
        // prefix is checked.
        for (View row : new View[]{settings.binding.q, settings.binding.r, settings.binding.t, settings.binding.u}) {
            row.performClick();
            assertTrue(nextIntent(settings).getAction().startsWith("android.intent.action."));
        }
    }

    @Test
    public void webPageShowsTheTitleLoadsTheUrlAndReloadsOnPull() throws Exception {
        String url = "file:///android_asset/pages.html#help";
        WebviewAcitivity page = start(WebviewAcitivity.class, "URL", url, "Title", "Help");
        assertEquals("Help", page.binding.p.w.getText().toString());
        assertEquals(url, shadowOf(page.binding.r).getLastLoadedUrl());
        // Loading a blank page first shows that a pull reloads the URL from the extra, not
        // whatever page is current.
        page.binding.r.loadUrl("about:blank");
        ServiceTest.refresh(page.binding.q);
        assertEquals(url, shadowOf(page.binding.r).getLastLoadedUrl());
    }

    @Test
    public void galleryListsTheDownloadsAndOpensOne() throws Exception {
        assertEquals(View.VISIBLE, start(GalleryActivity.class).findViewById(R.id.emptyView).getVisibility());
        assertTrue(downloads.mkdirs() && new File(downloads, "insta_7.mp4").createNewFile());
        GalleryActivity gallery = start(GalleryActivity.class);
        assertEquals(View.GONE, gallery.findViewById(R.id.emptyView).getVisibility());
        row(gallery.findViewById(R.id.recyclerView), 0).performClick();
        Intent view = nextIntent(gallery);
        assertEquals("video/*", view.getType());
        assertTrue(view.getDataString().endsWith("InstagramDownloads/insta_7.mp4"));
    }
}
