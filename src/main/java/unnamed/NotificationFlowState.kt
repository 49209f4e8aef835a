package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The notification inbox's store as its view model holds it: the screen state, the one-time events, and
 * [dispatch] for the inbox actions. [store] is closed and, when [isOwnScope], [scope] cancelled when the view
 * model goes away.
 */
interface NotificationFlowState {
    val state: StateFlow<NotificationsUiState>
    val events: SharedFlow<NotificationEvent>
    val store: AutoCloseable
    val isOwnScope: Boolean
    val scope: CoroutineScope

    fun dispatch(action: ProcessAction)
}
