/*
 * Runs one of many actions chosen by the integer kind fixed at construction, so a single function
 * object can stand in for many different zero-argument callbacks. Each call to invoke casts the
 * stored target to the type that kind expects, runs the action, and returns either its result or
 * Unit. Kinds 0 to 28 are matched explicitly, and any other value falls through to loading from a
 * ContentLoader. If the kind does not match the target's type, invoke throws ClassCastException.
 * Kind 16 measures a window size, and kinds 17 and 18 rebuild header lists with a Content-Encoding
 * entry.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.Context
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService
import android.os.Build
import com.zoho.dashboards.Handlers.Bar.BarPanHandler
import com.zoho.dashboards.comments.AddViewListState
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.explorer.FolderOptionState
import com.zoho.dashboards.explorer.views.FolderDetailsAction
import com.zoho.dashboards.explorer.views.toggleDefault
import com.zoho.dashboards.explorer.views.triggerBackPress
import com.zoho.dashboards.shareview.views.createColumnsState
import com.zoho.dashboards.shareview.views.showDatePickerDialog
import androidx.compose.foundation.gestures.Orientation
import io.ktor.utils.io.ByteReadChannel
import androidx.compose.ui.geometry.Rect

public class ActionDispatcher5(private val target: Any, private val kind: Int) : () -> Any? {
    @Override
    override fun invoke(): Any? {
        when (kind) {
            0 -> return showDatePickerDialog(target as DatePickerDialog)
            1 -> return (target as AddViewListState).filterViews()
            2 -> return (target as Map<*, *>).createColumnsState()
            3 -> return  (target as DensityScale).dpToPx(125f)
            4 -> { (target as ViewScopeCollector).delegateScope.cancelScope(null); return Unit }
            5 -> { (target as ScopeTask).start(); return Unit }
            6 -> return (target as DataSource).data()
            7 -> return Unit
            8 -> return (target as Array<*>).iterator()
            9 -> {
                // Rethrows the stored value. A null value fails at !! with NullPointerException,
                // and a value that is not a Throwable fails with ClassCastException.
                throw (target as ExceptionHolder).value!! as Throwable
                throw ClassCastException()
            }

            10 -> return  (target as BarPanHandler).finishExecute()
            11 -> return (target as BaseActivity).exitAppAction()
            12 -> return  target as AnnotatedString
            13 -> return target as Rect
            14 -> return (target as Iterable<*>).iterator()
            15 -> {
                (target as ClickCallbackHolder).onClick?.invoke()
                return true
            }

            16 -> { val state = target as ComposeDialog
                // When this check holds, the size is measured from the view's context. Otherwise
                // the result is a zero pixel size with its dp conversion.
                val unset = PackedSizes.equal(0L, 0L)
                val view = state.view
                if (unset) {
                    val baseContext = view.context
                    // Walk the wrapper chain up to the hosting Activity, input method service or Application
                    var hostContext: Context? = null
                    var current: Context? = baseContext
                    // The loop stops at the first Activity, InputMethodService or Application. It
                    // also stops when the chain ends or a wrapper has a null base, and in those
                    // cases hostContext stays null.
                    while (current is ContextWrapper) {
                        if (current is Activity || current is InputMethodService || current is Application) {
                            hostContext = current
                            break
                        }
                        val wrapper = current
                        if (wrapper.baseContext == null) {
                            break
                        }
                        current = wrapper.baseContext
                    }
                    if (hostContext != null) {
                        val sdk = Build.VERSION.SDK_INT
                        // Picks the metrics calculator by SDK level: 34 and up, 30 to 33, or below
                        // 30.
                        val bounds = (if (sdk >= 34) WindowMetricsApi34.calculator else if (sdk >= 30) WindowMetricsApi30.calculator else WindowMetricsBase.calculator)
                            .computeMetrics(hostContext, WindowMetricsDefaults.current.mode).bounds
                        val width = bounds.toRect().width()
                        // Packs width into the high 32 bits and height into the low 32 bits. For
                        // example, width 1080 and height 2400 give (1080 shl 32) or 2400. Masking
                        // the height keeps a negative value from spilling into the width bits.
                        val pxSize = (bounds.toRect().height().toLong() and 0xffffffffL) or (width.toLong() shl 32)
                        val dpSize = ContextDensity.of(hostContext).toDpSize(SizeConversions.toSize(pxSize))
                        return WindowSizeInfo(pxSize, dpSize)
                    }
                    // This fallback runs when no host context was found. It takes the
                    // configuration's screen size in dp and converts it to pixels.
                    val configuration = baseContext.resources.configuration
                    val density = ContextDensity.of(baseContext)
                    val dpSize = DpSizes.of(configuration.screenWidthDp, configuration.screenHeightDp)
                    val scaled = density.toPxSize(dpSize)
                    // The scaled value holds two float bit patterns, width in the high half and
                    // height in the low half. Each half is truncated to an int and repacked into
                    // the same width-high, height-low layout.
                    val width = Float.fromBits((scaled shr 32).toInt()).toInt()
                    val pxSize = (Float.fromBits((scaled and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL) or (width.toLong() shl 32)
                    return WindowSizeInfo(pxSize, dpSize)
                }
                val dpSize = ContextDensity.of(view.context).toDpSize(SizeConversions.toSize(0L))
                return WindowSizeInfo(0L, dpSize)
            }
            17 -> { val request = target as EncodedRequest
                val builder = HeaderListBuilder(6)
                val headers = request.delegate.headers()
                val filter = BinaryAction(23)
                // Copies the delegate's headers into the builder through the given filter.
                // Content-Encoding is set afterwards, so the encoder's name is the last value
                // written for that header.
                headers.forEach(PairAction(24, builder, filter))
                builder.set("Content-Encoding", request.encoder.name())
                return builder.build()
            }
            18 -> { val response = target as EncodedResponse
                val builder = HeaderListBuilder(6)
                val headers = response.delegate.headers()
                val filter = BinaryAction(24)
                headers.forEach(PairAction(24, builder, filter))
                builder.set("Content-Encoding", response.encoder.name())
                return builder.build()
            }
            19 -> return ((target as ExecutionSpec)).ensureSchema(":memory:")
            20 -> return  (target as AnimationController).getCurrentOffset()
            21 -> return OrientedScroller(target as Orientation, 0f)

            22 -> return (target as FolderOptionState).toggleDefault()
            23 -> return triggerBackPress(target as FolderDetailsAction)
            24 -> { target as LoadableSource
                return target.source.load()
            }
            25 -> { (target as Closeable2).close()
                return Unit
            }
            26 -> { val source = target as IndexedSource
                // Returns the element at the last index of the source's items.
                return source.itemAt(ArrayUtils.lastIndex(source.items))
            }

            27 -> { (target as CompleterRegistrar).register()
                return Unit
            }
            28 ->  return target as ByteReadChannel
            else -> return (target as ContentLoader).load()
        }
    }
}
