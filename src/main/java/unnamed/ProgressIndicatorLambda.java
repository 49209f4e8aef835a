/*
 * Composable body that draws a toggle button bound to a click state, in a layout chosen by whether
 * size is specified. With a specified size, it wraps the button in a sized row layout node using a
 * dark or light arrangement. Otherwise it places the button straight on the given modifier. Each
 * branch remembers its click callback and rebuilds it only when the click state changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorLambda implements Function2 {
    public final long size;
    public final boolean isDark;
    public final Modifier2 modifier;
    public final ClickState onClick;

    public ProgressIndicatorLambda(long size, boolean isDark, Modifier2 modifier2, ClickState clickState) {
        this.size = size;
        this.isDark = isDark;
        this.modifier = modifier2;
        this.onClick = clickState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // changed is false only when the low two bits equal 2, so 2 yields false while 0 or 3
        // yields true, and bit 0 is passed on separately.
        boolean changed = (intValue & 3) != 2;
        int flags = intValue & 1;
        ComposerEngine composerImpl = (ComposerEngine) composer;

        if (composerImpl.shouldExecute(flags, changed)) {
            long sizeValue = this.size;
            boolean dark = this.isDark;
            Modifier2 modifier2 = this.modifier;
            ClickState clickState = this.onClick;
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // 9205357640488583168L marks an unspecified size
            if (sizeValue != 9205357640488583168L) {
                // Each branch opens a replace group with its own key, so switching between sized
                // and unsized swaps the whole group instead of reusing slots.
                composerImpl.startReplaceGroup(3458246);
                RowArrangement arrangement = dark ? CoroutineRunner.DARK_ARRANGEMENT : CoroutineRunner.LIGHT_ARRANGEMENT;
                // Width and height are unpacked from the packed size and applied through sizeIn on
                // the caller's modifier.
                Modifier2 sizedModifier = PaddingModifiers.sizeIn(modifier2, ColorConverter.widthOf(sizeValue), ColorConverter.heightOf(sizeValue), 0.0f, 0.0f, 12);
                RowPolicy policy = PdfParser.rowMeasurePolicy(arrangement, MultiTypeAdapter.ALIGNMENT, composerImpl, 0);
                int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
                LocalMap localMap = composerImpl.currentLocalMap();
                Modifier2 materialized = ChartUiHelpers.materialize(composerImpl, sizedModifier);
                UiNodeFactory.INSTANCE.getClass();
                // A node is created only while inserting. On recomposition the existing node is
                // reused, and its policy, locals, key hash and modifier are updated.
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(unnamed.NodeFactories.LAYOUT_NODE);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, policy, AccountsDatabase.SET_MEASURE_POLICY);
                NodeUpdater.set(composerImpl, localMap, AccountsDatabase.SET_LOCALS);
                NodeUpdater.set(composerImpl, keyHash, AccountsDatabase.SET_KEY_HASH);
                ComposableCache.updateNode(composerImpl);
                NodeUpdater.set(composerImpl, materialized, AccountsDatabase.SET_MODIFIER);
                boolean stateChanged = composerImpl.changed(clickState);
                Object remembered = composerImpl.rememberedValue();
                // The callback is rebuilt when the click state changed or nothing was remembered
                // yet, so recompositions with the same state keep the same instance.
                if (stateChanged || remembered == empty) {
                    remembered = new ClickStateCallback(clickState, 0);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function0 function = (Function0) remembered;
                // The button gets an empty modifier here because the sizing modifier sits on the
                // enclosing layout node.
                ComposeWidgets.toggleButton(NoOpModifier.INSTANCE, function, dark, composerImpl, 6);
                // Closes the node with true, then the replace group.
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(4389176);
                boolean stateChanged2 = composerImpl.changed(clickState);
                Object remembered2 = composerImpl.rememberedValue();
                if (stateChanged2 || remembered2 == empty) {
                    remembered2 = new ClickStateCallback(clickState, 1);
                    composerImpl.updateRememberedValue(remembered2);
                }
                ComposeWidgets.toggleButton(modifier2, (Function0) remembered2, dark, composerImpl, 0);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
