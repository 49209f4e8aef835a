/*
 * Adapts the platform Animatable2.AnimationCallback to an AnimationCallbackCompat by forwarding
 * the start and end events, with the same Drawable, to the wrapped callback.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class DrawableAnimationCallback extends Animatable2.AnimationCallback {
    @Override
    public void onAnimationStart(Drawable drawable) {
        this.callback.onAnimationStart(drawable);
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        this.callback.onAnimationEnd(drawable);
    }

    /**
     * Receives every forwarded event; assigned once in the constructor.
     */
    public final AnimationCallbackCompat callback;
    public DrawableAnimationCallback(AnimationCallbackCompat callback) {
        super();
        this.callback = callback;
    }
}
