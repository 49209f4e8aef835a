/*
 * Shows a web page in an in-app WebView under a custom toolbar, taking the address and title from
 * the intent extras "webURL" and "webTitle". The toolbar's own title is hidden so the TextView
 * shows the title, and the back icon and background follow night mode.
 */
package com.zoho.dashboards.common

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.zoho.dashboards.R

import androidx.core.content.ContextCompat

class DashboardsWebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboards_web_view)
        // Either extra may be null; a null title leaves the TextView empty and a null URL loads
        // nothing.
        val webURL = intent.getStringExtra("webURL")
        val webTitle = intent.getStringExtra("webTitle")
        val toolbar: androidx.appcompat.widget.Toolbar = findViewById(R.id.webViewToolBar)
        val webBackIcon: ImageView = findViewById(R.id.webBackIcon)
        var webTitleText: TextView = findViewById(R.id.webTitle)
        webTitleText.text = webTitle

        webBackIcon.setOnClickListener { v -> onBackPressed() }
        setSupportActionBar(toolbar)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayShowTitleEnabled(false)
        if (AppProperties.isNightMode()) {
            supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this@DashboardsWebViewActivity, R.drawable.toolbarborder_black))
            webBackIcon.setImageResource(R.drawable.back_bhite)
        } else {
            supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this@DashboardsWebViewActivity, R.drawable.rectanglewith_droshadow))
            webBackIcon.setImageResource(R.drawable.back_black)
        }
        val myWebView: WebView = findViewById<View>(R.id.webview) as WebView
        myWebView.settings.javaScriptEnabled = true
        // Passing true also removes disk cache files, so each opening fetches the page anew.
        myWebView.clearCache(true)
        // Setting any WebViewClient keeps links loading inside this WebView instead of opening an
        // external app.
        myWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }
        if (webURL != null) {
            myWebView.loadUrl(webURL)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The event still goes on to super, so the method returns whatever the base class
            // returns.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
