/*
 * Forwards each frame of a ValueAnimator to a static MapViewHandler method chosen by kind. Kind 0
 * calls onPrimaryAnimationUpdate and any other value calls onSecondaryAnimationUpdate; each
 * receives the captured handler and the animator.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.zoho.dashboards.reportView.viewHandlers.MapViewHandler;

public final class MapViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final MapViewHandler mapHandler;
    public final int kind;

    public MapViewAnimationListener(MapViewHandler mapViewHandler, int i) {
        this.kind = i;
        this.mapHandler = mapViewHandler;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kind is final, so a given instance always takes the same branch on every frame.
        int i = this.kind;
        MapViewHandler mapViewHandler = this.mapHandler;
        switch (i) {
            case 0:
                MapViewHandler.onPrimaryAnimationUpdate(mapViewHandler, valueAnimator);
                return;
            default:
                MapViewHandler.onSecondaryAnimationUpdate(mapViewHandler, valueAnimator);
                return;
        }
    }
}
