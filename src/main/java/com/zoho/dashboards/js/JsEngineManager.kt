/*
 * Creates a JavaScript isolate in the WebView sandbox service on a background coroutine, loads
 * three map scripts into it, then runs JS functions on cached geo data to get per-key coordinates
 * and features. The init block checks the WebView version, binds to the sandbox service, creates
 * the isolate under the sandbox lock and evaluates the asset scripts. Each query method sorts
 * cached file contents into polygon and line lists and embeds them with the modal's geoJsonArr in
 * a JS call string. It then blocks on the isolate's result and parses the returned JSON. The
 * jsIsolate field is the only shared state; while it is null, the methods give empty maps, null or
 * a thrown JSONException, depending on the method.
 */
package com.zoho.dashboards.js

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.DeadObjectException
import android.os.RemoteException
import android.util.LruCache
import android.webkit.WebView
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.dataModals.Coordinate
import com.zoho.dashboards.dataModals.GeoDataModal
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.maplibre.geojson.FeatureCollection
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.pm.PackageInfoCompat
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.BindingTask
import unnamed.DebugLog
import unnamed.IsolateParams
import unnamed.JsIsolate
import unnamed.JsSandbox
import unnamed.LogHolder
import unnamed.SandboxUnsupportedError
import kotlinx.coroutines.launch as launchTask

class JsEngineManager {


    /**
     * Volatile so the isolate written by the IO coroutine is visible to threads calling the query
     * methods. It stays null if any init step throws, because the exception handler only logs.
     */
    @Volatile var jsIsolate: JsIsolate? = null
    init {
        // Binding and reading assets block, so they run on Dispatchers.IO. Any exception below,
        // including SandboxUnsupportedError, ends the coroutine and is logged by the handler
        // instead of reaching the constructor's caller.
        CoroutineScope(Dispatchers.IO).launchTask(CoroutineExceptionHandler { _, e -> DebugLog.info("JS", "Isolate not created: ${e.message}") }) {
            val instance = AppDelegate.getInstance()
            Objects.requireNonNull(instance)
            val webViewPackage = WebView.getCurrentWebViewPackage()
                ?: throw SandboxUnsupportedError("The system does not support JavaScriptSandbox", 0)
            val versionPackage = WebView.getCurrentWebViewPackage()
                ?: throw SandboxUnsupportedError("The system does not support JavaScriptSandbox", 0)
            // From API 28 the long version code is read through PackageInfoCompat; older releases
            // only offer the int versionCode field, widened here.
            val versionCode: Long = if (Build.VERSION.SDK_INT >= 28) {
                PackageInfoCompat.getLongVersionCode(versionPackage)
            } else {
                versionPackage.versionCode.toLong()
            }
            // Only WebView builds in these version ranges provide the JS sandbox service
            if (versionCode < 497600000L && versionCode !in 495102400L until 495200000L) {
                throw SandboxUnsupportedError("The system does not support JavaScriptSandbox", 0)
            }
            val serviceName = ComponentName(
                webViewPackage.packageName,
                "org.chromium.android_webview.js_sandbox.service.JsSandboxService0"
            )
            val intent = Intent()
            intent.component = serviceName
            // get() blocks this IO thread until the binding task completes, then the result is
            // cast to JsSandbox. A failed binding surfaces as an ExecutionException, which the
            // coroutine handler logs.
            val jsSandbox = CallbackToFutureAdapter.getFuture(BindingTask(3, instance, intent)).get() as JsSandbox
            val params = IsolateParams(1)
            // Create the isolate according to the sandbox state: 0 = alive, 1 = dead, 2 = closed
            jsIsolate = synchronized(jsSandbox.lock) {
                // Holding jsSandbox.lock makes the state check, the creation and the add to
                // activeIsolates atomic for other code locking the same object. A
                // DeadObjectException still yields a dead isolate. Other RemoteException or
                // RuntimeException failures go through handleFailure and are rethrown, leaving
                // jsIsolate null.
                val created: JsIsolate = when (jsSandbox.state.ordinal) {
                    0 -> try {
                        JsIsolate.create(jsSandbox, params)
                    } catch (e: DeadObjectException) {
                        jsSandbox.handleFailure(e)
                        JsIsolate.createDead(jsSandbox, "sandbox found dead during call to createIsolate")
                    } catch (e: RemoteException) {
                        jsSandbox.handleFailure(e)
                        throw RuntimeException(e)
                    } catch (e: RuntimeException) {
                        jsSandbox.handleFailure(e)
                        throw e
                    }
                    1 -> JsIsolate.createDead(jsSandbox, "sandbox was dead before call to createIsolate")
                    2 -> throw IllegalStateException("Cannot create isolate in closed sandbox")
                    else -> throw AssertionError("unreachable")
                }
                // Every isolate produced here is registered while the lock is still held,
                // including a dead one.
                jsSandbox.activeIsolates.add(created)
                created
            }
            DebugLog.info("JS", "Isolate ready: $jsIsolate")
            val startTime = System.currentTimeMillis()
            DebugLog.debug("JSUTILS init", "Called at 0")
            // Each asset is read fully as text and closed by use before being evaluated. Order
            // matters: topojson, then turf, then MapHelper.js, all in the same isolate.
            jsIsolate?.evaluateAsync(AppDelegate.getInstance().assets.open("topojson.min.js").bufferedReader().use { it.readText() })
            DebugLog.debug("JSUTILS init", "topojson Ended")
            jsIsolate?.evaluateAsync(AppDelegate.getInstance().assets.open("turf.min.js").bufferedReader().use { it.readText() })
            DebugLog.debug("JSUTILS init", "turfjson Ended")
            jsIsolate?.evaluateAsync(AppDelegate.getInstance().assets.open("MapHelper.js").bufferedReader().use { it.readText() })
            DebugLog.debug("JSUTILS init", "MapHelper Ended at "+(System.currentTimeMillis() - startTime))
        }
    }

    /**
     * Maps each key of the JS getCoordinates result to a Coordinate. Files missing from
     * mapGeoJsonCache are skipped. Evaluation or parsing errors are logged and leave an empty or
     * partial map instead of an exception.
     */
    fun getCoordinates(
        geoDataModal: GeoDataModal,
        mapGeoJsonCache: LruCache<String, String>
    ): HashMap<String, Coordinate> {
        val startTime = System.currentTimeMillis()
        LogHolder.logger.tag("JSUTILS getCoordinates")
        LogHolder.logger.log("Called at ${(System.currentTimeMillis() - startTime)}")
        val polygons = mutableListOf<String>()
        val lines = mutableListOf<String>()

        // Each cached file's text goes to polygons when its group isSpatial(), otherwise to lines,
        // keeping file order. Items with no cache entry are dropped silently.
        geoDataModal.dependencyFiles.forEach { dependencyFiles ->
            dependencyFiles.dependencyFileItems.forEach { item ->
                val data = mapGeoJsonCache.get(item.fileName)
                if (data != null) {
                    if (dependencyFiles.isSpatial()) polygons.add(data) else lines.add(data)
                }
            }
        }

        // The string templates call toString() on these arrays, embedding them as JSON array
        // literals in the JS call. Each cached text becomes a quoted JSON string element.
        val allTopo = JSONArray(geoDataModal.geoJsonArr)
        val lineJsons = JSONArray(lines)
        val polycons = JSONArray(polygons)
        DebugLog.debug("JSUTILS getCoordinates", "Prepared data at ${(System.currentTimeMillis() - startTime)}")

        val executor = java.util.concurrent.Executors.newSingleThreadExecutor()
        // The JS call runs on a fresh single-thread executor, but the caller then blocks on
        // future.get(), so the method stays synchronous for its caller.
        val future = executor.submit<HashMap<String, Coordinate>> {
            val coordinateList = HashMap<String, Coordinate>()

            try {
                val resultJson = jsIsolate?.evaluateAsync("getCoordinates($allTopo, $lineJsons, $polycons)")?.get() as String?
                LogHolder.logger.tag("JSUTILS getCoordinates")
                LogHolder.logger.log("Executed JS at ${(System.currentTimeMillis() - startTime)}")
                // A null result becomes "", which JSONObject rejects with JSONException; the catch
                // turns that into an empty map.
                val json = JSONObject(resultJson ?: "")

                for (key in json.keys()) {
                    val coordObj = json.optJSONObject(key) ?: continue
                    // optDouble gives NaN for missing or non-numeric fields, so an entry lacking
                    // either value is skipped. For example, {"A":{"latitude":12.5}} yields no
                    // entry for A.
                    val lat = coordObj.optDouble("latitude")
                    val lon = coordObj.optDouble("longitude")
                    if (!lat.isNaN() && !lon.isNaN()) {
                        coordinateList.put(key, Coordinate(lat, lon))
                    }
                }
            } catch (e: Exception) {
                LogHolder.logger.tag("JSUTILS")
                LogHolder.logger.log("Error parsing result: ${e.message}")
            }

            coordinateList
        }

        // shutdown only refuses new tasks. The submitted task still runs, and future.get() waits
        // for it.
        executor.shutdown()
        return future.get().also {
            DebugLog.debug("JSUTILS getCoordinates", "Completed at ${(System.currentTimeMillis() - startTime)}")
        }
    }

    /**
     * Unlike the other methods, this runs the JS call on the calling thread and lets failures
     * propagate. It keeps the first element of each array-valued key. An empty array makes
     * array[0] throw JSONException, and a non-object first element throws ClassCastException.
     */
    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    fun getFeatures(geoDataModal: GeoDataModal, mapGeoJsonCache: LruCache<String, String>): MutableMap<String, JSONObject> {
        val startTime = System.currentTimeMillis()
        LogHolder.logger.tag("JSUTILS getFeatures")
        LogHolder.logger.log("Called at ${(System.currentTimeMillis() - startTime)}")
        val features = HashMap<String, JSONObject>()
        val polygons = mutableListOf<String>()
        val lines = mutableListOf<String>()
        geoDataModal.dependencyFiles.forEach { dependencyFiles ->
            dependencyFiles.dependencyFileItems.forEach { item ->
                val data = mapGeoJsonCache[item.fileName]
                if (data != null) {
                    if (dependencyFiles.isSpatial()) polygons.add(data) else lines.add(data)
                }
            }
        }
        val allTopo = JSONArray(geoDataModal.geoJsonArr)
        val lineJsons = JSONArray(lines)
        val polycons = JSONArray(polygons)

        // With a null isolate the chain yields null, which toString() turns into "null".
        // JSONObject then rejects it with JSONException.
        val rawResult = jsIsolate?.evaluateAsync("getFeaturesJSON($allTopo, $lineJsons, $polycons)")?.get().toString()
        val jsonObject = JSONObject(rawResult)

        for (key in jsonObject.keys()) {
            val array = jsonObject.optJSONArray(key) ?: continue
            val feature = array[0]
            features[key] = feature as JSONObject
        }
        LogHolder.logger.tag("JSUTILS getFeatures")
        LogHolder.logger.log("Completed at ${(System.currentTimeMillis() - startTime)}")
        return features
    }




    /**
     * Converts the map to a JSONObject, passes it to the JS getFeatures, and parses the string
     * result as a MapLibre FeatureCollection. Any failure returns null after logging, including a
     * null isolate or null result hitting !!.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun getFeaturesFrom(topoJSON: Map<String, Any>) : FeatureCollection? {
        val topoJSONObject = JSONObject(topoJSON)
        val executor = Executors.newSingleThreadExecutor()
        return executor.submit<FeatureCollection?> {
            try {
                val json = jsIsolate!!.evaluateAsync("getFeatures($topoJSONObject)").get()!!.toString()
                return@submit FeatureCollection.fromJson(json)
            } catch (e: Exception) {
                LogHolder.logger.tag("JSUTILS getFeaturesFrom")
                LogHolder.logger.log("Error: ${e.message}")
                return@submit null
            }
        }.also { executor.shutdown() }.get()

    }

    /**
     * Builds the inputs once inside the worker task and runs getFeaturesJSON, then getCoordinates,
     * with the same arrays. Each call has its own try, so a failure in one still leaves the
     * other's map filled.
     */
    fun getFeaturesWithCenter(
        geoDataModal: GeoDataModal,
        mapGeoJsonCache: LruCache<String, String>
    ): Pair<Map<String, Coordinate>, Map<String, JSONObject>> {
        val startTime = System.currentTimeMillis()
        LogHolder.logger.tag("JSUTILS getFeaturesWithCenter")
        LogHolder.logger.log("Called at ${(System.currentTimeMillis() - startTime)}")
        val executor = java.util.concurrent.Executors.newSingleThreadExecutor()
        val future = executor.submit<Pair<Map<String, Coordinate>, Map<String, JSONObject>>> {
            val features = HashMap<String, JSONObject>()
            val coordinateList = HashMap<String, Coordinate>()
            val polygons = mutableListOf<String>()
            val lines = mutableListOf<String>()

            geoDataModal.dependencyFiles.forEach { dependencyFiles ->
                dependencyFiles.dependencyFileItems.forEach { item ->
                    val data = mapGeoJsonCache[item.fileName]
                    if (data != null) {
                        if (dependencyFiles.isSpatial()) polygons.add(data) else lines.add(data)
                    }
                }
            }

            val allTopo = JSONArray(geoDataModal.geoJsonArr)
            val lineJsons = JSONArray(lines)
            val polycons = JSONArray(polygons)
            DebugLog.debug("JSUTILS getFeaturesWithCenter", "Prepared JSON arrays for JS call")

            try {
                val rawResult = jsIsolate?.evaluateAsync("getFeaturesJSON($allTopo, $lineJsons, $polycons)")?.get() as String?
                DebugLog.debug("JSUTILS getFeaturesWithCenter", "Executed getFeaturesJSON")
                val jsonObject = JSONObject(rawResult)
                for (key in jsonObject.keys()) {
                    val array = jsonObject.optJSONArray(key) ?: continue
                    // Keys whose array is empty or whose first element is not an object are left
                    // out rather than throwing as in getFeatures.
                    if (array.length() > 0) {
                        val feature = array.get(0)
                        if (feature is JSONObject) features[key] = feature
                    }
                }
            } catch (e: Exception) {
                LogHolder.logger.tag("JSUTILS")
                LogHolder.logger.log("Error parsing getFeaturesJSON result: ${e.message}")
            }

            try {
                val resultJson = jsIsolate?.evaluateAsync("getCoordinates($allTopo, $lineJsons, $polycons)")?.get() as String?
                LogHolder.logger.tag("JSUTILS getFeaturesWithCenter")
                LogHolder.logger.log("Executed getCoordinates")
                val json = JSONObject(resultJson ?: "")
                for (key in json.keys()) {
                    val coordObj = json.optJSONObject(key) ?: continue
                    val lat = coordObj.optDouble("latitude")
                    val lon = coordObj.optDouble("longitude")
                    if (!lat.isNaN() && !lon.isNaN()) {
                        coordinateList[key] = Coordinate(lat, lon)
                    }
                }
            } catch (e: Exception) {
                LogHolder.logger.tag("JSUTILS")
                LogHolder.logger.log("Error parsing getCoordinates result: ${e.message}")
            }
            LogHolder.logger.tag("JSUTILS getFeaturesWithCenter")
            LogHolder.logger.log("Completed in ${(System.currentTimeMillis() - startTime)}ms")
            // The Pair is ordered coordinates first, features second, matching the declared return
            // type.
            coordinateList to features
        }

        executor.shutdown()
        // Blocks until both JS calls and their parsing finish.
        return future.get()
    }
}
