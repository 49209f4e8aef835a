/*
 * Captures every argument of ColoredSheet so the call can be repeated later given only a Composer.
 * invoke ignores its second argument and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DashboardLayoutLambda implements Function2 {
    public final long primaryColor;
    public final long secondaryColor;
    public final List items;
    public final Function2 content;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int flags;

    public DashboardLayoutLambda(long primaryColor, long secondaryColor, List items, Function2 content, Function1 onSelect, Function0 onDismiss, int flags) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.items = items;
        this.content = content;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Bit 0 is set on the stored flags before UiUtils.spreadBits, so a flags value of 0
        // reaches it as 1.
        ColoredSheetKt.ColoredSheet(this.primaryColor, this.secondaryColor, this.items, this.content, this.onSelect, this.onDismiss, composer, UiUtils.spreadBits(this.flags | 1));
        return Unit.INSTANCE;
    }
}
