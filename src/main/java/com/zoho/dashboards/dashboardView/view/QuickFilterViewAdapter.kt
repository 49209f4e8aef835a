/*
 * Binds the shared FilterUtils filter list into quick filter chips and turns taps into dialogs.
 * Each bind tints the chip, fills in the title and criteria, and attaches a click handler. A
 * regular filter goes to showDialog, which loads the presenter with the filter, its copy and any
 * matching pre-applied filter, then shows a full-screen dialog picked by filter type. A custom
 * Reset item instead asks for confirmation, then calls presenter.resetFilter and refreshes the
 * list.
 */
package com.zoho.dashboards.dashboardView.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AlertDiaolgActions
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.DialogUtils
import com.zoho.dashboards.common.FilterUtils
import com.zoho.zdcommon.utils.Utils
import com.zoho.dashboards.dashboardView.presenter.FilterPresenterProtocol
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.dataModals.FilterType
import com.zoho.dashboards.databinding.DasboardFilterRecyclerItemBinding

class QuickFilterViewAdapter(val view: BaseActivity, private val fragmentManager: FragmentManager?, val presenter: FilterPresenterProtocol) : RecyclerView.Adapter<DashboardQuickFilterHolderView>(){

    /**
     * Every click handler checks this flag when it runs, so changing it takes effect without
     * rebinding.
     */
    var isTapEnabled = true
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardQuickFilterHolderView {
        val view1 = DasboardFilterRecyclerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DashboardQuickFilterHolderView(view1, viewType)
    }

    override fun getItemCount(): Int {
        val count = FilterUtils.filters?.count() ?: 0
        // Without pre-applied filters the last list entry is left out: five filters give a count
        // of four, so only positions 0 to 3 are bound.
        if (count > 0 && FilterUtils.preAppliedFilters == null) {
            return count - 1
        }
        return count
    }

    override fun getItemViewType(position: Int): Int {
        FilterUtils.filters?.let {
            val filter = it.elementAtOrNull(position)
            if (filter != null && filter.customFilter) {
                // Type 1 marks a custom filter titled Reset; every other entry, including a
                // missing one, is type 0. Both types inflate the same layout.
                return if (filter.title == "Reset") 1 else 0
            }
        }
        return 0
    }


    override fun onBindViewHolder(holder: DashboardQuickFilterHolderView, position: Int) {

        val title : TextView = holder.binding.filterTitle
        val filterCriteria : TextView = holder.binding.filterCriteria

        // Night mode swaps the primary colour for the black theme background, and the tint is
        // applied only when the background is a GradientDrawable.
        var color = ContextCompat.getColor(holder.itemView.context, R.color.colorPrimary)
        if (AppProperties.isNightMode) {
            color = ContextCompat.getColor(holder.itemView.context, R.color.BlackThemeBackgroundColor)
        }
        (holder.itemView.background as? GradientDrawable)?.setColor(color)

        FilterUtils.filters?.let {
            val filter = it.elementAtOrNull(position)
            if (filter != null) {
                title.text = filter.title
                if (!filter.customFilter) {
                    filterCriteria.text = filter.filterCrireria
                    // The position and filter captured here belong to this bind; showDialog reads
                    // copyFilters at that same position.
                    holder.itemView.setOnClickListener {
                        if (!isTapEnabled) {return@setOnClickListener}
                        showDialog(position, filter)
                        return@setOnClickListener
                    }
                } else {
                    if (filter.title == "Reset") {
                        title.setTextColor(Color.parseColor("#FF1F1B"))
                    }
                    filterCriteria.text = ""
                    holder.itemView.setOnClickListener {
                        if (!isTapEnabled) {return@setOnClickListener}
                        val okAction = AlertDiaolgActions()
                        okAction.title = AppDelegate.getInstance()?.getString(R.string.filterView_okButton_text) ?: "OK"
                        // The reset runs only after the user confirms, and notifyDataSetChanged
                        // then rebinds every chip.
                        okAction.action = {
                            presenter.resetFilter()
                            notifyDataSetChanged()
                        }

                        val cancelAction = AlertDiaolgActions()
                        cancelAction.isDestructive = true
                        cancelAction.title = AppDelegate.getInstance()?.getString(R.string.filterView_cancelButton_text) ?: "Cancel"
                        cancelAction.action = {}

                        DialogUtils.showAlertView(it.context, null, holder.itemView.context.getString(R.string.filterView_multipleFiltersReset_message), true, arrayListOf(okAction,cancelAction))
                    }
                }
                // Empty criteria get zero padding, and non-empty criteria get 10 dp on the left
                // and right, converted to pixels.
                if (filterCriteria.text == "") {
                    filterCriteria.setPadding(0, 0, 0, 0)
                } else {
                    val filterCriteriaViewPadding = Utils.convertDPtoPX(10.0).toInt()
                    filterCriteria.setPadding(filterCriteriaViewPadding, 0, filterCriteriaViewPadding, 0)
                }
            }
        }

    }

    private fun showDialog(position: Int, filter: Filter) {

        // The copy comes from copyFilters at the tapped position, so both lists must stay
        // index-aligned; if there is no copy, the tap does nothing.
        val filterItem = FilterUtils.copyFilters?.elementAtOrNull(position) ?: return
        // A pre-applied entry must match on title, ft and filterType together. indexOfFirst gives
        // -1 when nothing matches, and elementAtOrNull turns that into null, as happens when
        // preAppliedFilters is null.
        val appliedTitle: Int? = FilterUtils.preAppliedFilters?.indexOfFirst { appliedFilter ->
            appliedFilter.title == filterItem.title && appliedFilter.ft == filterItem.ft && appliedFilter.filterType == filterItem.filterType
        }

        val appliedfilterItem = appliedTitle?.let { FilterUtils.preAppliedFilters?.elementAtOrNull(it) }

        // The presenter is filled before the duplicate-dialog check, so a tap while a dialog is
        // open still overwrites these three fields.
        presenter.let {
            it.filter = filter
            it.copyFilter = filterItem
            it.preAppliedfilter = appliedfilterItem
        }

        // With no fragment manager the transaction is null and no dialog is shown.
        val ft = fragmentManager?.beginTransaction()

        if (fragmentManager?.findFragmentByTag("filterDialog")!= null) {return}
        ft?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        ft?.addToBackStack(null)

        // DateRange and Slider get their own handlers; every other filter type opens the selection
        // dialog.
        val newFragment = when(filter.filterType) {
            FilterType.DateRange -> {DateRangeDialogHandler()}
            FilterType.Slider -> {SliderDialogHandler()}
            else -> {SelectionDialogHandler()}
        }

        // Every handler gets the full-screen theme and the filterDialog tag that the check above
        // looks for.
        newFragment.setStyle(DialogFragment.STYLE_NORMAL, AppProperties.fullScreenDialogTheme)
        newFragment.let {
            ft?.let { it1 -> it.show(it1, "filterDialog") }
        }
    }
}
