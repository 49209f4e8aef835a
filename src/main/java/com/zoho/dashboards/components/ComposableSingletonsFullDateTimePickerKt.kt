package com.zoho.dashboards.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.DateBoundary
import unnamed.TimeslicerPeriod
import unnamed.n01
import unnamed.o74
import unnamed.scrollableContentPanel

/**
 * No-op that matches the changedOnClick signature, so every change is discarded.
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

fun invokeEmptyDateTimeAction() {}

fun invokeEmptyDateTimeCallback() {}

@Composable
fun FullDateTimePickerContent(
    scope: n01
) {
    // Shows the picker with null data and no-op callbacks, as the last "to" item.
    FullDateTimePicker(
        fullDateTime = null,
        isDisabled = null,
        resetOnClick = ::invokeEmptyDateTimeAction,
        changedOnClick = ::ignoreDateTimeChange,
        source = "to",
        isLastItem = true
    )
}

@Composable
fun PickerButtonContent() {
    scrollableContentPanel(
        reset = ::invokeEmptyDateTimeCallback,
        content = { FullDateTimePickerContent(this) }
    )
}

@Composable
fun SpacerContent(
    containerScope: o74,
    containerIndex: Int
) {
    // Fixed 40.dp gap; both parameters are ignored.
    Spacer(modifier = Modifier.height(40.dp))
}
