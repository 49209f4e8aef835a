package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.launch
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

class ReportRepository(
    scope: CoroutineScope,
    private val client: DataScope,
    private val store: DashboardRepository2,
    private val session: AppDataManager
) {

    private val repository = FlowStore(scope)

    private val launchScope = repository.scope

    /**
     * With no collector the emitted event is dropped; the one extra buffer slot lets a single emit
     * return without waiting for a slow collector.
     */
    private val events = MutableSharedFlow<ErrorState2>(extraBufferCapacity = 1)
    val eventFlow: SharedFlow<ErrorState2> = events.asSharedFlow()

    private val busyFlag = MutableStateFlow(false)

    private val pendingJobs = Mutex()

    val busyState: StateFlow<Boolean> =
        busyFlag.asStateFlow()

    fun launchWithBusy(
        block: suspend () -> Unit
    ) {
        // Raised before the launch, so observers of busyState see busy before the block begins
        // running.
        busyFlag.update { true }

        launchScope.launch {
            block()
        }
    }

    fun handleAction(action: UiAction) {
        when (action) {
            is ToggleFavourite -> {
                EventTracker.trackEvent(
                    ToggleFavouriteAction(
                        action.item.id,
                        typeName(action.item),
                        action.isFavourite
                    )
                )
                busyFlag.update { true }
                launchScope.launch {
                    toggleFavourite(
                        action.item,
                        action.isFavourite
                    )
                }
            }
            is UpdateFavourite -> {
                launchWithBusy {
                    toggleFavourite(
                        action.item,
                        action.isFavourite
                    )
                }
            }
            is DeleteItemAction -> {
                EventTracker.trackEvent(
                    DeleteItem(
                        action.item.id,
                        typeName(action.item)
                    )
                )
                busyFlag.update { true }
                launchScope.launch {
                    // The server moves it (views to their workspace's trash); the home removes its rows on the event.
                    collectItemState(
                        store.deleteItemAction(action.item, action.deleteDependentViews),
                        { ZDErrorType.None }
                    ) { ReportDeletedEvent(action.item, it) }
                }
            }
            // The home item menu's Default, on a workspace that is not (true) or is (false) the default.
            is ToggleDefault -> {
                launchWithBusy {
                    toggleDefault(
                        action.item,
                        action.isDefault
                    )
                }
            }
            is SetDefaultWorkspace -> {
                // A non-null newDefault is marked with true; otherwise the previous default is
                // passed with false.
                val newDefault = action.workspace
                if (newDefault != null) {
                    launchWithBusy {
                        toggleDefault(
                            newDefault,
                            true
                        )
                    }
                } else {
                    // With no previous default either ("None" over no default) there is nothing to clear.
                    val previousDefault = action.previousDefault ?: return
                    launchWithBusy {
                        toggleDefault(
                            previousDefault,
                            false
                        )
                    }
                }
            }
            is NavigateToWorkspace,
            is NavigateToTrash,
            is ShowInfoView -> Unit
        }
    }

    /**
     * [item]'s info for the info popover (ShowInfoView): what it is and where (title, description, its organization
     * from [orgs]) above who made, shared and changed it and when (the popover's label order).
     */
    fun load(item: ItemRef, orgs: List<Organization>): InfoPopoverData {
        // No WorkspaceNameKey / UrlKey rows: neither the item nor its organization carries a workspace name or a URL.
        val primaryRows = listOfNotNull(
            InfoRow(TitleKey, item.name),
            InfoRow(DescriptionKey, item.description),
            orgs.firstOrNull { it.id == item.orgId }?.let { InfoRow(OrganizationNameKey, it.name) },
        )
        val secondaryRows = listOfNotNull(
            InfoRow(CreatedOnKey, item.createdTime),
            InfoRow(CreatedByKey, item.createdBy),
            if (item.isShared) InfoRow(SharedByKey, item.sharedBy) else null,
            InfoRow(LastModifiedOnKey, item.modifiedTime),
            InfoRow(LastModifiedByKey, item.modifiedBy),
        )
        return InfoPopoverData(primaryRows, secondaryRows)
    }

    /**
     * Checks in order: a workspace flagged default in the first emitted list, then the profile's
     * workspaceId in that list, then a lookup by id.
     */
    internal suspend fun findItemById(
    ): WorkspaceMeta? {
        val workspace =
            client.workspaceRepository.observeWorkspaces(0L).first()

        workspace
            .firstOrNull { it.isDefault }
            ?.let {
                return ItemMapper.toWorkspaceMeta(it)
            }

        // A missing profile counts as id 0, which returns null below.
        val workspaceId =
            session.userState.profile.value?.workspaceId ?: 0L

        if (workspaceId <= 0L) {
            return null
        }

        workspace
            .firstOrNull { it.entityId == workspaceId }
            ?.let {
                return ItemMapper.toWorkspaceMeta(it)
            }

        return client.workspaceRepository.workspaceDao.findById(
            workspaceId
        )?.let {
            ItemMapper.toWorkspaceMeta(it)
        }
    }

    private suspend fun executeOperation(
        item: ItemRef,
        isFavourite: Boolean
    ): ApiResult {
        return try {
            // FolderMeta makes no call, but still yields ApiSuccess.
            when (item) {
                is WorkspaceMeta -> client.workspaceRepository
                    .setFavorite(
                        item.id,
                        isFavourite
                    )
                is DashboardMeta -> client.dashboardRepository
                    .setFavorite(
                        item.id,
                        isFavourite
                    )
                is ReportItemMeta -> client.reportRepository
                    .setFavorite(
                        item.id,
                        isFavourite
                    )
                is FolderMeta -> Unit
            }

            ApiSuccess(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ApiFailure(
                throwable = e,
                errorType = ExceptionMapper.toErrorType(e)
            )
        }
    }

    /** A folder's favourite is only local; the others' is the server's first (PUT / DELETE .../favourite). */
    private suspend fun favouriteRequest(item: ItemRef, isFavourite: Boolean): ApiResult =
        if (item is FolderMeta) ApiSuccess(Unit) else store.toggleFavouriteAction(isFavourite, item)()

    /** The favourite on the server, then in the user database: the favourite flag alone changes. */
    private suspend fun toggleFavourite(item: ItemRef, isFavourite: Boolean) =
        collectItemState(
            { favouriteRequest(item, isFavourite) },
            { (executeOperation(item, isFavourite) as? ApiFailure)?.toErrorKind() ?: ZDErrorType.None }
        ) { FavouriteToggled(item, isFavourite, it) }

    /** The default workspace on the server (PUT / DELETE .../default), then the local default. */
    private suspend fun toggleDefault(item: WorkspaceMeta, isDefault: Boolean) =
        collectItemState(
            store.toggleDefaultAction(item, isDefault),
            { resolveOperationResult(item, isDefault) }
        ) { OperationEmitted(item, isDefault, it) }

    private fun typeName(
        item: ItemRef
    ): String = when (item) {
            is WorkspaceMeta -> "workspace"
            is DashboardMeta -> "dashboard"
            is ReportItemMeta -> "report"
            is FolderMeta ->  "folder"
        }

    /**
     * Emits exactly one event ([event] of the outcome) for a success or a failure; ApiUnit emits nothing. The action's
     * server change ([request]: favourite, default or delete) comes first; its failure is the result. After a success
     * the action's own local change ([localChange]) runs.
     */
    private suspend fun collectItemState(
        request: suspend () -> ApiResult,
        localChange: suspend () -> ZDErrorType,
        event: (ZDErrorType) -> ErrorState2
    ) {
        when (val operation =
            store.safeCall {
                request()
            }
            ) {
            is ApiSuccess -> {
                // A success can still carry an error when the follow-up local update fails.
                events.emit(
                    event(
                        localChange()
                    )
                )
            }
            is ApiFailure -> {
                events.emit(
                    event(
                        operation.toErrorKind()
                    )
                )
            }
            ApiUnit -> Unit
        }
        // The operation has ended (busy was raised when it was launched): the screen's item actions are offered again.
        busyFlag.update { false }
    }

    /**
     * Only workspaces take this step. True makes item.id the default; false writes 0 to both the
     * dao and the preferences.
     */
    private suspend fun resolveOperationResult(
        item: ItemRef,
        isFavourite: Boolean
    ): ZDErrorType {

        if (item !is WorkspaceMeta) {
            return ZDErrorType.None
        }

        return try {
            val workspaceId = if (
                isFavourite
            ) {
                item.id
            } else {
                0L
            }

            // If the dao call throws, the preference is not saved and OperationError is returned.
            client.workspaceRepository.workspaceDao.setDefaultWorkspace(workspaceId)

            session.preferences.saveDefaultWorkspaceId(workspaceId)

            ZDErrorType.None

        } catch (
            e: CancellationException
        ) {
            throw e
        } catch (
            e: Exception
        ) {
            ZDErrorType.OperationError
        }
    }

    private fun ApiFailure.toErrorKind(): ZDErrorType {
        // A failure typed None is reported as OperationError, so the event never looks like a
        // success.
        return errorType.takeIf {
            it != ZDErrorType.None
        } ?: ZDErrorType.OperationError

    }
}
