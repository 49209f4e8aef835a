/*
 * Holds the state of one dashboard filter: which view and column it targets, what kind it is
 * (timeline, time slicer, date range, slider, or a list of selectable values), its numeric or date
 * bounds, and the value lists with their selection. The copy and copyTo methods duplicate this
 * state so that each duplicate's selection lists point at entries of its own base list. isSame
 * decides whether two filters describe the same applied filter. getFilterCriteria turns the
 * current state into short display strings, and the Parcelable methods carry only a marker int.
 */
package com.zoho.dashboards.dataModals

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class Filter() : Parcelable {

    var title: String = ""

    var dataTvpe: String = ""

    var viewId: Long = 0

    var parentViewID: Long = 0

    var columnId: Long = 0L

    var containsNR = false

    var NEXT = 0

    var searchNext = 0

    var ft = 0

    var shouldResetResult = true

    var isPreAppliedDashboardFilter = false

    var extendedMode = false

    var isDateSelectionEnabled = false

    var isDateGetterEnabled = false

    var isFromTimeSelectorEnabled = false

    var isToTimeSelectorEnabled = false

    var isTimeLineFilter = false

    var isTimeSlicerFilter = false

    var isVariableFilter: Boolean = false

    var variableReferenceId: String = ""

    var timeSlicerSubType: Int? = null

    /**
     * The setter also builds editNumberFormatter as a separate NumericFormatter with the same
     * settings, so changes to the editing copy do not reach numberFormatter; assigning null clears
     * both.
     */
    var numberFormatter: NumericFormatter? = null
        set(value) {
            field = value
            if (value != null) {
                editNumberFormatter = NumericFormatter().apply {
                    customFormat = value.customFormat
                }
                editNumberFormatter?.decimalPlaces = value.decimalPlaces
                editNumberFormatter?.decimalSeparator = value.decimalSeparator
                editNumberFormatter?.isIndianSubContUser = value.isIndianSubContUser
                editNumberFormatter?.thousandSeparator = value.thousandSeparator
                editNumberFormatter?.trailingZeros = value.trailingZeros
            } else {
                editNumberFormatter = null
            }
        }

    var editNumberFormatter: NumericFormatter? = null

    /**
     * startRange/endRange are the base bounds and currentStartRange/currentEndRange the chosen
     * ones; getFilterCriteria prefers a current bound over its base bound for each end on its own.
     */
    var startRange: BigDecimal? = null
    var endRange: BigDecimal? = null
    var currentStartRange: BigDecimal? = null
    var currentEndRange: BigDecimal? = null

    var filterValueType = FilterValueType.Default
    var filterType = FilterType.None
    var isMultiSelection: Boolean = false

    /**
     * searchBaseListValues, selectedBaseList and unSelectedList hold entries matched to
     * baseListValues by referenceValue; the copy methods rely on that match to share objects.
     */
    var baseListValues: ArrayList<FilterDataModal> = arrayListOf()
    var searchBaseListValues: ArrayList<FilterDataModal> = arrayListOf()
    var selectedBaseList: ArrayList<FilterDataModal> = arrayListOf()
    var unSelectedList: ArrayList<FilterDataModal> = arrayListOf()
    var showOtherEnabled: Boolean = false
    var filterValue: String? = null
    var filterCrireria: String? = null
    var operation = ""
    var displayRelevantValuesOnly: Boolean = false
    var isRelVal: Boolean = true
    var includeTime: Boolean = false
    var isOthersSelected: Boolean = false

    var isAllVal = false
    var isAllSelected: Boolean = false
    var showAll = false
    var requestInProgress = false
    var customFilter: Boolean = false

    var position: Int? = null

    /**
     * Order-sensitive and compares only referenceValue: [a, b] against [b, a] gives false, lists
     * of different size give false at once, and two empty lists give true.
     */
    fun compareArray(leftModals: ArrayList<FilterDataModal>, rightModals: ArrayList<FilterDataModal>): Boolean {
        if (leftModals.size == rightModals.size) {
            for (i in leftModals.indices) {
                val src = leftModals[i]
                val dest = rightModals[i]
                if (src.referenceValue != dest.referenceValue) {
                    return false
                }
            }
        } else {
            return false
        }
        return true
    }

    /**
     * True when no search result is unselected, so an empty search list also gives true.
     */
    fun isAllSearchResultsSelected(): Boolean {
        return !searchBaseListValues.any { !it.isSelected }
    }

    /**
     * Checks identity and range fields first; the time slicer fields are compared only when both
     * filters are time slicers, and a mismatch on isTimeSlicerFilter already fails the first
     * condition.
     */
    fun isSame(filter: Filter): Boolean {
        val firstCondition = filter.title == title &&
            filter.viewId == viewId &&
            filter.parentViewID == parentViewID &&
            filter.columnId == columnId &&
            filter.isTimeLineFilter == isTimeLineFilter &&
            filter.isTimeSlicerFilter == isTimeSlicerFilter &&
            filter.startRange == startRange &&
            filter.endRange == endRange &&
            filter.currentStartRange == currentStartRange &&
            filter.currentEndRange == currentEndRange &&
            filter.isOthersSelected == isOthersSelected &&
            filter.variableReferenceId == variableReferenceId

        val secondCondition = if (isTimeSlicerFilter && filter.isTimeSlicerFilter) {
            (filter.filterCrireria == filterCrireria) &&
                (filter.filterValue == filterValue) &&
                filter.timeSlicerSubType == timeSlicerSubType &&
                (filter.includeTime == includeTime) &&
                (filter.isRelVal == isRelVal)
        } else {
            true
        }

        // When both filters agree on isAllSelected and the other filter is multi-select, the
        // selected lists are not compared, because the unselected list, which is always compared,
        // then carries the difference.
        val thirdCondition = (if (filter.isAllSelected == isAllSelected && filter.isMultiSelection) {
            true
        } else {
            compareArray(filter.selectedBaseList, selectedBaseList)
        }) && compareArray(filter.unSelectedList, unSelectedList)

        return firstCondition && secondCondition && thirdCondition
    }

    /**
     * Clears only the four date and time picker flags; the filter kind and values stay as they
     * are.
     */
    fun resetAllFlags() {
        isDateSelectionEnabled = false
        isDateGetterEnabled = false
        isFromTimeSelectorEnabled = false
        isToTimeSelectorEnabled = false
    }

    /**
     * Builds a new Filter and fills it field by field, giving it new list objects rather than
     * references to this filter's lists.
     */
    fun copy(): Filter {
        val c = Filter()
        c.dataTvpe = dataTvpe
        c.filterValueType = filterValueType
        c.showAll = showAll
        c.requestInProgress = requestInProgress
        c.customFilter = customFilter
        c.title = title
        c.viewId = viewId
        c.parentViewID = parentViewID
        c.columnId = columnId
        c.isPreAppliedDashboardFilter = isPreAppliedDashboardFilter
        c.containsNR = containsNR
        c.NEXT = NEXT
        c.searchNext = searchNext
        c.isTimeLineFilter = isTimeLineFilter
        c.isTimeSlicerFilter = isTimeSlicerFilter
        c.isRelVal = isRelVal
        c.timeSlicerSubType = timeSlicerSubType
        // This assignment runs the numberFormatter setter, which builds a fresh
        // editNumberFormatter; the next line then replaces it with this filter's own
        // editNumberFormatter, so the copy shares that object. Swapping the two lines would leave
        // the copy with a fresh one instead.
        c.numberFormatter = numberFormatter
        c.editNumberFormatter = editNumberFormatter
        c.startRange = startRange
        c.endRange = endRange
        c.currentStartRange = currentStartRange
        c.currentEndRange = currentEndRange
        c.filterType = filterType
        c.isMultiSelection = isMultiSelection
        c.showOtherEnabled = showOtherEnabled
        c.filterValue = filterValue
        c.filterCrireria = filterCrireria
        c.displayRelevantValuesOnly = displayRelevantValuesOnly
        c.includeTime = includeTime
        // baseListValues must be copied before the three lists below, because they look up their
        // entries in the copy's new base list.
        c.baseListValues = arrayListOf<FilterDataModal>().also {
            baseListValues.forEach { model ->
                val filterDataModel = model.copy()
                if (filterDataModel != null) {
                    it.add(filterDataModel)
                }
            }
        }
        // Each entry reuses the object in the copy's base list that has the same referenceValue,
        // so the search list and the base list hold the same instance. If nothing matches,
        // indexOfFirst gives -1, getOrNull(-1) gives null, and a copy of the entry is added
        // instead. With duplicate referenceValues, the first match wins.
        c.searchBaseListValues = arrayListOf<FilterDataModal>().also {
            searchBaseListValues.forEach { model ->
                val index = c.baseListValues.indexOfFirst { baseModel ->
                    baseModel.referenceValue == model.referenceValue
                }
                c.baseListValues.getOrNull(index)?.let { matchedModel ->
                    it.add(matchedModel)
                }  ?: it.add(model.copy())
            }
        }
        // Same matching as the search list: a selected entry becomes the copy's base list object
        // with the same referenceValue, or a copy of the entry when none matches.
        c.selectedBaseList = arrayListOf<FilterDataModal>().also {
            selectedBaseList.forEach { model ->
                val index = c.baseListValues.indexOfFirst { baseModel ->
                    baseModel.referenceValue == model.referenceValue
                }
                c.baseListValues.getOrNull(index)?.let { matchedModel ->
                    it.add(matchedModel)
                } ?: it.add(model.copy())
            }
        }
        // Unselected entries are matched against the copy's base list the same way.
        c.unSelectedList = arrayListOf<FilterDataModal>().also {
            unSelectedList.forEach { model ->
                val index = c.baseListValues.indexOfFirst { baseModel ->
                    baseModel.referenceValue == model.referenceValue
                }
                c.baseListValues.getOrNull(index)?.let { matchedModel ->
                    it.add(matchedModel)
                } ?: it.add(model.copy())
            }
        }
        c.ft = ft
        c.operation = operation
        c.extendedMode = extendedMode
        c.isDateSelectionEnabled = isDateSelectionEnabled
        c.isDateGetterEnabled = isDateGetterEnabled
        c.isFromTimeSelectorEnabled = isFromTimeSelectorEnabled
        c.isToTimeSelectorEnabled = isToTimeSelectorEnabled
        c.isOthersSelected = isOthersSelected
        c.isAllSelected = isAllSelected
        c.isVariableFilter = isVariableFilter
        c.variableReferenceId = variableReferenceId
        return c
    }
    /**
     * Writes the same state as copy() into an existing Filter, except dataTvpe, which the target
     * keeps. The target's lists are replaced by new lists, not changed in place.
     */
    fun copyTo(copy: Filter) {
       copy.filterValueType = this.filterValueType
       copy.showAll = this.showAll
       copy.requestInProgress = this.requestInProgress
       copy.customFilter = this.customFilter
       copy.isPreAppliedDashboardFilter = this.isPreAppliedDashboardFilter
       copy.title = this.title
       copy.viewId = this.viewId
       copy.parentViewID = this.parentViewID
       copy.columnId = this.columnId
       copy.containsNR = this.containsNR
       copy.NEXT = this.NEXT
       copy.searchNext = this.searchNext
       copy.isTimeLineFilter = this.isTimeLineFilter
       copy.isTimeSlicerFilter = this.isTimeSlicerFilter
       copy.isRelVal = this.isRelVal
       copy.timeSlicerSubType = this.timeSlicerSubType
       // As in copy(), the setter builds a new editNumberFormatter, which the next line overwrites
       // with this filter's instance.
       copy.numberFormatter = this.numberFormatter
       copy.editNumberFormatter = this.editNumberFormatter
       copy.startRange = this.startRange
       copy.endRange = this.endRange
       copy.currentStartRange = this.currentStartRange
       copy.currentEndRange = this.currentEndRange
       copy.filterType = this.filterType
       copy.isMultiSelection = this.isMultiSelection
       copy.showOtherEnabled = this.showOtherEnabled
       copy.filterValue = this.filterValue
       copy.filterCrireria = this.filterCrireria
       copy.displayRelevantValuesOnly = this.displayRelevantValuesOnly
       copy.includeTime = this.includeTime
       // Rebuilt first so that the lists below can match against the target's new base entries.
       copy.baseListValues = arrayListOf<FilterDataModal>().also {
           baseListValues.forEach { model ->
               val filterDataModel = model.copy()
               if (filterDataModel != null) {
                   it.add(filterDataModel)
               }
           }
       }
       copy.searchBaseListValues = arrayListOf<FilterDataModal>().also {
           searchBaseListValues.forEach { model ->
               val index = copy.baseListValues.indexOfFirst { baseModel ->
                   baseModel.referenceValue == model.referenceValue
               }
               copy.baseListValues.getOrNull(index)?.let { matchedModel ->
                   it.add(matchedModel)
               } ?: it.add(model.copy())
           }
       }
       copy.selectedBaseList = arrayListOf<FilterDataModal>().also {
           selectedBaseList.forEach { model ->
               val index = copy.baseListValues.indexOfFirst { baseModel ->
                   baseModel.referenceValue == model.referenceValue
               }
               copy.baseListValues.getOrNull(index)?.let { matchedModel ->
                   it.add(matchedModel)
               } ?: it.add(model.copy())
           }
       }
       copy.unSelectedList = arrayListOf<FilterDataModal>().also {
           unSelectedList.forEach { model ->
               val index = copy.baseListValues.indexOfFirst { baseModel ->
                   baseModel.referenceValue == model.referenceValue
               }
               copy.baseListValues.getOrNull(index)?.let { matchedModel ->
                   it.add(matchedModel)
               }  ?: it.add(model.copy())
           }
       }
       copy.ft = this.ft
       copy.operation = this.operation
       copy.extendedMode = this.extendedMode
       copy.isDateSelectionEnabled = this.isDateSelectionEnabled
       copy.isDateGetterEnabled = this.isDateGetterEnabled
       copy.isFromTimeSelectorEnabled = this.isFromTimeSelectorEnabled
       copy.isToTimeSelectorEnabled = this.isToTimeSelectorEnabled
       copy.isOthersSelected = this.isOthersSelected
       copy.isAllSelected = this.isAllSelected
       copy.isVariableFilter = this.isVariableFilter
       copy.variableReferenceId = this.variableReferenceId
   }

    /**
     * Picks one branch in a fixed order: custom filter, time slicer, timeline, date range, slider,
     * multi-select, then single select. A filter that has several of these flags set is therefore
     * summarized by the earliest one.
     */
    @SuppressLint("SimpleDateFormat")
    fun getFilterCriteria(): List<String> {
        if (customFilter) return emptyList()
        // The time slicer text is filterValue if set, else the first selected display value, else
        // the localized none text, else an empty string when the app instance is null.
        if (isTimeSlicerFilter) {
            val string = filterValue ?:
                selectedBaseList.firstOrNull()?.displayValue ?: AppDelegate.instance?.getString(R.string.filterView_none_text) ?: ""
            return listOf(string)
        } else if (isTimeLineFilter) {
            // Without both current bounds, and without a usable base range (a bound missing or
            // some values unselected), the timeline is summarized by its selection instead of as a
            // date span.
            if ((currentStartRange == null || currentEndRange == null) &&
                (startRange == null || endRange == null || unSelectedList.isNotEmpty())
            ) {
                // More than one selected value gives a plain count, so three selections give "3".
                val filterValue = selectedBaseList.run {
                    if (size > 1) {
                        size.toString()
                    } else {
                        selectedBaseList.firstOrNull()?.displayValue ?: AppDelegate.instance?.getString(R.string.filterView_none_text) ?: ""
                    }
                }
                return listOf(filterValue)
            }
            // Both ends are treated as epoch milliseconds; a current bound takes precedence over
            // its base bound. If both are missing for either end, the result is an empty list.
            val startRange = currentStartRange ?: startRange ?: return emptyList()
            val endRange = currentEndRange ?: endRange ?: return emptyList()
            val sdf = SimpleDateFormat()
            // UTC keeps the printed dates independent of the device zone; a start of 0 prints as
            // "01/01/1970".
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            if (includeTime) {
                sdf.applyPattern("dd/MM/yyyy, HH:mm:ss")
            } else {
                sdf.applyPattern("dd/MM/yyyy")
            }
            val filterValue = sdf.format(Date(startRange.toLong())) + " to " + sdf.format(Date(endRange.toLong()))
            return listOf(filterValue)
        } else if (filterType == FilterType.DateRange) {
            // A date range needs both current bounds; if either is missing, the result is one
            // empty string rather than an empty list.
            val startRange = currentStartRange ?: return listOf("")
            val endRange = currentEndRange ?: return listOf("")
            val sdf = SimpleDateFormat()

            if (includeTime) {
                sdf.applyPattern("dd/MM/yyyy, HH:mm:ss")
            } else {
                sdf.applyPattern("dd/MM/yyyy")
            }
            val filterValue = sdf.format(Date(startRange.toLong())) + " to " + sdf.format(Date(endRange.toLong()))
            return listOf(filterValue)
        } else if (filterType == FilterType.Slider) {
            // The slider uses the current bounds if set, else the base bounds. Spaces are stripped
            // from the formatted numbers, and a null numberFormatter leaves both sides empty,
            // giving " to ".
            val tempStartRange = currentStartRange ?: startRange ?: return listOf("")
            val tempEndRange = currentEndRange ?: endRange ?: return listOf("")
            val startRangeString = numberFormatter?.getNumberFormattedString(tempStartRange).orEmpty().replace(" ", "")
            val endRange = numberFormatter?.getNumberFormattedString(tempEndRange).orEmpty().replace(" ", "")
            val finalString = "$startRangeString to $endRange"
            return listOf(finalString)
        } else if (isMultiSelection) {
            // All selected with nothing unselected shows the localized "all" text.
            if (isAllSelected && unSelectedList.isEmpty()) {
                val filterValue = AppDelegate.instance?.getString(R.string.filterView_all_text) ?: ""
                return listOf(filterValue)
            } else {
                // When NEXT is not -1, several selections collapse to a count with a plus, so four
                // values give "4+". When NEXT is -1, each selected display value is returned as
                // its own entry.
                val filterValue = if (NEXT != -1) {
                    if (selectedBaseList.size > 1) {
                        "${selectedBaseList.size}+"
                    } else {
                        selectedBaseList.firstOrNull()?.displayValue ?: AppDelegate.instance?.getString(R.string.filterView_none_text) ?: ""
                    }
                } else {
                    if (selectedBaseList.size > 1) {
                        return selectedBaseList.map { "${it.displayValue}" }
                    } else {
                        selectedBaseList.firstOrNull()?.displayValue ?: AppDelegate.instance?.getString(R.string.filterView_none_text) ?: ""
                    }
                }
                return listOf(filterValue)
            }
        } else {
            // Single-select uses a plain count without a plus for more than one selection, else
            // the first display value or the none text.
            val filterValue = if (selectedBaseList.size > 1) {
                selectedBaseList.size.toString()
            } else {
                selectedBaseList.firstOrNull()?.displayValue ?: AppDelegate.instance?.getString(R.string.filterView_none_text) ?: ""
            }
            return listOf(filterValue)
        }
    }

    companion object CREATOR : Parcelable.Creator<Filter> {
        /**
         * Consumes the one int that writeToParcel writes and returns a Filter with default values.
         */
        override fun createFromParcel(parcel: Parcel): Filter {
            parcel.readInt()
            return Filter()
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a constant marker int is written; the filter's fields do not go into the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
