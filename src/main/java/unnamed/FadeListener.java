/*
 * Swaps visibility between two views around a fade animation, with fadeIn deciding whether the
 * swap is prepared when the animation starts or completed when it ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeListener extends AnimatorListenerAdapter {
    public final View fromView;
    public final View toView;
    public final boolean fadeIn;
    @Override
    public void onAnimationStart(Animator animator) {
        // Only for a fade-in: fromView is shown and toView is hidden at alpha 0 before the
        // animator changes anything.
        if (this.fadeIn) {
            this.fromView.setVisibility(View.VISIBLE);
            this.toView.setAlpha(0);
            this.toView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Only for a fade-out: at the end fromView is hidden and toView is made fully opaque and
        // visible; a fade-in does nothing here.
        if (!this.fadeIn) {
            this.fromView.setVisibility(View.INVISIBLE);
            this.toView.setAlpha(1);
            this.toView.setVisibility(View.VISIBLE);
        }
    }

    public FadeListener(boolean fadeIn, View fromView, View toView) {
        super();
        this.fadeIn = fadeIn;
        this.fromView = fromView;
        this.toView = toView;
    }
}
