/*
 * Two-argument Compose callback that reruns one of two composables with arguments captured at
 * construction, taking the Composer and an Integer from each call. The first constructor sets kind
 * 0 and stores a selected set, an expanded set and a title. The second sets kind 1 and stores a
 * columns source, a modifier and a list layout. Because three shared fields hold different types
 * per kind, invoke casts them back according to kind. The callback field holds a Function2 for
 * kind 0 and a Function1 for kind 1.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.reports.ui.drill.ZDDrillDownBySheetKt;

import java.util.List;
import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrillDownSheetInvoker implements Function2 {
    public final int kind;
    /**
     * These three fields hold the expanded set, title and selected set for kind 0, and the layout,
     * columns and modifier for kind 1.
     */
    public final Object expandedOrLayout;
    public final Object subjectOrColumns;
    public final Object selectedOrModifier;
    public final Function1 onColumnToggle;
    public final String query;
    public final Function1 onTimeGroupSelected;
    public final Function callback;
    /**
     * Flags handed back to the target on every invoke; kind 1 sets bit 0 and spreads them first.
     */
    public final int changed;
    public final List items;
    public final Function1 onItemSelected;

    public DrillDownSheetInvoker(List items, String query, Set selected, Set expanded, String title, Function1 onItemSelected, Function1 onColumnToggle,
            Function1 onTimeGroupSelected, Function2 callback, int changed) {
        this.kind = 0;
        this.items = items;
        this.query = query;
        this.selectedOrModifier = selected;
        this.expandedOrLayout = expanded;
        this.subjectOrColumns = title;
        this.onItemSelected = onItemSelected;
        this.onColumnToggle = onColumnToggle;
        this.onTimeGroupSelected = onTimeGroupSelected;
        this.callback = callback;
        this.changed = changed;
    }

    public DrillDownSheetInvoker(List items, ColumnsSource columns, Modifier2 modifier, ListLayout layout, Function1 onItemSelected, Function1 onColumnToggle,
            String query, Function1 onTimeGroupSelected, Function1 callback, int changed) {
        this.kind = 1;
        this.items = items;
        this.subjectOrColumns = columns;
        this.selectedOrModifier = modifier;
        this.expandedOrLayout = layout;
        this.onItemSelected = onItemSelected;
        this.onColumnToggle = onColumnToggle;
        this.query = query;
        this.onTimeGroupSelected = onTimeGroupSelected;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // The second argument must be an Integer; it is unboxed and passed as the last argument.
        int param = ((Integer) second).intValue();
        switch (this.kind) {
            case 0 :
                Set selected = (Set) this.selectedOrModifier;
                Set expanded = (Set) this.expandedOrLayout;
                String title = (String) this.subjectOrColumns;
                Function2 sheetCallback = (Function2) this.callback;
                // Kind 0 returns whatever the target returns.
                return ZDDrillDownBySheetKt.recomposeSearchDrillCatalog(
                        this.items, this.query, selected, expanded, title, this.onItemSelected, this.onColumnToggle, this.onTimeGroupSelected, sheetCallback, this.changed,
                        composer, param);

            default :
                ColumnsSource columns = (ColumnsSource) this.subjectOrColumns;
                Modifier2 modifier = (Modifier2) this.selectedOrModifier;
                ListLayout layout = (ListLayout) this.expandedOrLayout;
                Function1 sectionCallback = (Function1) this.callback;
                // Forces the lowest bit on before UiUtils.spreadBits; with changed = 0, the value
                // passed in is 1.
                int changedFlags = UiUtils.spreadBits(this.changed | 1);
                ComposeWidgets.ListSection(
                        this.items, columns, modifier, layout, this.onItemSelected, this.onColumnToggle, this.query, this.onTimeGroupSelected, sectionCallback, composer,
                        changedFlags);
                // ListSection yields no value here, so Unit is returned to satisfy Function2.
                return Unit.INSTANCE;
        }
    }
}
