/*
 * Handles each catalog snapshot from a flow. It finds the gallery workspace whose entityId equals
 * selectedId and collects that snapshot's dashboards that pass DashboardDaoTask, deduplicated by
 * id and mapped by DashboardMetaMapper. The list is published to the view model's dashboard items
 * flow first. It is then filtered by the current search query and written into the UI state as
 * ApiSuccess.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchResultsCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final SearchViewModel viewModel;
    public final long selectedId;

    public SearchResultsCollector(SearchViewModel searchViewModel, long j) {
        this.viewModel = searchViewModel;
        this.selectedId = j;
    }

    @Override
    public final Object emit(Object item, Continuation continuation) {
        ZDGalleryCatalogSnapshot galleryCatalogSnapshot = (ZDGalleryCatalogSnapshot) item;
        Object next;
        Iterator it = ((Iterable) galleryCatalogSnapshot.getWorkspaces()).iterator();
        // The first match wins, and workspaces with the right id that are not galleries are
        // skipped. With no match the loop ends with next set to null.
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

        // Without a selected workspace the sequence is empty, so the dashboard items become an
        // empty list rather than keeping the old ones.
        Sequence seqFilter = selected != null
                ? SequencesKt.filter(
                CollectionsKt.asSequence((Iterable) galleryCatalogSnapshot.getDashboards()),
                (Function1) new DashboardDaoTask(this.selectedId, 28))
                : SequencesKt.emptySequence();

        Function1<Object, Object> idSelector = dashboard -> ((DashboardEntity2) dashboard).id;
        // distinctBy keeps the first dashboard for each id in order, so ids 5, 7, 5 become 5, 7
        // before mapping.
        List sidecarDeviceStateList =
                SequencesKt.toList(
                        SequencesKt.map(
                                SequencesKt.distinctBy(seqFilter, idSelector),
                                (Function1) DashboardMetaMapper.INSTANCE));

        MutableStateFlow dashboardState = this.viewModel.getDashboardItems();
        dashboardState.getClass();
        dashboardState.setValue(sidecarDeviceStateList);

        String name = selected != null ? selected.name : null;
        if (name == null) {
            name = "";
        }

        boolean noCategorySelected = selected == null;

        MutableStateFlow uiState = this.viewModel.getUiState();
        // compareAndSet fails if another writer changed the UI state after it was read, and the
        // loop then rebuilds from the new value so that change is not overwritten.
        while (true) {
            Object value = uiState.getValue();
            SearchUiState current = (SearchUiState) value;
            // The query is read from the same snapshot being replaced, so results match the query
            // stored alongside them. The state holds no workspace name or category flag, so name
            // and noCategorySelected stay unused.
            SearchUiState updated =
                    current.copy(
                            current.getWorkspaceId(),
                            current.getSearchQuery(),
                            current.isSearchActive(),
                            new ApiSuccess(
                                    SearchViewModel.filterDashboards(
                                            sidecarDeviceStateList, current.getSearchQuery())));
            if (uiState.compareAndSet(value, updated)) {
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
