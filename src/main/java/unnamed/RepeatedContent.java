/*
 * Compose function that emits one layout node per annotated range in a list. Each node is filled
 * by calling the range's stored composable with the matching slice of the annotated string. It
 * follows Compose's restart-group protocol: change bits decide whether the body may be skipped,
 * and a restart lambda is registered so the group can recompose later with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.AnnotatedString;

public abstract class RepeatedContent {
    /**
     * Shared pair holding two empty lists.
     */
    public static final Pair EMPTY_PAIR = new Pair(EmptyList.INSTANCE, EmptyList.INSTANCE);

    public static final void renderItems(final AnnotatedString annotatedString, final List list, Composer composer, final int i) {
        int i2;
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1794596951);
        // If the caller did not already supply the string's change state in the lowest bit field,
        // compare it now: 4 means changed and 2 means unchanged.
        if ((i & 6) == 0) {
            i2 = (composerImpl.changed(annotatedString) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Same for the list in the next bit field: 32 means changed and 16 means unchanged.
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(list) ? 32 : 16;
        }
        // Skipping is possible only when both parameters are known unchanged. For example, flags 2
        // | 16 = 18 give (18 & 19) == 18, so the composer may skip to the group end.
        if (!composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            // Items must be AnnotatedString.Range values whose item is a Function3. An empty list
            // emits no nodes.
            int size = ((Collection) list).size();
            for (int index = 0; index < size; index++) {
                androidx.compose.ui.text.AnnotatedString.Range annotatedRange = (androidx.compose.ui.text.AnnotatedString.Range) list.get(index);
                Function3 function3 = (Function3)annotatedRange.item;
                int i3 = annotatedRange.start;
                int i4 = annotatedRange.end;
                // The measure policy is remembered per slot. On first composition the slot is
                // empty, so DefaultThemeKey.MEASURE_POLICY is stored and reused afterwards.
                Object remembered = composerImpl.rememberedValue();
                if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    remembered = DefaultThemeKey.MEASURE_POLICY;
                    composerImpl.updateRememberedValue(remembered);
                }
                IntrinsicMeasurePolicy2 intrinsicMeasurePolicy2 = (IntrinsicMeasurePolicy2)remembered;
                int iHashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier2 modifier = ChartUiHelpers.materializeModifier(composerImpl, NoOpModifier.EMPTY);
                composerImpl.startReusableNode();
                // A new UI node is created while inserting; on recomposition the existing node at
                // this position is reused.
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
                } else {
                    composerImpl.useNode();
                }
                // Node properties are written in order: measure policy, composition locals,
                // compound key hash, then the modifier after ComposeNodeSetters.sync.
                NodeUpdater.set(composerImpl, intrinsicMeasurePolicy2, AccountsDatabase.ROW_CONVERTER_FOUR);
                NodeUpdater.set(composerImpl, localMap, AccountsDatabase.ROW_CONVERTER_THREE);
                NodeUpdater.set(composerImpl, iHashCode, AccountsDatabase.ROW_CONVERTER_SEVEN);
                ComposeNodeSetters.sync(composerImpl);
                NodeUpdater.set(composerImpl, modifier, AccountsDatabase.ROW_CONVERTER_ONE);
                // Each range's start and end must lie within the annotated string, or subSequence
                // throws.
                function3.invoke(annotatedString.subSequence(i3, i4).m, composerImpl, 0);
                composerImpl.endNode();
            }
        }
        // A non-null scope means this group can be recomposed. Its block is set to a
        // RenderItemsLambda that captures the same string, list and flags.
        androidx.compose.runtime.ScopeUpdateScope requestSession = composerImpl.endRestartGroup();
        if (requestSession != null) {
            requestSession.block = new RenderItemsLambda(annotatedString, list, i, 1);
        }
    }
}
