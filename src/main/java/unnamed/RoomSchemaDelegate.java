/*
 * Gives Room the schema for three SQLite databases, picked by which constructor built the
 * delegate. Kind 0 holds token_db and user_data. Kinds 1 and 2 share eight tables, from
 * organizations down to dashboard_report_data; kind 1 adds gallery_catalog_revision and kind 2
 * adds folder_entries and app_config. Each constructor fixes kind and database together, and every
 * callback switches on kind. createAllTables builds the tables and writes the identity hash into
 * room_master_table, onValidateSchema rebuilds each expected TableInfo and compares it with the
 * live table, and dropAllTables removes the entity tables. onOpen turns on foreign keys for kinds
 * 1 and 2 before starting the invalidation tracker, and onPreMigrate drops FTS sync triggers for
 * every kind.
 */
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
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import java.util.Collections;
import androidx.room.util.TableInfo;

/**
 * One class serves three databases, and every method switches on kind. A table change for one
 * database has to be made in its branch of createAllTables, of dropAllTables, and of onValidateSchema or the
 * validate helper that onValidateSchema calls. It also has to be made in the identity hash that its
 * constructor and createAllTables both carry.
 */
public final class RoomSchemaDelegate extends RoomOpenDelegate {

    // 0 = ExternalKitDb_Impl, 1 = ZDGalleryDatabase_Impl, 2 = ZDUserDatabase_Impl
    public final int kind;
    /**
     * This is always the instance given to the same constructor that set kind, so the casts in
     * onOpen line up. Pairing a kind with another database type would throw ClassCastException
     * there.
     */
    public final RoomDatabase database;

    /**
     * Builds the delegate for the gallery database, whose tables are the eight shared ones plus
     * gallery_catalog_revision. The int passed to super is the schema version, 6 here. The third
     * string is a legacy identity hash that Room accepts in place of the first when the stored
     * hash matches it, so an older database stamped with that form still opens.
     */
    public RoomSchemaDelegate(ZDGalleryDatabase_Impl impl) {
        // This first string must equal the identity hash that createAllTables writes into
        // room_master_table for kind 1. The two are kept in step by hand, so a schema edit must
        // change both.
        super(6, "de504b1cafcc6219384f2fbd15923542", "9cd9a7d3b70a017bfc3af8c8bbab35e1");
        // Kind 1 sends every callback to its case 1 arm, and sends validation to
        // validateMainSchema rather than the inline checks.
        this.kind = 1;
        this.database = impl;
    }

    /**
     * Builds the delegate for the user database at schema version 10. Its tables are the eight
     * shared ones plus folder_entries and app_config, but not gallery_catalog_revision.
     */
    public RoomSchemaDelegate(ZDUserDatabase_Impl impl) {
        // This first string must equal the hash that createAllTables inserts into room_master_table for
        // kind 2.
        super(10, "960dd64444418ecb19f5c3433cd5a664", "0064ec55de9f086b144b8ed5f0d40a22");
        // Kind 2 has no case label of its own. It is served by the default arm of every switch,
        // and its validation runs inline in onValidateSchema after the switch falls through.
        this.kind = 2;
        this.database = impl;
    }

    public RoomSchemaDelegate(ExternalKitDb_Impl impl) {
        // This first string must equal the hash that createAllTables inserts into room_master_table for
        // kind 0.
        super(2, "c3d0c2c3dc77587486d275df00400afb", "10761b63b2f26f607437a1011af364fb");
        // No kind 0 branch calls connection.getClass(), in any callback or in validateTokenSchema.
        // A null connection therefore fails later, inside the first SQLite or DBUtil call, instead
        // of up front.
        this.kind = 0;
        this.database = impl;
    }

    private void ignoreConnection(SQLiteConnection connection) {}

    private void skipConnection(SQLiteConnection connection) {}

    @Override
    public void onOpen(SQLiteConnection connection) {
        switch (kind) {
            case 0:
                ((ExternalKitDb_Impl) this.database).openInvalidationTracker(connection);
                return;
            case 1:
                // Calling getClass() on a null connection throws NullPointerException before any
                // SQL runs; on a real connection it has no effect. The same one-line guard opens
                // every kind 1 and kind 2 branch in this class.
                connection.getClass();
                SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
                ((ZDGalleryDatabase_Impl) this.database).openInvalidationTracker(connection);
                return;
            default:
                // The default arm handles kind 2, the only value other than 0 and 1 that any
                // constructor sets.
                connection.getClass();
                SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
                ((ZDUserDatabase_Impl) this.database).openInvalidationTracker(connection);
                return;
        }
    }

    /**
     * Does no schema work after a migration for any kind. Kind 0 returns at once, and kinds 1 and
     * 2 only run the null guard. Nothing here rebuilds the FTS triggers that onPreMigrate drops.
     */
    @Override
    public void onPostMigrate(SQLiteConnection connection) {
        switch (kind) {
            case 0:
                // Both break and the default arm's return end the method, because no statement
                // follows the switch.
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
     * Same shape as onPostMigrate: a null check for kinds 1 and 2, and nothing for kind 0.
     */
    @Override
    public void onCreate(SQLiteConnection connection) {
        switch (kind) {
            case 0:
                // No rows are inserted on creation for any kind, so every table created by
                // createAllTables starts empty, app_config included.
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
     * Runs before migrations for every kind. DBUtil.dropFtsSyncTriggers removes the triggers Room
     * names with its FTS content-sync prefix, and each arm makes the same call, so kind only
     * decides whether the null guard runs first.
     */
    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        switch (kind) {
            case 0:
                DBUtil.dropFtsSyncTriggers(connection);
                return;
            case 1:
                connection.getClass();
                DBUtil.dropFtsSyncTriggers(connection);
                return;
            default:
                connection.getClass();
                DBUtil.dropFtsSyncTriggers(connection);
                return;
        }
    }

    /**
     * Compares the live schema with the expected one, table by table, and stops at the first
     * mismatch. The failure text gives that table's name, its entity class and both the Expected
     * and Found forms, and later tables are not read. Kinds 0 and 1 go to helpers, and kind 2 is
     * checked inline below. Only a full match yields RoomOpenDelegate.ValidationResult(true, null).
     */
    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Kinds 0 and 1 return their helper's result as it stands. The break hands kind 2 to the
        // inline chain below, so that chain has to stay in step with the kind 2 arm of
        // createAllTables rather than with validateMainSchema's table list.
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
        // folder_entries and app_config. This is exactly the set createAllTables creates for kind 2,
        // without gallery_catalog_revision. These definitions repeat those in validateMainSchema,
        // so an edit to a shared table belongs in both.
        connection.getClass();
        // Each branch of the nested if/else chain assigns result exactly once: either at the first
        // table that differs, or at the final app_config comparison. That is why it can be
        // declared without a value and still be returned.
        RoomOpenDelegate.ValidationResult result;

        Map<String, TableInfo.Column> orgColumns = new LinkedHashMap<>();
        // The fourth Column value is the column's position in the PRIMARY KEY clause, or 0 when
        // the column is outside it. The third value is true for NOT NULL. Both follow the CREATE
        // TABLE text in createAllTables, and the two must match entry for entry; here 14 entries match 14
        // columns.
        orgColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // The fifth Column value, null, means no DEFAULT clause is expected, and no CREATE
        // statement in createAllTables gives one. The last value, 1, marks the column as built
        // from the entity definition rather than read from the database. Only id carries key
        // position 1 here, because PRIMARY KEY(`id`) names nothing else.
        orgColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        orgColumns.put("ownedBy", new TableInfo.Column("ownedBy", "TEXT", true, 0, null, 1));
        orgColumns.put("encryptionEnabled", new TableInfo.Column("encryptionEnabled", "INTEGER", true, 0, null, 1));
        orgColumns.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
        orgColumns.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, 1));
        orgColumns.put("restrictedOperations", new TableInfo.Column("restrictedOperations", "TEXT", true, 0, null, 1));
        orgColumns.put("exportDisabled", new TableInfo.Column("exportDisabled", "INTEGER", true, 0, null, 1));
        orgColumns.put("screenshotDisabled", new TableInfo.Column("screenshotDisabled", "INTEGER", true, 0, null, 1));
        orgColumns.put("pivotWebViewEnabled", new TableInfo.Column("pivotWebViewEnabled", "INTEGER", true, 0, null, 1));
        orgColumns.put("tableWebViewEnabled", new TableInfo.Column("tableWebViewEnabled", "INTEGER", true, 0, null, 1));
        orgColumns.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        orgColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        orgColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));

        // organizations has neither foreign keys nor indexes. An index or key added to its CREATE
        // TABLE in createAllTables must be added to these sets too.
        Set<TableInfo.ForeignKey> orgFks = new LinkedHashSet<>();
        Set<TableInfo.Index> orgIndices = new LinkedHashSet<>();
        // The expected table is assembled from its name, columns, foreign keys and indexes.
        // TableInfo.equals compares all four, and Map and Set equality ignore insertion order, so
        // reordering these put or add calls never changes the outcome.
        TableInfo orgInfo = new TableInfo("organizations", orgColumns, orgFks, orgIndices);
        // TableInfo.read builds the same structure from the live table's column, foreign-key and
        // index metadata on this connection. A table that does not exist reads back with no
        // columns, so it fails the comparison below instead of throwing.
        TableInfo orgFound = TableInfo.read(connection, "organizations");
        if (!orgInfo.equals(orgFound)) {
            result = new RoomOpenDelegate.ValidationResult(false, "organizations(com.zoho.zdcore.zddatabase.entity.ZDOrganizationEntity).\n Expected:\n" + orgInfo + "\n Found:\n" + orgFound);
        } else {
            // Only reached once organizations matched. Nine workspaces columns pass false for NOT
            // NULL because their CREATE text omits it: description, createdBy, modifiedBy,
            // lastAccessedTime, zuid, sharedBy, department, connectorName and defaultView. Making
            // one of them NOT NULL in createAllTables without changing its entry here fails
            // validation.
            Map<String, TableInfo.Column> wsColumns = new LinkedHashMap<>();
            wsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            // orgId is NOT NULL and also the foreign-key column, so while foreign keys are on each
            // workspaces row must name an existing organizations id.
            wsColumns.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, 1));
            wsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            wsColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
            wsColumns.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, 1));
            wsColumns.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, 1));
            wsColumns.put("isShared", new TableInfo.Column("isShared", "INTEGER", true, 0, null, 1));
            wsColumns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
            wsColumns.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
            wsColumns.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, 1));
            wsColumns.put("lastAccessedTime", new TableInfo.Column("lastAccessedTime", "INTEGER", false, 0, null, 1));
            wsColumns.put("zuid", new TableInfo.Column("zuid", "INTEGER", false, 0, null, 1));
            wsColumns.put("isUserPhotoExist", new TableInfo.Column("isUserPhotoExist", "INTEGER", true, 0, null, 1));
            wsColumns.put("sharedBy", new TableInfo.Column("sharedBy", "TEXT", false, 0, null, 1));
            wsColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "INTEGER", true, 0, null, 1));
            wsColumns.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, 1));
            wsColumns.put("connectorName", new TableInfo.Column("connectorName", "TEXT", false, 0, null, 1));
            wsColumns.put("defaultView", new TableInfo.Column("defaultView", "TEXT", false, 0, null, 1));
            wsColumns.put("isGallery", new TableInfo.Column("isGallery", "INTEGER", true, 0, null, 1));
            wsColumns.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));

            Set<TableInfo.ForeignKey> wsFks = new LinkedHashSet<>();
            // After the referenced table come the on-delete and then the on-update action,
            // mirroring ON UPDATE NO ACTION ON DELETE CASCADE in createAllTables. The column lists pair
            // orgId here with organizations.id.
            wsFks.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Collections.singletonList("orgId"), Collections.singletonList("id")));
            Set<TableInfo.Index> wsIndices = new LinkedHashSet<>();
            // The second value, false, marks a non-unique index, matching the plain CREATE INDEX
            // in createAllTables. ASC is the order that TableInfo.read reports for an index column
            // declared without a direction.
            wsIndices.add(new TableInfo.Index("index_workspaces_orgId", false, Collections.singletonList("orgId"), Collections.singletonList("ASC")));
            TableInfo wsInfo = new TableInfo("workspaces", wsColumns, wsFks, wsIndices);
            TableInfo wsFound = TableInfo.read(connection, "workspaces");
            if (!wsInfo.equals(wsFound)) {
                result = new RoomOpenDelegate.ValidationResult(false, "workspaces(com.zoho.zdcore.zddatabase.entity.ZDWorkspaceEntity).\n Expected:\n" + wsInfo + "\n Found:\n" + wsFound);
            } else {
                // dashboards stores both wid and orgId, but only wid is declared as a foreign key.
                // orgId is a plain NOT NULL column with no index, so SQLite never checks it
                // against organizations or cascades on it.
                Map<String, TableInfo.Column> dashColumns = new LinkedHashMap<>();
                dashColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                dashColumns.put("wid", new TableInfo.Column("wid", "INTEGER", true, 0, null, 1));
                dashColumns.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, 1));
                dashColumns.put("folderId", new TableInfo.Column("folderId", "INTEGER", true, 0, null, 1));
                dashColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                // The six nullable dashboards columns are description, createdBy, modifiedBy,
                // lastAccessedTime, zuid and sharedBy. Every other column, including
                // isGlobalUFEnabled, is NOT NULL.
                dashColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                dashColumns.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, 1));
                dashColumns.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, 1));
                dashColumns.put("isShared", new TableInfo.Column("isShared", "INTEGER", true, 0, null, 1));
                dashColumns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                dashColumns.put("hasAdminPermission", new TableInfo.Column("hasAdminPermission", "INTEGER", true, 0, null, 1));
                dashColumns.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
                dashColumns.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, 1));
                dashColumns.put("lastAccessedTime", new TableInfo.Column("lastAccessedTime", "INTEGER", false, 0, null, 1));
                dashColumns.put("zuid", new TableInfo.Column("zuid", "INTEGER", false, 0, null, 1));
                dashColumns.put("isUserPhotoExist", new TableInfo.Column("isUserPhotoExist", "INTEGER", true, 0, null, 1));
                dashColumns.put("sharedBy", new TableInfo.Column("sharedBy", "TEXT", false, 0, null, 1));
                dashColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "INTEGER", true, 0, null, 1));
                dashColumns.put("isGlobalUFEnabled", new TableInfo.Column("isGlobalUFEnabled", "INTEGER", true, 0, null, 1));

                Set<TableInfo.ForeignKey> dashFks = new LinkedHashSet<>();
                // Deleting a workspaces row cascades to its dashboards rows, and from each
                // dashboard on to its layouts row through the layouts foreign key checked further
                // down.
                dashFks.add(new TableInfo.ForeignKey("workspaces", "CASCADE", "NO ACTION", Collections.singletonList("wid"), Collections.singletonList("id")));
                Set<TableInfo.Index> dashIndices = new LinkedHashSet<>();
                dashIndices.add(new TableInfo.Index("index_dashboards_wid", false, Collections.singletonList("wid"), Collections.singletonList("ASC")));
                TableInfo dashInfo = new TableInfo("dashboards", dashColumns, dashFks, dashIndices);
                TableInfo dashFound = TableInfo.read(connection, "dashboards");
                if (!dashInfo.equals(dashFound)) {
                    result = new RoomOpenDelegate.ValidationResult(false, "dashboards(com.zoho.zdcore.zddatabase.entity.ZDDashboardEntity).\n Expected:\n" + dashInfo + "\n Found:\n" + dashFound);
                } else {
                    // dashboard_detail_cache declares no foreign keys. dashboardId, workspaceId
                    // and orgId are plain columns, and only the last two are indexed apart from
                    // the key, so cached rows stay when the dashboard, workspace or organization
                    // they name is deleted.
                    Map<String, TableInfo.Column> ddcColumns = new LinkedHashMap<>();
                    ddcColumns.put("dashboardId", new TableInfo.Column("dashboardId", "INTEGER", true, 1, null, 1));
                    ddcColumns.put("workspaceId", new TableInfo.Column("workspaceId", "INTEGER", true, 0, null, 1));
                    ddcColumns.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, 1));
                    ddcColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                    ddcColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                    ddcColumns.put("isTabbed", new TableInfo.Column("isTabbed", "INTEGER", true, 0, null, 1));
                    ddcColumns.put("selectedTabId", new TableInfo.Column("selectedTabId", "TEXT", false, 0, null, 1));
                    ddcColumns.put("rawDashboardJson", new TableInfo.Column("rawDashboardJson", "TEXT", true, 0, null, 1));
                    ddcColumns.put("dashboardMetaJson", new TableInfo.Column("dashboardMetaJson", "TEXT", false, 0, null, 1));
                    ddcColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "INTEGER", true, 0, null, 1));

                    Set<TableInfo.ForeignKey> ddcFks = new LinkedHashSet<>();
                    Set<TableInfo.Index> ddcIndices = new LinkedHashSet<>();
                    ddcIndices.add(new TableInfo.Index("index_dashboard_detail_cache_workspaceId", false, Collections.singletonList("workspaceId"), Collections.singletonList("ASC")));
                    // Two single-column indexes make up this set. Because Set equality ignores
                    // order, the orgId index may be added before or after the workspaceId one.
                    ddcIndices.add(new TableInfo.Index("index_dashboard_detail_cache_orgId", false, Collections.singletonList("orgId"), Collections.singletonList("ASC")));
                    TableInfo ddcInfo = new TableInfo("dashboard_detail_cache", ddcColumns, ddcFks, ddcIndices);
                    TableInfo ddcFound = TableInfo.read(connection, "dashboard_detail_cache");
                    if (!ddcInfo.equals(ddcFound)) {
                        result = new RoomOpenDelegate.ValidationResult(false, "dashboard_detail_cache(com.zoho.zdcore.zddatabase.entity.ZDDashboardDetailCacheEntity).\n Expected:\n" + ddcInfo + "\n Found:\n" + ddcFound);
                    } else {
                        Map<String, TableInfo.Column> tabColumns = new LinkedHashMap<>();
                        // This table has a composite key. parentDashboardId holds key position 1
                        // and tabId position 2, following PRIMARY KEY(`parentDashboardId`,
                        // `tabId`), so one parent may own many tabs and the same tabId may recur
                        // under different parents.
                        tabColumns.put("parentDashboardId", new TableInfo.Column("parentDashboardId", "INTEGER", true, 1, null, 1));
                        tabColumns.put("tabId", new TableInfo.Column("tabId", "TEXT", true, 2, null, 1));
                        tabColumns.put("tabDashboardId", new TableInfo.Column("tabDashboardId", "INTEGER", true, 0, null, 1));
                        tabColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                        tabColumns.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, 1));
                        tabColumns.put("layoutJson", new TableInfo.Column("layoutJson", "TEXT", true, 0, null, 1));
                        tabColumns.put("webLayoutJson", new TableInfo.Column("webLayoutJson", "TEXT", true, 0, null, 1));
                        tabColumns.put("reportListJson", new TableInfo.Column("reportListJson", "TEXT", true, 0, null, 1));
                        tabColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "INTEGER", true, 0, null, 1));

                        // The set stays empty because the CREATE text declares no foreign key. Tab
                        // rows are therefore not cascaded away when their parent dashboard is
                        // deleted.
                        Set<TableInfo.ForeignKey> tabFks = new LinkedHashSet<>();
                        Set<TableInfo.Index> tabIndices = new LinkedHashSet<>();
                        tabIndices.add(new TableInfo.Index("index_dashboard_tab_layouts_parentDashboardId", false, Collections.singletonList("parentDashboardId"), Collections.singletonList("ASC")));
                        // Each key column also gets its own non-unique index. This set lists both,
                        // because TableInfo.read reports indexes made by CREATE INDEX and leaves
                        // out the one SQLite builds for the primary key.
                        tabIndices.add(new TableInfo.Index("index_dashboard_tab_layouts_tabId", false, Collections.singletonList("tabId"), Collections.singletonList("ASC")));
                        TableInfo tabInfo = new TableInfo("dashboard_tab_layouts", tabColumns, tabFks, tabIndices);
                        TableInfo tabFound = TableInfo.read(connection, "dashboard_tab_layouts");
                        if (!tabInfo.equals(tabFound)) {
                            result = new RoomOpenDelegate.ValidationResult(false, "dashboard_tab_layouts(com.zoho.zdcore.zddatabase.entity.ZDDashboardTabLayoutEntity).\n Expected:\n" + tabInfo + "\n Found:\n" + tabFound);
                        } else {
                            // Kind 2 checks layouts before reports, while validateMainSchema
                            // checks reports first. The order changes only which table is named
                            // when both differ, not whether validation passes.
                            Map<String, TableInfo.Column> layoutColumns = new LinkedHashMap<>();
                            layoutColumns.put("dashboardId", new TableInfo.Column("dashboardId", "INTEGER", true, 1, null, 1));
                            layoutColumns.put("layoutJson", new TableInfo.Column("layoutJson", "TEXT", true, 0, null, 1));
                            // webLayoutJson may be null here, unlike the NOT NULL column of the
                            // same name in dashboard_tab_layouts. Each entry follows its own
                            // table's CREATE text.
                            layoutColumns.put("webLayoutJson", new TableInfo.Column("webLayoutJson", "TEXT", false, 0, null, 1));

                            Set<TableInfo.ForeignKey> layoutFks = new LinkedHashSet<>();
                            // dashboardId is at once the whole primary key and the foreign key to
                            // dashboards.id. Each dashboard therefore has at most one layouts row,
                            // and that row is deleted with the dashboard while foreign keys are
                            // on.
                            layoutFks.add(new TableInfo.ForeignKey("dashboards", "CASCADE", "NO ACTION", Collections.singletonList("dashboardId"), Collections.singletonList("id")));
                            Set<TableInfo.Index> layoutIndices = new LinkedHashSet<>();
                            // true marks a unique index, matching CREATE UNIQUE INDEX in createAllTables.
                            // dashboardId is also this table's sole primary-key column, and both
                            // the key and the index must be listed.
                            layoutIndices.add(new TableInfo.Index("index_layouts_dashboardId", true, Collections.singletonList("dashboardId"), Collections.singletonList("ASC")));
                            TableInfo layoutInfo = new TableInfo("layouts", layoutColumns, layoutFks, layoutIndices);
                            TableInfo layoutFound = TableInfo.read(connection, "layouts");
                            if (!layoutInfo.equals(layoutFound)) {
                                result = new RoomOpenDelegate.ValidationResult(false, "layouts(com.zoho.zdcore.zddatabase.entity.ZDLayoutEntity).\n Expected:\n" + layoutInfo + "\n Found:\n" + layoutFound);
                            } else {
                                // This reports definition is identical to the one in
                                // validateMainSchema. Note that lastAccessedTime is NOT NULL here
                                // even though the column of the same name is nullable in
                                // workspaces and dashboards.
                                Map<String, TableInfo.Column> reportColumns = new LinkedHashMap<>();
                                reportColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                reportColumns.put("wid", new TableInfo.Column("wid", "INTEGER", true, 0, null, 1));
                                // did is nullable and declared without a foreign key, so a report
                                // may carry no dashboard id, and one that does is not removed with
                                // that dashboard.
                                reportColumns.put("did", new TableInfo.Column("did", "INTEGER", false, 0, null, 1));
                                reportColumns.put("folderId", new TableInfo.Column("folderId", "INTEGER", true, 0, null, 1));
                                reportColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                                reportColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                                reportColumns.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, 1));
                                reportColumns.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, 1));
                                reportColumns.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
                                reportColumns.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, 1));
                                reportColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                                reportColumns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                                reportColumns.put("isShared", new TableInfo.Column("isShared", "INTEGER", true, 0, null, 1));
                                reportColumns.put("hasAdminPermission", new TableInfo.Column("hasAdminPermission", "INTEGER", true, 0, null, 1));
                                reportColumns.put("sharedBy", new TableInfo.Column("sharedBy", "TEXT", false, 0, null, 1));
                                reportColumns.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
                                reportColumns.put("lastAccessedTime", new TableInfo.Column("lastAccessedTime", "INTEGER", true, 0, null, 1));
                                reportColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "INTEGER", true, 0, null, 1));
                                reportColumns.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, 1));
                                reportColumns.put("graphType", new TableInfo.Column("graphType", "TEXT", false, 0, null, 1));
                                reportColumns.put("graphSubType", new TableInfo.Column("graphSubType", "TEXT", false, 0, null, 1));

                                Set<TableInfo.ForeignKey> reportFks = new LinkedHashSet<>();
                                // Like dashboards, each reports row is deleted with the workspace
                                // its wid names. The report's orgId column has no foreign key or
                                // index.
                                reportFks.add(new TableInfo.ForeignKey("workspaces", "CASCADE", "NO ACTION", Collections.singletonList("wid"), Collections.singletonList("id")));
                                Set<TableInfo.Index> reportIndices = new LinkedHashSet<>();
                                reportIndices.add(new TableInfo.Index("index_reports_wid", false, Collections.singletonList("wid"), Collections.singletonList("ASC")));
                                TableInfo reportInfo = new TableInfo("reports", reportColumns, reportFks, reportIndices);
                                TableInfo reportFound = TableInfo.read(connection, "reports");
                                if (!reportInfo.equals(reportFound)) {
                                    result = new RoomOpenDelegate.ValidationResult(false, "reports(com.zoho.zdcore.zddatabase.entity.ZDReportEntity).\n Expected:\n" + reportInfo + "\n Found:\n" + reportFound);
                                } else {
                                    Map<String, TableInfo.Column> drdColumns = new LinkedHashMap<>();
                                    // Key position follows the PRIMARY KEY clause, not column
                                    // order. configId is listed first but takes position 2, and
                                    // dashboardId takes 1, because createAllTables writes PRIMARY
                                    // KEY(`dashboardId`, `configId`). Swapping the two numbers
                                    // fails validation.
                                    drdColumns.put("configId", new TableInfo.Column("configId", "INTEGER", true, 2, null, 1));
                                    drdColumns.put("dashboardId", new TableInfo.Column("dashboardId", "INTEGER", true, 1, null, 1));
                                    drdColumns.put("reportMetaJson", new TableInfo.Column("reportMetaJson", "TEXT", true, 0, null, 1));
                                    drdColumns.put("jsonData", new TableInfo.Column("jsonData", "TEXT", false, 0, null, 1));
                                    drdColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "INTEGER", true, 0, null, 1));

                                    Set<TableInfo.ForeignKey> drdFks = new LinkedHashSet<>();
                                    // dashboard_report_data has no foreign keys, so its rows
                                    // outlive the dashboard they refer to. Its only index is on
                                    // dashboardId, the first key column.
                                    Set<TableInfo.Index> drdIndices = new LinkedHashSet<>();
                                    drdIndices.add(new TableInfo.Index("index_dashboard_report_data_dashboardId", false, Collections.singletonList("dashboardId"), Collections.singletonList("ASC")));
                                    TableInfo drdInfo = new TableInfo("dashboard_report_data", drdColumns, drdFks, drdIndices);
                                    TableInfo drdFound = TableInfo.read(connection, "dashboard_report_data");
                                    if (!drdInfo.equals(drdFound)) {
                                        result = new RoomOpenDelegate.ValidationResult(false, "dashboard_report_data(com.zoho.zdcore.zddatabase.entity.ZDDashboardReportDataEntity).\n Expected:\n" + drdInfo + "\n Found:\n" + drdFound);
                                    } else {
                                        // folder_entries exists only for kind 2. Its folderId is
                                        // nullable and indexed, while wid is NOT NULL, indexed,
                                        // and cascades from workspaces.
                                        Map<String, TableInfo.Column> feColumns = new LinkedHashMap<>();
                                        feColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                        feColumns.put("wid", new TableInfo.Column("wid", "INTEGER", true, 0, null, 1));
                                        feColumns.put("lastAccessTime", new TableInfo.Column("lastAccessTime", "INTEGER", true, 0, null, 1));
                                        feColumns.put("folderId", new TableInfo.Column("folderId", "INTEGER", false, 0, null, 1));
                                        feColumns.put("folderName", new TableInfo.Column("folderName", "TEXT", true, 0, null, 1));
                                        // folderName and folderDesc are both NOT NULL, so an entry
                                        // with no description still has to store a non-null value.
                                        feColumns.put("folderDesc", new TableInfo.Column("folderDesc", "TEXT", true, 0, null, 1));
                                        feColumns.put("folderIndex", new TableInfo.Column("folderIndex", "INTEGER", true, 0, null, 1));
                                        feColumns.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));

                                        Set<TableInfo.ForeignKey> feFks = new LinkedHashSet<>();
                                        feFks.add(new TableInfo.ForeignKey("workspaces", "CASCADE", "NO ACTION", Collections.singletonList("wid"), Collections.singletonList("id")));
                                        Set<TableInfo.Index> feIndices = new LinkedHashSet<>();
                                        feIndices.add(new TableInfo.Index("index_folder_entries_wid", false, Collections.singletonList("wid"), Collections.singletonList("ASC")));
                                        feIndices.add(new TableInfo.Index("index_folder_entries_folderId", false, Collections.singletonList("folderId"), Collections.singletonList("ASC")));
                                        TableInfo feInfo = new TableInfo("folder_entries", feColumns, feFks, feIndices);
                                        TableInfo feFound = TableInfo.read(connection, "folder_entries");
                                        if (!feInfo.equals(feFound)) {
                                            result = new RoomOpenDelegate.ValidationResult(false, "folder_entries(com.zoho.zdcore.zddatabase.entity.ZDFolderEntryEntity).\n Expected:\n" + feInfo + "\n Found:\n" + feFound);
                                        } else {
                                            // app_config is the last table in the kind 2 chain. It
                                            // has a single INTEGER id key, fourteen NOT NULL
                                            // INTEGER setting columns, and no foreign keys or
                                            // indexes.
                                            Map<String, TableInfo.Column> appColumns = new LinkedHashMap<>();
                                            appColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                            appColumns.put("passcodeLock", new TableInfo.Column("passcodeLock", "INTEGER", true, 0, null, 1));
                                            appColumns.put("sendDiagnosticData", new TableInfo.Column("sendDiagnosticData", "INTEGER", true, 0, null, 1));
                                            appColumns.put("sendCrash", new TableInfo.Column("sendCrash", "INTEGER", true, 0, null, 1));
                                            appColumns.put("sendStats", new TableInfo.Column("sendStats", "INTEGER", true, 0, null, 1));
                                            appColumns.put("sendAsAnon", new TableInfo.Column("sendAsAnon", "INTEGER", true, 0, null, 1));
                                            appColumns.put("spotlightSearch", new TableInfo.Column("spotlightSearch", "INTEGER", true, 0, null, 1));
                                            appColumns.put("pushNotification", new TableInfo.Column("pushNotification", "INTEGER", true, 0, null, 1));
                                            appColumns.put("screenshot", new TableInfo.Column("screenshot", "INTEGER", true, 0, null, 1));
                                            appColumns.put("useWithSiri", new TableInfo.Column("useWithSiri", "INTEGER", true, 0, null, 1));
                                            appColumns.put("defaultDashboard", new TableInfo.Column("defaultDashboard", "INTEGER", true, 0, null, 1));
                                            appColumns.put("nightMode", new TableInfo.Column("nightMode", "INTEGER", true, 0, null, 1));
                                            appColumns.put("offline", new TableInfo.Column("offline", "INTEGER", true, 0, null, 1));
                                            appColumns.put("showDashWebView", new TableInfo.Column("showDashWebView", "INTEGER", true, 0, null, 1));
                                            appColumns.put("isDashWebViewEnabled", new TableInfo.Column("isDashWebViewEnabled", "INTEGER", true, 0, null, 1));

                                            Set<TableInfo.ForeignKey> appFks = new LinkedHashSet<>();
                                            Set<TableInfo.Index> appIndices = new LinkedHashSet<>();
                                            TableInfo appInfo = new TableInfo("app_config", appColumns, appFks, appIndices);
                                            TableInfo appFound = TableInfo.read(connection, "app_config");
                                            // This final comparison is the only place the kind 2
                                            // chain can produce ValidationResult(true, null).
                                            // Reaching it means all nine earlier tables already
                                            // matched.
                                            result = !appInfo.equals(appFound)
                                                    ? new RoomOpenDelegate.ValidationResult(false, "app_config(com.zoho.zdcore.zddatabase.entity.ZDAppConfigEntity).\n Expected:\n" + appInfo + "\n Found:\n" + appFound)
                                                    : new RoomOpenDelegate.ValidationResult(true, null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // On failure, the returned result carries the first mismatching table's message; on
        // success it carries true with no message.
        return result;
    }

    /**
     * Creates every table and index for the kind, plus its room_master_table row. IF NOT EXISTS
     * makes a rerun harmless, but it leaves an existing table with its old shape untouched, and
     * the onValidateSchema comparison would report that table as a mismatch.
     */
    @Override
    public void createAllTables(SQLiteConnection connection) {
        // Kind 0 creates two tables, kind 1 nine and kind 2 ten, each kind then adding
        // room_master_table. Every statement uses IF NOT EXISTS, and each CREATE INDEX comes after
        // the CREATE TABLE it names, because SQLite rejects an index on a table that does not
        // exist yet.
        switch (kind) {
            case 0:
                // Declaring the key as (`zuid`, `type`) lets one zuid hold one row per type. The
                // column order in that clause sets the key positions 1 and 2 that
                // validateTokenSchema expects for zuid and type.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `token_db` (`zuid` TEXT NOT NULL, `scopes` TEXT NOT NULL, `token` TEXT NOT NULL, `validUpto` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`zuid`, `type`))");
                // user_data is keyed on zuid alone, so it holds one row per zuid. All eleven
                // columns are NOT NULL, and appVersion is the only INTEGER among them.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_data` (`zuid` TEXT NOT NULL, `primaryEmail` TEXT NOT NULL, `lastName` TEXT NOT NULL, `firstName` TEXT NOT NULL, `gender` TEXT NOT NULL, `displayName` TEXT NOT NULL, `location` TEXT NOT NULL, `timezone` TEXT NOT NULL, `accountsUrl` TEXT NOT NULL, `appVersion` INTEGER NOT NULL, `profileUrl` TEXT NOT NULL, PRIMARY KEY(`zuid`))");
                // room_master_table belongs to neither entity set; no validation above checks it,
                // and dropAllTables never drops it.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 is a fixed key, so INSERT OR REPLACE leaves a single identity row no
                // matter how often this runs, overwriting any earlier hash.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c3d0c2c3dc77587486d275df00400afb')");
                return;
            case 1:
                connection.getClass();
                // The CREATE text for the eight shared tables matches the kind 2 arm string for
                // string, and it must agree column for column with validateMainSchema. Editing a
                // shared table here means editing it in the kind 2 arm and in both validators.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `organizations` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `ownedBy` TEXT NOT NULL, `encryptionEnabled` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `role` TEXT NOT NULL, `restrictedOperations` TEXT NOT NULL, `exportDisabled` INTEGER NOT NULL, `screenshotDisabled` INTEGER NOT NULL, `pivotWebViewEnabled` INTEGER NOT NULL, `tableWebViewEnabled` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `workspaces` (`id` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `isShared` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `lastAccessedTime` INTEGER, `zuid` INTEGER, `isUserPhotoExist` INTEGER NOT NULL, `sharedBy` TEXT, `lastUpdatedAt` INTEGER NOT NULL, `department` TEXT, `connectorName` TEXT, `defaultView` TEXT, `isGallery` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`orgId`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_workspaces_orgId` ON `workspaces` (`orgId`)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `dashboards` (`id` INTEGER NOT NULL, `wid` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `folderId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `isShared` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `hasAdminPermission` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `lastAccessedTime` INTEGER, `zuid` INTEGER, `isUserPhotoExist` INTEGER NOT NULL, `sharedBy` TEXT, `lastUpdatedAt` INTEGER NOT NULL, `isGlobalUFEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`wid`) REFERENCES `workspaces`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_dashboards_wid` ON `dashboards` (`wid`)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `dashboard_detail_cache` (`dashboardId` INTEGER NOT NULL, `workspaceId` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `isTabbed` INTEGER NOT NULL, `selectedTabId` TEXT, `rawDashboardJson` TEXT NOT NULL, `dashboardMetaJson` TEXT, `lastUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`dashboardId`))");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_detail_cache_workspaceId` ON `dashboard_detail_cache` (`workspaceId`)");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_detail_cache_orgId` ON `dashboard_detail_cache` (`orgId`)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `dashboard_tab_layouts` (`parentDashboardId` INTEGER NOT NULL, `tabId` TEXT NOT NULL, `tabDashboardId` INTEGER NOT NULL, `title` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `layoutJson` TEXT NOT NULL, `webLayoutJson` TEXT NOT NULL, `reportListJson` TEXT NOT NULL, `lastUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`parentDashboardId`, `tabId`))");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_tab_layouts_parentDashboardId` ON `dashboard_tab_layouts` (`parentDashboardId`)");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_tab_layouts_tabId` ON `dashboard_tab_layouts` (`tabId`)");
                // Kind 1 creates reports before layouts, and kind 2 does the reverse. Because
                // nothing in this method depends on that order, either arrangement yields the same
                // schema.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `reports` (`id` INTEGER NOT NULL, `wid` INTEGER NOT NULL, `did` INTEGER, `folderId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `isShared` INTEGER NOT NULL, `hasAdminPermission` INTEGER NOT NULL, `sharedBy` TEXT, `data` TEXT, `lastAccessedTime` INTEGER NOT NULL, `lastUpdatedAt` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `graphType` TEXT, `graphSubType` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`wid`) REFERENCES `workspaces`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_reports_wid` ON `reports` (`wid`)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `layouts` (`dashboardId` INTEGER NOT NULL, `layoutJson` TEXT NOT NULL, `webLayoutJson` TEXT, PRIMARY KEY(`dashboardId`), FOREIGN KEY(`dashboardId`) REFERENCES `dashboards`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // This UNIQUE index on dashboardId adds no constraint that the primary key does
                // not already impose. It is still created because validation expects it to be
                // present.
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_layouts_dashboardId` ON `layouts` (`dashboardId`)");
                // The key clause lists dashboardId before configId although the columns are
                // declared the other way round. That clause order is what gives dashboardId key
                // position 1.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `dashboard_report_data` (`configId` INTEGER NOT NULL, `dashboardId` INTEGER NOT NULL, `reportMetaJson` TEXT NOT NULL, `jsonData` TEXT, `lastUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`dashboardId`, `configId`))");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_report_data_dashboardId` ON `dashboard_report_data` (`dashboardId`)");
                // gallery_catalog_revision belongs to kind 1 only. It has two NOT NULL INTEGER
                // columns, keyed on id, and no index, which matches the empty sets in its
                // validation.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `gallery_catalog_revision` (`id` INTEGER NOT NULL, `revision` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This is the kind 1 identity row, under the same fixed id 42 that the other kinds
                // use in their own databases.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de504b1cafcc6219384f2fbd15923542')");
                return;
            default:
                // The default arm creates the kind 2 schema.
                connection.getClass();
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `organizations` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `ownedBy` TEXT NOT NULL, `encryptionEnabled` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `role` TEXT NOT NULL, `restrictedOperations` TEXT NOT NULL, `exportDisabled` INTEGER NOT NULL, `screenshotDisabled` INTEGER NOT NULL, `pivotWebViewEnabled` INTEGER NOT NULL, `tableWebViewEnabled` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `workspaces` (`id` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `isShared` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `lastAccessedTime` INTEGER, `zuid` INTEGER, `isUserPhotoExist` INTEGER NOT NULL, `sharedBy` TEXT, `lastUpdatedAt` INTEGER NOT NULL, `department` TEXT, `connectorName` TEXT, `defaultView` TEXT, `isGallery` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`orgId`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_workspaces_orgId` ON `workspaces` (`orgId`)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `dashboards` (`id` INTEGER NOT NULL, `wid` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `folderId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `isShared` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `hasAdminPermission` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `lastAccessedTime` INTEGER, `zuid` INTEGER, `isUserPhotoExist` INTEGER NOT NULL, `sharedBy` TEXT, `lastUpdatedAt` INTEGER NOT NULL, `isGlobalUFEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`wid`) REFERENCES `workspaces`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_dashboards_wid` ON `dashboards` (`wid`)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `dashboard_detail_cache` (`dashboardId` INTEGER NOT NULL, `workspaceId` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `isTabbed` INTEGER NOT NULL, `selectedTabId` TEXT, `rawDashboardJson` TEXT NOT NULL, `dashboardMetaJson` TEXT, `lastUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`dashboardId`))");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_detail_cache_workspaceId` ON `dashboard_detail_cache` (`workspaceId`)");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_detail_cache_orgId` ON `dashboard_detail_cache` (`orgId`)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `dashboard_tab_layouts` (`parentDashboardId` INTEGER NOT NULL, `tabId` TEXT NOT NULL, `tabDashboardId` INTEGER NOT NULL, `title` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `layoutJson` TEXT NOT NULL, `webLayoutJson` TEXT NOT NULL, `reportListJson` TEXT NOT NULL, `lastUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`parentDashboardId`, `tabId`))");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_tab_layouts_parentDashboardId` ON `dashboard_tab_layouts` (`parentDashboardId`)");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_tab_layouts_tabId` ON `dashboard_tab_layouts` (`tabId`)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `layouts` (`dashboardId` INTEGER NOT NULL, `layoutJson` TEXT NOT NULL, `webLayoutJson` TEXT, PRIMARY KEY(`dashboardId`), FOREIGN KEY(`dashboardId`) REFERENCES `dashboards`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_layouts_dashboardId` ON `layouts` (`dashboardId`)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `reports` (`id` INTEGER NOT NULL, `wid` INTEGER NOT NULL, `did` INTEGER, `folderId` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `createdBy` TEXT, `modifiedBy` TEXT, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `type` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `isShared` INTEGER NOT NULL, `hasAdminPermission` INTEGER NOT NULL, `sharedBy` TEXT, `data` TEXT, `lastAccessedTime` INTEGER NOT NULL, `lastUpdatedAt` INTEGER NOT NULL, `orgId` INTEGER NOT NULL, `graphType` TEXT, `graphSubType` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`wid`) REFERENCES `workspaces`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_reports_wid` ON `reports` (`wid`)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `dashboard_report_data` (`configId` INTEGER NOT NULL, `dashboardId` INTEGER NOT NULL, `reportMetaJson` TEXT NOT NULL, `jsonData` TEXT, `lastUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`dashboardId`, `configId`))");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_dashboard_report_data_dashboardId` ON `dashboard_report_data` (`dashboardId`)");
                // folder_entries declares its wid foreign key to workspaces, and it is followed by
                // two non-unique indexes, one on wid and one on folderId.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `folder_entries` (`id` INTEGER NOT NULL, `wid` INTEGER NOT NULL, `lastAccessTime` INTEGER NOT NULL, `folderId` INTEGER, `folderName` TEXT NOT NULL, `folderDesc` TEXT NOT NULL, `folderIndex` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`wid`) REFERENCES `workspaces`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_folder_entries_wid` ON `folder_entries` (`wid`)");
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_folder_entries_folderId` ON `folder_entries` (`folderId`)");
                // app_config's columns are all INTEGER NOT NULL, so every setting must be written
                // with a value; no DEFAULT supplies one.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `app_config` (`id` INTEGER NOT NULL, `passcodeLock` INTEGER NOT NULL, `sendDiagnosticData` INTEGER NOT NULL, `sendCrash` INTEGER NOT NULL, `sendStats` INTEGER NOT NULL, `sendAsAnon` INTEGER NOT NULL, `spotlightSearch` INTEGER NOT NULL, `pushNotification` INTEGER NOT NULL, `screenshot` INTEGER NOT NULL, `useWithSiri` INTEGER NOT NULL, `defaultDashboard` INTEGER NOT NULL, `nightMode` INTEGER NOT NULL, `offline` INTEGER NOT NULL, `showDashWebView` INTEGER NOT NULL, `isDashWebViewEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This is the kind 2 identity row, which replaces any earlier value at id 42.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '960dd64444418ecb19f5c3433cd5a664')");
                return;
        }
    }

    /**
     * Drops the entity tables that createAllTables created for the kind. Every drop uses IF EXISTS, so
     * running this on a partly created database does not fail.
     */
    @Override
    public void dropAllTables(SQLiteConnection connection) {
        // Each arm drops exactly the entity tables its createAllTables arm created. SQLite removes
        // a table's indexes along with the table, so no DROP INDEX is needed. room_master_table is
        // left in place, and its row stays until createAllTables replaces it.
        switch (kind) {
            case 0:
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `token_db`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_data`");
                return;
            case 1:
                connection.getClass();
                // Parents are dropped before their children. If foreign keys are on for this
                // connection, SQLite clears a table before dropping it, and ON DELETE CASCADE then
                // removes the child rows that reference it instead of making the drop fail.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `organizations`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `workspaces`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dashboards`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dashboard_detail_cache`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dashboard_tab_layouts`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `reports`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `layouts`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dashboard_report_data`");
                // The one drop unique to kind 1 comes last. No other table references
                // gallery_catalog_revision.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `gallery_catalog_revision`");
                return;
            default:
                connection.getClass();
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `organizations`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `workspaces`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dashboards`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dashboard_detail_cache`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dashboard_tab_layouts`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `layouts`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `reports`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dashboard_report_data`");
                // The two kind 2 tables come last. folder_entries rows may already have been
                // cleared by the cascade when workspaces was dropped.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `folder_entries`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `app_config`");
                return;
        }
    }

    /**
     * Checks the nine kind 1 tables in order: organizations, workspaces, dashboards,
     * dashboard_detail_cache, dashboard_tab_layouts, reports, layouts, dashboard_report_data, then
     * gallery_catalog_revision. It stops at the first one that differs. The first eight
     * definitions match the inline kind 2 checks in onValidateSchema entry for entry.
     */
    private RoomOpenDelegate.ValidationResult validateMainSchema(SQLiteConnection connection) {
        // This null guard throws before any table is read, matching the kind 1 arms of the other
        // callbacks.
        connection.getClass();
        RoomOpenDelegate.ValidationResult result;

        Map<String, TableInfo.Column> orgColumns = new LinkedHashMap<>();
        // As in the kind 2 chain, each Column gives name, type affinity, NOT NULL flag, key
        // position, expected default and origin, and all fourteen organizations columns are NOT
        // NULL.
        orgColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        orgColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        orgColumns.put("ownedBy", new TableInfo.Column("ownedBy", "TEXT", true, 0, null, 1));
        orgColumns.put("encryptionEnabled", new TableInfo.Column("encryptionEnabled", "INTEGER", true, 0, null, 1));
        orgColumns.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
        orgColumns.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, 1));
        orgColumns.put("restrictedOperations", new TableInfo.Column("restrictedOperations", "TEXT", true, 0, null, 1));
        orgColumns.put("exportDisabled", new TableInfo.Column("exportDisabled", "INTEGER", true, 0, null, 1));
        orgColumns.put("screenshotDisabled", new TableInfo.Column("screenshotDisabled", "INTEGER", true, 0, null, 1));
        orgColumns.put("pivotWebViewEnabled", new TableInfo.Column("pivotWebViewEnabled", "INTEGER", true, 0, null, 1));
        orgColumns.put("tableWebViewEnabled", new TableInfo.Column("tableWebViewEnabled", "INTEGER", true, 0, null, 1));
        orgColumns.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        orgColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        orgColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));

        Set<TableInfo.ForeignKey> orgFks = new LinkedHashSet<>();
        Set<TableInfo.Index> orgIndices = new LinkedHashSet<>();
        TableInfo orgInfo = new TableInfo("organizations", orgColumns, orgFks, orgIndices);
        TableInfo orgFound = TableInfo.read(connection, "organizations");
        if (!orgInfo.equals(orgFound)) {
            result = new RoomOpenDelegate.ValidationResult(false, "organizations(com.zoho.zdcore.zddatabase.entity.ZDOrganizationEntity).\n Expected:\n" + orgInfo + "\n Found:\n" + orgFound);
        } else {
            Map<String, TableInfo.Column> wsColumns = new LinkedHashMap<>();
            wsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            wsColumns.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, 1));
            wsColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            wsColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
            wsColumns.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, 1));
            wsColumns.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, 1));
            wsColumns.put("isShared", new TableInfo.Column("isShared", "INTEGER", true, 0, null, 1));
            wsColumns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
            wsColumns.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
            wsColumns.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, 1));
            wsColumns.put("lastAccessedTime", new TableInfo.Column("lastAccessedTime", "INTEGER", false, 0, null, 1));
            wsColumns.put("zuid", new TableInfo.Column("zuid", "INTEGER", false, 0, null, 1));
            wsColumns.put("isUserPhotoExist", new TableInfo.Column("isUserPhotoExist", "INTEGER", true, 0, null, 1));
            wsColumns.put("sharedBy", new TableInfo.Column("sharedBy", "TEXT", false, 0, null, 1));
            wsColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "INTEGER", true, 0, null, 1));
            wsColumns.put("department", new TableInfo.Column("department", "TEXT", false, 0, null, 1));
            wsColumns.put("connectorName", new TableInfo.Column("connectorName", "TEXT", false, 0, null, 1));
            wsColumns.put("defaultView", new TableInfo.Column("defaultView", "TEXT", false, 0, null, 1));
            wsColumns.put("isGallery", new TableInfo.Column("isGallery", "INTEGER", true, 0, null, 1));
            wsColumns.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));

            Set<TableInfo.ForeignKey> wsFks = new LinkedHashSet<>();
            // The second and third arguments are the on-delete and on-update actions, CASCADE then
            // NO ACTION, which is the reverse of their order in the CREATE text.
            wsFks.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Collections.singletonList("orgId"), Collections.singletonList("id")));
            Set<TableInfo.Index> wsIndices = new LinkedHashSet<>();
            wsIndices.add(new TableInfo.Index("index_workspaces_orgId", false, Collections.singletonList("orgId"), Collections.singletonList("ASC")));
            TableInfo wsInfo = new TableInfo("workspaces", wsColumns, wsFks, wsIndices);
            TableInfo wsFound = TableInfo.read(connection, "workspaces");
            if (!wsInfo.equals(wsFound)) {
                result = new RoomOpenDelegate.ValidationResult(false, "workspaces(com.zoho.zdcore.zddatabase.entity.ZDWorkspaceEntity).\n Expected:\n" + wsInfo + "\n Found:\n" + wsFound);
            } else {
                Map<String, TableInfo.Column> dashColumns = new LinkedHashMap<>();
                dashColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                dashColumns.put("wid", new TableInfo.Column("wid", "INTEGER", true, 0, null, 1));
                dashColumns.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, 1));
                dashColumns.put("folderId", new TableInfo.Column("folderId", "INTEGER", true, 0, null, 1));
                dashColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                dashColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                dashColumns.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, 1));
                dashColumns.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, 1));
                dashColumns.put("isShared", new TableInfo.Column("isShared", "INTEGER", true, 0, null, 1));
                dashColumns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                dashColumns.put("hasAdminPermission", new TableInfo.Column("hasAdminPermission", "INTEGER", true, 0, null, 1));
                dashColumns.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
                dashColumns.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, 1));
                dashColumns.put("lastAccessedTime", new TableInfo.Column("lastAccessedTime", "INTEGER", false, 0, null, 1));
                dashColumns.put("zuid", new TableInfo.Column("zuid", "INTEGER", false, 0, null, 1));
                dashColumns.put("isUserPhotoExist", new TableInfo.Column("isUserPhotoExist", "INTEGER", true, 0, null, 1));
                dashColumns.put("sharedBy", new TableInfo.Column("sharedBy", "TEXT", false, 0, null, 1));
                dashColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "INTEGER", true, 0, null, 1));
                dashColumns.put("isGlobalUFEnabled", new TableInfo.Column("isGlobalUFEnabled", "INTEGER", true, 0, null, 1));

                Set<TableInfo.ForeignKey> dashFks = new LinkedHashSet<>();
                dashFks.add(new TableInfo.ForeignKey("workspaces", "CASCADE", "NO ACTION", Collections.singletonList("wid"), Collections.singletonList("id")));
                Set<TableInfo.Index> dashIndices = new LinkedHashSet<>();
                dashIndices.add(new TableInfo.Index("index_dashboards_wid", false, Collections.singletonList("wid"), Collections.singletonList("ASC")));
                TableInfo dashInfo = new TableInfo("dashboards", dashColumns, dashFks, dashIndices);
                TableInfo dashFound = TableInfo.read(connection, "dashboards");
                if (!dashInfo.equals(dashFound)) {
                    result = new RoomOpenDelegate.ValidationResult(false, "dashboards(com.zoho.zdcore.zddatabase.entity.ZDDashboardEntity).\n Expected:\n" + dashInfo + "\n Found:\n" + dashFound);
                } else {
                    Map<String, TableInfo.Column> ddcColumns = new LinkedHashMap<>();
                    ddcColumns.put("dashboardId", new TableInfo.Column("dashboardId", "INTEGER", true, 1, null, 1));
                    ddcColumns.put("workspaceId", new TableInfo.Column("workspaceId", "INTEGER", true, 0, null, 1));
                    ddcColumns.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, 1));
                    ddcColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                    ddcColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                    ddcColumns.put("isTabbed", new TableInfo.Column("isTabbed", "INTEGER", true, 0, null, 1));
                    ddcColumns.put("selectedTabId", new TableInfo.Column("selectedTabId", "TEXT", false, 0, null, 1));
                    ddcColumns.put("rawDashboardJson", new TableInfo.Column("rawDashboardJson", "TEXT", true, 0, null, 1));
                    ddcColumns.put("dashboardMetaJson", new TableInfo.Column("dashboardMetaJson", "TEXT", false, 0, null, 1));
                    ddcColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "INTEGER", true, 0, null, 1));

                    Set<TableInfo.ForeignKey> ddcFks = new LinkedHashSet<>();
                    Set<TableInfo.Index> ddcIndices = new LinkedHashSet<>();
                    ddcIndices.add(new TableInfo.Index("index_dashboard_detail_cache_workspaceId", false, Collections.singletonList("workspaceId"), Collections.singletonList("ASC")));
                    ddcIndices.add(new TableInfo.Index("index_dashboard_detail_cache_orgId", false, Collections.singletonList("orgId"), Collections.singletonList("ASC")));
                    TableInfo ddcInfo = new TableInfo("dashboard_detail_cache", ddcColumns, ddcFks, ddcIndices);
                    TableInfo ddcFound = TableInfo.read(connection, "dashboard_detail_cache");
                    if (!ddcInfo.equals(ddcFound)) {
                        result = new RoomOpenDelegate.ValidationResult(false, "dashboard_detail_cache(com.zoho.zdcore.zddatabase.entity.ZDDashboardDetailCacheEntity).\n Expected:\n" + ddcInfo + "\n Found:\n" + ddcFound);
                    } else {
                        Map<String, TableInfo.Column> tabColumns = new LinkedHashMap<>();
                        tabColumns.put("parentDashboardId", new TableInfo.Column("parentDashboardId", "INTEGER", true, 1, null, 1));
                        tabColumns.put("tabId", new TableInfo.Column("tabId", "TEXT", true, 2, null, 1));
                        tabColumns.put("tabDashboardId", new TableInfo.Column("tabDashboardId", "INTEGER", true, 0, null, 1));
                        tabColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                        tabColumns.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, 1));
                        tabColumns.put("layoutJson", new TableInfo.Column("layoutJson", "TEXT", true, 0, null, 1));
                        tabColumns.put("webLayoutJson", new TableInfo.Column("webLayoutJson", "TEXT", true, 0, null, 1));
                        tabColumns.put("reportListJson", new TableInfo.Column("reportListJson", "TEXT", true, 0, null, 1));
                        tabColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "INTEGER", true, 0, null, 1));

                        Set<TableInfo.ForeignKey> tabFks = new LinkedHashSet<>();
                        Set<TableInfo.Index> tabIndices = new LinkedHashSet<>();
                        tabIndices.add(new TableInfo.Index("index_dashboard_tab_layouts_parentDashboardId", false, Collections.singletonList("parentDashboardId"), Collections.singletonList("ASC")));
                        tabIndices.add(new TableInfo.Index("index_dashboard_tab_layouts_tabId", false, Collections.singletonList("tabId"), Collections.singletonList("ASC")));
                        TableInfo tabInfo = new TableInfo("dashboard_tab_layouts", tabColumns, tabFks, tabIndices);
                        TableInfo tabFound = TableInfo.read(connection, "dashboard_tab_layouts");
                        if (!tabInfo.equals(tabFound)) {
                            result = new RoomOpenDelegate.ValidationResult(false, "dashboard_tab_layouts(com.zoho.zdcore.zddatabase.entity.ZDDashboardTabLayoutEntity).\n Expected:\n" + tabInfo + "\n Found:\n" + tabFound);
                        } else {
                            // Here reports is checked before layouts, which is the order
                            // createAllTables creates them in for kind 1.
                            Map<String, TableInfo.Column> reportColumns = new LinkedHashMap<>();
                            reportColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                            reportColumns.put("wid", new TableInfo.Column("wid", "INTEGER", true, 0, null, 1));
                            reportColumns.put("did", new TableInfo.Column("did", "INTEGER", false, 0, null, 1));
                            reportColumns.put("folderId", new TableInfo.Column("folderId", "INTEGER", true, 0, null, 1));
                            reportColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                            reportColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                            reportColumns.put("createdBy", new TableInfo.Column("createdBy", "TEXT", false, 0, null, 1));
                            reportColumns.put("modifiedBy", new TableInfo.Column("modifiedBy", "TEXT", false, 0, null, 1));
                            reportColumns.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
                            reportColumns.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, 1));
                            reportColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                            reportColumns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                            reportColumns.put("isShared", new TableInfo.Column("isShared", "INTEGER", true, 0, null, 1));
                            reportColumns.put("hasAdminPermission", new TableInfo.Column("hasAdminPermission", "INTEGER", true, 0, null, 1));
                            reportColumns.put("sharedBy", new TableInfo.Column("sharedBy", "TEXT", false, 0, null, 1));
                            reportColumns.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
                            reportColumns.put("lastAccessedTime", new TableInfo.Column("lastAccessedTime", "INTEGER", true, 0, null, 1));
                            reportColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "INTEGER", true, 0, null, 1));
                            reportColumns.put("orgId", new TableInfo.Column("orgId", "INTEGER", true, 0, null, 1));
                            reportColumns.put("graphType", new TableInfo.Column("graphType", "TEXT", false, 0, null, 1));
                            reportColumns.put("graphSubType", new TableInfo.Column("graphSubType", "TEXT", false, 0, null, 1));

                            Set<TableInfo.ForeignKey> reportFks = new LinkedHashSet<>();
                            reportFks.add(new TableInfo.ForeignKey("workspaces", "CASCADE", "NO ACTION", Collections.singletonList("wid"), Collections.singletonList("id")));
                            Set<TableInfo.Index> reportIndices = new LinkedHashSet<>();
                            reportIndices.add(new TableInfo.Index("index_reports_wid", false, Collections.singletonList("wid"), Collections.singletonList("ASC")));
                            TableInfo reportInfo = new TableInfo("reports", reportColumns, reportFks, reportIndices);
                            TableInfo reportFound = TableInfo.read(connection, "reports");
                            if (!reportInfo.equals(reportFound)) {
                                result = new RoomOpenDelegate.ValidationResult(false, "reports(com.zoho.zdcore.zddatabase.entity.ZDReportEntity).\n Expected:\n" + reportInfo + "\n Found:\n" + reportFound);
                            } else {
                                Map<String, TableInfo.Column> layoutColumns = new LinkedHashMap<>();
                                layoutColumns.put("dashboardId", new TableInfo.Column("dashboardId", "INTEGER", true, 1, null, 1));
                                layoutColumns.put("layoutJson", new TableInfo.Column("layoutJson", "TEXT", true, 0, null, 1));
                                layoutColumns.put("webLayoutJson", new TableInfo.Column("webLayoutJson", "TEXT", false, 0, null, 1));

                                Set<TableInfo.ForeignKey> layoutFks = new LinkedHashSet<>();
                                layoutFks.add(new TableInfo.ForeignKey("dashboards", "CASCADE", "NO ACTION", Collections.singletonList("dashboardId"), Collections.singletonList("id")));
                                Set<TableInfo.Index> layoutIndices = new LinkedHashSet<>();
                                // The unique flag must stay true to match CREATE UNIQUE INDEX. A
                                // non-unique index of the same name and column would still compare
                                // as different.
                                layoutIndices.add(new TableInfo.Index("index_layouts_dashboardId", true, Collections.singletonList("dashboardId"), Collections.singletonList("ASC")));
                                TableInfo layoutInfo = new TableInfo("layouts", layoutColumns, layoutFks, layoutIndices);
                                TableInfo layoutFound = TableInfo.read(connection, "layouts");
                                if (!layoutInfo.equals(layoutFound)) {
                                    result = new RoomOpenDelegate.ValidationResult(false, "layouts(com.zoho.zdcore.zddatabase.entity.ZDLayoutEntity).\n Expected:\n" + layoutInfo + "\n Found:\n" + layoutFound);
                                } else {
                                    Map<String, TableInfo.Column> drdColumns = new LinkedHashMap<>();
                                    // configId has key position 2 and dashboardId position 1, as
                                    // in the kind 2 chain. Both follow PRIMARY KEY(`dashboardId`,
                                    // `configId`).
                                    drdColumns.put("configId", new TableInfo.Column("configId", "INTEGER", true, 2, null, 1));
                                    drdColumns.put("dashboardId", new TableInfo.Column("dashboardId", "INTEGER", true, 1, null, 1));
                                    drdColumns.put("reportMetaJson", new TableInfo.Column("reportMetaJson", "TEXT", true, 0, null, 1));
                                    drdColumns.put("jsonData", new TableInfo.Column("jsonData", "TEXT", false, 0, null, 1));
                                    drdColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "INTEGER", true, 0, null, 1));

                                    Set<TableInfo.ForeignKey> drdFks = new LinkedHashSet<>();
                                    Set<TableInfo.Index> drdIndices = new LinkedHashSet<>();
                                    drdIndices.add(new TableInfo.Index("index_dashboard_report_data_dashboardId", false, Collections.singletonList("dashboardId"), Collections.singletonList("ASC")));
                                    TableInfo drdInfo = new TableInfo("dashboard_report_data", drdColumns, drdFks, drdIndices);
                                    TableInfo drdFound = TableInfo.read(connection, "dashboard_report_data");
                                    if (!drdInfo.equals(drdFound)) {
                                        result = new RoomOpenDelegate.ValidationResult(false, "dashboard_report_data(com.zoho.zdcore.zddatabase.entity.ZDDashboardReportDataEntity).\n Expected:\n" + drdInfo + "\n Found:\n" + drdFound);
                                    } else {
                                        Map<String, TableInfo.Column> rev = new LinkedHashMap<>();
                                        rev.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                        rev.put("revision", new TableInfo.Column("revision", "INTEGER", true, 0, null, 1));
                                        // The foreign-key and index sets are passed inline as new
                                        // empty sets. An empty set equals any other empty set, so
                                        // this matches a CREATE that declares only a primary key.
                                        TableInfo revInfo = new TableInfo("gallery_catalog_revision", rev, new LinkedHashSet<>(), new LinkedHashSet<>());
                                        TableInfo revFound = TableInfo.read(connection, "gallery_catalog_revision");
                                        // The gallery_catalog_revision comparison is kind 1's last
                                        // step and its only path to ValidationResult(true, null).
                                        result = !revInfo.equals(revFound)
                                                ? new RoomOpenDelegate.ValidationResult(false, "gallery_catalog_revision(com.zoho.zdcore.zddatabase.entity.ZDGalleryCatalogRevisionEntity).\n Expected:\n" + revInfo + "\n Found:\n" + revFound)
                                                : new RoomOpenDelegate.ValidationResult(true, null);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The result is either the first table's failure message or success after all nine tables
        // matched.
        return result;
    }

    /**
     * Validates kind 0's two tables with early returns instead of nesting: token_db first, then
     * user_data. It uses HashMap and HashSet, so equals behaves exactly as with the linked forms,
     * but the Expected text may list columns in hash order rather than declaration order.
     */
    private RoomOpenDelegate.ValidationResult validateTokenSchema(SQLiteConnection connection) {
        // The initial capacity of 5 matches the five columns but sets no limit, so adding a column
        // only means one more put and a matching change in createAllTables.
        Map<String, TableInfo.Column> columns = new HashMap<>(5);
        // zuid holds key position 1 and type position 2, together forming the composite key. The
        // other three columns are NOT NULL and outside the key.
        columns.put("zuid", new TableInfo.Column("zuid", "TEXT", true, 1, null, 1));
        columns.put("scopes", new TableInfo.Column("scopes", "TEXT", true, 0, null, 1));
        columns.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
        columns.put("validUpto", new TableInfo.Column("validUpto", "INTEGER", true, 0, null, 1));
        // type is key position 2 after zuid, matching PRIMARY KEY(`zuid`, `type`) in createAllTables.
        columns.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, 1));

        // Both sets are empty. The index SQLite builds for the composite TEXT key does not belong
        // here, because TableInfo.read lists only indexes made by CREATE INDEX.
        Set<TableInfo.ForeignKey> fks = new HashSet<>(0);
        Set<TableInfo.Index> indices = new HashSet<>(0);
        TableInfo tokenInfo = new TableInfo("token_db", columns, fks, indices);
        TableInfo tokenFound = TableInfo.read(connection, "token_db");
        // A token_db mismatch returns at once, so user_data is not read and any fault in it shows
        // up only after token_db matches.
        if (!tokenInfo.equals(tokenFound)) {
            return new RoomOpenDelegate.ValidationResult(false,
                    "token_db(com.zoho.accounts.externalframework.db.IAMOAuth2Token).\n Expected:\n" + tokenInfo + "\n Found:\n" + tokenFound);
        }

        // The capacity of 11 matches the eleven user_data columns, only zuid is in the key, and
        // every column is NOT NULL.
        Map<String, TableInfo.Column> userColumns = new HashMap<>(11);
        userColumns.put("zuid", new TableInfo.Column("zuid", "TEXT", true, 1, null, 1));
        userColumns.put("primaryEmail", new TableInfo.Column("primaryEmail", "TEXT", true, 0, null, 1));
        userColumns.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        userColumns.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        userColumns.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
        userColumns.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
        userColumns.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
        userColumns.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, 1));
        userColumns.put("accountsUrl", new TableInfo.Column("accountsUrl", "TEXT", true, 0, null, 1));
        // appVersion is the only INTEGER column in user_data. Declaring it TEXT in either place
        // would change its affinity and fail the comparison.
        userColumns.put("appVersion", new TableInfo.Column("appVersion", "INTEGER", true, 0, null, 1));
        userColumns.put("profileUrl", new TableInfo.Column("profileUrl", "TEXT", true, 0, null, 1));

        // user_data declares no foreign keys or indexes, so like token_db it passes two empty
        // sets.
        Set<TableInfo.ForeignKey> userFks = new HashSet<>(0);
        Set<TableInfo.Index> userIndices = new HashSet<>(0);
        TableInfo userInfo = new TableInfo("user_data", userColumns, userFks, userIndices);
        TableInfo userFound = TableInfo.read(connection, "user_data");
        // The user_data comparison decides kind 0's final result, and success here is the only way
        // kind 0 validates.
        return !userInfo.equals(userFound)
                ? new RoomOpenDelegate.ValidationResult(false, "user_data(com.zoho.accounts.externalframework.db.ZUserData).\n Expected:\n" + userInfo + "\n Found:\n" + userFound)
                : new RoomOpenDelegate.ValidationResult(true, null);
    }
}
