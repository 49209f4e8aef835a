/*
 * RecyclerView adapter that lists the values of one filter for selection. A leading row shows
 * "All" for multi-selection filters or "None" for single-selection filters, and one row follows
 * for each value. The values come from baseListValues normally, or from searchBaseListValues while
 * the presenter is in search mode. Each tap flips isSelected on the value models and keeps
 * selectedBaseList, unSelectedList, isAllSelected and isOthersSelected in step, then redraws the
 * whole list. Binding a row near the end of the loaded values asks the presenter for the next
 * page, with isDataRequestInProgress blocking a second request.
 */
package com.zoho.dashboards.dashboardView.view

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zoho.dashboards.R
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.dataModals.FilterDataModal
import com.zoho.dashboards.dataModals.filters.FilterPresenterProtocol
import com.zoho.dashboards.databinding.FilterSelectionItemViewBinding

import java.util.ArrayList

/**
 * Adapter position n maps to list index n-1 because of the leading row. With a null presenter the
 * base list is always used and no paging request is made.
 */
class FilterSelectionRecyclerViewAdapter(val presenter: FilterPresenterProtocol?): RecyclerView.Adapter<DashboardFilterSelectionHolderView>() {

    /**
     * Mutable state that every tap handler edits in place. Assigning a new Filter does not notify,
     * so the rows stay as drawn until notifyDataSetChanged runs.
     */
    var filter: Filter = Filter()

    /**
     * The night-mode check runs on every call, so a theme change shows on the next bind.
     */
    private fun getCheckboxSelectedIcon(): Int {
        return if (AppProperties.isNightMode()) {
            R.drawable.zd_filter_checkbox_selected_night
        } else {
            R.drawable.zd_filter_checkbox_selected
        }
    }
    private fun getCheckboxUnSelectedIcon(): Int {
        return if (AppProperties.isNightMode()) {
            R.drawable.zd_filter_checkbox_unselected_night
        } else {
            R.drawable.zd_filter_checkbox_unselected
        }
    }
    /**
     * Unlike the other icon getters, this one has no night variant.
     */
    private fun getRadioButtonSelected(): Int {
        return R.drawable.zd_filter_radio_button_selected
    }
    private fun getRadioButtonUnSelected(): Int {
        return if (AppProperties.isNightMode()) {
            R.drawable.zd_filter_radio_button_unselected_night
        } else {
            R.drawable.zd_filter_radio_button_unselected
        }
    }

    /**
     * Empties selectedBaseList and refills unSelectedList with every base value. Timeline filters
     * also drop their current range, and multi-selection filters drop isAllSelected.
     */
    private fun clearButtonTapped() {
        filter.selectedBaseList = ArrayList()
        filter.unSelectedList = ArrayList()
        for (modal in filter.baseListValues) {
            modal.isSelected = false
            // isOthersSelected mirrors the selection of the value carrying this marker reference.
            if (modal.referenceValue == "\$\$\$Others\$\$\$") {
                filter.isOthersSelected = false
            }
            filter.unSelectedList.add(modal)
        }
        if (filter.isTimeLineFilter) {
            filter.currentStartRange = null
            filter.currentEndRange = null
        } else if (filter.isMultiSelection) {
            filter.isAllSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * Has three outcomes. In search mode it toggles every loaded search result. Otherwise a second
     * tap on an already complete "All" acts as clear. In any other case it selects every base
     * value.
     */
    private fun selectAllTapped() {
        if (presenter != null && presenter.searchMode) {
            // When every search result is already selected, each result is deselected, matching
            // base entries are deselected by referenceValue, the result is appended to
            // unSelectedList and its first match is removed from selectedBaseList.
            if (filter.isAllSearchResultsSelected()) {
                for (modal in filter.searchBaseListValues) {
                    modal.isSelected = false
                    for (obj in filter.baseListValues) {
                        if (obj.referenceValue == modal.referenceValue) {
                            obj.isSelected = false
                        }
                    }
                    if (modal.referenceValue == "\$\$\$Others\$\$\$") {
                        filter.isOthersSelected = false
                    }
                    filter.unSelectedList.add(modal)
                    var pos = filter.selectedBaseList.indexOfFirst { it.referenceValue == modal.referenceValue }
                    if (pos != -1) {
                        filter.selectedBaseList.removeAt(pos)
                    }
                }
            } else {
                // Only results not yet selected are touched, so items that were already selected
                // are not added to selectedBaseList again.
                for (modal in filter.searchBaseListValues) {
                    if (!modal.isSelected) {
                        modal.isSelected = true
                        for (obj in filter.baseListValues) {
                            if (obj.referenceValue == modal.referenceValue) {
                                obj.isSelected = true
                            }
                        }
                        if (modal.referenceValue == "\$\$\$Others\$\$\$") {
                            filter.isOthersSelected = true
                        }
                        filter.selectedBaseList.add(modal)
                        val pos = filter.unSelectedList.indexOfFirst { it.referenceValue == modal.referenceValue }
                        if (pos != -1) {
                            filter.unSelectedList.removeAt(pos)
                        }
                    }
                }
            }
            notifyDataSetChanged()
            return
        }

        // Example: 5 values are all selected and unSelectedList is empty, so tapping "All" clears
        // every selection instead.
        if (filter.isAllSelected && filter.unSelectedList.isEmpty()) {
            filter.isAllSelected = false
            clearButtonTapped()
            return
        }
        filter.unSelectedList = ArrayList<FilterDataModal>()
        filter.selectedBaseList = ArrayList<FilterDataModal>()
        // Each base value is marked selected, and selectedBaseList is then filled with all of
        // them.
        for (modal in filter.baseListValues) {
            modal.isSelected = true
            if (modal.referenceValue == "\$\$\$Others\$\$\$") {
                filter.isOthersSelected = true
            }
        }
        filter.selectedBaseList = ArrayList<FilterDataModal>()
        filter.selectedBaseList.addAll(filter.baseListValues)
        filter.isAllSelected = true
        notifyDataSetChanged()
    }

    /**
     * An index outside the active list gives a null modal. The toggle is skipped, but the timeline
     * and "All" checks below still run and the list is redrawn.
     */
    private fun onItemSelected(position: Int) {
        val modal = if (presenter == null || !presenter.searchMode) filter.baseListValues.getOrNull(position) else filter.searchBaseListValues.getOrNull(position)
        modal?.let {
            modal.isSelected = !modal.isSelected

            if (modal.referenceValue == "\$\$\$Others\$\$\$") {
                filter.isOthersSelected = modal.isSelected
            }

            // Base-list entries that share the tapped referenceValue take the same state, so
            // search-mode taps also show in the base list.
            for (obj in filter.baseListValues) {
                if (obj.referenceValue == modal.referenceValue) {
                    obj.isSelected = modal.isSelected
                }
            }
            // Deselecting removes only the first match by referenceValue. Only multi-selection
            // filters track unselected values.
            if (!modal.isSelected) {
                val pos = filter.selectedBaseList.indexOfFirst { it.referenceValue == modal.referenceValue }
                if (pos != -1) {
                    filter.selectedBaseList.removeAt(pos)
                }
                if (filter.isMultiSelection) {
                    filter.unSelectedList.add(modal)
                }
            } else {
                if (filter.isMultiSelection) {
                    filter.selectedBaseList.add(modal)
                    val pos = filter.unSelectedList.indexOfFirst { it.referenceValue == modal.referenceValue }
                    if (pos != -1) {
                        filter.unSelectedList.removeAt(pos)
                    }
                } else {
                    // Single selection behaves like a radio group: the previous first selection is
                    // unmarked and the list is replaced by the tapped value alone.
                    filter.selectedBaseList.firstOrNull()?.isSelected = false
                    if (filter.selectedBaseList.firstOrNull()?.referenceValue == "\$\$\$Others\$\$\$") {
                        filter.isOthersSelected = false
                    }
                    filter.selectedBaseList = arrayListOf(modal)
                }
            }
            // Any tap on a value discards a previously chosen range.
            filter.currentStartRange = null
            filter.currentEndRange = null
        }

        if (filter.isTimeLineFilter) {
            filter.currentStartRange = null
            filter.currentEndRange = null
        } else if (filter.isMultiSelection) {
            // Example: 3 base values, all 3 selected and NEXT == -1 sets isAllSelected. This path
            // only sets the flag. The "All" row also requires unSelectedList to be empty.
            if ((filter.selectedBaseList.size == filter.baseListValues.size) && filter.NEXT == -1) {
                filter.isAllSelected = true
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The position here is already a list index. A missing value returns early and leaves the row
     * as it was.
     */
    private fun updateView(holder: DashboardFilterSelectionHolderView, position: Int) {
        val binding = holder.binding
        val modal: FilterDataModal = (if (presenter == null || !presenter.searchMode) filter.baseListValues.getOrNull(position) else filter.searchBaseListValues.getOrNull(position)) ?: return

        if (filter.isMultiSelection) {
            binding.filterValue.text = modal.displayValue
            if (modal.isSelected) {
                binding.filterSelectionStatusImage.setImageResource(getCheckboxSelectedIcon())
            } else {
                binding.filterSelectionStatusImage.setImageResource(getCheckboxUnSelectedIcon())
            }
        } else {
            binding.filterValue.text = modal.displayValue
            if (modal.isSelected) {
                binding.filterSelectionStatusImage.setImageResource(getRadioButtonSelected())
            } else {
                binding.filterSelectionStatusImage.setImageResource(getRadioButtonUnSelected())
            }
        }
    }

    override fun getItemCount(): Int {
        // Example: 4 values give 5 rows. An empty list gives 0 rows, so the "All" or "None" row is
        // hidden as well.
        val listSize = if (presenter == null || !presenter.searchMode) filter.baseListValues.size else filter.searchBaseListValues.size
        return (if (listSize > 0) {
                listSize + 1 //as we need to add none or all option based on type of filter.
            } else {
            0
        })
    }

    override fun onBindViewHolder(holder: DashboardFilterSelectionHolderView, position: Int) {
        val binding = holder.binding

        binding.separator.setBackgroundColor(AppProperties.filterSelectionSeparatorColor)

        // The leading row always returns before the per-value binding below.
        if (position == 0) {
            val boldStyle = ZDAppSetup.getBoldStyle(binding.root.context)
            holder.binding.filterValue.setTypeface(boldStyle)
            if (filter.isMultiSelection) {
                // For search mode, if there are more pages to load, disable the "Select All" button
                val shouldDisableSelectAll = presenter != null && presenter.searchMode && filter.searchNext != -1
                
                binding.filterValue.text = AppDelegate.getInstance()?.getString(R.string.filterSelectionView_all_text)
                // In search mode the box is checked only when every loaded result is selected and
                // no further page is pending. Otherwise it needs isAllSelected and an empty
                // unSelectedList.
                if (if (presenter != null && presenter.searchMode) filter.isAllSearchResultsSelected() && !shouldDisableSelectAll else filter.isAllSelected && filter.unSelectedList.isEmpty()) {
                    binding.filterSelectionStatusImage.setImageResource(getCheckboxSelectedIcon())
                } else {
                    binding.filterSelectionStatusImage.setImageResource(getCheckboxUnSelectedIcon())
                }
                if (shouldDisableSelectAll) {
                    // Disable the select all option when more pages are available
                    binding.filterValue.alpha = 0.25f
                    binding.filterSelectionStatusImage.alpha = 0.25f
                    // Dimmed and without a listener, so a tap does nothing. onViewRecycled
                    // restores the alpha.
                    holder.itemView.setOnClickListener(null)
                } else {
                    binding.filterValue.alpha = 1.0f
                    binding.filterSelectionStatusImage.alpha = 1.0f
                    holder.itemView.setOnClickListener { _ ->
                        selectAllTapped()
                    }
                }
            } else {
                // "None" appears checked when nothing is selected. Tapping it clears only when
                // something is selected, which avoids a needless redraw.
                binding.filterValue.text = AppDelegate.getInstance()?.getString(R.string.filterView_none_text)
                if (filter.selectedBaseList.isEmpty()) {
                    binding.filterSelectionStatusImage.setImageResource(getRadioButtonSelected())
                } else {
                    binding.filterSelectionStatusImage.setImageResource(getRadioButtonUnSelected())
                }
                holder.itemView.setOnClickListener { _ ->
                    if (filter.selectedBaseList.isNotEmpty()) {
                        clearButtonTapped()
                    }
                }
            }
            return
        }

        // Remaining rows map to list values, shifted by the none/all row
        val pos = position - 1

        val modal = if (presenter == null || !presenter.searchMode) filter.baseListValues.getOrNull(pos) else filter.searchBaseListValues.getOrNull(pos)
        modal?.let {
            binding.filterValue.text = modal.displayValue
        }

        // The listener captures the list index, not the adapter position.
        holder.itemView.setOnClickListener { _ ->
            onItemSelected(pos)
        }

        updateView(holder, pos)

        // A new Handler is made on each bind, tied to the binding thread's Looper. The page-load
        // callbacks post message 1 to it, so the redraw runs on that thread whatever thread
        // onComplete is called from.
        val handler: Handler = object : Handler() {
            @SuppressLint("NotifyDataSetChanged")
            override fun handleMessage(msg: Message) {
                notifyDataSetChanged()
            }
        }

        // This is for lazy load for datas.
        if (presenter != null && presenter.searchMode && filter.searchBaseListValues.size - 10 < pos && filter.searchNext != -1) {
            if (!presenter.isDataRequestInProgress) {
                presenter.isDataRequestInProgress = true
                val query = presenter.searchQuery
                presenter.retrieveFilterDataForSearch(query, filter = filter, onComplete = { _ ->
                    presenter.isDataRequestInProgress = false
                    handler.obtainMessage(1).sendToTarget()
                })
            }
        }else if (filter.baseListValues.size - 10 < pos && filter.NEXT != -1 && presenter != null && !presenter.isDataRequestInProgress) {
            presenter.isDataRequestInProgress = true
            presenter.retrieveFilterData(filter = filter, onComplete = { _, _ ->
                presenter.isDataRequestInProgress = false
                handler.obtainMessage(1).sendToTarget()
            })
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DashboardFilterSelectionHolderView {
        // getItemViewType is not overridden, so viewType is always 0 here.
        val binding =
            FilterSelectionItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DashboardFilterSelectionHolderView(binding, viewType)
    }

    /**
     * Undoes the leading row's bold typeface, dimming and listener. Value rows set neither alpha
     * nor typeface when bound, so without this a reused holder would keep them.
     */
    override fun onViewRecycled(holder: DashboardFilterSelectionHolderView) {
        super.onViewRecycled(holder)
        holder.itemView.setOnClickListener(null)
        holder.binding.filterValue.alpha = 1.0f
        val regularStyle = ZDAppSetup.getRegularStyle(holder.itemView.context)
        holder.binding.filterValue.typeface = regularStyle
        holder.binding.filterSelectionStatusImage.alpha = 1.0f
    }

}
