/*
 * Packs up to four captured objects and one boolean into a single two-argument function object.
 * When invoked, it forwards them, together with the call's two arguments, to one of several
 * content functions chosen by kind. Kind 0 treats the two call arguments as strings for adding a
 * comment view, kinds 1 through 10 treat them as a Composer and an Integer of change flags, and
 * every other kind renders a table cell inside locals for grid color, scale and cell value. The
 * constructors differ only in argument order, and three of them fix kind to 3, 4 or 10. The order
 * of the captured fields must match the casts in invoke for that kind.
 */
package unnamed;

import android.content.Context;

import com.zoho.dashboards.comments.AddViewListState;
import com.zoho.dashboards.comments.CommentNavHostKt;
import com.zoho.dashboards.comments.CommentsViewPresenter;
import com.zoho.dashboards.components.filterView.FilterViewUtil;
import com.zoho.dashboards.dashboardView.view.ZDFilterViewKt;
import com.zoho.dashboards.shareview.views.ShareScreenKt;
import com.zoho.dashboards.shareview.views.ShareScreenOutActions;
import com.zoho.dashboards.zdapp.ZDBaseActivity;
import com.zoho.dashboards.zdapp.di.ZDAppHost;
import com.zoho.dashboards.zdfeature.dashboard.ui.ZDDashboardReportCardKt;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderEditorSheetKt;
import com.zoho.dashboards.zdfeature.notification.ui.NotificationTextPalette;
import com.zoho.dashboards.zdfeature.notification.ui.NotificationTextParts;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsCardsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlinx.coroutines.CoroutineScope;
import com.zoho.dashboards.zdfeature.reports.table.ZDTableViewOutActions;

// Shared two-argument callback; "kind" selects which content function receives the captured values.
public final class ComposeContentInvoker implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the branch in invoke; values outside 0 to 10 fall through to the table-cell branch.
     */
    public final int kind;
    /**
     * The meaning and type of each captured argument depend on kind, and invoke casts them without
     * checks. A constructor call with mismatched types only fails, with ClassCastException, when
     * the object is invoked.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final boolean flag;

    public ComposeContentInvoker(Object arg1, Object arg2, boolean flag, Object arg3, Object arg4, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flag = flag;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * Fixes kind 3, the report card content, with fields in the order that branch casts them.
     */
    public ComposeContentInvoker(qf9 arg1, boolean flag, String arg2, Function1 arg3, Function1 arg4) {
        this.kind = 3;
        this.arg1 = arg1;
        this.flag = flag;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * Fixes kind 4 for the date field; the trailing int only tells this overload apart and is not
     * stored.
     */
    public ComposeContentInvoker(Modifier arg1, Long arg2, Function0 arg3, String arg4, boolean flag, int unused) {
        this.kind = 4;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.flag = flag;
    }

    /**
     * Fixes kind 10 for the sort button; the trailing int is likewise not stored.
     */
    public ComposeContentInvoker(Modifier arg1, boolean flag, TableColumnHeader arg2, Function2 arg3, Function0 arg4, int unused) {
        this.kind = 10;
        this.arg1 = arg1;
        this.flag = flag;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * Stores the same fields as the first constructor with the boolean in a different position;
     * the caller supplies kind.
     */
    public ComposeContentInvoker(Object arg1, Object arg2, Object arg3, boolean flag, Object arg4, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.flag = flag;
        this.arg4 = arg4;
    }

    public ComposeContentInvoker(boolean flag, Object arg1, Object arg2, Object arg3, Object arg4, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return CommentNavHostKt.handleAddView((AddViewListState) this.arg1, (androidx.fragment.app.FragmentActivity) this.arg2, (CommentsViewPresenter) this.arg3, this.flag, (PermissionRequester) this.arg4, (String) first, (String) second);
            case 1:
                return ShareScreenKt.shareScreenContent(this.flag, (CoroutineScope) this.arg1, (MutableState) this.arg2, (ActionHandler3) this.arg3, (ShareScreenOutActions) this.arg4, (Composer) first, ((Integer) second).intValue());
            case 2:
                return ZDBaseActivity.appHostContent((ZDAppHost) this.arg1, (ZDBaseActivity) this.arg2, (Function2) this.arg3, this.flag, (Function2) this.arg4, (Composer) first, ((Integer) second).intValue());
            case 3:
                return ZDDashboardReportCardKt.reportCardContent((qf9) this.arg1, this.flag, (String) this.arg2, (Function1) this.arg3, (Function1) this.arg4, (Composer) first, ((Integer) second).intValue());
            case 4: {
                // The Integer flags are only null-checked through getClass, which throws
                // NullPointerException on null. renderDateField receives fixed flags from
                // updateFlags(385) instead of the caller's.
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                Modifier modifier = (Modifier) this.arg1;
                Long value = (Long) this.arg2;
                ZadUiComponents.renderDateField(modifier, value, (Function0) this.arg3, (String) this.arg4, this.flag, composer, ComposeFlags.updateFlags(385), 0);
                return unit;
            }
            case 5:
                return ZDFilterViewKt.filterViewContent((FilterViewColors) this.arg1, (List) this.arg2, this.flag, (FilterViewUtil) this.arg3, (Context) this.arg4, (Composer) first, ((Integer) second).intValue());
            case 6:
                return ZDFolderEditorSheetKt.folderEditorContent((w8a) this.arg1, (MutableState) this.arg2, this.flag, (Function0) this.arg3, (MutableState) this.arg4, (Composer) first, ((Integer) second).intValue());
            case 7:
                return ZDNotificationsCardsKt.notificationBadgeContent(this.flag, (Integer) this.arg1, (NotificationTextParts) this.arg2, (ZDNotificationDTO) this.arg3, (Function2) this.arg4, (Composer) first, ((Integer) second).intValue());
            case 8:
                return ZDNotificationsCardsKt.notificationTextContent(this.flag, (ZDNotificationDTO) this.arg1, (NotificationTextParts) this.arg2, (Function2) this.arg3, (NotificationTextPalette) this.arg4, (Composer) first, ((Integer) second).intValue());
            case 9:
                return ZDNotificationsCardsKt.notificationCardContent(this.flag, (NotificationTextParts) this.arg1, (ZDNotificationDTO) this.arg2, (Function2) this.arg3, (Function1) this.arg4, (Composer) first, ((Integer) second).intValue());
            case 10: {
                // As in kind 4, the incoming flags are only null-checked, and fixed flags from
                // updateFlags(1) are passed on.
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                Modifier modifier = (Modifier) this.arg1;
                TableColumnHeader tableColumnHeader = (TableColumnHeader) this.arg2;
                Function2 function2 = (Function2) this.arg3;
                Function0 function0 = (Function0) this.arg4;
                ZadUiComponents.renderSortButton(modifier, this.flag, tableColumnHeader, function2, function0, composer, ComposeFlags.updateFlags(1));
                return unit;
            }
            default: {
                SheetSectionBuilder sheetSectionBuilder = (SheetSectionBuilder) this.arg1;
                // The builder's context is cast to TableTheme below to read its grid color and
                // scale factor.
                PivotRenderer tableCellStyle = sheetSectionBuilder.context;
                TableCellValue tableCellValue = (TableCellValue) this.arg2;
                ZDTableViewOutActions tableScope = (ZDTableViewOutActions) this.arg3;
                Function2 content = (Function2) this.arg4;
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                // Bit 0 of the flags goes to shouldExecute together with whether the low two bits
                // differ from 2. For example, flags 2 give false and 0, while flags 3 give true
                // and 1.
                int i = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((intValue & 3) != 2, i)) {
                    // Scale is the theme's factor multiplied by 10, so a factor of 1.5 provides
                    // 15.
                    z16[] values = {TableLocals.LocalGridColor.provide(new fz0(PivotComponentsKt.resolveColor(((TableTheme) tableCellStyle).gridColor))), TableLocals.LocalScale.provide(ReportFilterHelper.getScaleFactor((TableTheme) tableCellStyle) * 10.0f), TableLocals.LocalCellValue.provide(tableCellValue)};
                    // These locals are visible to the wrapped TableReportRenderer, which receives
                    // the builder, the table actions, the flag and the content.
                    ComposeViewHelpers.provideLocals(values, InternalUtils.wrapComposable(1659749927, new TableReportRenderer(sheetSectionBuilder, tableScope, this.flag, content), composerImpl), composerImpl, 56);
                } else {
                    // When shouldExecute returns false, the group is skipped and nothing is
                    // provided or rendered.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
