/*
 * Lists drill columns in a search dialog, with rows that can expand into two horizontal time
 * lists. A column's operations and expanded flag pick the view type. Clicks flip that flag and
 * refresh the whole list, so getItemViewType, onCreateViewHolder and onBindViewHolder switch the
 * row between the plain and time layouts. Selections go out through the delegate, which also hears
 * on every count read whether the list is empty.
 */
package com.zoho.dashboards.reportView

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.customViews.CustomViewHolder
import com.zoho.dashboards.dataModals.DrillColumnInfo
import com.zoho.dashboards.databinding.DrillDialogSearchRecyclerItemBinding
import com.zoho.dashboards.databinding.DrillDialogSearchRecyclerTimeItemBinding
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

class SearchDrillColumnAdapter(private val delegate : TimeListDelegate?): RecyclerView.Adapter<CustomViewHolder>() {

    companion object {
        /**
         * View type constants; a row is EXPANDED only when its column has operations and its
         * expanded flag is true.
         */
        const val EXPANDED = 1
        const val UNEXPANDED = 0
        private fun onTimeRowClick(drillInfo : DrillColumnInfo, adapter: SearchDrillColumnAdapter, view: View){
            // Toggling and refreshing everything makes getItemViewType return UNEXPANDED next, so
            // the row rebinds in the plain layout.
            drillInfo.expanded = !drillInfo.expanded
            adapter.notifyDataSetChanged()
        }

        private fun onGroupRowClick(drillInfo : DrillColumnInfo, adapter: SearchDrillColumnAdapter, view: View){
            val operation = drillInfo.operations
            // A column without operations has no time lists to show, so a tap selects it at once,
            // passing null as the second argument.
            if(operation == null) {
                adapter.delegate?.timeListSelected(drillInfo, null)
            }else{
                // Otherwise the tap flips the row between the plain and time layouts instead of
                // selecting.
                drillInfo.expanded = !drillInfo.expanded
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Read on every count, type and bind; changing it triggers no refresh here, so the caller must
     * notify the adapter.
     */
    var drillColumnInfos : ArrayList<DrillColumnInfo> = ArrayList()
    override fun getItemCount(): Int {
        val count = drillColumnInfos.count()
        // Side effect on each call: an empty list asks the delegate to show its error view, and
        // any other size asks it to hide it.
        if(count == 0){
            delegate?.errorView(true)
        }else{
            delegate?.errorView(false)
        }

        return count
    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull makes an out-of-range position fall back to UNEXPANDED instead of throwing.
        val info = drillColumnInfos.getOrNull(position)
        val hasTime = (info?.operations != null)
        // A column without operations stays UNEXPANDED even if its expanded flag is true.
        return if(hasTime && info?.expanded == true) EXPANDED else UNEXPANDED
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val context = holder.itemView.context
        val column = drillColumnInfos.getOrNull(position)
        if(column != null) {
            val itemType = getItemViewType(position)
            if (itemType == EXPANDED) {
                val view = DrillDialogSearchRecyclerTimeItemBinding.bind(holder.itemView)

                val imageId = if(AppProperties.isNightMode) R.drawable.drill_group_expanded_white else R.drawable.drill_group_expanded_black
                view.searchTimeListIndicator.setImageDrawable(ContextCompat.getDrawable(context, imageId))
                view.searchTimeColumnTitle.text = column.displayName
                view.searchTimeTableTitle.text = view.searchTimeTableTitle.context.getString(R.string.drillDialog_search_table_name, column.tableTitle)

                view.searchTimeListBackground.setBackgroundColor(AppProperties.drillDownDialogTimeBackgroundColor)

                // Fresh adapters are built on every bind, both given the same column and delegate;
                // true feeds the actual value list and false the seasonal one.
                view.searchTimeListActualValueRecycler.adapter = TimeListAdapter(column, true, delegate)
                view.searchTimeListActualValueRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                view.searchTimeListSeasonalValueRecycler.adapter = TimeListAdapter(column, false, delegate)
                view.searchTimeListSeasonalValueRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Start from the inflated constraints so a recycled holder shows both sections again
                (view.searchTimeListContainer.tag as? ConstraintSet)?.applyTo(view.searchTimeListContainer)
                // Collapse the actual value section when there are no absolute drills
                column.operations?.absDrill?.let{ absDrills ->
                    if(absDrills.isEmpty()){
                        // Height 0 plus clear takes the title and list out of the layout; the
                        // seasonal title then gets a 10 dp top margin converted with the system
                        // density, e.g. 20 px at density 2.0.
                        val constraintSet = ConstraintSet()
                        val timeListView = view.searchTimeListContainer
                        constraintSet.clone(timeListView)
                        constraintSet.constrainHeight(view.searchTimeListActualValueTitle.id, 0)
                        constraintSet.clear(view.searchTimeListActualValueTitle.id)
                        constraintSet.setMargin(view.searchTimeListActualValueTitle.id, ConstraintSet.TOP, 0)
                        constraintSet.constrainHeight(view.searchTimeListActualValueRecycler.id,0)
                        constraintSet.clear(view.searchTimeListActualValueRecycler.id)
                        constraintSet.setMargin(view.searchTimeListSeasonalValueTitle.id, ConstraintSet.TOP,
                            (10 * Resources.getSystem().displayMetrics.density).toInt())
                        constraintSet.applyTo(timeListView)
                    }
                }

                // Collapse the seasonal value section when there are no relative drills
                column.operations?.relDrill?.let { relDrill ->
                    if(relDrill.isEmpty()){
                        // Cloned after the actual section's set was applied, so when both drill
                        // lists are empty both sections end up collapsed.
                        val constraintSet = ConstraintSet()
                        val timeListView = view.searchTimeListContainer
                        constraintSet.clone(timeListView)
                        constraintSet.constrainHeight(view.searchTimeListSeasonalValueTitle.id, 0)
                        constraintSet.clear(view.searchTimeListSeasonalValueTitle.id)
                        constraintSet.setMargin(view.searchTimeListSeasonalValueTitle.id, ConstraintSet.TOP, 0)
                        constraintSet.constrainHeight(view.searchTimeListSeasonalValueRecycler.id,0)
                        constraintSet.clear(view.searchTimeListSeasonalValueRecycler.id)
                        constraintSet.applyTo(timeListView)
                    }
                }

                // Tapping the expanded row collapses it; the listener captures this bind's column,
                // so each rebind replaces it.
                view.searchTimeRecyclerItemContainer.setOnClickListener {  onTimeRowClick(column, this, it)}

            } else {
                val view = DrillDialogSearchRecyclerItemBinding.bind(holder.itemView)

                // Only rows that can expand get the collapsed-group image; the rest clear it so a
                // recycled holder shows none.
                if (column.operations != null) {
                    val imageId = if(AppProperties.isNightMode) R.drawable.drill_group_unexpanded_white else R.drawable.drill_group_unexpanded_black
                    view.searchListIndicator.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, imageId))
                } else {
                    view.searchListIndicator.setImageDrawable(null)
                }
                view.columnTitle.text = column.displayName
                view.tableTitle.text = view.tableTitle.context.getString(R.string.drillDialog_search_table_name, column.tableTitle)

                view.searchItemSeperator.setBackgroundColor(AppProperties.drillDownDialogGroupBorderColor)

                // Set on each bind so the listener always refers to the column now at this
                // position.
                holder.itemView.setOnClickListener { onGroupRowClick(column, this, it)}
            }
            holder.itemView.invalidate()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        // EXPANDED rows use the time-item layout and every other type uses the plain search-item
        // layout.
        val resource = if (viewType == EXPANDED) R.layout.drill_dialog_search_recycler_time_item else R.layout.drill_dialog_search_recycler_item
        val inflater = LayoutInflater.from(parent.context)
        val contentView = inflater.inflate(resource, parent, false)
        if (viewType == EXPANDED) {
            val timeListView = DrillDialogSearchRecyclerTimeItemBinding.bind(contentView).searchTimeListContainer
            // A snapshot of the freshly inflated constraints is kept in the tag so
            // onBindViewHolder can undo collapses made on an earlier bind of this holder.
            timeListView.tag = ConstraintSet().apply { clone(timeListView) }
        }
        return CustomViewHolder(contentView)
    }
}
