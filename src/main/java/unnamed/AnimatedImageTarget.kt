/*
 * Shows the placeholder, error and result drawables of a Coil image load in an ImageView, and
 * keeps any Animatable drawable running only while the observed lifecycle is started. The
 * lifecycle callbacks set isStarted. Each drawable swap stops the outgoing animation, then applies
 * the current started state to the new drawable.
 */
package unnamed


import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.target.Target
import coil.transition.TransitionTarget
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView

public class AnimatedImageTarget(public val imageView: ImageView) : Target, DefaultLifecycleObserver, TransitionTarget {
    public var isStarted: Boolean = false

    override val view: ImageView
        get() = imageView

    override fun onStart(placeholder: Drawable?) {
        setDrawable(placeholder)
    }

    override fun onError(errorDrawable: Drawable?) {
        setDrawable(errorDrawable)
    }

    override fun onSuccess(resource: Drawable) {
        setDrawable(resource)
    }

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    override val drawable: Drawable?
        get() = imageView.drawable

    /**
     * Stops the outgoing drawable first, so a replaced animation does not keep running once it is
     * off screen.
     */
    public fun setDrawable(drawable: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()
        imageView.setImageDrawable(drawable)
        updateAnimation()
    }

    public fun updateAnimation() {
        // Drawables that are not Animatable, and a null drawable, are left as they are.
        val animatable = imageView.drawable as? Animatable ?: return
        if (isStarted) {
            animatable.start()
        } else {
            animatable.stop()
        }
    }

    /**
     * Equality and hash follow the wrapped view only, so two targets built on the same ImageView
     * count as the same target.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is AnimatedImageTarget && imageView == other.imageView

    override fun hashCode(): Int = imageView.hashCode()
}
