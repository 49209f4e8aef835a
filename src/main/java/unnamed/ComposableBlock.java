/*
 * Composable body that builds a constraint layout. It remembers three things across
 * recompositions: a Measurer, a ConstraintLayoutScope, and a Boolean MutableState that starts
 * false. It asks ComposeUtils for a measure policy and a callback built from them. It then sets
 * content whose child is a RosterRowContent carrying the held item, scope and action callback. The
 * kind chosen at construction picks one of two branches, which differ only in the kinds handed to
 * ScopeLambda and RosterRowContent. Each invocation either runs that body or skips the group, and
 * returns Unit either way.
 */
package unnamed;

import androidx.constraintlayout.compose.Measurer;
import androidx.compose.runtime.Composer;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.constraintlayout.compose.ConstraintLayoutScope;

public final class ComposableBlock implements Function2 {
    /**
     * 0 selects the first branch. Every other value takes the default branch, which builds
     * ScopeLambda with 2 and RosterRowContent with 1.
     */
    public final int kind;
    /**
     * This field, scope and onAction are only handed on to RosterRowContent. The one-argument
     * constructor leaves all three null.
     */
    public final ListItemData stateHolder;
    public final Function1 onAction;
    public final BoxScope scope;

    /** MemoThird's memoThird holder (kind only; nothing reads it). */
    public ComposableBlock(int kind) {
        this(null, kind, null, null);
    }

    public ComposableBlock(ListItemData item, int kind, BoxScope scope, Function1 onAction) {
        this.kind = kind;
        this.stateHolder = item;
        this.onAction = onAction;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composer, Object kind) {
        // The Function2 parameter named kind is the changed mask, not this.kind; this local copy
        // holds the branch selector.
        int kind$2 = this.kind;
        Unit unit = Unit.INSTANCE;
        // Sentinel the composer returns when a slot holds nothing remembered yet; each lookup
        // below compares against it by identity.
        Object empty = Composer.Companion.getEmpty();
        switch (kind$2) {
            case 0:
                Composer composer$1 = (Composer) composer;
                int intValue = (Integer) kind;
                // Worked example: a mask of 2 gives (2 & 3) == 2, so inserting is false and bits
                // is 0, which lets shouldExecute skip. A mask of 3 gives inserting true and bits
                // 1.
                boolean inserting = (intValue & 3) != 2;
                int bits = 1 & intValue;
                Composer impl = (Composer) composer$1;
                if (impl.shouldExecute(inserting, bits)) {
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion; // the ConstraintLayout call's default modifier
                    Object value1 = StringBuilderUtils.composeTwoInts(impl, -270267587, -3687241);
                    // A new Measurer is created only when the remembered slot came back empty;
                    // otherwise the one from an earlier composition is reused.
                    Object measurerValue = value1 == empty ? ReportUtils.rememberMeasurer(impl) : value1;
                    impl.endReplaceGroup();
                    Measurer measurer = (Measurer) measurerValue;

                    impl.startReplaceGroup(-3687241);
                    Object value2 = impl.rememberedValue();
                    Object callbacksValue = value2 == empty ? ReportUtils.rememberScope(impl) : value2;
                    impl.endReplaceGroup();
                    ConstraintLayoutScope callbacks = (ConstraintLayoutScope) callbacksValue;

                    impl.startReplaceGroup(-3687241);
                    Object value3 = impl.rememberedValue();
                    // The state is created once and written back with updateRememberedValue, so
                    // later passes read the same MutableState instead of a fresh false.
                    if (value3 == empty) {
                        value3 = StateFactory2.mutableStateOf(Boolean.FALSE);
                        impl.updateRememberedValue(value3);
                    }
                    impl.endReplaceGroup();

                    // The pair's first element becomes the layout's measure policy. The second, a
                    // Function0, is handed to RosterRowContent.
                    Pair pair = ComposeUtils.rememberMeasurePolicy(callbacks, (MutableState) value3, measurer, impl);
                    MeasurePolicy modifierValue = (MeasurePolicy) pair.getFirst();
                    Function0 callback = (Function0) pair.getSecond();

                    // The content lambda is wrapped under a fixed group key so Compose can match
                    // it across recompositions.
                    StateFactory2.setContent(ModifierOps.create(modifier, false, new ScopeLambda(measurer, 0)),
                            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(impl, -819894182, true,
                                    new RosterRowContent(0, callbacks, this.stateHolder, this.scope, callback, this.onAction)), modifierValue, impl, 48);
                    impl.endReplaceGroup();
                } else {
                    // Nothing requires running, so the whole group is skipped and the content
                    // emitted earlier stays in place.
                    impl.skipToGroupEnd();
                }
                return unit;

            default:
                Composer composer2 = (Composer) composer;
                int intValue2 = (Integer) kind;
                boolean inserting2 = (intValue2 & 3) != 2;
                int bits2 = 1 & intValue2;
                Composer impl2 = (Composer) composer2;
                if (impl2.shouldExecute(inserting2, bits2)) {
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion; // the ConstraintLayout call's default modifier
                    Object value1 = StringBuilderUtils.composeTwoInts(impl2, -270267587, -3687241);
                    Object measurerValue = value1 == empty ? ReportUtils.rememberMeasurer(impl2) : value1;
                    impl2.endReplaceGroup();
                    Measurer measurer = (Measurer) measurerValue;

                    impl2.startReplaceGroup(-3687241);
                    Object value2 = impl2.rememberedValue();
                    Object callbacksValue2 = value2 == empty ? ReportUtils.rememberScope(impl2) : value2;
                    impl2.endReplaceGroup();
                    ConstraintLayoutScope callbacks2 = (ConstraintLayoutScope) callbacksValue2;

                    impl2.startReplaceGroup(-3687241);
                    Object value3 = impl2.rememberedValue();
                    if (value3 == empty) {
                        value3 = StateFactory2.mutableStateOf(Boolean.FALSE);
                        impl2.updateRememberedValue(value3);
                    }
                    impl2.endReplaceGroup();

                    Pair pair = ComposeUtils.rememberMeasurePolicy(callbacks2, (MutableState) value3, measurer, impl2);
                    MeasurePolicy modifierValue2 = (MeasurePolicy) pair.getFirst();
                    Function0 callback2 = (Function0) pair.getSecond();

                    // Same steps as the first branch, except for these two kind values.
                    StateFactory2.setContent(ModifierOps.create(modifier, false, new ScopeLambda(measurer, 2)),
                            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(impl2, -819894182, true,
                                    new RosterRowContent(1, callbacks2, this.stateHolder, this.scope, callback2, this.onAction)), modifierValue2, impl2, 48);
                    impl2.endReplaceGroup();
                } else {
                    impl2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
