/*
 * Sizes filter chips and sends filter taps to the right dialog. The size getters shrink when the
 * presenter is a ZDReportFilterHandlers. Companion helpers measure text to trim criteria lists to
 * a chip width, and they choose title and border colors. onFilterClick either offers to reset a
 * custom filter, or stores the tapped filter, its copy and any matching pre-applied filter on the
 * presenter. It then opens a dialog tagged "filterDialog", but only when no fragment with that tag
 * is already attached.
 */
package com.zoho.dashboards.components.filterView

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AlertDiaolgActions
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DialogUtils
import com.zoho.dashboards.common.toDp
import com.zoho.dashboards.dashboardView.view.DateRangeDialogHandler
import com.zoho.dashboards.dashboardView.view.SelectionDialogHandler
import com.zoho.dashboards.dashboardView.view.SliderDialogHandler
import com.zoho.dashboards.dashboardView.view.TimeSlicerDialogHandler
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.dataModals.FilterType
import com.zoho.dashboards.dataModals.filters.FilterPresenterProtocol
import com.zoho.dashboards.dataModals.filters.ZDReportFilterHandlers
import com.zoho.dashboards.ui.theme.textColor

class FilterViewUtil(
    private val fragmentManager: FragmentManager?,
    val presenter: FilterPresenterProtocol?
) : FilterViewActions {
    /**
     * This is worked out once, when the object is built, and every size getter below reads it, so
     * the sizing mode stays fixed for this instance.
     */
    private val isDashReportFilter = presenter is ZDReportFilterHandlers
    val surfaceHeight
        get() = if (isDashReportFilter) 32.dp else 44.dp

    val filterComponentHeight
        get() = if (isDashReportFilter) 22.dp else 32.dp

    val filterValueHeight
        get() = if (isDashReportFilter) 18.dp else 24.dp

    val filterValueEndPadding
        get() = 4.dp

    val filterValueHorizontalSpace
        get() = if (isDashReportFilter) 5.dp else 8.dp


    companion object {
        val TEXT_PADDING_CONSTANT = 16.dp
        /**
         * Padding added for each measured criterion: 2 × 16.dp = 32.dp.
         */
        private val TEXT_HORIZONTAL_PADDING__CONSTANT = 2 * TEXT_PADDING_CONSTANT
        val FILTER_CHIP_MAX_WIDTH_DEFAULT = 291.dp
        val FILTER_CHIP_MAX_WIDTH_TIMESLICER = 420.dp

        // Adds criteria while the accumulated width stays below maxChipWidth, the remaining ones become a "+N" entry
        fun getFilterList(
            textMeasurer: TextMeasurer,
            titleWidth: Dp,
            filterCriteria: List<String>,
            maxChipWidth: Dp = FILTER_CHIP_MAX_WIDTH_DEFAULT
        ): List<String> {
            // A single empty criterion means nothing is selected, so the result is an empty list
            // rather than one blank entry.
            if (filterCriteria.size == 1 && filterCriteria.last().isEmpty()) return emptyList()
            // The total starts at the title width, so the title and the values share the same
            // maxChipWidth budget.
            var accumulator = titleWidth
            return mutableListOf<String>().apply {
                // Each criterion is measured at 10.sp normal weight. Its pixel width is turned
                // into dp, and 32.dp of padding is added to the running total.
                filterCriteria.forEachIndexed { index, s ->
                    accumulator += (textMeasurer.measure(s, TextStyle.Default.copy(fontSize = 10.sp, fontWeight = FontWeight.Normal)).size.width)
                        .toDp().dp + TEXT_HORIZONTAL_PADDING__CONSTANT
                    // Example with a 100.dp title, a 291.dp limit and criteria 60, 50 and 40 dp
                    // wide: 192 keeps the first, 274 keeps the second, and 346 fails, so "+1" (3 −
                    // 2) is added. The count includes the criterion that did not fit.
                    if (accumulator < maxChipWidth) add(s) else {
                        add("+${filterCriteria.size - index}")
                        // This leaves only the apply block, so the entries kept so far, ending
                        // with the count, are returned.
                        return@apply
                    }
                }
            }
        }

        /**
         * Pre-applied dashboard filters get the disabled color, and all other filters get the pill
         * border color.
         */
        fun getFilterColor(isPreAppliedDashboardFilter: Boolean) =
            if (isPreAppliedDashboardFilter) filterDisabledColor else filterPillBorderColor


        /**
         * The custom check comes first, so a filter that is both custom and pre-applied gets
         * filterResetTextColor.
         */
        fun getFilterTitleTextColor(isCustomFilter: Boolean, isPreAppliedDashboardFilter: Boolean): Color {
            return if (isCustomFilter) filterResetTextColor else if (isPreAppliedDashboardFilter) filterPillBorderColor else textColor
        }

        /**
         * Unlike getFilterList there is no width limit here: every non-empty criterion is kept and
         * empty ones are dropped.
         */
        fun getTimeSlicerChipValues(filterCriteria: List<String>): List<String> {
            if (filterCriteria.size == 1 && filterCriteria.last().isEmpty()) return emptyList()
            return mutableListOf<String>().apply {
                filterCriteria.forEach {
                    if (it.isNotEmpty()) add(it)
                }
            }
        }
    }

    private fun showResetDialog(context: Context) {
        DialogUtils.showAlertView(
            context = context, title = null, message = context.getString(R.string.filterView_multipleFiltersReset_message),
            cancellable = true,
            alertActions = arrayListOf(
                AlertDiaolgActions().apply {
                    // Takes the text from the AppDelegate instance when one exists, and otherwise
                    // uses the literal "OK".
                    title = AppDelegate.getInstance()?.getString(R.string.filterView_okButton_text) ?: "OK"
                    action = {
                        presenter?.resetFilter()
                    }
                },
                AlertDiaolgActions().apply {
                    // The cancel action is marked destructive and does nothing when tapped; only
                    // the OK action calls presenter.resetFilter.
                    isDestructive = true
                    title = context.getString(R.string.filterView_cancelButton_text) ?: "Cancel"
                    action = {}
                }
            )
        )
    }

    override fun onFilterClick(context: Context, position: Int, filter: Filter) {
        // Tapping a custom filter never opens an editor dialog. It only offers to reset.
        if (filter.customFilter) {
            showResetDialog(context)
            return
        }
        presenter ?: return
        // The position indexes zdFilterData.copyFilters. If the position is out of range or the
        // data is missing, the click ends with no dialog.
        val copyFilter =
            presenter.zdFilterData?.copyFilters?.getOrNull(position) ?: return
        //To find index of copyFilter in preAppliedFilters to assign the preApplied Filter instance.
        val preAppliedIndex = presenter.zdFilterData?.preAppliedFilters?.indexOfFirst { preAppliedFilter ->
            preAppliedFilter.title == copyFilter.title && preAppliedFilter.ft == copyFilter.ft
                    && preAppliedFilter.filterType == copyFilter.filterType
        }
        // indexOfFirst returns −1 when no filter matches on title, ft and filterType, and
        // getOrNull(−1) turns that into null. So preAppliedfilter is cleared instead of keeping a
        // value from an earlier click.
        val preAppliedFilter = preAppliedIndex?.let { presenter.zdFilterData?.preAppliedFilters?.getOrNull(it) }
        // All three presenter fields are set before any dialog handler is built or shown.
        presenter.filter = filter
        presenter.copyFilter = copyFilter
        presenter.preAppliedfilter = preAppliedFilter

        val transaction = fragmentManager?.beginTransaction()
        (if (fragmentManager?.findFragmentByTag("filterDialog") == null) {
            transaction?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            transaction?.addToBackStack(null)
            // The order of these checks matters. A time-slicer filter gets TimeSlicerDialogHandler
            // whatever its filterType is, and any filter not matched goes to
            // SelectionDialogHandler.
            when {
                filter.isTimeSlicerFilter -> TimeSlicerDialogHandler(
                    presenter
                )

                filter.filterType == FilterType.DateRange -> DateRangeDialogHandler(presenter)
                filter.filterType == FilterType.Slider -> SliderDialogHandler(presenter)
                else -> SelectionDialogHandler(presenter)
            }
        } else null)?.run {
            // The style is set before show, so the full-screen theme is in place when the dialog
            // is created.
            setStyle(DialogFragment.STYLE_NORMAL, AppProperties.fullScreenDialogTheme)
            // DialogFragment.show adds the dialog under the tag and commits the transaction, along
            // with the fade and the back-stack entry set above.
            transaction?.let { show(it, "filterDialog") }
        }
    }
}
