/*
 * One class implements many unrelated callback interfaces, and instances differ only by `tag`,
 * which affects nothing here but `toString`. Its roles are these: a Glide list resetter and
 * transcoder, a bitmap pool that keeps nothing, a Retrofit cast converter, a key-pair-generator
 * factory, a Ktor receive hook, a JSON content-type matcher, a centered Compose arrangement, an
 * edit-text preference summary, and a vector-node painter. The painter draws a `PathNode` onto the
 * shared `CanvasHolder` canvas and paint. The companion holds shared instances for tags 1 to 13,
 * logging helpers and a piecewise-linear curve lookup.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextUtils
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.zoho.zadashboards.R
import java.security.KeyPairGenerator
import java.security.Provider
import java.util.Arrays
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.abs
import okhttp3.ResponseBody
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import com.bumptech.glide.util.pool.FactoryPools
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.UnitModelLoader
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher
import io.ktor.util.Encoder
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.client.HttpClient
import io.ktor.utils.io.ByteReadChannel
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.geometry.Rect

/**
 * `tag` is read only by `toString`; every other member behaves the same for every tag.
 */
class PlatformAdapter(val tag: Int) : retrofit2.Converter<Any?, Any?>, Transformer2,
    FactoryPools.Resetter<MutableList<*>>, ClientHook<suspend (HttpResponse) -> HttpResponse?>, javax.inject.Provider<Any>, Encoder,
    Arrangement.HorizontalOrVertical, BitmapPool2, ResultHandler, PreferenceSummaryProvider,
    ProviderServiceFactory, ContentTypeMatcher, ResourceTranscoder<Any, Any> {
    /**
     * The argument is ignored; Glide's `UnitModelLoader` hands the model itself back as the loaded
     * data.
     */
    fun createDecoder(k: InsightDataRepository): ModelLoader<Any, Any> {
        return UnitModelLoader.getInstance()
    }
    /**
     * The pooled list is emptied before reuse, so the next taker never sees entries left over from
     * the previous one.
     */
    override fun reset(self: MutableList<*>) {
        self.clear()
    }
    /**
     * `trimToSize` and `clearMemory` have nothing to free: `get2` and `getDirty` always allocate a
     * new bitmap, and `put` recycles the bitmap at once.
     */
    override fun trimToSize(trimLevel: Int) {}
    override fun clearMemory() {}
    /**
     * This is a plain cast: null passes through, and any value that is not a `ResponseBody` throws
     * `ClassCastException`.
     */
    override fun convert(interceptor: Any?): Any? = interceptor as ResponseBody?
    override fun get2(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)
    fun density(): Float = 0f
    /**
     * Returned bitmaps are recycled immediately, so callers must not touch a bitmap after putting
     * it.
     */
    override fun put(bitmap: Bitmap) = bitmap.recycle()
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap = Bitmap.createBitmap(width, height, config)
    /**
     * Tag 16 reports itself as `Arrangement#Center`; every other tag falls back to
     * `Object.toString`.
     */
    override fun toString(): String = when (tag) {
        16 -> "Arrangement#Center"
        else -> super.toString()
    }
    /**
     * Without a provider, the JCA picks the first registered provider that supports `algorithm`.
     * Both paths throw `NoSuchAlgorithmException` if no provider does.
     */
    override fun createService(algorithm: String, provider: Provider?): Any = if (provider == null) {
        KeyPairGenerator.getInstance(algorithm)
    } else {
        KeyPairGenerator.getInstance(algorithm, provider)
    }

    /**
     * This is an identity transcode: the same resource comes back unchanged.
     */
    override fun transcode(event: Resource<Any>, collaborator: Options): Resource<Any> {
        return event
    }

    /**
     * `Context` is pulled from the component registry, and the cast fails if the registry returns
     * something else. The `MultiHandler` singleton is created lazily under its class lock, so
     * concurrent calls all share one instance bound to the first caller's context.
     */
    override fun transform(collab: ComponentDependencies): Any {
        val context = collab.get(Context::class.java) as Context
        val resolver = ConsentResolver()
        resolver.store = synchronized(MultiHandler::class.java) {
            if (MultiHandler.instance == null) {
                MultiHandler.instance = MultiHandler(context)
            }
            MultiHandler.instance
        }
        return resolver
    }

    override fun get(): Any {
        return ExecutionModule_ExecutorFactory.executor()
    }
    /**
     * These helpers ignore their arguments and return a constant 0 or false.
     */
    fun measureZero(): Float = 0f
    fun zeroFloat(thickness: Float, scale: Long) = 0f
    fun isSame(a: Any?, b: Any?) = false
    fun zeroFloatTriple(n: Float, t: Float, s: Long) = 0f

    /**
     * Both directions center the children; for right-to-left the reverse flag is passed so their
     * order is mirrored.
     */
    override fun Density.arrange(totalSize: Int, size: IntArray, direction: LayoutDirection, position: IntArray) {
        if (direction == LayoutDirection.Ltr) {
            Arrangement.placeCenter(totalSize, size, position, false)
        } else {
            Arrangement.placeCenter(totalSize, size, position, true)
        }
    }

    override fun encode(node: ByteWriteChannel, context: CoroutineContext): ByteWriteChannel {
        throw NullPointerException()
    }

    /**
     * The summary assumes an `EditTextPreference`. Null or empty text shows the `not_set` string
     * instead of a blank line.
     */
    override fun getSummary(preference: Preference): CharSequence? {
        val pref = preference as EditTextPreference
        var text: String? = pref.text
        return if (TextUtils.isEmpty(text)) {
            pref.context.getString(R.string.not_set)
        } else {
            text
        }
    }

    fun zeroFloatPair(n: Float, t: Float) = 0f

    override fun install(eventLog: HttpClient, block: suspend (HttpResponse) -> HttpResponse?) {
        // The block is queued at the receive pipeline's State phase and not run inline; a non-null
        // answer replaces the response for the later phases.
        eventLog.receivePipeline.intercept(HttpReceivePipeline.State) { response ->
            val replaced = block(response)
            if (replaced != null) proceedWith(replaced)
        }
    }

    fun zeroLong(t: Float) = 0L
    override fun decode(handle: ByteReadChannel, context: CoroutineContext): ByteReadChannel {
        throw NullPointerException()
    }
    override fun Density.arrange(totalSize: Int, size: IntArray, position: IntArray) = Arrangement.placeCenter(totalSize, size, position, false)
    override fun encode(handle: ByteReadChannel, context: CoroutineContext): ByteReadChannel {
        throw NullPointerException()
    }

    /**
     * `match` is tried first. Otherwise parameters are dropped, so `application/vnd.api+json;
     * charset=utf-8` becomes `application/vnd.api+json`, which starts with `application/` and ends
     * with `+json` and so matches.
     */
    override fun contains(contentType: ContentType): Boolean {
        return if (!contentType.match(MediaTypes.JSON)) {
            val suffix = if (contentType.parameters.isNotEmpty()) contentType.withoutParameters() else contentType
            val toString = suffix.toString()
            toString.startsWith("application/") && toString.endsWith("+json")
        } else {
            true
        }
    }

    /**
     * Nothing is drawn until `CanvasHolder` has both a canvas and a paint. The clipping is wrapped
     * in `save` and `restore` so it does not spill into later draws.
     */
    override fun onEvent(path: Graphic) {
        val canvas = CanvasHolder.canvas
        val paint = CanvasHolder.paint
        if (canvas == null) return
        if (paint == null) return
        canvas.save()

        val node = path as PathNode
        // Each clip rect narrows the drawable area further, and each clip-out rect cuts a region
        // away from it.
        node.clipRects?.forEach {
            canvas.clipRect(RectF(it.left, it.top, it.right, it.bottom))
        }
        node.clipOutRects?.forEach {
            canvas.clipOutRect(RectF(it.left, it.top, it.right, it.bottom))
        }

        // An invisible node only has its clips pushed and popped, and its children are not
        // attached.
        if (node.visible) {
            // The paint is cleared first so that no stroke, shader or effect from an earlier node
            // carries over.
            paint.reset()
            PaintUtils.applyStroke(paint, node)
            paint.shader = ShaderPaintUtils.createShader(path)
            paint.pathEffect = PathEffectFactory.create(node.effect)
            // The shared path is cleared so that the previous node's commands are not redrawn.
            val cacheMarker = PathCache.secondPath
            cacheMarker.reset()

            // Commands are replayed in order into the path.
            for (cmd in node.commands) {
                when(cmd) {
                    is PathMove -> {
                        cacheMarker.moveTo(cmd.x, cmd.y)
                    }
                    is PathLine -> {
                        cacheMarker.lineTo(cmd.x, cmd.y)
                    }
                    is PathCubic -> {
                        cacheMarker.cubicTo(cmd.x1, cmd.y1, cmd.x2, cmd.y2, cmd.x, cmd.y)
                    }
                    is PathQuad -> {
                        cacheMarker.quadTo(cmd.x1, cmd.y1, cmd.x, cmd.y)
                    }
                    is PathClose -> {
                        cacheMarker.close()
                    }
                    is PathArc -> {
                       with(cmd.bounds) {
                           // Android's `arcTo` takes its angles in degrees, and `false` joins the
                           // arc to the current point with a line instead of starting a new
                           // contour.
                           cacheMarker.arcTo(left, top, right, bottom, cmd.startAngle.toFloat(), cmd.sweepAngle.toFloat(), false)
                       }
                    }
                    is PathCircle -> {
                        // Only CW and CCW map to a platform direction; any other value stops
                        // drawing through `Preconditions.unreachable()`.
                        val direction = when (cmd.direction) {
                            CircleDirection.CW -> {
                                Path.Direction.CW
                            }
                            CircleDirection.CCW -> {
                                Path.Direction.CCW
                            }
                            else -> {
                                Preconditions.unreachable()
                                return
                            }
                        }
                        cacheMarker.addCircle(cmd.x, cmd.y, cmd.radius, direction)
                    }
                }
            }
            // The closed flag closes the last contour once all the commands have been replayed.
            if (node.closed) {
                cacheMarker.close()
            }
            // FILL_AND_STROKE draws twice, fill first and then the stroke on top, each with its
            // own style.
            if (node.drawStyle == Paint.Style.FILL || node.drawStyle == Paint.Style.FILL_AND_STROKE) {
                paint.style = Paint.Style.FILL
                canvas.drawPath(cacheMarker, paint)
            }
            if (node.drawStyle == Paint.Style.STROKE || node.drawStyle == Paint.Style.FILL_AND_STROKE) {
                paint.style = Paint.Style.STROKE
                // Alpha is set after color because `setColor` also overwrites alpha. Stroke
                // opacity must therefore come second to take effect.
                paint.color = Color.parseColor(node.strokeColor.toHexString())
                paint.alpha = PaintUtils.toAlpha(node.strokeOpacity)
                canvas.drawPath(cacheMarker, paint)
            }
            // Children are attached while this node's clips are still on the canvas.
            node.children?.forEach {
                (it as Graphic).attach()
            }
            // The shared paint is cleared again so later users of it do not inherit this node's
            // styling.
            paint.reset()
        }
        canvas.restore()
    }
    companion object {
        /**
         * All four edges are NaN, so every comparison against these bounds is false.
         */
        val EMPTY_BOUNDS: Rect = Rect(Float.NaN, Float.NaN, Float.NaN, Float.NaN)
        /**
         * These are shared instances, one per tag.
         */
        val tagTwo = PlatformAdapter(2)
        val tagThree = PlatformAdapter(3)
        val tagFour = PlatformAdapter(4)
        val tagSix = PlatformAdapter(6)
        val tagNine = PlatformAdapter(9)
        val tagTen = PlatformAdapter(10)
        /** The fallback value ProviderResolver hands out when not exactly two slots are expanded. */
        @JvmField val scratchBuffer = ScratchBuffer()
        /** The process-wide image disk cache, created once by CacheProvider under this class's lock. */
        @JvmStatic var sharedCache: coil.disk.DiskCache? = null
        /** The JSON content-type matcher ([contains]): JSON itself or any application/...+json type. */
        @JvmField val ANY_MATCHER: PlatformAdapter = PlatformAdapter(5)
        val tagSeven = PlatformAdapter(7)
        val tagThirteen = PlatformAdapter(13)
        val tagTwelve = PlatformAdapter(12)
        val tagEleven = PlatformAdapter(11)
        val tagOne = PlatformAdapter(1)
        var lastInstance: PlatformAdapter? = null
        var cachedValue: CachedValue? = null
        /**
         * Each logging helper sets the tag on `AppLog.root` before logging the message at its
         * level.
         */
        @JvmStatic fun logInfo(tag: String, message: String) { AppLog.root.tag(tag) ; AppLog.root.info(message) }
        @JvmStatic fun logWarning(tag: String, message: String) { AppLog.root.tag(tag) ; AppLog.root.warn(message) }
        @JvmStatic fun logError(tag: String, message: String) { AppLog.root.tag(tag) ; AppLog.root.error(message) }
        /**
         * This is a piecewise-linear lookup. `b` is a sorted, non-empty list of breakpoints and
         * `n` holds the matching outputs, with at least `b.size` entries. The lookup works on
         * `|a|` and restores the sign at the end.
         */
        @JvmStatic fun interpolateCurve(a: Float, b: FloatArray, n: FloatArray): Float {
            val abs = abs(a)
            val signum = Math.signum(a)
            val andSet = Arrays.binarySearch(b, abs)
            // An exact breakpoint returns its output directly with the sign applied.
            return if (andSet >= 0) {
                n[andSet] * signum
            } else {
                // `binarySearch` encodes a miss as `-(insertionPoint + 1)`; this recovers the
                // insertion point.
                val index = -(andSet + 1)
                // Past the last breakpoint, the value extends along the line through the origin
                // and the last point. With `b=[1,2]`, `n=[10,30]` and `a=-4`, the result is
                // 30/2·(-4) = -60, and the sign already comes from `a`.
                if (index - 1 >= b.size - 1) {
                    val f = b[b.size - 1]
                    val f2 = n[b.size - 1]
                    if (f == 0.0f) {
                        0.0f
                    } else {
                        f2 / f * a
                    }
                } else {
                    val f5: Float
                    val f6: Float
                    val f3: Float
                    val f4: Float
                    // Below the first breakpoint, the value is interpolated from (0, 0). With
                    // `b=[2,4]`, `n=[10,30]` and `a=1`, u = 0.5, giving 5.
                    if (index - 1 == -1) {
                        f3 = b[0]
                        f4 = 0.0f
                        f5 = n[0]
                        f6 = 0.0f
                    } else {
                        f3 = b[index]
                        f4 = b[index - 1]
                        f5 = n[index]
                        f6 = n[index - 1]
                    }
                    // With `b=[2,4]`, `n=[10,30]` and `a=3`, the insertion point is 1 and u =
                    // (3-2)/(4-2) = 0.5, giving 20. Equal breakpoints give u = 0, and the clamp
                    // keeps u within [0, 1].
                    var u: Float = if (f3 != f4) (abs - f4) / (f3 - f4) else 0.0f
                    u = u.coerceAtLeast(0.0f).coerceAtMost(1.0f)
                    val lerp = f6 + ((f5 - f6) * u)
                    signum * lerp
                }
            }
        }
    }
}
