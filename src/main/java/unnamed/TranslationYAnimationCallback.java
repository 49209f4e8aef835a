/*
 * Keeps a view visually in place while an insets animation moves its layout. The callback records
 * the view's screen top, offsets the view by the distance layout moved it, and then interpolates
 * that offset toward 0 by the fraction of the first running animation whose type mask has bit 8.
 * The location buffer is reused for every screen-position read.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class TranslationYAnimationCallback extends InsetsAnimationCallback {
    public int startTop;

    public int currentTranslationY;

    public final int[] locationBuffer = new int[2];

    public final View view;

    public TranslationYAnimationCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final void onAttach(InsetsAnimationEvent animation) {
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void onDetach(InsetsAnimationEvent animation) {
        View view = this.view;
        int[] iArr = this.locationBuffer;
        view.getLocationOnScreen(iArr);
        // This must run before parseFrom, which subtracts the view's new top from this value.
        this.startTop = iArr[1];
    }

    @Override
    public final InsetsSnapshot mergeFrom(InsetsSnapshot anim, List runningAnims) {
        // Follows the first running animation whose type mask contains bit 8.
        for (InsetsAnimationEvent animation : (List<InsetsAnimationEvent>) runningAnims) {
            if ((animation.impl.getTypeMask() & 8) != 0) {
                float f = MotionUtils.lerpInt(this.currentTranslationY, animation.impl.getFraction(), 0);
                this.view.setTranslationY(f);
                break;
            }
        }
        return anim;
    }

    @Override
    public final AnimationBounds parseFrom(InsetsAnimationEvent animation, AnimationBounds stateBounds) {
        View view = this.view;
        int[] iArr = this.locationBuffer;
        view.getLocationOnScreen(iArr);
        int i = iArr[1];
        // For example, a top that was 800 and is now 500 gives a translation of 300, so the view
        // is drawn where it was.
        this.currentTranslationY = this.startTop - i;
        view.setTranslationY(this.currentTranslationY);
        return stateBounds;
    }
}
