/*
 * Function2 adapter whose kind field picks the behaviour: kind 0 treats its arguments as a
 * Composer and an Integer and renders ConditionalContent with flag and block, while kind 1 passes
 * flag, block, an AskZiaMessageItem and a PackedSize to dispatchItemAction.
 */
package unnamed;

import com.zoho.dashboards.components.ZDModifierExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ModifierLambda implements Function2 {
    public final Function2 block;
    public final boolean flag;
    public final int kind;

    /**
     * The int argument is ignored; this constructor always produces kind 0.
     */
    public ModifierLambda(boolean z, Function2 function2, int i5) {
        this.kind = 0;
        this.flag = z;
        this.block = function2;
    }

    public final Object invoke(Object obj, Object obj2) {
        int i5 = this.kind;
        if (i5 == 0) {
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            ConditionalContent.render(this.flag, this.block, composer, UiUtils.spreadBits(1));
            return Unit.INSTANCE;
        }
        return ZDModifierExtensionsKt.dispatchItemAction(this.flag, this.block, (AskZiaMessageItem) obj, (PackedSize) obj2);
    }

    /**
     * The argument order differs from the other constructor; this one always produces kind 1.
     */
    public ModifierLambda(Function2 function2, boolean z) {
        this.kind = 1;
        this.block = function2;
        this.flag = z;
    }
}
