package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The home repository's observer (ThemeTintFirebaseHelper's report constructor launches it, kind 0, on its
 * child scope): it passes the remote source's operation events ([ReportRepository.eventFlow]) on to the
 * repository's own event flow (fifth; the home producer collects its read-only view, sixth), beside the
 * navigation events the repository emits there itself. [completion] is the R8 form's unused continuation.
 */
class ObserverCoroutine(
    private val helper: ThemeTintFirebaseHelper,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (helper.first as ReportRepository).eventFlow.collect { (helper.fifth as MutableSharedFlow<Any?>).emit(it) }
    }
}
