/*
 * Models one dashboard for the app: its identity, owner and sharing fields, its reports, and
 * either a mobile layout (layoutJson) or a web layout (zdWebConfig), optionally split into tabs.
 * Instances are built empty, from a cached DashboardEntity or DashboardModal, or from server JSON
 * through parseDashboardData, which chooses the web or mobile parser. Assigning layoutJson or
 * zdWebConfig runs prepareLayoutForReports, which pairs reports with layout entries and orders
 * them. Because of this, reports must be set before either layout for the pairing to happen. The
 * prepared reports can be written back through updateLayoutModal or copied into another instance
 * with copyTo.
 */
package com.zoho.dashboards.dataModals

import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.database.DashboardEntity
import com.zoho.dashboards.database.ReportEntity
import com.zoho.zdcore.modals.ZDViewMeta
import kotlinx.serialization.json.Json
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppLogger
import com.zoho.zdcore.zdcommon.libs.ZDWebColorPalatte as ChartPropertyLabels
import unnamed.DashboardSettings
import unnamed.DashWebLayoutItemInfo
import unnamed.GeoChartHelpers
import unnamed.JsonCodec
import unnamed.ZDWebConfig
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import unnamed.ZDDashboardThemeModal

class DashboardProperties {
    var name: String = "My Dashboard"
    var description: String = "My Dashboard"
    var id: String = "0"
    var wid: String = "0"


    /**
     * Working copy of layoutJson that updateLayoutModal builds from the current report order; it
     * is never read back into layoutJson here.
     */
    var editLayoutJson: DashboardLayoutModal? = null

    /**
     * Kept as text; dashboardEntity turns it back into a Long and falls back to 0 when it does not
     * parse.
     */
    var folderId: String = "0"

    var createdBy: String = ""
    var modifiedBy: String = ""
    /**
     * True means the cached data is stale and must be fetched again; both cache-based constructors
     * set it from the entity's lastUpdatedAt.
     */
    var shouldFetchData = true
    var isGallery = false
    var sharedBy: String = ""

    /**
     * Set by parseDashboardData before either layout parser runs, because both parsers branch on
     * it.
     */
    var tabbedDashboard = false
    /**
     * Every assignment, null included, reruns prepareLayoutForReports, so reports should already
     * hold the list to pair with this layout.
     */
    var layoutJson: DashboardLayoutModal? = null
        set(dashboardLayoutJson) {
            field = dashboardLayoutJson
            this.prepareLayoutForReports()
        }

    /**
     * Filled by the tabbed branches of the parsers, which append to it without clearing entries
     * already present.
     */
    var tabDetails: ArrayList<TabDetails> = ArrayList()
    /**
     * The parsers select the first tab, and its reports and layout are then copied onto the
     * dashboard-level fields.
     */
    var currentTabDetails: TabDetails? = null

    /**
     * Like layoutJson, every assignment reruns prepareLayoutForReports; a config with flattened
     * layout items sends it down the web path.
     */
    var zdWebConfig: ZDWebConfig? = null
        set(zdWebConfig) {
            field = zdWebConfig
            this.prepareLayoutForReports()
        }



    var isShared = false
    var hasAdminPermission = false
    var isFavorite = false
    var modifiedTime: Long = 0
    var createdTime: Long = 0
    var isUserPhotoExist = false
    var zuid: Long = 0
    var isGlobalUFEnabled = false
    var orgId: Long = 0

    /**
     * Null means no reports are known yet; prepareLayoutForReports does nothing while it is null.
     */
    var reports : ArrayList<ReportProperties>? = null
    var isFetching = false
    var lastAccessedTime = 0L


    /**
     * Leaves every field at its default; callers fill it through parseDashboardData or copyTo.
     */
    constructor() {

    }

    /**
     * Restores a dashboard from its cached row without reports or layouts. For example, with now
     * at 1,000,000 ms the cutoff is 700,000 ms, so a lastUpdatedAt of 700,000 keeps
     * shouldFetchData false, and 699,999 makes it true.
     */
    constructor(dbEntity : DashboardEntity) {
        this.id = dbEntity.id.toString()
        this.wid = dbEntity.wid.toString()
        this.folderId = dbEntity.folderId.toString()
        this.name = dbEntity.name
        this.description = dbEntity.description
        this.createdBy = dbEntity.createdBy
        this.modifiedBy = dbEntity.modifiedBy

        this.sharedBy = dbEntity.sharedBy

        this.isShared = dbEntity.isShared
        this.isFavorite = dbEntity.isFavorite
        this.modifiedTime = dbEntity.modifiedTime
        this.lastAccessedTime = dbEntity.lastAccessedTime
        this.createdTime = dbEntity.createdTime
        this.isUserPhotoExist =  dbEntity.isUserPhotoExist
        this.zuid = dbEntity.zuid

        // Cached data older than five minutes has to be fetched again
        this.shouldFetchData = if (dbEntity.lastUpdatedAt >= (System.currentTimeMillis() - (5 * 60 * 1000))) {
            false
        }
        else {
            true
        }

        this.hasAdminPermission = dbEntity.hasAdminPermission
        this.orgId = dbEntity.orgId
        this.isGlobalUFEnabled = dbEntity.isGlobalUFEnabled
    }

    /**
     * Reads the same fields as the entity constructor and also wraps each cached report of the
     * modal in a ReportProperties.
     */
    constructor(modal: DashboardModal) {
        val dbEntity = modal.dashboardEntity
        this.id = dbEntity.id.toString()
        this.wid = dbEntity.wid.toString()
        this.name = dbEntity.name
        this.description = dbEntity.description
        this.createdBy = dbEntity.createdBy
        this.modifiedBy = dbEntity.modifiedBy
        this.sharedBy = dbEntity.sharedBy
        this.isShared = dbEntity.isShared
        this.hasAdminPermission = dbEntity.hasAdminPermission
        this.isFavorite = dbEntity.isFavorite
        this.modifiedTime = dbEntity.modifiedTime
        this.folderId = dbEntity.folderId.toString()
        this.lastAccessedTime = dbEntity.lastAccessedTime
        this.createdTime = dbEntity.createdTime
        this.isUserPhotoExist = dbEntity.isUserPhotoExist
        this.zuid = dbEntity.zuid

        // Cached data older than five minutes has to be fetched again
        val currentTime = System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.MILLISECONDS)
        // currentTime is still the millisecond clock, since converting to a Duration and back in
        // milliseconds keeps the value; the five-minute cutoff is 300,000 ms before it.
        this.shouldFetchData = if (dbEntity.lastUpdatedAt >= (currentTime - (5 * 60 * 1000))) {
            false
        }
        else {
            true
        }
        this.isGlobalUFEnabled = dbEntity.isGlobalUFEnabled
        this.orgId = dbEntity.orgId
        // When the modal has no report list, reports stays null instead of becoming empty.
        modal.reports?.let {
            this.reports = ArrayList()
            this.reports?.addAll(it.map { return@map ReportProperties(it) })
        }

    }



    /**
     * Builds the view metadata of one web report from its JSON object; missing or malformed fields
     * become 0, "" or null through the helpers below, and layout defaults to 1.
     */
    private fun parseDashboardReportMeta(data: JSONObject): ZDViewMeta.DashboardReport {
        return ZDViewMeta.DashboardReport (
            modifiedTime = parseDashboardReportMetaJsonLong(data,"modifiedTime"),
            graphType = parseDashboardReportMetaJsonString(data,"graphType"),
            graphSubType = parseDashboardReportMetaJsonString(data,"graphSubType"),
            hasModifyPermission = data.optBoolean("hasModifyPermission", false),
            type = parseDashboardReportMetaJsonNullableString(data,"type"),
            title = parseDashboardReportMetaJsonNullableString(data,"title"),
            viewId = parseDashboardReportMetaJsonLong(data,"viewId"),
            viewName = parseDashboardReportMetaJsonString(data,"viewName"),
            createdBy = parseDashboardReportMetaJsonString(data,"createdBy"),
            configId = parseDashboardReportMetaJsonLong(data,"configId"),
            layout = parseDashboardReportMetaJsonInt(data,"layout", 1),
            createdTime = parseDashboardReportMetaJsonLong(data,"createdTime"),
            modifiedBy = parseDashboardReportMetaJsonString(data,"modifiedBy"),
            databaseId = parseDashboardReportMetaJsonLong(data,"databaseId"),
            multiSeries = data.optBoolean("multiSeries", false),
            description = parseDashboardReportMetaJsonString(data,"description")
        )
    }

    /**
     * A missing key and a JSON null both fall back: opt gives null for an absent key, and JSON
     * null prints as "null", which does not parse. For example "12" gives 12, while "12.5" gives
     * defaultVal.
     */
    private fun parseDashboardReportMetaJsonInt(data: JSONObject, key: String, defaultVal: Int): Int {
        val ob : Any? = data.opt(key)
        ob?.toString()?.let {
            return it.toIntOrNull() ?: defaultVal
        }
        return defaultVal
    }
    /**
     * Parses the printed value in base 10, so a decimal such as 12.0 prints as "12.0" and yields
     * 0, like a missing key.
     */
    private fun parseDashboardReportMetaJsonLong(data: JSONObject, key: String) : Long {
        val ob : Any? = data.opt(key)
        ob?.toString()?.let {
            return it.toLongOrNull(10) ?: 0L
        }
        return 0L
    }

    /**
     * Any present non-null value is returned as text, so a number 5 becomes "5".
     */
    private fun parseDashboardReportMetaJsonNullableString(data: JSONObject, key: String) : String? {
        if (data.has(key) && !data.isNull(key)) {
            return data.opt(key)?.toString()
        }
        return null
    }

    /**
     * Same rule as the nullable variant, but absent or JSON null values become "".
     */
    private fun parseDashboardReportMetaJsonString(data: JSONObject, key: String) : String {
        if (data.has(key) && !data.isNull(key)) {
            return data.opt(key)?.toString() ?: ""
        }
        return ""
    }


    /**
     * Parses the mobile layout from the map of parseDashboardData; the reports and layouts are
     * decoded through gson.fromJson into ReportProperties and DashboardLayoutModal.
     */
    private fun parseMobileLayout(map: Map<String, Any?>) {
        // Tabbed input needs all three lists; tab i pairs with entry i of reportlist and of
        // layoutJson, and a missing entry leaves that tab without reports or layout.
        if (tabbedDashboard) {
            (map["tabDetails"] as? ArrayList<*>)?.let { tabDetailsList ->
                (map["reportlist"] as? ArrayList<*>)?.let { reportListList ->
                    (map["layoutJson"] as? ArrayList<*>)?.let { layoutsList ->

                        for ((index, tabValue) in tabDetailsList.withIndex()) {
                            // A tab value is an array whose first element is the id and last
                            // element the name, so ["123","Sales"] gives id "123" and name
                            // "Sales", while ["5"] gives "5" for both.
                            val tabDetail = TabDetails()
                            (tabValue as? ArrayList<*>)?.let { tabArray ->
                                tabDetail.tabID = tabArray.firstOrNull()?.toString() ?: "0"
                                tabDetail.tabName = tabArray.lastOrNull()?.toString() ?: ""
                            }

                            val viewsArray = java.util.ArrayList<ReportProperties>()
                            val viewListObj = reportListList.getOrNull(index)
                            val map = viewListObj as? Map<*, *>
                            var vl = map?.get("viewList")
                            (vl as? ArrayList<*>)?.let { viewList ->
                                for (view in viewList) {
                                    // The cast to Map throws a ClassCastException if a view entry
                                    // is not an object.
                                    val jsonObject = JSONObject(view as Map<*, *>)
                                    val reportProp = gson.fromJson(jsonObject.toString(), ReportProperties::class.java)
                                    viewsArray.add(reportProp)
                                }
                                tabDetail.reports = viewsArray
                            }

                            val layout = layoutsList.getOrNull(index) as? Map<*, *>
                            layout?.let {
                                val jsonLayout = JSONObject(layout)
                                tabDetail.layoutJson = gson.fromJson(jsonLayout.toString(), DashboardLayoutModal::class.java)
                            }

                            this.tabDetails.add(tabDetail)
                        }
                    }
                }
            }
            // With no tabs parsed, all three fields become null; assigning layoutJson last
            // triggers the report preparation with this tab's reports.
            currentTabDetails = tabDetails.firstOrNull()
            reports = currentTabDetails?.reports
            layoutJson = currentTabDetails?.layoutJson
        } else {
            (map["reportlist"] as? ArrayList<*>)?.let { reportListList ->
                val reportsList = java.util.ArrayList<ReportProperties>()
                for (reportObj in reportListList) {
                    // Each entry must be an object, or the cast throws.
                    val reportProp = gson.fromJson(JSONObject(reportObj as Map<*, *>).toString(), ReportProperties::class.java)
                    reportsList.add(reportProp)
                }
                // Reports are set before layoutJson below, so the layoutJson setter prepares this
                // list.
                this.reports = reportsList
            }

            (map["layoutJson"] as? Map<*, *>)?.let { layoutMap ->
                layoutJson = gson.fromJson(JSONObject(layoutMap).toString(), DashboardLayoutModal::class.java)
            }
        }
    }

    /**
     * Parses the web layout; reports get their metadata from parseDashboardReportMeta and the
     * layout becomes a ZDWebConfig through GeoChartHelpers.parseJsonOrNull.
     */
    @Throws(JSONException::class)
    private fun parseWebLayout(map: Map<String, Any?>) {
        if (this.tabbedDashboard) {
            // Shared dashboard properties: the palette goes into every tab's config, while themes
            // and settings only go into the dashboard-level config built from the first tab.
            var palette: ChartPropertyLabels? = null
            var themes: ZDDashboardThemeModal? = null
            var settings: DashboardSettings? = null
            (map["dashProperties"] as? Map<*, *>)?.let { propMap ->
                palette = (propMap["palette"] as? Map<*,*>)?.let {
                    val paletteJson = JSONObject(it).toString()
                    try {
                        // A palette that fails to decode is treated as absent; themes and settings
                        // below do not catch their errors, so those propagate to the caller.
                        JsonCodec.json.decodeFromString(ChartPropertyLabels.serializer(), paletteJson)
                    } catch (e: Exception) {
                        null
                    }
                }

                themes = (propMap["themes"] as? Map<*,*>)?.let {
                    JsonCodec.json.decodeFromJsonElement(ZDDashboardThemeModal.serializer(), Json.parseToJsonElement(JSONObject(it).toString()))
                }

                settings = (propMap["settings"] as? Map<*,*>)?.let {
                    DashboardSettings.fromJson(JSONObject(it).toString())
                }
            }

            (map["tabDetails"] as? ArrayList<*>)?.let { tabDetailsList ->
                (map["reportlist"] as? ArrayList<*>)?.let { reportListList ->
                    val layoutList = map[WEB_LAYOUT_KEY_JSON] as? ArrayList<*>
                    // Tabs, their view lists and their layouts are matched by position, as in the
                    // mobile parser.
                    for ((tabIndex, tabValue) in tabDetailsList.withIndex()) {
                        val tabDetail = TabDetails()
                        (tabValue as? ArrayList<*>)?.let { tabArray ->
                            tabDetail.tabID = tabArray.firstOrNull()?.toString() ?: "0"
                            tabDetail.tabName = tabArray.lastOrNull()?.toString() ?: ""
                        }

                        val viewsArray = java.util.ArrayList<ReportProperties>()
                        (reportListList.getOrNull(tabIndex) as? Map<*, *>)?.get("viewList")?.let { viewListObj ->
                            (viewListObj as? ArrayList<*>)?.let { viewList ->
                                for (viewObj in viewList) {
                                    val jsonObject = JSONObject(viewObj as Map<*, *>)
                                    // orgId must already be parsed, which parseDashboardData does
                                    // before calling this parser.
                                    val reportProp = ReportProperties().apply {
                                        zdViewMeta = parseDashboardReportMeta(jsonObject)
                                        orgId = this@DashboardProperties.orgId
                                    }
                                    viewsArray.add(reportProp)
                                }
                                tabDetail.reports = viewsArray
                            }
                        }

                        (layoutList?.getOrNull(tabIndex) as? Map<*, *>)?.let { layoutObj ->
                            JSONObject(layoutObj).toString().let { layoutJsonString ->
                                tabDetail.zdWebConfig = GeoChartHelpers.parseJsonOrNull(layoutJsonString)?.copy(palette = palette)
                            }
                        }

                        // Appends to any tabs already present.
                        this.tabDetails.add(tabDetail)
                    }
                }
            }

            // The first tab becomes current; the assignments below run prepareLayoutForReports
            // once for layoutJson and again for zdWebConfig.
            this.currentTabDetails = this.tabDetails.firstOrNull()
            reports = this.currentTabDetails?.reports
            layoutJson = this.currentTabDetails?.layoutJson
            // A copy of the first tab's config gets the themes and settings, so the tab's own
            // config keeps none of them.
            this.zdWebConfig = this.currentTabDetails?.let { currentTab ->
                currentTab.zdWebConfig?.let {zdWebConfig->
                    zdWebConfig.copy(themes = themes, settings = settings)
                }
            }

        } else {
            (map["reportlist"] as? ArrayList<*>)?.let { reportListList ->
                val reportsList = java.util.ArrayList<ReportProperties>()
                // Non-object entries make the Map cast throw.
                for (reportObj in reportListList) {
                    val jsonObject = JSONObject(reportObj as Map<*, *>)
                    val reportProp = ReportProperties().apply {
                        this.zdViewMeta = parseDashboardReportMeta(jsonObject)
                        this.orgId = this@DashboardProperties.orgId
                    }
                    reportsList.add(reportProp)
                }
                // Set before zdWebConfig so that the setter sees these reports when it pairs them
                // with the layout items.
                this.reports = reportsList
            }

            (map[WEB_LAYOUT_KEY_JSON] as? Map<*, *>)?.let { layoutObj ->
                this.zdWebConfig = GeoChartHelpers.parseJsonOrNull(JSONObject(JSONObject(layoutObj).toString()).toString())
            }
        }
    }

    /**
     * Reorders reports to follow the flattened web layout, keeping only those that some layout
     * item references.
     */
    private fun prepareForWebLayouts() {
        if (this.reports.isNullOrEmpty()) {
            return
        }


        // No layout items means there is no order to apply, so the reports stay as they are.
        val webLayouts = this.getWebLayouts()
        if (webLayouts.isNullOrEmpty()) {
            return
        }

        val webLayouts1 = this.getWebLayouts() ?: return
        val filteredReports = ArrayList<ReportProperties>()
        var isReportAdded = false
        // Each layout item claims the first matching report not yet flagged, so two items with the
        // same viewId claim two different report objects.
        for (layoutItem in webLayouts1) {
            val currentReports = this.reports
            if (currentReports != null) {
                // The flag stays on the report object, so a later run with the same objects finds
                // nothing unflagged and leaves the list alone.
                currentReports.filter { it.id == layoutItem.viewId }.firstOrNull { !it.isWebConfigAdded }
                    ?.let { ptData ->
                        isReportAdded = true
                        ptData.isWebConfigAdded = true
                        filteredReports.add(ptData)
                    }
                continue
            }
            val errString = "ID not Found ${layoutItem.configId}"
            AppLogger.logger.tag("ID Error")
            AppLogger.logger.error(errString)
        }
        // If no item matched, the old list is kept instead of being emptied.
        if (isReportAdded) {
            this.reports = filteredReports
        }
    }

    /**
     * Rebuilds reports from cached rows in the order of layoutJson's report_config, taking each
     * index from its layout entry.
     */
    fun configureReports(reportEntities: List<ReportEntity>) {
        if(reportEntities.isNotEmpty()) {
            // With entities present but no layoutJson, reports ends up as an empty list.
            this.reports = java.util.ArrayList()
            this.layoutJson?.report_config?.let { reportConfigs ->
                reportConfigs.forEach {
                    // Because && binds tighter than ||, a row matches on its id alone, or on
                    // layout_id only when it is a special widget; the first matching row wins.
                    it.let { layoutRp->
                        reportEntities.firstOrNull { rp->
                            (rp.id == it.id) || (rp.id == layoutRp.layout_id) && (rp.metaChartType?.isSpecialWidget() == true)
                        }?.let {
                            // Assigning reports directly does not rerun prepareLayoutForReports,
                            // so the index is copied here.
                            val reportProp = ReportProperties(it)
                            reportProp.index = layoutRp.index;
                            this.reports?.add(reportProp)
                        }
                    }
                }
                if((this.reports?.size?:0) > 1) {
                    this.reports?.sortBy { it.index }
                }
            }
        }
        // When reportEntities is empty, reports is kept and only sorted.
        if((this.reports?.size?:0) > 1) {
            this.reports?.sortBy { it.index }
        }
    }

    /**
     * Copies field by field into another instance; reports gets a new list holding the same report
     * objects.
     */
    fun copyTo(dashboard: DashboardProperties) {
        dashboard.name = this.name
        dashboard.description = this.description
        dashboard.id = this.id
        dashboard.wid = this.wid
        dashboard.folderId = this.folderId
        dashboard.createdBy = this.createdBy
        dashboard.modifiedBy = this.modifiedBy
        dashboard.isShared = this.isShared
        dashboard.isFavorite = this.isFavorite
        dashboard.hasAdminPermission = this.hasAdminPermission
        dashboard.createdTime = this.createdTime
        dashboard.modifiedTime = this.modifiedTime
        dashboard.isFetching = this.isFetching
        dashboard.shouldFetchData = this.shouldFetchData
        reports?.let {
            // Reports are assigned before layoutJson and zdWebConfig, whose setters then prepare
            // the target's reports.
            dashboard.reports = java.util.ArrayList()
            dashboard.reports?.addAll(it);
        }
        dashboard.zuid = this.zuid
        dashboard.isUserPhotoExist = this.isUserPhotoExist
        dashboard.sharedBy = this.sharedBy
        dashboard.tabbedDashboard = this.tabbedDashboard
        // tabDetails, currentTabDetails and layoutJson are assigned by reference, so changes
        // through one dashboard show in the other.
        dashboard.currentTabDetails = this.currentTabDetails
        dashboard.tabDetails = this.tabDetails
        dashboard.isGlobalUFEnabled = this.isGlobalUFEnabled
        dashboard.layoutJson = this.layoutJson
        // Assigning a null config also triggers the setter, the same as a non-null one.
        dashboard.zdWebConfig = this.zdWebConfig?.copy()
        dashboard.orgId = this.orgId
    }

    /**
     * Numbers the reports 0, 1, 2 in their current list order and writes the same index into each
     * reportConfig; the sort that follows keeps that order.
     */
    fun generateLayout() {
        if(reports != null) {
            reports.let{ r->
                var index = 0;
                r?.forEachIndexed { _, reportObj ->
                    reportObj.apply {
                        this.index = index
                        reportObj.reportConfig?.index = index
                    }
                    index+=1
                }
            }
            if((this.reports?.size?:0) > 1) {
                this.reports?.sortBy { it.index }
            }
        }
    }

    /**
     * Builds the cache row from the current fields; id and wid must be numeric text, or toLong
     * throws NumberFormatException, while folderId falls back to 0.
     */
    val dashboardEntity: DashboardEntity get() {
        return DashboardEntity(
            id = this.id.toLong(),
            wid = this.wid.toLong(),
            orgId = this.orgId,
            folderId = this.folderId.toLongOrNull() ?: 0L,
            name = this.name,
            description = this.description,
            createdBy = this.createdBy,
            modifiedBy = this.modifiedBy,
            isShared = this.isShared,
            isFavorite = this.isFavorite,
            hasAdminPermission = this.hasAdminPermission,
            createdTime = this.createdTime,
            modifiedTime = this.modifiedTime,
            lastAccessedTime = this.lastAccessedTime,
            zuid = this.zuid,
            isUserPhotoExist = this.isUserPhotoExist,
            sharedBy = this.sharedBy,
            isGlobalUFEnabled = this.isGlobalUFEnabled
        )
    }

    /**
     * Null when there is no web config; an empty list also counts as no web layout for the
     * callers.
     */
    fun getWebLayouts(): List<DashWebLayoutItemInfo>? = this.zdWebConfig?.getFlattenedValues()

    /**
     * Copies only the fields present in the server JSON with the expected type; when both
     * isViewAdmin and hasModifyPermission are present, the later hasModifyPermission decides
     * hasAdminPermission.
     */
    @Throws(JSONException::class)
    fun parseDashboardData(jsonObject: JSONObject) {
        val map = DashboardUtils.toMap(jsonObject)
        (map["dashboardName"] as? String)?.let { name = it }
        (map["dashboardDesc"] as? String)?.let { description = it }
        map["dashboardId"]?.toString()?.let { id = it }
        map["workspaceId"]?.toString()?.let { wid = it }
        // Accepts the org id as a number or as numeric text; anything else keeps the old value.
        map["orgId"]?.toString()?.toLongOrNull(10)?.let { orgId = it }
        (map["zuid"] as? Long)?.let { zuid = it }
        (map["isUserPhotoExist"] as? Boolean)?.let { isUserPhotoExist = it }
        (map["sharedBy"] as? String)?.let { sharedBy = it }
        (map["createdBy"] as? String)?.let { createdBy = it }
        (map["createdTime"] as? Long)?.let { createdTime = it }
        (map["modifiedTime"] as? Long)?.let { modifiedTime = it }
        (map["isShared"] as? Boolean)?.let { isShared = it }
        (map["isFavourite"] as? Boolean)?.let { isFavorite = it }
        (map["isViewAdmin"] as? Boolean)?.let { hasAdminPermission = it }
        (map["hasModifyPermission"] as? Boolean)?.let { hasAdminPermission = it }
        (map["designModifiedBy"] as? String)?.let { modifiedBy = it }
        (map["isGlobalUFEnabled"] as? Boolean)?.let { isGlobalUFEnabled = it }
        // A missing flag resets tabbedDashboard to false instead of keeping the old value.
        tabbedDashboard = (map["tabbedDashboard"] as? Boolean) ?: false
        // The presence of the web layout key alone chooses the web parser; otherwise the mobile
        // parser runs.
        if (map.containsKey(WEB_LAYOUT_KEY_JSON)) {
            parseWebLayout(map)
            return
        }
        parseMobileLayout(map)
    }

    /**
     * Pairs reports with layout entries, gives each its layout config and index, and sorts by
     * index; web layout items take precedence over layoutJson.
     */
    fun prepareLayoutForReports() {
        if (this.reports == null) {
            return
        }
        // Web layout items, when present, replace the layoutJson pairing entirely.
        if (!this.getWebLayouts().isNullOrEmpty()) {
            prepareForWebLayouts()
            return
        }

        // Collects the paired reports; it only replaces reports when something new was configured
        // or built.
        val preparedReports = ArrayList<ReportProperties>()
        // Without a layoutJson the loop does nothing, and the reports are just sorted.
        val reportConfigs = this.layoutJson?.report_config ?: ArrayList()
        var isUpdated = false
        for (layoutRp in reportConfigs) {
            // Entries with no card content, or whose view type is not a special widget, refer to
            // existing reports by id.
            if (layoutRp.cardContent == null || !layoutRp.viewType.isSpecialWidget()) {
                val currentReports = this.reports
                if (currentReports == null) {
                    val errString = "ID not Found ${layoutRp.id}"
                    AppLogger.logger.tag("ID Error")
                    AppLogger.logger.error(errString)
                    continue
                }
                // Every report id must be numeric text, or toLong throws. Among reports with this
                // id, the first one still lacking a config takes this entry, so duplicates are
                // claimed one per entry; reports already configured are added only once.
                for (reportProp in currentReports.filter { it.id.toLong() == layoutRp.id }) {
                    if (reportProp.reportConfig == null) {
                        reportProp.reportConfig = layoutRp.copyReportLayoutModal()
                        reportProp.index = layoutRp.index
                        reportProp.origIndex = layoutRp.index
                        preparedReports.add(reportProp)
                        isUpdated = true
                        break
                    }
                    if (!preparedReports.contains(reportProp)) {
                        preparedReports.add(reportProp)
                    }
                }
                continue
            }

            // Special widgets have no report of their own, so one is built from the card content
            val reportProp = ReportProperties()
            // The synthetic report gets its index from the layout entry like the others, so the
            // sort below places it among them.
            val reportData = ReportDataModal()
            reportProp.orgId = this.orgId
            reportData.htmlCardContent = layoutRp.cardContent?.content ?: ""
            // Inside a tabbed dashboard the widget is tied to the current tab's id; otherwise it
            // is tied to the dashboard id.
            reportProp.dbid = this.currentTabDetails?.tabID ?: this.id
            reportProp.reportConfig = layoutRp.copyReportLayoutModal()
            reportProp.index = layoutRp.index
            reportProp.origIndex = layoutRp.index
            reportProp.reportData = reportData
            reportProp.metaChartType = DashboardsChartType.SpecialWidget
            layoutRp.viewType.isEmbed()
            preparedReports.add(reportProp)
            isUpdated = true
        }
        // When something was updated, reports that no layout entry matched are dropped. For
        // example, entries with ids 11 (index 2) and 12 (index 0) over unconfigured reports [11,
        // 12, 13] give [11, 12], sorted to [12, 11].
        if (isUpdated) {
            this.reports = preparedReports
        }
        if((this.reports?.size?:0) > 1) {
            this.reports?.sortBy { it.index }
        }
    }

    /**
     * Builds editLayoutJson from layoutJson with its report_config replaced by copies of the
     * reports' configs, indexed by their current position.
     */
    fun updateLayoutModal() {
        val configs = ArrayList<ReportLayoutModal>()
        reports?.let {
            // Positions count every report, so reports without a config leave gaps: [A, B without
            // config, C] gives indices 0 and 2.
            val vrs = it.withIndex()
            vrs.forEach { (index, reportObj) ->
                reportObj.reportConfig?.copy()?.let { modal ->
                    modal.index = index
                    configs.add(modal)
                }
            }
        }
        // Without a layoutJson, editLayoutJson becomes null and the collected configs are
        // discarded.
        val editLayout = layoutJson?.copyDashboardLayoutModal()
        // editLayout is the same object assigned here, so setting report_config afterwards still
        // reaches editLayoutJson.
        editLayoutJson = editLayout
        editLayout?.report_config = configs
    }
}
