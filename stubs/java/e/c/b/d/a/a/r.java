// Stand-in for the store's update info; c is the availability.
package e.c.b.d.a.a;

import android.app.PendingIntent;
import android.content.Context;

public class r extends a {
    public final int c;
    final Context context;

    r(Context context, int availability) {
        this.context = context;
        c = availability;
    }

    @Override
    public PendingIntent a(c_2 options) {
        return c == 2 || c == 3
                ? PendingIntent.getActivity(context, 0, f_2.storePage(context), PendingIntent.FLAG_IMMUTABLE)
                : null;
    }
}
