/*
 * Shows drill options for a report chart in a dialog: a "drill down to" row for the axis and color
 * drill columns, and a "drill down by" expandable list of dynamic drill columns fetched through
 * DrillEventsHandler, with a search panel over them. onCreateView binds the views, gets the
 * activity-scoped ReportPresenter and builds the handler, then setupDialog styles the views, lays
 * out the drill-to row and starts the fetch. A successful fetch fills the expandable list and a
 * flat searchable copy of its columns. Search text is kept on the presenter until close or a
 * selection clears it. Every drill choice ends in timeListSelected, which performs the drill and
 * dismisses.
 */
package com.zoho.dashboards.reportView

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SearchView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.DrillUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.SimpleCustomSnackbar
import com.zoho.dashboards.dataModals.DrillColumnInfo
import com.zoho.dashboards.dataModals.DynamicDrillInfo
import com.zoho.dashboards.reportView.presenter.DrillEventsHandler
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import unnamed.TextUtils2

/**
 * Acts as the TimeListDelegate handed to both list adapters, so their row clicks and no-results
 * signals come back through timeListSelected and errorView.
 */
class MyCustomDialogFragment: DialogFragment(), TimeListDelegate {
    /**
     * Stays null when no activity or presenter is available, and every use goes through ?., so
     * fetching and drilling then silently do nothing.
     */
    private  var drillHandler: DrillEventsHandler? = null
    /**
     * All lateinit views are bound in onCreateView before setupDialog runs; touching any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var primaryDrillDialogContainer: ConstraintLayout
    private lateinit var searchDialogContainer: ConstraintLayout
    private lateinit var drillDialogContainer: ConstraintLayout
    private lateinit var closeButton: ImageView
    private lateinit var drillDownSeparator: View
    private lateinit var drillDialogSearchHeaderSeparator: View
    private lateinit var drillDownToContainer: ConstraintLayout
    private lateinit var drillTownToSubContainer: View
    private lateinit var drillDownToXTitle: TextView
    private lateinit var drillDownToClrTitle: TextView
    private lateinit var drillDownByContainer: ConstraintLayout
    private lateinit var drillDownBySearchButton: ImageView
    private lateinit var drillDownByListView: ExpandableListView
    private lateinit var drillDownByProgressBar: ProgressBar

    private lateinit var searchEditText: SearchView
    private lateinit var searchRecyclerView: RecyclerView
    private lateinit var searchBackButton: ImageView

    private lateinit var noResultsImage: ImageView
    private lateinit var noResultsText : TextView

    private lateinit var errorContainer: ConstraintLayout
    private lateinit var errorImage: ImageView
    private lateinit var errorTitle: TextView
    private lateinit var refreshButton: TextView

    /**
     * Obtained from the activity's ViewModelStore, so it is the same instance the activity uses;
     * it carries reportProperties and the persisted drillOptionSearchText.
     */
    private var reportPresenter: ReportPresenter? = null
    /**
     * Unfiltered source for search: a flat list of copies of every column in every dynamic drill
     * group, rebuilt by setUpSearch.
     */
    var searchDrillInfos = arrayListOf<DrillColumnInfo>()

    /**
     * Created with the fragment; its drillColumnInfos is swapped between searchDrillInfos and
     * filtered lists, followed by notifyDataSetChanged.
     */
    val searchViewAdapter = SearchDrillColumnAdapter(this)

    /**
     * Clearing the stored search text first means the next dialog opens on the main panel rather
     * than reopening search.
     */
    private fun close() {
        reportPresenter?.drillOptionSearchText = null
        dismiss()
    }
    /**
     * Shows the progress bar and asks the handler for dynamic drill columns; the callback hides
     * the bar, updates the error panel, and on success rebuilds the drill-by list. If
     * reportProperties is null nothing is requested and the bar stays visible.
     */
    private fun getDynamicDrillInfos() {
        drillDownByProgressBar.visibility = View.VISIBLE
        reportPresenter?.reportProperties?.let {
            drillHandler?.getDynamicDrillColumnData(it) { success, errorType ->
                drillDownByProgressBar.visibility = View.INVISIBLE
                validateErrorView(errorType)
                if (success) {
                    updateDrillDownBySection()
                }else {
                    // getErrorMessage can return null, in which case a failure shows no snackbar.
                    DashboardUtils.getErrorMessage(errorType)?.let {
                        SimpleCustomSnackbar.make(it, success)?.show()
                    }
                }
            }
        }
    }
    private fun setUpDrillDownToSection() {

        // The color title only applies when the selection was not on the x axis.
        drillDownToClrTitle.visibility = if (DrillEventsHandler.xSelection) View.INVISIBLE else View.VISIBLE
        val chartData = reportPresenter?.reportProperties?.reportData?.chartData
        val axisDrillInfo = chartData?.axisDrillInfo
        val clrDrillInfo = chartData?.clrDrillInfo

        // Collapse the "drill down to" section when there is nothing to drill to
        if (chartData != null && DrillEventsHandler.xSelection && axisDrillInfo == null) {

            val cs = ConstraintSet()
            cs.clone(drillDialogContainer)
            cs.constrainHeight(drillDownToContainer.id, 0)
            cs.clear(drillDownToContainer.id)
            cs.applyTo(drillDialogContainer)
            return
        }

        // For a color selection the row collapses only when neither axis nor color drill info
        // exists.
        if (chartData != null && axisDrillInfo == null && clrDrillInfo == null) {

            val cs = ConstraintSet()
            cs.clone(drillDialogContainer)
            cs.constrainHeight(drillDownToContainer.id, 0)
            cs.clear(drillDownToContainer.id)
            cs.applyTo(drillDialogContainer)
            return
        }
        // The title is built from the display name plus the formatted operation in parentheses;
        // when formatString returns the operation unchanged, only the display name is shown.
        reportPresenter?.reportProperties?.reportData?.chartData?.axisDrillInfo?.let { drillInfo ->
            val string = DrillUtils.formatString(drillInfo.operation)
            if (string != drillInfo.operation) {
                val xTitle = TextUtils2.joinFourStrings(
                    drillInfo.displayName,
                    "(",
                    string,
                    ")"
                )
                drillDownToXTitle.text = xTitle
            } else {

                drillDownToXTitle.text = drillInfo.displayName
            }

            drillDownToXTitle.setOnClickListener {
                // Passing a null value drills with the column's own operation.
                timeListSelected(drillInfo, null)
            }
        }?: run {
            // Without axis drill info the x title is unpinned on its end and the color title is
            // anchored to the row's start with weights and zero bias, so it sits at the left
            // instead of in the second slot.
            val cs = ConstraintSet()
            cs.clone(drillDownToContainer)
            cs.clear(drillDownToXTitle.id, ConstraintSet.END)

            cs.connect(drillDownToClrTitle.id, ConstraintSet.START, drillDownToContainer.id, ConstraintSet.START,)
            // Converts 20dp to pixels with the system density; at density 3.0 this gives 60.0, and
            // toInt truncates fractions.
            var margin = 20.0 * Resources.getSystem().displayMetrics.density
            cs.setMargin(drillDownToClrTitle.id, ConstraintSet.START, margin.toInt())

            cs.getConstraint(drillDownToXTitle.id).layout.horizontalWeight = 0F
            cs.getConstraint(drillDownToClrTitle.id).layout.horizontalWeight = 0.5F
            cs.getConstraint(drillDownToClrTitle.id).layout.horizontalBias = 0F
            cs.applyTo(drillDownToContainer)
        }
        reportPresenter?.reportProperties?.reportData?.chartData?.clrDrillInfo?.let { drillInfo ->
            val string = DrillUtils.formatString(drillInfo.operation)
            if (string != drillInfo.operation) {
                val clrTitle = TextUtils2.joinFourStrings(
                    drillInfo.displayName,
                    "(",
                    string,
                    ")"
                )
                drillDownToClrTitle.text = clrTitle
            } else {

                drillDownToClrTitle.text = drillInfo.displayName
            }
            drillDownToClrTitle.setOnClickListener {
                timeListSelected(drillInfo, null)
            }
        }?: run {


            // INVISIBLE rather than GONE keeps the title's space in the layout.
            drillDownToClrTitle.visibility = View.INVISIBLE
        }
    }

    /**
     * Wires the search and back buttons, builds the flat column list and adapter, attaches the
     * query listener, then restores any stored query; it runs after every successful list build.
     */
    private fun setUpSearch(dynamicDrillInfos: ArrayList<DynamicDrillInfo>) {
        drillDownBySearchButton.setOnClickListener {
            // Empties the query without submitting before switching to the search panel.
            searchEditText.setQuery("", false)
            search()
        }

        searchBackButton.setImageResource(if (AppProperties.isNightMode) R.drawable.back_bhite else R.drawable.back_black)
        searchBackButton.setOnClickListener {
            searchEditText.clearFocus()
            searchEditText.setQuery("", false)
            searchDialogContainer.visibility = View.INVISIBLE
            drillDialogContainer.visibility = View.VISIBLE
        }

        searchEditText.background = DrawableUtils.getDrawable(null, null,  AppProperties.filterSearchBackgroundColor, 10.0)

        searchBackButton.setOnClickListener {
            searchEditText.clearFocus()
            searchEditText.setQuery("", false)
            searchDialogContainer.visibility = View.INVISIBLE
            drillDialogContainer.visibility = View.VISIBLE
        }


        // Items are copied with copy() and expanded reset, so toggling expansion in search results
        // works on these copies, not on the expandable list's items.
        searchDrillInfos = arrayListOf()
        dynamicDrillInfos.forEach { dynamicDrillInfo ->
            dynamicDrillInfo.drillInfos.forEach { drillColumnInfo ->
                val drillColumnInfo = drillColumnInfo.copy().also { it.expanded = false }
                searchDrillInfos.add(drillColumnInfo)
            }
        }

        searchRecyclerView.layoutManager = LinearLayoutManager(searchRecyclerView.context)
        searchViewAdapter.drillColumnInfos = searchDrillInfos
        searchRecyclerView.adapter = searchViewAdapter

        // Non-empty text filters through searchDrillColumn; empty text restores the full list.
        // Submit also hides the keyboard using the current BaseActivity's view.
        searchEditText.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query != null && query != "") {
                    searchDrillColumn(query)
                } else {
                    searchViewAdapter.drillColumnInfos = searchDrillInfos
                    searchViewAdapter.notifyDataSetChanged()
                }
                (AppDelegate.currentActivity as? BaseActivity)?.let {
                    it.getView()?.let { view ->
                        val imm: InputMethodManager? = ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
                        imm?.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null && newText != "") {
                    searchDrillColumn(newText)
                } else {
                    searchViewAdapter.drillColumnInfos = searchDrillInfos
                    searchViewAdapter.notifyDataSetChanged()
                }

                return true
            }
        })

        // The listener is attached above before this runs, so setQuery with the stored text fires
        // onQueryTextChange and the results open already filtered.
        reportPresenter?.drillOptionSearchText?.let {
            search()
            searchEditText.setQuery(it, false)

        } ?: run {
            searchEditText.setQuery("", false)
        }

    }
     /**
      * Swaps the visible panel; INVISIBLE keeps both panels laid out.
      */
     private fun search() {
        searchDialogContainer.visibility = View.VISIBLE
        drillDialogContainer.visibility = View.INVISIBLE
    }
    /**
     * Colors and icons depend on AppProperties and night mode; the drill-to row is laid out before
     * the fetch, whose result only touches the drill-by section.
     */
    private fun setupDialog() {

        drillDownSeparator.setBackgroundColor(AppProperties.drillDownDialogGroupBorderColor)

        drillDialogSearchHeaderSeparator.setBackgroundColor( AppProperties.drillDownDialogGroupBorderColor)
        drillTownToSubContainer.background = DrawableUtils.getDrawable(null, null, AppProperties.drillDownDialogTimeBackgroundColor, 5.0)
        drillDownToXTitle.background = DrawableUtils.getDrawable(null, null, Color.parseColor("#7D7D7D"), 5.0)
        drillDownToClrTitle.background = DrawableUtils.getDrawable(null, null, Color.parseColor("#7D7D7D"), 5.0)


        drillDownBySearchButton.setImageResource(if (AppProperties.isNightMode) R.drawable.home_search else R.drawable.home_search_black)
        closeButton.setImageResource(if (AppProperties.isNightMode) R.drawable.close_white else R.drawable.close_black)
        closeButton.setOnClickListener {
            close()
        }

        setUpDrillDownToSection()

        getDynamicDrillInfos()

    }
    /**
     * Uses dynamic drill info already on the chart data when present, otherwise fetches it.
     */
    private fun setupDrillDownBySection() {
        reportPresenter?.reportProperties?.reportData?.chartData?.dynamicDrillInfo?.let {
            updateDrillDownBySection()
        } ?: run {
            getDynamicDrillInfos()
        }
    }

    /**
     * Hides the progress bar, then shows the list only when the selection matches the chart's
     * dynamic drillability; null or false flags count as not drillable. If dynamicDrillInfo is
     * null nothing else changes.
     */
    private fun updateDrillDownBySection() {
        drillDownByProgressBar.visibility = View.INVISIBLE
        reportPresenter?.reportProperties?.reportData?.chartData?.dynamicDrillInfo?.let { list ->
            val xSelection = DrillEventsHandler.xSelection
            val xYDyn = reportPresenter?.reportProperties?.reportData?.chartData?.isXYDynDrillable == true
            val clrDyn = reportPresenter?.reportProperties?.reportData?.chartData?.isClrDynDrillable == true
            // && binds tighter than ||: an x selection needs isXYDynDrillable, any other selection
            // needs isClrDynDrillable. For example, xSelection false and clrDyn true shows the
            // list.
            if (xSelection && xYDyn || !xSelection && clrDyn) {
                if (list.isEmpty()) {
                    drillDownByContainer.visibility = View.INVISIBLE
                } else {
                    drillDownByListView.setDivider(DrawableUtils.getDrawable(null, null, 0, null))
                    val adapter = CustomExpandableListAdapter(drillDownByListView.context, list, this, drillDownByListView)
                    drillDownByListView.setAdapter(adapter)
                    // Index 0 exists because the empty case was handled above; the first group
                    // opens animated.
                    drillDownByListView.expandGroup(0, true)
                    setUpSearch(list)
                }
                return
            }
            // Reached when drillability does not match the selection, hiding the whole drill-by
            // container.
            drillDownByContainer.visibility = View.INVISIBLE
        }
    }

    /**
     * Toggles the no-results image and text on request from the delegate users.
     */
    override fun errorView(show: Boolean) {
        noResultsImage.visibility = if (show) View.VISIBLE else View.INVISIBLE
        noResultsText.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Hides the error panel first, then shows it only for error types that have a message, hiding
     * the list and search button meanwhile. Network errors get the no-connection image, all others
     * a generic one. Refresh undoes the hiding and fetches again.
     */
    private fun validateErrorView(errorType: ErrorType) {
        errorContainer.visibility =  View.INVISIBLE
        DashboardUtils.getErrorMessage(errorType)?.let {
            errorContainer.visibility =  View.VISIBLE
            drillDownByListView.visibility = View.INVISIBLE
            drillDownBySearchButton.visibility = View.INVISIBLE
            when (errorType) {
                ErrorType.NoNetworkConnection, ErrorType.HostNotFound-> {
                    errorImage.setImageResource(R.drawable.no_internet_connection)
                }
                else-> errorImage.setImageResource(R.drawable.something_went_wrong)
            }
            errorTitle.text = it

            // Night mode and day mode get different border and fill colors for the refresh button.
            val drawable = if (AppProperties.isNightMode) DrawableUtils.getDrawable(1.0, Color.parseColor("#1A000000"),  Color.parseColor("#515151"), 22.0) else DrawableUtils.getDrawable(1.0,Color.parseColor("#1AFFFFFF"),  Color.parseColor("#8E8E8E"), 22.0)

            refreshButton.background = drawable
            refreshButton.visibility = View.VISIBLE
            refreshButton.setOnClickListener {
                errorContainer.visibility = View.INVISIBLE
                drillDownByListView.visibility = View.VISIBLE
                drillDownBySearchButton.visibility = View.VISIBLE
                getDynamicDrillInfos()
            }
        }
    }

    /**
     * Applies the window animation and sets or clears fullscreen by orientation, then binds every
     * view with !!, so a layout missing any id throws a NullPointerException here. setupDialog
     * runs last because it needs all bound views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v = inflater.inflate(R.layout.drill_down_dialog, container, false)

        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        if (AppDelegate.isLandscape) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // Uses the activity's store and factory so this dialog shares the activity's
        // ReportPresenter.
        activity?.let { reportPresenter = ViewModelProvider(it.viewModelStore, it.defaultViewModelProviderFactory,it.defaultViewModelCreationExtras).get(ReportPresenter::class) }

        reportPresenter?.let { drillHandler = DrillEventsHandler(it)}

        primaryDrillDialogContainer = v.findViewById(R.id.primaryDrillDialogContainer)!!
        searchDialogContainer = v.findViewById(R.id.seacrhDrillDialogContainer)!!
        searchBackButton = v.findViewById(R.id.searchBackButton)!!
        searchEditText = v.findViewById(R.id.searchEditText)!!
        searchRecyclerView = v.findViewById(R.id.searchRecyclerView)!!

        noResultsImage = v.findViewById(R.id.noResultsImage)!!
        noResultsText = v.findViewById(R.id.noResultsTitle)!!


        drillDialogContainer = v.findViewById(R.id.drillDialogContainer)!!
        closeButton = v.findViewById(R.id.drillDialogCloseButton)!!

        drillDownSeparator = v.findViewById(R.id.drillDialogHeaderSeparator)!!
        drillDialogSearchHeaderSeparator = v.findViewById(R.id.drillDialogSearchHeaderSeparator)!!
        drillDownToContainer = v.findViewById(R.id.drillDownToContainer)!!
        drillTownToSubContainer = v.findViewById(R.id.drillTownToSubContainer)!!
        drillDownToXTitle = v.findViewById(R.id.drillDownToXTitle)!!
        drillDownToClrTitle = v.findViewById(R.id.drillDownToClrTitle)!!
        drillDownByContainer = v.findViewById(R.id.drillDownByContainer)!!
        drillDownBySearchButton = v.findViewById(R.id.drillDownBySearchButton)!!
        drillDownByListView = v.findViewById<ExpandableListView>(R.id.drillDownByListView)!!
        drillDownByProgressBar = v.findViewById<ProgressBar>(R.id.drillDownByProgressbar)!!

        errorContainer = v.findViewById(R.id.drillErrorContainer)!!
        errorImage = v.findViewById(R.id.drillErrorImage)!!
        errorTitle = v.findViewById(R.id.drillErrorTitle)!!
        refreshButton = v.findViewById(R.id.drillErrorRefresh)!!

        setupDialog()


        return v
    }
    /**
     * Stores the query on the presenter, then ranks case-insensitively: display names starting
     * with the query first, then display names containing it, then table titles containing it.
     * Each column lands in at most one group and keeps its source order. For query "re", "Region"
     * comes before "Store", and a column "Amount" from table "Revenue" joins the contains group.
     * Every item's expanded flag is reset.
     */
    fun searchDrillColumn(query: String) {
        reportPresenter?.drillOptionSearchText = query
        val filteredList = arrayListOf<DrillColumnInfo>()
        val startsWithList = arrayListOf<DrillColumnInfo>()
        val containsList = arrayListOf<DrillColumnInfo>()
        searchDrillInfos.forEach { searchDrillColumnInfo ->
            searchDrillColumnInfo.expanded = false
            if (searchDrillColumnInfo.displayName.lowercase().startsWith(query.lowercase())) {
                startsWithList.add(searchDrillColumnInfo)
            } else if (searchDrillColumnInfo.displayName.lowercase().contains(query.lowercase())) {
                containsList.add(searchDrillColumnInfo)
            } else if (searchDrillColumnInfo.tableTitle.lowercase().contains(query.lowercase())) {
                containsList.add(searchDrillColumnInfo)
            }
        }
        filteredList.addAll(startsWithList)
        filteredList.addAll(containsList)
        searchViewAdapter.drillColumnInfos = filteredList
        searchViewAdapter.notifyDataSetChanged()
    }

    /**
     * With a value, a copy gets that operation so the shared column object is left unchanged; with
     * null the column drills as is. If reportProperties is null nothing happens and the dialog
     * stays open.
     */
    override fun timeListSelected(drillColumnInfo: DrillColumnInfo, value: String?) {
        reportPresenter?.reportProperties?.let {
            if (value != null) {
                val info = drillColumnInfo.copy()
                info.operation = value
                drillHandler?.drillPerformed(it, null, info)
            } else {
                drillHandler?.drillPerformed(it, null, drillColumnInfo)
            }
            // Cleared after a drill so the next dialog opens without the old search.
            reportPresenter?.drillOptionSearchText = null
            dismiss()
        }
    }

}
