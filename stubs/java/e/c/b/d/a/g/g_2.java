// Stand-in for the store's review service.
package e.c.b.d.a.g;

import android.content.Context;
import android.util.Log;
import e.c.b.d.a.i.d_2;

public class g_2 {
    public static final Logger c = (priority, format, args) ->
            Log.println(priority, "ReviewService", String.format(format, args));

    public final d_2 a = d_2.a;
    public final String b;

    public g_2(Context context) {
        b = context.getPackageName();
    }

    public interface Logger {
        void a(int priority, String format, Object... args);
    }
}
