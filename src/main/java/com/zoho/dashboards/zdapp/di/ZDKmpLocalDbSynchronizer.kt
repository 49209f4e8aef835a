/*
 * Connects the legacy local database bridge's report-deletion and favourite-change callbacks to
 * the current user's data scope. wire installs both callbacks bound to the app coroutine scope.
 * Each event is first checked against the session flag, then handed to launchSynchronized, which
 * runs the repository call on the IO dispatcher and logs any failure. clear detaches both
 * callbacks. The session check and repository actions are parameters with production defaults, so
 * callers can substitute them.
 */
package com.zoho.dashboards.zdapp.di

import com.zoho.dashboards.common.LegacyKmpLocalDbBridge
import com.zoho.dashboards.common.LegacyKmpLocalDbFavoriteRequest
import com.zoho.dashboards.common.LegacyKmpLocalItemType
import com.zoho.dashboards.common.LegacyReportDeletedEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppLog
import unnamed.DataManagerHolder as DataScopeProvider
import unnamed.DataScope as ZDDataScope

internal object ZDKmpLocalDbSynchronizer {

    /**
     * Overwrites whatever callbacks the bridge already held, so calling it twice leaves only the
     * latest appScope and lambdas active. isSessionActive is captured here but evaluated on each
     * event, not once at wiring time.
     */
    fun wire(
        appScope: CoroutineScope,
        isSessionActive: () -> Boolean = { ZDAppDataServicesRegistrar.isRegistered },
        applyFavorite: suspend (LegacyKmpLocalDbFavoriteRequest, ZDDataScope) -> Unit = ZDKmpLocalDbSynchronizer::applyFavoriteToUserScope,
        deleteReport: suspend (LegacyReportDeletedEvent, ZDDataScope) -> Unit = ZDKmpLocalDbSynchronizer::deleteReportFromUserScope
    ) {
        LegacyKmpLocalDbBridge.onReportDeleted = { event ->
            handleReportDeleted(
                event = event,
                scope = appScope,
                isSessionActive = isSessionActive,
                deleteReport = deleteReport
            )
        }
        LegacyKmpLocalDbBridge.onItemFavoriteChangedInLocalDb = { request ->
            synchronizeFavorite(
                request = request,
                scope = appScope,
                isSessionActive = isSessionActive,
                applyFavorite = applyFavorite
            )
        }
    }

    /**
     * After this, bridge events are no longer forwarded here. Coroutines already launched are not
     * cancelled and keep running in their scope.
     */
    fun clear() {
        LegacyKmpLocalDbBridge.onReportDeleted = null
        LegacyKmpLocalDbBridge.onItemFavoriteChangedInLocalDb = null
    }

    internal fun handleReportDeleted(
        event: LegacyReportDeletedEvent,
        scope: CoroutineScope,
        isSessionActive: () -> Boolean = { ZDAppDataServicesRegistrar.isRegistered },
        deleteReport: suspend (LegacyReportDeletedEvent, ZDDataScope) -> Unit = ZDKmpLocalDbSynchronizer::deleteReportFromUserScope
    ) {
        // Checked synchronously on the caller's thread before any coroutine starts. An event
        // arriving while the session is inactive is dropped with only a log line, not queued for a
        // later session.
        if (!isSessionActive()) {
            val logger = AppLog.logger
            logger.tag(TAG)
            logger.log("skip report delete event: KMP session inactive reportId=${event.reportId}")
            return
        }
        launchSynchronized(
            scope = scope,
            operation = "report-delete",
            itemType = LegacyKmpLocalItemType.Report,
            itemId = event.reportId,
            block = { dataScope ->
                deleteReport(event, dataScope)
            }
        )
    }

    internal fun synchronizeFavorite(
        request: LegacyKmpLocalDbFavoriteRequest,
        scope: CoroutineScope,
        isSessionActive: () -> Boolean = { ZDAppDataServicesRegistrar.isRegistered },
        applyFavorite: suspend (LegacyKmpLocalDbFavoriteRequest, ZDDataScope) -> Unit = ZDKmpLocalDbSynchronizer::applyFavoriteToUserScope
    ) {
        if (!isSessionActive()) {
            val logger = AppLog.logger
            logger.tag(TAG)
            logger.log(
                "skip favourite sync: KMP session inactive type=${request.itemType} id=${request.itemId}"
            )
            return
        }
        launchSynchronized(
            scope = scope,
            operation = "favourite",
            itemType = request.itemType,
            itemId = request.itemId,
            block = { dataScope ->
                applyFavorite(request, dataScope)
            }
        )
    }

    /**
     * For example, a request with itemType Dashboard, itemId 42 and isFavorite true becomes
     * dashboardRepository.setFavorite(42, true) on the given scope.
     */
    internal suspend fun applyFavoriteToUserScope(
        request: LegacyKmpLocalDbFavoriteRequest,
        dataScope: ZDDataScope
    ) {
        with(dataScope) {
            // Exhaustive over the item types; an unexpected value throws.
            when (request.itemType) {
                LegacyKmpLocalItemType.Workspace -> workspaceRepository.setFavorite(request.itemId, request.isFavorite)
                LegacyKmpLocalItemType.Dashboard -> dashboardRepository.setFavorite(request.itemId, request.isFavorite)
                LegacyKmpLocalItemType.Report -> reportRepository.setFavorite(request.itemId, request.isFavorite)
            }
        }
    }

    /**
     * Passes the event's report id and workspace id through unchanged. What happens for a report
     * that is already gone is left to reportRepository.delete.
     */
    internal suspend fun deleteReportFromUserScope(
        event: LegacyReportDeletedEvent,
        dataScope: ZDDataScope
    ) {
        with(dataScope) {
            reportRepository.delete(event.reportId, event.workspaceId)
        }
    }

    // Runs the block on the IO dispatcher against the current user data scope,
    // logging failures instead of propagating them.
    private fun launchSynchronized(
        scope: CoroutineScope,
        operation: String,
        itemType: LegacyKmpLocalItemType,
        itemId: Long,
        block: suspend (ZDDataScope) -> Unit
    ) {
        // Throwables that are not Exceptions, such as Errors, skip the catch below and are left to
        // this handler, which logs them in the same format.
        scope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                val logger = AppLog.logger
                logger.tag(TAG)
                logger.error("$operation event failed: type=$itemType id=$itemId ${throwable.message}")
            }
        ) {
            try {
                // Read inside the coroutine, so the scope used is whichever is current when the
                // block runs on IO, not when the event arrived. A failure while reading it is
                // caught and logged like a block failure.
                val dataScope = DataScopeProvider.dataScope
                block(dataScope)
            } catch (exception: CancellationException) {
                // Rethrown so that cancelling appScope ends the coroutine as cancelled, instead of
                // being logged as a failed operation.
                throw exception
            } catch (throwable: Exception) {
                val logger = AppLog.logger
                logger.tag(TAG)
                logger.error("$operation event failed: type=$itemType id=$itemId ${throwable.message}")
            }
        }
    }

    private const val TAG = "ZDKmpLocalDbSynchronizer"
}
