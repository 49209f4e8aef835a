/*
 * Wraps one of many background jobs in a single suspend function object and chooses the job by the
 * integer kind. The jobs cover crash reporting, collecting feedback and live-tracking flows,
 * running a worker, fetching a token, resetting scroll and animation state, buffering a stream,
 * and migrating theme settings. Each branch casts argument to the type it expects, so kind and
 * argument must match or the cast throws. Most branches end with Unit, while kinds 3, 5, 11 and 20
 * return the value their call produces.
 */
package unnamed

import androidx.compose.animation.core.spring

import android.util.Log
import androidx.work.CoroutineWorker
import com.zoho.apptics.crash.AppticsCrashTracker
import com.zoho.apptics.feedback.AppticsFeedbackModuleImpl
import com.zoho.apptics.feedback.ui.AppticsFeedbackViewModel
import com.zoho.dashboards.zdapp.migration.ZDLegacySettingsMigrator
import com.zoho.zadashboards.ZADApplication
import java.io.EOFException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import org.json.JSONObject

class BackgroundTaskLambda(
    val kind: Int,
    val argument: Any?,
    // Item index for kind 12, required buffered byte count for kind 18
    val count: Int = 0,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                // Both tasks share this one reporter instance and run on its own dispatcher; they
                // differ only in their last argument, 0 and 1.
                val crashSync = CrashComponents.lazyV.value as CrashReporterImpl
                crashSync.dispatcher.let { CoroutineUtils.runUndispatched(it, CrashReporterTask(crashSync, null, 0)) }
                crashSync.dispatcher.let { CoroutineUtils.runUndispatched(it, CrashReporterTask(crashSync, null, 1)) }
            }

            1 -> {
                val throwable = argument as Throwable
                try {
                // A ClassNotFoundException here only means the React Native class is absent, so
                // the throwable goes on to be reported.
                try {
                    // React Native JavaScript exceptions are skipped
                    val javaScriptExceptionClass = Class.forName("com.facebook.react.common.JavascriptException")
                    if (javaScriptExceptionClass.isInstance(throwable)) return Unit
                } catch (ignored: ClassNotFoundException) {}
                (AppticsCrashTracker.y.value as CrashReporterImpl).reportIfEnabled(CrashSerializer.serialize(throwable), CrashConfig.reportFlag)
                } catch (ignored: Exception) {
                    return Unit
                } catch (ignored: kotlin.Error) {
                    return Unit
                }
                // This runs only after reporting returned normally, and its own failures are
                // swallowed separately.
                try {
                    AppticsLogger.onCrashReported()
                } catch (ignored: Exception) {
                } catch (ignored: kotlin.Error) {
                }
            }

            2 -> {
                val feedbackViewModel = argument as AppticsFeedbackViewModel
                val flow = AppticsFeedbackModuleImpl.m().updates
                FlowExtensions.collectWith(FlowWrapper(flow, 1), FeedbackUpdateTask(feedbackViewModel, null, 1))
            }

            3 -> {
                val appStateManager = argument as StateSyncer
                // The result of runIn is passed back to the caller instead of Unit.
                return AppticsUtils.runIn(appStateManager.context, ScopedTask(2, null, 6))
            }

            4 -> {
                val source = argument as SnapshotSource
                // The snapshot reads become a flow, are transformed through LatestTask and
                // collected into StateCollector, so this branch suspends for as long as that flow
                // keeps running.
                val flow = SnapshotFlows.observe(StateReader(source, 5))
                val task = StateTask(source, null, 12)
                val loader = FlowExtensions.transformWith(flow, LatestTask(task, null, 1))
                loader.collect(StateCollector(source))
            }

            5 -> {
                val counter = argument as CountAwaiter
                return counter.awaitCount(1)
            }

            6 -> {
                val worker = argument as CoroutineWorker
                var deferred = worker.future
                try {
                    // Any Throwable, cancellation included, goes to the future instead of
                    // propagating, so callers waiting on the future see the same outcome as
                    // doWork.
                    val result = worker.doWork()
                    deferred.set(result)
                } catch (th: Throwable) {
                    deferred.setException(th)
                }
            }

            7 -> {
                if (AppticsDebug.isDebugMode) Log.d("Apptics Debug", "Apptics DebugView enabled", null)
                val flow = (argument as DebugViewController).events
                FlowExtensions.collectWith(flow, DebugEventTask(2, null, 3))
            }

            8 -> {
                val upstream = argument as SourceFlow
                // The collector drives the upstream flow for its side effects and discards each
                // emitted value.
                upstream.collect(IgnoringCollector.instance)
            }

            9 -> {
                JobUtils.cancelAndWait(argument as CancellableTask, null)
            }

            10 -> {
                (argument as Refresher).refresh()
            }

            11 -> {
                val fetcher = argument as TokenFetcher
                val jsonObject = JSONObject()
                // The request body carries the app version id and the aaid; a successful response
                // yields its token field and any other response yields null.
                jsonObject.put("appversionid", AppticsUtils.deviceInfo().appVersionId())
                jsonObject.put("aaid", AppticsUtils.deviceInfo().aaid())
                val response = TokenFetcher.requestToken(fetcher, jsonObject) as ApiResponse
                if (response.isSuccess) {
                    return response.body.optString("token")
                }
                return null
            }

            12 -> {
                val state = argument as ListScrollState
                val position = state.position
                // For example, with count 5 and the current index 3, the running animation is
                // reset and its pending value cleared; if the list already sits at index 5 with
                // offset 0, the animator is left alone.
                if (position.index.current() != count || position.offset.current() != 0) {
                    val animator = state.animator
                    animator.reset()
                    animator.pending = null
                }
                // Clearing lastKnownKey after the update keeps the new index from being tied to
                // the key of the old item.
                position.update(count, 0)
                position.lastKnownKey = null
                val remeasurement = state.remeasurement
                if (remeasurement != null) {
                    (remeasurement as RemeasureNode).remeasure()
                }
            }

            13 -> {
                val animationState = (argument as AnimationHolder).animationState as FloatAnimationState
                val target = 0f
                // Animates the float toward 0 with a spring of stiffness 400 that stops once it is
                // within 0.5 of the target.
                val spec = spring(stiffness = 400.0f, visibilityThreshold = 0.5f)
                animationState.runAnimation(target, spec, true)
            }

            14 -> {
                val tracker = argument as LiveTracker
                try {
                    if (AppticsDebug.isDebugMode) Log.d("Apptics Debug", "AppticsLiveTrackImpl enabled", null)
                    tracker.events.collect(LiveEventCollector(tracker, 3))
                } catch (e: CancellationException) {
                    if (AppticsDebug.isDebugMode) Log.d("Apptics Debug", "AppticsLiveTrackImpl cancelled", null)
                    throw e
                } catch (e: Exception) {
                    if (AppticsDebug.isDebugMode) Log.e("Apptics Debug", "AppticsLiveTrackImpl error", e)
                }
            }

            15 -> {
                val loop = argument as RenderLoop
                // The loop has no normal exit and ends only through cancellation or an exception.
                loop.trigger?.await()
                while (true) {
                    if (loop.updater != null) {
                        FrameClocks.of(coroutineContext).awaitFrame(FrameCallback(FrameAction(24), 2))
                        // updater is read again after the frame wait because it may have been set
                        // to null while waiting.
                        val updater = loop.updater
                        if (updater != null) {
                            (updater as FrameUpdater).onFrame()
                        }
                    }
                    val trigger = loop.trigger
                    if (trigger != null) {
                        trigger.await()
                    }
                }
            }

            16 -> {
                val animatable = (argument as AnimatedHolder).animatable
                animatable.animateTowards(0.0f)
            }

            17 -> {
                val animator = argument as FloatAnimator
                animator.animateTowards(0.0f)
            }

            18 -> {
                val loader = argument as StreamLoader
                val source = loader.source
                val sink = loader.buffer
                var j = 0L
                // The loop fills the buffer until it holds at least count bytes or the source
                // ends. For example, with count 8192 and 3000 bytes buffered it reads again, and a
                // read returning -1 stops it on the next pass. An EOFException counts the same as
                // -1. If count is 0 or less, nothing is read.
                while (true) {
                    if (sink.size < count) {
                        if (j < 0) break
                        try {
                            j = source.read(sink, Long.MAX_VALUE)
                        } catch (e2: EOFException) {
                            j = -1
                        }
                    } else {
                        break
                    }
                }
                var i = j == -1L
                // Only a reached end closes the source, completes the loader and marks end of
                // stream; if the buffer filled first, the source stays open for later reads.
                if (i) {
                    source.close()
                    loader.completion.complete()
                    loader.state = EndOfStream(null)
                }
            }

            19 -> {
                val context = (argument as AppticsResetter).context
                AppticsUtils.runIn(context, ScopedTask(2, null, 15))
                // The log line runs only after runIn has returned.
                if (AppticsDebug.isDebugMode) Log.d("Apptics Debug", "ResetApptics: Reset completed", null)
            }

            20 -> {
                return (argument as AsyncResult).awaitValue()
            }

            21 -> {
                SyncCoordinator.runSync(argument as SyncCoordinator)
            }

            22 -> {
                val node = argument as PointerHandlerNode
                val invoke = node.handler
                // The handler runs with the node as its receiver.
                with(invoke) { node.invoke() }
            }

            23 -> {
                val worker = argument as ScopedWorker
                Scopes.runScoped(ScopedJob(worker, null, 2))
            }

            24 -> {
                (argument as suspend () -> Any?).invoke()
            }

            25 -> {
                val tracker = argument as InteractionTracker
                // Each collection starts a fresh InteractionList, so only the interactions seen by
                // this collector are recorded.
                val holder = InteractionList()
                tracker.interactionSource.interactions.collect(InteractionCollector(holder, tracker))
            }

            26 -> {
                (argument as ScrollAnimator).animateToOffset(0.0f)
            }

            27 -> {
                (argument as SuspendAction).invoke()
            }

            28 -> {
                (argument as SyncScheduler).start()
            }

            else -> {
                // Any kind not matched above, including a negative one, is treated as the theme
                // migration, so the argument must then be the application.
                val app = argument as ZADApplication
                // The theme is read from the legacy "ZAD_preferences" store and saved through the
                // settings repository.
                ZDLegacySettingsMigrator.migrateTheme(app, "ZAD_preferences", app.settingsRepository::saveThemeMode)
            }
        }
        return Unit
    }
}
