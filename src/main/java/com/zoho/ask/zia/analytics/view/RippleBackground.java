/*
 * Builds its circles once, in init: four RippleView children of 64 dp, centred, each driven by
 * three endlessly repeating animators (scaleX, scaleY, alpha) that go into one AnimatorSet. Every
 * child draws with this layout's shared paint, so one colour change reaches all circles. The
 * animationRunning flag guards start and stop against repeated calls; they toggle the children's
 * visibility together with the set.
 */
package com.zoho.ask.zia.analytics.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Concentric circles that grow and fade behind the microphone while voice input listens. The
 * circles stay hidden until startRippleAnimation().
 */
public class RippleBackground extends RelativeLayout {

    /**
     * With four circles over a 3000 ms cycle, the start delay is 750 ms, so circles start at 0,
     * 750, 1500 and 2250 ms and stay evenly spaced.
     */
    private static final int RIPPLE_COUNT = 4;
    private static final int DURATION_MS = 3000;
    /**
     * Scale at the end of each cycle: the 32 dp circle grows to a 192 dp radius as it fades out.
     */
    private static final float SCALE = 6.0f;

    /**
     * The children read this paint in onDraw instead of keeping their own, so setRippleColor only
     * has to recolour it and redraw them.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ArrayList<RippleView> rippleViews = new ArrayList<>();
    public final AnimatorSet animatorSet = new AnimatorSet();
    public int rippleColor = Color.GRAY;
    public boolean animationRunning;

    public RippleBackground(Context context) {
        super(context);
        init(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(rippleColor);
        // 32 dp in pixels; at density 2.0 the radius is 64 px and each child view is 128 px
        // square, the int cast dropping any fraction.
        float radius = 32 * context.getResources().getDisplayMetrics().density;
        int size = (int) (2 * radius);
        ArrayList<Animator> animators = new ArrayList<>();
        long delay = DURATION_MS / RIPPLE_COUNT;
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            RippleView rippleView = new RippleView(context, this, radius);
            LayoutParams params = new LayoutParams(size, size);
            params.addRule(CENTER_IN_PARENT, TRUE);
            addView(rippleView, params);
            rippleViews.add(rippleView);
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "scaleX", 1.0f, SCALE), i * delay));
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "scaleY", 1.0f, SCALE), i * delay));
            animators.add(repeating(ObjectAnimator.ofFloat(rippleView, "alpha", 1.0f, 0f), i * delay));
        }
        // Set on the AnimatorSet, the interpolator is applied to each child animator added to it.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(animators);
    }

    private static ObjectAnimator repeating(ObjectAnimator animator, long delay) {
        // On each restart a circle jumps back to scale 1 and alpha 1; the start delay applies only
        // to the first run, which is what keeps the stagger.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(DURATION_MS);
        return animator;
    }

    public void setRippleColor(int color) {
        rippleColor = color;
        paint.setColor(color);
        // The paint has already changed, but each circle shows the new colour only after it is
        // redrawn.
        for (RippleView view : rippleViews) {
            view.invalidate();
        }
    }

    /**
     * Shows the circles and starts them; a second call while running does nothing.
     */
    public void startRippleAnimation() {
        if (!animationRunning) {
            for (RippleView view : rippleViews) {
                view.setVisibility(VISIBLE);
            }
            animatorSet.start();
            animationRunning = true;
        }
    }

    public void stopRippleAnimation() {
        if (animationRunning) {
            animatorSet.end();
            for (RippleView view : rippleViews) {
                view.setVisibility(INVISIBLE);
            }
            animationRunning = false;
        }
    }

    public boolean isRippleAnimationRunning() {
        return animationRunning;
    }

    /**
     * One circle, drawn with its owner's paint.
     */
    public static class RippleView extends View {
        public final RippleBackground owner;
        private final float radius;

        public RippleView(Context context, RippleBackground owner, float radius) {
            super(context);
            this.owner = owner;
            this.radius = radius;
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The circle fits in the smaller side of the view and never exceeds the set radius;
            // growth comes from the view's scale, not from the drawn radius.
            float r = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(r, radius), owner.paint);
        }
    }
}
