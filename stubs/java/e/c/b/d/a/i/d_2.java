// Stand-in for the store's main thread executor.
package e.c.b.d.a.i;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public class d_2 implements Executor {
    public static final d_2 a = new d_2();

    public void execute(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public void a(Runnable task) {
        execute(task);
    }
}
