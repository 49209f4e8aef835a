/*
 * Binds one filter to a selection callback as a no-argument click action.
 */
package com.zoho.dashboards.zdfeature.askzia

import unnamed.ViewType2

internal class FilterItemSelectAction(
    private val onSelected: (ViewType2) -> Unit,
    private val filter: ViewType2,
) : () -> Unit {
    override fun invoke() {
        onSelected(filter)
    }
}
