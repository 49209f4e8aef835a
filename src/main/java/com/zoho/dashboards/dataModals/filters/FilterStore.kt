/*
 * Keeps filter entries in a map keyed by entry id, and changes that map only by dispatching
 * FilterAction values through the reducer. The add, update and delete helpers wrap dispatch, and
 * readers either query the state or watch one id.
 */
package com.zoho.dashboards.dataModals.filters

import com.zoho.dashboards.dataModals.ZDStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

abstract class FilterStore: ZDStore<Map<Long, ZDFilterData>>(initial = mapOf()) {

    /**
     * Add and Update both upsert by id, so a duplicate id replaces the earlier entry, and deleting
     * an absent id changes nothing. A null state stays null, and non-filter actions pass the state
     * through unchanged.
     */
    override val reducer: (Map<Long, ZDFilterData>?, Any) -> Map<Long, ZDFilterData>? = { oldState, o ->
        if(o is FilterAction){
            when(o){
                is FilterAction.AddFilterMeta -> {
                    oldState?.let{ it + Pair(o.zdFilterMeta.id, o.zdFilterMeta)}
                }
                is FilterAction.DeleteFilterMeta -> {
                    oldState?.minus(o.zdFilterMeta.id)
                }
                is FilterAction.UpdateFilterMeta -> {
                    oldState?.let{ it + Pair(o.zdFilterMeta.id, o.zdFilterMeta)}
                }
            }
        }
        else
            oldState
    }
    fun addFilter(zdFilterMeta : ZDFilterData) = dispatch(FilterAction.AddFilterMeta(zdFilterMeta))

    fun update(zdFilterMeta: ZDFilterData) = dispatch(FilterAction.UpdateFilterMeta(zdFilterMeta))

    fun delete(zdFilterMeta: ZDFilterData) = dispatch(FilterAction.DeleteFilterMeta(zdFilterMeta))

    fun getValueForId(id: Long) : ZDFilterData? = state.value?.get(id)

    /**
     * Filters by dashId, not the map key, so it can return several entries; null when state is
     * null.
     */
    fun getValuesForId(id: Long) = state.value?.values?.filter{ it.dashId == id }

    fun subscribeToItem(id: Long,
                        scope: CoroutineScope,
                        subscriber: (ZDFilterData?) -> Unit): Job{

        var previousState : Map<Long, ZDFilterData> = state.value ?: emptyMap()
        return subscribe(scope){ state ->
            // Notify only when the entry for this id has changed
            state?.let {
                // A removal reports null, and an id absent both before and after never notifies;
                // previousState only advances on a change.
                if(previousState[id] != it[id]){
                    subscriber(it[id])
                    previousState = it
                }
            }
        }
    }
}
