// Stand-in for the ads SDK's interstitial ad (short name).
package e.c.b.b.a;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class k_2 extends InterstitialAd {
    public final Ad a = new Ad();

    public k_2(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void a(c_2 listener) {
        setAdListener(listener);
    }

    public boolean a() {
        return isLoaded();
    }

    public class Ad {
        public void a(AdRequest request) {
            loadAd(request);
        }

        public void c() {
            show();
        }
    }
}
