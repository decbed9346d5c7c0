package com.evnora.reel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.evnora.reel.Activity.LoginUserActivity;
import com.evnora.reel.Activity.LoginWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its launcher does, under Robolectric, with the media service stand-in running:
 * {@code mvn -q test -Dtest=LaunchApp}. The main looper runs so that the app goes on by itself; each
 * screen reached is printed with its visible texts, and the last one is drawn to target/launch.png.
 * With {@code -Dlaunch.signin=user:password} the web login button is tapped on the login screen and the
 * login page's session cookies are handed to the web view, which goes on to the home feed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        String service = Screens.startMediaService();
        String[] signIn = System.getProperty("launch.signin", "").split(":", 2);
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = null;
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (next != null) {
            screen = start(next);
            next = waitForNext(screen);
            if (next == null && signIn.length == 2 && screen instanceof LoginUserActivity) {
                screen.findViewById(R.id.webLoginButton).performClick();
                next = waitForNext(screen);
            } else if (next == null && signIn.length == 2 && screen instanceof LoginWebviewActivity) {
                for (String cookie : Screens.signIn(signIn[0], signIn[1]).split("; ")) {
                    CookieManager.getInstance().setCookie(service, cookie);
                }
                LoginWebviewActivity login = (LoginWebviewActivity) screen;
                shadowOf(login.webView).getWebViewClient().onPageFinished(login.webView, service);
                next = waitForNext(screen);
            }
            List<String> texts = new ArrayList<>();
            collectTexts(screen.getWindow().getDecorView(), texts);
            System.out.println("== " + screen.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        }
        draw(screen);
    }

    private static Activity start(Intent intent) {
        return Robolectric.buildActivity(classOf(intent), intent).setup().visible().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (and the clock) for up to 5 s until the screen starts one of the app's screens. */
    private static Intent waitForNext(Activity screen) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            Intent intent = shadowOf(screen).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                return intent;
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void draw(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        try (OutputStream out = new FileOutputStream("target/launch.png")) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("== drawn to target/launch.png");
        } catch (Throwable e) {
            System.out.println("== this machine can't draw the screen: " + e);
        }
    }
}
