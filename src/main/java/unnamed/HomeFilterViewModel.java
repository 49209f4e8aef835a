/*
 * Keeps the home screen's chrome state (tab, organisation, search, filter and sort choices) and
 * its surface state in two MutableStateFlows, derives loading flows from them, and applies user
 * intents to them. The constructor seeds the chrome state from filterSource's first tab and that
 * tab's first filter. It then builds StateFlows that restart their load through flatMapLatest
 * whenever their projection of the state changes. An EngagementStatsDao is wired with callbacks
 * that read and write the same flows and send one-off events. handleIntent rewrites filterState
 * with compare-and-set loops, and applyFilters narrows an item list by that state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.collections.builders.ListBuilder;

public final class HomeFilterViewModel implements HomeActionHandler {
    /**
     * Built on the scope passed in; its scope, copied into the scope field, hosts the stateIn
     * sharing and the collectors launched below.
     */
    public final FlowStore stateHolder;
    public final CoroutineScope scope;
    public final boolean autoRefresh;
    /**
     * Handed to the presenter, and built with the report feature flag from filterSource.
     */
    public final ChartEventBus filterLoader;
    public final DataScope repository;
    public final AppDataManager session;
    /**
     * The same object as filterState, assigned after it, so writes through either name are seen by
     * both.
     */
    public final MutableStateFlow<ZDHomeChromeState> stateFlow;
    /**
     * Boolean derived from surfaceState by FlowMapper kind 4. It is shared eagerly and reads false
     * until the first mapped value.
     */
    public final StateFlow<Boolean> resultFlow;
    /**
     * The chrome state that every handler rewrites. All writes in this class go through
     * compareAndSet loops, so a concurrent update is retried rather than overwritten.
     */
    public final MutableStateFlow<ZDHomeChromeState> filterState;
    public final MutableStateFlow<SurfaceUiState> surfaceState;
    /**
     * Replay 0 with one extra buffer slot and SUSPEND. A second event emitted before a subscriber
     * takes the first makes emit suspend; with no subscriber at all, emitted events are dropped.
     */
    public final MutableSharedFlow<Object> eventChannel;
    public final StateFlow<ApiResult> visibleFilters;
    public final StateFlow<ApiResult> sharedFilters;
    /**
     * Holds the query alongside the chrome state's own copy. It feeds selectionState and is
     * written only after the chrome update.
     */
    public final MutableStateFlow<String> searchQuery;
    /**
     * Organisation choices derived from reportState. Sharing starts eagerly from a value mapped
     * synchronously from reportState's current value, so readers get mapped items before the first
     * upstream emission.
     */
    public final StateFlow<List<OrgSelectionItem>> groupedFilters;

    public final StateFlow<ApiResult> favouriteFilters;
    /**
     * The session's organisations flow, taken as is; the presenter's organizations callback reads
     * it.
     */
    public final StateFlow<ApiResult> reportState;
    public final StateFlow<ApiResult> selectionState;

    /**
     * Read-only view of eventChannel, which the screen collects for one-off events.
     */
    public final SharedFlow<Object> selectionHolder;

    public final ThemeTintFirebaseHelper navigator;
    public final HomeConfig filterSource;
    public final CoroutineScope coroutineContext;
    public final EngagementStatsDao presenter;
    public boolean hasPendingChange;
    public boolean hasPendingSync;

    public HomeFilterViewModel(CoroutineScope coroutineContext, boolean autoRefresh, DataScope repository, ScopeOwnerA scopeOwner, ThemeTintFirebaseHelper navigator, HomeConfig filterSource, AppDataManager session, RemoteWorkspaceApi remoteUpdateRepo) {
        // getClass throws NullPointerException on null, so a null scopeOwner or session fails
        // here, before any flow is built.
        scopeOwner.getClass();
        session.getClass();
        this.autoRefresh = autoRefresh;
        this.repository = repository;
        this.navigator = navigator;
        this.filterSource = filterSource;
        this.session = session;
        this.coroutineContext = coroutineContext;
        this.stateHolder = new FlowStore(coroutineContext);
        this.scope = this.stateHolder.scope;
        this.filterLoader = new ChartEventBus(repository, scopeOwner, remoteUpdateRepo, filterSource.supportedFeatures.getReport());
        ArrayList availableTabs = filterSource.availableTabs;
        // With no available tabs the screen starts on FAVOURITES. For example, tabs [DASHBOARDS,
        // WORKSPACES] start on DASHBOARDS.
        Object firstTab = CollectionsKt.firstOrNull(availableTabs);
        if (firstTab == null) {
            firstTab = HomeSection.FAVOURITES;
        }
        HomeSection selectedTab = (HomeSection) firstTab;
        // No organisation is chosen yet, so the tab's filters come from tabsFor with null. An
        // empty list starts the filter at ALL.
        Object extractedFilters = filterSource.tabsFor(selectedTab, (Organization) null);
        Object firstFilter = CollectionsKt.firstOrNull((List) extractedFilters);
        AccessFilter selectedFilter;
        if (firstFilter == null) {
            selectedFilter = AccessFilter.ALL;
        } else {
            selectedFilter = (AccessFilter) firstFilter;
        }
        // Both the workspace sort and the dashboard sort start at RECENTLY_ACCESSED_DESC.
        Object selectedOrderOption = SortOption.RECENTLY_ACCESSED_DESC;
        // Starts with no organisation, search off, an empty query, tags-only and favourites-only
        // off, not refreshing and no operation in progress.
        this.filterState = StateFlowKt.MutableStateFlow(new ZDHomeChromeState(selectedTab, (Organization) null, false, "", false, false, selectedFilter, (List) extractedFilters, (SortOption) selectedOrderOption, (SortOption) selectedOrderOption, false, false, filterSource.supportedFeatures, availableTabs));
        this.surfaceState = StateFlowKt.MutableStateFlow(new SurfaceUiState(false, false, false, true, false, false, null, null, null, null));
        this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        this.searchQuery = StateFlowKt.MutableStateFlow("");

        // distinctUntilChanged lets only a change in FlowMapper kind 1's projection of the chrome
        // state reach flatMapLatest. flatMapLatest then cancels the running load and starts
        // WorkspaceLoadLambda kind 0 for the new value.
        Flow filterFlow = FlowKt.flatMapLatest(FlowKt.distinctUntilChanged(new FlowMapper(this.filterState, 1)), (kotlin.jvm.functions.Function2) new WorkspaceLoadLambda(0, this, null));
        // Upstream keeps running for 5000 ms after the last subscriber leaves, so a quick
        // resubscribe reuses it; the Long.MAX_VALUE replay expiration keeps the last value cached.
        SharingStarted timeout = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
        ApiUnit unit = ApiUnit.INSTANCE;
        // Readers see ApiUnit.INSTANCE until the first load result arrives.
        this.visibleFilters = FlowKt.stateIn(filterFlow, this.scope, timeout, unit);
        // Same pattern with projection 2 and load kind 1; sharedFilters below uses projection 3
        // and load kind 2.
        this.favouriteFilters = FlowKt.stateIn(FlowKt.flatMapLatest(FlowKt.distinctUntilChanged(new FlowMapper(this.filterState, 2)), (kotlin.jvm.functions.Function2) new WorkspaceLoadLambda(1, this, null)), this.scope, timeout, unit);
        this.sharedFilters = FlowKt.stateIn(FlowKt.flatMapLatest(FlowKt.distinctUntilChanged(new FlowMapper(this.filterState, 3)), (kotlin.jvm.functions.Function2) new WorkspaceLoadLambda(2, this, null)), this.scope, timeout, unit);
        this.reportState = session.getOrganizations();
        FlowTransform mapper = new FlowTransform(this.reportState, 6);
        Object reportItemMetas = this.reportState.getValue();
        List<OrgSelectionItem> builder = ItemMapper.mapItems((ApiResult) reportItemMetas);
        SharingStarted pool = SharingStarted.Companion.getEagerly();
        this.groupedFilters = FlowKt.stateIn((Flow) mapper, this.scope, pool, builder);
        this.stateFlow = this.filterState;
        // Shared eagerly, so it tracks surfaceState even when nothing subscribes.
        this.resultFlow = FlowKt.stateIn(new FlowMapper(this.surfaceState, 4), this.scope, pool, Boolean.FALSE);
        Flow isFilteringFlow = this.searchQuery;

        // Any change of query, chrome state or surface state emits a new triple. flatMapLatest
        // restarts load kind 3 on it and drops the previous run.
        Flow flow1 = FlowKt.combine(isFilteringFlow, this.stateFlow, this.surfaceState, (kotlin.jvm.functions.Function4) (query, chrome, surface, continuation) -> new kotlin.Triple(query, chrome, surface));
        this.selectionState = FlowKt.stateIn(FlowKt.flatMapLatest(flow1, (kotlin.jvm.functions.Function2) new WorkspaceLoadLambda(3, this, null)), this.scope, timeout, unit);
        this.selectionHolder = FlowKt.asSharedFlow(this.eventChannel);

        // The presenter gets this class's scope and loader. Its callbacks read and write
        // filterState, surfaceState and eventChannel directly, so its changes reach every derived
        // flow. The three-argument callback hands it availableFilters.
        EngagementStatsDao statsDao = new EngagementStatsDao(this.scope, this.filterLoader,
                // updateState: applies a chrome-state transform (SwitchLambda2 kind 4 for an org choice) to filterState.
                (kotlin.jvm.functions.Function1) transform -> {
                    Object old;
                    // If another writer changes filterState between the read and compareAndSet,
                    // the transform runs again on the fresh value, so it must have no side
                    // effects.
                    do {
                        old = this.filterState.getValue();
                    } while (!this.filterState.compareAndSet((ZDHomeChromeState) old, (ZDHomeChromeState) ((kotlin.jvm.functions.Function1) transform).invoke(old)));
                    return kotlin.Unit.INSTANCE;
                },
                // updateSurface: applies a surface-state transform to surfaceState, as updateState does for filterState.
                (kotlin.jvm.functions.Function1) transform -> {
                    SurfaceUiState old;
                    do {
                        old = this.surfaceState.getValue();
                    } while (!this.surfaceState.compareAndSet(old, (SurfaceUiState) ((kotlin.jvm.functions.Function1) transform).invoke(old)));
                    return kotlin.Unit.INSTANCE;
                },
                // organizations: the organisations loaded so far (none while loading or after an error).
                (kotlin.jvm.functions.Function0) () -> this.reportState.getValue() instanceof ApiSuccess ? ((ApiSuccess) this.reportState.getValue()).getValue() : EmptyList.INSTANCE,
                // currentState: the chrome state.
                (kotlin.jvm.functions.Function0) () -> this.filterState.getValue(),
                (kotlin.jvm.functions.Function3) (section, org, searching) -> availableFilters((HomeSection) section, (Organization) org, (Boolean) searching),
                // fetchOrganizations: the session's organisations request (force flag).
                (kotlin.jvm.functions.Function2) (force, continuation) -> session.fetchOrganizations((Boolean) force, null, (kotlin.coroutines.Continuation) continuation),
                // sendEvent: a one-off event to the screen (selectionHolder).
                (kotlin.jvm.functions.Function2) (event, continuation) -> this.eventChannel.emit(event, (kotlin.coroutines.Continuation) continuation),
                // ViewModelSuspendLambda(2, this, null): what it runs is stated nowhere (no class, no caller reads it).
                null);
        this.presenter = statsDao;

        // Kinds 2, 3, 4 and 1 are launched once, at construction; kind 0 is launched by
        // handleIntent on each InitialLoad.
        new FlowCollectLambda2(2, this).launchIn(this.scope);
        new FlowCollectLambda2(3, this).launchIn(this.scope);
        new FlowCollectLambda2(4, this).launchIn(this.scope);
        new FlowCollectLambda2(1, this).launchIn(this.scope);
    }

    @Override
    public final void handleAction(UiAction action) {
        throw null;
    }

    @Override
    public final void finish() {
        // The collectors and loads run under stateHolder's job; the scope the producer was given stays open.
        this.stateHolder.getJob().cancel((java.util.concurrent.CancellationException) null);
    }

    /**
     * Filters offered for a tab, organisation and search mode. While searching without an
     * organisation it offers ALL and OWNED, plus SHARED when the shared tab is supported, for
     * example [ALL, OWNED] with it off. Searching inside an organisation offers none, so
     * refreshFilters falls back to ALL. Outside search, filterSource.tabsFor decides.
     */
    public final List availableFilters(HomeSection section, Organization org, boolean searching) {
        if (searching) {
            if (org == null) {
                ArrayList builder = new ArrayList();
                builder.add(AccessFilter.ALL);
                builder.add(AccessFilter.OWNED);
                if (this.filterSource.supportedFeatures.getSharedTab()) {
                    builder.add(AccessFilter.SHARED);
                }
                return builder;
            } else {
                return EmptyList.INSTANCE;
            }
        } else {
            return this.filterSource.tabsFor(section, org);
        }
    }

    /**
     * Dispatches on the TagsAction subtype. Analytics events are sent before the state change for
     * refresh, tab and sort choices, and after it for an organisation choice.
     */
    public final void handleIntent(TagsAction intent) {
        // Throws NullPointerException on a null intent.
        intent.getClass();

        //if the intent is the load request (InitialLoad)
        boolean isReloadAction = intent instanceof InitialLoad;
        EngagementStatsDao presenter = this.presenter;
        CoroutineScope scope = this.scope;
        MutableStateFlow filterState = this.filterState;
        // Each InitialLoad launches a new kind 0 collector in this class's scope. It also starts a
        // load in the presenter's scope with the selected organisation's id (null when none) and
        // the flag true.
        if (isReloadAction) {
            new FlowCollectLambda2(0, this).launchIn(scope);
            Organization org = ((ZDHomeChromeState)filterState.getValue()).getSelectedOrg();
            Long orgId = null;
            if(org != null)
                orgId = Long.valueOf(org.getId());
            // orgId is reassigned above, so the lambda captures this final copy.
            final Long loadOrgId = orgId;
            kotlinx.coroutines.BuildersKt.launch(presenter.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (s, continuation) -> presenter.loadData(loadOrgId, true, (kotlin.coroutines.Continuation) continuation));
            return;
        }

        //if instance is HomeRefreshAction
        else if(intent instanceof HomeRefreshAction) {
            ArrayList listeners = EventTracker.listeners;
            EventTracker.trackEvent(RefreshHomeEvent.REFRESH_HOME);

            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (s, continuation) -> presenter.refresh((kotlin.coroutines.Continuation) continuation));
            return;
        }

        //if instance is SearchActiveChanged
        else if (intent instanceof SearchActiveChanged) {
            boolean active = ((SearchActiveChanged)intent).active;

            // Opening search is ignored unless the surface state has search enabled. The query is
            // kept, and refreshFilters recomputes the filters offered for search mode.
            if(active) {
                boolean searchingMode = (this.surfaceState.getValue()).isSearchEnabled();
                if (!searchingMode)
                    return;
                Object oldValue1;
                ZDHomeChromeState newValue3;
                do {
                    oldValue1 = filterState.getValue();
                    newValue3 = (ZDHomeChromeState) oldValue1;
                    newValue3 = newValue3.copy(newValue3.getSelectedTab(), newValue3.getSelectedOrg(), true, newValue3.getSearchQuery(), newValue3.isTagsOnlyEnabled(), newValue3.getFavouritesOnly(), newValue3.getSelectedFilter(), newValue3.getAvailableFilters(), newValue3.getWorkspacesSortOption(), newValue3.getDashboardsSortOption(), newValue3.isRefreshing(), newValue3.getOperationInProgress(), newValue3.getSupportedFeatures(), newValue3.getAvailableTabs());
                    // Computed inside the loop, so a retry recomputes from the fresh snapshot.
                    newValue3 = HomeFilterViewModel.this.refreshFilters(newValue3);
                } while (!filterState.compareAndSet(oldValue1, newValue3));
                return;
            }
            else{
                Object oldValue;
                ZDHomeChromeState newValue2;
                do {
                    oldValue = filterState.getValue();
                    newValue2 = (ZDHomeChromeState) oldValue;
                    newValue2 = newValue2.copy(newValue2.getSelectedTab(), newValue2.getSelectedOrg(), false, "", false, false, newValue2.getSelectedFilter(), newValue2.getAvailableFilters(), newValue2.getWorkspacesSortOption(), newValue2.getDashboardsSortOption(), newValue2.isRefreshing(), newValue2.getOperationInProgress(), newValue2.getSupportedFeatures(), newValue2.getAvailableTabs());
                    newValue2 = HomeFilterViewModel.this.refreshFilters(newValue2);
                } while (!filterState.compareAndSet(oldValue, newValue2));
                this.searchQuery.setValue("");
                return;
            }

        }

        //if instance is SearchQueryChanged
        else if (intent instanceof SearchQueryChanged){
            // Query changes are ignored unless search is enabled. Queries that TextChecks.isBlank
            // rejects still update the state but are not tracked.
            String oldQuery = ((SearchQueryChanged)intent).query;
            boolean searchingMode = (this.surfaceState.getValue()).isSearchEnabled();

            if(!searchingMode)
                return;

            if(!TextChecks.isBlank(oldQuery))
                EventTracker.trackEvent(new SearchAction(oldQuery));
            Object oldValue;
            ZDHomeChromeState newValue1;

            do {
                oldValue = filterState.getValue();
                newValue1 = (ZDHomeChromeState) oldValue;
                newValue1 = newValue1.copy(newValue1.getSelectedTab(), newValue1.getSelectedOrg(), newValue1.isSearchToggled(), oldQuery, newValue1.isTagsOnlyEnabled(), newValue1.getFavouritesOnly(), newValue1.getSelectedFilter(), newValue1.getAvailableFilters(), newValue1.getWorkspacesSortOption(), newValue1.getDashboardsSortOption(), newValue1.isRefreshing(), newValue1.getOperationInProgress(), newValue1.getSupportedFeatures(), newValue1.getAvailableTabs());
                newValue1 = HomeFilterViewModel.this.refreshFilters(newValue1);
            } while(!filterState.compareAndSet(oldValue, newValue1));

            // Updated after filterState; both feed the combined flow behind selectionState.
            MutableStateFlow queryState = this.searchQuery;
            queryState.getClass();
            queryState.setValue(oldQuery);
            return;
        }

        //if instance is FavouritesOnlyToggled
        else if(intent instanceof FavouritesOnlyToggled){
            // Changes only favouritesOnly. refreshFilters is not called, so the offered filters
            // and the selected filter stay as they are.
            boolean visible = ((FavouritesOnlyToggled)intent).enabled;
            Object oldValue;
            do {
                oldValue = filterState.getValue();
            }while (!filterState.compareAndSet(oldValue, ((ZDHomeChromeState)oldValue).copy(((ZDHomeChromeState)oldValue).getSelectedTab(), ((ZDHomeChromeState)oldValue).getSelectedOrg(), ((ZDHomeChromeState)oldValue).isSearchToggled(), ((ZDHomeChromeState)oldValue).getSearchQuery(), ((ZDHomeChromeState)oldValue).isTagsOnlyEnabled(), visible, ((ZDHomeChromeState)oldValue).getSelectedFilter(), ((ZDHomeChromeState)oldValue).getAvailableFilters(), ((ZDHomeChromeState)oldValue).getWorkspacesSortOption(), ((ZDHomeChromeState)oldValue).getDashboardsSortOption(), ((ZDHomeChromeState)oldValue).isRefreshing(), ((ZDHomeChromeState)oldValue).getOperationInProgress(), ((ZDHomeChromeState)oldValue).getSupportedFeatures(), ((ZDHomeChromeState)oldValue).getAvailableTabs())));
            return;
        }

        //if instance is TagsOnlyToggled
        else if (intent instanceof TagsOnlyToggled){
            // Changes only the tags-only flag, again without refreshFilters.
            boolean secret = ((TagsOnlyToggled)intent).enabled;
            Object oldValue;
            do {
                oldValue = filterState.getValue();
            } while (!filterState.compareAndSet(oldValue, ((ZDHomeChromeState)oldValue).copy(((ZDHomeChromeState)oldValue).getSelectedTab(), ((ZDHomeChromeState)oldValue).getSelectedOrg(), ((ZDHomeChromeState)oldValue).isSearchToggled(), ((ZDHomeChromeState)oldValue).getSearchQuery(), secret, ((ZDHomeChromeState)oldValue).getFavouritesOnly(), ((ZDHomeChromeState)oldValue).getSelectedFilter(), ((ZDHomeChromeState)oldValue).getAvailableFilters(), ((ZDHomeChromeState)oldValue).getWorkspacesSortOption(), ((ZDHomeChromeState)oldValue).getDashboardsSortOption(), ((ZDHomeChromeState)oldValue).isRefreshing(), ((ZDHomeChromeState)oldValue).getOperationInProgress(), ((ZDHomeChromeState)oldValue).getSupportedFeatures(), ((ZDHomeChromeState)oldValue).getAvailableTabs())));
            return;
        }

        //if instance is SelectTabAction
        else if (intent instanceof SelectTabAction) {
            SelectTabAction selectedTab = (SelectTabAction) intent;

            ArrayList listeners1 = EventTracker.listeners;
            // Tab names are lower-cased with Locale.ROOT so the tracked value does not depend on
            // the device language; for example, WORKSPACES is sent as workspaces.
            EventTracker.trackEvent(new TabSelectedEvent(selectedTab.tab.name().toLowerCase(Locale.ROOT)));
            Object oldValue;
            ZDHomeChromeState newValue2;
            do {
                oldValue = filterState.getValue();
                newValue2 = (ZDHomeChromeState) oldValue;
                newValue2 = newValue2.copy(selectedTab.tab, newValue2.getSelectedOrg(), newValue2.isSearchToggled(), newValue2.getSearchQuery(), newValue2.isTagsOnlyEnabled(), newValue2.getFavouritesOnly(), newValue2.getSelectedFilter(), newValue2.getAvailableFilters(), newValue2.getWorkspacesSortOption(), newValue2.getDashboardsSortOption(), newValue2.isRefreshing(), newValue2.getOperationInProgress(), newValue2.getSupportedFeatures(), newValue2.getAvailableTabs());
                // The new tab can offer different filters, and refreshFilters keeps the selected
                // one only if it is still offered.
                newValue2 = HomeFilterViewModel.this.refreshFilters(newValue2);
            } while (!filterState.compareAndSet(oldValue, newValue2));
        }

        //if instance is SelectFilterOption
        else if (intent instanceof SelectFilterOption){
            // Sets the filter as given, without checking it against availableFilters.
            SelectFilterOption selectedFilter = (SelectFilterOption) intent;

            Object oldValue;
            do {
                oldValue = filterState.getValue();
            }while(!filterState.compareAndSet(oldValue,((ZDHomeChromeState)oldValue).copy(((ZDHomeChromeState)oldValue).getSelectedTab(), ((ZDHomeChromeState)oldValue).getSelectedOrg(), ((ZDHomeChromeState)oldValue).isSearchToggled(), ((ZDHomeChromeState)oldValue).getSearchQuery(), ((ZDHomeChromeState)oldValue).isTagsOnlyEnabled(), ((ZDHomeChromeState)oldValue).getFavouritesOnly(), selectedFilter.filter, ((ZDHomeChromeState)oldValue).getAvailableFilters(), ((ZDHomeChromeState)oldValue).getWorkspacesSortOption(), ((ZDHomeChromeState)oldValue).getDashboardsSortOption(), ((ZDHomeChromeState)oldValue).isRefreshing(), ((ZDHomeChromeState)oldValue).getOperationInProgress(), ((ZDHomeChromeState)oldValue).getSupportedFeatures(), ((ZDHomeChromeState)oldValue).getAvailableTabs())));
            return;
        }

        //if instance is SetSortOption (the sort menu's choice)
        else if (intent instanceof SetSortOption) {
            List currentTabFilters = ((ZDHomeChromeState) filterState.getValue()).getTabFilters();
            SortOption sortAction = ((SetSortOption) intent).option;
            // An option not in the current state's getTabFilters() is dropped without tracking.
            if(!currentTabFilters.contains(sortAction)) {
                return;
            }
            else {
                ArrayList listeners = EventTracker.listeners;
                EventTracker.trackEvent(new SortSelectedEvent(sortAction.name()));
                Object oldValue;
                ZDHomeChromeState newValue3;
                do {
                    oldValue = filterState.getValue();
                    ZDHomeChromeState oldChrome = (ZDHomeChromeState) oldValue;
                    newValue3 = oldChrome;

                    HomeSection selectedTab = oldChrome.getSelectedTab();

                    // Only the selected tab's sort changes: WORKSPACES sets the workspace sort and
                    // DASHBOARDS the dashboard sort. FAVOURITES and ASKZIA leave newValue3 as the
                    // old object, so compareAndSet succeeds at once. Any other tab throws
                    // NoWhenBranchMatchedException.
                    switch (selectedTab) {
                        case WORKSPACES: {
                            newValue3 = (ZDHomeChromeState) oldValue;
                            newValue3 = newValue3.copy(newValue3.getSelectedTab(), newValue3.getSelectedOrg(), newValue3.isSearchToggled(), newValue3.getSearchQuery(), newValue3.isTagsOnlyEnabled(), newValue3.getFavouritesOnly(), newValue3.getSelectedFilter(), newValue3.getAvailableFilters(), sortAction, newValue3.getDashboardsSortOption(), newValue3.isRefreshing(), newValue3.getOperationInProgress(), newValue3.getSupportedFeatures(), newValue3.getAvailableTabs());
                            break;
                        }
                        case DASHBOARDS: {
                            newValue3 = (ZDHomeChromeState) oldValue;
                            newValue3 = newValue3.copy(newValue3.getSelectedTab(), newValue3.getSelectedOrg(), newValue3.isSearchToggled(), newValue3.getSearchQuery(), newValue3.isTagsOnlyEnabled(), newValue3.getFavouritesOnly(), newValue3.getSelectedFilter(), newValue3.getAvailableFilters(), newValue3.getWorkspacesSortOption(), sortAction, newValue3.isRefreshing(), newValue3.getOperationInProgress(), newValue3.getSupportedFeatures(), newValue3.getAvailableTabs());
                            break;
                        }
                        case FAVOURITES:
                        case ASKZIA: {
                            // these tabs keep the state unchanged
                            break;
                        }
                        default: {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                } while(!filterState.compareAndSet(oldValue, newValue3));
            }
            return;
        }

        //if instance is ChooseOrgAction
        else {
            // Any TagsAction subtype not handled above throws here.
            if (!(intent instanceof ChooseOrgAction)) {
                throw new NoWhenBranchMatchedException();
            }
            // A null id clears the organisation. Otherwise the id is looked up among the
            // organisations loaded so far. If none matches, or none are loaded, selectedOrg stays
            // null just as when clearing, yet the event below still reports the id.
            Long selectedOrgId = ((ChooseOrgAction) intent).orgId;
            Organization selectedOrg = null;

            if (selectedOrgId != null) {
                for (Object org : (Iterable) ((kotlin.jvm.functions.Function0) presenter.organizations).invoke()) {
                    if (((Organization) org).getId() == selectedOrgId.longValue()) {
                        selectedOrg = (Organization) org;
                        break;
                    }
                }
            }
            // The org choice: the chosen organisation with the filters its tab offers (the current one if still offered, else the first, else ALL).
            final Organization chosenOrg = selectedOrg;
            ((kotlin.jvm.functions.Function1) presenter.updateState).invoke((kotlin.jvm.functions.Function1) state -> {
                ZDHomeChromeState chrome = (ZDHomeChromeState) state;
                List tabs = (List) presenter.tabsProvider.invoke(chrome.getSelectedTab(), chosenOrg, chrome.isFiltering());
                AccessFilter firstFilter = tabs.contains(chrome.getSelectedFilter()) ? chrome.getSelectedFilter() : (AccessFilter) CollectionsKt.firstOrNull(tabs);
                return chrome.copy(chrome.getSelectedTab(), chosenOrg, chrome.isSearchToggled(), chrome.getSearchQuery(), chrome.isTagsOnlyEnabled(), chrome.getFavouritesOnly(), firstFilter != null ? firstFilter : AccessFilter.ALL, tabs, chrome.getWorkspacesSortOption(), chrome.getDashboardsSortOption(), chrome.isRefreshing(), chrome.getOperationInProgress(), chrome.getSupportedFeatures(), chrome.getAvailableTabs());
            });
            // Track selection event
            if (selectedOrgId != null) {
                ArrayList listeners = EventTracker.listeners;
                EventTracker.trackEvent(new SelectOrgAction(selectedOrgId));
            }
        }
    }

    /**
     * Recomputes availableFilters for the state's tab, organisation and search mode. It keeps the
     * selected filter only if offered, else takes the first, else ALL; for example, SHARED with
     * [ALL, OWNED] becomes ALL. It only builds a copy, so it can run again on a compare-and-set
     * retry.
     */
    public final ZDHomeChromeState refreshFilters(ZDHomeChromeState state) {
        List list = this.availableFilters(state.getSelectedTab(), state.getSelectedOrg(), state.isFiltering());
        AccessFilter selectedFilter = state.getSelectedFilter();
        if (!list.contains(selectedFilter)) {
            selectedFilter = (AccessFilter)CollectionsKt.firstOrNull(list);
            if (selectedFilter == null) {
                selectedFilter = AccessFilter.ALL;
            }
        }

        return state.copy(state.getSelectedTab(), state.getSelectedOrg(), state.isSearchToggled(), state.getSearchQuery(), state.isTagsOnlyEnabled(), state.getFavouritesOnly(), selectedFilter, list, state.getWorkspacesSortOption(), state.getDashboardsSortOption(), state.isRefreshing(), state.getOperationInProgress(), state.getSupportedFeatures(), state.getAvailableTabs());
    }

    /**
     * Narrows items in a fixed order. Report items are dropped when the report feature is off,
     * then the category step applies the selected filter. Only when filtering do the tag and
     * favourite restrictions apply, and searchItems runs last with the query and the default sort.
     * For example, four items, one a ReportItemMeta with the feature off, leave three before the
     * category step.
     */
    public static final List applyFilters(ZDHomeChromeState state, String searchQuery, List items) {
        boolean isServerSearchable = state.getSupportedFeatures().getReport();
        // A null items list throws NullPointerException here.
        items.getClass();
        List currentItems = items;

        // without server search, report items are left out
        if (!isServerSearchable) {
            ArrayList filtered = new ArrayList<>();
            for (Object element : currentItems) {
                if (!(((ItemRef)element) instanceof ReportItemMeta)) {
                    filtered.add(element);
                }
            }
            currentItems = filtered;
        }

        currentItems = TopAppBarKt.filterByCategory(currentItems, state.getSelectedFilter());

        if(state.isFiltering()) {
            boolean isTagsOnlyEnabled = state.isTagsOnlyEnabled();
            boolean isFavouritesOnlyEnabled = state.getFavouritesOnly();
            // Tags-only keeps items with at least one tag, then favourites-only keeps favourites,
            // so with both on only tagged favourites remain.
            if (isTagsOnlyEnabled) {
                ArrayList taggedItems = new ArrayList<>();
                for (Object item : currentItems) {
                    if (!((ItemRef)item).getTags().isEmpty()) {
                        taggedItems.add(item);
                    }
                }
                currentItems = taggedItems;
            }
            if (isFavouritesOnlyEnabled) {
                ArrayList favouriteItems = new ArrayList<>();
                for (Object item : currentItems) {
                    if (((ItemRef)item).isFavorite()) {
                        favouriteItems.add(item);
                    }
                }
                currentItems = favouriteItems;
            }
        }
        return TopAppBarKt.searchItems(currentItems, searchQuery, state.getDefaultSortOption());
    }
}
