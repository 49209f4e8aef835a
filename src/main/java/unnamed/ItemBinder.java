/*
 * A one-argument function whose work depends on a kind code. Kinds 0 and 1 take a ContentDrawScope
 * and link its anchors to a ConstrainedLayoutReference. Any other kind forwards a float and the
 * flag to a stored two-argument function. The flag picks the horizontal direction in kind 0 and
 * the start target in kind 1, and every branch returns Unit.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

public final class ItemBinder implements Function1 {
    public final int kind;
    public final Object payload;
    public final boolean flag;

    public ItemBinder(Object payload, boolean flag, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * Fixed to kind 1; the reference is the start target used when the flag is set.
     */
    public ItemBinder(ConstrainedLayoutReference params, boolean flag) {
        this.kind = 1;
        this.flag = flag;
        this.payload = params;
    }

    @Override
    public final Object invoke(Object p) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                ContentDrawScope contentDrawScope = (ContentDrawScope) p;
                CanvasHolder2 canvasHolder2 = contentDrawScope.top;
                ConstrainedLayoutReference params = (ConstrainedLayoutReference) payload;
                DrawInsets.linkTo(canvasHolder2, params.top, 0F, 6);
                // The top link is always made first. A set flag links this end to the reference's
                // start; a clear flag links this start to the reference's end.
                if (flag) {
                    PointFactory.linkTo(contentDrawScope.end, params.start, 0F, 6);
                } else {
                    PointFactory.linkTo(contentDrawScope.start, params.end, 0F, 6);
                }
                return unit;
            }
            case 1: {
                ContentDrawScope contentDrawScope2 = (ContentDrawScope) p;
                ConstrainedLayoutReference params2 = contentDrawScope2.parent;
                CanvasHolder2 canvasHolder22 = contentDrawScope2.start;
                // A set flag anchors start to the payload's end, otherwise to the parent's start;
                // end, top and bottom always follow the parent.
                if (flag) {
                    ConstrainedLayoutReference params = (ConstrainedLayoutReference) payload;
                    PointFactory.linkTo(canvasHolder22, params.end, 0F, 6);
                } else {
                    PointFactory.linkTo(canvasHolder22, params2.start, 0F, 6);
                }
                PointFactory.linkTo(contentDrawScope2.end, params2.end, 0F, 6);
                DrawInsets.linkTo(contentDrawScope2.top, params2.top, 0F, 6);
                DrawInsets.linkTo(contentDrawScope2.bottom, params2.bottom, 0F, 6);
                contentDrawScope2.applyDimension(new NotificationHelper(DrawDefaults.PRESET, 15));
                return unit;
            }
            default: {
                // The default branch expects a Number argument and a Function2 payload, and passes
                // the float value with the flag boxed.
                float floatValue = ((Number) p).floatValue();
                ((Function2) payload).invoke(floatValue, Boolean.valueOf(flag));
                return unit;
            }
        }
    }
}
