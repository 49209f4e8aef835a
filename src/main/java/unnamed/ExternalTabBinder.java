package unnamed;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsSession;

/**
 * What the on-premise sign-in tab (externalframework's ChromeTabActivity) keeps while a Custom Tab is bound: the
 * activity, the URL to open, the toolbar colour, the session callback, the service connection and whether the bind
 * succeeded, and the client and session once the browser's service is connected (CustomTabsConnection type 1).
 */
public final class ExternalTabBinder {
    public Context context;
    public String url;
    public int toolbarColor;
    public Object callback;
    public CustomTabsConnection connection;
    public Boolean bound;
    public CustomTabsClient client;
    public CustomTabsSession session;
}
