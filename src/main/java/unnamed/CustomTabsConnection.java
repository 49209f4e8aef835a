package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;

/**
 * The Custom Tabs service connection of the two sign-in tabs: type 0 serves the sign-in kit's CustomTabsLauncher,
 * type 1 the on-premise tab's ExternalTabBinder. Once the browser's service is bound the launcher keeps the client,
 * warms the browser up and opens its URL in a tab; when the service goes, the client and session are dropped.
 */
public final class CustomTabsConnection extends CustomTabsServiceConnection {
    public final Object owner;
    public final int type;

    public CustomTabsConnection(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        if (this.type == 0) {
            CustomTabsLauncher launcher = (CustomTabsLauncher) this.owner;
            launcher.client = client;
            client.warmup(0L);
            launcher.buildCustomTabsIntent().launchUrl(launcher.activity, Uri.parse(launcher.pendingUrl));
            return;
        }
        ExternalTabBinder binder = (ExternalTabBinder) this.owner;
        binder.client = client;
        client.warmup(0L);
        binder.session = client.newSession(binder.callback instanceof CustomTabsCallback ? (CustomTabsCallback) binder.callback : null);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(binder.session);
        builder.setToolbarColor(binder.toolbarColor);
        builder.build().launchUrl(binder.context, Uri.parse(binder.url));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        if (this.type == 0) {
            CustomTabsLauncher launcher = (CustomTabsLauncher) this.owner;
            launcher.client = null;
            launcher.session = null;
            return;
        }
        ExternalTabBinder binder = (ExternalTabBinder) this.owner;
        binder.client = null;
        binder.session = null;
    }
}
