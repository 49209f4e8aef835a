/*
 * Acts as a composable Function2 that wraps content of a fixed size in one of two ways, chosen by
 * kind. Kind 1 hands its Function3 content to the dashboard measurement helper. Kind 0 emits its
 * own layout node: the modifier is scaled by size, a top-left measure policy is used, and the
 * Function2 content goes inside. That node is created on first composition and reused on
 * recomposition, and it is skipped entirely when the composer reports that nothing changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.components.ZDViewMeasurementComponentKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MeasuredContent
implements Function2 {
    public final int kind;
    public final float size;
    /**
     * Holds a Function3 when kind is 1 and a Function2 when kind is 0; invoke casts it to match.
     */
    public final Function content;

    public MeasuredContent(final Function3 content, final float size) {
        this.kind = 1;
        this.content = content;
        this.size = size;
    }

    public MeasuredContent(final float size, final Function2 content) {
        this.kind = 0;
        this.size = size;
        this.content = content;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final int kind = this.kind;
        final float size = this.size;
        final Function content = this.content;
        switch (kind) {
            case 0: {
                final Function2 function2 = (Function2)content;
                final Composer composer = (Composer)composerArg;
                final int changed = (Integer)changedArg;
                // changedFlag is false only when the low two bits of changed equal 2; for example,
                // changed 2 gives false and changed 3 gives true. forced keeps bit 0 alone.
                final boolean changedFlag = (changed & 3) != 2;
                final int forced = changed & 1;
                final Composer composerImpl = composer;
                if (composerImpl.shouldExecute(changedFlag, forced)) {
                    final Modifier2 applyScale = ComposeUtils.applyScale(NoOpModifier.EMPTY, size);
                    // Top-left alignment, with false passed as the measure policy's flag.
                    final androidx.compose.ui.layout.MeasurePolicy defaultKey = Boxes.measurePolicy(MultiTypeAdapter.TOP_LEFT_F, false);
                    // The key hash and composition locals are read before the node starts, then
                    // written onto it below.
                    final int hashCode = composerImpl.getCompoundKeyHash();
                    final androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    final Modifier2 rememberSavedComposed = ChartUiHelpers.rememberSavedComposed(composerImpl, applyScale);
                    ConfigDefaults.DEFAULT_CONFIG.getClass();
                    composerImpl.startReusableNode();
                    // A new node may be created only while inserting; on recomposition the
                    // existing node is reused instead.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(CellValue.NODE_CREATOR);
                    }
                    else {
                        composerImpl.useNode();
                    }
                    // Setters run in this order: measure policy, then composition locals, then the
                    // update is finished, then the modifier is set.
                    NodeUpdater.set(composerImpl, defaultKey, AccountsDatabase.ROW_CONVERTER_FOUR);
                    ReportUtils.setComposableState(composerImpl, locals, NodeSetters.SetResolvedCompositionLocals, hashCode, composerImpl);
                    ComposeNodeSetters.finishUpdate(composerImpl);
                    NodeUpdater.set(composerImpl, rememberSavedComposed, AccountsDatabase.ROW_CONVERTER_ONE);
                    // Closes the node after composing the Function2 content inside it.
                    StringUtils2.endNodeWithContent(0, function2, composerImpl, true);
                }
                else {
                    // When the composer decides not to execute, the group is skipped and the node
                    // keeps its previous state.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                // Any kind other than 0 assumes the Function3 constructor was used.
                return ZDViewMeasurementComponentKt.measureContent((Function3)content, size, (Composer)composerArg, (Integer)changedArg);
        }
    }
}
