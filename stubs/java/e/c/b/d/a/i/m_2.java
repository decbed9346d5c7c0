// Stand-in for the store's task completion source.
package e.c.b.d.a.i;

public class m_2<T> {
    public final p<T> a = new p<>();

    public void b(T result) {
        a.complete(result);
    }
}
