/*
 * Holds one filter session in process-wide companion fields, loads filter definitions and their
 * value lists from the server, and turns the user's choices into the vmf_info/tl_info map that
 * gets applied. retrieveFiltersMetaData must run first: it resets the shared state, stores the id
 * and workspaceID that every later request URL is built from, and fills filters through
 * filtersDataParser. retrieveFilterData and retrieveFilterDataForSearch then page more values into
 * one Filter through filterDataParser and filterSearchDataParser, which merge them with the
 * selection lists already on it. applyFilter validates and encodes the filters with
 * buildFilterJson, and setFilterData and getSaveData move the whole shared state to and from a
 * FilterData.
 */
package com.zoho.dashboards.common

import com.zoho.apptics.analytics.AppticsApiTracker
import com.zoho.dashboards.R
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.dataModals.FilterDataModal
import com.zoho.dashboards.dataModals.FilterType
import com.zoho.dashboards.dataModals.NumericFormatter
import com.zoho.dashboards.logs.DashboardLogger
import com.zoho.zdcommon.utils.Utils
import java.math.BigDecimal
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

/**
 * Instances hold no fields of their own. The request and parser methods read and write the
 * companion state, so every instance works on the same filter session and sees the id, workspaceID
 * and isDashboardFilter set by the last retrieveFiltersMetaData call.
 */
class FilterUtils {

    /**
     * One filter session for the whole process. Every field here is shared by all FilterUtils
     * instances, replaced together by setFilterData and cleared together by resetFilterObject.
     */
    companion object{
        /**
         * Report or dashboard id placed in the path of every request; it is 0 after a reset.
         */
        var id : Long = 0
        /**
         * When non-null, requests use the workspace report paths and workspace tracking names.
         * When null, the dashboard paths are used and retrieveFiltersMetaData sets
         * isDashboardFilter to true.
         */
        var workspaceID : Long? = null
        /**
         * When true, value and search requests add ISDASHBOARDUF=true to their query string.
         */
        var isDashboardFilter = false
        /**
         * Working filters the user edits, filled by retrieveFiltersMetaData and read by
         * applyFilter. When the list is non-empty, its last entry is the custom Reset item that
         * filtersDataParser appends.
         */
        var filters : ArrayList<Filter>? = null
        /**
         * Compared index by index with filters in applyFilter. A filter with no entry at the same
         * index here is never counted as changed.
         */
        var copyFilters : ArrayList<Filter>? = null
        /**
         * Copies of the filters that differed from copyFilters at the last successful apply, or
         * null when none differed.
         */
        var preAppliedFilters : ArrayList<Filter>? = null
        /**
         * Last applied vmf_info/tl_info map. It is null after a reset or when an empty map was
         * restored, and non-null right after applyFilter returns true.
         */
        var filterJson : MutableMap<String, Any>? = null
        var filterApplied : Boolean = false
        var reportFilterApplied : Boolean = false
        /**
         * In the code shown, this map is only restored, saved and cleared. setFilterData turns an
         * empty JSON object into null here.
         */
        private var defaultFilterJson : MutableMap<String, Any>? = null

        /**
         * Restores every companion field from a saved FilterData. Both JSON strings must hold JSON
         * objects, because the org.json JSONObject constructor throws on anything else. An empty
         * object becomes null, and getSaveData writes null back as an empty object, so the two
         * calls round-trip.
         */
        fun setFilterData(data: FilterData){
            this.id = data.id
            this.workspaceID = data.workspaceID
            this.isDashboardFilter = data.isDashboardFilter
            this.filters = data.filters
            this.copyFilters = data.copyFilters
            this.preAppliedFilters = data.preAppliedFilters
            this.filterApplied = data.filterApplied
            this.reportFilterApplied = data.reportFilterApplied
            val filterJsonObject = JSONObject(data.filterJsonString)
            val filterJsonMap = DashboardUtils.toMap(filterJsonObject)
            // toMutableMap builds a new map, so later edits to filterJson do not reach the map
            // returned by toMap.
            this.filterJson = if(filterJsonMap.isNotEmpty()) filterJsonMap.toMutableMap() else null
            val defaultFilterJsonObject = JSONObject(data.defaultFilterJson)
            val defaultFilterJsonMap = DashboardUtils.toMap(defaultFilterJsonObject)
            this.defaultFilterJson = if(defaultFilterJsonMap.isNotEmpty()) defaultFilterJsonMap.toMutableMap() else null

        }

        /**
         * Inverse of setFilterData: both maps are written as JSON object strings, and a null map
         * is written as an empty object. The arguments are positional, so their order has to
         * follow FilterData's constructor parameters exactly.
         */
        fun getSaveData(): FilterData{
            return FilterData(id,workspaceID,filters,copyFilters,preAppliedFilters, filterApplied , (JSONObject(filterJson ?: mapOf<String, Any>()).toString()),JSONObject(defaultFilterJson ?: mapOf<String, Any>()).toString(), reportFilterApplied,isDashboardFilter)
        }

        /**
         * Encodes the working filters and, only if they validate, marks the filter as applied,
         * records which filters differ from copyFilters, and stores the encoded map. When
         * buildFilterJson rejects a date range, it returns false and no field changes. The
         * analytics event is recorded before validation, so rejected attempts are counted too.
         */
        fun applyFilter():Boolean{
            ZDEvents.addEvent(ZD_Dashboards_View.User_filter_applied)
            // A date range that fails validation shows its message and leaves the state as it was.
            val appliedJson = buildFilterJson(filters) ?: return false

            filterApplied = true
            filterJson = mutableMapOf()

            // Rebuilt from scratch on each apply. A filter counts as changed when a copy exists at
            // the same index and isSame reports a difference. Example: with three filters whose
            // copies match except at index 1, the list ends up holding one copy of filter 1.
            preAppliedFilters = ArrayList()
            if (FilterUtils.filters != null) {
                // The copy() stored here is taken at apply time. The working filter can keep
                // changing afterwards without altering what was recorded as applied.
                FilterUtils.filters!!.forEachIndexed { index, filter ->
                    val copyFilter = FilterUtils.copyFilters?.getOrNull(index)
                    if(copyFilter != null && !filter.isSame(copyFilter)){
                        preAppliedFilters?.add(filter.copy())
                    }
                }
            }
            // An empty change list is stored as null, so callers have to test for null rather than
            // for emptiness.
            if (FilterUtils.preAppliedFilters != null && FilterUtils.preAppliedFilters!!.isEmpty()){
                FilterUtils.preAppliedFilters = null
            }
            // The map built before the state changes is stored only now, after validation has
            // already passed.
            filterJson = appliedJson
            return true;

        }

        /**
         * Builds the vmf_info/tl_info filter JSON from the given filters. Returns null, after
         * showing a message, when a date range has only one bound or starts after it ends.
         */
        fun buildFilterJson(filters: List<Filter>?): MutableMap<String, Any>? {
            // Each non-timeline filter with criteria adds one map to filterInfo. Timeline filters
            // write the single filterTimelineInfo map, so when several timeline filters carry
            // criteria, the last one in list order is kept.
            var filterInfo = ArrayList<Map<String, String>>()
            var filterTimelineInfo = mapOf<String, String>()

            filters?.forEach {
                // Custom entries carry no criteria and are skipped. This includes the Reset item
                // that filtersDataParser appends.
                if (!it.customFilter){
                    if (it.isTimeLineFilter){
                        var dataMap = mutableMapOf<String,String>()
                        dataMap["lbl"] = it.title
                        var criteria = ""
                        var displayCriteria = ""
                        // With no date bounds, the timeline sends its chosen list values instead
                        // of a range. Each value is followed by a comma, while display values are
                        // only joined. Values a and b therefore give cr "a,b," and dcr "a,b".
                        if(it.currentStartRange == null && it.currentEndRange == null){
                            it.selectedBaseList.forEach {
                                val value = it.referenceValue;
                                val displayValue = it.displayValue;
                                if( value != null && displayValue != null){
                                    criteria += "$value,"
                                    if (displayCriteria != "") displayCriteria += ","
                                    displayCriteria += "$displayValue"
                                }
                            }
                            // Fixed st and op codes for the list form. The bounded form below
                            // writes its own pair.
                            dataMap["st"] = "100"
                            dataMap["op"] = "PF"
                        }
                        else if(it.currentStartRange != null && it.currentEndRange != null){
                            // Bounds are BigDecimal millisecond values, so the comparison is
                            // numeric and equal bounds pass. A failure shows a message and aborts
                            // the whole build, not just this filter.
                            if(it.currentStartRange!! > it.currentEndRange!!){
                                Utils.showMessage(AppDelegate.getInstance(), AppDelegate.getInstance()?.getString(R.string.filter_dateRange_fromValueGreaterThanTo_message)?: "" )
                                return null
                            }
                            // English month names in the device default time zone. The
                            // date-only pattern ends with a space, so each formatted date carries
                            // it into cr and dcr.
                            val dateFormatter = SimpleDateFormat("d MMM yyyy ", Locale.ENGLISH)
                            // Both patterns use English month names in the device default time
                            // zone, so the text can be parsed back with the same pattern.
                            if(it.includeTime) {
                                dateFormatter.applyPattern("d MMM yyyy HH:mm:ss")
                            }else{
                                dateFormatter.applyPattern("d MMM yyyy ")
                            }

                            // toLong drops any fraction of the millisecond value before it becomes
                            // a Date.
                            val startDate = Date(it.currentStartRange!!.toLong())
                            val endDate = Date(it.currentEndRange!!.toLong())
                            val fromString: String = dateFormatter.format(startDate)
                            val toString: String = dateFormatter.format(endDate)
                            // With the date-only pattern, each formatted date ends in a space, so
                            // cr takes the shape "B <from> -<to> ,". The def_range reader in
                            // filtersDataParser splits this shape on "-" and trims the "B " prefix
                            // and the trailing comma.
                            criteria += "B $fromString-$toString,"
                            displayCriteria += "$fromString to $toString,"
                            dataMap["st"] = "107"
                            dataMap["op"] = "ABS"
                        }
                        else if(it.currentStartRange != null) {
                            Utils.showMessage(AppDelegate.getInstance(), AppDelegate.getInstance()?.getString(R.string.filter_dateRange_toValueEmpty_message)?: "" )
                            return null
                        }
                        else if(it.currentEndRange != null){
                            Utils.showMessage(AppDelegate.getInstance(), AppDelegate.getInstance()?.getString(R.string.filter_dateRange_fromValueEmpty_message)?: "" )
                            return null
                        }
                        // Every timeline entry carries this aot value. An entry whose cr stayed
                        // empty, such as one with no selected values, is not kept.
                        dataMap["cr"] = criteria
                        dataMap["dcr"] = displayCriteria
                        dataMap["aot"] = "ABSDATECATEGORICAL"

                        if(dataMap["cr"] != null && dataMap["cr"] != ""){
                            filterTimelineInfo = dataMap
                        }
                    }
                    else{
                        // Every non-timeline entry shares these keys, taken from the column
                        // details that filtersDataParser reads from vmfAdditionalInfo. ex starts
                        // as false, and only the exclusion branches below switch it to true.
                        var dataMap = mutableMapOf<String,String>()
                        dataMap["lbl"] = it.title
                        dataMap["cno"] = it.columnId.toString()
                        dataMap["po"] = it.parentViewID.toString()
                        dataMap["op"] = it.operation.toString()
                        dataMap["ft"] = it.ft.toString()
                        dataMap["isDashCr"] = "true"
                        dataMap["ex"] = "false"

                        // Unlike the timeline formatter, this one uses a two-digit day and no
                        // trailing space in the date-only pattern.
                        if(it.filterType == FilterType.DateRange ){
                            val dateFormatter = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                            if(it.includeTime) {
                                dateFormatter.applyPattern("dd MMM yyyy HH:mm:ss")
                            }else{
                                dateFormatter.applyPattern("dd MMM yyyy")
                            }

                            // Half-open ranges are rejected before the order check. With both
                            // bounds null, the entry ends with an empty cr and is not sent.
                            if(it.currentEndRange != null && it.currentStartRange == null){
                                Utils.showMessage(AppDelegate.getInstance(), AppDelegate.getInstance()?.getString(R.string.filter_dateRange_fromValueEmpty_message)?: "" )
                                return null
                            }else if(it.currentStartRange != null && it.currentEndRange == null ){
                                Utils.showMessage(AppDelegate.getInstance(), AppDelegate.getInstance()?.getString(R.string.filter_dateRange_toValueEmpty_message)?: "" )
                                return null
                            }
                            var criteria = ""
                            var displayCriteria = ""
                            if(it.currentStartRange != null && it.currentEndRange != null){
                                if(it.currentStartRange!! > it.currentEndRange!!){
                                    Utils.showMessage(AppDelegate.getInstance(), AppDelegate.getInstance()?.getString(R.string.filter_dateRange_fromValueGreaterThanTo_message)?: "" )
                                    return null
                                }
                                // Dates come from the current bounds, not from startRange and
                                // endRange, so a range the user narrowed is the one sent.
                                val fromString: String = dateFormatter.format(Date(it.currentStartRange!!.toLong()))
                                val toString: String = dateFormatter.format(Date(it.currentEndRange!!.toLong()))
                                if(it.includeTime) {
                                    criteria += "B $fromString-$toString,"
                                    displayCriteria += "$fromString to $toString"
                                }else{
                                    criteria += "B $fromString-$toString,"
                                    displayCriteria += "$fromString  to $toString "
                                }
                            }
                            dataMap["cr"] = criteria
                            dataMap["dcr"] = displayCriteria
                        }
                        else if (it.filterType == FilterType.Slider){
                            var criteria = ""
                            var displayCriteria = ""

                            // A slider is sent only when a current bound is set and differs from
                            // its metadata bound. Kotlin's != calls BigDecimal.equals, which also
                            // compares scale, so 10 and 10.0 count as different.
                            if( ( (it.startRange != it.currentStartRange) && it.currentStartRange != null ) || ( (it.endRange != it.currentEndRange) && (it.currentEndRange != null) ) ){
                                // Even then both current bounds are needed. If one bound moved and
                                // the other is null, cr stays empty and the slider is not sent.
                                if(it.currentStartRange != null && it.currentEndRange != null){
                                    val formattedStartRangeWithoutSpace = (it.numberFormatter?.getNumberFormattedString(it.currentStartRange!!) ?: "").replace(" ", "")
                                    val formattedEndRangeWithoutSpace = (it.numberFormatter?.getNumberFormattedString(it.currentEndRange!!) ?: "").replace(" ", "")
                                    // cr carries the raw numbers as plain strings, while dcr uses
                                    // the filter's number formatter with spaces removed. Each side
                                    // falls back to an empty string when there is no formatter.
                                    // Example: bounds 10 and 250.5 give cr "B 10:250.5,".
                                    criteria = "B ${it.currentStartRange!!.toPlainString()}:${it.currentEndRange!!.toPlainString()},"
                                    displayCriteria = "$formattedStartRangeWithoutSpace to $formattedEndRangeWithoutSpace"
                                }
                            }
                            dataMap["cr"] = criteria
                            dataMap["dcr"] = displayCriteria
                        }
                        else if (it.isMultiSelection ){
                            // Everything selected with nothing excluded places no restriction, so
                            // no entry is added for this filter.
                            if(it.isAllSelected && it.unSelectedList.isEmpty()) {
                                return@forEach
                            }
                            var criteria = ""
                            var displayCriteria = ""
                            // With Others selected, the loaded values that are not selected are
                            // sent as an exclusion list and ex becomes true.
                            if (it.isOthersSelected){
                                dataMap["ex"] = "true"
                                it.baseListValues.forEach{
                                    if (!it.isSelected){
                                        val value = it.referenceValue;
                                        val displayValue = it.displayValue;
                                        if( value != null && displayValue != null){
                                            criteria += "$value,"
                                            if (displayCriteria != "") displayCriteria += ","
                                            displayCriteria += "$displayValue"
                                        }
                                    }
                                }
                            }
                            else if((it.NEXT != -1) && it.isAllSelected ){
                                dataMap["ex"] = "true"
                                it.unSelectedList.forEach{
                                    val value = it.referenceValue;
                                    val displayValue = it.displayValue;
                                    if( value != null && displayValue != null){
                                        criteria += "$value,"
                                        if (displayCriteria != "") displayCriteria += ","
                                        displayCriteria += "$displayValue"
                                    }
                                }
                            }
                            else if(it.selectedBaseList.size > it.unSelectedList.size && it.unSelectedList.isNotEmpty() && it.unSelectedList.count{it.referenceValue == "\$\$\$Others\$\$\$"} == 0){
                                // More values selected than unselected (and Others not among them): send the unselected values as an exclusion
                                dataMap["ex"] = "true"
                                it.unSelectedList.forEach{
                                    val value = it.referenceValue;
                                    val displayValue = it.displayValue;
                                    if( value != null && displayValue != null ){
                                        criteria += "$value,"
                                        if (displayCriteria != "") displayCriteria += ","
                                        displayCriteria += "$displayValue"
                                    }
                                }
                            }
                            else{
                                // Default inclusion list: the selected values, with ex left false.
                                it.selectedBaseList.forEach{
                                    val value = it.referenceValue;
                                    val displayValue = it.displayValue;

                                    if( value != null && displayValue != null){
                                        criteria += "$value,"
                                        if (displayCriteria != "") displayCriteria += ","
                                        displayCriteria += "$displayValue"
                                    }
                                }
                            }
                            dataMap["cr"] = criteria
                            dataMap["dcr"] = displayCriteria
                        }
                        else {
                            // Single-select and any other list filters use the same Others
                            // exclusion as above, and otherwise the selected values. There is no
                            // all-selected shortcut here.
                            var criteria = ""
                            var displayCriteria = ""
                            if (it.isOthersSelected){
                                dataMap["ex"] = "true"
                                it.baseListValues.forEach{
                                    if (!it.isSelected){
                                        val value = it.referenceValue;
                                        val displayValue = it.displayValue;
                                        if( value != null && displayValue != null){
                                            criteria += "$value,"
                                            if (displayCriteria != "") displayCriteria += ","
                                            displayCriteria += "$displayValue"
                                        }
                                    }
                                }
                            }
                            else{
                                it.selectedBaseList.forEach{
                                    val value = it.referenceValue;
                                    val displayValue = it.displayValue;

                                    if( value != null && displayValue != null){
                                        criteria += "$value,"
                                        if (displayCriteria != "") displayCriteria += ","
                                        displayCriteria += "$displayValue"
                                    }
                                }
                            }
                            dataMap["cr"] = criteria
                            dataMap["dcr"] = displayCriteria
                        }
                        // Entries with empty criteria are dropped, so a list filter with no choice
                        // adds nothing to vmf_info.
                        if(dataMap["cr"] != null && dataMap["cr"] != ""){
                            filterInfo.add(dataMap)
                        }

                    }

                }
            }

            // With no criteria the result stays an empty map rather than null.
            val filterJson = mutableMapOf<String, Any>()
            // Each key is present only when it has at least one entry. tl_info holds one map,
            // while vmf_info holds a list of maps.
            if(filterInfo.isNotEmpty()){
                filterJson["vmf_info"] = filterInfo
            }
            if(filterTimelineInfo.isNotEmpty()){
                filterJson["tl_info"] = filterTimelineInfo
            }
            return filterJson

        }

        /**
         * Clears every companion field back to its empty state, including the private default map.
         * retrieveFiltersMetaData calls it before storing a new id.
         */
        fun resetFilterObject(){
            this.id = 0
            this.workspaceID = null
            this.isDashboardFilter = false
            this.filters = null
            this.preAppliedFilters = null
            this.copyFilters = null
            this.filterApplied = false
            this.reportFilterApplied = false
            this.filterJson = null
            this.defaultFilterJson = null
            this.reportFilterApplied = false
        }
    }


    /**
     * Starts a new filter session: resets the shared state, stores the new id and workspaceID, and
     * requests the filter definitions. The callback stores the parsed list and passes on
     * isDashboardFilter together with the request's error type.
     */
    fun retrieveFiltersMetaData(id : Long, workspaceID : Long?, isGallery : Boolean = false, returnBlock:(isDashboardFilter : Boolean , errorType : ErrorType) -> Unit){
        if(filterJson != null){
            filterApplied = true
        }
        // The reset has to come before the three assignments below, because it sets id back to 0
        // and workspaceID to null.
        resetFilterObject()
        FilterUtils.id = id
        FilterUtils.workspaceID = workspaceID
        // A null workspaceID marks a dashboard session; a non-null one marks a workspace report.
        FilterUtils.isDashboardFilter = if(workspaceID != null) false else true

        // filters is replaced even when errorType reports a failure. It becomes null when the
        // response had no body.
        retrieveFiltersMetaDataRequest(isGallery) { items, errorType ->
            filters = items
            returnBlock(isDashboardFilter, errorType)
        }
    }

    /**
     * Loads the next page of values for one filter into that same Filter object and hands it back
     * with the error type. It relies on the id, workspaceID and isDashboardFilter stored by
     * retrieveFiltersMetaData.
     */
    fun retrieveFilterData(filter: Filter, isGallery : Boolean = false ,returnBlock:(errorType : ErrorType,filter: Filter) -> Unit){
        retrieveFilterDataRequest(filter, isGallery) { errorType, resultFilter ->
            returnBlock(errorType, resultFilter)
        }
    }

    /**
     * Fills filter.searchBaseListValues for a search key. An empty key restores the full loaded
     * list and its paging position without a request. When every value is already loaded (NEXT is
     * -1), the search runs locally; otherwise the server is asked.
     */
    fun retrieveFilterDataForSearch(searchKey:String,filter: Filter ,returnBlock:(errorType : ErrorType) -> Unit){
        if(searchKey != ""){
            // Local search is case-insensitive. Display values that start with the key come first,
            // then values that contain it elsewhere, each group in list order. Example: key "an"
            // over Andes, Bolivia, Japan gives Andes then Japan. Values with a null display value
            // never match.
            if(filter.NEXT == -1){
                var bigLetters = ArrayList<FilterDataModal>()
                var smallLetters = ArrayList<FilterDataModal>()
                filter.baseListValues.forEach {
                    if((it.displayValue?.lowercase()?.startsWith(searchKey.lowercase()) ?: false) ){
                        bigLetters.add(it)
                    } else if((it.displayValue?.lowercase()?.contains(searchKey.lowercase()) ?: false)){
                        smallLetters.add(it)
                    }
                }
                filter.searchBaseListValues = bigLetters
                filter.searchBaseListValues.addAll(smallLetters)
                // -1 marks the local result as complete, so no further search page is requested
                // for it.
                filter.searchNext = -1
                returnBlock(ErrorType.None)
            }
            else{
                retrieveFilterDataForSearchRequest(searchKey = searchKey, filter = filter) { errorType ->
                    returnBlock(errorType)
                }
            }
        }
        else{
            // searchNext goes back to the main list's paging position, so further scrolling
            // continues where the unfiltered list stopped.
            filter.searchBaseListValues = filter.baseListValues
            filter.searchNext = filter.NEXT
            returnBlock(ErrorType.None)
        }
    }

    /**
     * Sends a GET to the workspace report path when workspaceID is set, and otherwise to the
     * dashboard path, with id taken from the companion. The tracking name follows the same test.
     * The response goes through filtersDataParser before the callback.
     */
    private fun retrieveFiltersMetaDataRequest( isGallery: Boolean = false , returnBlock: (items : ArrayList<Filter>?, errorType: ErrorType) -> Unit ){
        DashboardLogger.i("Filter Utils", "get Dashboard Filter list Request Sent")
        var requestUrl: String
        if (workspaceID != null) {
            requestUrl = "${AppProperties.getHostName(isGallery)}/workspace/${workspaceID}/reports/${id}/getVMFiltersMeta"
        }
        else {
            requestUrl = "${AppProperties.getHostName(isGallery)}/dashboards/${id}/getVMFiltersForDashboard"
        }

        val trackName = if (workspaceID != null) APITrackingConstants.GET_FILTERSMETA_WORKSPACE else APITrackingConstants.GET_FILTERSMETA_DASHBOARD

        // The handle returned here is passed to endTrackApi in the callback, which pairs this
        // request's timing with its own result code.
        val apiTracker =     AppticsApiTracker.startTrackApi(trackName, HTTPMethod.GET.toString() )

        // The response is parsed even when errorType reports a failure. filtersDataParser returns
        // null for a null response.
        NetworkHandler().sendRequestWith(requestUrl , HTTPMethod.GET , null) { response, _, errorType ->
            AppticsApiTracker.endTrackApi(apiTracker, errorType.code)
            returnBlock(filtersDataParser(response), errorType)
        }
    }

    /**
     * Requests one page of a filter's values with a POST to getVMFiltersValues. The filter is
     * identified by parent view id, URL-encoded title and column id. The parsed page is merged
     * into the filter before the callback receives it.
     */
    private fun retrieveFilterDataRequest( filter: Filter , isGallery : Boolean , returnBlock: (errorType : ErrorType,filter: Filter) -> Unit ){
        // URL-encoding keeps spaces, ampersands and equals signs in the title from splitting the
        // query string.
        val filterName = URLEncoder.encode(filter.title, "utf-8")
        var requestURL: String
        if (workspaceID != null) {
            requestURL = "${AppProperties.getHostName(isGallery)}/workspace/${workspaceID}/reports/${id}/getVMFiltersValues?PARENTVIEWID=${filter.parentViewID}&VMFILTERLBLNAME=${filterName}&COLID=${filter.columnId}"
        } else {
            requestURL = "${AppProperties.getHostName(isGallery)}/dashboards/${id}/getVMFiltersValues?PARENTVIEWID=${filter.parentViewID}&VMFILTERLBLNAME=${filterName}&COLID=${filter.columnId}"
        }
        val trackName = if (workspaceID != null) APITrackingConstants.GET_FILTER_LISTVALUES_WORKSPACE else APITrackingConstants.GET_FILTER_LISTVALUES_DASHBOARD

        val apiTracker = AppticsApiTracker.startTrackApi(trackName, HTTPMethod.POST.toString() )

        // The first page, with NEXT at 0, sends no START. Later pages pass the offset the server
        // returned in EXTRA_INFO.NEXT, which filterDataParser stores.
        if(filter.NEXT != 0){
            requestURL += "&START=${filter.NEXT}"
        }
        if(isDashboardFilter){
            requestURL +="&ISDASHBOARDUF=true"
        }

        // A POST with no body; every parameter travels in the query string.
        NetworkHandler().sendRequestWith(requestURL , HTTPMethod.POST , null) { response, _, errorType ->
            AppticsApiTracker.endTrackApi(apiTracker, errorType.code)
            filterDataParser(response, filter)
            returnBlock(errorType, filter)
        }
    }

    /**
     * Same request as a value page, plus the URL-encoded key as SEARCH, with searchNext used as
     * the offset instead of NEXT. Results go through filterSearchDataParser, which clears earlier
     * results first when shouldResetResult is set.
     */
    private fun retrieveFilterDataForSearchRequest( searchKey: String ,filter: Filter , returnBlock: (errorType : ErrorType) -> Unit ){
        val filterName = URLEncoder.encode(filter.title, "utf-8")
        val search = URLEncoder.encode(searchKey, "utf-8")
        var requestURL: String
        if (workspaceID != null) {
            requestURL = "${AppProperties.getHostName()}/workspace/${workspaceID}/reports/${id}/getVMFiltersValues?PARENTVIEWID=${filter.parentViewID}&VMFILTERLBLNAME=${filterName}&COLID=${filter.columnId}&SEARCH=${search}"
        } else {
            requestURL = "${AppProperties.getHostName()}/dashboards/${id}/getVMFiltersValues?PARENTVIEWID=${filter.parentViewID}&VMFILTERLBLNAME=${filterName}&COLID=${filter.columnId}&SEARCH=${search}"
        }

        val trackName = if (workspaceID != null) APITrackingConstants.GET_FILTER_SEARCH_DATA_WORKSPACE else APITrackingConstants.GET_FILTER_SEARCH_DATA_DASHBOARD

        val apiTracker =     AppticsApiTracker.startTrackApi(trackName, HTTPMethod.POST.toString() )

        // The first search page, with searchNext at 0, omits START. Later pages pass the offset
        // from the previous search response.
        if(filter.searchNext != 0){
            requestURL += "&START=${filter.searchNext}"
        }
        if(isDashboardFilter){
            requestURL +="&ISDASHBOARDUF=true"
        }

        NetworkHandler().sendRequestWith(requestURL , HTTPMethod.POST , null) { response, _, errorType ->
            AppticsApiTracker.endTrackApi(apiTracker, errorType.code)
            filterSearchDataParser(response, filter)
            returnBlock(errorType)
        }
    }

    /**
     * Builds one Filter per entry of data.vmf_Meta. Each entry is read in stages: common fields; a
     * uitype branch for date range, list or slider defaults; then either the full-value list or
     * the timeline block; then the vmfAdditionalInfo column details with related rows; and finally
     * sorting. A custom Reset filter is appended when at least one filter was parsed.
     */
    fun filtersDataParser(jsonData: JSONObject?) : ArrayList<Filter>? {
        var filters = ArrayList<Filter>()

        // Only a null response yields null. org.json's getJSONObject and getJSONArray throw when
        // data or vmf_Meta is missing, rather than returning null.
        var jsonObject = jsonData?.getJSONObject("data") ?: return null
        var filtersArray = jsonObject.getJSONArray("vmf_Meta")

        for (i in 0 until filtersArray.length()) {
            var filterObj: JSONObject = filtersArray.getJSONObject(i)
            // Every key below is optional, and an absent key leaves the Filter default in place.
            var filter = Filter()
            if(filterObj.has("label")){
                filter.title = filterObj.getString("label")
            }
            if(filterObj.has("viewid")){
                filter.viewId = filterObj.getLong("viewid")
            }
            if(filterObj.has("defaultdisplaycriteria")){
                filter.filterValue = filterObj.getString("defaultdisplaycriteria")
            }
            if(filterObj.has("defaultcriteria")){
                // Criteria escape "$" as --S--. It is restored here, before the list branches
                // split the criteria on commas.
                filter.filterCrireria = filterObj.getString("defaultcriteria").replace("--S--","\$")
            }
            if(filterObj.has("includetime")){
                filter.includeTime = filterObj.getBoolean("includetime")
            }
            if(filterObj.has("cascadelist")){
                filter.displayRelevantValuesOnly = filterObj.getBoolean("cascadelist")
            }
            // Only the presence of the nr key is recorded, not its value.
            filter.containsNR = filterObj.has("nr")

            var uiType : Int? = null

            if(filterObj.has("uitype")){
                uiType = filterObj.getInt("uitype")
            }

            // An entry without uitype matches no branch here and is handled as a timeline filter
            // in the else block further down.
            when(uiType){
                // Date range
                1 -> {
                    filter.filterType = FilterType.DateRange
                    val dateString = filter.filterValue

                    // An empty or missing default leaves the date bounds unset.
                    if((dateString == "") || (dateString == null)){

                    }else{
                        // The default display criteria hold "<start> to <end>". Each side is
                        // parsed with the day-month-year pattern, plus time when includeTime is
                        // set, in the device default locale and time zone. Original and current
                        // bounds receive the same millisecond value, so a fresh filter starts with
                        // no narrowing.
                        var res = dateString?.split(" to ");
                        if(res?.size == 2){
                            res[0]?.let {
                                val inputFormat = SimpleDateFormat("dd MMM yyyy")
                                if (filter.includeTime ){
                                    inputFormat.applyPattern("dd MMM yyyy HH:mm:ss")
                                }
                                val date = inputFormat.parse(it)
                                date?.let {
                                    filter.startRange = BigDecimal.valueOf(date.time)
                                    filter.currentStartRange = filter.startRange
                                }
                            }

                            res[1]?.let {
                                val inputFormat = SimpleDateFormat("dd MMM yyyy")
                                if (filter.includeTime ){
                                    inputFormat.applyPattern("dd MMM yyyy HH:mm:ss")
                                }
                                val date = inputFormat.parse(res[1])
                                date?.let {
                                    filter.endRange = BigDecimal.valueOf(date.time)
                                    filter.currentEndRange = filter.endRange
                                }
                            }
                        }
                    }

                }
                // Multi select (2) and single select (4)
                2,4 -> {
                    // uitype 2 is multi-select; 4 leaves isMultiSelection false.
                    if(uiType == 2){
                        filter.isMultiSelection = true
                    }else {
                        filter.isMultiSelection = false
                    }
                    // First try: display values are quoted and separated by a quote followed by a
                    // comma, and the criteria end in a comma, so their split yields one extra,
                    // empty item. Example: display "a","b" splits into two parts and criteria x,y,
                    // into x, y and an empty item, so sizes 2 and 3 select this branch.
                    var _filterValueArray = filter.filterValue?.split("\",")
                    var _filterReferenceArray = filter.filterCrireria?.split(",")

                    if(_filterValueArray?.size == _filterReferenceArray?.size?.minus(1) && _filterValueArray != null && _filterReferenceArray != null){
                        for (i in _filterValueArray.indices) {
                            var modal = FilterDataModal()
                            _filterReferenceArray.getOrNull(i)?.let { reference ->
                                _filterValueArray?.getOrNull(i)?.let {
                                    // Empty references are skipped, which also drops the trailing
                                    // empty item. Quotes are stripped from display values and
                                    // --C-- turns back into a comma.
                                    if(reference != ""){
                                        modal.referenceValue = reference
                                        modal.displayValue = _filterValueArray?.getOrNull(i)?.replace("--C--",",")
                                        modal.displayValue = modal.displayValue?.replace("\"","")
                                        modal.isSelected = true
                                        if(reference == "\$\$\$Others\$\$\$"){
                                            filter.isOthersSelected = true
                                        }
                                        filter.selectedBaseList.add(modal)
                                    }
                                }
                            }
                        }
                        // A multi-select default with nothing chosen means every value counts as
                        // selected. Later loaders read isAllSelected to auto-select values as they
                        // arrive.
                        if(filter.isMultiSelection){
                            if(filter.selectedBaseList.isEmpty()){
                                filter.isAllSelected = true
                            }
                        }
                    }
                    else{
                        // Fallback for unquoted defaults: both strings are split on commas, with
                        // no quote stripping, and paired by index. Surplus items on either side
                        // are ignored through getOrNull and the loop bounds.
                        _filterValueArray = filter.filterValue?.split(",")
                        _filterReferenceArray = filter.filterCrireria?.split(",")
                        var indices = _filterValueArray?.indices ?: ArrayList<Int>().indices
                        for (i in indices) {
                            var modal = FilterDataModal()
                            _filterReferenceArray?.getOrNull(i)?.let { reference ->
                                _filterValueArray?.getOrNull(i)?.let {
                                    if(reference != ""){
                                        modal.referenceValue = reference
                                        modal.displayValue = _filterValueArray?.getOrNull(i)?.replace("--C--",",")
                                        modal.isSelected = true
                                        if(reference == "\$\$\$Others\$\$\$"){
                                            filter.isOthersSelected = true
                                        }
                                        filter.selectedBaseList.add(modal)
                                    }
                                }
                            }
                        }
                        if(filter.isMultiSelection){
                            if(filter.selectedBaseList.isEmpty()){
                                filter.isAllSelected = true
                            }
                        }
                    }
                }
                // Slider
                6 -> {
                    filter.filterType = FilterType.Slider
                    // The slider block runs only when slider_Info holds both bounds and
                    // formatting. Without them the filter gets no formatter and no bounds, and
                    // NEXT keeps its default.
                    val sliderInfo = if(filterObj.has("slider_Info")) filterObj.getJSONObject("slider_Info")else null
                    val boundsArray = sliderInfo?.getJSONArray("bounds")
                    val formattingObj = if((sliderInfo != null) && (sliderInfo.has("formatting")) )sliderInfo.getJSONObject("formatting") else null
                    if((sliderInfo != null) && (boundsArray != null) && (formattingObj != null)){
                        val numericFormat = NumericFormatter()
                        // Absent formatting keys fall back to "." for the decimal separator, false
                        // for trailingZeros, null for decimalPlaces and empty strings elsewhere.
                        // decimalPlaces is read as a double and truncated to an Int.
                        numericFormat.decimalPlaces = if(formattingObj.has("decimalPlaces")) formattingObj.getDouble("decimalPlaces").toInt() else null
                        numericFormat.decimalSeparator = if(formattingObj.has("decimalSeperator")) formattingObj.getString("decimalSeperator")else "."
                        numericFormat.currency = if(formattingObj.has("currency")) formattingObj.getString("currency") else ""
                        numericFormat.unitsFormat = if(formattingObj.has("unitsFormat")) formattingObj.getString("unitsFormat") else ""
                        numericFormat.thousandSeparator = if(formattingObj.has("thousandSeperator")) formattingObj.getString("thousandSeperator") else ""
                        numericFormat.customFormat = if(formattingObj.has("customFormat")) formattingObj.getString("customFormat") else ""
                        numericFormat.trailingZeros = if(formattingObj.has("trailingZeros")) formattingObj.getBoolean("trailingZeros") else false
                        numericFormat.suffix = if(formattingObj.has("suffix")) formattingObj.getString("suffix") else ""
                        filter.numberFormatter = numericFormat
                        // The start is read from index 0 and the end from index 2 of bounds. A
                        // value that does not parse as a number leaves that bound unset.
                        var startString = boundsArray.getString(0)
                        startString?.toBigDecimalOrNull()?.let {
                            filter.startRange = it
                        }

                        var endString = boundsArray.getString(2)
                        endString?.toBigDecimalOrNull()?.let{
                            filter.endRange = it
                        }
                        // Marks the slider's list as fully loaded, which also makes
                        // retrieveFilterDataForSearch search locally.
                        filter.NEXT = -1
                    }

                }
            }

            // Runs for every typed filter. When isallval is false and both criteria strings exist,
            // they become the full value list and NEXT is set to -1.
            if (uiType != null) {
                var dfModalValue: Boolean? = if (filterObj.has("isallval")) filterObj.getBoolean("isallval") else null
                var dfRefValue: String? = if (filterObj.has("criteria")) filterObj.getString("criteria") else null
                var dfDisplayValue: String? = if (filterObj.has("displaycriteria")) filterObj.getString("displaycriteria") else null

                if ((dfModalValue != null) && (dfRefValue != null) && (dfDisplayValue != null)) {
                    if (!(dfModalValue)) {
                        filter.NEXT = -1
                        // Both strings are split on commas and paired by index. A value already in
                        // selectedBaseList or unSelectedList is replaced by that same object, so
                        // baseListValues and the selection lists share one object per reference.
                        var _filterValueArray = dfDisplayValue.split(",")
                        var _filterReferenceArray = dfRefValue.split(",")
                        for (j in _filterValueArray.indices) {
                            var modal = FilterDataModal()
                            _filterReferenceArray.getOrNull(j)?.let { reference ->
                                _filterValueArray.getOrNull(j)?.let {
                                    if(reference != ""){
                                        modal.referenceValue = reference
                                        modal.displayValue = _filterValueArray.getOrNull(j)?.replace("--C--",",")
                                        // isAllSelected was set above when a multi-select default
                                        // chose nothing. Such values start selected, and this
                                        // check runs before an existing object can replace the new
                                        // one.
                                        if(filter.isAllSelected){
                                            modal.isSelected = true
                                            if(reference == "\$\$\$Others\$\$\$"){
                                                filter.isOthersSelected = true
                                            }
                                        }
                                        filter.selectedBaseList.forEach{
                                            if(it.referenceValue == modal.referenceValue){
                                                modal = it
                                            }
                                        }
                                        filter.unSelectedList.forEach{
                                            if(it.referenceValue == modal.referenceValue){
                                                modal = it
                                            }
                                        }
                                        filter.baseListValues.add(modal)
                                    }
                                }
                            }
                        }
                        // With everything selected, selectedBaseList becomes a fresh list holding
                        // every base value, replacing the defaults gathered earlier.
                        if(filter.isAllSelected){
                            filter.selectedBaseList = ArrayList()
                            filter.selectedBaseList.addAll(filter.baseListValues)
                        }
                    }
                }
            }
            else {
                // No ui type: timeline filter
                filter.NEXT = -1
                filter.isTimeLineFilter = true
                // def_range either holds a bounded range, which is read into the current bounds,
                // or a single value. A single value is kept in filterCrireria and matched against
                // sel_vals below.
                var filterDefaultValue = if(filterObj.has("def_range")) filterObj.getString("def_range") else null;
                if(filterDefaultValue != null){
                    // Split on "-". For the shape "B <from> -<to> ," that buildFilterJson writes,
                    // drop(2) removes "B " and dropLast(1) the trailing comma.
                    // SimpleDateFormat.parse reads a date from the start of its text and ignores
                    // leftover characters such as a trailing space. Only the current bounds are
                    // set; startRange and endRange stay unset for timeline filters.
                    val _data = filterDefaultValue.split("-")
                    if(_data.size == 2){
                        val inputFormat = SimpleDateFormat("d MMM yyyy", Locale.ENGLISH)
                        // These bounds are parsed in the device default time zone with English
                        // month names, as the formatters in applyFilter write them.
                        inputFormat.timeZone = TimeZone.getDefault()
                        _data.getOrNull(0)?.let {
                            val _date =  _data?.getOrNull(0)?.drop(2) ?: ""


                            val date = inputFormat.parse(_date)
                            date?.let {
                                filter.currentStartRange = BigDecimal.valueOf(date.time)
                            }
                        }
                        _data.getOrNull(1)?.let {
                            val _date = _data.getOrNull(1)?.dropLast(1) ?: ""


                            val date = inputFormat.parse(_date)
                            date?.let {
                                filter.currentEndRange = BigDecimal.valueOf(date.time)
                            }
                        }

                    }
                    else{
                        filter.filterCrireria = filterDefaultValue
                    }
                }

                // Timeline list choices: sel_vals and display_sel_vals are paired by index and
                // every value goes into baseListValues. The value equal to filterCrireria is also
                // marked selected. filterCrireria holds def_range only when that did not split
                // into two parts, and otherwise keeps the defaultcriteria read earlier.
                var dfDisplayedList: String? = if (filterObj.has("display_sel_vals")) filterObj.getString("display_sel_vals") else null
                var dfValueList: String? = if (filterObj.has("sel_vals")) filterObj.getString("sel_vals") else null


                if ((dfDisplayedList != null) && (dfValueList != null)) {
                    var _displayValueArray = dfDisplayedList.split(",")
                    var _valueArray = dfValueList.split(",")
                    for (j in _displayValueArray.indices) {
                        var modal = FilterDataModal()
                        _valueArray.getOrNull(j)?.let { value ->
                            _displayValueArray.getOrNull(j)?.let {
                                if(value != ""){
                                    modal.referenceValue = value
                                    modal.displayValue = _displayValueArray.getOrNull(j)?.replace("--C--",",")

                                    if(value == filter.filterCrireria){
                                        modal.isSelected = true
                                        if(value == "\$\$\$Others\$\$\$"){
                                            filter.isOthersSelected = true
                                        }
                                        filter.selectedBaseList.add(modal)
                                    }
                                    filter.baseListValues.add(modal)
                                }
                            }
                        }
                    }


                }

            }

            // Column details used by the request maps in buildFilterJson. They are stored only
            // when all four keys are present; otherwise parentViewID, columnId, operation and ft
            // keep their defaults.
            var parentFilter: Long? = null;
            var selectedColumn: Long? = null;
            var operation: String? = null;
            var ft: Int? = null;

            var jsonDataToParse = if(filterObj.has("vmfAdditionalInfo")) filterObj.getJSONObject("vmfAdditionalInfo") else null

            if(jsonDataToParse != null && jsonDataToParse.has("VMFADDL_PARENT_OBJ_ID")){
                parentFilter = jsonDataToParse.getLong("VMFADDL_PARENT_OBJ_ID")
            }
            if(jsonDataToParse != null && jsonDataToParse.has("VMFADDL_COLUMN_ID")){
                selectedColumn = jsonDataToParse.getLong("VMFADDL_COLUMN_ID")
            }
            if(jsonDataToParse != null && jsonDataToParse.has("VMFADDL_OPERATION")){
                operation = jsonDataToParse.getString("VMFADDL_OPERATION")
            }
            if(jsonDataToParse != null && jsonDataToParse.has("VMFADDL_FIELD_COL_TYPE")){
                ft = jsonDataToParse.getInt("VMFADDL_FIELD_COL_TYPE")
            }
            // dataTvpe drives isSortNeeded. A missing key falls to that method's else branch, so
            // the lists are sorted by display text.
            filter.dataTvpe = if(jsonDataToParse != null && jsonDataToParse.has("VMFADDL_ORIG_DATATYPE")) jsonDataToParse.getString("VMFADDL_ORIG_DATATYPE") else ""

            if(jsonDataToParse != null && parentFilter != null && selectedColumn != null && operation != null && ft != null){
                filter.parentViewID = parentFilter
                filter.columnId = selectedColumn
                filter.operation = operation
                filter.ft = ft

                // Related rows are merged only into fully loaded lists (NEXT is -1). The block
                // runs only when VMFADDL_RELROW exists. REL_CRITERIA and REL_DISPCRITERIA are used
                // just when that object lacks its own criteria or displaycriteria.
                if(filter.NEXT == -1){
                    val relRow = if(jsonDataToParse.has("VMFADDL_RELROW")) jsonDataToParse.getJSONObject("VMFADDL_RELROW") else null
                    val relRowCriteria = if(relRow != null && relRow.has("criteria")) relRow.getString("criteria") else if(jsonDataToParse.has("REL_CRITERIA")) jsonDataToParse.getString("REL_CRITERIA") else null
                    val relRowDisplayValues = if(relRow != null && relRow.has("displaycriteria")) relRow.getString("displaycriteria") else if(jsonDataToParse.has("REL_DISPCRITERIA")) jsonDataToParse.getString("REL_DISPCRITERIA") else null

                    if ((relRow != null) && (relRowCriteria != null) && (relRowDisplayValues != null)) {
                        var _filterValueArray = relRowDisplayValues.split(",")
                        var _filterReferenceArray = relRowCriteria.split(",")
                        for (j in _filterValueArray.indices) {
                            var modal = FilterDataModal()
                            _filterReferenceArray.getOrNull(j)?.let { reference ->
                                _filterValueArray.getOrNull(j)?.let {
                                    if(reference != ""){
                                        modal.referenceValue = reference
                                        modal.displayValue = _filterValueArray.getOrNull(j)?.replace("--C--",",")

                                        // isExisting records reuse. A value already on a selection
                                        // list keeps its own state, and only new values are
                                        // auto-selected under isAllSelected. Every value still
                                        // goes into baseListValues.
                                        var isExisting = false;
                                        filter.selectedBaseList.forEach{
                                            if(it.referenceValue == modal.referenceValue){
                                                modal = it
                                                isExisting = true
                                            }
                                        }
                                        filter.unSelectedList.forEach{
                                            if(it.referenceValue == modal.referenceValue){
                                                modal = it
                                                isExisting = true
                                            }
                                        }
                                        if(filter.isAllSelected && !isExisting){
                                            modal.isSelected = true
                                            if(reference == "\$\$\$Others\$\$\$"){
                                                filter.isOthersSelected = true
                                            }
                                            filter.selectedBaseList.add(modal)
                                        }
                                        filter.baseListValues.add(modal)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Text-like types are sorted by display value, with null display values first, and
            // Others is then moved to the end. Example: Zeta, Others, Alpha sorts to Alpha,
            // Others, Zeta and ends as Alpha, Zeta, Others. Numeric and date types keep server
            // order.
            if(isSortNeeded(filter.dataTvpe)){
                filter.baseListValues.sortBy { it.displayValue }
                // Finding Othres and removing and adding to the last of baseListValues
                filter.baseListValues.indexOfFirst { it.referenceValue == "\$\$\$Others\$\$\$" }.let {
                    if(it >= 0) {
                        val others = filter.baseListValues.removeAt(it) // removing it from current position
                        filter.baseListValues.add(others) // adding to last
                    }
                }
            }
            // The same ordering rule keeps the selected list in the same order as the base list.
            if(isSortNeeded(filter.dataTvpe)){
                filter.selectedBaseList.sortBy { it.displayValue }
                // Finding Othres and removing and adding to the last of selectedBaseList
                filter.selectedBaseList.indexOfFirst { it.referenceValue == "\$\$\$Others\$\$\$" }.let {
                    if(it >= 0) {
                        val others = filter.selectedBaseList.removeAt(it) // removing it from current position
                        filter.selectedBaseList.add(others) // adding to last
                    }
                }
            }
            // The unselected list follows the same rule, so all three lists show Others last.
            if(isSortNeeded(filter.dataTvpe)){
                filter.unSelectedList.sortBy { it.displayValue }
                // Finding Othres and removing and adding to the last of unSelectedList
                filter.unSelectedList.indexOfFirst { it.referenceValue == "\$\$\$Others\$\$\$" }.let {
                    if(it >= 0) {
                        val others = filter.unSelectedList.removeAt(it) // removing it from current position
                        filter.unSelectedList.add(others) // adding to last
                    }
                }
            }
            filters.add(filter)

        }

        // The Reset entry is marked customFilter, so buildFilterJson skips it. An empty result
        // gets no Reset entry and stays empty.
        if(!filters.isEmpty()){
            var filter = Filter()
            filter.title = "Reset"
            filter.customFilter = true
            filters.add(filter)
        }

        return filters
    }

    /**
     * Merges one page of a filter's values from data.vmf_Data into the filter. It appends rather
     * than replaces, so pages accumulate across calls. Date ranges take their bounds from
     * BASE_LIST instead. EXTRA_INFO.NEXT becomes the next offset, and the last page (-1) also
     * appends an Others entry and the REL_LIST values. The sort rules run even when jsonData is
     * null.
     */
    fun filterDataParser(jsonData: JSONObject?, filter: Filter) {

        jsonData?.let {
            var jsonObject = it.getJSONObject("data")
            jsonObject?.let {
                var jsonDataToParse = it.getJSONObject("vmf_Data")
                var baseListDataToParse = if(jsonDataToParse.has("BASE_LIST")) jsonDataToParse.getJSONArray("BASE_LIST") else null;

                baseListDataToParse?.let { baseListToParse ->
                    when(filter.filterType){
                        // A date range needs a BASE_LIST of exactly two arrays. The first element
                        // of the second array becomes the start and the first element of the first
                        // array becomes the end, each set as both original and current bound. Any
                        // other length leaves the bounds unchanged.
                        FilterType.DateRange ->{
                            if(baseListToParse.length() == 2){
                                baseListToParse.getJSONArray(1)?.let{
                                    it.getString(0)?.let{
                                        it.toBigDecimalOrNull()?.let{
                                            filter.startRange = it
                                            filter.currentStartRange = it
                                        }
                                    }
                                }
                                baseListToParse.getJSONArray(0)?.let{
                                    it.getString(0)?.let{
                                        it.toBigDecimalOrNull()?.let{
                                            filter.endRange = it
                                            filter.currentEndRange = it
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                            // Each item is a [reference, display] array. Empty references are
                            // skipped, and a reference already on a selection list reuses that
                            // object, so its selected state carries over to the new page.
                            var j = 0
                            while(j < baseListToParse.length()){
                                var modal = FilterDataModal()
                                var item = baseListToParse.getJSONArray(j)
                                item.getString(0)?.let {
                                    item.getString(1)?.let {
                                        if(item.getString(0)  != ""){
                                            modal.referenceValue = item.getString(0)
                                            modal.displayValue = item.getString(1).replace("--C--",",")
                                            var isExisting = false;
                                            filter.selectedBaseList.forEach{
                                                if(it.referenceValue == modal.referenceValue){
                                                    modal = it
                                                    isExisting = true
                                                }
                                            }
                                            filter.unSelectedList.forEach{
                                                if(it.referenceValue == modal.referenceValue){
                                                    modal = it
                                                    isExisting = true
                                                }
                                            }
                                            // Under isAllSelected, each new value joins
                                            // selectedBaseList as selected. Values paged in later
                                            // are therefore covered by the all-selected choice.
                                            if(filter.isAllSelected && !isExisting){
                                                modal.isSelected = true
                                                if(modal.referenceValue == "\$\$\$Others\$\$\$"){
                                                    filter.isOthersSelected = true
                                                }
                                                filter.selectedBaseList.add(modal)
                                            }
                                            filter.baseListValues.add(modal)
                                        }
                                    }
                                }
                                j +=1
                            }
                        }
                    }


                }

                // NEXT is stored as the offset for the next request. A response without
                // EXTRA_INFO.NEXT ends paging with -1.
                var extraInfo = if(jsonDataToParse.has("EXTRA_INFO")) jsonDataToParse.getJSONObject("EXTRA_INFO") else null;
                var next = if(extraInfo != null && extraInfo.has("NEXT")) extraInfo.getInt("NEXT") else null;
                if (extraInfo != null && next != null) {

                    filter.NEXT = next

                    if(next == -1){

                        // Others is added only once the last page arrives, after the regular
                        // values, with the same reuse and auto-select rules.
                        if(extraInfo.has("containsOthers")){
                            if(extraInfo.getBoolean("containsOthers")){
                                var modal = FilterDataModal()
                                modal.displayValue = "Others"
                                modal.referenceValue = "\$\$\$Others\$\$\$"

                                var isExisting = false;
                                filter.selectedBaseList.forEach{
                                    if(it.referenceValue == modal.referenceValue){
                                        modal = it
                                        isExisting = true
                                    }
                                }
                                filter.unSelectedList.forEach{
                                    if(it.referenceValue == modal.referenceValue){
                                        modal = it
                                        isExisting = true
                                    }
                                }
                                if(filter.isAllSelected && !isExisting){
                                    modal.isSelected = true
                                    if(modal.referenceValue == "\$\$\$Others\$\$\$"){
                                        filter.isOthersSelected = true
                                    }
                                    filter.selectedBaseList.add(modal)
                                }
                                filter.baseListValues.add(modal)
                            }
                        }

                        // REL_LIST values follow on the last page and are handled like BASE_LIST
                        // items.
                        var relList = if(jsonDataToParse.has("REL_LIST")) jsonDataToParse.getJSONArray("REL_LIST") else null;
                        relList?.let {
                            var j = 0
                            while(j < it.length()){
                                var modal = FilterDataModal()
                                var item = it.getJSONArray(j)
                                item.getString(0)?.let{
                                    item.getString(1)?.let{
                                        if(item.getString(0) != ""){
                                            modal.referenceValue = item.getString(0)
                                            modal.displayValue = item.getString(1).replace("--C--",",")

                                            var isExisting = false;
                                            filter.selectedBaseList.forEach{
                                                if(it.referenceValue == modal.referenceValue){
                                                    modal = it
                                                    isExisting = true
                                                }
                                            }
                                            filter.unSelectedList.forEach{
                                                if(it.referenceValue == modal.referenceValue){
                                                    modal = it
                                                    isExisting = true
                                                }
                                            }
                                            if(filter.isAllSelected && !isExisting){
                                                modal.isSelected = true
                                                if(item.getString(0) == "\$\$\$Others\$\$\$"){
                                                    filter.isOthersSelected = true
                                                }
                                                filter.selectedBaseList.add(modal)
                                            }
                                            filter.baseListValues.add(modal)
                                        }
                                    }
                                }
                                j  += 1
                            }
                        }

                    }
                }
                else{
                    filter.NEXT = -1
                }

            }
        }
        // Sorting covers the whole accumulated lists, not just this page, so earlier pages are
        // re-sorted together with the new values.
        if(isSortNeeded(filter.dataTvpe)){
            filter.baseListValues.sortBy { it.displayValue }
            // Finding Othres and removing and adding to the last of baseListValues
            filter.baseListValues.indexOfFirst { it.referenceValue == "\$\$\$Others\$\$\$" }.let {
                if(it >= 0) {
                    val others = filter.baseListValues.removeAt(it) // removing it from current position
                    filter.baseListValues.add(others) // adding to last
                }
            }
        }
        if(isSortNeeded(filter.dataTvpe)){
            filter.selectedBaseList.sortBy { it.displayValue }
            // Finding Othres and removing and adding to the last of selectedBaseList
            filter.selectedBaseList.indexOfFirst { it.referenceValue == "\$\$\$Others\$\$\$" }.let {
                if(it >= 0) {
                    val others = filter.selectedBaseList.removeAt(it) // removing it from current position
                    filter.selectedBaseList.add(others) // adding to last
                }
            }
        }
        if(isSortNeeded(filter.dataTvpe)){
            filter.unSelectedList.sortBy { it.displayValue }
            // Finding Othres and removing and adding to the last of unSelectedList
            filter.unSelectedList.indexOfFirst { it.referenceValue == "\$\$\$Others\$\$\$" }.let {
                if(it >= 0) {
                    val others = filter.unSelectedList.removeAt(it) // removing it from current position
                    filter.unSelectedList.add(others) // adding to last
                }
            }
        }

    }

    /**
     * Counterpart of filterDataParser for search pages. Values go to searchBaseListValues and the
     * offset to searchNext, while new values under isAllSelected still join selectedBaseList, so a
     * value found by search keeps the all-selected choice.
     */
    fun filterSearchDataParser(jsonData: JSONObject?, filter: Filter) {

        // Cleared once per new search. The flag is then turned off so that later pages of the same
        // search append to the results.
        if(filter.shouldResetResult == true){
            filter.searchBaseListValues = ArrayList()
            filter.shouldResetResult = false
        }

        jsonData?.let {
            var jsonObject = it.getJSONObject("data")
            jsonObject?.let {
                var jsonDataToParse = it.getJSONObject("vmf_Data")
                var baseListDataToParse = if(jsonDataToParse.has("BASE_LIST")) jsonDataToParse.getJSONArray("BASE_LIST") else null;

                baseListDataToParse?.let { baseListToParse ->
                    var j = 0
                    while(j < baseListToParse.length()){
                        var modal = FilterDataModal()
                        var item = baseListToParse.getJSONArray(j)
                        item.getString(0)?.let {
                            item.getString(1)?.let {
                                if(item.getString(0)  != ""){
                                    modal.referenceValue = item.getString(0)
                                    modal.displayValue = item.getString(1).replace("--C--",",")
                                    var isExisting = false;
                                    filter.selectedBaseList.forEach{
                                        if(it.referenceValue == modal.referenceValue){
                                            modal = it
                                            isExisting = true
                                        }
                                    }
                                    filter.unSelectedList.forEach{
                                        if(it.referenceValue == modal.referenceValue){
                                            modal = it
                                            isExisting = true
                                        }
                                    }
                                    if(filter.isAllSelected && !isExisting){
                                        modal.isSelected = true
                                        if(modal.referenceValue == "\$\$\$Others\$\$\$"){
                                            filter.isOthersSelected = true
                                        }
                                        filter.selectedBaseList.add(modal)
                                    }
                                    // Search results share objects with the selection lists, so
                                    // toggling a result changes the same object the main list
                                    // holds.
                                    filter.searchBaseListValues.add(modal)
                                }
                            }
                        }
                        j +=1
                    }

                }

                var extraInfo = if(jsonDataToParse.has("EXTRA_INFO")) jsonDataToParse.getJSONObject("EXTRA_INFO") else null;
                var next = if(extraInfo != null && extraInfo.has("NEXT")) extraInfo.getInt("NEXT") else null;
                // Same paging rule as the main list, applied to searchNext; a missing NEXT ends
                // search paging with -1.
                if (extraInfo != null && next != null) {

                    filter.searchNext = next

                    if(next == -1){

                        // On the last search page, Others and the REL_LIST values are appended
                        // under the same rules as the main list.
                        if(extraInfo.has("containsOthers")){
                            if(extraInfo.getBoolean("containsOthers")){
                                var modal = FilterDataModal()
                                modal.displayValue = "Others"
                                modal.referenceValue = "\$\$\$Others\$\$\$"

                                var isExisting = false;
                                filter.selectedBaseList.forEach{
                                    if(it.referenceValue == modal.referenceValue){
                                        modal = it
                                        isExisting = true
                                    }
                                }
                                filter.unSelectedList.forEach{
                                    if(it.referenceValue == modal.referenceValue){
                                        modal = it
                                        isExisting = true
                                    }
                                }
                                if(filter.isAllSelected && !isExisting){
                                    modal.isSelected = true
                                    if(modal.referenceValue == "\$\$\$Others\$\$\$"){
                                        filter.isOthersSelected = true
                                    }
                                    filter.selectedBaseList.add(modal)
                                }
                                filter.searchBaseListValues.add(modal)
                            }
                        }

                        var relList = if(jsonDataToParse.has("REL_LIST")) jsonDataToParse.getJSONArray("REL_LIST") else null;
                        relList?.let {
                            var j = 0
                            while(j < it.length()){
                                var modal = FilterDataModal()
                                var item = it.getJSONArray(j)
                                item.getString(0)?.let{
                                    item.getString(1)?.let{
                                        if(item.getString(0) != ""){
                                            modal.referenceValue = item.getString(0)
                                            modal.displayValue = item.getString(1).replace("--C--",",")

                                            var isExisting = false;
                                            filter.selectedBaseList.forEach{
                                                if(it.referenceValue == modal.referenceValue){
                                                    modal = it
                                                    isExisting = true
                                                }
                                            }
                                            filter.unSelectedList.forEach{
                                                if(it.referenceValue == modal.referenceValue){
                                                    modal = it
                                                    isExisting = true
                                                }
                                            }
                                            if(filter.isAllSelected && !isExisting){
                                                modal.isSelected = true
                                                if(item.getString(0) == "\$\$\$Others\$\$\$"){
                                                    filter.isOthersSelected = true
                                                }
                                                filter.selectedBaseList.add(modal)
                                            }
                                            filter.searchBaseListValues.add(modal)
                                        }
                                    }
                                }
                                j  += 1
                            }
                        }

                    }
                }
                else{
                    filter.searchNext = -1
                }

            }
        }
        if(isSortNeeded(filter.dataTvpe)){
            filter.baseListValues.sortBy { it.displayValue }
            // Finding Othres and removing and adding to the last of baseListValues
            filter.baseListValues.indexOfFirst { it.referenceValue == "\$\$\$Others\$\$\$" }.let {
                if(it >= 0) {
                    val others = filter.baseListValues.removeAt(it) // removing it from current position
                    filter.baseListValues.add(others) // adding to last
                }
            }
        }
        // Search results are sorted only when they are not numeric
        if(filter.searchBaseListValues.firstOrNull()?.displayValue?.toIntOrNull() == null){
            // Only the first result is checked: if its display value parses as an Int, the whole
            // list keeps server order. Example: a first display of "12" keeps the order, while
            // "Alpha" sorts the list and moves Others last.
            filter.searchBaseListValues.sortBy { it.displayValue }
            // Finding Othres and removing and adding to the last of searchBaseListValues
            filter.searchBaseListValues.indexOfFirst { it.referenceValue == "\$\$\$Others\$\$\$" }.let {
                if(it >= 0) {
                    val others = filter.searchBaseListValues.removeAt(it) // removing it from current position
                    filter.searchBaseListValues.add(others) // adding to last
                }
            }
        }
        // The selection lists may have gained auto-selected values above, so they are re-sorted
        // here as well.
        if(isSortNeeded(filter.dataTvpe)){
            filter.selectedBaseList.sortBy { it.displayValue }
            // Finding Othres and removing and adding to the last of selectedBaseList
            filter.selectedBaseList.indexOfFirst { it.referenceValue == "\$\$\$Others\$\$\$" }.let {
                if(it >= 0) {
                    val others = filter.selectedBaseList.removeAt(it) // removing it from current position
                    filter.selectedBaseList.add(others) // adding to last
                }
            }
        }
        if(isSortNeeded(filter.dataTvpe)){
            filter.unSelectedList.sortBy { it.displayValue }
            // Finding Othres and removing and adding to the last of unSelectedList
            filter.unSelectedList.indexOfFirst { it.referenceValue == "\$\$\$Others\$\$\$" }.let {
                if(it >= 0) {
                    val others = filter.unSelectedList.removeAt(it) // removing it from current position
                    filter.unSelectedList.add(others) // adding to last
                }
            }
        }

    }

    /**
     * Returns false for the listed numeric, currency, percent and date data types, whose values
     * keep server order. Every other value, including an unknown one, is sorted by display text.
     */
    private fun isSortNeeded(dataType: String) : Boolean {
        return when(dataType){
            "NUMBER" -> false
            "DATE_AS_DATE" -> false
            "AUTO_NUMBER" -> false
            "DECIMAL_NUMBER" -> false
            "CURRENCY" -> false
            "PERCENT" -> false
            else -> true
        }
    }
}
