// Stand-in for the ads SDK's init.
package d.w;

import android.content.Context;
import e.c.b.b.a.w.b;
import e.c.b.b.a.w.c_2;
import e.c.b.d.a.i.d_2;

public class v {
    public static void a(Context context, c_2 listener) {
        d_2.a.execute(() -> listener.a(new b()));
    }
}
