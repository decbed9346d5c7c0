package com.evnora.reel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers: the media service stand-in (stubs/media-service) on 127.0.0.1, and main-looper waits. */
public final class Screens {
    private static String serviceUrl;

    /** Starts the stand-in once (a free port) and points the app's setting api.base.url at it. */
    public static synchronized String startMediaService() throws IOException {
        if (serviceUrl == null) {
            Process process = new ProcessBuilder("python3", "stubs/media-service/server.py", "--port", "0")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            serviceUrl = "http://127.0.0.1:" + line.split(" ")[1] + "/";
        }
        System.setProperty("api.base.url", serviceUrl);
        return serviceUrl;
    }

    /** Signs in on the stand-in's login page as a browser would; returns the cookies it set. */
    public static String signIn(String userName, String password) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serviceUrl + "accounts/login/").openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("username=" + userName + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        List<String> cookies = connection.getHeaderFields().get("Set-Cookie");
        StringBuilder header = new StringBuilder();
        for (String cookie : cookies) {
            header.append(header.length() == 0 ? "" : "; ").append(cookie.split(";")[0]);
        }
        return header.toString();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met within 10 s");
        }
    }

    /** The class name of the next activity that the given one started, or null. */
    public static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
