/*
 * Gathers unrelated helpers behind one class that implements several interfaces, with mode
 * choosing the behaviour where it matters: 11 selects the file-descriptor model loader and 16 the
 * fixed percentage formatter. The companion computes tab indicator bounds, caches one
 * AppSettingsRecord per View for Compose, builds inset holders and normalizes okio paths.
 * updateIndicatorBounds builds on getTabIndicatorBounds, rememberViewState on getViewState, and
 * fromFile on fromString.
 */
package unnamed

import okio.Buffer
import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalView
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.google.android.material.tabs.TabLayout
import com.zoho.zadashboards.R
import java.io.File
import java.io.InputStream
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import okio.Path
import androidx.compose.ui.Modifier
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK

open class TabLayoutHelper(@JvmField val mode: Int) : JavaResolverCache, PreferenceSummaryProvider, DragSink, LoaderFactory, SemanticsHitSource, Formatter, ResultCallback4 {

    companion object {
        @JvmField
        var instance: TabLayoutHelper? = null

        @JvmStatic
        fun getTabIndicatorBounds(layout: TabLayout, view: View?): RectF {
            // A null view yields an all-zero RectF.
            if (view == null) {
                return RectF()
            }
            // When the indicator is not full width, the rectangle is centred on the tab and sized
            // to its content, but at least 24dp wide. contentLeft holds the content width, so a
            // tab spanning 100 to 300 with 40px of content gives left 180 and right 220.
            if (!layout.isTabIndicatorFullWidth && view is TabItemView) {
                val tabView = view
                val contentLeft = tabView.getContentWidth()
                val contentTop = tabView.getContentHeight()
                val minWidth = DrawInsets.dpToPx(tabView.context, 24).toInt()
                val contentWidth = if (contentLeft < minWidth) minWidth else contentLeft
                val centerX = (tabView.left + tabView.right) / 2
                val centerY = (tabView.top + tabView.bottom) / 2
                val left = centerX - contentWidth / 2
                val top = centerY - contentTop / 2
                val right = contentWidth / 2 + centerX
                val bottom = contentTop / 2 + centerY
                return RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
            }
            return RectF(view.left.toFloat(), view.top.toFloat(), view.right.toFloat(), view.bottom.toFloat())
        }

        @JvmStatic
        fun rememberViewState(h: Composer): AppSettingsRecord {
            val local = h.consume(LocalView) as View
            val state = getViewState(local)
            // The effect lambda is rebuilt only when the cached record or the current view
            // instance changed, or when nothing was remembered yet.
            var g = h.changedInstance(state)
            g = g or h.changedInstance(local)
            var o = h.rememberedValue()
            if (g || o === Composer.Empty) {
                o = ViewEffectLambda(16, state, local)
                h.updateRememberedValue(o)
            }
            EffectHelper.disposableEffect(state, o as Function1<*, *>, h)
            return state
        }

        @JvmStatic
        fun getViewState(view: View?): AppSettingsRecord {
            val cache = AppSettingsRecord.w
            // The shared map is locked so that concurrent callers get the same record for a view;
            // a null view is also a key and maps to a single record.
            synchronized(cache) {
                return cache.getOrPut(view) {
                    AppSettingsRecord(view)
                }
            }
        }

        @JvmStatic
        fun createLayout(i: Int, s: String): InsetsHolder {
            // i is ignored; the holder always starts with zero insets on all four sides.
            return InsetsHolder(InsetsValues(0, 0, 0, 0), s)
        }

        @JvmStatic
        fun createStyle(i: Int, s: String): SystemInsets {
            return SystemInsets(i, s)
        }

        @JvmStatic
        fun fromString(canonicalBase: String, forceAbsolute: Boolean): Path {
            // The text goes through an okio Buffer so that normalizeSegments can resolve it;
            // forceAbsolute is passed on unchanged.
            val buffer = Buffer()
            buffer.writeUtf8(canonicalBase)
            return buffer.normalizeSegments(forceAbsolute)
        }

        @JvmStatic
        fun fromFile(file: File): Path {
            // Uses the file's string form and never forces an absolute path.
            return fromString(file.toString(), false)
        }
    }

    /**
     * The lock is this helper instance. The account store is created once through the SDK factory
     * and then reused from AccountStore.current.
     */
    @Synchronized
    fun getInstance(context: Context): AccountStore {
        if (AccountStore.current == null) {
            AccountStore.current = IAMOAuth2SDK.factory.create(context)
        }
        return AccountStore.current!!
    }

    fun updateIndicatorBounds(
        layout: TabLayout,
        fromView: View?,
        toView: View?,
        fraction: Float,
        indicator: Drawable
    ) {
        // Only left and right are interpolated by fraction between the two tabs' rectangles; top
        // and bottom keep the indicator's current values.
        val startBounds = getTabIndicatorBounds(layout, fromView)
        val endBounds = getTabIndicatorBounds(layout, toView)
        indicator.setBounds(
            MotionUtils.lerp(startBounds.left.toInt(), fraction, endBounds.left.toInt()),
            indicator.bounds.top,
            MotionUtils.lerp(startBounds.right.toInt(), fraction, endBounds.right.toInt()),
            indicator.bounds.bottom
        )
    }

    fun requireTypes(kc: KClass<*>, paramTypes: List<*>) {
    }

    override fun createModelLoader(k: InsightDataRepository): ResourceDecoder {
        // Mode 11 wraps a Uri-to-ParcelFileDescriptor loader with second argument 0; every other
        // mode wraps a RemoteUrl-to-InputStream loader with 1.
        return when (this.mode) {
            11 -> WrappingModelLoader(k.buildModelLoader(Uri::class.java, ParcelFileDescriptor::class.java), 0)
            else -> WrappingModelLoader(k.buildModelLoader(RemoteUrl::class.java, InputStream::class.java), 1)
        }
    }

    override fun canHandle(entry: CellValue): Boolean {
        val e = entry.semanticsState()
        // Returns true unless a semantics state exists and is clearing, so a missing state counts
        // as handleable.
        return !(e != null && e.isClearing)
    }

    override fun canAccept(yd: TabContext, i: CellValue): Boolean = false

    override fun dispatchEvent(i: CellValue, l: Long, yd: TabContext, i1: Int, didProcess: Boolean) {
        val nodes = i.nodes
        // l arrives in parent coordinates and is mapped into the outer coordinator's space before
        // the hit test.
        val localPosition = nodes.outerCoordinator.fromParentPosition(l)
        nodes.outerCoordinator.hitTest(LayoutNode2.semanticsSource, localPosition, yd, 1, didProcess)
    }

    override fun acceptItem(kw: Modifier.Node): Boolean = false

    override fun isEnabled(kw: Modifier.Node): Boolean =
        CommonChecks.hasValue(LayoutNodeUtils.semanticsOf(NodeLookup.requireLayoutNode(kw), false))

    override fun getPriority(): Int = 8

    /**
     * Modes other than 16 use the third entry of a DataPoint's values plus "%", so values [a, b,
     * 12.5] give "12.5%". Otherwise they return value.toString(), which gives "null" for null.
     */
    override fun format(obj: Any?, value: Any?, legendValue: String?, axisTickMode: AxisTickMode): String =
        when(mode) {
            // Gives "0%" only when value equals 0.0; any other value, null included, gives "100%".
            16 -> if (value == 0.0) "0%" else "100%"
            else -> {
                (obj as? DataPoint)?.values?.getOrNull(2)?.toString()?.plus("%") ?: value.toString()
            }
        }

    override fun getSummary(preference: Preference): CharSequence? {
        val listPreference  = preference  as ListPreference;
        // Throws if the preference is not a ListPreference. The not_set string is returned when
        // no entry is selected; otherwise the selected entry is shown.
        return if (TextUtils.isEmpty(listPreference.entry)) listPreference.context.getString(R.string.not_set) else listPreference.entry;
    }

    @Synchronized
    fun markDone(rn: ResultHolder2) {
        rn.done = true
        (this as java.lang.Object).notifyAll()
    }

    override fun onResult(zdc: ResultEvent) { return }

}
