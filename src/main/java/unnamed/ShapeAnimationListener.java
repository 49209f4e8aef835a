/*
 * Drives a shape-to-shape transition on a PlotBase from animator callbacks. onPause redraws both
 * shapes' paths at the animator's current progress. onResume pins the plot's override shapes to
 * the destination's data point. onEnter only null-checks the controller, and onExit does nothing.
 */
package unnamed;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class ShapeAnimationListener implements NavigationListener {
    public final ShapeGraphic fromView;
    public final PlotBase controller;
    public final Graphic toView;

    public ShapeAnimationListener(PlotBase controller, ShapeGraphic fromView, Graphic toView) {
        this.controller = controller;
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override
    public final void onEnter(AnimatorBuilder animatorBuilder) {
        this.controller.getClass();
    }

    @Override
    public final void onExit(AnimatorBuilder animatorBuilder) {
    }

    @Override
    public final void onPause(AnimatorBuilder animatorBuilder) {
        ValueAnimator animator = animatorBuilder.animator;

        // Progress falls back to 0 when there is no animator or its animated value is null.
        float progress = 0.0f;
        if (animator != null) {
            Object value = animator.getAnimatedValue();
            progress = (value != null) ? (Float) value : 0.0f;
        }

        // The outgoing shape is rebuilt with flag true and the incoming one with false, both at
        // the same progress, and a single redraw follows.
        ShapeGraphic oldShape = this.fromView;
        if (oldShape != null) {
            float offset = PathGeometry.offset;
            PathGeometry.buildPath(oldShape, PathGeometry.lookupItem(oldShape, this.controller), true, progress);
        }

        Graphic newShape = this.toView;
        if (newShape != null) {
            ShapeGraphic shape = (ShapeGraphic) newShape;
            float offset = PathGeometry.offset;
            PathGeometry.buildPath(shape, PathGeometry.lookupItem(shape, this.controller), false, progress);
        }

        this.controller.redraw();
    }

    @Override
    public final void onResume(AnimatorBuilder animatorBuilder) {
        ShapeGraphic destShape = (ShapeGraphic) this.toView;
        // Without a destination the override list stays null rather than empty; a null data point
        // on the destination throws at getClass.
        ArrayList list = null;

        if (destShape != null) {
            list = new ArrayList();
            Object pt = destShape.dataPoint;
            pt.getClass();
            DataPoint ptObj = (DataPoint) pt;
            list.add(ptObj);
        }

        PlotBase plotEntry = this.controller;
        plotEntry.setOverrideShapes(list);
        plotEntry.redraw();
    }
}
