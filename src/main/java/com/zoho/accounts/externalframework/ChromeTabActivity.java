/*
 * Opens a URL from its intent in a browser Custom Tab, binding a Custom Tabs service through an
 * ExternalTabBinder that holds the context, URL, toolbar color, callback, connection and bound
 * flag. If no browser can be bound, it finishes and starts WebViewActivity with the same URL.
 * onDestroy unbinds the service and clears OAuthFlow.chromeTab. It also reports user_cancelled to
 * OAuthFlow.pendingCallback unless closing was marked as not user-driven. A launch with
 * isReturning only closes the activity.
 */
package com.zoho.accounts.externalframework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsClient;

import com.zoho.zadashboards.R;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.CustomTabsConnection;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import unnamed.ExternalTabBinder;
import unnamed.CustomTabsNavigationCallback;
import unnamed.LifecycleCallback;
import unnamed.OAuthFlow;

public class ChromeTabActivity extends AppCompatActivity {
    /**
     * Set at the end of onCreate only when a URL was present; it stays null after an early finish,
     * and onDestroy checks for that.
     */
    public ExternalTabBinder tabBinder = null;
    /**
     * True for a launch that exists only to close this activity; onCreate and onResume finish such
     * an instance.
     */
    public boolean returning = false;
    /**
     * Decides whether onDestroy reports user_cancelled; it defaults to true when the extra is
     * absent.
     */
    public boolean userClosing = true;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_chrome_tab);
        Intent intent = getIntent();
        this.userClosing = intent.getBooleanExtra("isUserClosing", true);
        boolean booleanExtra = intent.getBooleanExtra("isReturning", false);
        this.returning = booleanExtra;
        // A returning launch opens no tab and leaves tabBinder null, so onDestroy skips unbinding.
        if (booleanExtra) {
            finish();
            return;
        }
        String stringExtra = intent.getStringExtra("com.zoho.accounts.url");
        // With no URL there is nothing to open; finishing here still runs onDestroy, which reports
        // a cancel unless isUserClosing was false.
        if (stringExtra == null || stringExtra.isEmpty()) {
            finish();
            return;
        }
        int intExtra = intent.getIntExtra("com.zoho.accounts.color", -1);
        CustomTabsNavigationCallback jsonMapBuilder = new CustomTabsNavigationCallback();
        ExternalTabBinder binder = new ExternalTabBinder();
        binder.bound = Boolean.FALSE;
        binder.context = this;
        binder.url = stringExtra;
        binder.toolbarColor = intExtra;
        binder.callback = jsonMapBuilder;
        if (binder.client == null) {
            binder.connection = new CustomTabsConnection(binder, 1);
            Context applicationContext = getApplicationContext();
            PackageManager packageManager = applicationContext.getPackageManager();
            Uri uri = Uri.parse("https://www.service.example");
            // 131072 is PackageManager.MATCH_ALL, so every activity that can view an https URL is
            // listed, not only the default handler.
            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(new Intent("android.intent.action.VIEW", uri), 131072);
            ArrayList<String> packages = new ArrayList<>();
            // Collect browsers that offer a Custom Tabs service
            for (ResolveInfo resolveInfo : queryIntentActivities) {
                Intent serviceIntent = new Intent();
                serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                serviceIntent.setPackage(resolveInfo.activityInfo.packageName);
                if (packageManager.resolveService(serviceIntent, 0) != null) {
                    packages.add(resolveInfo.activityInfo.packageName);
                }
            }
            // Chrome is chosen when it offers the service or when no browser does; otherwise the
            // first collected package is used. For example, [a, b] binds a, while an empty list
            // still tries com.android.chrome.
            boolean bindCustomTabsService = CustomTabsClient.bindCustomTabsService(this, (packages.size() == 0 || packages.contains("com.android.chrome")) ? "com.android.chrome" : packages.get(0), binder.connection);
            binder.bound = Boolean.valueOf(bindCustomTabsService);
            if (!bindCustomTabsService) {
                // No Custom Tabs browser could be bound: fall back to the web view
                binder.connection = null;
                // Cleared before finish so that onDestroy does not report this handoff to the web
                // view as a user cancel.
                this.userClosing = false;
                finish();
                Intent webViewIntent = new Intent(applicationContext, WebViewActivity.class);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed because the start
                // goes through the application context.
                webViewIntent.addFlags(268435456);
                webViewIntent.putExtra("com.zoho.accounts.url", binder.url);
                applicationContext.startActivity(webViewIntent);
            }
        }
        this.tabBinder = binder;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExternalTabBinder binder = this.tabBinder;
        // Unbinds only after a successful bind; a failed bind left connection null and bound
        // FALSE, so that path skips this block.
        if (binder != null && binder.connection != null && binder.bound.booleanValue()) {
            try {
                binder.context.unbindService(binder.connection);
                binder.bound = Boolean.FALSE;
            } catch (Exception e) {
                e.printStackTrace();
            }
            binder.client = null;
            binder.session = null;
        }
        // The static tab reference is cleared on every destroy, whichever path led here.
        OAuthFlow.chromeTab = null;
        if (this.userClosing) {
            LifecycleCallback lifecycleCallback = OAuthFlow.pendingCallback;
            if (lifecycleCallback != null) {
                lifecycleCallback.bind(IAMErrorCodes.user_cancelled);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // An instance created only to return is closed again if it resumes.
        if (this.returning) {
            finish();
        }
    }
}
