/*
 * Receives Custom Tabs navigation events and discards each one, leaving no state behind.
 */
package unnamed;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

public final class CustomTabsNavigationCallback extends CustomTabsCallback {
   @Override
   public final void onNavigationEvent(int code, Bundle extras) {
   }
}
