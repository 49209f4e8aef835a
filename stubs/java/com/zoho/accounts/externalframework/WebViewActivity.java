/*
 * Stand-in for the sign-in SDK's external-framework WebViewActivity (an outside sign-in service that no registry
 * serves): the screen ChromeTabActivity falls back to when no Custom Tabs browser can be bound.
 * Plain stand-in: it shows the sign-in page of the "com.zoho.accounts.url" extra in a WebView. Pages on http(s)
 * stay in the WebView; the first navigation to any other scheme is the sign-in redirect, which is handed to this
 * app's own redirect handler as an ACTION_VIEW intent, and the screen closes.
 */
package com.zoho.accounts.externalframework;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class WebViewActivity extends AppCompatActivity {
    private static final String TAG = "WebViewActivity";
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("com.zoho.accounts.url");
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }
        webView = new WebView(this);
        // The sign-in pages run scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handOff(request.getUrl());
            }
        });
        setContentView(webView);
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Returns false for web pages (the WebView loads them); a redirect to any other scheme goes to this app's
     * handler and closes the screen.
     */
    private boolean handOff(Uri uri) {
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        Intent redirect = new Intent(Intent.ACTION_VIEW, uri);
        redirect.setPackage(getPackageName());
        redirect.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(redirect);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "No handler in this app for the sign-in redirect " + uri.getScheme() + "://");
        }
        finish();
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
