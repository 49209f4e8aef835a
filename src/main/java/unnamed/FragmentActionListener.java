package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * End listener of the hand-draw screen's preview strip slide-out (AnimationEndListener2 builds it
 * with kind 10, the only kind built): when the strip has slid away it clears the preview, puts the
 * strip back at x 0 and hides it, so it starts from 0 the next time the picker opens (the
 * annotator's own fragment does the same in its slide-out's end listener).
 */
public final class FragmentActionListener extends AnimatorListenerAdapter {
    public final HandDrawNoteFragment fragment;
    public final int kind;

    public FragmentActionListener(HandDrawNoteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.previewPaintView.resetBitmap();
        fragment.slideAnimLayout.setX(0);
        fragment.slideAnimLayout.setVisibility(View.GONE);
    }
}
