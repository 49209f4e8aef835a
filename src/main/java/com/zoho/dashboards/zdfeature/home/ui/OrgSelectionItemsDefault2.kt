package com.zoho.dashboards.zdfeature.home.ui

import unnamed.OrgSelectionItem

/**
 * Resolves the key of the item at an index in [list].
 */
class OrgSelectionItemsDefault2(private val key: (OrgSelectionItem) -> Any, private val list: List<OrgSelectionItem>) : (Int) -> Any? {
    /**
     * Index must lie within list, and the returned keys must be unique across rows.
     */
    override fun invoke(p1: Int): Any? = key(list[p1])
}
