/*
 * Smooth scroller that reports zero offset on both axes and no direction vector for any target, so
 * the base scroller gets nothing to move by.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

public final class InstantSmoothScroller extends SmoothScrollerBase {
    public InstantSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final int calculateDxToMakeVisible(View view, int snapPreference) {
        return 0;
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int snapPreference) {
        return 0;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        return null;
    }
}
