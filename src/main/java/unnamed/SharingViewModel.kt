package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import com.zoho.zdcore.share.datamodals.SharePublishConfiguration
import com.zoho.zdcore.zdcommon.getJson

/**
 * Holds the share screen state and launches each sharing operation as a job in its own scope.
 */
class SharingViewModel(
    parentScope: CoroutineScope,
    val view: ShareView,
    val appDomain: String,
    val isCloudUserSignedIn: Boolean,
    val membersApi: ShareMembersApi,
    val groupsApi: ShareGroupsApi,
    val formatDate: (Long) -> String,
    val formatTime: (Long) -> String,
    val permissionsApi: SharePermissionsApi,
    val installationApi: AccountSsoClient,
    val eventLogger: ApiClient2
) {

    /**
     * Sharing ViewModel's own scope. Created off of the parentScope.
     */
    val scope: CoroutineScope

    init {
        // Supervisor job parented to the parent scope's job
        val parentJob = parentScope.coroutineContext[Job]
        val supervisor = SupervisorJob(parentJob)
        scope = CoroutineScope(parentScope.coroutineContext.plus(supervisor))
    }

    /**
     * State flow to emit ShareScreenState changes.
     */
    val uiState: MutableStateFlow<ShareScreenState> = MutableStateFlow(ShareScreenState(permissionOptions = view.resourceType.permissionOptions()))

    val rosterFlow: StateFlow<ShareScreenState> = uiState.asStateFlow()

    val events: MutableSharedFlow<ShareEvent> = MutableSharedFlow(extraBufferCapacity = 1)

    val searchState: SharedFlow<ShareEvent> = events.asSharedFlow()

    var rosterRows: List<Long> = emptyList()

    /**
     * Each retry loop rebuilds the copy from a freshly read value until compareAndSet accepts it, so
     * concurrent state changes are not overwritten.
     */
    fun startLoading() {
        val flow = uiState
        var value: ShareScreenState
        do {
            value = flow.value
        } while (!flow.compareAndSet(value, value.copy(isLoading = true, error = null)))
        // The state is updated before the job is launched, so the job starts after the flags are
        // set.
        scope.launch { loadPublishDetails() }
    }

    /**
     * Update and removal write identical state changes and differ only in the job tag, 3 versus 4.
     */
    fun startSending() {
        val flow = uiState
        var value: ShareScreenState
        do {
            value = flow.value
        } while (!flow.compareAndSet(value, value.copy(isSubmitting = true, error = null)))
        scope.launch { publishLinkWithPassword() }
    }

    fun startRefreshing() {
        val flow = uiState
        var value: ShareScreenState
        do {
            value = flow.value
        } while (!flow.compareAndSet(value, value.copy(isSubmitting = true, error = null)))
        scope.launch { removePublishedLink() }
    }

    fun submitExpiry() {
        val flow = uiState
        val current = flow.value
        // Returns without any change while a password warning is shown, so no create job starts.
        if (current.passwordError != null) {
            return
        }
        // Blank or missing values are sent as "-1"
        val limitText = if (current.password.isBlank()) "-1" else current.password
        // A null expiry is sent as "-1", any other as its epoch millis in decimal.
        val expiryText = current.expiryEpochMillis?.toString() ?: "-1"
        val request = ShareSettings(password = limitText, expiryDate = expiryText)
        var value: ShareScreenState
        do {
            value = flow.value
        } while (!flow.compareAndSet(value, value.copy(isSubmitting = true, error = null)))
        // The job gets current, the state read before the flag update, together with the built
        // request.
        scope.launch { publishLinkWithSettings(current.accessMode, request) }
    }

    fun toggleRosterRow() {
        val flow = uiState
        val current = flow.value
        val rowId = current.editingRosterId
        val access = current.editingPermissions
        // With a null access nothing happens at all.
        if (access != null) {
            if (rowId != null) {
                // An id that matches no row returns without touching state.
                val row = current.roster.firstOrNull { it.sharedTo == rowId } ?: return
                val isGroup = row.isGroupShare
                // If the access is unchanged, no request is sent and only the state is updated.
                if (row.permissions == access) {
                    var value: ShareScreenState
                    do {
                        value = flow.value
                    } while (!flow.compareAndSet(value, value.copy(editingPermissions = null, editingRosterId = null)))
                    return
                }
                val none = emptyList<String>()
                // The row id lands in exactly one list: emailIds for a user, groupIds for a group.
                val emailIds = if (!isGroup) listOf(rowId) else none
                val groupIds = if (isGroup) listOf(rowId) else none
                val request = ShareSubmitRequest(viewIds = rosterRows, emailIds = emailIds, groupIds = groupIds, permissions = access)
                var value: ShareScreenState
                do {
                    value = flow.value
                } while (!flow.compareAndSet(value, value.copy(isSubmitting = true, error = null)))
                scope.launch { updateRosterRow(request, rowId, access) }
                return
            }
            // With an access but no selected row, the state is updated and no job starts.
            var value: ShareScreenState
            do {
                value = flow.value
            } while (!flow.compareAndSet(value, value.copy(editingRosterId = null)))
        }
    }

    fun applyFilter(mode: AccessMode) {
        val flow = uiState
        var value: ShareScreenState
        do {
            value = flow.value
        } while (!flow.compareAndSet(value, value.copy(accessMode = mode)))
        // The second swap is separate from the first, so another update can land between the
        // access-mode change and the flag change.
        var updated: ShareScreenState
        do {
            updated = flow.value
        } while (!flow.compareAndSet(updated, updated.copy(isSubmitting = true, error = null)))
        scope.launch { publishLink() }
    }

    fun setDownloadEnabled(checked: Boolean) {
        val flow = uiState
        // This is read before the swap, so the job receives the settings as they were before this
        // change.
        val previousSettings = flow.value.publishConfig
        var value: ShareScreenState
        do {
            value = flow.value
            // value is re-read on each attempt, so withFlag applies to the latest settings.
        } while (!flow.compareAndSet(value, value.copy(publishConfig = value.publishConfig.withFlag(checked))))
        // The publish-config request (R8's PublishLambda kind 4, as a plain call).
        scope.launch { publishShareConfig(this@SharingViewModel, previousSettings, checked) }
    }

    /**
     * The share sheet's submit (ZDShareViewModel's SubmitAction; SwitchCoroutine case 8): the share request for the
     * view's workspace, then the form reset and the dismiss event, or the error.
     */
    suspend fun submitShare(input: ShareSubmitRequest) {
        val result = (membersApi.apiClient as ShareDetailsParser).shareViews(WorkspaceSession(view.workspaceId, view.orgId), input)
        when (result) {
            is ApiSuccess -> {
                uiState.update {
                    it.copy(
                        isSubmitting = false,
                        recipientsInput = "",
                        recipients = emptyList(),
                        mailSubject = "",
                        mailMessage = "",
                        sendInvitationMail = false,
                        sendCopyToMe = false
                    )
                }
                // This is emitted after the form state is reset, so collectors see the
                // cleared fields.
                events.emit(ShareEvent.DismissRequested)
            }
            is ApiFailure -> {
                uiState.update {
                    it.copy(isSubmitting = false, error = ShareError(result.zdErrorType))
                }
            }
            // Idle results leave the state unchanged, isSubmitting included.
            ApiUnit -> {}
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * The roster of the views being shared (ZDShareViewModel's ViewIdsAction and RefreshViewIdsAction): their shared
 * details, every view's shareInfo entries in the answer's order, shown through the roster search; or the error.
 */
suspend fun SharingViewModel.loadRoster(viewIds: List<Long>) {
    val parser = membersApi.apiClient as ShareDetailsParser
    val result = parser.fetchAndParse(
        WorkspaceSession(view.workspaceId, view.orgId),
        "/workspaces/${view.workspaceId}/share/shareddetails",
        parser.viewIdsJson(viewIds),
    ) { body ->
        (parser.requireField(body, "sharedDetails") as JsonArray).flatMap { detail ->
            ((detail as JsonObject)["shareInfo"] as? JsonArray).orEmpty()
                .map { getJson().decodeFromJsonElement(ZDSharedInfo.serializer(), it) }
        }
    }
    when (result) {
        is ApiSuccess -> {
            @Suppress("UNCHECKED_CAST") val roster = result.value as List<ZDSharedInfo>
            uiState.update {
                it.copy(
                    isLoading = false,
                    roster = roster,
                    visibleRoster = roster.filter { info -> info.sharedTo.contains(it.rosterSearchQuery, ignoreCase = true) },
                )
            }
        }
        is ApiFailure -> uiState.update { it.copy(isLoading = false, error = ShareError(result.zdErrorType)) }
        ApiUnit -> uiState.update { it.copy(isLoading = false) }
    }
}

/**
 * Revokes the selected roster entries' access to the views ([request]: their mail and group ids), then drops them
 * from the roster and the selection; or the error.
 */
suspend fun SharingViewModel.revokeRoster(request: ShareSubmitRequest, selectedIds: Set<String>) {
    val result = (membersApi.apiClient as ShareDetailsParser).unshareViews(WorkspaceSession(view.workspaceId, view.orgId), request)
    when (result) {
        is ApiSuccess, ApiUnit -> uiState.update {
            it.copy(
                isSubmitting = false,
                roster = it.roster.filterNot { info -> info.sharedTo in selectedIds },
                visibleRoster = it.visibleRoster.filterNot { info -> info.sharedTo in selectedIds },
                selectedRosterIds = emptySet(),
            )
        }
        is ApiFailure -> uiState.update { it.copy(isSubmitting = false, error = ShareError(result.zdErrorType)) }
    }
}

/** The link published with the password and expiry of [settings] (the Set of the password and expiry step). */
internal suspend fun SharingViewModel.publishLinkWithSettings(accessMode: AccessMode, settings: ShareSettings) {
    val result = installationApi.publishLink(
        viewRef = view,
        accessMode = accessMode,
        fromMobile = true,
        userName = appDomain,
        fromNewShareUi = isCloudUserSignedIn,
        shareSettings = settings,
    )
    when (result) {
        is ApiFailure -> uiState.update { it.copy(isSubmitting = false, error = ShareError(result.zdErrorType)) }
        is SuccessResult -> uiState.update { it.copy(isSubmitting = false, generatedUrl = result.value as String) }
        is EmptyResult -> Unit
    }
}

/**
 * Shares the views again with the roster entry [rowId] under the edited permissions [access] ([request]), then
 * shows them on its row and ends the editing; or the error.
 */
internal suspend fun SharingViewModel.updateRosterRow(request: ShareSubmitRequest, rowId: String, access: SharePermissionSet) {
    when (val result = (membersApi.apiClient as ShareDetailsParser).shareViews(WorkspaceSession(view.workspaceId, view.orgId), request)) {
        is ApiSuccess, ApiUnit -> uiState.update { state ->
            val update = { info: ZDSharedInfo -> if (info.sharedTo == rowId) info.copy(permissions = access) else info }
            state.copy(
                isSubmitting = false,
                roster = state.roster.map(update),
                visibleRoster = state.visibleRoster.map(update),
                editingPermissions = null,
                editingRosterId = null,
            )
        }
        is ApiFailure -> uiState.update { it.copy(isSubmitting = false, error = ShareError(result.zdErrorType)) }
    }
}

/** The configuration with the view's download option (the embed's toolbar) set to [enabled]; the rest unchanged. */
internal fun SharePublishConfiguration.withFlag(enabled: Boolean): SharePublishConfiguration = copy(includeToolBar = enabled)

// PublishLambda kind 4: the publish configuration with the flag applied is posted for the view; on failure the state
// keeps the configuration as passed in, with the error.
internal suspend fun publishShareConfig(viewModel: SharingViewModel, config: SharePublishConfiguration, flag: Boolean) {
    val parser = viewModel.membersApi.apiClient as ShareDetailsParser
    val target = viewModel.view
    // The request body is built from the copy with the flag applied.
    val updatedConfig = config.withFlag(flag)
    val workspaceId = target.workspaceId
    val body = LinkedHashMap<String, JsonElement>()
    body.put("includeTitle", JsonPrimitive(updatedConfig.includeTitle))
    body.put("includeDesc", JsonPrimitive(updatedConfig.includeDesc))
    body.put("includeToolBar", JsonPrimitive(updatedConfig.includeToolBar))
    body.put("includeSearchBox", JsonPrimitive(updatedConfig.includeSearchBox))
    body.put("includeDatatypeSymbol", JsonPrimitive(updatedConfig.includeDatatypeSymbol))
    body.put("includeShowHideOption", JsonPrimitive(updatedConfig.includeShowHideOption))
    body.put("includeSocialWidgets", JsonPrimitive(updatedConfig.includeSocialWidgets))
    body.put("isListed", JsonPrimitive(updatedConfig.isListed))
    body.put("width", JsonElementUtils.numberPrimitive(updatedConfig.width))
    body.put("height", JsonElementUtils.numberPrimitive(updatedConfig.height))
    body.put("isInteractive", JsonPrimitive(updatedConfig.isInteractive))
    body.put("legendPosition", JsonElementUtils.stringPrimitive(updatedConfig.legendPosition))
    body.put("autoRefresh", JsonElementUtils.numberPrimitive(updatedConfig.autoRefresh))
    body.put("includeAskZia", JsonElementUtils.booleanPrimitive(updatedConfig.includeAskZia))
    val result = parser.sendShareRequest(
        WorkspaceSession(target.workspaceId, target.orgId),
        "/workspaces/$workspaceId/views/${target.viewId}/publish/config",
        com.zoho.dashboards.common.HTTPMethod.POST,
        JsonObject(body).toString(),
    )
    when (result) {
        is ApiSuccess, ApiUnit -> { }
        is ApiFailure -> {
            // On failure the state keeps the configuration as passed in, not the flag-applied
            // copy, together with the error. Success and ApiUnit leave the state untouched.
            viewModel.uiState.update {
                it.copy(error = ShareError(result.errorType), publishConfig = config)
            }
        }
    }
}
