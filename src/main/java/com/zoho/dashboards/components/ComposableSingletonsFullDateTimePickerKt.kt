/*
 * Supplies no-op callbacks and composables that draw the full date-time picker with empty inputs
 * inside a scrollable panel, plus a fixed-height spacer. PickerButtonContent opens the panel. The
 * panel's content builds FullDateTimePickerContent, which renders FullDateTimePicker with nulls,
 * an empty option list and callbacks that do nothing.
 */
package com.zoho.dashboards.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.DateBoundary
import unnamed.TimeslicerPeriod
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import unnamed.scrollableContentPanel

/**
 * Accepts every date, time, period and title argument and ignores them.
 */
fun ignoreDateTimeChange(
    timeslicerPeriod: TimeslicerPeriod,
    fromDate: DateBoundary,
    toDate: DateBoundary,
    fromTime: Pair<String, String>,
    toTime: String,
    fromPeriod: String?,
    toPeriod: String?,
    title: String?
) {}

/**
 * Referenced as the picker's onDateTimeSelected handler, so selecting a date has no effect.
 */
fun invokeEmptyDateTimeAction() {}

/**
 * Used as the panel's dismiss handler, so dismissing does nothing.
 */
fun invokeEmptyDateTimeCallback() {}

@Composable
fun FullDateTimePickerContent(
    scope: ColumnScope
) {
    // Shows the picker with null data and no-op callbacks.
    FullDateTimePicker(
        fromPeriod = null,
        toPeriod = null,
        onDateTimeSelected = ::invokeEmptyDateTimeAction,
        relativePeriodOptions = emptyList(),
        selectedRelativeCriteria = null,
        selectedRelativeLabel = null,
        initialRange = null,
        initialRangeEnd = null,
        initialPeriod = null,
        onDoneButtonCallback = { _, _, _, _, _, _, _, _ -> },
        onResetLauncher = { }
    )
}

@Composable
fun PickerButtonContent() {
    // The content lambda hands its own receiver on as the ColumnScope that the picker content
    // expects.
    scrollableContentPanel(
        onDismiss = ::invokeEmptyDateTimeCallback,
        content = { FullDateTimePickerContent(this) }
    )
}

/**
 * Both parameters are ignored, so the item is always a 40 dp empty gap.
 */
@Composable
fun SpacerContent(
    containerScope: LazyGridItemScope,
    containerIndex: Int
) {
    Spacer(modifier = Modifier.height(40.dp))
}
