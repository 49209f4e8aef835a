package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

public abstract class AnimatorFactory {

    /**
     * Generate an animator with the provided target and Path.
     *
     * @param target  {@link Object} which will be animated with {@code Animator}
     * @param propertyName the {@link Property} that will be used by {@code ObjectAnimator}
     *                     to animate a specific property of {@code target}
     * @param path    {@link Path} for animation.
     * @param <T>     The runtime type of the {@link Object} which will be animated with
     *                {@code Animator}
     * @param <V>     the type return by <code>property</code>
     * @return the {@link ObjectAnimator} generated.
     */
    public static <T, V> ObjectAnimator createPathAnimator(T target, Property<T, V> propertyName,
                                                            Path path) {
        // With a null converter no conversion is applied to the path's points, so the property
        // must accept PointF values directly.
        return ObjectAnimator.ofObject(target, propertyName, null, path);
    }
}
