// Stand-in for the ads SDK's ad request (short name).
package e.c.b.b.a;

import com.google.android.gms.ads.AdRequest;

public class e_2 {
    public final AdRequest a = new AdRequest.Builder().build();

    public static class a {
        public e_2 a() {
            return new e_2();
        }
    }
}
