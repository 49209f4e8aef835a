/*
 * Stores three untyped argument slots, a flags int and a caseId. invoke casts the slots to the
 * types that the composable picked by caseId expects. Most cases call a restart function and
 * return its result, passing flags and the incoming changed value separately. Cases 3 to 5, 8, 20
 * and the default call the composable directly, build its changed argument with
 * ChangedFlags.updateChangedFlags and return Unit. The four constructors fill the slots in
 * different orders, so which slot holds which argument depends on the constructor used.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.common.ErrorData;
import com.zoho.dashboards.components.ZDErrorViewKt;
import com.zoho.dashboards.components.ZDNavigableSplitViewPanelKt;
import com.zoho.dashboards.components.ZDNavigableSplitViewPanelState;
import com.zoho.dashboards.zdapp.launcher.ZDLauncherError;
import com.zoho.dashboards.zdapp.launcher.ZDOnPremiseScreenKt;
import com.zoho.dashboards.zdapp.navigation.ZDTrashRouteArgs;
import com.zoho.dashboards.zdapp.trash.ZDTrashHostKt;
import com.zoho.dashboards.zdapp.whatsnew.ZDWhatsNewRelease;
import com.zoho.dashboards.zdapp.whatsnew.ZDWhatsNewScreenKt;
import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryDestinationContentKt;
import com.zoho.dashboards.zdfeature.home.trash.ui.ZDTrashComponentsKt;
import com.zoho.dashboards.zdfeature.home.trash.ui.ZDTrashScreenKt;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;
import com.zoho.dashboards.zdfeature.reports.pivot.ZDVisualizationCellKt;
import com.zoho.dashboards.zdfeature.reports.table.TableVerticalScrollAction;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableScrollViewKt;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableThemeWrapperKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsSectionComponentsKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareThisViewScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavHostController;

// Dispatches on caseId to one of several composable restart calls.
public final class ScreenContentLambda2 implements Function2 {
    /**
     * First slot, for example a Modifier2 in cases 1 and 18 and a List in cases 14 and 20.
     */
    public final Object firstArg;
    /**
     * Second slot, for example an Integer in case 8 and a Function2 in case 6.
     */
    public final Object secondArg;
    /**
     * Third slot, which in most cases holds a Function0 or Function2 callback.
     */
    public final Object thirdArg;
    /**
     * Passed as the int argument of restart calls. For direct calls it is ORed with 1 and passed
     * through updateChangedFlags, except in case 8.
     */
    public final int flags;
    /**
     * Selects the target in invoke. Negative values and values above 20 fall through to the
     * default itemLayout call.
     */
    public final int caseId;

    /**
     * Stores each argument in the slot of the same name.
     */
    public ScreenContentLambda2(Object firstArg, Object secondArg, Object thirdArg, int flags, int caseId) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flags = flags;
    }

    /**
     * Swaps the middle two slots: the secondArg parameter goes to thirdArg and the thirdArg
     * parameter goes to secondArg.
     */
    public ScreenContentLambda2(Object firstArg, Function0 secondArg, Function thirdArg, int flags, int i) {
        this.caseId = i;
        this.firstArg = firstArg;
        this.thirdArg = secondArg;
        this.secondArg = thirdArg;
        this.flags = flags;
    }

    /**
     * Each argument shifts down one slot, so the second, third and fourth parameters become
     * firstArg, secondArg and thirdArg.
     */
    public ScreenContentLambda2(int flags, int i, Object secondArg, Object thirdArg, Function0 fourthArg) {
        this.caseId = i;
        this.thirdArg = fourthArg;
        this.firstArg = secondArg;
        this.secondArg = thirdArg;
        this.flags = flags;
    }

    /**
     * caseId is fixed at 8, and currentScreenIndex is not stored anywhere.
     */
    public ScreenContentLambda2(String firstArg, Integer secondArg, Function0 thirdArg, int currentScreenIndex, int flags) {
        this.caseId = 8;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = caseId;
        // This is the stored flags value, not the changed argument that invoke receives; both are
        // passed on in the restart cases.
        int changedValue = flags;
        // Returned by the direct-call cases, which do not return the callee's result.
        Unit result = Unit.INSTANCE;
        Object arg3 = this.thirdArg;
        Object arg2 = this.secondArg;
        Object arg1 = this.firstArg;
        // A slot holding the wrong type throws ClassCastException in its case; null slots pass the
        // cast.
        switch (i) {
            case 0:
                return ZDDiagnosticInsightsContentKt.diagnosticInsightsContentRestart((InsightsContent) arg1, (InsightsUiConfig) arg2, (Function0) arg3, changedValue, (Composer) composer, (Integer) changed);
            case 1:
                return ZDErrorViewKt.errorViewRestart((Modifier2) arg1, (ErrorData) arg2, (Function0) arg3, changedValue, (Composer) composer, (Integer) changed);
            case 2:
                // Passes arg3 first, followed by arg1 and arg2.
                return ZDGalleryDestinationContentKt.galleryDestinationContentRestart((Function0) arg3, (String) arg1, (String) arg2, changedValue, (Composer) composer, (Integer) changed);
            case 3:
                // The OR sets the lowest bit before updateChangedFlags, so flags 6 becomes 7 and
                // flags 7 stays 7.
                TitledContent.titledContent((String) arg1, (TitledContentStyle) arg2, (Function2) arg3, (Composer) composer, ChangedFlags.updateChangedFlags(1 | changedValue));
                return result;
            case 4:
                TextComponents.styledText((Modifier2) arg1, (TextAppearance) arg2, (String) arg3, (Composer) composer, ChangedFlags.updateChangedFlags(1 | changedValue));
                return result;
            case 5:
                StateComponents.stateView((NavHostController) arg1, (ViewStateConfig) arg2, (Modifier2) arg3, (Composer) composer, ChangedFlags.updateChangedFlags(1 | changedValue));
                return result;
            case 6:
                return ZDNavigableSplitViewPanelKt.navigableSplitViewPanelRestart((ZDNavigableSplitViewPanelState) arg1, (Function2) arg2, (Function2) arg3, changedValue, (Composer) composer, (Integer) changed);
            case 7:
                return ZDOnPremiseScreenKt.onPremiseScreenRestart((String) arg1, (ZDLauncherError) arg2, (Function1) arg3, changedValue, (Composer) composer, (Integer) changed);
            case 8:
                // Unlike the other direct calls, updateChangedFlags receives only 1, and flags is
                // passed separately as the last argument.
                LabelWithCount.labelWithCount((String) arg1, (Integer) arg2, (Function0) arg3, (Composer) composer, ChangedFlags.updateChangedFlags(1), changedValue);
                return result;
            case 9:
                // arg3 goes first, followed by arg1 and arg2.
                return ZDSettingsSectionComponentsKt.settingsSectionRestart((Function0) arg3, (Function3) arg1, (Function3) arg2, changedValue, (Composer) composer, (Integer) changed);
            case 10:
                return ZDShareThisViewScreenKt.shareThisViewListRestart((ShareThisViewState) arg1, (Function1) arg2, (List) arg3, changedValue, (Composer) composer, (Integer) changed);
            case 11:
                return ZDShareThisViewScreenKt.shareThisViewScreenRestart((ShareThisViewState) arg1, (Function1) arg2, (Function0) arg3, changedValue, (Composer) composer, (Integer) changed);
            case 12:
                return ZDTableScrollViewKt.tableScrollViewRestart((TableScrollState) arg1, (TableLayoutInfo) arg2, (TableVerticalScrollAction) arg3, changedValue, (Composer) composer, (Integer) changed);
            case 13:
                return ZDTableThemeWrapperKt.tableThemeWrapperRestart((TableTheme) arg1, (TableThemeColors) arg2, (Function2) arg3, changedValue, (Composer) composer, (Integer) changed);
            case 14:
                return ZDTrashComponentsKt.trashListRestart((List) arg1, (Function1) arg2, (Function1) arg3, changedValue, (Composer) composer, (Integer) changed);
            case 15:
                return ZDTrashComponentsKt.trashItemRestart((TrashItem) arg1, (Function1) arg2, (Function1) arg3, changedValue, (Composer) composer, (Integer) changed);
            case 16:
                // arg3 is passed before arg2 here.
                return ZDTrashHostKt.trashHostRestart((ZDTrashRouteArgs) arg1, (Function0) arg3, (Function1) arg2, changedValue, (Composer) composer, (Integer) changed);
            case 17:
                return ZDTrashScreenKt.trashScreenRestart((TrashUiState) arg1, (Function1) arg2, (Function0) arg3, changedValue, (Composer) composer, (Integer) changed);
            case 18:
                return ZDVisualizationCellKt.visualizationCellRestart((Modifier2) arg1, (String) arg2, (VisualizationCellData) arg3, changedValue, (Composer) composer, (Integer) changed);
            case 19:
                // arg3 and arg2 are passed in reverse slot order.
                return ZDWhatsNewScreenKt.whatsNewScreenRestart((ZDWhatsNewRelease) arg1, (Function0) arg3, (Function0) arg2, changedValue, (Composer) composer, (Integer) changed);
            case 20:
                ItemLayouts.listLayout((List) arg1, (LayoutSpacing) arg2, (Function2) arg3, (Composer) composer, ChangedFlags.updateChangedFlags(changedValue | 1));
                return result;
            default:
                // Reached for every caseId outside 0 to 20.
                ItemLayouts.itemLayout((LayoutItem) arg1, (LayoutSpacing) arg2, (Function2) arg3, (Composer) composer, ChangedFlags.updateChangedFlags(changedValue | 1));
                return result;
        }
    }
}
