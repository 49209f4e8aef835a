/*
 * Turns share-screen UI actions into updates of a shared ShareScreenState and into coroutine calls
 * on a SharingViewModel producer. The producer is either injected or built from a
 * ZDShareProducerProvider bound to the view and this view model's viewModelScope, and the public
 * state and events flows come straight from it. handleAction reads producer.uiState and writes
 * each change through a compare-and-set retry loop. Loading, submitting and revoking run as
 * coroutines in producer.scope, which onCleared cancels. A private back stack of ZDShareStep
 * values, starting at Menu, drives currentStep for navigation within the screen.
 */
package com.zoho.dashboards.zdfeature.share.viewmodel

import com.zoho.dashboards.zdfeature.share.model.ZDShareStep
import unnamed.AddRecipientAction
import com.zoho.zdcore.zdcommon.libs.ZDUtils
import unnamed.ClearPasswordAction
import unnamed.ClearRosterSelectionAction
import unnamed.ClosePermissionsAction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.ComposeUtils
import unnamed.ConfigAction
import unnamed.CoroutineScopes
import unnamed.FolderRepository
import unnamed.ListUtils
import unnamed.LoadContactsAction
import unnamed.loadRoster
import unnamed.revokeRoster
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.NoRecipientError
import unnamed.NotificationApiClient
import unnamed.OpenBulkPermissionsAction
import unnamed.OpenPermissionsForRoster
import unnamed.ProviderType
import unnamed.loadContactSections
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asStateFlow
import unnamed.RefreshViewIdsAction
import unnamed.RemoveRecipientAction
import unnamed.SearchContactsKey
import unnamed.SearchRosterAction
import unnamed.SelectAccessMode
import unnamed.SelectAllRosterAction
import unnamed.SelectDurationAction
import unnamed.SetDownloadEnabledAction
import unnamed.SetFilterAction
import unnamed.SharePermission
import unnamed.SharePermissionSet
import unnamed.ShareScreenState
import unnamed.ShareSubmitRequest
import unnamed.ShareViewInfo
import unnamed.SharedRosterEntry
import unnamed.SharingViewModel
import unnamed.StartLoadingAction
import unnamed.StartRefreshingAction
import unnamed.StartSendingAction
import kotlinx.coroutines.flow.StateFlow
import unnamed.StateFlowFactory
import unnamed.SubmitAction
import unnamed.SubmitExpiryAction
import unnamed.SubmitSelectedRosterAction
import unnamed.TagStateAction
import unnamed.TogglePermissionAction
import unnamed.ToggleRosterRowAction
import unnamed.ToggleRosterSelectionAction
import unnamed.ToggleSendCopyAction
import unnamed.ToggleSendInvitationAction
import unnamed.UpdateMailMessage
import unnamed.UpdateMailSubject
import unnamed.UpdatePasswordAction
import unnamed.ViewIdsAction
import unnamed.ViewModelFactory2
import unnamed.WeakPasswordWarning
import unnamed.ContactItem
import kotlin.NoWhenBranchMatchedException

/**
 * The private primary constructor expects exactly one of producerProvider or producer to be
 * non-null; the two secondary constructors fix that pairing, and factory always takes the provider
 * path.
 */
class ZDShareViewModel private constructor(
    producerProvider: ZDShareProducerProvider?,
    producer: SharingViewModel?,
    view: ShareViewInfo,
) : ViewModel() {

    /**
     * An injected producer wins; otherwise producerProvider must be non-null, and requireNotNull
     * throws IllegalArgumentException when both are null. The provider receives this view model's
     * viewModelScope.
     */
    private val producer: SharingViewModel = producer ?: requireNotNull(producerProvider).create(
        view = view,
        scope = viewModelScope,
    )

    /**
     * state re-exposes the producer's rosterFlow and events re-exposes its searchState; this class
     * holds no state flow of its own for them.
     */
    val state: StateFlow<ShareScreenState> = this.producer.rosterFlow
    val events = this.producer.searchState

    /**
     * A one-element list holding the view id given at construction. ViewIdsAction and
     * RefreshViewIdsAction do not change it; they store their ids on producer.rosterRows instead.
     */
    val viewIds: List<Long> = listOf(view.viewId)

    /**
     * Navigation history whose bottom entry is Menu. navigateBack never removes that entry, so the
     * list is never empty and last() cannot throw.
     */
    private val backStack = arrayListOf<ZDShareStep>(ZDShareStep.Menu)

    /**
     * Always mirrors the top of backStack; both navigation methods update it right after changing
     * the stack.
     */
    private val _currentStep: MutableStateFlow<ZDShareStep> = StateFlowFactory.create(ZDShareStep.Menu)
    val currentStep: StateFlow<ZDShareStep> = _currentStep.asStateFlow()

    constructor(producerProvider: ZDShareProducerProvider, view: ShareViewInfo) :
        this(producerProvider, null, view)

    constructor(producer: SharingViewModel, view: ShareViewInfo) :
        this(null, producer, view)


    /**
     * Dispatches one ConfigAction. Most branches read the current ShareScreenState, build a copy,
     * and retry until compareAndSet succeeds, so a concurrent write between read and write causes
     * a rerun rather than a lost update. Branches that start work set the isLoading or
     * isSubmitting flag first and only then launch, so the flag is already set before the
     * coroutine can publish results.
     */
    fun handleAction(action: ConfigAction) {
        val producer = this.producer
        val eventLogger = producer.eventLogger
        val viewModelScope = producer.scope
        // emptyList refers to producer.uiState. Each read casts its value to ShareScreenState, so
        // a value of any other type throws ClassCastException.
        val emptyList = producer.uiState

        when (action) {
            is ViewIdsAction -> {
                val ids = action.viewIds
                // Stores the ids on the producer so that SubmitSelectedRosterAction can reuse them
                // later when it builds revoke requests.
                producer.rosterRows = ids
                while (true) {
                    val currentState = emptyList.value as ShareScreenState
                    val tmpState = currentState.copy(isLoading = true, error = null)

                    // MutableStateFlow.compareAndSet compares by equals, so the update also
                    // applies when another writer stored an equal state in the meantime.
                    if (emptyList.compareAndSet(currentState, tmpState)) {
                        break
                    }
                }

                viewModelScope.launch { producer.loadRoster(ids) }
            }

            is UpdateMailSubject -> {
                while (true) {
                    val tmpState = emptyList.value as ShareScreenState
                    val tmpState2 =
                        tmpState.copy(mailSubject = action.text)

                    if (emptyList.compareAndSet(tmpState, tmpState2)) {
                        break
                    }
                }
            }

            is UpdateMailMessage -> {
                while (true) {
                    val tmpState = emptyList.value as ShareScreenState
                    val unusedState =
                        tmpState.copy(mailMessage = action.text)

                    if (emptyList.compareAndSet(tmpState, unusedState)) {
                        break
                    }
                }
            }

            is ToggleSendCopyAction -> {
                while (true) {
                    val tmpState = emptyList.value as ShareScreenState
                    val unusedState =
                        tmpState.copy(sendCopyToMe = action.enabled)

                    if (emptyList.compareAndSet(tmpState, unusedState)) {
                        break
                    }
                }
            }

            is SubmitAction -> {
                // Parses the free-text recipients box, merges the result with the chosen
                // recipients and builds one ShareSubmitRequest. All reads below come from the
                // single snapshot held in state.
                val ids = action.viewIds
                val state = emptyList.value as ShareScreenState
                val input = state.recipientsInput
                // Only contacts in the first section whose provider is Groups can match by name.
                // With no such section the list is empty, and every token must then pass the email
                // check.
                val groups = state.contactSections
                    .firstOrNull { it.provider == ProviderType.Groups }?.contacts
                    .orEmpty()

                val enteredContacts = ArrayList<ContactItem>()
                val unmatchedTags = ArrayList<String>()

                // Splits on commas, semicolons and newlines, trims each token and drops blank
                // ones. For example, "Sales; ,foo" yields the tokens "Sales" and "foo".
                input.split(",", ";", "\n")
                    .mapNotNull { token -> token.trim().takeIf { t -> t.isNotEmpty() } }
                    .forEach { tag ->
                        val matchedGroup = groups.firstOrNull { group ->
                            group.isGroup && group.name.equals(tag, ignoreCase = true)
                        }
                        when {
                            // The group match is tried first, so a token equal to a group name,
                            // ignoring case, is added as that group even when it would also pass
                            // the email check.
                            matchedGroup != null -> enteredContacts.add(matchedGroup)
                            else -> {
                                val matchesPattern = ZDUtils.isValidEmail(tag)
                                if (matchesPattern) {
                                    // Free-text entry accepted by the recipient pattern
                                    enteredContacts.add(
                                        ContactItem(
                                            id = tag,
                                            name = tag,
                                            isGroup = false
                                        )
                                    )
                                } else {
                                    // Tokens that match no group and fail ZDUtils.isValidEmail are
                                    // collected here, and any one of them blocks the submit below.
                                    unmatchedTags.add(tag)
                                }
                            }
                        }
                    }

                // A single unmatched token rejects the whole submit: NoRecipientError is set and
                // nothing is sent, even when the other tokens were valid.
                if (unmatchedTags.isNotEmpty()) {
                    while (true) {
                        val tmpState = emptyList.value as ShareScreenState
                        val unusedState =
                            tmpState.copy(recipientError = NoRecipientError)

                        if (emptyList.compareAndSet(tmpState, unusedState)) {
                            break
                        }
                    }
                    return
                }

                // Chosen recipients come first, so on a duplicate id distinctBy keeps the
                // already-chosen entry over the typed one. Typed emails use the text itself as id.
                val allRecipients = (state.recipients + enteredContacts)
                    .distinctBy { it.id }

                // Reached when the box holds no usable tokens and nothing was chosen; the same
                // NoRecipientError is set and the method returns.
                if (allRecipients.isEmpty()) {
                    while (true) {
                        val tmpState = emptyList.value as ShareScreenState
                        val unusedState =
                            tmpState.copy(recipientError = NoRecipientError)

                        if (emptyList.compareAndSet(tmpState, unusedState)) {
                            break
                        }
                    }
                    return
                }

                // Falls back to the default permission set when none is being edited
                val sharePermissionSet = state.editingPermissions
                    ?: SharePermissionSet(24574, true)

                val sendMail = state.sendInvitationMail
                val sendCopyToMe = state.sendCopyToMe
                val mailSubject = state.mailSubject
                val mailMessage = state.mailMessage

                // Splits the recipients by isGroup: individual ids go into emailIds and group ids
                // into groupIds.
                val groupRecipients = allRecipients.filter { recipient -> recipient.isGroup }
                val contactRecipients = allRecipients.filterNot { recipient -> recipient.isGroup }
                val contactIds = contactRecipients.map { it.id }
                val groupIds = groupRecipients.map { it.id }

                val request = ShareSubmitRequest(
                    viewIds = ids,
                    emailIds = contactIds,
                    groupIds = groupIds,
                    permissions = sharePermissionSet,
                    inviteMail = sendMail,
                    inviteMailCcMe = sendCopyToMe,
                    mailSubject = mailSubject,
                    mailMessage = mailMessage
                )

                // Sets isSubmitting and clears both errors before launching, so the progress state
                // and cleared errors are visible before submitShare runs.
                while (true) {
                    val tmpState = emptyList.value as ShareScreenState
                    val tmpState2 =
                        tmpState.copy(isSubmitting = true, error = null, recipientError = null)

                    if (emptyList.compareAndSet(tmpState, tmpState2)) {
                        break
                    }
                }

                // The request is sent in producer.scope, so cancelling that scope in onCleared
                // stops a submit that is still running.
                viewModelScope.launch { producer.submitShare(request) }
            }

            // Marks loading and clears the error, then asks the producer to fetch contact
            // sections.
            LoadContactsAction -> {
                while (true) {
                    val tmpState = emptyList.value as ShareScreenState
                    val tmpState2 = tmpState.copy(isLoading = true, error = null)

                    if (emptyList.compareAndSet(tmpState, tmpState2)) {
                        break
                    }
                }

                viewModelScope.launch { producer.loadContactSections() }
            }

            is SearchContactsKey -> {
                val query = action.query
                while (true) {
                    val tmpState = emptyList.value as ShareScreenState
                    // Filtering always starts from the full contactSections, not from the previous
                    // visible list, so widening the query brings hidden entries back. It is
                    // recomputed inside the loop, so it matches the snapshot that compareAndSet
                    // checks.
                    val visibleContactSections = FolderRepository.filterFolders(query, tmpState.contactSections)
                    val unusedState = tmpState.copy(
                        visibleContactSections = visibleContactSections,
                        contactsSearchQuery = query
                    )

                    if (emptyList.compareAndSet(tmpState, unusedState)) {
                        break
                    }
                }
            }

            is RefreshViewIdsAction -> {
                // Does the same as ViewIdsAction: it stores the ids on the producer, marks loading
                // and reloads the roster for them.
                val ids = action.viewIds
                producer.rosterRows = ids
                while (true) {
                    val tmpState = emptyList.value as ShareScreenState
                    val tmpState2 = tmpState.copy(isLoading = true, error = null)

                    if (emptyList.compareAndSet(tmpState, tmpState2)) {
                        break
                    }
                }

                viewModelScope.launch { producer.loadRoster(ids) }
            }

            is SelectAccessMode -> producer.applyFilter(action.mode)

            is TagStateAction -> {
                // Editing the recipients box clears any recipientError, so the message goes away
                // as soon as the input changes.
                while (true) {
                    val tmpState = emptyList.value as ShareScreenState
                    val tmpState2 = tmpState.copy(
                        recipientsInput = action.input,
                        recipientError = null
                    )
                    if (emptyList.compareAndSet(tmpState, tmpState2)) {
                        break
                    }
                }

            }

            is AddRecipientAction -> {
                // plusElement appends the recipient and distinctBy keeps the first occurrence, so
                // adding a recipient whose id is already present leaves the list unchanged.
                while (true) {
                    val tmpState = emptyList.value as ShareScreenState
                    val unusedState = tmpState.copy(
                        recipients = ListUtils.plusElement(
                            tmpState.recipients, action.recipient
                        ).distinctBy { it.id })

                    if (emptyList.compareAndSet(tmpState, unusedState)) {
                        break
                    }
                }
            }

            is RemoveRecipientAction -> {
                // Removes every recipient with the given id; an unknown id leaves the list as it
                // is.
                while (true) {
                    val tmpState = emptyList.value as ShareScreenState
                    val tmpState2 =
                        tmpState.copy(recipients = tmpState.recipients.filter { recipient ->
                            recipient.id != action.recipientId
                        })

                    if (emptyList.compareAndSet(tmpState, tmpState2)) {
                        break
                    }
                }
            }

            is ToggleSendInvitationAction -> {
                while (true) {
                    val tmpState = emptyList.value as ShareScreenState
                    val tmpState2 =
                        tmpState.copy(sendInvitationMail = action.enabled)

                    if (emptyList.compareAndSet(tmpState, tmpState2)) {
                        break
                    }
                }
            }

            is OpenPermissionsForRoster -> {
                // Copies the row's permissions and its sharedTo id into the editing fields, which
                // TogglePermissionAction then modifies.
                while (true) {
                    val info = action.sharedInfo
                    val tmpState = emptyList.value as ShareScreenState
                    val rosterId = info.sharedTo
                    val tmpState2 =
                        tmpState.copy(editingPermissions = info.permissions, editingRosterId = rosterId)

                    if (emptyList.compareAndSet(tmpState, tmpState2)) {
                        break
                    }
                }
            }

            is SearchRosterAction -> {
                val query = action.query
                while (true) {
                    val tmpState = emptyList.value as ShareScreenState
                    // As with contact search, filtering starts from the full roster each time and
                    // stores the query next to the result.
                    val visibleRoster =
                        NotificationApiClient.filterByQuery(query, tmpState.roster)
                    val tmpState2 = tmpState.copy(
                        visibleRoster = visibleRoster,
                        rosterSearchQuery = query
                    )

                    if (emptyList.compareAndSet(tmpState, tmpState2)) {
                        break
                    }
                }
            }

            // Selects exactly the rows that are currently visible. It replaces any earlier
            // selection rather than adding to it, so rows hidden by the search end up unselected.
            SelectAllRosterAction -> {
                while (true) {
                    val tmpState = emptyList.value as ShareScreenState
                    val selected = tmpState.visibleRoster
                    val sharedToList = selected.map(SharedRosterEntry::sharedTo)
                    val sharedToSet = ListUtils.toSet(sharedToList)
                    val tmpState2 = tmpState.copy(selectedRosterIds = sharedToSet)

                    if (emptyList.compareAndSet(tmpState, tmpState2)) {
                        break
                    }
                }
            }

            // Empties the selection without changing the roster or the visible rows.
            ClearRosterSelectionAction -> {
                while (true) {
                    val tmpState = emptyList.value as ShareScreenState
                    val unusedState =
                        tmpState.copy(selectedRosterIds = emptySet())

                    if (emptyList.compareAndSet(tmpState, unusedState)) {
                        break
                    }
                }
            }

            // With editingPermissions null, SubmitAction falls back to its default set and
            // TogglePermissionAction does nothing until permissions are opened again.
            ClosePermissionsAction -> {
                while (true) {
                    val tmpState = emptyList.value as ShareScreenState
                    val tmpState2 =
                        tmpState.copy(editingPermissions = null, editingRosterId = null)

                    if (emptyList.compareAndSet(tmpState, tmpState2)) {
                        break
                    }
                }
            }

            is ToggleRosterSelectionAction -> {
                // The toggle is a set difference or union: with {a, b}, toggling b gives {a} and
                // toggling c gives {a, b, c}.
                val id = action.rosterId
                while (true) {
                    val tmpState = emptyList.value as ShareScreenState
                    val contains = id in tmpState.selectedRosterIds
                    val unusedState = tmpState.copy(
                        selectedRosterIds = if (contains) tmpState.selectedRosterIds - id else tmpState.selectedRosterIds + id
                    )

                    if (emptyList.compareAndSet(tmpState, unusedState)) {
                        break
                    }
                }
            }

            // Builds one request from the selected roster rows and passes it, together with the
            // selected ids, to revokeRoster. The view ids are the ones last stored by
            // ViewIdsAction or RefreshViewIdsAction.
            SubmitSelectedRosterAction -> {
                val uiState = producer.uiState
                val current = uiState.value as ShareScreenState
                val selectedIds = current.selectedRosterIds
                // Selected ids that match no roster row are ignored. When nothing matches, the
                // branch ends with no state change and no request.
                val selected = current.roster.filter { it.sharedTo in selectedIds }

                if (selected.isNotEmpty()) {
                    val groupShares = selected.filter { it.isGroupShare }
                    val contactShares = selected.filterNot { it.isGroupShare }

                    val ids = producer.rosterRows

                    // Only the ids are passed here; every other request field takes its
                    // constructor default.
                    val request = ShareSubmitRequest(
                        viewIds = ids,
                        emailIds = contactShares.map { it.sharedTo },
                        groupIds = groupShares.map { it.sharedTo },
                    )

                    while (true) {
                        val tmpState = uiState.value as ShareScreenState
                        val tmpState2 =
                            tmpState.copy(isSubmitting = true, error = null)

                        if (uiState.compareAndSet(tmpState, tmpState2)) {
                            break
                        }
                    }

                    producer.scope.launch { producer.revokeRoster(request, selectedIds) }
                }
            }

            // Keeps a permission set that is already being edited, or else starts from the same
            // default set SubmitAction uses. editingRosterId is set to null so the edit is tied to
            // no single roster row.
            OpenBulkPermissionsAction -> {
                while (true) {
                    val tmpState = emptyList.value as ShareScreenState
                    val unusedState = tmpState.copy(
                        editingPermissions = tmpState.editingPermissions
                            ?: SharePermissionSet(24574, true),
                        editingRosterId = null
                    )

                    if (emptyList.compareAndSet(tmpState, unusedState)) {
                        break
                    }
                }
            }

            is TogglePermissionAction -> {
                // Flips one permission in the set returned by enabledPermissions, then rebuilds a
                // SharePermissionSet from 15 positional booleans. Their order must match the
                // SharePermissionSet constructor. Nothing happens when no permission set is open.
                val permission = action.permission
                val editing = (emptyList.value as ShareScreenState).editingPermissions
                if (editing != null) {
                    val enabled = editing.enabledPermissions()
                    // For example, with {ReadAccess, Export} enabled, toggling Export gives
                    // {ReadAccess} and toggling DrillDown gives {ReadAccess, Export, DrillDown}.
                    val updated = if (permission in enabled) enabled - permission else enabled + permission
                    while (true) {
                        val tmpState = emptyList.value as ShareScreenState
                        val tmpState2 = tmpState.copy(
                            editingPermissions = SharePermissionSet(
                                SharePermission.ReadAccess in updated,
                                SharePermission.Export in updated,
                                SharePermission.ViewUnderLyingData in updated,
                                SharePermission.DrillDown in updated,
                                SharePermission.AddRow in updated,
                                SharePermission.ModifyRow in updated,
                                SharePermission.DeleteRow in updated,
                                SharePermission.DeleteAll in updated,
                                SharePermission.ImportAppendRow in updated,
                                SharePermission.ImportAddOrUpdateRows in updated,
                                SharePermission.ImportDeleteAllRowsAndAddRows in updated,
                                SharePermission.ImportAddReplaceExistingDeleteMissingRows in updated,
                                SharePermission.ShareViewOrChild in updated,
                                SharePermission.Commenting in updated,
                                SharePermission.ZiaInsights in updated
                            )
                        )

                        if (emptyList.compareAndSet(tmpState, tmpState2)) {
                            break
                        }
                    }
                }
            }

            // Delegated to the producer; this branch does not touch the state itself.
            ToggleRosterRowAction -> {
                producer.toggleRosterRow()
            }

            // Delegated to the producer, like the other start actions below.
            StartSendingAction -> producer.startSending()

            is SetFilterAction -> {
                // Stores the chosen tab as selectedTab; no filtering happens here.
                while (true) {
                    val tmpState = emptyList.value as ShareScreenState
                    val tmpState2 = tmpState.copy(selectedTab = action.filter)

                    if (emptyList.compareAndSet(tmpState, tmpState2)) {
                        break
                    }
                }
            }

            // Delegated to the producer.
            StartLoadingAction -> producer.startLoading()

            is SetDownloadEnabledAction -> producer.setDownloadEnabled(action.enabled)

            // Delegated to the producer.
            StartRefreshingAction -> producer.startRefreshing()

            is UpdatePasswordAction -> {
                // Lengths 1 to 5 set WeakPasswordWarning, while an empty password or one of 6 or
                // more characters clears it. For example, "abc" warns, and an emptied box shows no
                // warning.
                val password = action.password
                while (true) {
                    val tmpState = emptyList.value as ShareScreenState
                    val tmpState2 = tmpState.copy(
                        password = password,
                        passwordError = if (password.length in 1..<6) WeakPasswordWarning else null
                    )

                    if (emptyList.compareAndSet(tmpState, tmpState2)) {
                        break
                    }
                }

            }

            is SelectDurationAction -> {
                // The chosen duration is stored unchanged as expiryEpochMillis, and
                // eventLogger.daysUntil derives daysLeft from it.
                val duration = action.duration
                while (true) {
                    val tmpState = emptyList.value as ShareScreenState
                    // expiryEpochMillis and the derived daysLeft are written in the same copy, so they
                    // always change together.
                    val tmpState2 = tmpState.copy(
                        expiryEpochMillis = duration,
                        daysLeft = eventLogger.daysUntil(duration)
                    )

                    if (emptyList.compareAndSet(tmpState, tmpState2)) {
                        break
                    }
                }
            }

            // Delegated to the producer, which submits whatever expiry the state currently holds.
            SubmitExpiryAction -> producer.submitExpiry()

            // Resets the password, the expiry and the warning in one copy, leaving all other state
            // unchanged.
            ClearPasswordAction -> {
                while (true) {
                    val tmpState = emptyList.value as ShareScreenState
                    val tmpState2 = tmpState.copy(
                        password = "",
                        expiryEpochMillis = null,
                        daysLeft = null,
                        passwordError = null
                    )

                    if (emptyList.compareAndSet(tmpState, tmpState2)) {
                        break
                    }
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }


    /**
     * Pops the top step and shows the one below it. For example, [Menu, A, B] becomes [Menu, A]
     * with currentStep A and returns true. With only Menu left it changes nothing and returns
     * false.
     */
    fun navigateBack(): Boolean {
        if (backStack.size > 1) {
            backStack.removeAt(backStack.lastIndex)
            val next = backStack.last()
            _currentStep.value = next
            return true
        }
        return false
    }

    /**
     * Pushes without checking for duplicates, so navigating to the same step twice takes two
     * navigateBack calls to leave it.
     */
    fun navigateTo(step: ZDShareStep) {
        backStack.add(step)
        _currentStep.value = step
    }

    /**
     * Cancels producer.scope before the base cleanup, stopping any loads, submits or revokes
     * launched by handleAction that are still running.
     */
    public override fun onCleared() {
        CoroutineScopes.cancelScope(producer.scope, null)
        super.onCleared()
    }

    companion object {
        /**
         * Always builds through the provider path, so the producer is created inside the new view
         * model with that view model's viewModelScope. The cast is unchecked, so every requested
         * modelClass receives a ZDShareViewModel.
         */
        fun factory(producerProvider: ZDShareProducerProvider, view: ShareViewInfo) =
            object : ViewModelFactory2 {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ZDShareViewModel(
                        producerProvider = producerProvider,
                        producer = null,
                        view = view,
                    ) as T
            }
    }
}
