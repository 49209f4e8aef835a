/*
 * Loads a dashboard from the API and falls back to a locally stored configuration only when the
 * failure is a lost connection or an unknown host. Two id sets behind one mutex record dashboards
 * that errors marked deleted and ids marked completed. handleError updates these sets first, and
 * resolveRequest then consults them, so the fallback is refused for marked ids. The local-store
 * helpers swallow ordinary exceptions but rethrow CancellationException, so coroutine cancellation
 * still propagates.
 */
package unnamed

import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class OfflineSyncCoordinator(
    val api: DashboardRepository2,
    // RemoteService's dashboard-detail role (loadConfig / publishNow over the DashboardReportDao it holds).
    val fetchTimestamp: RemoteService,
    val listener: suspend (Long) -> Unit
) {
    /**
     * Every read and write of the two sets below goes through this lock, so concurrent requests
     * see consistent membership.
     */
    val mutex = Mutex()
    /**
     * Adding an id that is already present changes nothing; insertion order is kept.
     */
    val deletedIds = LinkedHashSet<Long>()
    val pendingIds = LinkedHashSet<Long>()

    suspend fun markDeleted(dashboardId: Long) {
        mutex.withLock {
            deletedIds.add(dashboardId)
        }
    }

    suspend fun unmarkDeleted(dashboardId: Long) {
        mutex.withLock {
            deletedIds.remove(dashboardId)
        }
    }

    suspend fun isDeleted(dashboardId: Long): Boolean = mutex.withLock { deletedIds.contains(dashboardId) }

    suspend fun markCompleted(dashboardId: Long) {
        mutex.withLock {
            pendingIds.add(dashboardId)
        }
    }

    suspend fun isCompleted(dashboardId: Long): Boolean = mutex.withLock {
        pendingIds.contains(dashboardId)
    }

    suspend fun pushChanges(dashboardId: Long) {
        try {
            (fetchTimestamp.delegate as DashboardReportDao).deleteRowsBefore(dashboardId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // failures are ignored; cancellation still propagates
        }
    }

    /**
     * The lookup's result is discarded, and the listener runs afterwards in every case.
     */
    suspend fun notifyListener(dashboardId: Long) {
        try {
            (fetchTimestamp.delegate as DashboardReportDao).getByDashboardId(dashboardId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // the listener is notified even if this step fails
        }
        try {
            listener.invoke(dashboardId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // failures are ignored; cancellation still propagates
        }
    }

    /**
     * Returns true only when publishNow finishes without throwing.
     */
    suspend fun submitResult(result: ZDDashboardDetail): Boolean = try {
        RemoteService.publishNow(fetchTimestamp, result)
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        false
    }

    suspend fun loadDashboardConfig(dashboardId: Long): ZDDashboardDetail? = try {
        fetchTimestamp.loadConfig(dashboardId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    /**
     * On WorkSpaceError, if a stored record exists, that record's own dashboardId is marked
     * completed and the listener is notified; otherwise the rows are passed to deleteRowsBefore.
     * The four listed types mark the id deleted and call deleteRowsBefore, and any other error
     * type leaves all state untouched.
     */
    suspend fun handleError(dashboardId: Long, error: ErrorResult) {
        val errorType = error.zdErrorType
        if (errorType == ZDErrorType.WorkSpaceError) {
            markDeleted(dashboardId)
            val id = findDashboardId(dashboardId)
            if (id == null) {
                pushChanges(dashboardId)
                return
            } else {
                markCompleted(id)
                notifyListener(id)
                return
            }
        } else if (errorType in listOf(
                ZDErrorType.DashboardDeleted,
                ZDErrorType.PageNotFound,
                ZDErrorType.PermissionDenied,
                ZDErrorType.ViewError
            )
        ) {
            markDeleted(dashboardId)
            pushChanges(dashboardId)
        }
    }

    suspend fun resolveRequest(request: DashboardLoadRequest): DashboardResponse? {
        when (val apiResult = api.getDashboard(request.dashboardId, request.orgId)) {
            is SuccessResult -> {
                val data = apiResult.value
                val refreshResult = buildDashboard(data as ZDDashboardDetail, null)
                // A successful publish clears an earlier deleted mark, so a later offline request
                // for this id can use the stored copy again.
                if (submitResult(data)) {
                    unmarkDeleted(request.dashboardId)
                }
                return refreshResult
            }

            is ErrorResult -> {
                // State is updated before any of the throws below, so even a rethrown error has
                // already recorded its deletion or completion.
                handleError(request.dashboardId, apiResult)
                if (request.forceRefresh) {
                    throw apiResult.throwable
                }

                // Only the two offline types may fall back; for example, PermissionDenied is
                // rethrown here after handleError marked it deleted.
                if (apiResult.zdErrorType !in listOf(
                        ZDErrorType.NoNetworkConnection,
                        ZDErrorType.HostNotFound
                    )
                ) {
                    throw apiResult.throwable
                }

                // A deleted mark left by an earlier request keeps blocking the fallback until a
                // successful publish removes it.
                if (isDeleted(request.dashboardId)) {
                    throw apiResult.throwable
                }

                val config = loadDashboardConfig(request.dashboardId) ?: throw apiResult.throwable
                // The check uses the stored config's dashboard id rather than the requested id,
                // and a returned dashboard carries the error alongside the stored data.
                return if (!isCompleted(config.dashboard.id)) {
                    buildDashboard(config, apiResult)
                } else {
                    throw apiResult.throwable
                }
            }

            ApiUnit -> {
                // Null is returned only if the fail call returns normally.
                Preconditions.fail("Dashboard request did not complete")
                return null
            }
        }
    }

    /**
     * Yields the stored record's dashboardId, or null when there is no record or the lookup
     * throws.
     */
    suspend fun findDashboardId(dashboardId: Long): Long? {
        return try {
            (fetchTimestamp.delegate as DashboardReportDao).hasData(dashboardId)?.dashboardId
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
