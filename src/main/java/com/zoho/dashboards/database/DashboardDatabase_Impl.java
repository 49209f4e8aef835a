/*
 * Defines the SQLite schema behind DashboardDatabase (app settings, workspaces, dashboards,
 * layouts, reports, report data, folders and dashboard reports) and connects it to Room's open,
 * validation, change-tracking and clearing steps. createOpenHelper gives Room a RoomOpenHelper
 * whose delegate builds the tables on a new database, drops them on a destructive migration, turns
 * on foreign keys on every open, and compares each table with its expected columns, keys and
 * indices. createInvalidationTracker registers the same eight tables so that observed queries
 * learn of changes, and clearAllTables empties them in one transaction. The DAO is built lazily,
 * once per database instance, and every caller of getDashboardDatabaseDao shares it.
 */
package com.zoho.dashboards.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Table names here must match in four places: the CREATE statements, the DROP and DELETE lists,
 * the TableInfo checks and the InvalidationTracker list. If one place changes without the others,
 * validation, clearing or change notification stops covering that table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardDatabase_Impl extends DashboardDatabase {
  // Null until the first getDashboardDatabaseDao call. It is volatile so that a DAO assigned
  // inside the synchronized block is fully visible to threads that later read it on the unlocked
  // fast path.
  private volatile DashboardDatabaseDOA _dashboardDatabaseDOA;

  // Room calls this while the database is being set up. The returned helper opens the file, and
  // the callback built here decides on open whether to create, migrate or only validate the
  // schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 23 is the schema version. RoomOpenHelper compares it, and the identity value stored in
    // room_master_table, with the two strings passed at the end of this constructor to choose
    // between creating, migrating or validating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(23) {
      // Runs on an empty database. Parent tables are created before the tables whose foreign keys
      // point at them: Workspaces before Dashboards and Reports, Dashboards before Layout, and
      // Reports before Reports_Data. IF NOT EXISTS makes each statement a no-op for a table that
      // is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The only table with an AUTOINCREMENT key. Its flag columns are stored as NOT NULL
        // INTEGERs, so every insert must supply each one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `App_Properties` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PasscodeLockEnabled` INTEGER NOT NULL, `SendDiagnosticInfo` INTEGER NOT NULL, `SendCrashInfo` INTEGER NOT NULL, `SendStatisticsInfo` INTEGER NOT NULL, `SendasAnonymous` INTEGER NOT NULL, `SpotlightSearchEnabled` INTEGER NOT NULL, `PushNotifications` INTEGER NOT NULL, `ScreenShot` INTEGER NOT NULL, `UsewithSIRI` INTEGER NOT NULL, `DefaultDashboard` INTEGER NOT NULL, `IsNightMode` INTEGER NOT NULL, `ListViewEnabled` INTEGER NOT NULL, `showDashWebViewOption` INTEGER NOT NULL, `isDashWebViewEnabled` INTEGER NOT NULL)");
        // IsLayoutDirty has DEFAULT 0, so a row inserted without it gets 0. onValidateSchema
        // expects the same default text "0", so changing it here alone makes validation fail on
        // the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Workspaces` (`ID` INTEGER NOT NULL, `Name` TEXT NOT NULL, `Description` TEXT NOT NULL, `CreatedBy` TEXT NOT NULL, `ModifiedBy` TEXT NOT NULL, `IsShared` INTEGER NOT NULL, `IsFavorite` INTEGER NOT NULL, `CreatedTime` INTEGER NOT NULL, `ModifiedTime` INTEGER NOT NULL, `LastAccessedTime` INTEGER NOT NULL, `ZUID` INTEGER NOT NULL, `IsUserPhotoExists` INTEGER NOT NULL, `SharedBy` TEXT NOT NULL, `LastUpdatedAt` INTEGER NOT NULL, `Department` TEXT NOT NULL, `ConnectorName` TEXT NOT NULL, `OrgId` INTEGER NOT NULL, `DefaultView` TEXT NOT NULL, `IsGallery` INTEGER NOT NULL, `IsLayoutDirty` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`ID`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Workspaces_ID` ON `Workspaces` (`ID`)");
        // ON DELETE and ON UPDATE CASCADE tie each dashboard to its workspace. Deleting Workspaces
        // row 5 deletes every Dashboards row with WID 5, and changing that ID to 6 rewrites their
        // WID to 6. This happens only while foreign_keys is on, which onOpen sets.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Dashboards` (`ID` INTEGER NOT NULL, `WID` INTEGER NOT NULL, `OrgID` INTEGER NOT NULL, `FolderID` INTEGER NOT NULL, `Name` TEXT NOT NULL, `Description` TEXT NOT NULL, `CreatedBy` TEXT NOT NULL, `ModifiedBy` TEXT NOT NULL, `IsShared` INTEGER NOT NULL, `IsFavorite` INTEGER NOT NULL, `hasAdminPermission` INTEGER NOT NULL, `CreatedTime` INTEGER NOT NULL, `ModifiedTime` INTEGER NOT NULL, `LastAccessedTime` INTEGER NOT NULL, `ZUID` INTEGER NOT NULL, `IsUserPhotoExists` INTEGER NOT NULL, `SharedBy` TEXT NOT NULL, `LastUpdatedAt` INTEGER NOT NULL, `IsGlobalUFEnabled` INTEGER NOT NULL, `IsLayoutDirty` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`ID`), FOREIGN KEY(`WID`) REFERENCES `Workspaces`(`ID`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dashboards_ID` ON `Dashboards` (`ID`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dashboards_WID` ON `Dashboards` (`WID`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dashboards_OrgID` ON `Dashboards` (`OrgID`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dashboards_FolderID` ON `Dashboards` (`FolderID`)");
        // ID is both the primary key and the foreign key to Dashboards, so a dashboard has at most
        // one Layout row. That row is deleted along with the dashboard, and so also when the
        // dashboard's workspace is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Layout` (`ID` INTEGER NOT NULL, `LayoutJson` TEXT NOT NULL, `WebLayoutJson` TEXT NOT NULL, PRIMARY KEY(`ID`), FOREIGN KEY(`ID`) REFERENCES `Dashboards`(`ID`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The key is the triple (ConfigID, WID, ID), so the same report ID may appear under
        // different configs. For example, (7, 1, 3) and (8, 1, 3) are two distinct rows. DID and
        // FolderID are not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Reports` (`ID` INTEGER NOT NULL, `WID` INTEGER NOT NULL, `DID` INTEGER NOT NULL, `FolderID` INTEGER NOT NULL, `Name` TEXT NOT NULL, `Description` TEXT NOT NULL, `ConfigID` INTEGER NOT NULL, `CreatedBy` TEXT NOT NULL, `ModifiedBy` TEXT NOT NULL, `CreatedTime` INTEGER NOT NULL, `ModifiedTime` INTEGER NOT NULL, `Type` TEXT NOT NULL, `IsFavorite` INTEGER NOT NULL, `IsShared` INTEGER NOT NULL, `hasAdminPermission` INTEGER NOT NULL, `SharedBy` TEXT NOT NULL, `LastUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`ConfigID`, `WID`, `ID`), FOREIGN KEY(`WID`) REFERENCES `Workspaces`(`ID`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Reports_WID` ON `Reports` (`WID`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Reports_FolderID` ON `Reports` (`FolderID`)");
        // Each Reports_Data row must point at a Reports row with the same WID, ConfigID and ID,
        // and it is deleted with it. Deleting workspace 1 removes its reports and then, through
        // this key, their data rows as well.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Reports_Data` (`ID` INTEGER NOT NULL, `WID` INTEGER NOT NULL, `ConfigID` INTEGER NOT NULL, `DID` INTEGER NOT NULL, `Data` TEXT NOT NULL, PRIMARY KEY(`WID`, `ConfigID`, `ID`), FOREIGN KEY(`WID`, `ConfigID`, `ID`) REFERENCES `Reports`(`WID`, `ConfigID`, `ID`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Folders has no foreign key, so its rows stay when the workspace named in WID is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Folders` (`ID` INTEGER NOT NULL, `WID` INTEGER NOT NULL, `LastAccessTime` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        // One row per dashboard report (DashboardReportData): the report meta as JSON and its cached data.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Dashboard_Reports` (`DID` INTEGER NOT NULL, `ConfigID` INTEGER NOT NULL, `ReportMeta` TEXT NOT NULL, `JsonData` TEXT, `LastUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`DID`, `ConfigID`))");
        // Dashboard_Reports above has no foreign keys either, and its JsonData is the only
        // nullable column in the schema. room_master_table holds the schema identity that
        // RoomOpenHelper checks on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row, so rewriting the identity never
        // adds a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '389444072dfda912afcac4b5a2269060')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `App_Properties`");
        _db.execSQL("DROP TABLE IF EXISTS `Workspaces`");
        _db.execSQL("DROP TABLE IF EXISTS `Dashboards`");
        _db.execSQL("DROP TABLE IF EXISTS `Layout`");
        _db.execSQL("DROP TABLE IF EXISTS `Reports`");
        _db.execSQL("DROP TABLE IF EXISTS `Reports_Data`");
        _db.execSQL("DROP TABLE IF EXISTS `Folders`");
        _db.execSQL("DROP TABLE IF EXISTS `Dashboard_Reports`");
        // mCallbacks is null when none were registered. The size is read once, before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before anything else, so base-class code reached from the tracker setup or the
        // callbacks works on this connection.
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off on each new connection. Without this line,
        // none of the CASCADE rules declared above would fire, and deletes would leave orphan
        // rows.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, so they get a connection that already enforces foreign keys and
        // tracks changes.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAppProperties = new HashMap<String, TableInfo.Column>(15);
        // Position 1 marks id as the sole primary-key column, matching INTEGER PRIMARY KEY in the
        // CREATE statement.
        _columnsAppProperties.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppProperties.put("PasscodeLockEnabled", new TableInfo.Column("PasscodeLockEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppProperties.put("SendDiagnosticInfo", new TableInfo.Column("SendDiagnosticInfo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppProperties.put("SendCrashInfo", new TableInfo.Column("SendCrashInfo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppProperties.put("SendStatisticsInfo", new TableInfo.Column("SendStatisticsInfo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppProperties.put("SendasAnonymous", new TableInfo.Column("SendasAnonymous", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppProperties.put("SpotlightSearchEnabled", new TableInfo.Column("SpotlightSearchEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppProperties.put("PushNotifications", new TableInfo.Column("PushNotifications", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppProperties.put("ScreenShot", new TableInfo.Column("ScreenShot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppProperties.put("UsewithSIRI", new TableInfo.Column("UsewithSIRI", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppProperties.put("DefaultDashboard", new TableInfo.Column("DefaultDashboard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppProperties.put("IsNightMode", new TableInfo.Column("IsNightMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppProperties.put("ListViewEnabled", new TableInfo.Column("ListViewEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppProperties.put("showDashWebViewOption", new TableInfo.Column("showDashWebViewOption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppProperties.put("isDashWebViewEnabled", new TableInfo.Column("isDashWebViewEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean an App_Properties table that has gained any foreign key or index no
        // longer matches.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppProperties = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppProperties = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppProperties = new TableInfo("App_Properties", _columnsAppProperties, _foreignKeysAppProperties, _indicesAppProperties);
        final TableInfo _existingAppProperties = TableInfo.read(_db, "App_Properties");
        // TableInfo.equals compares the table name, columns and foreign keys, and indices where
        // both sides have them. Column types are compared by SQLite type affinity, so INTEGER and
        // INT count as equal.
        if (!_infoAppProperties.equals(_existingAppProperties)) {
          // The text names the entity class and prints both the expected and the found schema.
          // RoomOpenHelper fails the open with it instead of running against a mismatched table.
          return new RoomOpenHelper.ValidationResult(false, "App_Properties(com.zoho.dashboards.database.AppConfigEntity).\n"
                  + " Expected:\n" + _infoAppProperties + "\n"
                  + " Found:\n" + _existingAppProperties);
        }
        final HashMap<String, TableInfo.Column> _columnsWorkspaces = new HashMap<String, TableInfo.Column>(19);
        _columnsWorkspaces.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspaces.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspaces.put("Description", new TableInfo.Column("Description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspaces.put("CreatedBy", new TableInfo.Column("CreatedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspaces.put("ModifiedBy", new TableInfo.Column("ModifiedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspaces.put("IsShared", new TableInfo.Column("IsShared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspaces.put("IsFavorite", new TableInfo.Column("IsFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspaces.put("CreatedTime", new TableInfo.Column("CreatedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspaces.put("ModifiedTime", new TableInfo.Column("ModifiedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspaces.put("LastAccessedTime", new TableInfo.Column("LastAccessedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspaces.put("ZUID", new TableInfo.Column("ZUID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspaces.put("IsUserPhotoExists", new TableInfo.Column("IsUserPhotoExists", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspaces.put("SharedBy", new TableInfo.Column("SharedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspaces.put("LastUpdatedAt", new TableInfo.Column("LastUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspaces.put("Department", new TableInfo.Column("Department", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspaces.put("ConnectorName", new TableInfo.Column("ConnectorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspaces.put("OrgId", new TableInfo.Column("OrgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspaces.put("DefaultView", new TableInfo.Column("DefaultView", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkspaces.put("IsGallery", new TableInfo.Column("IsGallery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "0" must match the DEFAULT 0 in the CREATE statement. A column added by a
        // migration without that default fails here.
        _columnsWorkspaces.put("IsLayoutDirty", new TableInfo.Column("IsLayoutDirty", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkspaces = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkspaces = new HashSet<TableInfo.Index>(1);
        // The arguments are index name, not unique, indexed columns and sort order. The index name
        // must match the one created above exactly.
        _indicesWorkspaces.add(new TableInfo.Index("index_Workspaces_ID", false, Arrays.asList("ID"), Arrays.asList("ASC")));
        final TableInfo _infoWorkspaces = new TableInfo("Workspaces", _columnsWorkspaces, _foreignKeysWorkspaces, _indicesWorkspaces);
        final TableInfo _existingWorkspaces = TableInfo.read(_db, "Workspaces");
        if (!_infoWorkspaces.equals(_existingWorkspaces)) {
          return new RoomOpenHelper.ValidationResult(false, "Workspaces(com.zoho.dashboards.database.WorkspaceEntity).\n"
                  + " Expected:\n" + _infoWorkspaces + "\n"
                  + " Found:\n" + _existingWorkspaces);
        }
        final HashMap<String, TableInfo.Column> _columnsDashboards = new HashMap<String, TableInfo.Column>(19);
        _columnsDashboards.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboards.put("WID", new TableInfo.Column("WID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboards.put("OrgID", new TableInfo.Column("OrgID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboards.put("FolderID", new TableInfo.Column("FolderID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboards.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboards.put("Description", new TableInfo.Column("Description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboards.put("CreatedBy", new TableInfo.Column("CreatedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboards.put("ModifiedBy", new TableInfo.Column("ModifiedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboards.put("IsShared", new TableInfo.Column("IsShared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboards.put("IsFavorite", new TableInfo.Column("IsFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboards.put("hasAdminPermission", new TableInfo.Column("hasAdminPermission", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboards.put("CreatedTime", new TableInfo.Column("CreatedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboards.put("ModifiedTime", new TableInfo.Column("ModifiedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboards.put("LastAccessedTime", new TableInfo.Column("LastAccessedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboards.put("ZUID", new TableInfo.Column("ZUID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboards.put("IsUserPhotoExists", new TableInfo.Column("IsUserPhotoExists", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboards.put("SharedBy", new TableInfo.Column("SharedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboards.put("LastUpdatedAt", new TableInfo.Column("LastUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboards.put("IsGlobalUFEnabled", new TableInfo.Column("IsGlobalUFEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboards.put("IsLayoutDirty", new TableInfo.Column("IsLayoutDirty", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboards = new HashSet<TableInfo.ForeignKey>(1);
        // Argument order is referenced table, ON DELETE action, ON UPDATE action, local columns
        // and referenced columns. A table created without both CASCADE clauses does not match.
        _foreignKeysDashboards.add(new TableInfo.ForeignKey("Workspaces", "CASCADE", "CASCADE", Arrays.asList("WID"), Arrays.asList("ID")));
        // All four single-column indices must exist with exactly these names, or the table fails
        // validation.
        final HashSet<TableInfo.Index> _indicesDashboards = new HashSet<TableInfo.Index>(4);
        _indicesDashboards.add(new TableInfo.Index("index_Dashboards_ID", false, Arrays.asList("ID"), Arrays.asList("ASC")));
        _indicesDashboards.add(new TableInfo.Index("index_Dashboards_WID", false, Arrays.asList("WID"), Arrays.asList("ASC")));
        _indicesDashboards.add(new TableInfo.Index("index_Dashboards_OrgID", false, Arrays.asList("OrgID"), Arrays.asList("ASC")));
        _indicesDashboards.add(new TableInfo.Index("index_Dashboards_FolderID", false, Arrays.asList("FolderID"), Arrays.asList("ASC")));
        final TableInfo _infoDashboards = new TableInfo("Dashboards", _columnsDashboards, _foreignKeysDashboards, _indicesDashboards);
        final TableInfo _existingDashboards = TableInfo.read(_db, "Dashboards");
        if (!_infoDashboards.equals(_existingDashboards)) {
          return new RoomOpenHelper.ValidationResult(false, "Dashboards(com.zoho.dashboards.database.DashboardEntity).\n"
                  + " Expected:\n" + _infoDashboards + "\n"
                  + " Found:\n" + _existingDashboards);
        }
        final HashMap<String, TableInfo.Column> _columnsLayout = new HashMap<String, TableInfo.Column>(3);
        _columnsLayout.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayout.put("LayoutJson", new TableInfo.Column("LayoutJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayout.put("WebLayoutJson", new TableInfo.Column("WebLayoutJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLayout = new HashSet<TableInfo.ForeignKey>(1);
        // Layout's own ID column is the foreign key, pointing at Dashboards.ID.
        _foreignKeysLayout.add(new TableInfo.ForeignKey("Dashboards", "CASCADE", "CASCADE", Arrays.asList("ID"), Arrays.asList("ID")));
        final HashSet<TableInfo.Index> _indicesLayout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLayout = new TableInfo("Layout", _columnsLayout, _foreignKeysLayout, _indicesLayout);
        final TableInfo _existingLayout = TableInfo.read(_db, "Layout");
        if (!_infoLayout.equals(_existingLayout)) {
          return new RoomOpenHelper.ValidationResult(false, "Layout(com.zoho.dashboards.database.LayoutEntity).\n"
                  + " Expected:\n" + _infoLayout + "\n"
                  + " Found:\n" + _existingLayout);
        }
        final HashMap<String, TableInfo.Column> _columnsReports = new HashMap<String, TableInfo.Column>(17);
        // The positions ConfigID 1, WID 2 and ID 3 follow the column order in PRIMARY
        // KEY(`ConfigID`, `WID`, `ID`). Reordering that clause without changing these numbers
        // fails validation.
        _columnsReports.put("ID", new TableInfo.Column("ID", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("WID", new TableInfo.Column("WID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("DID", new TableInfo.Column("DID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("FolderID", new TableInfo.Column("FolderID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("Description", new TableInfo.Column("Description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("ConfigID", new TableInfo.Column("ConfigID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("CreatedBy", new TableInfo.Column("CreatedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("ModifiedBy", new TableInfo.Column("ModifiedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("CreatedTime", new TableInfo.Column("CreatedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("ModifiedTime", new TableInfo.Column("ModifiedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("Type", new TableInfo.Column("Type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("IsFavorite", new TableInfo.Column("IsFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("IsShared", new TableInfo.Column("IsShared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("hasAdminPermission", new TableInfo.Column("hasAdminPermission", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("SharedBy", new TableInfo.Column("SharedBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports.put("LastUpdatedAt", new TableInfo.Column("LastUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReports = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysReports.add(new TableInfo.ForeignKey("Workspaces", "CASCADE", "CASCADE", Arrays.asList("WID"), Arrays.asList("ID")));
        final HashSet<TableInfo.Index> _indicesReports = new HashSet<TableInfo.Index>(2);
        _indicesReports.add(new TableInfo.Index("index_Reports_WID", false, Arrays.asList("WID"), Arrays.asList("ASC")));
        _indicesReports.add(new TableInfo.Index("index_Reports_FolderID", false, Arrays.asList("FolderID"), Arrays.asList("ASC")));
        final TableInfo _infoReports = new TableInfo("Reports", _columnsReports, _foreignKeysReports, _indicesReports);
        final TableInfo _existingReports = TableInfo.read(_db, "Reports");
        if (!_infoReports.equals(_existingReports)) {
          return new RoomOpenHelper.ValidationResult(false, "Reports(com.zoho.dashboards.database.ReportEntity).\n"
                  + " Expected:\n" + _infoReports + "\n"
                  + " Found:\n" + _existingReports);
        }
        final HashMap<String, TableInfo.Column> _columnsReportsData = new HashMap<String, TableInfo.Column>(5);
        _columnsReportsData.put("ID", new TableInfo.Column("ID", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // Here the positions follow Reports_Data's own key order, WID 1, ConfigID 2, ID 3, which
        // differs from the order in Reports.
        _columnsReportsData.put("WID", new TableInfo.Column("WID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportsData.put("ConfigID", new TableInfo.Column("ConfigID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportsData.put("DID", new TableInfo.Column("DID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportsData.put("Data", new TableInfo.Column("Data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportsData = new HashSet<TableInfo.ForeignKey>(1);
        // Local and referenced columns are listed in the same order, WID, ConfigID, ID, so each
        // local column pairs with the Reports column in the same place.
        _foreignKeysReportsData.add(new TableInfo.ForeignKey("Reports", "CASCADE", "CASCADE", Arrays.asList("WID", "ConfigID", "ID"), Arrays.asList("WID", "ConfigID", "ID")));
        final HashSet<TableInfo.Index> _indicesReportsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportsData = new TableInfo("Reports_Data", _columnsReportsData, _foreignKeysReportsData, _indicesReportsData);
        final TableInfo _existingReportsData = TableInfo.read(_db, "Reports_Data");
        if (!_infoReportsData.equals(_existingReportsData)) {
          return new RoomOpenHelper.ValidationResult(false, "Reports_Data(com.zoho.dashboards.database.ReportDataEntity).\n"
                  + " Expected:\n" + _infoReportsData + "\n"
                  + " Found:\n" + _existingReportsData);
        }
        final HashMap<String, TableInfo.Column> _columnsFolders = new HashMap<String, TableInfo.Column>(3);
        _columnsFolders.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolders.put("WID", new TableInfo.Column("WID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolders.put("LastAccessTime", new TableInfo.Column("LastAccessTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Folders has no foreign keys or indices, so its WID is an unchecked number.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFolders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFolders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFolders = new TableInfo("Folders", _columnsFolders, _foreignKeysFolders, _indicesFolders);
        final TableInfo _existingFolders = TableInfo.read(_db, "Folders");
        if (!_infoFolders.equals(_existingFolders)) {
          return new RoomOpenHelper.ValidationResult(false, "Folders(com.zoho.dashboards.database.FolderEntry).\n"
                  + " Expected:\n" + _infoFolders + "\n"
                  + " Found:\n" + _existingFolders);
        }
        final HashMap<String, TableInfo.Column> _columnsDashboardReports = new HashMap<String, TableInfo.Column>(5);
        _columnsDashboardReports.put("DID", new TableInfo.Column("DID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardReports.put("ConfigID", new TableInfo.Column("ConfigID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardReports.put("ReportMeta", new TableInfo.Column("ReportMeta", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false here because the CREATE statement declares JsonData TEXT without NOT
        // NULL. Every other column in the schema is checked as not null.
        _columnsDashboardReports.put("JsonData", new TableInfo.Column("JsonData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardReports.put("LastUpdatedAt", new TableInfo.Column("LastUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardReports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboardReports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboardReports = new TableInfo("Dashboard_Reports", _columnsDashboardReports, _foreignKeysDashboardReports, _indicesDashboardReports);
        final TableInfo _existingDashboardReports = TableInfo.read(_db, "Dashboard_Reports");
        if (!_infoDashboardReports.equals(_existingDashboardReports)) {
          return new RoomOpenHelper.ValidationResult(false, "Dashboard_Reports(com.zoho.dashboards.database.DashboardReportRow).\n"
                  + " Expected:\n" + _infoDashboardReports + "\n"
                  + " Found:\n" + _existingDashboardReports);
        }
        // Reached only when all eight tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "389444072dfda912afcac4b5a2269060", "ac45afbd517ac68c2f1a320b4befadf4");
    // The helper gets the context, the database name and the callback above. All create, open and
    // migrate decisions flow through that callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the builder chooses the SQLite
    // implementation. The returned helper does not open the file until a database is first
    // requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no FTS tables have shadow tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tables named here notify observers. A table added to the schema but left out of this
    // list would change without refreshing any observed query.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "App_Properties","Workspaces","Dashboards","Layout","Reports","Reports_Data","Folders","Dashboard_Reports");
  }

  @Override
  public void clearAllTables() {
    // Clearing must not run on the main thread; this call rejects it there unless the Room
    // configuration allows it.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through the base class rather than directly on _db, so the
      // invalidation tracker is synced and notified when it ends.
      super.beginTransaction();
      // Delays foreign-key checks until commit, so no delete fails midway because of the order of
      // the statements. SQLite turns this setting off again when the transaction ends.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `App_Properties`");
      // With foreign keys on, this delete already cascades to Dashboards, Layout, Reports and
      // Reports_Data, so the later deletes of those tables may find no rows. Folders and
      // Dashboard_Reports have no such link and are cleared only by their own statements.
      _db.execSQL("DELETE FROM `Workspaces`");
      _db.execSQL("DELETE FROM `Dashboards`");
      _db.execSQL("DELETE FROM `Layout`");
      _db.execSQL("DELETE FROM `Reports`");
      _db.execSQL("DELETE FROM `Reports_Data`");
      _db.execSQL("DELETE FROM `Folders`");
      _db.execSQL("DELETE FROM `Dashboard_Reports`");
      // If any delete throws, this line is skipped and endTransaction rolls everything back, so
      // either every table is cleared or none is.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete failed, so the transaction is always closed.
      super.endTransaction();
      // A FULL checkpoint copies pending write-ahead-log pages into the main database file. The
      // returned cursor is closed at once, since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called inside an outer
      // transaction that is still open, the file is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DashboardDatabaseDOA.class, DashboardDatabaseDOA_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations. Version upgrades rely on migrations added through the builder or, where
    // enabled, on the destructive path in dropAllTables.
    return Arrays.asList();
  }

  @Override
  public DashboardDatabaseDOA getDashboardDatabaseDao() {
    // Fast path without a lock, once the DAO exists.
    if (_dashboardDatabaseDOA != null) {
      return _dashboardDatabaseDOA;
    } else {
      // The lock is held on this database instance. The second null check makes two threads that
      // both saw null on the fast path end up with the same single DAO.
      synchronized(this) {
        if(_dashboardDatabaseDOA == null) {
          _dashboardDatabaseDOA = new DashboardDatabaseDOA_Impl(this);
        }
        // Returned from inside the lock, so the caller sees the DAO that this thread or an earlier
        // one assigned.
        return _dashboardDatabaseDOA;
      }
    }
  }
}
