/*
 * Moves a tab indicator drawable between two tabs as the fraction f runs from 0 to 1, keeping its
 * vertical bounds. Variant 0 stretches the indicator with sine and cosine easing. Every other
 * variant switches tabs halfway while changing alpha.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorAnimator
extends TabLayoutHelper {
    public final int variant;

    public TabIndicatorAnimator(int n) {
        this.variant = n;
        super(12);
    }

    @Override
    public final void updateIndicatorBounds(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        switch (this.variant) {
            case 0: {
                RectF rectF = TabLayoutHelper.getTabIndicatorBounds(tabLayout, view);
                RectF rectF2 = TabLayoutHelper.getTabIndicatorBounds(tabLayout, view2);
                float startFraction;
                float endFraction;
                // When the target lies to the right, the right edge follows sin and the left
                // follows 1 - cos, so the right edge moves first; moving left swaps them. At f
                // 0.5, d is π/4, giving fractions of about 0.293 and 0.707.
                if (rectF.left < rectF2.left) {
                    double d = (double)f * 3.141592653589793 / 2.0;
                    startFraction = (float)(1.0 - Math.cos(d));
                    endFraction = (float)Math.sin(d);
                } else {
                    double d = (double)f * 3.141592653589793 / 2.0;
                    startFraction = (float)Math.sin(d);
                    endFraction = (float)(1.0 - Math.cos(d));
                }
                // Top and bottom are copied from the drawable's current bounds, so only the
                // horizontal extent changes.
                drawable.setBounds(LerpUtils.lerpInt((int)rectF.left, startFraction, (int)rectF2.left), drawable.getBounds().top, LerpUtils.lerpInt((int)rectF.right, endFraction, (int)rectF2.right), drawable.getBounds().bottom);
                return;
            }
            default: {
                // Below 0.5 the bounds come from the first view, and from 0.5 on from the second.
                // Alpha comes from clampedLerp over that half and is scaled by 255 for setAlpha.
                RectF rectF = TabLayoutHelper.getTabIndicatorBounds(tabLayout, f < 0.5f ? view : view2);
                float alpha = f < 0.5f ? LerpUtils.clampedLerp(1.0f, 0.0f, 0.0f, 0.5f, f) : LerpUtils.clampedLerp(0.0f, 1.0f, 0.5f, 1.0f, f);
                drawable.setBounds((int)rectF.left, drawable.getBounds().top, (int)rectF.right, drawable.getBounds().bottom);
                drawable.setAlpha((int)(alpha * 255.0f));
                return;
            }
        }
    }
}
