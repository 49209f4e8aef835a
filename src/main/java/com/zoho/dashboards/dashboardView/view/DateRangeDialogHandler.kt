/*
 * A dialog lets the user pick a start and an end date-time for a range filter and hands the result
 * to a presenter. onCreateView takes filter, copyFilter and preAppliedFilter from the presenter,
 * then setUpDialogViews binds the views, sets up the pickers through setUpDateTimePickers and
 * loadDefaults, and wires the listeners. Tapping the From or To section chooses which end the
 * shared date picker and time wheels edit. Every picker change goes through dateChanged, which
 * joins the day and the wheel time, clamps it to the filter's bounds and stores it in start or
 * end, whose setters refresh the labels. Apply checks the range, writes it into the filter,
 * dismisses and calls applyFilter, while reset and close ask for confirmation first.
 */
package com.zoho.dashboards.dashboardView.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CalendarView
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.zoho.dashboards.R
import com.zoho.dashboards.common.AlertDiaolgActions
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DialogUtils
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.dataModals.filters.FilterPresenterProtocol

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import androidx.constraintlayout.widget.ConstraintSet
import unnamed.TextUtils2

/**
 * With no presenter, the dialog edits fresh empty Filter objects, and every presenter call is
 * skipped because each is made through a safe call.
 */
class DateRangeDialogHandler(private val filterPresenterProtocol: FilterPresenterProtocol? = null) : DialogFragment() {
    /**
     * A scratch Calendar shared by updatePickers, updateFromSection and updateToSection to split
     * epoch millis into fields in the default time zone; each use overwrites it, so it keeps no
     * state between calls.
     */
    private val calendar : Calendar = Calendar.getInstance()
    /**
     * Chosen range start in epoch millis, or null while unset. The setter refreshes the From
     * labels on every assignment, including null and repeats, so it must not be assigned before
     * setUpDialogViews binds the views; the initializer does not run the setter.
     */
    var start : Long? = null
        set(value) {
            field = value
            updateFromSection(value)
        }
    /**
     * Chosen range end in epoch millis, or null while unset; the setter refreshes the To labels on
     * every assignment, so the same binding order applies as for start.
     */
    var end : Long? = null
        set(value) {
            field = value
            updateToSection(value)
        }
    private lateinit var dialogView : View;
    private lateinit var title : TextView
    private lateinit var fromSection : ConstraintLayout
    private lateinit var toSection : ConstraintLayout
    private lateinit var datePicker : DatePicker
    private lateinit var timePicker : ConstraintLayout
    private lateinit var pickerSectionTime : TextView
    private lateinit var pickerSectionDate : TextView
    /**
     * The filter as last applied by the presenter. Null hides the reset button and makes apply
     * compare against copyFilter instead.
     */
    private var preAppliedFilter : Filter? = null
    private lateinit var hourPicker : NumberPicker
    private lateinit var minutesPicker : NumberPicker
    private lateinit var secondsPicker : NumberPicker
    private lateinit var fromDate : TextView
    private lateinit var fromTime : TextView
    private lateinit var toDate : TextView
    private lateinit var toTime : TextView
    private lateinit var resetButton : TextView
    private lateinit var applyButton : TextView
    /**
     * Working filter: its selector flags record which section is being edited, and apply writes
     * the chosen range into its current ranges. onCreateView replaces it with the presenter's
     * filter.
     */
    var filter : Filter = Filter()
    /**
     * Snapshot that reset copies back into filter, and that apply compares against when
     * preAppliedFilter is null.
     */
    private var copyFilter: Filter = Filter()
    private lateinit var pickerSection : ConstraintLayout
    private lateinit var fromSectionHighlight : ConstraintLayout
    private lateinit var toSectionHighlight : ConstraintLayout
    private lateinit var closeButton : ImageView
    private lateinit var dateRangeDialogFooter : ConstraintLayout
    private lateinit var toDateContainer : ConstraintLayout
    private lateinit var fromDateContainer : ConstraintLayout
    private lateinit var headerSeparartor : View
    private lateinit var sectionDivider : View
    private lateinit var timeDivider : View
    private lateinit var dateRangeFilterPickerSeparator : View

    /**
     * Label formats in the default locale and time zone; for example, five past nine in the
     * evening with seven seconds shows as "21 : 05 : 07".
     */
    private val dateFormat = SimpleDateFormat("MMM / dd / yyyy")
    private val timeFormat = SimpleDateFormat("HH : mm : ss")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        this.dialogView = inflater.inflate(R.layout.filter_dialog_date_range_selector, container, false)
        // Fullscreen is turned on only in landscape and cleared otherwise.
        this.dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        val isLandscape = AppDelegate.isLandscape
        if(isLandscape){
            this.dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else{
            this.dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // The filters must be read before setUpDialogViews, because it sets the title from filter
        // and loadDefaults reads its ranges.
        this.filter = this.filterPresenterProtocol?.filter ?: Filter()
        this.copyFilter = this.filterPresenterProtocol?.copyFilter ?: Filter()
        this.preAppliedFilter = this.filterPresenterProtocol?.preAppliedfilter
        setUpDialogViews()

        return this.dialogView
    }

    private fun setUpDialogViews(){
        // Every lookup uses !!, so a view missing from the layout throws here, while the dialog is
        // being set up.
        this.title = this.dialogView.findViewById(R.id.dateRangeFilterTitle)!!
        this.closeButton = this.dialogView.findViewById(R.id.dateRangeFilterCloseButton)!!
        this.headerSeparartor = this.dialogView.findViewById(R.id.dateRangeFilterHeaderSeparator)!!
        this.dateRangeFilterPickerSeparator = this.dialogView.findViewById(R.id.dateRangeFilterPickerSeparator)!!

        this.headerSeparartor.setBackgroundColor(AppProperties.filterHeaderSeparatorColor)
        this.dateRangeFilterPickerSeparator.setBackgroundColor(AppProperties.filterHeaderSeparatorColor)
        this.closeButton.setImageResource(if(AppProperties.isNightMode) R.drawable.close_white else R.drawable.close_black)

        this.fromSection = this.dialogView.findViewById(R.id.fromSection)!!
        this.toSection = this.dialogView.findViewById(R.id.toSection)!!
        this.fromDate = this.dialogView.findViewById(R.id.fromDate)!!
        this.fromTime = this.dialogView.findViewById(R.id.fromTime)!!
        this.toDate = this.dialogView.findViewById(R.id.toDate)!!
        this.toTime = this.dialogView.findViewById(R.id.toTime)!!
        this.fromDateContainer = this.dialogView.findViewById(R.id.fromDateContainer)!!
        this.toDateContainer = this.dialogView.findViewById(R.id.toDateContainer)!!

        this.fromSectionHighlight = this.dialogView.findViewById(R.id.fromSectionHighlight)!!
        this.toSectionHighlight = this.dialogView.findViewById(R.id.toSectionHighlight)!!

        this.pickerSection = this.dialogView.findViewById(R.id.pickerSection)!!
        this.datePicker = this.dialogView.findViewById(R.id.datePicker)!!
        this.timePicker = this.dialogView.findViewById(R.id.timePicker)!!
        this.hourPicker = this.dialogView.findViewById(R.id.hourPicker)!!
        this.minutesPicker = this.dialogView.findViewById(R.id.minutesPicker)!!
        this.secondsPicker = this.dialogView.findViewById(R.id.secondsPicker)!!
        this.pickerSectionTime = this.dialogView.findViewById(R.id.pickerSectionTime)!!
        this.pickerSectionDate = this.dialogView.findViewById(R.id.pickerSectionDate)!!
        this.sectionDivider = this.dialogView.findViewById(R.id.sectionDivider)!!
        this.timeDivider = this.dialogView.findViewById(R.id.timeDivider)!!
        this.sectionDivider.setBackgroundColor(AppProperties.filterSectionSeparatorColor)
        this.timeDivider.setBackgroundColor(AppProperties.filterSectionSeparatorColor)

        this.resetButton = this.dialogView.findViewById(R.id.dateRangeFilterResetButton)!!
        this.applyButton = this.dialogView.findViewById(R.id.dateRangeFilterApplyButton)!!
        this.dateRangeDialogFooter = this.dialogView.findViewById(R.id.dateRangeDialogFooter)!!

        val dateRangeFooterTop = this.dialogView.findViewById<View>(R.id.dateRangeFooterTop)!!
        val dateRangeFooterBottom = this.dialogView.findViewById<View>(R.id.dateRangeFooterBottom)!!
        dateRangeFooterTop.setBackgroundColor(AppProperties.filterFooterSectionSeparatorColor)
        dateRangeFooterBottom.setBackgroundColor(AppProperties.filterFooterSectionSeparatorColor)
        dateRangeDialogFooter.setBackgroundColor(AppProperties.filterFooterSectionColor)

        this.title.text = this.filter.title
        // setUpDateTimePickers runs loadDefaults, which assigns start and end and so refreshes
        // both sections; this needs the label views bound above.
        setUpDateTimePickers()
        // Each wheel rebuilds the picked day at local midnight from the date picker and passes it
        // to dateChanged, which overlays all three wheel values. The three listeners therefore
        // give the same result, and the new value the callback receives is not used.
        this.hourPicker.setOnValueChangedListener { _, _, _ ->
            val year = this.datePicker.year
            val month = this.datePicker.month
            val dayOfMonth = this.datePicker.dayOfMonth
            val cal = GregorianCalendar(year, month, dayOfMonth)
            dateChanged(cal.timeInMillis)
        }
        this.minutesPicker.setOnValueChangedListener { _, _, _ ->
            val year = this.datePicker.year
            val month = this.datePicker.month
            val dayOfMonth = this.datePicker.dayOfMonth
            val cal = GregorianCalendar(year, month, dayOfMonth)
            dateChanged(cal.timeInMillis)
        }
        this.secondsPicker.setOnValueChangedListener { _, _, _ ->
            val year = this.datePicker.year
            val month = this.datePicker.month
            val dayOfMonth = this.datePicker.dayOfMonth
            val cal = GregorianCalendar(year, month, dayOfMonth)
            dateChanged(cal.timeInMillis)
        }
        this.fromSection.setOnClickListener { fromSectionTapped() }
        this.toSection.setOnClickListener { toSectionTapped() }

        // Both header labels run the same toggle; only one is visible at a time, and tapping it
        // switches between the date picker and the time wheels.
        this.pickerSectionTime.setOnClickListener { timePickerTapped() }
        this.pickerSectionDate.setOnClickListener { timePickerTapped() }

        this.resetButton.setOnClickListener { resetButtonTapped() }
        this.closeButton.setOnClickListener { cancelButtonTapped() }
        this.applyButton.setOnClickListener { applyButtonTapped() }

        // Reset is shown only when a filter was applied before and it differs from the snapshot;
        // both footer separators follow its visibility.
        this.resetButton.visibility = if(this.preAppliedFilter == null || this.preAppliedFilter!!.isSame(this.copyFilter)) View.INVISIBLE else View.VISIBLE
        dateRangeFooterTop.visibility = this.resetButton.visibility
        dateRangeFooterBottom.visibility = this.resetButton.visibility
    }

    /**
     * After confirmation, the snapshot is copied into filter and loadDefaults then reloads start,
     * end and the picker bounds from it, so the labels show the restored values. The dialog then
     * closes and the presenter applies the filter with no title argument.
     */
    private fun resetButtonTapped(){
        this.dialog?.let { DialogUtils.showFilterResetConfirmDialog(it.context) {
            this.copyFilter.copyTo(this.filter)
            this.loadDefaults()
            this.dismiss()
            this.filterPresenterProtocol?.applyFilter()
        } }
    }

    /**
     * Checks run in order: both ends missing, start missing, end missing, then start after end.
     * Only the first failure is shown as a toast, and the dialog stays open. For example, start
     * 2000 and end 1000 shows the greater-than message, while equal start and end pass.
     */
    private fun applyButtonTapped(){
        // If the application context is null, the toast is skipped and the user sees nothing,
        // though the dialog still stays open.
        val context = AppDelegate.getInstance()?.getApplicationContext();
        val start = this.start;
        val end = this.end;
        var message = ""
        if(start == null && end == null){
            message = AppDelegate.getInstance()?.getString(R.string.filter_dateRange_fromToValueEmpty_message) ?: ""
            if(context != null) Toast.makeText(context,message, Toast.LENGTH_SHORT).show()
        } else if(start == null){
            message = AppDelegate.getInstance()?.getString(R.string.filter_dateRange_fromValueEmpty_message) ?: ""
            if(context != null) Toast.makeText(context,message, Toast.LENGTH_SHORT).show()
        } else if(end == null){
            message = AppDelegate.getInstance()?.getString(R.string.filter_dateRange_toValueEmpty_message) ?: ""
            if(context != null) Toast.makeText(context,message, Toast.LENGTH_SHORT).show()
        } else if(start > end){
            message = AppDelegate.getInstance()?.getString(R.string.filter_dateRange_fromValueGreaterThanTo_message) ?: ""
            if(context != null) Toast.makeText(context,message, Toast.LENGTH_SHORT).show()
        } else {
            // The chosen range is compared with preAppliedFilter, or with copyFilter when nothing
            // was applied. Kotlin == on BigDecimal calls equals, which also compares scale.
            if(((this.preAppliedFilter ?: this.copyFilter).currentStartRange == this.start?.toBigDecimal()) && ((this.preAppliedFilter ?: this.copyFilter).currentEndRange == this.end?.toBigDecimal())){
                // When nothing changed, the user confirms before the same range is applied again;
                // declining leaves this dialog open.
                this.dialog?.let { DialogUtils.showFilterNoChangeApplyDialog(it.context) {
                    this.filter.currentStartRange=this.start?.toBigDecimal()
                    this.filter.currentEndRange=this.end?.toBigDecimal()
                    this.dismiss()
                    this.filterPresenterProtocol?.applyFilter(this.filter.title)
                } }
            } else{
                // The filter receives the range only here, right before dismissing; until then
                // start and end live only in this dialog.
                this.filter.currentStartRange=this.start?.toBigDecimal();
                this.filter.currentEndRange=this.end?.toBigDecimal();
                this.dismiss()
                this.filterPresenterProtocol?.applyFilter(this.filter.title);
            }
        }
    }

    private fun cancelButtonTapped(){
        // If the chosen ends equal the filter's current range (two nulls count as equal), the
        // flags are cleared and the dialog closes at once; otherwise the user must confirm
        // discarding.
        if((this.filter.currentStartRange == this.start?.toBigDecimal()) && (this.filter.currentEndRange == this.end?.toBigDecimal())){
            this.filter.resetAllFlags();
            this.dismiss()
        } else {
            // OK throws away the picked values, since the filter's current ranges were never
            // written, then clears the flags and closes.
            val confirmAction = AlertDiaolgActions()
            val okBtnTitle = AppDelegate.getInstance()?.getString(R.string.filterView_okButton_text) ?: "OK"
            confirmAction.title = okBtnTitle
            confirmAction.action = {
                this.filter.resetAllFlags()
                this.dismiss()
            }

            val cancelAction = AlertDiaolgActions()
            // Marked destructive, yet its action is empty, so choosing it keeps this dialog open.
            cancelAction.isDestructive = true
            val cancelBtnTitle = AppDelegate.getInstance()?.getString(R.string.filterView_cancelButton_text) ?: "Cancel"
            cancelAction.title = cancelBtnTitle
            // Cancelling only closes the alert
            cancelAction.action = { }
            // The actions are passed in order, OK then Cancel, inside an ArrayList built by
            // spreading the array.
            this.dialog?.let { DialogUtils.showAlertView(it.context,null,it.context.getString(R.string.filterView_closeConfirm_message), true, arrayListOf(*arrayOf(confirmAction,cancelAction))) }
        }
    }

    /**
     * Toggles editing of the From end and always turns editing of the To end off.
     * isDateGetterEnabled takes the From selector's new state, computed from the old value before
     * the toggle; for example, From off gives a date getter of true and From on.
     */
    private fun fromSectionTapped(){
        this.filter.isDateGetterEnabled = !this.filter.isFromTimeSelectorEnabled
        this.filter.isFromTimeSelectorEnabled = !this.filter.isFromTimeSelectorEnabled
        this.toSectionHighlight.visibility = View.INVISIBLE
        this.filter.isToTimeSelectorEnabled = false
        if(this.filter.isFromTimeSelectorEnabled){
            // With no start yet, it is seeded with today at 00:00:00 by formatting today's date
            // and parsing it again with the time appended; if parsing returns null, start stays
            // null.
            if(this.start == null){
                val date = Calendar.getInstance(Locale.getDefault()).time.time
                // The no-argument SimpleDateFormat uses the default locale for both format and
                // parse, so the month abbreviation parses back correctly.
                val dateFormat = SimpleDateFormat()
                dateFormat.applyPattern("dd MMM yyyy")
                val dateString = "${dateFormat.format(date)} 00:00:00"
                dateFormat.applyPattern("dd MMM yyyy HH:mm:ss")
                dateFormat.parse(dateString)?.let { this.start = it.time }
            }
            this.pickerSection.visibility = View.VISIBLE
            // This runs after seeding so the pickers open on the seeded value rather than on epoch
            // 0.
            this.updatePickers(this.start)
            this.fromSectionHighlight.visibility = View.VISIBLE
        } else{
            this.pickerSection.visibility = View.INVISIBLE
            this.fromSectionHighlight.visibility = View.INVISIBLE
        }
    }

    /**
     * Mirror of fromSectionTapped for the To end: it turns From editing off and seeds a missing
     * end with today at 23:59:59.
     */
    private fun toSectionTapped(){
        this.filter.isDateGetterEnabled = !this.filter.isToTimeSelectorEnabled
        this.filter.isToTimeSelectorEnabled = !this.filter.isToTimeSelectorEnabled
        this.fromSectionHighlight.visibility = View.INVISIBLE
        this.filter.isFromTimeSelectorEnabled = false
        if(this.filter.isToTimeSelectorEnabled){
            if(this.end == null){
                val date = Calendar.getInstance(Locale.getDefault()).time
                val dateFormat = SimpleDateFormat()
                dateFormat.applyPattern("dd MMM yyyy")
                val dateString = "${dateFormat.format(date)} 23:59:59"
                dateFormat.applyPattern("dd MMM yyyy HH:mm:ss")
                dateFormat.parse(dateString)?.let { this.end = it.time }
            }
            this.pickerSection.visibility = View.VISIBLE
            this.updatePickers(this.end)
            this.toSectionHighlight.visibility = View.VISIBLE
        } else{
            this.pickerSection.visibility = View.INVISIBLE
            this.toSectionHighlight.visibility = View.INVISIBLE
        }
    }

    /**
     * The wheels cover 0–23 and 0–59 and show two digits, so 7 is shown as "07".
     */
    private fun setUpDateTimePickers(){
        this.hourPicker.minValue = 0
        this.hourPicker.maxValue = 23

        this.minutesPicker.minValue = 0
        this.minutesPicker.maxValue = 59

        this.secondsPicker.minValue = 0
        this.secondsPicker.maxValue = 59

        this.hourPicker.setFormatter { String.format("%02d", it) }
        this.minutesPicker.setFormatter { String.format("%02d", it) }
        this.secondsPicker.setFormatter { String.format("%02d", it) }

        // loadDefaults runs before the date listener is attached, so the bounds and values it sets
        // are not sent to dateChanged.
        loadDefaults()

        // The picked day becomes local midnight, and dateChanged then applies the wheel time to
        // it.
        this.datePicker.setOnDateChangedListener { _, year, month, dayOfMonth ->
            val date = GregorianCalendar(year, month, dayOfMonth);
            dateChanged(date.timeInMillis)
        }
    }

    /**
     * Clears start and end, sets default picker bounds, then narrows the bounds to the filter's
     * startRange and endRange, which also become provisional ends; current ranges override last.
     * For example, startRange 1000, endRange 5000, current start 2000 and no current end give
     * start 2000, end 5000 and bounds 1000 to 5000.
     */
    private fun loadDefaults(){
        this.start = null
        this.end = null
        val date1 = Calendar.getInstance()
        // Calendar.set(year, month, day) keeps the current time of day, so the default bounds
        // carry the wall-clock time of this call.
        date1.set(1,1,1)
        datePicker.minDate = date1.timeInMillis
        date1.set(3000,1,1)
        datePicker.maxDate = date1.timeInMillis

        // Each assignment runs a setter, so the labels end on the last value assigned.
        this.filter.startRange?.let {
            this.start = it.toLong()
            datePicker.minDate = this.start!!
        }
        this.filter.endRange?.let {
            this.end = it.toLong()
            datePicker.maxDate = this.end!!
        }

        this.filter.currentStartRange?.let {
            this.start = it.toLong()
        }

        this.filter.currentEndRange?.let {
            this.end = it.toLong()
        }
    }

    /**
     * Resets to the date view, shows the time header only when the filter includes time, and loads
     * the wheels and the date picker from time; null shows epoch 0 in the local zone.
     */
    private fun updatePickers(time : Long?){
        this.datePicker.visibility = View.VISIBLE
        this.timePicker.visibility = View.INVISIBLE;
        this.timeDivider.visibility = View.INVISIBLE;
        if(this.filter.includeTime){
            this.timeDivider.visibility = View.VISIBLE
            this.pickerSectionTime.visibility = View.VISIBLE
            this.pickerSectionDate.visibility = View.INVISIBLE
        } else {
            this.pickerSectionTime.visibility = View.INVISIBLE
            this.pickerSectionDate.visibility = View.INVISIBLE
        }
        this.calendar.timeInMillis = time ?: 0;
        val year = this.calendar.get(Calendar.YEAR);
        val month = this.calendar.get(Calendar.MONTH);
        val day = this.calendar.get(Calendar.DAY_OF_MONTH);
        val date = Date(time ?: 0);
        val hour = this.calendar.get(Calendar.HOUR_OF_DAY)
        val minute = this.calendar.get(Calendar.MINUTE)
        val second = this.calendar.get(Calendar.SECOND)
        // NumberPicker.setValue does not call the change listener. The wheels are set before
        // updateDate, so any date-change callback from it joins the new day with the matching
        // wheel time.
        this.hourPicker.setValue(hour)
        this.minutesPicker.setValue(minute)
        this.secondsPicker.setValue(second)
        this.datePicker.updateDate(year, month, day)
        updateTimePickerTextTime(hour, minute, second)
        updateTimePickerTextDate(time ?: 0)
    }

    /**
     * Fills the date header label with the value in dateFormat.
     */
    private fun updateTimePickerTextDate(time : Long){
        this.pickerSectionDate.text = AppDelegate.getInstance()?.getString(R.string.filterView_date_datePicker_text, dateFormat.format(Date(time)))
    }

    /**
     * Values below 10 go through TextUtils2.appendIntToString with "0"; 10 and above use toString.
     */
    private fun updateTimePickerTextTime(hour:Int, minutes:Int, seconds:Int){
        this.pickerSectionTime.text = AppDelegate.getInstance()?.getString(R.string.filterView_dateTimePicker_text, if(hour<10) TextUtils2.appendIntToString(hour,"0") else hour.toString(), if(minutes<10) TextUtils2.appendIntToString(minutes, "0") else minutes.toString(), if(seconds<10) TextUtils2.appendIntToString(seconds, "0") else seconds.toString())
    }

    /**
     * Runs on every start assignment. Null dims both labels to half alpha and shows placeholders.
     * With time included, the time label and the picker headers follow the value; without it, the
     * time label gets zero height and its constraints are cleared inside the container.
     */
    private fun updateFromSection(time : Long?){
        if(time == null){
            this.fromDate.alpha = 0.5F;
            this.fromTime.alpha = 0.5F;
        } else{
            this.fromDate.alpha = 1F;
            this.fromTime.alpha = 1F;
        }
        // Falls back from the formatted date to the placeholder string, then to "" when no app
        // instance exists.
        this.fromDate.text = time?.let { this.dateFormat.format(Date(it)) } ?: AppDelegate.getInstance()?.getString(R.string.filterView_dateEmptyPlaceHolder_text) ?: ""
        if(this.filter.includeTime){
            this.fromTime.text = time?.let { this.timeFormat.format(Date(it)) } ?: AppDelegate.getInstance()?.getString(R.string.filterView_timeEmptyPlaceHolder_text) ?: ""
            if(time != null){
                // This reuses the shared calendar, so it overwrites whatever updatePickers last
                // put in it.
                this.calendar.timeInMillis = time;
                val hour = this.calendar.get(Calendar.HOUR_OF_DAY)
                val minute = this.calendar.get(Calendar.MINUTE)
                val second = this.calendar.get(Calendar.SECOND)
                updateTimePickerTextTime(hour, minute, second)
                updateTimePickerTextDate(time)
            }
        } else{
            // The container's current constraints are cloned on each call, so repeating the
            // collapse leaves the same layout.
            val constraintSet = ConstraintSet()
            constraintSet.clone(this.fromDateContainer)
            constraintSet.constrainHeight(this.fromTime.id, 0)
            constraintSet.clear(this.fromTime.id)
            constraintSet.applyTo(this.fromDateContainer)
        }
    }

    /**
     * Mirror of updateFromSection for the To labels, run on every end assignment.
     */
    private fun updateToSection(time : Long?){
        if(time == null){
            this.toDate.alpha = 0.5F;
            this.toTime.alpha = 0.5F;
        } else{
            this.toDate.alpha = 1F;
            this.toTime.alpha = 1F;
        }
        this.toDate.text =  time?.let { this.dateFormat.format(Date(it)) } ?: AppDelegate.getInstance()?.getString(R.string.filterView_dateEmptyPlaceHolder_text) ?: ""
        if(this.filter.includeTime){
            this.toTime.text = time?.let{ this.timeFormat.format(Date(it)) } ?: AppDelegate.getInstance()?.getString(R.string.filterView_timeEmptyPlaceHolder_text) ?: ""
            if(time != null){
                this.calendar.timeInMillis = time;
                val hour = this.calendar.get(Calendar.HOUR_OF_DAY)
                val minute = this.calendar.get(Calendar.MINUTE)
                val second = this.calendar.get(Calendar.SECOND)
                updateTimePickerTextTime(hour, minute, second)
                updateTimePickerTextDate(time)
            }
        } else{
            val constraintSet = ConstraintSet()
            constraintSet.clone(this.toDateContainer)
            constraintSet.constrainHeight(this.toTime.id, 0)
            constraintSet.clear(this.toTime.id)
            constraintSet.applyTo(this.toDateContainer)
        }
    }

    /**
     * Does nothing unless the filter includes time. Otherwise it swaps the date picker and the
     * wheels, and the header shows the label of the other view as the tap target.
     */
    private fun timePickerTapped(){
        if(this.filter.includeTime){
            if(this.timePicker.visibility == View.VISIBLE){
                this.datePicker.visibility = View.VISIBLE;
                this.timePicker.visibility = View.INVISIBLE;
                this.pickerSectionDate.visibility = View.INVISIBLE;
                this.pickerSectionTime.visibility = View.VISIBLE;
            } else {
                this.datePicker.visibility = View.INVISIBLE;
                this.timePicker.visibility = View.VISIBLE;
                this.pickerSectionDate.visibility = View.VISIBLE;
                this.pickerSectionTime.visibility = View.INVISIBLE;
            }
        }
    }

    /**
     * Joins the given day with the wheel time, clamps it to the filter's bounds and stores it in
     * the end being edited. For example, a day at midnight with wheels at 10:30:00 gives that day
     * at 10:30:00; a result earlier than startRange becomes exactly startRange. If neither
     * selector is on, nothing is stored.
     */
    private fun dateChanged(timeInMillis : Long){
        var time = timeInMillis
        val hour = this.hourPicker.value;
        val minutes = this.minutesPicker.value;
        val seconds = this.secondsPicker.value;
        // Sets the wheel time on the selected day in the default time zone, so days with a clock
        // switch keep the chosen wall-clock time.
        val cal = Calendar.getInstance()
        // The day value comes from a midnight GregorianCalendar, so milliseconds stay 0 unless
        // clamping replaces the value.
        cal.timeInMillis = timeInMillis
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, minutes)
        cal.set(Calendar.SECOND, seconds)
        time = cal.timeInMillis
        val start = this.filter.startRange
        // The comparison is done in BigDecimal, and a clamped bound is cut to a Long with toLong.
        if(start != null && time.toBigDecimal() < start){
            time = start.toLong();
        }
        val end = this.filter.endRange;
        if(end != null && time.toBigDecimal() > end){
            time = end.toLong()
        }
        // The tap handlers turn one selector off when they turn the other on, so after a tap at
        // most one end is written.
        if(this.filter.isFromTimeSelectorEnabled){
            this.start = time;
        }

        if(this.filter.isToTimeSelectorEnabled){
            this.end = time;
        }
    }

    companion object {
        /**
         * Turns a calendar view's day into local midnight and forwards it to the given handler's
         * dateChanged, just as the date picker listener does.
         */
        private fun onCalendarViewChanged(handler: DateRangeDialogHandler, view: CalendarView, year: Int, month: Int, dayOfMonth: Int){
            val date = GregorianCalendar(year, month, dayOfMonth);
            handler.dateChanged(date.timeInMillis)
        }
    }
}
