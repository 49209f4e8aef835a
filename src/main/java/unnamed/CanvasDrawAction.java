/*
 * Runs one of two actions depending on kind, given one argument. Kind 0 marks the owning
 * CanvasState as drawn and fires its onDrawn callback. Any other kind draws the state's drawAction
 * into a DrawScope shifted by the state's stored offset.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class CanvasDrawAction implements Function1 {
    /**
     * Selects the branch in invoke. 0 takes the drawn-notification path, and every other value
     * takes the drawing path.
     */
    public final int kind;
    public final CanvasState owner;

    public CanvasDrawAction(CanvasState canvasState, int i) {
        this.kind = i;
        this.owner = canvasState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CanvasState canvasState = this.owner;
        switch (i) {
            case 0: {
                CallbackHolder callbackHolder = (CallbackHolder) obj;
                // drawn is set before onDrawn runs, so the callback already sees the flag. The
                // cast argument itself is not used.
                canvasState.drawn = true;
                canvasState.onDrawn.invoke();
                return unit;
            }
            default: {
                DrawScope drawScope2 = (DrawScope) obj;
                DrawAction drawAction = canvasState.drawAction;
                float f = canvasState.offsetX;
                float f2 = canvasState.offsetY;
                ModuleHost moduleHost = drawScope2.getModuleHost();
                long durationMs = moduleHost.getDurationMs();
                // The save runs before the try so that the finally block's resetAndSet, which
                // receives the durationMs captured just above, runs whether or not draw throws.
                moduleHost.getTertiaryConfig().save();
                try {
                    // Draw with the canvas shifted by the stored offset, then restore it
                    ((ObjectWrapper) moduleHost.value).translate(f, f2, 0L);
                    drawAction.draw(drawScope2);
                } finally {
                    ResetAndSet.resetAndSet(moduleHost, durationMs);
                }
                return unit;
            }
        }
    }
}
