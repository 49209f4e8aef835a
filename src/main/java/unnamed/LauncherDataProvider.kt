package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The launcher's data provider over the session's [AppDataManager] (the component's
 * launcherDataProvider(appDataManager)). [load] refreshes the organizations and waits for the app
 * configuration, reporting [LoadStarted], then [LoadCompleted] or [LoadFailed] on [bufferedState]
 * (the latest report is replayed to a new collector). Its work runs in a child job of
 * [coroutineScope], which [close] cancels; the app data manager itself stays open.
 */
class LauncherDataProvider(
    coroutineScope: CoroutineScope,
    private val appDataManager: AppDataManager,
) : LauncherProducer, PreferenceSource {

    private val job = SupervisorJob(coroutineScope.coroutineContext[Job])
    private val scope = CoroutineScope(coroutineScope.coroutineContext + job)
    private val loadState = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 4)

    override val bufferedState: Flow<Any> = loadState.asSharedFlow()

    override fun load() {
        scope.launch {
            loadState.emit(LoadStarted)
            // The organizations shown so far stay available if the refresh fails.
            val previous = (appDataManager.organizations.value as? ApiSuccess)?.value as? List<Organization>
            val organizations = appDataManager.fetchOrganizations(true, previous)
            if (organizations is ApiFailure) {
                loadState.emit(LoadFailed(organizations.throwable.message))
                return@launch
            }
            // The manager loads the app configuration itself; ApiUnit means it is still pending.
            val config = appDataManager.loadState.first { it !is ApiUnit }
            loadState.emit(if (config is ApiFailure) LoadFailed(config.throwable.message) else LoadCompleted)
        }
    }

    override fun close() {
        job.cancel()
    }
}
