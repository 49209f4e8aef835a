/*
 * Provides the body of a box composable that knows its constraints. It builds an offset, shadowed,
 * rounded-corner modifier from the box's maximum height and the theme's night mode, then passes
 * that modifier and a list-building lambda to SurfaceComposable. The five constructor values are
 * captured for this body, and the lambda turns each entry of the items list into a row that also
 * receives the three callbacks. Change flags let the body skip when its scope did not change, and
 * the lambda stays in the composer's remembered slot until a captured value changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class StyledBoxContent implements Function3 {
    public final long $containerHeightPx;
    public final List $items;
    public final Function2 $onCategorySelected;
    public final Function1 $onChangeTab;
    public final Function0 $onDismiss;

    public StyledBoxContent(long j, List list, Function2 function2, Function1 function1, Function0 function0) {
        this.$containerHeightPx = j;
        this.$items = list;
        this.$onCategorySelected = function2;
        this.$onChangeTab = function1;
        this.$onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope BoxWithConstraints = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // If the caller has not settled whether the scope changed, ask the composer and record 4
        // for changed or 2 for unchanged.
        if ((intValue & 6) == 0) {
            intValue |= ((Composer) composer).changed(BoxWithConstraints) ? 4 : 2;
        }
        Composer composerImpl = (Composer) composer;
        // When the bits show nothing changed and the composer allows it, the body is skipped, and
        // skipToGroupEnd keeps the composer's position in step.
        if (composerImpl.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            // The offset is the box's maximum height less 100; for example, 600 gives 500.
            float maxHeight = ((BoxWithConstraintsScopeImpl) BoxWithConstraints).getMaxHeight() - 100;
            Modifier2 offsetModifier = ModifierOps.offset(NoOpModifier.EMPTY, 0.0f, maxHeight, 1);
            Modifier2 modifierWithInputCallback = ComposeUtils.withInputCallback(offsetModifier, ComposeUtils.inputCallback);
            // Night mode picks one constant for the shadow colour and day mode picks the other.
            long shadowColor = ComposeUtils.argbToHighBits(((com.zoho.dashboards.zdfeature.reports.theme.ZDThemeColors) composerImpl.consume(com.zoho.dashboards.zdfeature.reports.theme.ZDThemeColorsKt.getLocalThemeColors())).isNightMode() ? 1543503872 : 520093696);
            // The same 24 sets both the shadow size and the corner shape, so changing it changes
            // both.
            float f = 24;
            Modifier2 modifierClipToShape = ByteStrings.clipToShape(FadeModifiers.withShadow(modifierWithInputCallback, shadowColor, f), CornerShapeFactory.cornerShape(f));
            ColorSpec color = SharedColorSpecs.sharedPool;
            Modifier2 modifierWithOffset = ChartUiHelpers.withOffset(modifierClipToShape, this.$containerHeightPx, color);
            // The non-short-circuit | makes every changed call run even after one returns true.
            // The lambda is rebuilt if any captured value changed.
            boolean changed = composerImpl.changedInstance(this.$items) | composerImpl.changed(this.$onCategorySelected) | composerImpl.changed(this.$onChangeTab) | composerImpl.changed(this.$onDismiss);
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // The LazyColumn content (BlockRunner case 20): one item per row.
                remembered = (Function1<Object, Object>) scope -> {
                    // Each rebuild creates a fresh RowItemContent that carries the current items
                    // and callbacks into every row. The row count is the size of the items list.
                    RowItemContent content = new RowItemContent(this.$items, this.$onCategorySelected, this.$onChangeTab, this.$onDismiss);
                    ((ComposeScopeImpl) scope).items(this.$items.size(), null, new ListItemKey(this.$items, 8), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2039820996, true, content));
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(remembered);
            }
            // The remembered lambda, whether reused or newly built, is the list content passed to
            // the surface.
            ComposeUtils2.SurfaceComposable(modifierWithOffset, null, null, false, null, null, null, false, null, (Function1) remembered, composerImpl, 0, 510);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
