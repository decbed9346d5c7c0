// Stand-in for the store's task success listener.
package e.c.b.d.a.i;

public interface c_2<T> {
    void a(T result);
}
