/*
 * A single ValueAnimator update listener that serves eight unrelated animations, picking the
 * behaviour by the int type given at construction. Each case casts target and extra to the types
 * it expects, so the constructor's arguments must match the type number, or the first frame throws
 * ClassCastException. Most cases pass the animator straight to a static helper. Cases 0, 3 and 6
 * do their work inline. Every type above 6 runs the default word-cloud zoom case.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer;
import com.zoho.charts.plot.utils.Interpolator;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.dashboards.Handlers.Funnel.DashboardsFunnelPanHandler;
import com.zoho.dashboards.Handlers.common.DashboardInteractionHelper;
import com.zoho.dashboards.Handlers.wordCloud.WordZoomTapHandler;
import com.zoho.dashboards.reportView.RangeSlider;

import java.util.Iterator;

public final class DispatchingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public DispatchingAnimatorListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            // Reads the animated value as a Float, so the animator must be a float animator. The
            // same progress goes to the drawable in extra and, when it is a ProgressDrawable, to
            // the app bar's own H drawable.
            case 0: {
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                ProgressDrawable progressDrawable = (ProgressDrawable) this.extra;
                int i = AppBarLayout.L;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                progressDrawable.setProgress(floatValue);
                Drawable drawable = appBarLayout.H;
                if (drawable instanceof ProgressDrawable) {
                    ((ProgressDrawable) drawable).setProgress(floatValue);
                }
                Iterator iterator = appBarLayout.B.iterator();
                if (iterator.hasNext()) {
                    throw StringFormatter.createIteratorException(iterator);
                }
                Iterator otherIterator = appBarLayout.C.iterator();
                if (otherIterator.hasNext()) {
                    throw StringFormatter.createIteratorException(otherIterator);
                }
                return;
            }
            case 1:
                DashboardInteractionHelper.onMoveToEntryAnimationUpdate((ScrollEventRecognizer) this.target, (ZChart) this.extra, valueAnimator);
                return;
            case 2:
                DashboardsFunnelPanHandler.updateResetAnimation((DashboardsFunnelPanHandler) this.target, (Interpolator) this.extra, valueAnimator);
                return;
            // Redraws only while the state reports interactive, has a non-zero pending count and
            // the drawable is visible, so hidden or idle drawables cost no invalidation per frame.
            case 3: {
                Drawable drawable = (DrawableHolder) this.target;
                InteractionState interactionState = (InteractionState) this.extra;
                if (interactionState.isInteractive(true) && interactionState.pending != 0 && drawable.isVisible()) {
                    drawable.invalidateSelf();
                }
                return;
            }
            case 4:
                RangeSlider.applyThumbAnimationValue((View) this.target, (RangeSlider) this.extra, valueAnimator);
                return;
            case 5:
                com.zoho.dashboards.zdfeature.reports.chart.rangeslider.RangeSlider.updateThumbFromAnimator((View) this.target, (com.zoho.dashboards.zdfeature.reports.chart.rangeslider.RangeSlider) this.extra, valueAnimator);
                return;
            // Invalidates the parent of the wrapped view rather than the view itself, so the whole
            // container redraws on each frame.
            case 6:
                ((View) ((ViewHolderBinding) ((ViewWrapper) this.target).source).view.getParent()).invalidate();
                return;
            // Reached for type 7 and for any other value not listed above.
            default:
                WordZoomTapHandler.applyZoomAnimation((ViewPortHandler) this.target, (ZChart) this.extra, valueAnimator);
                return;
        }
    }
}
