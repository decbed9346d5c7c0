// Stand-in for the store's task failure listener.
package e.c.b.d.a.i;

public interface b {
    void a(Exception exception);
}
