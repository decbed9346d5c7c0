/*
 * Holds the hub screen's ad slot and its three buttons, each looked up once by id under the given
 * root; an id missing from that tree leaves its field null.
 */
package com.evnora.reel.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evnora.reel.R;

public class ActivityLoginBinding {
    public final ViewGroup adContainer;
    public final Button instagramButton;
    public final Button searchUserButton;
    public final Button galleryButton;

    public ActivityLoginBinding(View root) {
        adContainer = root.findViewById(R.id.adContainer);
        instagramButton = root.findViewById(R.id.instagramButton);
        searchUserButton = root.findViewById(R.id.searchUserButton);
        galleryButton = root.findViewById(R.id.galleryButton);
    }
}
