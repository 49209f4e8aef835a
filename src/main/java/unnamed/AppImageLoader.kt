/*
 * Loads images for requests: the constructor combines the caller's interceptors, mappers, keyers,
 * fetchers and decoders with built-in ones into one fixed ComponentSet, and enqueue launches
 * executeRequest in the loader's own coroutine scope. executeRequest merges the loader's defaults
 * into the request and runs it through an InterceptorChain on the request's interceptor
 * dispatcher. It then gives the success or error result to the target and the request listener. A
 * tracker, chosen by target type, is started before the chain runs and is finished on every path
 * that gets past assertActive. notifyError handles both the chain's error results and exceptions
 * turned into errors.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import okhttp3.HttpUrl
import coil.request.ImageRequest

class AppImageLoader(
    context: Context,
    val defaults: RequestDefaults,
    val imageCacheLazy: LazyHolder,
    val diskCacheLazy: LazyHolder,
    val lazyCallFactory: Lazy<*>,
    inputs: ComponentSet,
    options: LoaderOptions,
) : ImageLoaderApi {

    /**
     * Every request launched by enqueue runs in this scope, whose context also carries a
     * LoaderExceptionHandler.
     */
    val scope = CoroutineScopes.createScope(
        newSupervisorJob() + MainDispatcherHolder.dispatcher.immediate +
            LoaderExceptionHandler(ExceptionHandlerKey.instance)
    )
    val requestService: ModuleHost
    val imageCacheHolder = imageCacheLazy
    val components: ComponentSet
    val interceptors: List<Any?>

    init {
        // One systemCallbacks instance is shared: ModuleHost gets it here, and the context
        // registers it at the end of init.
        val systemCallbacks = LoaderSystemCallbacks(this, context, options.networkObserverEnabled)
        requestService = ModuleHost(this, systemCallbacks)

        val builder = ComponentBuilder()
        // toMutableList copies each input list, so the built-in entries added below never change
        // the caller's ComponentSet.
        builder.interceptors = inputs.interceptors.toMutableList()
        builder.mappers = inputs.mappers.toMutableList()
        builder.keyers = inputs.keyers.toMutableList()
        builder.fetchers = inputs.fetchers.toMutableList()
        builder.decoders = inputs.decoders.toMutableList()
        builder.addMapper(ResourceMapper(2), HttpUrl::class.java)
        builder.addMapper(ResourceMapper(5), String::class.java)
        builder.addMapper(ResourceMapper(1), Uri::class.java)
        builder.addMapper(ResourceMapper(4), Uri::class.java)
        builder.addMapper(ResourceMapper(3), Int::class.javaObjectType)
        builder.addMapper(ResourceMapper(0), ByteArray::class.java)
        // Keyers and the decoder are appended directly, so they come after every keyer and decoder
        // the caller supplied.
        builder.keyers.add(Pair(ResourceUriKeyer(), Uri::class.java))
        builder.keyers.add(Pair(FileCacheKeyer(options.addLastModifiedToFileCacheKey), File::class.java))
        builder.addFetcher(HttpFetcherFactory(lazyCallFactory, diskCacheLazy, options.respectCacheHeaders), Uri::class.java)
        builder.addFetcher(ResourceFetcher(5), File::class.java)
        builder.addFetcher(ResourceFetcher(0), Uri::class.java)
        builder.addFetcher(ResourceFetcher(3), Uri::class.java)
        builder.addFetcher(ResourceFetcher(6), Uri::class.java)
        builder.addFetcher(ResourceFetcher(4), Drawable::class.java)
        builder.addFetcher(ResourceFetcher(1), Bitmap::class.java)
        builder.addFetcher(ResourceFetcher(2), ByteBuffer::class.java)
        builder.decoders.add(BitmapDecoder(options.decoderParallelism, options.decoderPolicy))

        // The same immutable interceptor list goes into components and into the interceptors
        // field.
        val interceptorList = toImmutableList(builder.interceptors)
        components = ComponentSet(
            interceptorList,
            toImmutableList(builder.mappers),
            toImmutableList(builder.keyers),
            toImmutableList(builder.fetchers),
            toImmutableList(builder.decoders)
        )
        // A RequestContext bound to this loader and requestService is appended after all other
        // interceptors, so it is always the last entry.
        interceptors = interceptorList + RequestContext(this, requestService)
        AtomicBoolean(false)
        context.registerComponentCallbacks(systemCallbacks)
    }

    /**
     * The launched executeRequest runs with type 0, so it waits for the request's lifecycle, and
     * its LoadResult is not returned to the caller. For an AnimatedImageTarget the handle comes
     * from the request manager of the target's view; any other target gets a new
     * CanvasTextRenderer.
     */
    fun enqueue(request: ImageRequest): RequestHandle {
        ComposeUtils.launch(scope, null, null, block = { executeRequest(request, 0) }, mask = 3)
        val target = request.target
        if (target is AnimatedImageTarget) {
            return RequestManagers.forView(target.imageView).currentHandle()
        }
        return CanvasTextRenderer()
    }

    fun getImageCache() = imageCacheHolder.value as ImageCache?

    suspend fun executeRequest(initialRequest: ImageRequest, type: Int): LoadResult {
        val job = IamHelper.getJobFromContext(coroutineContext)
        val lifecycle = initialRequest.lifecycle
        val initialTarget = initialRequest.target
        // An AnimatedImageTarget gets a tracker that also holds this loader, the request and the
        // target; any other target gets one built only from the lifecycle and the job.
        val tracker: RequestTracker = if (initialTarget is AnimatedImageTarget) {
            ImageRequestTrackerAnimated(requestService.loader as AppImageLoader, initialRequest, initialTarget, lifecycle, job)
        } else {
            ImageRequestTracker(lifecycle, job)
        }
        // This runs before the try block, so if it throws, finish is never called and no error is
        // delivered.
        tracker.assertActive()

        val builder = ImageRequest.toBuilder(initialRequest)
        // Defaults are merged and resourceId is cleared, so the placeholder lookup below is passed
        // a null resourceId.
        builder.defaults = defaults
        builder.resourceId = null
        val request = builder.build()
        val eventListener = RequestEventListener.NONE

        val result: LoadResult
        try {
            // Null data is thrown as a RequestDataException and lands in the catch below, which
            // turns it into an error result and notifies the target like any other failure.
            if (request.data == RequestDataMarkers.nullData) {
                throw RequestDataException("The request's data is null.")
            }
            tracker.start()
            // Only requests of type 0 wait for the lifecycle first
            if (type == 0) {
                Lifecycles.awaitStarted(request.lifecycle)
            }
            // Reads the lazily created cache
            getImageCache()
            val placeholder = RequestDrawables.resolve(request, null, request.resourceId)
            request.target?.onStart(placeholder)
            val size = request.sizeResolver.size()
            // The chain starts undispatched on the interceptor dispatcher and is handed this
            // loader, the resolved size and the no-op event listener.
            result = ComposeUtils.runUndispatched(request.interceptorDispatcher) {
                InterceptorChain(request, this@AppImageLoader, size, eventListener, null).proceed()
            }
            when (result) {
                is LoadSuccess -> {
                    val target = request.target
                    val successRequest = result.request
                    val drawable = result.drawable
                    // A null target is skipped and only the listener is told. A DrawableTarget
                    // gets the transition's execute instead of onSuccess, unless the factory
                    // returns NoTransition.
                    if (target !is DrawableTarget) {
                        target?.onSuccess(drawable)
                    } else {
                        val transition = successRequest.transitionFactory.create(target, result)
                        if (transition !is NoTransition) {
                            transition.execute()
                        } else {
                            target.onSuccess(drawable)
                        }
                    }
                    successRequest.listener?.onSuccess(successRequest, result)
                }

                is LoadError -> {
                    notifyError(result, request.target, eventListener)
                }
            }
        } catch (throwable: Throwable) {
            // Cancellation is rethrown unchanged and skips error delivery. In every case the
            // finally block finishes the tracker, so the finish call after the try is reached only
            // when no exception was thrown.
            try {
                if (throwable is CancellationException) {
                    throw throwable
                }
                val errorResult = requestService.errorResult(request, throwable)
                notifyError(errorResult, request.target, eventListener)
                return errorResult
            } finally {
                tracker.finish()
            }
        }
        tracker.finish()
        return result
    }

    companion object {
        @JvmStatic
        fun notifyError(result: LoadError, target: ImageTarget?, eventListener: RequestEventListener) {
            val request = result.request
            val drawable = result.drawable
            if (target !is DrawableTarget) {
                target?.onError(drawable)
            } else {
                val transition = request.transitionFactory.create(target, result)
                if (transition !is NoTransition) {
                    transition.execute()
                } else {
                    target.onError(drawable)
                }
            }
            request.listener?.onError(request, result)
        }
    }
}
