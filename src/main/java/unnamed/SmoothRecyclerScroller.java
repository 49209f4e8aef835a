/*
 * RecyclerView smooth scroller tuned for short, fast scrolls. Its speed is 100 divided by
 * densityDpi per pixel, e.g. 0.25 at 400 dpi. Any scroll time is capped at 100. When the target
 * view is found, the helper's distance to it sets up a decelerating final move.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public final class SmoothRecyclerScroller extends LinearSmoothScroller {
    public final RecyclerHelper recyclerHelper;

    public SmoothRecyclerScroller(RecyclerHelper recyclerHelper, Context context) {
        super(context);
        this.recyclerHelper = recyclerHelper;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 100.0f / displayMetrics.densityDpi;
    }

    @Override
    public final int calculateTimeForScrolling(int i) {
        return Math.min(100, super.calculateTimeForScrolling(i));
    }

    @Override
    public final void onTargetFound(View view, androidx.recyclerview.widget.RecyclerView.State state, androidx.recyclerview.widget.m action) {
        RecyclerHelper recyclerHelper = this.recyclerHelper;
        // The helper measures the remaining distance from the layout manager's position to the
        // found view.
        int[] distance = recyclerHelper.calculateDistance(recyclerHelper.recyclerView.getLayoutManager(), view);
        int i = distance[0];
        int i2 = distance[1];
        // The duration comes from the larger of the two distances. A non-positive time leaves the
        // action unchanged.
        int calculateTimeForDeceleration = calculateTimeForDeceleration(Math.max(Math.abs(i), Math.abs(i2)));
        if (calculateTimeForDeceleration > 0) {
            DecelerateInterpolator decelerateInterpolator = this.mDecelerateInterpolator;
            action.a = i;
            action.b = i2;
            action.c = calculateTimeForDeceleration;
            action.e = decelerateInterpolator;
            action.f = true;
        }
    }
}
