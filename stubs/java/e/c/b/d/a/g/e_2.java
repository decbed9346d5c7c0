// Stand-in for the store's review request.
package e.c.b.d.a.g;

import e.c.b.d.a.i.m_2;

public class e_2 implements Runnable {
    final m_2<a> source;

    public e_2(g_2 service, m_2<a> source, m_2<a> sameSource) {
        this.source = source;
    }

    public void run() {
        source.b(new a());
    }
}
