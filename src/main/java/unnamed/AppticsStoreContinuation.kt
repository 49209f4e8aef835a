/*
 * Runs one of three suspend actions chosen by id, casting owner and extra to the types that action
 * needs. Id 0 inserts tracers through the database's tracer dao; id 1 calls a stored callback with
 * a message item; any other id collects the view model's data flow wrapped in error handling.
 */
package unnamed

import com.zoho.apptics.core.AppticsDB
import kotlinx.coroutines.CoroutineScope

class AppticsStoreContinuation(
        val id: Int,

        val owner: Any?,

        val extra: Any?,
        val state: Long
    ) {

    suspend fun registerErrorHandler() {
        // A mismatched owner or extra for the chosen id throws ClassCastException.
        when (id) {
            0 -> {
                (owner as AppticsDB).getTracerDao().populateAndInsert(extra as ArrayList<Tracer>, state)
            }
            1 -> {
                val scope = owner as CoroutineScope
                val errorHandler = (extra as CallbackHolder).callback
                errorHandler.invoke(scope, AskZiaMessageItem(state))
            }
            else -> {
                val viewModel = owner as SelectionViewModel
                val dataFlow = viewModel.config.dataSource.observe(state)
                val errorFlow = ErrorHandlingFlow(0, dataFlow, FolderCatalogErrorHandler(state, viewModel, null))
                errorFlow.collect(Collector(5, viewModel, extra as Long))
            }
        }
    }

}
