// Stand-in for the ads SDK's init status.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {}
