package unnamed

import kotlinx.coroutines.DisposableHandle

/**
 * AppComponent.createScope's handler on the new scope's job: when that job completes, the registration it holds on the
 * base context's job ([handle], null when the base had no job) is disposed. [kind] is the R8 merge's tag (1 here).
 */
class ChildCompletionHandler(private val handle: DisposableHandle?, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        handle?.dispose()
    }
}
