/*
 * Constraint block for one layout reference. It links the top and bottom to the parent's top and
 * bottom, sets the width from DrawDefaults.FILL, and links the end to the parent's end. reverse
 * decides the rest. When it is false, the start is also linked to the parent's start and the
 * height comes from DrawDefaults.FILL. When it is true, the start stays unlinked and the height is
 * a FloatPx of 360.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

public final class RotateSpinnerBlock implements Function1 {

    public final boolean reverse;

    public RotateSpinnerBlock(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
        contentDrawScope.getClass();
        CanvasHolder2 endAnchor = contentDrawScope.end;
        CanvasHolder2 topAnchor = contentDrawScope.top;
        ConstrainedLayoutReference parent = contentDrawScope.parent;
        HorizontalAnchor horizontalAnchor = parent.top;
        VerticalAnchor verticalAnchor = parent.end;
        // Each link uses a margin of 0.0, with the same trailing 6 in every call.
        DrawInsets.linkHorizontally(topAnchor, horizontalAnchor, 0.0F, 6);
        DrawInsets.linkHorizontally(contentDrawScope.bottom, parent.bottom, 0.0F, 6);
        contentDrawScope.setWidth(new NotificationHelper(DrawDefaults.FILL, 15));
        // Only the start link and the height source differ between the two branches; the end link
        // is made in both.
        if (this.reverse) {
            contentDrawScope.setHeight(new NotificationHelper(new FloatPx(360.0F), 15));
            PointFactory.linkVertically(endAnchor, verticalAnchor, 0.0f, 6);
        } else {
            PointFactory.linkVertically(contentDrawScope.start, parent.start, 0.0f, 6);
            PointFactory.linkVertically(endAnchor, verticalAnchor, 0.0f, 6);
            contentDrawScope.setHeight(new NotificationHelper(DrawDefaults.FILL, 15));
        }
        return Unit.INSTANCE;
    }
}
