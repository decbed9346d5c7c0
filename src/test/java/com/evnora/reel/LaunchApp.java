/*
 * Drives the app from its launcher intent screen by screen: each screen starts from the intent the
 * previous one sent, gets about 5 s to start another, and then its visible texts are printed. With
 * credentials given, the two login screens are pushed on by a web login click and by an HTTP
 * sign-in plus a hand-fired page-finished callback. The run ends at the first screen that starts
 * nothing inside the app.
 */
package com.evnora.reel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.evnora.reel.Activity.LoginUserActivity;
import com.evnora.reel.Activity.LoginWebviewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start command (README): the app from its launcher, printing each screen; -Dlaunch.signin=user:password. */
public class LaunchApp extends Screens {
    @Test
    public void launch() throws Exception {
        // The limit of 2 keeps a colon inside the password; with the property unset the split
        // gives one empty part, so length 2 is false and sign-in is skipped.
        String[] signIn = System.getProperty("launch.signin", "").split(":", 2);
        Context app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (next != null) {
            Activity screen = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            next = waitForNext(screen);
            if (next == null && signIn.length == 2 && screen instanceof LoginUserActivity) {
                screen.findViewById(R.id.webLoginButton).performClick();
                next = waitForNext(screen);
            } else if (next == null && signIn.length == 2 && screen instanceof LoginWebviewActivity) {
                signIn(signIn[0], signIn[1]);
                WebView webView = ((LoginWebviewActivity) screen).webView;
                // Nothing loads in the test web view, so the page-finished callback is invoked by
                // hand, as it would be after a real sign-in page.
                shadowOf(webView).getWebViewClient().onPageFinished(webView, "");
                next = waitForNext(screen);
            }
            StringBuilder texts = new StringBuilder("== " + screen.getClass().getSimpleName() + ":");
            System.out.println(collectTexts(screen.getWindow().getDecorView(), texts));
        }
    }

    /** Runs the main looper for up to 5 s until the screen starts another screen of the app. */
    private static Intent waitForNext(Activity screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        try {
            // Each poll takes the next started intent off the queue, so intents to other packages
            // or without a component are dropped rather than returned.
            waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null && next[0].getComponent() != null
                    && next[0].getComponent().getPackageName().equals(screen.getPackageName()), 250);
            return next[0];
        } catch (AssertionError timeout) {
            return null;
        }
    }

    private static StringBuilder collectTexts(View view, StringBuilder texts) {
        // Buttons and edit texts count as TextViews too; hidden or empty ones add nothing, so a
        // screen with a title and one button prints "== Name: | title | button".
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }
}
