/*
 * Binds one value so that onValueSelected can later be called without arguments.
 */
package com.zoho.dashboards.components

internal class TimeSelectAction(
    private val onValueSelected: (Int) -> Unit,
    private val value: Int
) : () -> Unit {

    override fun invoke() {
        onValueSelected(value)
    }
}
