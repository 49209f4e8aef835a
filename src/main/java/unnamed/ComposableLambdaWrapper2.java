/*
 * Acts as a restart lambda for thirty composables: invoke(composer, changed) calls the composable
 * picked by caseIndex again with its three captured arguments. Each constructor fills arg1, arg2
 * and arg3 in its own order. Each case casts the slots back in the order its callee needs, so a
 * constructor and its case must agree on which slot holds what. The cases that return Unit rebuild
 * the changed flags from changedFlags. Cases 8, 19, 24 to 26, 28 and the default return whatever
 * their callee returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.comments.AddViewListState;
import com.zoho.dashboards.comments.AttachmentFileState;
import com.zoho.dashboards.comments.CommentNavHostKt;
import com.zoho.dashboards.comments.CommentsViewPresenter;
import com.zoho.dashboards.comments.SendAttachmentViewState;
import com.zoho.dashboards.comments.views.AddViewListScreenKt;
import com.zoho.dashboards.comments.views.SendAttachmentViewKt;
import com.zoho.dashboards.comments.views.commentitem.AttachmentFilePreviewKt;
import com.zoho.dashboards.comments.views.commentitem.CommentSharedReportViewKt;
import com.zoho.dashboards.comments.views.commentitem.CommentSharedReportViewState;
import com.zoho.dashboards.explorer.FolderOptionState;
import com.zoho.dashboards.explorer.views.CreateFolderScreenKt;
import com.zoho.dashboards.explorer.views.FolderDetailsAction;
import com.zoho.dashboards.shareview.views.AdvancedSettingsScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActionEntriesKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaBadFeedbackFormState;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaDashboardPickerDialogKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaFeedbackSurfaceKt;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class ComposableLambdaWrapper2 implements Function2 {
    /**
     * Slot meanings depend on caseIndex; the same field holds a Function2 in case 0, a List in
     * case 25 and a drives section in the default case.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Values 0 to 28 select a named case; 29, and any other value, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Most cases OR bit 0 into this and spread it as the changed mask; cases 10 and 14 pass it on
     * unspread as a separate argument instead.
     */
    public final int changedFlags;

    /**
     * The generic order: first object to arg1, second to arg2, the Function0 to arg3, with the
     * case chosen by the caller.
     */
    public ComposableLambdaWrapper2(int i, int i2, Object obj, Object obj2, Function0 function0) {
        this.caseIndex = i2;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = function0;
        this.changedFlags = i;
    }

    /**
     * Fixes case 19, whose branch reads the attachment view state from arg1, the file state from
     * arg2 and the close callback from arg3.
     */
    public ComposableLambdaWrapper2(int changedFlags, SendAttachmentViewState sendAttachmentViewState, AttachmentFileState attachmentFileState, Function0<Unit> function0) {
        this.caseIndex = 19;
        this.changedFlags = changedFlags;
        this.arg1 = sendAttachmentViewState;
        this.arg2 = attachmentFileState;
        this.arg3 = function0;
    }

    /**
     * Stores the arguments in reverse: the Function2 goes to arg1 and the first object to arg3.
     * Case 21 relies on this and reads its Function2 from arg1 but passes it third.
     */
    public ComposableLambdaWrapper2(Object obj, Object obj2, Function2 function2, int i, int i2) {
        this.caseIndex = i2;
        this.arg3 = obj;
        this.arg2 = obj2;
        this.arg1 = function2;
        this.changedFlags = i;
    }

    /**
     * Swaps the last two objects, so the second object lands in arg3 and the third in arg2.
     */
    public ComposableLambdaWrapper2(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.caseIndex = i2;
        this.arg1 = obj;
        this.arg3 = obj2;
        this.arg2 = obj3;
        this.changedFlags = i;
    }

    /**
     * Fixes case 6; the state holder goes to arg1, the MutableState to arg3 and the content lambda
     * to arg2, matching the order case 6 passes them to LoadStateContent.
     */
    public ComposableLambdaWrapper2(LoadStateHolder loadStateHolder, MutableState mutableState, androidx.compose.runtime.internal.ComposableLambda composableLambda2, int i) {
        this.caseIndex = 6;
        this.arg1 = loadStateHolder;
        this.arg3 = mutableState;
        this.arg2 = composableLambda2;
        this.changedFlags = i;
    }

    /**
     * Fixes the default branch; the first MutableState goes to arg3 and the one after the flags
     * goes to arg2, which restores the callee's parameter order on invoke.
     */
    public ComposableLambdaWrapper2(ZDZiaInsightsDrivesDataSection zDZiaInsightsDrivesDataSection, MutableState mutableState3, int i, MutableState mutableState32) {
        this.caseIndex = 29;
        this.arg1 = zDZiaInsightsDrivesDataSection;
        this.arg3 = mutableState3;
        this.changedFlags = i;
        this.arg2 = mutableState32;
    }

    /**
     * Fixes case 14; the item object goes to arg3 and the one after the flags goes to arg2.
     */
    public ComposableLambdaWrapper2(LazyItemAdapter lazyItemAdapter, Object obj, int i, Object obj2, int i2) {
        this.caseIndex = 14;
        this.arg1 = lazyItemAdapter;
        this.arg3 = obj;
        this.changedFlags = i;
        this.arg2 = obj2;
    }

    /**
     * Fixes case 10, and takes changedFlags from the last int rather than the one before it.
     */
    public ComposableLambdaWrapper2(Modifier2 modifier2, PanelState panelState, Function1 function1, int i, int i2) {
        this.caseIndex = 10;
        this.arg1 = modifier2;
        this.arg3 = panelState;
        this.arg2 = function1;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        int i2 = this.changedFlags;
        Unit unit = Unit.INSTANCE;
        // The slots are copied into locals once so every branch reads the same three values.
        Object obj3 = this.arg2;
        Object obj4 = this.arg3;
        Object obj5 = this.arg1;
        switch (i) {
            case 0:
                // Cases that return the callee's result forward changedFlags and the unboxed
                // second argument unchanged. The cases returning Unit ignore that argument and set
                // bit 0 before spreadBits (the composable's own restart: its name and arguments).
                AddViewListScreenKt.AddViewListScreen((Function2) obj5, (Function0) obj4, (AddViewListState) obj3, (Composer) obj, UiUtils.spreadBits(i2 | 1));
                return unit;
            case 1:
                AdvancedSettingsScreenKt.ColumnSearchResults((List) obj4, (Map) obj3, (Function2) obj5, (Composer) obj, UiUtils.spreadBits(i2 | 1));
                return unit;
            case 2:
                ChipRowState chipRowState = (ChipRowState) obj5;
                ChipRowStyle chipRowStyle = (ChipRowStyle) obj4;
                androidx.compose.runtime.internal.ComposableLambda composableLambda2 = (androidx.compose.runtime.internal.ComposableLambda) obj3;
                ((Number) obj2).intValue();
                ComposeWidgets.ChipRow(chipRowState, chipRowStyle, composableLambda2, (Composer) obj, UiUtils.spreadBits(i2 | 1));
                return unit;
            case 3:
                Function1 function1 = (Function1) obj5;
                Modifier2 modifier2 = (Modifier2) obj4;
                Function1 function12 = (Function1) obj3;
                ((Number) obj2).intValue();
                ComposeUtils.ToolbarContainer(function1, modifier2, function12, (Composer) obj, UiUtils.spreadBits(i2 | 1));
                return unit;
            case 4:
                AttachmentFilePreviewKt.AttachmentFilePreview((androidx.compose.ui.Modifier) obj5, (String) obj4, (String) obj3, (Composer) obj, UiUtils.spreadBits(i2 | 1));
                return unit;
            case 5:
                Modifier2 modifier22 = (Modifier2) obj5;
                StateCompute stateCompute = (StateCompute) obj4;
                androidx.compose.runtime.internal.ComposableLambda composableLambda22 = (androidx.compose.runtime.internal.ComposableLambda) obj3;
                ((Number) obj2).intValue();
                ComposeWidgets.ItemWithPopup(modifier22, stateCompute, composableLambda22, (Composer) obj, UiUtils.spreadBits(i2 | 1));
                return unit;
            case 6:
                LoadStateHolder loadStateHolder = (LoadStateHolder) obj5;
                MutableState mutableState3 = (MutableState) obj4;
                androidx.compose.runtime.internal.ComposableLambda composableLambda23 = (androidx.compose.runtime.internal.ComposableLambda) obj3;
                ((Number) obj2).intValue();
                CanvasKt.LoadStateContent(loadStateHolder, mutableState3, composableLambda23, (Composer) obj, UiUtils.spreadBits(i2 | 1));
                return unit;
            case 7:
                CommentNavHostKt.CommentViewBackHandler((androidx.navigation.NavHostController) obj5, (CommentsViewPresenter) obj4, (androidx.fragment.app.FragmentActivity) obj3, (Composer) obj, UiUtils.spreadBits(i2 | 1));
                return unit;
            case 8:
                // The callee receives changedFlags and the caller's changed value as two separate
                // ints and produces this lambda's return value.
                return CommentSharedReportViewKt.rebuildCommentSharedReportViewPreview((Modifier2) obj5, (CommentSharedReportViewState) obj4, (String) obj3, i2, (Composer) obj, ((Number) obj2).intValue());
            case 9:
                androidx.compose.runtime.internal.ComposableLambda composableLambda24 = (androidx.compose.runtime.internal.ComposableLambda) obj5;
                ((Number) obj2).intValue();
                // Unlike the other cases, bit 0 is set after spreadBits, not before it.
                composableLambda24.invokeComposable(obj4, obj3, (Composer) obj, UiUtils.spreadBits(i2) | 1);
                return unit;
            case 10:
                Modifier2 modifier23 = (Modifier2) obj5;
                PanelState panelState = (PanelState) obj4;
                Function1 function13 = (Function1) obj3;
                ((Number) obj2).intValue();
                // Here the changed mask is built from the constant 1 alone, and changedFlags is
                // passed as an extra trailing int.
                PanelComposables.PanelContent(modifier23, panelState, function13, (Composer) obj, UiUtils.spreadBits(1), i2);
                return unit;
            case 11:
                PanelState panelState2 = (PanelState) obj5;
                Modifier2 modifier24 = (Modifier2) obj4;
                androidx.compose.runtime.internal.ComposableLambda composableLambda25 = (androidx.compose.runtime.internal.ComposableLambda) obj3;
                ((Number) obj2).intValue();
                PanelComposables.PanelContainer(panelState2, modifier24, composableLambda25, (Composer) obj, UiUtils.spreadBits(i2 | 1));
                return unit;
            case 12:
                CreateFolderScreenKt.FolderDetailsScreen((FolderOptionState) obj5, (Function0) obj4, (FolderDetailsAction) obj3, (Composer) obj, UiUtils.spreadBits(i2 | 1));
                return unit;
            case 13:
                Closeable2 closeable2 = (Closeable2) obj5;
                // arg2 and arg3 are read in swapped order here: the options come from arg2 and the
                // callback from arg3.
                CloseableOptions closeableOptions = (CloseableOptions) obj3;
                Function0 function0 = (Function0) obj4;
                ((Number) obj2).intValue();
                CloseableComposables.CloseableContent(closeable2, closeableOptions, function0, (Composer) obj, UiUtils.spreadBits(i2 | 1));
                return unit;
            case 14:
                LazyItemAdapter lazyItemAdapter = (LazyItemAdapter) obj5;
                ((Number) obj2).intValue();
                // Reads the fields directly rather than the locals; changedFlags is passed as a
                // plain int between the two captured objects, and the changed mask is
                // spreadBits(1).
                NetworkUtils.LazyItemContent(lazyItemAdapter, this.arg3, this.changedFlags, this.arg2, (Composer) obj, UiUtils.spreadBits(1));
                return unit;
            case 15:
                MappedFlowCollector mappedFlowCollector = (MappedFlowCollector) obj5;
                androidx.compose.runtime.internal.ComposableLambda composableLambda26 = (androidx.compose.runtime.internal.ComposableLambda) obj3;
                ((Number) obj2).intValue();
                mappedFlowCollector.renderContent(obj4, composableLambda26, (Composer) obj, UiUtils.spreadBits(i2 | 1));
                return unit;
            case 16:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) obj5;
                LifecycleEventState lifecycleEventState = (LifecycleEventState) obj4;
                Function1 function14 = (Function1) obj3;
                ((Number) obj2).intValue();
                LifecycleComposables.LifecycleEffect(lifecycleOwner, lifecycleEventState, function14, (Composer) obj, UiUtils.spreadBits(i2 | 1));
                return unit;
            case 17:
                ImageVectorHolder imageVectorHolder = (ImageVectorHolder) obj5;
                // As in case 13, arg2 supplies the second argument and arg3 the third.
                String str = (String) obj3;
                Function0 function02 = (Function0) obj4;
                ((Number) obj2).intValue();
                MemoryComposables.ActionRow(imageVectorHolder, str, function02, (Composer) obj, UiUtils.spreadBits(i2 | 1));
                return unit;
            case 18:
                SavedValueRegistry savedValueRegistry = (SavedValueRegistry) obj5;
                androidx.compose.runtime.internal.ComposableLambda composableLambda27 = (androidx.compose.runtime.internal.ComposableLambda) obj3;
                ((Number) obj2).intValue();
                savedValueRegistry.renderEntry(obj4, composableLambda27, (Composer) obj, UiUtils.spreadBits(i2 | 1));
                return unit;
            case 19:
                // Argument order matches the fixed case-19 constructor: changedFlags, view state,
                // file state, then callback.
                return SendAttachmentViewKt.renderCloseButtonBar(this.changedFlags, (SendAttachmentViewState) obj5, (AttachmentFileState) obj3, (Function0) obj4, (Composer) obj, ((Number) obj2).intValue());
            case 20:
                SendAttachmentViewKt.EditComponents((androidx.compose.ui.Modifier) obj5, (Function0) obj4, (Function0) obj3, (Composer) obj, UiUtils.spreadBits(i2 | 1));
                return unit;
            case 21:
                ScaffoldState scaffoldState = (ScaffoldState) obj4;
                Modifier2 modifier25 = (Modifier2) obj3;
                Function2 function2 = (Function2) obj5;
                ((Number) obj2).intValue();
                ComposableLambdas.renderScaffold(scaffoldState, modifier25, function2, (Composer) obj, UiUtils.spreadBits(i2 | 1));
                return unit;
            case 22:
                KeyedStateHolder keyedStateHolder = (KeyedStateHolder) obj5;
                Object[] objArr = (Object[]) obj4;
                Function1 function15 = (Function1) obj3;
                ((Number) obj2).intValue();
                keyedStateHolder.rememberKeyed(objArr, function15, (Composer) obj, UiUtils.spreadBits(i2 | 1));
                return unit;
            case 23:
                DialogButton dialogButton = (DialogButton) obj5;
                AlertDialogColors alertDialogColors = (AlertDialogColors) obj4;
                Modifier2 modifier26 = (Modifier2) obj3;
                ((Number) obj2).intValue();
                AppUtils.AlertDialogButton(dialogButton, alertDialogColors, modifier26, (Composer) obj, UiUtils.spreadBits(i2 | 1));
                return unit;
            case 24:
                return ZDAskZiaActionEntriesKt.sharedDetailsSectionUpdate((String) obj5, (List) obj4, (Function1) obj3, i2, (Composer) obj, ((Number) obj2).intValue());
            case 25:
                return ZDAskZiaDashboardPickerDialogKt.renderSectionList((List) obj5, (Long) obj4, (Function1) obj3, i2, (Composer) obj, ((Number) obj2).intValue());
            case 26:
                return ZDAskZiaFeedbackSurfaceKt.formComposable((ZDAskZiaBadFeedbackFormState) obj5, (Function1) obj4, (Function1) obj3, i2, (Composer) obj, ((Number) obj2).intValue());
            case 27:
                DiagnoseMissingDriverItem diagnoseMissingDriverItem = (DiagnoseMissingDriverItem) obj5;
                ZDHostState zDHostModel = (ZDHostState) obj4;
                Modifier2 modifier27 = (Modifier2) obj3;
                ((Number) obj2).intValue();
                ByteStrings.MissingDriverItem(diagnoseMissingDriverItem, zDHostModel, modifier27, (Composer) obj, UiUtils.spreadBits(i2 | 1));
                return unit;
            case 28:
                // The row comes from arg2 and the callback from arg3, so this case needs the
                // swapped order of the five-argument constructor that takes three objects.
                return ZDDiagnosticInsightsContentKt.showDriverRow((ZDZiaInsightsDrivesDataSection) obj5, (DriverRow) obj3, (Function0) obj4, i2, (Composer) obj, ((Number) obj2).intValue());
            default:
                // Reached for index 29 and for any index not listed above.
                return ZDDiagnosticInsightsContentKt.renderInsightItem((ZDZiaInsightsDrivesDataSection) obj5, (MutableState) obj4, i2, (MutableState) obj3, (Composer) obj, ((Number) obj2).intValue());
        }
    }
}
