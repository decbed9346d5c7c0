// Stand-in for the store's dialog host: no dialog, so a() does nothing.
package com.google.android.play.core.common;

import android.content.Context;

public class PlayCoreDialogWrapperActivity {
    public static void a(Context context) {}
}
