/*
 * Provides a Compose content lambda bound to one TooltipStyle, with two modes chosen at
 * construction. Mode 0 lays out a padded layout block and passes it to SurfaceComposable along
 * with an action lambda that is remembered per style. Any other mode draws a rounded Surface, at
 * most 250 high and filled with the theme's background color. That Surface's content is a new
 * mode-0 instance of this same class, so the default mode wraps mode 0.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.LayoutDirection;

public final class AnimatedContentLambda implements Function2 {
    /**
     * Shared by both modes: it keys the remembered action lambda in mode 0 and is handed to the
     * nested mode-0 lambda in the default mode.
     */
    public final TooltipStyle state;

    public AnimatedContentLambda(TooltipStyle tooltipStyle, int i) {
        this.mode = i;
        this.state = tooltipStyle;
    }

    public final int mode;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.mode;
        Unit unit = Unit.INSTANCE;
        int i3 = 3;
        int i4 = 0;
        TooltipStyle tooltipStyle = this.state;
        NoOpModifier noOpModifier = NoOpModifier.EMPTY;
        switch (i2) {
            case 0:
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two bits of the changed mask equal 2, nothing changed and the body
                // may be skipped; bit 0 is passed along as the force flag.
                boolean z = (intValue & 3) != 2;
                int i6 = intValue & 1;
                Composer composerImpl = (Composer) composer2;
                if (composerImpl.shouldExecute(z, i6)) {
                    LayoutDirection layoutDirection = LayoutDirectionFactory.remember(0, composerImpl, i3);
                    Modifier2 modifier = ComposeUtils.padding(Background.fadeWithSize(ComposeUtils.padding(noOpModifier, 0.0f, 16.0f, 1), layoutDirection, null, composerImpl, 6, 2), 16.0f, 0.0f, 2);
                    // Rebuilds the action lambda only when the style changed or the slot is still
                    // empty, so recompositions with the same style reuse one instance.
                    boolean changed = composerImpl.changed(tooltipStyle);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new TooltipActionLambda(tooltipStyle, 23);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ComposeUtils2.SurfaceComposable(modifier, layoutDirection, null, false, null, null, null, false, null, (Function1) remembered, composerImpl, 0, 508);
                } else {
                    // Skipping must still move the composer past this group so later slots stay
                    // aligned.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                boolean z2 = (intValue2 & 3) != 2;
                int i9 = intValue2 & 1;
                Composer composerImpl2 = (Composer) composer3;
                if (composerImpl2.shouldExecute(z2, i9)) {
                    Modifier2 modifier2 = ComposeUtils.padding(ModifierExtensions.heightIn(noOpModifier, 0.0f, 250.0f, 1), 16.0f, 0.0f, 2);
                    long j = ((ThemeColors3) composerImpl2.consume(ThemeLocal.colors)).backgroundColor;
                    // Passing 0 (held in i4) as the mode makes the Surface content take the mode-0
                    // branch; the integer key tells this remembered lambda apart from others in
                    // the composition.
                    SurfaceLayout.Surface(modifier2, CornerShapeFactory.rounded(8.0f), j, 0L, 0.0f, 0.0f, null, ComposableLambdas.rememberUpdatedLambda(1408586958, new AnimatedContentLambda(tooltipStyle, i4), composerImpl2), composerImpl2, 12582912, 120);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
