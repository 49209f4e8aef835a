/*
 * Reacts to the end of a view animation on a hand-drawing note fragment, and the kind fixed at
 * construction chooses what happens. Kind 0 hides the fragment's animated toolbar. Any other kind
 * slides the fragment's slide layout off to the right with a 1.5 second ObjectAnimator. That
 * animator is stored on the fragment, and a FragmentActionListener of kind 10 handles its own end.
 * Start and repeat events read the kind but take no action.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public final class AnimationEndListener2 implements Animation.AnimationListener {
    public final int kind;
    public final HandDrawNoteFragment fragment;

    public AnimationEndListener2(HandDrawNoteFragment handDrawNoteFragment, int kind) {
        this.kind = kind;
        this.fragment = handDrawNoteFragment;
    }

    private final void onAnimationStartHook(Animation animation) {
    }

    private final void onAnimationRepeatHook(Animation animation) {
    }

    private final void onAnimationStartEvent(Animation animation) {
    }

    private final void onAnimationEndHook(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        int kind = this.kind;
        HandDrawNoteFragment handDrawNoteFragment = this.fragment;
        switch (kind) {
            case 0:
                // 8 is View.GONE, so once its animation ends the toolbar is hidden and takes no
                // layout space.
                handDrawNoteFragment.animatedToolbar.setVisibility(8);
                return;
            default:
                androidx.fragment.app.FragmentActivity activity = handDrawNoteFragment.getActivity();
                Activity activity2 = handDrawNoteFragment.hostActivity;
                // The display width depends on whether the host is in multi-window mode, and it
                // becomes the target x, so the layout ends just past the right edge of the
                // display.
                int displayWidth = ComposeUtils.getDisplayWidth(activity, activity2.isInMultiWindowMode());
                FrameLayout frameLayout = handDrawNoteFragment.slideAnimLayout;
                // When there is no slide layout, no animator is created, stored or started.
                if (frameLayout != null) {
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(frameLayout, "x", 0.0f, displayWidth);
                    handDrawNoteFragment.animator = ofFloat;
                    // The listener is attached before start so that the end of this slide is also
                    // reported, with kind 10.
                    ofFloat.addListener(new FragmentActionListener(handDrawNoteFragment, 10));
                    handDrawNoteFragment.animator.setDuration(1500L);
                    handDrawNoteFragment.animator.start();
                }
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        int kind = this.kind;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        int kind = this.kind;
    }
}
