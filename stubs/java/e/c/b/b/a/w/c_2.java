// Stand-in for the ads SDK's init listener.
package e.c.b.b.a.w;

public interface c_2 {
    void a(b status);
}
