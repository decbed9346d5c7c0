package app.reel.core.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.reel.core.api.ApiService;
import okhttp3.Request;
import okhttp3.Response;

/** Connectivity, messages, progress, media downloads and the app's link actions. */
public class NetworkUtil {
    public static final String VERSION = "1.2.3";
    public static final String TERMS_URL = "file:///android_asset/pages.html#terms";
    public static final String FAQ_URL = "file:///android_asset/pages.html#faq";
    public static final String HELP_URL = "file:///android_asset/pages.html#help";
    /** The media service's own app, which a repost is handed to. */
    public static final String SERVICE_APP = "com.instagram.android";

    private static ProgressDialog progressDialog;
    private final Context context;

    public NetworkUtil(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showProgress(Context context) {
        hideProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /** Lets file URIs be handed to other apps (share and repost send the saved file). */
    public static void configureDefaults() {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    /**
     * Saves url under external storage + folder + fileName off the main thread, then on the main thread:
     * "Download" shows where it was saved, "Share" offers the file to any app, "Repost" hands it to the
     * service's own app.
     */
    public static void downloadMedia(String url, String folder, Context context, String fileName, String action) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File dir = new File(Environment.getExternalStorageDirectory(), folder);
            File file = new File(dir, fileName);
            dir.mkdirs();
            Request request = new Request.Builder().url(url).build();
            try (Response response = ApiService.getInstance(context).client.newCall(request).execute();
                 InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(file)) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                main.post(() -> onSaved(context, file, action));
            } catch (IOException e) {
                file.delete();
                main.post(() -> showToast(context, context.getString(R.string.network_error)));
            }
        }).start();
    }

    private static void onSaved(Context context, File file, String action) {
        if (action.equals("Download")) {
            showToast(context, context.getString(R.string.download_saved, file.getPath()));
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(file.getName().endsWith(".mp4") ? "video/*" : "image/*");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        try {
            if (action.equals("Repost")) {
                context.startActivity(share.setPackage(SERVICE_APP));
            } else {
                context.startActivity(Intent.createChooser(share, context.getString(R.string.share_with)));
            }
        } catch (ActivityNotFoundException e) {
            showToast(context, e.getMessage());
        }
    }

    public static void rateApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void shareApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(share, context.getString(R.string.share_with)));
    }

    public static void sendFeedback(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject) + " " + VERSION));
    }

    public static void moreApps(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=com.evnora")));
    }
}
