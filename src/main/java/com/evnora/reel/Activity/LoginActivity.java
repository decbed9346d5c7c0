/*
 * Shows three buttons that each load a fresh interstitial ad and, once the ad is closed or fails
 * to load, open one of three screens: InstagramActivity, PublicSearchUserActivity or
 * GalleryActivity. On API 23 and up, the screen only opens after the storage permissions are
 * granted. Each button is tied to its screen by a request code (101, 102 and 103). That code
 * travels through checkPermissionsAndNavigate, into requestPermissions, and back into
 * onRequestPermissionsResult, which opens the same screen. The interstitialAd field is shared by
 * all three buttons, and every click replaces it.
 */
package com.evnora.reel.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.evnora.reel.R;
import com.evnora.reel.databinding.ActivityLoginBinding;
import com.evnora.reel.publicPkg.PublicSearchUserActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import e.c.b.b.f.a.b0;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends AppCompatActivity {
    public ActivityLoginBinding binding;
    public InterstitialAd interstitialAd;
    public LoginActivity activity;
    /**
     * Permissions checked before any of the three screens is opened; only the ones not yet granted
     * are requested.
     */
    public String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        activity = this;
        b0.a(activity, binding.adContainer);
        // Each click builds a new InterstitialAd and overwrites the field, so listeners from
        // earlier clicks test the newest ad in their null check.
        binding.instagramButton.setOnClickListener(view -> {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Runtime permissions exist from API 23. Below that, storage access is granted
                    // at install time, so the screen opens directly.
                    if (Build.VERSION.SDK_INT >= 23) {
                        checkPermissionsFor(activity, 101);
                    } else {
                        startActivity(new Intent(activity, InstagramActivity.class));
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        checkPermissionsFor(activity, 101);
                    } else {
                        startActivity(new Intent(activity, InstagramActivity.class));
                    }
                }


                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdImpression() {

                }

                @Override
                public void onAdLoaded() {
                    // The ad is shown only once it has finished loading. Closing it then fires
                    // onAdClosed, which continues to navigation.
                    if (interstitialAd != null) {
                        interstitialAd.show();
                    }
                }

                @Override
                public void onAdOpened() {

                }
            });

        });
        // Same ad flow as the Instagram button, but it uses request code 102 and leads to
        // PublicSearchUserActivity.
        binding.searchUserButton.setOnClickListener(view -> {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    if (Build.VERSION.SDK_INT >= 23) {
                        checkPermissionsFor(activity, 102);
                    } else {
                        startActivity(new Intent(activity, PublicSearchUserActivity.class));
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        checkPermissionsFor(activity, 102);
                    } else {
                        startActivity(new Intent(activity, PublicSearchUserActivity.class));
                    }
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
        // Same ad flow again, with request code 103, leading to GalleryActivity.
        binding.galleryButton.setOnClickListener(view -> {
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    if (Build.VERSION.SDK_INT >= 23) {
                        checkPermissionsFor(activity, 103);
                    } else {
                        startActivity(new Intent(activity, GalleryActivity.class));
                    }

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        checkPermissionsFor(activity, 103);
                    } else {
                        startActivity(new Intent(activity, GalleryActivity.class));
                    }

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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Each request code maps back to the screen that asked for permission. If the result array
        // is empty or the first result is denied, nothing happens and the user stays here.
        if (requestCode == 102) {
            // Only index 0 decides the outcome. For example, if both permissions were requested,
            // the result for WRITE_EXTERNAL_STORAGE alone opens the screen, whatever happened to
            // READ.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(activity, PublicSearchUserActivity.class));
            }
        } else if (requestCode == 101) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(activity, InstagramActivity.class));
            }

        } else if (requestCode == 103) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(activity, GalleryActivity.class));
            }

        }


    }

    /**
     * Static entry point used from the ad listeners. It forwards to the instance method of the
     * given activity and returns its result.
     */
    public static boolean checkPermissionsFor(LoginActivity activity, int p) {
        return activity.checkPermissionsAndNavigate(p);
    }

    /**
     * Returns false when a permission request was started; navigation is then left to
     * onRequestPermissionsResult with the same code. Returns true once no permission is missing. A
     * code other than 101, 102 or 103 returns true without opening anything.
     */
    public final boolean checkPermissionsAndNavigate(int request) {
        List<String> permissionsNeeded = new ArrayList<>();
        // Builds the list of missing permissions, so that permissions already granted are not
        // requested again.
        for (String permission : storagePermissions) {
            int isPermissionDenied = ContextCompat.checkSelfPermission(activity,
                    permission);
            if (isPermissionDenied != PackageManager.PERMISSION_GRANTED) {
                // needed permissions not granted
                permissionsNeeded.add(permission);
            }
        }
        if (!permissionsNeeded.isEmpty()) {
            // Passing request through as the request code is what lets the result callback know
            // which screen to open.
            ActivityCompat.requestPermissions(activity,
                    permissionsNeeded.toArray(new String[permissionsNeeded.size()]), request);
            return false;
        }
        if (request == 101) {
            startActivity(new Intent(activity, InstagramActivity.class));
        }
        if (request == 102) {
            startActivity(new Intent(activity, PublicSearchUserActivity.class));
        }
        if (request == 103) {
            startActivity(new Intent(activity, GalleryActivity.class));
        }

        return true;

    }

}
