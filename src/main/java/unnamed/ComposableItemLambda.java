/*
 * Draws one row of a lazy list in Compose and picks one of two bodies by the `which` value fixed
 * at construction. Both bodies fold the item scope and the index into the incoming change flags,
 * skip all work when nothing changed, and otherwise read the item at that index from the captured
 * list. Branch 0 draws a color item with a remembered callback built from the captured state. Any
 * other value lays out a row with an optional "n. " number and then the string item. Every start
 * call on the Composer is matched by an end call, and the skip path relies on that.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Invoked with the item scope, the item index, the Composer and the caller's change flags, in that
 * order, as lazy list item content is.
 */
public final class ComposableItemLambda implements Function4 {
    /**
     * 0 selects the color-item body; every other value selects the text-row body.
     */
    public final int which;
    /**
     * Branch 0 casts elements to ColorItem, the other branch to String; an index past the end
     * throws.
     */
    public final List items;
    /**
     * Cast to AskZiaState in branch 0 and to TooltipData in the other branch.
     */
    public final Object captured;

    /**
     * The constructor takes captured before items, unlike the field order.
     */
    public ComposableItemLambda(int which, Object captured, List items) {
        this.which = which;
        this.items = items;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int n = this.which;
        Unit unit = Unit.INSTANCE;
        Object obj5 = this.captured;
        List items = this.items;
        int i3 = 16;
        int i2 = 2;
        switch (n) {
            case 0: {
                LazyItemScope it = (LazyItemScope) obj;
                int iIntValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int iIntValue2 = ((Number) obj4).intValue();
                AskZiaState askZiaState = (AskZiaState) obj5;
                int changedFlags;
                // Bits 6 describe the scope argument. If the caller left them empty, the Composer
                // is asked: 4 means changed, 2 means unchanged. Example: flags 0 with an unchanged
                // scope give 2.
                if ((iIntValue2 & 6) == 0) {
                    changedFlags = iIntValue2 | (((Composer) composer).changedInstance(it) ? 4 : i2);
                } else {
                    changedFlags = iIntValue2;
                }
                // Bits 48 describe the index the same way: 32 means changed, 16 means unchanged.
                if ((iIntValue2 & 48) == 0) {
                    changedFlags |= ((Composer) composer).changed(iIntValue) ? 32 : i3;
                }
                // Mask 147 covers the force bit 1, both "unchanged" bits 2 and 16, and bit 128.
                // Only a masked value of exactly 146 asks to skip. Example: 2|16|128 gives 146 and
                // may skip, while 4|16|128 gives 148 and runs.
                boolean shouldRun = (changedFlags & 147) != 146;
                int forceFlag = changedFlags & 1;
                Composer composerImpl = (Composer) composer;
                // When the Composer declines, skipToGroupEnd keeps the previously emitted content
                // for this item.
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    final ColorItem colorItem = (ColorItem) items.get(iIntValue);
                    // The key pairs with the endReplaceGroup below; the two calls must stay
                    // balanced.
                    composerImpl.startReplaceGroup(-249256948);
                    // The callback is rebuilt only when the state changed or the slot is empty on
                    // first composition. Otherwise the stored instance is reused, so the child
                    // sees the same function object.
                    boolean zChanged = composerImpl.changed(askZiaState);
                    Object objRememberedValue = composerImpl.rememberedValue();
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new StateCallback(askZiaState, 4);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    // The trailing 0 passes no change flags to the child.
                    ColorUtils.renderColorItem(colorItem, (Function1) objRememberedValue, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }

            default: {
                LazyItemScope it2 = (LazyItemScope) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int iIntValue4 = ((Number) obj4).intValue();
                int changedFlags2;
                if ((iIntValue4 & 6) == 0) {
                    changedFlags2 = iIntValue4 | (((Composer) composer2).changedInstance(it2) ? 4 : i2);
                } else {
                    changedFlags2 = iIntValue4;
                }
                if ((iIntValue4 & 48) == 0) {
                    changedFlags2 |= ((Composer) composer2).changed(iIntValue3) ? 32 : i3;
                }
                boolean shouldRun2 = (changedFlags2 & 147) != 146;
                int forceFlag2 = changedFlags2 & 1;
                Composer composerImpl2 = (Composer) composer2;
                // Same change-flag and skip logic as branch 0, applied to this branch's arguments.
                if (composerImpl2.shouldExecute(shouldRun2, forceFlag2)) {
                    final String str = (String) items.get(iIntValue3);
                    composerImpl2.startReplaceGroup(1875693116);
                    // The row places children from the start and aligns them to the top.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composerImpl2, 0);
                    // The compound key hash is narrowed to an int before it is stored on the node.
                    int i5 = Long.hashCode(composerImpl2.getCompoundKeyHash());
                    hq5 currentLocals = composerImpl2.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composerImpl2, Modifier.Companion);
                    b81.d.getClass();
                    // Creates a layout node on first insertion and reuses the existing one on
                    // recomposition; endNode closes it after both texts are emitted.
                    composerImpl2.startReusableNode();
                    if (composerImpl2.getInserting()) {
                        composerImpl2.createNode(NodeFactories.layoutNode);
                    } else {
                        composerImpl2.useNode();
                    }
                    // Applies measure policy, composition locals, key hash and modifier to the
                    // current node.
                    NodeUpdater.set(composerImpl2, measurePolicy, NodeSetters.SetMeasurePolicy);
                    NodeUpdater.set(composerImpl2, currentLocals, NodeSetters.SetResolvedCompositionLocals);
                    NodeUpdater.set(composerImpl2, i5, NodeSetters.SetCompositeKeyHash);
                    NodeUpdater.set(composerImpl2, modifier, NodeSetters.SetModifier);
                    // Ordered lists get a "n. " prefix before the item text
                    if (((TooltipData) obj5).order == ItemOrder.ordered) {
                        composerImpl2.startReplaceGroup(1550286329);
                        // The index is zero-based and the prefix one-based: index 2 shows "3. ".
                        mlb.b(iIntValue3 + 1 + ". ", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ux9.a.g(b63.A(14), fz0.d), composerImpl2, 0, 0, 65534);
                    } else {
                        // A different group key for the unordered case means switching order kinds
                        // replaces this group and does not patch it.
                        composerImpl2.startReplaceGroup(1546461642);
                    }
                    composerImpl2.endReplaceGroup();
                    // The item text follows the optional prefix with the same text style.
                    mlb.b(str, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, ux9.a.g(b63.A(14), fz0.d),
                            composerImpl2, 0, 0, 65534);
                    composerImpl2.endNode();
                    composerImpl2.endReplaceGroup();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
