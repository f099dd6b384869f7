/*
 * Shows the privacy policy page in a WebView, loading the URL from the privacy_policy_url string
 * resource with JavaScript turned off. Edge-to-edge is enabled before setContentView, and a
 * ClickDispatcher with selector 9 handles the toolbar's navigation button.
 */
package com.syrolio.counter;

import app.counter.ui.ClickDispatcher;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.MaterialToolbar;

import insets.InsetsListener;

public class PrivacyPolicyActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);

        setContentView(R.layout.privacy_policy_window);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(12));

        // ---- Toolbar Setup ----
        MaterialToolbar toolbar = findViewById(R.id.toolbar_policy);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(9, this));

        // ---- WebView Setup ----
        WebView webView = findViewById(R.id.policy_webview);
        // With JavaScript off, the page's scripts do not run and only its static markup is shown.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.loadUrl(getString(R.string.privacy_policy_url));
    }
}
