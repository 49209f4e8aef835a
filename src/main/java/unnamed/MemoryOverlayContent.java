/*
 * Compose content lambda that draws an info panel about a memory overlay: a title, a description,
 * a nested column of three colour legend rows and two closing hints. It emits two column layout
 * nodes by hand, an outer one with a 12 padding modifier and an inner one. Each node follows the
 * same order: start, create or reuse, set measure policy, composition locals, key hash and
 * modifier, emit children, then end. overlayColor colours every body text and legend label, while
 * the title uses a fixed colour. When Compose reports no change and skipping is allowed, the whole
 * body is skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;

public final class MemoryOverlayContent implements Function3 {
    public final long overlayColor;

    public MemoryOverlayContent(long overlayColor) {
        this.overlayColor = overlayColor;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // The three arguments are the column scope, the Composer and the changed-flags int, in the
        // order a composable content lambda receives them.
        Resolver scope = (Resolver) object;
        Composer composer = (Composer) object2;
        int n = (Integer) object3;
        scope.getClass();
        // Masks bits 0x11 and compares with 16. For example n = 16 gives false, while n = 17 or n
        // = 0 gives true; the low bit is passed on separately as skipFlag.
        boolean changed = (n & 0x11) != 16;
        int skipFlag = n & 1;
        Composer composer2 = composer;
        // When shouldExecute is false, the group is skipped as a whole and the earlier UI stays.
        if (composer2.shouldExecute(changed, skipFlag)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            androidx.compose.ui.Modifier n5 = ComposeUtils.applyPaddingAll(companion, 12.0F);
            RoundedShape shape = new RoundedShape(8.0F, true, new Preconditions(11));
            Alignment3 horizontal = MultiTypeAdapter.TOP_F;
            ColumnMeasureHolder columnMeasurePolicy = ColumnMeasurePolicy.create(shape, horizontal, composer2, 6);
            // The key hash and composition locals are captured before startNode and applied to the
            // node emitted next.
            int n2 = composer2.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap n3 = composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier i = ChartUiHelpers.rememberSavedComposed(composer2, n5);
            ConfigDefaults.DEFAULT_CONFIG.getClass();
            composer2.startNode();
            boolean bl = composer2.getInserting();
            kotlin.jvm.functions.Function0 function0 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // On first composition the node is created with the ComposeUiNode constructor. On
            // recomposition the existing node is reused, and only the setters below update it.
            if (bl) {
                composer2.createNode(function0);
            } else {
                composer2.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            // Each NodeUpdater.set applies one value through the matching ComposeUiNode setter:
            // measure policy, then locals, then key hash, then modifier.
            NodeUpdater.set(composer2, columnMeasurePolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer2, n3, setLocalMap);
            Integer keyHash = n2;
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(composer2, keyHash, setKeyHash);
            // Runs between setting the key hash and setting the modifier; the inner node uses
            // CommonHelpers.applyCompoundKeyHash at the same point.
            NodeUpdater.syncKeyHash(composer2);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer2, i, setModifier);
            // The title uses a fixed colour and weight at size Dp.toSp(12). The body texts that
            // follow use overlayColor at Dp.toSp(10).
            SheetDefaults2.text("About this overlay", null, BoxedIntValue.TITLE_COLOR, Dp.toSp(12), FontWeight.TITLE_WEIGHT,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 1597830, 0, 262058);
            long bodySize = Dp.toSp(10);
            long color3 = this.overlayColor;
            SheetDefaults2.text("Debug-only memory overlay shown on top of your app to monitor JVM heap usage in real time.",
                    null, color3, bodySize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 24966,
                    0, 262122);
            // nested column holding the colour legend rows
            ColumnMeasureHolder legendPolicy = ColumnMeasurePolicy.create(new RoundedShape(4.0F, true, new Preconditions(11)),
                    horizontal, composer2, 6);
            int legendHash = composer2.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap legendLocalMap = composer2.getCurrentCompositionLocalMap();
            // The inner column uses the bare Modifier companion, so it adds no padding of its own
            // inside the outer column.
            androidx.compose.ui.Modifier legendModifier = ChartUiHelpers.rememberSavedComposed(composer2, companion);
            composer2.startNode();
            if (composer2.getInserting()) {
                composer2.createNode(function0);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, legendPolicy, setMeasurePolicy);
            NodeUpdater.set(composer2, legendLocalMap, setLocalMap);
            CommonHelpers.applyCompoundKeyHash(legendHash, composer2, setKeyHash, composer2);
            NodeUpdater.set(composer2, legendModifier, setModifier);
            // Each legend row pairs a MemoryComposables colour with its label. The thresholds
            // appear only as text here; nothing in this lambda measures heap usage.
            MemoryComposables.MemoryLabel(MemoryComposables.colorOk, "Green < 50% \u2014 healthy", color3, composer2, 0x1B6);
            MemoryComposables.MemoryLabel(MemoryComposables.colorWarning, "Yellow 50\u201375% \u2014 watch", color3, composer2,
                    0x1B6);
            MemoryComposables.MemoryLabel(MemoryComposables.colorCritical, "Red > 75% \u2014 risk of OOM", color3, composer2,
                    0x1B6);
            // Closes the inner legend column, so the texts below go back into the outer column.
            composer2.endNode();
            long color5 = Dp.toSp(10);
            SheetDefaults2.text("Tap to expand for details, or shrink to a corner pill so it won\u2019t block the UI.", null,
                    color3, color5, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 24966, 0,
                    262122);
            // The same Dp.toSp(10) size is computed again for the last line.
            color5 = Dp.toSp(10);
            SheetDefaults2.text("Only visible in debug builds.", null, color3, color5, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer2, 24966, 0, 262122);
            // Closes the outer column opened by the first startNode. Each startNode must be paired
            // with an endNode, or the composition's node tree goes out of step.
            composer2.endNode();
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
