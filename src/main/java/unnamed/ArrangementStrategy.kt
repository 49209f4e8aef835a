/*
 * Gathers many unrelated callback and strategy interfaces into one class whose only state is the
 * read-only variant. Frameworks call the interface methods directly: emoji-aware text deletion,
 * space-evenly arrangement, width-based content scaling, window and display bounds, Glide,
 * Retrofit and ktor hooks, Firebase component factories, and drawing a shape onto a shared canvas.
 * Most overrides behave the same for every variant. A few pick a branch from it, so callers choose
 * the companion instance whose variant selects the behaviour they need. Nothing is cached between
 * calls apart from the companion's shared instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.inputmethodservice.InputMethodService
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.view.Display
import android.view.WindowManager
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.Provider
import java.util.Arrays
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.utils.DFS
import okhttp3.ResponseBody
import io.ktor.client.HttpClient
import androidx.compose.ui.unit.LayoutDirection
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar

/**
 * Only convert(Any), transform(ComponentDependencies), then and toString branch on variant; every
 * other member ignores it.
 */
class ArrangementStrategy(@JvmField val variant: Int) : PathSink, SuspendableAction, FoldingFeatureProvider, Transformer2, LayoutMeasurer, DFS.Neighbors<CallableMemberDescriptor>, ContentScale, DataWrapper, CalculatorMarker, ItemSplitter, Arrangement.HorizontalOrVertical, ByteSerializer, ByteArrayTransform, ResultHandler,
    com.bumptech.glide.load.model.ByteArrayLoader.Converter<ByteBuffer>, ReceiverValue, ProviderServiceFactory, Callback3, ExpectationDescriber, retrofit2.Converter<Any, Any?> {
    /**
     * Shared instances keyed by variant, plus two MultiProvider instances and a DatePeriod built
     * from its defaults; variants 12 and 13 have no ArrangementStrategy instance here.
     */
    companion object {
        @JvmField val VARIANT_0: ArrangementStrategy = ArrangementStrategy(0)
        @JvmField val VARIANT_1: ArrangementStrategy = ArrangementStrategy(1)
        @JvmField val VARIANT_2: ArrangementStrategy = ArrangementStrategy(2)
        @JvmField val VARIANT_3: ArrangementStrategy = ArrangementStrategy(3)
        @JvmField val VARIANT_4: ArrangementStrategy = ArrangementStrategy(4)
        @JvmField val VARIANT_5: ArrangementStrategy = ArrangementStrategy(5)
        @JvmField val VARIANT_6: ArrangementStrategy = ArrangementStrategy(6)
        @JvmField val VARIANT_7: ArrangementStrategy = ArrangementStrategy(7)
        @JvmField val VARIANT_8: ArrangementStrategy = ArrangementStrategy(8)
        @JvmField val VARIANT_9: ArrangementStrategy = ArrangementStrategy(9)
        @JvmField val VARIANT_10: ArrangementStrategy = ArrangementStrategy(10)
        @JvmField val VARIANT_11: ArrangementStrategy = ArrangementStrategy(11)
        @JvmField val MONTH_BASED_PERIOD: kotlinx.datetime.DatePeriod = kotlinx.datetime.DatePeriod()
        @JvmField val MULTI_PROVIDER_3: MultiProvider = MultiProvider(3)
        @JvmField val MULTI_PROVIDER_4: MultiProvider = MultiProvider(4)
        @JvmField val VARIANT_14: ArrangementStrategy = ArrangementStrategy(14)
        @JvmField val VARIANT_15: ArrangementStrategy = ArrangementStrategy(15)

        /**
         * Deletes text around a collapsed cursor only when the range i before and i2 after it
         * touches at least one EmojiSpan, and widens the deletion to cover each such span whole.
         * With z set, i and i2 count code points; otherwise they count chars. It returns true only
         * when text was deleted. A null editable, a negative count, a missing selection or a
         * non-empty selection all return false at once.
         */
        @JvmStatic
        fun deleteSurroundingSpans(ee: android.view.inputmethod.InputConnection, editable: Editable?, i: Int, i2: Int, z: Boolean): Boolean {
            if (editable == null || i < 0 || i2 < 0) return false
            var i3 = Selection.getSelectionStart(editable)
            var i4 = Selection.getSelectionEnd(editable)
            if (i3 == -1 || i4 == -1 || i3 != i4) return false
            var i5: Int
            if (z) {
                // walk back over i code points; an unpaired surrogate makes the range invalid (-1)
                var prepared = Math.max(i, 0)
                val lengthEditable = editable.length
                // i5 stays -1 when the backward walk stops on a malformed surrogate; otherwise it
                // ends as the start offset of the range.
                i5 = -1
                if (i3 >= 0 && i3 <= lengthEditable && prepared >= 0) {
                    var isHighSurrogate = false
                    // Trace: text a, high, low, b with the cursor at 3 and i of 1. Index 2 is a
                    // low surrogate, so the flag is set. Index 1 is its high half, so the pair
                    // counts once and i5 becomes 1.
                    while (true) {
                        if (prepared == 0) {
                            i5 = i3
                            break
                        }
                        i3 += -1
                        // Running off the start before i code points are counted clamps the start
                        // to 0, unless a low surrogate is still waiting for its high half.
                        if (i3 < 0) {
                            if (isHighSurrogate) {
                                i5 = -1
                            } else {
                                i5 = 0
                            }
                            break
                        }
                        val charAt = editable[i3]
                        if (isHighSurrogate) {
                            // After a low surrogate, the previous char must be a high surrogate,
                            // or the walk aborts with -1.
                            if (!Character.isHighSurrogate(charAt)) {
                                break
                            }
                            prepared += -1
                            isHighSurrogate = false
                            continue
                        }
                        if (!Character.isSurrogate(charAt)) {
                            prepared += -1
                        } else {
                            // A high surrogate met with no low surrogate after it cannot close a
                            // pair, so the walk aborts.
                            if (Character.isHighSurrogate(charAt)) {
                                break
                            }
                            isHighSurrogate = true
                        }
                    }
                }
                // walk forward over i2 code points with the same rule
                var i6 = Math.max(i2, 0)
                val lengthEditable2 = editable.length
                i3 = -1
                if (i4 >= 0 && i4 <= lengthEditable2 && i6 >= 0) {
                    var isLowSurrogate = false
                    while (true) {
                        if (i6 == 0) {
                            i3 = i4
                            break
                        }
                        // Reaching the end of the text clamps the end to the length, except in the
                        // middle of a pair, which leaves i3 at -1.
                        if (i4 >= lengthEditable2) {
                            if (!isLowSurrogate) {
                                i3 = lengthEditable2
                            }
                            break
                        }
                        val charCharAt = editable[i4]
                        if (isLowSurrogate) {
                            if (!Character.isLowSurrogate(charCharAt)) {
                                break
                            }
                            i6 += -1
                            i4 += 1
                            isLowSurrogate = false
                            continue
                        }
                        if (!Character.isSurrogate(charCharAt)) {
                            i6 += -1
                            i4 += 1
                        } else {
                            // A low surrogate with no high surrogate before it aborts the forward
                            // walk.
                            if (Character.isLowSurrogate(charCharAt)) {
                                break
                            }
                            // A high surrogate is stepped over, and its code point is counted only
                            // once its low half follows.
                            i4 += 1
                            isLowSurrogate = true
                        }
                    }
                }
                // Either walk failing cancels the whole deletion.
                if (i5 == -1 || i3 == -1) return false
            } else {
                // Char mode simply clamps: cursor 5 with i of 7 and i2 of 1 gives 0..6, or less if
                // the text is shorter.
                i5 = Math.max(i3 - i, 0)
                i3 = Math.min(i4 + i2, editable.length)
            }
            // getSpans returns spans that intersect i5..i3, so an emoji that straddles either end
            // is included.
            val spans = editable.getSpans(i5, i3, androidx.emoji2.text.EmojiSpan::class.java)
            if (spans != null) {
                val spanArr = spans
                if (spanArr.size != 0) {
                    // Widening example: a range of 2..4 with a span at 1..3 becomes 1..4.
                    for (spanArr2 in spanArr) {
                        val spanStart = editable.getSpanStart(spanArr2)
                        val spanEnd = editable.getSpanEnd(spanArr2)
                        i5 = Math.min(spanStart, i5)
                        i3 = Math.max(spanEnd, i3)
                    }
                    val i7 = Math.max(i5, 0)
                    val fMin = Math.min(i3, editable.length)
                    // The begin and end batch calls bracket the delete so the editor receives it
                    // as one edit.
                    ee.beginBatchEdit()
                    editable.delete(i7, fMin)
                    ee.endBatchEdit()
                    return true
                }
            }
            // No EmojiSpan in range: nothing is deleted, even if the range holds plain text.
            return false
        }
    }

    /**
     * Tells the byte-array loader that convert(ByteArray) produces ByteBuffer.
     */
    override fun getDataClass(): Class<ByteBuffer> = ByteBuffer::class.java

    /**
     * o is not used; the metrics come only from the activity's current window.
     */
    fun computeForActivity(activity: Activity, o: DensityScale): androidx.window.layout.WindowMetrics {
        // The served window library's metrics hold the bounds and insets (no density).
        return androidx.window.layout.WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity)
    }

    /**
     * Variant 0 returns the string form. Any other variant requires a ResponseBody, closes it and
     * yields null; any other type throws ClassCastException.
     */
    override fun convert(o: Any): Any? {
        when (variant) {
            0 -> return o.toString()
            else -> {
                (o as ResponseBody).close()
                return null
            }
        }
    }

    /**
     * Copies i2 bytes starting at offset i: for a 10-byte array, i of 2 and i2 of 3 return bytes
     * 2, 3 and 4. A copy that runs past the end is padded with zeros, and an offset beyond the
     * array throws.
     */
    override fun transform(i: Int, bs: ByteArray, i2: Int): ByteArray {
        val bArrCopyOfRange = Arrays.copyOfRange(bs, i, i2 + i)
        return bArrCopyOfRange
    }

    /**
     * No fixed gap: all spacing comes from the even distribution in arrange.
     */
    override val spacing: Dp
        get() = 0.0f.dp

    /**
     * Uses the width ratio for both axes, because the high 32 bits of a packed Size hold the
     * width. A source 200 wide in a destination 100 wide gives 0.5 horizontally and vertically.
     * Heights never matter, and a zero source width gives an infinite or NaN factor.
     */
    override fun computeScaleFactor(srcSize: Size, dstSize: Size): ScaleFactor {
        val l = srcSize.packedValue
        val l2 = dstSize.packedValue
        val f2 = java.lang.Float.intBitsToFloat((l2 shr 32).toInt()) / java.lang.Float.intBitsToFloat((l shr 32).toInt())
        // Puts the same float bits in both halves: the high half is read as the horizontal factor
        // and the low half as the vertical one.
        val jFloatToRawIntBits = java.lang.Float.floatToRawIntBits(f2).toLong() shl 32 or (java.lang.Float.floatToRawIntBits(f2).toLong() and 4294967295L)
        return ScaleFactor(jFloatToRawIntBits)
    }

    /**
     * Returns a MessageDigest for algorithm s, taken from provider when one is given and from the
     * installed providers otherwise; an unknown name throws NoSuchAlgorithmException.
     */
    override fun createService(s: String, provider: Provider?): Any {
        val messageDigest = if (provider == null) MessageDigest.getInstance(s) else MessageDigest.getInstance(s, provider)
        return messageDigest
    }

    /**
     * Throws on every call; no receiver type is ever reported.
     */
    override fun getType(): KotlinType {
        throw IllegalStateException("This method should not be called")
    }

    /**
     * Edges for the DFS: each node leads to the members its original descriptor overrides, so the
     * walk climbs the override hierarchy.
     */
    override fun getNeighbors(current: CallableMemberDescriptor): Iterable<out CallableMemberDescriptor> {
        return current.original.overriddenDescriptors
    }

    /**
     * Variant 4 creates GlobalLibraryVersionRegistrar lazily. It is read again inside the lock so two threads
     * cannot both install one.
     */
    override fun transform(nd: ComponentDependencies): Any? {
        // Every variant other than 4 takes the else branch. A missing or changed constructor, or
        // one that throws, surfaces as a reflection exception.
        when (variant) {
            4 -> {
                // nd.registeredTypes becomes the publisher constructor's Set argument.
                val setC = nd.registeredTypes
                val registry = GlobalLibraryVersionRegistrar.getInstance()
                // firebase-common's DefaultUserAgentPublisher; its constructor is package-private.
                return com.google.firebase.platforminfo.DefaultUserAgentPublisher::class.java.getDeclaredConstructor(java.util.Set::class.java, GlobalLibraryVersionRegistrar::class.java)
                    .apply { isAccessible = true }.newInstance(setC, registry)
            }
            // firebase-iid Registrar's instance-id factory; FirebaseInstanceId's constructor is package-private.
            else -> return com.google.firebase.iid.FirebaseInstanceId::class.java.getDeclaredConstructor(com.google.firebase.FirebaseApp::class.java,
                com.google.firebase.inject.Provider::class.java, com.google.firebase.inject.Provider::class.java, com.google.firebase.installations.FirebaseInstallationsApi::class.java)
                .apply { isAccessible = true }.newInstance(nd.get(com.google.firebase.FirebaseApp::class.java), nd.getProvider(com.google.firebase.platforminfo.UserAgentPublisher::class.java),
                    nd.getProvider(com.google.firebase.heartbeatinfo.HeartBeatInfo::class.java), nd.get(com.google.firebase.installations.FirebaseInstallationsApi::class.java))
        }
    }

    /**
     * Starts from the display's usable size. Outside multi-window mode it adds the navigation bar
     * height to the bottom if that reaches the real display height, or else to the right if that
     * reaches the real width. Example: usable 1080x2232, real 1080x2400 and a bar of 168 make the
     * bottom 2400.
     */
    override fun getFoldBounds(activity: Activity): Rect {
        val rect = Rect()
        val display: Display = activity.windowManager.defaultDisplay
        display.getRectSize(rect)
        // In multi-window mode the usable rect is returned unchanged.
        if (!activity.isInMultiWindowMode) {
            val point = Point()
            display.getRealSize(point)
            val resources: Resources = activity.resources
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            // A missing dimen resource gives 0, so neither edge moves unless the rect already
            // matches the real size.
            val dimensionPixelSize = if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
            val bottom = rect.bottom + dimensionPixelSize
            if (bottom == point.y) {
                rect.bottom = bottom
            } else {
                val right = rect.right + dimensionPixelSize
                if (right == point.x) {
                    rect.right = right
                }
            }
        }
        return rect
    }

    /**
     * Spaces children evenly: each gap is i minus the summed sizes, divided by the child count
     * plus one. With i of 100 and sizes 20 and 20 the gap is 20, so the positions are 20 and 60.
     * Right-to-left reverses the placement, giving 60 and 20.
     */
    override fun Density.arrange(i: Int, `is`: IntArray, m: LayoutDirection, is2: IntArray) {
        val layoutDirection2 = LayoutDirection.Ltr
        if (m == layoutDirection2) {
            Arrangement.placeSpaceEvenly(i, `is`, is2, false)
        } else {
            Arrangement.placeSpaceEvenly(i, `is`, is2, true)
        }
    }

    /**
     * Finds the nearest Activity or InputMethodService behind context. An Activity gets its
     * current window metrics. An InputMethodService or Application gets bounds equal to the full
     * real display size. Any other context goes to Preconditions.fail, and null is returned if
     * that call returns. o is only passed on.
     */
    fun computeForContext(context: Context, o: DensityScale): androidx.window.layout.WindowMetrics? {
        var appContext = context
        // unwrap to the nearest Activity or InputMethodService; a non-wrapper falls back to the given context
        while (true) {
            if (appContext !is ContextWrapper) {
                appContext = context
                break
            }
            if (appContext is Activity || appContext is InputMethodService) {
                break
            }
            val wrapper = appContext
            if (wrapper.baseContext == null) {
                break
            }
            // Each step moves one wrapper inward. The loop ends at an Activity, an
            // InputMethodService, a null base or a non-wrapper.
            appContext = wrapper.baseContext
        }
        if (appContext is Activity) return computeForActivity(appContext, o)
        // An Application is itself a wrapper, so the loop unwraps past it and then falls back to
        // context. This branch therefore sees an Application only when one is passed in directly,
        // or when the walk stops on one whose base is null.
        if ((appContext is InputMethodService) || (appContext is Application)) {
            // The window manager comes from the original context, not the unwrapped one; the
            // bounds include the system bars.
            val systemService = context.getSystemService("window")
            val defaultDisplay = (systemService as WindowManager).defaultDisplay
            val point = Point()
            defaultDisplay.getRealSize(point)
            val rect = Rect(0, 0, point.x, point.y)
            return androidx.window.layout.WindowMetrics(rect)
        } else {
            Preconditions.fail("Must provide a UiContext or Application Context")
            return null
        }
    }

    /**
     * Ignores every result.
     */
    override fun onResult(o: Any?) {
        return
    }

    /**
     * Returns the boundaries of the word at offset i; a word spanning 4 to 9 returns
     * 0x0000000400000009.
     */
    override fun rangeAt(iy: androidx.compose.foundation.text.selection.SelectableInfo, i: Int): Long {
        // The word's TextRange, packed as TextRange packs it (start in the high half).
        val range = iy.textLayoutResult.getWordBoundary(i)
        return (range.start.toLong() shl 32) or (range.end.toLong() and 0xFFFFFFFFL)
    }

    /**
     * The returned buffer is backed by bs, so later writes to bs show through it.
     */
    override fun convert(bs: ByteArray): ByteBuffer {
        return ByteBuffer.wrap(bs)
    }

    /**
     * handler must be a two-argument function; null or any other type fails the casts with an
     * exception.
     */
    override fun install(xf: HttpClient, handler: SuspendLambda?) {
        val function2 = handler as Function2<*, *, *>
        // ktor's request-setup hook: the handler runs on each request builder before the request is sent.
        io.ktor.client.plugins.api.SetupRequest.install(xf, function2 as suspend (io.ktor.client.request.HttpRequestBuilder) -> Unit)
    }

    /**
     * Draws an arrow pointing along +x from (startX, startY): a shaft of the shape's width, two
     * head strokes reaching back and out by half its height, and a circle of that radius at the
     * start. Example: width 100 and height 20 at (10, 50) give a shaft to (110, 50), head ends at
     * (100, 40) and (100, 60), and a circle of radius 10. Nothing is drawn without a canvas or
     * paint in CanvasHolder, and other graphic types fail the cast.
     */
    override fun onEvent(n: Graphic) {
        val sp = n as ChevronShape
        val canvas: Canvas = CanvasHolder.canvas ?: return
        val paint: Paint = CanvasHolder.paint ?: return
        val rect = sp.size
        val f = rect.height / 2.0f
        val p = sp.startX
        val p2 = sp.startY()
        val i = sp.rotation
        // The rotation by rotation degrees around the start point is undone in finally, even if
        // drawing throws; only the canvas is restored, and the paint keeps whatever was set last.
        val saveCount = canvas.save()
        canvas.rotate(i, p, p2)
        try {
            // The incoming color and style are saved before being overwritten: the style decides
            // whether the circle is filled, stroked or both, and the color becomes the fill color.
            val color = paint.color
            val style = paint.style
            val style2 = Paint.Style.STROKE
            paint.setStyle(style2)
            paint.setStrokeWidth(sp.strokeWidth)
            paint.setColor(Color.parseColor(sp.strokeColor.hex))
            paint.setAlpha(PaintUtils.toAlpha(sp.strokeAlpha))
            canvas.drawLine(p, p2, rect.width + p, p2, paint)
            val f1 = rect.width + p
            canvas.drawLine(f1, p2, f1 - f, p2 - f, paint)
            val f3 = p + rect.width
            canvas.drawLine(f3, p2, f3 - f, p2 + f, paint)
            val style3 = Paint.Style.FILL
            // The fill uses the caller's saved color with fillAlpha.
            if (style == style3 || style == Paint.Style.FILL_AND_STROKE) {
                paint.setColor(color)
                paint.setStyle(style3)
                paint.setAlpha(PaintUtils.toAlpha(sp.fillAlpha))
                canvas.drawCircle(p, p2, f, paint)
            }
            // The stroke settings are set again because the fill branch may have changed them.
            if (style == style2 || style == Paint.Style.FILL_AND_STROKE) {
                paint.setStyle(style2)
                paint.setStrokeWidth(sp.strokeWidth)
                paint.setColor(Color.parseColor(sp.strokeColor.hex))
                paint.setAlpha(PaintUtils.toAlpha(sp.strokeAlpha))
                canvas.drawCircle(p, p2, f, paint)
            }
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    override fun description(): String = "expected an Int value"

    @Throws(IOException::class)
    fun then(task: Task<*>): Any? {
        when (variant) {
            5 -> return 403
            else -> {
                if (task.isSuccessful) return task.result
                if (Log.isLoggable("Rpc", 3)) {
                    val s = task.exception.toString()
                    // 22 is the length of the "Error making request: " prefix, so the builder
                    // needs no resize.
                    val i = s.length + 22
                    Log.d("Rpc", StringBuilder(i).append("Error making request: ").append(s).toString())
                }
                throw IOException("SERVICE_NOT_AVAILABLE", task.exception)
            }
        }
    }

    /**
     * No companion instance has variant 17, so each of them uses Any.toString.
     */
    override fun toString(): String = when (variant) {
        17 -> "Arrangement#SpaceEvenly"
        else -> super.toString()
    }

    /**
     * Ignores every transport event.
     */
    fun onEvent(x: com.google.android.datatransport.Event<*>) {
        return
    }

    /**
     * density is not used. The placement matches the arrange overload that takes a
     * LayoutDirection, reversed for any direction other than Ltr.
     */
    override fun arrangeHorizontal(density: DensityScale, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) {
        Arrangement.placeSpaceEvenly(totalSize, sizes, outPositions, layoutDirection != LayoutDirection.Ltr)
    }

    /**
     * Vertical form: always placed top to bottom, never reversed.
     */
    override fun Density.arrange(i: Int, `is`: IntArray, is2: IntArray) {
        Arrangement.placeSpaceEvenly(i, `is`, is2, false)
    }
}
