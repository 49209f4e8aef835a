/*
 * Actions the filter store's reducer accepts; each carries the whole ZDFilterData entry that it
 * adds, updates or deletes.
 */
package com.zoho.dashboards.dataModals.filters

sealed class FilterAction{
    data class AddFilterMeta(val zdFilterMeta : ZDFilterData): FilterAction()
    data class UpdateFilterMeta(val zdFilterMeta : ZDFilterData): FilterAction()
    data class DeleteFilterMeta(val zdFilterMeta : ZDFilterData): FilterAction()
}
