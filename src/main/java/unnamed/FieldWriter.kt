/*
 * Adapts one held object, value, to whichever callback or factory role a caller uses it for: fling
 * decay math, protobuf field writing, HTTP callbacks, list diffing, window insets, stream
 * rewinding and status updates. Each method casts value to the type it expects, so an instance
 * works only with the methods that match what its constructor stored. Where one method serves two
 * roles, type picks the branch: 6 versus streams in reset, and 5 versus the coordinator layout for
 * insets. The companion supplies default values, a lazily made shared instance, and builders for
 * decay and curve data.
 */
package unnamed

import android.app.Activity
import android.content.res.Resources
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.zoho.accounts.zohoaccounts.ProfileCropActivity
import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException
import java.net.NoRouteToHostException
import java.net.ProtocolException
import java.net.SocketException
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.HashMap
import java.util.LinkedHashMap
import javax.net.ssl.SSLException
import kotlin.text.Charsets
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import org.maplibre.android.http.NativeHttpRequest
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.view.menu.MenuBuilder

// Shared adapter class; [type] selects which of the implemented roles an instance plays.
class FieldWriter(@JvmField public var value: Any?, @JvmField public val type: Int) :
    MenuCallback,
    InsetsListener,
    StreamRewinder,
    ValueFactory,
    ActivityResultCallback<Any?>,
    Callback,
    LoadErrorListener,
    DecaySpec,
    LoaderFactory,
    MessageSupplier {
    /**
     * Type 19. The stream is marked with a 5,242,880-byte read limit (5 MiB), so reset can later
     * rewind it to where reading began.
     */
    public constructor(stream: InputStream, bufferPool: BufferPool) :
        this(MarkableInputStream(stream, bufferPool).also { it.mark(5242880) }, 19)

    /**
     * Takes type i and a starting value from initialValue. For example, 13 gives an empty
     * ArrayDeque, and an unlisted type gives a status flow.
     */
    public constructor(i: Int) : this(initialValue(i), i)

    /**
     * Type 29. It holds a FlingDecay scaled to the screen density, which the decay methods below
     * read.
     */
    public constructor(densityScale: DensityScale) : this(buildDecay(densityScale), 29)

    /**
     * Holds no value, and z is ignored, so only the type is set.
     */
    public constructor(i: Int, z: Boolean) : this(null as Any?, i)

    /**
     * Type 8 protobuf writer. The stream's wrapper points back at this instance, so schemas
     * writing nested groups or messages come back through these same write methods.
     */
    public constructor(outputStreamWriter2: CodedOutputStream) : this(null as Any?, 8) {
        Checks.checkNotNull(outputStreamWriter2, "output")
        value = outputStreamWriter2
        outputStreamWriter2.wrapper = this
    }

    /**
     * Type 20. It holds a UTF-8 character reader over the given wrapper.
     */
    public constructor(bf: StreamWrapper) :
        this(CharReader(bf, Charsets.UTF_8), 20)

    public constructor(source: ValueSource, job: LoggingSupervisorJob) : this(source as Any, 25)

    /**
     * Type 3. It holds the per-interval arc arrays made by buildRanges.
     */
    public constructor(modes: IntArray, timePoints: FloatArray, points: Array<FloatArray>) :
        this(buildRanges(modes, timePoints, points), 3)

    /**
     * The exponent is logTimeFactor / (decelerationRate − 1). The exp of that, times 1000, is cut
     * to a whole number before the 1,000,000 multiply, so every result is a multiple of 1,000,000.
     */
    override fun getDurationNanos(velocity: Float): Long {
        val flingDecay = value as FlingDecay
        return (Math.exp(flingDecay.logTimeFactor(velocity) / (MathConstants.decelerationRate - 1.0)) * 1000.0).toLong() * 1000000L
    }

    /**
     * The distance is exp(rate / (rate − 1) · timeFactor) times friction · physicalCoefficient. It
     * is signed by the velocity and added to the start. A velocity of zero has signum 0, so
     * initialValue comes back unchanged.
     */
    override fun getTargetValue(initialValue: Float, velocity: Float): Float {
        val flingDecay = value as FlingDecay
        val timeFactor = flingDecay.logTimeFactor(velocity)
        val rate = MathConstants.decelerationRate.toDouble()
        val scale = (flingDecay.friction * flingDecay.physicalCoefficient).toDouble()
        val distance = (Math.exp(rate / (rate - 1.0) * timeFactor) * scale).toFloat()
        return Math.signum(velocity) * distance + initialValue
    }

    /**
     * Every call builds a new UserInfoManager from the seven objects in the holder. A holder field
     * of the wrong type fails with a ClassCastException.
     */
    override fun create(): Any {
        val userInfoHolder = value as UserInfoHolder
        return UserInfoManager(userInfoHolder.firstDependency as DependencyProvider, userInfoHolder.secondDependency as DependencyProvider, userInfoHolder.thirdDependency as DependencyProvider, userInfoHolder.fourthDependency as DependencyProvider, userInfoHolder.firstService as ServiceProvider, userInfoHolder.secondService as ServiceProvider, userInfoHolder.dispatcher as DispatcherProvider)
    }

    /**
     * Glide factory. The returned ResourceLoader hands its lookups to the
     * Uri-to-ParcelFileDescriptor loader that the multi factory builds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        return ResourceLoader(value as Resources, multiFactory.build(Uri::class.java, ParcelFileDescriptor::class.java)) as ModelLoader<Any, Any>
    }

    override fun teardown() {
    }

    /**
     * Asks the item callback for a change payload. Both positions must hold non-null items, or an
     * AssertionError is thrown.
     */
    fun getChangePayload2(oldPosition: Int, newPosition: Int): Any? {
        val diffSource = value as DiffSource
        val oldItem = diffSource.oldItems.get(oldPosition)
        val newItem = diffSource.newItems.get(newPosition)
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
        return ((diffSource.config as DiffSettings).options.itemCallback as ItemComparator<Any>).getChangePayload(oldItem, newItem)
    }

    override fun getMinimumValue(): Float {
        return 0.0f
    }

    /**
     * Tells the window callback, when one is set, that a menu opened. It returns true whether or
     * not a callback exists.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val callback: Window.Callback? = (value as CompatDelegate).window.callback
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    /**
     * Records the failure cause on the photo-fetch error code. It then ends the crop activity with
     * result code 0 (RESULT_CANCELED), passing back its own intent.
     */
    override fun onResult(request: LoadRequest, failure: LoadFailure) {
        val photoFetchError = com.zoho.accounts.zohoaccounts.IAMErrorCodes.PHOTO_FETCH_FAILED
        photoFetchError.setTrace(failure.cause)
        val holder = value as CropActivityHolder
        val profileCropActivity: Activity = holder.activity as ProfileCropActivity
        profileCropActivity.setResult(0, profileCropActivity.intent)
        profileCropActivity.finish()
    }

    // Swaps in the new status unless the current one ranks at least as high or is final.
    fun update(status: StatusValue) {
        val statusFlow = value as StatusFlow
        // The loop retries until compareAndSet succeeds, so an update that races another writer
        // reads the new value and decides again. Example: if the current status has rank 2, a new
        // rank 3 replaces it, but a new rank 2 is kept out. A final status is written back
        // unchanged. Any other kind is reported and nothing is written.
        while (true) {
            val current = statusFlow.value
            var next = current as StatusValue
            if (!(next is ReplaceableStatus || next == DefaultStatus.initial)) {
                if (next is RankedStatus) {
                    if (status.rank > next.rank) {
                        next = status
                    }
                } else if (next !is FinalStatus) {
                    ErrorReporter2.unexpected()
                    return
                }
            } else {
                next = status
            }
            if (statusFlow.compareAndSet(current, next)) {
                return
            }
        }
    }

    fun currentStatus(): StatusValue {
        return (value as StatusFlow).value as StatusValue
    }

    /**
     * Progress is worked out as in computeDistance. Example: duration 200 and playTime 100,000,000
     * ns give 100 ms, so progress is 0.5. The result is the spline's velocity coefficient at 0.5,
     * times distance / duration, times 1000, signed by the initial velocity.
     */
    override fun computeVelocity(velocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (value as FlingDecay).evaluateVelocityFromOffset(velocity)
        val duration = info.duration
        val coefficient = FlingSpline.evaluate(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).velocityCoefficient
        return Math.signum(info.initialVelocity) * coefficient * info.distance / duration * 1000.0f
    }

    /**
     * Closes the action menu on the held delegate; z is ignored.
     */
    override fun onCloseMenu(menu: MenuBuilder, z: Boolean) {
        (value as CompatDelegate).closeActionMenu(menu)
    }

    /**
     * Sends OkHttp transport failures to the same sorting and reporting that handleRequestFailure
     * does.
     */
    override fun onFailure(call: Call, e: IOException) {
        handleRequestFailure(call, e)
    }

    /**
     * Progress is elapsed milliseconds over duration, or 1 when duration is not positive. The
     * spline's distance coefficient at that progress scales the total signed distance, which is
     * then added to initialValue.
     */
    override fun computeDistance(initialValue: Float, velocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (value as FlingDecay).evaluateVelocityFromOffset(velocity)
        val duration = info.duration
        val progress = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
        val distance = info.distance
        return Math.signum(info.initialVelocity) * distance * FlingSpline.evaluate(progress).distanceCoefficient + initialValue
    }

    /**
     * Both branches return the insets unchanged. Type 5 copies the bottom, left and right insets
     * into a transient bar's margins. Any other type updates a coordinator layout.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        when (this.type) {
            5 -> {
                val transientBar = value as TransientBar
                transientBar.extraBottomMarginWindowInset = insets.bottomInset()
                transientBar.extraLeftMarginWindowInset = insets.leftInset()
                transientBar.extraRightMarginWindowInset = insets.rightInset()
                transientBar.updateMargins()
                return insets
            }
            else -> {
                val insetsImpl = insets.impl
                val coordinatorLayout = value as CoordinatorLayout
                // Nothing is done when an equal insets object arrives again, so no extra layout
                // pass is requested.
                if (coordinatorLayout.y != insets) {
                    coordinatorLayout.y = insets
                    val z = insets.topInset() > 0
                    coordinatorLayout.z = z
                    // With no top inset and no background there is nothing to draw, so the layout
                    // is marked will-not-draw.
                    coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.background == null)
                    if (!insetsImpl.isConsumed()) {
                        val childCount = coordinatorLayout.childCount
                        var i = 0
                        while (true) {
                            if (i >= childCount) {
                                break
                            }
                            val childAt = coordinatorLayout.getChildAt(i)
                            val viewMap = AccessibilityUtils.viewMap
                            if (childAt.fitsSystemWindows) {
                                val params = childAt.layoutParams as CoordinatorParams
                                if (params.behavior != null && insetsImpl.isConsumed()) {
                                    break
                                }
                            }
                            i++
                        }
                    }
                    coordinatorLayout.requestLayout()
                }
                return insets
            }
        }
    }

    /**
     * Doubles go out as their raw IEEE 754 bits in a fixed 64-bit field, so −0.0 and NaN bit
     * patterns are kept exactly.
     */
    fun writeDoubleField(fieldNumber: Int, d: Double) {
        val outputStreamWriter2 = value as CodedOutputStream
        outputStreamWriter2.writeFixed64(fieldNumber, java.lang.Double.doubleToRawLongBits(d))
    }

    fun flushBuffer() {
        value as FlushTarget
    }

    /**
     * Logs at level 2 on success and level 3 otherwise. It passes the code, the caching and
     * rate-limit headers and the body to the native request, even when the code is not a success.
     * A header that is missing arrives as null.
     */
    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            HttpLog.log(2, "[HTTP] Request was successful (code = " + response.code + ").")
        } else {
            val str2 = if (!TextUtils.isEmpty(response.message)) response.message else "No additional information"
            HttpLog.log(3, "[HTTP] Request with response = " + response.code + ": " + str2)
        }
        val responseBody: ResponseBody? = response.body
        // With no body, nothing is passed to the native request, neither a response nor a failure.
        if (responseBody == null) {
            HttpLog.log(6, "[HTTP] Received empty response body")
            return
        }
        // The finally closes the response whether the read succeeds or fails. An IOException
        // during the read is sent on as a failure instead of a response.
        val bytes = try {
            responseBody.bytes()
        } catch (e: IOException) {
            handleRequestFailure(call, e)
            return
        } finally {
            response.close()
        }
        (value as NativeHttpRequest).onResponse(response.code, response.header("ETag"), response.header("Last-Modified"), response.header("Cache-Control"), response.header("Expires"), response.header("Retry-After"), response.header("x-rate-limit-reset"), bytes)
    }

    /**
     * Type 6 rewinds a ByteBuffer to position 0. Every other type resets the stream to the mark
     * that the stream constructor set.
     */
    override fun reset(): Any {
        if (this.type == 6) {
            val byteBuffer = value as ByteBuffer
            byteBuffer.position(0)
            return byteBuffer
        }
        val inputStream = value as MarkableInputStream
        inputStream.reset()
        return inputStream
    }

    override fun onActivityResult(result: Any?) {
        val outcome = result as androidx.activity.result.ActivityResult
        val fragmentManager = value as androidx.fragment.app.FragmentManager
        // Takes the most recently launched request, so results must arrive in reverse order of
        // launch. (The manager's launch records and fragment lookup are package-private: read by their names.)
        val record = (libraryMember(fragmentManager, androidx.fragment.app.FragmentManager::class.java, "mLaunchedFragments") as ArrayDeque<*>).pollLast()
        // With no pending launch record, only a warning is logged.
        if (record == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this)
        } else {
            // The record's who string finds the fragment. Its request code is passed back together
            // with the result code and data.
            val who = libraryMember(record, record.javaClass, "mWho") as String
            val requestCode = libraryMember(record, record.javaClass, "mRequestCode") as Int
            val fragment = libraryMember(fragmentManager, androidx.fragment.app.FragmentManager::class.java, "findFragmentByWho", who) as androidx.fragment.app.Fragment?
            if (fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who)
            } else {
                fragment.onActivityResult(requestCode, outcome.resultCode, outcome.data)
            }
        }
    }

    /**
     * Type 6 holds a ByteBuffer, which has nothing to release.
     */
    override fun releaseResources() {
        if (this.type != 6) {
            (value as MarkableInputStream).release()
        }
    }

    /**
     * Two nulls count as the same item, and one null counts as different. Only two non-null items
     * reach the callback.
     */
    fun areItemsTheSame2(oldPosition: Int, newPosition: Int): Boolean {
        val diffSource = value as DiffSource
        val oldItem = diffSource.oldItems.get(oldPosition)
        val newItem = diffSource.newItems.get(newPosition)
        return if (oldItem == null || newItem == null) oldItem == null && newItem == null else ((diffSource.config as DiffSettings).options.itemCallback as ItemComparator<Any>).areItemsTheSame(oldItem, newItem)
    }

    /**
     * Unlike areItemsTheSame2, a single null here throws an AssertionError, while two nulls count
     * as equal.
     */
    fun areContentsTheSame2(oldPosition: Int, newPosition: Int): Boolean {
        val diffSource = value as DiffSource
        val oldItem = diffSource.oldItems.get(oldPosition)
        val newItem = diffSource.newItems.get(newPosition)
        if (oldItem != null && newItem != null) {
            return ((diffSource.config as DiffSettings).options.itemCallback as ItemComparator<Any>).areContentsTheSame(oldItem, newItem)
        }
        if (oldItem == null && newItem == null) {
            return true
        }
        throw AssertionError()
    }

    // Failure kinds passed on: 0 = connection, 1 = temporary, 2 = permanent.
    fun handleRequestFailure(call: Call?, exc: Exception) {
        val message = exc.message ?: "Error processing the request"
        // Example: UnknownHostException gives 0 and is logged at level 4. SocketTimeoutException
        // is an InterruptedIOException, so it gives 1 at level 3. Anything else gives 2 at level
        // 5. A null message is replaced by a default text.
        val i = if ((exc is NoRouteToHostException) || (exc is UnknownHostException) || (exc is SocketException) || (exc is ProtocolException) || (exc is SSLException)) 0 else if (exc is InterruptedIOException) 1 else 2
        // Logging needs a call that has a request, but the native request is told of the failure
        // either way.
        if (call != null && call.request() != null) {
            call.request().url.toString()
            HttpLog.log(if (i == 1) 3 else if (i == 0) 4 else 5, StringFormatter.concat("Request failed due to a ", if (i == 1) "temporary" else if (i == 0) "connection" else "permanent", " error: ", message, " "))
        }
        (value as NativeHttpRequest).handleFailure(i, message)
    }

    /**
     * Builds the text from the held value's string form, so the message shows what was already
     * stored.
     */
    override fun getOverwriteMessage(): String {
        return "attempted to overwrite the existing value '" + value + "'"
    }

    fun writeBoolField(fieldNumber: Int, z: Boolean) {
        (value as CodedOutputStream).writeBool(fieldNumber, z)
    }

    fun writeBytesField(fieldNumber: Int, bytes: ByteString) {
        (value as CodedOutputStream).writeBytes(fieldNumber, bytes)
    }

    fun writeEnumField(fieldNumber: Int, number: Int) {
        (value as CodedOutputStream).writeEnum(fieldNumber, number)
    }

    fun writeFixed32Field(fieldNumber: Int, number: Int) {
        (value as CodedOutputStream).writeFixed32(fieldNumber, number)
    }

    fun writeFixed64Field(fieldNumber: Int, number: Long) {
        (value as CodedOutputStream).writeFixed64(fieldNumber, number)
    }

    /**
     * The argument order differs from the other write methods: the value comes first and the field
     * number second. The float's raw bits go out as fixed32.
     */
    fun writeFloatField(f: Float, fieldNumber: Int) {
        val outputStreamWriter2 = value as CodedOutputStream
        outputStreamWriter2.writeFixed32(fieldNumber, java.lang.Float.floatToRawIntBits(f))
    }

    /**
     * A group is framed by a start tag (wire type 3) and an end tag (wire type 4) with the same
     * field number. Between them, the schema writes the body through the wrapper, which is this
     * writer.
     */
    fun writeGroupField(fieldNumber: Int, obj: Any?, schema: MessageSchema<Any>) {
        val outputStreamWriter2 = value as CodedOutputStream
        val message = obj as ProtoMessage
        outputStreamWriter2.writeTag(fieldNumber, 3)
        schema.writeTo(message, outputStreamWriter2.wrapper)
        outputStreamWriter2.writeTag(fieldNumber, 4)
    }

    fun writeInt32Field(fieldNumber: Int, number: Int) {
        (value as CodedOutputStream).writeInt32(fieldNumber, number)
    }

    fun writeInt64Field(fieldNumber: Int, number: Long) {
        (value as CodedOutputStream).writeInt64(fieldNumber, number)
    }

    /**
     * The field is length-delimited (wire type 2). The size is written as a varint before the
     * schema writes the body, so the body's length must equal getSerializedSize exactly.
     */
    fun writeMessageField(fieldNumber: Int, obj: Any?, schema: MessageSchema<Any>) {
        val outputStreamWriter2 = value as CodedOutputStream
        val message = obj as ProtoMessage
        outputStreamWriter2.writeTag(fieldNumber, 2)
        outputStreamWriter2.writeUInt32NoTag(message.getSerializedSize(schema))
        schema.writeTo(message, outputStreamWriter2.wrapper)
    }

    fun writeRawInt64Field(fieldNumber: Int, number: Long) {
        (value as CodedOutputStream).writeUInt64(fieldNumber, number)
    }

    /**
     * Signed fixed32 uses the same bit pattern as fixed32, so one call serves both.
     */
    fun writeSFixed32Field(fieldNumber: Int, number: Int) {
        (value as CodedOutputStream).writeFixed32(fieldNumber, number)
    }

    // ZigZag encoding keeps small negative numbers short as varints.
    fun writeSInt32Field(fieldNumber: Int, number: Int) {
        (value as CodedOutputStream).writeUInt32(fieldNumber, (number shr 31) xor (number shl 1))
    }

    /**
     * Example: −1 gives (−1 shr 63) = −1, xor −2, which is 1. Also, 1 gives 0 xor 2, which is 2.
     * The 32-bit version above maps values the same way.
     */
    fun writeSInt64Field(fieldNumber: Int, number: Long) {
        (value as CodedOutputStream).writeUInt64(fieldNumber, (number shr 63) xor (number shl 1))
    }

    fun writeUInt32Field(fieldNumber: Int, number: Int) {
        (value as CodedOutputStream).writeUInt32(fieldNumber, number)
    }

    fun writeUInt64Field(fieldNumber: Int, number: Long) {
        (value as CodedOutputStream).writeUInt64(fieldNumber, number)
    }

    companion object {
        @JvmField
        var instance: FieldWriter? = null

        /**
         * Display settings with every number zero and every flag false.
         */
        @JvmField
        val EMPTY_SETTINGS = DisplaySettings(0, false, false, 0, 0)

        /**
         * Synchronized so that first calls made at the same time create only one instance. That
         * instance has type 0 and a null value.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): FieldWriter {
            if (instance == null) {
                instance = FieldWriter(0, false)
            }
            return instance!!
        }

        /**
         * Types 12, 13, 22 and 23 get their own starting objects. Type 22 is access-ordered, so
         * iteration runs from least to most recently used. Every other type gets a state flow that
         * starts at DefaultStatus.initial, which update and currentStatus read.
         */
        private fun initialValue(i: Int): Any? {
            return when (i) {
                12 -> ShapeFactory.fromLooper(Looper.getMainLooper())
                13 -> ArrayDeque<Any?>()
                22 -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
                23 -> HashMap<Any?, Any?>()
                else -> FlowFactory.createStateFlow(DefaultStatus.initial)
            }
        }

        /**
         * Friction comes from the scroll defaults. The coefficient is density · 386.0878 · 160 ·
         * 0.84, so density 2.0 gives about 103,780.4.
         */
        private fun buildDecay(densityScale: DensityScale): FlingDecay {
            val friction = ScrollDefaults.friction
            val flingDecay = FlingDecay(0)
            flingDecay.friction = friction
            val density = densityScale.density
            val decelerationRate = MathConstants.decelerationRate
            flingDecay.physicalCoefficient = density * 386.0878f * 160.0f * 0.84f
            return flingDecay
        }

        /**
         * Builds one arc array per interval, so n time points give n − 1 entries. Each arc covers
         * one coordinate pair, taken from the start and end point arrays at the same offset.
         */
        private fun buildRanges(modes: IntArray, timePoints: FloatArray, points: Array<FloatArray>): Array<Array<CurveArc?>?> {
            val arcs = arrayOfNulls<Array<CurveArc?>>(timePoints.size - 1)
            var direction = 1
            var mode = 1
            for (index in arcs.indices) {
                // Mode codes map 0→3, 1→1, 2→2, 4→4 and 5→5. Code 3 switches between 1 and 2 based
                // on the last direction, starting as if that was 1, so modes [3, 3] give 2 and
                // then 1. Unknown codes keep the previous mode.
                when (modes[index]) {
                    0 -> mode = 3
                    1 -> {
                        direction = 1
                        mode = direction
                    }
                    2 -> {
                        direction = 2
                        mode = direction
                    }
                    3 -> {
                        direction = if (direction != 1) 1 else 2
                        mode = direction
                    }
                    4 -> mode = 4
                    5 -> mode = 5
                }
                val start = points[index]
                val end = points[index + 1]
                val startTime = timePoints[index]
                val endTime = timePoints[index + 1]
                // The arc count is half the coordinate count, rounded up, so 4 coordinates give 2
                // arcs.
                val segment = arrayOfNulls<CurveArc>((start.size / 2) + (if (start.size % 2 != 0) 1 else 0))
                arcs[index] = segment
                for (j in segment.indices) {
                    val offset = j * 2
                    segment[j] = CurveArc(mode, startTime, endTime, start[offset], start[offset + 1], end[offset], end[offset + 1])
                }
            }
            return arcs
        }
    }
}
