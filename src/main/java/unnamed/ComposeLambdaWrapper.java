/*
 * Packs the arguments of one of seventeen composable restart calls into a single Function2 that
 * Compose can invoke later with a Composer and a boxed int. The kind chosen at construction picks
 * the target function. The three untyped slots are cast to that target's parameter types. The
 * boolean and the int stored here are spliced into each call. Constructors differ only in
 * parameter order, and two of them fix the kind themselves. Each constructor must store its
 * objects in the slots its kind's branch reads, or invoke fails with a ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.fragment.app.FragmentActivity;

import com.zoho.dashboards.comments.CommentNavHostKt;
import com.zoho.dashboards.comments.CommentsViewPresenter;
import com.zoho.dashboards.common.ZDWidgetTextCardKt;
import com.zoho.dashboards.reportView.viewHandlers.TextCardVudAction;
import com.zoho.dashboards.shareview.views.AdvancedSettingsScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActionEntriesKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaSaveReportDialogKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.dashboard.ui.ZDDashboardReportCardKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeDialogsKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeItemCardKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDRelativeTimeStrings;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDFolderHierarchyChromeKt;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableResizeViewKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDHtmlContentKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.ColumnScope;

public final class ComposeLambdaWrapper implements Function2 {

    /**
     * Untyped slot read as obj5 in invoke; its type depends on kind, such as a String for kind 0
     * but a Modifier2 for kinds 1, 12, 13, 15 and the default branch.
     */
    public final Object first;

    /**
     * Untyped slot read as obj4; kind 11 expects an Organization here, kind 3 a TimePickerValue.
     */
    public final Object second;

    /**
     * Untyped slot read as obj3, usually a Function0 or Function1 callback, but a FragmentActivity
     * for kind 2, ZDRelativeTimeStrings for kinds 12 and 13, and a TextCardVudAction for the
     * default branch.
     */
    public final Object third;

    /**
     * Forwarded unchanged to every target, though its position in the argument list differs from
     * target to target.
     */
    public final boolean flag;

    /**
     * Forwarded to each target just before the Composer, except kind 3, where it is the first
     * argument.
     */
    public final int changed;

    /**
     * Selects the branch in invoke: 0 to 15 each have their own target, and any other value
     * reaches the text card branch.
     */
    public final int kind;

    /**
     * General constructor storing the three objects as first, second and third in parameter order.
     */
    public ComposeLambdaWrapper(Object obj, Object obj2, Object obj3, boolean z, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.flag = z;
        this.changed = i;
    }

    /**
     * Makes the same assignments as the first constructor; only the position of the flag among the
     * parameters differs.
     */
    public ComposeLambdaWrapper(Object obj, Object obj2, boolean z, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
        this.third = obj3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (i) {
            case 0:
                String str = (String) obj5;
                String str2 = (String) obj4;
                Function1 function1 = (Function1) obj3;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Kind 0 returns the target's result unchanged, as every kind except 3 does.
                return AdvancedSettingsScreenKt.RecomposeColumnSearchResultItem(str, str2, this.flag, function1, this.changed, composer, intValue);
            case 1:
                Modifier2 modifier = (Modifier2) obj5;
                Function0 function0 = (Function0) obj4;
                Function0 function02 = (Function0) obj3;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return AdvancedSettingsScreenKt.RecomposeColumnSelectionOptionView(modifier, this.flag, function0, function02, this.changed, composer2, intValue2);
            case 2:
                androidx.navigation.NavHostController viewState = (androidx.navigation.NavHostController) obj5;
                CommentsViewPresenter commentsViewPresenter = (CommentsViewPresenter) obj4;
                FragmentActivity activity = (FragmentActivity) obj3;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return CommentNavHostKt.commentNavHostRecompose(viewState, commentsViewPresenter, activity, this.flag, this.changed, composer3, intValue3);
            case 3:
                // Kind 3 takes the TimePickerValue from second and the String from first, matching
                // how its dedicated constructor stores them.
                TimePickerValue timePickerValue = (TimePickerValue) obj4;
                String str3 = (String) obj5;
                Function0 timePickerCallback = (Function0) obj3;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming int is unboxed but dropped; the result of UiUtils.addFlag(1) is
                // passed in its place, and changed goes first rather than near the end.
                int access = UiUtils.addFlag(1);
                AppUtils.TimePickerItem(this.changed, this.flag, timePickerValue, str3, timePickerCallback, composer4, access);
                // Kind 3 ignores whatever TimePickerItem does and always yields Unit.
                return Unit.INSTANCE;
            case 4:
                List list = (List) obj5;
                ViewType2 viewType2 = (ViewType2) obj4;
                Function1 function12 = (Function1) obj3;
                Composer composer5 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return ZDAskZiaActionEntriesKt.FilterStripUpdate(list, viewType2, function12, this.flag, this.changed, composer5, intValue4);
            case 5:
                ReportDraft reportDraft = (ReportDraft) obj5;
                AskZiaSelection selection = (AskZiaSelection) obj4;
                Function1 function13 = (Function1) obj3;
                Composer composer6 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return ZDAskZiaActionEntriesKt.SelectionItemRowUpdate(reportDraft, selection, this.flag, function13, this.changed, composer6, intValue5);
            case 6:
                // Both callbacks are Function1; third is passed before second, matching the
                // constructor that puts a Function1 in third and a general Function in second.
                AskZiaSelection selection2 = (AskZiaSelection) obj5;
                Function1 function14 = (Function1) obj3;
                Function1 function15 = (Function1) obj4;
                Composer composer7 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return ZDAskZiaActionEntriesKt.SelectionPrimaryActionUpdate(selection2, this.flag, function14, function15, this.changed, composer7, intValue6);
            case 7:
                String str4 = (String) obj5;
                Function0 function03 = (Function0) obj4;
                Function0 function04 = (Function0) obj3;
                Composer composer8 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                return ZDAskZiaSaveReportDialogKt.invokeSaveReportTopBar(str4, this.flag, function03, function04, this.changed, composer8, intValue7);
            case 8:
                ApiResult firstResult = (ApiResult) obj5;
                ApiResult secondResult = (ApiResult) obj4;
                Function1 function16 = (Function1) obj3;
                Composer composer9 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                return ZDAskZiaScreenKt.apiResultContent(this.flag, firstResult, secondResult, function16, this.changed, composer9, intValue8);
            case 9:
                ColumnScope insightsContext = (ColumnScope) obj5;
                ZDReportError reportError = (ZDReportError) obj4;
                Function0 function05 = (Function0) obj3;
                Composer composer10 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                return ZDDashboardReportCardKt.UpdateCardError(insightsContext, this.flag, reportError, function05, this.changed, composer10, intValue9);
            case 10:
                List list2 = (List) obj5;
                Function0 function06 = (Function0) obj4;
                Function1 function17 = (Function1) obj3;
                Composer composer11 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                return ZDFolderHierarchyChromeKt.invokeZDFolderHierarchyDropdown(this.flag, list2, function06, function17, this.changed, composer11, intValue10);
            case 11:
                // Kind 11 reads the Organization from second and the String from first, as the
                // kind-11 constructor stores them.
                Organization organization = (Organization) obj4;
                String str5 = (String) obj5;
                Function0 function07 = (Function0) obj3;
                Composer composer12 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                return ZDHomeDialogsKt.OrgRowRestart(organization, this.flag, str5, function07, this.changed, composer12, intValue11);
            case 12:
                Modifier2 modifier2 = (Modifier2) obj5;
                FolderMeta folderMeta = (FolderMeta) obj4;
                ZDRelativeTimeStrings zDRelativeTimeStrings = (ZDRelativeTimeStrings) obj3;
                Composer composer13 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                return ZDHomeItemCardKt.RenderFolderMetadata(modifier2, folderMeta, this.flag, zDRelativeTimeStrings, this.changed, composer13, intValue12);
            case 13:
                Modifier2 modifier3 = (Modifier2) obj5;
                ItemRef itemRef = (ItemRef) obj4;
                ZDRelativeTimeStrings zDRelativeTimeStrings2 = (ZDRelativeTimeStrings) obj3;
                Composer composer14 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                return ZDHomeItemCardKt.RenderCardMetadata(modifier3, itemRef, this.flag, zDRelativeTimeStrings2, this.changed, composer14, intValue13);
            case 14:
                String str6 = (String) obj5;
                Modifier2 modifier4 = (Modifier2) obj4;
                Function1 function18 = (Function1) obj3;
                Composer composer15 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                return ZDHtmlContentKt.RestartHtmlOrEmpty(str6, modifier4, this.flag, function18, this.changed, composer15, intValue14);
            case 15:
                // Here second holds a Function0 and third a Function1, and the call passes third
                // before second.
                Modifier2 modifier5 = (Modifier2) obj5;
                Function1 function19 = (Function1) obj3;
                Function0 function08 = (Function0) obj4;
                Composer composer16 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                return ZDTableResizeViewKt.TableResizeViewRestart(modifier5, this.flag, function19, function08, this.changed, composer16, intValue15);
            default:
                // Any kind not matched above, including negative values, ends here and is cast to
                // the text card types.
                Modifier2 modifier6 = (Modifier2) obj5;
                KpiWidget kpiWidget = (KpiWidget) obj4;
                TextCardVudAction textCardVudAction = (TextCardVudAction) obj3;
                Composer composer17 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                return ZDWidgetTextCardKt.WidgetTextCardRestart(modifier6, kpiWidget, this.flag, textCardVudAction, this.changed, composer17, intValue16);
        }
    }

    /**
     * Flag-first constructor that puts a Function1 in third, the shape kinds 8 and 10 read.
     */
    public ComposeLambdaWrapper(boolean z, Object obj, Object obj2, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
        this.third = function1;
        this.changed = i;
    }

    /**
     * Fixes kind 11 and stores the Organization in second and the String in first, the slots case
     * 11 reads.
     */
    public ComposeLambdaWrapper(Organization organization, boolean z, String str, Function0 function0, int i) {
        this.kind = 11;
        this.second = organization;
        this.flag = z;
        this.first = str;
        this.third = function0;
        this.changed = i;
    }

    /**
     * Stores a Function1 in third and any Kotlin Function in second, fitting kinds 6 and 15.
     */
    public ComposeLambdaWrapper(Object obj, boolean z, Function1 function1, Function function, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.flag = z;
        this.third = function1;
        this.second = function;
        this.changed = i;
    }

    /**
     * Stores a Function0 in third, as kinds 7, 9 and 11 expect.
     */
    public ComposeLambdaWrapper(Object obj, boolean z, Object obj2, Function0 function0, int flags, int i) {
        this.kind = i;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
        this.third = function0;
        this.changed = flags;
    }

    /**
     * Fixes kind 3; changed is the first parameter here, mirroring its first position in the
     * TimePickerItem call.
     */
    public ComposeLambdaWrapper(int flags2, boolean z, TimePickerValue timePickerValue, String str, Function0 function0, int i) {
        this.kind = 3;
        this.changed = flags2;
        this.flag = z;
        this.second = timePickerValue;
        this.first = str;
        this.third = function0;
    }
}
