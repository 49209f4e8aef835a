/*
 * Routes a one-argument call to one of thirty fixed bodies chosen by the kind number given at
 * construction, so one class can stand in for many small lambdas. Most cases cast the argument and
 * forward it to a named function. A few check the argument for null and return a constant, and
 * cases 20 to 26 run SQL on the given SQLite connection. The whole switch sits in a try block
 * whose catch rethrows anything unchanged, so checked exceptions from the database code escape
 * invoke without being declared or wrapped.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.dashboards.common.ZDWebView;
import com.zoho.dashboards.components.ZDBottomSheetKt;
import com.zoho.dashboards.components.ZDComposeWebViewKt;
import com.zoho.dashboards.components.ZDContactImageKt;
import com.zoho.dashboards.components.selectionFilter.SelectionFilterType;
import com.zoho.dashboards.reportView.ZDComboChartSelectionKt;
import com.zoho.dashboards.reportView.viewComponents.ZDAxisSwapData;
import com.zoho.dashboards.reportView.viewComponents.ZDAxisSwapPickerState;
import com.zoho.dashboards.zdapp.ZDBaseActivity;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaTestHelpersKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaViewModel;
import com.zoho.dashboards.zdfeature.dashboard.ui.ZDDashboardReportCardKt;
import com.zoho.dashboards.zdfeature.dashboard.ui.ZDDashboardScreenKt;
import com.zoho.dashboards.zdfeature.reports.components.ZDColorPickerKt;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDColorItemKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDChartViewKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction1Dispatcher implements Function1 {
    /**
     * Fixed at construction. Values 0 to 28 select named cases, and every other value, negative
     * ones included, runs the default.
     */
    public final int kind;

    public SwitchFunction1Dispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The try also covers the casts, so a wrong argument type surfaces as the original
        // ClassCastException.
        try {
            int kind = this.kind;
            // Shared return value for the cases that produce nothing of their own.
            Unit unit = Unit.INSTANCE;
            // Every case returns, so control never falls through from one case to the next.
            switch (kind) {
                case 0:
                    // Cases 0 to 6 cast the argument to the type each target takes and return its
                    // result as is.
                    return ZDAskZiaTestHelpersKt.mapTestContext((AskZiaTestContext) obj);
                case 1:
                    return ZDAskZiaTestHelpersKt.mapTestTimestamp((Long) obj);
                case 2:
                    return ZDAskZiaViewModel.createFromExtras((ViewModelExtras) obj);
                case 3:
                    return ZDAskZiaViewModel.Companion.create((ViewModelExtras) obj);
                case 4:
                    return ZDAxisSwapPickerState.onAxisSwapSelected((ZDAxisSwapData) obj);
                case 5:
                    return ZDAxisSwapPickerState.onFilterTypeSelected((SelectionFilterType) obj);
                case 6:
                    return ZDBaseActivity.applySemantics((SemanticsScope) obj);
                case 7:
                    {
                        ((LayoutEvent) obj).getClass();
                        return unit;
                    }
                case 8:
                    {
                        ((ClickEvent) obj).getClass();
                        return unit;
                    }
                case 9:
                    return ZDBottomSheetKt.identityInt((Integer) obj);
                case 10:
                    {
                        // Checks the scope for null, then sets its index to 0 through
                        // SemanticsScopes before returning Unit.
                        SemanticsScope scope = (SemanticsScope) obj;
                        scope.getClass();
                        SemanticsScopes.setIndex(scope, 0);
                        return unit;
                    }
                case 11:
                    // Cases 11 to 17 likewise cast and forward, adding no null check of their own;
                    // what null does depends on each target.
                    return ZDChartViewKt.onChartCreated((ZChart) obj);
                case 12:
                    return ZDColorItemKt.colorItemSemantics((ColorItemScope) obj);
                case 13:
                    return ZDColorPickerKt.colorPickerSemantics((ColorItemScope) obj);
                case 14:
                    return ZDComboChartSelectionKt.onComboSelection((ComboSelectionEvent) obj);
                case 15:
                    return ZDComposeWebViewKt.onWebViewUpdate((ZDWebView) obj);
                case 16:
                    return ZDComposeWebViewKt.onWebViewRelease((ZDWebView) obj);
                case 17:
                    return ZDContactImageKt.contactImageSemantics((ContactImageScope) obj);
                case 18:
                    {
                        KeyedItem item = (KeyedItem) obj;
                        // Null-checks the item and returns its key field as it is.
                        item.getClass();
                        return item.key;
                    }
                case 19:
                    {
                        ValuedItem item = (ValuedItem) obj;
                        item.getClass();
                        // Passes the raw value through Values.wrap rather than returning it
                        // directly.
                        return Values.wrap(item.value);
                    }
                case 20:
                    {
                        // Case 20 returns an ArrayList of DashboardEntity2 built from the join,
                        // and null-checks the connection before prepare.
                        SQLiteConnection connection = (SQLiteConnection) obj;
                        connection.getClass();
                        // Reads every dashboard whose workspace row has isGallery 0; the inner
                        // join drops dashboards with no matching workspace row.
                        SQLiteStatement statement = connection.prepare("\n        SELECT d.* FROM dashboards d\n        INNER JOIN workspaces w ON d.wid = w.id\n        WHERE w.isGallery = 0\n    ");
                        ArrayList list;
                        try {
                            // Column positions are looked up by name once, before the row loop.
                            // Room's getColumnIndexOrThrow throws if any of the nineteen columns
                            // is missing from the result.
                            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                            int widColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wid");
                            int orgIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "orgId");
                            int folderIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "folderId");
                            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                            int descriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                            int createdByColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdBy");
                            int modifiedByColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "modifiedBy");
                            int isSharedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isShared");
                            int isFavoriteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFavorite");
                            int hasAdminPermissionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hasAdminPermission");
                            int createdTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdTime");
                            int modifiedTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "modifiedTime");
                            int lastAccessedTimeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastAccessedTime");
                            int zuidColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "zuid");
                            int isUserPhotoExistColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isUserPhotoExist");
                            int sharedByColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sharedBy");
                            int lastUpdatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastUpdatedAt");
                            int isGlobalUFEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isGlobalUFEnabled");
                            // The list is created only after all columns resolve, and one entity
                            // is added per stepped row; an empty result gives an empty list.
                            list = new ArrayList<>();
                            while (statement.step()) {
                                // Non-null columns are read with getLong or getText directly,
                                // without an isNull check.
                                long id = statement.getLong(idColumn);
                                long workspaceId = statement.getLong(widColumn);
                                long orgId = statement.getLong(orgIdColumn);
                                long folderId = statement.getLong(folderIdColumn);
                                String name = statement.getText(nameColumn);
                                // Nullable text columns are read only after isNull says the cell
                                // holds a value, leaving the local null otherwise.
                                boolean descriptionIsNull = statement.isNull(descriptionColumn);
                                // Starts null for each row and is overwritten only when the
                                // sharedBy cell is not null.
                                String sharedBy = null;
                                String description = descriptionIsNull ? null : statement.getText(descriptionColumn);
                                String createdBy = statement.isNull(createdByColumn) ? null : statement.getText(createdByColumn);
                                String modifiedBy;
                                if (statement.isNull(modifiedByColumn)) {
                                    modifiedBy = null;
                                } else {
                                    modifiedBy = statement.getText(modifiedByColumn);
                                }
                                // Integer columns become booleans through the low 32 bits of the
                                // value: 1 maps to true and 0 to false.
                                boolean isShared = (int) statement.getLong(isSharedColumn) != 0;
                                boolean isFavorite = (int) statement.getLong(isFavoriteColumn) != 0;
                                boolean hasAdminPermission = (int) statement.getLong(hasAdminPermissionColumn) != 0;
                                long createdTime = statement.getLong(createdTimeColumn);
                                long modifiedTime = statement.getLong(modifiedTimeColumn);
                                // Nullable integer columns are boxed, so a null cell stays null
                                // instead of reading as 0.
                                Long lastAccessedTime = statement.isNull(lastAccessedTimeColumn) ? null : Long.valueOf(statement.getLong(lastAccessedTimeColumn));
                                Long zuid = statement.isNull(zuidColumn) ? null : Long.valueOf(statement.getLong(zuidColumn));
                                boolean isUserPhotoExist = (int) statement.getLong(isUserPhotoExistColumn) != 0;
                                if (!statement.isNull(sharedByColumn)) {
                                    sharedBy = statement.getText(sharedByColumn);
                                }
                                long lastUpdatedAt = statement.getLong(lastUpdatedAtColumn);
                                boolean isGlobalUFEnabled = (int) statement.getLong(isGlobalUFEnabledColumn) != 0;
                                // Arguments go in the order the columns are read, with wid passed
                                // as workspaceId.
                                list.add(new DashboardEntity2(id, workspaceId, orgId, folderId, name, description, createdBy, modifiedBy, isShared, isFavorite, hasAdminPermission, createdTime, modifiedTime, lastAccessedTime, zuid, isUserPhotoExist, sharedBy, lastUpdatedAt,
                                        isGlobalUFEnabled));
                            }
                        } finally {
                            // Runs whether the loop finishes or throws, so the statement is closed
                            // before the list is returned or the error propagates.
                            statement.close();
                        }
                        return list;
                    }
                case 21:
                    {
                        SQLiteConnection connection = (SQLiteConnection) obj;
                        connection.getClass();
                        // A single step executes the unconditional delete. Cases 21 to 26 differ
                        // only in the table they clear: kinds 21 and 26, 22 and 24, and 23 and 25
                        // each run the same statement.
                        SQLiteStatement statement = connection.prepare("DELETE FROM dashboard_tab_layouts");
                        try {
                            statement.step();
                        } finally {
                            // The finally block closes the statement even when the delete throws.
                            statement.close();
                        }
                        return unit;
                    }
                case 22:
                    {
                        SQLiteConnection connection = (SQLiteConnection) obj;
                        connection.getClass();
                        SQLiteStatement statement = connection.prepare("DELETE FROM dashboard_detail_cache");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 23:
                    {
                        SQLiteConnection connection = (SQLiteConnection) obj;
                        connection.getClass();
                        SQLiteStatement statement = connection.prepare("DELETE FROM dashboard_report_data");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 24:
                    {
                        SQLiteConnection connection = (SQLiteConnection) obj;
                        connection.getClass();
                        SQLiteStatement statement = connection.prepare("DELETE FROM dashboard_detail_cache");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 25:
                    {
                        SQLiteConnection connection = (SQLiteConnection) obj;
                        connection.getClass();
                        SQLiteStatement statement = connection.prepare("DELETE FROM dashboard_report_data");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 26:
                    {
                        SQLiteConnection connection = (SQLiteConnection) obj;
                        connection.getClass();
                        SQLiteStatement statement = connection.prepare("DELETE FROM dashboard_tab_layouts");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 27:
                    // Cases 27, 28 and the default cast and forward to report card and dashboard
                    // screen helpers; kind 29 and any out-of-range kind reach the default.
                    return ZDDashboardReportCardKt.reportCardKey((Long) obj);
                case 28:
                    return ZDDashboardReportCardKt.reportCardSemantics((ReportCardItem) obj);
                default:
                    return ZDDashboardScreenKt.dashboardItemKey((DashboardScreenItem) obj);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast never fails at run time. The caller's inference of T as
        // RuntimeException keeps checked exceptions out of invoke's signature.
        throw (T) thrown;
    }
}
