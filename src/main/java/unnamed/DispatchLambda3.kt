/*
 * Packs many unrelated one-argument callbacks into one Function1: the constructor's selector picks
 * a branch in invoke, and target holds the object that branch captured. Each branch casts target
 * and p1 to the types it needs and returns Unit, a Boolean, a computed value or null. A selector
 * with no branch of its own, such as 19 or a negative value, falls through to comparing a Pair's
 * first string against target. The casts are only checked when invoke runs, so a wrong target or
 * argument type shows up then as a ClassCastException.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.TypedValue
import android.widget.ImageView
import com.canhub.cropper.CropImageActivity
import com.zoho.apptics.feedback.annotation.IZAImageAnnotation
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity
import java.util.ArrayList
import java.util.concurrent.CancellationException
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.State

class DispatchLambda3(
    val target: Any?,
    val selector: Int
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Fixes selector 14, so a lambda built from a navigator runs the back-stack entry branch;
     * options is not stored.
     */
    constructor(navigator: NavigatorBase, options: NavigationOptions) : this(navigator, 14)

    override fun invoke(p1: Any?): Any? {
        when (selector) {
            // Equality test against the captured value, usable as a predicate.
            0 -> return p1 == target
            1 -> {
                val layerConfig = p1 as androidx.compose.ui.layout.Placeable.PlacementScope
                val paintNeedsRepaint1 = target as ArrayList<PainterState>
                val size = paintNeedsRepaint1.size
                // Places each item of the captured list at offset (0, 0) of the placement scope,
                // in list order, with the size read once before the loop.
                for (index in 0 until size) {
                    with(layerConfig) { paintNeedsRepaint1[index].place(0, 0) }
                }
                return Unit
            }
            2 -> {
                val shadowDx = p1 as IntRect
                // Clamps the components before building the colour: v2 and v1 to 0..1, v3 and v4
                // to -0.5..0.5, so v3 = 0.8 becomes 0.5. They are passed in the order v2, v3, v4,
                // v1, and the colour is then converted into the target colour space and boxed.
                val intPx = shadowDx.v2.coerceIn(0f, 1f)
                val intPy = shadowDx.v3.coerceIn(-0.5f, 0.5f)
                val ix = shadowDx.v4.coerceIn(-0.5f, 0.5f)
                val bx = shadowDx.v1.coerceIn(0f, 1f)
                return BoxedIntValue(
                    BoxedIntValue.convert(
                        ComposeUtils3.colorOf(intPx, intPy, ix, bx, SRGBColorSpace.vectorSpace),
                        target as ColorSpaceSpec
                    )
                )
            }
            3 -> {
                val bx = target as CropImageActivity
                // p1 is ignored; the only effect is calling q() on the captured activity.
                bx.q()
                return Unit
            }
            // True when p1 differs from the value the descriptor's state holds right now.
            4 -> return p1 != (target as DerivedDescriptor).valueState.value
            5 -> {
                val shadowDx1 = p1 as LayerScope
                val bx1 = target as State
                // The state's value may be any Number and is written to the layer as a float, so
                // an Int 1 becomes 1.0f.
                val alpha = (bx1.value as Number).toFloat()
                (shadowDx1 as LayerScopeImpl).setLayerValue(alpha)
                return Unit
            }
            6 -> {
                val th = p1 as Throwable?
                val uri = target as DataTransform
                val deleteBitmapFunction = uri.resource
                // The error event is sent only when p1 is a throwable, but the resource is closed
                // in both cases. Checking isInitialized first means value is never read on a
                // resource that was not set up.
                if (th != null) {
                    uri.errors.send(ErrorEvent(th))
                }
                if (deleteBitmapFunction.isInitialized()) {
                    (deleteBitmapFunction.value as ClosableResource).close()
                }
                return Unit
            }
            7 -> {
                (target as DiskCache).hasIoErrors = true
                return Unit
            }
            8 -> {
                val drawScope = p1 as DrawScope2
                val shadowConfig1 = target as ClippedDrawNode
                val shaderStagePass1 = shadowConfig1.clipShape
                // Clips only when clipping is enabled, the node is attached and a clip shape
                // exists; otherwise the content is drawn unclipped.
                if (shadowConfig1.clipEnabled && shadowConfig1.attached && shaderStagePass1 != null) {
                    val graphicsLayer = drawScope.contextState()
                    val durationMs = graphicsLayer.durationMs
                    // The save happens before the clip, and resetAndSet sits in finally with the
                    // durationMs read before the save, so it runs even when drawContent throws.
                    graphicsLayer.tertiaryConfig.save()
                    try {
                        (
                            (graphicsLayer.value as ObjectWrapper).owner as DrawContextState
                            ).tertiaryConfig.clip(shaderStagePass1)
                        shadowConfig1.drawContent(drawScope)
                    } finally {
                        ResetAndSet.resetAndSet(graphicsLayer, durationMs)
                    }
                } else {
                    shadowConfig1.drawContent(drawScope)
                }
                return Unit
            }
            9 -> {
                val canvas = p1 as Canvas
                (target as IZAImageAnnotation).draw(canvas)
                return Unit
            }
            10 -> {
                // p1 is the selected tag or null. Each child's tag is parsed as an Int; the
                // matching icon gets the selected colour attribute and every other icon gets the
                // normal one, so a null selection paints all icons normal. A tag that is not
                // numeric makes toInt throw NumberFormatException.
                val selectedIndex = p1 as Int?
                val childCount =
                    (target as IZAImageAnnotationActivity).r
                        ?: throw UninitializedPropertyAccessException("radioLayout")
                var index = 0
                while (index < childCount.childCount) {
                    val child = childCount.getChildAt(index++)
                    val iconView = (child ?: throw IndexOutOfBoundsException()) as ImageView
                    val typedValue = TypedValue()
                    val tag = iconView.tag.toString().toInt()
                    if (selectedIndex != null && tag == selectedIndex) {
                        val tv = TypedValue()
                        iconView.context.theme.resolveAttribute(
                            com.zoho.zadashboards.R.attr.feedbackBottomBarIconSelectedStateColor,
                            tv,
                            true
                        )
                        iconView.setColorFilter(tv.data, PorterDuff.Mode.SRC_ATOP)
                    } else {
                        iconView.context.theme.resolveAttribute(
                            com.zoho.zadashboards.R.attr.feedbackBottomBarIconColor,
                            typedValue,
                            true
                        )
                        iconView.setColorFilter(typedValue.data, PorterDuff.Mode.SRC_ATOP)
                    }
                }
                return Unit
            }
            11 -> {
                val failure = p1 as Throwable?
                val future = (target as ResolvableFutureWrapper).future
                // A null failure means success, and then the future is required to be done
                // already. A cancellation cancels the future, and any other error is stored using
                // its cause when it has one, so a wrapper exception is unwrapped one level.
                if (failure == null) {
                    if (!future.isDone()) {
                        Preconditions.failRequirement("Failed requirement.")
                        return null
                    }
                } else if (failure is CancellationException) {
                    future.cancel(true)
                } else {
                    future.setException(failure.cause ?: failure)
                }
                return Unit
            }
            12 -> {
                val marker = p1 as String
                val shadowBlue1 = target as RouteRegistry
                // True when the string appears in none of the base routes, the routes of any
                // group, or the extra routes.
                val allocationColorRes =
                    shadowBlue1.baseRoutes +
                        (shadowBlue1.groupState.value as Map<*, RouteGroup>)
                            .values.flatMap { it.routes } +
                        (shadowBlue1.extraRoutes.value as List<*>)
                return !allocationColorRes.contains(marker)
            }
            13 -> {
                // Restores the controller's saved navigation state from the bundle. With a null
                // bundle the controller is returned unchanged.
                val dropper = p1 as Bundle?
                val insetTracker = AppUtils.obtainController(target as Context)
                val shaderStatePass = insetTracker.backStackStates
                if (dropper != null) {
                    // The class loader is set before anything is read, so the parcelables in the
                    // bundle can be unmarshalled with the app's classes.
                    dropper.classLoader = insetTracker.context.classLoader
                    insetTracker.navigatorState = dropper.getBundle("android-support-nav:controller:navigatorState")
                    insetTracker.savedBackStack = dropper.getParcelableArray("android-support-nav:controller:backStack")
                    // Stored states are cleared before refilling, so names that are absent from
                    // the bundle do not survive.
                    shaderStatePass.clear()
                    val thumbnailCacheDir = dropper.getIntArray("android-support-nav:controller:backStackDestIds")
                    val thumbnailCacheEntrySelection = dropper.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Ids are paired by position and only when both arrays exist; for example, [3,
                    // 7] with ["a", "b"] maps 3 to "a" and 7 to "b". The string list must be at
                    // least as long as the id array.
                    if (thumbnailCacheDir != null && thumbnailCacheEntrySelection != null) {
                        var index = 0
                        for (BoxedIntValue0 in thumbnailCacheDir) {
                            insetTracker.backStackIds[BoxedIntValue0] = thumbnailCacheEntrySelection[index++]
                        }
                    }
                    val visuals = dropper.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (visuals != null) {
                        var index = visuals.iterator()
                        while (index.hasNext()) {
                            val style = index.next()
                            // Each saved state name keys its own parcelable array under the prefix
                            // plus the name. The array is copied in order into a deque stored
                            // under that name, and a name with no array is skipped.
                            val iconWidth =
                                dropper.getParcelableArray(
                                    "android-support-nav:controller:backStackStates:" + style
                                )
                            if (iconWidth != null) {
                                val margin = ArrayDeque<NavBackStackEntryState>(iconWidth.size)
                                var index = 0
                                while (index < iconWidth.size) {
                                    margin.addLast(
                                        (
                                            try {
                                                iconWidth[index]
                                            } catch (backStackEntry: ArrayIndexOutOfBoundsException) {
                                                throw NoSuchElementException(backStackEntry.message)
                                            }
                                        ) as NavBackStackEntryState
                                    )
                                    index++
                                }
                                shaderStatePass.put(style, margin)
                            }
                        }
                    }
                    insetTracker.deepLinkHandled = dropper.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                return insetTracker
            }
            14 -> {
                val result = p1 as NavBackStackEntry
                val val2 = target as NavigatorBase
                // Returns null when the entry has no match or the navigator yields no destination.
                // The same entry is kept when the destination is unchanged; otherwise a new
                // session is built with the destination's default arguments merged with the
                // entry's arguments and the host's context, lifecycle state and view model.
                val match = result.match
                if (match == null) {
                    return null
                }
                result.arguments()
                val destination = val2.processDestination(match)
                return if (destination != null) {
                    if (destination == match) {
                        result
                    } else {
                        val navigatorState = val2.navigatorState()
                        val arguments = destination.withDefaultArgs(result.arguments())
                        val host = navigatorState.host
                        CanvasTextRenderer.createSession(
                            host.context,
                            destination,
                            arguments,
                            host.lifecycleState(),
                            host.viewModel
                        )
                    }
                } else {
                    null
                }
            }
            // Prints a self-reference as "(this)" instead of calling toString, which prevents
            // endless recursion when a collection contains itself.
            15 -> return if (p1 === target) "(this)" else p1.toString()
            16 -> {
                // Passes p1 to each listener together with that entry's own key, in the entries'
                // iteration order.
                for (shadowRadius1 in (target as ListenerGroup).entries) {
                    val cx = shadowRadius1.listener
                    cx.dispatch(p1, shadowRadius1.key)
                }
                return Unit
            }
            17 -> return if (p1 === target) "(this)" else p1.toString()
            18 -> return if (p1 === (target as androidx.collection.ScatterSet<*>)) "(this)" else p1.toString()
        }
        // Default path: p1 must be a Pair whose first element is a String, and that string is
        // compared against target.
        val pair = p1 as kotlin.Pair<*, *>
        return StateFlowFactory.compareValues(pair.component1() as String, target as Comparable<*>)
    }
}
