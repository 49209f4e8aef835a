/*
 * Turns gallery screen actions into intents for a gallery producer and for a per-workspace
 * dashboard list producer, and keeps its own back stack of Root, Search and Dashboards
 * destinations. handleAction is the only public entry point, and each action is routed to a
 * private step. openSample pushes a Dashboards destination and binds a new list producer, whose
 * state is copied into dashboardListState. Back from Dashboards closes that producer and pops the
 * stack. Close and OpenDashboard are one-off events sent through a shared flow with no replay, so
 * an event emitted while nothing is collecting is not kept.
 */
package com.zoho.dashboards.zdfeature.gallery.viewmodel

import unnamed.ApiSuccess
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.DashboardMeta
import unnamed.DismissIntent
import unnamed.OpenIntent
import unnamed.ResetIntent
import unnamed.SearchQuery
import unnamed.SetSearchActive
import unnamed.FilterViewModel
import unnamed.GalleryScreenState
import unnamed.ZDGallerySample as Sample
import unnamed.SearchUiAction
import unnamed.DashboardListProducer

class ZDGalleryViewModel private constructor(
    producerProvider: ZDGalleryProducerProvider?,
    producerOverride: FilterViewModel?,
    private val dashboardListProducerProvider: ZDGalleryDashboardListProducerProvider?,
) : ViewModel() {

    /**
     * Used by factory. The producer is created by producerProvider inside viewModelScope while the
     * object is being built.
     */
    constructor(
        producerProvider: ZDGalleryProducerProvider,
        dashboardListProducerProvider: ZDGalleryDashboardListProducerProvider,
    ) : this(
        producerProvider = producerProvider,
        producerOverride = null,
        dashboardListProducerProvider = dashboardListProducerProvider,
    )

    /**
     * Injects a ready producer. If it is null, isAvailable is false and state falls back to a flow
     * that is never updated.
     */
    constructor(
        producer: FilterViewModel?,
        dashboardListProducerProvider: ZDGalleryDashboardListProducerProvider? = null,
    ) : this(
        producerProvider = null,
        producerOverride = producer,
        dashboardListProducerProvider = dashboardListProducerProvider,
    )

    /**
     * This must stay declared above state and isAvailable, because those initializers read
     * producer and Kotlin runs initializers in order. If both sources were given, the override
     * would win.
     */
    private val producer = producerOverride ?: producerProvider?.create(viewModelScope)

    private var dashboardListProducer: DashboardListProducer? = null
    private var dashboardListCollectJob: Job? = null

    /**
     * The previous binding is always closed first, so at most one list producer and one collecting
     * job exist. With no provider, the list state stays idle.
     */
    private fun bindDashboardList(workspaceId: Long) {
        closeDashboardList()
        val p = dashboardListProducerProvider?.create(workspaceId, viewModelScope) ?: return
        dashboardListProducer = p
        dashboardListCollectJob = viewModelScope.launch {
            p.state.collect { _dashboardListState.value = it }
        }
        // Load is sent only after the collect job is launched, so the results it produces are
        // copied into the mirror.
        p.onAction(SearchUiAction.Load)
    }

    /**
     * The job is cancelled before the producer is closed, so no later emission overwrites the idle
     * state set here.
     */
    private fun closeDashboardList() {
        dashboardListCollectJob?.cancel()
        dashboardListCollectJob = null
        dashboardListProducer?.close()
        dashboardListProducer = null
        _dashboardListState.value = idleDashboardListState()
    }

    /**
     * The loaded list is searched only when its result is an ApiSuccess. Otherwise the lookup
     * falls back to the dashboards bundled with the matching sample. A null result makes
     * openDashboard do nothing.
     */
    private fun dashboardFor(workspaceId: Long, dashboardId: Long): DashboardMeta? {
        val fromList = ((_dashboardListState.value.dashboards as? ApiSuccess)?.value as? List<*>).orEmpty()
            .filterIsInstance<DashboardMeta>().firstOrNull { it.id == dashboardId }
        if (fromList != null) return fromList
        return sampleFor(workspaceId)?.dashboards?.firstOrNull { it.id == dashboardId }
    }

    private val unavailableState = MutableStateFlow(GalleryScreenState())
    val state = producer?.state ?: unavailableState
    val isAvailable: Boolean = producer != null

    private val _destination =
        MutableStateFlow<ZDGalleryDestination>(ZDGalleryDestination.Root)
    val destination = _destination.asStateFlow()

    /**
     * Holds the destinations below the current one. Root is added only when something is pushed
     * from it.
     */
    private val backStack = ArrayDeque<ZDGalleryDestination>()

    private val _dashboardListState = MutableStateFlow(idleDashboardListState())
    val dashboardListState = _dashboardListState.asStateFlow()

    /**
     * The single extra buffer slot lets tryEmit succeed without suspending while a collector is
     * busy with the previous event.
     */
    private val _events =
        MutableSharedFlow<ZDGalleryUiEvent>(extraBufferCapacity = 1)
    val events = _events.asSharedFlow()

    fun handleAction(action: ZDGalleryUiAction) {
        when (action) {
            ZDGalleryUiAction.Load -> producer?.onAction(ResetIntent)
            ZDGalleryUiAction.Refresh -> refresh()
            ZDGalleryUiAction.OpenSearch -> openSearch()
            is ZDGalleryUiAction.SearchQuery -> producer?.onAction(SearchQuery(action.query))
            is ZDGalleryUiAction.OpenSample -> openSample(action.workspaceId)
            is ZDGalleryUiAction.OpenDashboard ->
                openDashboard(action.workspaceId, action.dashboardId)
            ZDGalleryUiAction.ToggleDashboardSearch -> toggleDashboardSearch()
            is ZDGalleryUiAction.DashboardSearchQuery ->
                dashboardListProducer?.onAction(SearchUiAction.SearchQuery(action.query))
            ZDGalleryUiAction.Back -> navigateBack()
            ZDGalleryUiAction.Close -> _events.tryEmit(ZDGalleryUiEvent.Close)
        }
    }

    private fun openSample(workspaceId: Long) {
        push(ZDGalleryDestination.Dashboards(workspaceId))
        bindDashboardList(workspaceId)
    }

    /**
     * The new flag comes from the mirrored state, not from a local field. With no bound producer
     * the toggle is dropped.
     */
    private fun toggleDashboardSearch() {
        val active = !_dashboardListState.value.isSearchActive
        dashboardListProducer?.onAction(SearchUiAction.SetSearchActive(active))
    }

    private fun openDashboard(workspaceId: Long, dashboardId: Long) {
        val dashboard = dashboardFor(workspaceId, dashboardId) ?: return
        _events.tryEmit(
            ZDGalleryUiEvent.OpenDashboard(workspaceId, dashboard.orgId, dashboard.id)
        )
    }

    /**
     * The guard stops repeated OpenSearch actions from stacking several Search entries.
     */
    private fun openSearch() {
        if (_destination.value is ZDGalleryDestination.Search) return
        push(ZDGalleryDestination.Search)
        producer?.onAction(OpenIntent())
        producer?.onAction(SetSearchActive(true))
    }

    /**
     * Back on Root asks the host to close instead of popping. Leaving Search turns searching off
     * before the pop.
     */
    private fun navigateBack() {
        when (_destination.value) {
            ZDGalleryDestination.Root -> _events.tryEmit(ZDGalleryUiEvent.Close)
            ZDGalleryDestination.Search -> {
                producer?.onAction(SetSearchActive(false))
                pop()
            }
            is ZDGalleryDestination.Dashboards -> {
                closeDashboardList()
                pop()
            }
        }
    }

    /**
     * On Dashboards only the list producer is refreshed. On every other destination the gallery
     * producer receives DismissIntent.
     */
    private fun refresh() {
        if (_destination.value is ZDGalleryDestination.Dashboards) {
            dashboardListProducer?.onAction(SearchUiAction.Refresh)
        } else {
            producer?.onAction(DismissIntent)
        }
    }

    /**
     * For example, starting at Root, OpenSearch and then OpenSample leave the stack as [Root,
     * Search] with Dashboards as the current destination.
     */
    private fun push(destination: ZDGalleryDestination) {
        backStack += _destination.value
        _destination.value = destination
    }

    /**
     * An empty stack falls back to Root instead of failing.
     */
    private fun pop() {
        _destination.value = if (backStack.isEmpty()) {
            ZDGalleryDestination.Root
        } else {
            backStack.removeLast()
        }
    }

    internal fun closeProducer() {
        producer?.close()
    }

    /**
     * The list producer is torn down before the gallery producer, and both close before super
     * runs.
     */
    override fun onCleared() {
        closeDashboardList()
        closeProducer()
        super.onCleared()
    }

    /**
     * Reads the current gallery state, looking through samples inside sections as well as
     * top-level samples.
     */
    fun sampleFor(workspaceId: Long): Sample? =
        state.value.allSamples().firstOrNull { it.id == workspaceId }

    companion object {
        /**
         * modelClass is ignored, so this factory only yields ZDGalleryViewModel.
         */
        fun factory(
            producerProvider: ZDGalleryProducerProvider,
            dashboardListProducerProvider: ZDGalleryDashboardListProducerProvider,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ZDGalleryViewModel(producerProvider, dashboardListProducerProvider) as T
        }
    }
}
