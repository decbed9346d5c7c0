// Stand-in for the banner ad (none shown) and the update manager factory.
package e.c.b.b.f.a;

import android.content.Context;
import android.view.ViewGroup;
import e.c.b.d.a.a.b;
import e.c.b.d.a.a.f_2;

public class b0 {
    public final Factory f;

    b0(Context context) {
        f = () -> new f_2(context);
    }

    public static b0 a(Context context) {
        return new b0(context);
    }

    public static void a(Context context, ViewGroup container) {}

    public interface Factory {
        b a();
    }
}
