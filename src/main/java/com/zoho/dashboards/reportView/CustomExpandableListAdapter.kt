/*
 * Builds a two-level drill-down list over dynamicDrillInfos. Each DynamicDrillInfo is a group
 * headed by its tableTitle, and each entry of its drillInfos is a child labelled with its
 * displayName. A child whose operations are set works as a toggle: tapping it flips its own
 * expanded flag, and notifyDataSetChanged makes the list rebuild it as either a compact row or a
 * panel with two horizontal TimeListAdapter lists. A child without operations is handed to
 * delegate.timeListSelected instead. Group headers expand and collapse through expandableListView,
 * and previousExpandedIndex lets a header tap close the group opened by the previous header tap.
 */
package com.zoho.dashboards.reportView

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.TextView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties.Companion.drillDownDialogChildBorderColor
import com.zoho.dashboards.common.AppProperties.Companion.drillDownDialogGroupBackgroundColor
import com.zoho.dashboards.common.AppProperties.Companion.drillDownDialogGroupBorderColor
import com.zoho.dashboards.common.AppProperties.Companion.drillDownDialogTimeBackgroundColor
import com.zoho.dashboards.common.AppProperties.Companion.isNightMode
import com.zoho.dashboards.dataModals.DynamicDrillInfo
import com.zoho.dashboards.databinding.ListGroupBinding
import com.zoho.dashboards.databinding.ListItemBinding
import com.zoho.dashboards.databinding.ListRecyclerItemBinding

import androidx.constraintlayout.widget.ConstraintSet as ConstraintSetBuilder
import androidx.core.content.ContextCompat

class CustomExpandableListAdapter(
    var context: Context?,
    private var dynamicDrillInfos: ArrayList<DynamicDrillInfo>,
    val delegate: TimeListDelegate?,
    val expandableListView: ExpandableListView
) : BaseExpandableListAdapter() {

    /**
     * Holds the group opened by the most recent header tap. It is null at start and after that
     * group is closed by its own header, and only the header click handler reads or writes it.
     */
    var previousExpandedIndex: Int? = null
    /**
     * Returns the child's display name rather than the DrillInfo itself. getChildView calls
     * toString on it for the label.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return dynamicDrillInfos[groupPosition].drillInfos[childPosition].displayName
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Inflates a new layout on every call without using convertView. The DrillInfo's own state
     * picks the layout: the expanded panel only when operations is non-null and expanded is true,
     * otherwise the compact row.
     */
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {

        val childText = getChild(groupPosition, childPosition).toString()

        val inflater = LayoutInflater.from(parent?.context)

        val drillColumnInfo =
            dynamicDrillInfos[groupPosition].drillInfos[childPosition]

        // An expanded flag on a child without operations has no effect here, because such a child
        // always gets the compact row.
        if (drillColumnInfo.operations != null && drillColumnInfo.expanded) {

            val binding = ListRecyclerItemBinding.inflate(inflater);

            var view = binding.root

            var indicatorResource = if (isNightMode()) R.drawable.drill_group_expanded_white else R.drawable.drill_group_expanded_black
            binding.timeListIndicator.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.timeListIndicator.context,
                    indicatorResource
                )
            )
            binding.timeListTitle.text = childText
            binding.childBackground.setBackgroundColor(drillDownDialogTimeBackgroundColor)
            binding.timeListSeasonalValueRecycler.layoutManager = LinearLayoutManager(
                binding.timeListSeasonalValueRecycler.context,
                RecyclerView.HORIZONTAL, false
            )
            // Both lists get the same DrillInfo and delegate. The boolean passed is false for the
            // seasonal list and true for the actual-value list.
            binding.timeListSeasonalValueRecycler.adapter =
                TimeListAdapter(drillColumnInfo, false, delegate)

            binding.timeListActualValueRecycler.layoutManager = LinearLayoutManager(
                binding.timeListActualValueRecycler.context,
                RecyclerView.HORIZONTAL, false
            )
            binding.timeListActualValueRecycler.adapter =
                TimeListAdapter(drillColumnInfo,  true, delegate)

            // When absDrill is an empty list, the actual-value title and list stretch to the
            // container's full width, the title loses its top margin, and the seasonal title gets
            // a 10dp top margin (20 px at density 2.0). A null absDrill gives null == true, which
            // is false, so the inflated layout stays as it is.
            if(drillColumnInfo.operations?.absDrill?.isEmpty() == true){
                val set = ConstraintSetBuilder()
                set.clone(binding.timeListContainer)
                set.constrainWidth(binding.timeListActualValueTitle.id, ConstraintSet.MATCH_CONSTRAINT)
                set.constrainPercentWidth(binding.timeListActualValueTitle.id, 1f)
                set.setMargin(binding.timeListActualValueTitle.id, ConstraintSet.TOP, 0)

                set.constrainWidth(binding.timeListActualValueRecycler.id, ConstraintSet.MATCH_CONSTRAINT)
                set.constrainPercentWidth(binding.timeListActualValueRecycler.id, 1f)
                set.setMargin(binding.timeListSeasonalValueTitle.id, ConstraintSet.TOP,
                    (10.0 * Resources.getSystem().displayMetrics.density).toInt())
                set.applyTo(binding.timeListContainer)
            }

            // The same rule for an empty relDrill: the seasonal title and list take the full
            // width, and the title loses its top margin. When both are empty both blocks run, and
            // this one clones the constraints the first block already applied.
            if(drillColumnInfo.operations?.relDrill?.isEmpty() == true){
                val set = ConstraintSetBuilder()
                set.clone(binding.timeListContainer)
                set.constrainWidth(binding.timeListSeasonalValueTitle.id, ConstraintSet.MATCH_CONSTRAINT)
                set.constrainPercentWidth(binding.timeListSeasonalValueTitle.id, 1f)
                set.setMargin(binding.timeListSeasonalValueTitle.id, ConstraintSet.TOP, 0)

                set.constrainWidth(binding.timeListSeasonalValueRecycler.id, ConstraintSet.MATCH_CONSTRAINT)
                set.constrainPercentWidth(binding.timeListSeasonalValueRecycler.id, 1f)
                set.applyTo(binding.timeListContainer)
            }
            // Tapping the title collapses the panel back to the compact row, because the refresh
            // calls getChildView again with expanded now false.
            binding.timeListTitle.setOnClickListener {
                drillColumnInfo.expanded = !drillColumnInfo.expanded
                this.notifyDataSetChanged()
            }
            return view
        } else {


            val binding = ListItemBinding.inflate(inflater);

            val view = binding.root

            // Only children that can expand show the indicator; the rest get no image.
            if (drillColumnInfo.operations != null) {
                val indicatorResource =
                    if (isNightMode()) R.drawable.drill_group_unexpanded_white else R.drawable.drill_group_unexpanded_black
                binding.listIndicator.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.listIndicator.context,
                        indicatorResource
                    )
                )
            } else {
                binding.listIndicator.setImageDrawable(null)
            }

            // The double bang throws if the row layout has no listItemTitle view.
            val listItemTitle = view.findViewById<TextView>(R.id.listItemTitle)!!
            listItemTitle.text = childText

            binding.childSeperator.setBackgroundColor(drillDownDialogChildBorderColor)

            // A tap anywhere on the row toggles expandable children in place. Otherwise the
            // delegate, if set, receives the DrillInfo with a null second argument, and nothing
            // happens when delegate is null.
            view.setOnClickListener {
                if (drillColumnInfo.operations != null) {
                    drillColumnInfo.expanded = !drillColumnInfo.expanded
                    this.notifyDataSetChanged()
                } else if (delegate != null)
                    delegate.timeListSelected(drillColumnInfo, null)

            }
            return view
        }
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return dynamicDrillInfos[groupPosition].drillInfos.size
    }


    override fun getGroup(groupPosition: Int): Any {
        return dynamicDrillInfos[groupPosition].tableTitle
    }


    override fun getGroupCount(): Int {
        return dynamicDrillInfos.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Reuses convertView only when it is a LinearLayout, binding it as a group layout; a null or
     * other view is inflated fresh. The arrow icon follows isExpanded and night mode.
     */
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val headerTitle = getGroup(groupPosition).toString()
        val binding: ListGroupBinding
        val view: View
        if (convertView == null) {
            val layoutInflater = LayoutInflater.from(parent?.context)
            binding = ListGroupBinding.inflate(layoutInflater)
            view = binding.root
        } else {
            if(convertView is LinearLayout){
                view = convertView
                binding = ListGroupBinding.bind(view)
            } else {
                val layoutInflater = LayoutInflater.from(parent?.context)
                binding = ListGroupBinding.inflate(layoutInflater)
                view = binding.root
            }
        }
        val lblListHeader = view.findViewById<View>(R.id.listTitle) as TextView
        lblListHeader.text = headerTitle
        lblListHeader.setTypeface(null, Typeface.NORMAL)
        var indicatorResource =
            if (isExpanded) {
                if (isNightMode()) R.drawable.drill_list_up_white else R.drawable.drill_list_up_black
            } else {
                if (isNightMode()) R.drawable.drill_list_down_white else R.drawable.drill_list_down_black
            }

        binding.groupIndicator.setImageResource(indicatorResource)

        binding.root.setBackgroundColor(drillDownDialogGroupBackgroundColor)
        binding.groupSeperator.setBackgroundColor(drillDownDialogGroupBorderColor)

        // isExpanded is the value passed when this view was built. Tapping an open header clears
        // previousExpandedIndex and collapses that group. Tapping a closed one first collapses the
        // recorded group: with group 0 open, tapping group 2 collapses 0, records 2 and expands 2
        // with animation.
        view.setOnClickListener {

            if(isExpanded){
                previousExpandedIndex = null
                expandableListView.collapseGroup(groupPosition)
            } else {
                previousExpandedIndex?.let {
                    expandableListView.collapseGroup(it)
                }
                previousExpandedIndex = groupPosition
                expandableListView.expandGroup(groupPosition,true)
            }
        }
        return view
    }

    /**
     * Returns false because getGroupId and getChildId use positions as ids, and those shift when
     * the lists change.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

}
