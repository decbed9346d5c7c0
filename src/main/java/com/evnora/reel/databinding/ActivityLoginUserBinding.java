/*
 * Looks up the two buttons by id under the given root once; the fields are final, and each is null
 * if its id is absent.
 */
package com.evnora.reel.databinding;

import android.view.View;
import android.widget.Button;

import com.evnora.reel.R;

public class ActivityLoginUserBinding {
    public final Button webLoginButton;
    public final Button continueButton;

    public ActivityLoginUserBinding(View root) {
        webLoginButton = root.findViewById(R.id.webLoginButton);
        continueButton = root.findViewById(R.id.continueButton);
    }
}
