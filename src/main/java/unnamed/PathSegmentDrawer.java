/*
 * A draw callback for a ContentDrawScope that reads startOffset and endOffset fresh on every call,
 * so a state change shows on the next draw. It passes the scope's start point with the start
 * offset to PointFactory.place, and its end point with 0 to DragUtils.place. It then applies start
 * and end styles whose values are strokeWidth and the end offset, and returns Unit.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.compose.runtime.FloatState;

public final class PathSegmentDrawer implements Function1 {
    public final int strokeWidth;
    public final FloatState startOffset;
    public final FloatState endOffset;

    public PathSegmentDrawer(int strokeWidth, FloatState startOffset, FloatState endOffset) {
        this.strokeWidth = strokeWidth;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public final Object invoke(Object object) {
        ContentDrawScope scope = (ContentDrawScope)object;
        CanvasHolder2 canvasHolder2 = scope.canvasHolder;
        ConstrainedLayoutReference drawParams2 = scope.drawParams;
        // Both FloatStates must be ParcelableFloatState instances, or these casts throw
        // ClassCastException.
        PointFactory.place(canvasHolder2, drawParams2.startPoint, ((ParcelableFloatState)this.startOffset).getFloatValue(), 4);
        DragUtils.place(scope.overlayHolder, drawParams2.endPoint, 0.0f, 6);
        float f2 = this.strokeWidth;
        scope.applyStartStyle(new NotificationHelper(new FloatPx(f2), 15));
        float f3 = ((ParcelableFloatState)this.endOffset).getFloatValue();
        scope.applyEndStyle(new NotificationHelper(new FloatPx(f3), 15));
        return Unit.INSTANCE;
    }
}
