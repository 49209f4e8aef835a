package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/** The coroutine context key of the job (kotlinx's [Job] key), under the names the decompiled callers use. */
object JobKey {
    @JvmField
    val instance: CoroutineContext.Key<Job> = Job

    @JvmField
    val KEY: CoroutineContext.Key<Job> = Job
}
