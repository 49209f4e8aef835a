/*
 * Adapts a TrashViewModel to ZDTrashProducer through an anonymous object that exposes the view
 * model's state, snackbar and event flows and routes each TrashAction to it. A load action stores
 * the workspace and org ids, clears the list when that context changes, and starts a refresh.
 * Search and sort actions write into the UI state flow and then call updateUiState. Restore and
 * delete actions run restoreAndDelete in a coroutine launched on the view model's coroutineScope,
 * and the job is kept in snackBarState. close releases the dispatcher holder and, in the
 * dashboard-only case, cancels the parent scope.
 */
@file:JvmName("ZDTrashProducerKt")

package com.zoho.dashboards.zdfeature.home.trash.viewmodel

import unnamed.IdentifiedItem as Alert
import unnamed.DeleteAction
import unnamed.DismissAlertAction
import kotlinx.coroutines.flow.SharedFlow
import unnamed.FilterAction
import unnamed.LoadState2
import unnamed.RefreshAction
import unnamed.RestoreItemsAction
import unnamed.SearchAction2
import unnamed.TrashAction
import unnamed.TrashEvents
import unnamed.TrashUiState
import unnamed.TrashViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.collections.listOf as singletonListOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.StateFlow

internal fun TrashViewModel.asProducer() : ZDTrashProducer {
    val vm = this
    return object : ZDTrashProducer {
        override val state: StateFlow<TrashUiState> = uiState
        override val alert: StateFlow<Alert?> = snackBar
        override val events: SharedFlow<TrashEvents> = vm.events
        override fun handleAction(action: TrashAction) {
            val scope = coroutineScope
            val currentState = uiStateFlow
            when (action) {
                is LoadState2 -> {
                    // Items are kept only when isPaused is already true and both ids match the
                    // stored ones. For example, a second LoadState2 for the same workspace and
                    // org, after an earlier one has set isPaused, keeps the current list. Any
                    // change of id clears it.
                    val shouldResetItems = !(vm.isPaused && vm.workSpaceId == action.workspaceId && vm.orgId == action.orgId)
                    vm.workSpaceId = action.workspaceId
                    vm.orgId = action.orgId
                    vm.isPaused = true
                    // Clearing trashItems and the UI list together, with totalCount set to 0 and
                    // error set to null, means no rows from the previous context remain when
                    // startRefresh is called.
                    if (shouldResetItems) {
                        vm.trashItems = emptyList()
                        vm.trashItems.let { newItems ->
                            currentState.update { currentUiState ->
                                currentUiState.copy(items = newItems, totalCount = 0, error = null)
                            }
                        }
                    }
                    vm.startRefresh(shouldNotifyLoading = true)
                }
                RefreshAction -> {
                    // A refresh starts only after isPaused has been set, and only a LoadState2
                    // sets it.
                    if(vm.isPaused){
                        vm.startRefresh(shouldNotifyLoading = true)
                    }
                }
                is SearchAction2 -> {
                    currentState.update { currentUiState ->
                        currentUiState.copy(searchQuery = action.query)
                    }
                    // The query is stored before updateUiState is called, so that call sees the
                    // new value.
                    vm.updateUiState()
                }
                is FilterAction -> {
                    currentState.update { currentUiState ->
                        currentUiState.copy(sortOption = action.filter)
                    }
                    // Same order as search: the sort option is written first, then updateUiState
                    // is called.
                    vm.updateUiState()
                }
                is RestoreItemsAction -> {
                    val value = singletonListOf(action.itemId)
                    val actionType = action.actionType
                    // Ids that do not parse as Long are dropped. "42" becomes ("42", 42L), while
                    // "abc" gives an empty list, so the action does nothing.
                    val itemPairs: List<Pair<String, Long>> = value.mapNotNull { value ->
                        val key = value.toLongOrNull()
                        if(key!=null) value to key.toLong() else null
                    }
                    if (itemPairs.isNotEmpty()) {

                        // Any earlier restore or delete job held in snackBarState is cancelled
                        // before the new one is stored, so only the latest job is tracked.
                        vm.snackBarState?.cancel()
                        vm.snackBarState = scope.launch {
                            itemPairs.forEach {
                                vm.restoreAndDelete(
                                    it.first,
                                    it.second,
                                    actionType,
                                    isRestore = true
                                )
                            }
                        }
                    }
                }
                is DeleteAction -> {
                    // Uses the same parsing and job handling as restore, but withDependents is
                    // passed as the action type and isRestore is false.
                    val value = singletonListOf(action.viewId)
                    val actionType = action.withDependents
                    val itemPairs: List<Pair<String, Long>> = value.mapNotNull { value ->
                        val key = value.toLongOrNull()
                        if(key!=null) value to key.toLong() else null
                    }
                    if (itemPairs.isNotEmpty()) {

                        vm.snackBarState?.cancel()
                        vm.snackBarState = scope.launch {
                            itemPairs.forEach {
                                vm.restoreAndDelete(
                                    it.first,
                                    it.second,
                                    actionType,
                                    isRestore = false
                                )
                            }
                        }
                    }
                }
                DismissAlertAction -> {
                    // Setting the snackbar flow to null clears the current alert.
                    vm.snackBarFlow.value = null
                }
            }
        }

        override fun close() {
            vm.dispatcherHolder.release()
            // parentScope is cancelled only in the dashboard-only case; otherwise only the
            // dispatcher holder is released.
            if (vm.isDashboardOnly) {
                vm.parentScope.cancel()
            }
        }
    }
}
