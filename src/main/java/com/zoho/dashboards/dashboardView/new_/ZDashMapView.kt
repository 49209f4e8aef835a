/*
 * Hosts a map card: the holder builds its map once, ties it to the activity lifecycle and binds
 * report data once the map has loaded. When the provider has an activity, construction creates a
 * MapOverlayManager on binding.mappreview, registers a low-memory callback on the activity, and
 * registers application lifecycle callbacks that forward start, resume, pause, stop and state
 * saving to the map view. Destruction of that activity runs cleanupMap. The loaded map arrives
 * through the load listener as zMap, and configureView binds at once or defers until it is set;
 * isMapDestroyed silences the callbacks after cleanup.
 */
package com.zoho.dashboards.dashboardView.new_

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable

import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.TimerCallback
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.databinding.DashboardMapViewBinding

import unnamed.DashWebLayoutItemInfo
import unnamed.MapOverlayManager
import unnamed.MapLoadListener
import unnamed.ZMap
import timber.log.Timber

class ZDashMapView(view: View, provider: ZDashWebProvider, binding: DashboardMapViewBinding = DashboardMapViewBinding.bind(view)):
    ZDashViewHolder(view,provider) {

    val binding: DashboardMapViewBinding = binding
    /**
     * Null until the map reports loaded, and null again after cleanup; bindHolder runs only while
     * it is set.
     */
    internal var zMap: MapOverlayManager? =null
    var report: ReportProperties? = null
    private var componentCallbacks: ComponentCallbacks? = null
    private var registeredActivity: Activity? = null        // keep ref for unregistration
    /**
     * Pending deferred bind, replaced by each configureView and cancelled on cleanup.
     */
    private var debounceLoad : TimerCallback?=null
    private var activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    @Volatile
    internal var isMapDestroyed = false

    init {
        updateOutLine()
        basicSetup(provider)
    }

   private fun basicSetup(parent : ZDashWebProvider)
    {
        // Runs when the map has loaded: keeps the manager as zMap and sets the initial zoom, with
        // rotation allowed and tilt off. It is ignored after cleanup.
        val onLoadCallback = MapLoadListener { zMapValue: MapOverlayManager? ->
            // skip once the map has been destroyed
            if (isMapDestroyed) return@MapLoadListener
            zMap = zMapValue
            zMap?.setZoom(0.5123f)
            zMap?.maplibreMap?.uiSettings?.isRotateGesturesEnabled = true
            zMap?.maplibreMap?.uiSettings?.isTiltGesturesEnabled = false
        }
        // ✅ Let the OS tell us: CPU/GPU pressure, config changes, etc.
        val act = parent.activity
        // Without an activity no map, listener or callbacks are created, so zMap stays null.
        if (act != null) {
            registeredActivity = act
            val appCtx = act.application

            val hostedMapView = MapOverlayManager(this.binding.mappreview, parent.activity, ZDAppSetup.zMapsSDK)

            hostedMapView?.setMapStyle(AppProperties.mapStyle)
            hostedMapView?.setOnMapLoadedListener(onLoadCallback)
            // Register on the activity when binding the view
            componentCallbacks = object : ComponentCallbacks {
                override fun onLowMemory() {
                    if (!isMapDestroyed) {
                        hostedMapView?.zMapView?.onLowMemory()
                    }
                }
                override fun onConfigurationChanged(newConfig: Configuration) {
                    /* no-op */
                }
            }
            // Registered on the activity, so cleanupMap can unregister it from that same activity.
            act.registerComponentCallbacks(componentCallbacks)

            // ✅ Forward Activity lifecycle -> map view lifecycle
            activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityStarted(activity: Activity) {
                    // Application callbacks fire for every activity, so each forward is limited to
                    // the activity this holder registered with.
                    if (isMapDestroyed || activity != registeredActivity) return
                    hostedMapView?.zMapView?.onStart()
                }
                override fun onActivityResumed(activity: Activity) {
                    if (isMapDestroyed || activity != registeredActivity) return
                    hostedMapView?.zMapView?.onResume()
                }
                override fun onActivityPaused(activity: Activity) {
                    if (isMapDestroyed || activity != registeredActivity) return
                    hostedMapView?.zMapView?.onPause()
                }
                override fun onActivityStopped(activity: Activity) {
                    if (isMapDestroyed || activity != registeredActivity) return
                    hostedMapView?.zMapView?.onStop()
                }
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                    if (isMapDestroyed || activity != registeredActivity) return
                    hostedMapView?.zMapView?.onSaveInstanceState(outState)
                }
                override fun onActivityDestroyed(activity: Activity) {
                    // No destroyed check here, because cleanupMap sets the flag and unregisters
                    // both callbacks itself.
                    if (activity == registeredActivity) cleanupMap(hostedMapView)
                }
            }
            appCtx.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)


        }
    }


    /**
     * Binds at once when the map has loaded. Otherwise it cancels any earlier pending bind and
     * creates a TimerCallback with a 400 ms delay, the bind action and the condition zMap != null,
     * so only the latest report waits to be bound.
     */
    fun configureView(
        reportProperties: ReportProperties?,
        layout: DashWebLayoutItemInfo,
        provider: ZDashWebProvider,animate: Boolean) {
        zMap?.let {
            val message = "${reportProperties?.id} configureView zMap is ${zMap.hashCode()}"
            Timber.tag("ZDashMapView")
            Timber.d(message)
            bindHolder(it, reportProperties, layout, provider, animate)
        } ?:
        kotlin.run {
            val message = "${reportProperties?.id} configureView zMap is $zMap"
            Timber.tag("ZDashMapView")
            Timber.d(message)
            debounceLoad?.cancel()
            // defer binding until the map has loaded
            debounceLoad = TimerCallback(400L, {
                // zMap is read again when the action runs, so nothing binds if cleanup has cleared
                // it.
                zMap?.let { bindHolder(it, reportProperties, layout, provider, animate) }
            },{
                zMap != null
            })
            debounceLoad?.start()
        }
    }
    /**
     * A report builds a ZDMapInteractiveHandler over a ZMap wrapper, while a null report only
     * clears the map. All markers are removed first, so a recycled holder drops the previous
     * report's markers.
     */
    private fun bindHolder(map: MapOverlayManager, repProp: ReportProperties?, bf: DashWebLayoutItemInfo, pr:ZDashWebProvider,animate: Boolean) {
        var psr : ZDMapInteractiveHandler?=null
        if (repProp != null) {
                psr = ZDMapInteractiveHandler(
                    repProp,
                    binding,
                    bf,
                    pr,
                    pr.getFilterData(bf),
                    isInteractive,
                    ZMap(map)
                )
            }
        // map collects the ids into a new list before any removal, so removing markers does not
        // change the list being iterated.
        map.getAllMarkers().map { it.markerId }.apply {
            this.toString()
            forEach {
                map.removeMarker(it)
            }
        }
        psr?.loadView(animate)

        // Interactive cards hide the mask so the map takes gestures; otherwise the mask covers the
        // map and passes clicks to itemView, where the card's tap handler lives.
        if(isInteractive) binding.mapMask.visibility = View.GONE
        else {
            binding.mapMask.visibility = View.VISIBLE
            binding.mapMask.setOnClickListener {itemView.performClick() }
        }

    }

    /**
     * Marks the holder destroyed first so callbacks stop, then cancels the deferred bind and
     * destroys the map view, logging any failure instead of throwing. It then clears zMap,
     * unregisters both callbacks from the activity and the application they were registered on,
     * and drops the references.
     */
    private fun cleanupMap(mapOverlayManager: MapOverlayManager) {
        isMapDestroyed = true
        debounceLoad?.cancel()
        debounceLoad = null
        try {
            mapOverlayManager.zMapView?.onDestroy()
        } catch (e: Exception) {
            val message = "Error destroying map: ${e.message}"
            Timber.tag("ZDashMapView")
            Timber.e(message)
        }
        zMap = null
        // Unregister components callbacks + lifecycle callbacks from registered activity/app
        val act = registeredActivity
        if (act != null) {
            componentCallbacks?.let {
                act.unregisterComponentCallbacks(it)
            }
            activityLifecycleCallbacks?.let {
                act.application.unregisterActivityLifecycleCallbacks(it)
            }
        }
        componentCallbacks = null
        activityLifecycleCallbacks = null
        registeredActivity = null
    }
}

/**
 * Empty composable that emits no UI.
 */
@Composable
fun mapViewContent(){

}
