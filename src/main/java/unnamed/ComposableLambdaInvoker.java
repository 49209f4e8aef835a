/*
 * Packs the arguments of one of thirty composable calls into a single Function2 so it can be
 * invoked later with a Composer and a boxed int. A constructor records up to three untyped
 * arguments, two int bit fields and a case id. invoke switches on that id, casts the stored
 * arguments to what the chosen target expects and forwards them with the Composer. Only the
 * callers keep the case id and the argument types in step, so a mismatch surfaces as a
 * ClassCastException when invoke runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.net.Uri;

import com.zoho.dashboards.comments.views.ComposerOutActions;
import com.zoho.dashboards.comments.views.SendAttachmentViewKt;
import com.zoho.dashboards.comments.views.commentitem.ZDPDFViewerKt;
import com.zoho.dashboards.common.ZDWebViewUtils;
import com.zoho.dashboards.components.ZDComposeWebViewKt;
import com.zoho.dashboards.components.ZDErrorICON;
import com.zoho.dashboards.components.ZDPopupErrorKt;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewKt;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption;
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewState;
import com.zoho.dashboards.settingView.views.ProductSettingsFragmentKt;
import com.zoho.dashboards.settingView.views.ZDFeedbackTypeState;
import com.zoho.dashboards.shareview.views.AdvancedSettingsScreenKt;
import com.zoho.dashboards.zdapp.ZDBaseActivity;
import com.zoho.dashboards.zdapp.notifications.ZDNotificationsInboxHostKt;
import com.zoho.dashboards.zdapp.notifications.ZDNotificationsPopoverKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActionEntriesKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaFeedbackSurfaceKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaInsightsSupportKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaTestHelpersKt;
import com.zoho.dashboards.zdfeature.filter.ui.FilterSectionKt;
import com.zoho.dashboards.zdfeature.filter.ui.ZDUserFilterDensity;
import com.zoho.dashboards.zdfeature.filter.viewmodel.ZDFilterViewModel;
import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryProductCardKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeComponentsKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeDialogsKt;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotViewKt;
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions;
import com.zoho.dashboards.zdfeature.settings.ui.ZDGridSettingsScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDGridSettingsState;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class ComposableLambdaInvoker implements Function2 {
    // Selects which composable is recomposed in invoke
    public final int caseId;
    /**
     * Untyped slots that each constructor fills in its own order; invoke casts them per case, so
     * the slot a value lands in must be the one its case reads.
     */
    public final Object arg0;
    public final Object arg2;
    public final Object arg1;
    /**
     * Handed back to the target on every invoke; most cases pass both through unchanged, while
     * cases 1 and 24 OR changedBits with 1 and case 3 ORs defaultBits with 1 first.
     */
    public final int changedBits;
    public final int defaultBits;

    /**
     * General form: first, second and third fill arg0, arg1 and arg2 in that order, and the caller
     * picks caseId.
     */
    public ComposableLambdaInvoker(Object first, Object second, Object third, int changedBits, int defaultBits, int caseId) {
        this.caseId = caseId;
        this.arg0 = first;
        this.arg1 = second;
        this.arg2 = third;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes caseId to 3 and stores key, scope holder and lambda in arg0, arg1 and arg2, the slots
     * case 3 casts.
     */
    public ComposableLambdaInvoker(Object key, int changedBits, ScopeHolder scopeHolder, androidx.compose.runtime.internal.ComposableLambda composableLambda2, int defaultBits) {
        this.caseId = 3;
        this.arg0 = key;
        this.changedBits = changedBits;
        this.arg1 = scopeHolder;
        this.arg2 = composableLambda2;
        this.defaultBits = defaultBits;
    }

    /**
     * Here the Function1 lands in arg2 and second in arg1, the layout matched by cases such as 6
     * and 11 that read arg2 as a Function1.
     */
    public ComposableLambdaInvoker(Object first, Function1 function, Object second, int changedBits, int defaultBits, int caseId) {
        this.caseId = caseId;
        this.arg0 = first;
        this.arg2 = function;
        this.arg1 = second;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes caseId to 5, putting the list in arg0, the actions in arg1 and the Function1 in arg2,
     * as case 5 reads them.
     */
    public ComposableLambdaInvoker(int changedBits, List list, Function1 function, ComposerOutActions actions, int defaultBits) {
        this.caseId = 5;
        this.changedBits = changedBits;
        this.arg0 = list;
        this.arg2 = function;
        this.arg1 = actions;
        this.defaultBits = defaultBits;
    }

    /**
     * Fixes caseId to 25; the Function1 sits in arg2, yet case 25 passes it first, ahead of arg0
     * and arg1.
     */
    public ComposableLambdaInvoker(Function1 function, Function2 first, Function2 second, int changedBits, int defaultBits) {
        this.caseId = 25;
        this.arg2 = function;
        this.arg0 = first;
        this.arg1 = second;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Returned only by cases 1, 3 and 24, whose targets are called for effect; every other
        // case returns whatever its target returns.
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Value-returning cases pass changedBits and defaultBits unchanged, then the
                // Composer, then the incoming int last.
                return AdvancedSettingsScreenKt.recomposeAdvancedSettingsScreen((List) this.arg0, (Map) this.arg1, (Function1) this.arg2, this.changedBits, this.defaultBits, composer, intValue);
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // In this shape the Composer comes before the bit fields and defaultBits goes last
                // untouched.
                Preconditions3.recomposeAccessSettingsDialogHost((Function0) this.arg0, (AccessSettings) this.arg1, (Function2) this.arg2, composer2, UiUtils.spreadBits(this.changedBits | 1), this.defaultBits);
                return unit;
            case 2:
                Composer composer3 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                return FilterSectionKt.renderFilterSection((Modifier2) this.arg0, (ZDFilterViewModel) this.arg1, (ZDUserFilterDensity) this.arg2, this.changedBits, this.defaultBits, composer3, intValue2);
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Roles are swapped here: changedBits travels as a plain argument after arg0, and
                // it is defaultBits that gets bit 0 set and goes through spreadBits, last.
                Preconditions6.composeWithScope(this.arg0, this.changedBits, (ScopeHolder) this.arg1, (androidx.compose.runtime.internal.ComposableLambda) this.arg2, composer4, UiUtils.spreadBits(this.defaultBits | 1));
                return unit;
            case 4:
                Composer composer5 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                // Reads arg2 before arg1, so this case expects the Function1 in arg2 and the
                // Function0 in arg1.
                return ProductSettingsFragmentKt.ZDFeedbackPopupUpdate((ZDFeedbackTypeState) this.arg0, (Function1) this.arg2, (Function0) this.arg1, this.changedBits, this.defaultBits, composer5, intValue3);
            case 5:
                Composer composer6 = (Composer) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                // changedBits leads the argument list here, ahead of the list from arg0, unlike
                // the other value-returning cases.
                return SendAttachmentViewKt.recomposeAttachmentsPreviewRow(this.changedBits, (List) this.arg0, (Function1) this.arg2, (ComposerOutActions) this.arg1, this.defaultBits, composer6, intValue4);
            case 6:
                Composer composer7 = (Composer) composerArg;
                int intValue5 = ((Integer) changedArg).intValue();
                // Cases 6, 7 and 8 share one layout: an entry in arg0, a Function1 in arg2 and a
                // Modifier2 in arg1.
                return ZDAskZiaActionEntriesKt.singleShareActionUpdate((ShareActionEntry) this.arg0, (Function1) this.arg2, (Modifier2) this.arg1, this.changedBits, this.defaultBits, composer7, intValue5);
            case 7:
                Composer composer8 = (Composer) composerArg;
                int intValue6 = ((Integer) changedArg).intValue();
                return ZDAskZiaActionEntriesKt.exportActionUpdate((AskZiaExportVisualViewChatEntry) this.arg0, (Function1) this.arg2, (Modifier2) this.arg1, this.changedBits, this.defaultBits, composer8, intValue6);
            case 8:
                Composer composer9 = (Composer) composerArg;
                int intValue7 = ((Integer) changedArg).intValue();
                return ZDAskZiaFeedbackSurfaceKt.buttonsComposable((FeedbackResponse) this.arg0, (Function1) this.arg2, (Modifier2) this.arg1, this.changedBits, this.defaultBits, composer9, intValue7);
            case 9:
                Composer composer10 = (Composer) composerArg;
                int intValue8 = ((Integer) changedArg).intValue();
                // Cases 9, 10, 13 and 18 use the opposite layout to 6 to 8: a Function0 in arg1
                // and the Modifier2 in arg2.
                return ZDAskZiaInsightsSupportKt.renderOverlayUpdate((ReportInsightsViewModel) this.arg0, (Function0) this.arg1, (Modifier2) this.arg2, this.changedBits, this.defaultBits, composer10, intValue8);
            case 10:
                Composer composer11 = (Composer) composerArg;
                int intValue9 = ((Integer) changedArg).intValue();
                return ZDAskZiaScreenKt.suggestionContextMenuRow((SuggestionListItem) this.arg0, (Function0) this.arg1, (Modifier2) this.arg2, this.changedBits, this.defaultBits, composer11, intValue9);
            case 11:
                Composer composer12 = (Composer) composerArg;
                int intValue10 = ((Integer) changedArg).intValue();
                return ZDAskZiaScreenKt.skillRow((QuerySuggestionItem) this.arg0, (Function1) this.arg2, (Modifier2) this.arg1, this.changedBits, this.defaultBits, composer12, intValue10);
            case 12:
                Composer composer13 = (Composer) composerArg;
                int intValue11 = ((Integer) changedArg).intValue();
                return ZDAskZiaScreenKt.recentRow((RecentEntry) this.arg0, (Function1) this.arg2, (Modifier2) this.arg1, this.changedBits, this.defaultBits, composer13, intValue11);
            case 13:
                Composer composer14 = (Composer) composerArg;
                int intValue12 = ((Integer) changedArg).intValue();
                return ZDAskZiaTestHelpersKt.folderPickerPreview((FolderPickerState) this.arg0, (Function0) this.arg1, (Modifier2) this.arg2, this.changedBits, this.defaultBits, composer14, intValue12);
            case 14:
                Composer composer15 = (Composer) composerArg;
                int intValue13 = ((Integer) changedArg).intValue();
                // The activity stored in arg0 is handed to a static method of its own class,
                // together with two Function2 slots.
                return ZDBaseActivity.composeThemedContent((ZDBaseActivity) this.arg0, (Function2) this.arg1, (Function2) this.arg2, this.changedBits, this.defaultBits, composer15, intValue13);
            case 15:
                Composer composer16 = (Composer) composerArg;
                int intValue14 = ((Integer) changedArg).intValue();
                // The third slot must hold a Function5 here, not a Function1 or Function2.
                return ZDComposeWebViewKt.recomposeWebViewUtils((ZDWebViewUtils) this.arg0, (Modifier2) this.arg1, (Function5) this.arg2, this.changedBits, this.defaultBits, composer16, intValue14);
            case 16:
                Composer composer17 = (Composer) composerArg;
                int intValue15 = ((Integer) changedArg).intValue();
                return ZDDiagnosticInsightsContentKt.driverDetailText((AnnotatedTextSource) this.arg0, (Modifier2) this.arg1, (TextAlignStyle) this.arg2, this.changedBits, this.defaultBits, composer17, intValue15);
            case 17:
                Composer composer18 = (Composer) composerArg;
                int intValue16 = ((Integer) changedArg).intValue();
                return ZDDiagnosticInsightsContentKt.renderDiagnosticChart((ChartConfig5) this.arg0, (Modifier2) this.arg1, (Function1) this.arg2, this.changedBits, this.defaultBits, composer18, intValue16);
            case 18:
                Composer composer19 = (Composer) composerArg;
                int intValue17 = ((Integer) changedArg).intValue();
                return ZDGalleryProductCardKt.productCardWrapper((GalleryProductCard) this.arg0, (Function0) this.arg1, (Modifier2) this.arg2, this.changedBits, this.defaultBits, composer19, intValue17);
            case 19:
                Composer composer20 = (Composer) composerArg;
                int intValue18 = ((Integer) changedArg).intValue();
                // arg1 is cast to the nested SelectionFilter option type, so any other option
                // subtype fails the cast.
                return ZDGlobalMoreViewKt.selectionFilterItemWithModifier((Modifier2) this.arg0, (ZDGlobalMoreViewOption.SelectionFilter) this.arg1, (Function1) this.arg2, this.changedBits, this.defaultBits, composer20, intValue18);
            case 20:
                Composer composer21 = (Composer) composerArg;
                int intValue19 = ((Integer) changedArg).intValue();
                return ZDGlobalMoreViewKt.zdGlobalPopUpContent((ZDGlobalMoreViewState) this.arg0, (ZDGlobalMoreViewActions) this.arg1, (Function2) this.arg2, this.changedBits, this.defaultBits, composer21, intValue19);
            case 21:
                Composer composer22 = (Composer) composerArg;
                int intValue20 = ((Integer) changedArg).intValue();
                return ZDGridSettingsScreenKt.invokeGridSettingsContentLambda17((Modifier2) this.arg0, (ZDGridSettingsState) this.arg1, (Function1) this.arg2, this.changedBits, this.defaultBits, composer22, intValue20);
            case 22:
                Composer composer23 = (Composer) composerArg;
                int intValue21 = ((Integer) changedArg).intValue();
                return ZDHomeComponentsKt.zdHomeEmptyViewContent((Modifier2) this.arg0, (HomeSection) this.arg1, (Function0) this.arg2, this.changedBits, this.defaultBits, composer23, intValue21);
            case 23:
                Composer composer24 = (Composer) composerArg;
                int intValue22 = ((Integer) changedArg).intValue();
                // Both callbacks are Function0, so swapping arg1 and arg2 passes both casts and
                // silently hands the target the wrong callback.
                return ZDHomeDialogsKt.homeItemInfoSheetRestart((InfoPopoverData) this.arg0, (Function0) this.arg1, (Function0) this.arg2, this.changedBits, this.defaultBits, composer24, intValue22);
            case 24:
                Composer composer25 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Same shape as case 1: the incoming int is ignored and changedBits with bit 0 set
                // goes through spreadBits ahead of defaultBits.
                ZadUiComponents.renderTextFieldLayout((Modifier2) this.arg0, (ZDMenuItem) this.arg1, (ZDMenuItemTheme) this.arg2, composer25, UiUtils.spreadBits(this.changedBits | 1), this.defaultBits);
                return unit;
            case 25:
                Composer composer26 = (Composer) composerArg;
                int intValue23 = ((Integer) changedArg).intValue();
                // Order differs from storage: arg2, then arg0, then arg1, matching the constructor
                // that fixes caseId 25.
                return ZDNotificationsInboxHostKt.renderAlertOverlay((Function1) this.arg2, (Function2) this.arg0, (Function2) this.arg1, this.changedBits, this.defaultBits, composer26, intValue23);
            case 26:
                Composer composer27 = (Composer) composerArg;
                int intValue24 = ((Integer) changedArg).intValue();
                // Expects three function arities in turn: a Function0 in arg0, a Function3 in arg1
                // and a Function2 in arg2.
                return ZDNotificationsPopoverKt.recomposePopover((Function0) this.arg0, (Function3) this.arg1, (Function2) this.arg2, this.changedBits, this.defaultBits, composer27, intValue24);
            case 27:
                Composer composer28 = (Composer) composerArg;
                int intValue25 = ((Integer) changedArg).intValue();
                // arg1 must be an android Uri; arg0 and arg2 supply the Modifier2 and
                // SpacingStrategy.
                return ZDPDFViewerKt.pdfViewer((Modifier2) this.arg0, (Uri) this.arg1, (SpacingStrategy) this.arg2, this.changedBits, this.defaultBits, composer28, intValue25);
            case 28:
                Composer composer29 = (Composer) composerArg;
                int intValue26 = ((Integer) changedArg).intValue();
                return ZDPivotViewKt.pivotViewWithDefaults((Modifier2) this.arg0, (PivotTableModel) this.arg1, (ZDPivotCellActions) this.arg2, this.changedBits, this.defaultBits, composer29, intValue26);
            // Covers id 29 and every id not listed above, negative ones included, so any unknown
            // caseId reaches renderZDPopupError with arg0 cast to String.
            default:
                Composer composer30 = (Composer) composerArg;
                int intValue27 = ((Integer) changedArg).intValue();
                return ZDPopupErrorKt.renderZDPopupError((String) this.arg0, (ZDErrorICON) this.arg1, (Function0) this.arg2, this.changedBits, this.defaultBits, composer30, intValue27);
        }
    }
}
