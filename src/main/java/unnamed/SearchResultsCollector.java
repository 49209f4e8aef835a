package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.sequences.DistinctSequence;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;

public final class SearchResultsCollector implements FlowCollector3 {
    public final SearchViewModel viewModel;
    public final long selectedId;

    public SearchResultsCollector(SearchViewModel searchViewModel, long j) {
        this.viewModel = searchViewModel;
        this.selectedId = j;
    }

    @Override
    public final Object emit(Object item, Continuation continuation) {
        GalleryCatalogSnapshot galleryCatalogSnapshot = (GalleryCatalogSnapshot) item;
        Object next;
        // Picks the first workspace that is a gallery and whose entityId equals selectedId. If
        // none matches, the selection is null.
        Iterator it = ((Iterable) galleryCatalogSnapshot.workspaces).iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            WorkspaceEntity2 workspace = (WorkspaceEntity2) next;
            if (workspace.isGallery && workspace.entityId == this.selectedId) {
                break;
            }
        }
        WorkspaceEntity2 selected = (WorkspaceEntity2) next;

        // With no matching gallery the dashboard sequence is empty, not unfiltered.
        Sequence seqFilter = selected != null
                ? new FilteringSequence<>(
                ListUtils.asSequence((Iterable) galleryCatalogSnapshot.dashboards),
                true,
                new DashboardDaoTask(this.selectedId, 28))
                : NoItemsSequence.INSTANCE;

        IdKeySelector idSelector = IdKeySelector.instance;
        // Duplicates are dropped before mapping. The same list goes to dashboardItems and, after
        // filtering, into uiState.
        List sidecarDeviceStateList =
                SequencesKt.b0(
                        new TransformingSequence<>(
                                new DistinctSequence<>(seqFilter),
                                DashboardMetaMapper.instance));

        StateFlowHolder dashboardState = (StateFlowHolder) this.viewModel.dashboardItems;
        // Null check: a null dashboardItems throws before any state is updated.
        dashboardState.getClass();
        dashboardState.updateState(null, sidecarDeviceStateList);

        String name = selected != null ? selected.name : null;
        // A missing selection or a null name becomes an empty string.
        if (name == null) {
            name = "";
        }

        boolean noCategorySelected = selected == null;

        StateFlowHolder uiState = (StateFlowHolder) this.viewModel.uiState;
        // Compare-and-set loop. If another writer changes uiState between read and write, the copy
        // is rebuilt from the newer value, so that update is not lost.
        while (true) {
            Object value = uiState.getValue();
            SearchUiState current = (SearchUiState) value;
            // Filters are read from the same snapshot being replaced, so results match the filters
            // stored alongside them.
            SearchUiState updated =
                    SearchUiState.copy(
                            current,
                            name,
                            noCategorySelected,
                            new ApiSuccess(
                                    SearchViewModel.filterDashboards(
                                            sidecarDeviceStateList, current.primaryFilter, current.secondaryFilter)),
                            null,
                            false,
                            49);
            if (uiState.compareAndSet(value, updated)) {
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
