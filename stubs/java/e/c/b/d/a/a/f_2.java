// Stand-in for the store's update manager: an update opens the store page.
package e.c.b.d.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import e.c.b.d.a.i.m_2;
import e.c.b.d.a.i.p;

public class f_2 implements b {
    static int availability = 1;
    final Context context;

    public f_2(Context context) {
        this.context = context;
    }

    // Test hook: 1 no update (default), 2 available, 3 in progress.
    public static void setUpdateAvailability(int value) {
        availability = value;
    }

    public p<a> a() {
        m_2<a> source = new m_2<>();
        source.b(new r(context, availability));
        return source.a;
    }

    /**
     * The info and type arguments are ignored and the store page is opened directly, where the
     * real update manager starts its update flow from info.
     */
    public void a(a info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startActivityForResult(storePage(context), requestCode);
    }

    static Intent storePage(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
    }
}
