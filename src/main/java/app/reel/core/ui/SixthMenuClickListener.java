/*
 * Empties the /InstagramDownloads/ folder that GalleryActivity lists, then shows the cleared toast
 * whether or not anything was removed.
 */
package app.reel.core.ui;

import android.os.Environment;
import android.view.View;

import com.evnora.reel.Activity.MainActivity;
import com.evnora.reel.R;

import java.io.File;

import app.reel.core.util.NetworkUtil;

/** Side menu: deletes the saved downloads. */
public class SixthMenuClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public SixthMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        File[] files = new File(Environment.getExternalStorageDirectory(), "/InstagramDownloads/").listFiles();
        // listFiles gives null when the folder is missing or unreadable; nothing is deleted then.
        if (files != null) {
            for (File file : files) {
                // Only direct entries are touched; File.delete fails on a non-empty subfolder, and
                // its result is not checked.
                file.delete();
            }
        }
        NetworkUtil.showToast(activity, activity.getString(R.string.cleared));
    }
}
