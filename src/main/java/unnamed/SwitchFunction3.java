/*
 * A one-argument callback whose caseIndex picks among thirty actions. Most cast the argument and
 * forward it to a screen, view-model, filter or settings helper, while a few ignore it and return
 * Unit. Three run SQL on the organizations table through the given SQLiteConnection: two read
 * every row into entities sorted by role rank and then sortOrder, and one deletes every row. An
 * argument of the wrong type fails with ClassCastException, and any exception escapes unchanged
 * through rethrow.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

import com.zoho.dashboards.components.ZDNavigableSplitViewPanelKt;
import com.zoho.dashboards.dataModals.Filter;
import com.zoho.dashboards.dataModals.filters.ZDReportFilterHandlers;
import com.zoho.dashboards.zdapp.di.network.ZDNetworkServiceFactory;
import com.zoho.dashboards.zdapp.launcher.OnPremiseTab;
import com.zoho.dashboards.zdapp.launcher.ZDOnPremiseScreenKt;
import com.zoho.dashboards.zdapp.privacy.data.ZDPrivacyPrefs;
import com.zoho.dashboards.zdapp.privacy.viewmodel.ZDPrivacyConsentViewModel;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationRichTextKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsScreenKt;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDPivotDataBarSettingsKt;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDPivotSparkLineSettingsKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportContentKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportScreenKt;
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDPrivacySecurityViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction3 implements Function1 {
    /**
     * Fixed per instance. Values 0–28 select a case, and anything else runs the default branch.
     */
    public final int caseIndex;

    public SwitchFunction3(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object argument) {
        try {
            switch (this.caseIndex) {
                case 0: {
                    // Cases 0 through 11 hand the cast argument to navigation, network,
                    // notification and on-premise screen helpers and return their result as is.
                    return ZDNavigableSplitViewPanelKt.identityIndexTwo((Integer) argument);
                }
                case 1: {
                    // Ignores the argument and returns Unit, acting as a no-op callback.
                    return Unit.INSTANCE;
                }
                case 2: {
                    return ZDNetworkServiceFactory.loadEncryptionHandshakeToken((Long) argument);
                }
                case 3: {
                    // Expects a Map.Entry and returns whatever formatEntry builds from it.
                    return ZDNotificationRichTextKt.formatEntry((Map.Entry) argument);
                }
                case 4: {
                    return ZDNotificationsScreenKt.noOpScreenRowHandler((tga) argument);
                }
                case 5: {
                    return ZDNotificationsScreenKt.listToSetOfKeys((List) argument);
                }
                case 6: {
                    return ZDNotificationsScreenKt.noOpRowHandler((tga) argument);
                }
                case 7: {
                    return ZDNotificationsScreenKt.applyTopBarSemantics((ConstraintScope) argument);
                }
                case 8: {
                    // Cases 8 to 11 forward on-premise screen input: first the selected tab, then
                    // one String per field handler.
                    return ZDOnPremiseScreenKt.onTabSelected((OnPremiseTab) argument);
                }
                case 9: {
                    return ZDOnPremiseScreenKt.onFirstFieldChanged((String) argument);
                }
                case 10: {
                    return ZDOnPremiseScreenKt.onSecondFieldChanged((String) argument);
                }
                case 11: {
                    return ZDOnPremiseScreenKt.onThirdFieldChanged((String) argument);
                }
                case 12: {
                    // The argument must be a SQLiteConnection. The statement is prepared on it and
                    // belongs to this branch until the finally block closes it.
                    SQLiteConnection database = (SQLiteConnection) argument;
                    // Orders Account Admin rows first, Organization Admin rows second and all
                    // other roles last, ordering rows within each group by ascending sortOrder.
                    // For example, rows Member/1, Account Admin/5 and Organization Admin/2 come
                    // back as Account Admin, Organization Admin, Member.
                    SQLiteStatement statement = database.prepare("\n        SELECT * FROM organizations\n        ORDER BY CASE role\n            WHEN 'Account Admin' THEN 0\n            WHEN 'Organization Admin' THEN 1\n            ELSE 2\n        END ASC, sortOrder ASC\n        ");
                    ArrayList<OrganizationEntity> organizations;
                    try {
                        // Column positions are looked up by name once, before stepping.
                        // getColumnIndexOrThrow throws if the result lacks any named column, and
                        // the finally block still closes the statement.
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int ownedByColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ownedBy");
                        int encryptionEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "encryptionEnabled");
                        int isDefaultColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isDefault");
                        int roleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "role");
                        int restrictedOperationsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "restrictedOperations");
                        int exportDisabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "exportDisabled");
                        int screenshotDisabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "screenshotDisabled");
                        int pivotWebViewEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pivotWebViewEnabled");
                        int tableWebViewEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tableWebViewEnabled");
                        int sortOrderColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sortOrder");
                        int createdAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
                        int updatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
                        // The list is created only after every column lookup has succeeded.
                        organizations = new ArrayList<>();
                        // Each step advances one row. When the table has no rows, the loop never
                        // runs and an empty list is returned.
                        while (statement.step()) {
                            // id, createdAt and updatedAt are read as raw longs, while text
                            // columns come back through getText.
                            long id = statement.getLong(idColumn);
                            String name = statement.getText(nameColumn);
                            String ownedBy = statement.getText(ownedByColumn);
                            // Flag columns are stored as integers and read as true for any nonzero
                            // value.
                            boolean encryptionEnabled = (int) statement.getLong(encryptionEnabledColumn) != 0;
                            boolean isDefault = (int) statement.getLong(isDefaultColumn) != 0;
                            String role = statement.getText(roleColumn);
                            String restrictedOperations = statement.getText(restrictedOperationsColumn);
                            boolean exportDisabled = (int) statement.getLong(exportDisabledColumn) != 0;
                            boolean screenshotDisabled = (int) statement.getLong(screenshotDisabledColumn) != 0;
                            boolean pivotWebViewEnabled = (int) statement.getLong(pivotWebViewEnabledColumn) != 0;
                            boolean tableWebViewEnabled = (int) statement.getLong(tableWebViewEnabledColumn) != 0;
                            // sortOrder is narrowed from the stored 64-bit value to int, while
                            // both timestamps stay long.
                            int sortOrder = (int) statement.getLong(sortOrderColumn);
                            long createdAt = statement.getLong(createdAtColumn);
                            long updatedAt = statement.getLong(updatedAtColumn);
                            // Entities are appended in query order, so the returned list keeps the
                            // role-then-sortOrder ordering.
                            organizations.add(new OrganizationEntity(id, name, ownedBy, encryptionEnabled, isDefault, role, restrictedOperations, exportDisabled, screenshotDisabled, pivotWebViewEnabled, tableWebViewEnabled, sortOrder, createdAt, updatedAt));
                        }
                    } finally {
                        // Closing in finally releases the statement even when a column lookup or
                        // row read throws.
                        statement.close();
                    }
                    return organizations;
                }
                case 13: {
                    SQLiteConnection database = (SQLiteConnection) argument;
                    // Same query and row mapping as case 12, so both cases return equal lists for
                    // the same table contents.
                    SQLiteStatement statement = database.prepare("\n        SELECT * FROM organizations\n        ORDER BY CASE role\n            WHEN 'Account Admin' THEN 0\n            WHEN 'Organization Admin' THEN 1\n            ELSE 2\n        END ASC, sortOrder ASC\n        ");
                    ArrayList<OrganizationEntity> organizations;
                    try {
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int ownedByColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ownedBy");
                        int encryptionEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "encryptionEnabled");
                        int isDefaultColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isDefault");
                        int roleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "role");
                        int restrictedOperationsColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "restrictedOperations");
                        int exportDisabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "exportDisabled");
                        int screenshotDisabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "screenshotDisabled");
                        int pivotWebViewEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pivotWebViewEnabled");
                        int tableWebViewEnabledColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tableWebViewEnabled");
                        int sortOrderColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sortOrder");
                        int createdAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
                        int updatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
                        organizations = new ArrayList<>();
                        while (statement.step()) {
                            long id = statement.getLong(idColumn);
                            String name = statement.getText(nameColumn);
                            String ownedBy = statement.getText(ownedByColumn);
                            boolean encryptionEnabled = (int) statement.getLong(encryptionEnabledColumn) != 0;
                            boolean isDefault = (int) statement.getLong(isDefaultColumn) != 0;
                            String role = statement.getText(roleColumn);
                            String restrictedOperations = statement.getText(restrictedOperationsColumn);
                            boolean exportDisabled = (int) statement.getLong(exportDisabledColumn) != 0;
                            boolean screenshotDisabled = (int) statement.getLong(screenshotDisabledColumn) != 0;
                            boolean pivotWebViewEnabled = (int) statement.getLong(pivotWebViewEnabledColumn) != 0;
                            boolean tableWebViewEnabled = (int) statement.getLong(tableWebViewEnabledColumn) != 0;
                            int sortOrder = (int) statement.getLong(sortOrderColumn);
                            long createdAt = statement.getLong(createdAtColumn);
                            long updatedAt = statement.getLong(updatedAtColumn);
                            organizations.add(new OrganizationEntity(id, name, ownedBy, encryptionEnabled, isDefault, role, restrictedOperations, exportDisabled, screenshotDisabled, pivotWebViewEnabled, tableWebViewEnabled, sortOrder, createdAt, updatedAt));
                        }
                    } finally {
                        statement.close();
                    }
                    return organizations;
                }
                case 14: {
                    SQLiteConnection database = (SQLiteConnection) argument;
                    // Removes every row in organizations, with no condition. A single step runs
                    // it, and no rows are read back.
                    SQLiteStatement statement = database.prepare("DELETE FROM organizations");
                    try {
                        // The finally close runs even if the delete fails, and the exception then
                        // escapes through rethrow.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    // Cases 15 and 17 pass the Integer to pivot settings helpers, while case 16
                    // between them ignores its argument and returns Unit.
                    return ZDPivotDataBarSettingsKt.onCellHeightChanged((Integer) argument);
                }
                case 16: {
                    return Unit.INSTANCE;
                }
                case 17: {
                    return ZDPivotSparkLineSettingsKt.ignoreIntChange((Integer) argument);
                }
                case 18: {
                    ZDYAxis axis = (ZDYAxis) argument;
                    // Returns the axis's value field without calling any helper.
                    return axis.value;
                }
                case 19: {
                    // Cases 19 to 23 forward the argument to privacy view-model handlers. Case 19
                    // takes saved prefs, and the rest take a Boolean.
                    return ZDPrivacyConsentViewModel.resetUiState((ZDPrivacyPrefs) argument);
                }
                case 20: {
                    return ZDPrivacyConsentViewModel.onToggleChanged((Boolean) argument);
                }
                case 21: {
                    return ((ZDPrivacyConsentViewModel.Companion) null).defaultToggleHandler((Boolean) argument);
                }
                case 22: {
                    return ZDPrivacySecurityViewModel.onToggleChanged((Boolean) argument);
                }
                case 23: {
                    return ((ZDPrivacySecurityViewModel.Companion) null).defaultToggleHandler((Boolean) argument);
                }
                case 24: {
                    // Cases 24 and 25 pass a MapLike to report content helpers and return their
                    // result.
                    return ZDReportContentKt.ignorePreparedReportAction((MapLike) argument);
                }
                case 25: {
                    return ZDReportContentKt.ignoreReportContentAction((MapLike) argument);
                }
                case 26: {
                    // Cases 26 and 27 test a Filter with two different pre-applied checks and
                    // return whatever the handler returns.
                    return ZDReportFilterHandlers.isPreAppliedDashboardFilter((Filter) argument);
                }
                case 27: {
                    return ZDReportFilterHandlers.isPreAppliedDashboardCopyFilter((Filter) argument);
                }
                case 28: {
                    // Case 28 and the default both take a String and pass it to report screen
                    // helpers.
                    return ZDReportScreenKt.acceptTitleSubtitle((String) argument);
                }
                default: {
                    // Runs for 29 and for every index not matched above, so an unexpected
                    // caseIndex still calls this helper.
                    return ZDReportScreenKt.acceptScreenName((String) argument);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the caught Throwable as is, checked or not. Type erasure makes the cast a no-op,
        // and the RuntimeException return type only lets invoke write throw in front of the call.
        throw (T) thrown;
    }
}
