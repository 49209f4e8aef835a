package unnamed;

import com.zoho.accounts.externalframework.db.ExternalKitDb_Impl;
import com.zoho.zdcore.zddatabase.ZDGalleryDatabase_Impl;
import com.zoho.zdcore.zddatabase.ZDUserDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import androidx.room.RoomDatabase;
import androidx.room.ColumnInfo;
import androidx.room.util.TableInfo;

/**
 * One class serves three databases, and every method switches on kind. A table change for one
 * database has to be made in its branch of onAttach, of onDetach, and of createState or the
 * validate helper that createState calls. It also has to be made in the identity hash that its
 * constructor and onAttach both carry.
 */
public final class RoomSchemaDelegate extends BaseLifecycleHandler {

    // 0 = ExternalKitDb_Impl, 1 = ZDGalleryDatabase_Impl, 2 = ZDUserDatabase_Impl
    public final int kind;
    /**
     * This is always the instance given to the same constructor that set kind, so the casts in
     * onStop line up. Pairing a kind with another database type would throw ClassCastException
     * there.
     */
    public final RoomDatabase database;

    public RoomSchemaDelegate(ZDGalleryDatabase_Impl impl) {
        // This first string must equal the identity hash that onAttach writes into
        // room_master_table for kind 1. The two are kept in step by hand, so a schema edit must
        // change both.
        super(6, "de504b1cafcc6219384f2fbd15923542", "9c60e32ec2ab95dc459717adc629a9f6");
        this.kind = 1;
        this.database = impl;
    }

    public RoomSchemaDelegate(ZDUserDatabase_Impl impl) {
        // This first string must equal the hash that onAttach inserts into room_master_table for
        // kind 2.
        super(10, "960dd64444418ecb19f5c3433cd5a664", "00a3196eb3e8a59449cfe3999849df5d");
        this.kind = 2;
        this.database = impl;
    }

    public RoomSchemaDelegate(ExternalKitDb_Impl impl) {
        // This first string must equal the hash that onAttach inserts into room_master_table for
        // kind 0.
        super(2, "c3d0c2c3dc77587486d275df00400afb", "105985b167d93942fc55c5f32980e45c");
        this.kind = 0;
        this.database = impl;
    }

    private void ignoreConnection(SqlDatabase connection) {}

    private void skipConnection(SqlDatabase connection) {}

    @Override
    public void onStop(SqlDatabase connection) {
        switch (kind) {
            case 0:
                ((ExternalKitDb_Impl) this.database).internalInitInvalidationTracker(connection);
                return;
            case 1:
                // connection.getClass() throws NullPointerException on a null connection, so a
                // null argument fails here before any SQL runs. The same call opens most of the
                // non-zero branches in this class.
                connection.getClass();
                SqliteHelper.execSql(connection, "PRAGMA foreign_keys = ON");
                ((ZDGalleryDatabase_Impl) this.database).internalInitInvalidationTracker(connection);
                return;
            default:
                connection.getClass();
                SqliteHelper.execSql(connection, "PRAGMA foreign_keys = ON");
                ((ZDUserDatabase_Impl) this.database).internalInitInvalidationTracker(connection);
                return;
        }
    }

    /**
     * For kinds 1 and 2 this only checks the connection for null, and for kind 0 it does nothing.
     * The break and the return both leave the method with nothing further done.
     */
    @Override
    public void onPause(SqlDatabase connection) {
        switch (kind) {
            case 0:
                break;
            case 1:
                connection.getClass();
                break;
            default:
                connection.getClass();
                return;
        }
    }

    /**
     * Same shape as onPause: a null check for kinds 1 and 2, and nothing for kind 0.
     */
    @Override
    public void onStart(SqlDatabase connection) {
        switch (kind) {
            case 0:
                break;
            case 1:
                connection.getClass();
                break;
            default:
                connection.getClass();
                return;
        }
    }

    /**
     * Every kind drops its FTS sync triggers the same way. The branches differ only in the null
     * check, which kind 0 leaves out.
     */
    @Override
    public void onResume(SqlDatabase connection) {
        switch (kind) {
            case 0:
                DbUtil.dropFtsSyncTriggers(connection);
                return;
            case 1:
                connection.getClass();
                DbUtil.dropFtsSyncTriggers(connection);
                return;
            default:
                connection.getClass();
                DbUtil.dropFtsSyncTriggers(connection);
                return;
        }
    }

    /**
     * Compares the live schema with the expected one, table by table, and stops at the first
     * mismatch. The failure text gives that table's name, its entity class and both the Expected
     * and Found forms, and later tables are not read. Kinds 0 and 1 go to helpers, and kind 2 is
     * checked inline below. Only a full match yields ValidationResult(true, null).
     */
    @Override
    public ValidationResult createState(SqlDatabase connection) {
        switch (kind) {
            case 0:
                return validateTokenSchema(connection);
            case 1:
                return validateMainSchema(connection);
            default:
                break;
        }
        // Kind 2 checks ten tables in this order: organizations, workspaces, dashboards,
        // dashboard_detail_cache, dashboard_tab_layouts, layouts, reports, dashboard_report_data,
        // folder_entries and app_config. This is exactly the set onAttach creates for kind 2,
        // without gallery_catalog_revision. These definitions repeat those in validateMainSchema,
        // so an edit to a shared table belongs in both.
        connection.getClass();
        ValidationResult result;

        Map<String, ColumnInfo> orgColumns = new LinkedHashMap<>();
        // The first ColumnInfo value is the column's position in the PRIMARY KEY clause, or 0 when
        // the column is outside it. The last value is true for NOT NULL. Both follow the CREATE
        // TABLE text in onAttach, and the two must match entry for entry; here 14 entries match 14
        // columns.
        orgColumns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        orgColumns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        orgColumns.put("ownedBy", new ColumnInfo(0, 1, "ownedBy", "TEXT", null, true));
        orgColumns.put("encryptionEnabled", new ColumnInfo(0, 1, "encryptionEnabled", "INTEGER", null, true));
        orgColumns.put("isDefault", new ColumnInfo(0, 1, "isDefault", "INTEGER", null, true));
        orgColumns.put("role", new ColumnInfo(0, 1, "role", "TEXT", null, true));
        orgColumns.put("restrictedOperations", new ColumnInfo(0, 1, "restrictedOperations", "TEXT", null, true));
        orgColumns.put("exportDisabled", new ColumnInfo(0, 1, "exportDisabled", "INTEGER", null, true));
        orgColumns.put("screenshotDisabled", new ColumnInfo(0, 1, "screenshotDisabled", "INTEGER", null, true));
        orgColumns.put("pivotWebViewEnabled", new ColumnInfo(0, 1, "pivotWebViewEnabled", "INTEGER", null, true));
        orgColumns.put("tableWebViewEnabled", new ColumnInfo(0, 1, "tableWebViewEnabled", "INTEGER", null, true));
        orgColumns.put("sortOrder", new ColumnInfo(0, 1, "sortOrder", "INTEGER", null, true));
        orgColumns.put("createdAt", new ColumnInfo(0, 1, "createdAt", "INTEGER", null, true));
        orgColumns.put("updatedAt", new ColumnInfo(0, 1, "updatedAt", "INTEGER", null, true));

        // organizations has neither foreign keys nor indexes. An index or key added to its CREATE
        // TABLE in onAttach must be added to these sets too.
        Set<ForeignKeyInfo> orgFks = new LinkedHashSet<>();
        Set<IndexInfo> orgIndices = new LinkedHashSet<>();
        TableInfo orgInfo = new TableInfo("organizations", orgColumns, orgFks, orgIndices);
        TableInfo orgFound = IamHelper.readTableInfo(connection, "organizations");
        // This is the first of a chain of early exits: each else reads the next table only after
        // every earlier table has matched.
        if (!orgInfo.equals(orgFound)) {
            result = new ValidationResult(false, "organizations(com.zoho.zdcore.zddatabase.entity.ZDOrganizationEntity).\n Expected:\n" + orgInfo + "\n Found:\n" + orgFound);
        } else {
            // These 20 entries match the 20 columns of the workspaces CREATE TABLE. The nullable
            // ones, with false last, are description, createdBy, modifiedBy, lastAccessedTime,
            // zuid, sharedBy, department, connectorName and defaultView.
            Map<String, ColumnInfo> wsColumns = new LinkedHashMap<>();
            wsColumns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            wsColumns.put("orgId", new ColumnInfo(0, 1, "orgId", "INTEGER", null, true));
            wsColumns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
            wsColumns.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
            wsColumns.put("createdBy", new ColumnInfo(0, 1, "createdBy", "TEXT", null, false));
            wsColumns.put("modifiedBy", new ColumnInfo(0, 1, "modifiedBy", "TEXT", null, false));
            wsColumns.put("isShared", new ColumnInfo(0, 1, "isShared", "INTEGER", null, true));
            wsColumns.put("isFavorite", new ColumnInfo(0, 1, "isFavorite", "INTEGER", null, true));
            wsColumns.put("createdTime", new ColumnInfo(0, 1, "createdTime", "INTEGER", null, true));
            wsColumns.put("modifiedTime", new ColumnInfo(0, 1, "modifiedTime", "INTEGER", null, true));
            wsColumns.put("lastAccessedTime", new ColumnInfo(0, 1, "lastAccessedTime", "INTEGER", null, false));
            wsColumns.put("zuid", new ColumnInfo(0, 1, "zuid", "INTEGER", null, false));
            wsColumns.put("isUserPhotoExist", new ColumnInfo(0, 1, "isUserPhotoExist", "INTEGER", null, true));
            wsColumns.put("sharedBy", new ColumnInfo(0, 1, "sharedBy", "TEXT", null, false));
            wsColumns.put("lastUpdatedAt", new ColumnInfo(0, 1, "lastUpdatedAt", "INTEGER", null, true));
            wsColumns.put("department", new ColumnInfo(0, 1, "department", "TEXT", null, false));
            wsColumns.put("connectorName", new ColumnInfo(0, 1, "connectorName", "TEXT", null, false));
            wsColumns.put("defaultView", new ColumnInfo(0, 1, "defaultView", "TEXT", null, false));
            wsColumns.put("isGallery", new ColumnInfo(0, 1, "isGallery", "INTEGER", null, true));
            wsColumns.put("isDefault", new ColumnInfo(0, 1, "isDefault", "INTEGER", null, true));

            Set<ForeignKeyInfo> wsFks = new LinkedHashSet<>();
            // After the referenced table come the on-delete and then the on-update action,
            // mirroring ON UPDATE NO ACTION ON DELETE CASCADE in onAttach. The column lists pair
            // orgId here with organizations.id.
            wsFks.add(new ForeignKeyInfo("organizations", "CASCADE", "NO ACTION", ArrayUtils.singletonListOf("orgId"), ArrayUtils.singletonListOf("id")));
            Set<IndexInfo> wsIndices = new LinkedHashSet<>();
            wsIndices.add(new IndexInfo("index_workspaces_orgId", false, ArrayUtils.singletonListOf("orgId"), ArrayUtils.singletonListOf("ASC")));
            TableInfo wsInfo = new TableInfo("workspaces", wsColumns, wsFks, wsIndices);
            TableInfo wsFound = IamHelper.readTableInfo(connection, "workspaces");
            if (!wsInfo.equals(wsFound)) {
                result = new ValidationResult(false, "workspaces(com.zoho.zdcore.zddatabase.entity.ZDWorkspaceEntity).\n Expected:\n" + wsInfo + "\n Found:\n" + wsFound);
            } else {
                Map<String, ColumnInfo> dashColumns = new LinkedHashMap<>();
                dashColumns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
                dashColumns.put("wid", new ColumnInfo(0, 1, "wid", "INTEGER", null, true));
                dashColumns.put("orgId", new ColumnInfo(0, 1, "orgId", "INTEGER", null, true));
                dashColumns.put("folderId", new ColumnInfo(0, 1, "folderId", "INTEGER", null, true));
                dashColumns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
                dashColumns.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
                dashColumns.put("createdBy", new ColumnInfo(0, 1, "createdBy", "TEXT", null, false));
                dashColumns.put("modifiedBy", new ColumnInfo(0, 1, "modifiedBy", "TEXT", null, false));
                dashColumns.put("isShared", new ColumnInfo(0, 1, "isShared", "INTEGER", null, true));
                dashColumns.put("isFavorite", new ColumnInfo(0, 1, "isFavorite", "INTEGER", null, true));
                dashColumns.put("hasAdminPermission", new ColumnInfo(0, 1, "hasAdminPermission", "INTEGER", null, true));
                dashColumns.put("createdTime", new ColumnInfo(0, 1, "createdTime", "INTEGER", null, true));
                dashColumns.put("modifiedTime", new ColumnInfo(0, 1, "modifiedTime", "INTEGER", null, true));
                dashColumns.put("lastAccessedTime", new ColumnInfo(0, 1, "lastAccessedTime", "INTEGER", null, false));
                dashColumns.put("zuid", new ColumnInfo(0, 1, "zuid", "INTEGER", null, false));
                dashColumns.put("isUserPhotoExist", new ColumnInfo(0, 1, "isUserPhotoExist", "INTEGER", null, true));
                dashColumns.put("sharedBy", new ColumnInfo(0, 1, "sharedBy", "TEXT", null, false));
                dashColumns.put("lastUpdatedAt", new ColumnInfo(0, 1, "lastUpdatedAt", "INTEGER", null, true));
                dashColumns.put("isGlobalUFEnabled", new ColumnInfo(0, 1, "isGlobalUFEnabled", "INTEGER", null, true));

                Set<ForeignKeyInfo> dashFks = new LinkedHashSet<>();
                // With foreign keys on, deleting one organization removes its workspaces. That in
                // turn removes their dashboards, reports and folder entries, and then the layouts
                // of those dashboards.
                dashFks.add(new ForeignKeyInfo("workspaces", "CASCADE", "NO ACTION", ArrayUtils.singletonListOf("wid"), ArrayUtils.singletonListOf("id")));
                Set<IndexInfo> dashIndices = new LinkedHashSet<>();
                dashIndices.add(new IndexInfo("index_dashboards_wid", false, ArrayUtils.singletonListOf("wid"), ArrayUtils.singletonListOf("ASC")));
                TableInfo dashInfo = new TableInfo("dashboards", dashColumns, dashFks, dashIndices);
                TableInfo dashFound = IamHelper.readTableInfo(connection, "dashboards");
                if (!dashInfo.equals(dashFound)) {
                    result = new ValidationResult(false, "dashboards(com.zoho.zdcore.zddatabase.entity.ZDDashboardEntity).\n Expected:\n" + dashInfo + "\n Found:\n" + dashFound);
                } else {
                    Map<String, ColumnInfo> ddcColumns = new LinkedHashMap<>();
                    ddcColumns.put("dashboardId", new ColumnInfo(1, 1, "dashboardId", "INTEGER", null, true));
                    ddcColumns.put("workspaceId", new ColumnInfo(0, 1, "workspaceId", "INTEGER", null, true));
                    ddcColumns.put("orgId", new ColumnInfo(0, 1, "orgId", "INTEGER", null, true));
                    ddcColumns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
                    ddcColumns.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
                    ddcColumns.put("isTabbed", new ColumnInfo(0, 1, "isTabbed", "INTEGER", null, true));
                    ddcColumns.put("selectedTabId", new ColumnInfo(0, 1, "selectedTabId", "TEXT", null, false));
                    ddcColumns.put("rawDashboardJson", new ColumnInfo(0, 1, "rawDashboardJson", "TEXT", null, true));
                    ddcColumns.put("dashboardMetaJson", new ColumnInfo(0, 1, "dashboardMetaJson", "TEXT", null, false));
                    ddcColumns.put("lastUpdatedAt", new ColumnInfo(0, 1, "lastUpdatedAt", "INTEGER", null, true));

                    // dashboard_detail_cache declares no foreign key, only indexes on workspaceId
                    // and orgId. Its rows stay when the matching dashboard, workspace or
                    // organization is deleted.
                    Set<ForeignKeyInfo> ddcFks = new LinkedHashSet<>();
                    Set<IndexInfo> ddcIndices = new LinkedHashSet<>();
                    ddcIndices.add(new IndexInfo("index_dashboard_detail_cache_workspaceId", false, ArrayUtils.singletonListOf("workspaceId"), ArrayUtils.singletonListOf("ASC")));
                    ddcIndices.add(new IndexInfo("index_dashboard_detail_cache_orgId", false, ArrayUtils.singletonListOf("orgId"), ArrayUtils.singletonListOf("ASC")));
                    TableInfo ddcInfo = new TableInfo("dashboard_detail_cache", ddcColumns, ddcFks, ddcIndices);
                    TableInfo ddcFound = IamHelper.readTableInfo(connection, "dashboard_detail_cache");
                    if (!ddcInfo.equals(ddcFound)) {
                        result = new ValidationResult(false, "dashboard_detail_cache(com.zoho.zdcore.zddatabase.entity.ZDDashboardDetailCacheEntity).\n Expected:\n" + ddcInfo + "\n Found:\n" + ddcFound);
                    } else {
                        Map<String, ColumnInfo> tabColumns = new LinkedHashMap<>();
                        // This is a composite key: parentDashboardId is position 1 and tabId
                        // position 2, matching PRIMARY KEY(`parentDashboardId`, `tabId`). Swapping
                        // the numbers would no longer match that order.
                        tabColumns.put("parentDashboardId", new ColumnInfo(1, 1, "parentDashboardId", "INTEGER", null, true));
                        tabColumns.put("tabId", new ColumnInfo(2, 1, "tabId", "TEXT", null, true));
                        tabColumns.put("tabDashboardId", new ColumnInfo(0, 1, "tabDashboardId", "INTEGER", null, true));
                        tabColumns.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, true));
                        tabColumns.put("orderIndex", new ColumnInfo(0, 1, "orderIndex", "INTEGER", null, true));
                        tabColumns.put("layoutJson", new ColumnInfo(0, 1, "layoutJson", "TEXT", null, true));
                        tabColumns.put("webLayoutJson", new ColumnInfo(0, 1, "webLayoutJson", "TEXT", null, true));
                        tabColumns.put("reportListJson", new ColumnInfo(0, 1, "reportListJson", "TEXT", null, true));
                        tabColumns.put("lastUpdatedAt", new ColumnInfo(0, 1, "lastUpdatedAt", "INTEGER", null, true));

                        Set<ForeignKeyInfo> tabFks = new LinkedHashSet<>();
                        Set<IndexInfo> tabIndices = new LinkedHashSet<>();
                        tabIndices.add(new IndexInfo("index_dashboard_tab_layouts_parentDashboardId", false, ArrayUtils.singletonListOf("parentDashboardId"), ArrayUtils.singletonListOf("ASC")));
                        tabIndices.add(new IndexInfo("index_dashboard_tab_layouts_tabId", false, ArrayUtils.singletonListOf("tabId"), ArrayUtils.singletonListOf("ASC")));
                        TableInfo tabInfo = new TableInfo("dashboard_tab_layouts", tabColumns, tabFks, tabIndices);
                        TableInfo tabFound = IamHelper.readTableInfo(connection, "dashboard_tab_layouts");
                        if (!tabInfo.equals(tabFound)) {
                            result = new ValidationResult(false, "dashboard_tab_layouts(com.zoho.zdcore.zddatabase.entity.ZDDashboardTabLayoutEntity).\n Expected:\n" + tabInfo + "\n Found:\n" + tabFound);
                        } else {
                            Map<String, ColumnInfo> layoutColumns = new LinkedHashMap<>();
                            layoutColumns.put("dashboardId", new ColumnInfo(1, 1, "dashboardId", "INTEGER", null, true));
                            layoutColumns.put("layoutJson", new ColumnInfo(0, 1, "layoutJson", "TEXT", null, true));
                            layoutColumns.put("webLayoutJson", new ColumnInfo(0, 1, "webLayoutJson", "TEXT", null, false));

                            // layouts is the only dashboard-level table with a foreign key to
                            // dashboards.id. dashboard_tab_layouts and dashboard_report_data carry
                            // indexes only, so a dashboard delete does not cascade to them.
                            Set<ForeignKeyInfo> layoutFks = new LinkedHashSet<>();
                            layoutFks.add(new ForeignKeyInfo("dashboards", "CASCADE", "NO ACTION", ArrayUtils.singletonListOf("dashboardId"), ArrayUtils.singletonListOf("id")));
                            Set<IndexInfo> layoutIndices = new LinkedHashSet<>();
                            // true marks a unique index, matching CREATE UNIQUE INDEX in onAttach.
                            // dashboardId is also this table's sole primary-key column, and both
                            // the key and the index must be listed.
                            layoutIndices.add(new IndexInfo("index_layouts_dashboardId", true, ArrayUtils.singletonListOf("dashboardId"), ArrayUtils.singletonListOf("ASC")));
                            TableInfo layoutInfo = new TableInfo("layouts", layoutColumns, layoutFks, layoutIndices);
                            TableInfo layoutFound = IamHelper.readTableInfo(connection, "layouts");
                            if (!layoutInfo.equals(layoutFound)) {
                                result = new ValidationResult(false, "layouts(com.zoho.zdcore.zddatabase.entity.ZDLayoutEntity).\n Expected:\n" + layoutInfo + "\n Found:\n" + layoutFound);
                            } else {
                                Map<String, ColumnInfo> reportColumns = new LinkedHashMap<>();
                                reportColumns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
                                reportColumns.put("wid", new ColumnInfo(0, 1, "wid", "INTEGER", null, true));
                                reportColumns.put("did", new ColumnInfo(0, 1, "did", "INTEGER", null, false));
                                reportColumns.put("folderId", new ColumnInfo(0, 1, "folderId", "INTEGER", null, true));
                                reportColumns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
                                reportColumns.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
                                reportColumns.put("createdBy", new ColumnInfo(0, 1, "createdBy", "TEXT", null, false));
                                reportColumns.put("modifiedBy", new ColumnInfo(0, 1, "modifiedBy", "TEXT", null, false));
                                reportColumns.put("createdTime", new ColumnInfo(0, 1, "createdTime", "INTEGER", null, true));
                                reportColumns.put("modifiedTime", new ColumnInfo(0, 1, "modifiedTime", "INTEGER", null, true));
                                reportColumns.put("type", new ColumnInfo(0, 1, "type", "TEXT", null, true));
                                reportColumns.put("isFavorite", new ColumnInfo(0, 1, "isFavorite", "INTEGER", null, true));
                                reportColumns.put("isShared", new ColumnInfo(0, 1, "isShared", "INTEGER", null, true));
                                reportColumns.put("hasAdminPermission", new ColumnInfo(0, 1, "hasAdminPermission", "INTEGER", null, true));
                                reportColumns.put("sharedBy", new ColumnInfo(0, 1, "sharedBy", "TEXT", null, false));
                                reportColumns.put("data", new ColumnInfo(0, 1, "data", "TEXT", null, false));
                                // In reports, lastAccessedTime is NOT NULL, unlike the nullable
                                // column of the same name in workspaces and dashboards. Copying a
                                // column between these maps needs the last argument rechecked.
                                reportColumns.put("lastAccessedTime", new ColumnInfo(0, 1, "lastAccessedTime", "INTEGER", null, true));
                                reportColumns.put("lastUpdatedAt", new ColumnInfo(0, 1, "lastUpdatedAt", "INTEGER", null, true));
                                reportColumns.put("orgId", new ColumnInfo(0, 1, "orgId", "INTEGER", null, true));
                                reportColumns.put("graphType", new ColumnInfo(0, 1, "graphType", "TEXT", null, false));
                                reportColumns.put("graphSubType", new ColumnInfo(0, 1, "graphSubType", "TEXT", null, false));

                                Set<ForeignKeyInfo> reportFks = new LinkedHashSet<>();
                                reportFks.add(new ForeignKeyInfo("workspaces", "CASCADE", "NO ACTION", ArrayUtils.singletonListOf("wid"), ArrayUtils.singletonListOf("id")));
                                Set<IndexInfo> reportIndices = new LinkedHashSet<>();
                                reportIndices.add(new IndexInfo("index_reports_wid", false, ArrayUtils.singletonListOf("wid"), ArrayUtils.singletonListOf("ASC")));
                                TableInfo reportInfo = new TableInfo("reports", reportColumns, reportFks, reportIndices);
                                TableInfo reportFound = IamHelper.readTableInfo(connection, "reports");
                                if (!reportInfo.equals(reportFound)) {
                                    result = new ValidationResult(false, "reports(com.zoho.zdcore.zddatabase.entity.ZDReportEntity).\n Expected:\n" + reportInfo + "\n Found:\n" + reportFound);
                                } else {
                                    Map<String, ColumnInfo> drdColumns = new LinkedHashMap<>();
                                    // configId is listed first but is key position 2, because the
                                    // CREATE TABLE reads PRIMARY KEY(`dashboardId`, `configId`).
                                    // The position numbers, not the order of entries, carry the
                                    // key order.
                                    drdColumns.put("configId", new ColumnInfo(2, 1, "configId", "INTEGER", null, true));
                                    drdColumns.put("dashboardId", new ColumnInfo(1, 1, "dashboardId", "INTEGER", null, true));
                                    drdColumns.put("reportMetaJson", new ColumnInfo(0, 1, "reportMetaJson", "TEXT", null, true));
                                    drdColumns.put("jsonData", new ColumnInfo(0, 1, "jsonData", "TEXT", null, false));
                                    drdColumns.put("lastUpdatedAt", new ColumnInfo(0, 1, "lastUpdatedAt", "INTEGER", null, true));

                                    Set<ForeignKeyInfo> drdFks = new LinkedHashSet<>();
                                    Set<IndexInfo> drdIndices = new LinkedHashSet<>();
                                    // This index covers dashboardId alone, the leading column of
                                    // the composite key.
                                    drdIndices.add(new IndexInfo("index_dashboard_report_data_dashboardId", false, ArrayUtils.singletonListOf("dashboardId"), ArrayUtils.singletonListOf("ASC")));
                                    TableInfo drdInfo = new TableInfo("dashboard_report_data", drdColumns, drdFks, drdIndices);
                                    TableInfo drdFound = IamHelper.readTableInfo(connection, "dashboard_report_data");
                                    if (!drdInfo.equals(drdFound)) {
                                        result = new ValidationResult(false, "dashboard_report_data(com.zoho.zdcore.zddatabase.entity.ZDDashboardReportDataEntity).\n Expected:\n" + drdInfo + "\n Found:\n" + drdFound);
                                    } else {
                                        Map<String, ColumnInfo> feColumns = new LinkedHashMap<>();
                                        feColumns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
                                        feColumns.put("wid", new ColumnInfo(0, 1, "wid", "INTEGER", null, true));
                                        feColumns.put("lastAccessTime", new ColumnInfo(0, 1, "lastAccessTime", "INTEGER", null, true));
                                        // folderId is nullable yet indexed, and rows whose
                                        // folderId is NULL are still indexed.
                                        feColumns.put("folderId", new ColumnInfo(0, 1, "folderId", "INTEGER", null, false));
                                        feColumns.put("folderName", new ColumnInfo(0, 1, "folderName", "TEXT", null, true));
                                        feColumns.put("folderDesc", new ColumnInfo(0, 1, "folderDesc", "TEXT", null, true));
                                        feColumns.put("folderIndex", new ColumnInfo(0, 1, "folderIndex", "INTEGER", null, true));
                                        feColumns.put("isDefault", new ColumnInfo(0, 1, "isDefault", "INTEGER", null, true));

                                        Set<ForeignKeyInfo> feFks = new LinkedHashSet<>();
                                        feFks.add(new ForeignKeyInfo("workspaces", "CASCADE", "NO ACTION", ArrayUtils.singletonListOf("wid"), ArrayUtils.singletonListOf("id")));
                                        Set<IndexInfo> feIndices = new LinkedHashSet<>();
                                        feIndices.add(new IndexInfo("index_folder_entries_wid", false, ArrayUtils.singletonListOf("wid"), ArrayUtils.singletonListOf("ASC")));
                                        feIndices.add(new IndexInfo("index_folder_entries_folderId", false, ArrayUtils.singletonListOf("folderId"), ArrayUtils.singletonListOf("ASC")));
                                        TableInfo feInfo = new TableInfo("folder_entries", feColumns, feFks, feIndices);
                                        TableInfo feFound = IamHelper.readTableInfo(connection, "folder_entries");
                                        if (!feInfo.equals(feFound)) {
                                            result = new ValidationResult(false, "folder_entries(com.zoho.zdcore.zddatabase.entity.ZDFolderEntryEntity).\n Expected:\n" + feInfo + "\n Found:\n" + feFound);
                                        } else {
                                            Map<String, ColumnInfo> appColumns = new LinkedHashMap<>();
                                            appColumns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
                                            appColumns.put("passcodeLock", new ColumnInfo(0, 1, "passcodeLock", "INTEGER", null, true));
                                            appColumns.put("sendDiagnosticData", new ColumnInfo(0, 1, "sendDiagnosticData", "INTEGER", null, true));
                                            appColumns.put("sendCrash", new ColumnInfo(0, 1, "sendCrash", "INTEGER", null, true));
                                            appColumns.put("sendStats", new ColumnInfo(0, 1, "sendStats", "INTEGER", null, true));
                                            appColumns.put("sendAsAnon", new ColumnInfo(0, 1, "sendAsAnon", "INTEGER", null, true));
                                            appColumns.put("spotlightSearch", new ColumnInfo(0, 1, "spotlightSearch", "INTEGER", null, true));
                                            appColumns.put("pushNotification", new ColumnInfo(0, 1, "pushNotification", "INTEGER", null, true));
                                            appColumns.put("screenshot", new ColumnInfo(0, 1, "screenshot", "INTEGER", null, true));
                                            appColumns.put("useWithSiri", new ColumnInfo(0, 1, "useWithSiri", "INTEGER", null, true));
                                            appColumns.put("defaultDashboard", new ColumnInfo(0, 1, "defaultDashboard", "INTEGER", null, true));
                                            appColumns.put("nightMode", new ColumnInfo(0, 1, "nightMode", "INTEGER", null, true));
                                            appColumns.put("offline", new ColumnInfo(0, 1, "offline", "INTEGER", null, true));
                                            appColumns.put("showDashWebView", new ColumnInfo(0, 1, "showDashWebView", "INTEGER", null, true));
                                            appColumns.put("isDashWebViewEnabled", new ColumnInfo(0, 1, "isDashWebViewEnabled", "INTEGER", null, true));

                                            // app_config has no foreign keys or indexes. It is
                                            // checked last, so reaching it means the nine tables
                                            // before it matched.
                                            Set<ForeignKeyInfo> appFks = new LinkedHashSet<>();
                                            Set<IndexInfo> appIndices = new LinkedHashSet<>();
                                            TableInfo appInfo = new TableInfo("app_config", appColumns, appFks, appIndices);
                                            TableInfo appFound = IamHelper.readTableInfo(connection, "app_config");
                                            // This is the only path that yields a passing result
                                            // for kind 2.
                                            result = !appInfo.equals(appFound)
                                                    ? new ValidationResult(false, "app_config(com.zoho.zdcore.zddatabase.entity.ZDAppConfigEntity).\n Expected:\n" + appInfo + "\n Found:\n" + appFound)
                                                    : new ValidationResult(true, null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Creates every table and index for the kind, plus its room_master_table row. IF NOT EXISTS
     * makes a rerun harmless, but it leaves an existing table with its old shape untouched, and
     * the createState comparison would report that table as a mismatch.
     */
    @Override
    public void onAttach(SqlDatabase connection) {
        switch (kind) {
            case 0:
                // The two-column key (zuid, type) allows one row per zuid and type pair. It
                // matches key positions 1 and 2 in validateTokenSchema.
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `token_db` (`zuid` TEXT NOT NULL, `scopes` TEXT NOT NULL, `token` TEXT NOT NULL, `validUpto` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`zuid`, `type`))");
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `user_data` (`zuid` TEXT NOT NULL, `primaryEmail` TEXT NOT NULL, `lastName` TEXT NOT NULL, `firstName` TEXT NOT NULL, `gender` TEXT NOT NULL, `displayName` TEXT NOT NULL, `location` TEXT NOT NULL, `timezone` TEXT NOT NULL, `accountsUrl` TEXT NOT NULL, `appVersion` INTEGER NOT NULL, `profileUrl` TEXT NOT NULL, PRIMARY KEY(`zuid`))");
                // room_master_table belongs to neither entity set; no validation above checks it,
                // and onDetach never drops it.
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under the fixed id and overwrites any
                // earlier hash. The value must equal the first string passed to super in the kind
                // 0 constructor.
                SqliteHelper.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c3d0c2c3dc77587486d275df00400afb')");
                return;
            case 1:
                connection.getClass();
                // Referenced tables are created ahead of the tables that point at them:
                // organizations, then workspaces, then dashboards and reports, and layouts after
                // dashboards.
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `organizations` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `ownedBy` TEXT NOT NULL, `encryptionEnabled` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `role` TEXT NOT NULL, `restrictedOperations` TEXT NOT NULL, `exportDisabled` INTEGER NOT NULL, `screenshotDisabled` INTEGER NOT NULL, `pivotWebViewEnabled` INTEGER NOT NULL, `tableWebViewEnabled` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `workspaces` (`id` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `isShared` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `lastAccessedTime` INTEGER, `zuid` INTEGER, `isUserPhotoExist` INTEGER NOT NULL, `sharedBy` TEXT, `lastUpdatedAt` INTEGER NOT NULL, `department` TEXT, `connectorName` TEXT, `defaultView` TEXT, `isGallery` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`orgId`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SqliteHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_workspaces_orgId` ON `workspaces` (`orgId`)");
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `dashboards` (`id` INTEGER NOT NULL, `wid` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `folderId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `isShared` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `hasAdminPermission` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `lastAccessedTime` INTEGER, `zuid` INTEGER, `isUserPhotoExist` INTEGER NOT NULL, `sharedBy` TEXT, `lastUpdatedAt` INTEGER NOT NULL, `isGlobalUFEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`wid`) REFERENCES `workspaces`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SqliteHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_dashboards_wid` ON `dashboards` (`wid`)");
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `dashboard_detail_cache` (`dashboardId` INTEGER NOT NULL, `workspaceId` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `isTabbed` INTEGER NOT NULL, `selectedTabId` TEXT, `rawDashboardJson` TEXT NOT NULL, `dashboardMetaJson` TEXT, `lastUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`dashboardId`))");
                SqliteHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_detail_cache_workspaceId` ON `dashboard_detail_cache` (`workspaceId`)");
                SqliteHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_detail_cache_orgId` ON `dashboard_detail_cache` (`orgId`)");
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `dashboard_tab_layouts` (`parentDashboardId` INTEGER NOT NULL, `tabId` TEXT NOT NULL, `tabDashboardId` INTEGER NOT NULL, `title` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `layoutJson` TEXT NOT NULL, `webLayoutJson` TEXT NOT NULL, `reportListJson` TEXT NOT NULL, `lastUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`parentDashboardId`, `tabId`))");
                SqliteHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_tab_layouts_parentDashboardId` ON `dashboard_tab_layouts` (`parentDashboardId`)");
                SqliteHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_tab_layouts_tabId` ON `dashboard_tab_layouts` (`tabId`)");
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `reports` (`id` INTEGER NOT NULL, `wid` INTEGER NOT NULL, `did` INTEGER, `folderId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `isShared` INTEGER NOT NULL, `hasAdminPermission` INTEGER NOT NULL, `sharedBy` TEXT, `data` TEXT, `lastAccessedTime` INTEGER NOT NULL, `lastUpdatedAt` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `graphType` TEXT, `graphSubType` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`wid`) REFERENCES `workspaces`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SqliteHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_reports_wid` ON `reports` (`wid`)");
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `layouts` (`dashboardId` INTEGER NOT NULL, `layoutJson` TEXT NOT NULL, `webLayoutJson` TEXT, PRIMARY KEY(`dashboardId`), FOREIGN KEY(`dashboardId`) REFERENCES `dashboards`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SqliteHelper.execSql(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_layouts_dashboardId` ON `layouts` (`dashboardId`)");
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `dashboard_report_data` (`configId` INTEGER NOT NULL, `dashboardId` INTEGER NOT NULL, `reportMetaJson` TEXT NOT NULL, `jsonData` TEXT, `lastUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`dashboardId`, `configId`))");
                SqliteHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_report_data_dashboardId` ON `dashboard_report_data` (`dashboardId`)");
                // Only kind 1 has gallery_catalog_revision. It has no foreign keys or indexes, and
                // validateMainSchema checks it last.
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `gallery_catalog_revision` (`id` INTEGER NOT NULL, `revision` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This must equal the first string given to super in the kind 1 constructor.
                SqliteHelper.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de504b1cafcc6219384f2fbd15923542')");
                return;
            default:
                connection.getClass();
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `organizations` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `ownedBy` TEXT NOT NULL, `encryptionEnabled` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `role` TEXT NOT NULL, `restrictedOperations` TEXT NOT NULL, `exportDisabled` INTEGER NOT NULL, `screenshotDisabled` INTEGER NOT NULL, `pivotWebViewEnabled` INTEGER NOT NULL, `tableWebViewEnabled` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `workspaces` (`id` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `isShared` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `lastAccessedTime` INTEGER, `zuid` INTEGER, `isUserPhotoExist` INTEGER NOT NULL, `sharedBy` TEXT, `lastUpdatedAt` INTEGER NOT NULL, `department` TEXT, `connectorName` TEXT, `defaultView` TEXT, `isGallery` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`orgId`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SqliteHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_workspaces_orgId` ON `workspaces` (`orgId`)");
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `dashboards` (`id` INTEGER NOT NULL, `wid` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `folderId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `isShared` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `hasAdminPermission` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `lastAccessedTime` INTEGER, `zuid` INTEGER, `isUserPhotoExist` INTEGER NOT NULL, `sharedBy` TEXT, `lastUpdatedAt` INTEGER NOT NULL, `isGlobalUFEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`wid`) REFERENCES `workspaces`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SqliteHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_dashboards_wid` ON `dashboards` (`wid`)");
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `dashboard_detail_cache` (`dashboardId` INTEGER NOT NULL, `workspaceId` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `isTabbed` INTEGER NOT NULL, `selectedTabId` TEXT, `rawDashboardJson` TEXT NOT NULL, `dashboardMetaJson` TEXT, `lastUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`dashboardId`))");
                SqliteHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_detail_cache_workspaceId` ON `dashboard_detail_cache` (`workspaceId`)");
                SqliteHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_detail_cache_orgId` ON `dashboard_detail_cache` (`orgId`)");
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `dashboard_tab_layouts` (`parentDashboardId` INTEGER NOT NULL, `tabId` TEXT NOT NULL, `tabDashboardId` INTEGER NOT NULL, `title` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `layoutJson` TEXT NOT NULL, `webLayoutJson` TEXT NOT NULL, `reportListJson` TEXT NOT NULL, `lastUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`parentDashboardId`, `tabId`))");
                SqliteHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_tab_layouts_parentDashboardId` ON `dashboard_tab_layouts` (`parentDashboardId`)");
                SqliteHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_tab_layouts_tabId` ON `dashboard_tab_layouts` (`tabId`)");
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `layouts` (`dashboardId` INTEGER NOT NULL, `layoutJson` TEXT NOT NULL, `webLayoutJson` TEXT, PRIMARY KEY(`dashboardId`), FOREIGN KEY(`dashboardId`) REFERENCES `dashboards`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SqliteHelper.execSql(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_layouts_dashboardId` ON `layouts` (`dashboardId`)");
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `reports` (`id` INTEGER NOT NULL, `wid` INTEGER NOT NULL, `did` INTEGER, `folderId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `isShared` INTEGER NOT NULL, `hasAdminPermission` INTEGER NOT NULL, `sharedBy` TEXT, `data` TEXT, `lastAccessedTime` INTEGER NOT NULL, `lastUpdatedAt` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `graphType` TEXT, `graphSubType` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`wid`) REFERENCES `workspaces`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SqliteHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_reports_wid` ON `reports` (`wid`)");
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `dashboard_report_data` (`configId` INTEGER NOT NULL, `dashboardId` INTEGER NOT NULL, `reportMetaJson` TEXT NOT NULL, `jsonData` TEXT, `lastUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`dashboardId`, `configId`))");
                SqliteHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_report_data_dashboardId` ON `dashboard_report_data` (`dashboardId`)");
                // folder_entries and app_config exist only for kind 2; validateMainSchema does not
                // look for them.
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `folder_entries` (`id` INTEGER NOT NULL, `wid` INTEGER NOT NULL, `lastAccessTime` INTEGER NOT NULL, `folderId` INTEGER, `folderName` TEXT NOT NULL, `folderDesc` TEXT NOT NULL, `folderIndex` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`wid`) REFERENCES `workspaces`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SqliteHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_folder_entries_wid` ON `folder_entries` (`wid`)");
                SqliteHelper.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_folder_entries_folderId` ON `folder_entries` (`folderId`)");
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS `app_config` (`id` INTEGER NOT NULL, `passcodeLock` INTEGER NOT NULL, `sendDiagnosticData` INTEGER NOT NULL, `sendCrash` INTEGER NOT NULL, `sendStats` INTEGER NOT NULL, `sendAsAnon` INTEGER NOT NULL, `spotlightSearch` INTEGER NOT NULL, `pushNotification` INTEGER NOT NULL, `screenshot` INTEGER NOT NULL, `useWithSiri` INTEGER NOT NULL, `defaultDashboard` INTEGER NOT NULL, `nightMode` INTEGER NOT NULL, `offline` INTEGER NOT NULL, `showDashWebView` INTEGER NOT NULL, `isDashWebViewEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SqliteHelper.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This must equal the first string given to super in the kind 2 constructor.
                SqliteHelper.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '960dd64444418ecb19f5c3433cd5a664')");
                return;
        }
    }

    /**
     * Drops the entity tables that onAttach created for the kind. Every drop uses IF EXISTS, so
     * running this on a partly created database does not fail.
     */
    @Override
    public void onDetach(SqlDatabase connection) {
        switch (kind) {
            case 0:
                SqliteHelper.execSql(connection, "DROP TABLE IF EXISTS `token_db`");
                SqliteHelper.execSql(connection, "DROP TABLE IF EXISTS `user_data`");
                return;
            case 1:
                connection.getClass();
                // Parent tables go before their children. If foreign keys are on for this
                // connection, SQLite empties a table before dropping it. Every reference here is
                // ON DELETE CASCADE, so child rows are deleted along with the parent rather than
                // blocking the drop.
                SqliteHelper.execSql(connection, "DROP TABLE IF EXISTS `organizations`");
                SqliteHelper.execSql(connection, "DROP TABLE IF EXISTS `workspaces`");
                SqliteHelper.execSql(connection, "DROP TABLE IF EXISTS `dashboards`");
                SqliteHelper.execSql(connection, "DROP TABLE IF EXISTS `dashboard_detail_cache`");
                SqliteHelper.execSql(connection, "DROP TABLE IF EXISTS `dashboard_tab_layouts`");
                SqliteHelper.execSql(connection, "DROP TABLE IF EXISTS `reports`");
                SqliteHelper.execSql(connection, "DROP TABLE IF EXISTS `layouts`");
                SqliteHelper.execSql(connection, "DROP TABLE IF EXISTS `dashboard_report_data`");
                SqliteHelper.execSql(connection, "DROP TABLE IF EXISTS `gallery_catalog_revision`");
                return;
            default:
                connection.getClass();
                SqliteHelper.execSql(connection, "DROP TABLE IF EXISTS `organizations`");
                SqliteHelper.execSql(connection, "DROP TABLE IF EXISTS `workspaces`");
                SqliteHelper.execSql(connection, "DROP TABLE IF EXISTS `dashboards`");
                SqliteHelper.execSql(connection, "DROP TABLE IF EXISTS `dashboard_detail_cache`");
                SqliteHelper.execSql(connection, "DROP TABLE IF EXISTS `dashboard_tab_layouts`");
                // Kind 2 drops layouts before reports, the reverse of kind 1. Neither table
                // references the other, so the order between them has no effect.
                SqliteHelper.execSql(connection, "DROP TABLE IF EXISTS `layouts`");
                SqliteHelper.execSql(connection, "DROP TABLE IF EXISTS `reports`");
                SqliteHelper.execSql(connection, "DROP TABLE IF EXISTS `dashboard_report_data`");
                SqliteHelper.execSql(connection, "DROP TABLE IF EXISTS `folder_entries`");
                SqliteHelper.execSql(connection, "DROP TABLE IF EXISTS `app_config`");
                return;
        }
    }

    /**
     * Expected schema for kind 1: the eight tables shared with kind 2, then
     * gallery_catalog_revision. It checks reports before layouts, the reverse of the kind 2 chain,
     * and stops at the first mismatch in the same way.
     */
    private ValidationResult validateMainSchema(SqlDatabase connection) {
        connection.getClass();
        ValidationResult result;

        Map<String, ColumnInfo> orgColumns = new LinkedHashMap<>();
        orgColumns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
        orgColumns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
        orgColumns.put("ownedBy", new ColumnInfo(0, 1, "ownedBy", "TEXT", null, true));
        orgColumns.put("encryptionEnabled", new ColumnInfo(0, 1, "encryptionEnabled", "INTEGER", null, true));
        orgColumns.put("isDefault", new ColumnInfo(0, 1, "isDefault", "INTEGER", null, true));
        orgColumns.put("role", new ColumnInfo(0, 1, "role", "TEXT", null, true));
        orgColumns.put("restrictedOperations", new ColumnInfo(0, 1, "restrictedOperations", "TEXT", null, true));
        orgColumns.put("exportDisabled", new ColumnInfo(0, 1, "exportDisabled", "INTEGER", null, true));
        orgColumns.put("screenshotDisabled", new ColumnInfo(0, 1, "screenshotDisabled", "INTEGER", null, true));
        orgColumns.put("pivotWebViewEnabled", new ColumnInfo(0, 1, "pivotWebViewEnabled", "INTEGER", null, true));
        orgColumns.put("tableWebViewEnabled", new ColumnInfo(0, 1, "tableWebViewEnabled", "INTEGER", null, true));
        orgColumns.put("sortOrder", new ColumnInfo(0, 1, "sortOrder", "INTEGER", null, true));
        orgColumns.put("createdAt", new ColumnInfo(0, 1, "createdAt", "INTEGER", null, true));
        orgColumns.put("updatedAt", new ColumnInfo(0, 1, "updatedAt", "INTEGER", null, true));

        Set<ForeignKeyInfo> orgFks = new LinkedHashSet<>();
        Set<IndexInfo> orgIndices = new LinkedHashSet<>();
        TableInfo orgInfo = new TableInfo("organizations", orgColumns, orgFks, orgIndices);
        TableInfo orgFound = IamHelper.readTableInfo(connection, "organizations");
        if (!orgInfo.equals(orgFound)) {
            result = new ValidationResult(false, "organizations(com.zoho.zdcore.zddatabase.entity.ZDOrganizationEntity).\n Expected:\n" + orgInfo + "\n Found:\n" + orgFound);
        } else {
            Map<String, ColumnInfo> wsColumns = new LinkedHashMap<>();
            wsColumns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
            wsColumns.put("orgId", new ColumnInfo(0, 1, "orgId", "INTEGER", null, true));
            wsColumns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
            wsColumns.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
            wsColumns.put("createdBy", new ColumnInfo(0, 1, "createdBy", "TEXT", null, false));
            wsColumns.put("modifiedBy", new ColumnInfo(0, 1, "modifiedBy", "TEXT", null, false));
            wsColumns.put("isShared", new ColumnInfo(0, 1, "isShared", "INTEGER", null, true));
            wsColumns.put("isFavorite", new ColumnInfo(0, 1, "isFavorite", "INTEGER", null, true));
            wsColumns.put("createdTime", new ColumnInfo(0, 1, "createdTime", "INTEGER", null, true));
            wsColumns.put("modifiedTime", new ColumnInfo(0, 1, "modifiedTime", "INTEGER", null, true));
            wsColumns.put("lastAccessedTime", new ColumnInfo(0, 1, "lastAccessedTime", "INTEGER", null, false));
            wsColumns.put("zuid", new ColumnInfo(0, 1, "zuid", "INTEGER", null, false));
            wsColumns.put("isUserPhotoExist", new ColumnInfo(0, 1, "isUserPhotoExist", "INTEGER", null, true));
            wsColumns.put("sharedBy", new ColumnInfo(0, 1, "sharedBy", "TEXT", null, false));
            wsColumns.put("lastUpdatedAt", new ColumnInfo(0, 1, "lastUpdatedAt", "INTEGER", null, true));
            wsColumns.put("department", new ColumnInfo(0, 1, "department", "TEXT", null, false));
            wsColumns.put("connectorName", new ColumnInfo(0, 1, "connectorName", "TEXT", null, false));
            wsColumns.put("defaultView", new ColumnInfo(0, 1, "defaultView", "TEXT", null, false));
            wsColumns.put("isGallery", new ColumnInfo(0, 1, "isGallery", "INTEGER", null, true));
            wsColumns.put("isDefault", new ColumnInfo(0, 1, "isDefault", "INTEGER", null, true));

            Set<ForeignKeyInfo> wsFks = new LinkedHashSet<>();
            wsFks.add(new ForeignKeyInfo("organizations", "CASCADE", "NO ACTION", ArrayUtils.singletonListOf("orgId"), ArrayUtils.singletonListOf("id")));
            Set<IndexInfo> wsIndices = new LinkedHashSet<>();
            wsIndices.add(new IndexInfo("index_workspaces_orgId", false, ArrayUtils.singletonListOf("orgId"), ArrayUtils.singletonListOf("ASC")));
            TableInfo wsInfo = new TableInfo("workspaces", wsColumns, wsFks, wsIndices);
            TableInfo wsFound = IamHelper.readTableInfo(connection, "workspaces");
            if (!wsInfo.equals(wsFound)) {
                result = new ValidationResult(false, "workspaces(com.zoho.zdcore.zddatabase.entity.ZDWorkspaceEntity).\n Expected:\n" + wsInfo + "\n Found:\n" + wsFound);
            } else {
                Map<String, ColumnInfo> dashColumns = new LinkedHashMap<>();
                dashColumns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
                dashColumns.put("wid", new ColumnInfo(0, 1, "wid", "INTEGER", null, true));
                dashColumns.put("orgId", new ColumnInfo(0, 1, "orgId", "INTEGER", null, true));
                dashColumns.put("folderId", new ColumnInfo(0, 1, "folderId", "INTEGER", null, true));
                dashColumns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
                dashColumns.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
                dashColumns.put("createdBy", new ColumnInfo(0, 1, "createdBy", "TEXT", null, false));
                dashColumns.put("modifiedBy", new ColumnInfo(0, 1, "modifiedBy", "TEXT", null, false));
                dashColumns.put("isShared", new ColumnInfo(0, 1, "isShared", "INTEGER", null, true));
                dashColumns.put("isFavorite", new ColumnInfo(0, 1, "isFavorite", "INTEGER", null, true));
                dashColumns.put("hasAdminPermission", new ColumnInfo(0, 1, "hasAdminPermission", "INTEGER", null, true));
                dashColumns.put("createdTime", new ColumnInfo(0, 1, "createdTime", "INTEGER", null, true));
                dashColumns.put("modifiedTime", new ColumnInfo(0, 1, "modifiedTime", "INTEGER", null, true));
                dashColumns.put("lastAccessedTime", new ColumnInfo(0, 1, "lastAccessedTime", "INTEGER", null, false));
                dashColumns.put("zuid", new ColumnInfo(0, 1, "zuid", "INTEGER", null, false));
                dashColumns.put("isUserPhotoExist", new ColumnInfo(0, 1, "isUserPhotoExist", "INTEGER", null, true));
                dashColumns.put("sharedBy", new ColumnInfo(0, 1, "sharedBy", "TEXT", null, false));
                dashColumns.put("lastUpdatedAt", new ColumnInfo(0, 1, "lastUpdatedAt", "INTEGER", null, true));
                dashColumns.put("isGlobalUFEnabled", new ColumnInfo(0, 1, "isGlobalUFEnabled", "INTEGER", null, true));

                Set<ForeignKeyInfo> dashFks = new LinkedHashSet<>();
                dashFks.add(new ForeignKeyInfo("workspaces", "CASCADE", "NO ACTION", ArrayUtils.singletonListOf("wid"), ArrayUtils.singletonListOf("id")));
                Set<IndexInfo> dashIndices = new LinkedHashSet<>();
                dashIndices.add(new IndexInfo("index_dashboards_wid", false, ArrayUtils.singletonListOf("wid"), ArrayUtils.singletonListOf("ASC")));
                TableInfo dashInfo = new TableInfo("dashboards", dashColumns, dashFks, dashIndices);
                TableInfo dashFound = IamHelper.readTableInfo(connection, "dashboards");
                if (!dashInfo.equals(dashFound)) {
                    result = new ValidationResult(false, "dashboards(com.zoho.zdcore.zddatabase.entity.ZDDashboardEntity).\n Expected:\n" + dashInfo + "\n Found:\n" + dashFound);
                } else {
                    Map<String, ColumnInfo> ddcColumns = new LinkedHashMap<>();
                    ddcColumns.put("dashboardId", new ColumnInfo(1, 1, "dashboardId", "INTEGER", null, true));
                    ddcColumns.put("workspaceId", new ColumnInfo(0, 1, "workspaceId", "INTEGER", null, true));
                    ddcColumns.put("orgId", new ColumnInfo(0, 1, "orgId", "INTEGER", null, true));
                    ddcColumns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
                    ddcColumns.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
                    ddcColumns.put("isTabbed", new ColumnInfo(0, 1, "isTabbed", "INTEGER", null, true));
                    ddcColumns.put("selectedTabId", new ColumnInfo(0, 1, "selectedTabId", "TEXT", null, false));
                    ddcColumns.put("rawDashboardJson", new ColumnInfo(0, 1, "rawDashboardJson", "TEXT", null, true));
                    ddcColumns.put("dashboardMetaJson", new ColumnInfo(0, 1, "dashboardMetaJson", "TEXT", null, false));
                    ddcColumns.put("lastUpdatedAt", new ColumnInfo(0, 1, "lastUpdatedAt", "INTEGER", null, true));

                    Set<ForeignKeyInfo> ddcFks = new LinkedHashSet<>();
                    Set<IndexInfo> ddcIndices = new LinkedHashSet<>();
                    ddcIndices.add(new IndexInfo("index_dashboard_detail_cache_workspaceId", false, ArrayUtils.singletonListOf("workspaceId"), ArrayUtils.singletonListOf("ASC")));
                    ddcIndices.add(new IndexInfo("index_dashboard_detail_cache_orgId", false, ArrayUtils.singletonListOf("orgId"), ArrayUtils.singletonListOf("ASC")));
                    TableInfo ddcInfo = new TableInfo("dashboard_detail_cache", ddcColumns, ddcFks, ddcIndices);
                    TableInfo ddcFound = IamHelper.readTableInfo(connection, "dashboard_detail_cache");
                    if (!ddcInfo.equals(ddcFound)) {
                        result = new ValidationResult(false, "dashboard_detail_cache(com.zoho.zdcore.zddatabase.entity.ZDDashboardDetailCacheEntity).\n Expected:\n" + ddcInfo + "\n Found:\n" + ddcFound);
                    } else {
                        Map<String, ColumnInfo> tabColumns = new LinkedHashMap<>();
                        tabColumns.put("parentDashboardId", new ColumnInfo(1, 1, "parentDashboardId", "INTEGER", null, true));
                        tabColumns.put("tabId", new ColumnInfo(2, 1, "tabId", "TEXT", null, true));
                        tabColumns.put("tabDashboardId", new ColumnInfo(0, 1, "tabDashboardId", "INTEGER", null, true));
                        tabColumns.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, true));
                        tabColumns.put("orderIndex", new ColumnInfo(0, 1, "orderIndex", "INTEGER", null, true));
                        tabColumns.put("layoutJson", new ColumnInfo(0, 1, "layoutJson", "TEXT", null, true));
                        tabColumns.put("webLayoutJson", new ColumnInfo(0, 1, "webLayoutJson", "TEXT", null, true));
                        tabColumns.put("reportListJson", new ColumnInfo(0, 1, "reportListJson", "TEXT", null, true));
                        tabColumns.put("lastUpdatedAt", new ColumnInfo(0, 1, "lastUpdatedAt", "INTEGER", null, true));

                        Set<ForeignKeyInfo> tabFks = new LinkedHashSet<>();
                        Set<IndexInfo> tabIndices = new LinkedHashSet<>();
                        tabIndices.add(new IndexInfo("index_dashboard_tab_layouts_parentDashboardId", false, ArrayUtils.singletonListOf("parentDashboardId"), ArrayUtils.singletonListOf("ASC")));
                        tabIndices.add(new IndexInfo("index_dashboard_tab_layouts_tabId", false, ArrayUtils.singletonListOf("tabId"), ArrayUtils.singletonListOf("ASC")));
                        TableInfo tabInfo = new TableInfo("dashboard_tab_layouts", tabColumns, tabFks, tabIndices);
                        TableInfo tabFound = IamHelper.readTableInfo(connection, "dashboard_tab_layouts");
                        if (!tabInfo.equals(tabFound)) {
                            result = new ValidationResult(false, "dashboard_tab_layouts(com.zoho.zdcore.zddatabase.entity.ZDDashboardTabLayoutEntity).\n Expected:\n" + tabInfo + "\n Found:\n" + tabFound);
                        } else {
                            Map<String, ColumnInfo> reportColumns = new LinkedHashMap<>();
                            reportColumns.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
                            reportColumns.put("wid", new ColumnInfo(0, 1, "wid", "INTEGER", null, true));
                            reportColumns.put("did", new ColumnInfo(0, 1, "did", "INTEGER", null, false));
                            reportColumns.put("folderId", new ColumnInfo(0, 1, "folderId", "INTEGER", null, true));
                            reportColumns.put("name", new ColumnInfo(0, 1, "name", "TEXT", null, true));
                            reportColumns.put("description", new ColumnInfo(0, 1, "description", "TEXT", null, false));
                            reportColumns.put("createdBy", new ColumnInfo(0, 1, "createdBy", "TEXT", null, false));
                            reportColumns.put("modifiedBy", new ColumnInfo(0, 1, "modifiedBy", "TEXT", null, false));
                            reportColumns.put("createdTime", new ColumnInfo(0, 1, "createdTime", "INTEGER", null, true));
                            reportColumns.put("modifiedTime", new ColumnInfo(0, 1, "modifiedTime", "INTEGER", null, true));
                            reportColumns.put("type", new ColumnInfo(0, 1, "type", "TEXT", null, true));
                            reportColumns.put("isFavorite", new ColumnInfo(0, 1, "isFavorite", "INTEGER", null, true));
                            reportColumns.put("isShared", new ColumnInfo(0, 1, "isShared", "INTEGER", null, true));
                            reportColumns.put("hasAdminPermission", new ColumnInfo(0, 1, "hasAdminPermission", "INTEGER", null, true));
                            reportColumns.put("sharedBy", new ColumnInfo(0, 1, "sharedBy", "TEXT", null, false));
                            reportColumns.put("data", new ColumnInfo(0, 1, "data", "TEXT", null, false));
                            reportColumns.put("lastAccessedTime", new ColumnInfo(0, 1, "lastAccessedTime", "INTEGER", null, true));
                            reportColumns.put("lastUpdatedAt", new ColumnInfo(0, 1, "lastUpdatedAt", "INTEGER", null, true));
                            reportColumns.put("orgId", new ColumnInfo(0, 1, "orgId", "INTEGER", null, true));
                            reportColumns.put("graphType", new ColumnInfo(0, 1, "graphType", "TEXT", null, false));
                            reportColumns.put("graphSubType", new ColumnInfo(0, 1, "graphSubType", "TEXT", null, false));

                            Set<ForeignKeyInfo> reportFks = new LinkedHashSet<>();
                            reportFks.add(new ForeignKeyInfo("workspaces", "CASCADE", "NO ACTION", ArrayUtils.singletonListOf("wid"), ArrayUtils.singletonListOf("id")));
                            Set<IndexInfo> reportIndices = new LinkedHashSet<>();
                            reportIndices.add(new IndexInfo("index_reports_wid", false, ArrayUtils.singletonListOf("wid"), ArrayUtils.singletonListOf("ASC")));
                            TableInfo reportInfo = new TableInfo("reports", reportColumns, reportFks, reportIndices);
                            TableInfo reportFound = IamHelper.readTableInfo(connection, "reports");
                            if (!reportInfo.equals(reportFound)) {
                                result = new ValidationResult(false, "reports(com.zoho.zdcore.zddatabase.entity.ZDReportEntity).\n Expected:\n" + reportInfo + "\n Found:\n" + reportFound);
                            } else {
                                Map<String, ColumnInfo> layoutColumns = new LinkedHashMap<>();
                                layoutColumns.put("dashboardId", new ColumnInfo(1, 1, "dashboardId", "INTEGER", null, true));
                                layoutColumns.put("layoutJson", new ColumnInfo(0, 1, "layoutJson", "TEXT", null, true));
                                layoutColumns.put("webLayoutJson", new ColumnInfo(0, 1, "webLayoutJson", "TEXT", null, false));

                                Set<ForeignKeyInfo> layoutFks = new LinkedHashSet<>();
                                layoutFks.add(new ForeignKeyInfo("dashboards", "CASCADE", "NO ACTION", ArrayUtils.singletonListOf("dashboardId"), ArrayUtils.singletonListOf("id")));
                                Set<IndexInfo> layoutIndices = new LinkedHashSet<>();
                                layoutIndices.add(new IndexInfo("index_layouts_dashboardId", true, ArrayUtils.singletonListOf("dashboardId"), ArrayUtils.singletonListOf("ASC")));
                                TableInfo layoutInfo = new TableInfo("layouts", layoutColumns, layoutFks, layoutIndices);
                                TableInfo layoutFound = IamHelper.readTableInfo(connection, "layouts");
                                if (!layoutInfo.equals(layoutFound)) {
                                    result = new ValidationResult(false, "layouts(com.zoho.zdcore.zddatabase.entity.ZDLayoutEntity).\n Expected:\n" + layoutInfo + "\n Found:\n" + layoutFound);
                                } else {
                                    Map<String, ColumnInfo> drdColumns = new LinkedHashMap<>();
                                    drdColumns.put("configId", new ColumnInfo(2, 1, "configId", "INTEGER", null, true));
                                    drdColumns.put("dashboardId", new ColumnInfo(1, 1, "dashboardId", "INTEGER", null, true));
                                    drdColumns.put("reportMetaJson", new ColumnInfo(0, 1, "reportMetaJson", "TEXT", null, true));
                                    drdColumns.put("jsonData", new ColumnInfo(0, 1, "jsonData", "TEXT", null, false));
                                    drdColumns.put("lastUpdatedAt", new ColumnInfo(0, 1, "lastUpdatedAt", "INTEGER", null, true));

                                    Set<ForeignKeyInfo> drdFks = new LinkedHashSet<>();
                                    Set<IndexInfo> drdIndices = new LinkedHashSet<>();
                                    drdIndices.add(new IndexInfo("index_dashboard_report_data_dashboardId", false, ArrayUtils.singletonListOf("dashboardId"), ArrayUtils.singletonListOf("ASC")));
                                    TableInfo drdInfo = new TableInfo("dashboard_report_data", drdColumns, drdFks, drdIndices);
                                    TableInfo drdFound = IamHelper.readTableInfo(connection, "dashboard_report_data");
                                    if (!drdInfo.equals(drdFound)) {
                                        result = new ValidationResult(false, "dashboard_report_data(com.zoho.zdcore.zddatabase.entity.ZDDashboardReportDataEntity).\n Expected:\n" + drdInfo + "\n Found:\n" + drdFound);
                                    } else {
                                        // Built inline with empty foreign-key and index sets,
                                        // since gallery_catalog_revision declares neither.
                                        Map<String, ColumnInfo> rev = new LinkedHashMap<>();
                                        rev.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
                                        rev.put("revision", new ColumnInfo(0, 1, "revision", "INTEGER", null, true));
                                        TableInfo revInfo = new TableInfo("gallery_catalog_revision", rev, new LinkedHashSet<>(), new LinkedHashSet<>());
                                        TableInfo revFound = IamHelper.readTableInfo(connection, "gallery_catalog_revision");
                                        result = !revInfo.equals(revFound)
                                                ? new ValidationResult(false, "gallery_catalog_revision(com.zoho.zdcore.zddatabase.entity.ZDGalleryCatalogRevisionEntity).\n Expected:\n" + revInfo + "\n Found:\n" + revFound)
                                                : new ValidationResult(true, null);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Expected schema for kind 0: token_db, then user_data, and neither has foreign keys or
     * indexes. A token_db mismatch returns before user_data is read.
     */
    private ValidationResult validateTokenSchema(SqlDatabase connection) {
        // An initial capacity of 5 for five columns makes HashMap use a table of 8 with a resize
        // threshold of 6, so the five puts never resize. Plain HashMap keeps no insertion order,
        // unlike the LinkedHashMap used for the other kinds.
        Map<String, ColumnInfo> columns = new HashMap<>(5);
        columns.put("zuid", new ColumnInfo(1, 1, "zuid", "TEXT", null, true));
        columns.put("scopes", new ColumnInfo(0, 1, "scopes", "TEXT", null, true));
        columns.put("token", new ColumnInfo(0, 1, "token", "TEXT", null, true));
        columns.put("validUpto", new ColumnInfo(0, 1, "validUpto", "INTEGER", null, true));
        // type is key position 2 after zuid, matching PRIMARY KEY(`zuid`, `type`) in onAttach.
        columns.put("type", new ColumnInfo(2, 1, "type", "TEXT", null, true));

        // Capacity 0 suits these sets because they stay empty, as token_db declares no foreign
        // keys or indexes.
        Set<ForeignKeyInfo> fks = new HashSet<>(0);
        Set<IndexInfo> indices = new HashSet<>(0);
        TableInfo tokenInfo = new TableInfo("token_db", columns, fks, indices);
        TableInfo tokenFound = IamHelper.readTableInfo(connection, "token_db");
        if (!tokenInfo.equals(tokenFound)) {
            return new ValidationResult(false,
                    "token_db(com.zoho.accounts.externalframework.db.IAMOAuth2Token).\n Expected:\n" + tokenInfo + "\n Found:\n" + tokenFound);
        }

        // An initial capacity of 11 for eleven columns gives a table of 16 with a threshold of 12,
        // so the eleven puts never resize.
        Map<String, ColumnInfo> userColumns = new HashMap<>(11);
        userColumns.put("zuid", new ColumnInfo(1, 1, "zuid", "TEXT", null, true));
        userColumns.put("primaryEmail", new ColumnInfo(0, 1, "primaryEmail", "TEXT", null, true));
        userColumns.put("lastName", new ColumnInfo(0, 1, "lastName", "TEXT", null, true));
        userColumns.put("firstName", new ColumnInfo(0, 1, "firstName", "TEXT", null, true));
        userColumns.put("gender", new ColumnInfo(0, 1, "gender", "TEXT", null, true));
        userColumns.put("displayName", new ColumnInfo(0, 1, "displayName", "TEXT", null, true));
        userColumns.put("location", new ColumnInfo(0, 1, "location", "TEXT", null, true));
        userColumns.put("timezone", new ColumnInfo(0, 1, "timezone", "TEXT", null, true));
        userColumns.put("accountsUrl", new ColumnInfo(0, 1, "accountsUrl", "TEXT", null, true));
        userColumns.put("appVersion", new ColumnInfo(0, 1, "appVersion", "INTEGER", null, true));
        userColumns.put("profileUrl", new ColumnInfo(0, 1, "profileUrl", "TEXT", null, true));

        Set<ForeignKeyInfo> userFks = new HashSet<>(0);
        Set<IndexInfo> userIndices = new HashSet<>(0);
        TableInfo userInfo = new TableInfo("user_data", userColumns, userFks, userIndices);
        TableInfo userFound = IamHelper.readTableInfo(connection, "user_data");
        // Passes only when user_data also matches, since reaching this line already means token_db
        // did.
        return !userInfo.equals(userFound)
                ? new ValidationResult(false, "user_data(com.zoho.accounts.externalframework.db.ZUserData).\n Expected:\n" + userInfo + "\n Found:\n" + userFound)
                : new ValidationResult(true, null);
    }
}
