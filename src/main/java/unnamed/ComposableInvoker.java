/*
 * Captures the arguments of one IamHelper.renderActionButton call so it can be run again as a
 * two-argument function taking a Composer and an Integer. invoke only casts the Integer, takes the
 * first argument as the Composer and passes the stored values together with a change mask derived
 * from changed | 1. Both switch branches make the identical call, so changed2 picks between two
 * paths that behave the same.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    /**
     * Selects the branch in invoke; every value, 0 or otherwise, ends in the same
     * renderActionButton call.
     */
    public final int changed2;

    public final boolean enabled;

    public final Function0 onClick;

    public final Modifier2 modifier;

    public final PopupAlignment popupAlignment;

    public final ScreenRouteParams routeParams;

    public final androidx.compose.ui.graphics.Shape menuState;

    public final ComposeListItemsKt listItems;

    public final AnchoredPopupColors colors;

    public final androidx.compose.runtime.internal.ComposableLambda content;

    /**
     * changed is the caller's change mask and defaults its default-argument mask; defaults is
     * passed on as is, while changed is adjusted in invoke first.
     */
    public final int changed, defaults;
    /**
     * Stores each argument unchanged; the parameter order differs from the field order, with
     * changed2 last.
     */
    public ComposableInvoker(boolean enabled, Function0 onClick, Modifier2 modifier, PopupAlignment popupAlignment, ScreenRouteParams routeParams, androidx.compose.ui.graphics.Shape menuState, ComposeListItemsKt listItems, AnchoredPopupColors colors, androidx.compose.runtime.internal.ComposableLambda content, int changed, int defaults, int changed2) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.popupAlignment = popupAlignment;
        this.routeParams = routeParams;
        this.menuState = menuState;
        this.listItems = listItems;
        this.colors = colors;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final Composer h = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is forced on before UiUtils.spreadBits reshapes the mask; a changed of 0 becomes
        // 1, and one of 6 becomes 7, before spreading.
        final int changed1 = UiUtils.spreadBits(changed | 1);

        switch (changed2) {
            case 0: {
                IamHelper.renderActionButton(
                        enabled,
                        onClick,
                        modifier,
                        popupAlignment,
                        routeParams,
                        menuState,
                        listItems,
                        colors,
                        content,
                        h,
                        changed1,
                        defaults
                );
                // Function2 must return an Object, and Unit.INSTANCE stands for the absence of a
                // result.
                final Unit result = Unit.INSTANCE;
                return result;
            }
            default: {
                IamHelper.renderActionButton(
                        enabled,
                        onClick,
                        modifier,
                        popupAlignment,
                        routeParams,
                        menuState,
                        listItems,
                        colors,
                        content,
                        h,
                        changed1,
                        defaults
                );
                final Unit result = Unit.INSTANCE;
                return result;
            }
        }
    }
}
