/*
 * Forwards a Compose (Composer, Int) callback to one of three composable functions, chosen by
 * which constructor built the object. Each constructor fixes variant and places its five arguments
 * into the shared slots primary, secondary, content, firstFlag and secondFlag. The runtime type
 * held by each slot differs per variant. invoke casts the slots back to the types its branch
 * expects and appends the Composer and the changed-flags integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaWidgetAddToDashboardDialogKt;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewKt;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewOutActions;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsSectionComponentsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker5 implements Function2 {
    // Selects which composable the captured values are forwarded to.
    public final int variant;
    /**
     * Holds a Function0 for variant 0, a Modifier2 for variant 1 and a SheetSectionBuilder for
     * variant 2.
     */
    public final Object primary;
    /**
     * Holds a RowStyle for variant 0, a Function1 for variant 1 and a ZDTableViewOutActions for
     * variant 2.
     */
    public final Object secondary;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Holds a String for variants 0 and 1, and a Function2 slot lambda for variant 2.
     */
    public final Object content;

    public ComposableInvoker5(boolean firstFlag, Function0 primary, boolean secondFlag, RowStyle secondary, String content) {
        this.variant = 0;
        this.firstFlag = firstFlag;
        this.primary = primary;
        this.secondFlag = secondFlag;
        this.secondary = secondary;
        this.content = content;
    }

    /**
     * Builds variant 2, and the argument order does not follow slot order, so the content lambda
     * arrives last.
     */
    public ComposableInvoker5(SheetSectionBuilder primary, ZDTableViewOutActions secondary, boolean firstFlag, boolean secondFlag, Function2 content) {
        this.variant = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.content = content;
    }

    /**
     * Builds variant 1, and the Function1 arrives last but is stored in secondary.
     */
    public ComposableInvoker5(Modifier2 primary, String content, boolean firstFlag, boolean secondFlag, Function1 secondary) {
        this.variant = 1;
        this.primary = primary;
        this.content = content;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondary = secondary;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // p0 must be the Composer and p1 a boxed Integer, otherwise the casts throw
        // ClassCastException. Only variants 0, 1 and 2 are ever set, so default serves variant 2.
        switch (this.variant) {
            case 0:
                return ZDAskZiaWidgetAddToDashboardDialogKt.invokeSelectionRowContent(
                        this.firstFlag,
                        (Function0) this.primary,
                        this.secondFlag,
                        (RowStyle) this.secondary,
                        (String) this.content,
                        (Composer) p0,
                        ((Integer) p1).intValue()
                );
            case 1:
                return ZDSettingsSectionComponentsKt.toggleRowBody(
                        (Modifier2) this.primary,
                        (String) this.content,
                        this.firstFlag,
                        this.secondFlag,
                        (Function1) this.secondary,
                        (Composer) p0,
                        ((Integer) p1).intValue()
                );
            default:
                return ZDTableViewKt.invokeZDTableViewContentSlot(
                        (SheetSectionBuilder) this.primary,
                        (ZDTableViewOutActions) this.secondary,
                        this.firstFlag,
                        this.secondFlag,
                        (Function2) this.content,
                        (Composer) p0,
                        ((Integer) p1).intValue()
                );
        }
    }
}
