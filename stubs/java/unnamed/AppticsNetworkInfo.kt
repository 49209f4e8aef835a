// Stand-in for the Apptics SDK's network-state helpers (outside code that no registry serves), which ZDApiTracker
// called through the tree's AppticsDebug copy (getConnectivityStatus / getNetworkType); that copy does not compile,
// so these two stand in for it. Plain stand-in: only those two members, read from the system ConnectivityManager
// of the application AppticsCore holds.
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import com.zoho.apptics.core.AppticsCore

object AppticsNetworkInfo {
    /** -1 when no network is connected; 0 otherwise (also when the state can't be read). */
    @JvmStatic
    fun getConnectivityStatus(): Int = try {
        val info = connectivity()?.activeNetworkInfo
        if (info == null || !info.isConnected) -1 else 0
    } catch (e: Exception) {
        0
    }

    /** The mobile generation ("2G" ... "5G") of a connected mobile network; "Unknown" for any other network. */
    @JvmStatic
    fun getNetworkType(): String = try {
        val info = connectivity()?.activeNetworkInfo
        if (info != null && info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE) {
            when (info.subtype) {
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> "4G"
                TelephonyManager.NETWORK_TYPE_NR -> "5G"
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> "2G"
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
                else -> "Unknown"
            }
        } else "Unknown"
    } catch (e: Exception) {
        "Unknown"
    }

    private fun connectivity(): ConnectivityManager? =
        AppticsCore.application?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
}
