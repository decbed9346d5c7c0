// Stand-in for the store's update options.
package e.c.b.d.a.a;

public class c_2 {
    public static c_2 a(int type) {
        return new c_2();
    }
}
