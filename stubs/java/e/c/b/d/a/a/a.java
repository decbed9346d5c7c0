// Stand-in for the store's update info.
package e.c.b.d.a.a;

import android.app.PendingIntent;

public abstract class a {
    public abstract PendingIntent a(c_2 options);
}
