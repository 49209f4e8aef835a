/*
 * Sends each event from the workspace view model to its handler for as long as the calling
 * coroutine scope runs. Errors go to the shared handler, navigation goes to the home handler, and
 * a deleted workspace ends the screen through onFinish. Folder mutations update the folder sheet
 * state and alert state, which the caller owns.
 */
package com.zoho.dashboards.zdfeature.home.workspace.ui

import androidx.compose.runtime.MutableState
import com.zoho.dashboards.zdfeature.home.handler.ZDHomeEventHandler
import com.zoho.dashboards.zdfeature.home.handler.ZDSharedViewEventHandler
import com.zoho.dashboards.zdfeature.home.ui.collectUiEventsWithRecovery
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderOpsSheet
import com.zoho.dashboards.zdfeature.home.workspace.viewmodel.ZDWorkspaceViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.EmissionWrapper
import unnamed.ErrorBase
import unnamed.Error as ErrorResult
import unnamed.IdentifiedItem as ErrorState
import unnamed.ErrorType
import unnamed.FolderOperation
import unnamed.FolderMutation
import unnamed.RawText
import com.zoho.zdcore.zdservice.events.ZDNavigationEvent as ScreenEvent
import unnamed.Success
import unnamed.WorkspaceDeleted
import unnamed.Logger

/**
 * Drains [ZDWorkspaceViewModel.events] for the lifetime of the launched scope.
 */
internal suspend fun CoroutineScope.collectWorkspaceEvents(
    viewModel: ZDWorkspaceViewModel,
    folderOpsSheetState: MutableState<ZDFolderOpsSheet?>,
    eventCollectionFallback: String,
    showingCatalogErrorAlertState: MutableState<Boolean>,
    alertState: MutableState<ErrorState?>,
    sharedHandler: ZDSharedViewEventHandler,
    navigationHandler: ZDHomeEventHandler,
    onFinish: () -> Unit,
) {
    // A create sheet still marked as saving is reset before collection starts again.
    (folderOpsSheetState.value as? ZDFolderOpsSheet.Create)
        ?.takeIf { it.isSaving }
        ?.let { folderOpsSheetState.value = it.copy(isSaving = false) }
    // On a collection failure, the onFailure block hides the catalog error alert and shows an
    // error alert built from eventCollectionFallback.
    collectUiEventsWithRecovery(
        events = viewModel.events,
        onFailure = {
            showingCatalogErrorAlertState.value = false
            alertState.value = ErrorResult(RawText(eventCollectionFallback))
        },
    ) { event ->
        when (event) {
            is ErrorBase -> sharedHandler.handle(event)
            is ScreenEvent -> navigationHandler.handle(event)
            is WorkspaceDeleted -> onFinish()
            is FolderMutation -> {
                val isCreate = event.operation == FolderOperation.Create
                // This is non-null only for a create mutation while a Create sheet is showing, so
                // rename or other folder operations never change the sheet here.
                val openCreateSheetInternal = (folderOpsSheetState.value as? ZDFolderOpsSheet.Create)
                    ?.takeIf { isCreate }
                // A create result that arrives with no Create sheet open is flagged so that no
                // alert is raised for it below.
                val createSheetMissingForCreateEvent = isCreate && openCreateSheetInternal == null
                // A name clash on an open create sheet is reported inside the sheet rather than
                // through the alert.
                val duplicateNameOnOpenCreateSheetToShowInline = openCreateSheetInternal != null &&
                    !event.isNoneType() &&
                    event.zdErrorType == ErrorType.NameAlreadyExists
                // For example, a create that fails with NameAlreadyExists keeps the sheet open
                // with nameAlreadyExists set and saving cleared. A successful create closes it,
                // and any other failure only stops the saving state.
                if (openCreateSheetInternal != null) {
                    folderOpsSheetState.value =
                        if (event.isNoneType()) {
                            null
                        } else if (duplicateNameOnOpenCreateSheetToShowInline) {
                            openCreateSheetInternal.copy(nameAlreadyExists = true, isSaving = false)
                        } else {
                            openCreateSheetInternal.copy(isSaving = false)
                        }
                }
                val suppressTransientAlertForDuplicateInCreateSheet =
                    duplicateNameOnOpenCreateSheetToShowInline ||
                        createSheetMissingForCreateEvent
                // Every other mutation result raises an alert with the event's message: a success
                // alert when isNoneType() is true, otherwise an error alert.
                if (!suppressTransientAlertForDuplicateInCreateSheet) {
                    val emission = EmissionWrapper(event.getMessage())
                    showingCatalogErrorAlertState.value = false
                    alertState.value =
                        if (event.isNoneType()) {
                            Success(emission)
                        } else {
                            ErrorResult(emission)
                        }
                }
            }
            else -> {
                // An unknown event is only logged. A null event gives the name "null".
                val message = "Unsupported event type: ${event?.let { it::class.simpleName }}"
                Logger.tag("ZDWorkspaceScreen")
                Logger.log(message)
            }
        }
    }
}
