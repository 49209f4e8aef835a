/*
 * Adapts one three-argument Compose lambda shape to several call sites: variant picks which body
 * runs, and captured holds that body's single input. Variants 0, 2 and 3 render content behind the
 * usual skip check. Variant 1 writes a modifier and a composite key hash onto the node being
 * updated. Variant 4 builds and returns an animated scale and alpha modifier, and every other
 * variant draws a text label. The third argument is the Compose change-flags int, though several
 * branches read it without using it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaAdapter2 implements Function3 {
    public final int variant;
    /**
     * The type of captured depends on variant: StandardMenuItem for 0, Modifier for 1, String for
     * 2, Function2 for 3, bv7 for 4 and ZDThemeColors otherwise. A mismatch fails with
     * ClassCastException inside invoke.
     */
    public final Object captured;

    public ComposeLambdaAdapter2(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        switch (this.variant) {
            case 0:
                long packed = ((PackedValue) p1).packed;
                Composer composer = (Composer) p2;
                int intValue = ((Number) p3).intValue();
                // When bits 1-2 are both clear, the caller has not said whether packed changed, so
                // the composer is asked and 4 (changed) or 2 (same) is merged in; flags 0 with a
                // changed value become 4.
                if ((intValue & 6) == 0) {
                    intValue |= ((Composer) composer).changed(packed) ? 4 : 2;
                }
                Composer composerImpl = (Composer) composer;
                // The body runs unless the masked flags equal 18, the unchanged-argument pattern,
                // with bit 0 passed along as well; when skipped, skipToGroupEnd keeps the
                // composer's groups in step.
                if (composerImpl.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    // Shifting by 3 moves the packed value's change bits into the slot of render's
                    // second parameter; flags 5 give 40 & 112 = 32, dropping bit 0.
                    MenuItemLayout.render(((StandardMenuItem) captured).content, packed, composerImpl, (intValue << 3) & 112);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            case 1:
                Composer composer2 = ((ComposerUpdater) p1).composer;
                Composer composer3 = (Composer) p2;
                ((Number) p3).intValue();
                // The hash of the zi.E result for the content composer is what gets stored on the
                // node as its composite key hash.
                int hashCode = Integer.hashCode(zi.E(composer3));
                Modifier modifier = (Modifier) captured;
                // Only a non-empty modifier is wrapped with the current composition locals and
                // materialized; the empty one reaches the node unchanged.
                if (modifier != EmptyModifier.INSTANCE) {
                    modifier = ChartUiHelpers.materialize(composer3, new LocalScopedModifier(((Composer) composer3).getCurrentCompositionLocalMap()).wrap(modifier));
                }
                Composer composerImpl2 = (Composer) composer2;
                composerImpl2.startReplaceableGroup(509942095);
                NodeUpdater.set(composerImpl2, modifier, UiNodeProperties.SET_MODIFIER);
                NodeUpdater.set(composerImpl2, hashCode, UiNodeProperties.SET_COMPOSITE_KEY_HASH);
                composerImpl2.endReplaceGroup();
                break;
            case 2:
                TooltipHostScope tooltipScope = (TooltipHostScope) p1;
                Composer composer4 = (Composer) p2;
                int intValue2 = ((Number) p3).intValue();
                if ((intValue2 & 6) == 0) {
                    // If the scope's change state is unknown, bit 3 decides whether
                    // changedInstance or changed is asked about it.
                    intValue2 |= ((intValue2 & 8) == 0 ? ((Composer) composer4).changedInstance(tooltipScope) : ((Composer) composer4).changed(tooltipScope)) ? 4 : 2;
                }
                Composer composerImpl3 = (Composer) composer4;
                if (composerImpl3.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    // The tooltip text is a composable lambda over the captured string; intValue2
                    // & 14 passes the scope's change bits straight through.
                    TooltipComponents.plainTooltip(tooltipScope, null, 0.0f, null, 0L, 0L, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl3, -999924215, true, new ComposableContentLambda((String) captured, 3)), composerImpl3, intValue2 & 14 | 805306368);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                break;
            case 3:
                Resolver resolver = (Resolver) p1;
                Composer composer5 = (Composer) p2;
                int intValue3 = ((Number) p3).intValue();
                Composer composerImpl4 = (Composer) composer5;
                // The resolver argument goes unused; only the captured content lambda is rendered,
                // with zero change flags.
                if (composerImpl4.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    ContentSlots.render((Function2) captured, composerImpl4, 0);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                break;
            case 4:
                Modifier modifier2 = (Modifier) p1;
                Composer composer6 = (Composer) p2;
                ((Number) p3).intValue();
                Composer composerImpl5 = (Composer) composer6;
                // Each start here pairs with an end, including the empty groups, and the pairs
                // must stay balanced and in this order because the composer matches groups by key
                // and position.
                composerImpl5.startReplaceGroup(-1498516085);
                MotionSpec spatialSpec = ComposeNodeSetters.resolveSpec(MotionPreset.FastSpatial, composerImpl5);
                MotionSpec effectsSpec = ComposeNodeSetters.resolveSpec(MotionPreset.FastEffects, composerImpl5);
                bv7 transition = (bv7) captured;
                c12 floatConverter = ByteStrings.FLOAT_CONVERTER;
                TransitionStateImpl transitionStateImpl = transition.a;
                ObservableValue targetState = transition.d;
                boolean currentShown = (Boolean) transitionStateImpl.currentValue();
                composerImpl5.startReplaceGroup(-1553362193);
                // Scale is 0.8 when hidden and 1.0 when shown, taken for the current and then the
                // target state, so showing from hidden animates 0.8 to 1.0.
                Float valueOf = currentShown ? 1.0f : 0.8f;
                composerImpl5.endReplaceGroup();
                boolean targetShown = (Boolean) targetState.getValue();
                composerImpl5.startReplaceGroup(-1553362193);
                Float valueOf2 = targetShown ? 1.0f : 0.8f;
                composerImpl5.endReplaceGroup();
                transition.f();
                composerImpl5.startReplaceGroup(386845748);
                composerImpl5.endReplaceGroup();
                // Scale animates on the spatial spec and alpha, below, on the effects spec, both
                // driven by the same transition.
                AnimatedValueState scale = dw5.v(transition, valueOf, valueOf2, spatialSpec, floatConverter, composerImpl5, 196608);
                boolean currentShown2 = (Boolean) transition.a.currentValue();
                composerImpl5.startReplaceGroup(2073045083);
                // Alpha is 0 when hidden and 1 when shown.
                Float valueOf3 = currentShown2 ? 1.0f : 0.0f;
                composerImpl5.endReplaceGroup();
                boolean targetShown2 = (Boolean) targetState.getValue();
                composerImpl5.startReplaceGroup(2073045083);
                Float valueOf4 = targetShown2 ? 1.0f : 0.0f;
                composerImpl5.endReplaceGroup();
                transition.f();
                composerImpl5.startReplaceGroup(-281714272);
                composerImpl5.endReplaceGroup();
                AnimatedValueState alpha = dw5.v(transition, valueOf3, valueOf4, effectsSpec, floatConverter, composerImpl5, 196608);
                // scale on both axes, then alpha
                Modifier graphicsLayerDefaults = ChartUiHelpers.graphicsLayerDefaults(modifier2, ((Number) scale.valueState.getValue()).floatValue(), ((Number) scale.valueState.getValue()).floatValue(), ((Number) alpha.valueState.getValue()).floatValue(), 0.0f, null, 131064);
                composerImpl5.endReplaceGroup();
                // Unlike every other branch, this one returns the built Modifier instead of Unit.
                return graphicsLayerDefaults;
            default:
                // Any variant other than 0-4 lands here. captured must be ZDThemeColors, whose
                // night-mode flag picks one of two ARGB values for the 14 sp text (its search placeholder greys).
                xp scope = (xp) p1;
                Composer composer7 = (Composer) p2;
                ((Number) p3).intValue();
                // getClass only rejects a null scope; the scope is otherwise unused.
                scope.getClass();
                ComposeWrappers.text(StringResourcesKt.R(composer7, com.zoho.zadashboards.R.string.zd_common_search), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, ColorSchemeDefaults.current.withSizeAndColor(ComposeUtils3.sp(14), ColorUtils.fromArgb(((com.zoho.dashboards.zdfeature.reports.theme.ZDThemeColors) captured).isNightMode() ? 4284703590L : 4289638066L)), composer7, 0, 0, 65534);
                break;
        }
        return unit;
    }
}
