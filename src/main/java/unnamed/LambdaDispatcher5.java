/*
 * Packs seventeen one-argument callbacks into a single Function1 class: kind picks the branch, and
 * callback is the function each branch forwards to. Kind 0 turns a Compose FocusState into its
 * engaged flag for the callback and returns Unit. Kinds 1 to 15 cast the argument to the type a
 * screen-level handler expects and return that handler's result, and the default branch handles
 * the rest. The handlers come from the share, trash and workspace screens and from the shared-view
 * event handler.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.home.handler.ZDSharedViewEventHandler;
import com.zoho.dashboards.zdfeature.home.trash.ui.ZDTrashScreenKt;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareEditSharedDetailsScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareSetPasswordExpiryScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareThisViewScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareUrlPermalinkEmbedScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.focus.FocusState;

public final class LambdaDispatcher5 implements Function1 {
    /**
     * Fixed at construction; any value outside 0 to 15 goes to the default branch.
     */
    public final int kind;
    public final Function1 callback;

    public LambdaDispatcher5(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                FocusState focusState = (FocusState) obj;
                // getClass() here fails fast with NullPointerException when the focus state is
                // null.
                focusState.getClass();
                function1.invoke(((FocusState2) focusState).isEngaged());
                return Unit.INSTANCE;
            case 1:
                // Argument types differ per kind (String, Long, Boolean, Integer and others), so a
                // mismatched argument ends in ClassCastException. The callback also comes first or
                // second depending on each handler's signature.
                return ZDShareEditSharedDetailsScreenKt._init_$lambda$21((String) obj, function1);
            case 2:
                return ZDShareSetPasswordExpiryScreenKt.lambda$5$lambda$2((Long) obj, function1);
            case 3:
                return ZDShareSetPasswordExpiryScreenKt.generatePasswordEditTextField$lambda$12$lambda$11((String) obj, function1);
            case 4:
                return ZDShareThisViewScreenKt.generateUsersAdapter$lambda$6((String) obj, function1);
            case 5:
                return ZDShareThisViewScreenKt.generateUsersAdapter$lambda$12((String) obj, function1);
            case 6:
                return ZDShareUrlPermalinkEmbedScreenKt.includeSectionSwitchLambda$lambda$7$lambda$1(function1, (Boolean) obj);
            case 7:
                return ZDShareUrlPermalinkEmbedScreenKt.segmentedTabSelectLambda$lambda$9$lambda$8(function1, (Integer) obj);
            case 8:
                return ZDSharedViewEventHandler.Companion.forwardOpenWithView$lambda$5(function1, (SharedViewItem) obj);
            case 9:
                return ZDTrashScreenKt.lambda$2$lambda$1((String) obj, function1);
            case 10:
                return ZDTrashScreenKt.lambda$21$lambda$15((String) obj, function1);
            case 11:
                return ZDWorkspaceScreenKt.upButton$lambda$10(function1, (Long) obj);
            case 12:
                return ZDWorkspaceScreenKt.customToolbar$lambda$9(function1, (AccessFilter) obj);
            case 13:
                return ZDWorkspaceScreenKt.searchBar$lambda$12(function1, (Boolean) obj);
            case 14:
                return ZDWorkspaceScreenKt.searchBar$lambda$4((String) obj, function1);
            case 15:
                return ZDWorkspaceScreenKt.customHierarchy$lambda$8(function1, (AccessFilter) obj);
            default:
                return ZDWorkspaceScreenKt.searchBar$lambda$13(function1, (Boolean) obj);
        }
    }
}
