/*
 * Opens WebviewAcitivity with a page address and a title; the public constructor picks the FAQ
 * page, and subclasses pass other pages through the protected one.
 */
package app.reel.core.ui;

import android.content.Intent;
import android.view.View;

import com.evnora.reel.Activity.MainActivity;
import com.evnora.reel.Activity.WebviewAcitivity;
import com.evnora.reel.R;

import app.reel.core.util.NetworkUtil;

/** Side menu: opens the FAQ page. */
public class ThirdMenuClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final String url;
    /**
     * A string resource id, turned into text with getString only at click time.
     */
    private final int title;

    public ThirdMenuClickListener(MainActivity activity) {
        this(activity, NetworkUtil.FAQ_URL, R.string.label_faq);
    }

    protected ThirdMenuClickListener(MainActivity activity, String url, int title) {
        this.activity = activity;
        this.url = url;
        this.title = title;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WebviewAcitivity.class);
        // "URL" and "Title" are the extra keys under which the page address and its label are
        // passed.
        intent.putExtra("URL", url);
        intent.putExtra("Title", activity.getString(title));
        activity.startActivity(intent);
    }
}
