/*
 * Composable lambda that holds the dropdown menu's arguments. When invoked, it renders
 * DropDownMenu with those arguments unless the composer decides the body can be skipped, in which
 * case it jumps to the group end.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class LayoutContentLambda implements Function2 {
    public final VisibilityState sizing;
    public final long durationMs;
    public final float spacing;
    public final Modifier2 modifier;
    public final androidx.compose.ui.graphics.Shape style;
    public final ComposableLambda2 content;
    public final Bounds alignment;
    public final MutableState state;

    public LayoutContentLambda(Modifier2 modifier2, VisibilityState visibilityState, MutableState mutableState3, Bounds bounds, androidx.compose.ui.graphics.Shape menuState, long j, float f, ComposableLambda2 composableLambda2) {
        this.modifier = modifier2;
        this.sizing = visibilityState;
        this.state = mutableState3;
        this.alignment = bounds;
        this.style = menuState;
        this.durationMs = j;
        this.spacing = f;
        this.content = composableLambda2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composerValue = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // changed is false only when the low two bits of the flags equal 2. Bit 0 is passed as
        // well, and composer.S uses both to decide whether to run.
        boolean changed = (intValue & 3) != 2;
        int flags = intValue & 1;
        Composer composerImpl = (Composer) composerValue;
        if (composerImpl.S(flags, changed)) {
            UtilityHelpers.DropDownMenu(this.modifier, this.sizing, this.state, this.alignment, this.style, this.durationMs, this.spacing, this.content, composerImpl, 384);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
