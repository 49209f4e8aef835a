/*
 * A two-argument Compose callback that renders one of two composables, chosen by the constructor
 * used. The Function1 constructor sets mode 0 and renders color picker content. The String
 * constructor sets mode 1 and renders the global-more content. callbackOrText holds whatever that
 * constructor received, and invoke casts it back according to mode, passing the stored change ints
 * plus the Composer and Integer it is called with.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewKt;
import com.zoho.dashboards.zdfeature.reports.components.ZDColorPickerKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ColorPickerOverlayLambda implements Function2 {
    public final int mode;
    public final Modifier2 modifier;
    public final int changed;
    public final int changed1;
    /**
     * Holds a Function1 when mode is 0 and a String when mode is 1; the casts in invoke rely on
     * this pairing.
     */
    public final Object callbackOrText;
    public final int changedMask;

    /**
     * Arguments arrive in the global-more callee's order, with the text second and the change ints
     * after it.
     */
    public ColorPickerOverlayLambda(Modifier2 modifier, String anyStringArg, int changed, int changed1, int changedMask) {
        this.mode = 1;
        this.modifier = modifier;
        this.callbackOrText = anyStringArg;
        this.changed = changed;
        this.changed1 = changed1;
        this.changedMask = changedMask;
    }

    public ColorPickerOverlayLambda(Modifier2 modifier, int changed, int changed1, Function1 callbackOrText, int changedMask) {
        this.mode = 0;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.callbackOrText = callbackOrText;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 takes the String path; only the two constructors set mode, so it
        // is always 0 or 1.
        switch (this.mode) {
            case 0:
                Function1 callback = (Function1) this.callbackOrText;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return ZDColorPickerKt.colorPickerContent(this.modifier, this.changed, this.changed1, callback, this.changedMask, composer, intValue);
            default:
                String anyStringArg = (String) this.callbackOrText;
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return ZDGlobalMoreViewKt.globalMoreContent(this.modifier, anyStringArg, this.changed, this.changed1, this.changedMask, composer2, intValue2);
        }
    }
}
