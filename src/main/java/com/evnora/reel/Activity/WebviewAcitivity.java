/*
 * Shows the web page given by the "URL" extra, with a header titled by the "Title" extra, inside a
 * swipe-to-refresh layout. loadUrl installs the two clients, enables images and JavaScript, and
 * loads the page. The chrome client turns the refresh spinner on and off from load progress, and
 * pulling down calls loadUrl again with the same URL. UrlWebViewClient keeps followed links inside
 * this WebView.
 */
package com.evnora.reel.Activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnora.reel.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import e.d.a.f.WebviewBinding;
import e.d.a.k.AppPrefs;

import java.util.Locale;

public class WebviewAcitivity extends AppCompatActivity {
    public WebviewBinding binding;
    public String url, title = "";
    public AppPrefs preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        url = getIntent().getStringExtra("URL");
        title = getIntent().getStringExtra("Title");

        this.binding.p.p.setVisibility(View.GONE);
        this.binding.p.w.setVisibility(View.VISIBLE);
        this.binding.p.w.setText(title);
        this.binding.p.r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        preferences = new AppPrefs(this);
        // A null saved locale falls back to "en". The locale is applied after the layout has been
        // inflated and the title set.
        setLocale(preferences.getLocale());

        // The spinner is turned on before the first load and stays on until progress reaches 100.
        binding.q.setRefreshing(true);
        loadUrl(url);
        binding.q.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reuses the url field taken from the extra, so a null extra is passed
                // again as null.
                loadUrl(url);
            }
        });
    }

    public void loadUrl(final String url) {
        // Every call, including each refresh, installs new client instances and reapplies the
        // settings before loading.
        binding.r.setWebViewClient(new UrlWebViewClient());

        binding.r.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // Progress runs from 0 to 100, and only 100 stops the spinner; for example, a
                // report of 60 keeps it spinning.
                if (progress == 100) {
                    binding.q.setRefreshing(false);
                } else {
                    binding.q.setRefreshing(true);
                }
            }
        });
        binding.r.getSettings().setLoadsImagesAutomatically(true);
        binding.r.getSettings().setJavaScriptEnabled(true);
        binding.r.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        binding.r.loadUrl(url);
    }

    public class UrlWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
            // Returning true after loading tells the WebView the app has handled the link, so
            // every navigation stays inside this WebView.
            view.loadUrl(newUrl);     // Load the url yourself.
            return true;
        }
    }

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
    }
}
