/*
 * Prepares the browser-side steps of an account flow selected by urlFor, where 0 and 1 are the
 * only values the code acts on. buildCustomTabsIntent reuses or opens a Custom Tabs session from
 * the stored client and callback and applies title and toolbar color. It may also add a DC SWITCH
 * action button that broadcasts urlFor to CustomTabReceiver. initAccounts starts sign-in for 0 or
 * sign-up for 1 through IAMOAuth2SDKImpl, and startWebViewActivity opens the in-app
 * WebViewActivity with the URL and settings as extras.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import com.zoho.accounts.zohoaccounts.ChromeTabActivity;
import com.zoho.accounts.zohoaccounts.CustomTabReceiver;
import com.zoho.accounts.externalframework.WebViewActivity;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl;
import com.zoho.zadashboards.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class CustomTabsLauncher {
    public ChromeTabActivity activity;
    public CustomTabsClient client;
    public CustomTabsSession session;
    public int toolbarColor;
    public CustomTabsConnection tabHelper;
    public int urlFor;
    public String url;
    public String pendingUrl;
    public MultiHandler accountsHelper;
    public CustomTabsCallback callback;

    /**
     * Puts url, urlFor and the current IAMOAuth2SDKImpl.hideDcSwitch value into the intent extras,
     * so WebViewActivity sees the switch setting as it stands at launch time.
     */
    public static void startWebViewActivity(ChromeTabActivity chromeTabActivity, String url, int urlFor) {
        Intent intent = new Intent(chromeTabActivity, (Class<?>) WebViewActivity.class);
        intent.putExtra("com.zoho.accounts.url", url);
        intent.putExtra("com.zoho.accounts.url_for", urlFor);
        intent.putExtra("com.zoho.accounts.hide_dc_switch", IAMOAuth2SDKImpl.hideDcSwitch);
        if (chromeTabActivity == null) {
            intent.addFlags(268435456);
            RegistrationConfig.DEFAULT_CONFIG.getClass();
            chromeTabActivity.startActivity(intent);
        } else {
            RegistrationConfig.DEFAULT_CONFIG.getClass();
            chromeTabActivity.startActivity(intent);
        }
    }

    public final CustomTabsIntent buildCustomTabsIntent() {
        CustomTabsClient customTabsClient = this.client;
        // Without a client any earlier session is dropped, so the builder gets a null session;
        // with a client, a session is opened only on the first call and reused on later ones.
        if (customTabsClient == null) {
            this.session = null;
        } else if (this.session == null) {
            this.session = customTabsClient.newSession(this.callback);
        }
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(this.session);
        builder.setShowTitle(true);
        builder.setToolbarColor(this.toolbarColor);
        boolean hasSignUpUrl = false;
        RegistrationConfig registrationConfig = RegistrationConfig.DEFAULT_CONFIG;
        registrationConfig.getClass();
        int i = this.urlFor;
        // The DC SWITCH action button appears only for urlFor 0 or 1. It also needs enabledFlagOne
        // set, at least two endpoints, and the switch not hidden through IAMOAuth2SDK.
        if (i == 0 || i == 1) {
            ArrayList arrayList = registrationConfig.endpoints;
            boolean flagEnabled = registrationConfig.enabledFlagOne;
            boolean showDcSwitch = flagEnabled && arrayList.size() > 1 && !IAMOAuth2SDKImpl.hideDcSwitch;
            // Sign-up (urlFor 1) also needs at least one endpoint with a non-null signUpUrl; for
            // example, three endpoints with no sign-up URL among them give no button, while urlFor
            // 0 skips this scan.
            if (this.urlFor == 1) {
                Iterator it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (((EndpointSpec) it.next()).signUpUrl != null) {
                        hasSignUpUrl = true;
                        break;
                    }
                }
                showDcSwitch = showDcSwitch && hasSignUpUrl;
            }
            if (showDcSwitch) {
                // Tapping the button fires a broadcast to CustomTabReceiver that carries urlFor,
                // so the receiver knows which flow the tab was showing.
                Intent intent = new Intent(this.activity, (Class<?>) CustomTabReceiver.class);
                intent.setFlags(268435456);
                intent.putExtra("com.zoho.accounts.url_for", this.urlFor);
                PendingIntent broadcast = PendingIntent.getBroadcast(this.activity, 0, intent, 335544320);
                // The final true asks the browser to tint the icon to match the toolbar.
                builder.setActionButton(BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.dc_switch), "DC SWITCH", broadcast, true);
            }
        }
        // The served browser library has no setEphemeralBrowsingEnabled: the extra it sets is put on the intent.
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.putExtra("androidx.browser.customtabs.extra.ENABLE_EPHEMERAL_BROWSING", true);
        return customTabsIntent;
    }

    /**
     * Does nothing unless IAMOAuth2SDK.tokenCallback is set. A urlFor other than 0 or 1 also does
     * nothing.
     */
    public final void initAccounts(ChromeTabActivity chromeTabActivity) {
        // getClass on defaultEndpoint throws NullPointerException when it is null, before the
        // token callback is checked.
        RegistrationConfig.DEFAULT_CONFIG.defaultEndpoint.getClass();
        if (IAMOAuth2SDKImpl.tokenCallback != null) {
            int i = this.urlFor;
            if (i == 0) {
                IAMOAuth2SDKImpl inst = IAMOAuth2SDKImpl.getInstance(chromeTabActivity);
                IAMOAuth2SDKImpl.tokenCallback.getClass();
                // urlFor 0 starts sign-in on the shared SDK instance with the stored token
                // callback.
                IAMOAuth2SDKImpl.startSignIn(inst, chromeTabActivity, IAMOAuth2SDKImpl.tokenCallback, true);
            } else if (1 == i) {
                IAMOAuth2SDKImpl.getInstance(chromeTabActivity).startSignUp(chromeTabActivity, IAMOAuth2SDKImpl.tokenCallback);
            }
        }
    }
}
