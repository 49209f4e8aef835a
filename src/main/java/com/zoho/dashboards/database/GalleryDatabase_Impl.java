/*
 * Defines the SQLite schema behind GalleryDatabase and connects it to Room: seven tables,
 * App_Properties, Workspaces, Dashboards, Layout, Reports, Reports_Data and Dashboard_Reports.
 * When the file is opened, RoomOpenHelper calls the delegate built in createOpenHelper. That
 * delegate creates the tables on first use, drops them on destructive migration, and checks after
 * migration that each table on disk has exactly the expected columns, keys and indices. Every open
 * turns on foreign-key enforcement, which drives the cascades that tie dashboards, layouts,
 * reports and report data to their workspace. The invalidation tracker watches the same seven
 * tables, clearAllTables empties them in one transaction, and getGalleryDAO hands out one lazily
 * built DAO shared by all callers.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class GalleryDatabase_Impl extends GalleryDatabase {
  // Lazily created DAO. It is volatile so that a thread seeing a non-null value in the unlocked
  // check in getGalleryDAO also sees a fully constructed object.
  private volatile GalleryDAO _galleryDAO;

  // Builds the SupportSQLiteOpenHelper that Room uses for this database. The RoomOpenHelper
  // callback handles creation, migration, validation and open. The factory from the configuration
  // supplies the concrete helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 9 is handed to the delegate. RoomOpenHelper compares it with the version
    // stored in the file to choose between createAllTables and running migrations, and then checks
    // the result with onValidateSchema. The two hash strings passed after the delegate are
    // compared with the hash stored in room_master_table.
    SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      // Runs for a new database file. Every statement uses IF NOT EXISTS, so existing tables and
      // their rows are left alone. Parent tables are created before the tables whose foreign keys
      // name them: Workspaces before Dashboards and Reports, Dashboards before Layout, and Reports
      // before Reports_Data.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The id column is AUTOINCREMENT, so SQLite never reuses the id of a deleted row. Every
        // flag column is a NOT NULL integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `App_Properties` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PasscodeLockEnabled` INTEGER NOT NULL, `SendDiagnosticInfo` INTEGER NOT NULL, `SendCrashInfo` INTEGER NOT NULL, `SendStatisticsInfo` INTEGER NOT NULL, `SendasAnonymous` INTEGER NOT NULL, `SpotlightSearchEnabled` INTEGER NOT NULL, `PushNotifications` INTEGER NOT NULL, `ScreenShot` INTEGER NOT NULL, `UsewithSIRI` INTEGER NOT NULL, `DefaultDashboard` INTEGER NOT NULL, `IsNightMode` INTEGER NOT NULL, `ListViewEnabled` INTEGER NOT NULL, `showDashWebViewOption` INTEGER NOT NULL, `isDashWebViewEnabled` INTEGER NOT NULL)");
        // Workspaces has no foreign keys and is the root of the cascade chain, because both
        // Dashboards and Reports reference its ID.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Workspaces` (`ID` INTEGER NOT NULL, `Name` TEXT NOT NULL, `Description` TEXT NOT NULL, `CreatedBy` TEXT NOT NULL, `ModifiedBy` TEXT NOT NULL, `IsShared` INTEGER NOT NULL, `IsFavorite` INTEGER NOT NULL, `CreatedTime` INTEGER NOT NULL, `ModifiedTime` INTEGER NOT NULL, `LastAccessedTime` INTEGER NOT NULL, `ZUID` INTEGER NOT NULL, `IsUserPhotoExists` INTEGER NOT NULL, `SharedBy` TEXT NOT NULL, `LastUpdatedAt` INTEGER NOT NULL, `Department` TEXT NOT NULL, `ConnectorName` TEXT NOT NULL, `OrgId` INTEGER NOT NULL, `DefaultView` TEXT NOT NULL, `IsGallery` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
        // Non-unique index on the primary-key column ID. The same index must also appear in
        // onValidateSchema, or validation fails.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Workspaces_ID` ON `Workspaces` (`ID`)");
        // Each dashboard belongs to one workspace through WID. ON DELETE CASCADE removes a
        // workspace's dashboards when the workspace is deleted, and ON UPDATE CASCADE rewrites WID
        // if a workspace ID changes. Both act only while foreign_keys is ON, which onOpen sets.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Dashboards` (`ID` INTEGER NOT NULL, `WID` INTEGER NOT NULL, `OrgID` INTEGER NOT NULL, `FolderID` INTEGER NOT NULL, `Name` TEXT NOT NULL, `Description` TEXT NOT NULL, `CreatedBy` TEXT NOT NULL, `ModifiedBy` TEXT NOT NULL, `IsShared` INTEGER NOT NULL, `IsFavorite` INTEGER NOT NULL, `hasAdminPermission` INTEGER NOT NULL, `CreatedTime` INTEGER NOT NULL, `ModifiedTime` INTEGER NOT NULL, `LastAccessedTime` INTEGER NOT NULL, `ZUID` INTEGER NOT NULL, `IsUserPhotoExists` INTEGER NOT NULL, `SharedBy` TEXT NOT NULL, `LastUpdatedAt` INTEGER NOT NULL, `IsGlobalUFEnabled` INTEGER NOT NULL, PRIMARY KEY(`ID`), FOREIGN KEY(`WID`) REFERENCES `Workspaces`(`ID`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The four indices on Dashboards are all non-unique. The WID index also lets SQLite find
        // the child rows of a workspace during a cascade without scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dashboards_ID` ON `Dashboards` (`ID`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dashboards_WID` ON `Dashboards` (`WID`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dashboards_OrgID` ON `Dashboards` (`OrgID`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dashboards_FolderID` ON `Dashboards` (`FolderID`)");
        // ID is both the primary key and a foreign key to Dashboards.ID. There is therefore at
        // most one layout row per dashboard, and deleting dashboard 12 also deletes layout row 12.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Layout` (`ID` INTEGER NOT NULL, `LayoutJson` TEXT NOT NULL, `WebLayoutJson` TEXT NOT NULL, PRIMARY KEY(`ID`), FOREIGN KEY(`ID`) REFERENCES `Dashboards`(`ID`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // A report is keyed by the triple (ConfigID, WID, ID), so the same ID may appear under
        // several workspaces or configs. Only WID is a foreign key. DID and FolderID carry no
        // constraint linking them to Dashboards.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Reports` (`ID` INTEGER NOT NULL, `WID` INTEGER NOT NULL, `DID` INTEGER NOT NULL, `FolderID` INTEGER NOT NULL, `Name` TEXT NOT NULL, `Description` TEXT NOT NULL, `ConfigID` INTEGER NOT NULL, `CreatedBy` TEXT NOT NULL, `ModifiedBy` TEXT NOT NULL, `CreatedTime` INTEGER NOT NULL, `ModifiedTime` INTEGER NOT NULL, `Type` TEXT NOT NULL, `IsFavorite` INTEGER NOT NULL, `IsShared` INTEGER NOT NULL, `hasAdminPermission` INTEGER NOT NULL, `SharedBy` TEXT NOT NULL, `LastUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`ConfigID`, `WID`, `ID`), FOREIGN KEY(`WID`) REFERENCES `Workspaces`(`ID`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Reports_WID` ON `Reports` (`WID`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Reports_FolderID` ON `Reports` (`FolderID`)");
        // A data row points at its report through all three key columns. For example, WID 5,
        // ConfigID 2, ID 7 must match a Reports row with those same values. Deleting that report
        // removes the data row, and so does deleting workspace 5, through the Reports cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Reports_Data` (`ID` INTEGER NOT NULL, `WID` INTEGER NOT NULL, `ConfigID` INTEGER NOT NULL, `DID` INTEGER NOT NULL, `Data` TEXT NOT NULL, PRIMARY KEY(`WID`, `ConfigID`, `ID`), FOREIGN KEY(`WID`, `ConfigID`, `ID`) REFERENCES `Reports`(`WID`, `ConfigID`, `ID`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // One row per dashboard report (DashboardReportData): the report meta as JSON and its cached data.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Dashboard_Reports` (`DID` INTEGER NOT NULL, `ConfigID` INTEGER NOT NULL, `ReportMeta` TEXT NOT NULL, `JsonData` TEXT, `LastUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`DID`, `ConfigID`))");
        // room_master_table holds the schema identity hash in the row with id 42. INSERT OR
        // REPLACE on that fixed id keeps it to a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash equals the first hash given to RoomOpenHelper. On later opens Room
        // compares them, so a schema edited without raising the version is detected instead of
        // silently used.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a1af4b384824e491d1e36d311799a54')");
      }

      // Used when Room falls back to destructive migration. All seven tables are dropped and all
      // their data is lost. Registered callbacks get onDestructiveMigration only after every drop
      // has run.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `App_Properties`");
        _db.execSQL("DROP TABLE IF EXISTS `Workspaces`");
        _db.execSQL("DROP TABLE IF EXISTS `Dashboards`");
        _db.execSQL("DROP TABLE IF EXISTS `Layout`");
        _db.execSQL("DROP TABLE IF EXISTS `Reports`");
        _db.execSQL("DROP TABLE IF EXISTS `Reports_Data`");
        _db.execSQL("DROP TABLE IF EXISTS `Dashboard_Reports`");
        // The null check covers a database with no callback list. The loop reads the size once and
        // visits the callbacks in order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and forwards to each registered callback, so
      // callbacks see the fresh, empty schema.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration. mDatabase is assigned first so the
      // invalidation tracker and the callbacks below work against this connection.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection for the tables listed in
        // createInvalidationTracker, before any callback can run queries.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations and removes any full-text-search sync triggers Room keeps, so
      // migration steps can alter tables without them. onPostMigrate below is empty, so nothing is
      // rebuilt afterwards.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table on disk against the schema this class expects, in the order
      // App_Properties, Workspaces, Dashboards, Layout, Reports, Reports_Data, Dashboard_Reports.
      // For each table it builds the expected TableInfo and reads the actual one. It returns a
      // failed result at the first mismatch, naming the table, its entity class and both
      // descriptions. It returns success only when all seven tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are the name, the SQL type, the NOT NULL flag, the position in the
        // primary key (0 when not part of it), the default value and the origin of the definition.
        // The map capacity, 15 here, equals the column count.
        final HashMap<String, TableInfo.Column> _columnsApp_Properties = new HashMap<String, TableInfo.Column>(15);
        _columnsApp_Properties.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_Properties.put("PasscodeLockEnabled", new TableInfo.Column("PasscodeLockEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_Properties.put("SendDiagnosticInfo", new TableInfo.Column("SendDiagnosticInfo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_Properties.put("SendCrashInfo", new TableInfo.Column("SendCrashInfo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_Properties.put("SendStatisticsInfo", new TableInfo.Column("SendStatisticsInfo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_Properties.put("SendasAnonymous", new TableInfo.Column("SendasAnonymous", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_Properties.put("SpotlightSearchEnabled", new TableInfo.Column("SpotlightSearchEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_Properties.put("PushNotifications", new TableInfo.Column("PushNotifications", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_Properties.put("ScreenShot", new TableInfo.Column("ScreenShot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_Properties.put("UsewithSIRI", new TableInfo.Column("UsewithSIRI", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_Properties.put("DefaultDashboard", new TableInfo.Column("DefaultDashboard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_Properties.put("IsNightMode", new TableInfo.Column("IsNightMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_Properties.put("ListViewEnabled", new TableInfo.Column("ListViewEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_Properties.put("showDashWebViewOption", new TableInfo.Column("showDashWebViewOption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApp_Properties.put("isDashWebViewEnabled", new TableInfo.Column("isDashWebViewEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApp_Properties = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApp_Properties = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApp_Properties = new TableInfo("App_Properties", _columnsApp_Properties, _foreignKeysApp_Properties, _indicesApp_Properties);
        // Reads the columns, foreign keys and indices this table actually has in the open file, so
        // the comparison below uses real state and not the CREATE text.
        final TableInfo _existingApp_Properties = TableInfo.read(_db, "App_Properties");
        // Any difference in a column, foreign key or index fails the check. For example, a file
        // whose App_Properties lacks isDashWebViewEnabled is reported here, and RoomOpenHelper
        // treats the open as failed.
        if (! _infoApp_Properties.equals(_existingApp_Properties)) {
          return new RoomOpenHelper.ValidationResult(false, "App_Properties(com.zoho.dashboards.database.AppConfigEntity).\n"
                  + " Expected:\n" + _infoApp_Properties + "\n"
                  + " Found:\n" + _existingApp_Properties);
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
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkspaces = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkspaces = new HashSet<TableInfo.Index>(1);
        // Mirrors the CREATE INDEX in createAllTables: not unique (false), on ID, ascending.
        _indicesWorkspaces.add(new TableInfo.Index("index_Workspaces_ID", false, Arrays.asList("ID"), Arrays.asList("ASC")));
        final TableInfo _infoWorkspaces = new TableInfo("Workspaces", _columnsWorkspaces, _foreignKeysWorkspaces, _indicesWorkspaces);
        final TableInfo _existingWorkspaces = TableInfo.read(_db, "Workspaces");
        if (! _infoWorkspaces.equals(_existingWorkspaces)) {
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
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboards = new HashSet<TableInfo.ForeignKey>(1);
        // Expected foreign key: parent table Workspaces, both actions CASCADE, with child column
        // WID mapped to parent ID. Any edit to the Dashboards CREATE statement must be matched
        // here, or every open fails validation.
        _foreignKeysDashboards.add(new TableInfo.ForeignKey("Workspaces", "CASCADE", "CASCADE", Arrays.asList("WID"), Arrays.asList("ID")));
        final HashSet<TableInfo.Index> _indicesDashboards = new HashSet<TableInfo.Index>(4);
        _indicesDashboards.add(new TableInfo.Index("index_Dashboards_ID", false, Arrays.asList("ID"), Arrays.asList("ASC")));
        _indicesDashboards.add(new TableInfo.Index("index_Dashboards_WID", false, Arrays.asList("WID"), Arrays.asList("ASC")));
        _indicesDashboards.add(new TableInfo.Index("index_Dashboards_OrgID", false, Arrays.asList("OrgID"), Arrays.asList("ASC")));
        _indicesDashboards.add(new TableInfo.Index("index_Dashboards_FolderID", false, Arrays.asList("FolderID"), Arrays.asList("ASC")));
        final TableInfo _infoDashboards = new TableInfo("Dashboards", _columnsDashboards, _foreignKeysDashboards, _indicesDashboards);
        final TableInfo _existingDashboards = TableInfo.read(_db, "Dashboards");
        if (! _infoDashboards.equals(_existingDashboards)) {
          return new RoomOpenHelper.ValidationResult(false, "Dashboards(com.zoho.dashboards.database.DashboardEntity).\n"
                  + " Expected:\n" + _infoDashboards + "\n"
                  + " Found:\n" + _existingDashboards);
        }
        final HashMap<String, TableInfo.Column> _columnsLayout = new HashMap<String, TableInfo.Column>(3);
        _columnsLayout.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayout.put("LayoutJson", new TableInfo.Column("LayoutJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLayout.put("WebLayoutJson", new TableInfo.Column("WebLayoutJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLayout = new HashSet<TableInfo.ForeignKey>(1);
        // Layout's own ID maps to Dashboards.ID, matching the one-layout-per-dashboard key in
        // createAllTables.
        _foreignKeysLayout.add(new TableInfo.ForeignKey("Dashboards", "CASCADE", "CASCADE", Arrays.asList("ID"), Arrays.asList("ID")));
        final HashSet<TableInfo.Index> _indicesLayout = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLayout = new TableInfo("Layout", _columnsLayout, _foreignKeysLayout, _indicesLayout);
        final TableInfo _existingLayout = TableInfo.read(_db, "Layout");
        if (! _infoLayout.equals(_existingLayout)) {
          return new RoomOpenHelper.ValidationResult(false, "Layout(com.zoho.dashboards.database.LayoutEntity).\n"
                  + " Expected:\n" + _infoLayout + "\n"
                  + " Found:\n" + _existingLayout);
        }
        final HashMap<String, TableInfo.Column> _columnsReports = new HashMap<String, TableInfo.Column>(17);
        // Key positions follow the declared order (ConfigID, WID, ID), so ConfigID is 1, WID is 2
        // and ID is 3, even though the map lists ID first.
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
        if (! _infoReports.equals(_existingReports)) {
          return new RoomOpenHelper.ValidationResult(false, "Reports(com.zoho.dashboards.database.ReportEntity).\n"
                  + " Expected:\n" + _infoReports + "\n"
                  + " Found:\n" + _existingReports);
        }
        final HashMap<String, TableInfo.Column> _columnsReports_Data = new HashMap<String, TableInfo.Column>(5);
        // Reports_Data declares its key as (WID, ConfigID, ID), so here WID is 1, ConfigID is 2
        // and ID is 3, unlike the order used for Reports.
        _columnsReports_Data.put("ID", new TableInfo.Column("ID", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports_Data.put("WID", new TableInfo.Column("WID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports_Data.put("ConfigID", new TableInfo.Column("ConfigID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports_Data.put("DID", new TableInfo.Column("DID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReports_Data.put("Data", new TableInfo.Column("Data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReports_Data = new HashSet<TableInfo.ForeignKey>(1);
        // The three child columns map in order to the three parent columns: WID to WID, ConfigID
        // to ConfigID and ID to ID.
        _foreignKeysReports_Data.add(new TableInfo.ForeignKey("Reports", "CASCADE", "CASCADE", Arrays.asList("WID", "ConfigID", "ID"), Arrays.asList("WID", "ConfigID", "ID")));
        final HashSet<TableInfo.Index> _indicesReports_Data = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReports_Data = new TableInfo("Reports_Data", _columnsReports_Data, _foreignKeysReports_Data, _indicesReports_Data);
        final TableInfo _existingReports_Data = TableInfo.read(_db, "Reports_Data");
        if (! _infoReports_Data.equals(_existingReports_Data)) {
          return new RoomOpenHelper.ValidationResult(false, "Reports_Data(com.zoho.dashboards.database.ReportDataEntity).\n"
                  + " Expected:\n" + _infoReports_Data + "\n"
                  + " Found:\n" + _existingReports_Data);
        }
        final HashMap<String, TableInfo.Column> _columnsDashboard_Reports = new HashMap<String, TableInfo.Column>(5);
        _columnsDashboard_Reports.put("DID", new TableInfo.Column("DID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboard_Reports.put("ConfigID", new TableInfo.Column("ConfigID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboard_Reports.put("ReportMeta", new TableInfo.Column("ReportMeta", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // JsonData is the only column in the whole schema whose NOT NULL flag is false, matching
        // its nullable TEXT definition.
        _columnsDashboard_Reports.put("JsonData", new TableInfo.Column("JsonData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboard_Reports.put("LastUpdatedAt", new TableInfo.Column("LastUpdatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Dashboard_Reports expects no foreign keys, so cascades from Dashboards or Workspaces
        // never remove its rows.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboard_Reports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboard_Reports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboard_Reports = new TableInfo("Dashboard_Reports", _columnsDashboard_Reports, _foreignKeysDashboard_Reports, _indicesDashboard_Reports);
        final TableInfo _existingDashboard_Reports = TableInfo.read(_db, "Dashboard_Reports");
        if (! _infoDashboard_Reports.equals(_existingDashboard_Reports)) {
          return new RoomOpenHelper.ValidationResult(false, "Dashboard_Reports(com.zoho.dashboards.database.DashboardReportRow).\n"
                  + " Expected:\n" + _infoDashboard_Reports + "\n"
                  + " Found:\n" + _existingDashboard_Reports);
        }
        // Reached only after all seven tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8a1af4b384824e491d1e36d311799a54", "7bdb796249a20dac288c4c28a06a3132");
    // The helper is configured with the context, the configured database name and the
    // RoomOpenHelper callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the configuration decides the helper implementation. Creating it here
    // does not yet open the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers all seven tables so observers are told when a write touches any of them. Both maps
  // are empty because the schema has no full-text shadow tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "App_Properties","Workspaces","Dashboards","Layout","Reports","Reports_Data","Dashboard_Reports");
  }

  // Empties every table but keeps the schema. All deletes share one transaction. If any delete
  // throws, the transaction is ended without being marked successful, so it rolls back and no
  // table is left half cleared.
  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless main-thread queries were allowed, because the
    // deletes, checkpoint and VACUUM can take a long time.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which can run creation or migration
    // through the callback above before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks to commit. Deleting Workspaces before Dashboards therefore
      // cannot fail part-way, and by commit every table is empty, so no reference is left
      // dangling.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `App_Properties`");
      _db.execSQL("DELETE FROM `Workspaces`");
      _db.execSQL("DELETE FROM `Dashboards`");
      _db.execSQL("DELETE FROM `Layout`");
      _db.execSQL("DELETE FROM `Reports`");
      _db.execSQL("DELETE FROM `Reports_Data`");
      _db.execSQL("DELETE FROM `Dashboard_Reports`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even after an exception. The transaction is ended first, then a
      // full write-ahead-log checkpoint copies the log back into the main file. The query's cursor
      // is closed at once because only its side effect matters.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open. Otherwise it rebuilds the file and releases the space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells Room which type converter classes the DAO needs, taken from GalleryDAO_Impl, so Room can
  // check they were supplied when the database is built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GalleryDAO.class, GalleryDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so no auto-migration specs need to be supplied.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no auto-migrations, so any upgrade to version 9 depends on migrations supplied through
  // the builder configuration.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked locking: the first call creates one GalleryDAO_Impl bound to this database
  // under the instance lock. Every later call returns that same object without locking.
  @Override
  public GalleryDAO getGalleryDAO() {
    if (_galleryDAO != null) {
      return _galleryDAO;
    } else {
      synchronized(this) {
        // The second null check inside the lock stops two threads that both passed the first check
        // from building two DAOs.
        if(_galleryDAO == null) {
          _galleryDAO = new GalleryDAO_Impl(this);
        }
        return _galleryDAO;
      }
    }
  }
}
