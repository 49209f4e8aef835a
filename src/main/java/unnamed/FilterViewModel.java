/*
 * Holds the gallery screen's state as a ZDGalleryScreenState in stateFlow. It is rebuilt from the
 * item list in filterFlow plus the current category, search query and search flag. The constructor
 * starts collecting the catalog in the store's scope. onAction turns user intents into applyFilter
 * calls or a catalog reload, while updateItems and withError build successful or failed states.
 * State changes go through compareAndSet retry loops so concurrent updates do not overwrite each
 * other.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDErrorType;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class FilterViewModel
implements ViewModelContract {
    public final boolean isPrimary;
    public final CatalogRepository stateMachine;
    public final CoroutineScope repository;
    /**
     * The constructor sets this to a lambda that only returns Unit.
     */
    public final Function0 channel;
    /** Called once when this view model closes: hands the gallery catalog back (DataManagerHolder passes its release). */
    public final Function0 navigator;
    public final FlowStore store;
    public final CoroutineScope scope;
    /**
     * Backing state, which other code reads through stateLoader and getState.
     */
    public final MutableStateFlow stateFlow;
    /**
     * Latest gallery items, null until set; withError treats null as an empty list.
     */
    public final MutableStateFlow filterFlow;
    public final JobQueue jobQueue;
    public final AtomicFlag filterJobs;
    /**
     * Read by applyFilter: when this flag is set, the projections are rebuilt even for an empty
     * item list.
     */
    public final AtomicFlag searchJobs;
    public final AtomicFlag reloadJobs;
    public final StateFlow stateLoader;

    public FilterViewModel(CoroutineScope coroutineScope, boolean isPrimary, GalleryCatalogueFetcher galleryCatalogueFetcher, GalleryLoader galleryLoader, Function0 callbackOwner) {
        CatalogRepository catalogRepository = new CatalogRepository(new GallerySources(galleryCatalogueFetcher, galleryLoader));
        Function0 composableSingletonSupplier = () -> kotlin.Unit.INSTANCE;
        this.repository = coroutineScope;
        this.isPrimary = isPrimary;
        this.stateMachine = catalogRepository;
        this.channel = composableSingletonSupplier;
        this.navigator = callbackOwner;
        this.store = new FlowStore(coroutineScope);
        // Every coroutine in this class launches in this scope, which belongs to the store
        // released in close.
        this.scope = this.store.scope;
        this.stateFlow = StateFlowFactory.create(new ZDGalleryScreenState());
        this.filterFlow = StateFlowFactory.create(null);
        this.jobQueue = new JobQueue();
        this.filterJobs = new AtomicFlag();
        this.searchJobs = new AtomicFlag();
        this.reloadJobs = new AtomicFlag();
        this.stateLoader = FlowKt.asStateFlow(this.stateFlow);
        // Starts collecting the catalog as soon as the view model exists. Reset and Dismiss later
        // launch the catalog's reload.
        ComposeUtils.launch(this.scope, null, null, (Function2) (receiver, continuation) -> this.stateMachine.collect(this, (Continuation) continuation), 3);
    }

    public static ZDGalleryScreenState buildState(ZDGalleryScreenState galleryScreenState, List list, String category, String query, boolean searchActive) {
        // Groups the items by category and query, then wraps each of the four projections in an
        // ApiSuccess. The new state records the given category, query and search flag.
        GroupedItems galleryProjection = TopAppBarKt.groupItems(list, category, query, searchActive);
        ApiSuccess content = new ApiSuccess(galleryProjection.getCategoryCounts());
        ApiSuccess content2 = new ApiSuccess(galleryProjection.getCategoryGroups());
        ApiSuccess content3 = new ApiSuccess(galleryProjection.getFilteredItems());
        ApiSuccess content4 = new ApiSuccess(galleryProjection.getSearchResults());
        return new ZDGalleryScreenState(content, content2, content3, content4, category, query, searchActive);
    }

    public final ZDGalleryScreenState withError(ZDGalleryScreenState galleryScreenState, Throwable throwable, ZDErrorType serviceErrorCode) {
        // Failure states still carry projections of the last known items alongside the error and
        // error type.
        List list = (List) this.filterFlow.getValue();
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        GroupedItems galleryProjection = TopAppBarKt.groupItems(list, galleryScreenState.getSelectedCategory(), galleryScreenState.getSearchQuery(), galleryScreenState.isSearchActive());
        ApiFailure error = new ApiFailure(throwable, galleryProjection.getCategoryCounts(), serviceErrorCode);
        ApiFailure error2 = new ApiFailure(throwable, galleryProjection.getCategoryGroups(), serviceErrorCode);
        ApiFailure error3 = new ApiFailure(throwable, galleryProjection.getFilteredItems(), serviceErrorCode);
        ApiFailure error4 = new ApiFailure(throwable, galleryProjection.getSearchResults(), serviceErrorCode);
        return new ZDGalleryScreenState(error, error2, error3, error4, galleryScreenState.getSelectedCategory(), galleryScreenState.getSearchQuery(), galleryScreenState.isSearchActive());
    }

    // Bits of mask: 1 keeps the current category, 2 the current query, 4 the current search flag.
    public static void applyFilter(FilterViewModel filterViewModel, String searchQuery, boolean searchActive, int mask) {
        StateFlow stateLoader = filterViewModel.stateLoader;
        // A cleared bit 1 sets the category to null rather than to a passed value. Mask 6, used by
        // OpenIntent, keeps query and search flag and clears the category. Mask 1 keeps the
        // category and takes the passed query and flag.
        String category = (mask & 1) != 0 ? ((ZDGalleryScreenState) stateLoader.getValue()).getSelectedCategory() : null;
        String query = (mask & 2) != 0 ? ((ZDGalleryScreenState) stateLoader.getValue()).getSearchQuery() : searchQuery;
        boolean active = (mask & 4) != 0 ? ((ZDGalleryScreenState) stateLoader.getValue()).isSearchActive() : searchActive;
        MutableStateFlow stateFlow = filterViewModel.stateFlow;
        Object expected;
        ZDGalleryScreenState current;
        List items;
        // The state and items are reread, and the new state recomputed, until compareAndSet finds
        // the state unchanged since the read. With no items yet, or an empty list while searchJobs
        // is unset, the four contents are kept and only category, query and flag change.
        do {
            expected = stateFlow.getValue();
            current = (ZDGalleryScreenState) expected;
            items = (List) filterViewModel.filterFlow.getValue();
        } while (!stateFlow.compareAndSet(expected,
                items != null && (!items.isEmpty() || filterViewModel.searchJobs.get()) ? buildState(current, items, category, query, active)
                : new ZDGalleryScreenState(current.getCategories(), current.getSections(), current.getSamples(), current.getSearchResults(), category, query, active)));
    }

    /** The gallery screen's state. */
    @Override
    public final StateFlow<ZDGalleryScreenState> getState() {
        return (StateFlow<ZDGalleryScreenState>) this.stateLoader;
    }

    /** Cancels this view model's work and hands the gallery catalog back. */
    @Override
    public final void close() {
        this.store.release();
        this.navigator.invoke();
    }

    public final void onAction(FilterIntent filterIntent) {
        // Reset and Dismiss both relaunch the catalog reload, while every other intent only
        // changes the filter.
        if (!filterIntent.equals(ResetIntent.INSTANCE) && !filterIntent.equals(DismissIntent.INSTANCE)) {
            if (filterIntent instanceof OpenIntent) {
                FilterViewModel.applyFilter(this, null, false, 6);
            } else if (filterIntent instanceof SetSearchActive) {
                boolean bl = ((SetSearchActive) filterIntent).active;
                // Turning search on keeps the current query, and turning it off clears the query
                // to an empty string. Both keep the category.
                FilterViewModel.applyFilter(this, bl ? ((ZDGalleryScreenState) this.stateLoader.getValue()).getSearchQuery() : "", bl, 1);
            } else if (filterIntent instanceof SearchQuery) {
                String string = ((SearchQuery) filterIntent).getQuery();
                // A non-empty query turns search on, while an empty query leaves the flag as it
                // was.
                boolean active = string.length() > 0 || ((ZDGalleryScreenState) this.stateLoader.getValue()).isSearchActive();
                FilterViewModel.applyFilter(this, string, active, 1);
            } else {
                // Any other intent type reaches throwUnreachable.
                CoroutineUtil.throwUnreachable();
            }
        } else {
            Function2 collector = (receiver, continuation) -> this.stateMachine.reload(this, (Continuation) continuation);
            ComposeUtils.launch(this.scope, null, null, collector, 3);
        }
    }

    public static final void updateItems(FilterViewModel filterViewModel, List list) {
        MutableStateFlow stateFlow = filterViewModel.stateFlow;
        Object expected;
        ZDGalleryScreenState galleryScreenState;
        // Applies a new item list under the current category, query and flag, retrying like
        // applyFilter. filterFlow is not changed here.
        do {
            expected = stateFlow.getValue();
            galleryScreenState = (ZDGalleryScreenState) expected;
        } while (!stateFlow.compareAndSet(expected, buildState(galleryScreenState, list, galleryScreenState.getSelectedCategory(), galleryScreenState.getSearchQuery(), galleryScreenState.isSearchActive())));
    }
}
