/*
 * Binds a month number and name so that onSelect can later be invoked without arguments.
 */
package com.zoho.dashboards.components

internal class MonthSelectAction(
    private val onSelect: (Int, String) -> Unit,
    private val monthNum: Int,
    private val month: String
) : () -> Unit {

    override fun invoke() {
        onSelect(monthNum, month)
    }
}
