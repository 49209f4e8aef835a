package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;

/**
 * Holds the home screen's chrome state in filterState and derives the item lists and selection
 * from it. Every write to filterState is a compareAndSet retry loop, so concurrent intents never
 * overwrite each other's changes.
 */
public final class HomeFilterViewModel implements HomeActionHandler {
    public final FlowStore stateHolder;
    public final CoroutineContextHolder scope;
    public final boolean autoRefresh;
    public final PayloadWrapper filterLoader;
    public final ApiClient repository;
    public final AppDataManager session;
    public final MutableStateCell stateFlow;
    public final BufferedStateFlow resultFlow;
    public final MutableStateCell filterState;
    public final MutableStateCell surfaceState;
    public final MutableEventFlow eventChannel;
    public final BufferedStateFlow visibleFilters;
    public final BufferedStateFlow sharedFilters;
    public final MutableStateCell searchQuery;
    public final BufferedStateFlow groupedFilters;

    public final BufferedStateFlow favouriteFilters;
    public final BufferedStateFlow reportState;
    public final BufferedStateFlow selectionState;

    public final FlowWrapper selectionHolder;

    public final ThemeTintFirebaseHelper navigator;
    public final HomeConfig filterSource;
    public final AppCoroutineScope coroutineContext;
    public final EngagementStatsDao presenter;
    public boolean hasPendingChange;
    public boolean hasPendingSync;

    public HomeFilterViewModel(AppCoroutineScope coroutineContext, boolean autoRefresh, ApiClient repository, ScopeOwnerA scopeOwner, ThemeTintFirebaseHelper navigator, HomeConfig filterSource, AppDataManager session, RemoteWorkspaceApi remoteUpdateRepo) {
        // getClass() here only forces a NullPointerException for a null scopeOwner or session
        // before any state is built.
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
        this.filterLoader = new PayloadWrapper(repository, scopeOwner, remoteUpdateRepo, filterSource.supportedFeatures.serverSearchable);
        ArrayList availableTabs = filterSource.availableTabs;
        // With no configured tabs the screen opens on FAVOURITES.
        Object firstTab = ListExtensions.firstOrNull(availableTabs);
        if (firstTab == null) {
            firstTab = HomeSection.FAVOURITES;
        }
        HomeSection selectedTab = (HomeSection) firstTab;
        // Initial filters are taken for the first tab with no organization; an empty list falls
        // back to AccessFilter.ALL.
        Object extractedFilters = filterSource.tabsFor(selectedTab, (Organization) null);
        Object firstFilter = ListExtensions.firstOrNull((List) extractedFilters);
        AccessFilter selectedFilter;
        if (firstFilter == null) {
            selectedFilter = AccessFilter.ALL;
        } else {
            selectedFilter = (AccessFilter) firstFilter;
        }
        // The same sort option seeds both sort slots of the initial state.
        Object selectedOrderOption = SortOption.RECENTLY_ACCESSED_DESC;
        this.filterState = StateFlowFactory.create(new HomeChromeState(selectedTab, (Organization) null, false, "", false, false, selectedFilter, (List) extractedFilters, (SortOption) selectedOrderOption, (SortOption) selectedOrderOption, false, false, filterSource.supportedFeatures, availableTabs));
        this.surfaceState = StateFlowFactory.create(new SurfaceUiState(false, false, false, true, false, false, null, null, null, null));
        this.eventChannel = ChartUiHelpers.createSharedFlowDefaults(0, 1, null, 5);
        this.searchQuery = StateFlowFactory.create("");

        // Each derived list is recomputed only when its own slice of filterState changes, so
        // unrelated edits such as a toggle do not reload it.
        ScopedFlowProducer filterFlow = FlowOperators.mapLatest(FlowOperators.distinctUntilChanged(new FlowMapper(this.filterState, 1)), new WorkspaceLoadLambda(0, this, null));
        SharingPolicy timeout = TimeoutDefaults.defaultTimeout();
        ApiUnit unit = ApiUnit.INSTANCE;
        this.visibleFilters = FlowOperators.stateIn(filterFlow, this.scope, timeout, unit);
        this.favouriteFilters = FlowOperators.stateIn(FlowOperators.mapLatest(FlowOperators.distinctUntilChanged(new FlowMapper(this.filterState, 2)), new WorkspaceLoadLambda(1, this, null)), this.scope, TimeoutDefaults.defaultTimeout(), unit);
        this.sharedFilters = FlowOperators.stateIn(FlowOperators.mapLatest(FlowOperators.distinctUntilChanged(new FlowMapper(this.filterState, 3)), new WorkspaceLoadLambda(2, this, null)), this.scope, TimeoutDefaults.defaultTimeout(), unit);
        this.reportState = session.organizationsFlow;
        FlowTransform mapper = new FlowTransform(this.reportState, 6);
        // The initial grouped value is built now from the current organizations value, so
        // groupedFilters has content before its first emission.
        Object reportItemMetas = this.reportState.delegate.getValue();
        ListBuilder builder = AccountsDatabase.immutableCopy(ItemMapper.mapItems((ReportMetaState) reportItemMetas));
        SsoKitHelper pool = TimeoutDefaults.shortPool;
        this.groupedFilters = FlowOperators.stateIn(mapper, this.scope, pool, builder);
        // stateFlow is the same cell as filterState, not a copy.
        this.stateFlow = this.filterState;
        this.resultFlow = FlowOperators.stateIn(new FlowMapper(this.surfaceState, 4), this.scope, pool, Boolean.FALSE);
        CollectableFlow isFilteringFlow = FlowOperators.asFlow(this.searchQuery);

        AcceptEncodingLambda lambda = new AcceptEncodingLambda(4, null);
        CollectableFlow[] flows = new CollectableFlow[3];
        flows[0] = isFilteringFlow;
        flows[1] = this.stateFlow;
        flows[2] = this.surfaceState;
        // Selection is recomputed whenever the search query, the chrome state or the surface state
        // changes.
        CombinedFlow flow1 = new CombinedFlow(4,flows, lambda);
        this.selectionState = FlowOperators.stateIn(FlowOperators.mapLatest(flow1, new WorkspaceLoadLambda(3, this, null)), this.scope, TimeoutDefaults.defaultTimeout(), unit);
        this.selectionHolder = new FlowWrapper(this.eventChannel);

        EngagementStatsDao statsDao = new EngagementStatsDao(this.scope, this.filterLoader,
                new ViewModelCallback(this, 0),
                new ViewModelCallback(this, 1),
                new ViewModelSupplier(this, 0),
                new ViewModelSupplier(this, 1),
                new FunctionReferenceLambda(3, this, HomeFilterViewModel.class, "availableFiltersForSurface", "availableFiltersForSurface(Lcom/zoho/zdcore/zdservice/modals/ZDHomeTab;Lcom/zoho/zdcore/zdservice/modals/OrgMeta;Z)Ljava/util/List;", 0, 1),
                new ViewModelSuspendLambda(0, this, null),
                new ViewModelSuspendLambda(1, this, null),
                new ViewModelSuspendLambda(2, this, null));
        this.presenter = statsDao;

        // The collectors are started here, so they run for the whole life of scope.
        ComposeUtils.launch(this.scope, null, null, new FlowCollectLambda2(2, this, null), 3);
        ComposeUtils.launch(this.scope, null, null, new FlowCollectLambda2(3, this, null), 3);
        ComposeUtils.launch(this.scope, null, null, new FlowCollectLambda2(4, this, null), 3);
        ComposeUtils.launch(this.scope, null, null, new FlowCollectLambda2(1, this, null), 3);
    }

    @Override
    public final void handleAction(UiAction action) {
        throw null;
    }

    /**
     * While filtering with no organization, this offers ALL and OWNED, plus SHARED only when
     * sharing is enabled. While filtering inside an organization it returns an empty list.
     * Otherwise the configured tab filters are used.
     */
    public final List availableFilters(HomeSection section, Organization org, boolean searching) {
        if (searching) {
            if (org == null) {
                ListBuilder builder = ListBuilders.newListBuilder();
                builder.add(AccessFilter.ALL);
                builder.add(AccessFilter.OWNED);
                if (this.filterSource.supportedFeatures.sharingEnabled) {
                    builder.add(AccessFilter.SHARED);
                }
                return ListBuilders.buildListOrEmpty(builder);
            } else {
                return EmptyList.INSTANCE;
            }
        } else {
            return this.filterSource.tabsFor(section, org);
        }
    }

    public final void handleIntent(TagsAction intent) {
        intent.getClass();

        //if the intent is ReloadAction
        boolean isReloadAction = intent instanceof ReloadAction;
        EngagementStatsDao presenter = this.presenter;
        CoroutineContextHolder scope = this.scope;
        MutableStateCell filterState = this.filterState;
        if (isReloadAction) {
            // Reload restarts collector 0 and asks the presenter to reload for the selected
            // organization's id, or for null when none is selected.
            ComposeUtils.launch(scope, null, null, new FlowCollectLambda2(0, this, null), 3);
            Organization org = ((HomeChromeState)filterState.getValue()).selectedOrg;
            Long orgId = null;
            if(org != null)
                orgId = Long.valueOf(org.id);
            ComposeUtils.launch((AppCoroutineScope) presenter.scope, null, null, new PresenterStateLambda(presenter, orgId, null, 0), 3);
            return;
        }

        //if instance is RefreshAction
        else if(intent instanceof RefreshAction) {
            ArrayList listeners = EventTracker.listeners;
            EventTracker.trackEvent(RefreshHomeEvent.INSTANCE);

            ComposeUtils.launch(scope, null, null, new SwitchCoroutine(this, intent, null, 1), 3);
            return;
        }

        //if instance is SearchActiveChanged
        else if (intent instanceof SearchActiveChanged) {
            boolean active = ((SearchActiveChanged)intent).active;

            if(active) {
                // Activating search is ignored unless the surface has search enabled.
                boolean searchingMode = ((SurfaceUiState)this.surfaceState.getValue()).isSearchEnabled();
                if (!searchingMode)
                    return;
                Object oldValue1;
                HomeChromeState newValue3;
                // refreshFilters runs inside the retry loop, so the stored filter list always
                // matches the state it is stored with.
                do {
                    oldValue1 = filterState.getValue();
                    newValue3 = (HomeChromeState) oldValue1;
                    newValue3 = HomeChromeState.copy(newValue3, null, null, true, null, false, false, null, null, null, null, false, false, 0x3FFB);
                    newValue3 = HomeFilterViewModel.this.refreshFilters(newValue3);
                } while (!filterState.compareAndSet(oldValue1, newValue3));
                return;
            }
            else{
                Object oldValue;
                HomeChromeState newValue2;
                do {
                    oldValue = filterState.getValue();
                    newValue2 = (HomeChromeState) oldValue;
                    // Ending search passes an empty query and false for both toggles, then
                    // recomputes the filters.
                    newValue2 = HomeChromeState.copy(newValue2, null, null, false, "", false, false, null, null, null, null, false, false, 0x3fc3);
                    newValue2 = HomeFilterViewModel.this.refreshFilters(newValue2);
                } while (!filterState.compareAndSet(oldValue, newValue2));
                // searchQuery is reset after filterState, so the combined selection flow also sees
                // the empty query.
                this.searchQuery.updateState(null,"");
                return;
            }

        }

        //if instance is SearchQueryChanged
        else if (intent instanceof SearchQueryChanged){
            String oldQuery = ((SearchQueryChanged)intent).query;
            boolean searchingMode = ((SurfaceUiState)this.surfaceState.getValue()).isSearchEnabled();

            if(!searchingMode)
                return;

            // Blank queries are applied but not tracked.
            if(!TextChecks.isBlank(oldQuery))
                EventTracker.trackEvent(new SearchEvent(oldQuery));
            Object oldValue;
            HomeChromeState newValue1;

            do {
                oldValue = filterState.getValue();
                newValue1 = (HomeChromeState) oldValue;
                newValue1 = HomeChromeState.copy(newValue1, null, null, false, oldQuery, false, false, null, null, null, null, false, false, 0x3FF7);
                newValue1 = HomeFilterViewModel.this.refreshFilters(newValue1);
            } while(!filterState.compareAndSet(oldValue, newValue1));

            MutableStateCell queryState = this.searchQuery;
            queryState.getClass();
            queryState.updateState(null, oldQuery);
            return;
        }

        //if instance is FavouritesOnlyToggled
        else if(intent instanceof FavouritesOnlyToggled){
            boolean visible = ((FavouritesOnlyToggled)intent).enabled;
            Object oldValue;
            do {
                oldValue = filterState.getValue();
            }while (!filterState.compareAndSet(oldValue, HomeChromeState.copy(((HomeChromeState)oldValue), null, null, false, null, visible, false, null, null, null, null, false, false, 0x3FEF)));
            return;
        }

        //if instance is TagsOnlyToggled
        else if (intent instanceof TagsOnlyToggled){
            // Toggling tags-only works the same way and also leaves the offered filters unchanged.
            boolean secret = ((TagsOnlyToggled)intent).enabled;
            Object oldValue;
            do {
                oldValue = filterState.getValue();
            } while (!filterState.compareAndSet(oldValue, HomeChromeState.copy(((HomeChromeState)oldValue), null, null, false, null, false, secret, null, null, null, null, false, false, 0x3FDF)));
            return;
        }

        //if instance is SelectTabAction
        else if (intent instanceof SelectTabAction) {
            SelectTabAction selectedTab = (SelectTabAction) intent;

            ArrayList listeners1 = EventTracker.listeners;
            // Locale.ROOT keeps the event name independent of the device locale. For example, "I"
            // still lowercases to "i" under a Turkish locale.
            EventTracker.trackEvent(new TabSelectedEvent(selectedTab.tab.name().toLowerCase(Locale.ROOT)));
            Object oldValue;
            HomeChromeState newValue2;
            do {
                oldValue = filterState.getValue();
                newValue2 = (HomeChromeState) oldValue;
                newValue2 = HomeChromeState.copy(newValue2, selectedTab.tab, null, false, null, false, false, null, null, null, null, false, false, 0x3FFE);
                newValue2 = HomeFilterViewModel.this.refreshFilters(newValue2);
            } while (!filterState.compareAndSet(oldValue, newValue2));
        }

        //if instance is SelectFilterOption
        else if (intent instanceof SelectFilterOption){
            SelectFilterOption selectedFilter = (SelectFilterOption) intent;

            Object oldValue;
            do {
                oldValue = filterState.getValue();
            }while(!filterState.compareAndSet(oldValue,HomeChromeState.copy(((HomeChromeState)oldValue), null, null, false, null, false, false, selectedFilter.filter, null,null, null, false, false, 0x3FBF)));
            return;
        }

        //if instance is SelectSortAction
        else if (intent instanceof SelectSortAction) {
            List currentTabFilters = ((HomeChromeState) filterState.getValue()).tabFilters();
            SortOption sortAction = ((SelectSortAction) intent).sortOption;
            // A sort option outside the current tab's list is dropped without tracking.
            if(!currentTabFilters.contains(sortAction)) {
                return;
            }
            else {
                ArrayList listeners = EventTracker.listeners;
                EventTracker.trackEvent(new SortSelectedEvent(sortAction.name()));
                Object oldValue;
                HomeChromeState newValue3;
                do {
                    oldValue = filterState.getValue();
                    HomeChromeState oldChrome = (HomeChromeState) oldValue;
                    newValue3 = oldChrome;

                    HomeSection selectedTab = oldChrome.selectedTab;

                    // Only WORKSPACES and DASHBOARDS own a sort slot. For FAVOURITES and ASKZIA
                    // the event is still tracked, but the compareAndSet writes back the unchanged
                    // state.
                    switch (selectedTab) {
                        case WORKSPACES: {
                            newValue3 = (HomeChromeState) oldValue;
                            newValue3 = HomeChromeState.copy(newValue3, null, null, false, null, false, false, null, null, sortAction, null, false, false, 0x3EFF);
                            break;
                        }
                        case DASHBOARDS: {
                            newValue3 = (HomeChromeState) oldValue;
                            newValue3 = HomeChromeState.copy(newValue3, null, null, false, null, false, false, null, null, null, sortAction, false, false, 0x3DFF);
                            break;
                        }
                        case FAVOURITES:
                        case ASKZIA: {
                            // these tabs keep the state unchanged
                            break;
                        }
                        default: {
                            ErrorHelpers.noWhenBranchMatched();
                            return;
                        }
                    }
                } while(!filterState.compareAndSet(oldValue, newValue3));
            }
            return;
        }

        //if instance is ChooseOrgAction
        else {
            if (!(intent instanceof ChooseOrgAction)) {
                ErrorHelpers.noWhenBranchMatched();
                return;
            }
            Long selectedOrgId = ((ChooseOrgAction) intent).orgId;
            Organization selectedOrg = null;

            // A null id, or an id that matches no organization, clears the selection.
            if (selectedOrgId != null) {
                for (Object org : (Iterable) ((ViewModelSupplier) presenter.organizations).invoke()) {
                    if (((Organization) org).id == selectedOrgId.longValue()) {
                        selectedOrg = (Organization) org;
                        break;
                    }
                }
            }
            ((ViewModelCallback) presenter.updateState).invoke(new SwitchLambda2(4,
                    HomeFilterViewModel.this.presenter,
                    selectedOrg
            ));
            // Track selection event
            if (selectedOrgId != null) {
                ArrayList listeners = EventTracker.listeners;
                EventTracker.trackEvent(new SelectOrgAction(selectedOrgId));
            }
        }
    }

    /**
     * Keeps the selected filter if it is still offered, else takes the first offered one, else
     * ALL. For example, filtering inside an organization offers nothing, so the result is ALL.
     */
    public final HomeChromeState refreshFilters(HomeChromeState state) {
        List list = this.availableFilters(state.selectedTab, state.selectedOrg, state.isFiltering());
        AccessFilter selectedFilter = state.selectedFilter;
        if (!list.contains(selectedFilter)) {
            selectedFilter = (AccessFilter)ListExtensions.firstOrNull(list);
            if (selectedFilter == null) {
                selectedFilter = AccessFilter.ALL;
            }
        }

        return HomeChromeState.copy(state, null, null, false, null, false, false, selectedFilter, list, null, null, false, false, 0x3F3F);
    }

    /**
     * Steps run in this order: drop report items when server search is off, filter by category,
     * apply the tags-only and favourites-only toggles (while filtering only), then search and
     * sort. When both toggles are on, only items that pass both remain.
     */
    public static final List applyFilters(HomeChromeState state, String searchQuery, List items) {
        boolean isServerSearchable = state.supportedFeatures.serverSearchable;
        // Forces a NullPointerException for null items.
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

        currentItems = TopAppBarKt.filterByCategory(currentItems, state.selectedFilter);

        if(state.isFiltering()) {
            boolean isTagsOnlyEnabled = state.isTagsOnlyEnabled;
            boolean isFavouritesOnlyEnabled = state.favouritesOnly;
            if (isTagsOnlyEnabled) {
                ArrayList taggedItems = new ArrayList<>();
                for (Object item : currentItems) {
                    if (((ItemRef)item).isTagged()) {
                        taggedItems.add(item);
                    }
                }
                currentItems = taggedItems;
            }
            if (isFavouritesOnlyEnabled) {
                ArrayList favouriteItems = new ArrayList<>();
                for (Object item : currentItems) {
                    // An item counts as a favourite when its favourites collection is non-empty.
                    if (!((Collection) ((ItemRef)item).getFavourites()).isEmpty()) {
                        favouriteItems.add(item);
                    }
                }
                currentItems = favouriteItems;
            }
        }
        return TopAppBarKt.searchItems(currentItems, searchQuery, state.defaultSortOption());
    }
}
