package com.zoho.dashboards.components

import kotlin.Unit
import unnamed.DateBoundary

internal class YearSelectAction(
    private val onSelect: (String) -> Unit,
    private val year: Int,
    private val onTimeSlicerValueSelect: ((DateBoundary) -> Unit)?
) : () -> Unit {

    /**
     * Reports the year as text first, then the range, but only if a range callback is set.
     */
    override fun invoke() {
        onSelect(year.toString())
        // A single year is both the start and the end of the range.
        onTimeSlicerValueSelect?.invoke(DateBoundary(year, year, label = year.toString()))
    }
}
