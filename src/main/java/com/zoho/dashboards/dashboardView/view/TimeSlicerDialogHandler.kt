/*
 * Shows a time slicer picker as a dialog and turns the picked range into an updated filter for a
 * presenter. onCreateView takes the live filter, its copy and the pre-applied filter from the
 * presenter, then hosts a Compose tree: renderContent calls renderPickerScreen, which calls
 * renderDateTimePicker, which drives FullDateTimePicker. Its Done callback reaches
 * onDateTimeSelected, which builds the range label and compares the result with a baseline, then
 * either applies it or asks first. A confirmed reset restores the copy. The companion functions
 * take the dialog instance as handler and read or write its shared filter and copyFilter fields.
 */
package com.zoho.dashboards.dashboardView.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.zoho.dashboards.R
import com.zoho.dashboards.common.DialogUtils
import com.zoho.dashboards.components.FullDateTimePicker
import com.zoho.dashboards.components.timeSlicerRelativePeriodOptions
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.dataModals.filters.FilterPresenterProtocol
import com.zoho.dashboards.ui.theme.DashboardsTheme
import java.math.BigDecimal
import unnamed.DateSelection2 as DateSelection
import kotlinx.datetime.format.MonthNames
import unnamed.TimeslicerPeriod
import unnamed.dateRangeOf
import unnamed.getSavedParcelable
import unnamed.scrollableContentPanel

/**
 * The presenter is optional; when it is null, both filters stay as new Filter() objects and every
 * presenter call in this class is skipped.
 */
class TimeSlicerDialogHandler(
    private val filterPresenterProtocol: FilterPresenterProtocol? = null,
) : DialogFragment() {

    /**
     * Live filter that the picker edits; onCreateView replaces it with the presenter's object, and
     * copyTo calls later write into that same reference.
     */
    var filter: Filter = Filter()
    /**
     * Baseline snapshot: revertAndDismiss copies it back over filter, and onDateTimeSelected
     * compares against it when no pre-applied filter is given.
     */
    private var copyFilter: Filter = Filter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // If the dialog or its window is null, both styling lines do nothing.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Without a presenter, both fields fall back to new empty Filter objects.
        filter = filterPresenterProtocol?.filter ?: Filter()
        copyFilter = filterPresenterProtocol?.copyFilter ?: Filter()
        // Pre-applied filter; it is passed down as initialRange and ends up as the comparison
        // baseline in onDateTimeSelected.
        val view = filterPresenterProtocol?.preAppliedfilter

        // Computed once per view creation, outside setContent, so recomposition reuses the same
        // list.
        val relativePeriodOptions = filter.timeSlicerRelativePeriodOptions()

        return ComposeView(requireContext()).apply {
            setContent {
                // A current range, set by an earlier Done, takes precedence over the filter's base
                // range.
                val startPeriod = filter.currentStartRange ?: filter.startRange
                val endPeriod = filter.currentEndRange ?: filter.endRange

                // Only criteria starting with "R " count as relative, and any other value leaves
                // both criteria and label null. For example, criteria "R X" with an option (L, "R
                // X") gives label L; with no matching option and a blank filterValue, the label is
                // null.
                val selectedRelativeCriteria = filter.filterCrireria
                    ?.takeIf { it.startsWith("R ") }
                // Options are (label, criteria) pairs; fall back to the stored filter value
                val selectedRelativeLabel = selectedRelativeCriteria?.let { criteria ->
                    relativePeriodOptions.firstOrNull { it.second == criteria }?.first
                        ?: filter.filterValue?.trim()?.ifEmpty { null }
                }

                DashboardsTheme {
                    TimeSlicerDialogHandler.renderContent(
                        fromPeriod = startPeriod?.toLong(),
                        toPeriod = endPeriod?.toLong(),
                        initialRange = view,
                        relativePeriodOptions = relativePeriodOptions,
                        selectedRelativeCriteria = selectedRelativeCriteria,
                        selectedRelativeLabel = selectedRelativeLabel,
                        this@TimeSlicerDialogHandler
                    )
                }
            }
        }
    }

    /**
     * Stores both filters under the keys "filter" and "copyFilter"; putAll merges them into the
     * outgoing state bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val bundle = Bundle()
        bundle.putParcelable("filter", filter)
        bundle.putParcelable("copyFilter", copyFilter)
        outState.putAll(bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // On recreation, the restored filter (or an empty Filter if nothing was read) is
            // copied into the current filter object, and the dialog then closes instead of showing
            // the picker again.
            val savedFilter = getSavedParcelable(savedInstanceState) as Filter?
            (savedFilter ?: Filter()).copyTo(filter)
            dismiss()
        }
    }

    companion object {
        // Restores the filter from its copy, closes the dialog and reapplies it
        fun revertAndDismiss(handler: TimeSlicerDialogHandler) {
            handler.copyFilter.copyTo(handler.filter)
            handler.dismiss()
            // Applies without a title, unlike the Done path, which passes the filter's title.
            handler.filterPresenterProtocol?.applyFilter()
        }
        /**
         * Closes the Dialog object, then applies with the filter's title; it is the confirm action
         * of the no-change prompt.
         */
        fun dismissAndApplyFilter(handler: TimeSlicerDialogHandler) {
            handler.dialog?.dismiss()
            handler.filterPresenterProtocol?.applyFilter(
                handler.filter.title
            )
        }
        fun noOpAction() {}
        /**
         * Closes only the Dialog; the filters and the presenter are left untouched.
         */
        fun dismissDialog(handler: TimeSlicerDialogHandler) {
            handler.dialog?.dismiss()
        }

        // Builds the updated filter from the picked range; asks before applying when nothing changed
        private fun onDateTimeSelected(
            handler: TimeSlicerDialogHandler,
            preAppliedFilter: Filter?,
            timePeriod: TimeslicerPeriod,
            leftSelection: DateSelection,
            rightSelection: DateSelection,
            selectedRange: Pair<Long, Long>,
            filterCriteria: String,
            fromTimeText: String?,
            toTimeText: String?,
            relativeLabelOverride: String?,
        ) {
            val leftPeriod = leftSelection.period
            val leftYear = leftSelection.year
            val rightPeriod = rightSelection.period
            val rightYear = rightSelection.year

            // Each branch builds the display text. For example, QUARTER with periods 2 and 4 gives
            // "Q2 <left year> - Q4 <right year>".
            val filterTextString = when (timePeriod) {
                TimeslicerPeriod.HOUR -> {
                    // HOUR and DAY resolve real dates through dateRangeOf instead of using period
                    // numbers; monthNumber 1..12 maps to index 0..11 of the abbreviated English
                    // month names.
                    val resolvedRange = dateRangeOf(timePeriod, leftSelection, rightSelection)
                    val startDate = resolvedRange.start.date
                    val endDate = resolvedRange.endInclusive.date
                    val startMonth = MonthNames.ENGLISH_ABBREVIATED.names[startDate.monthNumber - 1]
                    val endMonth = MonthNames.ENGLISH_ABBREVIATED.names[endDate.monthNumber - 1]
                    // Missing time texts default to the whole day: " 00:00" at the start and "
                    // 23:59" at the end.
                    val startTime = fromTimeText?.let { " $it" } ?: " 00:00"
                    val endTime = toTimeText?.let { " $it" } ?: " 23:59"
                    "${startDate.dayOfMonth} $startMonth ${startDate.year}$startTime - ${endDate.dayOfMonth} $endMonth ${endDate.year}$endTime"
                }

                TimeslicerPeriod.DAY -> {
                    val resolvedRange = dateRangeOf(timePeriod, leftSelection, rightSelection)
                    val startDate = resolvedRange.start.date
                    val endDate = resolvedRange.endInclusive.date
                    val startMonth = MonthNames.ENGLISH_ABBREVIATED.names[startDate.monthNumber - 1]
                    val endMonth = MonthNames.ENGLISH_ABBREVIATED.names[endDate.monthNumber - 1]
                    "${startDate.dayOfMonth} $startMonth ${startDate.year} - ${endDate.dayOfMonth} $endMonth ${endDate.year}"
                }

                // YEAR ignores the period numbers and shows only the two years.
                TimeslicerPeriod.YEAR -> "$leftYear - $rightYear"

                TimeslicerPeriod.QUARTER -> buildString {
                    append("Q$leftPeriod $leftYear")
                    append(" - ")
                    append("Q$rightPeriod $rightYear")
                }

                TimeslicerPeriod.MONTH -> {
                    // Month numbers outside 1..12 show "Jan" instead of failing on the index. For
                    // example, period 3 gives "Mar" and period 0 gives "Jan".
                    val startMonthName = if (leftPeriod in 1..12) MonthNames.ENGLISH_ABBREVIATED.names[leftPeriod - 1] else "Jan"
                    val endMonthName = if (rightPeriod in 1..12) MonthNames.ENGLISH_ABBREVIATED.names[rightPeriod - 1] else "Jan"
                    "$startMonthName $leftYear - $endMonthName $rightYear"
                }

                // Week text uses the raw period numbers, e.g. periods 5 and 9 give "W5 <left year>
                // - W9 <right year>".
                TimeslicerPeriod.WEEK -> buildString {
                    append("W$leftPeriod $leftYear")
                    append(" - ")
                    append("W$rightPeriod $rightYear")
                }
            }

            // Relative criteria show the override label when one is given; other criteria always
            // use the generated range text.
            val filterText = if (!filterCriteria.startsWith("R ") || relativeLabelOverride == null) {
                filterTextString
            } else {
                relativeLabelOverride
            }

            // Starts from a full copy of the live filter, so fields not set here keep their
            // values. The chosen range goes into currentStartRange and currentEndRange, and
            // startRange and endRange are left as they were.
            val modifiedFilter = Filter().apply {
                handler.filter.copyTo(this)
                currentStartRange = BigDecimal(selectedRange.first)
                currentEndRange = BigDecimal(selectedRange.second)
                this.filterCrireria = filterCriteria
                this.filterValue = filterText
                this.timeSlicerSubType = timePeriod.subType
                // includeTime is true only for HOUR; renderDateTimePicker uses it to reopen a
                // stored DAY sub type as HOUR.
                this.includeTime = timePeriod == TimeslicerPeriod.HOUR
            }


            // The baseline is the pre-applied filter when one is given, otherwise the copy. An
            // unchanged result only prompts the user: the live filter is not overwritten, and
            // applying happens only if the prompt is confirmed.
            if (modifiedFilter.isSame(preAppliedFilter ?: handler.copyFilter)) {
                DialogUtils.showFilterNoChangeApplyDialog(
                    handler.requireContext()
                ) {
                    TimeSlicerDialogHandler.dismissAndApplyFilter(handler)
                }
            }
            else {
                // A changed result is written into the live filter before the dialog is dismissed
                // and the filter is applied with its title.
                modifiedFilter.copyTo(handler.filter)
                TimeSlicerDialogHandler.dismissDialog(handler)
                handler.filterPresenterProtocol?.applyFilter(handler.filter.title)
            }
        }
        fun showResetConfirmDialog(
            handler: TimeSlicerDialogHandler,
            resetFunction: () -> Unit,
        ) {
            // The confirm action reverts to the copy, dismisses the dialog and reapplies the
            // filter.
            DialogUtils.showFilterResetConfirmDialog(
                handler.requireContext()
            ) {
                TimeSlicerDialogHandler.revertAndDismiss(handler)
            }
        }
        @Composable
        fun renderPickerScreen(
            handler: TimeSlicerDialogHandler,
            fromPeriod: Long?,
            toPeriod: Long?,
            initialRange: Filter?,
            relativePeriodOptions: List<Pair<String, String>>,
            selectedRelativeCriteria: String?,
            selectedRelativeLabel: String?,
        ) {
            // The panel's onDismiss does nothing; closing goes through the picker callbacks.
            scrollableContentPanel(
                onDismiss = { noOpAction() },
                content = {
                    renderDateTimePicker(
                        handler = handler,
                        filter = initialRange,
                        fromPeriod = fromPeriod,
                        toPeriod = toPeriod,
                        relativePeriodOptions = relativePeriodOptions,
                        selectedRelativeCriteria = selectedRelativeCriteria,
                        selectedRelativeLabel = selectedRelativeLabel,
                    )
                },
            )
        }

        @Composable
        fun renderContent(
            fromPeriod: Long?,
            toPeriod: Long?,
            initialRange: Filter?,
            relativePeriodOptions: List<Pair<String, String>> = emptyList(),
            selectedRelativeCriteria: String? = null,
            selectedRelativeLabel: String? = null,
            handler: TimeSlicerDialogHandler,
        ) {
            renderPickerScreen(
                handler = handler,
                fromPeriod = fromPeriod,
                toPeriod = toPeriod,
                initialRange = initialRange,
                relativePeriodOptions = relativePeriodOptions,
                selectedRelativeCriteria = selectedRelativeCriteria,
                selectedRelativeLabel = selectedRelativeLabel,
            )
        }

        @Composable
            fun renderDateTimePicker(
            handler: TimeSlicerDialogHandler,
            filter: Filter?,
            fromPeriod: Long?,
            toPeriod: Long?,
            relativePeriodOptions: List<Pair<String, String>>,
            selectedRelativeCriteria: String?,
            selectedRelativeLabel: String?,
            ) {


            // The initial range comes from the live filter's base startRange and endRange, while
            // fromPeriod and toPeriod carry the current range when one exists.
            val selectedRange = handler.filter.startRange?.toLong() to handler.filter.endRange?.toLong()
            // A stored day sub type with time included is shown as hours
            val initialSubPeriod = handler.filter.timeSlicerSubType?.let { subType ->
                when (subType) {
                    TimeslicerPeriod.DAY.subType -> if (handler.filter.includeTime) TimeslicerPeriod.HOUR else TimeslicerPeriod.DAY
                    else -> TimeslicerPeriod.values().firstOrNull { it.subType == subType }
                }
            }

            // The picker's onDateTimeSelected only dismisses the dialog; Done goes through
            // onDoneButtonCallback, which passes the pre-applied filter on as the comparison
            // baseline. initialSubPeriod is null when no sub type is stored or none matches.
            FullDateTimePicker(
                    fromPeriod = fromPeriod,
                    toPeriod = toPeriod,
                    onDateTimeSelected = { dismissDialog(handler) },
                    relativePeriodOptions = relativePeriodOptions,
                    selectedRelativeCriteria = selectedRelativeCriteria,
                    selectedRelativeLabel = selectedRelativeLabel,
                    initialRange = selectedRange.first,
                    initialRangeEnd = selectedRange.second,
                    initialPeriod = initialSubPeriod,
                    onDoneButtonCallback = { timePeriod, leftSelection, rightSelection, selectedRange, filterCriteria, fromTimeText, toTimeText, relativeLabelOverride ->
                        onDateTimeSelected(
                            handler,
                            filter,
                            timePeriod,
                            leftSelection,
                            rightSelection,
                            selectedRange,
                            filterCriteria,
                            fromTimeText,
                            toTimeText,
                            relativeLabelOverride
                        )
                    },
                    onResetLauncher = { resetFunction ->
                        showResetConfirmDialog(handler, resetFunction)
                    },
                )


        }
    }

}
