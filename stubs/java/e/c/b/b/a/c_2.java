// Stand-in for the ads SDK's ad listener: a() closed, a(int) failed, c() loaded, d() opened, e() clicked, n() impression.
package e.c.b.b.a;

import com.google.android.gms.ads.AdListener;

public abstract class c_2 extends AdListener {
    public void a() {}
    public void a(int errorCode) {}
    public void c() {}
    public void d() {}
    public void e() {}
    public void n() {}

    @Override
    public void onAdClosed() {
        a();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        a(errorCode);
    }

    @Override
    public void onAdLoaded() {
        c();
    }

    @Override
    public void onAdOpened() {
        d();
    }
}
