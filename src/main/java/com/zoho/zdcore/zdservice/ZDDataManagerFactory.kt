package com.zoho.zdcore.zdservice

import unnamed.AuxiliaryManager
import unnamed.ReportDataManager
import unnamed.StorageHandler
import unnamed.SupportAnalyticsTracker
import unnamed.SyncDataManager
import unnamed.SyncState

/**
 * Builds the data managers of one [ZDDatabaseSession] and is told as each of them comes up.
 */
interface ZDDataManagerFactory {

    val databaseSession: ZDDatabaseSession

    fun createStorageHandler(): StorageHandler

    fun createSyncState(): SyncState

    fun createReportDataManager(forecastIsSupported: Boolean, trendLineIsSupported: Boolean): ReportDataManager

    fun initializeAuxiliaryManagers()

    /** Null when the session keeps no offline data. */
    fun createSyncDataManager(): SyncDataManager?

    fun onAnalyticsTrackerInitialized(manager: SupportAnalyticsTracker, reportDataManager: ReportDataManager)

    fun onAuthTokenExpired()

    fun onReportDataManagerInitialized(reportDataManager: ReportDataManager)

    fun onAuxiliaryManagerInitialized(auxiliaryManager: AuxiliaryManager)

    fun onStorageHandlerInitialized(storageHandler: StorageHandler?)

    fun onSyncStateInitialized(syncState: SyncState)
}
