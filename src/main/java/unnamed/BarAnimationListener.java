/*
 * Connects a ValueAnimator to BarLongPressHandler's bar magnify animation. On each frame it passes
 * the stored bar list, flag, four float arrays, handler and the animator to one of two static
 * frame-update methods. The kind chosen at construction decides which method runs. The same array
 * objects go out on every frame, so anything written into them carries over to the next frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.zoho.dashboards.Handlers.Bar.BarLongPressHandler;

import java.util.ArrayList;

public final class BarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ArrayList bars;
    public final boolean flag;
    public final float[] widths;
    public final float[] startValues;
    public final float[] endValues;
    public final float[] currentValues;
    public final BarLongPressHandler handler;

    public BarAnimationListener(ArrayList arrayList, boolean z, float[] fArr, float[] fArr2, float[] fArr3, float[] fArr4, BarLongPressHandler barLongPressHandler, int i) {
        this.kind = i;
        this.bars = arrayList;
        this.flag = z;
        this.widths = fArr;
        this.startValues = fArr2;
        this.endValues = fArr3;
        this.currentValues = fArr4;
        this.handler = barLongPressHandler;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kind 0 runs the magnify-out frame; every other value, not only 1, runs the magnify-in
        // frame.
        switch (this.kind) {
            case 0:
                float[] fArr = this.currentValues;
                BarLongPressHandler barLongPressHandler = this.handler;
                BarLongPressHandler.updateMagnifyOutFrame(this.bars, this.flag, this.widths, this.startValues, this.endValues, fArr, barLongPressHandler, valueAnimator);
                return;
            default:
                float[] fArr2 = this.currentValues;
                BarLongPressHandler barLongPressHandler2 = this.handler;
                BarLongPressHandler.updateMagnifyInFrame(this.bars, this.flag, this.widths, this.startValues, this.endValues, fArr2, barLongPressHandler2, valueAnimator);
                return;
        }
    }
}
