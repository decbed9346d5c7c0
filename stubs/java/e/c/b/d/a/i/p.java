// Stand-in for the store's task; listeners are posted once it is done.
package e.c.b.d.a.i;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class p<T> {
    final List<Runnable> waiting = new ArrayList<>();
    T result;

    public void a(c_2<T> listener) {
        whenDone(() -> listener.a(result));
    }

    // Tasks here never fail: the failure listener is never called.
    public void a(Executor executor, b listener) {}

    public void a(a<T> listener) {
        whenDone(() -> listener.a(this));
    }

    public boolean f() {
        return result != null;
    }

    public T d() {
        return result;
    }

    void complete(T value) {
        result = value;
        waiting.forEach(d_2.a::execute);
        waiting.clear();
    }

    void whenDone(Runnable listener) {
        if (result != null) {
            d_2.a.execute(listener);
        } else {
            waiting.add(listener);
        }
    }
}
