/*
 * Static wrappers over Android calls: typed Bundle and Intent parcelable reads, a package-info
 * lookup, accessibility node queries, and adding or removing a back callback on the dispatcher a
 * ScreenNavigator finds. Each wrapped call was added in Android 13 (API 33), including
 * PackageInfoFlags, the Class-typed getters, getUniqueId, isTextSelectable and
 * OnBackInvokedDispatcher. Callers must check the platform level before using any of them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Network;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;

public abstract class CompatHelper {
    public static PackageInfo getPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        // Flags of 0 ask only for the basic package info; NameNotFoundException propagates if the
        // app's own package is not found.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static Object getParcelableCompat(Bundle bundle, String key, Class cls) {
        return bundle.getParcelable(key, cls);
    }

    public static ArrayList getParcelableArrayListCompat(Bundle bundle, String key) {
        return bundle.getParcelableArrayList(key, Bundle.class);
    }

    public static ArrayList getCustomContentActions(Intent intent) {
        // Reads the Custom Tabs custom-content-actions extra as a list of Bundles; the result is
        // null when the extra is absent.
        return intent.getParcelableArrayListExtra("androidx.browser.customtabs.extra.CUSTOM_CONTENT_ACTIONS", Bundle.class);
    }

    public static Object getParcelable(Intent intent) {
        // Reads the Custom Tabs network extra as a Network, or null when the intent does not carry
        // it.
        return intent.getParcelableExtra("androidx.browser.customtabs.extra.NETWORK", Network.class);
    }

    public static String getUniqueId(AccessibilityNodeInfo node) {
        return node.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo info) {
        return info.isTextSelectable();
    }

    /**
     * Does nothing when the callback is null or no dispatcher is found. The priority 1000000 is
     * the platform's overlay priority, so this callback runs ahead of default-priority ones.
     */
    public static final void registerBackCallback(ScreenNavigator screenNavigator, BackCallback onBackInvokedCallback) {
        if (onBackInvokedCallback != null) {
            OnBackInvokedDispatcher findOnBackInvokedDispatcher = screenNavigator.findOnBackInvokedDispatcher();
            if (findOnBackInvokedDispatcher != null) {
                findOnBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, onBackInvokedCallback);
            }
        }
    }

    /**
     * Pass the same callback instance that was registered, because the dispatcher removes
     * callbacks by identity.
     */
    public static final void unregisterBackCallback(ScreenNavigator screenNavigator, BackCallback onBackInvokedCallback) {
        if (onBackInvokedCallback != null) {
            OnBackInvokedDispatcher findOnBackInvokedDispatcher = screenNavigator.findOnBackInvokedDispatcher();
            if (findOnBackInvokedDispatcher != null) {
                findOnBackInvokedDispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback);
            }
        }
    }
}
