/*
 * Routes each ValueAnimator frame to one of four behaviours picked by kind, casting the four
 * untyped slots to the types that behaviour needs. Kind 0 reads fields of an AppBarLayout and
 * passes layout.G, the current fraction and the default color of a ColorStateList to
 * ColorMath.layerColors. It sets the result as a ProgressDrawable fill and may tint layout.H with
 * it. Kinds 1 and 2 hand the frame to the two zoom handlers along with a viewport and two
 * interpolators, and every other kind hands it to StackPanHandler with a list and two maps. No
 * state is kept between frames besides the slots given at construction.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.res.ColorStateList

import com.google.android.material.appbar.AppBarLayout
import com.zoho.charts.plot.utils.Interpolator
import com.zoho.charts.plot.utils.ViewPortHandler
import com.zoho.dashboards.Handlers.Bar.StackPanHandler
import com.zoho.dashboards.Handlers.common.DashboardsBubbleScatterZoomPinchHandler
import com.zoho.dashboards.Handlers.lineArea.PinchZoomHandler

import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.internal.Ref

/**
 * The slots have no types of their own, and what each one holds depends only on kind. They are
 * cast again on every frame, so a mismatch between kind and slot contents surfaces as a
 * ClassCastException on the first update, not at construction.
 */
class AnimatorUpdateDispatcher(
    @JvmField val target: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Runs once per animator frame. Any kind other than 0, 1 or 2, including negative values,
     * falls into the StackPanHandler branch.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val layout = this.target as AppBarLayout
                val colors = this.second as ColorStateList
                val drawable = this.third as ProgressDrawable
                val color = this.fourth as Int?
                val otherListeners = layout.C
                val listeners = layout.B
                // The cast needs a Float animated value, so this branch only works with an
                // animator built from float values; an int-valued animator fails here.
                val fraction = animation.animatedValue as Float
                val mixedColor = ColorMath.layerColors(layout.G, fraction, colors.defaultColor)
                drawable.setFillColor(ColorStateList.valueOf(mixedColor))
                // The tint is applied only when layout.H is non-null and layout.I equals the color
                // from the fourth slot; a null fourth slot or a null layout.I leaves layout.H
                // untouched.
                if (layout.H != null) {
                    val originalColor = layout.I
                    if (originalColor != null && originalColor == color) {
                        layout.H.setTint(mixedColor)
                    }
                }
                if (!listeners.isEmpty()) {
                    for (listener in listeners) {
                        if (listener == null) {
                            // notifying a null listener fails once a fill color is set
                            if (drawable.shapeState.fillColor != null) {
                                throw NullPointerException()
                            }
                            continue
                        }
                        Failures.unreachable()
                        return
                    }
                }
                if (!otherListeners.isEmpty()) {
                    val iterator = otherListeners.iterator()
                    if (iterator.hasNext()) {
                        throw IteratorFailures.unexpectedElement(iterator)
                    }
                }
            }
            // Kinds 1 and 2 take the same viewport and two interpolators in the same slot order
            // and differ only in the first slot, a handler instance here versus a Ref.ObjectRef
            // below.
            1 -> DashboardsBubbleScatterZoomPinchHandler.onZoomAnimationUpdate(
                this.target as DashboardsBubbleScatterZoomPinchHandler,
                this.second as ViewPortHandler,
                this.third as Interpolator,
                this.fourth as Interpolator,
                animation
            )
            2 -> PinchZoomHandler.animateZoomFrame(
                this.target as Ref.ObjectRef<*>,
                this.second as ViewPortHandler,
                this.third as Interpolator,
                this.fourth as Interpolator,
                animation
            )
            else -> StackPanHandler.updateDataSetBackFrame(
                this.target as StackPanHandler,
                this.second as ArrayList<*>,
                this.third as HashMap<*, *>,
                this.fourth as HashMap<*, *>,
                animation
            )
        }
    }
}
