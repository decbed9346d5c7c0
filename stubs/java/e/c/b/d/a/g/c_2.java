// Stand-in for the store's review manager.
package e.c.b.d.a.g;

public class c_2 {
    public final g_2 a;

    public c_2(g_2 service) {
        a = service;
    }
}
