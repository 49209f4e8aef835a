package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update

/**
 * The gallery catalogue as the gallery screen's producer (FilterViewModel) has it: the gallery database's snapshots
 * (one a catalogue revision) as the producer's samples, and the server's catalogue fetched again into that database.
 * These are the producer's launch blocks: [collect] from its start, [reload] on Reset and Dismiss.
 */
class CatalogRepository(private val sources: GallerySources) {

    /**
     * Each stored snapshot becomes the item list (filterFlow) and the regrouped state. An empty catalogue is fetched
     * from the server once (searchJobs records that it was asked for, so an empty list then shows as loaded).
     */
    suspend fun collect(viewModel: FilterViewModel) {
        catalogueSnapshots(sources.loader).transform { snapshot ->
            if (snapshot.workspaces.isEmpty() && !viewModel.searchJobs.get()) {
                viewModel.searchJobs.set(true)
                try { fetchCatalogue(sources.fetcher, sources.loader) } catch (e: Throwable) { failed(viewModel, e) }
            } else emit(samples(snapshot))
        }.catch { failed(viewModel, it) }.collect { items ->
            viewModel.filterFlow.value = items
            FilterViewModel.updateItems(viewModel, items)
        }
    }

    /** The server's catalogue fetched again and stored; the running [collect] brings it to the screen. */
    suspend fun reload(viewModel: FilterViewModel) {
        try {
            fetchCatalogue(sources.fetcher, sources.loader)
        } catch (e: Throwable) {
            failed(viewModel, e)
        }
    }

    /** A failure keeps the grouped items in the state, each slot with the error (the view model's withError). */
    private fun failed(viewModel: FilterViewModel, cause: Throwable) {
        if (cause is CancellationException) throw cause
        viewModel.stateFlow.update { viewModel.withError(it as ZDGalleryScreenState, cause, ExceptionMapper.toErrorType(cause)) }
    }

    /**
     * The catalogue's workspaces as the gallery's samples: each with its dashboards, its connector as the product,
     * and listed under its department (the legacy gallery's grouping).
     */
    private fun samples(snapshot: ZDGalleryCatalogSnapshot) = snapshot.workspaces.map { workspace ->
        ZDGallerySample(
            workspace.entityId, workspace.connectorName.orEmpty(), workspace.name, workspace.department.orEmpty(),
            snapshot.dashboards.filter { it.wid == workspace.entityId }.map(DashboardMetaMapper),
            workspace.connectorName.orEmpty(), workspace.department,
        )
    }
}
