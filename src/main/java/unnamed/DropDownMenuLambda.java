/*
 * Callback run with a drawing scope for a drop-down menu; it reads three captured Compose states
 * each time it is called. Variant 0 hands the states and the scope to the menu's layer drawing
 * function. Other variants set scale, alpha and transform origin on the scope directly and return
 * Unit.
 */
package unnamed;

import com.zoho.dashboards.components.ZDDropDownMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class DropDownMenuLambda implements Function1 {
    // Selects which drawing callback this lambda runs.
    public final int variant;
    public final MutableState alphaState;
    public final State scaleXState;
    public final State scaleYState;

    public DropDownMenuLambda(MutableState alphaState, MutableState scaleXState, MutableState scaleYState, int i) {
        this.variant = i;
        this.alphaState = alphaState;
        this.scaleXState = scaleXState;
        this.scaleYState = scaleYState;
    }

    @Override
    public final Object invoke(Object obj) {
        // States are read at invoke time, so each call picks up their current values.
        State scaleYState = this.scaleYState;
        State scaleXState = this.scaleXState;
        MutableState alphaState = this.alphaState;
        Canvas2 canvas2 = (Canvas2) obj;
        switch (this.variant) {
            case 0:
                return ZDDropDownMenuKt.drawMenuLayer(alphaState, scaleXState, scaleYState, canvas2);
            // The scope must be a DrawScope3 in this branch; otherwise the cast throws a
            // ClassCastException.
            default:
                Canvas2 canvas22 = canvas2;
                canvas22.getClass();
                ((DrawScope3) canvas22).setScaleX(((Number) scaleXState.getValue()).floatValue());
                DrawScope3 drawScope = (DrawScope3) canvas22;
                drawScope.setScaleY(((Number) scaleXState.getValue()).floatValue());
                drawScope.setAlpha(((Number) scaleYState.getValue()).floatValue());
                drawScope.setTransformOrigin(((TransformOrigin) alphaState.getValue()).a);
                return Unit.INSTANCE;
        }
    }
}
