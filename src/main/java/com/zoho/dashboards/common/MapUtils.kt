/*
 * Builds map overlays for geo chart reports. It first downloads the geo files a report depends on
 * into a small in-memory cache, then turns each series' rows into markers, filled GeoJSON shapes,
 * or grouped pie, bubble and scatter icons. fetchMapDepFiles has to fill mapGeoJsonCache before
 * the prepare methods run, because the script engine reads features and coordinates from that same
 * cache. Each prepare method walks every series and entry, resolves a row to a coordinate through
 * extractCoordinate or the geo data's own coordinate table, builds an EntryInfo with tooltip and
 * label text, and attaches it to a marker. Results come back as plain lists or as maps keyed by
 * series or by coordinate, paired with BitmapSettings that say how the markers are grouped and
 * drawn.
 */
package com.zoho.dashboards.common

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.toColorInt
import com.zoho.dashboards.dataModals.Coordinate
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.DataType
import com.zoho.dashboards.dataModals.EntryInfo
import com.zoho.dashboards.dataModals.Formatters.FormatterHelperFunction
import com.zoho.dashboards.dataModals.GeoDataModal
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.ValuesFormatter
import com.zoho.dashboards.js.JsEngineManager
import com.zoho.dashboards.reportView.viewHandlers.LabelFormatterInfo
import com.zoho.dashboards.reportView.viewHandlers.MapScatterDrawable
import com.zoho.dashboards.reportView.viewHandlers.PieDrawable
import com.zoho.dashboards.reportView.viewHandlers.ZDBubbleDrawable
import com.zoho.dashboards.reportView.viewHandlers.drawLabel
import com.zoho.dashboards.ui.theme.ZDDataColor
import com.zoho.zadashboards.R
import org.json.JSONObject
import unnamed.BitmapSettings
import androidx.core.graphics.ColorUtils
import unnamed.FeatureItem
import unnamed.MapMarker
import unnamed.MapOverlayManager
import unnamed.ShapeType
import unnamed.ZMapIconType
import unnamed.LogUtils
import com.zoho.maps.zmaps_bean.model.ZMarkersOption

/**
 * A single shared instance, so the cache and the two helpers below are shared by every caller in
 * the process.
 */
object MapUtils {

    /**
     * Shared script engine wrapper. prepareFilledMap, prepareGeoData and preparePieData all pass
     * it the geo data together with the file cache to get region features and coordinates.
     */
    val jsEngineManager = JsEngineManager()

    /**
     * Performs the downloads in fetchMapDepFiles; its callbacks are where the remaining-file
     * counter is brought down for anything not already cached.
     */
    val helper = NetworkHelperFunctions()

    /**
     * Raw geo JSON text keyed by dependency file name. With LruCache's default size of one per
     * entry it holds at most 10 files, and beyond that the least recently used file is evicted.
     */
    private var mapGeoJsonCache = LruCache<String, String>(10)

    /**
     * Marks each dependency file as fetching, fetched or invalid, and calls onFetchCompleted once
     * a counter started at geoData.fileCount reaches zero. Cached files count as done at once; the
     * others are downloaded and counted down in their callbacks. Example: fileCount 3 with two
     * cached files leaves the counter at 1 after the loop, and the single download callback brings
     * it to 0 and fires completion. When reportProperties or its geo data is null, nothing runs
     * and the callback is never called.
     */
    fun fetchMapDepFiles(reportProperties: ReportProperties?, onFetchCompleted: (ReportProperties) -> Unit) {
        reportProperties?.reportData?.geoData?.let { geoData ->
            var remainingFiles = geoData.fileCount

            // Each group is either spatial, loaded by numeric file id through loadDFSFile, or
            // plain, loaded by path through fetchFiles; both kinds share the one counter.
            for (dependencyFiles in geoData.dependencyFiles) {
                if (dependencyFiles.isSpatial()) {
                    for (dependencyFile in dependencyFiles.dependencyFileItems) {
                        // A cached spatial file needs no request, so it is counted as done and the
                        // loop moves on to the next item.
                        if (mapGeoJsonCache[dependencyFile.fileName] != null) {
                            dependencyFile.isFetched = true
                            remainingFiles--
                            continue
                        }
                        // The flag is cleared again only inside the callback below, once the
                        // request has answered.
                        dependencyFile.isFetching = true
                        // The file name doubles as the numeric id here, so toLong throws
                        // NumberFormatException if a spatial file name is not a whole number.
                        helper.loadDFSFile(
                            dependencyFile.fileName.toLong(),
                            geoData.SpatialDataProps,
                            reportProperties
                        ) { geoJsonObj ->
                            dependencyFile.isFetching = false
                            // isFetched is set even when the load failed, so the file counts as
                            // finished; isValid is what tells the two outcomes apart.
                            dependencyFile.isFetched = true
                            // Failed loads still count down, so one bad file does not hold back
                            // completion; it is only flagged invalid and kept out of the cache.
                            remainingFiles--
                            if (geoJsonObj == null) {
                                dependencyFile.isValid = false
                            } else {
                                // Stored under the file name, the same key the cache check at the
                                // top of this loop looks up.
                                mapGeoJsonCache.put(dependencyFile.fileName, geoJsonObj)
                            }
                            // Whichever callback brings the counter to zero fires completion, so
                            // the order in which downloads finish does not matter.
                            if (remainingFiles == 0) {
                                onFetchCompleted(reportProperties)
                            }
                        }
                    }
                } else {
                    val dependencyFileItems = dependencyFiles.dependencyFileItems
                    dependencyFileItems.forEach { fileItem ->
                        if (mapGeoJsonCache[fileItem.fileName] != null) {
                            // Unlike the spatial branch, a cache hit only sets the flag here; the
                            // counting happens in the else branch below, which also covers items
                            // already marked fetched by an earlier call.
                            fileItem.isFetched = true
                        }
                        if (!fileItem.isFetched) {
                            fileItem.isFetching = true
                            // filePath and geoData.isUrl are passed through unchanged; the result
                            // arrives as JSON text, or null on failure.
                            helper.fetchFiles(
                                fileItem.filePath,
                                geoData.isUrl
                            ) { jsonString ->
                                fileItem.isFetching = false
                                // As in the spatial branch, a failed fetch is still marked fetched
                                // and only isValid records the failure.
                                fileItem.isFetched = true
                                remainingFiles--
                                if (jsonString == null) {
                                    fileItem.isValid = false
                                } else {
                                    mapGeoJsonCache.put(fileItem.fileName, jsonString)
                                }
                                if (remainingFiles == 0) {
                                    onFetchCompleted(reportProperties)
                                }
                            }
                        } else {
                            remainingFiles--
                        }
                    }
                }
            }
            // Covers the case where every file was already cached or fetched, so no callback could
            // bring the counter to zero; with fileCount 0 this fires straight away.
            if (remainingFiles == 0) {
                onFetchCompleted(reportProperties)
            }
        }
    }

    /**
     * Returns one GeoJSON shape per data row whose region has both a feature and a centre from the
     * script engine, each with a marker at that centre that is either a text label or transparent.
     * Returns an empty list when the geo data is explicitly not client-geocoded, or when the geo
     * formatter or its data index is missing.
     */
    fun prepareFilledMap(reportDataModal: ReportDataModal, isDataLabelEnabled: Boolean): ArrayList<DZMapsShape> {
        val shapes = arrayListOf<DZMapsShape>()
        // Colours come from the report's hex strings when given, otherwise from the app's dataset
        // palette; Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        val colorList = reportDataModal.chartData.colorList?.map { Color.parseColor(it) } ?: ZDDataColor.datasetColors
        // Only an explicit false stops here; a null isClientGeocode carries on to the engine
        // lookup.
        if (reportDataModal.chartData.geoData?.isClientGeocode == false) {
            return shapes
        }
        reportDataModal.chartData.geoData?.let { geoData ->
            val featuresWithCenter = jsEngineManager.getFeaturesWithCenter(geoData, mapGeoJsonCache)
            val centers = featuresWithCenter.first as Map<String, Coordinate>
            val features = featuresWithCenter.second as Map<String, JSONObject>
            val geoLabelFormatter = reportDataModal.chartData.geoFormatter ?: return shapes
            val dataIndex = geoLabelFormatter.dataIndex ?: return shapes

            // Series colour: a custom colour wins, otherwise the palette is indexed cyclically by
            // colorIndex or by position. For example, 8 palette colours and series 10 with no
            // colorIndex give palette entry 2.
            reportDataModal.chartData.yAxisData.forEachIndexed { seriesIndex, series ->
                val color = series.customColor?.toColorInt() ?: (colorList[(series.colorIndex
                    ?: seriesIndex) % colorList.size])
                // Series with no value formatter, or with a formatter that has no data index, are
                // skipped entirely.
                series.dataFormatter?.let { valuesFormatter ->
                    valuesFormatter.dataIndex?.let { valueIndex ->
                        val dataLabelFormatter = if (series.dataLabelFormatter.isEmpty()) {
                            // With no dedicated label formatters, the value formatter alone
                            // formats the label.
                            listOf(valuesFormatter)
                        } else {
                            series.dataLabelFormatter
                        }
                        // Each label formatter reads its own column and falls back to the value
                        // column. For example, formatters with data indices null and 4 over value
                        // column 2 read columns 2 and 4.
                        val dataLabelIndexList = dataLabelFormatter.map { it.dataIndex ?: valueIndex }
                        // One buffer, cleared and refilled for every entry rather than allocated
                        // per entry.
                        val tooltipIndices = arrayListOf<String?>()
                        series.data.forEachIndexed { entryInx, entry ->
                            extractCoordinate(geoData, dataIndex, entry, centers)?.let { coordinate ->
                                val tooltipMap = reportDataModal.chartData.prepareTooltipForEntry(entry, series)
                                // Filled in the same order as dataLabelIndexList; a missing column
                                // adds null so positions still line up with the formatters.
                                tooltipIndices.clear()
                                dataLabelIndexList.forEach { index ->
                                    tooltipIndices.add(entry.getOrNull(index)?.toString())
                                }
                                // Missing tooltip lists become empty lists, so EntryInfo never
                                // receives null for them.
                                val tooltipLabels = tooltipMap["tooltipLabels"] ?: arrayListOf()
                                val tooltipValues = tooltipMap["tooltipValues"] ?: arrayListOf()
                                // Unlike prepareGeoData, all three index slots hold the series
                                // index here, and the series colour is passed to the label
                                // formatter.
                                val entryInfo = EntryInfo(
                                    seriesIndex,
                                    seriesIndex,
                                    seriesIndex,
                                    tooltipLabels,
                                    tooltipValues,
                                    entry,
                                    "",
                                    "",
                                    "",
                                    tooltipIndices,
                                    FormatterHelperFunction.getDataLabelFormatting(dataLabelFormatter, tooltipIndices, color)
                                )
                                // The marker id joins series and entry index with '#', so series 1
                                // entry 7 gives 1#7; the shape below reuses the same id.
                                val marker: MapMarker = DZMarker(
                                    "${seriesIndex}#$entryInx",
                                    coordinate.latitude,
                                    coordinate.longitude,
                                    entryInfo
                                )
                                // A label bitmap is used only when labels are on and the
                                // MapDataLabel feature is supported; otherwise the marker gets a
                                // transparent drawable.
                                if (isDataLabelEnabled && AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.MapDataLabel)) {
                                    marker.setIcon(getTextLabel(entryInfo.formattedValue), ZMapIconType.Bitmap)
                                } else {
                                    marker.setIcon(R.color.transparent, ZMapIconType.Drawable)
                                }
                                // extractCoordinate already parsed this column successfully, so
                                // position is a number here; a NaN would only become index 0
                                // through toInt.
                                val position = entry.getOrNull(dataIndex)?.toString()?.toDoubleOrNull() ?: Double.NaN
                                var key = geoData.geoJsonArr?.getOrNull(position.toInt())?.toString()
                                // Numeric feature ids are stored without a fraction part
                                if (key?.toDoubleOrNull() != null) {
                                    key = key.toDouble().toInt().toString()
                                }
                                // Rows whose key has no feature or no centre still had a marker
                                // built, but they yield no shape and that marker is dropped.
                                if (features[key] != null && centers[key] != null) {
                                    val shape = DZMapsShape(
                                        "${seriesIndex}#$entryInx",
                                        ShapeType.GEOJSON,
                                        features[key] as JSONObject,
                                        entryInfo,
                                        centers[key] as Coordinate,
                                        marker
                                    )
                                    // Alpha 178 of 255 gives the fill and the stroke roughly 70
                                    // percent opacity in the series colour.
                                    shape.setFillColor(ColorUtils.setAlphaComponent(series.customColor?.toColorInt() ?: color, 178))
                                    shape.setStrokeColor(ColorUtils.setAlphaComponent(series.customColor?.toColorInt() ?: color, 178))
                                    shape.setStrokeWidth(0f)
                                    shapes.add(shape)
                                }
                            }
                        }
                    }
                }
            }
        }
        return shapes
    }

    /**
     * Builds per-series marker lists for heat-map and grouped-pin charts and passes them to
     * onComplete, keyed by series index as text, each paired with the BitmapSettings for that
     * series. Bubble-family and scatter charts go to preparePieData instead. onComplete runs
     * before this returns, with an empty map when there is no geo data or geo formatter.
     */
    fun prepareGeoData(reportDataModal: ReportDataModal, isDataLabelEnabled: Boolean, shouldAnimate: Boolean = true, onComplete: (HashMap<String, Pair<BitmapSettings, ArrayList<MapMarker>>>) -> Unit) {

        val finalGeoData = HashMap<String, Pair<BitmapSettings, ArrayList<MapMarker>>>()

        // These chart types group rows by location, so they take the preparePieData path and never
        // reach the per-series code below; shouldAnimate is only forwarded.
        if (reportDataModal.chartType.isGeoBubbleFamily || reportDataModal.chartType == DashboardsChartType.GeoScatter){
            preparePieData(reportDataModal,isDataLabelEnabled,shouldAnimate,onComplete)
            return
        }

        reportDataModal.chartData.geoData?.let { geoData ->
            var coordinates = hashMapOf<String, Coordinate>()
            LogUtils.log("JSUTILS getCoordinates", "Called function $geoData")
            // Coordinates by region key come from the engine only for client geocoding. Otherwise
            // this map stays empty and rows are resolved through geoData.getCoordinate further
            // down.
            if (geoData.isClientGeocode == true) {
                LogUtils.log("JSUTILS getCoordinates" , "Called function getCoordinates")
                coordinates = jsEngineManager.getCoordinates(geoData, mapGeoJsonCache)
            }
            reportDataModal.chartData.geoFormatter?.let { geoLabelFormatter ->
                geoLabelFormatter.dataIndex?.let {
                    val dataIndex = it

                    reportDataModal.chartData.yAxisData.forEachIndexed { seriesIndex, series ->
                        val colorList = reportDataModal.chartData.colorList?.map { Color.parseColor(it) } ?: ZDDataColor.datasetColors
                        val list = ArrayList<MapMarker>()
                        val color = series.customColor?.toColorInt() ?: (colorList[(series.colorIndex
                            ?: seriesIndex) % colorList.size])
                        series.dataFormatter?.let { valuesFormatter ->
                            valuesFormatter.dataIndex?.let { valueIndex ->
                                val dataLabelFormatter = if (series.dataLabelFormatter.isEmpty()) {
                                    listOf(valuesFormatter)
                                } else {
                                    series.dataLabelFormatter
                                }
                                val dataLabelIndexList = arrayListOf<Int>().apply {
                                    addAll(dataLabelFormatter.map { it.dataIndex ?: valueIndex })
                                }
                                val tooltipIndices = arrayListOf<String?>()
                                // Heat maps get one BitmapSettings that describes the gradient;
                                // every other type gets a grouped pin icon in the series colour.
                                val color_group = when (reportDataModal.chartType) {
                                    DashboardsChartType.GeoHeatMap -> {
                                        val heatMapItemOptions = ZMarkersOption.ZMarkerType.HEATMAP
                                        BitmapSettings().apply {
                                            // Fixed radius, colours and sizes for the heat map;
                                            // cache is cleared here and then replaced by the
                                            // gradient map built below.
                                            radius = 30
                                            cache = null
                                            colors = arrayOf("#2384D5", "#005DB9", "#204866")
                                            sizes = intArrayOf(50, 10, 0)
                                            groupType = heatMapItemOptions
                                            // One dataset colour per colour-axis stop, spread evenly up to 1
                                            val gradientStops = LinkedHashMap<Float, Int>()
                                            val stops = reportDataModal.chartData.colorAxis?.stops ?: arrayListOf()
                                            // Example: 4 stops give a step of 0.25 and keys 0.25,
                                            // 0.5, 0.75 and 1.0. The last key is forced to exactly
                                            // 1 so float rounding cannot leave it short, and no
                                            // stops leave the map empty.
                                            val step = if (stops.size > 0) 1f / stops.size else 1f
                                            stops.forEachIndexed { index, _ ->
                                                gradientStops[if (index < stops.size - 1) (index + 1) * step else 1f] =
                                                    colorList[index % colorList.size]
                                            }
                                            cache = gradientStops
                                        }
                                    }
                                    else -> {
                                        val itemOptions = ZMarkersOption.ZMarkerType.GROUP
                                        val icon = getIcon(seriesIndex, color)
                                        BitmapSettings(itemOptions, icon, ZMapIconType.Bitmap)
                                    }
                                }

                                // min and max span the colour-axis stop values; after the loop,
                                // max holds the range rather than the maximum.
                                var min = Double.MAX_VALUE
                                var max: Double
                                val stops = reportDataModal.chartData.colorAxis?.stops
                                // Example: stops 10, 50 and 100 give min 10 and max 90. Without a
                                // colour axis max is 0, which sets every heat-map weight below to
                                // 0.
                                if (stops != null){
                                    max = Double.NEGATIVE_INFINITY
                                    stops.forEachIndexed { index, d ->
                                        if (max < d) {
                                            max = d
                                        }
                                        if (min > d) {
                                            min = d
                                        }
                                    }
                                    max -= min
                                } else {
                                    max = 0.0
                                }

                                // Client-geocoded rows resolve through extractCoordinate and the
                                // engine's coordinates; the else branch passes the row's numeric
                                // position straight to geoData.getCoordinate.
                                if (geoData.isClientGeocode == true){
                                    series.data.forEachIndexed { entryInx, entry ->
                                        extractCoordinate(geoData,dataIndex,entry,coordinates)?.let { coordinate ->
                                            val tooltipMap = reportDataModal.chartData.prepareTooltipForEntry(entry ,series)
                                            val tooltipLabels = tooltipMap["tooltipLabels"] ?: arrayListOf()
                                            val tooltipValues = tooltipMap["tooltipValues"] ?: arrayListOf()

                                            tooltipIndices.clear()

                                            dataLabelIndexList.forEach { index ->
                                                tooltipIndices.add(entry.getOrNull(index)?.toString())
                                            }

                                            // Labels here are formatted without a colour, unlike
                                            // in prepareFilledMap.
                                            val dataLabel = FormatterHelperFunction.getDataLabelFormatting(dataLabelFormatter,tooltipIndices, null)
                                            // The entry index fills both index slots, and the
                                            // series colour is stored on the EntryInfo itself.
                                            val entryInfo = EntryInfo(
                                                seriesIndex,
                                                entryInx,
                                                entryInx,
                                                tooltipLabels,
                                                tooltipValues,
                                                entry,
                                                "",
                                                "",
                                                "",
                                                tooltipIndices,
                                                dataLabel,
                                                null,
                                                color
                                            )
                                            val marker = DZMarker("${seriesIndex}#$entryInx", coordinate.latitude, coordinate.longitude, entryInfo)
                                            // Only heat-map markers get a weight and an icon;
                                            // other markers are added as built, with no per-marker
                                            // icon set here.
                                            if(reportDataModal.chartType == DashboardsChartType.GeoHeatMap) {
                                                reportDataModal.chartData.colorValueFormatter?.dataIndex?.let { i ->
                                                    entry.getOrNull(i)?.let {
                                                        // Weight is the value's offset above the lowest stop
                                                        // plus one, so a value at the lowest stop still
                                                        // weighs 1; for example, stops 10 to 100 and a value
                                                        // of 40 give 31. A value of 0 with a lowest stop of
                                                        // 0 stays 0, and a non-numeric value counts as 0.
                                                        if (max == 0.0) {
                                                            marker.markerWeight = 0.0
                                                        } else {
                                                            val d = it.toString().toDoubleOrNull() ?: 0.0
                                                            marker.markerWeight = (d - min) + ((if (d == 0.0 && min == 0.0) 0.0 else 1.0))
                                                        }
                                                    }
                                                }
                                                if(isDataLabelEnabled && AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.MapDataLabel)) {
                                                    marker.setIcon(getTextLabel(entryInfo.formattedValue), ZMapIconType.Bitmap)
                                                } else {
                                                    marker.setIcon(R.color.transparent, ZMapIconType.Drawable)
                                                }
                                                list.add(marker)
                                            } else {
                                                list.add(marker)
                                            }
                                        }
                                    }
                                } else {
                                    // Rows without a numeric position in the geo column are
                                    // skipped. The number is truncated with toInt before the
                                    // lookup, so 3.0 and 3.9 both resolve to position 3.
                                    series.data.forEachIndexed { entryInx , entry ->
                                        if (entry.getOrNull(dataIndex) != null) {
                                            entry[dataIndex].toString().toDoubleOrNull()?.let {
                                                val coodinate = geoData.getCoordinate(it.toInt())
                                                coodinate?.let { coordinate ->
                                                    val tooltipMap =
                                                        reportDataModal.chartData.prepareTooltipForEntry(
                                                            entry,
                                                            series
                                                        )

                                                    val tooltipLabels =
                                                        tooltipMap["tooltipLabels"] ?: arrayListOf()
                                                    val tooltipValues =
                                                        tooltipMap["tooltipValues"] ?: arrayListOf()

                                                    tooltipIndices.clear()
                                                    dataLabelIndexList.forEach { index ->
                                                        tooltipIndices.add(entry.getOrNull(index)?.toString())
                                                    }

                                                    val dataLabel =
                                                        FormatterHelperFunction.getDataLabelFormatting(
                                                            dataLabelFormatter, tooltipIndices, null
                                                        )
                                                    val entryInfo = EntryInfo(
                                                        seriesIndex,
                                                        entryInx,
                                                        entryInx,
                                                        tooltipLabels,
                                                        tooltipValues,
                                                        entry,
                                                        "",
                                                        "",
                                                        "",
                                                        tooltipIndices,
                                                        dataLabel,
                                                        null,
                                                        color
                                                    )

                                                    // Same marker, weight and icon rules as in the
                                                    // client-geocoded branch above.
                                                    if (reportDataModal.chartType == DashboardsChartType.GeoHeatMap) {
                                                        val marker = DZMarker(
                                                            "${seriesIndex}#$entryInx",
                                                            coordinate.latitude,
                                                            coordinate.longitude,
                                                            entryInfo
                                                        )
                                                        reportDataModal.chartData.colorValueFormatter?.dataIndex?.let { i ->
                                                            if (entry.getOrNull(i) != null) {
                                                                if (max == 0.0) {
                                                                    marker.markerWeight = 0.0
                                                                } else {
                                                                    val d =
                                                                        entry[i].toString().toDoubleOrNull() ?: 0.0
                                                                    marker.markerWeight =
                                                                        (d - min) + ((if (d == 0.0 && min == 0.0) 0.0 else 1.0))
                                                                }
                                                            }
                                                        }

                                                        if (isDataLabelEnabled && AppDelegate.zdFeatureImpl.isSupported(
                                                                null, FeatureItem.MapDataLabel
                                                            )) {
                                                            marker.setIcon(
                                                                getTextLabel(
                                                                    entryInfo.formattedValue
                                                                ),
                                                                ZMapIconType.Bitmap
                                                            )
                                                        } else {
                                                            marker.setIcon(R.color.transparent, ZMapIconType.Drawable)
                                                        }
                                                        list.add(marker)
                                                    } else {
                                                        val marker = DZMarker(
                                                            "${seriesIndex}#$entryInx",
                                                            coordinate.latitude,
                                                            coordinate.longitude,
                                                            entryInfo
                                                        )
                                                        list.add(marker)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Every series with a value formatter index gets an entry, even
                                // when none of its rows resolved to a coordinate, in which case
                                // its list is empty.
                                finalGeoData[seriesIndex.toString()] = Pair(color_group,list)
                            }
                        }
                    }
                }
            }
        }
        // Runs on the calling thread before prepareGeoData returns.
        onComplete(finalGeoData)
    }

    /**
     * A null series index falls back to 0 before the scatter icon is drawn.
     */
    fun getIcon(seriesIndex: Int?, color: Int): Bitmap {
        return getMapScatter(seriesIndex ?: 0 , color, false)
    }

    /**
     * The selected variant of the same scatter icon, drawn with isSelected true.
     */
    fun getSelectedIcon(seriesIndex: Int , color: Int): Bitmap {
        return getMapScatter(seriesIndex,color,true)
    }

    /**
     * Rasterises a MapScatterDrawable in the given colour, passing the app's current night-mode
     * flag along with the selection state.
     */
    private fun getMapScatter(seriesIndex: Int, color: Int,  isSelected: Boolean, customColor: Int? = null): Bitmap {
        val drawable = MapScatterDrawable(color, isSelected, AppProperties.isNightMode())
        return drawable.toBitmap()
    }

    private fun getTextLabel(formattedValue: String?): Bitmap {
        val textBounds = Rect()
        val paint = Paint()
        // The size is 12 scaled pixels, so the label follows the user's font-size setting.
        paint.textSize = 12f * Resources.getSystem().displayMetrics.scaledDensity
        paint.color = AppProperties.textColor
        paint.style = Paint.Style.FILL
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.textAlign = Paint.Align.LEFT

        // Measures the tight bounds of the text so that the bitmap is no larger than the glyphs.
        paint.getTextBounds(formattedValue, 0, formattedValue.toString().length, textBounds)

        // Width and height come straight from the measured bounds; for example, bounds of 40 by 12
        // pixels give a 40 by 12 bitmap.
        val bmp = Bitmap.createBitmap(textBounds.width(), textBounds.height(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // The baseline sits on the bitmap's bottom edge, with x 0 as the left edge.
        canvas.drawText(formattedValue.toString(), 0f, textBounds.height().toFloat(), paint)
        return bmp
    }

    /**
     * Groups every resolvable row of every series by coordinate, then emits one marker per row
     * with a pie, bubble or scatter icon, keyed by coordinate and a running counter. Bubble
     * opacity places each row's z value within the min and max seen across all series. The map is
     * passed to onGeoDataAvail before this returns, and it is empty when geo data or the geo
     * formatter is missing.
     */
    private fun preparePieData(
        reportDataModal: ReportDataModal,
        isDataLabelEnabled: Boolean = true,
        isAnimation: Boolean,
        onGeoDataAvail: (HashMap<String, Pair<BitmapSettings, ArrayList<MapMarker>>>) -> Unit
    ) {
        val finalGeoData = HashMap<String, Pair<BitmapSettings, ArrayList<MapMarker>>>()
        reportDataModal.chartData.geoData?.let { geoData ->
            var coordinates = hashMapOf<String, Coordinate>()
            if (geoData.isClientGeocode == true) {
                coordinates = jsEngineManager.getCoordinates(geoData, mapGeoJsonCache)
            }
            // groupedData keeps each location's numeric label parts for pie totals, and
            // entryInfoGroupedData keeps the full entries drawn into each location's icon; rows
            // whose coordinates compare equal share a group.
            val groupedData = HashMap<Coordinate, ArrayList<LabelFormatterInfo>>()
            val entryInfoGroupedData = HashMap<Coordinate, ArrayList<EntryInfo>>()
            reportDataModal.chartData.geoFormatter?.let { geoLabelFormatter ->
                geoLabelFormatter.dataIndex?.let {
                    val dataIndex = it
                    // The z-value range across all series, used after grouping to turn each row's
                    // size into an opacity.
                    var max = Double.NEGATIVE_INFINITY
                    var min = Double.MAX_VALUE
                    // Last parsed z value; it is not reset between entries or series
                    var zValue: Double? = null
                    reportDataModal.chartData.yAxisData.forEachIndexed { seriesIndex, series ->
                        val seriesName = series.name
                        val zIndex = series.zindex

                        series.dataFormatter?.let { valuesFormatter ->
                            val dataLabelFormatter = if (series.dataLabelFormatter.isEmpty()) {
                                listOf(valuesFormatter)
                            } else {
                                series.dataLabelFormatter
                            }
                            // Rows are processed only when the series has a value column and the x
                            // axis has a column order; the entry at columnOrder becomes the
                            // EntryInfo type text.
                            valuesFormatter.dataIndex?.let { valueIndex ->
                                reportDataModal.chartData.xAxis?.columnOrder?.let { columnOrder ->
                                    val dataLabelIndexList = arrayListOf<Int>().apply {
                                        addAll(dataLabelFormatter.map { it.dataIndex ?: valueIndex })
                                    }
                                    val tooltipIndices = arrayListOf<String?>()

                                    // Rows missing the value column are skipped before anything
                                    // else is read.
                                    for (entryInx in 0 until series.data.size) {
                                        series.data.getOrNull(entryInx)?.let { entry ->
                                            entry.getOrNull(valueIndex)?.let { value ->
                                                val type = entry.getOrNull(columnOrder).toString()
                                                tooltipIndices.clear()
                                                dataLabelIndexList.forEach { index ->
                                                    tooltipIndices.add(entry.getOrNull(index)?.toString())
                                                }
                                                // Non-numeric z text gives null, which leaves min
                                                // and max unchanged.
                                                zIndex?.let { zi ->
                                                    zValue = entry.getOrNull(zi).toString().toDoubleOrNull()
                                                    zValue?.let {
                                                        if (max < it) {
                                                            max = it
                                                        }
                                                        if (min > it) {
                                                            min = it
                                                        }
                                                    }
                                                }
                                                val dataLabel =
                                                    FormatterHelperFunction.getDataLabelFormatting(
                                                        dataLabelFormatter,
                                                        tooltipIndices,
                                                        null
                                                    )
                                                // Parsed once per row, with the same palette rules
                                                // as elsewhere.
                                                val colorList = reportDataModal.chartData.colorList?.map { Color.parseColor(it) }
                                                    ?: ZDDataColor.datasetColors
                                                // Only the first label column's number and formatter
                                                // feed the pie total; a non-numeric first column
                                                // gives NaN, which is ignored when the totals are
                                                // summed.
                                                val labelInfo = LabelFormatterInfo(
                                                    value = (tooltipIndices.firstOrNull()?.toDoubleOrNull() ?: Double.NaN),
                                                    formatter = dataLabelFormatter.firstOrNull()
                                                )

                                                // Uses the same two resolution paths as
                                                // prepareGeoData; a null coordinate drops the row
                                                // from both groups.
                                                val coordinate = if (geoData.isClientGeocode == true) {
                                                    extractCoordinate(geoData, dataIndex, entry, coordinates)
                                                } else if (entry.getOrNull(dataIndex) != null) {
                                                    entry[dataIndex].toString().toDoubleOrNull()
                                                        ?.let { position ->
                                                            geoData.getCoordinate(position.toInt())
                                                        }
                                                } else {
                                                    null
                                                }

                                                if (coordinate != null) {
                                                    val tooltipMap = reportDataModal.chartData.prepareTooltipForEntry(entry, series)
                                                    val tooltipLabels = tooltipMap["tooltipLabels"] ?: arrayListOf()
                                                    val tooltipValues = tooltipMap["tooltipValues"] ?: arrayListOf()
                                                    // These are copies of the raw row and of the label
                                                    // texts, so the EntryInfo keeps this row's values
                                                    // after tooltipIndices is refilled for the next row.
                                                    val labels = entry.toCollection(arrayListOf())
                                                    val labels2 = tooltipIndices.toCollection(arrayListOf())
                                                    val color = series.customColor?.toColorInt()
                                                        ?: (colorList[(series.colorIndex ?: seriesIndex) % colorList.size])
                                                    // zValue is whatever was parsed last, as the note
                                                    // above says, and becomes the entry's size, which
                                                    // drives opacity.
                                                    val entryInfo = EntryInfo(
                                                        seriesIndex,
                                                        entryInx,
                                                        entryInx,
                                                        tooltipLabels,
                                                        tooltipValues,
                                                        labels,
                                                        seriesName,
                                                        type,
                                                        value,
                                                        labels2,
                                                        dataLabel,
                                                        zValue,
                                                        color
                                                    )
                                                    // Appends to this coordinate's group, creating the
                                                    // group on first use.
                                                    if (groupedData.containsKey(coordinate)) {
                                                        groupedData[coordinate]?.add(labelInfo)
                                                    } else {
                                                        groupedData[coordinate] = arrayListOf(labelInfo)
                                                    }
                                                    if (entryInfoGroupedData.containsKey(coordinate)) {
                                                        entryInfoGroupedData[coordinate]?.add(entryInfo)
                                                    } else {
                                                        entryInfoGroupedData[coordinate] = arrayListOf(entryInfo)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A running counter keeps keys unique when several rows share a coordinate.
                    var index = 0
                    entryInfoGroupedData.forEach { (coordinate, list) ->
                        list.forEach { entryInfo ->
                            var opacity = entryInfo.size?.let { (it.toDouble() - min) / (max - min) }
                            if (opacity == null || opacity.isNaN()) {
                                opacity = 1.0
                            }
                            // Pie types draw every entry at the location into one pie; bubble and
                            // scatter icons use only this row's colour, or 0 when it has none.
                            val bitmap = when (reportDataModal.chartType) {
                                DashboardsChartType.GeoPie, DashboardsChartType.GeoBubblePie -> {
                                    PieDrawable(list, opacity).toBitmap()
                                }

                                DashboardsChartType.GeoBubble -> {
                                    ZDBubbleDrawable(entryInfo.color ?: 0, opacity).toBitmap()
                                }

                                else -> {
                                    MapScatterDrawable(
                                        entryInfo.color ?: 0,
                                        false,
                                        AppProperties.isNightMode()
                                    ).toBitmap()
                                }
                            }

                            // Labels apply only when they are enabled and the MapDataLabel feature
                            // is supported.
                            val finalIcon = if (isDataLabelEnabled && AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.MapDataLabel)) {
                                var label = entryInfo.formattedValue
                                // For pie types the label is the formatted sum of all numeric
                                // label values at this location; for example, 20 and 30 give the
                                // formatted text of 50.0. A non-numeric formatter leaves the row's
                                // own label.
                                if (reportDataModal.chartData.chartType.isGeoPieFamily) {
                                    var total = 0.0
                                    groupedData[coordinate]?.forEach { labelInfo ->
                                        if (!labelInfo.value.isNaN() && labelInfo.formatter?.dataType == DataType.Numeric) {
                                            total += labelInfo.value
                                        }
                                    }

                                    // The first group member's formatter decides the format, and a
                                    // default formatter is used when the group has none.
                                    val formatter = groupedData[coordinate]?.firstOrNull()?.formatter
                                        ?: ValuesFormatter()
                                    if (formatter.dataType == DataType.Numeric) {
                                        val formatData = FormatterHelperFunction.getDataLabelFormatting(
                                            listOf(formatter),
                                            arrayListOf(total.toString()),
                                            null
                                        )
                                        label = formatData
                                        // The first entry of the location's list is swapped for a
                                        // copy that carries the total, so that list, which each
                                        // marker at the location also receives, shows the total in
                                        // its first entry.
                                        val updateInfo = entryInfo.copy(formattedValue = formatData)
                                        list[0] = updateInfo
                                    }
                                }

                                // Only scatter icons have the text drawn onto them; for other
                                // types the icon stays unlabelled even when labels are enabled.
                                if (reportDataModal.chartType == DashboardsChartType.GeoScatter) bitmap.drawLabel(
                                    label ?: ""
                                ) else bitmap
                            } else bitmap

                            // Each marker gets its own group settings, holding its own icon.
                            val color_group = BitmapSettings(ZMarkersOption.ZMarkerType.GROUP, finalIcon, ZMapIconType.Bitmap)

                            // The marker receives the whole entry list for its location along with
                            // the computed opacity.
                            val marker =
                                DZMarker("${coordinate}#$index", coordinate.latitude, coordinate.longitude , list , opacity)
                            // The key combines the coordinate's string form and the counter, so
                            // the third marker overall gets the suffix #2.
                            finalGeoData["${coordinate}#$index"] = Pair(color_group, arrayListOf<MapMarker>(marker))
                            index++
                        }
                    }
                }
            }
        }
        onGeoDataAvail(finalGeoData)
    }

    /**
     * Turns a row into a coordinate. The number in the geo column indexes geoJsonArr, the label
     * found there is looked up in coordinates, and if that fails the same index is looked up in
     * the unknown-location list. Returns null when the column is missing or non-numeric, when
     * geoJsonArr is null, when the index is out of range, or when neither lookup yields a latitude
     * and a longitude.
     */
    private fun extractCoordinate(
        geoDataModal: GeoDataModal,
        geoDataIndex: Int,
        eachData: List<Any?>,
        coordinates: Map<String, Coordinate>
    ): Coordinate? {
        eachData.getOrNull(geoDataIndex)?.toString()?.toDoubleOrNull()?.let { position ->
            geoDataModal.geoJsonArr?.let { geoJsonArr ->
                val index = position.toInt()
                geoJsonArr.getOrNull(index)?.toString()?.let { label ->
                    val key = if (label.toDoubleOrNull() != null) label.toDouble().toInt().toString() else label
                    val coordinate = coordinates[key]
                    if (coordinate == null) {
                        // Fall back to locations resolved outside the geo file
                        return geoDataModal.unknownLocDet?.resolvedList?.get(index.toString())?.let {
                            // The fallback list is keyed by the array index as text rather than by
                            // the label, and elements 2 and 3 of its entry are read as latitude
                            // and longitude; a non-Double in either slot gives null.
                            val latitude = it[2] as? Double
                            val longitude = it[3] as? Double
                            if (latitude != null && longitude != null) {
                                Coordinate(latitude, longitude)
                            } else {
                                null
                            }
                        }
                    }
                    return coordinate
                }
            }
        }

        return null
    }

    /**
     * For bubble-family charts with labels enabled and supported, draws each marker's first
     * formatted value onto its current bitmap icon, then re-adds all markers after 600 ms on the
     * main thread. For other chart types, or when labels are off, it does nothing.
     */
    fun updateDataLabelMarker(zmapMap: MapOverlayManager? ,chartType: DashboardsChartType , isDataLabelEnabled: Boolean) {
        if (isDataLabelEnabled && chartType.isGeoBubbleFamily && AppDelegate.zdFeatureImpl.isSupported(null, FeatureItem.MapDataLabel)) {
            val markers = arrayListOf<MapMarker>()
            zmapMap?.allMarkers?.forEach { marker ->
                val icon = marker.icon
                // A non-Bitmap icon gives null here, so that marker is passed a null icon below.
                val bitmap = if (icon is Bitmap) icon else null
                val finalIcon = bitmap?.let {baseBitmap ->
                    val dzMarker = marker as? DZMarker
                    val firstEntry = dzMarker?.entryInfoList?.firstOrNull()?.formattedValue
                    // Markers that are not DZMarker, or that have no entries or no formatted
                    // value, get an empty label.
                    val text = if (dzMarker != null && dzMarker.entryInfoList?.isNotEmpty() == true && firstEntry != null) firstEntry else ""
                    baseBitmap.drawLabel(text)
                }
                marker.setIcon(finalIcon , ZMapIconType.Bitmap)
                markers.add(marker)
            }
            // Posted to the main looper, so the re-add runs on the UI thread after a fixed 600 ms
            // delay; with a null overlay the posted block adds nothing.
            Handler(Looper.getMainLooper()).postDelayed({zmapMap?.addMarkers(markers)} , 600)
        }
    }

}
