/*
 * Shows a dialog for editing one Filter from a FilterPresenterProtocol, either by ticking values
 * in a paged list with debounced server search or, for timeline filters, by choosing a from/to
 * date range. onCreateView takes the working filter and two baseline filters from the presenter.
 * For non-default value types it clears the cached list data, so setUpDialogViews fetches it
 * again, and then it wires every view. setUpTimeLine and the picker methods keep the start and end
 * fields, the filter's current ranges and the date labels in step through setStart and setEnd.
 * Apply validates and hands the filter back to the presenter, cancel restores the baseline after
 * confirmation, and reset copies copyFilter in before applying again.
 */
package com.zoho.dashboards.dashboardView.view

import android.content.res.Resources
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AlertDiaolgActions
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.DialogUtils
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.dataModals.FilterDataModal
import com.zoho.dashboards.dataModals.FilterValueType
import com.zoho.dashboards.dataModals.filters.FilterPresenterProtocol

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

import android.view.ViewGroup.MarginLayoutParams as SearchViewLayoutParams

/**
 * Every presenter call is a null-checked call, so with the default null the dialog runs on fresh
 * empty Filter objects and requests no data.
 */
class SelectionDialogHandler(private val filterPresenterProtocol: FilterPresenterProtocol? = null) : DialogFragment() {

    /**
     * The working filter that the dialog edits and that the apply, cancel and reset paths act on;
     * onCreateView sets it.
     */
    var filter = Filter()
    private lateinit var dialogView: View
    private lateinit var title: TextView
    private lateinit var closeButton: ImageView
    private lateinit var headerSeparartor: View
    private lateinit var selectionFilterSearchCancelButton: TextView
    private lateinit var searchView: SearchView
    private lateinit var selectionRecyclerView: RecyclerView
    private lateinit var selectionRecyclerViewErrorView: ConstraintLayout
    private lateinit var recyclerViewBottom: View
    private lateinit var resetButton: TextView
    private lateinit var applyButton: TextView
    private lateinit var selectionDialogFooter: ConstraintLayout
    private lateinit var timeLineSeparator: View
    private lateinit var timeLineFilterOption: ConstraintLayout
    private lateinit var timeLineFilterDateRangeSection: ConstraintLayout
    private lateinit var timelineTypeSwitch: SwitchCompat
    private lateinit var fromSection: ConstraintLayout
    private lateinit var toSection: ConstraintLayout
    private lateinit var fromDate: TextView
    private lateinit var toDate: TextView
    private lateinit var fromSectionHighlight: ConstraintLayout
    private lateinit var toSectionHighlight: ConstraintLayout
    private lateinit var timeLineSectionDivider: View
    private lateinit var timeLineDateRangeFilterPickerSeparator: View
    private lateinit var datePicker: DatePicker
    /**
     * Whether the underlined show-all link is visible; the link clears it when used, so the
     * rebuilt views hide the link.
     */
    private var shouldShowShowAll = false
    /**
     * Delays searches by 450 ms; a cancelled Timer cannot schedule again, so each keystroke
     * cancels it and assigns a new one, and onDestroyView cancels the last one.
     */
    private var searchDebouncer = Timer()
    /**
     * The filter that reset copies into the working filter, and the baseline for change checks
     * when preAppliedFilter is null.
     */
    private var copyFilter = Filter()
    /**
     * When present, the baseline that the apply and cancel paths compare against and restore from,
     * in place of copyFilter.
     */
    private var preAppliedFilter: Filter? = null

    /**
     * Formats the from and to labels; its zone is set to UTC only for timeline filters, which
     * matches the UTC day boundaries that the pickers produce.
     */
    private val dateFormat = SimpleDateFormat("MMM / dd / yyyy")
    /**
     * Scratch calendar reused by updatePickers to split a millisecond value into year, month and
     * day.
     */
    private val calendar = Calendar.getInstance()
    /**
     * The chosen range in epoch milliseconds, where null means unset and shows the placeholder;
     * change them only through setStart and setEnd so the filter's current ranges and the labels
     * follow.
     */
    private var start: Long? = null
    private var end: Long? = null
    /**
     * Rebuilt in onCreateView and bound to the loaded filter before the views use it.
     */
    var adapter: FilterSelectionRecyclerViewAdapter = FilterSelectionRecyclerViewAdapter(filterPresenterProtocol)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        dialogView = inflater.inflate(R.layout.filter_dialog_selection, container, false)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        // Both branches set the flag explicitly, so the window matches the orientation each time
        // the view is created.
        if (AppDelegate.isLandscape) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // Every opening starts outside search mode; the search view's focus listener turns it on.
        filterPresenterProtocol?.searchMode = false

        // With no presenter, empty filters are used; the saved-state block below may replace all
        // three values.
        filter = filterPresenterProtocol?.filter?:Filter()
        copyFilter = filterPresenterProtocol?.copyFilter?:Filter()
        preAppliedFilter = filterPresenterProtocol?.preAppliedfilter
        // After recreation the saved filters come back and the working filter is reset to the
        // baseline (preAppliedFilter, else copyFilter). The dialog then closes at once, so an edit
        // in progress is discarded rather than resumed.
        if (savedInstanceState != null) {
            filter = savedInstanceState.getParcelable("filter")?:Filter()
            copyFilter = savedInstanceState.getParcelable("copyFilter")?:Filter()
            preAppliedFilter = savedInstanceState.getParcelable("preAppliedFilter")
            (preAppliedFilter?:copyFilter).copy().copyTo(filter);
            dismiss();
        }
        // For any value type other than Default, cached values are dropped, selected items are
        // marked unsynced and NEXT goes back to 0, so the list is fetched again below and show-all
        // starts off.
        if (filter.filterValueType != FilterValueType.Default) {
            filter.baseListValues.clear();
            filter.selectedBaseList.forEach { it.isListSynced = false }
            filter.NEXT = 0;
            filter.showAll = false;
        }

        // The show-all link appears only for ReleventWithShowAllOption filters, and only when the
        // presenter has a non-empty default filter JSON.
        shouldShowShowAll = filterPresenterProtocol?.defaultFilterJson?.isNotEmpty() == true && filter.filterValueType == FilterValueType.ReleventWithShowAllOption

        // Bound to the final filter after any restore, before setUpDialogViews hands it to the
        // RecyclerView.
        adapter = FilterSelectionRecyclerViewAdapter(filterPresenterProtocol)
        adapter.filter = filter;
        setUpDialogViews();

        return dialogView;
    }

    /**
     * Stores the working filter and both baselines under the keys that onCreateView reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val bundle = Bundle()
        bundle.putParcelable("filter", filter)
        bundle.putParcelable("copyFilter", copyFilter)
        bundle.putParcelable("preAppliedFilter", preAppliedFilter);
        outState.putAll(bundle)
    }

    override fun onDestroyView() {
        // Stops a pending debounced search so its task does not start after the views are gone.
        searchDebouncer.cancel()
        super.onDestroyView()
    }

    /**
     * Binds every view and listener; the show-all link may run it again, so each step only re-sets
     * state, and the list fetch at the end runs only while the list is empty and NEXT is 0.
     */
    private fun setUpDialogViews() {
        title = dialogView.findViewById(R.id.selectionFilterTitle)!!
        closeButton = dialogView.findViewById(R.id.selectionFilterCloseButton)!!
        closeButton.setImageResource(if (AppProperties.isNightMode()) R.drawable.close_white else R.drawable.close_black)

        headerSeparartor = dialogView.findViewById(R.id.selectionFilterHeaderSeparator)!!

        timeLineDateRangeFilterPickerSeparator = dialogView.findViewById(R.id.timeLineDateRangeFilterPickerSeparator)!!
        timeLineDateRangeFilterPickerSeparator.setBackgroundColor(AppProperties.filterHeaderSeparatorColor)

        headerSeparartor.setBackgroundColor( AppProperties.filterHeaderSeparatorColor)
        selectionFilterSearchCancelButton = dialogView.findViewById(R.id.selectionFilterSearchCancelButton)!!
        searchView = dialogView.findViewById(R.id.selectionFilterSearchView)!!

        selectionRecyclerView = dialogView.findViewById(R.id.selectionRecyclerView)!!
        selectionRecyclerViewErrorView = dialogView.findViewById(R.id.filterErrorContainer)!!
        recyclerViewBottom = dialogView.findViewById(R.id.recyclerViewBottom)!!
        resetButton = dialogView.findViewById(R.id.selectionResetButton)!!
        applyButton = dialogView.findViewById(R.id.selectionApplyButton)!!
        selectionDialogFooter = dialogView.findViewById(R.id.selectionDialogFooter)!!
        timeLineSeparator = dialogView.findViewById(R.id.timeLineSeparator)!!
        timeLineFilterOption = dialogView.findViewById(R.id.timeLineFilterOption)!!
        timeLineFilterDateRangeSection = dialogView.findViewById(R.id.timeLineFilterDateRangeSection)!!
        timelineTypeSwitch = dialogView.findViewById(R.id.timeLineFilterTypeSwitch)!!
        fromSection = dialogView.findViewById(R.id.timeLineFilterFromSection)!!
        toSection = dialogView.findViewById(R.id.timeLineFilterToSection)!!
        fromDate = dialogView.findViewById(R.id.timeLineFilterFromDate)!!
        toDate = dialogView.findViewById(R.id.timeLineFilterToDate)!!
        fromSectionHighlight = dialogView.findViewById(R.id.timeLineFilterFromSectionHighlight)!!
        toSectionHighlight = dialogView.findViewById(R.id.timeLineFilterToSectionHighlight)!!
        timeLineSectionDivider = dialogView.findViewById(R.id.timeLineSectionDivider)!!
        timeLineSectionDivider.setBackgroundColor(AppProperties.filterSectionSeparatorColor)
        datePicker = dialogView.findViewById(R.id.timeLineDatePicker)!!

        // Looked up as nullable, so a layout without the link skips this block.
        val showAll = dialogView.findViewById<TextView?>(R.id.showAll)
        showAll?.apply {
            visibility = if(shouldShowShowAll) View.VISIBLE else View.INVISIBLE
            setTextColor(AppProperties.textColor)
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                // Ignored while a data request is in flight. Otherwise it turns showAll on,
                // empties the list and resets NEXT to 0, then rebuilds the views, which hides the
                // link and starts a fresh retrieveFilterData.
                if (filterPresenterProtocol?.isDataRequestInProgress == true){
                    return@setOnClickListener;
                }
                shouldShowShowAll = false;
                filter.showAll = true;
                filter.baseListValues.clear();
                filter.NEXT = 0;
                setUpDialogViews();
            }
        }

        val separatorTop = dialogView.findViewById<View>(R.id.selectionFooterTop)!!
        val separatorBottom = dialogView.findViewById<View>(R.id.selectionFooterBottom)!!
        separatorTop.setBackgroundColor(AppProperties.filterFooterSectionSeparatorColor)
        separatorBottom.setBackgroundColor(AppProperties.filterFooterSectionSeparatorColor)
        selectionDialogFooter.setBackgroundColor(AppProperties.filterFooterSectionColor)
        timeLineSeparator.setBackgroundColor(AppProperties.filterSelectionSeparatorColor)

        // loadDefaults must run before setUpTimeLine, because it fills start, end and the date
        // labels, which the switch listener then keeps or clears.
        loadDefaults()
        setUpTimeLine()

        title.text = filter.title
        // Dropping focus fires the focus listener below, which clears the query and the button
        // text; the error view is then judged on the full list.
        selectionFilterSearchCancelButton.setOnClickListener { searchView.clearFocus()

            val isEmpty = filter.baseListValues.isEmpty()
            validateErrorView(isEmpty)
        }

        searchView.background = DrawableUtils.getDrawable(null, null, AppProperties.filterSearchBackgroundColor, 10.0)
        // Focus decides search mode: with focus the button reads Cancel with 15 dp of padding on
        // each side, and without it the query is cleared and the button collapses to nothing.
        searchView.setOnQueryTextFocusChangeListener { view, hasFocus ->
            filterPresenterProtocol?.searchMode = hasFocus;
            if (hasFocus) {
                selectionFilterSearchCancelButton.text = AppDelegate.getInstance()?.getString(R.string.filterView_cancelButton_text)
                selectionFilterSearchCancelButton.setPadding((15 * Resources.getSystem().getDisplayMetrics().density).toInt(),0,(15 * Resources.getSystem().getDisplayMetrics().density).toInt(),0);
            } else {
                searchView.setQuery("",false);
                selectionFilterSearchCancelButton.text = ""
                selectionFilterSearchCancelButton.setPadding(0,0,0,0);
            }
            // Points the search results at the full list, so the adapter shows every value until a
            // search answers; an empty list shows the error view only in search mode.
            filter.searchBaseListValues = filter.baseListValues;
            val isEmpty = filter.searchBaseListValues.isEmpty() && filterPresenterProtocol?.searchMode == true;
            validateErrorView(isEmpty)
            adapter.notifyDataSetChanged()
        }

        // Refreshes the list and the error view on the main thread once a search has finished.
        val mHandler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                // Empty means no search results while searching, or an empty full list in either
                // mode.
                val isEmpty = (filter.searchBaseListValues.size == 0 && filterPresenterProtocol?.searchMode == true) || filter.baseListValues.isEmpty()
                validateErrorView(isEmpty)
                adapter.notifyDataSetChanged()
            }
        }
        // Submit and text change both schedule the same debounced search; submit also hides the
        // keyboard.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchDebouncer.cancel()
                searchDebouncer = Timer()
                // Runs 450 ms later on the Timer's own thread unless a newer query cancels it
                // first. It resets search paging to 0 with shouldResetResult set, and the
                // completion posts message 1 so mHandler refreshes the list on the thread that
                // created it.
                searchDebouncer.schedule(object : TimerTask() {
                    override fun run() {
                        filter.shouldResetResult = true;
                        filter.searchNext = 0
                        filterPresenterProtocol?.retrieveFilterDataForSearch(query ?: "",filter) {
                            filterPresenterProtocol?.searchQuery = query ?: ""
                            mHandler.obtainMessage(1).sendToTarget()
                        }
                    }
                }, 450)

                // The keyboard is hidden through the current BaseActivity's view token; if that
                // activity or view is missing, the keyboard stays up.
                val view = (AppDelegate.currentActivity as? BaseActivity)?.getView()
                if (view != null) {
                    val imm = ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
                    imm?.hideSoftInputFromWindow(view.windowToken, 0)
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                searchDebouncer.cancel()
                searchDebouncer = Timer()
                searchDebouncer.schedule(object : TimerTask() {
                    override fun run() {
                        filter.shouldResetResult = true;
                        filter.searchNext = 0
                        filterPresenterProtocol?.retrieveFilterDataForSearch(newText ?: "",filter) {
                            filterPresenterProtocol?.searchQuery = newText ?: ""
                            mHandler.obtainMessage(1).sendToTarget()
                        }
                    }
                }, 450)

                return true
            }
        })
        // Initial load only when nothing is cached and paging has not advanced; the callback's
        // filter parameter shadows the field and is used only for the empty check.
        if(filter.baseListValues.isEmpty() && filter.NEXT == 0) filterPresenterProtocol?.retrieveFilterData(filter,filterPresenterProtocol.isGalleryFilter) { error: ErrorType, filter: Filter ->
            adapter.notifyDataSetChanged()
            validateErrorView(filter.baseListValues.isEmpty())
        }


        selectionRecyclerView.layoutManager = LinearLayoutManager(selectionRecyclerView.context)
        selectionRecyclerView.adapter = adapter
        recyclerViewBottom.setBackgroundColor(AppProperties.filterSelectionSeparatorColor)
        resetButton.setOnClickListener {
            resetButtonTapped()
        }
        closeButton.setOnClickListener { cancelButtonTapped() }
        applyButton.setOnClickListener { applyButtonTapped() }
        // Reset is offered only when a pre-applied filter exists and differs from copyFilter; the
        // two footer separators follow its visibility.
        resetButton.visibility = if (preAppliedFilter != null && !preAppliedFilter!!.isSame(copyFilter)) View.VISIBLE else View.INVISIBLE
        separatorTop.visibility = resetButton.visibility
        separatorBottom.visibility = resetButton.visibility
    }

    /**
     * Shows the list/date-range switch only for timeline filters; for any other filter the option
     * row collapses to zero height and the list is shown.
     */
    private fun setUpTimeLine() {
        val header = dialogView.findViewById<TextView>(R.id.selectionRecyclerHeader)!!
        if (filter.isTimeLineFilter) {
            val params = timeLineFilterOption.layoutParams
            // 44 dp in pixels, using the system display density.
            params.height = (44 * Resources.getSystem().displayMetrics.density).toInt()
            timeLineFilterOption.layoutParams = params
            timeLineFilterOption.visibility = View.VISIBLE
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // Checked means date-range mode and unchecked means list mode; each side undoes the
            // other side's choice.
            timelineTypeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {


                    // In range mode the search view collapses to zero height and margin, every
                    // selected list item is deselected, the Others flag is cleared and
                    // selectedBaseList is replaced by an empty list.
                    val params1 = (searchView.layoutParams as? SearchViewLayoutParams)?.apply {
                        height = 0
                        topMargin = 0
                    }

                    if (params1 != null) searchView.layoutParams = params1

                    filter.selectedBaseList.forEach { baseList ->
                        if (baseList is FilterDataModal) {
                            baseList.isSelected =  false;
                            // The reference value that this code treats as the Others entry.
                            if (baseList?.referenceValue == "\$\$\$Others\$\$\$") {
                                filter.isOthersSelected = false;
                            }
                        }
                    }
                    filter.selectedBaseList = ArrayList()

                    timeLineFilterDateRangeSection.visibility = View.VISIBLE
                    header.visibility = View.INVISIBLE
                    selectionRecyclerView.visibility = View.INVISIBLE
                    recyclerViewBottom.visibility = View.INVISIBLE
                    // Runs loadDefaults again so the labels show the current or base range, and
                    // attaches the picker listener.
                    setUpDateTimePickers()
                    fromSection.setOnClickListener {
                        fromSectionTapped()
                    }
                    toSection.setOnClickListener { toSectionTapped() }
                } else {

                    // Back in list mode the search view returns to 36 dp height and a 10 dp top
                    // margin, unless the list is empty with NEXT at -1, where it stays collapsed.
                    val params1 = (searchView.layoutParams as? SearchViewLayoutParams)?.apply {
                        height = if(filter.baseListValues.isEmpty() && filter.NEXT == -1) 0 else (Resources.getSystem().displayMetrics.density *  36).toInt()
                        topMargin = if(filter.baseListValues.isEmpty() && filter.NEXT == -1) 0 else (Resources.getSystem().displayMetrics.density *  10).toInt()
                    }

                    if (params1 != null) searchView.layoutParams = params1

                    // Clearing start and end also nulls the current ranges, so they are then set
                    // back to the filter's base startRange and endRange.
                    setStart(null)
                    setEnd(null)
                    filter.currentStartRange = filter.startRange
                    filter.currentEndRange = filter.endRange
                    timeLineFilterDateRangeSection.visibility = View.INVISIBLE
                    header.visibility = View.VISIBLE
                    selectionRecyclerView.visibility = View.VISIBLE
                    recyclerViewBottom.visibility = View.VISIBLE

                    // With nothing selected, every list value is marked unselected and added to a
                    // rebuilt unSelectedList, and the current ranges are nulled, so list mode
                    // carries no date range.
                    if(filter.selectedBaseList.isEmpty()){
                        filter.selectedBaseList = ArrayList();
                        filter.unSelectedList = ArrayList();
                        filter.baseListValues.forEach { baseList ->
                            if (baseList is FilterDataModal) {
                                baseList.isSelected =  false;
                                if (baseList?.referenceValue == "\$\$\$Others\$\$\$") {
                                    filter.isOthersSelected = false;
                                }
                            }
                            filter.unSelectedList.add(baseList);
                        }
                        if(filter.isTimeLineFilter){
                            filter.currentStartRange = null;
                            filter.currentEndRange = null;
                        }
                    }

                }
            }
            // Assigning isChecked fires the listener only when it changes the switch state. Range
            // mode is chosen when a current range exists, when the list is empty with NEXT at -1,
            // or when base ranges exist and the filter still equals copyFilter.
            timelineTypeSwitch.isChecked = (filter.currentStartRange != null && filter.currentEndRange != null) || (filter.baseListValues.isEmpty() && filter.NEXT == -1) || (filter.startRange != null && filter.endRange != null && filter.isSame(copyFilter))
        } else {
            timeLineFilterOption.visibility = View.INVISIBLE
            timeLineFilterDateRangeSection.visibility = View.INVISIBLE
            header.visibility = View.VISIBLE
            selectionRecyclerView.visibility = View.VISIBLE
            recyclerViewBottom.visibility = View.VISIBLE
            val params = timeLineFilterOption.layoutParams
            params.height = 0
            timeLineFilterOption.layoutParams = params
        }
    }

    /**
     * Toggles the from selector: a second tap hides the picker and the highlight. Otherwise the to
     * selector is turned off, an unset start defaults to the start of the current UTC day, and the
     * picker jumps to start. The flag flips last, so the branch reads its old value.
     */
    private fun fromSectionTapped() {
        filter.isToTimeSelectorEnabled = false
        toSectionHighlight.visibility = View.INVISIBLE
        if (filter.isFromTimeSelectorEnabled) {
            datePicker.visibility = View.INVISIBLE
            fromSectionHighlight.visibility = View.INVISIBLE
        } else {
            datePicker.visibility = View.VISIBLE
            if (start == null) {
                // The current time is formatted in UTC as day, month and year, joined with
                // 00:00:00 and parsed back in UTC; for example, at 15:30 UTC the result is
                // 55,800,000 ms earlier, at the first millisecond of that UTC day.
                val currentDate: Long = Calendar.getInstance(Locale.getDefault()).time.time
                val sdf = SimpleDateFormat()
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                sdf.applyPattern("dd MMM yyyy")
                val string = "${sdf.format(currentDate)} 00:00:00"
                sdf.applyPattern("dd MMM yyyy HH:mm:ss")
                val parsedDate: Date? = sdf.parse(string)
                if (parsedDate != null) setStart(parsedDate.time)
            }
            updatePickers(start)
            fromSectionHighlight.visibility = View.VISIBLE
        }
        filter.isFromTimeSelectorEnabled = !filter.isFromTimeSelectorEnabled
    }

    /**
     * Mirrors fromSectionTapped for the end date; an unset end defaults to 23:59:59 of the current
     * UTC day, the last whole second of that day.
     */
    private fun toSectionTapped() {
        filter.isFromTimeSelectorEnabled = false
        fromSectionHighlight.visibility = View.INVISIBLE
        if (filter.isToTimeSelectorEnabled) {
            datePicker.visibility = View.INVISIBLE
            toSectionHighlight.visibility = View.INVISIBLE
        } else {
            datePicker.visibility = View.VISIBLE
            if (end == null) {
                val currentDate: Date = Calendar.getInstance(Locale.getDefault()).time
                val sdf = SimpleDateFormat()
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                sdf.applyPattern("dd MMM yyyy")
                val string = "${sdf.format(currentDate)} 23:59:59"
                sdf.applyPattern("dd MMM yyyy HH:mm:ss")
                val parsedDate: Date? = sdf.parse(string)
                if (parsedDate != null) setEnd(parsedDate.time)
            }
            updatePickers(end)
            toSectionHighlight.visibility = View.VISIBLE
        }
        filter.isToTimeSelectorEnabled = !filter.isToTimeSelectorEnabled
    }

    /**
     * Sets the picker bounds and shows the effective range (the current range if set, else the
     * base range) in start, end and the labels, while leaving filter.currentStartRange and
     * currentEndRange as they were.
     */
    private fun loadDefaults() {
        val defaultMinimumDate = Calendar.getInstance()
        // Calendar months are zero-based, so month 1 is February; the hour, minute and second keep
        // the current time.
        defaultMinimumDate.set(1, 1, 1)
        datePicker.minDate = defaultMinimumDate.timeInMillis
        // The same Calendar object, not a new one; minDate is read before the date is moved to
        // year 3000.
        val defaultMaximumDate = defaultMinimumDate
        defaultMaximumDate.set(3000,  1, 1)
        datePicker.maxDate = defaultMaximumDate.timeInMillis
        val startTemp = filter.currentStartRange
        val endTemp = filter.currentEndRange
        // setStart and setEnd overwrite the current ranges as a side effect, which is why they are
        // saved before and restored after.
        setStart((filter.currentStartRange?:filter.startRange)?.toLong())
        setEnd((filter.currentEndRange?:filter.endRange)?.toLong())
        filter.currentStartRange = startTemp
        filter.currentEndRange = endTemp

    }

    /**
     * Read by the apply and cancel handlers; null when no start date has been chosen.
     */
    fun getStart(): Long? {
        return start
    }

    fun getEnd(): Long? {
        return end
    }

    /**
     * Called on each switch to range mode; each call replaces the date listener rather than adding
     * another.
     */
    private fun setUpDateTimePickers() {
        loadDefaults()
        datePicker.setOnDateChangedListener { view, year, month, dayOfMonth ->
            val calendar = GregorianCalendar(year, month, dayOfMonth)
            calendar.timeZone = TimeZone.getTimeZone("UTC")
            dateChanged(calendar.timeInMillis)
        }
    }

    /**
     * Clamps the picked value into the filter's base range and stores it on whichever side's
     * selector is open. For example, with startRange 1000 and endRange 5000, a pick of 500 becomes
     * 1000 and a pick of 9000 becomes 5000; with no selector open, nothing is stored.
     */
    private fun dateChanged(value: Long) {
        var value = value
        val previousStartDate: BigDecimal? = filter.startRange
        var currentEndDate: BigDecimal? = filter.endRange
        if (previousStartDate != null && BigDecimal.valueOf(value).compareTo(previousStartDate) < 0) {
            value = previousStartDate.toLong()
        }
        if (currentEndDate != null && BigDecimal.valueOf(value).compareTo(currentEndDate) > 0) {
            value = currentEndDate.toLong()
        }
        if(filter.isFromTimeSelectorEnabled){
            setStart(value)
        }
        if(filter.isToTimeSelectorEnabled) {
            setEnd(value)
        }
    }


    /**
     * Formats the value with dateFormat, or shows the placeholder dimmed to half opacity when it
     * is unset.
     */
    private fun updateFromSection(value: Long?) {
        val stringDate: String = if (value != null) {
            dateFormat.format(Date(value))
        } else {
            AppDelegate.getInstance()?.getString(R.string.filterView_dateEmptyPlaceHolder_text)?:""
        }
        fromDate.text = stringDate
        fromDate.alpha = if (value == null) 0.5f else 1.0f
    }

    /**
     * Same as updateFromSection, for the to label.
     */
    private fun updateToSection(value: Long?) {
        val stringDate: String = if (value != null) {
            dateFormat.format(Date(value))
        } else {
            AppDelegate.getInstance()?.getString(R.string.filterView_dateEmptyPlaceHolder_text)?:""
        }
        toDate.text = stringDate
        toDate.alpha = if (value == null) 0.5f else 1.0f
    }

    /**
     * A null value moves the picker to the epoch, 0 ms.
     */
    private fun updatePickers(value: Long?) {
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        calendar.timeInMillis = value?: 0
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        datePicker.updateDate(year, month, day)
    }

    /**
     * Keeps filter.currentStartRange equal to the same millisecond value as a BigDecimal, or null,
     * and refreshes the from label.
     */
    fun setStart(value: Long?) {
        start = value
        filter.currentStartRange = if(value != null) BigDecimal.valueOf(value) else null
        updateFromSection(value)
    }

    /**
     * Counterpart of setStart for the end value, the current end range and the to label.
     */
    fun setEnd(value: Long?) {
        end = value
        filter.currentEndRange = if(value != null) BigDecimal.valueOf(value) else null
        updateToSection(value)
    }

    /**
     * In range mode both dates must be set and start must not come after end; each failure shows a
     * toast and returns. In list mode a multi-selection filter needs at least one value. The order
     * of checks picks the message, so with both dates missing the combined message is shown, not
     * the from one.
     */
    private fun applyButtonTapped() {
        var errorMessage: String? = null
        if (filter.isTimeLineFilter) {
            if (timelineTypeSwitch.isChecked) {
                if (getStart() == null && getEnd() == null) {
                    errorMessage = AppDelegate.getInstance()?.getString(R.string.filter_dateRange_fromToValueEmpty_message)?:""
                } else if (getStart() == null) {
                    errorMessage = AppDelegate.getInstance()?.getString(R.string.filter_dateRange_fromValueEmpty_message)?:""
                } else if (getEnd() == null) {
                    errorMessage = AppDelegate.getInstance()?.getString(R.string.filter_dateRange_toValueEmpty_message)?:""
                } else if ((getStart() ?: 0L) > (getEnd() ?: 0L)) {
                    errorMessage = AppDelegate.getInstance()?.getString(R.string.filter_dateRange_fromValueGreaterThanTo_message)?:""
                }
                if (errorMessage != null) {
                    AppDelegate.getInstance()?.applicationContext?.let { context -> Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show() }
                    return
                }
                // Written again even though setStart and setEnd already set them, so the applied
                // filter carries both values.
                filter.currentStartRange = BigDecimal.valueOf(getStart()?:0L)
                filter.currentEndRange = BigDecimal.valueOf(getEnd()?:0L)
            } else {
                if (filter.isMultiSelection && filter.selectedBaseList.isEmpty()) {
                    errorMessage = AppDelegate.getInstance()?.getString(R.string.filterSelectionView_noSelection_message)?:""
                    AppDelegate.getInstance()?.applicationContext?.let { context -> Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show() }
                    return
                }
            }
        } else {
            if (this.filter.isMultiSelection) {
                if (filter.selectedBaseList.isEmpty()) {
                    errorMessage = AppDelegate.getInstance()?.getString(R.string.filterSelectionView_noSelection_message)?:""
                    AppDelegate.getInstance()?.applicationContext?.let { context -> Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show() }
                    return
                }
            }
        }
        // Dismisses first, so the presenter applies the filter while the dialog is already
        // closing.
        val applyFilter = Runnable {
            dismiss()
            filterPresenterProtocol?.applyFilter(filter.title)

        }
        // Applying an unchanged filter needs confirmation in the no-change dialog; a changed
        // filter is applied at once.
        if(filter.isSame(preAppliedFilter?:copyFilter)) DialogUtils.showFilterNoChangeApplyDialog(dialogView.context) {
            applyFilter.run()
        } else applyFilter.run()
    }

    /**
     * For timeline filters the current ranges are first resynced from start and end, so the change
     * check below sees the chosen dates.
     */
    private fun cancelButtonTapped() {
        if (filter.isTimeLineFilter) {
            filter.currentStartRange = if(getStart() != null) BigDecimal.valueOf(getStart()!!) else null
            filter.currentEndRange = if(getEnd() != null)  BigDecimal.valueOf(getEnd()!!) else null
        }
        val closeAction = Runnable {
            dismiss()
        }
        // Copies a copy of the baseline into the working filter before closing, discarding the
        // edits.
        val cancelAction = Runnable {
            (preAppliedFilter?:copyFilter).copy().copyTo(filter);
            closeAction.run()
        }
        // An unchanged filter closes without asking; otherwise OK reverts and closes, and the
        // destructive Cancel leaves the dialog open.
        if(filter.isSame(preAppliedFilter?:copyFilter)) cancelAction.run() else DialogUtils.showAlertView(dialogView.context, null,AppDelegate.getInstance()?.getString(R.string.filterView_closeConfirm_message)?:"", true, arrayListOf<AlertDiaolgActions>(
            AlertDiaolgActions().apply {
                title = AppDelegate.getInstance()?.getString(R.string.filterView_okButton_text)?:"OK"
                action = { cancelAction.run() }
            },
            AlertDiaolgActions().apply {
                title = AppDelegate.getInstance()?.getString(R.string.filterView_cancelButton_text)?:"Cancel"
                isDestructive = true
                action = {}
            })
        )
    }

    /**
     * After confirmation it copies copyFilter into the working filter, refreshes start, end and
     * the labels through loadDefaults, dismisses and asks the presenter to apply without a title.
     * If the dialog is null, no prompt appears and nothing is reset.
     */
    private fun resetButtonTapped() {
        val resetAction = Runnable {
            copyFilter.copyTo(filter);
            loadDefaults()
            dismiss()
            filterPresenterProtocol?.applyFilter();
        }
        dialog?.let { dialog ->
            DialogUtils.showFilterResetConfirmDialog(dialog.context) {
                resetAction.run()
            }
        }
    }

    /**
     * INVISIBLE hides the error container but keeps its layout space, so the list does not shift
     * when it toggles.
     */
    private fun validateErrorView(isShow:Boolean){
        selectionRecyclerViewErrorView.visibility = if(isShow) View.VISIBLE else View.INVISIBLE
    }
}
