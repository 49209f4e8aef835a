/*
 * Shrinks a view as back-gesture progress rises, then animates it back to full size. The
 * constructor reads two dimension resources. applyProgress turns a progress fraction into scale
 * factors from those resources and pivots the view at its bottom edge. It also counter-scales the
 * direct children vertically. createRestoreAnimator returns an AnimatorSet that brings the view's
 * X and Y scale, and each child's Y scale, back to 1.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.zoho.zadashboards.R;

public final class BackProgressAnimator extends BackAnimationHelper {
    /**
     * Maximum shrink in pixels along each axis. applyProgress divides these by the view's current
     * size to get a scale fraction.
     */
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public BackProgressAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    public final AnimatorSet createRestoreAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        View view = this.view;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1.0f}), ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.0f}));
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int i2 = 0;
            // Each direct child's vertical scale is reset as well, which undoes the
            // counter-scaling that applyProgress gives to children.
            while (i2 < viewGroup.getChildCount()) {
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(viewGroup.getChildAt(i2), View.SCALE_Y, new float[]{1.0f});
                i2++;
                animatorSet.playTogether(ofFloat);
            }
        }
        animatorSet.setInterpolator(new EasingInterpolator(1));
        return animatorSet;
    }

    public final void applyProgress(float f) {
        // Progress first goes through the inherited interpolator. The interpolated value sets how
        // much of the maximum shrink is applied.
        float interpolation = this.interpolator.getInterpolation(f);
        View view = this.view;
        float width = (float) view.getWidth();
        float height = (float) view.getHeight();
        // A view that has not been laid out has zero width or height. Skipping it avoids dividing
        // by zero below.
        if (width > 0.0f && height > 0.0f) {
            float f2 = this.maxScaleXDistance;
            // Example: a maxScaleXDistance of 48 on a 480-wide view gives 0.1. At interpolation 1
            // that makes scaleX 0.9.
            float f3 = f2 / width;
            float f4 = this.maxScaleYDistance;
            float f5 = f4 / height;
            float lerp = MotionUtils.lerp(0.0f, f3, interpolation);
            float lerp2 = MotionUtils.lerp(0.0f, f5, interpolation);
            float f6 = 1.0f - lerp;
            float f7 = 1.0f - lerp2;
            if (!Float.isNaN(f6) && !Float.isNaN(f7)) {
                view.setScaleX(f6);
                // With the pivot at the bottom edge, the vertical shrink pulls the top down while
                // the bottom stays in place.
                view.setPivotY(height);
                view.setScaleY(f7);
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
                        View childAt = viewGroup.getChildAt(i2);
                        // Pivot children at the parent's top so they keep their visual size
                        childAt.setPivotY((float) (-childAt.getTop()));
                        // Dividing scaleX by scaleY gives each child a net vertical scale equal to
                        // the parent's horizontal scale, so content is not squashed. For example,
                        // 0.9 / 0.95 ≈ 0.947. A zero parent Y scale falls back to 1.
                        childAt.setScaleY(f7 != 0.0f ? f6 / f7 : 1.0f);
                    }
                }
            }
        }
    }
}
