/*
 * Captures the arguments of one of eight composable calls so the call can be replayed as a Compose
 * function of (Composer, Integer). Each instance stores two objects, two booleans and a
 * changed-bits int. invoke casts the objects to the types of the composable picked by kind and
 * forwards them with the composer. Cases 0 and 6 ignore the incoming integer and pass
 * spreadBits(changedBits | 1) instead. The other cases pass changedBits and the incoming integer
 * as separate arguments. Any kind above 6, and any negative kind, reaches the vertical scroll view
 * case.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.dashboardView.new_.ZDMobileTabbedDashboardSwitcherKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActionEntriesKt;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;
import com.zoho.dashboards.zdfeature.reports.table.TableHorizontalScrollAction;
import com.zoho.dashboards.zdfeature.reports.table.TableVerticalScrollAction;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableScrollViewKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDAccountItem;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSwitchAccountScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.animation.core.MutableTransitionState;

public final class ScreenContentLambda3 implements Function2 {
    // selects which composable is re-invoked
    public final int kind;
    /**
     * Typed by kind as a Modifier2, ViewType2, List, String, ZDAccountItem or
     * MutableTransitionState.
     */
    public final Object first;
    public final boolean flagA;
    public final boolean flagB;
    /**
     * Typed by kind as a ScreenContentState, Function0, List, TableHorizontalScrollAction,
     * ScrollSelectionListener or TableVerticalScrollAction.
     */
    public final Object second;
    public final int changedBits;

    /**
     * General constructor: the caller must pair kind with first and second objects of the matching
     * types, or invoke fails with ClassCastException.
     */
    public ScreenContentLambda3(Object first, boolean flagA, boolean flagB, Object second, int changedBits, int kind) {
        this.kind = kind;
        this.first = first;
        this.flagA = flagA;
        this.flagB = flagB;
        this.second = second;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind 0. Here flagA comes before first, while the general constructor takes first
     * before flagA.
     */
    public ScreenContentLambda3(boolean flagA, Modifier2 first, boolean flagB, ScreenContentState second, int changedBits) {
        this.kind = 0;
        this.flagA = flagA;
        this.first = first;
        this.flagB = flagB;
        this.second = second;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind 2, the two-list table content case.
     */
    public ScreenContentLambda3(List first, List second, boolean flagA, boolean flagB, int changedBits) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.flagA = flagA;
        this.flagB = flagB;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object valueObj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changedBits = this.changedBits;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    Modifier2 modifier = (Modifier2) first;
                    ScreenContentState state = (ScreenContentState) second;
                    Composer composer = (Composer) composerObj;
                    ((Integer) valueObj).getClass();
                    // Bit 0 is set before spreading; for example, changedBits 4 becomes 5 before
                    // UiUtils.spreadBits.
                    int bits = UiUtils.spreadBits(changedBits | 1);
                    CanvasKt.renderScreenContent(this.flagA, modifier, this.flagB, state, composer, bits);
                    return unit;
                }
            case 1:
                {
                    ViewType2 viewType = (ViewType2) first;
                    Function0 function = (Function0) second;
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) valueObj;
                    return ZDAskZiaActionEntriesKt.askZiaFilterItemUpdate(viewType, this.flagA, this.flagB, function, this.changedBits, composer, intValue);
                }
            case 2:
                {
                    List firstList = (List) first;
                    List secondList = (List) second;
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) valueObj;
                    // The lists go in the order first, then second, matching the argument order of
                    // the kind 2 constructor.
                    return ZDDiagnosticInsightsContentKt.renderTableContent(firstList, secondList, this.flagA, this.flagB, this.changedBits, composer, intValue);
                }
            case 3:
                {
                    String title = (String) first;
                    Function0 function = (Function0) second;
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) valueObj;
                    return ZDMobileTabbedDashboardSwitcherKt.renderItemsView(title, this.flagA, this.flagB, function, this.changedBits, composer, intValue);
                }
            case 4:
                {
                    ZDAccountItem item = (ZDAccountItem) first;
                    Function0 function = (Function0) second;
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) valueObj;
                    return ZDSwitchAccountScreenKt.renderAccountRowWrapper(item, this.flagA, this.flagB, function, this.changedBits, composer, intValue);
                }
            case 5:
                {
                    Modifier2 modifier = (Modifier2) first;
                    TableHorizontalScrollAction action = (TableHorizontalScrollAction) second;
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) valueObj;
                    return ZDTableScrollViewKt.renderTableRightAndLeftScrollButton(modifier, this.flagA, this.flagB, action, this.changedBits, composer, intValue);
                }
            case 6:
                {
                    // Same argument layout as the default case, but it renders a ToggleBar through
                    // PivotComponentsKt and returns Unit itself.
                    MutableTransitionState visibilityState = (MutableTransitionState) first;
                    ScrollSelectionListener listener = (ScrollSelectionListener) second;
                    Composer composer = (Composer) composerObj;
                    ((Integer) valueObj).getClass();
                    int bits = UiUtils.spreadBits(changedBits | 1);
                    PivotComponentsKt.ToggleBar(visibilityState, this.flagA, this.flagB, listener, composer, bits);
                    return unit;
                }
            // Catches kind 7 and every other value not matched above.
            default:
                {
                    MutableTransitionState visibilityState = (MutableTransitionState) first;
                    TableVerticalScrollAction action = (TableVerticalScrollAction) second;
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) valueObj;
                    return ZDTableScrollViewKt.renderZDTableVerticalScrollView(visibilityState, this.flagA, this.flagB, action, this.changedBits, composer, intValue);
                }
        }
    }
}
