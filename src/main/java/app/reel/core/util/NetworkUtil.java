/*
 * Static helpers used across the screens, plus an instance connectivity check. downloadMedia
 * fetches a URL on a worker thread with ApiService's client and writes it under external storage.
 * It then posts to the main thread, where onSaved toasts the path or hands the file to other apps.
 * A single ProgressDialog lives in a static field, so showProgress and hideProgress pair around a
 * task.
 */
package app.reel.core.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.widget.Toast;

import com.evnora.reel.R;

import java.io.File;
import java.io.IOException;

import app.reel.core.api.ApiService;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/** Connectivity, messages, progress, media downloads and the app's link actions. */
public class NetworkUtil {
    public static final String VERSION = "1.2.3";
    public static final String TERMS_URL = "file:///android_asset/pages.html#terms";
    public static final String FAQ_URL = "file:///android_asset/pages.html#faq";
    public static final String HELP_URL = "file:///android_asset/pages.html#help";
    /** The media service's own app, which a repost is handed to. */
    public static final String SERVICE_APP = "com.instagram.android";

    /**
     * Holds at most one dialog, and through it a Context, until hideProgress clears it.
     */
    private static ProgressDialog progressDialog;
    private final Context context;

    public NetworkUtil(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showProgress(Context context) {
        // Dismisses any earlier dialog first, so a second call replaces the dialog rather than
        // stacking a new one.
        hideProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the old Context is not kept.
        progressDialog = null;
    }

    /** Lets file URIs be handed to other apps. */
    public static void configureDefaults() {
        // An empty VmPolicy turns off all VM checks for the whole process, file URI exposure
        // included; without it, startActivity throws FileUriExposedException for the Uri.fromFile
        // intents that onSaved and GalleryActivity.open send.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    /** Saves url as external storage + folder + fileName, then: Download tells where, Share and Repost send it. */
    public static void downloadMedia(String url, String folder, Context context, String fileName, String action) {
        // Toasts and startActivity run through this main-looper handler, not on the worker thread.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File dir = new File(Environment.getExternalStorageDirectory(), folder);
            File file = new File(dir, fileName);
            // The result of mkdirs is not checked; if the folder cannot be made, opening the sink
            // throws and the catch deletes the file and reports the error.
            dir.mkdirs();
            Request request = new Request.Builder().url(url).build();
            // Resources open in order, the network call first; both are closed before the catch
            // runs, so the delete acts on a closed file.
            try (Response response = ApiService.getInstance(context).client.newCall(request).execute();
                 BufferedSink out = Okio.buffer(Okio.sink(file))) {
                if (!response.isSuccessful()) {
                    // Sends a non-2xx status down the same failure path; for a 404, the empty file
                    // already opened is deleted.
                    throw new IOException("HTTP " + response.code());
                }
                out.writeAll(response.body().source());
                main.post(() -> onSaved(context, file, action));
            } catch (IOException e) {
                file.delete();
                main.post(() -> showToast(context, context.getString(R.string.network_error)));
            }
        }).start();
    }

    private static void onSaved(Context context, File file, String action) {
        // "Download" only toasts the path, "Repost" sends the file to SERVICE_APP, and any other
        // action, such as "Share", opens a chooser.
        if (action.equals("Download")) {
            showToast(context, context.getString(R.string.download_saved, file.getPath()));
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(file.getName().endsWith(".mp4") ? "video/*" : "image/*");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        if (action.equals("Repost")) {
            // setPackage limits the intent to that one app; startActivity throws
            // ActivityNotFoundException if that app is not installed.
            context.startActivity(share.setPackage(SERVICE_APP));
        } else {
            context.startActivity(Intent.createChooser(share, context.getString(R.string.share_with)));
        }
    }

    public static void rateApp(Activity activity) {
        openStore(activity, "details?id=" + activity.getPackageName());
    }

    public static void shareApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(share, context.getString(R.string.share_with)));
    }

    public static void sendFeedback(Activity activity) {
        // mailto: with no address leaves the recipient to the user; the subject is the
        // feedback_subject text, a space, then VERSION, so "Feedback" becomes "Feedback 1.2.3".
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject) + " " + VERSION));
    }

    public static void moreApps(Activity activity) {
        openStore(activity, "search?q=com.evnora");
    }

    private static void openStore(Activity activity, String storePage) {
        // Throws ActivityNotFoundException when no installed app handles market: links.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + storePage)));
    }
}
