package com.zoho.dashboards.zdfeature.home.ui

import unnamed.OrgSelectionItem

/**
 * Resolves the content type of the item at an index in [list].
 */
class OrgSelectionItemsDefault3(private val contentType: (OrgSelectionItem) -> Any?, private val list: List<OrgSelectionItem>) : (Int) -> Any? {
    /**
     * Index must lie within list, or List.get throws IndexOutOfBoundsException.
     */
    override fun invoke(p1: Int): Any? = contentType(list[p1])
}
