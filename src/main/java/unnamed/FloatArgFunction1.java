package unnamed;

import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.reports.components.ZDColorPickerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;

/**
 * One-argument function that holds a float. classId picks the action: 0 applies a density scale, 1
 * draws the hue indicator, and any other id sets the canvas rotation to the float.
 */
public final class FloatArgFunction1 implements Function1 {
    public final int classId;
    public final float value;

    public FloatArgFunction1(float value, int classId) {
        this.classId = classId;
        this.value = value;
    }

    @Override
    public final Object invoke(Object object) {
        float arg = this.value;
        switch (this.classId) {
            case 0:
                return ZDAskZiaScreenKt.applyDensityScale(arg, (DensityScale) object);
            case 1:
                return ZDColorPickerKt.drawHueIndicator(arg, (DrawScope) object);
            default:
                // The argument must be a Canvas2 that is also a CanvasState; otherwise the cast
                // throws ClassCastException.
                Canvas2 canvas = (Canvas2) object;
                ((CanvasState) canvas).setRotation(arg);
                return Unit.INSTANCE;
        }
    }
}
