// Stand-in for the ads SDK's interstitial ad.
package com.google.android.gms.ads;

import android.content.Context;
import e.c.b.d.a.i.d_2;

public class InterstitialAd {
    static boolean testFill;

    AdListener listener = new AdListener() {};
    boolean loaded;

    public InterstitialAd(Context context) {}

    // Test hook: true makes later loads fill (default false: no fill).
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, nothing is fetched: the test flag read here decides fill; callbacks post to
     * the main thread.
     */
    public void loadAd(AdRequest request) {
        boolean fill = testFill;
        d_2.a.execute(() -> {
            loaded = fill;
            if (fill) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(3);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            d_2.a.execute(() -> {
                listener.onAdOpened();
                listener.onAdClosed();
            });
        }
    }
}
