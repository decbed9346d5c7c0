// Stand-in for the ads SDK's init.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import e.c.b.d.a.i.d_2;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Initializes nothing, unlike the SDK; only posts the callback.
        d_2.a.execute(() -> listener.onInitializationComplete(new InitializationStatus()));
    }
}
