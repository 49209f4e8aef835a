package unnamed

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import com.zoho.dashboards.zdapp.launcher.isDeviceNetworkAvailable

/**
 * The Apptics SDK's device and app helpers that its modules call (preferences, network state, the
 * app's package and version, log file time stamps).
 */
object CoroutineHelper {

    /** The app-private preferences file of the given name ("apptics-core" for the SDK's own). */
    @JvmStatic
    fun createPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** True when the active network claims internet access. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = isDeviceNetworkAvailable(context)

    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName

    /** The installed app's version name ("" when the package manager gives none). */
    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** The current time in milliseconds, as text (names rotated log files). */
    @JvmStatic
    fun timeStampMilliStrValue(): String = System.currentTimeMillis().toString()

    /** The device's total RAM in bytes (ActivityManager's memory info), for crash and ANR reports. */
    @JvmStatic
    fun getRamInfo(context: Context): Long {
        val memoryInfo = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
        return memoryInfo.totalMem
    }

    /** The total size in bytes of the internal storage (the data partition). */
    @JvmStatic
    fun getRomInfo(): Long = StatFs(Environment.getDataDirectory().path).totalBytes

    /** A new session identifier for this app process (a random UUID), kept by the SDK as its session value. */
    @JvmStatic
    fun getSessionValue(context: Context): String = java.util.UUID.randomUUID().toString()

    /** The active network's subtype name (e.g. "LTE"; "" when there is no active network or no subtype). */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getNetworkSubType(context: Context): String =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager?)?.activeNetworkInfo?.subtypeName ?: ""

    /** The mobile network operator's name ("" when the device has no telephony). */
    @JvmStatic
    fun getServiceProvider(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperatorName ?: ""
}
