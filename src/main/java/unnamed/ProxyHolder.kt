package unnamed

import android.content.ContentResolver
import android.net.Uri
import android.os.Parcel
import android.util.Log
import android.view.View
import com.google.android.material.behavior.SwipeDismissBehavior
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.LinkedHashMap

/**
 * Every interface is served by the single delegate. Each method casts delegate to the type it
 * needs, so calling a method whose type does not match the delegate throws ClassCastException.
 */
class ProxyHolder(val delegate: Any) : LoaderFactory, DataEncoder, ServiceCall, VectorAnimationSpec,
    FiniteVectorAnimationSpec, UriFetcherFactory, DismissAction, Formatter, ResourceEncoder, DelegateHolder,
    AnimDismissListener {
    /**
     * client is not kept; only request becomes the delegate.
     */
    constructor(client: RequestClient, request: ParcelableRequest) : this(request)
    /**
     * The no-argument form wraps an empty LinkedHashMap.
     */
    constructor() : this(LinkedHashMap<Any, Any>())
    constructor(dampingRatio: Float, stiffness: Float, threshold: AnimVector?) : this(
        CacheDatabase(
            if (threshold == null && dampingRatio == 1.0f && stiffness == 1500.0f) {
                DefaultSpringAnimations.instance
            } else if (threshold != null) {
                // One spring per vector component, each with its own threshold.
                val animations = PerComponentAnimations()
                animations.springs = Array(threshold.size()) { i ->
                    FloatSpring(dampingRatio, stiffness, threshold.get(i))
                }
                animations
            } else {
                UniformSpring(dampingRatio, stiffness)
            }
        )
    )

    override fun createLoader(registry: LoaderRegistry): Loader {
        return ProxyLoader(this)
    }

    override fun isInfinite(): Boolean {
        // The cast checks the delegate type. The result is always false.
        delegate as CacheDatabase
        return false
    }

    override fun accept(client: Any?, completion: Any?) {
        val serviceClient = client as ServiceClient
        val callback = CompletionBinder(completion as TaskCompletion, 0)
        val proxy = serviceClient.getService() as ServiceBinderProxy
        val request = delegate as ParcelableRequest
        val obtain = Parcel.obtain()
        // Write order is the parcel layout: interface token, then callback binder, then request.
        // The transaction code is 2.
        obtain.writeInterfaceToken(proxy.descriptor)
        obtain.writeStrongBinder(callback)
        Listener3.writeParcelable(obtain, request)
        proxy.transact(obtain, 2)
    }

    override fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        return (delegate as CacheDatabase).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    override fun buildFetcher(uri: Uri): UriFetcher {
        return ContentUriFetcher(delegate as ContentResolver, uri, 0)
    }

    override fun clearAnimation() {
        // Cancels the owning fragment's running dismiss animation (the sketch preview's new stroke).
        val animator = (delegate as HandDrawNoteFragment).animator
        if (animator != null && animator.isRunning) {
            animator.cancel()
        }
    }

    override fun performDismiss(view: View): Boolean {
        val behavior = delegate as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(view)) {
            // Layout direction 1 is right-to-left.
            val isRtl = view.layoutDirection == 1
            val direction = behavior.swipeDirection
            // Direction 0 in right-to-left or 1 in left-to-right slides the view left by its
            // width. Every other case slides it right.
            val offset = if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
            view.offsetLeftAndRight(offset)
            // The view is hidden and the listener, if set, is notified. The method returns true
            // only when the view can be swipe-dismissed.
            view.alpha = 0.0f
            val listener = behavior.listener
            listener?.onDismiss(view)
            return true
        }
        return false
    }

    suspend fun processAndInvoke(request: TokenRequest, block: suspend (TokenRequest) -> Any?): Any? {
        // A non-blank token passes the request through unchanged.
        if (!request.token.isBlank()) {
            return block(request)
        }
        // A blank token is fetched first and put into a copy of the request.
        val source = delegate as TokenSource
        // On failure the result is returned as-is and block never runs. Pending yields
        // FetchPending.
        return when (val result = source.fetch()) {
            is FetchSuccess -> {
                val token = result.value as String
                val updated = TokenRequest(
                    request.index,
                    request.key,
                    request.label,
                    token,
                    request.scope,
                    request.path,
                    request.extra
                )
                block(updated)
            }

            is FetchFailure -> result

            FetchPending -> FetchPending
        }
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (delegate as CacheDatabase).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun format(first: Any?, second: Any?, text: String?, context: FormatContext): String {
        val columns = (delegate as PluginHost).session.columns
        // Takes the column at columns.index. An index outside the list throws.
        val column = (columns.items as ArrayList<*>)[columns.index] as ColumnSpec
        return column.definition().formatter().format(first, second, text, context)
    }

    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val stream = data as InputStream
        val cache = delegate as ImageCache
        // Borrows a 64 KiB buffer from the cache. The finally block always returns it, whether the
        // copy succeeds or fails.
        val buffer = cache.obtain(65536, ByteArray::class.java) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) break
                output.write(buffer, 0, read)
            }
            // Closing inside try lets a failed flush on close count as a failure. success is set
            // only after close returns.
            output.close()
            success = true
        } catch (iOException: IOException) {
            // Logs at debug level 3 only when enabled for the tag. The caller learns of the
            // failure through the false return.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d(
                    "StreamEncoder",
                    "Failed to encode data onto the OutputStream",
                    iOException
                )
            }
        } finally {
            if (output != null) {
                try {
                    // A second close is still attempted, and an IOException from it is ignored so
                    // it cannot hide the result.
                    output.close()
                } catch (iOException: IOException) {
                }
            }
            cache.recycle(buffer)
        }
        return success
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (delegate as CacheDatabase).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (delegate as CacheDatabase).getEndVelocity(initialValue, targetValue, initialVelocity)
    }
}
