package unnamed

import kotlinx.coroutines.Job

/**
 * AppComponent.createScope's handler on the base context's job: when that job completes, the new scope's [job] is
 * cancelled (the counterpart of [ChildCompletionHandler], which disposes this registration when [job] completes).
 * [kind] is the R8 merge's tag (1 here).
 */
class ParentCompletionHandler(private val job: Job, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        job.cancel()
    }
}
