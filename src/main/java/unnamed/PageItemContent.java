/*
 * Renders one row of a lazily composed pivot table. It is called with an item scope, an index, a
 * Composer and change flags. It looks up the item key at that index, resolves the pivot node from
 * the model and draws it with ReportFilterHelper.ContentCard. Two callback objects are kept in
 * composer slots across recompositions: a selection callback tied to the index, list state and
 * selected index, and a PivotStateCallbacks tied to the model instance. The constructor captures
 * the items, model, theme and the MutableState holders that those callbacks receive.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.lazy.LazyItemScope;
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions;

public final class PageItemContent implements Function4 {
    public final List items;
    public final PivotTableModel state;
    public final State listState;
    public final MutableState selectedIndex;
    public final com.zoho.dashboards.zdfeature.reports.utils.BorderProps callbacks;
    public final ZDPivotCellActions navigator;
    public final Bounds theme;
    public final MutableState expandedState;
    public final MutableState visibleItems;
    public final MutableState filterState;
    public final MutableState searchState;
    public final MutableState focusState;
    public final MutableState sortState;
    public final MutableState selectionState;

    public PageItemContent(List items, PivotTableModel state, State listState, MutableState selectedIndex, com.zoho.dashboards.zdfeature.reports.utils.BorderProps callbacks, ZDPivotCellActions navigator, Bounds theme, MutableState expandedState, MutableState visibleItems, MutableState filterState, MutableState searchState, MutableState focusState, MutableState sortState, MutableState selectionState) {
        this.items = items;
        this.state = state;
        this.listState = listState;
        this.selectedIndex = selectedIndex;
        this.callbacks = callbacks;
        this.navigator = navigator;
        this.theme = theme;
        this.expandedState = expandedState;
        this.visibleItems = visibleItems;
        this.filterState = filterState;
        this.searchState = searchState;
        this.focusState = focusState;
        this.sortState = sortState;
        this.selectionState = selectionState;
    }

    /**
     * Returns Unit on every path. When the node is null, the replaceable group is still opened and
     * closed, so it stays balanced whether or not a card is drawn. When shouldExecute declines,
     * skipToGroupEnd keeps the previous output.
     */
    @Override
    public Object invoke(Object $this$item, Object itemIndex, Object $composer, Object $changed) {
        LazyItemScope tooltipContext = (LazyItemScope) $this$item;
        int listIndex = ((Number) itemIndex).intValue();
        Composer composer = (Composer) $composer;
        int changed = ((Number) $changed).intValue();
        int changed2 = changed;
        // Fold the argument change flags into the bitmask when the caller left them unknown
        if ((changed & 6) == 0) {
            // Example: with incoming flags 0, a changed scope adds 4 and an unchanged one adds 2.
            // The index check below adds 32 or 16 in the same way.
            changed2 |= composer.changed(tooltipContext) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed2 |= composer.changed(listIndex) ? 32 : 16;
        }
        if (composer.shouldExecute((changed2 & 147) != 146, changed2 & 1)) {
            // listIndex must be within the bounds of items, or get throws. getNodeAt resolves the
            // key, not the index.
            ItemKey key = (ItemKey) this.items.get(listIndex);
            composer.startReplaceableGroup(1591095546);
            PivotTableModel model = this.state;
            PivotData node2 = model.getNodeAt(key);
            if (node2 == null) {
                composer.endReplaceableGroup();
            } else {
                // The index counts as changed when its flags are unresolved and the composer
                // reports a change, or when the flags already carry 32. Example: if the fold above
                // found a change, (changed2 & 48) == 32, so this is true without asking the
                // composer again.
                boolean isCallbackChanged = (((changed2 & 112) ^ 48) > 32 && composer.changed(listIndex)) || (changed2 & 48) == 32;
                boolean isCallbackChanged2 = isCallbackChanged | composer.changed(this.listState) | composer.changed(this.selectedIndex);
                // The two rememberedValue reads use composer slots by position, so they must keep
                // this order in every composition.
                Object rememberedValue = composer.rememberedValue();
                // The selection callback is rebuilt only when the index, listState or
                // selectedIndex changed, or on the first composition when the slot is still empty.
                // Otherwise the stored instance is reused, together with the expandedState it
                // captured.
                if (isCallbackChanged2 || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    SelectItemCallback selectItemCallback = new SelectItemCallback(listIndex, this.listState, this.selectedIndex, this.expandedState);
                    composer.updateRememberedValue(selectItemCallback);
                    rememberedValue = selectItemCallback;
                }
                Modifier2 callback = ComposeViewHelpers.withCallback(NoOpModifier.EMPTY, (Function1) rememberedValue);
                List alignments = model.getAlignments(node2);
                List list = (List) this.visibleItems.getValue();
                boolean isOutlineMode = model.isOutlineMode;
                // The key is only the model's identity. The five state holders are captured when
                // the callbacks are first built and are not part of the key.
                boolean modelChanged = composer.changedInstance(model);
                Object rememberedValue2 = composer.rememberedValue();
                if (modelChanged || rememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    PivotStateCallbacks pivotStateCallbacks = new PivotStateCallbacks(model, this.filterState, this.searchState, this.focusState, this.sortState, this.selectionState);
                    composer.updateRememberedValue(pivotStateCallbacks);
                    rememberedValue2 = pivotStateCallbacks;
                }
                ReportFilterHelper.ContentCard(callback, node2, this.callbacks, list, alignments, isOutlineMode, model, this.navigator, this.theme, (Function5) rememberedValue2, composer, 0);
                composer.endReplaceableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
