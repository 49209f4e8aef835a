/*
 * Gathers many small callbacks into one class, and its kind field picks the branch in the few
 * methods that vary: component creation, pipeline hooks and toString. The other methods ignore
 * kind: byte range copying, scale packing, signature lookup, supertype walking for DFS, window
 * bounds, density, equality, client config building and a messaging bundle filter. Window bounds
 * come from non-public framework fields read by reflection, with public display APIs as the
 * fallback when those fields are missing. The companion holds the shared instances and lazily
 * builds one process-wide Coil ImageLoader.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.DisplayCutout
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.Registrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import java.lang.reflect.InvocationTargetException
import java.security.Provider
import java.security.Signature
import java.util.Arrays
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.utils.DFS

/**
 * kind is fixed at construction. createComponent, install and toString branch on it, and any value
 * they do not match takes their default branch.
 */
class DispatchHelper(@JvmField val kind: Int) : InstanceSupplier, WindowBoundsSource, ByteRangeCopier,
    ScaleFactorCalculator, DFS.Neighbors<ClassDescriptor>, SignatureEngineFactory, ComponentFactoryBridge,
    EqualityPolicy, ConfigFactory, PipelineHook, BundleTaskContinuation, ReleasableResource, StartStopListener,
    ReceiverValue, ListReceiver, ResultFactory {

    override fun newResult(key: ResultKey): ResultHandle {
        return WrappedResult(ResultSource(18), 0)
    }

    override fun onStart() {
    }

    override fun receive(list: List<*>) {
    }

    override fun close() {
    }

    override fun create(): Any {
        return ArrayList<Any?>()
    }

    /**
     * Returns a new array of length bytes starting at offset; for example, offset 2 and length 3
     * on six bytes copies indices 2 to 4. A range that runs past the end is padded with zeros, and
     * an offset beyond the array throws.
     */
    override fun copyRange(offset: Int, bytes: ByteArray, length: Int): ByteArray {
        return Arrays.copyOfRange(bytes, offset, length + offset)
    }

    override fun onStop() {
    }

    override fun computeScaleFactor(srcSize: Long, dstSize: Long): Long {
        // ScaleMath.scale yields a Float. For example, 1.0f has raw bits 0x3F800000, so the result
        // is 0x3F8000003F800000. The mask stops sign extension from spilling into the high half.
        val scale = ScaleMath.scale(srcSize, dstSize)
        // Same scale packed into both the horizontal and the vertical half
        return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
    }

    override fun getInstance(algorithm: String, provider: Provider?): Any {
        // With a null provider, Signature searches the installed providers in preference order;
        // otherwise only the given provider is asked. An unsupported algorithm throws
        // NoSuchAlgorithmException.
        if (provider == null) {
            return Signature.getInstance(algorithm)
        }
        return Signature.getInstance(algorithm, provider)
    }

    /**
     * Always throws, so any caller that asks this receiver for its type fails.
     */
    override fun getType(): KotlinType {
        throw IllegalStateException("This method should not be called")
    }

    /**
     * DFS neighbours are the direct supertypes that map to a class descriptor, and supertypes the
     * mapper turns into null are dropped. The sequence is lazy, so the mapping runs as the search
     * iterates.
     */
    override fun getNeighbors(current: ClassDescriptor): Iterable<ClassDescriptor> {
        val supertypes = current.typeConstructor.supertypes
        return supertypes.asSequence().mapNotNull(DescriptorMappers.SUPERTYPE_TO_CLASS).asIterable()
    }

    /**
     * Kind 5 yields the Firebase Installations component and every other kind the Firebase
     * instance ID component, both built from the given container.
     */
    override fun createComponent(container: ComponentLookup): Any {
        return when (kind) {
            5 -> FirebaseInstallationsRegistrar.`_lambda$getComponents$0`(container)
            else -> Registrar.`_lambda$getComponents$1$Registrar`(container)
        }
    }

    override fun computeWindowBounds(activity: Activity): Rect {
        val rect = Rect()
        val configuration = activity.resources.configuration
        var cutout: DisplayCutout? = null
        // Reads the non-public windowConfiguration of the current configuration: whole window
        // bounds in multi-window mode, app bounds otherwise.
        try {
            val windowConfigurationField = Configuration::class.java.getDeclaredField("windowConfiguration")
            windowConfigurationField.isAccessible = true
            val windowConfiguration = windowConfigurationField.get(configuration)!!
            if (activity.isInMultiWindowMode) {
                val bounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration)
                rect.set(bounds as Rect)
            } else {
                val appBounds =
                    windowConfiguration.javaClass.getDeclaredMethod("getAppBounds").invoke(windowConfiguration)
                rect.set(appBounds as Rect)
            }
        } catch (e: Exception) {
            // Only reflection failures fall back to the display's rect size; any other exception
            // is rethrown unchanged.
            if (e !is NoSuchFieldException && e !is NoSuchMethodException
                && e !is IllegalAccessException && e !is InvocationTargetException
            ) {
                throw e
            }
            Log.w(WindowBoundsLogger.TAG, e)
            activity.windowManager.defaultDisplay.getRectSize(rect)
        }
        val defaultDisplay = activity.windowManager.defaultDisplay
        val point = Point()
        defaultDisplay.getRealSize(point)
        if (!activity.isInMultiWindowMode) {
            // Add the navigation bar back when it sits next to the app bounds
            val resources = activity.resources
            // Looks up the framework's navigation bar height dimension; an id of 0 means it was
            // not found, and the height is then taken as zero.
            val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            val dimensionPixelSize = if (identifier > 0) {
                resources.getDimensionPixelSize(identifier)
            } else {
                0
            }
            val bottom = rect.bottom + dimensionPixelSize
            // Example: real height 2400, app bottom 2274 and a 126 px bar give 2400, so the bar
            // sits below and bottom grows. Otherwise the right edge is tried, and failing that, a
            // bar on the left moves left to 0.
            if (bottom == point.y) {
                rect.bottom = bottom
            } else {
                val right = rect.right + dimensionPixelSize
                if (right == point.x) {
                    rect.right = right
                } else if (rect.left == dimensionPixelSize) {
                    rect.left = 0
                }
            }
        }
        // When the rect is still smaller than the real screen outside multi-window mode, the
        // display cutout is read from the framework's DisplayInfo class by reflection. Reflection
        // failures are logged and leave cutout null.
        if ((rect.width() < point.x || rect.height() < point.y) && !activity.isInMultiWindowMode) {
            try {
                val constructor = Class.forName("android.view.DisplayInfo").getConstructor()
                constructor.isAccessible = true
                val displayInfo = constructor.newInstance()
                val getDisplayInfo = defaultDisplay.javaClass.getDeclaredMethod("getDisplayInfo", displayInfo.javaClass)
                getDisplayInfo.isAccessible = true
                getDisplayInfo.invoke(defaultDisplay, displayInfo)
                val cutoutField = displayInfo.javaClass.getDeclaredField("displayCutout")
                cutoutField.isAccessible = true
                val value = cutoutField.get(displayInfo)
                if (value is DisplayCutout) {
                    cutout = value
                }
            } catch (e: Exception) {
                if (e !is ClassNotFoundException && e !is NoSuchMethodException
                    && e !is NoSuchFieldException && e !is IllegalAccessException
                    && e !is InvocationTargetException && e !is InstantiationException
                ) {
                    throw e
                }
                Log.w(WindowBoundsLogger.TAG, e)
            }
            // Each edge whose gap to the screen edge equals the cutout's safe inset is pushed out
            // to the screen edge; for example, top 80 with safeInsetTop 80 becomes 0.
            if (cutout != null) {
                if (rect.left == cutout.safeInsetLeft) {
                    rect.left = 0
                }
                if (point.x - rect.right == cutout.safeInsetRight) {
                    val right = rect.right
                    rect.right = cutout.safeInsetRight + right
                }
                if (rect.top == cutout.safeInsetTop) {
                    rect.top = 0
                }
                if (point.y - rect.bottom == cutout.safeInsetBottom) {
                    val bottom = rect.bottom
                    rect.bottom = cutout.safeInsetBottom + bottom
                }
            }
        }
        return rect
    }

    override fun density(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    override fun equivalent(a: Any?, b: Any?): Boolean {
        return a == b
    }

    /**
     * The engine factory is set before block runs, so block may replace it; the config is built
     * from the builder afterwards.
     */
    override fun build(block: Function1<Any?, Any?>): ClientConfig {
        val builder = ClientConfigBuilder()
        builder.engineFactory = EngineProvider(13)
        block.invoke(builder)
        return ClientConfigImpl(builder)
    }

    /**
     * Kind 1 inserts the shared AFTER_RENDER phase after render and intercepts there with a
     * three-argument handler. Any other kind intercepts the transform phase with a five-argument
     * handler. A handler of the wrong arity fails the cast.
     */
    override fun install(owner: PipelineOwner, handler: SuspendLambda) {
        when (kind) {
            1 -> {
                val function = handler as Function3<*, *, *>
                val pipeline = owner.pipeline
                val render = Phases.RENDER
                val afterRender = AFTER_RENDER
                pipeline.insertPhaseAfter(render, afterRender)
                pipeline.intercept(afterRender, AfterRenderInterceptor(function, null, 0))
            }
            else -> {
                val function = handler as Function5<*, *, *, *, *>
                owner.pipeline.intercept(Phases.TRANSFORM, PhaseInterceptor(function, null, 6))
            }
        }
    }

    /**
     * A bundle that carries the google.messenger key completes with null; any other bundle, or
     * null, completes with itself.
     */
    override fun then(result: Any?): Task<*> {
        val bundle = result as Bundle?
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return TaskResults.forResult(null)
        }
        return TaskResults.forResult(bundle)
    }

    override fun toString(): String {
        // Kind 12 reports the name used by STRUCTURAL_EQUALITY_POLICY; other kinds use the default
        // Object string.
        return when (kind) {
            12 -> "StructuralEqualityPolicy"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var imageLoader: ImageLoader? = null

        @JvmField
        val DEFAULT = DispatchHelper(0)

        @JvmField
        val AFTER_RENDER_HOOK = DispatchHelper(1)

        /**
         * Phase shared by every kind 1 install, so all their interceptors land in the same phase
         * after render.
         */
        @JvmField
        val AFTER_RENDER = Phase("AfterRender", 4)

        @JvmField
        val RENDER_HOOK = DispatchHelper(2)

        @JvmField
        val UTILITIES = Utilities(23)

        @JvmField
        val KIND_4 = DispatchHelper(4)

        @JvmField
        val INSTALLATIONS_COMPONENT_FACTORY = DispatchHelper(5)

        @JvmField
        val KIND_6 = DispatchHelper(6)

        @JvmField
        val KIND_7 = DispatchHelper(7)

        @JvmField
        val KIND_8 = DispatchHelper(8)

        @JvmField
        val KIND_9 = DispatchHelper(9)

        @JvmField
        val KIND_10 = DispatchHelper(10)

        @JvmField
        val KEYED_HANDLER = KeyedHandler(29)

        @JvmField
        val MODE_OPTION_0 = ModeOption(0)

        @JvmField
        val MODE_OPTION_1 = ModeOption(1)

        @JvmField
        val MODE_OPTION_2 = ModeOption(2)

        @JvmField
        val STRUCTURAL_EQUALITY_POLICY = DispatchHelper(12)

        @JvmField
        val KIND_13 = DispatchHelper(13)

        @JvmField
        val EMPTY_REGISTRY = EmptyRegistry()

        @JvmField
        val KIND_15 = DispatchHelper(15)

        /**
         * Double-checked lazy creation: the field is read once without a lock, then again under
         * the DEFAULT lock, so only one loader is built and stored. An application context that
         * implements ImageLoaderFactory supplies the loader; otherwise a default loader is built
         * from the given context.
         */
        @JvmStatic
        fun getImageLoader(context: Context): ImageLoader {
            val current = imageLoader
            if (current == null) {
                synchronized(DEFAULT) {
                    val existing = imageLoader
                    if (existing == null) {
                        val applicationContext = context.applicationContext
                        val factory = if (applicationContext is ImageLoaderFactory) {
                            applicationContext
                        } else {
                            null
                        }
                        val created = if (factory != null) {
                            factory.newImageLoader()
                        } else {
                            ImageLoader.Builder(context).build()
                        }
                        imageLoader = created
                        return created
                    }
                    return existing
                }
            }
            return current
        }
    }
}
