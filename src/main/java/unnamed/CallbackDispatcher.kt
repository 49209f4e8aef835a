/*
 * Adapts a single stored payload to a dozen callback interfaces, so one object can be handed to
 * AndroidX, Compose, Play Tasks, OkHttp, Volley, datatransport and app listener APIs. Each
 * override casts payload to the class that callback needs, and where one interface serves several
 * callers the integer type picks the branch. Both fields are fixed at construction, so nothing
 * changes between calls and no call order is required. sendRequest is the longest path: it opens
 * an HTTP POST, streams a gzipped JSON batch, turns connection and encoding failures into 500 or
 * 400 results, and then reads the status, a redirect or a wait time from the response. Private
 * fields of library objects are read through the privateField extension at the end of the file.
 */
package unnamed

import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.EncodingException

import android.app.Activity
import android.content.IntentSender
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.app.SharedElementCallback
import androidx.fragment.app.FragmentActivity
import com.android.volley.Response
import com.android.volley.VolleyError
import com.canhub.cropper.CropImageActivity
import com.google.android.gms.tasks.Task
import com.zoho.ask.zia.analytics.activity.AskZiaChatActivity
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.dashboardView.new_.ZDashMapView
import com.zoho.dashboards.zdapp.di.ZDAppHost
import com.zoho.dashboards.zdapp.launcher.ZDLauncherActivity
import com.zoho.dashboards.zdapp.launcher.deeplink.ZDDeepLinkDomain
import com.zoho.dashboards.zdapp.launcher.deeplink.ZDDeepLinkDomainMatcher
import com.zoho.dashboards.zdapp.push.ZDPushPermissionCoordinator
import com.zoho.zdsecurity.SecurityBaseActivity
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import androidx.compose.runtime.MutableState
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection as TransactionBlock
import androidx.compose.ui.unit.LayoutDirection

/**
 * Each instance serves exactly one caller, and the constructor pair fixes the branch every
 * override takes; a payload of the wrong class is not rejected here but fails with
 * ClassCastException at the first cast in whichever callback runs.
 */
class CallbackDispatcher(
    val payload: Any?,
    val type: Int,
) :
    SharedElementCallback.OnSharedElementsReadyListener,
    ActivityResultCallback<Any?>,
    OnApplyWindowInsetsListener,
    OnCompleteListener<Any?>,
    IntSelector,
    EventSource.Factory,
    SuccessCallback,
    TransactionBlock<Any?>,
    EventListener.Factory,
    ZDDeepLinkDomainMatcher,
    MapLoadListener,
    Response.ErrorListener
{

    // The interface implemented is the AndroidX listener, but the call is forwarded to the
    // framework android.app listener, so payload must be that framework type.
    override fun onSharedElementsReady() {
        (payload as android.app.SharedElementCallback.OnSharedElementsReadyListener)
            .onSharedElementsReady()
    }

    // The lambda for type 1 is read out of the MutableState on every call, so a lambda put into
    // the state later still gets the result; types 8 and 10 are handled directly, and every other
    // type goes to the push-permission coordinator, which requires o to be a Boolean.
    override fun onActivityResult(o: Any?) {
        when (type) {
            1 -> ((payload as MutableState<*>).value as Function1<Any?, Any?>).invoke(o)
            // BaseActivity.requestPermission's result lambda: the caller's callback gets the grant.
            8 -> (payload as Function1<Boolean, Unit>).invoke(o as Boolean)
            // This is an image-pick result for the cropper: on RESULT_OK the Uri comes from the
            // returned Intent, falling back to the Uri held in the SeriesData's colorStops; if
            // neither exists, or the result code is anything else, the crop activity is cancelled.
            10 -> {
                val e = payload as SeriesData
                val result = o as ActivityResult
                val cropActivity = (e.layout as ActivityHolder).type as CropImageActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    val uri = result.data?.data ?: e.colorStops as Uri?
                    if (uri == null) {
                        cropActivity.setResultCancel()
                    } else {
                        // The served cropper's onPickImageResult (protected) stores the Uri and loads it
                        // into its crop view (the private cropImageUri / cropImageView steps).
                        CropImageActivity::class.java.getDeclaredMethod("onPickImageResult", Uri::class.java).apply { isAccessible = true }.invoke(cropActivity, uri)
                    }
                } else cropActivity.setResultCancel()
            }
            else -> (payload as ZDPushPermissionCoordinator).onPermissionResult(o as Boolean)
        }
    }

    // Aligns a zero-size item inside a space of i pixels. Type 5 uses the horizontal alignment,
    // which needs the layout direction, and every other type uses the vertical alignment and
    // ignores m; for example, a centered alignment with i = 100 returns 50.
    override fun select(i: Int, m: androidx.compose.ui.unit.LayoutDirection): Int {
        return when (type) {
            5 -> {
                val h = payload as androidx.compose.ui.Alignment.Horizontal
                h.align(0, i, m)
            }
            else -> {
                val h = payload as androidx.compose.ui.Alignment.Vertical
                h.align(0, i)
            }
        }
    }

    // Posts one batched log request and returns the status, an optional redirect URL and a wait
    // time. IOExceptions from openConnection or from reading the response escape to the caller;
    // only failures while writing the body become 500 or 400 results.
    @Throws(IOException::class)
    fun sendRequest(jx: Any): SendResponse {
        val backend = payload as TransportBackend
        // jx must be the library's request object with url, apiKey and requestBody fields; if a
        // name is missing, getDeclaredField throws NoSuchFieldException.
        val url = jx.privateField("url") as URL

        val cctClassName = "CctTransportBackend"
        val s = "TRuntime.".plus(cctClassName)
        // 4 is Log.INFO, so the target URL is logged only when INFO logging is enabled for the
        // tag.
        if (Log.isLoggable(s, 4)) Log.i(s, String.format("Making request to: %s", url))

        val httpURLConnection = url.openConnection() as HttpURLConnection

        // The connect timeout is fixed at 30 s, while the read timeout is taken from the backend's
        // own private field, so changing it on the backend still takes effect here.
        httpURLConnection.connectTimeout = 30000
        httpURLConnection.readTimeout = backend.privateField("readTimeout") as Int

        httpURLConnection
            .apply {
                doOutput = true
                // Redirects are not followed automatically; a 301, 302 or 307 is returned with its
                // Location URL so the caller decides whether to resend there.
                instanceFollowRedirects = false
                requestMethod = "POST"
                setRequestProperty("User-Agent", "datatransport/3.2.0 android/")
                setRequestProperty("Content-Encoding", "gzip")
                setRequestProperty("Content-Type", "application/json")
                setRequestProperty("Accept-Encoding", "gzip")
                (jx.privateField("apiKey") as String?)?.let { setRequestProperty("X-Goog-Api-Key", it) }
            }

        // Only opening and writing the request body map failures to 500/400 responses
        try {
            // Nested use blocks close the gzip stream, which writes its trailer, before the
            // connection's output stream. The flush beforehand pushes the writer's buffered JSON
            // into the gzip stream; without it the tail of the body would be lost.
            httpURLConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream)
                    .use { gzipOutputStream ->
                        val encoder = backend.privateField("dataEncoder") as DataEncoder
                        val logRequest = jx.privateField("requestBody") as com.google.android.datatransport.cct.internal.BatchedLogRequest

                        val writer =
                            BufferedWriter(OutputStreamWriter(gzipOutputStream))
                        // The served JSON encoder writes the request through its own encoder context
                        // (object/value encoders, fallback, null handling) and closes that context.
                        encoder.encode(logRequest, writer)
                        writer.flush()
                    }
            }
        } catch (e: ConnectException) {
            // Both connection failures are subclasses of IOException, so they are caught before
            // the general IOException branch; with that order reversed they would be reported as
            // 400.
            Logging.e(cctClassName, "Couldn't open connection, returning with 500", e)
            return SendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.e(cctClassName, "Couldn't open connection, returning with 500", e)
            return SendResponse(500, null, 0L)
        } catch (e: EncodingException) {
            // Any other failure while writing the body, encoder errors included, gives a 400 with
            // no redirect and a zero wait.
            Logging.e(cctClassName, "Couldn't encode request, returning with 400", e)
            return SendResponse(400, null, 0L)
        } catch (e: IOException) {
            Logging.e(cctClassName, "Couldn't encode request, returning with 400", e)
            return SendResponse(400, null, 0L)
        }

        // Reading responseCode completes the exchange and waits for the status line; an
        // IOException here is not caught and reaches the caller.
        val responseCode = httpURLConnection.responseCode
        val s2 = "TRuntime.".plus(cctClassName)
        if (Log.isLoggable(s2, 4)) Log.i(s2, String.format("Status Code: %d", responseCode))
        val contentType = httpURLConnection.getHeaderField("Content-Type")
        Logging.d(cctClassName, "Content-Type: %s", contentType)
        val contentEncoding = httpURLConnection.getHeaderField("Content-Encoding")
        Logging.d(cctClassName, "Content-Encoding: %s", contentEncoding)

        // Example: a 200 with Content-Encoding gzip is unzipped and parsed for its wait time, a
        // 302 carries its Location, and any other code such as 503 returns with a zero wait.
        return when (responseCode) {
            HttpURLConnection.HTTP_MOVED_PERM,
            HttpURLConnection.HTTP_MOVED_TEMP,
            307 -> {
                val headerField = httpURLConnection.getHeaderField("Location")
                SendResponse(responseCode, URL(headerField), 0L)
            }
            HttpURLConnection.HTTP_OK -> {
                val result = httpURLConnection.inputStream.use { input ->
                    val inputStream =
                        if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) GZIPInputStream(input)
                        else input

                    inputStream.use {
                        val reader =
                            BufferedReader(InputStreamReader(inputStream))
                        val logResponse = LogResponse.parse(
                            reader
                        )
                        // The parsed nextRequestWaitMillis becomes the third SendResponse field;
                        // every other branch sets it to 0.
                        logResponse.nextRequestWaitMillis
                    }
                }
                SendResponse(responseCode, null, result)
            }
            else -> SendResponse(responseCode, null, 0L)
        }
    }

    // Every time a snapshot is applied, the payload lambda is called with the set of changed
    // objects and the applied snapshot.
    fun registerListener() {
        val k = payload as Function2<Any, Any, Any>
        androidx.compose.runtime.snapshots.Snapshot.registerApplyObserver(k as (Set<Any>, androidx.compose.runtime.snapshots.Snapshot) -> Unit)
    }

    // A new factory is built from the payload OkHttpClient on each call, so every event source
    // uses that client's configuration.
    override fun newEventSource(request: Request, listener: EventSourceListener): EventSource {
        return EventSources.createFactory(payload as OkHttpClient).newEventSource(request, listener)
    }

    // ZDashMapView.basicSetup's map-load lambda (the compiler-made static it called has no source form).
    override fun onMapLoaded(q3c: MapOverlayManager) {
        val view = payload as ZDashMapView
        // skip once the map has been destroyed
        if (view.isMapDestroyed) return
        // The map is stored on the view only after the destroyed check, so a load that finishes
        // late never attaches to a destroyed view.
        view.zMap = q3c
        q3c.setZoom(0.5123f)
        // The ?. calls skip both gesture settings when the manager has no maplibreMap yet.
        q3c.maplibreMap?.uiSettings?.isRotateGesturesEnabled = true
        q3c.maplibreMap?.uiSettings?.isTiltGesturesEnabled = false
    }

    override fun onSuccess(o: Any) {
        (payload as Function1<Any?, Any?>).invoke(o)
    }

    // Every call gets the same payload listener, so events from all calls reach that one instance.
    override fun create(call: Call): EventListener {
        return payload as EventListener
    }

    // Before the domain comparison, the host's SSO kit may rewrite the link; if the rewrite
    // returns null, the original link is compared.
    override fun isSameDomain(s: String?): Boolean {
        return ZDDeepLinkDomain.isSameDomain(s) { link -> (payload as ZDAppHost).ssoKitProvider.getSSOKit().transformURL(link) ?: link }
    }

    // Types 2 and 7 hand the insets to the activity's own handling; every other type pads the view
    // from a base list in the payload.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (type) {
            2 -> AppDelegate.applyWindowInsets(payload as AskZiaChatActivity, view, insets)
            7 -> (payload as BaseActivity).applyWindowInsets(view, insets)
            else -> {
                // payload holds the base padding as left, top, right, bottom
                val list = payload as List<*>
                val values = insets.getInsets(655)
                // Padding is the base value plus the inset on each side; for example, base (16, 0,
                // 16, 8) with a 24 px top inset gives (16, 24, 16, 8).
                view.setPadding(
                    (list[0] as Number).toInt() + values.left,
                    (list[1] as Number).toInt() + values.top,
                    (list[2] as Number).toInt() + values.right,
                    (list[3] as Number).toInt() + values.bottom
                )
                // Returning CONSUMED means the insets already applied as padding are not passed on
                // to this view's children.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    // Type 3 starts the immediate update flow (mode 1, request code 500). Every other type
    // registers the shared update callback and starts the flexible flow (mode 0, request code
    // 501), or completes an update whose install status is 11.
    override fun onComplete(task: Task<Any?>) {
        when (type) {
            3 -> {
                val activity = payload as FragmentActivity
                if (task.isSuccessful) {
                    val appUpdateInfo = task.result as UpdateInfo?
                    if (appUpdateInfo != null) {
                        // An immediate flow starts only when availability is 2 or 3 and an
                        // immediate intent exists; otherwise control falls through to the
                        // no-update debug log.
                        if (appUpdateInfo.updateAvailability in arrayOf(2, 3)
                            && appUpdateInfo.immediateIntent != null
                        ) {
                            // A finishing or destroyed activity cannot host the update flow, so
                            // the method stops there after a debug log.
                            if (activity.isFinishing || activity.isDestroyed) {
                                if (AppticsDebug.isDebugMode) {
                                    Log.d("Apptics Debug", "AppticsAppUpdate - The activity has been finished or destroyed.", null)
                                }
                                return
                            }
                            try {
                                val input = AppUpdateManager.appUpdateModule
                                (input.cache as AppUpdateManagerProvider).startUpdateFlow(appUpdateInfo, 1, activity, 500)
                                // An impression is recorded for the current update unless its
                                // option is "3".
                                input.appUpdateInfo?.let { twVar ->
                                    if (twVar.option != "3") {
                                        AppUpdateManager.sendStatistics(
                                            twVar.updateId,
                                            AppUpdateAction.IMPRESSION
                                        )
                                    }
                                }
                                // This return keeps the success path from also writing the
                                // no-update log below.
                                return
                            } catch (e: IntentSender.SendIntentException) {
                                e.printStackTrace()
                                val s = "AppticsAppUpdate: \n ".plus(e.stackTraceToString())
                                if (AppticsDebug.isDebugMode) {
                                    Log.e("Apptics Debug", s, null)
                                }
                                return
                            }
                        }
                        if (AppticsDebug.isDebugMode) {
                            Log.d(
                                "Apptics Debug",
                                "AppticsAppUpdate - There are currently no updates available in the store.",
                                null
                            )
                        }
                    }
                } else if (AppticsDebug.isDebugMode) {
                    Log.d(
                        "Apptics Debug",
                        "AppticsAppUpdate - The update information task has failed.",
                        null
                    )
                }
            }
            else -> {
                val activity = payload as SecurityBaseActivity
                if (task.isSuccessful) {
                    val appUpdateInfo = task.result as UpdateInfo?
                    if (appUpdateInfo != null) {
                        // The flexible flow requires availability 2 exactly and a flexible intent.
                        if (appUpdateInfo.updateAvailability == 2
                            && appUpdateInfo.flexibleIntent != null
                        ) {
                            if (activity.isFinishing || activity.isDestroyed) {
                                if (AppticsDebug.isDebugMode) {
                                    Log.d("Apptics Debug", "AppticsAppUpdate - The activity has been finished or destroyed.", null)
                                }
                                return
                            }
                            try {
                                val input = AppUpdateManager.appUpdateModule
                                val cache = input.cache as AppUpdateManagerProvider
                                val flexibleCallback = AppUpdateManager.updateRegistry
                                // The shared update callback is registered while holding the
                                // provider's monitor, and this happens before startUpdateFlow
                                // runs.
                                synchronized(cache) {
                                    cache.listeners.register(flexibleCallback)
                                }
                                (input.cache as AppUpdateManagerProvider).startUpdateFlow(appUpdateInfo, 0, activity, 501)
                                //Statistics.
                                input.appUpdateInfo?.let { twVar ->
                                    AppUpdateManager.sendStatistics(
                                        twVar.updateId,
                                        AppUpdateAction.IMPRESSION
                                    )
                                }
                                return
                            } catch (e: IntentSender.SendIntentException) {
                                e.printStackTrace()
                                val s = "AppticsAppUpdate: \n ".plus(e.stackTraceToString())
                                if (AppticsDebug.isDebugMode) {
                                    Log.e("Apptics Debug", s, null)
                                }
                                return
                            }
                        } else if (appUpdateInfo.installStatus == 11) {
                            // downloaded update
                            (AppUpdateManager.appUpdateModule.cache as AppUpdateManagerProvider).completeUpdate()
                            if (AppticsDebug.isDebugMode) {
                                Log.d(
                                    "Apptics Debug",
                                    "AppticsAppUpdate - The installation status is set to \"downloaded\".",
                                    null
                                )
                            }
                        } else if (AppticsDebug.isDebugMode) {
                            Log.d(
                                "Apptics Debug",
                                "AppticsAppUpdate - There are currently no updates available in the store.",
                                null
                            )
                        }
                    }
                } else if (AppticsDebug.isDebugMode) {
                    Log.d(
                        "Apptics Debug",
                        "AppticsAppUpdate - The update information task has failed.",
                        null
                    )
                }
            }
        }
    }

    // Runs the handler's first and second steps, then reports a generic SsoException to the
    // third's error callback; the VolleyError itself is only printed and not passed on.
    override fun onErrorResponse(e: VolleyError) {
        val h = payload as LogoutResultHandler
        e.printStackTrace()
        h.first()
        h.second()
        h.third.onError(SsoException("Request failed"))
    }

    // Runs as the body of a datatransport synchronization-guard critical section and always
    // returns null. Type 22 resets the uploader's client metrics; every other type reschedules
    // work for each active context.
    override fun execute(): Any? {
        when (type) {
            22 -> {
                // The served Uploader's critical section: its client-metrics store (private field
                // clientHealthMetricsStore, the served SQLiteEventStore) deletes the dropped-event
                // rows and stamps last_metrics_upload_ms in one transaction (its public
                // resetClientMetrics; the database and clock it uses are private to it).
                val obj = payload as Uploader
                val e = obj.privateField("clientHealthMetricsStore") as ClientHealthMetricsStore
                e.resetClientMetrics()
                return null
            }
            else -> {
                // The served WorkInitializer's critical section over its private store and scheduler.
                val pt = payload as WorkInitializer
                // The store and scheduler are private fields of WorkInitializer and are read
                // reflectively; the scheduler is looked up again on each iteration.
                val eventStore = pt.privateField("store") as EventStore
                val iterable: Iterable<com.google.android.datatransport.runtime.TransportContext> =
                    eventStore.loadActiveContexts()
                val it = iterable.iterator()
                // Each active TransportContext is scheduled with attempt number 1 and force set to
                // false; if the store has no active contexts, nothing is scheduled.
                while (it.hasNext()) {
                    val element = it.next()
                    (pt.privateField("scheduler") as WorkScheduler).schedule(element, 1, false)
                }
                return null
            }
        }
    }
}

/**
 * Reads a served library's private field by its real name (the library gives the value no public
 * form: the datatransport backend, request, uploader and work initializer used above).
 */
private fun Any.privateField(name: String): Any? =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
