/*
 * Captures two flags, two long values and three callbacks; when invoked, it renders
 * AskZiaActionBar with them and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsLambda2 implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final long firstValue;
    public final long secondValue;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;

    public SettingsLambda2(boolean z, boolean z2, long j, long j2, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.firstFlag = z;
        this.secondFlag = z2;
        this.firstValue = j;
        this.secondValue = j2;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The change mask passed on comes from spreadBits applied to a fixed value, not from the
        // caller's second argument, which is not read.
        AskZiaComposablesKt.AskZiaActionBar(this.firstFlag, this.secondFlag, this.firstValue, this.secondValue, this.firstAction, this.secondAction, this.thirdAction, (Composer) obj, UiUtils.spreadBits(1572865));
        return Unit.INSTANCE;
    }
}
