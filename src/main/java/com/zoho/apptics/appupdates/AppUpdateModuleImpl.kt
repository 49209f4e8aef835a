/*
 * Singleton module of the in-app update type that reaches update data through
 * AppServices.moduleManager, records popup actions as engagement events, and reports device facts:
 * SDK level, package name, installer package and Play Services availability. Only loadStatsJson
 * checks connectivity before asking for data, and it yields null when offline. The prefs and cache
 * properties cast the values of lazily resolved holders on each access.
 */
package com.zoho.apptics.appupdates

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import org.json.JSONObject
import unnamed.AppServices
import unnamed.AppUpdatesPopupEvent
import unnamed.AppticsAppUpdateAlertData
import unnamed.AppUpdateManagerProvider
import com.zoho.apptics.core.AppticsModule
import unnamed.CoroutineHelper
import unnamed.DependencyFactory
import unnamed.EngagementSyncer
import unnamed.LazyHolder
import unnamed.ModuleType
import com.google.android.gms.common.GoogleApiAvailabilityLight
import unnamed.AppticsDebug
import unnamed.AppUpdateAction

object AppUpdateModuleImpl : AppticsModule() {
    val cacheLazy = LazyHolder(DependencyFactory.appUpdateManager)
    val prefsLazy = LazyHolder(DependencyFactory.appUpdateFactory)
    override fun onInitialize() {

    }
    override fun getModuleType(): ModuleType = ModuleType.IN_APP_UPDATE

    val foregroundTracker: Nothing?
        get() = null

    val notificationConfig: Nothing?
        get() = null
    val statsConfig: Nothing?
        get() = null

    var appUpdateInfo: AppticsAppUpdateAlertData? = null

    /**
     * Returns null without making a request when no network is available. A null can also come
     * straight from getUpdateJson, so callers cannot tell the two cases apart.
     */
    suspend fun loadStatsJson() : JSONObject? {
        val updateChecker = AppServices.moduleManager.value

        return if (CoroutineHelper.isNetworkAvailable(updateChecker.context)) {
             updateChecker.getUpdateJson(moduleType)
        }else {
            null
        }
    }

    /**
     * The event carries the action's value, the session start time and the current time.
     * networkStatus and edge are filled inside apply before addEvent, so the queued event records
     * connectivity as it was at this call.
     */
    fun recordUpdateStats(updateId : String, stats: AppUpdateAction) {
        (AppServices.sync.value as EngagementSyncer).addEvent(
            AppUpdatesPopupEvent(
                stats.value, AppticsModule.sessionStartTime,
                System.currentTimeMillis(), updateId
            ).apply {
                networkStatus = AppticsDebug.getConnectivityStatus()
                edge = AppticsDebug.getNetworkType()
            }
        )
    }

    fun getUpdateConfig() = AppServices.moduleManager.value


    suspend fun fetchUpdateInfo(): AppticsAppUpdateAlertData?{
        return getUpdateConfig().fetchNewData()
    }

    suspend fun fetchUpdateJson(): JSONObject?{
        return getUpdateConfig().getUpdateJson()
    }
    fun getSdkVersion(): Int{
        return Build.VERSION.SDK_INT
    }

    fun getPackageName2(): String {
        return CoroutineHelper.getPackageName( AppServices.appContext)
    }

    /**
     * From Android 11 (API 30) the installer comes from getInstallSourceInfo, and on earlier
     * versions from getInstallerPackageName. Either may give null, as for a sideloaded app.
     */
    fun getInstallerPackage(): String?{
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) AppServices.appContext.packageManager.getInstallSourceInfo(
            AppServices.appContext.packageName).installingPackageName else
            AppServices.appContext.packageManager.getInstallerPackageName(AppServices.appContext.packageName)
    }

    /**
     * A status of 0 means Play Services is usable; any other status, such as missing, disabled or
     * needing an update, gives false.
     */
    fun isPlayServicesAvailable(context: Context): Boolean {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0
    }

    val prefs : SharedPreferences
        get() = prefsLazy.value as SharedPreferences
    val cache: AppUpdateManagerProvider
        get() = cacheLazy.value as AppUpdateManagerProvider
}
