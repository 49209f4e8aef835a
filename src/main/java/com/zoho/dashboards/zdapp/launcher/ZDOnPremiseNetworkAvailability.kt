package com.zoho.dashboards.zdapp.launcher

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Returns whether the device currently has an active network that claims internet capability.
 *
 * It does not probe the target on-premise host.
 */
internal fun isDeviceNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
    // No active network, or no capabilities for it, counts as offline.
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
    // Only the claimed INTERNET capability is checked; this does not require the network to have
    // been validated as reachable.
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
