/*
 * Shows the two bounds of a date range side by side and one date picker dialog that edits
 * whichever bound was tapped. DateRangeFields remembers only which bound's dialog is open. The
 * dates belong to the caller, which gets each confirmed pick through a callback and passes it back
 * in as startDate or endDate. DateRangeFilterEditor connects those callbacks to the min and max of
 * a RangeState, so each confirmed pick yields a new copy of that state. Values go through
 * ZDEpochDateFormat both ways, from epoch seconds to the picker's milliseconds and back.
 */
package com.zoho.dashboards.zdfeature.filter.ui.editor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.filter.R
import com.zoho.dashboards.zdfeature.filter.ui.ZDEpochDateFormat
import com.zoho.dashboards.zdfeature.filter.ui.ZDFilterTestTags
import unnamed.DateRangeFilterSpec
import unnamed.RangeState

/**
 * The From and To dates of a date range, as epoch seconds (null when not set). Tapping a date
 * opens a date picker for it; a picked day is reported through [onStartChanged] or
 * [onEndChanged]. [showTime] also shows the time of day of each bound.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangeFields(
    startDate: Double?,
    endDate: Double?,
    showTime: Boolean,
    onStartChanged: (Double?) -> Unit,
    onEndChanged: (Double?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Which bound's dialog is open; None keeps the dialog out of the composition. It is
    // remembered, so it lasts across recompositions but resets when this composable leaves the
    // composition.
    var openSection by remember { mutableStateOf(DateRangeFieldSection.None) }
    // The text both fields show while their bound is null, handed to the formatter.
    val placeholder = stringResource(R.string.zd_filter_editor_date_empty)
    Row(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        DateField(
            text = ZDEpochDateFormat.formatEpochSeconds(startDate, placeholder, showTime),
            modifier = Modifier.weight(1f).testTag(ZDFilterTestTags.DATE_RANGE_FROM),
            onClick = { openSection = DateRangeFieldSection.From },
        )
        DateField(
            text = ZDEpochDateFormat.formatEpochSeconds(endDate, placeholder, showTime),
            modifier = Modifier.weight(1f).testTag(ZDFilterTestTags.DATE_RANGE_TO),
            onClick = { openSection = DateRangeFieldSection.To },
        )
    }

    // The dialog is composed only while a bound is open. Confirm, cancel and outside dismissal all
    // set None, which removes it.
    if (openSection != DateRangeFieldSection.None) {
        // The open section is read once into a local, so the confirm lambda reports to the same
        // bound that seeded the picker.
        val section = openSection
        val initial = if (section == DateRangeFieldSection.From) startDate else endDate
        // The picker state is remembered only while the dialog is composed. Closing the dialog
        // discards it, so each reopening seeds the picker again from the bound's current value.
        val pickerState = rememberDatePickerState(
            initialSelectedDateMillis = ZDEpochDateFormat.epochSecondsToMillis(initial),
        )
        DatePickerDialog(
            onDismissRequest = { openSection = DateRangeFieldSection.None },
            confirmButton = {
                TextButton(onClick = {
                    val picked = pickerState.selectedDateMillis?.let(ZDEpochDateFormat::millisToEpochSeconds)
                    if (section == DateRangeFieldSection.From) onStartChanged(picked) else onEndChanged(picked)
                    openSection = DateRangeFieldSection.None
                }) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = { openSection = DateRangeFieldSection.None }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
        ) {
            DatePicker(state = pickerState)
        }
    }
}

@Composable
private fun DateField(text: String, modifier: Modifier, onClick: () -> Unit) {
    // Padding comes after clickable, so the vertical padding is part of the touch area.
    Column(modifier = modifier.clickable(onClick = onClick).padding(vertical = 8.dp)) {
        Text(text = text)
    }
}

/**
 * Editor of a date-range filter: its From and To dates. Each picked date replaces that bound of
 * [state] and is reported through [onFilterChanged].
 */
@Composable
fun DateRangeFilterEditor(
    modifier: Modifier = Modifier,
    state: RangeState,
    spec: DateRangeFilterSpec,
    onFilterChanged: (RangeState) -> Unit,
) {
    DateRangeFields(
        startDate = state.min,
        endDate = state.max,
        showTime = false,
        onStartChanged = { onFilterChanged(state.copy(min = it)) },
        onEndChanged = { onFilterChanged(state.copy(max = it)) },
        modifier = modifier,
    )
}
