/*
 * Bundles a code and two untyped arguments into a single `Runnable`, so that many deferred actions
 * share one class. `run` casts `first` and `second` to the types the chosen branch expects. A code
 * paired with the wrong argument types therefore fails with `ClassCastException` only when it
 * runs. The second constructor always produces code 8 from a view and a rect. Codes outside 0 to
 * 25 fall through to the folder-state update at the end.
 */
package unnamed

import android.app.Application
import android.app.job.JobParameters
import android.content.res.AssetFileDescriptor
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatSpinner
import androidx.biometric.BiometricFragment
import androidx.biometric.BiometricPrompt

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.zoho.apptics.feedback.ui.AppticsFeedbackViewModel
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity
import com.zoho.dashboards.common.MapUtils
import com.zoho.dashboards.common.OnPremiseRequestUtil
import com.zoho.dashboards.dashboardView.view.DashboardHolderView
import com.zoho.dashboards.dashboardView.view.DashboardViewAdapter
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.reportView.viewHandlers.ChartsViewHandler

import java.io.IOException
import java.util.ArrayList

// Runs one of several deferred actions, selected by kind, on the two stored arguments.
class SwitchRunnable : Runnable {
    /**
     * Fixed at construction and read on each run.
     */
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The helper is not kept; only the view and rect reach branch 8.
     */
    constructor(helper: ViewBoundsHelper, view: View, rect: Rect) {
        this.kind = 8
        this.first = view
        this.second = rect
    }

    override fun run() {
        when (kind) {
            0 -> {
                val view = this.first as LinearLayout
                val holder = second as ConsentHolder
                val layoutParams: ViewGroup.MarginLayoutParams = ContainerLayoutParams(-1, -1)
                // The height is read when `run` executes, so it reflects layout at that moment;
                // `View.getHeight` is 0 before layout. For example, a 120 px layout leaves a 120
                // px bottom margin.
                layoutParams.setMargins(0, 0, 0, view.height)
                holder.contentView.layoutParams = layoutParams
            }

            1 -> {
                ZiaDatabase.fillFromArray(this.first as CrashStatsDao, second as LongSparseArray<*>)
            }

            2 -> {
                val lock = this.first as Lock2
                val task = second as Runnable
                // The `finally` releases the lock even when the task throws, so the lock is never
                // left held by this runnable.
                try {
                    task.run()
                } finally {
                    lock.release()
                }
            }

            3 -> {
                BiometricFragment.o(this.first as BiometricFragment, second as BiometricPrompt.AuthenticationResult)
            }

            4 -> {
                ChartsViewHandler.applySavedBundle(this.first as ChartsViewHandler, second as Bundle)
            }

            5 -> {
                val owner = this.first as LifecycleOwnerHolder
                val dispatcher = second as BackPressDispatcher
                owner.lifecycle.addObserver(LifecycleCallbackAdapter(0, dispatcher, owner))
            }

            6 -> {
                DashboardViewAdapter.bindHolderView(this.first as DashboardHolderView, second as DashboardViewAdapter)
            }

            7 -> {
                (this.first as androidx.fragment.app.h).a(this.second as androidx.fragment.app.f0)
            }

            8 -> {
                ViewBoundsHelper.applyBounds(this.first as View, second as Rect)
            }

            9 -> {
                val controller = this.first as androidx.fragment.app.g
                val container = second as ViewGroup
                val iterator = controller.c.iterator()
                while (iterator.hasNext()) {
                    val operation = (iterator.next() as FragmentRecord).operation
                    val view = operation.c.view
                    if (view != null) {
                        operation.a.e(view, container)
                    }
                }
            }

            10 -> {
                (this.first as SavedStateHolder).dispatch(this.second as ActionSink, Unit)
            }

            11 -> {
                val activity = this.first as IZAFeedbackActivity
                val spinner = this.second as AppCompatSpinner
                val viewModel: AppticsFeedbackViewModel = activity.viewModel
                // Selects the second-to-last account: 5 accounts give index 3. One account gives
                // -1 and none gives -2. The spinner then receives whatever index the view model
                // reports.
                viewModel.setSelectedIndex(viewModel.accounts.size - 2)
                spinner.setSelection(viewModel.getSelectedIndex())
            }

            12 -> {
                (this.first as FeedbackSink).accept(second as FeedbackEvent)
            }

            13 -> {
                val reader = this.first as ResultReader
                val descriptor = this.second as AssetFileDescriptor
                val params: StartParams = reader.params
                val callback: ResultCallback = reader.callback
                var str: String
                try {
                    // Each caught failure calls `onError` and returns, so for these failures
                    // `onSuccess` never runs. Other exceptions propagate out of `run`.
                    str = IamHelper.readAssetAsString(descriptor, params.config, false)
                } catch (e: IOException) {
                    // I/O and unsupported-operation failures both become a `ContentTypeException`
                    // with code 0. Its message is "Retrieving result failed: " plus the cause.
                    callback.onError(ContentTypeException(MessageBuilder.appendMessage(e, StringBuilder("Retrieving result failed: ")), 0))
                    return
                } catch (e: UnsupportedOperationException) {
                    callback.onError(ContentTypeException(MessageBuilder.appendMessage(e, StringBuilder("Retrieving result failed: ")), 0))
                    return
                } catch (e: EvaluationFailedException) {
                    // Evaluation failures keep only their message; a null message gives a
                    // `MessageException` with no message.
                    val message = e.message
                    if (message != null) {
                        callback.onError(MessageException(message))
                    } else {
                        callback.onError(MessageException())
                    }
                    return
                }
                callback.onSuccess(str)
            }

            14 -> {
                (this.first as Application).unbindService(this.second as BoundServiceConnection)
            }

            15 -> {
                val service = this.first as JobInfoSchedulerService
                val parameters = second as JobParameters
                // Passing false tells JobScheduler that the finished job needs no reschedule.
                service.jobFinished(parameters, false)
            }

            16 -> {
            }

            17 -> {
                MapUtils.updateOverlayItems(this.first as MapOverlayManager, second as ArrayList<*>)
            }

            18 -> {
                OnPremiseRequestUtil.proceedWithoutConsentOnce(this.first as BooleanArray, second as OnPremiseRequestUtil.UrlTrustCallBack)
            }

            19 -> {
                (this.first as ReportCallbackHolder).handle(this.second as ReportRequest, Unit)
            }

            20 -> {
                ReportViewActivity.applySavedBundle(this.first as ReportViewActivity, second as Bundle)
            }

            21 -> {
                (this.first as androidx.core.content.res.ResourcesCompat.FontCallback).onFontRetrieved(second as Typeface)
            }

            22 -> {
                val controller = this.first as androidx.fragment.app.g0
                val operation = second as androidx.fragment.app.f0
                controller.b.remove(operation)
                controller.c.remove(operation)
            }

            23 -> {
                // Same as code 2, but with the task and lock in swapped argument order.
                val task = this.first as Runnable
                val lock = second as Lock2
                try {
                    task.run()
                } finally {
                    lock.release()
                }
            }

            24 -> {
                val bytes = this.first as ByteArray
                val stream = second as ParcelFileDescriptor.AutoCloseOutputStream
                try {
                    // Write errors are logged under the `JavaScriptEngineUtils` tag and are not
                    // rethrown.
                    stream.write(bytes)
                    stream.flush()
                } catch (e: IOException) {
                    Log.e("JavaScriptEngineUtils", "Writing to outputStream failed", e)
                } finally {
                    // `close` runs even after a failed write, and a failure while closing is
                    // ignored.
                    try {
                        stream.close()
                    } catch (e: IOException) {
                    }
                }
            }

            25 -> {
                val holder = this.first as CompositionHolder
                val lifecycle = second as ObservableLifecycle
                // A disposed holder is never reattached. Otherwise it records the lifecycle as its
                // parent and then registers itself as an observer.
                if (!holder.disposed) {
                    holder.parentContext = lifecycle
                    lifecycle.addObserver(holder)
                }
            }

            else -> {
                val state = this.first as CreateFolderState
                val list = this.second as List<*>
                // The selection resets to the first folder of the new list, or to null when the
                // list is empty.
                state.folders.value = list
                val folder = (state.folders.value as List<*>).firstOrNull() as FolderItem?
                state.selectedFolder.value = folder
            }
        }
    }
}
