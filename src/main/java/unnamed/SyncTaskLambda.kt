/*
 * Runs one filter-value load for a dashboard tab key. It first updates the engine entry for key
 * with true, then requests values through sink. It writes the options and label, the error
 * message, or a cleared value back into store's snapshot. Every write is guarded by
 * isTabJobCurrent and hasState, so a superseded job or missing state changes nothing. Each write
 * is followed by refreshTabStates and then publishState.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Loads the filter values of a tab and applies the outcome to the view model's state. */
private suspend fun CoroutineScope.syncTask(
  store: DashboardViewModel,
  requestId: Long,
  key: ZDDashboardFilterDefinitionKey,
  timestamp: Long,
  config: DashboardViewState,
  type: ReportItem,
  sequence: Int,
  tag: String,
  sink: VmFilterRepository,
) {
  val map = store.pendingJobs
  val job = e()[yx3.l]
  try {
    CoroutineSteps.checkpoint()
    if (DashboardViewModel.isTabJobCurrent(store, requestId, key, job)) {
      if (store.hasState()) {
        val snapshot = store.snapshot
        val engine = snapshot.engine
        store.snapshot =
          DashboardFilterStore.copy(
            snapshot,
            null,
            null,
            engine.update(key, true, SwitchFunction2(6)),
            3,
          )
        store.refreshTabStates()
        store.publishState(store.getCurrentState())
      }
      // The store's range end wins; the config's default is used only when it is null.
      val rangeEnd = store.rangeEnd ?: config.meta.defaultRangeEnd
      val s1 = if (!na7.A0(tag)) tag else null
      val map1 = DashboardViewModel.buildVmfInfo(store)
      val oh = VmFilterRequest(timestamp, rangeEnd, type, sequence, s1, map1)
      when (val outcome = sink.loadVmFilter(oh)) {
        is SuccessResult -> {
          // This is checked again after the load, because another job may have taken over the key
          // in the meantime.
          if (DashboardViewModel.isTabJobCurrent(store, requestId, key, job)) {
            if (store.hasState()) {
              val a1 = outcome.value as OptionsResult
              store.snapshot =
                store.snapshot.withOptions(key, a1.first, a1.second, tag).withFilterLabel(key, tag)
              store.refreshTabStates()
              store.publishState(store.getCurrentState())
            }
          }
        }
        is ApiFailure -> {
          if (DashboardViewModel.isTabJobCurrent(store, requestId, key, job)) {
            if (store.hasState()) {
              store.snapshot = store.snapshot.withAppliedValue(key, outcome.throwable.message)
              store.refreshTabStates()
              store.publishState(store.getCurrentState())
            }
          }
        }
        ApiUnit -> {
          if (DashboardViewModel.isTabJobCurrent(store, requestId, key, job)) {
            if (store.hasState()) {
              store.snapshot = store.snapshot.withAppliedValue(key, null)
              store.refreshTabStates()
              store.publishState(store.getCurrentState())
            }
          }
        }
      }
    }
  } catch (e: CancellationException) {
    // Cancellation is rethrown so the coroutine still stops instead of being treated as a load
    // failure.
    throw e
  } catch (e: Throwable) {
    // Any other failure clears the tab's applied value instead of propagating.
    if (DashboardViewModel.isTabJobCurrent(store, requestId, key, job)) {
      if (store.hasState()) {
        store.snapshot = store.snapshot.withAppliedValue(key, null)
        store.refreshTabStates()
        store.publishState(store.getCurrentState())
      }
    }
  } finally {
    // The entry is removed only if it still holds this job, so a newer job registered for the same
    // key is kept.
    if (map[key] == job) {
      map.remove(key)
    }
  }
}
