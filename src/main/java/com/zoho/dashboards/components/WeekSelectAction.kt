/*
 * Binds a week number so that onSelect runs later without arguments.
 */
package com.zoho.dashboards.components

internal class WeekSelectAction(
    private val onSelect: (Int) -> Unit,
    private val week: Int
) : () -> Unit {

    override fun invoke() {
        onSelect(week)
    }
}
