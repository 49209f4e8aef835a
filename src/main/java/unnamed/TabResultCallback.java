package unnamed;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

import com.zoho.accounts.zohoaccounts.ChromeTabActivity;

/**
 * The session callback of the sign-in Custom Tab (CustomTabsLauncher.callback). Once the tab is shown the
 * activity is marked alreadyFinished, so its next onResume (the tab closed, or a redirect came back) settles
 * the result there.
 */
public final class TabResultCallback extends CustomTabsCallback {
    public final ChromeTabActivity activity;

    public TabResultCallback(ChromeTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNavigationEvent(int navigationEvent, Bundle extras) {
        if (navigationEvent == CustomTabsCallback.TAB_SHOWN) {
            this.activity.alreadyFinished = true;
        }
    }
}
