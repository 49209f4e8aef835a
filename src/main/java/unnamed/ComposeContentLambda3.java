/*
 * Composable lambda that draws a drop-down menu. It forwards its captured modifier, visibility,
 * mutable state, bounds, shape, anchor, scale and content to UtilityHelpers.DropDownMenu.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class ComposeContentLambda3 implements Function2 {
    public final Modifier2 modifier;
    public final VisibilityState visibility;
    public final MutableState state;
    public final Bounds bounds;
    public final androidx.compose.ui.graphics.Shape menuState;
    public final long anchor;
    public final float scale;
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public ComposeContentLambda3(Modifier2 modifier, VisibilityState visibility, MutableState state, Bounds bounds, androidx.compose.ui.graphics.Shape menuState, long anchor, float scale, androidx.compose.runtime.internal.ComposableLambda content, int flags) {
        this.modifier = modifier;
        this.visibility = visibility;
        this.state = state;
        this.bounds = bounds;
        this.menuState = menuState;
        this.anchor = anchor;
        this.scale = scale;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The incoming changed mask is read but not passed on. DropDownMenu instead receives a
        // mask derived from the constant 385 through spreadBits, the same on every call.
        UtilityHelpers.DropDownMenu(this.modifier, this.visibility, this.state, this.bounds, this.menuState, this.anchor, this.scale, this.content, composer, UiUtils.spreadBits(385));
        return Unit.INSTANCE;
    }
}
