/*
 * Settings screen that wires each row of its layout to an action: a night-mode switch, a language
 * bottom sheet, the terms page in WebviewAcitivity, and the rate, feedback, share and more-apps
 * helpers in NetworkUtil. A language or theme choice is written through AppPrefs' editor b under
 * the literal keys "en" and "no", and then MainActivity is started so the new setting takes
 * effect. The switch's starting state comes from getNightMode and is set before its listener is
 * attached.
 */
package com.evnora.reel.Activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evnora.reel.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;

import e.c.b.b.f.a.b0;
import e.d.a.f.SettingsBinding;
import e.d.a.k.AppPrefs;
import app.reel.core.util.NetworkUtil;

import java.util.Locale;

public class SettingsActivity extends AppCompatActivity {
    public SettingsActivity activity;
    public SettingsBinding binding;
    public AppPrefs preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        activity = this;
        preferences = new AppPrefs(activity);
        b0.a(activity, binding.w);

        setupViews();
    }

    /**
     * A null code falls back to "en". The method updates this Activity's Resources configuration
     * and then starts MainActivity; it does not finish this Activity.
     */
    public void setLocale(String lang) {

        if (lang == null) {
            lang = "en";
        }
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

        startActivity(new Intent(activity, MainActivity.class));
    }

    public void showLanguageDialog() {
        // The views are looked up after setContentView and the dialog is shown before the
        // listeners are attached; each choice closes the sheet.
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.LanguageDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_language);

        final TextView englishView = dialog.findViewById(R.id.englishTV);
        final TextView hindiView = dialog.findViewById(R.id.hindiTV);
        final TextView cancelView = dialog.findViewById(R.id.cancelBtn);

        dialog.show();

        englishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setLocale starts MainActivity first, and then the choice is committed
                // synchronously before the sheet is dismissed.
                setLocale("en");

                // The key is the literal "en" and the value is the chosen code, so picking Hindi
                // later stores "hi" under that same key.
                preferences.b.putString("en", "en");
                preferences.b.commit();
                dialog.dismiss();
            }
        });

        hindiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLocale("hi");

                preferences.b.putString("en", "hi");
                preferences.b.commit();
                dialog.dismiss();
            }
        });


        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void setupViews() {
        binding.x.p.setVisibility(View.GONE);
        binding.x.w.setVisibility(View.VISIBLE);
        binding.x.w.setText(activity.getResources().getString(R.string.title_settings));

        binding.x.r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // A null or "no" value leaves the switch off, and only "yes" turns it on. Any other value
        // leaves the switch in its layout default. Because the listener is attached later, these
        // setChecked calls do not trigger a theme change.
        if (preferences.getNightMode() == null) {
            binding.v.setChecked(false);
        } else if (preferences.getNightMode().equals("no")) {
            binding.v.setChecked(false);
        } else if (preferences.getNightMode().equals("yes")) {
            binding.v.setChecked(true);
        }


        // Joining with "" turns NetworkUtil.VERSION into text, whatever its type.
        binding.y.setText("" + NetworkUtil.VERSION);

        // Language Selection Listener
        binding.p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguageDialog();
            }
        });


        binding.s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebviewAcitivity reads these two extras in its onCreate.
                Intent intent = new Intent(activity, WebviewAcitivity.class);
                intent.putExtra("URL", NetworkUtil.TERMS_URL);
                intent.putExtra("Title", getResources().getString(R.string.label_terms_conditions));
                startActivity(intent);
            }
        });

        binding.q.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtil.rateApp(activity);
            }
        });


        // Theme Listener
        binding.v.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // The change is applied after 400 ms on the thread that created the Handler, and
                // isChecked is final so the Runnable can capture it. For example, switching on
                // stores "yes" under key "no" after 400 ms, sets MODE_NIGHT_YES and starts
                // MainActivity.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isChecked) {

                            preferences.b.putString("no", "yes");
                            preferences.b.commit();

                            // night mode on
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                            Intent intent = new Intent(activity, MainActivity.class);
                            startActivity(intent);
                        } else {

                            preferences.b.putString("no", "no");
                            preferences.b.commit();
                            // night mode off
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

                            Intent intent = new Intent(activity, MainActivity.class);
                            startActivity(intent);
                        }
                    }
                }, 400);
            }
        });

        binding.t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtil.sendFeedback(activity);
            }
        });

        binding.r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtil.shareApp(activity);
            }
        });

        binding.u.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetworkUtil.moreApps(activity);
            }
        });
    }
}
