/*
 * Layout-change listener serving two owners, chosen by kind. Kind 0 casts owner to a
 * CarouselLayoutManager and posts a RelayoutRunnable when the view's width or height changed. Any
 * other kind casts owner to a CustomSnackBarView and passes all eight bounds to
 * SimpleCustomSnackbar.Companion.animateIn.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.zoho.dashboards.common.CustomSnackBarView;
import com.zoho.dashboards.common.SimpleCustomSnackbar;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object owner;

    public LayoutChangeListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.owner;
                // Relayout only when the size actually changed
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // Posting defers the relayout until after the current layout pass. Moving from
                    // 0..100 to 10..110 keeps width 100, so nothing is posted.
                    view.post(new RelayoutRunnable(carouselLayoutManager, 8));
                    break;
                }
                break;
            default:
                CustomSnackBarView customSnackBarView = (CustomSnackBarView) this.owner;
                SimpleCustomSnackbar.Companion.animateIn(customSnackBarView, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
        }
    }
}
