package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import com.zoho.accounts.zohoaccounts.ChromeTabActivity;
import com.zoho.accounts.zohoaccounts.CustomTabReceiver;
import com.zoho.accounts.zohoaccounts.WebViewActivity;
import com.zoho.zadashboards.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Builds the Custom Tab intent for the sign-in (urlFor 0) or sign-up (urlFor 1) flow and starts
 * the matching account flow.
 */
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
    public SessionCallback callback;

    /**
     * Passes url, urlFor and the global hide_dc_switch flag as extras, so WebViewActivity receives
     * the same settings the Custom Tab path reads.
     */
    public static void startWebViewActivity(ChromeTabActivity chromeTabActivity, String url, int urlFor) {
        Intent intent = new Intent(chromeTabActivity, (Class<?>) WebViewActivity.class);
        intent.putExtra("com.zoho.accounts.url", url);
        intent.putExtra("com.zoho.accounts.url_for", urlFor);
        intent.putExtra("com.zoho.accounts.hide_dc_switch", AppContainer.hideDcSwitch);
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
        // One session is kept per connected client and reused. With no client, the session is
        // cleared and the builder gets a null session.
        if (customTabsClient == null) {
            this.session = null;
        } else if (this.session == null) {
            this.session = customTabsClient.newSession(this.callback);
        }
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(this.session);
        builder.setShowTitle(true);
        builder.setEphemeralBrowsingEnabled(true);
        builder.setToolbarColor(this.toolbarColor);
        boolean hasSignUpUrl = false;
        RegistrationConfig registrationConfig = RegistrationConfig.DEFAULT_CONFIG;
        registrationConfig.getClass();
        int i = this.urlFor;
        // The DC SWITCH action button appears only for urlFor 0 or 1. It also needs enabledFlagOne
        // set, at least two endpoints, and the switch not hidden through AppContainer.
        if (i == 0 || i == 1) {
            ArrayList arrayList = registrationConfig.endpoints;
            boolean flagEnabled = registrationConfig.enabledFlagOne;
            boolean showDcSwitch = flagEnabled && arrayList.size() > 1 && !AppContainer.hideDcSwitch;
            // Sign-up also needs at least one endpoint with a non-null signUpUrl. Otherwise the
            // button is dropped.
            if (this.urlFor == 1) {
                Iterator it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (((DataCenter) it.next()).signUpUrl != null) {
                        hasSignUpUrl = true;
                        break;
                    }
                }
                showDcSwitch = showDcSwitch && hasSignUpUrl;
            }
            if (showDcSwitch) {
                // The broadcast carries the current urlFor, so CustomTabReceiver can tell sign-in
                // from sign-up.
                Intent intent = new Intent(this.activity, (Class<?>) CustomTabReceiver.class);
                intent.setFlags(268435456);
                intent.putExtra("com.zoho.accounts.url_for", this.urlFor);
                PendingIntent broadcast = PendingIntent.getBroadcast(this.activity, 0, intent, 335544320);
                builder.setActionButton(BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.dc_switch), "DC SWITCH", broadcast, true);
            }
        }
        return builder.build();
    }

    /**
     * Does nothing unless AppContainer.tokenCallback is set. A urlFor other than 0 or 1 also does
     * nothing.
     */
    public final void initAccounts(ChromeTabActivity chromeTabActivity) {
        RegistrationConfig.DEFAULT_CONFIG.defaultEndpoint.getClass();
        AppContainerCompanion companion = AppContainer.Companion;
        if (AppContainer.tokenCallback != null) {
            int i = this.urlFor;
            if (i == 0) {
                AppContainer inst = companion.getInstance(chromeTabActivity);
                AppContainer.tokenCallback.getClass();
                AppContainer.startSignIn(inst, chromeTabActivity, AppContainer.tokenCallback, true);
            } else if (1 == i) {
                ((AppContainer) AccountStore.getInstance(chromeTabActivity)).startSignUp(chromeTabActivity, AppContainer.tokenCallback);
            }
        }
    }
}
