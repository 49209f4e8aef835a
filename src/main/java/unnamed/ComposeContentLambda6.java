/*
 * Packs one of four Compose content lambdas into a single Function3 whose invoke takes a scope,
 * the Composer and the change flags. Each constructor fixes kind and stores its captured arguments
 * in the generic subject, detail, extra, callback and enabled slots, so the same slot holds a
 * different type for each kind. invoke switches on kind and casts the slots back to the types its
 * constructor stored. It then either hands them to a screen function or, for kind 3, draws the
 * narration content itself.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.reports.ui.ZDReportPivotBridge;
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDGridSettingsScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsDestination;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsListPaneKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsState;

import java.util.ArrayList;

import kotlin.Function;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class ComposeContentLambda6 implements Function3 {
    /**
     * Set only by the constructors: 0 calls invokeGridSettingsTopBarLambda10, 1 calls
     * renderGridThemeContent, 2 calls populateMenuItems, and 3 falls to the default branch, as
     * would any other value.
     */
    public final int kind;
    /**
     * Slot types differ by kind, and reading one through the wrong cast throws ClassCastException,
     * so each constructor's assignments must stay in step with its case.
     */
    public final Object subject;
    public final Object detail;
    public final Object extra;
    public final Function callback;
    public final boolean enabled;

    public ComposeContentLambda6(ArrayList arrayList, ZDSettingsState zDSettingsState, ZDSettingsDestination zDSettingsDestination, boolean enabled, Function1 function1) {
        this.kind = 2;
        this.subject = arrayList;
        this.detail = zDSettingsState;
        this.extra = zDSettingsDestination;
        this.enabled = enabled;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // changed arrives boxed as an Integer; cases 0 to 2 pass it on unchanged for the called
        // function to use.
        int iIntValue = ((Integer) changed).intValue();
        Object extra = this.extra;
        Object detail = this.detail;
        Function callback = this.callback;
        Object subject = this.subject;
        switch (this.kind) {
            // Cases 0 to 2 only unpack slots and delegate; the argument order follows each callee
            // rather than the slot order, e.g. kind 1 passes enabled and callback first.
            case 0:
                return ZDGridSettingsScreenKt.invokeGridSettingsTopBarLambda10((GridSettingsState) subject, (Function1) callback, this.enabled, (GridSettingsItem) detail, (String) extra, (rg6) scope, (Composer) composer, iIntValue);
            case 1:
                return ZDReportScreenKt.renderGridThemeContent(this.enabled, (Function1) callback, (MutableState) subject, (ZDReportPivotBridge) detail, (MutableState) extra, (xp) scope, (Composer) composer, iIntValue);
            case 2:
                return ZDSettingsListPaneKt.populateMenuItems((ArrayList) subject, (ZDSettingsState) detail, (ZDSettingsDestination) extra, this.enabled, (Function1) callback, (Resolver) scope, (Composer) composer, iIntValue);
            default:
                InsightsData insightsData = (InsightsData) subject;
                Function2 function2 = (Function2) callback;
                Function2 function22 = (Function2) detail;
                androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) extra;
                LazyItemScope tooltipContext = (LazyItemScope) scope;
                // Read again as a Number, which also accepts the Integer that was passed in.
                int iIntValue2 = ((Number) changed).intValue();
                // Dereferences the scope so that a null scope throws NullPointerException before
                // anything is drawn.
                tooltipContext.getClass();
                // Bits 0 and 4 of the flags decide skipping: flags of 16 give false, letting the
                // composer skip if it can, while 0, 1 or 17 give true and make the body run.
                boolean z = (iIntValue2 & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (!composerImpl.shouldExecute(z, iIntValue2 & 1)) {
                    composerImpl.skipToGroupEnd();
                } else if (this.enabled) {
                    // Distinct group keys keep the enabled and disabled layouts in separate
                    // replace groups, so toggling enabled replaces the content instead of reusing
                    // the other branch's slots.
                    composerImpl.startReplaceGroup(1067282984);
                    // Wraps only the main narration in a one-element list holding an otherwise
                    // empty ZDBulkEditModel; both Function2 values and the layout direction pass
                    // straight through.
                    DashboardTabsPanelKt.DashboardTabsPanel(ArrayUtils.singletonListOf(new ZDBulkEditModel(EmptyList.INSTANCE, null, null, insightsData.mainNarrationData, null, null, 32)), function2, function22, layoutDirection, null, composerImpl, 0, 16);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(1068012538);
                    AnnotatedTextSource mainNarrationData = insightsData.mainNarrationData;
                    // The disabled path shows the same narration through TabsList, using a single
                    // InsightItem and only the first Function2.
                    TabsListKt.TabsList(ArrayUtils.singletonListOf(new InsightItem(mainNarrationData, null)), function2, null, composerImpl, 0, 4);
                    composerImpl.endReplaceGroup();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 3 constructor: callback receives the first Function2 and detail the second, matching
     * the order in which the default case reads them.
     */
    public ComposeContentLambda6(boolean enabled, InsightsData insightsData, Function2 function2, Function2 function22, androidx.compose.ui.unit.LayoutDirection layoutDirection) {
        this.kind = 3;
        this.enabled = enabled;
        this.subject = insightsData;
        this.callback = function2;
        this.detail = function22;
        this.extra = layoutDirection;
    }

    public ComposeContentLambda6(boolean enabled, Function1 function1, MutableState mutableState3, ZDReportPivotBridge zDReportPivotBridge, MutableState mutableState32) {
        this.kind = 1;
        this.enabled = enabled;
        this.callback = function1;
        this.subject = mutableState3;
        this.detail = zDReportPivotBridge;
        this.extra = mutableState32;
    }

    public ComposeContentLambda6(GridSettingsState gridSettingsState, Function1 function1, boolean enabled, GridSettingsItem gridSettingsItem, String str) {
        this.kind = 0;
        this.subject = gridSettingsState;
        this.callback = function1;
        this.enabled = enabled;
        this.detail = gridSettingsItem;
        this.extra = str;
    }
}
