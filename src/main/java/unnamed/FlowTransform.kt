package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The home producer's organisation-chooser flow (HomeFilterViewModel's groupedFilters, kind 6, the only kind built):
 * each organisations result of [source] becomes its chooser rows ([ItemMapper.mapItems]).
 */
class FlowTransform(private val source: Flow<ApiResult>, private val kind: Int) : Flow<List<OrgSelectionItem>> {
    override suspend fun collect(collector: FlowCollector<List<OrgSelectionItem>>) {
        source.collect { collector.emit(ItemMapper.mapItems(it)) }
    }
}
