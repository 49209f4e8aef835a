/*
 * Runs the browser sign-in step. onCreate adds an AccountStore state parameter to the URL and
 * picks a browser with a Custom Tabs service, preferring the default browser and skipping one
 * remembered as problematic. It binds that browser through a CustomTabsLauncher, or opens the SDK
 * web view after 500 ms if that fails. onResume, onNewIntent and CustomTabReceiver set the
 * errorCode, finishOnDestroy and newIntentReceived fields. onDestroy reads them to either restart
 * sign-in, report a failure to IAMOAuth2SDKImpl.tokenCallback, or start accounts again after a
 * data-center change. IAMOAuth2SDKImpl.signInRunning is cleared on every destroy.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.browser.customtabs.CustomTabsClient;

import com.zoho.zadashboards.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AccountStore;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import unnamed.CustomTabsConnection;
import unnamed.CustomTabsLauncher;
import unnamed.CustomTabsPackage;
import unnamed.IamHelper;
import unnamed.MultiHandler;
import unnamed.NetworkUtils;
import unnamed.RegistrationConfig;
import unnamed.TabResultCallback;

public class ChromeTabActivity extends AppCompatActivity {

    /**
     * Preference key that stores the package of a browser whose tab failed to attach; onCreate
     * drops that browser from the candidates, and onDestroy writes or overwrites the value.
     */
    private static final String EDITOR_LAUNCH_URL_PREF = "problematic_browser";
    public CustomTabsLauncher launcher = null;
    /**
     * When true, onResume closes the activity and picks the error code from newIntentReceived and
     * errorCode.
     */
    public boolean alreadyFinished = false;
    /**
     * When true, onDestroy skips the failed-attach branch even if the launcher's activity is null.
     */
    public boolean keepSession = false;
    /**
     * When false, onDestroy only releases the connection and reports nothing through the token
     * callback.
     */
    public boolean finishOnDestroy = true;
    /**
     * Reported by onDestroy; it starts as user_cancelled and can be replaced by the error_code
     * extra, by onResume or by CustomTabReceiver.
     */
    public IAMErrorCodes errorCode = IAMErrorCodes.user_cancelled;
    public boolean newIntentReceived = false;
    /**
     * Flow selector from the url_for extra, or -1 when it is missing; after a data-center change
     * only 0 or 1 restart accounts.
     */
    public int urlFor;
    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        HashMap hashMap;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chrome_tab);
        RegistrationConfig registrationConfig = RegistrationConfig.DEFAULT_CONFIG;
        registrationConfig.getClass();
        Intent intent = getIntent();
        this.urlFor = intent.getIntExtra("com.zoho.accounts.url_for", -1);
        // Sign-in is marked active before any early finish; the failure path in onDestroy sets it
        // back to false.
        AccountStore.getInstance(this).setSignInActive(true);
        // The extra defaults to true, so a state value from AccountStore is prepared unless the
        // caller turns it off.
        if (intent.getBooleanExtra("com.zoho.accounts.url.state.parameter", true)) {
            hashMap = new HashMap();
            hashMap.put("state", AccountStore.getInstance(this).createState(this, this.urlFor));
        } else {
            hashMap = new HashMap();
        }
        if (getIntent().hasExtra("error_code")) {
            String errorCodeExtra = getIntent().getStringExtra("error_code");
            this.errorCode = NetworkUtils.parseErrorCode(errorCodeExtra);
        }
        String url = intent.getStringExtra("com.zoho.accounts.url");
        // The state parameter is appended only when the URL has none, so an existing state is
        // kept; with the extra off, the map is empty and nothing is added.
        if (url != null && Uri.parse(url).getQueryParameter("state") == null) {
            url = IamHelper.appendQueryParams(Uri.parse(url), hashMap).toString();
        }
        // A missing URL finishes the activity, and onDestroy then reports errorCode.
        if (url == null || url.isEmpty()) {
            registrationConfig.getClass();
            finish();
            return;
        }
        int urlFor = this.urlFor;
        int intExtra = getIntent().getIntExtra("com.zoho.accounts.color", -2);
        if (intExtra == -2) {
            intExtra = getIntent().getIntExtra("com.zoho.accounts.color", -2);
        }
        MultiHandler multiHandler = new MultiHandler(this, 8);
        TabResultCallback tabResultCallback = new TabResultCallback(this);
        CustomTabsLauncher customTabsLauncher = new CustomTabsLauncher();
        customTabsLauncher.activity = this;
        customTabsLauncher.pendingUrl = url;
        customTabsLauncher.urlFor = urlFor;
        // -2 marks a missing color extra, in which case the app theme's colorPrimary, looked up by
        // name, is used instead.
        if (intExtra != -2) {
            customTabsLauncher.toolbarColor = intExtra;
        } else {
            String resourceType = "color";
            customTabsLauncher.toolbarColor = ContextCompat.getColor(this, getResources().getIdentifier("colorPrimary", resourceType, getPackageName()));
        }
        customTabsLauncher.accountsHelper = multiHandler;
        customTabsLauncher.callback = tabResultCallback;
        if (customTabsLauncher.client == null) {
            customTabsLauncher.tabHelper = new CustomTabsConnection(customTabsLauncher, 0);
            Context context = customTabsLauncher.activity;
            ArrayList<CustomTabsPackage> packages = new ArrayList<>();
            String browserPackage = null;
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.service.example"));
                // 131072 is MATCH_ALL, which lists every browser; 65536 below is
                // MATCH_DEFAULT_ONLY, which resolves the user's default handler.
                List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(viewIntent, 131072);
                ResolveInfo resolveActivity = packageManager.resolveActivity(viewIntent, 65536);
                if (queryIntentActivities != null && !queryIntentActivities.isEmpty()) {
                    for (ResolveInfo resolveInfo : queryIntentActivities) {
                        Intent serviceIntent = new Intent();
                        serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
                        serviceIntent.setPackage(resolveInfo.activityInfo.packageName);
                        // Only browsers that expose a Custom Tabs service become candidates.
                        if (packageManager.resolveService(serviceIntent, 0) != null) {
                            ActivityInfo activityInfo;
                            String defaultPackage;
                            if (resolveActivity != null && (activityInfo = resolveActivity.activityInfo) != null) {
                                defaultPackage = activityInfo.packageName;
                            } else {
                                defaultPackage = null;
                            }
                            // The default browser is marked so it can be preferred
                            if (defaultPackage != null && defaultPackage.equals(resolveInfo.activityInfo.packageName)) {
                                packages.add(new CustomTabsPackage(resolveInfo.activityInfo.packageName, 0));
                                continue;
                            }
                            packages.add(new CustomTabsPackage(resolveInfo.activityInfo.packageName));
                        }
                    }
                }
            }
            // A browser stored by a failed earlier attempt is removed from the candidates before
            // the choice is made.
            String problematicBrowser = Util.getFromStoredPref(context, EDITOR_LAUNCH_URL_PREF);
            if (problematicBrowser != null) {
                packages.remove(new CustomTabsPackage(problematicBrowser));
            }
            if (!packages.isEmpty()) {
                for (CustomTabsPackage customTabsPackage : packages) {
                    "com.android.chrome".equals(customTabsPackage.packageName);
                    // The first package flagged isDefault wins, with the first candidate as
                    // fallback. For example, [a, b default] chooses b, and [a, b] chooses a.
                    if (customTabsPackage.isDefault && browserPackage == null) {
                        browserPackage = customTabsPackage.packageName;
                    }
                }
                RegistrationConfig.DEFAULT_CONFIG.getClass();
                if (browserPackage == null) {
                    browserPackage = packages.get(0).packageName;
                }
            }
            // The chosen package, not the page URL, is stored in url; onDestroy saves it as the
            // problematic browser if the tab never attaches.
            customTabsLauncher.url = browserPackage;
            try {
                // With no package, or when the bind fails, the page opens in the SDK's web view
                // after 500 ms instead.
                if (browserPackage == null || !CustomTabsClient.bindCustomTabsService(customTabsLauncher.activity, browserPackage, customTabsLauncher.tabHelper)) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> CustomTabsLauncher.startWebViewActivity(
                            customTabsLauncher.activity, customTabsLauncher.pendingUrl, customTabsLauncher.urlFor), 500L);
                }
            } catch (Exception e) {
            }
        }
        // Kept even when binding failed, so onDestroy can inspect and release it.
        this.launcher = customTabsLauncher;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            CustomTabsLauncher customTabsLauncher;
            // isChangingConfigurations keeps a rotation from being treated as a failed tab.
            if (!isChangingConfigurations() && !this.keepSession && (customTabsLauncher = this.launcher) != null && customTabsLauncher.activity == null) {
                // The tab never attached: remember the browser as problematic and start sign-in again
                Util.putPref(this, EDITOR_LAUNCH_URL_PREF, customTabsLauncher.url);
                // Sign-in restarts only when a browser package was chosen and a token callback is
                // registered; the next onCreate then skips that browser.
                if (this.launcher.url != null) {
                    RegistrationConfig.DEFAULT_CONFIG.defaultEndpoint.getClass();
                    if (IAMOAuth2SDKImpl.tokenCallback != null) {
                        IAMOAuth2SDKImpl appContainer = IAMOAuth2SDKImpl.getInstance(this);
                        IAMTokenCallback abstractStatementHolder = IAMOAuth2SDKImpl.tokenCallback;
                        abstractStatementHolder.getClass();
                        IAMOAuth2SDKImpl.startSignIn(appContainer, this, abstractStatementHolder, false);
                    }
                }
            } else {
                // Every other destroy overwrites the remembered browser with an empty string.
                Util.putPref(this, EDITOR_LAUNCH_URL_PREF, "");
                CustomTabsLauncher activeLauncher = this.launcher;
                if (activeLauncher != null) {
                    CustomTabsConnection customTabsConnection = activeLauncher.tabHelper;
                    if (customTabsConnection != null) {
                        try {
                            // Unbind errors are ignored so that cleanup continues; the client,
                            // session and connection are dropped either way.
                            activeLauncher.activity.unbindService(customTabsConnection);
                        } catch (Exception e) {
                        }
                        activeLauncher.client = null;
                        activeLauncher.session = null;
                        activeLauncher.tabHelper = null;
                    }
                    this.launcher = null;
                }
                // Clears the SDK's reference, so CustomTabReceiver no longer reaches this
                // instance.
                IAMOAuth2SDKImpl.getInstance(this).activeChromeTab = null;
                if (this.finishOnDestroy) {
                    IAMErrorCodes errorCode = this.errorCode;
                    // Any code other than user_change_dc ends sign-in as a failure; user_change_dc
                    // instead starts accounts again for the newly chosen data center.
                    if (errorCode != IAMErrorCodes.user_change_dc) {
                        IAMTokenCallback abstractStatementHolder = IAMOAuth2SDKImpl.tokenCallback;
                        if (abstractStatementHolder != null) {
                            abstractStatementHolder.onTokenFetchFailed(errorCode);
                        }
                        AccountStore.getInstance(getApplicationContext()).setSignInActive(false);
                    } else {
                        int intExtra = getIntent().getIntExtra("com.zoho.accounts.url_for", -1);
                        CustomTabsLauncher dcLauncher = this.launcher;
                        // this.launcher is null by this point on every path, so a new launcher
                        // carrying url_for from the current intent is built.
                        if (dcLauncher == null) {
                            dcLauncher = new CustomTabsLauncher();
                            dcLauncher.urlFor = intExtra;
                        }
                        // Only url_for values 0 and 1 restart accounts; a missing extra gives -1
                        // and does nothing.
                        if (intExtra == 0 || intExtra == 1) {
                            dcLauncher.initAccounts(this);
                        }
                    }
                }
            }
        } catch (Exception e) {
            getApplicationContext();
            // Any exception during cleanup is reported as chrome_tab_dismissed with the exception
            // attached as its trace.
            IAMErrorCodes dismissedError = IAMErrorCodes.chrome_tab_dismissed;
            dismissedError.setTrace(e);
            IAMTokenCallback abstractStatementHolder = IAMOAuth2SDKImpl.tokenCallback;
            if (abstractStatementHolder != null) {
                abstractStatementHolder.onTokenFetchFailed(dismissedError);
            }
            finish();
        } finally {
            // Runs on every path, so a new sign-in can start even after an exception.
            IAMOAuth2SDKImpl.signInRunning = false;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one, so onDestroy reads url_for from the latest intent;
        // the flag tells onResume that a redirect or relaunch arrived.
        setIntent(intent);
        this.newIntentReceived = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.alreadyFinished) {
            // A resume without a new intent counts as the user backing out, unless a data-center
            // change is already pending.
            if (!this.newIntentReceived && this.errorCode != IAMErrorCodes.user_change_dc) {
                this.errorCode = IAMErrorCodes.user_cancelled;
                this.finishOnDestroy = true;
                RegistrationConfig.DEFAULT_CONFIG.getClass();
                finish();
                return;
            }
            // user_feedback, set by CustomTabReceiver, is kept as the code; any other new intent
            // is turned into user_change_dc, so onDestroy restarts account setup.
            if (this.errorCode == IAMErrorCodes.user_feedback) {
                RegistrationConfig.DEFAULT_CONFIG.getClass();
                finish();
            } else {
                this.newIntentReceived = false;
                this.errorCode = IAMErrorCodes.user_change_dc;
                this.finishOnDestroy = true;
                RegistrationConfig.DEFAULT_CONFIG.getClass();
                finish();
            }
        }
    }
}
