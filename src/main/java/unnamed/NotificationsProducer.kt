package unnamed

import com.zoho.zdcore.ZDKMPService
import com.zoho.zdcore.notification.NotificationApi
import com.zoho.zdcore.notification.NotificationModal
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

/** Reads each notification's own JSON as the inbox item, as the app's API client reads it (AuthDefaults' JSON). */
private val inboxJson = AuthDefaults.json

/**
 * The notification inbox's producer on zdcore's [NotificationApi]: loads the notifications (and the unread
 * count) of the selected filter, deletes and marks them read, and reports failures as [NotificationFailure]
 * events. Requests are dropped while the feature is not supported ([config]).
 *
 * @param scope the owner's scope; the producer works in a child of it, ended when [store] is closed.
 * @param isOwnScope whether [scope] belongs to the producer (the view model then cancels it).
 * @param remoteConfig the service's remote configuration, kept for the owner.
 */
class NotificationsProducer(
    override val scope: CoroutineScope,
    override val isOwnScope: Boolean,
    val config: NotificationsConfig,
    val remoteConfig: Any? = null,
) : NotificationFlowState {
    private val job: Job = SupervisorJob(scope.coroutineContext[Job])
    private val workScope: CoroutineScope = CoroutineScope(scope.coroutineContext + job)

    private val uiState = MutableStateFlow(NotificationsUiState(state = LoadingNotificationsState))
    override val state: StateFlow<NotificationsUiState> = uiState.asStateFlow()

    private val eventFlow = MutableSharedFlow<NotificationEvent>(0, 1)
    override val events: SharedFlow<NotificationEvent> = eventFlow.asSharedFlow()

    /** Closing the store ends the producer's work; the owner's scope stays active. */
    override val store: AutoCloseable = AutoCloseable { workScope.cancel() }

    init {
        // zdcore's API sends nothing until it is given a KMP service: the current one's account and error handling.
        NotificationApi.zdkmpService = KmpServiceLocator.get()?.let { ZDKMPService(it.authProvider, it.errorHandler) }
    }

    override fun dispatch(action: ProcessAction) {
        if (!config.shared) return
        when (action) {
            InitAction, RefreshAction -> workScope.launch { load(uiState.value.viewType) }
            is LoadNotifications -> workScope.launch { load(action.filter) }
            is DeleteNotifications -> workScope.launch { delete(action) }
            MarkAsRead, InboxOpenedEvent -> workScope.launch { markAllRead() }
            ClearUnreadIndicator -> uiState.update { it.copy(hasUnreadNotifications = false) }
        }
    }

    /** Loads the inbox and shows the notifications of [filter] (or the error, keeping what was shown). */
    private suspend fun load(filter: NotificationFilter) {
        uiState.update { it.copy(viewType = filter, state = LoadingNotificationsState, payload = null) }
        val (readCount, error) = suspendCoroutine<Pair<Int, ZDErrorType>> { continuation ->
            NotificationApi.retrieveNotificationsList { _, unread, error -> continuation.resume(unread to error) }
        }
        if (error == ZDErrorType.None) {
            showFiltered(filter, readCount > 0)
        } else {
            uiState.update {
                it.copy(state = ErrorNotificationsState(error), payload = ProducerError(error))
            }
        }
    }

    /** Shows the loaded notifications of [filter]: the list, or the empty view when there are none. */
    private fun showFiltered(filter: NotificationFilter, hasUnread: Boolean) {
        val items = NotificationApi.getNotificationBy(filter).map { it.toInboxItem() }
        uiState.update {
            it.copy(
                notificationsData = items,
                viewType = filter,
                state = if (items.isEmpty()) EmptyNotificationsState else LoadedNotificationsState,
                hasUnreadNotifications = hasUnread,
                payload = null,
            )
        }
    }

    /** Deletes the notifications the request names; a refused request is reported as a failure event. */
    private suspend fun delete(request: DeleteNotifications) {
        val ids = request.notifications.toSet()
        val uniqueIds = NotificationApi.notificationsList.filter { it.id in ids }.map { it.uniqueID }.toSet()
        val deleted = suspendCoroutine<Boolean> { continuation ->
            NotificationApi.deleteNotifications(uniqueIds) { success -> continuation.resume(success) }
        }
        if (deleted) {
            showFiltered(uiState.value.viewType, uiState.value.hasUnreadNotifications)
        } else {
            eventFlow.emit(NotificationFailure(request))
        }
    }

    /** Marks every notification read; the list is shown again with the read flags. */
    private suspend fun markAllRead() {
        suspendCoroutine<Unit> { continuation -> NotificationApi.markAllRead { continuation.resume(Unit) } }
        showFiltered(uiState.value.viewType, false)
    }

    /**
     * The inbox item of a loaded notification, read from the notification's own JSON; the read and visited
     * flags come from the modal, which marking updates after the load.
     */
    private fun NotificationModal.toInboxItem(): ZDNotificationDTO =
        inboxJson.decodeFromString(ZDNotificationDTO.serializer(), jsonString)
            .copy(isRead = isRead, isVisited = isVisited)
}
