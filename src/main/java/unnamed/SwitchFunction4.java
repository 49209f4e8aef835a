/*
 * Backs several two-argument callbacks that share one MutableState, with kind picking the
 * behavior. Some kinds forward to the settings, image-error and folder-editor handlers. Others
 * render composable content held in the state, compute a transform origin from two rectangles,
 * store a packed value, or format the state's number with an int.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.common.ErrorType;
import com.zoho.dashboards.components.ZDContactImageKt;
import com.zoho.dashboards.shareview.views.AdvancedSettingsScreenKt;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderEditorSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchFunction4 implements Function2 {
    public final int kind;
    public final MutableState state;

    public SwitchFunction4(MutableState mutableState3, int kind) {
        this.kind = kind;
        this.state = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState3 = this.state;
        switch (kind) {
            case 0:
                return AdvancedSettingsScreenKt.onSettingChanged(mutableState3, (String) first, (String) second);
            case 1: {
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                // When the low two bits equal 2, the inputs are unchanged; shouldExecute weighs
                // that and bit 0 to run the body or skip the whole group.
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(flags, changed)) {
                    Object remembered = composerImpl.rememberedValue();
                    // The semantics lambda is built once and kept in the composer's remembered
                    // slot, so later recompositions reuse it.
                    if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new LogoutCallback(14);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function1 function = (Function1) remembered;
                    ComposableLayout.ComposableLayout(SemanticsModifier.semantics(NoOpModifier.EMPTY, false, function), (Function2) mutableState3.getValue(), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                IntRect bounds = (IntRect) first;
                IntRect target = (IntRect) second;
                int targetLeft = target.left;
                int targetTop = target.top;
                int targetRight = target.right;
                int targetBottom = target.bottom;
                int boundsLeft = bounds.left;
                int boundsTop = bounds.top;
                int boundsRight = bounds.right;
                int boundsBottom = bounds.bottom;
                float f = 1.0f;
                float f2 = 0.0f;
                // Gives the horizontal origin as a fraction of the target width: 0 when the target
                // starts at or past the bounds' right edge, 1 when it ends at or before their left
                // edge, and otherwise the overlap midpoint from targetLeft. Example: target 0..100
                // and bounds 50..200 overlap 50..100, midpoint 75, origin 0.75. The midpoint uses
                // integer division.
                if (targetLeft >= boundsRight) {
                    f2 = 0.0f;
                } else if (targetRight <= boundsLeft) {
                    f2 = 1.0f;
                } else if (target.getWidth() != 0) {
                    f2 = ((Math.min(boundsRight, targetRight) + Math.max(boundsLeft, targetLeft)) / 2) - targetLeft;
                    f2 /= target.getWidth();
                }
                // Applies the same rule vertically, with a zero-height overlapping target given 0.
                if (targetTop >= boundsBottom) {
                    f = 0.0f;
                } else if (targetBottom <= boundsTop) {
                    f = 1.0f;
                } else if (target.getHeight() != 0) {
                    f = ((Math.min(boundsBottom, targetBottom) + Math.max(boundsTop, targetTop)) / 2) - targetTop;
                    f /= target.getHeight();
                } else {
                    f = 0.0f;
                }
                // Both fractions are packed into one long and stored as the new transform origin.
                mutableState3.setValue(new TransformOrigin(Preconditions6.packFloats(f2, f)));
                return unit;
            }
            case 3: {
                // Cases 3 and 4 both copy the second argument's packed value into the state and
                // ignore the first argument.
                long packed = ((PackedValue) second).packed;
                mutableState3.setValue(new PackedValue(packed));
                return unit;
            }
            case 4: {
                long packed = ((PackedValue) second).packed;
                mutableState3.setValue(new PackedValue(packed));
                return unit;
            }
            case 5:
                return ZDContactImageKt.onImageError(mutableState3, (String) first, (ErrorType) second);
            case 6:
                return ZDFolderEditorSheetKt.folderEditorSheetContent(mutableState3, (Composer) first, (Integer) second);
            default: {
                // Example: a state holding 42 and an argument of 3 produce the string "42-3".
                int intValue2 = (Integer) first;
                return ((Number) mutableState3.getValue()).longValue() + "-" + intValue2;
            }
        }
    }
}
