/*
 * Bundles unrelated callbacks behind one open class, and its kind field only changes toString. It
 * acts as a Glide loader factory, a lazy SharingStarted strategy, a provider of per-priority
 * scheduler settings, a drawer for line graphics with a leader, and a source of view bounds. The
 * companion adds static helpers for path filtering, removal from compose's running-recomposer set,
 * resolving a label string, and turning a conversation response into a text result or a picker
 * item. No member keeps state between calls.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.google.android.datatransport.Priority
import java.io.InputStream
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import okio.Path
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import kotlinx.coroutines.flow.StateFlow

open class LazySharingStrategy(val kind: Int) :
    LoaderFactory, SharingStarted, InstanceProvider, GraphicHandler, ResultHandler {

    @Suppress("UNCHECKED_CAST")
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        // Wraps the factory's GlideUrl-to-InputStream loader in HttpUriModelLoader. The cast only
        // widens the generic types to fit the interface.
        return HttpUriModelLoader(multiFactory.build(GlideUrl::class.java, InputStream::class.java)) as ModelLoader<Any, Any>
    }

    override fun teardown() {}

    /**
     * Delegates to SharingStarted.Lazily, so sharing starts with the first subscriber and never
     * stops. toString shows that name only when kind is 11.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = SharingStarted.Lazily.command(subscriptionCount)

    override fun toString(): String = when (kind) {
        11 -> "SharingStarted.Lazily"
        else -> super.toString()
    }

    open fun getViewBounds(view: View, rect: Rect) {
        // Uses the whole display size rather than the view's own position or size, so rect always
        // starts at 0,0.
        val displayMetrics = view.resources.displayMetrics
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    open fun onMeasured(lw: View, i: Int, i1: Int) {}

    /**
     * Builds SchedulerSettings from a new CanvasTextRenderer and one config per priority. DEFAULT
     * gets 30000 and 86400000, HIGHEST gets 1000 and 86400000, and VERY_LOW gets 86400000 for both
     * plus the DEVICE_IDLE flag. The first two share an empty flag set.
     */
    override fun get(): Any? {
        val yh = CanvasTextRenderer()
        val map = HashMap<Priority, PriorityConfig>()

        val pz = Priority.DEFAULT
        val set = Collections.EMPTY_SET
        if (set != null) {
            map.put(pz, PriorityConfig(30000L, 86400000L, set))
            val pz1 = Priority.HIGHEST
            if (set != null) {
                map.put(pz1, PriorityConfig(1000L, 86400000L, set))
                val pz2 = Priority.VERY_LOW
                if (set != null) {
                    val dls = arrayOf(SchedulerConfig.Flag.DEVICE_IDLE)
                    val set1 = Collections.unmodifiableSet(HashSet(Arrays.asList(*dls)))
                    if (set1 != null) {
                        map.put(pz2, PriorityConfig(86400000L, 86400000L, set1))
                        // This throws unless every Priority entry has a config. Adding an entry
                        // to the enum without a config here fails.
                        if (map.keys.size >= Priority.entries.size) {
                            HashMap<Any, Any>()
                            return SchedulerSettings(yh, map)
                        }
                        ErrorHelper.throwIllegalState("Not all priorities have been configured")
                    } else {
                        CoroutineUtil.throwNullPointer("Null flags")
                    }
                } else {
                    CoroutineUtil.throwNullPointer("Null flags")
                }
            } else {
                CoroutineUtil.throwNullPointer("Null flags")
            }
        } else {
            CoroutineUtil.throwNullPointer("Null flags")
        }
        return null
    }

    open fun isEmptyText(sequence: CharSequence): Boolean = false

    override fun onEvent(n: Graphic) {
        // Drawing is skipped, with no error, until both the shared canvas and the paint are set.
        val a = CanvasHolder.canvas ?: return
        val b = CanvasHolder.paint ?: return

        // Only FloatOffset graphics are handled, and any other Graphic fails this cast.
        val vc = n as FloatOffset

        if (vc.visible) {
            // The paint is reset first so that stroke and dash settings from the previous graphic
            // do not carry over.
            b.reset()
            PaintUtils.applyStroke(b, vc)

            b.setPathEffect(PathEffectFactory.create(vc.lineStyle as List<DashEffectSpec>?))

            a.drawLine(vc.startX, vc.startY, vc.endX, vc.endY, b)
            // Draws a leader from the line's midpoint to the offset point. For a line from 0,0 to
            // 10,20, the leader starts at 5,10.
            a.drawLine(
                (vc.startX + vc.endX) / 2.0f,
                (vc.startY + vc.endY) / 2.0f,
                vc.offsetX,
                vc.offsetY,
                b
            )

            // Children are attached only when this graphic is visible. An invisible graphic leaves
            // them untouched.
            val e = vc.children
            if (e != null) {
                val iterator = e.iterator()
                while (iterator.hasNext()) {
                    val n2 = iterator.next() as Graphic
                    n2.attach()
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun isNotClassFile(po: Path): Boolean {
            // The check ignores case, so Foo.CLASS also counts as a class file.
            return !po.name.endsWith(".class", true)
        }

        @JvmStatic
        fun removeKey(yi: Any?) {
            // compose-runtime's private Recomposer.Companion.removeRunning (retry until the running set without yi is
            // stored by compareAndSet), called by its real name.
            libraryMember(androidx.compose.runtime.Recomposer.Companion, androidx.compose.runtime.Recomposer.Companion::class.java, "removeRunning", yi)
        }

        @JvmStatic
        fun getAppNameText(d: SearchConfig): TextItem {
            val s = d.label
            val context: Context = com.zoho.dashboards.common.AppDelegate.applicationContext
            // Resolves the label's resource id against the application-wide context rather than
            // any caller's context.
            return TextItem(Objects.requireNonNull(context.getString(s.resId)))
        }

        @JvmStatic
        fun parseFirstTextOption(qs: ZiaConversationApiResponse): SearchResult? {
            val a = qs.convResponse
            // Takes the text of the first component detail. An empty list, a null part or null
            // text falls through to the first interpretation's default response. A missing
            // response or interpretation gives null.
            var o: String? = a?.output?.componentDetails?.let {
                (ListUtils.firstOrNull(it) as ZiaComponentDetail?)?.text
            }
            if (o == null) {
                val a1 = qs.convResponse ?: return null
                val b = a1.interpretations ?: return null
                val mw = ListUtils.firstOrNull(b) as AskZiaInterpretation? ?: return null
                o = mw.defaultResponse
            }
            return SearchResult(o)
        }

        @JvmStatic
        fun createOptionAction(qs: ZiaConversationApiResponse, p: ReportAction, a: AskZiaShareUserDetailsParam?): BaseItem? {
            val a1 = qs.convResponse ?: return null
            val e = a1.output ?: return null
            val d = e.componentDetails ?: return null
            // Values must be present for every outcome, even TEXTVIEW, which does not use them.
            val detail = ListUtils.firstOrNull(d) as ZiaComponentDetail? ?: return null
            val c = detail.text
            val e1 = detail.values ?: return null
            val type = detail.componentType
            // An unknown component type maps to NONE, which gives null unless the action is SHARE.
            val ks = PickerType.entries.let { entries ->
                entries.find { it.value == type } ?: PickerType.NONE
            }

            // Checks run in order. SINGLE_SELECT, or MULTISELECT when exporting, gives a
            // StaticRouteEntry. Any other MULTISELECT, or SHARE with any type other than
            // SINGLE_SELECT, gives a ListItemState. So a TEXTVIEW becomes a SearchResult only when
            // not sharing.
            if (ks == PickerType.SINGLE_SELECT || (ks == PickerType.MULTISELECT && p == ReportAction.EXPORT)) {
                val s = c ?: ""
                val map = ZiaViewItem.toOptionMap(e1)
                return StaticRouteEntry(s, map, p)
            }
            if (ks == PickerType.MULTISELECT || p == ReportAction.SHARE) {
                val s = c ?: ""
                val map = ZiaViewItem.toOptionMap(e1)
                return ListItemState(s, map, p, a)
            }
            if (ks == PickerType.TEXTVIEW) {
                val s = c ?: ""
                return SearchResult(s)
            }
            return null
        }
    }
}
