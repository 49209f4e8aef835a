package unnamed;

import android.view.animation.Animation;

/**
 * The colour picker's slide-down listener (HandDrawNoteFragment.finishColorPicker): it does nothing at any stage, as the
 * annotator's ScribbleFragment.closeColorPicker states for the same animation (the sheet is hidden before it starts).
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
