// Stand-in for the store's task complete listener.
package e.c.b.d.a.i;

public interface a<T> {
    void a(p<T> task);
}
