package unnamed


import androidx.lifecycle.LifecycleOwner
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView

public class AnimatedImageTarget(public val imageView: ImageView) : DrawableTarget, LifecycleCallbacks, ImageTarget {
    public var isStarted: Boolean = false

    override fun onLoadStarted(placeholder: Drawable?) {
        setDrawable(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        setDrawable(errorDrawable)
    }

    override fun onResourceReady(resource: Drawable) {
        setDrawable(resource)
    }

    /**
     * Started and stopped with the lifecycle so animation runs only between onStart and onStop.
     */
    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    override fun getDrawable(): Drawable? =
        imageView.drawable

    public fun setDrawable(drawable: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()
        imageView.setImageDrawable(drawable)
        // A new Animatable starts only if the lifecycle is started.
        updateAnimation()
    }

    public fun updateAnimation() {
        val animatable = imageView.drawable as? Animatable ?: return
        if (isStarted) {
            animatable.start()
        } else {
            animatable.stop()
        }
    }

    /**
     * Targets wrapping the same ImageView compare equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is AnimatedImageTarget && imageView == other.imageView

    override fun hashCode(): Int = imageView.hashCode()
}
