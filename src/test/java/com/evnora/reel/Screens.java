/*
 * Shared base of the Robolectric tests: before each test it makes sure the local media service
 * process runs and points api.base.url at it, and after each test it destroys every screen started
 * and resets static switches. Helpers start screens, advance the paused main looper, poll
 * conditions while background work runs, sign in over HTTP and read what a screen started.
 */
package com.evnora.reel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.reel.core.util.SessionPrefs;
import e.c.b.d.a.a.f_2;

/** Base of the tests: the media service stand-in on 127.0.0.1, screens and looper helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
    /**
     * Every controller built by start during a test; static so destroyScreens can reach them, and
     * cleared there.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();
    /**
     * Set once per JVM, so all tests share one service process.
     */
    private static String serviceUrl;

    /** Starts the stand-in once and points the app's setting api.base.url at it. */
    @Before
    public void startMediaService() throws IOException {
        if (serviceUrl == null) {
            // Port 0 lets the service choose a free port; stderr is discarded so a full error pipe
            // cannot stall it.
            Process process = new ProcessBuilder("python3", "stubs/media-service/server.py", "--port", "0")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            serviceUrl = "http://127.0.0.1:" + line.split(" ")[1] + "/";
        }
        // Set on every test, because a test may point the property elsewhere, as ServiceTest does
        // with port 1.
        System.setProperty("api.base.url", serviceUrl);
    }

    /** A night-mode switch would recreate the screens left over. */
    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : STARTED) {
            controller.pause().stop().destroy();
        }
        STARTED.clear();
        // These switches are static and would otherwise carry into the next test.
        InterstitialAd.setTestFill(false);
        f_2.setUpdateAvailability(1);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Signs in on the stand-in's login page as the web view would. */
    static void signIn(String userName, String password) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serviceUrl + "accounts/login/").openConnection();
        // Redirects are not followed, so the cookies come from the login reply itself; with none,
        // nothing is stored.
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("username=" + userName + "&password=" + password).getBytes());
        }
        for (String cookie : connection.getHeaderFields().getOrDefault("Set-Cookie", List.of())) {
            CookieManager.getInstance().setCookie(serviceUrl, cookie);
        }
    }

    /** The session of ana_river, as the web sign-in stores it. */
    static void storeSession() throws IOException {
        signIn("ana_river", "ana-pass-1");
        // Mirrors a completed web sign-in: the flag, user id 101 and the cookie header string.
        prefs().edit().putBoolean("IsInstaLogin", true).putString("user_id", "101")
                .putString("Cookie", CookieManager.getInstance().getCookie(serviceUrl)).apply();
    }

    static SharedPreferences prefs() {
        return SessionPrefs.get(RuntimeEnvironment.getApplication()).preferences;
    }

    /** The screen, resumed and visible, with string extras given as name, value, ... */
    static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come in name, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(type, intent);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        STARTED.add(controller);
        return controller.setup().get();
    }

    static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task due by then; 0 runs only
        // what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 polls of 20 ms, about 10 s of looper time and as much real time.
        waitFor(condition, 500);
    }

    /** Runs the main looper and its clock 20 ms at a time until the condition holds. */
    static void waitFor(BooleanSupplier condition, int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            idle(20);
            // The real sleep lets network threads finish while the looper clock moves; the
            // condition is checked before each step.
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met");
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static View row(RecyclerView list, int position) {
        // Lays the list out 1000 by 10000 so enough rows get view holders; a position not laid out
        // gives a NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent nextIntent(Activity activity) {
        // Removes the intent from the queue, so each started screen is seen only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The simple class name of the next screen the given one started, or null. */
    static String next(Activity activity) {
        Intent intent = nextIntent(activity);
        // The greedy pattern drops everything up to the last dot, so a.b.MainActivity becomes
        // MainActivity.
        return intent == null || intent.getComponent() == null ? null
                : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }
}
