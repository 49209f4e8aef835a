@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import com.zoho.dashboards.zdfeature.reports.utils.getColor
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotCellDataView
import com.zoho.zdviews.theme.getLarge
import com.zoho.zdviews.theme.getMedium
import com.zoho.zdviews.theme.getRegular
import com.zoho.dashboards.zdfeature.reports.theme.ZDThemeColors
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.border

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy

import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.background
import androidx.compose.foundation.selection.triStateToggleable


import androidx.compose.runtime.internal.composableLambda

import androidx.compose.runtime.Composer as SlotComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.roundToIntRect
import kotlinx.coroutines.CoroutineStart

import unnamed.TextAlignment4 as CellAlignment
import androidx.compose.runtime.Composer as ComposerHandle
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuToolbarProvider
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.asStateFlow
import com.zoho.zadashboards.R
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * Shared Compose helpers, modifiers and composables used by the dashboard screens.
 */
@Suppress("UNCHECKED_CAST")
object ComposeUtils {

    /**
     * Holds at most 20 entries of any key and value type; adding a 21st evicts the least recently
     * used entry.
     */
    @JvmField
    val lruCache = androidx.collection.LruCache<Any, Any>(20)

    /**
     * Built once, outside any composition, with tracking turned off. Every reader of this field
     * gets the same lambda instance.
     */
    @JvmField
    val sharedComposableLambda = androidx.compose.runtime.internal.composableLambdaInstance(2031255995, false, LambdaSlot(14))

    /**
     * A plain object whose only role is its identity, as a monitor for synchronized blocks.
     */
    @JvmField
    val lock = Any()

    /**
     * Lookup by position: index 0 gives "standard" and index 3 gives "linear", so reordering the
     * array changes what each index selects.
     */
    @JvmField
    val animationTypeNames = arrayOf("standard", "accelerate", "decelerate", "linear")

    /**
     * An xy chromaticity pair; WhitePoint stores x and y and derives the third coordinate as 1 - x
     * - y.
     */
    @JvmField
    val whitePointLow = androidx.compose.ui.graphics.colorspace.WhitePoint(0.31006f, 0.31616f)

    /**
     * CIE xy chromaticity of the D50 illuminant, named by the field; stored as x and y only.
     */
    @JvmField
    val whitePointD50 = androidx.compose.ui.graphics.colorspace.WhitePoint(0.34567f, 0.3585f)

    /**
     * CIE xy chromaticity of the D60 illuminant, named by the field.
     */
    @JvmField
    val whitePointD60 = androidx.compose.ui.graphics.colorspace.WhitePoint(0.32168f, 0.33767f)

    /**
     * CIE xy chromaticity of the D65 illuminant, named by the field.
     */
    @JvmField
    val whitePointD65 = androidx.compose.ui.graphics.colorspace.WhitePoint(0.31271f, 0.32902f)

    /**
     * An XYZ triple with Y fixed at 1.0, so X and Z are given relative to unit luminance.
     */
    @JvmField
    val referenceWhiteXyz = floatArrayOf(0.964212f, 1.0f, 0.825188f)

    /**
     * RectangleShape is a singleton object, so this field refers to the same shape that every
     * other RectangleShape reference uses.
     */
    @JvmField
    val sharedPool = androidx.compose.ui.graphics.RectangleShape

    /**
     * A marker that equals nothing but itself, so a === check tells it apart from null and from
     * any real value.
     */
    @JvmField
    val sentinel = Any()

    /** Remembers the factory that creates the hosted view node for the current composition. */
    @JvmStatic
    fun rememberDisplayCallback(
        factory: Function1<*, *>,
        composer: ComposerHandle,
        changed: Int,
    ): Function0<*> {
        // Casts to the runtime Composer so that slot-table members such as compoundKeyHash and
        // rememberedValue can be reached.
        val g = composer as SlotComposer
        // Hash of this call's position in the composition; it goes into the view holder, so state
        // saved for the hosted view is keyed per call site.
        val hashCode = g.compoundKeyHash.hashCode()
        // The context, parent composition context, saveable registry and owning view are all read
        // here, so a change to any of them rebuilds the holder below.
        val context = g.consume(LocalContext) as Context
        val parent = g.buildContext()
        val registry = g.consume(androidx.compose.runtime.saveable.LocalSaveableStateRegistry) as androidx.compose.runtime.saveable.SaveableStateRegistry?
        val view = g.consume(LocalView) as View
        // Each of the comparisons below claims a slot of its own, so they run on every pass and
        // always in this order.
        val contextChanged = g.changedInstance(context)
        // Bits 1-3 of changed describe factory. Worked values: 0 (unknown) gives 0 xor 6 = 6 > 4,
        // so factory is compared; 2 (same) gives 4, no compare; 4 (different) gives 2, but the
        // second test (changed and 6) == 4 marks it changed; 6 (static) gives 0, never changed.
        // The later `or` terms do not short-circuit, so every changedInstance call still runs.
        val invalid = ((changed and 0xe xor 6) > 4 && g.changed(factory) || (changed and 6) == 4) or
            contextChanged or g.changedInstance(parent) or g.changedInstance(registry) or
            g.changed(hashCode) or g.changedInstance(view)
        // Holds the lambda stored on an earlier pass, or Composer.Empty on the first one.
        var value = g.rememberedValue()
        // Rebuilds when any tracked input changed or nothing was stored yet; otherwise the stored
        // lambda is returned as is.
        if (invalid || value === Composer.Empty) {
            // Each call builds the view holder for the node and gives its layout node.
            val holder = {
                androidx.compose.ui.viewinterop.ViewFactoryHolder(
                    context, factory as (Context) -> View, parent, registry, hashCode, view as androidx.compose.ui.node.Owner
                ).layoutNode
            }
            // Storing the lambda lets later passes with unchanged inputs return the same instance.
            g.updateRememberedValue(holder)
            value = holder
        }
        // The caller gets a factory that produces a layout node each time it is invoked.
        return value as Function0<*>
    }

    /** Convert a dp value to pixels. */
    @JvmStatic @JvmName("dpToPx")
    fun dpToPx2(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    /**
     * defaultDisplay.getSize reports the area the app may use, without system decorations such as
     * the navigation bar; getScreenSize2 below reports the full physical size. Both platform calls
     * are deprecated, hence the suppression.
     */
    @Suppress("DEPRECATION")
    @JvmStatic @JvmName("getDisplaySize")
    fun getDisplaySize2(context: Context): Point {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)
        return size
    }

    /** Packs the alpha into the top byte of the RGB value. */
    @JvmStatic
    fun ZDColor.toArgb(): Int {
        // Alpha is a fraction in 0..1 scaled to 0..255 with round-half-up: 1.0 gives 255.5,
        // truncated to 255, so the top byte is 0xFF; 0.5 gives 128 (0x80).
        val alphaBits = (this.alpha * 255.0 + 0.5).toInt() shl 24
        // Each channel must lie in 0..255; a larger value would overlap the bits of the next
        // channel up.
        return ((this.red shl 16) or (this.green shl 8) or this.blue) or alphaBits
    }

    // Editor panel height: a third of the screen, adjusted by the toolbar height on tablets.
    @JvmStatic @JvmName("getEditorHeight")
    fun getEditorHeight2(context: Context): Int {
        // Display metrics are in pixels for the current rotation.
        val metrics = context.resources.displayMetrics
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, where a third of the width is
        // used; any other orientation takes a third of the height, e.g. 2340 px tall gives 780.
        val dimension = when (context.resources.configuration.orientation) {
            2 -> (metrics.widthPixels / 3)
            else -> (metrics.heightPixels / 3)
        }
        // Phones (not large or extra-large screens) get the toolbar height added to the third.
        if (!isTablet(context)) return dimension + context.resources.getDimension(R.dimen.note_editor_tool_bar_height).toInt()
        val viewConfiguration = ViewConfiguration.get(context)
        // True when the device reports a hardware back key.
        val keyCharacterMap = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        // Tablets with a permanent menu key or a back key get the toolbar height subtracted; other
        // tablets keep the plain third.
        if (viewConfiguration.hasPermanentMenuKey() || keyCharacterMap) return dimension - context.resources.getDimension(R.dimen.note_editor_tool_bar_height).toInt()
        return dimension
    }

    /** Get or create the cached component colors of [palette] (material3's cached default checkbox colours). */
    @JvmStatic
    fun getOrCreateColorScheme(palette: androidx.compose.material3.ColorScheme): androidx.compose.material3.CheckboxColors =
        with(androidx.compose.material3.CheckboxDefaults) { palette.defaultCheckboxColors }

    /**
     * getRealSize fills in the full physical pixel size of the display in its current rotation,
     * system decorations included.
     */
    @Suppress("DEPRECATION")
    @JvmStatic @JvmName("getScreenSize")
    fun getScreenSize2(context: Context): Point {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getRealSize(size)
        return size
    }

    /**
     * Returns the screen width, or the display width in landscape when
     * [allowLandscapeInlineEdit] is set.
     */
    @JvmStatic
    fun getDisplayWidth(context: Context, allowLandscapeInlineEdit: Boolean): Int {
        // The real screen size is read first and used unless the landscape branch below returns.
        val screenSize = getScreenSize2(context)
        // Both the flag and landscape orientation are needed; with the flag set in portrait, the
        // screen width is still returned.
        if (allowLandscapeInlineEdit) {
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape the usable display width leaves out a side navigation bar, so it
                // can be smaller than the screen width.
                val displaySize = getDisplaySize2(context)
                return displaySize.x
            }
        }
        return screenSize.x
    }

    /**
     * Compute column width for grid layout, capped so that three rows fit
     * into the editor height.
     */
    @JvmStatic
    fun computeColumnWidth(context: Context, displayWidth: Int, columnCount: Int): Int {
        // Integer division: a columnCount of 0 throws ArithmeticException, and remainders are
        // dropped (1080 / 7 = 154).
        val cellWidth = (displayWidth / columnCount)
        // A third of the editor height after the margin. Example: editor 900 px, margin 60 px
        // gives 280; with displayWidth 1080 and 4 columns the cell width is 270, so 270 is
        // returned.
        val fitColumn = (getEditorHeight2(context) - context.resources.getDimension(R.dimen.colorpicker_size_margin_tab).toInt()) / 3
        // The smaller of the two wins, so three rows of square cells fit within the editor.
        return if (fitColumn < cellWidth) fitColumn else cellWidth
    }

    /**
     * Build a suggestion/search request JSON.
     */
    @JvmStatic
    fun buildSuggestionParams(
        query: String,
        searchConfig: com.zoho.ask.zia.analytics.model.SuggestionModel?,
        intentMode: com.zoho.ask.zia.analytics.model.Suggestion?,
        hasQueryData: Boolean,
        suggestionData: String?,
        isNewConversation: Boolean,
    ): JSONObject {
        // Filled in steps inside the try; if a step throws, the keys added before it stay and the
        // partly filled object is returned.
        val json = JSONObject()
        try {
            // The resv key is always written first with the value 2.
            json.put("resv", 2)
            // Without query data the typed query goes into both eq and sugaf.
            if (!hasQueryData) {
                json.put("eq", query)
                json.put("sugaf", query)
                // Non-empty suggestionData is parsed as a JSON object; malformed text throws
                // JSONException, which is caught below, and the keys after it are never added.
                if (suggestionData != null && suggestionData.isNotEmpty()) {
                    json.put("qd", JSONObject(suggestionData))
                    // seninfo is added only when a searchConfig exists; without one the key is
                    // left out in this branch.
                    if (searchConfig != null) json.put("seninfo", searchConfig.sentenceInfoJSON)
                } else if (!isNewConversation) {
                    json.put("qd", JSONObject())
                    json.put("seninfo", "{}")
                }
            } else {
                json.put("eq", "")
                json.put("sugaf", "")
                json.put("initConv", true)
                json.put("qd", JSONObject())
            }
            // rid is put with a blank value on every path that gets this far.
            json.put("rid", "")
            // servinfo comes from the config, or is the string "{}" when there is none.
            if (searchConfig != null) json.put("servinfo", searchConfig.serverInfoJSON)
            else json.put("servinfo", "{}")
            // si is written only when intentMode is present; JSONArray's constructor builds the
            // array from suggestionInfo.
            if (intentMode != null) json.put("si", JSONArray(intentMode.suggestionInfo))
        } catch (e: JSONException) {
            // Failures are logged at debug level only and never reach the caller.
            Log.d("APIUtil", "JSON exception while creating a Json for get suggestion")
        }
        return json
    }

    /** Compute content area height in pixels. */
    @JvmStatic
    fun getContentHeight(context: Context): Int {
        // Compares the usable display height with the full screen height.
        val displaySize = getDisplaySize2(context)
        val screenH = getScreenSize2(context).y
        val displayH = displaySize.y
        // A smaller display height means system bars already take space, and that height is
        // returned directly.
        if (displayH < screenH) return displayH
        val resources = context.resources
        // getIdentifier returns 0 when the platform has no such dimension, which the check below
        // treats as a zero bar height.
        val identifier = resources.getIdentifier("actionBarSize", "dimen", "android")
        // Division binds tighter than subtraction, so only the bar size is halved: screen 2400 px
        // with a 147 px bar gives 2400 - 73 = 2327.
        return screenH - (if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0) / 2
    }

    /**
     * Draw a RelativeLayout to a Bitmap canvas and return the resulting bitmap.
     * Returns null if the layout is null or drawing fails.
     */
    @JvmStatic
    fun captureLayoutBitmap(layout: RelativeLayout?, width: Int, height: Int): Bitmap? {
        // ARGB_8888 uses four bytes per pixel, so a 1000 x 500 capture takes about 2 MB.
        val config = Bitmap.Config.ARGB_8888
        if (layout != null) {
            try {
                // A width or height of 0 or less makes createBitmap throw, which the catch turns
                // into null.
                val bitmap = Bitmap.createBitmap(width, height, config)
                val canvas = Canvas(bitmap)
                // Colour 0 is fully transparent, so areas the layout does not paint stay clear.
                canvas.drawColor(0)
                // The drawing cache flag is switched on and left on after the capture.
                layout.isDrawingCacheEnabled = true
                // The layout is measured at exactly the canvas size, whatever its own layout
                // params say.
                val widthSpec = View.MeasureSpec.makeMeasureSpec(canvas.width, View.MeasureSpec.EXACTLY)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(canvas.height, View.MeasureSpec.EXACTLY)
                layout.measure(widthSpec, heightSpec)
                // Placed at the origin so its drawing lines up with the bitmap's top-left corner.
                layout.layout(0, 0, layout.measuredWidth, layout.measuredHeight)
                // Draws the whole view tree straight into the bitmap through the canvas.
                layout.draw(canvas)
                return bitmap
            } catch (e: Exception) {
                return null
            }
        }
        return null
    }

    /**
     * Passes an uncaught coroutine exception to every registered handler, then to the
     * thread's uncaught exception handler.
     */
    @JvmStatic
    fun handleUncaughtException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        // Each registered platform handler receives the exception in turn.
        for (handler in kotlinx.coroutines.internal.platformExceptionHandlers) {
            try {
                handler.handleException(context, exception)
            } catch (suppressed: Throwable) {
                // A handler that throws the same exception passes it on unchanged; any other
                // failure is wrapped, with the original attached as suppressed, so both stack
                // traces appear.
                val combined = if (exception === suppressed) exception
                else RuntimeException("Exception while trying to handle coroutine exception", suppressed).also {
                    it.addSuppressed(exception)
                }
                val thread = Thread.currentThread()
                // The thread's uncaught handler gets the failure, and the loop then goes on to the
                // next handler.
                thread.uncaughtExceptionHandler.uncaughtException(thread, combined)
            }
        }
        try {
            // The diagnostic exception carries the coroutine context into the stack trace as a
            // suppressed entry.
            exception.addSuppressed(kotlinx.coroutines.internal.DiagnosticCoroutineContextException(context))
        } catch (ignored: Throwable) {
        }
        val thread2 = Thread.currentThread()
        // The original exception always reaches the current thread's uncaught handler after the
        // registered handlers have run, even when all of them succeeded.
        thread2.uncaughtExceptionHandler.uncaughtException(thread2, exception)
    }

    /** Check if an activity is in multi-window mode. */
    @JvmStatic
    fun isInMultiWindowMode2(context: Context): Boolean {
        // Only an Activity can report multi-window mode; application and other plain contexts give
        // false.
        val activity = if (context is Activity) context else null
        return activity?.isInMultiWindowMode ?: false
    }

    /** True for large and extra-large screens. */
    @JvmStatic
    fun isTablet(context: Context?): Boolean =
        context != null && (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= 3

    /**
     * The scope version the app is configured for: its version code (the sign-in flow stores the same
     * value as the user's version once a scope enhancement succeeds, see OAuthFlow).
     */
    @JvmStatic
    fun scopeVersion(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    /**
     * Launches [block] in [scope]; a lazy start only creates the job.
     */
    @JvmStatic
    fun startCoroutine(
        scope: CoroutineScope,
        context: CoroutineContext,
        start: CoroutineStart,
        block: Function2<*, *, *>,
    ): kotlinx.coroutines.Job {
        // A lazy start only creates the job; the block runs once the job is started.
        return scope.launch(context, start, block as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Bit 1 of mask replaces the context with the empty context. Bit 2 replaces the start mode
     * with DEFAULT. A value of 3 replaces both. (Coroutines' launch with its defaults; callers pass
     * null for a replaced argument.)
     */
    @JvmStatic
    fun launch(
        coroutineScope: CoroutineScope,
        coroutineContext: CoroutineContext?,
        coroutineStart: CoroutineStart?,
        block: Function2<*, *, *>,
        mask: Int,
    ): kotlinx.coroutines.Job = startCoroutine(
        coroutineScope,
        if ((mask and 1) != 0) EmptyCoroutineContext else coroutineContext!!,
        if ((mask and 2) != 0) CoroutineStart.DEFAULT else coroutineStart!!,
        block,
    )

    // Fills the background in the shape with the colour (foundation's Modifier.background; its
    // callers pass a packed colour and a shape).
    @JvmStatic
    fun applyClickModifier(
        modifier: Modifier2,
        color: Long,
        shape: androidx.compose.ui.graphics.Shape,
    ): Modifier2 = modifier.background(androidx.compose.ui.graphics.Color(color), shape)

    // Adds padding given as padding values.
    @JvmStatic
    fun applyTransformModifier(
        modifier: Modifier2,
        scope: androidx.compose.foundation.layout.PaddingValues,
    ): Modifier2 = modifier.padding(scope)

    // Adds the same padding on every edge.
    @JvmStatic
    fun applyPaddingAll(
        modifier: Modifier2,
        padding: Float,
    ): Modifier2 = modifier.padding(padding.dp)

    // Adds horizontal and vertical padding.
    @JvmStatic
    fun applyPaddingAxes(
        modifier: Modifier2,
        acrossPadding: Float,
        alongPadding: Float,
    ): Modifier2 = modifier.padding(horizontal = acrossPadding.dp, vertical = alongPadding.dp)

    /**
     * Bit 1 of defaults zeroes acrossPadding and bit 2 zeroes alongPadding. Example: defaults 3
     * with (8, 4) adds no padding at all; defaults 2 gives 8 dp horizontal and 0 vertical.
     */
    @JvmStatic
    fun applyPaddingAxesDefault(
        modifier: Modifier2,
        acrossPadding: Float,
        alongPadding: Float,
        defaults: Int,
    ): Modifier2 = applyPaddingAxes(
        modifier,
        if ((defaults and 1) != 0) 0.0f else acrossPadding,
        if ((defaults and 2) != 0) 0.0f else alongPadding,
    )

    // Adds padding with a separate value for each edge.
    @JvmStatic
    fun applyPaddingEdges(
        modifier: Modifier2,
        start: Float,
        top: Float,
        end: Float,
        bottom: Float,
    ): Modifier2 = modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /**
     * Bits 1, 2, 4 and 8 of defaults zero start, top, end and bottom. Example: 11 (1 + 2 + 8)
     * keeps only end, and 14 (2 + 4 + 8) keeps only start, which DataCellContent uses for its 2 dp
     * gaps.
     */
    @JvmStatic
    fun applyPaddingEdgesDefault(
        modifier: Modifier2,
        start: Float,
        top: Float,
        end: Float,
        bottom: Float,
        defaults: Int,
    ): Modifier2 = applyPaddingEdges(
        modifier,
        if ((defaults and 1) != 0) 0.0f else start,
        if ((defaults and 2) != 0) 0.0f else top,
        if ((defaults and 4) != 0) 0.0f else end,
        if ((defaults and 8) != 0) 0.0f else bottom,
    )

    /**
     * Remembers the popup state for the current view and disposes it when it leaves the composition.
     */
    @JvmStatic
    fun rememberPopupState(
        onDismiss: Function0<*>,
        composer: ComposerHandle,
        changed: Int,
    ): AndroidTextContextMenuToolbarProvider {
        // The slots below are read in a fixed order: provider first, then its disposer.
        val g = composer as SlotComposer
        val view = g.consume(LocalView) as View
        // The provider is keyed on the hosting view, so moving to another view builds a new one.
        val viewChanged = g.changed(view)
        var value = g.rememberedValue()
        val empty = Composer.Empty
        if (viewChanged || value === empty) {
            // onDismiss is cast to a function returning LayoutCoordinates? and handed to the
            // provider as its coordinates source; ContentWithTheme passes a getter for the
            // content's last coordinates.
            value = AndroidTextContextMenuToolbarProvider(view, null, onDismiss as () -> androidx.compose.ui.layout.LayoutCoordinates?)
            g.updateRememberedValue(value)
        }
        val popupState = value as AndroidTextContextMenuToolbarProvider
        // The disposer is keyed on the provider instance, so a new provider gets a new disposer
        // that releases that same instance.
        val stateChanged = g.changedInstance(popupState)
        var disposer = g.rememberedValue()
        if (stateChanged || disposer === empty) {
            // Releases the provider when the effect leaves the composition or its key changes.
            disposer = { s: androidx.compose.runtime.DisposableEffectScope -> s.onDispose { popupState.dispose() } }
            g.updateRememberedValue(disposer)
        }
        // popupState is the effect's key: replacing the provider disposes the old one before the
        // new one is registered.
        Effects.disposableEffect(popupState, disposer as Function1<*, *>, g)
        return popupState
    }

    /** Hosts a platform view created by [factory]. */
    @JvmStatic
    @Composable
    fun HostedView(
        factory: Function1<*, *>,
        modifier: Modifier2,
        update: Function1<*, *>,
    ) {
        // onReset takes its default of null (a plain, non-reusable node); onRelease does nothing.
        HostedViewImpl(factory, modifier, null, androidx.compose.ui.viewinterop.NoOpUpdate, update)
    }

    /** Remembers the text colors for the current theme. */
    @JvmStatic
    fun rememberTextScaling(composer: ComposerHandle): ReportViewTheme {
        // The composition local is read through the runtime composer, so a theme change
        // invalidates this call.
        val localTheme = LocalThemeColors
        val g = composer as SlotComposer
        val isDark = (g.consume(localTheme) as ZDThemeColors).isDark
        // Only the dark flag is tracked; other changes to the theme colours do not rebuild the
        // value.
        val themeChanged = g.changed(isDark)
        var value = g.rememberedValue()
        if (themeChanged || value === Composer.Empty) {
            // The inline widget's report theme (createInlineWidgetReportViewTheme's form): one style in both slots.
            val colors = createTooltipColorProviderStandard(isDark)
            // The same colour provider fills both theme slots.
            value = ReportViewTheme(colors, colors)
            g.updateRememberedValue(value)
        }
        return value as ReportViewTheme
    }

    /** Node that hosts a platform view, with optional reuse support when [onReset] is set. */
    @JvmStatic
    @Composable
    fun HostedViewImpl(
        factory: Function1<*, *>,
        modifier: Modifier2 = Modifier2,
        onReset: Function1<*, *>? = null,
        onRelease: Function1<*, *>,
        update: Function1<*, *>,
    ) {
        // With onReset the node is reusable and can be recycled for other content.
        androidx.compose.ui.viewinterop.AndroidView(
            factory as (Context) -> View, modifier, onReset as ((View) -> Unit)?,
            onRelease as (View) -> Unit, update as (View) -> Unit,
        )
    }

    /** Remembers the measure policy of a constraint layout. */
    @JvmStatic
    @Suppress("EXPOSED_PARAMETER_TYPE") // the library's Measurer is published API
    fun rememberMeasurePolicy(
        needsUpdate: MutableState<Any?>,
        constraintSet: androidx.constraintlayout.compose.ConstraintSet,
        measurer: androidx.constraintlayout.compose.Measurer,
        composer: SlotComposer,
    ): androidx.compose.ui.layout.MeasurePolicy {
        // Opens the outer group; every start below is matched by an end before the policy is
        // returned.
        composer.startReplaceableGroup(-441904452)
        // The constant level goes both into the comparison below and into performMeasure; it never
        // changes, so it never invalidates the policy by itself.
        val optimizationLevel: Any = 257
        // Reading the state during composition subscribes this call to it, so flipping needsUpdate
        // recomposes and yields a new policy.
        val value = needsUpdate.value
        composer.startReplaceableGroup(-3686095)
        val levelChanged = composer.changed(optimizationLevel)
        // All three comparisons run on each pass because `or` does not short-circuit, so each
        // keeps its slot.
        val invalid = composer.changed(value) or levelChanged or composer.changed(constraintSet)
        var policy = composer.rememberedValue()
        if (invalid || policy === Composer.Empty) {
            // The library's constraint-set measure policy: measure with the set, then place by the measurer.
            policy = androidx.compose.ui.layout.MeasurePolicy { measurables, constraints ->
                val size = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, 257)
                // The layout takes the size the measurer computed, and the children are placed at
                // the positions it solved for.
                layout(size.width, size.height) { with(measurer) { performLayout(measurables) } }
            }
            composer.updateRememberedValue(policy)
        }
        // Closes the inner group before the remembered policy is returned.
        composer.endReplaceGroup()
        val result = policy as androidx.compose.ui.layout.MeasurePolicy
        composer.endReplaceGroup()
        return result
    }

    /** Text with annotations; falls back to [LinkedText] when it has inline content or links. */
    @JvmStatic
    @Composable
    fun AnnotatedText(
        text: androidx.compose.ui.text.AnnotatedString,
        modifier: Modifier2 = Modifier2,
        style: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle.Default,
        onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)? = null,
        overflow: androidx.compose.ui.text.style.TextOverflow = androidx.compose.ui.text.style.TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        inlineContent: Map<Any?, Any?>? = null,
    ) {
        // Inline content and links are laid out by LinkedText; the defaults are no layout
        // callback, overflow Clip, soft wrap on, minLines 1 and no inline content.
        LinkedText(modifier, text, onTextLayout, !inlineContent.isNullOrEmpty(), inlineContent, style, overflow, softWrap, maxLines, minLines)
    }

    /** Remembers the constraint set holder and the measure policy / updater pair. */
    @JvmStatic
    @Suppress("EXPOSED_PARAMETER_TYPE") // the library's Measurer is published API
    fun rememberMeasurePolicy(
        scope: androidx.constraintlayout.compose.ConstraintLayoutScope,
        needsUpdate: MutableState<Any?>,
        measurer: androidx.constraintlayout.compose.Measurer,
        composer: ComposerHandle,
    ): Pair<*, *> {
        // Two nested groups: the inner one holds the set holder, the next one the policy and
        // updater pair.
        val g = composer as SlotComposer
        g.startReplaceGroup(-441911751)
        g.startReplaceGroup(-3687241)
        var holder = g.rememberedValue()
        val empty = Composer.Empty
        // Built only on the first pass, with no key, so the holder and the scope it captured stay
        // for as long as this call site lives.
        if (holder === empty) {
            holder = androidx.constraintlayout.compose.ConstraintSetForInlineDsl(scope)
            g.updateRememberedValue(holder)
        }
        g.endReplaceGroup()
        val setHolder = holder as androidx.constraintlayout.compose.ConstraintSetForInlineDsl
        // The level never changes, so the pair below is in practice built once per call site.
        val optimizationLevel: Any = 257
        g.startReplaceableGroup(-3686930)
        val levelChanged = g.changed(optimizationLevel)
        var handlers = g.rememberedValue()
        if (levelChanged || handlers === empty) {
            // The library's inline-DSL measure policy; reading needsUpdate makes a flip remeasure.
            val policy = androidx.compose.ui.layout.MeasurePolicy { measurables, constraints ->
                val size = measurer.performMeasure(constraints, layoutDirection, setHolder, measurables, 257)
                // Reading the state inside measure makes layout observe it: when the updater flips
                // the flag, this policy measures again without a new composition.
                needsUpdate.value
                layout(size.width, size.height) { with(measurer) { performLayout(measurables) } }
            }
            // Called when the scope's helpers change: flips needsUpdate and marks the set dirty.
            val updater = {
                needsUpdate.value = !(needsUpdate.value as Boolean)
                setHolder.knownDirty = true
            }
            // The caller receives the measure policy first and the updater second.
            handlers = Pair(policy, updater)
            g.updateRememberedValue(handlers)
        }
        g.endReplaceGroup()
        val pair = handlers as Pair<*, *>
        g.endReplaceGroup()
        // Both groups are closed before the pair is returned.
        return pair
    }

    /** Plain string text; prefetches its layout on the local executor when possible. */
    @JvmStatic
    @Composable
    fun PlainText(
        text: String,
        modifier: Modifier2 = Modifier2,
        style: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle.Default,
        onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)? = null,
        overflow: androidx.compose.ui.text.style.TextOverflow = androidx.compose.ui.text.style.TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
    ) {
        // Defaults resolve to no layout callback, overflow Clip, soft wrap on and minLines 1.
        androidx.compose.foundation.text.BasicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines)
    }

    /**
     * A node that is not attached to an owner fails here with "Required value was null." instead
     * of returning null.
     */
    @JvmStatic
    internal fun requireLayoutOwner(node: androidx.compose.ui.node.LayoutNode): androidx.compose.ui.node.Owner {
        val owner = node.owner
        if (owner == null) {
            throw Errors.illegalState("Required value was null.")
        }
        return owner
    }

    /**
     * The platform canvas accepts only a mutable bitmap; draws through it change the image's
     * pixels directly.
     */
    @JvmStatic
    fun createCanvasHolder(image: androidx.compose.ui.graphics.ImageBitmap): androidx.compose.ui.graphics.Canvas {
        // Compose's Canvas(ImageBitmap): a canvas drawing into the image's bitmap.
        return androidx.compose.ui.graphics.Canvas(image)
    }

    /**
     * Runs [block] on the current thread, pumping an event loop until it completes.
     *
     * @param context the context of the coroutine. Defaults to an event loop on the current thread
     */
    @JvmStatic
    fun runBlockingLoop(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        kotlinx.coroutines.runBlocking(context, block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)

    /**
     * Only wraps the handler; nothing is invoked here.
     */
    @JvmStatic
    fun wrapFunction(handler: Function1<*, *>): FunctionHandle = FunctionHandle(handler)

    /**
     * With the empty context, runBlocking starts its own event loop on the calling thread and
     * blocks that thread until the block and its children finish; the block's result is returned.
     */
    @JvmStatic
    fun runBlocking(block: Function2<*, *, *>): Any? = runBlockingLoop(EmptyCoroutineContext, block)

    /**
     * The inverse of a linear number interpolation over [a]..[b]: maps x to its fraction (x - a) / (b - a).
     * An empty domain (a == b) divides by 1 / 0 (infinity), so every x maps to 0.
     */
    @JvmStatic
    fun uninterpolateNumber(a: Double, b: Double): (Double) -> Double {
        // Example: a = 10, b = 20 gives span 10, so x = 15 maps to 0.5 and x = 25 to 1.5; results
        // are not clamped to 0..1.
        val span = (b - a).takeIf { it != 0.0 } ?: (1.0 / (b - a))
        // The mapper captures a and span, so every call uses the domain fixed when it was built.
        return { x -> (x - a) / span }
    }

    /** Text layout node that supports inline content and links. */
    @JvmStatic
    @Composable
    fun LinkedText(
        modifier: Modifier2,
        text: androidx.compose.ui.text.AnnotatedString,
        onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?,
        hasInlineContent: Boolean,
        inlineContent: Map<Any?, Any?>?,
        style: androidx.compose.ui.text.TextStyle,
        overflow: androidx.compose.ui.text.style.TextOverflow,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
    ) {
        // Links in the text and placeholders for the inline content are measured with it; the font
        // resolver is the composition's LocalFontFamilyResolver.
        androidx.compose.foundation.text.BasicText(
            text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines,
            (if (hasInlineContent) inlineContent.orEmpty() else emptyMap()) as Map<String, androidx.compose.foundation.text.InlineTextContent>,
        )
    }

    /**
     * Synthesizes bold and italic on [typeface] when the requested weight or style
     * differs from the font's own.
     */
    @JvmStatic
    fun applyTypefaceStyle(
        fontSynthesis: Int,
        typeface: Any?,
        fontVariation: androidx.compose.ui.text.font.Font,
        weight: FontWeight,
        style: Int,
    ): Any? {
        // Anything that is not a Typeface, null included, is returned unchanged.
        val typeface = typeface as? Typeface ?: return typeface

        // Bold is synthesized only when bit 1 is set, the requested weight differs from the
        // font's, the request is at least W600 and the font itself is lighter than W600. Example:
        // a W400 font asked for W700 gets bold; a W600 font asked for W800 does not.
        val shouldSynthesizeBold =
            fontSynthesis and 1 != 0 &&
                fontVariation.weight != weight &&
                weight.compareTo(FontWeight.W600) >= 0 &&
                fontVariation.weight.weight < FontWeight.W600.weight

        // Italic is synthesized when bit 2 is set and the requested style value differs from the
        // font's.
        val shouldSynthesizeItalic =
            fontSynthesis and 2 != 0 &&
                style != fontVariation.style.value

        // Nothing to synthesize
        if (!shouldSynthesizeItalic && !shouldSynthesizeBold) {
            // When neither applies, the given typeface object is returned as is.
            return typeface
        }

        // Before API 28 the platform can only combine style flags, not set an exact weight.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Style 1 is italic in FontStyle's values, so a request for normal style never adds
            // italic here.
            val italic = shouldSynthesizeItalic && style == 1
            val targetStyle =
                if (shouldSynthesizeBold && italic) {
                    Typeface.BOLD_ITALIC
                } else if (shouldSynthesizeBold) {
                    Typeface.BOLD
                } else if (italic) {
                    Typeface.ITALIC
                } else {
                    Typeface.NORMAL
                }

            // Bold and italic flags are combined on the existing family.
            return Typeface.create(typeface, targetStyle)
        } else {
            // From API 28 an exact weight is possible: the requested weight if bold is
            // synthesized, otherwise the font's own.
            val targetWeight = if (shouldSynthesizeBold) {
                weight.weight
            } else {
                fontVariation.weight.weight
            }

            // The italic flag follows the request when italic is synthesized, and otherwise keeps
            // the font's own style.
            val fontStyle = if (shouldSynthesizeItalic) {
                style == 1
            } else {
                fontVariation.style.value == 1
            }

            // Typeface.create with weight and italic builds the variant from the given family.
            return Typeface.create(typeface, targetWeight, fontStyle)
        }
    }

    /**
     * Gives the same dp value on all four edges; 4f becomes 4 dp each side.
     */
    @JvmStatic
    fun uniformInsets(value: Float): androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(value.dp, value.dp, value.dp, value.dp)

    /**
     * Builds foundation's annotated text element: overflow arrives as a raw Int and is wrapped
     * into TextOverflow, and the callbacks are cast to their text-layout types; wrong types
     * surface only when they are invoked.
     */
    @JvmStatic
    fun textModifier(
        modifier: Modifier2,
        text: androidx.compose.ui.text.AnnotatedString,
        style: androidx.compose.ui.text.TextStyle,
        onTextLayout: Function1<*, *>?,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        fontResolver: androidx.compose.ui.text.font.FontFamily.Resolver,
        placeholders: List<*>?,
        onPlaceholderLayout: Function1<*, *>?,
        onTextSubstitution: Function1<*, *>?,
    ): Modifier2 {
        val element = androidx.compose.foundation.text.modifiers.TextAnnotatedStringElement(
            text, style, fontResolver, onTextLayout as ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?,
            androidx.compose.ui.text.style.TextOverflow(overflow), softWrap, maxLines, minLines,
            placeholders as List<androidx.compose.ui.text.AnnotatedString.Range<androidx.compose.ui.text.Placeholder>>?,
            onPlaceholderLayout as ((List<androidx.compose.ui.geometry.Rect?>) -> Unit)?,
            onShowTranslation = onTextSubstitution as ((androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode.TextSubstitutionValue) -> Unit)?,
        )
        // The given modifier comes first, so the text element ends up innermost in the chain.
        return modifier.then(EmptyModifier.INSTANCE).then(element)
    }

    /**
     * Horizontal fills both start and end, vertical both top and bottom. Bit 1 zeroes horizontal,
     * bit 2 vertical: (8, 4, defaults 2) gives 8, 0, 8, 0.
     */
    @JvmStatic
    fun insetsAxes(horizontal: Float, vertical: Float, defaults: Int): androidx.compose.foundation.layout.PaddingValues {
        var start = horizontal
        var top = vertical
        if ((defaults and 1) != 0) {
            start = 0.0f
        }
        if ((defaults and 2) != 0) {
            top = 0.0f
        }
        return androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, start.dp, top.dp)
    }

    /**
     * The indication argument is null, so presses draw no indication; interactions are still sent
     * to the given source. onValueChange receives the negation of value on each click.
     */
    @JvmStatic
    fun toggleable(
        value: Boolean,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        enabled: Boolean,
        role: androidx.compose.ui.semantics.Role?,
        onValueChange: Function1<*, *>,
    ): Modifier2 {
        return androidx.compose.ui.Modifier.toggleable(value, interactionSource, null, enabled, role, onValueChange as (Boolean) -> Unit)
    }

    /**
     * Converts four float dp values in start, top, end, bottom order.
     */
    @JvmStatic
    fun insets(
        start: Float,
        top: Float,
        end: Float,
        bottom: Float,
    ): androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    /**
     * Foundation's overload without an interaction source; clicking calls onValueChange with the
     * negation of value.
     */
    @JvmStatic
    fun toggleableWithoutSource(
        value: Boolean,
        enabled: Boolean,
        role: androidx.compose.ui.semantics.Role?,
        onValueChange: Function1<*, *>,
    ): Modifier2 = androidx.compose.ui.Modifier.toggleable(value, enabled, role, onValueChange as (Boolean) -> Unit)

    /**
     * Bits 1, 2, 4 and 8 zero start, top, end and bottom. Example: defaults 5 keeps only top and
     * bottom.
     */
    @JvmStatic
    fun insetsDefault(start: Float, top: Float, end: Float, bottom: Float, defaults: Int): androidx.compose.foundation.layout.PaddingValues {
        val startValue = if ((defaults and 1) != 0) 0.0f else start
        val topValue = if ((defaults and 2) != 0) 0.0f else top
        val endValue = if ((defaults and 4) != 0) 0.0f else end
        val bottomValue = if ((defaults and 8) != 0) 0.0f else bottom
        return androidx.compose.foundation.layout.PaddingValues(startValue.dp, topValue.dp, endValue.dp, bottomValue.dp)
    }

    /** Total number of months in [year] years and [month] months; reports an overflow of Int. */
    @JvmStatic
    fun availableTones(year: Int, month: Int): Int {
        // Multiplied as Long, so the product cannot wrap before the range check: year 2, month 3
        // gives 27, and year 1, month -5 gives 7.
        val totalMonths = year * 12L + month
        // Values outside Int's range, e.g. 200000000 years (2.4 billion months), fall through to
        // the exception.
        if (-2147483648L <= totalMonths && totalMonths <= 2147483647L) {
            return totalMonths.toInt()
        }
        throw IllegalArgumentException(
            "The total number of months in " + year + " years and " + month + " months overflows an Int",
        )
    }

    /**
     * Wraps content in ContentWithTheme inside a restart group, skipping when neither modifier nor
     * content changed.
     */
    @JvmStatic
    fun ContentContainer(
        modifier: Modifier2,
        content: androidx.compose.runtime.internal.ComposableLambda,
        composer: ComposerHandle,
        changed: Int,
    ) {
        val g = composer as SlotComposer
        g.startRestartGroup(2064964257)
        // When the caller's bits for modifier are 0 (unknown), it is compared: 4 marks it changed
        // and 2 unchanged; known bits are kept as given.
        var dirty = if ((changed and 6) == 0) (if (g.changed(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (g.changedInstance(content)) 32 else 16)
        }
        // 0x13 covers bit 0 plus both parameters' low bits; 18 means both read as unchanged with
        // no forcing, which is the only case that skips.
        if (g.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // Modifier bits stay in place, content's bits shift from 0x30 to ContentWithTheme's
            // third slot (0x180), and 0x30 pre-fills the second slot so its null argument is not
            // compared. Example: dirty 0x22 becomes 0x100 | 0x2 | 0x30 = 0x132.
            ContentWithTheme(modifier, content, g, (dirty shl 3 and 0x380) or ((dirty and 0xe) or 0x30))
        } else {
            g.skipToGroupEnd()
        }
        val scope = g.endRestartGroup()
        if (scope != null) {
            // The runtime calls this lambda to recompose the scope; changed or 1 sets bit 0, the
            // bit each body passes to shouldExecute.
            scope.updateScope { c, _ -> ContentContainer(modifier, content, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
        }
    }

    /**
     * Only reports clicks through onClick; the caller must update state itself, and no interaction
     * source is passed.
     */
    @JvmStatic
    fun triStateToggleable(
        state: androidx.compose.ui.state.ToggleableState,
        indication: androidx.compose.foundation.Indication?,
        enabled: Boolean,
        role: androidx.compose.ui.semantics.Role?,
        onClick: Function0<*>,
    ): Modifier2 {
        // foundation's triStateToggleable: with no indication, or an indication node factory, or
        // else composed with the indication.
        return androidx.compose.ui.Modifier.triStateToggleable(state, null, indication, enabled, role, onClick as () -> Unit)
    }

    /** Provides a popup state to [content]. */
    @JvmStatic
    fun ContentWithTheme(
        modifier: Modifier2,
        content: androidx.compose.runtime.internal.ComposableLambda,
        composer: ComposerHandle,
        changed: Int,
    ) {
        // Restart group for the provider and its box; closed at the end or skipped as a whole.
        val g = composer as SlotComposer
        g.startRestartGroup(771959668)
        var dirty = if ((changed and 6) == 0) (if (g.changed(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            // Null is compared in the second parameter's slot, so the slot layout matches the
            // three-parameter masks below.
            dirty = dirty or (if (g.changedInstance(null)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (g.changedInstance(content)) 256 else 128)
        }
        // 0x93 covers bit 0 and the three parameters' low bits; 146 means all three read as
        // unchanged.
        if (g.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            var value = g.rememberedValue()
            val empty = Composer.Empty
            // Created once per call site: a structural-equality state that starts null and later
            // holds the content's coordinates.
            if (value === empty) {
                val state = androidx.compose.runtime.mutableStateOf<Any?>(null, androidx.compose.runtime.structuralEqualityPolicy())
                g.updateRememberedValue(state)
                value = state
            }
            val popupHolder = value as MutableState<Any?>
            var getter = g.rememberedValue()
            // The getter is also created once, so rememberPopupState sees the same function on
            // every pass and keeps its provider.
            if (getter === empty) {
                getter = { popupHolder.value }
                g.updateRememberedValue(getter)
            }
            // changed 0 leaves rememberPopupState to do its own comparisons.
            val popupState = rememberPopupState(getter as Function0<*>, g, 0)
            // CompositionLocalProvider(value, content) as the runtime runs it.
            g.startProvider(LocalTextContextMenuToolbarProvider.provides(popupState))
            // The provided content: a box (min constraints passed on) that records its coordinates in the holder.
            composableLambda(g, -291176396, true) { c: Composer, ch: Int ->
                if (c.shouldExecute((ch and 3) != 2, ch and 1)) {
                    (@Composable { androidx.compose.foundation.layout.Box(modifier.onGloballyPositioned { popupHolder.value = it }, propagateMinConstraints = true) { content.invoke(androidx.compose.runtime.currentComposer, 0) } } as Function2<Composer, Int, Unit>).invoke(c, 0)
                } else {
                    // Skips the box when its flags say nothing changed.
                    c.skipToGroupEnd()
                }
            }.invoke(g, 56 shr 3 and 14)
            // Must pair with startProvider above; without it, later siblings would still see this
            // provider.
            g.endProvider()
        } else {
            g.skipToGroupEnd()
        }
        val scope = g.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c, _ -> ContentWithTheme(modifier, content, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
        }
    }

    /**
     * Both branches give the same mapper: an empty domain maps every x to 0, otherwise x goes to
     * (x - start) / span, e.g. start 0, end 200 maps 50 to 0.25.
     */
    @JvmStatic
    fun createLinearMapper(domainStart: Double, domainEnd: Double): Function1<*, *> {
        val span = domainEnd - domainStart
        if (span == 0.0) {
            return uninterpolateNumber(domainStart, domainEnd) // an empty domain maps every x to 0
        }
        return uninterpolateNumber(domainStart, domainEnd) // (x - start) / span, the tree's own form
    }

    /** Panel listing the information entries of a chart, with a close icon. */
    @JvmStatic
    fun ChartInfoPanel(
        modifier: Modifier2,
        info: ChartInfo?,
        viewType: ReportViewType,
        labels: InfoLabels,
        onClose: Function0<*>,
        composer: ComposerHandle,
        changed: Int,
    ) {
        // The node setters are read once and reused for every node this panel emits.
        val setModifier = NodeSetters.setModifier
        val setHash = NodeSetters.setCompositeKeyHash
        val setLocalMap = NodeSetters.setLocalMap
        val setPolicy = NodeSetters.setMeasurePolicy
        // Top alignment is shared by the header row and every information line.
        val verticalAlignment = androidx.compose.ui.Alignment.Top
        val g = composer as SlotComposer
        g.startRestartGroup(1050582380)
        // Only info, viewType (by ordinal) and labels are compared; modifier and onClose are never
        // compared, so their bits (2 and 8192) come only from the caller's mask.
        val dirty = changed or (if (g.changedInstance(info)) 32 else 16) or
            (if (g.changed(viewType.ordinal)) 256 else 128) or (if (g.changedInstance(labels)) 2048 else 1024)
        // 0x2493 covers bit 0 and five parameters' low bits; the body is skipped only when all
        // five read as unchanged.
        if (g.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            // The panel is a column: children stacked from the top, aligned to the start edge.
            val columnPolicy = ColumnMeasurePolicy(Arrangement.Top, androidx.compose.ui.Alignment.Start)
            val hashCode = g.compoundKeyHash.hashCode()
            val localMap = g.currentCompositionLocalMap
            val materialized = ModifierOps.materialize(g, modifier)
            g.startReusableNode()
            val inserting = g.inserting
            val nodeFactory = NodeFactories.layoutNode
            // A new layout node is created only while inserting; otherwise the existing node at
            // this position is reused.
            if (inserting) {
                g.createNode(nodeFactory)
            } else {
                g.useNode()
            }
            // Policy, locals, key hash and modifier are pushed to the current node before its
            // children are composed.
            NodeUpdates.update(g, columnPolicy, setPolicy)
            NodeUpdates.update(g, localMap, setLocalMap)
            NodeUpdates.set(g, hashCode, setHash)
            NodeUpdates.update(g, materialized, setModifier)
            // The context is read only for its resources, to fetch the title string.
            val context = g.consume(LocalContext) as Context
            val startArrangement = Arrangement.Start
            // The header row: title and close icon laid out left to right.
            val rowPolicy = RowMeasurePolicy(startArrangement, verticalAlignment)
            val rowHashCode = g.compoundKeyHash.hashCode()
            val rowLocalMap = g.currentCompositionLocalMap
            val emptyModifier = EmptyModifier.INSTANCE
            val rowModifier = ModifierOps.materialize(g, emptyModifier)
            g.startReusableNode()
            if (g.inserting) {
                g.createNode(nodeFactory)
            } else {
                g.useNode()
            }
            NodeUpdates.update(g, rowPolicy, setPolicy)
            NodeUpdates.update(g, rowLocalMap, setLocalMap)
            NodeUpdates.set(g, rowHashCode, setHash)
            NodeUpdates.update(g, rowModifier, setModifier)
            // The title depends on the view type; analysis, table, report and query table share
            // the chart-information string.
            val title: String
            when (viewType) {
                ReportViewType.ANALYSIS_VIEW -> title = context.resources.getString(R.string.zd_chart_information)
                ReportViewType.WIDGET -> title = context.resources.getString(R.string.zd_widget_information)
                ReportViewType.PIVOT -> title = context.resources.getString(R.string.zd_pivot_information)
                ReportViewType.TABLE -> title = context.resources.getString(R.string.zd_chart_information)
                ReportViewType.SUMMARY -> title = context.resources.getString(R.string.zd_summary_information)
                ReportViewType.REPORT -> title = context.resources.getString(R.string.zd_chart_information)
                ReportViewType.QUERY_TABLE -> title = context.resources.getString(R.string.zd_chart_information)
                else -> {
                    Errors.noWhenBranchMatched()
                    return
                }
            }
            val fonts = androidx.compose.ui.text.TextStyle.Companion
            val titleSize = 14.sp
            val colorsLocal = ColorPalettes.LOCAL_COLORS
            // Title style: 14 sp through getLarge, in the palette's primary text colour.
            val titleStyle = fonts.getLarge(titleSize, (g.consume(colorsLocal) as ColorPalette).textPrimary)
            // Weight 1 with fill lets the title take all width the icon leaves, which pushes the
            // icon to the end.
            TextComposables.textLabel(title, androidx.compose.foundation.layout.RowScopeInstance.run { Modifier2.weight(1.0f, true) }, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, g, 0, 0, 65532)
            // Loads the close icon painter for this composition.
            val closeIcon = (@Composable { androidx.compose.ui.res.painterResource(R.drawable.zd_seconady_close_icon) } as Function2<Composer, Int, androidx.compose.ui.graphics.painter.Painter>).invoke(g, 0)
            val iconTint = (g.consume(colorsLocal) as ColorPalette).iconColor
            var onCloseClick = g.rememberedValue()
            // The click lambda is created on the first pass and stored in its slot.
            if (onCloseClick === Composer.Empty) {
                onCloseClick = { onClose.invoke() }
                g.updateRememberedValue(onCloseClick)
            }
            // The whole icon is clickable and calls onClose through the stored lambda.
            Icons2.tintedIcon(closeIcon, "close icon", (emptyModifier).clickable { (onCloseClick as Function0<*>).invoke() }, iconTint, g, 56, 0)
            // Closes the header row node.
            g.endNode()
            val rows: ArrayList<Pair<String, AnnotatedString>>?
            if (info == null) {
                g.startReplaceGroup(-177884693)
                g.endReplaceGroup()
                rows = null
            } else {
                g.startReplaceGroup(2072471766)
                val isDarkTheme = (g.consume(LocalThemeColors) as ZDThemeColors).isDark
                // Rebuilt from scratch on each pass that runs the body.
                rows = ArrayList()
                // Rows follow a fixed category order: x axis, y axis, colour, size, text, tooltip,
                // row, column, data, filter, sort; an absent list adds nothing.
                val xAxisItems = info.xAxisItems
                if (xAxisItems != null) {
                    // Each entry becomes one row: the category's label, resolved from its resource
                    // id through the application context, and the entry formatted with labels.
                    for (item in xAxisItems as List<com.zoho.ask.zia.analytics.model.ChartInfo>) {
                        val label = labels.xAxisLabel
                        val text = AppContextHolder.applicationContext.getString(label.resId)
                        rows.add(Pair(text, item.format(labels)))
                    }
                }
                val yAxisItems = info.yAxisItems
                if (yAxisItems != null) {
                    for (item in yAxisItems as List<com.zoho.ask.zia.analytics.model.ChartInfo>) {
                        val label = labels.yAxisLabel
                        val text = AppContextHolder.applicationContext.getString(label.resId)
                        rows.add(Pair(text, item.format(labels)))
                    }
                }
                val colorItems = info.colorItems
                if (colorItems != null) {
                    for (item in colorItems as List<com.zoho.ask.zia.analytics.model.ChartInfo>) {
                        val label = labels.colorLabel
                        val text = AppContextHolder.applicationContext.getString(label.resId)
                        rows.add(Pair(text, item.format(labels)))
                    }
                }
                val sizeItems = info.sizeItems
                if (sizeItems != null) {
                    for (item in sizeItems as List<com.zoho.ask.zia.analytics.model.ChartInfo>) {
                        val label = labels.sizeLabel
                        val text = AppContextHolder.applicationContext.getString(label.resId)
                        rows.add(Pair(text, item.format(labels)))
                    }
                }
                val textItems = info.textItems
                if (textItems != null) {
                    for (item in textItems as List<com.zoho.ask.zia.analytics.model.ChartInfo>) {
                        val label = labels.textLabel
                        val text = AppContextHolder.applicationContext.getString(label.resId)
                        rows.add(Pair(text, item.format(labels)))
                    }
                }
                val tooltipItems = info.tooltipItems
                if (tooltipItems != null) {
                    for (item in tooltipItems as List<com.zoho.ask.zia.analytics.model.ChartInfo>) {
                        val label = labels.tooltipLabel
                        val text = AppContextHolder.applicationContext.getString(label.resId)
                        rows.add(Pair(text, item.format(labels)))
                    }
                }
                val rowItems = info.rowItems
                if (rowItems != null) {
                    for (item in rowItems as List<com.zoho.ask.zia.analytics.model.ChartInfo>) {
                        val label = labels.rowLabel
                        val text = AppContextHolder.applicationContext.getString(label.resId)
                        rows.add(Pair(text, item.format(labels)))
                    }
                }
                val columnItems = info.columnItems
                if (columnItems != null) {
                    for (item in columnItems as List<com.zoho.ask.zia.analytics.model.ChartInfo>) {
                        val label = labels.columnLabel
                        val text = AppContextHolder.applicationContext.getString(label.resId)
                        rows.add(Pair(text, item.format(labels)))
                    }
                }
                val dataItems = info.dataItems
                if (dataItems != null) {
                    for (item in dataItems as List<com.zoho.ask.zia.analytics.model.ChartInfo>) {
                        val label = labels.dataLabel
                        val text = AppContextHolder.applicationContext.getString(label.resId)
                        rows.add(Pair(text, item.format(labels)))
                    }
                }
                val filterItems = info.filterItems
                if (filterItems != null) {
                    for (item in filterItems as List<com.zoho.ask.zia.analytics.model.ChartInfo>) {
                        val label = labels.filterLabel
                        val text = AppContextHolder.applicationContext.getString(label.resId)
                        rows.add(Pair(text, item.format(labels)))
                    }
                }
                val sortItems = info.sortItems
                if (sortItems != null) {
                    for (item in sortItems as List<com.zoho.ask.zia.analytics.model.ChartInfo>) {
                        val label = labels.sortLabel
                        val text = AppContextHolder.applicationContext.getString(label.resId)
                        rows.add(Pair(text, item.format(labels)))
                    }
                }
                g.endReplaceGroup()
            }
            // Again distinct keys for the empty and filled branches keep the slot layout stable.
            if (rows == null) {
                g.startReplaceGroup(-177744635)
                g.endReplaceGroup()
            } else {
                g.startReplaceGroup(-177744634)
                // One line per pair, label on the left and value on the right, each taking half
                // the width through weight 1.
                for (pair in rows) {
                    val label = pair.first as String
                    val value = pair.second as AnnotatedString
                    // Each line fills the full width of the panel.
                    val lineModifier = SizeModifiers.fillMaxWidth(emptyModifier, 1.0f)
                    val linePolicy = RowMeasurePolicy(startArrangement, verticalAlignment)
                    val lineHashCode = g.compoundKeyHash.hashCode()
                    val lineLocalMap = g.currentCompositionLocalMap
                    val lineMaterialized = ModifierOps.materialize(g, lineModifier)
                    g.startReusableNode()
                    if (g.inserting) {
                        g.createNode(nodeFactory)
                    } else {
                        g.useNode()
                    }
                    NodeUpdates.update(g, linePolicy, setPolicy)
                    NodeUpdates.update(g, lineLocalMap, setLocalMap)
                    NodeUpdates.set(g, lineHashCode, setHash)
                    NodeUpdates.update(g, lineMaterialized, setModifier)
                    // Mirrors RowScope.weight's checks: a weight must be positive and is capped at
                    // Float.MAX_VALUE. With the literal 1.0 neither branch changes anything.
                    if (!(1.0f > 0.0)) {
                        Preconditions2.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val weight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
                    // Padding is added after the weight, so the 8 dp sits inside the label's half.
                    val labelModifier = applyPaddingAll(androidx.compose.foundation.layout.RowScopeInstance.run { Modifier2.weight(weight, true) }, 8.0f)
                    val rowFonts = androidx.compose.ui.text.TextStyle.Companion
                    // Labels and values both use 12 sp regular text in the primary colour.
                    val labelSize = 12.sp
                    TextComposables.textLabel(
                        label, labelModifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                        rowFonts.getRegular(labelSize, (g.consume(colorsLocal) as ColorPalette).textPrimary), g, 0, 0, 65532,
                    )
                    val annotated = InfoTextRenderer.toAnnotated(value, false, g, 1)
                    val borderColor = (g.consume(colorsLocal) as ColorPalette).border
                    // A 1 dp rectangle border in the palette's border colour.
                    val bordered = emptyModifier.border(androidx.compose.foundation.BorderStroke(1.dp, borderColor)) // foundation's Modifier.border (rectangle)
                    if (!(1.0f > 0.0)) {
                        Preconditions2.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    val valueWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
                    // Border, then weight, then padding: the border is drawn at the half's outer
                    // edge and the 8 dp padding lies inside it.
                    TextComposables.annotatedLabel(
                        annotated, applyPaddingAll(bordered.then(androidx.compose.foundation.layout.RowScopeInstance.run { Modifier2.weight(valueWeight, true) }), 8.0f), 0L, 0L, 0L,
                        null, 0L, 0, false, 0, 0, null, null,
                        rowFonts.getRegular(12.sp, (g.consume(colorsLocal) as ColorPalette).textPrimary), g, 0, 0, 131068,
                    )
                    // Closes the line node before the next pair begins.
                    g.endNode()
                }
                g.endReplaceGroup()
            }
            // Closes the column node opened at the top of the body.
            g.endNode()
        } else {
            g.skipToGroupEnd()
        }
        val scope = g.endRestartGroup()
        if (scope != null) {
            // Re-runs the panel with the same arguments when its scope is invalidated.
            scope.updateScope { c, _ -> ChartInfoPanel(modifier, info, viewType, labels, onClose, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
        }
    }

    /**
     * Declared to return Nothing, so a call can stand wherever any type is expected.
     */
    @JvmStatic
    fun throwUnsupported(): Nothing {
        throw UnsupportedOperationException()
    }

    /** Adjusts the text range [range1] for the deletion of the range [range2]. */
    @JvmStatic
    fun intersectRange(
        range1: Long,
        range2: Long,
    ): Long {
        // The start and end of range1 are copied into variables, which the branches below adjust.
        var start = TextRangeOps.start(range1)
        var end = TextRangeOps.end(range1)
        val start2 = TextRangeOps.start(range2)
        val end1 = TextRangeOps.end(range1)
        // True when the deleted range overlaps range1 by at least one character.
        if ((start2 < end1) and (TextRangeOps.start(range1) < TextRangeOps.end(range2))) {
            // range1 lies wholly inside the deletion and collapses to the deletion's start: [5,8)
            // minus [3,10) gives [3,3).
            if ((TextRangeOps.start(range2) <= TextRangeOps.start(range1)) and (TextRangeOps.end(range1) <= TextRangeOps.end(range2))) {
                start = TextRangeOps.start(range2)
                end = start
            } else if ((TextRangeOps.start(range1) <= TextRangeOps.start(range2)) and (TextRangeOps.end(range2) <= TextRangeOps.end(range1))) {
                end -= TextRangeOps.length(range2)
            } else {
                val deletedStart = TextRangeOps.start(range2)
                // A partial overlap. Deleting [7,12) from [5,10) cuts the tail, so the end becomes
                // 7, giving [5,7).
                if (start >= TextRangeOps.end(range2) || deletedStart > start) {
                    end = TextRangeOps.start(range2)
                } else {
                    // The deletion covers range1's head: deleting [3,7) from [5,10) gives start 3
                    // and end 10 - 4 = 6, i.e. [3,6).
                    start = TextRangeOps.start(range2)
                    end -= TextRangeOps.length(range2)
                }
            }
        } else if (end > TextRangeOps.start(range2)) {
            // No overlap and range1 lies after the deletion, so both ends shift left: [5,10) minus
            // [2,4) gives [3,8). A range before the deletion is left unchanged.
            start -= TextRangeOps.length(range2)
            end -= TextRangeOps.length(range2)
        }
        // Packed as TextRangeOps reads it: start in the high 32 bits, end in the low 32 bits.
        return (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
    }

    /** Hosts the chart web view for [chartId]. */
    @JvmStatic
    @Composable
    fun ChartWebView(
        chartId: String,
        viewTypeKey: String,
        config: AskZiaChartRenderer, // the screen's chart renderer (AskZiaState.rendererList)
        textScaling: ReportViewTheme,
        isDark: Boolean,
        modifier: Modifier2,
        isExpanded: Boolean,
    ) {
        // The factory is rebuilt when chartId, viewTypeKey, config, isExpanded, isDark or
        // textScaling changes.
        val viewFactory: Function1<*, *> = androidx.compose.runtime.remember(chartId, viewTypeKey, config, isExpanded, textScaling, isDark) {
            // Fills the hosted layout: the renderer draws the chart's data into it.
            { layout: Any? -> config.zdAskZiaChartRender(layout as android.widget.LinearLayout, chartId, viewTypeKey, isExpanded, textScaling, isDark) }
        }
        // When any of these keys changes, the old hosted view leaves the composition and a new one
        // is created. isDark and config are not keys: a change to them gives a new viewFactory and
        // update lambda while the existing view stays.
        androidx.compose.runtime.key(chartId, viewTypeKey, isExpanded, textScaling) {
            // The create lambda changes only with viewFactory.
            val onCreate = androidx.compose.runtime.remember(viewFactory) {
                { context: android.content.Context ->
                    // A vertical layout filling its parent; the factory fills it before the layout is requested.
                    val layout = UpdatableLinearLayout(context)
                    // -1 is MATCH_PARENT, for both width and height.
                    layout.layoutParams = android.widget.LinearLayout.LayoutParams(-1, -1)
                    layout.orientation = android.widget.LinearLayout.VERTICAL
                    // The factory fills the new layout once here, before it is attached.
                    @Suppress("UNCHECKED_CAST") (viewFactory as (Any?) -> Any?).invoke(layout)
                    // Requests a layout pass so the newly added chart content gets measured.
                    layout.requestLayout()
                    layout
                }
            }
            // A non-null reset callback makes the hosted node reusable; these are remembered with
            // no key, so the same instances are passed every time.
            val onReset = androidx.compose.runtime.remember { { _: View -> } }
            val onRelease = androidx.compose.runtime.remember { { _: View -> } }
            // Rebuilt with viewFactory, so a rerun uses the newest renderer settings.
            val update = androidx.compose.runtime.remember(viewFactory) {
                { layout: UpdatableLinearLayout ->
                    // The factory reruns only when needsUpdate is set; the flag is cleared first, so a set it makes stays.
                    if (layout.needsUpdate) {
                        layout.needsUpdate = false
                        // Reruns the factory on the existing layout, then requests layout so the
                        // redrawn content is measured.
                        @Suppress("UNCHECKED_CAST") (viewFactory as (Any?) -> Any?).invoke(layout)
                        layout.requestLayout()
                    }
                }
            }
            // Create, reset, release and update go to HostedViewImpl as untyped functions.
            HostedViewImpl(onCreate as Function1<*, *>, modifier, onReset as Function1<*, *>, onRelease as Function1<*, *>, update as Function1<*, *>)
        }
    }

    /** Applies the shared properties of a hosted view node. */
    @JvmStatic
    fun setComposeNodeProps(
        composer: ComposerHandle,
        modifier: Modifier2,
        hashCode: Int,
        density: androidx.compose.ui.unit.Density,
        lifecycleOwner: androidx.lifecycle.LifecycleOwner,
        savedStateOwner: androidx.savedstate.SavedStateRegistryOwner,
        layoutDirection: LayoutDirection,
        localMap: androidx.compose.runtime.CompositionLocalMap,
    ) {
        // Locals go through the shared setter, while the values below are set on the node's view
        // holder.
        NodeUpdates.update(composer, localMap, NodeSetters.setLocalMap)
        // The rest go to the node's view holder (AndroidView's updateViewHolderParams).
        NodeUpdates.update<androidx.compose.ui.node.LayoutNode, Modifier2>(composer, modifier) { checkNotNull(interopViewFactoryHolder).modifier = it }
        NodeUpdates.update<androidx.compose.ui.node.LayoutNode, androidx.compose.ui.unit.Density>(composer, density) { checkNotNull(interopViewFactoryHolder).density = it }
        NodeUpdates.update<androidx.compose.ui.node.LayoutNode, androidx.lifecycle.LifecycleOwner>(composer, lifecycleOwner) { checkNotNull(interopViewFactoryHolder).lifecycleOwner = it }
        NodeUpdates.update<androidx.compose.ui.node.LayoutNode, androidx.savedstate.SavedStateRegistryOwner>(composer, savedStateOwner) { checkNotNull(interopViewFactoryHolder).savedStateRegistryOwner = it }
        NodeUpdates.update<androidx.compose.ui.node.LayoutNode, LayoutDirection>(composer, layoutDirection) {
            // Compose's Rtl becomes the view's RTL direction; any other value becomes LTR.
            checkNotNull(interopViewFactoryHolder).layoutDirection =
                if (it == androidx.compose.ui.unit.LayoutDirection.Rtl) android.view.View.LAYOUT_DIRECTION_RTL else android.view.View.LAYOUT_DIRECTION_LTR
        }
        // The key hash is pushed last.
        NodeUpdates.update(composer, hashCode, NodeSetters.setCompositeKeyHash)
    }

    /** Runs [fn] in [context] merged into the caller's context. */
    @JvmStatic
    suspend fun runUndispatched(context: CoroutineContext, fn: suspend kotlinx.coroutines.CoroutineScope.() -> Any?): Any? =
        kotlinx.coroutines.withContext(context, fn)

    /** Table cell: renders a value cell with its label, a series sparkline, or the plain content. */
    @JvmStatic
    fun DataCellContent(
        node: PivotCell,
        style: CellInfo?,
        layoutSpec: PivotChartModel?,
        headerSpec: KPIRow?,
        footerSpec: TextFunctionRow?,
        alignment: TextAlignment,
        padding: PivotStructDetail,
        composer: ComposerHandle,
        changed: Int,
    ) {
        // Node setters read once, for every row or box this cell emits.
        val setModifier = NodeSetters.setModifier
        val setHash = NodeSetters.setCompositeKeyHash
        val setLocalMap = NodeSetters.setLocalMap
        val setPolicy = NodeSetters.setMeasurePolicy
        val verticalAlignment = androidx.compose.ui.Alignment.Top
        // Changed masks handed to cellContent: 54 sets bits 1 and 2 on top of 48, the first
        // argument's slot, and is used where that argument is the constant null.
        val contentFlagsFull = 54
        val contentFlags = 48
        val g = composer as SlotComposer
        g.startRestartGroup(-1879010439)
        val rowScope = androidx.compose.foundation.layout.RowScopeInstance
        // The first tracked slot is the row scope object itself, followed by the seven real
        // inputs; alignment is compared by ordinal.
        var dirty = if ((changed and 6) == 0) (if (g.changed(rowScope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (g.changedInstance(node)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (g.changedInstance(style)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (g.changedInstance(layoutSpec)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (g.changedInstance(headerSpec)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (g.changedInstance(footerSpec)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (g.changed(alignment.ordinal)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (g.changedInstance(padding)) 8388608 else 4194304)
        }
        // 0x492493 covers bit 0 and eight slots' low bits; 4793490 means all eight read as
        // unchanged, the only case that skips.
        if (g.shouldExecute((dirty and 0x492493) != 4793490, dirty and 1)) {
            // Without a layout spec the cell draws nothing: the restart group is closed here and
            // re-registered so a later change can still recompose it.
            if (layoutSpec == null) {
                val scope = g.endRestartGroup()
                if (scope != null) {
                    scope.updateScope { c, _ -> DataCellContent(node, style, layoutSpec, headerSpec, footerSpec, alignment, padding, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
                    return
                }
                return
            }
            val emptyModifier = EmptyModifier.INSTANCE
            // Every chart and bar variant fills the row's height and takes the remaining width
            // through weight 1.
            val cellModifier = with(rowScope) { SizeModifiers.fillMaxHeight(emptyModifier, 1.0f).weight(1.0f, true) }
            // The cell's data text in the row, at the given alignment or else the cell's own (the pivot's ZDPivotCellDataView).
            val cellContent = composableLambda(g, 300531661, true) { dataAlignment: TextAlignment?, c: Composer, _: Int ->
                (@Composable { with(rowScope) { ZDPivotCellDataView(node, style, headerSpec, footerSpec, dataAlignment ?: alignment, padding) } } as Function2<Composer, Int, Unit>).invoke(c, 0)
            }
            // Bar cells first build a bar model from the series; when that gives null, an empty
            // group is left and nothing is drawn.
            if (node is BarCell) {
                g.startReplaceGroup(-1290191581)
                val cell = layoutSpec.buildFromSeries(node, style)
                if (cell == null) {
                    g.startReplaceGroup(-1290132310)
                    g.endReplaceGroup()
                } else {
                    // Maps the bar's alignment to TextAlignment by name; a name missing from
                    // TextAlignment makes valueOf throw IllegalArgumentException.
                    val cellAlignment = TextAlignment.valueOf(cell.dataAlignment.name)
                    g.startReplaceGroup(-1290132309)
                    // Bar and text appear together only for non-data types when the spec has
                    // sparklines; otherwise the bar is drawn alone.
                    if (cell.type != ChartDisplayMode.Data && layoutSpec.hasSparkline) {
                        g.startReplaceGroup(-1280849103)
                        val labelPosition = cell.dataBarPosition
                        val position = labelPosition.ordinal
                        val startArrangement = Arrangement.Start
                        val nodeFactory = NodeFactories.layoutNode
                        // Position by ordinal: 1 draws the bar then the text, 0 the text then the
                        // bar, 2 the bar behind the text in a box.
                        when (position) {
                            1 -> {
                                g.startReplaceGroup(-1280749624)
                                (@Composable { com.zoho.dashboards.zdfeature.reports.pivot.visualizations.ZDDataBarView(applyPaddingEdgesDefault(cellModifier, 0.0f, 0.0f, 2.0f, 0.0f, 11), cell) } as Function2<Composer, Int, Unit>).invoke(g, 0)
                                // Defaults 14 keep only the 2 dp start pad for the text, and the
                                // bar above keeps only its 2 dp end pad (defaults 11), leaving a 4
                                // dp gap.
                                val rowModifier = applyPaddingEdgesDefault(with(rowScope) { emptyModifier.weight(1.0f, true) }, 2.0f, 0.0f, 0.0f, 0.0f, 14)
                                val rowPolicy = RowMeasurePolicy(startArrangement, verticalAlignment)
                                val hashCode = g.compoundKeyHash.hashCode()
                                val localMap = g.currentCompositionLocalMap
                                val materialized = ModifierOps.materialize(g, rowModifier)
                                g.startReusableNode()
                                if (g.inserting) {
                                    g.createNode(nodeFactory)
                                } else {
                                    g.useNode()
                                }
                                NodeUpdates.update(g, rowPolicy, setPolicy)
                                NodeUpdates.update(g, localMap, setLocalMap)
                                NodeUpdates.set(g, hashCode, setHash)
                                NodeUpdates.update(g, materialized, setModifier)
                                // The text uses the bar's alignment, not the cell's default.
                                cellContent.invoke(cellAlignment, g, contentFlags)
                                g.endNode()
                                g.endReplaceGroup()
                            }
                            0 -> {
                                g.startReplaceGroup(-1280329078)
                                // Defaults 11 keep only the 2 dp end pad on the text, and the bar
                                // after it gets a 2 dp start pad (defaults 14).
                                val rowModifier = applyPaddingEdgesDefault(with(rowScope) { emptyModifier.weight(1.0f, true) }, 0.0f, 0.0f, 2.0f, 0.0f, 11)
                                val rowPolicy = RowMeasurePolicy(startArrangement, verticalAlignment)
                                val hashCode = g.compoundKeyHash.hashCode()
                                val localMap = g.currentCompositionLocalMap
                                val materialized = ModifierOps.materialize(g, rowModifier)
                                g.startReusableNode()
                                if (g.inserting) {
                                    g.createNode(nodeFactory)
                                } else {
                                    g.useNode()
                                }
                                NodeUpdates.update(g, rowPolicy, setPolicy)
                                NodeUpdates.update(g, localMap, setLocalMap)
                                NodeUpdates.set(g, hashCode, setHash)
                                NodeUpdates.update(g, materialized, setModifier)
                                cellContent.invoke(cellAlignment, g, contentFlags)
                                g.endNode()
                                (@Composable { com.zoho.dashboards.zdfeature.reports.pivot.visualizations.ZDDataBarView(applyPaddingEdgesDefault(cellModifier, 2.0f, 0.0f, 0.0f, 0.0f, 14), cell) } as Function2<Composer, Int, Unit>).invoke(g, 0)
                                g.endReplaceGroup()
                            }
                            2 -> {
                                g.startReplaceGroup(-1279817268)
                                // The box takes the remaining width; its children are stacked at
                                // the top start.
                                val boxModifier = with(rowScope) { emptyModifier.weight(1.0f, true) }
                                val boxPolicy = maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                                val hashCode = g.compoundKeyHash.hashCode()
                                val localMap = g.currentCompositionLocalMap
                                val materialized = ModifierOps.materialize(g, boxModifier)
                                g.startReusableNode()
                                if (g.inserting) {
                                    g.createNode(nodeFactory)
                                } else {
                                    g.useNode()
                                }
                                NodeUpdates.update(g, boxPolicy, setPolicy)
                                NodeUpdates.update(g, localMap, setLocalMap)
                                NodeUpdates.set(g, hashCode, setHash)
                                NodeUpdates.update(g, materialized, setModifier)
                                // The bar fills the box, and the text row that follows also fills
                                // it, so the text is drawn over the bar.
                                val fillSize = SizeModifiers.FILL_MAX_SIZE
                                (@Composable { com.zoho.dashboards.zdfeature.reports.pivot.visualizations.ZDDataBarView(fillSize, cell) } as Function2<Composer, Int, Unit>).invoke(g, 0)
                                // The text is centred vertically over the bar.
                                val rowPolicy = RowMeasurePolicy(startArrangement, androidx.compose.ui.Alignment.CenterVertically)
                                val rowHashCode = g.compoundKeyHash.hashCode()
                                val rowLocalMap = g.currentCompositionLocalMap
                                val rowMaterialized = ModifierOps.materialize(g, fillSize)
                                g.startReusableNode()
                                if (g.inserting) {
                                    g.createNode(nodeFactory)
                                } else {
                                    g.useNode()
                                }
                                NodeUpdates.update(g, rowPolicy, setPolicy)
                                NodeUpdates.update(g, rowLocalMap, setLocalMap)
                                NodeUpdates.set(g, rowHashCode, setHash)
                                NodeUpdates.update(g, rowMaterialized, setModifier)
                                cellContent.invoke(cellAlignment, g, contentFlags)
                                g.endNode()
                                // Two ends: the inner row first, then the box.
                                g.endNode()
                                g.endReplaceGroup()
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        g.endReplaceGroup()
                    } else {
                        g.startReplaceGroup(-1279325143)
                        (@Composable { com.zoho.dashboards.zdfeature.reports.pivot.visualizations.ZDDataBarView(cellModifier, cell) } as Function2<Composer, Int, Unit>).invoke(g, 0)
                        g.endReplaceGroup()
                    }
                    g.endReplaceGroup()
                }
                g.endReplaceGroup()
            } else if (node is SparkLineCell) {
                g.startReplaceGroup(-1288255755)
                val data = node.data
                // The sparkline colour comes from the spec's format for this cell; no format, or
                // no colour in it, means null.
                val colorSpec = layoutSpec.getFormat(node)
                val color: androidx.compose.ui.graphics.Color?
                if (colorSpec != null) {
                    color = colorSpec.getColor()
                } else {
                    color = null
                }
                val lineColor: androidx.compose.ui.graphics.Color
                if (color == null) {
                    g.startReplaceGroup(-1842669600)
                    // Without a colour of its own the line uses the current content colour.
                    lineColor = g.consume(androidx.compose.material3.LocalContentColor)
                    g.endReplaceGroup()
                } else {
                    g.startReplaceGroup(-1842672049)
                    g.endReplaceGroup()
                    lineColor = color
                }
                // The cell counts as selected when it equals the selected pivot cell local;
                // selected lines and areas mark their points.
                val isSelected = node.equals(g.consume(com.zoho.dashboards.zdfeature.reports.pivot.LocalSelectedPivotCell))
                // Only the part before the first comma of minMaxKey picks the chart type; a key
                // without a comma is used whole.
                val kind = layoutSpec.getChartType(node.minMaxKey.split(",").first())
                val kindIndex = kind.ordinal
                val emptyPoints = emptyList<Double?>()
                // Ordinal 0 draws a line, 1 bars and 2 an area (ChartType3's order). Ordinal 3 falls back to the plain
                // cell content. Null points are drawn as an empty list.
                when (kindIndex) {
                    0 -> {
                        g.startReplaceGroup(-1842662475)
                        // Values that do not parse as numbers become null points, and a missing
                        // value list becomes an empty list.
                        val points = data.sortLevelValues?.map { it.toDoubleOrNull() }
                        (@Composable { com.zoho.dashboards.zdfeature.reports.pivot.visualizations.ZDLineChart(cellModifier, points ?: emptyPoints, lineWidth = 3.0f, lineColor = lineColor, drawPoints = isSelected) } as Function2<Composer, Int, Unit>).invoke(g, 0)
                        g.endReplaceGroup()
                    }
                    2 -> {
                        g.startReplaceGroup(-1287607731)
                        val points = data.sortLevelValues?.map { it.toDoubleOrNull() }
                        (@Composable { com.zoho.dashboards.zdfeature.reports.pivot.visualizations.ZDAreaChart(cellModifier, points ?: emptyPoints, lineColor = lineColor, strokeWidth = 3.0f, highlightPoints = isSelected) } as Function2<Composer, Int, Unit>).invoke(g, 0)
                        g.endReplaceGroup()
                    }
                    1 -> {
                        g.startReplaceGroup(-1842639712)
                        val points = data.sortLevelValues?.map { it.toDoubleOrNull() }
                        (@Composable { com.zoho.dashboards.zdfeature.reports.pivot.visualizations.ZDBarChart(cellModifier, points ?: emptyPoints, barSpacing = 3.0, barColor = lineColor) } as Function2<Composer, Int, Unit>).invoke(g, 0)
                        g.endReplaceGroup()
                    }
                    3 -> {
                        g.startReplaceGroup(-1286964915)
                        cellContent.invoke(null, g, contentFlagsFull)
                        g.endReplaceGroup()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                g.endReplaceGroup()
            } else {
                g.startReplaceGroup(-1286865219)
                // Any other cell type renders its plain data content at the cell's alignment.
                cellContent.invoke(null, g, contentFlagsFull)
                g.endReplaceGroup()
            }
        } else {
            g.skipToGroupEnd()
        }
        // Re-registers the cell so an invalidated scope recomposes it with the same arguments.
        val scope = g.endRestartGroup() ?: return
        scope.updateScope { c, _ -> DataCellContent(node, style, layoutSpec, headerSpec, footerSpec, alignment, padding, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
    }

    /** Measures each link child at its text bounds; null when nothing should be placed. */
    @JvmStatic
    fun buildRowItems(
        list: List<*>,
        shouldKeepPriority: Function0<*>,
    ): ArrayList<Pair<androidx.compose.ui.layout.Placeable, Function0<*>>>? {
        // A false result returns null and nothing is measured.
        if (shouldKeepPriority.invoke() as Boolean) {
            val items = ArrayList<Pair<androidx.compose.ui.layout.Placeable, Function0<*>>>(list.size)
            val size = list.size
            for (index in 0 until size) {
                val measurable = list[index] as androidx.compose.ui.layout.Measurable
                // The link's own measure policy (foundation's TextLinkScope.textRange) gives the rounded bounds of its
                // text range, or 0x0 with a placer that does nothing before the text has a layout or when the link
                // range is not found.
                val policy = (measurable.parentData as androidx.compose.foundation.text.TextRangeLayoutModifier).measurePolicy
                // The link's own measure policy runs in a fresh measure scope to get its size and
                // place lambda.
                val placement = with(policy) { androidx.compose.foundation.text.TextRangeLayoutMeasureScope().measure() }
                val width = placement.width
                val height = placement.height
                // Minimum and maximum are equal in both dimensions, so each child is measured at
                // exactly its text bounds.
                val placeable = measurable.measure(androidx.compose.ui.unit.Constraints(width, width, height, height))
                // Each placeable is paired with the place lambda of the same measurement, in list
                // order.
                items.add(Pair(placeable, placement.place as Function0<*>))
            }
            return items
        }
        return null
    }

    /**
     * At alpha 1.0 the modifier is returned unchanged, so no graphics layer is added; any other
     * alpha adds a layer with that alpha, clipped to its bounds.
     */
    @JvmStatic
    fun applyScale(modifier: Modifier2, alpha: Float): Modifier2 {
        if (alpha == 1.0f) {
            return modifier
        }
        return modifier.graphicsLayer(alpha = alpha, clip = true)
    }

    /**
     * Bit 1 of defaults replaces context with the empty one; the start mode is always DEFAULT, so
     * the block is scheduled at once and its result is read through the Deferred.
     */
    @JvmStatic
    fun startAsync(
        scope: CoroutineScope,
        context: CoroutineContext,
        block: Function2<*, *, *>,
        defaults: Int,
    ): kotlinx.coroutines.Deferred<Any?> {
        val coroutineContext = if ((defaults and 1) != 0) EmptyCoroutineContext else context
        return scope.async(coroutineContext, CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Any?)
    }

    /**
     * drawBehind runs the block on each draw, before the content; state read inside it triggers a
     * redraw, not a recomposition.
     */
    @JvmStatic
    fun applyDrawModifier(modifier: Modifier2, buildPath: androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit): Modifier2 = modifier.drawBehind(buildPath)

    /** Links each measurable to the widget stored under its layout id. */
    @JvmStatic
    fun assignListOwners(oldStore: androidx.constraintlayout.compose.State, nodes: List<*>) {
        // Each measurable is mapped to the widget stored under its layout id (constraintlayout-compose's
        // buildMapping); a measurable without one gets a fresh id.
        androidx.constraintlayout.compose.buildMapping(oldStore, nodes as List<androidx.compose.ui.layout.Measurable>)
    }

    /**
     * Switches to the main dispatcher for the call to owner.runSuspending, then resumes on the
     * caller's dispatcher with its result.
     */
    @JvmStatic
    suspend fun runSuspending(
        owner: DataStore2,
        input: Any?,
    ): Any? = runUndispatched(kotlinx.coroutines.Dispatchers.Main) { owner.runSuspending(input) }
}
