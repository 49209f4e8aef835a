/*
 * Draws one labelled row of the time slicer's date range picker, with the label at the start and
 * tappable chips at the end: one chip for most periods, or a day chip and a time chip for HOUR. A
 * non-null isSelectionComplete decides between real values in the primary text color and localized
 * placeholders in the secondary color. All colors come from the passed TimeSlicerColorProvider,
 * and taps are only forwarded to the caller's callbacks, so the selection state is kept outside
 * this composable.
 */
package com.zoho.dashboards.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zoho.dashboards.R
import unnamed.DateSelection2
import unnamed.FontUtils
import unnamed.TimeSlicerMonths
import unnamed.TimeslicerPeriod

@Composable
fun TimeSlicerDateRangeField(
    fromLabel: String,
    fromValue: String,
    isRtl: Boolean = false,
    isCompactRtl: Boolean = true,
    isSelectionComplete: DateSelection2?,
    validationError: String?,
    selectedPeriod: TimeslicerPeriod,
    currentSelectionForCheck: Int,
    firstSelection: Int,
    rowNumber: Int,
    colorProvider: TimeSlicerColorProvider,
    onClick: () -> Unit,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit
) {
    // The context is read once here so that placeholder strings can be resolved from resources
    // further down.
    val context = LocalContext.current

    // The top padding shrinks to 4dp when isRtl is true and is 12dp otherwise. SpaceBetween pushes
    // the label and the chips to opposite ends of the row.
    Row(
        modifier =  Modifier.fillMaxWidth().
        padding(
            start = 16.dp,
            top = if (isRtl) 4.dp else 12.dp,
            end = 16.dp,
            bottom = 12.dp
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = fromLabel,
            style = FontUtils.openSansSemiBold(
                14.sp,
                colorProvider.textPrimary
            )
        )
        // HOUR shows two chips, each with its own callback: onPreviousClick on the day chip and
        // onNextClick on the time chip. onClick is not used on this path.
        if (selectedPeriod == TimeslicerPeriod.HOUR) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val dayText = if (isSelectionComplete != null) {
                    // A missing day falls back to currentSelectionForCheck and a missing month to
                    // firstSelection. For example, day null, month 3 and currentSelectionForCheck
                    // 15 give "15 ", then shortNames[2], then the year.
                    val day = isSelectionComplete.day ?: currentSelectionForCheck
                    val month = isSelectionComplete.month ?: firstSelection
                    // Months outside 1..12 fall back to "Jan"
                    val monthName = if (month in 1..12) TimeSlicerMonths.shortNames[month - 1] else "Jan"
                    "$day $monthName ${isSelectionComplete.year}"
                } else {
                    context.getString(R.string.timeslicer_placeholder_day)
                }
                // The order of cases matters. With no selection the placeholder always shows.
                // Otherwise a non-null validationError wins and gets ":00" appended, so "10"
                // becomes "10:00". Only after that does isCompactRtl choose between "00:00:00" and
                // "23:59:59".
                val timeText = when {
                    isSelectionComplete == null -> context.getString(R.string.timeslicer_placeholder_time)
                    validationError != null -> "$validationError:00"
                    isCompactRtl -> "00:00:00"
                    else -> "23:59:59"
                }
                // Clip comes before background so the fill follows the 8dp rounded corners.
                // Clickable comes before padding so the whole padded chip responds to taps.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(colorProvider.accentBackground)
                        .clickable(onClick = onPreviousClick)
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Both HOUR chips use the same color rule: secondary while nothing is
                    // selected, primary once a selection exists.
                    Text(
                        text = dayText,
                        style = FontUtils.openSans(
                            14.sp,
                            if (isSelectionComplete == null) colorProvider.textSecondary else colorProvider.textPrimary
                        )
                    )
                }
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(colorProvider.accentBackground)
                        .clickable(onClick = onNextClick)
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = timeText,
                        style = FontUtils.openSans(
                            14.sp,
                            if (isSelectionComplete == null) colorProvider.textSecondary else colorProvider.textPrimary
                        )
                    )
                }
            }
        }
        else{
            // Periods other than HOUR show a single chip, and tapping it calls onClick.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorProvider.accentBackground)
                    .clickable(onClick = onClick)
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                contentAlignment = Alignment.Center
            ) {
                // With a selection, the caller's formatted fromValue is shown unchanged; otherwise
                // a placeholder matching the period is shown. HOUR cannot reach this branch
                // because it is handled above, and it reuses the day placeholder.
                val placeholder = if (isSelectionComplete != null) fromValue else when (selectedPeriod) {
                    TimeslicerPeriod.YEAR -> context.getString(R.string.timeslicer_placeholder_year)
                    TimeslicerPeriod.QUARTER -> context.getString(R.string.timeslicer_placeholder_quarter)
                    TimeslicerPeriod.MONTH -> context.getString(R.string.timeslicer_placeholder_month)
                    TimeslicerPeriod.WEEK -> context.getString(R.string.timeslicer_placeholder_week)
                    TimeslicerPeriod.DAY -> context.getString(R.string.timeslicer_placeholder_day)
                    TimeslicerPeriod.HOUR -> context.getString(R.string.timeslicer_placeholder_day)
                }
                Text(
                    text = placeholder,
                    style = FontUtils.openSans(
                        14.sp,
                        if (isSelectionComplete==null)  colorProvider.textSecondary else colorProvider.textPrimary
                    )
                )
            }
        }



    }
}
