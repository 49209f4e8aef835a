package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Holds the share screen state and launches each sharing operation as a job in its own scope.
 */
class SharingViewModel(
    parentScope: CoroutineScope,
    val params: SharingParams,
    val itemId: String,
    val editable: Boolean,
    val notificationClient: NotificationApiClient,
    val folderRepository: FolderRepository,
    bookmarkTreeHelper: BookmarkTreeHelper,
    sharingStrategy: LazySharingStrategy,
    val queryWrapper: QueryWrapper,
    val accountClient: AccountSsoClient,
    val apiClient: ApiClient2
) {

    /**
     * Sharing ViewModel's own scope. Created off of the parentScope.
     */
    val scope: fg1

    init {
        // Supervisor job parented to the parent scope's job
        val parentJob = parentScope.e().get(yx3.l) as zx3?
        val supervisor = mc7(parentJob)
        scope = oi1.a(parentScope.e().plus(supervisor))
    }

    /**
     * State flow to emit ShareScreenState changes.
     */
    val mutableState: t77 = je6.S(ShareScreenState(null, null, null, null, params.details.toRowList(), null, null, null, 268304383))

    val state: x56 = x56(mutableState)

    val mutableEvents: tw6 = un3.d(0, 1, null, 5)

    val events: v56 = v56(mutableEvents)

    var items: List<Any?> = emptyList()

    /**
     * Each retry loop rebuilds the copy from a freshly read value until flow.i accepts it, so
     * concurrent state changes are not overwritten.
     */
    fun load() {
        val flow = mutableState
        var value: Any?
        do {
            value = flow.value
        } while (!flow.i(value,
                ShareScreenState.copyWith(value as ShareScreenState, true, false, null, null, null, null, null, null, false, false,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                268435450)))
        // The state is updated before the job is launched, so the job starts after the flags are
        // set.
        ba5.R(scope, null, null, SharingJob(this, null, 2), 3)
    }

    /**
     * Update and removal write identical state changes and differ only in the job tag, 3 versus 4.
     */
    fun startUpdate() {
        val flow = mutableState
        var value: Any?
        do {
            value = flow.value
        } while (!flow.i(value,
                ShareScreenState.copyWith(value as ShareScreenState, false, true, null, null, null, null, null, null, false, false,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                268435449)))
        ba5.R(scope, null, null, SharingJob(this, null, 3), 3)
    }

    fun startRemoval() {
        val flow = mutableState
        var value: Any?
        do {
            value = flow.value
        } while (!flow.i(value,
                ShareScreenState.copyWith(value as ShareScreenState, false, true, null, null, null, null, null, null, false, false,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                268435449)))
        ba5.R(scope, null, null, SharingJob(this, null, 4), 3)
    }

    fun createLink() {
        val flow = mutableState
        val current = flow.value as ShareScreenState
        // Returns without any change while pendingLink is non-null, so no second create job
        // starts.
        if (current.pendingLink != null) {
            return
        }
        // Blank or missing values are sent as "-1"
        val limitText = if (na7.A0(current.limitText)) "-1" else current.limitText
        // A null expiry is sent as "-1", while for example an expiry of 7 is sent as "7".
        val expiryText = current.expiry?.toString() ?: "-1"
        val request = LinkRequest(limitText, expiryText, 79)
        var value: Any?
        do {
            value = flow.value
        } while (!flow.i(value,
                ShareScreenState.copyWith(value as ShareScreenState, false, true, null, null, null, null, null, null, false, false,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                268435449)))
        // The job gets current, the state read before the flag update, together with the built
        // request.
        ba5.R(scope, null, null, CreateLinkJob(this, current, request, null, 4), 3)
    }

    fun applySelectedAccess() {
        val flow = mutableState
        val current = flow.value as ShareScreenState
        val rowId = current.selectedRowId
        val access = current.selectedAccess
        // With a null access nothing happens at all.
        if (access != null) {
            if (rowId != null) {
                // An id that matches no row returns without touching state.
                val row = current.rows.firstOrNull { it.id == rowId } ?: return
                val shared = row.isShared
                // If the access is unchanged, no request is sent and only the state is updated.
                if (row.access == access) {
                    var value: Any?
                    do {
                        value = flow.value
                    } while (!flow.i(value,
                            ShareScreenState.copyWith(value as ShareScreenState, false, false, null, null, null, null, null, null, false, false,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            267649023)))
                    return
                }
                val none = emptyList<String>()
                // The row id lands in exactly one list: added when the row is not shared, removed
                // when it is.
                val added = if (!shared) sp1.C(rowId) else none
                val removed = if (shared) sp1.C(rowId) else none
                val request = ShareUpdateRequest(items, added, removed, access, false, false, null, null, 2032)
                var value: Any?
                do {
                    value = flow.value
                } while (!flow.i(value,
                        ShareScreenState.copyWith(value as ShareScreenState, false, true, null, null, null, null, null, null, false, false,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        268435449)))
                ba5.R(scope, null, null, UpdateShareJob(this, request, rowId, access, null, 27), 3)
                return
            }
            // With an access but no selected row, the state is updated and no job starts.
            var value: Any?
            do {
                value = flow.value
            } while (!flow.i(value,
                    ShareScreenState.copyWith(value as ShareScreenState, false, false, null, null, null, null, null, null, false, false,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    267911167)))
        }
    }

    fun selectRecipient(recipient: ShareTarget) {
        val flow = mutableState
        var value: Any?
        do {
            value = flow.value
        } while (!flow.i(value,
                ShareScreenState.copyWith(value as ShareScreenState, false, false, null, null, null, null, null, null, false, false,
                null, null, null, null, null, null, null, null, null, null, recipient, null, null, null, null, null, null,
                266338303)))
        // The second swap is separate from the first, so another update can land between the
        // recipient change and the flag change.
        var updated: Any?
        do {
            updated = flow.value
        } while (!flow.i(updated,
                ShareScreenState.copyWith(updated as ShareScreenState, false, true, null, null, null, null, null, null, false, false,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                268435449)))
        ba5.R(scope, null, null, SharingJob(this, null, 0), 3)
    }

    fun setSettingsFlag(checked: Boolean) {
        val flow = mutableState
        // This is read before the swap, so the job receives the settings as they were before this
        // change.
        val previousSettings = (flow.value as ShareScreenState).settings
        do {
            val value = flow.value
            // current is re-read on each attempt, so withFlag applies to the latest settings.
            val current = value as ShareScreenState
        } while (!flow.i(value,
                ShareScreenState.copyWith(current, false, false, null, null, null, null, null, null, false, false,
                null, null, null, null, null, null, null, null, null, null, null,
                ShareSettings.withFlag(current.settings, checked), null, null, null, null, null,
                264241151)))
        ba5.R(scope, null, null, UpdateSettingsJob(this, previousSettings, checked, null, 4), 3)
    }
}
