/*
 * Draws a report's tooltip in Compose, along with the start and end day pickers that go with it.
 * TooltipComposable lays out label rows, an optional total row and an optional end time button.
 * TooltipComposableDataPicker keeps the picked days in remembered state and opens one material3
 * date dialog at a time. On confirm it passes the day out and then calls onRefresh. The combined
 * composable stacks the pickers above the tooltip, and every date shown goes through
 * formatTooltipDate.
 */
package com.zoho.dashboards.reportView.viewHandlers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.reportView.presenter.TooltipDataModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The report's tooltip: a row per label (colour mark, label, value) and the total, then, when [endTimeMillis] is
 * given, the end of the report's time range in [timeFormat]; tapping it reloads the report ([onRefresh]).
 * A split tooltip ([isSplitting]: beside the chart) fills the height and scrolls.
 */
@Composable
fun TooltipComposable(
    tooltipData: TooltipDataModel?,
    isSplitting: Boolean,
    endTimeMillis: Long?,
    timeFormat: String,
    onRefresh: () -> Unit
) {
    // Height filling and scrolling apply only when split; padding comes after verticalScroll, so
    // it sits inside the scrolled content and scrolls with it.
    Column(
        Modifier
            .fillMaxWidth()
            .then(if (isSplitting) Modifier.fillMaxHeight().verticalScroll(rememberScrollState()) else Modifier)
            .padding(8.dp)
    ) {
        // With null tooltipData no label or total rows are drawn, and only the end time button can
        // appear.
        tooltipData?.let { data ->
            data.tooltipLabels.forEachIndexed { index, label ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Colours and values are matched to labels by index with getOrNull, so shorter
                    // lists just drop parts: with three labels and two colours, the third row has
                    // no dot.
                    data.tooltipColors.getOrNull(index)?.let { color ->
                        Box(Modifier.size(8.dp).background(Color(color), CircleShape))
                    }
                    // The weighted label takes the leftover width, which pushes the value to the
                    // row's right edge.
                    Text(label, Modifier.weight(1f).padding(horizontal = 6.dp))
                    Text(data.tooltipValues.getOrNull(index) ?: "")
                }
            }
            // The total row appears when either text is non-empty; when both are empty strings it
            // is skipped.
            if (data.totalLabel.isNotEmpty() || data.totalValue.isNotEmpty()) {
                Row {
                    Text(data.totalLabel, Modifier.weight(1f))
                    Text(data.totalValue)
                }
            }
        }
        // A null end time draws no button; the combined view always passes null here.
        endTimeMillis?.let {
            TextButton(onClick = onRefresh) { Text(formatTooltipDate(it, timeFormat)) }
        }
    }
}

/**
 * The custom time range pickers of the report's tooltip: a start and an end day, each picked in a material3
 * date picker dialog; a pick goes to [onStartDate] / [onEndDate], then the report reloads ([onRefresh]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TooltipComposableDataPicker(
    onStartDate: (Calendar) -> Unit,
    onEndDate: (Calendar) -> Unit,
    onRefresh: () -> Unit,
    timeFormat: String
) {
    // Picked days are kept as millis across recompositions, and a null one shows as "-" on its
    // button.
    var start by remember { mutableStateOf<Long?>(null) }
    var end by remember { mutableStateOf<Long?>(null) }
    // 1 = start picker open, 2 = end picker open, 0 = none.
    var openPicker by remember { mutableStateOf(0) }
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextButton(onClick = { openPicker = 1 }) { Text(start?.let { formatTooltipDate(it, timeFormat) } ?: "-") }
        Text("-")
        TextButton(onClick = { openPicker = 2 }) { Text(end?.let { formatTooltipDate(it, timeFormat) } ?: "-") }
    }
    // The dialog is in composition only while a picker is open, so closing it discards its
    // remembered picker state.
    if (openPicker != 0) {
        val pickingStart = openPicker == 1
        // Because the state is dropped on close, each opening starts fresh from the current start
        // or end, or with no selection if none was picked.
        val pickerState = rememberDatePickerState(initialSelectedDateMillis = if (pickingStart) start else end)
        DatePickerDialog(
            onDismissRequest = { openPicker = 0 },
            confirmButton = {
                TextButton(onClick = {
                    openPicker = 0
                    pickerState.selectedDateMillis?.let { millis ->
                        val picked = Calendar.getInstance().apply { timeInMillis = millis }
                        // This runs only when the picker holds a date; confirming with none just
                        // closes the dialog, with no callback and no refresh.
                        if (pickingStart) {
                            start = millis
                            onStartDate(picked)
                        } else {
                            end = millis
                            onEndDate(picked)
                        }
                        // The refresh follows every single pick, so choosing only a start already
                        // reloads before an end exists.
                        onRefresh()
                    }
                }) { Text(stringResource(android.R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = { openPicker = 0 }) { Text(stringResource(android.R.string.cancel)) }
            }
        ) {
            DatePicker(state = pickerState)
        }
    }
}

/** The custom time range pickers above the report's tooltip. */
@Composable
fun TooltipComposableDataPickerWithTooltip(
    tooltipData: TooltipDataModel,
    isSplitting: Boolean,
    onStartDate: (Calendar) -> Unit,
    onEndDate: (Calendar) -> Unit,
    onRefresh: () -> Unit,
    timeFormat: String
) {
    Column(Modifier.fillMaxWidth()) {
        TooltipComposableDataPicker(onStartDate, onEndDate, onRefresh, timeFormat)
        // The end time is null so no refresh button is drawn here; reloading goes only through the
        // pickers.
        TooltipComposable(tooltipData, isSplitting, null, timeFormat, onRefresh)
    }
}

/**
 * A new formatter is built per call in the default locale; a malformed pattern makes the
 * SimpleDateFormat constructor throw IllegalArgumentException.
 */
private fun formatTooltipDate(millis: Long, timeFormat: String): String =
    SimpleDateFormat(timeFormat, Locale.getDefault()).format(Date(millis))
