/*
 * Runs map-geometry helpers inside one embedded V8 JavaScript runtime, which is loaded with
 * topojson, turf and a MapHelper script from the app assets when the object is built. Each public
 * method gathers cached GeoJSON strings for a GeoDataModal's dependency files, builds V8 arrays
 * from them and from the model's geoJsonArr, and calls a named JS function through
 * executeForString. The JSON text the script returns is parsed into maps keyed by the top-level
 * JSON keys, holding either Coordinate values or feature JSONObjects. All calls share the one
 * runtime. The three scripts finish loading in init before any method can run.
 */
package com.zoho.dashboards.js

import android.util.LruCache

import com.eclipsesource.v8.Releasable
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.utils.V8ObjectUtils
import com.mapbox.geojson.FeatureCollection
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.dataModals.Coordinate
import com.zoho.dashboards.dataModals.DependencyFileItem
import com.zoho.dashboards.dataModals.DependencyFiles
import com.zoho.dashboards.dataModals.GeoDataModal
import com.zoho.zdcommon.logs.DashboardLogger

import java.util.HashMap

import org.json.JSONObject

class JSUtils {

    companion object {
        /**
         * Building this instance runs init, so the three asset scripts are read and executed when
         * the companion is first used.
         */
        var sharedInstance = JSUtils()
    }

    /**
     * The property initializer runs before the init block below, so the runtime already exists
     * when the scripts are executed into it.
     */
    private val runtime  = V8.createV8Runtime("jsUtils")
    // Loads the JS helper libraries from the assets into the V8 runtime
    init {
        val start = System.currentTimeMillis()
        DashboardLogger.e(
            "JSUTILS init",
            "Called"
        )
        // AppDelegate.instance must already be set, or the !! throws and construction fails. The
        // scripts run in this order, so names that MapHelper.js uses from the two libraries are
        // already global when it runs.
        runtime.executeScript(AppDelegate.instance!!.assets.open("topojson.js").bufferedReader().use { it.readText() })
        DashboardLogger.e(
            "JSUTILS init",
            "topojson Ended"
        )
        runtime.executeScript(AppDelegate.instance!!.assets.open("turf.min.js").bufferedReader().use { it.readText() })
        DashboardLogger.e(
            "JSUTILS init",
            "turf Ended"
        )
        runtime.executeScript(AppDelegate.instance!!.assets.open("MapHelper.js").bufferedReader().use { it.readText() })
        DashboardLogger.e(
            "JSUTILS init",
            "MapHelper Ended at ${System.currentTimeMillis() - start}"
        )
    }

    /**
     * The map is turned into a V8 object for the JS getFeatures function, and the returned JSON
     * text is parsed as a GeoJSON FeatureCollection.
     */
    fun getFeaturesFrom(topoJSON: Map<String, Any>): FeatureCollection {
        val function = executeForString("getFeatures", V8ObjectUtils.toV8Object(runtime, topoJSON))
        return FeatureCollection.fromJson(function.toString())
    }

    /**
     * Combines getFeatures and getCoordinates: it gathers the inputs once and calls the JS
     * getFeaturesJSON and getCoordinates functions. It returns the coordinates first and the
     * features second in the Pair.
     */
    fun getFeaturesWithCenter(geoDataModal: GeoDataModal, mapGeoJsonCache: LruCache<String, String>): Pair<Map<String, Coordinate>,Map<String,JSONObject>>{
        val start = System.currentTimeMillis()
        DashboardLogger.e(
            "JSUTILS getFeaturesWithCenter",
            "Called at ${System.currentTimeMillis() - start}"
        )
        val featureResultMap = hashMapOf<String,JSONObject>()
        val rawSpatualJSONList = arrayListOf<String>()
        val spatualJSONList = arrayListOf<String>()
        // Here `it` is the outer DependencyFiles, so the isSpatial choice applies to its whole
        // group of items. Files missing from the cache are skipped without notice, so an empty
        // cache gives empty lists.
        geoDataModal.dependencyFiles.forEach { it: DependencyFiles ->
            it.dependencyFileItems.forEach { dep : DependencyFileItem ->
                mapGeoJsonCache[dep.fileName]?.let { content ->
                    if(it.isSpatial()){
                        rawSpatualJSONList.add(content)
                    }else{
                        spatualJSONList.add(content)
                    }
                }

            }
        }
        DashboardLogger.e(
            "JSUTILS getFeaturesWithCenter",
            "DataPrepare fo JS Function at ${System.currentTimeMillis() - start}"
        )
        // The JS function takes its arguments in this order: geoJsonArr, then the non-spatial
        // contents, then the spatial contents.
        val jsResponse = executeForString(
            "getFeaturesJSON",
            V8ObjectUtils.toV8Array(runtime, geoDataModal.geoJsonArr),
            V8ObjectUtils.toV8Array(runtime, spatualJSONList),
            V8ObjectUtils.toV8Array(runtime, rawSpatualJSONList)
        )
        DashboardLogger.e(
            "JSUTILS getFeaturesWithCenter",
            "JS Function Executed at ${System.currentTimeMillis() - start}"
        )
        try {
            // The response should be an object whose values are arrays, and only each array's
            // first element is kept. For example, {"IN":[{…}]} gives featureResultMap["IN"] = that
            // object. Keys whose value is not an array are skipped. Any exception, such as an
            // empty array or a non-object element, ends the loop, but keys added before it stay in
            // the map.
            val jsonObj = JSONObject(jsResponse.toString())
            jsonObj.keys().forEach { key ->
                jsonObj.optJSONArray(key)?.let { array ->
                    featureResultMap[key] = array[0] as JSONObject
                }
            }
        }catch (e: Exception){
        }

        // New V8 arrays are built because executeForString released the previous ones after the
        // first call.
        val jsCoordinateResponse = executeForString(
            "getCoordinates",
            V8ObjectUtils.toV8Array(runtime, geoDataModal.geoJsonArr),
            V8ObjectUtils.toV8Array(runtime, spatualJSONList),
            V8ObjectUtils.toV8Array(runtime, rawSpatualJSONList)
        )
        val coordinateMap = hashMapOf<String, Coordinate>()

        try {
            // optDouble returns NaN when a field is absent or not numeric. So
            // {"Delhi":{"latitude":28.6,"longitude":77.2}} gives Coordinate(28.6, 77.2), while an
            // entry with a missing or text latitude is dropped.
            val jsonObj = JSONObject(jsCoordinateResponse.toString())
            jsonObj.keys().forEach { key ->
                jsonObj.optJSONObject(key)?.let { obj ->
                    val latitude = obj.optDouble("latitude")
                    val longitude = obj.optDouble("longitude")
                    if (!latitude.isNaN() && !longitude.isNaN()) {
                        coordinateMap[key] = Coordinate(latitude, longitude)
                    }
                }
            }
        } catch (e: Exception) {
        }
        DashboardLogger.e(
            "JSUTILS getFeaturesWithCenter",
            "Completed at ${System.currentTimeMillis() - start}"
        )
        return coordinateMap to featureResultMap
    }

    /**
     * Same input gathering as getFeaturesWithCenter, but it makes only the getCoordinates JS call.
     * It returns an empty map when the cache has none of the files or the response cannot be
     * parsed.
     */
    fun getCoordinates(geoDataModal: GeoDataModal, mapGeoJsonCache: LruCache<String, String>): HashMap<String, Coordinate> {
        val start = System.currentTimeMillis()
        DashboardLogger.e(
            "JSUTILS getCoordinates",
            "Called at ${System.currentTimeMillis() - start}"
        )
        val rawSpatualJSONList = arrayListOf<String>()
        val spatualJSONList = arrayListOf<String>()
        geoDataModal.dependencyFiles.forEach { it: DependencyFiles ->
            it.dependencyFileItems.forEach { dep : DependencyFileItem ->
                mapGeoJsonCache[dep.fileName]?.let { content ->
                    if(it.isSpatial()){
                        rawSpatualJSONList.add(content)
                    }else{
                        spatualJSONList.add(content)
                    }
                }

            }
        }
        DashboardLogger.e(
            "JSUTILS getCoordinates",
            "DataPrepare fo JS Function at ${System.currentTimeMillis() - start}"
        )
        val jsResponse = executeForString(
            "getCoordinates",
            V8ObjectUtils.toV8Array(runtime, geoDataModal.geoJsonArr),
            V8ObjectUtils.toV8Array(runtime, spatualJSONList),
            V8ObjectUtils.toV8Array(runtime, rawSpatualJSONList)
        )
        DashboardLogger.e(
            "JSUTILS getCoordinates",
            "JS Function Executed at ${System.currentTimeMillis() - start}"
        )
        val coordinateMap = hashMapOf<String, Coordinate>()

        try {
            val jsonObj = JSONObject(jsResponse.toString())
            jsonObj.keys().forEach { key ->
                jsonObj.optJSONObject(key)?.let { obj ->
                    val latitude = obj.optDouble("latitude")
                    val longitude = obj.optDouble("longitude")
                    if (!latitude.isNaN() && !longitude.isNaN()) {
                        coordinateMap[key] = Coordinate(latitude, longitude)
                    }
                }
            }
        } catch (e: Exception) {
        }
        DashboardLogger.e(
            "JSUTILS getCoordinates",
            "Completed at ${System.currentTimeMillis() - start}"
        )
        return coordinateMap
    }

    /**
     * Feature-only version of getFeaturesWithCenter. Unlike that method, it logs the exception
     * message when parsing stops early.
     */
    fun getFeatures(geoDataModal: GeoDataModal, mapGeoJsonCache: LruCache<String, String>): Map<String, JSONObject> {
        val start = System.currentTimeMillis()
        DashboardLogger.e(
            "JSUTILS getCoordinates",
            "Called at ${System.currentTimeMillis() - start}"
        )
        val featureResultMap = hashMapOf<String,JSONObject>()
        val rawSpatualJSONList = arrayListOf<String>()
        val spatualJSONList = arrayListOf<String>()
        geoDataModal.dependencyFiles.forEach { it: DependencyFiles ->
            it.dependencyFileItems.forEach { dep : DependencyFileItem ->
                mapGeoJsonCache[dep.fileName]?.let { content ->
                    if(it.isSpatial()){
                        rawSpatualJSONList.add(content)
                    }else{
                        spatualJSONList.add(content)
                    }
                }

            }
        }
        DashboardLogger.e(
            "JSUTILS getCoordinates",
            "DataPrepare fo JS Function at ${System.currentTimeMillis() - start}"
        )
        val jsResponse = executeForString(
            "getFeaturesJSON",
            V8ObjectUtils.toV8Array(runtime, geoDataModal.geoJsonArr),
            V8ObjectUtils.toV8Array(runtime, spatualJSONList),
            V8ObjectUtils.toV8Array(runtime, rawSpatualJSONList)
        )
        DashboardLogger.e(
            "JSUTILS getCoordinates",
            "JS Function Executed at ${System.currentTimeMillis() - start}"
        )
        try {
            val jsonObj = JSONObject(jsResponse.toString())
            jsonObj.keys().forEach { key ->
                jsonObj.optJSONArray(key)?.let { array ->
                    featureResultMap[key] = array[0] as JSONObject
                }
            }
        }catch (e: Exception){
            DashboardLogger.e(
                "JSUTILS getFeatures",
                "Parse failed: ${e.message}"
            )
        }
        DashboardLogger.e(
            "JSUTILS getCoordinates",
            "Completed at ${System.currentTimeMillis() - start}"
        )
        return featureResultMap
    }

    /**
     * Calls a global JS function by name and returns its result as text. The result is released
     * only if it is a Releasable; plain values such as strings need no release. Every argument is
     * released in the outer finally, even when the JS call throws, so callers must build new V8
     * objects for each call.
     */
    private fun executeForString(name: String, vararg args: Releasable): String {
        try {
            val result = runtime.executeJSFunction(name, *args)
            try {
                return result.toString()
            } finally {
                if (result is Releasable) result.release()
            }
        } finally {
            args.forEach { it.release() }
        }
    }

}
