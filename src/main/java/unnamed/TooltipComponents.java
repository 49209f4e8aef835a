/*
 * Renders tooltips through two composable functions. b remembers a MutableState and a
 * TooltipState, builds a transition driven by loadState.getVisibility(), wraps content and
 * decoration in remembered lambdas and hands everything to CanvasKt.e. a draws the tooltip body
 * inside SurfaceComposables.a through TooltipSurfaceContent, using either the caller's height,
 * shape and colors or LayoutDimens and TooltipTokens defaults. Both fold change bits for their
 * arguments into the incoming flag word. When endRestartGroup returns a scope, each also registers
 * a lambda holding its arguments so the call can be repeated.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

public abstract class TooltipComponents {
    public static final PaddingValues boxPadding = new PaddingValues(8.0f, 4.0f, 8.0f, 4.0f);

    public static final void b(PositionCalculator positionCalculator, ComposableLambda2 content, LoadStateHolder loadState, Modifier2 modifier, boolean z, ComposableLambda2 decoration, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.d0(-293753984);
        int i1;
        // A zero under mask 6 of i means no change bit was given for positionCalculator, so one is
        // derived: 4 when composerImpl.g returns true, 2 otherwise. content (mask 0x30) and
        // decoration (mask 0x6000000) are handled the same way, with 32/16 and 67108864/33554432.
        if ((i & 6) == 0) {
            i1 = (composerImpl.g(positionCalculator) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 0x30) == 0) {
            i1 |= composerImpl.i(content) ? 32 : 16;
        }
        // For loadState, bit 0x200 of i decides whether composerImpl.g or composerImpl.i produces
        // the change bit.
        int i2 = ((i & 0x180) == 0 ? i1 | (((i & 0x200) == 0 ? composerImpl.g(loadState) : composerImpl.i(loadState)) ? 256 : 128) : i1) | 0xdb6c00;
        if ((0x6000000 & i) == 0) {
            i2 |= composerImpl.i(decoration) ? 67108864 : 33554432;
        }
        if (composerImpl.S(i2 & 1, (0x2492493 & i2) != 38347922)) {
            androidx.compose.animation.core.Transition transitionState = androidx.compose.animation.core.TransitionKt.updateTransition(loadState.getVisibility(), "tooltip transition", composerImpl, 48, 0);
            Object objP = composerImpl.P();
            Object measureElement = androidx.compose.runtime.Composer.Companion.getEmpty();
            // A MutableState starting at null is created only when P() yields the
            // Composer.Companion.getEmpty() sentinel; any other value is cast and reused. The
            // TooltipState below follows the same rule.
            if (objP == measureElement) {
                objP = StateFactory2.e0(null);
                composerImpl.l0(objP);
            }
            MutableState mutableState3 = (MutableState) objP;
            Object objP2 = composerImpl.P();
            if (objP2 == measureElement) {
                // the constructed lambda is not kept
                new IndexedStateLambda(mutableState3, 25);
                objP2 = new TooltipState();
                composerImpl.l0(objP2);
            }
            TooltipState tooltipState = (TooltipState) objP2;
            // decoration is wrapped together with mutableState3, and content together with the
            // transition and tooltipState, each under its own fixed key.
            ComposableLambda2 decorationContent = ComposableLambdas.rememberUpdatedLambda(-23901870, new IndexedContentLambda(7, mutableState3, decoration), composerImpl);
            CanvasKt.e(positionCalculator, ComposableLambdas.rememberUpdatedLambda(-527401546, new TransitionContentLambda(transitionState, content, tooltipState), composerImpl), loadState, decorationContent, composerImpl,
                    i2 & 0xe | 0x6000030 | i2 & 0x380 | i2 & 0x1c00 | 0xe000 & i2 | 0x70000 & i2 | 0x380000 & i2
                    | 0x1c00000 & i2);
            modifier = NoOpModifier.EMPTY;
            z = true;
        } else {
            composerImpl.V();
        }
        Modifier2 modifier1 = modifier;
        // The restart lambda is registered only when endRestartGroup returns a scope, and it
        // receives modifier1, the modifier value after the branch above.
        androidx.compose.runtime.ScopeUpdateScope requestSession = composerImpl.endRestartGroup();
        if (requestSession != null) {
            requestSession.updateScope(new ComposableWrapper3(positionCalculator, content, loadState, modifier1, z, decoration, i));
        }
    }

    public static final void a(TooltipState tooltipState, Modifier2 modifier, float f, ShapeSpec shape, long contentColor, long containerColor, ComposableLambda2 content, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.d0(-343758958);
        int i1;
        // The tooltipState change bit comes from composerImpl.g when bit 8 of i is clear and from
        // composerImpl.i otherwise. content's bit is 536870912 or 268435456.
        if ((i & 6) == 0) {
            i1 = (((i & 8) == 0 ? composerImpl.g(tooltipState) : composerImpl.i(tooltipState)) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        int i2 = i1 | 0xdb0;
        if ((i & 0x6000) == 0) {
            i2 = i1 | 0x2db0;
        }
        if ((0x30000 & i) == 0) {
            i2 |= 0x10000;
        }
        int i3 = 0x6c00000 | ((0x180000 & i) == 0 ? i2 | 0x80000 : i2);
        if ((0x30000000 & i) == 0) {
            i3 |= composerImpl.i(content) ? 536870912 : 268435456;
        }
        Modifier2 modifier1;
        ShapeSpec shape1;
        if (composerImpl.S(i3 & 1, (0x12492493 & i3) != 306783378)) {
            composerImpl.X();
            int i4;
            // With bit 0 of i set and composerImpl.B() false, the caller's modifier, shape, f and
            // colors are kept. Otherwise all five are replaced by LayoutDimens.DEFAULT_HEIGHT, the
            // TooltipTokens shape and colors, and NoOpModifier.EMPTY. Both branches clear the
            // 0x3fe000 bits.
            if ((i & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
                i4 = i3 & ~0x3fe000;
                modifier1 = modifier;
                shape1 = shape;
            } else {
                f = LayoutDimens.DEFAULT_HEIGHT;
                shape1 = CornerShapes.resolveCorner(TooltipTokens.b, composerImpl);
                contentColor = ThemeColors.e(TooltipTokens.c, composerImpl);
                containerColor = ThemeColors.e(TooltipTokens.a, composerImpl);
                i4 = i3 & ~0x3fe000;
                modifier1 = NoOpModifier.EMPTY;
            }
            composerImpl.s();
            composerImpl.b0(-1719831991);
            composerImpl.r(false);
            ComposableLambda2 surfaceContent = ComposableLambdas.rememberUpdatedLambda(-1573998995, new TooltipSurfaceContent(f, contentColor, content), composerImpl);
            // Shifting right by 9 moves bits 22 to 24 of i4 into the 0xe000 slot and bits 25 to 27
            // into 0x70000. Those two slices are the only parts of i5 passed on to
            // SurfaceComposables.a.
            int i5 = i4 >> 9;
            SurfaceComposables.a(modifier1, shape1, containerColor, 0L, 0.0f, 0.0f, null, surfaceContent, composerImpl, 0xe000 & i5 | 0xc00000 | i5 & 0x70000, 72);
        } else {
            composerImpl.V();
            modifier1 = modifier;
            shape1 = shape;
        }
        androidx.compose.runtime.ScopeUpdateScope requestSession = composerImpl.endRestartGroup();
        if (requestSession != null) {
            // f, shape1, contentColor and containerColor hold the values chosen above, so a
            // restarted call receives the defaults whenever they were applied.
            requestSession.updateScope(new IconSlotLambda(tooltipState, modifier1, f, shape1, contentColor, containerColor, content, i));
        }
    }
}
