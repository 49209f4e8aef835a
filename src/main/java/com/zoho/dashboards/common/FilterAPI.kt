package com.zoho.dashboards.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zoho.dashboards.dataModals.Filter
import com.zoho.dashboards.dataModals.FilterDataModal
import com.zoho.dashboards.dataModals.FilterType
import com.zoho.dashboards.dataModals.FilterValueType
import com.zoho.dashboards.dataModals.NumericFormatter
import com.zoho.dashboards.dataModals.filters.ReportLevelDetails
import com.zoho.dashboards.dataModals.filters.ReportLevelDetailsDeserializer
import com.zoho.dashboards.dataModals.filters.VMFReportLevelMap
import com.zoho.dashboards.dataModals.filters.ZDFilterData
import java.net.URLEncoder
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject
import com.zoho.zdcommon.APITrackingConstants as AppticsApiKey
import timber.log.Timber

class FilterAPI(private val filterApiProvider: FilterApiProvider) {
    /**
     * Created on first request.
     */
    private val networkHandler: NetworkHandler by lazy { NetworkHandler() }
    private val gson = Gson()

    /**
     * Read through the provider on each access, so a replacement assigned here is seen by later
     * reads.
     */
    private val zdFilterData: ZDFilterData
        get() = filterApiProvider.zdFilterData

    private val parentFilter: ZDFilterData?
        get() = filterApiProvider.parentFilter

    private fun filterDataParser(jsonData: JSONObject?, filter: Filter) {
        jsonData?.let {
            (it.getJSONObject("data"))?.let {
                val json = it.getJSONObject("vmf_Data")
                val baseList = if (json.has("BASE_LIST")) json.getJSONArray("BASE_LIST") else null
                val relList = if (json.has("REL_LIST")) json.getJSONArray("REL_LIST") else null

               // REL_LIST only seeds an empty list. Once baseListValues holds a page, later
               // responses ignore REL_LIST and only BASE_LIST is appended.
               relList?.let {
                   if (filter.baseListValues.isEmpty()) {
                       for (i in 0 until it.length()) {
                           val list = it.getJSONArray(i)
                           var listModal = FilterDataModal()
                           val value = list.getString(0)
                           val displayValue = list.getString(1)

                           if ((displayValue == null) || ((value == null || (value == ""))))
                               continue

                           listModal.referenceValue = value
                           listModal.displayValue = displayValue.replace("--C--", ",")

                           // A row matching an existing selected item reuses that instance, so its
                           // selection state survives a refresh and the same object lands in
                           // baseListValues. isListSynced marks it as seen so it is not appended
                           // again below.
                           var isSameItemExist = false
                           for (item in filter.selectedBaseList) {
                               if (item.referenceValue == listModal.referenceValue) {
                                   item.displayValue = listModal.displayValue
                                   listModal = item
                                   item.isListSynced = true
                                   isSameItemExist = true
                               }
                           }

                           for (item in filter.unSelectedList) {
                               if (item.referenceValue == listModal.referenceValue) {
                                   item.displayValue = listModal.displayValue
                                   listModal = item
                                   isSameItemExist = true
                               }
                           }

                           // While everything is selected, newly received values join the
                           // selection. The Others sentinel also raises othersSelected.
                           if(filter.isAllSelected && !isSameItemExist) {
                               listModal.isSelected = true
                               listModal.isListSynced = true
                               if (value == "\$\$\$Others\$\$\$") {
                                   filter.isOthersSelected = true
                               }

                               filter.selectedBaseList.add(listModal)
                           }

                           filter.baseListValues.add(listModal)
                       }
                   }
               }

                baseList?.let { baseList ->
                    when (filter.filterType) {
                        FilterType.DateRange -> {
                            // Date bounds are read only when exactly two rows arrive. Row 1 holds
                            // the start and row 0 holds the end. The current range is filled only
                            // while unset, so a range the user picked survives a reload.
                            if (baseList.length() == 2) {
                                    if(!filter.isAllVal) {
                                        (baseList.getJSONArray(1))?.let {
                                            it.getString(0)?.let {
                                                it.toBigDecimalOrNull()?.let {
                                                    filter.startRange = it
                                                    if (filter.currentStartRange == null) {
                                                        filter.currentStartRange = filter.startRange
                                                    }
                                                }
                                            }
                                        }


                                        (baseList.getJSONArray(0))?.let {
                                            it.getString(0)?.let {
                                                it.toBigDecimalOrNull()?.let {
                                                    filter.endRange = it
                                                    if (filter.currentEndRange == null) {
                                                        filter.currentEndRange = filter.endRange
                                                    }
                                                }
                                            }
                                        }
                                    }
                            }
                        }
                        else -> {
                            for (i in 0 until baseList.length()) {
                                val list = baseList.getJSONArray(i)
                                var listModal = FilterDataModal()
                                val value = list.getString(0)
                                val displayValue = list.getString(1)

                                if ((displayValue == null) || ((value == null || (value == ""))))
                                    continue

                                listModal.referenceValue = value
                                listModal.displayValue = displayValue.replace("--C--", ",")

                                var isSameItemExist = false
                                for (item in filter.selectedBaseList) {
                                    if (item.referenceValue == listModal.referenceValue) {
                                        item.displayValue = listModal.displayValue
                                        listModal = item
                                        item.isListSynced = true
                                        isSameItemExist = true
                                    }
                                }

                                for (item in filter.unSelectedList) {
                                    if (item.referenceValue == listModal.referenceValue) {
                                        item.displayValue = listModal.displayValue
                                        listModal = item
                                        isSameItemExist = true
                                    }
                                }

                                if(filter.isAllSelected && !isSameItemExist) {
                                    listModal.isSelected = true
                                    listModal.isListSynced = true
                                    if (value == "\$\$\$Others\$\$\$") {
                                        filter.isOthersSelected = true
                                    }

                                    filter.selectedBaseList.add(listModal)
                                }

                                filter.baseListValues.add(listModal)
                            }
                        }
                    }
                }

                val extra = if (json.has("EXTRA_INFO")) json.getJSONObject("EXTRA_INFO") else null
                // A missing EXTRA_INFO or NEXT sets NEXT to -1. -1 means every value is loaded,
                // and search then filters locally instead of calling the server.
                val next = if (extra?.has("NEXT") == true) extra.getInt("NEXT") else null

                if (extra != null && next != null) {
                    filter.NEXT = next
                    // The synthetic Others entry is added only on the last page, when the server
                    // reports containsOthers.
                    if (next == -1 && extra.has("containsOthers") && extra.getBoolean("containsOthers")) {
                        var listModal = FilterDataModal()
                        listModal.displayValue = "Others"
                        listModal.referenceValue = "\$\$\$Others\$\$\$"

                        var isSameItemExist = false
                        for (item in filter.selectedBaseList) {
                            if (item.referenceValue == listModal.referenceValue) {
                                item.displayValue = listModal.displayValue
                                listModal = item
                                item.isListSynced = true
                                isSameItemExist = true
                            }
                        }

                        for (item in filter.unSelectedList) {
                            if (item.referenceValue == listModal.referenceValue) {
                                item.displayValue = listModal.displayValue
                                listModal = item
                                isSameItemExist = true
                            }
                        }

                        if(filter.isAllSelected && !isSameItemExist) {
                            listModal.isSelected = true
                            listModal.isListSynced = true
                            if (listModal.referenceValue == "\$\$\$Others\$\$\$") {
                                filter.isOthersSelected = true
                            }

                            filter.selectedBaseList.add(listModal)
                        }

                        filter.baseListValues.add(listModal)
                    }
                } else {
                    filter.NEXT = -1
                }
            }
        }

        //add selected but not in base (synced) list
        filter.selectedBaseList.forEach {
            // Selected values never seen in any received page are appended, so they stay visible
            // and can be deselected.
            if(!it.isListSynced) {
                filter.baseListValues.add(it)
            }
        }

        // Text-like data types are sorted by display text, with Others moved to the end. Numeric
        // and date types keep server order.
        if(filter.dataTvpe.isSortNeeded()) {
            filter.baseListValues.sortBy { it.displayValue }

            //sorting back others to the last
            val othersValueIndex = filter.baseListValues.indexOfFirst { it.referenceValue == "\$\$\$Others\$\$\$" }
            if(othersValueIndex >= 0) {
                filter.baseListValues.removeAt(othersValueIndex).apply {
                    filter.baseListValues.add(this)
                }
            }
        }

        if(filter.dataTvpe.isSortNeeded()) {
            filter.selectedBaseList.sortBy { it.displayValue }

            //sorting back others to the last
            val othersValueIndex = filter.selectedBaseList.indexOfFirst { it.referenceValue == "\$\$\$Others\$\$\$" }
            if(othersValueIndex >= 0) {
                filter.selectedBaseList.removeAt(othersValueIndex).apply {
                    filter.selectedBaseList.add(this)
                }
            }
        }


        if(filter.dataTvpe.isSortNeeded()) {
            filter.unSelectedList.sortBy { it.displayValue }

            //sorting back others to the last
            val othersValueIndex = filter.unSelectedList.indexOfFirst { it.referenceValue == "\$\$\$Others\$\$\$" }
            if(othersValueIndex >= 0) {
                filter.unSelectedList.removeAt(othersValueIndex).apply {
                    filter.unSelectedList.add(this)
                }
            }
        }
    }

    private fun filterSearchDataParser(jsonData: JSONObject?, filter: Filter) {
        // A pending reset clears earlier search results once. Otherwise each page is appended to
        // the previous pages.
        if (filter.shouldResetResult) {
            filter.searchBaseListValues = arrayListOf()
            filter.shouldResetResult = false
        }
        jsonData?.let {
            (it.getJSONObject("data"))?.let {
                val json = it.getJSONObject("vmf_Data")

                val baseList = if (json.has("BASE_LIST")) json.getJSONArray("BASE_LIST") else null

                baseList?.let {
                    for (i in 0 until it.length()) {
                        val list = it.getJSONArray(i)
                        var listModal = FilterDataModal()
                        val value = list.getString(0)
                        val displayValue = list.getString(1)

                        if ((displayValue == null) || ((value == null || (value == "")))){
                            continue
                        }

                        listModal.referenceValue = value
                        listModal.displayValue = displayValue.replace("--C--", ",")

                        var isSameItemExist = false
                        for (item in filter.selectedBaseList) {
                            if (item.referenceValue == listModal.referenceValue) {
                                item.displayValue = listModal.displayValue
                                listModal = item
                                isSameItemExist = true
                            }
                        }

                        for (item in filter.unSelectedList) {
                            if (item.referenceValue == listModal.referenceValue) {
                                item.displayValue = listModal.displayValue
                                listModal = item
                                isSameItemExist = true
                            }
                        }

                        if(filter.isAllSelected && !isSameItemExist) {
                            listModal.isSelected = true
                            if (value == "\$\$\$Others\$\$\$") {
                                filter.isOthersSelected = true
                            }

                            filter.selectedBaseList.add(listModal)
                        }

                        filter.searchBaseListValues.add(listModal)
                    }
                }

                val extra = if (json.has("EXTRA_INFO")) json.getJSONObject("EXTRA_INFO") else null
                val next = if (extra?.has("NEXT") == true) extra.getInt("NEXT") else null

                if (extra != null && next != null) {
                    filter.searchNext = next
                    // REL_LIST is read only with the final search page, after the Others entry.
                    // The sort further down decides the final order.
                    if (next == -1) {
                        if (extra.has("containsOthers") && extra.getBoolean("containsOthers")) {
                            var listModal = FilterDataModal()
                            listModal.displayValue = "Others"
                            listModal.referenceValue = "\$\$\$Others\$\$\$"

                            var isSameItemExist = false
                            for (item in filter.selectedBaseList) {
                                if (item.referenceValue == listModal.referenceValue) {
                                    item.displayValue = listModal.displayValue
                                    listModal = item
                                    isSameItemExist = true
                                }
                            }

                            for (item in filter.unSelectedList) {
                                if (item.referenceValue == listModal.referenceValue) {
                                    item.displayValue = listModal.displayValue
                                    listModal = item
                                    isSameItemExist = true
                                }
                            }

                            if(filter.isAllSelected && !isSameItemExist) {
                                listModal.isSelected = true
                                if (listModal.referenceValue == "\$\$\$Others\$\$\$") {
                                    filter.isOthersSelected = true
                                }

                                filter.selectedBaseList.add(listModal)
                            }

                            filter.searchBaseListValues.add(listModal)
                        }
                        //relList parsing
                        val relList = if (json.has("REL_LIST")) json.getJSONArray("REL_LIST") else null
                           relList?.let {
                               for (i in 0 until it.length()) {
                                   val list = it.getJSONArray(i)
                                   var listModal = FilterDataModal()
                                   val value = list.getString(0)
                                   val displayValue = list.getString(1)

                                   if ((displayValue == null) || ((value == null || (value == ""))))
                                       continue

                                   listModal.referenceValue = value
                                   listModal.displayValue = displayValue.replace("--C--", ",")

                                   var isSameItemExist = false
                                   for (item in filter.selectedBaseList) {
                                       if (item.referenceValue == listModal.referenceValue) {
                                           item.displayValue = listModal.displayValue
                                           listModal = item
                                           isSameItemExist = true
                                       }
                                   }

                                   for (item in filter.unSelectedList) {
                                       if (item.referenceValue == listModal.referenceValue) {
                                           item.displayValue = listModal.displayValue
                                           listModal = item
                                           isSameItemExist = true
                                       }
                                   }

                                   if(filter.isAllSelected && !isSameItemExist) {
                                       listModal.isSelected = true
                                       if (value == "\$\$\$Others\$\$\$") {
                                           filter.isOthersSelected = true
                                       }

                                       filter.selectedBaseList.add(listModal)
                                   }

                                   filter.searchBaseListValues.add(listModal)
                               }
                           }
                       }
                   } else {
                    filter.searchNext = -1
                }
            }
        }

        if (filter.dataTvpe.isSortNeeded()) {
            filter.baseListValues.sortBy { it.displayValue }

            //sorting back others to the last
            val othersValueIndex =
                filter.baseListValues.indexOfFirst { it.referenceValue == "\$\$\$Others\$\$\$" }
            if (othersValueIndex >= 0) {
                filter.baseListValues.removeAt(othersValueIndex).apply {
                    filter.baseListValues.add(this)
                }
            }
        }

        // The sort decision looks only at the first result. If its display text parses as an Int,
        // the whole list keeps the order it was received in. "2019" first means no sort, while
        // "Asia" first sorts everything with Others moved to the end.
        filter.searchBaseListValues.firstOrNull()?.displayValue?.toIntOrNull()?.let {
            //numeric results keep their received order
        } ?: kotlin.run {
            filter.searchBaseListValues.sortBy { it.displayValue }

            //sorting back others to the last
            val othersValueIndex =
                filter.searchBaseListValues.indexOfFirst { it.referenceValue == "\$\$\$Others\$\$\$" }
            if (othersValueIndex >= 0) {
                filter.searchBaseListValues.removeAt(othersValueIndex).apply {
                    filter.searchBaseListValues.add(this)
                }
            }
        }

        if (filter.dataTvpe.isSortNeeded()) {
            filter.selectedBaseList.sortBy { it.displayValue }

            //sorting back others to the last
            val othersValueIndex =
                filter.selectedBaseList.indexOfFirst { it.referenceValue == "\$\$\$Others\$\$\$" }
            if (othersValueIndex >= 0) {
                filter.selectedBaseList.removeAt(othersValueIndex).apply {
                    filter.selectedBaseList.add(this)
                }
            }
        }


        if (filter.dataTvpe.isSortNeeded()) {
            filter.unSelectedList.sortBy { it.displayValue }

            //sorting back others to the last
            val othersValueIndex =
                filter.unSelectedList.indexOfFirst { it.referenceValue == "\$\$\$Others\$\$\$" }
            if (othersValueIndex >= 0) {
                filter.unSelectedList.removeAt(othersValueIndex).apply {
                    filter.unSelectedList.add(this)
                }
            }
        }
    }

    private fun filtersDataParser(
        jsonData: JSONObject?,
        parent: ZDFilterData?,
        tabId: Long
    ): ArrayList<Filter>? {

        val preApplied = parent?.preAppliedFilters
        // Pre-applied parent filters come first and are flagged in place. map over apply keeps the
        // same Filter objects.
        val filters = if (parent != null && preApplied != null) {
            preApplied.map {
                it.apply {
                    it.isPreAppliedDashboardFilter = true
                }
            }
        } else {
            null
        }

        val result = arrayListOf<Filter>()
        result.addAll(filters ?: arrayListOf())

        jsonData?.let {
            (it.getJSONObject("data"))?.let {
                var timeLineFilterObj: Filter? = null

                // The timeline entry is looked up under the tab id string. Absence leaves
                // timeLineFilterObj null.
                if (it.has("timelineJSON")) {
                    timeLineFilterObj =
                        (it.getJSONObject("timelineJSON").optJSONObject(tabId.toString())).prepareTimeLineFilter()
                }

                if (it.has("vmfReportLevelMap")) {
                    val reportLevelMap = GsonBuilder()
                        .registerTypeAdapter(ReportLevelDetails::class.java,
                            ReportLevelDetailsDeserializer()
                        )
                        .create()
                    val reportLevelMapData: VMFReportLevelMap = reportLevelMap.fromJson(
                        it.toString(),
                        VMFReportLevelMap::class.java
                    )
                    // The report-level maps are replaced by a single entry keyed by tab id, or by
                    // id when there is no tab. The whole data object is handed to Gson.
                    filterApiProvider.zdFilterData = zdFilterData.copy(reportLevelMaps = mapOf(
                        Pair(
                            zdFilterData.tabId ?: zdFilterData.id,
                            reportLevelMapData
                        )
                    ))
                }

                val vmfmeta = it.optJSONArray("vmf_Meta") ?: JSONArray()
                // The timeline filter's vmf_Meta entry is found by matching its label to the
                // timeline title. Its ids are used only to fill gaps in the timeline filter
                // further down.
                val v2AdditionalInfo = timeLineFilterObj?.let { timeFilter ->
                    (0 until vmfmeta.length()).asSequence()
                        .mapNotNull { vmfmeta.optJSONObject(it) }
                        .firstOrNull {
                            it.optString("label", "") == timeFilter.title
                        }?.optJSONObject("vmfAdditionalInfo")
                }
                val timeLineColumnId = (v2AdditionalInfo?.opt("VMFADDL_COLUMN_ID") as? Number)?.toLong()
                val timeLineParentViewId = (v2AdditionalInfo?.opt("VMFADDL_PARENT_OBJ_ID") as? Number)?.toLong()
                val timeLineOperation = v2AdditionalInfo?.optString("VMFADDL_OPERATION", null)
                val timeLineFieldType = (v2AdditionalInfo?.opt("VMFADDL_FIELD_COL_TYPE") as? Number)?.toInt()

                for (i in 0 until vmfmeta.length()) {
                    val vmfmetaObj = vmfmeta.opt(i) as? JSONObject ?: continue
                    val filterObj = Filter()

                    //position
                    vmfmetaObj.opt("position")?.let {
                        // A non-numeric position falls back to 0.
                        filterObj.position = (it as? Number)?.toInt() ?: 0
                    }

                    //label
                    (vmfmetaObj.optString("label", null))?.let { filterObj.title = it }

                    //viewid
                    vmfmetaObj.opt("viewid")?.let { filterObj.viewId = (it as? Number)?.toLong() ?: 0L }

                    //includetime
                    vmfmetaObj.opt("includetime")?.let { filterObj.includeTime = (it as? Boolean) ?: false }

                    //cascadelist
                    vmfmetaObj.opt("cascadelist")?.let { filterObj.displayRelevantValuesOnly = (it as? Boolean) ?: false }

                    //cascadebehaviour
                    vmfmetaObj.opt("cascadebehaviour")?.let {
                        filterObj.filterValueType = FilterValueType.getType((it as? Number)?.toInt() ?: 0)
                    }

                    //additional Info
                    val additionalInfo = vmfmetaObj.optJSONObject("vmfAdditionalInfo")

                    //defaultDisplayCriteria
                    val defaultDisplay = vmfmetaObj.optString("defaultdisplaycriteria", null)
                    defaultDisplay?.let {
                        filterObj.filterValue = it
                    }

                    //defaultCriteria
                    val defaultCriteria = vmfmetaObj.optString("defaultcriteria", null)
                    defaultCriteria?.let {
                        // "--S--" in the default criteria is turned back into "$".
                        filterObj.filterCrireria = it.replace("--S--", "$")
                    }

                    // This must run after the defaults above, because a variable filter overwrites
                    // filterValue and filterCrireria.
                    val isVariableType = handleVariableFilter(additionalInfo, filterObj)

                    // Only the presence of the "nr" key matters, not its value.
                    if (vmfmetaObj.has("nr"))
                        filterObj.containsNR = true
                    else filterObj.containsNR = false

                    //isallval
                    vmfmetaObj.opt("isallval")?.let { filterObj.isAllVal = (it as? Boolean) ?: false }

                    //filterType
                    (vmfmetaObj.opt("uitype") as? Number)?.toInt()?.let {
                        when (it) {
                            1 -> {
                                filterObj.filterType = FilterType.DateRange
                                //parsing from filter value
                                val filterValue = filterObj.filterValue
                                if (filterValue != null && filterValue != "") {
                                    // The expected format is "start to end" in "dd MMM yyyy", or
                                    // "dd MMM yyyy HH:mm:ss" when includeTime is set. Parsing uses
                                    // the device's default time zone.
                                    val range = filterValue.split(" to ")
                                    if (range.size == 2) {
                                        range.firstOrNull()?.let {
                                            val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.forLanguageTag("en"))
                                            if(filterObj.includeTime) {
                                                dateFormat.applyPattern("dd MMM yyyy HH:mm:ss")
                                            }
                                            dateFormat.parse(it, ParsePosition(0))?.let {
                                                filterObj.currentStartRange = it.time.toBigDecimal()
                                            }
                                        }

                                        range.lastOrNull()?.let {
                                            val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.forLanguageTag("en"))
                                            if(filterObj.includeTime) {
                                                dateFormat.applyPattern("dd MMM yyyy HH:mm:ss")
                                            }
                                            dateFormat.parse(it, ParsePosition(0))?.let {
                                                filterObj.currentEndRange = it.time.toBigDecimal()
                                            }
                                        }
                                    }
                                }
                            }
                            2, 4 -> {
                                // uitype 2 is multi-select and 4 is single-select.
                                filterObj.isMultiSelection = it == 2

                                //List preparation logic
                                val valueList = filterObj.filterValue?.split("\",")

                                val criteriaList = filterObj.filterCrireria?.split(",")

                                // A single-select variable filter keeps its whole criteria and
                                // display text as one selected item, with "--C--" restored to
                                // commas and quotes removed.
                                if (isVariableType && !filterObj.isMultiSelection) {
                                    val listModal = FilterDataModal()
                                    listModal.referenceValue =
                                        filterObj.filterCrireria?.replace("--C--", ",")
                                    listModal.displayValue =
                                        filterObj.filterValue?.replace("--C--", ",")
                                    listModal.displayValue =
                                        listModal.displayValue?.replace("\"", "")
                                    listModal.isSelected = true
                                    filterObj.selectedBaseList.add(listModal)
                                } else if (valueList?.size == criteriaList?.size?.minus(1) && valueList != null && criteriaList != null) {
                                    for (i in 0 until valueList.size) {
                                        val listModal = FilterDataModal()
                                        val value = criteriaList.getOrNull(i)
                                        val displayValue = valueList.getOrNull(i)

                                        if ((displayValue == null) || ((value == null || (value == ""))))
                                            continue

                                        listModal.referenceValue = value
                                        listModal.displayValue =
                                            displayValue.replace("--C--", ",")
                                        listModal.displayValue =
                                            listModal.displayValue?.replace("\"", "")
                                        listModal.isSelected = true
                                        if (value == "\$\$\$Others\$\$\$") {
                                            filterObj.isOthersSelected = true
                                        }
                                        filterObj.selectedBaseList.add(listModal)
                                    }
                                    // A multi-select with nothing parsed as selected is treated as
                                    // all selected.
                                    if(filterObj.isMultiSelection && filterObj.selectedBaseList.isEmpty()) {
                                        filterObj.isAllSelected = true
                                    }
                                }
                                else {
                                    // In the fallback, both strings are split on plain commas.
                                    // Parts with empty criteria are skipped and quotes are kept.
                                    val vlaues = filterObj.filterValue?.split(",")

                                    //List preparation logic
                                    val criteria = filterObj.filterCrireria?.split(",")

                                    for (i in (vlaues ?: arrayListOf()).indices) {
                                        val listModal = FilterDataModal()
                                        criteria?.getOrNull(i)
                                            ?.let { value ->
                                                vlaues?.getOrNull(i)
                                                    ?.let { displayValue ->
                                                        if ((value != ""))
                                                        {
                                                            listModal.referenceValue = value
                                                            listModal.displayValue =
                                                                displayValue.replace(
                                                                    "--C--",
                                                                    ","
                                                                )
                                                            listModal.isSelected = true
                                                            if (value == "\$\$\$Others\$\$\$") {
                                                                filterObj.isOthersSelected =
                                                                    true
                                                            }
                                                            filterObj.selectedBaseList.add(
                                                                listModal
                                                            )
                                                        }
                                                    }
                                            }
                                    }
                                    if(filterObj.isMultiSelection && filterObj.selectedBaseList.isEmpty()) {
                                        filterObj.isAllSelected = true
                                    }
                                }
                            }
                            6 -> {
                                filterObj.filterType = FilterType.Slider
                                val sliderInfo = vmfmetaObj.optJSONObject("slider_Info")
                                // Index 0 of bounds is the slider start and index 2 is the end.
                                val boundArray = sliderInfo?.getJSONArray("bounds")
                                val formattingObject = sliderInfo?.optJSONObject("formatting")


                                if(sliderInfo != null && boundArray != null && formattingObject != null){
                                    val sliderFormatter = NumericFormatter()
                                    sliderFormatter.apply {
                                        decimalPlaces = formattingObject.opt("decimalPlaces").let {(it as? Number)?.toInt()}
                                        decimalSeparator = formattingObject.optString("decimalSeperator", ".")
                                        currency = formattingObject.optString("currency", "")
                                        unitsFormat = formattingObject.optString("unitsFormat", "")
                                        thousandSeparator = formattingObject.optString("thousandSeperator", "")
                                        customFormat = formattingObject.optString("customFormat", "")
                                        trailingZeros = formattingObject.optBoolean("trailingZeros", true)
                                        suffix = formattingObject.optString("suffix", "")
                                    }
                                    filterObj.numberFormatter = sliderFormatter

                                    boundArray.getString(0)?.let{

                                       // Each bound is passed through the formatter and parsed
                                       // back. If the formatted text is not a plain number, the
                                       // raw bound is kept.
                                       val startRange = it.toBigDecimalOrNull()?.let { it1 -> sliderFormatter.getNumberFormattedString(it1)?.toBigDecimalOrNull() ?: it1 }
                                        startRange?.let {
                                            filterObj.startRange = it
                                        }
                                    }
                                    boundArray.getString(2)?.let {
                                        val endRange = it.toBigDecimalOrNull()?.let { it1 -> sliderFormatter.getNumberFormattedString(it1)?.toBigDecimalOrNull() ?: it1 }
                                        endRange?.let {
                                            filterObj.endRange = it
                                        }
                                    }
                                    // Sliders have no paged values, so NEXT is -1.
                                    filterObj.NEXT = -1
                                }
                            }
                        }

                        val parendIDInserted = additionalInfo?.opt("VMFADDL_PARENT_OBJ_ID")
                            ?.let { it as? Number }
                            ?.let { it.toLong() }
                        val columnIDInserted = additionalInfo?.opt("VMFADDL_COLUMN_ID")
                            ?.let { it as? Number }
                            ?.let { it.toLong() }
                        val operationInserted: String? = additionalInfo?.optString("VMFADDL_OPERATION", null)
                        val ft = additionalInfo?.opt("VMFADDL_FIELD_COL_TYPE")
                            ?.let { it as? Number }
                            ?.let { it.toInt() }
                        // A missing original data type becomes "", which isSortNeeded treats as
                        // sortable.
                        filterObj.dataTvpe = additionalInfo?.optString("VMFADDL_ORIG_DATATYPE", "")
                            ?: ""

                        // Ids are copied only when all four are present. A partial set leaves the
                        // defaults untouched.
                        if ((additionalInfo != null) && parendIDInserted != null &&
                            columnIDInserted != null && operationInserted != null && ft != null
                        ) {
                            filterObj.parentViewID = parendIDInserted
                            filterObj.columnId = columnIDInserted
                            filterObj.operation = operationInserted
                            filterObj.ft = ft
                        }

                        if (filterObj.dataTvpe.isSortNeeded()) {
                            filterObj.baseListValues.sortBy { it.displayValue }

                            //sorting back others to the last
                            val othersValueIndex =
                                filterObj.baseListValues.indexOfFirst { it.referenceValue == "\$\$\$Others\$\$\$" }
                            if (othersValueIndex >= 0) {
                                filterObj.baseListValues.removeAt(othersValueIndex)
                                    .apply {
                                        filterObj.baseListValues.add(this)
                                    }
                            }
                        }

                        if (filterObj.dataTvpe.isSortNeeded()) {
                            filterObj.selectedBaseList.sortBy { it.displayValue }

                            //sorting back others to the last
                            val othersValueIndex =
                                filterObj.selectedBaseList.indexOfFirst { it.referenceValue == "\$\$\$Others\$\$\$" }
                            if (othersValueIndex >= 0) {
                                filterObj.selectedBaseList.removeAt(othersValueIndex)
                                    .apply {
                                        filterObj.selectedBaseList.add(this)
                                    }
                            }
                        }

                        if (filterObj.dataTvpe.isSortNeeded()) {
                            filterObj.unSelectedList.sortBy { it.displayValue }

                            //sorting back others to the last
                            val othersValueIndex =
                                filterObj.unSelectedList.indexOfFirst { it.referenceValue == "\$\$\$Others\$\$\$" }
                            if (othersValueIndex >= 0) {
                                filterObj.unSelectedList.removeAt(othersValueIndex)
                                    .apply {
                                        filterObj.unSelectedList.add(this)
                                    }
                            }
                        }

                        result.add(filterObj)
                    }

                }

                val vrfMeta = it.optJSONArray("vrf_Meta")

                vrfMeta?.let {
                    for(i in 0 until vrfMeta.length()) {
                        val vrfMetaObj = vrfMeta.optJSONObject(i) ?: continue

                        // Entries whose TYPE is not VARIABLE yield null and are dropped.
                        val filterObj = parseVariableFilter(vrfMetaObj)
                        filterObj?.let {
                            result.add(it)
                        }
                    }
                }

                timeLineFilterObj?.apply {
                    // Ids read from the timeline JSON win. The vmf_Meta values only fill fields
                    // still at 0 or empty.
                    if (timeLineColumnId != null && columnId == 0L) {
                        columnId = timeLineColumnId
                    }
                    if (timeLineParentViewId != null && parentViewID == 0L) {
                        parentViewID = timeLineParentViewId
                    }
                    if (timeLineOperation != null && operation.isEmpty()) {
                        operation = timeLineOperation
                    }
                    if (timeLineFieldType != null && ft == 0) {
                        ft = timeLineFieldType
                    }
                }

                timeLineFilterObj?.let { timeLine ->
                    result.add(timeLine)
                }

                // sortBy is stable, so filters with equal positions keep the insertion order:
                // pre-applied, vmf_Meta, vrf_Meta, then timeline.
                result.sortBy { it.position }

                // The Reset entry is added after sorting so it is always last. It is added only
                // when at least one filter exists.
                if (result.isNotEmpty()) {
                    val reset: Filter = Filter()
                    reset.title = "Reset"
                    reset.customFilter = true
                    result.add(reset)
                }
            }
        } ?: return null

        return result
    }

    /**
     * Sends the other filters' current vmf_info, minus this filter matched by label, as
     * URL-encoded UTF-8 JSON. Default filters, and relevant-with-show-all filters in show-all
     * mode, send no body.
     */
    private fun getBody(filter: Filter): ByteArray? {
        val filterInfo: Map<String, Any>? = filterApiProvider.defaultFilterJson
        if ((filter.filterValueType != FilterValueType.Default) && !((filter.filterValueType == FilterValueType.ReleventWithShowAllOption) && filter.showAll)) {
            if (!filterInfo.isNullOrEmpty()) {
                val listOfMap = filterInfo["vmf_info"]

                val listOfParsedMap = arrayListOf<Map<*, *>>()

                (listOfMap as? List<*>)?.forEach{ parsedMap ->
                    if(parsedMap is Map<*, *> && parsedMap["lbl"].toString() != filter.title) {
                        listOfParsedMap.add(parsedMap)
                    }
                }
                if(listOfParsedMap.isEmpty()) {
                    // With nothing left, the body is an encoded empty object, "{}" becoming
                    // "%7B%7D".
                    return URLEncoder.encode(JSONObject(mapOf<String, Any>()).toString(), "utf-8").toByteArray()
                }
                return URLEncoder.encode(
                    JSONObject(
                        mapOf(
                            "vmf_info" to listOfParsedMap
                        )
                    ).toString(), "utf-8"
                ).toByteArray()
            }
        }
        return null
    }

    /**
     * Returns true only when DISPVALUEOFVAR is non-empty. Duplicates are dropped keeping the first
     * occurrence, so "a,b,a" becomes "a,b". Criteria are deduplicated separately.
     */
    private fun handleVariableFilter(
        additionalInfo: JSONObject?,
        filterObj: Filter
    ): Boolean {
        if (additionalInfo != null && additionalInfo.has("DISPVALUEOFVAR")) {
            val displayValues = additionalInfo.getString("DISPVALUEOFVAR")
            if (displayValues.count() > 0) {
                val values = ArrayList<String>()
                displayValues.split(',').forEach { value ->
                    if (!values.contains(value))
                        values.add(value)
                }
                filterObj.filterValue = values.joinToString(",")

                if (additionalInfo.has("VALUEOFVAR")) {
                    val criteriaValues = ArrayList<String>()
                    additionalInfo.getString("VALUEOFVAR").split(',').forEach { value ->
                        if (!criteriaValues.contains(value))
                            criteriaValues.add(value)
                    }
                    filterObj.filterCrireria = criteriaValues.joinToString(",")
                }
                return true
            }
            else {
                // An empty DISPVALUEOFVAR still sets filterValue to "". Criteria fall back to
                // VALUEOFVAR, or to that same empty text.
                filterObj.filterValue = displayValues

                if (additionalInfo.has("VALUEOFVAR")) {
                    filterObj.filterCrireria = additionalInfo.getString("VALUEOFVAR")
                }

                else filterObj.filterCrireria = displayValues
            }
        }
        return false
    }

    /**
     * Numeric, currency, percent and date types keep server order. Any other text, including "",
     * is sorted.
     */
    private fun String.isSortNeeded(): Boolean {
        return when(this) {
            "DATE_AS_DATE" -> return false
            "NUMBER" -> return false
            "AUTO_NUMBER" -> return false
            "DECIMAL_NUMBER" -> return false
            "PERCENT" -> return false
            "CURRENCY" -> return false
            else -> return true
        }
    }

    private fun parseVariableFilter(variableObj: JSONObject): Filter? {
        // Only TYPE "VARIABLE" produces a filter.
        val isVariable: Boolean = variableObj.optString("TYPE") == "VARIABLE"

        if(isVariable){
            val filterObj = Filter()
            //label
            val label:String? = variableObj.optString("LABEL", "")
            label?.let { filterObj.title = it }

            //position
            filterObj.position = (variableObj.opt("POSITION") as? Number)?.toInt() ?: 0

            //viewId
            filterObj.viewId = (variableObj.opt("VIEWID") as? Number)?.toLong() ?: 0L

            //next
            filterObj.NEXT = -1

            filterObj.isVariableFilter = true

            //variableReferenceId
            val referenceId = variableObj.optString("REFERENCE_ID", "")
            referenceId?.let{
                filterObj.variableReferenceId = it
            }

            //isMultiSelection & uitype
            val uiType = variableObj.optString("UITYPE").toIntOrNull()
            // UITYPE "10" is multi-select. A missing or non-numeric UITYPE is single-select.
            filterObj.isMultiSelection = (uiType == 10)

            //list
            val listArray = variableObj.optJSONArray("list")
            listArray?.let{
                for(i in 0 until it.length()) {
                    val singleListObj = it.optJSONArray(i)
                    if(singleListObj != null) {
                        // List rows with an empty reference value are skipped.
                        val referenceValue = singleListObj.optString(0).takeIf { it.count() > 0 }
                        referenceValue?.let{
                            val displayValue = singleListObj.optString(1)
                            val modal = FilterDataModal()
                            modal.referenceValue = it
                            modal.displayValue = displayValue.replace("--C--", ",")
                            filterObj.baseListValues.add(modal)
                        }
                    }
                }
            }

            //defaultCriteria
            val defaultCriteria = variableObj.optJSONObject("DEFAULTCRITERIA")

            //defaultValue
            val defaultValue = defaultCriteria?.optString("DEFAULT")

            //defaultDisplay
            val defaultDisplay = defaultCriteria?.optString("DEFAULTDISP")

            // The default is shown even if it matches no list item. It is selected only when a
            // reference value equals DEFAULT exactly.
            if((defaultValue != null) && defaultValue.isNotEmpty()) {
                filterObj.filterCrireria = defaultValue
                filterObj.filterValue = defaultDisplay ?: defaultValue

                //sync here with list
                val foundListItem = filterObj.baseListValues.firstOrNull {
                    it.referenceValue == defaultValue
                }

                foundListItem?.apply {
                    isSelected = true
                    filterObj.selectedBaseList.add(this)
                }

            }
            return filterObj
        }
        return null
    }

    private fun JSONObject?.prepareTimeLineFilter(): Filter? {
        this?.let {
            // COMPTYPE defaults to 1. Only 1, timeline, and 2, time slicer, produce a filter.
            val compType = it.optInt("COMPTYPE", 1)
            if (compType == 1 || compType == 2) {
                val filterObj = Filter()
                filterObj.NEXT = -1
                filterObj.isTimeLineFilter = (compType == 1)    // comp type 1 - timeline
                filterObj.isTimeSlicerFilter = (compType == 2)  // comp type 2 - timeslicer

                //label
                it.optString("LABEL", null)?.let { filterObj.title = it }

                //isallval
                it.opt("ISALLVAL")?.let { filterObj.isAllVal = (it as? Boolean) ?: false }

                //isRelVal
                filterObj.isRelVal = it.optBoolean("ISRELVAL", true)

                //value
                val value = it.optString("DEF_RANGE", null)

                //position
                it.opt("POSITION")?.let {
                    filterObj.position = (it as? Number)?.toInt() ?: 0
                }

                // Alternative key spellings are tried in order, and the first present one wins
                // even if it is not numeric.
                var v = it.opt("PARENTVIEWID")
                    ?: it.opt("parentViewID") ?: it.opt("PARENT_VIEW_ID")

                val parentViewIdInserted = v?.let { (it as? Number)?.toLong() }
                parentViewIdInserted?.let {
                    filterObj.parentViewID = it
                } ?: run {
                    Timber.tag("FilterUtils")
                    Timber.w("parentViewID not found in filterMeta; known keys: PARENTVIEWID, parentViewID, PARENT_VIEW_ID")
                }

                v = it.opt("COLID")
                    ?: it.opt("columnId") ?: it.opt("COLUMNID")
                        ?: it.opt("COLUMN_ID")

                val columnInserted = v?.let { (it as? Number)?.toLong() }
                columnInserted?.let {
                    filterObj.columnId = it
                } ?: run {
                    Timber.tag("FilterUtils")
                    Timber.w("columnId not found in filterMeta; known keys: COLID, columnId, COLUMNID, COLUMN_ID")
                }

                // If neither OP nor operation is present, the operation keeps the Filter default.
                val opInserted = it.optString("OP", null)
                    ?: (it.optString("operation", null)
                        ?: filterObj.operation)
                filterObj.operation = opInserted

                v = it.opt("FT") ?: it.opt("ft")

                v?.let {
                    filterObj.ft = (it as? Number)?.toInt() ?: 0
                }

                val vAdditionalInfo = it.optJSONObject("vmfAdditionalInfo")
                // vmfAdditionalInfo values override the ids read from the plain keys above.
                if (vAdditionalInfo != null) {
                    vAdditionalInfo.opt("VMFADDL_PARENT_OBJ_ID")?.let { parentId ->
                        if (parentId is Number) filterObj.parentViewID = parentId.toLong()
                    }
                    vAdditionalInfo.opt("VMFADDL_COLUMN_ID")?.let { colId ->
                        if (colId is Number) filterObj.columnId = colId.toLong()
                    }
                    vAdditionalInfo.optString("VMFADDL_OPERATION", null)?.let { op ->
                        filterObj.operation = op
                    }
                    vAdditionalInfo.opt("VMFADDL_FIELD_COL_TYPE")?.let { fieldColType ->
                        if (fieldColType is Number) filterObj.ft = fieldColType.toInt()
                    }
                }

                // Falls back to the tab id, or the id, only when no parent view id was found and
                // neither PARENTVIEWID spelling is present.
                if (filterObj.parentViewID == 0L &&
                    !it.has("PARENTVIEWID") &&
                    !it.has("parentViewID")
                ) {
                    filterObj.parentViewID = zdFilterData.tabId ?: zdFilterData.id
                }

                // DEF_RANGE must split on "-" into exactly two parts. The first 2 characters of
                // the start and the last character of the end are dropped, and the rest is parsed
                // as "d MMM yyyy" in UTC. If there are more dashes, the whole value is kept only
                // as criteria.
                value?.let {
                    val duarionArray = it.split("-").takeIf { it.size == 2 }
                    duarionArray?.let {
                        val dateFormat = SimpleDateFormat("d MMM yyyy", Locale.forLanguageTag("en"))
                        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                        val startDate = it.getOrNull(0)?.let {
                            it.drop(2)
                        } ?: ""
                        val startDateValue = dateFormat.parse(startDate, ParsePosition(0))
                        startDateValue?.let {
                            filterObj.startRange = it.time.toBigDecimal()
                        }
                        val endDate = it.getOrNull(1)?.let {
                            it.dropLast(1)
                        } ?: ""
                        val endDateValue = dateFormat.parse(endDate, ParsePosition(0))
                        endDateValue?.let {
                            filterObj.endRange = it.time.toBigDecimal()
                        }
                        // The display text and criteria are set only when both ends parse. A range
                        // with one parsed end keeps just that bound.
                        if (startDateValue != null && endDateValue != null) {
                            filterObj.filterValue = "$startDate to $endDate"
                            filterObj.filterCrireria = value
                        }
                    } ?: run {
                        filterObj.filterCrireria = value
                    }
                }

                //base List values
                //sync here with selected values
                val listValues =
                    it.optString("DISPLAY_SELVALS", null)
                val dataVals = it.optString("SELVALS", null)
                // DISPLAY_SELVALS and SELVALS are paired by index. Only the value equal to the
                // whole criteria is marked selected.
                listValues?.let {
                    dataVals?.let {
                        val listValuesArray = listValues.split(",")
                        val dataValsArray = dataVals.split(",")
                        for (i in 0 until listValuesArray.size) {
                            val listModal = FilterDataModal()
                            dataValsArray.getOrNull(i)?.let { value ->
                                listValuesArray.getOrNull(i)?.let { displayValue ->
                                    if (value != "") {
                                        listModal.referenceValue = value
                                        listModal.displayValue = displayValue.replace("--C--", ",")
                                        if (value == filterObj.filterCrireria) {
                                            listModal.isSelected = true
                                            if (value == "\$\$\$Others\$\$\$") {
                                                filterObj.isOthersSelected = true
                                            }
                                            filterObj.selectedBaseList.add(listModal)
                                        }
                                        filterObj.baseListValues.add(listModal)

                                    }
                                }
                            }
                        }
                    }
                }

                return filterObj
            } else {
                return null
            }
        }
        return null
    }

    fun retrieveFilterData(filter: Filter, isGallery: Boolean = false, returnBlock: (ErrorType, Filter) -> Unit) {
        retrieveFilterDataRequest(filter, isGallery, returnBlock)
    }
    
    fun retrieveFilterDataForSearch(isGallery: Boolean, searchKey: String, filter: Filter, returnBlock: (ErrorType) -> Unit) {
        if(searchKey != "") {
            // NEXT -1 means the full list is local, so matching is done here case-insensitively.
            // Prefix matches come before substring matches: "an" gives Anna before Joan.
            if(filter.NEXT == -1) {
                val innerResult = arrayListOf<FilterDataModal>()
                val outerResult = arrayListOf<FilterDataModal>()
                filter.baseListValues.forEach {
                    if (it.displayValue?.lowercase(Locale.ROOT)?.startsWith(
                            searchKey.lowercase(
                                Locale.ROOT
                            ), false) == true) {
                        innerResult.add(it)
                    } else if (it.displayValue?.lowercase(Locale.ROOT)?.contains(
                            searchKey.lowercase(
                                Locale.ROOT
                            ), false) == true) {
                        outerResult.add(it)
                    }
                }
                filter.searchBaseListValues = innerResult
                filter.searchBaseListValues.addAll(outerResult)
                filter.searchNext = -1
                returnBlock(ErrorType.None)
            } else {
                retrieveFilterDataForSearchRequest(isGallery, searchKey, filter,  returnBlock)
            }
        } else {
            // An empty key shows the full list again by assigning the same list and its paging
            // offset.
            filter.searchBaseListValues = filter.baseListValues
            filter.searchNext = filter.NEXT
            returnBlock(ErrorType.None)
        }
    }

    fun retrieveFiltersMetaData(isGallery: Boolean = false, returnBlock: (ZDFilterData, Boolean, ErrorType) -> Unit) {
        retrieveFiltersMetaDataRequest(isGallery) { filters, status ->
            filters?.let {
                val result = arrayListOf<Filter>()
                // filterBkp holds each filter's copy() so later edits go to filters.
                it.forEach {
                    result.add(it.copy())
                }
                val filterData = zdFilterData.copy(filters = it, copyFilters = result)
                returnBlock(filterData, true, status)
            } ?: run {
                // A null list reports false alongside the current, unchanged filter data.
                returnBlock(zdFilterData, false, status)
            }
        }
    }

    private fun retrieveFilterDataForSearchRequest(isGallery: Boolean, searchKey: String, filter: Filter, returnBlock: (ErrorType) -> Unit) {
        val label = URLEncoder.encode("${filter.title}", "utf-8")
        val encodedSearchKey = URLEncoder.encode(searchKey, "utf-8")
        val host = AppProperties.getHostName(isGallery)
        val path =
            if (zdFilterData.dashId != null && zdFilterData.configId != null) {
                "/dashboards/${zdFilterData.dashId}/getVMFiltersValues?PARENTVIEWID=${filter.parentViewID}&VMFILTERLBLNAME=$label&COLID=${filter.columnId}&ISDASHBOARDUF=false&DASHCONFIGID=${zdFilterData.configId}&SEARCH=$encodedSearchKey"
            } else if (zdFilterData.workspaceID != null) {
                "/workspace/${zdFilterData.workspaceID}/reports/${zdFilterData.id}/getVMFiltersValues?PARENTVIEWID=${filter.parentViewID}&VMFILTERLBLNAME=$label&COLID=${filter.columnId}&SEARCH=$encodedSearchKey"
            } else {
                "/dashboards/${zdFilterData.id}/getVMFiltersValues?PARENTVIEWID=${filter.parentViewID}&VMFILTERLBLNAME=$label&COLID=${filter.columnId}&ISDASHBOARDUF=true&SEARCH=$encodedSearchKey"
            }

        val completeURL = host + path
        val identifier = if (zdFilterData.workspaceID != null) {
            AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApiKey.GET_FILTER_SEARCH_DATA_WORKSPACE)
        } else {
            AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApiKey.GET_FILTER_SEARCH_DATA_DASHBOARD)
        }
        val eventId = ZDApiTracker.startTrackApi(identifier, HTTPMethod.POST.toString())

        // START is omitted for time slicers and for the first page, when searchNext is 0.
        // Otherwise search pages from searchNext.
        val finalURL = if(filter.isTimeSlicerFilter || filter.searchNext == 0)
            completeURL
        else
            "$completeURL&START=${filter.searchNext}"

        networkHandler.sendRequestWith(finalURL, HTTPMethod.POST, this.getBody(filter), orgId = filterApiProvider.orgId) { jsonData, _, err ->
            ZDApiTracker.endTrackApi(eventId, err.code)
            if (jsonData != null) {
                // The status is read through a Gson map copy of the response. Only "success" is
                // parsed.
                val mapType = object : TypeToken<Map<String, Any>>() {}.type
                val result = gson.fromJson<Any>(jsonData.toString(), mapType) as? Map<*, *>
                val status = result?.get("status") as? String
                if (status != null) {
                    if(status == "success") {
                        filterSearchDataParser(jsonData, filter)
                        returnBlock(ErrorType.None)
                    }
                    else {
                        returnBlock(ErrorType.ResponseError)
                    }
                }
            } else {
                returnBlock(ErrorType.ResponseError)
            }
        }

    }

    private fun retrieveFilterDataRequest(filter: Filter, isGallery: Boolean, returnBlock: (ErrorType, Filter) -> Unit) {
        val label = URLEncoder.encode("${filter.title}", "utf-8")
        val host = AppProperties.getHostName(isGallery)
        val path =
            if (zdFilterData.dashId != null && zdFilterData.configId != null) {
                "/dashboards/${zdFilterData.dashId}/getVMFiltersValues?PARENTVIEWID=${filter.parentViewID}&VMFILTERLBLNAME=$label&COLID=${filter.columnId}&ISDASHBOARDUF=false&DASHCONFIGID=${zdFilterData.configId}"
            } else if (zdFilterData.workspaceID != null) {
                "/workspace/${zdFilterData.workspaceID}/reports/${zdFilterData.id}/getVMFiltersValues?PARENTVIEWID=${filter.parentViewID}&VMFILTERLBLNAME=$label&COLID=${filter.columnId}"
            } else {
                "/dashboards/${zdFilterData.id}/getVMFiltersValues?PARENTVIEWID=${filter.parentViewID}&VMFILTERLBLNAME=$label&COLID=${filter.columnId}&ISDASHBOARDUF=true"
            }

        val completeURL = host + path
        val identifier = if(zdFilterData.workspaceID != null) {
            AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApiKey.GET_FILTER_LISTVALUES_WORKSPACE)
        } else {
            AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApiKey.GET_FILTER_LISTVALUES_DASHBOARD)
        }

        val eventId = ZDApiTracker.startTrackApi(identifier, HTTPMethod.POST.toString())

        // Plain value fetches page from NEXT, not from searchNext.
        val finalURL = if(filter.isTimeSlicerFilter || filter.NEXT == 0)
            completeURL
        else
            "$completeURL&START=${filter.NEXT}"

        networkHandler.sendRequestWith(finalURL, HTTPMethod.POST, this.getBody(filter), orgId = filterApiProvider.orgId) { jsonData, _, err ->
            ZDApiTracker.endTrackApi(eventId, err.code)
            if (jsonData != null) {
                val mapType = object : TypeToken<Map<String, Any>>() {}.type
                val result = gson.fromJson<Any>(jsonData.toString(), mapType) as? Map<*, *>
                val status = result?.get("status") as? String
                if (status != null) {
                    if(status == "success") {
                        filterDataParser(jsonData, filter)
                        returnBlock(ErrorType.None, filter)
                    }
                    else {
                        returnBlock(ErrorType.ResponseError, filter)
                    }
                }
            } else {
                returnBlock(ErrorType.ResponseError, filter)
            }
        }
    }

    private fun retrieveFiltersMetaDataRequest(isGallery: Boolean = false, returnBlock: (ArrayList<Filter>?, ErrorType) -> Unit) {
        Timber.tag("Filter Utils")
        Timber.i("get Dashboard Filter list Request Sent")
        val host = AppProperties.getHostName(isGallery)

        val path =
            if (zdFilterData.dashId != null && zdFilterData.configId != null) {
                "/dashboards/${zdFilterData.tabId ?: zdFilterData.dashId}/getVMFiltersForDashboard?DASHCONFIGID=${zdFilterData.configId}&ISDASHBOARDUF=false"
            } else if (zdFilterData.workspaceID != null) {
                "/workspace/${zdFilterData.workspaceID}/reports/${zdFilterData.viewId}/getVMFiltersMeta"
            } else {
                "/dashboards/${zdFilterData.tabId ?: zdFilterData.id}/getVMFiltersForDashboard?ISDASHBOARDUF=true"
            }

        val completeURL = host + path
        val identifier = if(zdFilterData.workspaceID != null)
            AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApiKey.GET_FILTERSMETA_WORKSPACE)
        else
            AppDelegate.zdFeatureImpl.getAppticsStringValue(AppticsApiKey.GET_FILTERSMETA_DASHBOARD)
        val eventId = ZDApiTracker.startTrackApi(identifier, HTTPMethod.GET.toString())
        networkHandler.sendRequestWith(completeURL, HTTPMethod.GET, orgId = filterApiProvider.orgId) { jsonData, _, err ->
            ZDApiTracker.endTrackApi(eventId, err.code)
            if (jsonData != null) {
                val mapType = object : TypeToken<Map<String, Any>>() {}.type
                val result = gson.fromJson<Any>(jsonData.toString(), mapType) as? Map<*, *>
                val status = result?.get("status") as? String
                if (status != null) {
                    if(status == "success") {
                        //handling global filters
                        if (zdFilterData.isGlobalUFEnabled && zdFilterData.filters?.isNotEmpty() == true) {
                            val modifiedJsonObj = jsonData.getJSONObject("data")
                            if (modifiedJsonObj.has("vmfReportLevelMap")) {
                                val reportLevelMap = GsonBuilder()
                                    .registerTypeAdapter(ReportLevelDetails::class.java,
                                        ReportLevelDetailsDeserializer()
                                    )
                                    .create()
                                zdFilterData.tabId?.let {
                                    filterApiProvider.zdFilterData = zdFilterData.copy(reportLevelMaps = zdFilterData.reportLevelMaps?.plus(
                                        Pair(it, reportLevelMap.fromJson(
                                            modifiedJsonObj.toString(),
                                            VMFReportLevelMap::class.java
                                        ))
                                    ))
                                }
                            }
                            returnBlock(null, ErrorType.None)
                        } else {
                            val parsedFilters = this.filtersDataParser(
                                jsonData,
                                parentFilter,
                                zdFilterData.tabId ?: zdFilterData.id
                            )

                            parsedFilters?.let {
                                returnBlock(it, ErrorType.None)
                            } ?: run {
                                returnBlock(null, ErrorType.ResponseError)
                            }
                        }
                    }
                    else {
                        returnBlock(null, ErrorType.ResponseError)
                    }
                }
                else {
                    returnBlock(null, err)
                }
            } else {
                val error = err.toString()

                Timber.tag("Filter Utils")
                Timber.e(error)
                returnBlock(null, err)
            }
        }
    }

    fun getFilterJson(): Map<String, Any>? {
        return filterApiProvider.filterJson
    }

    fun getGson(): Gson = gson

    /** Parses filters from raw JSON through filtersDataParser. */
    internal fun parseFiltersFromJsonForTest(jsonData: JSONObject, tabId: Long, parentFilter: ZDFilterData? = null): ArrayList<Filter>? =
        filtersDataParser(jsonData, parentFilter, tabId)
}
