/*
 * Routing screen with no layout: it reads IsInstaLogin from SessionPrefs, starts MainActivity when
 * it is true or LoginWebviewActivity otherwise, and finishes itself so back skips it.
 */
package com.evnora.reel.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.reel.core.util.SessionPrefs;

/** The hub's Instagram button: the home feed when a session is stored, else the web sign-in. */
public class InstagramActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // False when the key is absent, so a fresh install goes to sign-in.
        boolean signedIn = SessionPrefs.get(this).preferences.getBoolean("IsInstaLogin", false);
        startActivity(new Intent(this, signedIn ? MainActivity.class : LoginWebviewActivity.class));
        finish();
    }
}
