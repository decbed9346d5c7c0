/*
 * Entry screen with two choices. The web login button opens LoginWebviewActivity directly. The
 * continue button loads an interstitial ad whose unit ID comes from a string resource; it shows
 * the ad once loaded, and opens LoginActivity when the ad is closed or fails to load. The Mobile
 * Ads SDK is initialized in onCreate, before any ad is requested.
 */
package com.evnora.reel.Activity;

import android.content.Intent;
import android.os.Bundle;

import com.evnora.reel.R;
import com.evnora.reel.databinding.ActivityLoginUserBinding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class LoginUserActivity extends AppCompatActivity {
    public ActivityLoginUserBinding binding;
    public InterstitialAd interstitialAd;
    public LoginUserActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_user);
        // The completion callback is empty, so nothing here waits for initialization to finish.
        MobileAds.initialize(this, initializationStatus -> {
        });
        // This call sets the content view again from the same layout. The binding, and every
        // listener below, refers to this second inflation.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_user);
        activity = this;
        binding.webLoginButton.setOnClickListener(view -> startActivity(new Intent(activity, LoginWebviewActivity.class)));
        binding.continueButton.setOnClickListener(view ->
        {
            // A new ad object is created on each tap and replaces the field, which the onAdLoaded
            // check reads.
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(getResources().getString(R.string.interstetial));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(activity, LoginActivity.class));
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // A failed load still leads on to LoginActivity, so the user is never stuck on
                    // this screen.
                    startActivity(new Intent(activity, LoginActivity.class));
                }


                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdImpression() {

                }

                @Override
                public void onAdLoaded() {
                    if (interstitialAd != null) {
                        interstitialAd.show();
                    }
                }

                @Override
                public void onAdOpened() {

                }
            });

        });
    }
}
