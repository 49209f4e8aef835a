/*
 * Navigation destination content as a four-argument function of scope, back stack entry, composer
 * and changed mask, choosing one of three screens by mode. Mode 0 forwards everything to the
 * advanced settings screen and returns its result. Mode 1 reads the current value of a StateFlow
 * of InsightContent and shows it with callbacks remembered per view model and controller instance.
 * Any other mode, including 2 from the first constructor, shows the view model's status with a
 * remembered dismiss lambda. state and onAction are cast per mode, so mismatched arguments fail
 * with ClassCastException at invocation.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDErrorType;
import androidx.compose.runtime.Composer;
import com.zoho.dashboards.shareview.ShareViewPresenter;
import com.zoho.dashboards.shareview.views.ShareNavHostKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.flow.StateFlow;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

public final class ShareScreenLambda implements Function4 {
    public final int mode;
    public final Object state;
    public final Object onAction;
    public final NavHostController navController;

    /**
     * Fixes mode 2, reaching the default branch: state is the view model and onAction the extra
     * callback.
     */
    public ShareScreenLambda(ReportInsightsViewModel reportInsightsViewModel, NavHostController viewStateHolder, Function0 function0) {
        this.mode = 2;
        this.state = reportInsightsViewModel;
        this.navController = viewStateHolder;
        this.onAction = function0;
    }

    public ShareScreenLambda(Object state, Object onAction, NavHostController navController, int mode) {
        this.mode = mode;
        this.state = state;
        this.onAction = onAction;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // Composer's empty sentinel, returned by rememberedValue when nothing has been stored in
        // the slot yet.
        Object multiTypeAdapter = androidx.compose.runtime.Composer.Companion.getEmpty();
        NavHostController viewStateHolder = this.navController;
        Object action = this.onAction;
        Object stateValue = this.state;
        switch (this.mode) {
            case 0:
                AdvancedSettingsState settingsState = (AdvancedSettingsState) stateValue;
                ShareViewPresenter shareViewPresenter = (ShareViewPresenter) action;
                ContentScope contentScope = (ContentScope) scopeArg;
                NavBackStackEntry nodeHolder = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ShareNavHostKt.advancedSettingsScreenContent(settingsState, shareViewPresenter, this.navController, contentScope, nodeHolder, composer, changed);
            case 1:
                ReadableState readableState = (StateFlow) stateValue;
                ReportInsightsViewModel reportInsightsViewModel = (ReportInsightsViewModel) action;
                ContentScope contentScope2 = (ContentScope) scopeArg;
                NavBackStackEntry nodeHolder2 = (NavBackStackEntry) entryArg;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // getClass on the scope and entry throws NullPointerException if either is null.
                contentScope2.getClass();
                nodeHolder2.getClass();
                InsightContent insightContent = (InsightContent) readableState.getValue();
                // With no content yet, an empty replace group is opened and closed; the two
                // branches use different group keys so Compose keeps their slots apart.
                if (insightContent == null) {
                    ((Composer) composer2).startReplaceGroup(1816314049);
                    ((Composer) composer2).end(false);
                } else {
                    ((Composer) composer2).startReplaceGroup(1816314050);
                    BlockModel blockModel = insightContent.block;
                    List list = insightContent.paragraphs;
                    ParagraphModel paragraphModel = insightContent.focusParagraph;
                    boolean modelChanged = ((Composer) composer2).changedInstance(reportInsightsViewModel);
                    Object remembered = ((Composer) composer2).rememberedValue();
                    // Builds the callback once and reuses it until the view model instance
                    // changes, so showInsight gets a stable lambda across recompositions.
                    if (modelChanged || remembered == multiTypeAdapter) {
                        remembered = new ReportCallback(reportInsightsViewModel, 7);
                        ((Composer) composer2).updateRememberedValue(remembered);
                    }
                    Function2 function2 = (Function2) remembered;
                    boolean holderChanged = ((Composer) composer2).changedInstance(this.navController);
                    Object remembered2 = ((Composer) composer2).rememberedValue();
                    // Same caching, keyed on the navigation controller instance.
                    if (holderChanged || remembered2 == multiTypeAdapter) {
                        remembered2 = new NavHolderLambda(this.navController, 4);
                        ((Composer) composer2).updateRememberedValue(remembered2);
                    }
                    InsightViews.showInsight(blockModel, list, paragraphModel, null, function2, (Function0) remembered2, composer2, 0);
                    ((Composer) composer2).end(false);
                }
                return unit;
            default:
                ReportInsightsViewModel reportInsightsViewModel2 = (ReportInsightsViewModel) stateValue;
                Function0 function0 = (Function0) action;
                ContentScope contentScope3 = (ContentScope) scopeArg;
                NavBackStackEntry nodeHolder3 = (NavBackStackEntry) entryArg;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                contentScope3.getClass();
                nodeHolder3.getClass();
                // Reads the status value on each invocation.
                ZDErrorType serviceErrorCode = (ZDErrorType) reportInsightsViewModel2.status.getValue();
                Composer composerImpl = (Composer) composer3;
                // Non-short-circuit | makes both changedInstance checks run every time, so the
                // composer compares both inputs on every pass; a change in either rebuilds the
                // dismiss lambda.
                boolean inputsChanged = composerImpl.changedInstance(viewStateHolder) | composerImpl.changedInstance(reportInsightsViewModel2);
                Object remembered3 = composerImpl.rememberedValue();
                if (inputsChanged || remembered3 == multiTypeAdapter) {
                    remembered3 = new DismissLambda(viewStateHolder, reportInsightsViewModel2);
                    composerImpl.updateRememberedValue(remembered3);
                }
                // The extra callback from onAction is passed straight through beside the
                // remembered dismiss lambda.
                ByteStrings.showStatus(serviceErrorCode, null, (Function0) remembered3, function0, composerImpl, 0);
                return unit;
        }
    }
}
