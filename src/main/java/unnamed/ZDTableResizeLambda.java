/*
 * Function3 that carries the settings for resizing one table column and renders them in one of two
 * ways. Mode 0 builds the layout inline during composition. It remembers start and end width
 * states, a measurer, a layout scope and a boolean state, then obtains a measure rule and change
 * callback and lays out a semantics-tagged full-width modifier with ContentLambda4 as content. Any
 * other mode passes every setting and the three invoke arguments to
 * ZDTableResizeViewKt.tableResizeContent.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.table.ZDTableResizeViewKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

public final class ZDTableResizeLambda implements Function3 {

    /**
     * 0 selects the inline layout, and any other value delegates to tableResizeContent.
     */
    public final int mode;

    public final float startWidth;

    public final long timestamp;

    public final int count;

    public final float padding;

    public final boolean resizable;

    public final boolean enabled;

    public final Function1 callback;

    public final float endWidth;

    public final boolean flag;

    /**
     * The arguments are not in field order: f is startWidth, f2 is endWidth, f3 is padding, z is
     * enabled, i is count, j is timestamp, z2 is flag, function1 is callback, z3 is resizable, and
     * o is mode.
     */
    public ZDTableResizeLambda(float f, float f2, float f3, boolean z, int i, long j, boolean z2, Function1 function1, boolean z3, int o) {
        this.mode = o;
        this.startWidth = f;
        this.endWidth = f2;
        this.padding = f3;
        this.enabled = z;
        this.count = i;
        this.timestamp = j;
        this.flag = z2;
        this.callback = function1;
        this.resizable = z3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj2;
                ((Integer) obj3).intValue();

                float startWidth = this.startWidth;
                boolean startChanged = composer.changedFloat(startWidth);
                Object startValue = composer.rememberedValue();
                Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                // A new startWidth replaces the remembered state. For example, going from 120 to
                // 150 creates a fresh MutableFloatValue(150) and drops any value set on the old
                // one.
                if (startChanged || startValue == empty) {
                    startValue = new MutableFloatValue(startWidth);
                    composer.updateRememberedValue(startValue);
                }
                FloatValue startState = (FloatValue) startValue;
                float endWidth = this.endWidth;
                boolean endChanged = composer.changedFloat(endWidth);
                Object endValue = composer.rememberedValue();
                if (endChanged || endValue == empty) {
                    endValue = new MutableFloatValue(endWidth);
                    composer.updateRememberedValue(endValue);
                }
                FloatValue endState = (FloatValue) endValue;
                DensityInfo density = (DensityInfo) composer.consume(UiLocals.DENSITY);
                ModifierChain modifier = ChartUiHelpers.withOffset(ModifierExtensions.wrapHeight(ModifierExtensions.fillWidth(NoOpModifier.EMPTY, 1.0F), ComposeConstant.START_F, 2), BoxedIntValue.VALUE, ComposeUtils.sharedPool);
                Object cachedMeasurer = ComposeGroups.startAndRemember(composer, -270267587, -3687241);
                // The measurer is created once for this slot and reused on later recompositions.
                Object measurerValue = cachedMeasurer == empty ? LayoutFactories.newMeasurer(composer) : cachedMeasurer;
                composer.endGroup(false);
                LayoutMeasurer measurer = (LayoutMeasurer) measurerValue;
                composer.startReplaceableGroup(-3687241);
                Object cachedScope = composer.rememberedValue();
                Object scopeValue = cachedScope == empty ? LayoutFactories.newScope(composer) : cachedScope;
                composer.endGroup(false);
                LayoutScope layoutScope = (LayoutScope) scopeValue;
                composer.startReplaceableGroup(-3687241);
                Object flagValue = composer.rememberedValue();
                // The boolean state starts false and is created only on first composition. Unlike
                // the width states, it is never reset by input changes.
                if (flagValue == empty) {
                    flagValue = StateFactory2.mutableState(Boolean.FALSE);
                    composer.updateRememberedValue(flagValue);
                }
                composer.endGroup(false);
                // measure rule plus the callback run when layout helpers change
                Pair pair = ComposeUtils.rememberMeasurePolicy(layoutScope, (MutableStateHolder) flagValue, measurer, composer);
                MeasureRule measureRule = (MeasureRule) pair.getFirst();
                Function0 onHelpersChanged = (Function0) pair.getSecond();
                // The content receives the scope, the helpers-changed callback, both width states,
                // the density and all the stored settings, so they are read during layout rather
                // than copied here.
                StateFactory2.layout(androidx.compose.ui.semantics.SemanticsModifierKt.semantics(modifier, false, new ScopeLambda(measurer, 10)),
                        ComposableLambdas.rememberLambdaState(composer, -819894182, new ContentLambda4(layoutScope, onHelpersChanged, startState, density, this.padding, endState, enabled, count, timestamp, flag, callback, endWidth, resizable)),
                        measureRule, composer, 48);
                composer.endGroup(false);
                return Unit.INSTANCE;
            }
            default:
                // The third argument is unboxed to an int, so it must be a non-null Integer.
                return ZDTableResizeViewKt.tableResizeContent(this.startWidth, this.endWidth, this.padding, this.enabled, this.count, this.timestamp, this.flag, this.callback, this.resizable, (ColumnArea) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
