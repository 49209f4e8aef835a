/*
 * Exposes the home screen's state and takes its actions by wrapping one HomeProducer, either built
 * by a provider with viewModelScope or passed in directly. Every flow and intent goes through that
 * producer cast to HomeFilterViewModel. Chrome, search, items, org selections and events are its
 * flows exposed as they are, while orgs is derived from reportState with a cached fallback.
 * Construction sends InitialLoad, process routes TagsAction and UiAction, and onCleared finishes
 * the producer. moreMenuSections builds an item's overflow menu from its type and permissions.
 */
package com.zoho.dashboards.zdfeature.home.viewmodel

import unnamed.ApiResult
import androidx.lifecycle.ViewModel
import unnamed.DashboardMeta
import unnamed.ErrorResult
import unnamed.FolderMeta
import unnamed.ZDAction as HomeAction
import unnamed.HomeFilterViewModel
import unnamed.HomeProducer
import unnamed.InitialLoad
import unnamed.ItemRef
import unnamed.LoadingResult
import unnamed.Organization
import unnamed.OrgSelectionItem
import unnamed.ZDHomeChromeState
import unnamed.ReportItemMeta
import unnamed.SuccessResult
import unnamed.TagsAction
import unnamed.UiAction
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import unnamed.WorkspaceMeta
import androidx.lifecycle.viewModelScope
import com.zoho.dashboards.zdfeature.home.ui.DefaultView
import com.zoho.dashboards.zdfeature.home.ui.Delete
import com.zoho.dashboards.zdfeature.home.ui.Favourite
import com.zoho.dashboards.zdfeature.home.ui.HomeItemMenuOption
import com.zoho.dashboards.zdfeature.home.ui.Info
import com.zoho.dashboards.zdfeature.home.ui.ViewTrash
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

/**
 * The two public constructors below each pass null for one argument, so exactly one source of the
 * producer is given.
 */
class ZDHomeViewModel private constructor(
    producerProvider: ZDHomeProducerProvider?,
    producerOverride: HomeProducer?,
) : ViewModel() {

    constructor(producerProvider: ZDHomeProducerProvider) : this(producerProvider, null)

    constructor(producer: HomeProducer) : this(null, producer)

    /**
     * A supplied producer wins; otherwise the provider must be present or requireNotNull throws
     * IllegalArgumentException. It is created with viewModelScope, so its coroutines are cancelled
     * when this ViewModel is cleared.
     */
    private val producer: HomeProducer =
        producerOverride ?: requireNotNull(producerProvider).create(viewModelScope)

    /**
     * Seeded from the current reportState so orgs has a starting value; a loading or error result
     * starts it empty. It must follow producer because property initializers run in declaration
     * order.
     */
    private var cachedOrgs: List<Organization> =
        (producer as HomeFilterViewModel).reportState.value.resolvedOrgs(emptyList())

    val chrome: StateFlow<ZDHomeChromeState> = (producer as HomeFilterViewModel).stateFlow
    val isSearchEnabled: StateFlow<Boolean> = (producer as HomeFilterViewModel).resultFlow
    val currentItems: StateFlow<ApiResult> = (producer as HomeFilterViewModel).selectionState
    val orgSelections: StateFlow<List<OrgSelectionItem>> = (producer as HomeFilterViewModel).groupedFilters
    /**
     * The mapping runs only while orgs has collectors and stops 5 seconds after the last one
     * leaves. A replay expiry of Long.MAX_VALUE keeps the last value instead of resetting to the
     * initial cachedOrgs.
     */
    val orgs: StateFlow<List<Organization>> = (producer as HomeFilterViewModel).reportState.map { result ->
            // Loading keeps the last loaded orgs, an error clears them.
            when (result) {
                is SuccessResult -> {
                    val loaded = result.data as List<Organization>
                    // Remembered so a later LoadingResult re-emits it. For example, a success with
                    // two orgs followed by loading still shows those two.
                    cachedOrgs = loaded
                    loaded
                }
                is LoadingResult -> cachedOrgs
                is ErrorResult -> emptyList()
            }
        }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
        cachedOrgs,
    )
    val events: Flow<Any> = (producer as HomeFilterViewModel).selectionHolder

    /**
     * Runs after every property above is initialised, so the first load is requested once per
     * ViewModel instance.
     */
    init {
        (producer as HomeFilterViewModel).handleIntent(InitialLoad)
    }

    fun moreMenuSections(item: ItemRef): List<List<HomeItemMenuOption>> {
        // Only workspaces ask the session; for other items the flag stays false and is not read.
        val isSharingEnabled = if (item is WorkspaceMeta) {
            (producer as HomeFilterViewModel).session.isOrganizationAdmin(item.orgId)
        } else {
            false
        }

        // Each inner list is one menu section. Folders get no menu. Dashboards and reports add the
        // delete row as its own section, only with admin permission.
        return when (item) {
            is DashboardMeta -> buildList {
                add(
                    buildList<HomeItemMenuOption> {
                        add(Favourite(item.isFavorite))
                        add(Info)
                    }
                )
                if (item.hasAdminPermission) {
                    add(listOf(Delete(true)))
                }
            }

            is ReportItemMeta -> buildList {
                add(
                    buildList<HomeItemMenuOption> {
                        add(Favourite(item.isFavorite))
                        add(Info)
                    }
                )
                if (item.hasAdminPermission) {
                    add(listOf(Delete(true)))
                }
            }

            is FolderMeta -> emptyList()

            is WorkspaceMeta -> buildList {
                // Workspaces always get two sections; the second holds the trash row, plus the
                // delete row when sharing is enabled for the item's org.
                add(listOf<HomeItemMenuOption>(Favourite(item.isFavorite), Info, DefaultView(item.isDefault, true)))
                add(
                    buildList<HomeItemMenuOption> {
                        add(ViewTrash)
                        if (isSharingEnabled) {
                            add(Delete(true))
                        }
                    }
                )
            }

            else -> emptyList()
        }
    }

    /**
     * Actions other than TagsAction or UiAction are logged with their class name and otherwise
     * dropped.
     */
    fun process(action: HomeAction) {
        when (action) {
            is TagsAction -> (producer as HomeFilterViewModel).handleIntent(action)
            is UiAction -> (producer as HomeFilterViewModel).navigator.onEvent(action)
            else -> {
                val message = "Unsupported action type: ${action::class.simpleName}"
                Timber.tag(TAG)
                Timber.w(message)
            }
        }
    }

    /**
     * Lets the producer release what it holds when this ViewModel is discarded.
     */
    override fun onCleared() {
        producer.finish()
        super.onCleared()
    }

    companion object {
        private const val TAG: String = "ZDHomeViewModel"

        /**
         * Every create call returns a new ZDHomeViewModel from the same provider, whatever
         * modelClass is asked for. The cast assumes the caller requests this class.
         */
        fun factory(producerProvider: ZDHomeProducerProvider): ViewModelFactory = object : ViewModelFactory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ZDHomeViewModel(producerProvider) as T
            }
        }
    }
}

// Orgs carried by a successful result, otherwise the given fallback.
private fun ApiResult.resolvedOrgs(fallback: List<Organization>): List<Organization> = when (this) {
    is SuccessResult -> data as List<Organization>
    is LoadingResult -> fallback
    is ErrorResult -> fallback
}
