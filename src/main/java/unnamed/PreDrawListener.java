/*
 * One-shot pre-draw gate. While the owner's keep-on-screen condition holds, each pre-draw returns
 * false and the frame is cancelled. Once the condition stops holding, the listener removes itself
 * from the view's tree observer and lets drawing continue.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int caseIndex;
    public final ChartBuilder2 owner;
    public final View view;

    public PreDrawListener(ChartBuilder2 owner, View view, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        boolean shouldKeepOnScreen = true;
        switch (caseIndex) {
            case 0:
                shouldKeepOnScreen = ((KeepOnScreenCondition) owner.keepOnScreenCondition).shouldKeepOnScreen();
                if (!shouldKeepOnScreen) {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return !shouldKeepOnScreen;
            default:
                // Same logic as case 0, except the condition is read after casting the owner to
                // ConditionalChartBuilder.
                shouldKeepOnScreen = ((KeepOnScreenCondition) ((ConditionalChartBuilder) owner).keepOnScreenCondition).shouldKeepOnScreen();
                if (!shouldKeepOnScreen) {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return !shouldKeepOnScreen;
        }
    }
}
