/*
 * Handles values collected from flows that feed HomeFilterViewModel, with collectorKind choosing
 * the handling. Kind 0 reacts once to a list result, kind 1 mirrors a Boolean into
 * operationInProgress, kind 2 cleans up local data for deletion events and forwards every event to
 * eventChannel, and any other kind picks the selected organization or records a load error. Every
 * state change goes through a compareAndSet loop on filterState or surfaceState. A concurrent
 * writer therefore causes a retry on fresh state, not a lost update.
 */
package unnamed

class SearchEventCollector(
    val owner: HomeFilterViewModel,
    val collectorKind: Int
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (collectorKind) {
            0 -> {
                val result = value as ApiResult
                val viewModel = owner

                // This block runs only while hasPendingChange is false, and only for a non-loading
                // result with an organization selected. The flag is set first, so later results
                // skip it. Example: an empty success list while FAVOURITES is open switches the
                // tab to WORKSPACES.
                if (!viewModel.hasPendingChange && result !is LoadingResult &&
                    viewModel.filterState.value.selectedOrg != null) {
                    viewModel.hasPendingChange = true
                    if (result is SuccessResult && (result.data as List<*>).isEmpty() &&
                        viewModel.filterState.value.selectedTab == HomeSection.FAVOURITES) {
                        while (true) {
                            val currentFilterState = viewModel.filterState.value
                            // refreshFilters is recomputed on each attempt from the state just
                            // read, so a retry never reuses a stale result.
                            val newState = viewModel.refreshFilters(
                                currentFilterState.copy(selectedTab = HomeSection.WORKSPACES)
                            )
                            if (viewModel.filterState.compareAndSet(currentFilterState, newState)) break
                        }
                    }
                }
                return
            }

            1 -> {
                // A value that is not a Boolean fails this cast.
                val isChanging = value as Boolean
                val viewModel = owner

                while (true) {
                    val currentState = viewModel.filterState.value
                    val newState = currentState.copy(operationInProgress = isChanging)
                    if (viewModel.filterState.compareAndSet(currentState, newState)) {
                        return
                    }
                }
            }

            2 -> {
                // A null value fails this cast before handleEvent runs.
                this.handleEvent(value as Any)
                return
            }

            else -> {
                val result = value as ApiResult
                val viewModel = owner

                if (result is SuccessResult) {
                    @Suppress("UNCHECKED_CAST")
                    val organizations = result.data as List<Organization>
                    val currentOrg = viewModel.filterState.value.selectedOrg

                    // The update is skipped only when a sync has already happened, the new list is
                    // empty and an organization is selected, so the current selection survives an
                    // empty reload.
                    if (!viewModel.hasPendingSync || !organizations.isEmpty() || currentOrg == null) {
                        // After the first sync, the current organization is matched in the new
                        // list. The first non-empty list sets hasPendingSync and either matches
                        // the current organization or takes the preferred one. An empty first list
                        // with nothing selected gives null, which equals the current value, so
                        // nothing changes.
                        val targetOrg = if (viewModel.hasPendingSync) {
                            CommonUtils.findMatchingAccount(organizations, currentOrg)
                        } else if (!organizations.isEmpty()) {
                            viewModel.hasPendingSync = true
                            if (currentOrg != null) {
                                CommonUtils.findMatchingAccount(organizations, currentOrg)
                            } else {
                                CommonUtils.findPreferredAccount(organizations)
                            }
                        } else {
                            null
                        }

                        // Data-class equality decides this, so an equal but distinct organization
                        // object causes no update.
                        if (currentOrg != targetOrg) {
                            while (true) {
                                val fs = viewModel.filterState.value
                                val newFs = viewModel.refreshFilters(fs.copy(selectedOrg = targetOrg))
                                if (viewModel.filterState.compareAndSet(fs, newFs)) break
                            }
                            // Clear any previous load error
                            while (true) {
                                val ss = viewModel.surfaceState.value
                                if (viewModel.surfaceState.compareAndSet(ss, ss.copy(error = null))) break
                            }
                        }

                        // Tracking fires only when the id actually changes to a non-null
                        // organization.
                        if (currentOrg?.id != targetOrg?.id && targetOrg != null) {
                            EventTracker.trackEvent(SelectOrgAction(targetOrg.id))
                        }
                    }
                } else if (result is ErrorResult) {
                    // An error result is stored on surfaceState and leaves the selection
                    // untouched.
                    while (true) {
                        val ss = viewModel.surfaceState.value
                        if (viewModel.surfaceState.compareAndSet(ss, ss.copy(error = result))) break
                    }
                } else if (result !is LoadingResult) {
                    // Any result type other than success, error or loading is rejected here.
                    throw NoWhenBranchMatchedException()
                }
                return
            }
        }
    }

    /**
     * Deletion events that pass isNoneType first remove matching local data, chosen by the item's
     * type. Every event, deletion or not, is then emitted to eventChannel.
     */
    suspend fun handleEvent(event: Any) {
        val repository = owner.repository

        if (event is ReportDeletedEvent && event.isNoneType()) {
            val item = event.item
            when (item) {
                is WorkspaceMeta -> {
                    repository.workspaceRepository.cleanupOrgs(ArrayUtils.singletonListOf(item.id))
                }
                is DashboardMeta -> {
                    // Runs a DashboardDaoTask for the dashboard id through Room's
                    // performSuspending on the report repository's database.
                    androidx.room.util.performSuspending(
                        repository.reportRepository.dao.db,
                        false,
                        true,
                        DashboardDaoTask(item.id, 5)
                    )
                }
                is ReportItemMeta -> {
                    repository.reportRepository.delete(item.id, item.wid)
                }
                is FolderMeta -> {
                    // nothing to clean up
                }
                else -> {
                    throw NoWhenBranchMatchedException()
                    return
                }
            }
        }

        // The event is emitted only after cleanup returns, so receivers observe it once local data
        // is already removed.
        owner.eventChannel.emit(event)
    }
}
