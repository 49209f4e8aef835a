/*
 * Navigation destination content, invoked with an animated scope, back stack entry, composer and
 * changed flags, that picks one of three screens by kind. The four captured Object slots change
 * meaning with kind and are cast to the needed types on each call. Kind 0 delegates to the
 * access-with-URL screen and kind 1 to the access-level screen. Any other kind renders a report
 * screen inline, remembering its callbacks in the composer so they survive recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.content.Context;

import com.zoho.dashboards.shareview.ShareViewPresenter;
import com.zoho.dashboards.shareview.SharedViewType;
import com.zoho.dashboards.shareview.views.ShareNavHostKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.navigation.NavHostController;

public final class ShareViewContentLambda implements Function4 {
    public final int kind;
    /**
     * Typed Object because its type depends on kind: a ShareViewPresenter for kinds 0 and 1, a
     * QuestionReportModel otherwise. The three slots below vary the same way.
     */
    public final Object presenter;
    public final Object sharedViewData;
    public final NavHostController viewModel;
    public final Object navigationState;
    public final Object context;

    public ShareViewContentLambda(Object presenter, Object sharedViewData, NavHostController viewModel, Object navigationState, Object context, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.sharedViewData = sharedViewData;
        this.viewModel = viewModel;
        this.navigationState = navigationState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        Object navigationState = this.navigationState;
        Object context = this.context;
        Object sharedViewData = this.sharedViewData;
        Object presenter = this.presenter;
        switch (this.kind) {
            case 0:
                // Kind 0 reads sharedViewData as ShareViewState, navigationState as a
                // FragmentActivity and context as a Context. A slot holding any other type throws
                // ClassCastException here.
                return ShareNavHostKt.composeAccessWithURLScreen(
                        (ShareViewPresenter) presenter,
                        (ShareViewState) sharedViewData,
                        this.viewModel,
                        (androidx.fragment.app.FragmentActivity) navigationState,
                        (Context) context,
                        (AnimatedScope) scopeArg,
                        (BackStackEntry) entryArg,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            case 1:
                // Kind 1 reuses the slots differently: sharedViewData is a SharedViewType and the
                // context slot carries a ShareOptionsState.
                return ShareNavHostKt.accessLevelScreen(
                        (ShareViewPresenter) presenter,
                        (SharedViewType) sharedViewData,
                        this.viewModel,
                        (androidx.fragment.app.FragmentActivity) navigationState,
                        (ShareOptionsState) context,
                        (AnimatedScope) scopeArg,
                        (BackStackEntry) entryArg,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            default:
                QuestionReportModel reportModel = (QuestionReportModel) presenter;
                ReportArgs reportArgs = (ReportArgs) sharedViewData;
                Function0 onAction = (Function0) navigationState;
                ReportListener listener = (ReportListener) context;
                AnimatedScope scope = (AnimatedScope) scopeArg;
                BackStackEntry entry = (BackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                scope.getClass();
                entry.getClass();
                ReportState state = reportModel.state();
                ComposerInstance composerInstance = (ComposerInstance) composer;
                // Each branch opens a group with its own key, and the single endGroup below closes
                // whichever was opened. A null state composes an empty group, and a non-null state
                // keeps a separate slot layout.
                if (state == null) {
                    composerInstance.startGroup(-767951936);
                } else {
                    composerInstance.startGroup(-767951935);
                    List list = (List) reportModel.subtitle.getValue();
                    boolean isVisible = ((Boolean) reportModel.isVisible.getValue()).booleanValue();
                    boolean isExpanded = ((Boolean) reportModel.isExpanded.getValue()).booleanValue();
                    // Each changed check is followed by rememberedValue, and each pair reads the
                    // next slot in order, so these four blocks must keep their order. A lambda is
                    // rebuilt only when its key changed or the slot is still empty.
                    boolean modelChanged = composerInstance.changed(reportModel);
                    Object remembered = composerInstance.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (modelChanged || remembered == empty) {
                        remembered = new StateActionLambda(reportModel, 3);
                        composerInstance.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    boolean modelChanged2 = composerInstance.changed(reportModel);
                    Object remembered2 = composerInstance.rememberedValue();
                    if (modelChanged2 || remembered2 == empty) {
                        remembered2 = new StateEventLambda(reportModel, 8);
                        composerInstance.updateRememberedValue(remembered2);
                    }
                    Function2 function2 = (Function2) remembered2;
                    // The last two callbacks are keyed on the navigation controller instead of the
                    // report model.
                    boolean holderChanged = composerInstance.changed(this.viewModel);
                    Object remembered3 = composerInstance.rememberedValue();
                    if (holderChanged || remembered3 == empty) {
                        remembered3 = new HolderSelectLambda(10, this.viewModel, listener);
                        composerInstance.updateRememberedValue(remembered3);
                    }
                    Function1 function1 = (Function1) remembered3;
                    boolean holderChanged2 = composerInstance.changed(this.viewModel);
                    Object remembered4 = composerInstance.rememberedValue();
                    if (holderChanged2 || remembered4 == empty) {
                        remembered4 = new HolderActionLambda(this.viewModel, 5);
                        composerInstance.updateRememberedValue(remembered4);
                    }
                    // The third argument is passed as null and the changed mask as 0.
                    ByteStrings.reportContent(state, reportArgs, null, list, isVisible, isExpanded, function0, function2, function1, (Function0) remembered4, onAction, composerInstance, 0);
                }
                composerInstance.endGroup(false);
                return Unit.INSTANCE;
        }
    }
}
