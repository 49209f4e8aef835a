/*
 * Sealed roots for popup list entries; Default carries an Int label id.
 */
package com.zoho.dashboards.zdfeature.reports.components.zdselection

sealed class ZDPopupSelectionItem private constructor() {
    sealed class Default(open val displayName: Int) : ZDPopupSelectionItem()
}
