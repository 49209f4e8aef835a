/*
 * One class implements many unrelated callback interfaces around a single delegate object. Each
 * method casts delegate to the type it needs, so an instance works only for the interfaces that
 * match what it was built with, and any other call throws ClassCastException. The secondary
 * constructors set the delegate to a Parcelable request, an empty LinkedHashMap or a
 * VectorizedSpringSpec. Other callers pass a ContentResolver, ArrayPool, SwipeDismissBehavior,
 * HandDrawNoteFragment, TokenSource or PlotBase directly. The spring methods forward to the
 * wrapped spec, and the Glide methods copy streams into files and build content-URI fetchers.
 */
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
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec
import androidx.compose.animation.core.VectorizedSpringSpec
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource
import androidx.compose.animation.core.AnimationVector
import com.google.android.gms.common.internal.BaseGmsClient

class ProxyHolder(val delegate: Any) : LoaderFactory, Encoder<Any>, RemoteCall<Any, Any>,
    VectorizedFiniteAnimationSpec<AnimationVector>, UriLoader.LocalUriFetcherFactory<InputStream>, AccessibilityViewCommand, Formatter,
    AnimDismissListener {
    /**
     * The client argument is dropped, and only the request becomes the delegate that accept writes
     * into the parcel.
     */
    constructor(client: Any?, request: android.os.Parcelable) : this(request)
    constructor() : this(LinkedHashMap<Any, Any>())
    // Compose's vectorized spring (one spring per vector component when a threshold is given).
    constructor(dampingRatio: Float, stiffness: Float, threshold: AnimationVector?) : this(
        VectorizedSpringSpec(dampingRatio, stiffness, threshold)
    )

    // Glide's UriLoader.StreamFactory: the loader reads content URIs through this factory.
    @Suppress("UNCHECKED_CAST")
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        // Passing this as the factory means UriLoader's fetchers come from build(uri) below, which
        // needs a ContentResolver delegate.
        return UriLoader(this) as ModelLoader<Any, Any>
    }

    /**
     * Nothing is held that needs releasing.
     */
    override fun teardown() {
    }

    /**
     * The cast throws unless the delegate is a spring spec. A spring always settles, so the result
     * is false.
     */
    override val isInfinite: Boolean
        get() {
            delegate as VectorizedSpringSpec<*>
            return false
        }

    /**
     * Builds a Binder call by hand: the interface token, then the callback binder, then the int 1,
     * which by AIDL convention marks that a non-null Parcelable follows, then the request itself.
     * It is sent with code 2. The task completes only through the callback.
     */
    override fun accept(client: Any, completion: Any) {
        val serviceClient = client as BaseGmsClient<*>
        // The IStatusCallback stub that completes the task when the service answers (null result for this call).
        val callback = StatusCallbackStub(null, completion as TaskCompletionSource<Any?>)
        val proxy = serviceClient.getService() as ServiceBinder
        val request = delegate as android.os.Parcelable
        val obtain = Parcel.obtain()
        obtain.writeInterfaceToken(proxy.descriptor)
        obtain.writeStrongBinder(callback)
        obtain.writeInt(1)
        request.writeToParcel(obtain, 0)
        proxy.transact(obtain, 2)
    }

    /**
     * Forwards to the wrapped spring. The same holds for the other getters below.
     */
    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long {
        return (delegate as VectorizedSpringSpec<AnimationVector>).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    /**
     * The fetcher opens the URI through the ContentResolver delegate.
     */
    override fun build(uri: Uri): DataFetcher<InputStream> {
        return StreamLocalUriFetcher(delegate as ContentResolver, uri)
    }

    override fun clearAnimation() {
        // Cancels the owning fragment's running dismiss animation (the sketch preview's new stroke).
        val animator = (delegate as HandDrawNoteFragment).animator
        if (animator != null && animator.isRunning) {
            animator.cancel()
        }
    }

    /**
     * Accessibility dismiss action: it moves the view off-screen and makes it transparent without
     * animating.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val behavior = delegate as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(view)) {
            // A layoutDirection of 1 is View.LAYOUT_DIRECTION_RTL.
            val isRtl = view.layoutDirection == 1
            val direction = libraryMember(behavior, SwipeDismissBehavior::class.java, "swipeDirection") as Int
            // With width 200 and direction 0 (start to end), LTR gives an offset of +200 and RTL
            // gives -200. Direction 1 reverses both. Any other direction gives +200.
            val offset = if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
            view.offsetLeftAndRight(offset)
            view.alpha = 0.0f
            // If no listener is set, the view is still moved and faded, and the call still returns
            // true.
            val listener = libraryMember(behavior, SwipeDismissBehavior::class.java, "listener") as SwipeDismissBehavior.OnDismissListener?
            listener?.onDismiss(view)
            return true
        }
        return false
    }

    /**
     * A request whose token is non-blank runs block at once with no fetch.
     */
    suspend fun processAndInvoke(request: TokenRequest, block: suspend (TokenRequest) -> Any?): Any? {
        if (!request.token.isBlank()) {
            return block(request)
        }
        // A blank token is fetched first and put into a copy of the request.
        val source = delegate as TokenSource
        // Only Success calls block. Failure is returned unchanged, and Loading is returned as
        // Loading.
        return when (val result = source.fetch()) {
            is Outcome.Success -> {
                // The fetched value must be a String, and it replaces only the token; every other
                // field is copied across.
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

            is Outcome.Failure -> result

            Outcome.Loading -> Outcome.Loading
        }
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return (delegate as VectorizedSpringSpec<AnimationVector>).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun format(first: Any?, second: Any?, text: String?, context: AxisTickMode): String {
        // The chart (CaseLambda passes the PlotBase whose axis this formats): its x column's formats.
        val columns = (delegate as PlotBase).config.metadata
        // Takes the column at the x column index. An index outside the list throws.
        val column = columns.columns[columns.xColumnIndex]
        return column.formatBase().format.format(first, second, text, context)
    }

    /**
     * Copies the whole InputStream into file. It returns true only if every read and write and the
     * first close succeed.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val stream = data as InputStream
        val cache = delegate as ArrayPool
        // Borrows a buffer of at least 65536 bytes from the pool instead of allocating one for
        // each call.
        val buffer = cache.get(65536, ByteArray::class.java)
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                // A return of -1 means end of stream. A return of 0 writes nothing and the loop
                // reads again.
                val read = stream.read(buffer)
                if (read == -1) break
                output.write(buffer, 0, read)
            }
            // The close happens inside the try, so a failing close counts as a failure and success
            // stays false.
            output.close()
            success = true
        } catch (iOException: IOException) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d(
                    "StreamEncoder",
                    "Failed to encode data onto the OutputStream",
                    iOException
                )
            }
        } finally {
            // Closing again after a successful close does nothing. Errors from this close are
            // ignored so the buffer is still returned.
            if (output != null) {
                try {
                    output.close()
                } catch (iOException: IOException) {
                }
            }
            // The buffer goes back to the pool on every path, including failure.
            cache.put(buffer)
        }
        return success
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        return (delegate as VectorizedSpringSpec<AnimationVector>).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        return (delegate as VectorizedSpringSpec<AnimationVector>).getEndVelocity(initialValue, targetValue, initialVelocity)
    }
}
