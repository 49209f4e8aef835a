/*
 * Room's generated implementation of DashboardDatabaseDOA (the class DashboardDatabase_Impl builds; it was not in the
 * tree), in the Java form Room 2.4/2.5 generates, as the database class beside it. Only some of the DAO's methods
 * carry their @Query; the SQL of the others is written here from each method's name, parameters and callers, over
 * the tables DashboardDatabase_Impl creates, values bound as parameters. Reports has a ConfigID key column that
 * ReportEntity has no field for: it is bound as 0 and not read back.
 */
package com.zoho.dashboards.database;

import android.database.Cursor;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zoho.dashboards.dataModals.DashboardModal;
import com.zoho.dashboards.dataModals.ReportModal;
import com.zoho.dashboards.dataModals.WorkspaceModal;
import com.zoho.zdcore.modals.ZDViewMeta;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;
import kotlinx.serialization.json.Json;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardDatabaseDOA_Impl implements DashboardDatabaseDOA {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WorkspaceEntity> __insertionAdapterOfWorkspaceEntity;

  private final EntityInsertionAdapter<WorkspaceEntity> __insertionAdapterOfWorkspaceEntity_1;

  private final EntityInsertionAdapter<AppConfigEntity> __insertionAdapterOfAppConfigEntity;

  private final EntityInsertionAdapter<DashboardEntity> __insertionAdapterOfDashboardEntity;

  private final EntityInsertionAdapter<LayoutEntity> __insertionAdapterOfLayoutEntity;

  private final EntityInsertionAdapter<ReportEntity> __insertionAdapterOfReportEntity;

  private final EntityInsertionAdapter<ReportDataEntity> __insertionAdapterOfReportDataEntity;

  private final EntityDeletionOrUpdateAdapter<DashboardEntity> __updateAdapterOfDashboardEntity;

  private final EntityDeletionOrUpdateAdapter<WorkspaceEntity> __updateAdapterOfWorkspaceEntity;

  private final EntityDeletionOrUpdateAdapter<LayoutEntity> __updateAdapterOfLayoutEntity;

  private final EntityDeletionOrUpdateAdapter<ReportDataEntity> __updateAdapterOfReportDataEntity;

  private final EntityDeletionOrUpdateAdapter<ReportEntity> __updateAdapterOfReportEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWorkspace;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWorkspace_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReports;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDashboard;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDashboard_1;

  private final SharedSQLiteStatement __preparedStmtOfClearWorkspaces;

  private final SharedSQLiteStatement __preparedStmtOfClearDashboards;

  private final SharedSQLiteStatement __preparedStmtOfClearAppConfig;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWorkspace;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDashboard;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLayout;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReport;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReportData;

  private final SharedSQLiteStatement __preparedStmtOfInsertFolder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFolder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderLastAccessTime;

  private final SharedSQLiteStatement __preparedStmtOfClearFolders;

  private final SharedSQLiteStatement __preparedStmtOfInsertDashboardReport;

  public DashboardDatabaseDOA_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkspaceEntity = new EntityInsertionAdapter<WorkspaceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Workspaces` (`ID`,`Name`,`Description`,`CreatedBy`,`ModifiedBy`,`IsShared`,`IsFavorite`,`CreatedTime`,`ModifiedTime`,`LastAccessedTime`,`ZUID`,`IsUserPhotoExists`,`SharedBy`,`LastUpdatedAt`,`Department`,`ConnectorName`,`OrgId`,`DefaultView`,`IsGallery`,`IsLayoutDirty`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkspaceEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getDescription());
        stmt.bindString(4, value.getCreatedBy());
        stmt.bindString(5, value.getModifiedBy());
        final int _tmp = value.isShared() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getCreatedTime());
        stmt.bindLong(9, value.getModifiedTime());
        stmt.bindLong(10, value.getLastAccessedTime());
        stmt.bindLong(11, value.getZuid());
        final int _tmp_2 = value.isUserPhotoExist() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        stmt.bindString(13, value.getSharedBy());
        stmt.bindLong(14, value.getLastUpdatedAt());
        stmt.bindString(15, value.getDepartment());
        stmt.bindString(16, value.getConnectorName());
        stmt.bindLong(17, value.getOrgId());
        stmt.bindString(18, value.getDefaultView());
        final int _tmp_3 = value.isGallery() ? 1 : 0;
        stmt.bindLong(19, _tmp_3);
        stmt.bindLong(20, value.isLayoutDirty());
      }
    };
    this.__insertionAdapterOfWorkspaceEntity_1 = new EntityInsertionAdapter<WorkspaceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Workspaces` (`ID`,`Name`,`Description`,`CreatedBy`,`ModifiedBy`,`IsShared`,`IsFavorite`,`CreatedTime`,`ModifiedTime`,`LastAccessedTime`,`ZUID`,`IsUserPhotoExists`,`SharedBy`,`LastUpdatedAt`,`Department`,`ConnectorName`,`OrgId`,`DefaultView`,`IsGallery`,`IsLayoutDirty`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkspaceEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getDescription());
        stmt.bindString(4, value.getCreatedBy());
        stmt.bindString(5, value.getModifiedBy());
        final int _tmp = value.isShared() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getCreatedTime());
        stmt.bindLong(9, value.getModifiedTime());
        stmt.bindLong(10, value.getLastAccessedTime());
        stmt.bindLong(11, value.getZuid());
        final int _tmp_2 = value.isUserPhotoExist() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        stmt.bindString(13, value.getSharedBy());
        stmt.bindLong(14, value.getLastUpdatedAt());
        stmt.bindString(15, value.getDepartment());
        stmt.bindString(16, value.getConnectorName());
        stmt.bindLong(17, value.getOrgId());
        stmt.bindString(18, value.getDefaultView());
        final int _tmp_3 = value.isGallery() ? 1 : 0;
        stmt.bindLong(19, _tmp_3);
        stmt.bindLong(20, value.isLayoutDirty());
      }
    };
    this.__insertionAdapterOfAppConfigEntity = new EntityInsertionAdapter<AppConfigEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `App_Properties` (`id`,`PasscodeLockEnabled`,`SendDiagnosticInfo`,`SendCrashInfo`,`SendStatisticsInfo`,`SendasAnonymous`,`SpotlightSearchEnabled`,`PushNotifications`,`ScreenShot`,`UsewithSIRI`,`DefaultDashboard`,`IsNightMode`,`ListViewEnabled`,`showDashWebViewOption`,`isDashWebViewEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppConfigEntity value) {
        stmt.bindLong(1, value.getId());
        final int _tmp = value.getPasscodeLock() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1 = value.getSendDiagnosticData() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2 = value.getSendCrash() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final int _tmp_3 = value.getSendStats() ? 1 : 0;
        stmt.bindLong(5, _tmp_3);
        final int _tmp_4 = value.getSendAsAnon() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final int _tmp_5 = value.getSpotlightSearch() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        final int _tmp_6 = value.getPushNotification() ? 1 : 0;
        stmt.bindLong(8, _tmp_6);
        final int _tmp_7 = value.getScreenshot() ? 1 : 0;
        stmt.bindLong(9, _tmp_7);
        final int _tmp_8 = value.getUseWithSiri() ? 1 : 0;
        stmt.bindLong(10, _tmp_8);
        stmt.bindLong(11, value.getDefaultDashboard());
        final int _tmp_9 = value.getNightMode() ? 1 : 0;
        stmt.bindLong(12, _tmp_9);
        final int _tmp_10 = value.getOffline() ? 1 : 0;
        stmt.bindLong(13, _tmp_10);
        final int _tmp_11 = value.getShowDashWebView() ? 1 : 0;
        stmt.bindLong(14, _tmp_11);
        final int _tmp_12 = value.isDashWebViewEnabled() ? 1 : 0;
        stmt.bindLong(15, _tmp_12);
      }
    };
    this.__insertionAdapterOfDashboardEntity = new EntityInsertionAdapter<DashboardEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Dashboards` (`ID`,`WID`,`OrgID`,`FolderID`,`Name`,`Description`,`CreatedBy`,`ModifiedBy`,`IsShared`,`IsFavorite`,`hasAdminPermission`,`CreatedTime`,`ModifiedTime`,`LastAccessedTime`,`ZUID`,`IsUserPhotoExists`,`SharedBy`,`LastUpdatedAt`,`IsGlobalUFEnabled`,`IsLayoutDirty`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWid());
        stmt.bindLong(3, value.getOrgId());
        stmt.bindLong(4, value.getFolderId());
        stmt.bindString(5, value.getName());
        stmt.bindString(6, value.getDescription());
        stmt.bindString(7, value.getCreatedBy());
        stmt.bindString(8, value.getModifiedBy());
        final int _tmp = value.isShared() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2 = value.getHasAdminPermission() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        stmt.bindLong(12, value.getCreatedTime());
        stmt.bindLong(13, value.getModifiedTime());
        stmt.bindLong(14, value.getLastAccessedTime());
        stmt.bindLong(15, value.getZuid());
        final int _tmp_3 = value.isUserPhotoExist() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        stmt.bindString(17, value.getSharedBy());
        stmt.bindLong(18, value.getLastUpdatedAt());
        final int _tmp_4 = value.isGlobalUFEnabled() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        stmt.bindLong(20, value.isLayoutDirty());
      }
    };
    this.__insertionAdapterOfLayoutEntity = new EntityInsertionAdapter<LayoutEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Layout` (`ID`,`LayoutJson`,`WebLayoutJson`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LayoutEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getLayoutJson());
        stmt.bindString(3, value.getWebLayoutJson());
      }
    };
    this.__insertionAdapterOfReportEntity = new EntityInsertionAdapter<ReportEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Reports` (`ID`,`WID`,`DID`,`FolderID`,`Name`,`Description`,`ConfigID`,`CreatedBy`,`ModifiedBy`,`CreatedTime`,`ModifiedTime`,`Type`,`IsFavorite`,`IsShared`,`hasAdminPermission`,`SharedBy`,`LastUpdatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWid());
        stmt.bindLong(3, value.getDid());
        stmt.bindLong(4, value.getFolderId());
        stmt.bindString(5, value.getName());
        stmt.bindString(6, value.getDescription());
        stmt.bindLong(7, 0);
        stmt.bindString(8, value.getCreatedBy());
        stmt.bindString(9, value.getModifiedBy());
        stmt.bindLong(10, value.getCreatedTime());
        stmt.bindLong(11, value.getModifiedTime());
        stmt.bindString(12, value.getType());
        final int _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1 = value.isShared() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2 = value.getHasAdminPermission() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        stmt.bindString(16, value.getSharedBy());
        stmt.bindLong(17, value.getLastUpdatedAt());
      }
    };
    this.__insertionAdapterOfReportDataEntity = new EntityInsertionAdapter<ReportDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Reports_Data` (`ID`,`WID`,`ConfigID`,`DID`,`Data`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportDataEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWid());
        stmt.bindLong(3, value.getConfigId());
        stmt.bindLong(4, value.getDid());
        stmt.bindString(5, value.getData());
      }
    };
    this.__updateAdapterOfDashboardEntity = new EntityDeletionOrUpdateAdapter<DashboardEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Dashboards` SET `ID` = ?,`WID` = ?,`OrgID` = ?,`FolderID` = ?,`Name` = ?,`Description` = ?,`CreatedBy` = ?,`ModifiedBy` = ?,`IsShared` = ?,`IsFavorite` = ?,`hasAdminPermission` = ?,`CreatedTime` = ?,`ModifiedTime` = ?,`LastAccessedTime` = ?,`ZUID` = ?,`IsUserPhotoExists` = ?,`SharedBy` = ?,`LastUpdatedAt` = ?,`IsGlobalUFEnabled` = ?,`IsLayoutDirty` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWid());
        stmt.bindLong(3, value.getOrgId());
        stmt.bindLong(4, value.getFolderId());
        stmt.bindString(5, value.getName());
        stmt.bindString(6, value.getDescription());
        stmt.bindString(7, value.getCreatedBy());
        stmt.bindString(8, value.getModifiedBy());
        final int _tmp = value.isShared() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2 = value.getHasAdminPermission() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        stmt.bindLong(12, value.getCreatedTime());
        stmt.bindLong(13, value.getModifiedTime());
        stmt.bindLong(14, value.getLastAccessedTime());
        stmt.bindLong(15, value.getZuid());
        final int _tmp_3 = value.isUserPhotoExist() ? 1 : 0;
        stmt.bindLong(16, _tmp_3);
        stmt.bindString(17, value.getSharedBy());
        stmt.bindLong(18, value.getLastUpdatedAt());
        final int _tmp_4 = value.isGlobalUFEnabled() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        stmt.bindLong(20, value.isLayoutDirty());
        stmt.bindLong(21, value.getId());
      }
    };
    this.__updateAdapterOfWorkspaceEntity = new EntityDeletionOrUpdateAdapter<WorkspaceEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Workspaces` SET `ID` = ?,`Name` = ?,`Description` = ?,`CreatedBy` = ?,`ModifiedBy` = ?,`IsShared` = ?,`IsFavorite` = ?,`CreatedTime` = ?,`ModifiedTime` = ?,`LastAccessedTime` = ?,`ZUID` = ?,`IsUserPhotoExists` = ?,`SharedBy` = ?,`LastUpdatedAt` = ?,`Department` = ?,`ConnectorName` = ?,`OrgId` = ?,`DefaultView` = ?,`IsGallery` = ?,`IsLayoutDirty` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkspaceEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getDescription());
        stmt.bindString(4, value.getCreatedBy());
        stmt.bindString(5, value.getModifiedBy());
        final int _tmp = value.isShared() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getCreatedTime());
        stmt.bindLong(9, value.getModifiedTime());
        stmt.bindLong(10, value.getLastAccessedTime());
        stmt.bindLong(11, value.getZuid());
        final int _tmp_2 = value.isUserPhotoExist() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        stmt.bindString(13, value.getSharedBy());
        stmt.bindLong(14, value.getLastUpdatedAt());
        stmt.bindString(15, value.getDepartment());
        stmt.bindString(16, value.getConnectorName());
        stmt.bindLong(17, value.getOrgId());
        stmt.bindString(18, value.getDefaultView());
        final int _tmp_3 = value.isGallery() ? 1 : 0;
        stmt.bindLong(19, _tmp_3);
        stmt.bindLong(20, value.isLayoutDirty());
        stmt.bindLong(21, value.getId());
      }
    };
    this.__updateAdapterOfLayoutEntity = new EntityDeletionOrUpdateAdapter<LayoutEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Layout` SET `ID` = ?,`LayoutJson` = ?,`WebLayoutJson` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LayoutEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getLayoutJson());
        stmt.bindString(3, value.getWebLayoutJson());
        stmt.bindLong(4, value.getId());
      }
    };
    this.__updateAdapterOfReportDataEntity = new EntityDeletionOrUpdateAdapter<ReportDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Reports_Data` SET `ID` = ?,`WID` = ?,`ConfigID` = ?,`DID` = ?,`Data` = ? WHERE `WID` = ? AND `ConfigID` = ? AND `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportDataEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWid());
        stmt.bindLong(3, value.getConfigId());
        stmt.bindLong(4, value.getDid());
        stmt.bindString(5, value.getData());
        stmt.bindLong(6, value.getWid());
        stmt.bindLong(7, value.getConfigId());
        stmt.bindLong(8, value.getId());
      }
    };
    this.__updateAdapterOfReportEntity = new EntityDeletionOrUpdateAdapter<ReportEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Reports` SET `ID` = ?,`WID` = ?,`DID` = ?,`FolderID` = ?,`Name` = ?,`Description` = ?,`ConfigID` = ?,`CreatedBy` = ?,`ModifiedBy` = ?,`CreatedTime` = ?,`ModifiedTime` = ?,`Type` = ?,`IsFavorite` = ?,`IsShared` = ?,`hasAdminPermission` = ?,`SharedBy` = ?,`LastUpdatedAt` = ? WHERE `ConfigID` = ? AND `WID` = ? AND `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWid());
        stmt.bindLong(3, value.getDid());
        stmt.bindLong(4, value.getFolderId());
        stmt.bindString(5, value.getName());
        stmt.bindString(6, value.getDescription());
        stmt.bindLong(7, 0);
        stmt.bindString(8, value.getCreatedBy());
        stmt.bindString(9, value.getModifiedBy());
        stmt.bindLong(10, value.getCreatedTime());
        stmt.bindLong(11, value.getModifiedTime());
        stmt.bindString(12, value.getType());
        final int _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1 = value.isShared() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2 = value.getHasAdminPermission() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        stmt.bindString(16, value.getSharedBy());
        stmt.bindLong(17, value.getLastUpdatedAt());
        stmt.bindLong(18, 0);
        stmt.bindLong(19, value.getWid());
        stmt.bindLong(20, value.getId());
      }
    };
    this.__preparedStmtOfUpdateWorkspace = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Workspaces SET IsFavorite = ? WHERE ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWorkspace_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Workspaces SET LastAccessedTime = ? WHERE ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReports = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Reports SET IsFavorite = ? WHERE ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDashboard = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Dashboards SET IsFavorite = ? WHERE ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDashboard_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Dashboards SET LastAccessedTime = ? WHERE ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearWorkspaces = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Workspaces";
        return _query;
      }
    };
    this.__preparedStmtOfClearDashboards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Dashboards";
        return _query;
      }
    };
    this.__preparedStmtOfClearAppConfig = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM App_Properties";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWorkspace = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Workspaces WHERE ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDashboard = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Dashboards WHERE ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLayout = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Layout WHERE ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Reports WHERE ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReportData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Reports_Data WHERE ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfInsertFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "INSERT OR REPLACE INTO Folders (ID, WID, LastAccessTime) VALUES (?, ?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Folders WHERE ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolderLastAccessTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE Folders SET LastAccessTime = ? WHERE ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearFolders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Folders";
        return _query;
      }
    };
    this.__preparedStmtOfInsertDashboardReport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "INSERT OR REPLACE INTO Dashboard_Reports (DID, ConfigID, ReportMeta, JsonData, LastUpdatedAt) VALUES (?, ?, ?, ?, ?)";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<DashboardModal>> getDashboardsForWorkspace(final long workspaceID) {
    final String _sql = "SELECT * FROM Dashboards WHERE WID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, workspaceID);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Layout","Dashboard_Reports","Dashboards"}, false, new Callable<List<DashboardModal>>() {
      @Override
      public List<DashboardModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgID");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
          final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
          final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final int _cursorIndexOfIsGlobalUFEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGlobalUFEnabled");
          final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
          final LongSparseArray<ArrayList<LayoutEntity>> _collectionLayoutEntity = new LongSparseArray<ArrayList<LayoutEntity>>();
          final LongSparseArray<ArrayList<DashboardReportData>> _collectionReports = new LongSparseArray<ArrayList<DashboardReportData>>();
          while (_cursor.moveToNext()) {
            final long _tmpKeyLayoutEntity = _cursor.getLong(_cursorIndexOfId);
            ArrayList<LayoutEntity> _tmpLayoutEntityCollection = _collectionLayoutEntity.get(_tmpKeyLayoutEntity);
            if (_tmpLayoutEntityCollection == null) {
              _tmpLayoutEntityCollection = new ArrayList<LayoutEntity>();
              _collectionLayoutEntity.put(_tmpKeyLayoutEntity, _tmpLayoutEntityCollection);
            }
            final long _tmpKeyReports = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DashboardReportData> _tmpReportsCollection = _collectionReports.get(_tmpKeyReports);
            if (_tmpReportsCollection == null) {
              _tmpReportsCollection = new ArrayList<DashboardReportData>();
              _collectionReports.put(_tmpKeyReports, _tmpReportsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipLayoutAscomZohoDashboardsDatabaseLayoutEntity(_collectionLayoutEntity);
          __fetchRelationshipDashboardReportsAscomZohoDashboardsDatabaseDashboardReportData(_collectionReports);
          final List<DashboardModal> _result = new ArrayList<DashboardModal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DashboardModal _item;
            final DashboardEntity _tmpDashboardEntity;
            _tmpDashboardEntity = new DashboardEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpDashboardEntity.setId(_tmpId);
            final long _tmpWid;
            _tmpWid = _cursor.getLong(_cursorIndexOfWid);
            _tmpDashboardEntity.setWid(_tmpWid);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpDashboardEntity.setOrgId(_tmpOrgId);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            _tmpDashboardEntity.setFolderId(_tmpFolderId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpDashboardEntity.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpDashboardEntity.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpDashboardEntity.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _tmpDashboardEntity.setModifiedBy(_tmpModifiedBy);
            final boolean _tmpIsShared;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp != 0;
            _tmpDashboardEntity.setShared(_tmpIsShared);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            _tmpDashboardEntity.setFavorite(_tmpIsFavorite);
            final boolean _tmpHasAdminPermission;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
            _tmpHasAdminPermission = _tmp_2 != 0;
            _tmpDashboardEntity.setHasAdminPermission(_tmpHasAdminPermission);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _tmpDashboardEntity.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _tmpDashboardEntity.setModifiedTime(_tmpModifiedTime);
            final long _tmpLastAccessedTime;
            _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
            _tmpDashboardEntity.setLastAccessedTime(_tmpLastAccessedTime);
            final long _tmpZuid;
            _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
            _tmpDashboardEntity.setZuid(_tmpZuid);
            final boolean _tmpIsUserPhotoExist;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
            _tmpIsUserPhotoExist = _tmp_3 != 0;
            _tmpDashboardEntity.setUserPhotoExist(_tmpIsUserPhotoExist);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _tmpDashboardEntity.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _tmpDashboardEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
            final boolean _tmpIsGlobalUFEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsGlobalUFEnabled);
            _tmpIsGlobalUFEnabled = _tmp_4 != 0;
            _tmpDashboardEntity.setGlobalUFEnabled(_tmpIsGlobalUFEnabled);
            final int _tmpIsLayoutDirty;
            _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
            _tmpDashboardEntity.setLayoutDirty(_tmpIsLayoutDirty);
            ArrayList<LayoutEntity> _tmpLayoutEntityCollection_1 = null;
            final long _tmpKeyLayoutEntity_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpLayoutEntityCollection_1 = _collectionLayoutEntity.get(_tmpKeyLayoutEntity_1);
            if (_tmpLayoutEntityCollection_1 == null) {
              _tmpLayoutEntityCollection_1 = new ArrayList<LayoutEntity>();
            }
            ArrayList<DashboardReportData> _tmpReportsCollection_1 = null;
            final long _tmpKeyReports_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpReportsCollection_1 = _collectionReports.get(_tmpKeyReports_1);
            if (_tmpReportsCollection_1 == null) {
              _tmpReportsCollection_1 = new ArrayList<DashboardReportData>();
            }
            _item = new DashboardModal();
            _item.setDashboardEntity(_tmpDashboardEntity);
            _item.setLayoutEntity(_tmpLayoutEntityCollection_1);
            _item.setReports(_tmpReportsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ReportModal>> getWorkspaceReportsSearchData(final long workspaceID, final String text) {
    final String _sql = "SELECT * FROM Reports WHERE WID = ? AND Name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, workspaceID);
    _argIndex = 2;
    _statement.bindString(_argIndex, text);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Reports"}, false, new Callable<List<ReportModal>>() {
      @Override
      public List<ReportModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
          final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "DID");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final List<ReportModal> _result = new ArrayList<ReportModal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReportModal _item;
            final ReportEntity _tmpReportEntity;
            _tmpReportEntity = new ReportEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpReportEntity.setId(_tmpId);
            final long _tmpWid;
            _tmpWid = _cursor.getLong(_cursorIndexOfWid);
            _tmpReportEntity.setWid(_tmpWid);
            final long _tmpDid;
            _tmpDid = _cursor.getLong(_cursorIndexOfDid);
            _tmpReportEntity.setDid(_tmpDid);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            _tmpReportEntity.setFolderId(_tmpFolderId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpReportEntity.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpReportEntity.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpReportEntity.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _tmpReportEntity.setModifiedBy(_tmpModifiedBy);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _tmpReportEntity.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _tmpReportEntity.setModifiedTime(_tmpModifiedTime);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _tmpReportEntity.setType(_tmpType);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            _tmpReportEntity.setFavorite(_tmpIsFavorite);
            final boolean _tmpIsShared;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp_1 != 0;
            _tmpReportEntity.setShared(_tmpIsShared);
            final boolean _tmpHasAdminPermission;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
            _tmpHasAdminPermission = _tmp_2 != 0;
            _tmpReportEntity.setHasAdminPermission(_tmpHasAdminPermission);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _tmpReportEntity.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _tmpReportEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
            _item = new ReportModal();
            _item.setReportEntity(_tmpReportEntity);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<AppConfigEntity> getAppConfig() {
    final String _sql = "SELECT * FROM App_Properties";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPasscodeLock = CursorUtil.getColumnIndexOrThrow(_cursor, "PasscodeLockEnabled");
      final int _cursorIndexOfSendDiagnosticData = CursorUtil.getColumnIndexOrThrow(_cursor, "SendDiagnosticInfo");
      final int _cursorIndexOfSendCrash = CursorUtil.getColumnIndexOrThrow(_cursor, "SendCrashInfo");
      final int _cursorIndexOfSendStats = CursorUtil.getColumnIndexOrThrow(_cursor, "SendStatisticsInfo");
      final int _cursorIndexOfSendAsAnon = CursorUtil.getColumnIndexOrThrow(_cursor, "SendasAnonymous");
      final int _cursorIndexOfSpotlightSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "SpotlightSearchEnabled");
      final int _cursorIndexOfPushNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "PushNotifications");
      final int _cursorIndexOfScreenshot = CursorUtil.getColumnIndexOrThrow(_cursor, "ScreenShot");
      final int _cursorIndexOfUseWithSiri = CursorUtil.getColumnIndexOrThrow(_cursor, "UsewithSIRI");
      final int _cursorIndexOfDefaultDashboard = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultDashboard");
      final int _cursorIndexOfNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "IsNightMode");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "ListViewEnabled");
      final int _cursorIndexOfShowDashWebView = CursorUtil.getColumnIndexOrThrow(_cursor, "showDashWebViewOption");
      final int _cursorIndexOfIsDashWebViewEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDashWebViewEnabled");
      final List<AppConfigEntity> _result = new ArrayList<AppConfigEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppConfigEntity _item;
        _item = new AppConfigEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final boolean _tmpPasscodeLock;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPasscodeLock);
        _tmpPasscodeLock = _tmp != 0;
        _item.setPasscodeLock(_tmpPasscodeLock);
        final boolean _tmpSendDiagnosticData;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSendDiagnosticData);
        _tmpSendDiagnosticData = _tmp_1 != 0;
        _item.setSendDiagnosticData(_tmpSendDiagnosticData);
        final boolean _tmpSendCrash;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSendCrash);
        _tmpSendCrash = _tmp_2 != 0;
        _item.setSendCrash(_tmpSendCrash);
        final boolean _tmpSendStats;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSendStats);
        _tmpSendStats = _tmp_3 != 0;
        _item.setSendStats(_tmpSendStats);
        final boolean _tmpSendAsAnon;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSendAsAnon);
        _tmpSendAsAnon = _tmp_4 != 0;
        _item.setSendAsAnon(_tmpSendAsAnon);
        final boolean _tmpSpotlightSearch;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSpotlightSearch);
        _tmpSpotlightSearch = _tmp_5 != 0;
        _item.setSpotlightSearch(_tmpSpotlightSearch);
        final boolean _tmpPushNotification;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfPushNotification);
        _tmpPushNotification = _tmp_6 != 0;
        _item.setPushNotification(_tmpPushNotification);
        final boolean _tmpScreenshot;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfScreenshot);
        _tmpScreenshot = _tmp_7 != 0;
        _item.setScreenshot(_tmpScreenshot);
        final boolean _tmpUseWithSiri;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfUseWithSiri);
        _tmpUseWithSiri = _tmp_8 != 0;
        _item.setUseWithSiri(_tmpUseWithSiri);
        final long _tmpDefaultDashboard;
        _tmpDefaultDashboard = _cursor.getLong(_cursorIndexOfDefaultDashboard);
        _item.setDefaultDashboard(_tmpDefaultDashboard);
        final boolean _tmpNightMode;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfNightMode);
        _tmpNightMode = _tmp_9 != 0;
        _item.setNightMode(_tmpNightMode);
        final boolean _tmpOffline;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfOffline);
        _tmpOffline = _tmp_10 != 0;
        _item.setOffline(_tmpOffline);
        final boolean _tmpShowDashWebView;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfShowDashWebView);
        _tmpShowDashWebView = _tmp_11 != 0;
        _item.setShowDashWebView(_tmpShowDashWebView);
        final boolean _tmpIsDashWebViewEnabled;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsDashWebViewEnabled);
        _tmpIsDashWebViewEnabled = _tmp_12 != 0;
        _item.setDashWebViewEnabled(_tmpIsDashWebViewEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getWorkspaceNameTitle(final long id) {
    final String _sql = "SELECT Name FROM Workspaces WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ReportModal>> getWorkSpaceReports(final long workspaceID) {
    final String _sql = "SELECT * FROM Reports WHERE WID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, workspaceID);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Reports"}, false, new Callable<List<ReportModal>>() {
      @Override
      public List<ReportModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
          final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "DID");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final List<ReportModal> _result = new ArrayList<ReportModal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReportModal _item;
            final ReportEntity _tmpReportEntity;
            _tmpReportEntity = new ReportEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpReportEntity.setId(_tmpId);
            final long _tmpWid;
            _tmpWid = _cursor.getLong(_cursorIndexOfWid);
            _tmpReportEntity.setWid(_tmpWid);
            final long _tmpDid;
            _tmpDid = _cursor.getLong(_cursorIndexOfDid);
            _tmpReportEntity.setDid(_tmpDid);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            _tmpReportEntity.setFolderId(_tmpFolderId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpReportEntity.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpReportEntity.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpReportEntity.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _tmpReportEntity.setModifiedBy(_tmpModifiedBy);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _tmpReportEntity.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _tmpReportEntity.setModifiedTime(_tmpModifiedTime);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _tmpReportEntity.setType(_tmpType);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            _tmpReportEntity.setFavorite(_tmpIsFavorite);
            final boolean _tmpIsShared;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp_1 != 0;
            _tmpReportEntity.setShared(_tmpIsShared);
            final boolean _tmpHasAdminPermission;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
            _tmpHasAdminPermission = _tmp_2 != 0;
            _tmpReportEntity.setHasAdminPermission(_tmpHasAdminPermission);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _tmpReportEntity.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _tmpReportEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
            _item = new ReportModal();
            _item.setReportEntity(_tmpReportEntity);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ReportEntity> getWorkSpaceReportsEntity(final long workspaceID) {
    final String _sql = "SELECT * FROM Reports WHERE WID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, workspaceID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "DID");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
      final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
      final List<ReportEntity> _result = new ArrayList<ReportEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportEntity _item;
        _item = new ReportEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpWid;
        _tmpWid = _cursor.getLong(_cursorIndexOfWid);
        _item.setWid(_tmpWid);
        final long _tmpDid;
        _tmpDid = _cursor.getLong(_cursorIndexOfDid);
        _item.setDid(_tmpDid);
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        _item.setFolderId(_tmpFolderId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        _item.setFavorite(_tmpIsFavorite);
        final boolean _tmpIsShared;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
        _tmpIsShared = _tmp_1 != 0;
        _item.setShared(_tmpIsShared);
        final boolean _tmpHasAdminPermission;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
        _tmpHasAdminPermission = _tmp_2 != 0;
        _item.setHasAdminPermission(_tmpHasAdminPermission);
        final String _tmpSharedBy;
        _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
        _item.setSharedBy(_tmpSharedBy);
        final long _tmpLastUpdatedAt;
        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _item.setLastUpdatedAt(_tmpLastUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<String> getWorkspaceName(final long id) {
    final String _sql = "SELECT Name FROM Workspaces WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Workspaces"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public WorkspaceModal getWorkspace(final long id) {
    final String _sql = "SELECT * FROM Workspaces WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
      final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
      final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "Department");
      final int _cursorIndexOfConnectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConnectorName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgId");
      final int _cursorIndexOfDefaultView = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultView");
      final int _cursorIndexOfIsGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGallery");
      final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
      final LongSparseArray<ArrayList<DashboardEntity>> _collectionDashboards = new LongSparseArray<ArrayList<DashboardEntity>>();
      final LongSparseArray<ArrayList<ReportEntity>> _collectionReports = new LongSparseArray<ArrayList<ReportEntity>>();
      while (_cursor.moveToNext()) {
        final long _tmpKeyDashboards = _cursor.getLong(_cursorIndexOfId);
        ArrayList<DashboardEntity> _tmpDashboardsCollection = _collectionDashboards.get(_tmpKeyDashboards);
        if (_tmpDashboardsCollection == null) {
          _tmpDashboardsCollection = new ArrayList<DashboardEntity>();
          _collectionDashboards.put(_tmpKeyDashboards, _tmpDashboardsCollection);
        }
        final long _tmpKeyReports = _cursor.getLong(_cursorIndexOfId);
        ArrayList<ReportEntity> _tmpReportsCollection = _collectionReports.get(_tmpKeyReports);
        if (_tmpReportsCollection == null) {
          _tmpReportsCollection = new ArrayList<ReportEntity>();
          _collectionReports.put(_tmpKeyReports, _tmpReportsCollection);
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipDashboardsAscomZohoDashboardsDatabaseDashboardEntity(_collectionDashboards);
      __fetchRelationshipReportsAscomZohoDashboardsDatabaseReportEntity(_collectionReports);
      final WorkspaceModal _result;
      if(_cursor.moveToFirst()) {
        final WorkspaceEntity _tmpWorkspaceEntity;
        _tmpWorkspaceEntity = new WorkspaceEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _tmpWorkspaceEntity.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _tmpWorkspaceEntity.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _tmpWorkspaceEntity.setDescription(_tmpDescription);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _tmpWorkspaceEntity.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _tmpWorkspaceEntity.setModifiedBy(_tmpModifiedBy);
        final boolean _tmpIsShared;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShared);
        _tmpIsShared = _tmp != 0;
        _tmpWorkspaceEntity.setShared(_tmpIsShared);
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        _tmpWorkspaceEntity.setFavorite(_tmpIsFavorite);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _tmpWorkspaceEntity.setCreatedTime(_tmpCreatedTime);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _tmpWorkspaceEntity.setModifiedTime(_tmpModifiedTime);
        final long _tmpLastAccessedTime;
        _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
        _tmpWorkspaceEntity.setLastAccessedTime(_tmpLastAccessedTime);
        final long _tmpZuid;
        _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
        _tmpWorkspaceEntity.setZuid(_tmpZuid);
        final boolean _tmpIsUserPhotoExist;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
        _tmpIsUserPhotoExist = _tmp_2 != 0;
        _tmpWorkspaceEntity.setUserPhotoExist(_tmpIsUserPhotoExist);
        final String _tmpSharedBy;
        _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
        _tmpWorkspaceEntity.setSharedBy(_tmpSharedBy);
        final long _tmpLastUpdatedAt;
        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _tmpWorkspaceEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
        final String _tmpDepartment;
        _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
        _tmpWorkspaceEntity.setDepartment(_tmpDepartment);
        final String _tmpConnectorName;
        _tmpConnectorName = _cursor.getString(_cursorIndexOfConnectorName);
        _tmpWorkspaceEntity.setConnectorName(_tmpConnectorName);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        _tmpWorkspaceEntity.setOrgId(_tmpOrgId);
        final String _tmpDefaultView;
        _tmpDefaultView = _cursor.getString(_cursorIndexOfDefaultView);
        _tmpWorkspaceEntity.setDefaultView(_tmpDefaultView);
        final boolean _tmpIsGallery;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsGallery);
        _tmpIsGallery = _tmp_3 != 0;
        _tmpWorkspaceEntity.setGallery(_tmpIsGallery);
        final int _tmpIsLayoutDirty;
        _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
        _tmpWorkspaceEntity.setLayoutDirty(_tmpIsLayoutDirty);
        ArrayList<DashboardEntity> _tmpDashboardsCollection_1 = null;
        final long _tmpKeyDashboards_1 = _cursor.getLong(_cursorIndexOfId);
        _tmpDashboardsCollection_1 = _collectionDashboards.get(_tmpKeyDashboards_1);
        if (_tmpDashboardsCollection_1 == null) {
          _tmpDashboardsCollection_1 = new ArrayList<DashboardEntity>();
        }
        ArrayList<ReportEntity> _tmpReportsCollection_1 = null;
        final long _tmpKeyReports_1 = _cursor.getLong(_cursorIndexOfId);
        _tmpReportsCollection_1 = _collectionReports.get(_tmpKeyReports_1);
        if (_tmpReportsCollection_1 == null) {
          _tmpReportsCollection_1 = new ArrayList<ReportEntity>();
        }
        _result = new WorkspaceModal();
        _result.setWorkspaceEntity(_tmpWorkspaceEntity);
        _result.setDashboards(_tmpDashboardsCollection_1);
        _result.setReports(_tmpReportsCollection_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<WorkspaceModal> getWorkspaceLiveData(final long id) {
    final String _sql = "SELECT * FROM Workspaces WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Dashboards","Reports","Workspaces"}, false, new Callable<WorkspaceModal>() {
      @Override
      public WorkspaceModal call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
          final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
          final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "Department");
          final int _cursorIndexOfConnectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConnectorName");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgId");
          final int _cursorIndexOfDefaultView = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultView");
          final int _cursorIndexOfIsGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGallery");
          final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
          final LongSparseArray<ArrayList<DashboardEntity>> _collectionDashboards = new LongSparseArray<ArrayList<DashboardEntity>>();
          final LongSparseArray<ArrayList<ReportEntity>> _collectionReports = new LongSparseArray<ArrayList<ReportEntity>>();
          while (_cursor.moveToNext()) {
            final long _tmpKeyDashboards = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DashboardEntity> _tmpDashboardsCollection = _collectionDashboards.get(_tmpKeyDashboards);
            if (_tmpDashboardsCollection == null) {
              _tmpDashboardsCollection = new ArrayList<DashboardEntity>();
              _collectionDashboards.put(_tmpKeyDashboards, _tmpDashboardsCollection);
            }
            final long _tmpKeyReports = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ReportEntity> _tmpReportsCollection = _collectionReports.get(_tmpKeyReports);
            if (_tmpReportsCollection == null) {
              _tmpReportsCollection = new ArrayList<ReportEntity>();
              _collectionReports.put(_tmpKeyReports, _tmpReportsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipDashboardsAscomZohoDashboardsDatabaseDashboardEntity(_collectionDashboards);
          __fetchRelationshipReportsAscomZohoDashboardsDatabaseReportEntity(_collectionReports);
          final WorkspaceModal _result;
          if(_cursor.moveToFirst()) {
            final WorkspaceEntity _tmpWorkspaceEntity;
            _tmpWorkspaceEntity = new WorkspaceEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpWorkspaceEntity.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpWorkspaceEntity.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpWorkspaceEntity.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpWorkspaceEntity.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _tmpWorkspaceEntity.setModifiedBy(_tmpModifiedBy);
            final boolean _tmpIsShared;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp != 0;
            _tmpWorkspaceEntity.setShared(_tmpIsShared);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            _tmpWorkspaceEntity.setFavorite(_tmpIsFavorite);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _tmpWorkspaceEntity.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _tmpWorkspaceEntity.setModifiedTime(_tmpModifiedTime);
            final long _tmpLastAccessedTime;
            _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
            _tmpWorkspaceEntity.setLastAccessedTime(_tmpLastAccessedTime);
            final long _tmpZuid;
            _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
            _tmpWorkspaceEntity.setZuid(_tmpZuid);
            final boolean _tmpIsUserPhotoExist;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
            _tmpIsUserPhotoExist = _tmp_2 != 0;
            _tmpWorkspaceEntity.setUserPhotoExist(_tmpIsUserPhotoExist);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _tmpWorkspaceEntity.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _tmpWorkspaceEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            _tmpWorkspaceEntity.setDepartment(_tmpDepartment);
            final String _tmpConnectorName;
            _tmpConnectorName = _cursor.getString(_cursorIndexOfConnectorName);
            _tmpWorkspaceEntity.setConnectorName(_tmpConnectorName);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpWorkspaceEntity.setOrgId(_tmpOrgId);
            final String _tmpDefaultView;
            _tmpDefaultView = _cursor.getString(_cursorIndexOfDefaultView);
            _tmpWorkspaceEntity.setDefaultView(_tmpDefaultView);
            final boolean _tmpIsGallery;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsGallery);
            _tmpIsGallery = _tmp_3 != 0;
            _tmpWorkspaceEntity.setGallery(_tmpIsGallery);
            final int _tmpIsLayoutDirty;
            _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
            _tmpWorkspaceEntity.setLayoutDirty(_tmpIsLayoutDirty);
            ArrayList<DashboardEntity> _tmpDashboardsCollection_1 = null;
            final long _tmpKeyDashboards_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpDashboardsCollection_1 = _collectionDashboards.get(_tmpKeyDashboards_1);
            if (_tmpDashboardsCollection_1 == null) {
              _tmpDashboardsCollection_1 = new ArrayList<DashboardEntity>();
            }
            ArrayList<ReportEntity> _tmpReportsCollection_1 = null;
            final long _tmpKeyReports_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpReportsCollection_1 = _collectionReports.get(_tmpKeyReports_1);
            if (_tmpReportsCollection_1 == null) {
              _tmpReportsCollection_1 = new ArrayList<ReportEntity>();
            }
            _result = new WorkspaceModal();
            _result.setWorkspaceEntity(_tmpWorkspaceEntity);
            _result.setDashboards(_tmpDashboardsCollection_1);
            _result.setReports(_tmpReportsCollection_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DashboardModal> getDashboards(final long workspaceID) {
    final String _sql = "SELECT * FROM Dashboards WHERE WID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, workspaceID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgID");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
      final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
      final int _cursorIndexOfIsGlobalUFEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGlobalUFEnabled");
      final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
      final LongSparseArray<ArrayList<LayoutEntity>> _collectionLayoutEntity = new LongSparseArray<ArrayList<LayoutEntity>>();
      final LongSparseArray<ArrayList<DashboardReportData>> _collectionReports = new LongSparseArray<ArrayList<DashboardReportData>>();
      while (_cursor.moveToNext()) {
        final long _tmpKeyLayoutEntity = _cursor.getLong(_cursorIndexOfId);
        ArrayList<LayoutEntity> _tmpLayoutEntityCollection = _collectionLayoutEntity.get(_tmpKeyLayoutEntity);
        if (_tmpLayoutEntityCollection == null) {
          _tmpLayoutEntityCollection = new ArrayList<LayoutEntity>();
          _collectionLayoutEntity.put(_tmpKeyLayoutEntity, _tmpLayoutEntityCollection);
        }
        final long _tmpKeyReports = _cursor.getLong(_cursorIndexOfId);
        ArrayList<DashboardReportData> _tmpReportsCollection = _collectionReports.get(_tmpKeyReports);
        if (_tmpReportsCollection == null) {
          _tmpReportsCollection = new ArrayList<DashboardReportData>();
          _collectionReports.put(_tmpKeyReports, _tmpReportsCollection);
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipLayoutAscomZohoDashboardsDatabaseLayoutEntity(_collectionLayoutEntity);
      __fetchRelationshipDashboardReportsAscomZohoDashboardsDatabaseDashboardReportData(_collectionReports);
      final List<DashboardModal> _result = new ArrayList<DashboardModal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DashboardModal _item;
        final DashboardEntity _tmpDashboardEntity;
        _tmpDashboardEntity = new DashboardEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _tmpDashboardEntity.setId(_tmpId);
        final long _tmpWid;
        _tmpWid = _cursor.getLong(_cursorIndexOfWid);
        _tmpDashboardEntity.setWid(_tmpWid);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        _tmpDashboardEntity.setOrgId(_tmpOrgId);
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        _tmpDashboardEntity.setFolderId(_tmpFolderId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _tmpDashboardEntity.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _tmpDashboardEntity.setDescription(_tmpDescription);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _tmpDashboardEntity.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _tmpDashboardEntity.setModifiedBy(_tmpModifiedBy);
        final boolean _tmpIsShared;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShared);
        _tmpIsShared = _tmp != 0;
        _tmpDashboardEntity.setShared(_tmpIsShared);
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        _tmpDashboardEntity.setFavorite(_tmpIsFavorite);
        final boolean _tmpHasAdminPermission;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
        _tmpHasAdminPermission = _tmp_2 != 0;
        _tmpDashboardEntity.setHasAdminPermission(_tmpHasAdminPermission);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _tmpDashboardEntity.setCreatedTime(_tmpCreatedTime);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _tmpDashboardEntity.setModifiedTime(_tmpModifiedTime);
        final long _tmpLastAccessedTime;
        _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
        _tmpDashboardEntity.setLastAccessedTime(_tmpLastAccessedTime);
        final long _tmpZuid;
        _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
        _tmpDashboardEntity.setZuid(_tmpZuid);
        final boolean _tmpIsUserPhotoExist;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
        _tmpIsUserPhotoExist = _tmp_3 != 0;
        _tmpDashboardEntity.setUserPhotoExist(_tmpIsUserPhotoExist);
        final String _tmpSharedBy;
        _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
        _tmpDashboardEntity.setSharedBy(_tmpSharedBy);
        final long _tmpLastUpdatedAt;
        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _tmpDashboardEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
        final boolean _tmpIsGlobalUFEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsGlobalUFEnabled);
        _tmpIsGlobalUFEnabled = _tmp_4 != 0;
        _tmpDashboardEntity.setGlobalUFEnabled(_tmpIsGlobalUFEnabled);
        final int _tmpIsLayoutDirty;
        _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
        _tmpDashboardEntity.setLayoutDirty(_tmpIsLayoutDirty);
        ArrayList<LayoutEntity> _tmpLayoutEntityCollection_1 = null;
        final long _tmpKeyLayoutEntity_1 = _cursor.getLong(_cursorIndexOfId);
        _tmpLayoutEntityCollection_1 = _collectionLayoutEntity.get(_tmpKeyLayoutEntity_1);
        if (_tmpLayoutEntityCollection_1 == null) {
          _tmpLayoutEntityCollection_1 = new ArrayList<LayoutEntity>();
        }
        ArrayList<DashboardReportData> _tmpReportsCollection_1 = null;
        final long _tmpKeyReports_1 = _cursor.getLong(_cursorIndexOfId);
        _tmpReportsCollection_1 = _collectionReports.get(_tmpKeyReports_1);
        if (_tmpReportsCollection_1 == null) {
          _tmpReportsCollection_1 = new ArrayList<DashboardReportData>();
        }
        _item = new DashboardModal();
        _item.setDashboardEntity(_tmpDashboardEntity);
        _item.setLayoutEntity(_tmpLayoutEntityCollection_1);
        _item.setReports(_tmpReportsCollection_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DashboardEntity> getDashboardsEntity(final long workspaceID) {
    final String _sql = "SELECT * FROM Dashboards WHERE WID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, workspaceID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgID");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
      final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
      final int _cursorIndexOfIsGlobalUFEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGlobalUFEnabled");
      final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
      final List<DashboardEntity> _result = new ArrayList<DashboardEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DashboardEntity _item;
        _item = new DashboardEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpWid;
        _tmpWid = _cursor.getLong(_cursorIndexOfWid);
        _item.setWid(_tmpWid);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        _item.setOrgId(_tmpOrgId);
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        _item.setFolderId(_tmpFolderId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        final boolean _tmpIsShared;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShared);
        _tmpIsShared = _tmp != 0;
        _item.setShared(_tmpIsShared);
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        _item.setFavorite(_tmpIsFavorite);
        final boolean _tmpHasAdminPermission;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
        _tmpHasAdminPermission = _tmp_2 != 0;
        _item.setHasAdminPermission(_tmpHasAdminPermission);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _item.setModifiedTime(_tmpModifiedTime);
        final long _tmpLastAccessedTime;
        _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
        _item.setLastAccessedTime(_tmpLastAccessedTime);
        final long _tmpZuid;
        _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
        _item.setZuid(_tmpZuid);
        final boolean _tmpIsUserPhotoExist;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
        _tmpIsUserPhotoExist = _tmp_3 != 0;
        _item.setUserPhotoExist(_tmpIsUserPhotoExist);
        final String _tmpSharedBy;
        _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
        _item.setSharedBy(_tmpSharedBy);
        final long _tmpLastUpdatedAt;
        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _item.setLastUpdatedAt(_tmpLastUpdatedAt);
        final boolean _tmpIsGlobalUFEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsGlobalUFEnabled);
        _tmpIsGlobalUFEnabled = _tmp_4 != 0;
        _item.setGlobalUFEnabled(_tmpIsGlobalUFEnabled);
        final int _tmpIsLayoutDirty;
        _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
        _item.setLayoutDirty(_tmpIsLayoutDirty);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DashboardEntity> getFavouritesDashboardsEntity(final boolean isFavorite) {
    final String _sql = "SELECT * FROM Dashboards WHERE IsFavorite = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isFavorite ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgID");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
      final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
      final int _cursorIndexOfIsGlobalUFEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGlobalUFEnabled");
      final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
      final List<DashboardEntity> _result = new ArrayList<DashboardEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DashboardEntity _item;
        _item = new DashboardEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpWid;
        _tmpWid = _cursor.getLong(_cursorIndexOfWid);
        _item.setWid(_tmpWid);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        _item.setOrgId(_tmpOrgId);
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        _item.setFolderId(_tmpFolderId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        final boolean _tmpIsShared;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
        _tmpIsShared = _tmp_1 != 0;
        _item.setShared(_tmpIsShared);
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_2 != 0;
        _item.setFavorite(_tmpIsFavorite);
        final boolean _tmpHasAdminPermission;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
        _tmpHasAdminPermission = _tmp_3 != 0;
        _item.setHasAdminPermission(_tmpHasAdminPermission);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _item.setModifiedTime(_tmpModifiedTime);
        final long _tmpLastAccessedTime;
        _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
        _item.setLastAccessedTime(_tmpLastAccessedTime);
        final long _tmpZuid;
        _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
        _item.setZuid(_tmpZuid);
        final boolean _tmpIsUserPhotoExist;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
        _tmpIsUserPhotoExist = _tmp_4 != 0;
        _item.setUserPhotoExist(_tmpIsUserPhotoExist);
        final String _tmpSharedBy;
        _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
        _item.setSharedBy(_tmpSharedBy);
        final long _tmpLastUpdatedAt;
        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _item.setLastUpdatedAt(_tmpLastUpdatedAt);
        final boolean _tmpIsGlobalUFEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsGlobalUFEnabled);
        _tmpIsGlobalUFEnabled = _tmp_5 != 0;
        _item.setGlobalUFEnabled(_tmpIsGlobalUFEnabled);
        final int _tmpIsLayoutDirty;
        _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
        _item.setLayoutDirty(_tmpIsLayoutDirty);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DashboardModal>> getFavouriteDashboardsData(final boolean isFavourite) {
    final String _sql = "SELECT * FROM Dashboards WHERE IsFavorite = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isFavourite ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Layout","Dashboard_Reports","Dashboards"}, false, new Callable<List<DashboardModal>>() {
      @Override
      public List<DashboardModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgID");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
          final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
          final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final int _cursorIndexOfIsGlobalUFEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGlobalUFEnabled");
          final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
          final LongSparseArray<ArrayList<LayoutEntity>> _collectionLayoutEntity = new LongSparseArray<ArrayList<LayoutEntity>>();
          final LongSparseArray<ArrayList<DashboardReportData>> _collectionReports = new LongSparseArray<ArrayList<DashboardReportData>>();
          while (_cursor.moveToNext()) {
            final long _tmpKeyLayoutEntity = _cursor.getLong(_cursorIndexOfId);
            ArrayList<LayoutEntity> _tmpLayoutEntityCollection = _collectionLayoutEntity.get(_tmpKeyLayoutEntity);
            if (_tmpLayoutEntityCollection == null) {
              _tmpLayoutEntityCollection = new ArrayList<LayoutEntity>();
              _collectionLayoutEntity.put(_tmpKeyLayoutEntity, _tmpLayoutEntityCollection);
            }
            final long _tmpKeyReports = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DashboardReportData> _tmpReportsCollection = _collectionReports.get(_tmpKeyReports);
            if (_tmpReportsCollection == null) {
              _tmpReportsCollection = new ArrayList<DashboardReportData>();
              _collectionReports.put(_tmpKeyReports, _tmpReportsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipLayoutAscomZohoDashboardsDatabaseLayoutEntity(_collectionLayoutEntity);
          __fetchRelationshipDashboardReportsAscomZohoDashboardsDatabaseDashboardReportData(_collectionReports);
          final List<DashboardModal> _result = new ArrayList<DashboardModal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DashboardModal _item;
            final DashboardEntity _tmpDashboardEntity;
            _tmpDashboardEntity = new DashboardEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpDashboardEntity.setId(_tmpId);
            final long _tmpWid;
            _tmpWid = _cursor.getLong(_cursorIndexOfWid);
            _tmpDashboardEntity.setWid(_tmpWid);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpDashboardEntity.setOrgId(_tmpOrgId);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            _tmpDashboardEntity.setFolderId(_tmpFolderId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpDashboardEntity.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpDashboardEntity.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpDashboardEntity.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _tmpDashboardEntity.setModifiedBy(_tmpModifiedBy);
            final boolean _tmpIsShared;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp_1 != 0;
            _tmpDashboardEntity.setShared(_tmpIsShared);
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            _tmpDashboardEntity.setFavorite(_tmpIsFavorite);
            final boolean _tmpHasAdminPermission;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
            _tmpHasAdminPermission = _tmp_3 != 0;
            _tmpDashboardEntity.setHasAdminPermission(_tmpHasAdminPermission);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _tmpDashboardEntity.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _tmpDashboardEntity.setModifiedTime(_tmpModifiedTime);
            final long _tmpLastAccessedTime;
            _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
            _tmpDashboardEntity.setLastAccessedTime(_tmpLastAccessedTime);
            final long _tmpZuid;
            _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
            _tmpDashboardEntity.setZuid(_tmpZuid);
            final boolean _tmpIsUserPhotoExist;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
            _tmpIsUserPhotoExist = _tmp_4 != 0;
            _tmpDashboardEntity.setUserPhotoExist(_tmpIsUserPhotoExist);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _tmpDashboardEntity.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _tmpDashboardEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
            final boolean _tmpIsGlobalUFEnabled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsGlobalUFEnabled);
            _tmpIsGlobalUFEnabled = _tmp_5 != 0;
            _tmpDashboardEntity.setGlobalUFEnabled(_tmpIsGlobalUFEnabled);
            final int _tmpIsLayoutDirty;
            _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
            _tmpDashboardEntity.setLayoutDirty(_tmpIsLayoutDirty);
            ArrayList<LayoutEntity> _tmpLayoutEntityCollection_1 = null;
            final long _tmpKeyLayoutEntity_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpLayoutEntityCollection_1 = _collectionLayoutEntity.get(_tmpKeyLayoutEntity_1);
            if (_tmpLayoutEntityCollection_1 == null) {
              _tmpLayoutEntityCollection_1 = new ArrayList<LayoutEntity>();
            }
            ArrayList<DashboardReportData> _tmpReportsCollection_1 = null;
            final long _tmpKeyReports_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpReportsCollection_1 = _collectionReports.get(_tmpKeyReports_1);
            if (_tmpReportsCollection_1 == null) {
              _tmpReportsCollection_1 = new ArrayList<DashboardReportData>();
            }
            _item = new DashboardModal();
            _item.setDashboardEntity(_tmpDashboardEntity);
            _item.setLayoutEntity(_tmpLayoutEntityCollection_1);
            _item.setReports(_tmpReportsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DashboardModal>> getDashboardsSearchData(final long workspaceID, final String text) {
    final String _sql = "SELECT * FROM Dashboards WHERE WID = ? AND Name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, workspaceID);
    _argIndex = 2;
    _statement.bindString(_argIndex, text);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Layout","Dashboard_Reports","Dashboards"}, false, new Callable<List<DashboardModal>>() {
      @Override
      public List<DashboardModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgID");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
          final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
          final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final int _cursorIndexOfIsGlobalUFEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGlobalUFEnabled");
          final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
          final LongSparseArray<ArrayList<LayoutEntity>> _collectionLayoutEntity = new LongSparseArray<ArrayList<LayoutEntity>>();
          final LongSparseArray<ArrayList<DashboardReportData>> _collectionReports = new LongSparseArray<ArrayList<DashboardReportData>>();
          while (_cursor.moveToNext()) {
            final long _tmpKeyLayoutEntity = _cursor.getLong(_cursorIndexOfId);
            ArrayList<LayoutEntity> _tmpLayoutEntityCollection = _collectionLayoutEntity.get(_tmpKeyLayoutEntity);
            if (_tmpLayoutEntityCollection == null) {
              _tmpLayoutEntityCollection = new ArrayList<LayoutEntity>();
              _collectionLayoutEntity.put(_tmpKeyLayoutEntity, _tmpLayoutEntityCollection);
            }
            final long _tmpKeyReports = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DashboardReportData> _tmpReportsCollection = _collectionReports.get(_tmpKeyReports);
            if (_tmpReportsCollection == null) {
              _tmpReportsCollection = new ArrayList<DashboardReportData>();
              _collectionReports.put(_tmpKeyReports, _tmpReportsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipLayoutAscomZohoDashboardsDatabaseLayoutEntity(_collectionLayoutEntity);
          __fetchRelationshipDashboardReportsAscomZohoDashboardsDatabaseDashboardReportData(_collectionReports);
          final List<DashboardModal> _result = new ArrayList<DashboardModal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DashboardModal _item;
            final DashboardEntity _tmpDashboardEntity;
            _tmpDashboardEntity = new DashboardEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpDashboardEntity.setId(_tmpId);
            final long _tmpWid;
            _tmpWid = _cursor.getLong(_cursorIndexOfWid);
            _tmpDashboardEntity.setWid(_tmpWid);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpDashboardEntity.setOrgId(_tmpOrgId);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            _tmpDashboardEntity.setFolderId(_tmpFolderId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpDashboardEntity.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpDashboardEntity.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpDashboardEntity.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _tmpDashboardEntity.setModifiedBy(_tmpModifiedBy);
            final boolean _tmpIsShared;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp != 0;
            _tmpDashboardEntity.setShared(_tmpIsShared);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            _tmpDashboardEntity.setFavorite(_tmpIsFavorite);
            final boolean _tmpHasAdminPermission;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
            _tmpHasAdminPermission = _tmp_2 != 0;
            _tmpDashboardEntity.setHasAdminPermission(_tmpHasAdminPermission);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _tmpDashboardEntity.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _tmpDashboardEntity.setModifiedTime(_tmpModifiedTime);
            final long _tmpLastAccessedTime;
            _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
            _tmpDashboardEntity.setLastAccessedTime(_tmpLastAccessedTime);
            final long _tmpZuid;
            _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
            _tmpDashboardEntity.setZuid(_tmpZuid);
            final boolean _tmpIsUserPhotoExist;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
            _tmpIsUserPhotoExist = _tmp_3 != 0;
            _tmpDashboardEntity.setUserPhotoExist(_tmpIsUserPhotoExist);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _tmpDashboardEntity.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _tmpDashboardEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
            final boolean _tmpIsGlobalUFEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsGlobalUFEnabled);
            _tmpIsGlobalUFEnabled = _tmp_4 != 0;
            _tmpDashboardEntity.setGlobalUFEnabled(_tmpIsGlobalUFEnabled);
            final int _tmpIsLayoutDirty;
            _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
            _tmpDashboardEntity.setLayoutDirty(_tmpIsLayoutDirty);
            ArrayList<LayoutEntity> _tmpLayoutEntityCollection_1 = null;
            final long _tmpKeyLayoutEntity_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpLayoutEntityCollection_1 = _collectionLayoutEntity.get(_tmpKeyLayoutEntity_1);
            if (_tmpLayoutEntityCollection_1 == null) {
              _tmpLayoutEntityCollection_1 = new ArrayList<LayoutEntity>();
            }
            ArrayList<DashboardReportData> _tmpReportsCollection_1 = null;
            final long _tmpKeyReports_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpReportsCollection_1 = _collectionReports.get(_tmpKeyReports_1);
            if (_tmpReportsCollection_1 == null) {
              _tmpReportsCollection_1 = new ArrayList<DashboardReportData>();
            }
            _item = new DashboardModal();
            _item.setDashboardEntity(_tmpDashboardEntity);
            _item.setLayoutEntity(_tmpLayoutEntityCollection_1);
            _item.setReports(_tmpReportsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<WorkspaceModal>> getMyWorkspaceData(final boolean isShared) {
    final String _sql = "SELECT * FROM Workspaces WHERE IsShared = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isShared ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Dashboards","Reports","Workspaces"}, false, new Callable<List<WorkspaceModal>>() {
      @Override
      public List<WorkspaceModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
          final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
          final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "Department");
          final int _cursorIndexOfConnectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConnectorName");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgId");
          final int _cursorIndexOfDefaultView = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultView");
          final int _cursorIndexOfIsGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGallery");
          final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
          final LongSparseArray<ArrayList<DashboardEntity>> _collectionDashboards = new LongSparseArray<ArrayList<DashboardEntity>>();
          final LongSparseArray<ArrayList<ReportEntity>> _collectionReports = new LongSparseArray<ArrayList<ReportEntity>>();
          while (_cursor.moveToNext()) {
            final long _tmpKeyDashboards = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DashboardEntity> _tmpDashboardsCollection = _collectionDashboards.get(_tmpKeyDashboards);
            if (_tmpDashboardsCollection == null) {
              _tmpDashboardsCollection = new ArrayList<DashboardEntity>();
              _collectionDashboards.put(_tmpKeyDashboards, _tmpDashboardsCollection);
            }
            final long _tmpKeyReports = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ReportEntity> _tmpReportsCollection = _collectionReports.get(_tmpKeyReports);
            if (_tmpReportsCollection == null) {
              _tmpReportsCollection = new ArrayList<ReportEntity>();
              _collectionReports.put(_tmpKeyReports, _tmpReportsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipDashboardsAscomZohoDashboardsDatabaseDashboardEntity(_collectionDashboards);
          __fetchRelationshipReportsAscomZohoDashboardsDatabaseReportEntity(_collectionReports);
          final List<WorkspaceModal> _result = new ArrayList<WorkspaceModal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkspaceModal _item;
            final WorkspaceEntity _tmpWorkspaceEntity;
            _tmpWorkspaceEntity = new WorkspaceEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpWorkspaceEntity.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpWorkspaceEntity.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpWorkspaceEntity.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpWorkspaceEntity.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _tmpWorkspaceEntity.setModifiedBy(_tmpModifiedBy);
            final boolean _tmpIsShared;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp_1 != 0;
            _tmpWorkspaceEntity.setShared(_tmpIsShared);
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            _tmpWorkspaceEntity.setFavorite(_tmpIsFavorite);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _tmpWorkspaceEntity.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _tmpWorkspaceEntity.setModifiedTime(_tmpModifiedTime);
            final long _tmpLastAccessedTime;
            _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
            _tmpWorkspaceEntity.setLastAccessedTime(_tmpLastAccessedTime);
            final long _tmpZuid;
            _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
            _tmpWorkspaceEntity.setZuid(_tmpZuid);
            final boolean _tmpIsUserPhotoExist;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
            _tmpIsUserPhotoExist = _tmp_3 != 0;
            _tmpWorkspaceEntity.setUserPhotoExist(_tmpIsUserPhotoExist);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _tmpWorkspaceEntity.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _tmpWorkspaceEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            _tmpWorkspaceEntity.setDepartment(_tmpDepartment);
            final String _tmpConnectorName;
            _tmpConnectorName = _cursor.getString(_cursorIndexOfConnectorName);
            _tmpWorkspaceEntity.setConnectorName(_tmpConnectorName);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpWorkspaceEntity.setOrgId(_tmpOrgId);
            final String _tmpDefaultView;
            _tmpDefaultView = _cursor.getString(_cursorIndexOfDefaultView);
            _tmpWorkspaceEntity.setDefaultView(_tmpDefaultView);
            final boolean _tmpIsGallery;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsGallery);
            _tmpIsGallery = _tmp_4 != 0;
            _tmpWorkspaceEntity.setGallery(_tmpIsGallery);
            final int _tmpIsLayoutDirty;
            _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
            _tmpWorkspaceEntity.setLayoutDirty(_tmpIsLayoutDirty);
            ArrayList<DashboardEntity> _tmpDashboardsCollection_1 = null;
            final long _tmpKeyDashboards_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpDashboardsCollection_1 = _collectionDashboards.get(_tmpKeyDashboards_1);
            if (_tmpDashboardsCollection_1 == null) {
              _tmpDashboardsCollection_1 = new ArrayList<DashboardEntity>();
            }
            ArrayList<ReportEntity> _tmpReportsCollection_1 = null;
            final long _tmpKeyReports_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpReportsCollection_1 = _collectionReports.get(_tmpKeyReports_1);
            if (_tmpReportsCollection_1 == null) {
              _tmpReportsCollection_1 = new ArrayList<ReportEntity>();
            }
            _item = new WorkspaceModal();
            _item.setWorkspaceEntity(_tmpWorkspaceEntity);
            _item.setDashboards(_tmpDashboardsCollection_1);
            _item.setReports(_tmpReportsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<WorkspaceModal>> getFavouriteWorkspacesData(final boolean isFavourite) {
    final String _sql = "SELECT * FROM Workspaces WHERE IsFavorite = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isFavourite ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Dashboards","Reports","Workspaces"}, false, new Callable<List<WorkspaceModal>>() {
      @Override
      public List<WorkspaceModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
          final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
          final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "Department");
          final int _cursorIndexOfConnectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConnectorName");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgId");
          final int _cursorIndexOfDefaultView = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultView");
          final int _cursorIndexOfIsGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGallery");
          final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
          final LongSparseArray<ArrayList<DashboardEntity>> _collectionDashboards = new LongSparseArray<ArrayList<DashboardEntity>>();
          final LongSparseArray<ArrayList<ReportEntity>> _collectionReports = new LongSparseArray<ArrayList<ReportEntity>>();
          while (_cursor.moveToNext()) {
            final long _tmpKeyDashboards = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DashboardEntity> _tmpDashboardsCollection = _collectionDashboards.get(_tmpKeyDashboards);
            if (_tmpDashboardsCollection == null) {
              _tmpDashboardsCollection = new ArrayList<DashboardEntity>();
              _collectionDashboards.put(_tmpKeyDashboards, _tmpDashboardsCollection);
            }
            final long _tmpKeyReports = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ReportEntity> _tmpReportsCollection = _collectionReports.get(_tmpKeyReports);
            if (_tmpReportsCollection == null) {
              _tmpReportsCollection = new ArrayList<ReportEntity>();
              _collectionReports.put(_tmpKeyReports, _tmpReportsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipDashboardsAscomZohoDashboardsDatabaseDashboardEntity(_collectionDashboards);
          __fetchRelationshipReportsAscomZohoDashboardsDatabaseReportEntity(_collectionReports);
          final List<WorkspaceModal> _result = new ArrayList<WorkspaceModal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkspaceModal _item;
            final WorkspaceEntity _tmpWorkspaceEntity;
            _tmpWorkspaceEntity = new WorkspaceEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpWorkspaceEntity.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpWorkspaceEntity.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpWorkspaceEntity.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpWorkspaceEntity.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _tmpWorkspaceEntity.setModifiedBy(_tmpModifiedBy);
            final boolean _tmpIsShared;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp_1 != 0;
            _tmpWorkspaceEntity.setShared(_tmpIsShared);
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            _tmpWorkspaceEntity.setFavorite(_tmpIsFavorite);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _tmpWorkspaceEntity.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _tmpWorkspaceEntity.setModifiedTime(_tmpModifiedTime);
            final long _tmpLastAccessedTime;
            _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
            _tmpWorkspaceEntity.setLastAccessedTime(_tmpLastAccessedTime);
            final long _tmpZuid;
            _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
            _tmpWorkspaceEntity.setZuid(_tmpZuid);
            final boolean _tmpIsUserPhotoExist;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
            _tmpIsUserPhotoExist = _tmp_3 != 0;
            _tmpWorkspaceEntity.setUserPhotoExist(_tmpIsUserPhotoExist);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _tmpWorkspaceEntity.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _tmpWorkspaceEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            _tmpWorkspaceEntity.setDepartment(_tmpDepartment);
            final String _tmpConnectorName;
            _tmpConnectorName = _cursor.getString(_cursorIndexOfConnectorName);
            _tmpWorkspaceEntity.setConnectorName(_tmpConnectorName);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpWorkspaceEntity.setOrgId(_tmpOrgId);
            final String _tmpDefaultView;
            _tmpDefaultView = _cursor.getString(_cursorIndexOfDefaultView);
            _tmpWorkspaceEntity.setDefaultView(_tmpDefaultView);
            final boolean _tmpIsGallery;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsGallery);
            _tmpIsGallery = _tmp_4 != 0;
            _tmpWorkspaceEntity.setGallery(_tmpIsGallery);
            final int _tmpIsLayoutDirty;
            _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
            _tmpWorkspaceEntity.setLayoutDirty(_tmpIsLayoutDirty);
            ArrayList<DashboardEntity> _tmpDashboardsCollection_1 = null;
            final long _tmpKeyDashboards_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpDashboardsCollection_1 = _collectionDashboards.get(_tmpKeyDashboards_1);
            if (_tmpDashboardsCollection_1 == null) {
              _tmpDashboardsCollection_1 = new ArrayList<DashboardEntity>();
            }
            ArrayList<ReportEntity> _tmpReportsCollection_1 = null;
            final long _tmpKeyReports_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpReportsCollection_1 = _collectionReports.get(_tmpKeyReports_1);
            if (_tmpReportsCollection_1 == null) {
              _tmpReportsCollection_1 = new ArrayList<ReportEntity>();
            }
            _item = new WorkspaceModal();
            _item.setWorkspaceEntity(_tmpWorkspaceEntity);
            _item.setDashboards(_tmpDashboardsCollection_1);
            _item.setReports(_tmpReportsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<WorkspaceModal>> getSharedWorkspaceData(final boolean isShared) {
    final String _sql = "SELECT * FROM Workspaces WHERE IsShared = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isShared ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Dashboards","Reports","Workspaces"}, false, new Callable<List<WorkspaceModal>>() {
      @Override
      public List<WorkspaceModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
          final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
          final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "Department");
          final int _cursorIndexOfConnectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConnectorName");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgId");
          final int _cursorIndexOfDefaultView = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultView");
          final int _cursorIndexOfIsGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGallery");
          final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
          final LongSparseArray<ArrayList<DashboardEntity>> _collectionDashboards = new LongSparseArray<ArrayList<DashboardEntity>>();
          final LongSparseArray<ArrayList<ReportEntity>> _collectionReports = new LongSparseArray<ArrayList<ReportEntity>>();
          while (_cursor.moveToNext()) {
            final long _tmpKeyDashboards = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DashboardEntity> _tmpDashboardsCollection = _collectionDashboards.get(_tmpKeyDashboards);
            if (_tmpDashboardsCollection == null) {
              _tmpDashboardsCollection = new ArrayList<DashboardEntity>();
              _collectionDashboards.put(_tmpKeyDashboards, _tmpDashboardsCollection);
            }
            final long _tmpKeyReports = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ReportEntity> _tmpReportsCollection = _collectionReports.get(_tmpKeyReports);
            if (_tmpReportsCollection == null) {
              _tmpReportsCollection = new ArrayList<ReportEntity>();
              _collectionReports.put(_tmpKeyReports, _tmpReportsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipDashboardsAscomZohoDashboardsDatabaseDashboardEntity(_collectionDashboards);
          __fetchRelationshipReportsAscomZohoDashboardsDatabaseReportEntity(_collectionReports);
          final List<WorkspaceModal> _result = new ArrayList<WorkspaceModal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkspaceModal _item;
            final WorkspaceEntity _tmpWorkspaceEntity;
            _tmpWorkspaceEntity = new WorkspaceEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpWorkspaceEntity.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpWorkspaceEntity.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpWorkspaceEntity.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpWorkspaceEntity.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _tmpWorkspaceEntity.setModifiedBy(_tmpModifiedBy);
            final boolean _tmpIsShared;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp_1 != 0;
            _tmpWorkspaceEntity.setShared(_tmpIsShared);
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            _tmpWorkspaceEntity.setFavorite(_tmpIsFavorite);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _tmpWorkspaceEntity.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _tmpWorkspaceEntity.setModifiedTime(_tmpModifiedTime);
            final long _tmpLastAccessedTime;
            _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
            _tmpWorkspaceEntity.setLastAccessedTime(_tmpLastAccessedTime);
            final long _tmpZuid;
            _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
            _tmpWorkspaceEntity.setZuid(_tmpZuid);
            final boolean _tmpIsUserPhotoExist;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
            _tmpIsUserPhotoExist = _tmp_3 != 0;
            _tmpWorkspaceEntity.setUserPhotoExist(_tmpIsUserPhotoExist);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _tmpWorkspaceEntity.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _tmpWorkspaceEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            _tmpWorkspaceEntity.setDepartment(_tmpDepartment);
            final String _tmpConnectorName;
            _tmpConnectorName = _cursor.getString(_cursorIndexOfConnectorName);
            _tmpWorkspaceEntity.setConnectorName(_tmpConnectorName);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpWorkspaceEntity.setOrgId(_tmpOrgId);
            final String _tmpDefaultView;
            _tmpDefaultView = _cursor.getString(_cursorIndexOfDefaultView);
            _tmpWorkspaceEntity.setDefaultView(_tmpDefaultView);
            final boolean _tmpIsGallery;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsGallery);
            _tmpIsGallery = _tmp_4 != 0;
            _tmpWorkspaceEntity.setGallery(_tmpIsGallery);
            final int _tmpIsLayoutDirty;
            _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
            _tmpWorkspaceEntity.setLayoutDirty(_tmpIsLayoutDirty);
            ArrayList<DashboardEntity> _tmpDashboardsCollection_1 = null;
            final long _tmpKeyDashboards_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpDashboardsCollection_1 = _collectionDashboards.get(_tmpKeyDashboards_1);
            if (_tmpDashboardsCollection_1 == null) {
              _tmpDashboardsCollection_1 = new ArrayList<DashboardEntity>();
            }
            ArrayList<ReportEntity> _tmpReportsCollection_1 = null;
            final long _tmpKeyReports_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpReportsCollection_1 = _collectionReports.get(_tmpKeyReports_1);
            if (_tmpReportsCollection_1 == null) {
              _tmpReportsCollection_1 = new ArrayList<ReportEntity>();
            }
            _item = new WorkspaceModal();
            _item.setWorkspaceEntity(_tmpWorkspaceEntity);
            _item.setDashboards(_tmpDashboardsCollection_1);
            _item.setReports(_tmpReportsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<WorkspaceModal>> getMyWorkspaceSearchData(final String text, final boolean isShared) {
    final String _sql = "SELECT * FROM Workspaces WHERE Name LIKE ? AND IsShared = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, text);
    _argIndex = 2;
    final int _tmp = isShared ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Dashboards","Reports","Workspaces"}, false, new Callable<List<WorkspaceModal>>() {
      @Override
      public List<WorkspaceModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
          final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
          final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "Department");
          final int _cursorIndexOfConnectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConnectorName");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgId");
          final int _cursorIndexOfDefaultView = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultView");
          final int _cursorIndexOfIsGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGallery");
          final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
          final LongSparseArray<ArrayList<DashboardEntity>> _collectionDashboards = new LongSparseArray<ArrayList<DashboardEntity>>();
          final LongSparseArray<ArrayList<ReportEntity>> _collectionReports = new LongSparseArray<ArrayList<ReportEntity>>();
          while (_cursor.moveToNext()) {
            final long _tmpKeyDashboards = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DashboardEntity> _tmpDashboardsCollection = _collectionDashboards.get(_tmpKeyDashboards);
            if (_tmpDashboardsCollection == null) {
              _tmpDashboardsCollection = new ArrayList<DashboardEntity>();
              _collectionDashboards.put(_tmpKeyDashboards, _tmpDashboardsCollection);
            }
            final long _tmpKeyReports = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ReportEntity> _tmpReportsCollection = _collectionReports.get(_tmpKeyReports);
            if (_tmpReportsCollection == null) {
              _tmpReportsCollection = new ArrayList<ReportEntity>();
              _collectionReports.put(_tmpKeyReports, _tmpReportsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipDashboardsAscomZohoDashboardsDatabaseDashboardEntity(_collectionDashboards);
          __fetchRelationshipReportsAscomZohoDashboardsDatabaseReportEntity(_collectionReports);
          final List<WorkspaceModal> _result = new ArrayList<WorkspaceModal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkspaceModal _item;
            final WorkspaceEntity _tmpWorkspaceEntity;
            _tmpWorkspaceEntity = new WorkspaceEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpWorkspaceEntity.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpWorkspaceEntity.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpWorkspaceEntity.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpWorkspaceEntity.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _tmpWorkspaceEntity.setModifiedBy(_tmpModifiedBy);
            final boolean _tmpIsShared;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp_1 != 0;
            _tmpWorkspaceEntity.setShared(_tmpIsShared);
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            _tmpWorkspaceEntity.setFavorite(_tmpIsFavorite);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _tmpWorkspaceEntity.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _tmpWorkspaceEntity.setModifiedTime(_tmpModifiedTime);
            final long _tmpLastAccessedTime;
            _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
            _tmpWorkspaceEntity.setLastAccessedTime(_tmpLastAccessedTime);
            final long _tmpZuid;
            _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
            _tmpWorkspaceEntity.setZuid(_tmpZuid);
            final boolean _tmpIsUserPhotoExist;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
            _tmpIsUserPhotoExist = _tmp_3 != 0;
            _tmpWorkspaceEntity.setUserPhotoExist(_tmpIsUserPhotoExist);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _tmpWorkspaceEntity.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _tmpWorkspaceEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            _tmpWorkspaceEntity.setDepartment(_tmpDepartment);
            final String _tmpConnectorName;
            _tmpConnectorName = _cursor.getString(_cursorIndexOfConnectorName);
            _tmpWorkspaceEntity.setConnectorName(_tmpConnectorName);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpWorkspaceEntity.setOrgId(_tmpOrgId);
            final String _tmpDefaultView;
            _tmpDefaultView = _cursor.getString(_cursorIndexOfDefaultView);
            _tmpWorkspaceEntity.setDefaultView(_tmpDefaultView);
            final boolean _tmpIsGallery;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsGallery);
            _tmpIsGallery = _tmp_4 != 0;
            _tmpWorkspaceEntity.setGallery(_tmpIsGallery);
            final int _tmpIsLayoutDirty;
            _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
            _tmpWorkspaceEntity.setLayoutDirty(_tmpIsLayoutDirty);
            ArrayList<DashboardEntity> _tmpDashboardsCollection_1 = null;
            final long _tmpKeyDashboards_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpDashboardsCollection_1 = _collectionDashboards.get(_tmpKeyDashboards_1);
            if (_tmpDashboardsCollection_1 == null) {
              _tmpDashboardsCollection_1 = new ArrayList<DashboardEntity>();
            }
            ArrayList<ReportEntity> _tmpReportsCollection_1 = null;
            final long _tmpKeyReports_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpReportsCollection_1 = _collectionReports.get(_tmpKeyReports_1);
            if (_tmpReportsCollection_1 == null) {
              _tmpReportsCollection_1 = new ArrayList<ReportEntity>();
            }
            _item = new WorkspaceModal();
            _item.setWorkspaceEntity(_tmpWorkspaceEntity);
            _item.setDashboards(_tmpDashboardsCollection_1);
            _item.setReports(_tmpReportsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<WorkspaceModal>> getSharedWorkspaceSearchData(final String text, final boolean isShared) {
    final String _sql = "SELECT * FROM Workspaces WHERE Name LIKE ? AND IsShared = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, text);
    _argIndex = 2;
    final int _tmp = isShared ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Dashboards","Reports","Workspaces"}, false, new Callable<List<WorkspaceModal>>() {
      @Override
      public List<WorkspaceModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
          final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
          final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "Department");
          final int _cursorIndexOfConnectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConnectorName");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgId");
          final int _cursorIndexOfDefaultView = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultView");
          final int _cursorIndexOfIsGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGallery");
          final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
          final LongSparseArray<ArrayList<DashboardEntity>> _collectionDashboards = new LongSparseArray<ArrayList<DashboardEntity>>();
          final LongSparseArray<ArrayList<ReportEntity>> _collectionReports = new LongSparseArray<ArrayList<ReportEntity>>();
          while (_cursor.moveToNext()) {
            final long _tmpKeyDashboards = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DashboardEntity> _tmpDashboardsCollection = _collectionDashboards.get(_tmpKeyDashboards);
            if (_tmpDashboardsCollection == null) {
              _tmpDashboardsCollection = new ArrayList<DashboardEntity>();
              _collectionDashboards.put(_tmpKeyDashboards, _tmpDashboardsCollection);
            }
            final long _tmpKeyReports = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ReportEntity> _tmpReportsCollection = _collectionReports.get(_tmpKeyReports);
            if (_tmpReportsCollection == null) {
              _tmpReportsCollection = new ArrayList<ReportEntity>();
              _collectionReports.put(_tmpKeyReports, _tmpReportsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipDashboardsAscomZohoDashboardsDatabaseDashboardEntity(_collectionDashboards);
          __fetchRelationshipReportsAscomZohoDashboardsDatabaseReportEntity(_collectionReports);
          final List<WorkspaceModal> _result = new ArrayList<WorkspaceModal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkspaceModal _item;
            final WorkspaceEntity _tmpWorkspaceEntity;
            _tmpWorkspaceEntity = new WorkspaceEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpWorkspaceEntity.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpWorkspaceEntity.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpWorkspaceEntity.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpWorkspaceEntity.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _tmpWorkspaceEntity.setModifiedBy(_tmpModifiedBy);
            final boolean _tmpIsShared;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp_1 != 0;
            _tmpWorkspaceEntity.setShared(_tmpIsShared);
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            _tmpWorkspaceEntity.setFavorite(_tmpIsFavorite);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _tmpWorkspaceEntity.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _tmpWorkspaceEntity.setModifiedTime(_tmpModifiedTime);
            final long _tmpLastAccessedTime;
            _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
            _tmpWorkspaceEntity.setLastAccessedTime(_tmpLastAccessedTime);
            final long _tmpZuid;
            _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
            _tmpWorkspaceEntity.setZuid(_tmpZuid);
            final boolean _tmpIsUserPhotoExist;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
            _tmpIsUserPhotoExist = _tmp_3 != 0;
            _tmpWorkspaceEntity.setUserPhotoExist(_tmpIsUserPhotoExist);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _tmpWorkspaceEntity.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _tmpWorkspaceEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            _tmpWorkspaceEntity.setDepartment(_tmpDepartment);
            final String _tmpConnectorName;
            _tmpConnectorName = _cursor.getString(_cursorIndexOfConnectorName);
            _tmpWorkspaceEntity.setConnectorName(_tmpConnectorName);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpWorkspaceEntity.setOrgId(_tmpOrgId);
            final String _tmpDefaultView;
            _tmpDefaultView = _cursor.getString(_cursorIndexOfDefaultView);
            _tmpWorkspaceEntity.setDefaultView(_tmpDefaultView);
            final boolean _tmpIsGallery;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsGallery);
            _tmpIsGallery = _tmp_4 != 0;
            _tmpWorkspaceEntity.setGallery(_tmpIsGallery);
            final int _tmpIsLayoutDirty;
            _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
            _tmpWorkspaceEntity.setLayoutDirty(_tmpIsLayoutDirty);
            ArrayList<DashboardEntity> _tmpDashboardsCollection_1 = null;
            final long _tmpKeyDashboards_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpDashboardsCollection_1 = _collectionDashboards.get(_tmpKeyDashboards_1);
            if (_tmpDashboardsCollection_1 == null) {
              _tmpDashboardsCollection_1 = new ArrayList<DashboardEntity>();
            }
            ArrayList<ReportEntity> _tmpReportsCollection_1 = null;
            final long _tmpKeyReports_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpReportsCollection_1 = _collectionReports.get(_tmpKeyReports_1);
            if (_tmpReportsCollection_1 == null) {
              _tmpReportsCollection_1 = new ArrayList<ReportEntity>();
            }
            _item = new WorkspaceModal();
            _item.setWorkspaceEntity(_tmpWorkspaceEntity);
            _item.setDashboards(_tmpDashboardsCollection_1);
            _item.setReports(_tmpReportsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<WorkspaceEntity>> getAllSearchWorkspaceList(final String text) {
    final String _sql = "SELECT * FROM Workspaces WHERE Name LIKE ? OR CreatedBy LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, text);
    _argIndex = 2;
    _statement.bindString(_argIndex, text);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Workspaces"}, false, new Callable<List<WorkspaceEntity>>() {
      @Override
      public List<WorkspaceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
          final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
          final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "Department");
          final int _cursorIndexOfConnectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConnectorName");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgId");
          final int _cursorIndexOfDefaultView = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultView");
          final int _cursorIndexOfIsGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGallery");
          final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
          final List<WorkspaceEntity> _result = new ArrayList<WorkspaceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkspaceEntity _item;
            _item = new WorkspaceEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _item.setModifiedBy(_tmpModifiedBy);
            final boolean _tmpIsShared;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp != 0;
            _item.setShared(_tmpIsShared);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            _item.setFavorite(_tmpIsFavorite);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _item.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _item.setModifiedTime(_tmpModifiedTime);
            final long _tmpLastAccessedTime;
            _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
            _item.setLastAccessedTime(_tmpLastAccessedTime);
            final long _tmpZuid;
            _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
            _item.setZuid(_tmpZuid);
            final boolean _tmpIsUserPhotoExist;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
            _tmpIsUserPhotoExist = _tmp_2 != 0;
            _item.setUserPhotoExist(_tmpIsUserPhotoExist);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _item.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _item.setLastUpdatedAt(_tmpLastUpdatedAt);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            _item.setDepartment(_tmpDepartment);
            final String _tmpConnectorName;
            _tmpConnectorName = _cursor.getString(_cursorIndexOfConnectorName);
            _item.setConnectorName(_tmpConnectorName);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            _item.setOrgId(_tmpOrgId);
            final String _tmpDefaultView;
            _tmpDefaultView = _cursor.getString(_cursorIndexOfDefaultView);
            _item.setDefaultView(_tmpDefaultView);
            final boolean _tmpIsGallery;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsGallery);
            _tmpIsGallery = _tmp_3 != 0;
            _item.setGallery(_tmpIsGallery);
            final int _tmpIsLayoutDirty;
            _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
            _item.setLayoutDirty(_tmpIsLayoutDirty);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DashboardModal getDashboardMeta(final long dashboardId) {
    final String _sql = "SELECT * FROM Dashboards WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dashboardId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgID");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
      final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
      final int _cursorIndexOfIsGlobalUFEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGlobalUFEnabled");
      final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
      final LongSparseArray<ArrayList<LayoutEntity>> _collectionLayoutEntity = new LongSparseArray<ArrayList<LayoutEntity>>();
      final LongSparseArray<ArrayList<DashboardReportData>> _collectionReports = new LongSparseArray<ArrayList<DashboardReportData>>();
      while (_cursor.moveToNext()) {
        final long _tmpKeyLayoutEntity = _cursor.getLong(_cursorIndexOfId);
        ArrayList<LayoutEntity> _tmpLayoutEntityCollection = _collectionLayoutEntity.get(_tmpKeyLayoutEntity);
        if (_tmpLayoutEntityCollection == null) {
          _tmpLayoutEntityCollection = new ArrayList<LayoutEntity>();
          _collectionLayoutEntity.put(_tmpKeyLayoutEntity, _tmpLayoutEntityCollection);
        }
        final long _tmpKeyReports = _cursor.getLong(_cursorIndexOfId);
        ArrayList<DashboardReportData> _tmpReportsCollection = _collectionReports.get(_tmpKeyReports);
        if (_tmpReportsCollection == null) {
          _tmpReportsCollection = new ArrayList<DashboardReportData>();
          _collectionReports.put(_tmpKeyReports, _tmpReportsCollection);
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipLayoutAscomZohoDashboardsDatabaseLayoutEntity(_collectionLayoutEntity);
      __fetchRelationshipDashboardReportsAscomZohoDashboardsDatabaseDashboardReportData(_collectionReports);
      final DashboardModal _result;
      if(_cursor.moveToFirst()) {
        final DashboardEntity _tmpDashboardEntity;
        _tmpDashboardEntity = new DashboardEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _tmpDashboardEntity.setId(_tmpId);
        final long _tmpWid;
        _tmpWid = _cursor.getLong(_cursorIndexOfWid);
        _tmpDashboardEntity.setWid(_tmpWid);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        _tmpDashboardEntity.setOrgId(_tmpOrgId);
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        _tmpDashboardEntity.setFolderId(_tmpFolderId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _tmpDashboardEntity.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _tmpDashboardEntity.setDescription(_tmpDescription);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _tmpDashboardEntity.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _tmpDashboardEntity.setModifiedBy(_tmpModifiedBy);
        final boolean _tmpIsShared;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShared);
        _tmpIsShared = _tmp != 0;
        _tmpDashboardEntity.setShared(_tmpIsShared);
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        _tmpDashboardEntity.setFavorite(_tmpIsFavorite);
        final boolean _tmpHasAdminPermission;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
        _tmpHasAdminPermission = _tmp_2 != 0;
        _tmpDashboardEntity.setHasAdminPermission(_tmpHasAdminPermission);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _tmpDashboardEntity.setCreatedTime(_tmpCreatedTime);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _tmpDashboardEntity.setModifiedTime(_tmpModifiedTime);
        final long _tmpLastAccessedTime;
        _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
        _tmpDashboardEntity.setLastAccessedTime(_tmpLastAccessedTime);
        final long _tmpZuid;
        _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
        _tmpDashboardEntity.setZuid(_tmpZuid);
        final boolean _tmpIsUserPhotoExist;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
        _tmpIsUserPhotoExist = _tmp_3 != 0;
        _tmpDashboardEntity.setUserPhotoExist(_tmpIsUserPhotoExist);
        final String _tmpSharedBy;
        _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
        _tmpDashboardEntity.setSharedBy(_tmpSharedBy);
        final long _tmpLastUpdatedAt;
        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _tmpDashboardEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
        final boolean _tmpIsGlobalUFEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsGlobalUFEnabled);
        _tmpIsGlobalUFEnabled = _tmp_4 != 0;
        _tmpDashboardEntity.setGlobalUFEnabled(_tmpIsGlobalUFEnabled);
        final int _tmpIsLayoutDirty;
        _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
        _tmpDashboardEntity.setLayoutDirty(_tmpIsLayoutDirty);
        ArrayList<LayoutEntity> _tmpLayoutEntityCollection_1 = null;
        final long _tmpKeyLayoutEntity_1 = _cursor.getLong(_cursorIndexOfId);
        _tmpLayoutEntityCollection_1 = _collectionLayoutEntity.get(_tmpKeyLayoutEntity_1);
        if (_tmpLayoutEntityCollection_1 == null) {
          _tmpLayoutEntityCollection_1 = new ArrayList<LayoutEntity>();
        }
        ArrayList<DashboardReportData> _tmpReportsCollection_1 = null;
        final long _tmpKeyReports_1 = _cursor.getLong(_cursorIndexOfId);
        _tmpReportsCollection_1 = _collectionReports.get(_tmpKeyReports_1);
        if (_tmpReportsCollection_1 == null) {
          _tmpReportsCollection_1 = new ArrayList<DashboardReportData>();
        }
        _result = new DashboardModal();
        _result.setDashboardEntity(_tmpDashboardEntity);
        _result.setLayoutEntity(_tmpLayoutEntityCollection_1);
        _result.setReports(_tmpReportsCollection_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<WorkspaceModal>> getAllWorkspaceSearchData(final String text) {
    final String _sql = "SELECT * FROM Workspaces WHERE Name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, text);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Dashboards","Reports","Workspaces"}, false, new Callable<List<WorkspaceModal>>() {
      @Override
      public List<WorkspaceModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
          final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
          final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "Department");
          final int _cursorIndexOfConnectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConnectorName");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgId");
          final int _cursorIndexOfDefaultView = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultView");
          final int _cursorIndexOfIsGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGallery");
          final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
          final LongSparseArray<ArrayList<DashboardEntity>> _collectionDashboards = new LongSparseArray<ArrayList<DashboardEntity>>();
          final LongSparseArray<ArrayList<ReportEntity>> _collectionReports = new LongSparseArray<ArrayList<ReportEntity>>();
          while (_cursor.moveToNext()) {
            final long _tmpKeyDashboards = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DashboardEntity> _tmpDashboardsCollection = _collectionDashboards.get(_tmpKeyDashboards);
            if (_tmpDashboardsCollection == null) {
              _tmpDashboardsCollection = new ArrayList<DashboardEntity>();
              _collectionDashboards.put(_tmpKeyDashboards, _tmpDashboardsCollection);
            }
            final long _tmpKeyReports = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ReportEntity> _tmpReportsCollection = _collectionReports.get(_tmpKeyReports);
            if (_tmpReportsCollection == null) {
              _tmpReportsCollection = new ArrayList<ReportEntity>();
              _collectionReports.put(_tmpKeyReports, _tmpReportsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipDashboardsAscomZohoDashboardsDatabaseDashboardEntity(_collectionDashboards);
          __fetchRelationshipReportsAscomZohoDashboardsDatabaseReportEntity(_collectionReports);
          final List<WorkspaceModal> _result = new ArrayList<WorkspaceModal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkspaceModal _item;
            final WorkspaceEntity _tmpWorkspaceEntity;
            _tmpWorkspaceEntity = new WorkspaceEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpWorkspaceEntity.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpWorkspaceEntity.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpWorkspaceEntity.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpWorkspaceEntity.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _tmpWorkspaceEntity.setModifiedBy(_tmpModifiedBy);
            final boolean _tmpIsShared;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp != 0;
            _tmpWorkspaceEntity.setShared(_tmpIsShared);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            _tmpWorkspaceEntity.setFavorite(_tmpIsFavorite);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _tmpWorkspaceEntity.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _tmpWorkspaceEntity.setModifiedTime(_tmpModifiedTime);
            final long _tmpLastAccessedTime;
            _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
            _tmpWorkspaceEntity.setLastAccessedTime(_tmpLastAccessedTime);
            final long _tmpZuid;
            _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
            _tmpWorkspaceEntity.setZuid(_tmpZuid);
            final boolean _tmpIsUserPhotoExist;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
            _tmpIsUserPhotoExist = _tmp_2 != 0;
            _tmpWorkspaceEntity.setUserPhotoExist(_tmpIsUserPhotoExist);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _tmpWorkspaceEntity.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _tmpWorkspaceEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            _tmpWorkspaceEntity.setDepartment(_tmpDepartment);
            final String _tmpConnectorName;
            _tmpConnectorName = _cursor.getString(_cursorIndexOfConnectorName);
            _tmpWorkspaceEntity.setConnectorName(_tmpConnectorName);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpWorkspaceEntity.setOrgId(_tmpOrgId);
            final String _tmpDefaultView;
            _tmpDefaultView = _cursor.getString(_cursorIndexOfDefaultView);
            _tmpWorkspaceEntity.setDefaultView(_tmpDefaultView);
            final boolean _tmpIsGallery;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsGallery);
            _tmpIsGallery = _tmp_3 != 0;
            _tmpWorkspaceEntity.setGallery(_tmpIsGallery);
            final int _tmpIsLayoutDirty;
            _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
            _tmpWorkspaceEntity.setLayoutDirty(_tmpIsLayoutDirty);
            ArrayList<DashboardEntity> _tmpDashboardsCollection_1 = null;
            final long _tmpKeyDashboards_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpDashboardsCollection_1 = _collectionDashboards.get(_tmpKeyDashboards_1);
            if (_tmpDashboardsCollection_1 == null) {
              _tmpDashboardsCollection_1 = new ArrayList<DashboardEntity>();
            }
            ArrayList<ReportEntity> _tmpReportsCollection_1 = null;
            final long _tmpKeyReports_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpReportsCollection_1 = _collectionReports.get(_tmpKeyReports_1);
            if (_tmpReportsCollection_1 == null) {
              _tmpReportsCollection_1 = new ArrayList<ReportEntity>();
            }
            _item = new WorkspaceModal();
            _item.setWorkspaceEntity(_tmpWorkspaceEntity);
            _item.setDashboards(_tmpDashboardsCollection_1);
            _item.setReports(_tmpReportsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<WorkspaceEntity>> getAllSearchWorkspaceListWithoutCreatedBy(final String text) {
    final String _sql = "SELECT * FROM Workspaces WHERE Name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, text);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Workspaces"}, false, new Callable<List<WorkspaceEntity>>() {
      @Override
      public List<WorkspaceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
          final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
          final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "Department");
          final int _cursorIndexOfConnectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConnectorName");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgId");
          final int _cursorIndexOfDefaultView = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultView");
          final int _cursorIndexOfIsGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGallery");
          final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
          final List<WorkspaceEntity> _result = new ArrayList<WorkspaceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkspaceEntity _item;
            _item = new WorkspaceEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _item.setModifiedBy(_tmpModifiedBy);
            final boolean _tmpIsShared;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp != 0;
            _item.setShared(_tmpIsShared);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            _item.setFavorite(_tmpIsFavorite);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _item.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _item.setModifiedTime(_tmpModifiedTime);
            final long _tmpLastAccessedTime;
            _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
            _item.setLastAccessedTime(_tmpLastAccessedTime);
            final long _tmpZuid;
            _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
            _item.setZuid(_tmpZuid);
            final boolean _tmpIsUserPhotoExist;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
            _tmpIsUserPhotoExist = _tmp_2 != 0;
            _item.setUserPhotoExist(_tmpIsUserPhotoExist);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _item.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _item.setLastUpdatedAt(_tmpLastUpdatedAt);
            final String _tmpDepartment;
            _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            _item.setDepartment(_tmpDepartment);
            final String _tmpConnectorName;
            _tmpConnectorName = _cursor.getString(_cursorIndexOfConnectorName);
            _item.setConnectorName(_tmpConnectorName);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            _item.setOrgId(_tmpOrgId);
            final String _tmpDefaultView;
            _tmpDefaultView = _cursor.getString(_cursorIndexOfDefaultView);
            _item.setDefaultView(_tmpDefaultView);
            final boolean _tmpIsGallery;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsGallery);
            _tmpIsGallery = _tmp_3 != 0;
            _item.setGallery(_tmpIsGallery);
            final int _tmpIsLayoutDirty;
            _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
            _item.setLayoutDirty(_tmpIsLayoutDirty);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ReportModal>> getDashboardReports(final long did) {
    final String _sql = "SELECT * FROM Reports WHERE DID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, did);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Reports"}, false, new Callable<List<ReportModal>>() {
      @Override
      public List<ReportModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
          final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "DID");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final List<ReportModal> _result = new ArrayList<ReportModal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReportModal _item;
            final ReportEntity _tmpReportEntity;
            _tmpReportEntity = new ReportEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpReportEntity.setId(_tmpId);
            final long _tmpWid;
            _tmpWid = _cursor.getLong(_cursorIndexOfWid);
            _tmpReportEntity.setWid(_tmpWid);
            final long _tmpDid;
            _tmpDid = _cursor.getLong(_cursorIndexOfDid);
            _tmpReportEntity.setDid(_tmpDid);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            _tmpReportEntity.setFolderId(_tmpFolderId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpReportEntity.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpReportEntity.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpReportEntity.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _tmpReportEntity.setModifiedBy(_tmpModifiedBy);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _tmpReportEntity.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _tmpReportEntity.setModifiedTime(_tmpModifiedTime);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _tmpReportEntity.setType(_tmpType);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            _tmpReportEntity.setFavorite(_tmpIsFavorite);
            final boolean _tmpIsShared;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp_1 != 0;
            _tmpReportEntity.setShared(_tmpIsShared);
            final boolean _tmpHasAdminPermission;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
            _tmpHasAdminPermission = _tmp_2 != 0;
            _tmpReportEntity.setHasAdminPermission(_tmpHasAdminPermission);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _tmpReportEntity.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _tmpReportEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
            _item = new ReportModal();
            _item.setReportEntity(_tmpReportEntity);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<ReportEntity> getDashboardReportsEntity(final long did) {
    final String _sql = "SELECT * FROM Reports WHERE DID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, did);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "DID");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
      final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
      final List<ReportEntity> _result = new ArrayList<ReportEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportEntity _item;
        _item = new ReportEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpWid;
        _tmpWid = _cursor.getLong(_cursorIndexOfWid);
        _item.setWid(_tmpWid);
        final long _tmpDid;
        _tmpDid = _cursor.getLong(_cursorIndexOfDid);
        _item.setDid(_tmpDid);
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        _item.setFolderId(_tmpFolderId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        _item.setFavorite(_tmpIsFavorite);
        final boolean _tmpIsShared;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
        _tmpIsShared = _tmp_1 != 0;
        _item.setShared(_tmpIsShared);
        final boolean _tmpHasAdminPermission;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
        _tmpHasAdminPermission = _tmp_2 != 0;
        _item.setHasAdminPermission(_tmpHasAdminPermission);
        final String _tmpSharedBy;
        _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
        _item.setSharedBy(_tmpSharedBy);
        final long _tmpLastUpdatedAt;
        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _item.setLastUpdatedAt(_tmpLastUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertWorkspaces(final List<WorkspaceEntity> workspacesEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfWorkspaceEntity.insertAndReturnIdsList(workspacesEntities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final WorkspaceEntity workspaceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkspaceEntity_1.insert(workspaceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final AppConfigEntity appConfigEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppConfigEntity.insert(appConfigEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final DashboardEntity dashboardEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDashboardEntity.insert(dashboardEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DashboardEntity dashboardEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDashboardEntity.handle(dashboardEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWorkspaces(final List<WorkspaceEntity> workspacesEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWorkspaceEntity.handleMultiple(workspacesEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WorkspaceEntity workspaceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWorkspaceEntity.handle(workspaceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWorkspace(final long id, final boolean isFavorite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWorkspace.acquire();
    int _argIndex = 1;
    final int _tmp = isFavorite ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateWorkspace.release(_stmt);
    }
  }

  @Override
  public void updateWorkspace(final long id, final long lastAccessedTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWorkspace_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastAccessedTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateWorkspace_1.release(_stmt);
    }
  }

  @Override
  public void updateReports(final long id, final boolean isFavorite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReports.acquire();
    int _argIndex = 1;
    final int _tmp = isFavorite ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReports.release(_stmt);
    }
  }

  @Override
  public void updateDashboard(final long id, final boolean isFavorite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDashboard.acquire();
    int _argIndex = 1;
    final int _tmp = isFavorite ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDashboard.release(_stmt);
    }
  }

  @Override
  public void updateDashboard(final long id, final long lastAccessedTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDashboard_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastAccessedTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDashboard_1.release(_stmt);
    }
  }

  @Override
  public void clearWorkspaces() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearWorkspaces.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearWorkspaces.release(_stmt);
    }
  }

  @Override
  public List<DashboardEntity> getDashboardsList() {
    final String _sql = "SELECT * FROM Dashboards";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgID");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
      final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
      final int _cursorIndexOfIsGlobalUFEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGlobalUFEnabled");
      final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
      final List<DashboardEntity> _result = new ArrayList<DashboardEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DashboardEntity _item;
        _item = new DashboardEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpWid;
        _tmpWid = _cursor.getLong(_cursorIndexOfWid);
        _item.setWid(_tmpWid);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        _item.setOrgId(_tmpOrgId);
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        _item.setFolderId(_tmpFolderId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        final boolean _tmpIsShared;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShared);
        _tmpIsShared = _tmp != 0;
        _item.setShared(_tmpIsShared);
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        _item.setFavorite(_tmpIsFavorite);
        final boolean _tmpHasAdminPermission;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
        _tmpHasAdminPermission = _tmp_2 != 0;
        _item.setHasAdminPermission(_tmpHasAdminPermission);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _item.setModifiedTime(_tmpModifiedTime);
        final long _tmpLastAccessedTime;
        _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
        _item.setLastAccessedTime(_tmpLastAccessedTime);
        final long _tmpZuid;
        _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
        _item.setZuid(_tmpZuid);
        final boolean _tmpIsUserPhotoExist;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
        _tmpIsUserPhotoExist = _tmp_3 != 0;
        _item.setUserPhotoExist(_tmpIsUserPhotoExist);
        final String _tmpSharedBy;
        _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
        _item.setSharedBy(_tmpSharedBy);
        final long _tmpLastUpdatedAt;
        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _item.setLastUpdatedAt(_tmpLastUpdatedAt);
        final boolean _tmpIsGlobalUFEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsGlobalUFEnabled);
        _tmpIsGlobalUFEnabled = _tmp_4 != 0;
        _item.setGlobalUFEnabled(_tmpIsGlobalUFEnabled);
        final int _tmpIsLayoutDirty;
        _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
        _item.setLayoutDirty(_tmpIsLayoutDirty);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DashboardModal> getFavoutitesDatas(final boolean isFavourite) {
    final String _sql = "SELECT * FROM Dashboards WHERE IsFavorite = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isFavourite ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgID");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
      final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
      final int _cursorIndexOfIsGlobalUFEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGlobalUFEnabled");
      final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
      final LongSparseArray<ArrayList<LayoutEntity>> _collectionLayoutEntity = new LongSparseArray<ArrayList<LayoutEntity>>();
      final LongSparseArray<ArrayList<DashboardReportData>> _collectionReports = new LongSparseArray<ArrayList<DashboardReportData>>();
      while (_cursor.moveToNext()) {
        final long _tmpKeyLayoutEntity = _cursor.getLong(_cursorIndexOfId);
        ArrayList<LayoutEntity> _tmpLayoutEntityCollection = _collectionLayoutEntity.get(_tmpKeyLayoutEntity);
        if (_tmpLayoutEntityCollection == null) {
          _tmpLayoutEntityCollection = new ArrayList<LayoutEntity>();
          _collectionLayoutEntity.put(_tmpKeyLayoutEntity, _tmpLayoutEntityCollection);
        }
        final long _tmpKeyReports = _cursor.getLong(_cursorIndexOfId);
        ArrayList<DashboardReportData> _tmpReportsCollection = _collectionReports.get(_tmpKeyReports);
        if (_tmpReportsCollection == null) {
          _tmpReportsCollection = new ArrayList<DashboardReportData>();
          _collectionReports.put(_tmpKeyReports, _tmpReportsCollection);
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipLayoutAscomZohoDashboardsDatabaseLayoutEntity(_collectionLayoutEntity);
      __fetchRelationshipDashboardReportsAscomZohoDashboardsDatabaseDashboardReportData(_collectionReports);
      final List<DashboardModal> _result = new ArrayList<DashboardModal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DashboardModal _item;
        final DashboardEntity _tmpDashboardEntity;
        _tmpDashboardEntity = new DashboardEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _tmpDashboardEntity.setId(_tmpId);
        final long _tmpWid;
        _tmpWid = _cursor.getLong(_cursorIndexOfWid);
        _tmpDashboardEntity.setWid(_tmpWid);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        _tmpDashboardEntity.setOrgId(_tmpOrgId);
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        _tmpDashboardEntity.setFolderId(_tmpFolderId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _tmpDashboardEntity.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _tmpDashboardEntity.setDescription(_tmpDescription);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _tmpDashboardEntity.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _tmpDashboardEntity.setModifiedBy(_tmpModifiedBy);
        final boolean _tmpIsShared;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
        _tmpIsShared = _tmp_1 != 0;
        _tmpDashboardEntity.setShared(_tmpIsShared);
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_2 != 0;
        _tmpDashboardEntity.setFavorite(_tmpIsFavorite);
        final boolean _tmpHasAdminPermission;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
        _tmpHasAdminPermission = _tmp_3 != 0;
        _tmpDashboardEntity.setHasAdminPermission(_tmpHasAdminPermission);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _tmpDashboardEntity.setCreatedTime(_tmpCreatedTime);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _tmpDashboardEntity.setModifiedTime(_tmpModifiedTime);
        final long _tmpLastAccessedTime;
        _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
        _tmpDashboardEntity.setLastAccessedTime(_tmpLastAccessedTime);
        final long _tmpZuid;
        _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
        _tmpDashboardEntity.setZuid(_tmpZuid);
        final boolean _tmpIsUserPhotoExist;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
        _tmpIsUserPhotoExist = _tmp_4 != 0;
        _tmpDashboardEntity.setUserPhotoExist(_tmpIsUserPhotoExist);
        final String _tmpSharedBy;
        _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
        _tmpDashboardEntity.setSharedBy(_tmpSharedBy);
        final long _tmpLastUpdatedAt;
        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _tmpDashboardEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
        final boolean _tmpIsGlobalUFEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsGlobalUFEnabled);
        _tmpIsGlobalUFEnabled = _tmp_5 != 0;
        _tmpDashboardEntity.setGlobalUFEnabled(_tmpIsGlobalUFEnabled);
        final int _tmpIsLayoutDirty;
        _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
        _tmpDashboardEntity.setLayoutDirty(_tmpIsLayoutDirty);
        ArrayList<LayoutEntity> _tmpLayoutEntityCollection_1 = null;
        final long _tmpKeyLayoutEntity_1 = _cursor.getLong(_cursorIndexOfId);
        _tmpLayoutEntityCollection_1 = _collectionLayoutEntity.get(_tmpKeyLayoutEntity_1);
        if (_tmpLayoutEntityCollection_1 == null) {
          _tmpLayoutEntityCollection_1 = new ArrayList<LayoutEntity>();
        }
        ArrayList<DashboardReportData> _tmpReportsCollection_1 = null;
        final long _tmpKeyReports_1 = _cursor.getLong(_cursorIndexOfId);
        _tmpReportsCollection_1 = _collectionReports.get(_tmpKeyReports_1);
        if (_tmpReportsCollection_1 == null) {
          _tmpReportsCollection_1 = new ArrayList<DashboardReportData>();
        }
        _item = new DashboardModal();
        _item.setDashboardEntity(_tmpDashboardEntity);
        _item.setLayoutEntity(_tmpLayoutEntityCollection_1);
        _item.setReports(_tmpReportsCollection_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WorkspaceEntity> getWorkspacesList() {
    final String _sql = "SELECT * FROM Workspaces";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
      final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
      final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "Department");
      final int _cursorIndexOfConnectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConnectorName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgId");
      final int _cursorIndexOfDefaultView = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultView");
      final int _cursorIndexOfIsGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGallery");
      final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
      final List<WorkspaceEntity> _result = new ArrayList<WorkspaceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkspaceEntity _item;
        _item = new WorkspaceEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        final boolean _tmpIsShared;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShared);
        _tmpIsShared = _tmp != 0;
        _item.setShared(_tmpIsShared);
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        _item.setFavorite(_tmpIsFavorite);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _item.setModifiedTime(_tmpModifiedTime);
        final long _tmpLastAccessedTime;
        _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
        _item.setLastAccessedTime(_tmpLastAccessedTime);
        final long _tmpZuid;
        _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
        _item.setZuid(_tmpZuid);
        final boolean _tmpIsUserPhotoExist;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
        _tmpIsUserPhotoExist = _tmp_2 != 0;
        _item.setUserPhotoExist(_tmpIsUserPhotoExist);
        final String _tmpSharedBy;
        _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
        _item.setSharedBy(_tmpSharedBy);
        final long _tmpLastUpdatedAt;
        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _item.setLastUpdatedAt(_tmpLastUpdatedAt);
        final String _tmpDepartment;
        _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
        _item.setDepartment(_tmpDepartment);
        final String _tmpConnectorName;
        _tmpConnectorName = _cursor.getString(_cursorIndexOfConnectorName);
        _item.setConnectorName(_tmpConnectorName);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        _item.setOrgId(_tmpOrgId);
        final String _tmpDefaultView;
        _tmpDefaultView = _cursor.getString(_cursorIndexOfDefaultView);
        _item.setDefaultView(_tmpDefaultView);
        final boolean _tmpIsGallery;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsGallery);
        _tmpIsGallery = _tmp_3 != 0;
        _item.setGallery(_tmpIsGallery);
        final int _tmpIsLayoutDirty;
        _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
        _item.setLayoutDirty(_tmpIsLayoutDirty);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void clearDashboards() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDashboards.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearDashboards.release(_stmt);
    }
  }

  @Override
  public void clearAppConfig() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAppConfig.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAppConfig.release(_stmt);
    }
  }

  @Override
  public void deleteWorkspace(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorkspace.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWorkspace.release(_stmt);
    }
  }

  @Override
  public void deleteWorkspaces(final List<Long> idList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Workspaces WHERE ID IN (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : idList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDashboard(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDashboard.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDashboard.release(_stmt);
    }
  }

  @Override
  public void insertDashboards(final List<DashboardEntity> dashboardEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDashboardEntity.insert(dashboardEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDashboards(final List<Long> idList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Dashboards WHERE ID IN (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : idList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDashboardReports(final List<Long> idList, final long did) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Reports WHERE ID IN (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND DID = ?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : idList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    _stmt.bindLong(_argIndex, did);
    _argIndex ++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLayout(final long dashboardId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLayout.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, dashboardId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLayout.release(_stmt);
    }
  }

  @Override
  public void insert(final LayoutEntity layoutEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLayoutEntity.insert(layoutEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertReports(final List<ReportEntity> reportEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReportEntity.insert(reportEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LayoutEntity layoutEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLayoutEntity.handle(layoutEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ReportDataEntity reportDataEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReportDataEntity.insert(reportDataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ReportDataEntity reportDataEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReportDataEntity.handle(reportDataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<DashboardModal>> getFavoutitesData(final boolean isFavourite) {
    final String _sql = "SELECT * FROM Dashboards WHERE IsFavorite = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isFavourite ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Layout","Dashboard_Reports","Dashboards"}, false, new Callable<List<DashboardModal>>() {
      @Override
      public List<DashboardModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgID");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
          final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
          final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final int _cursorIndexOfIsGlobalUFEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGlobalUFEnabled");
          final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
          final LongSparseArray<ArrayList<LayoutEntity>> _collectionLayoutEntity = new LongSparseArray<ArrayList<LayoutEntity>>();
          final LongSparseArray<ArrayList<DashboardReportData>> _collectionReports = new LongSparseArray<ArrayList<DashboardReportData>>();
          while (_cursor.moveToNext()) {
            final long _tmpKeyLayoutEntity = _cursor.getLong(_cursorIndexOfId);
            ArrayList<LayoutEntity> _tmpLayoutEntityCollection = _collectionLayoutEntity.get(_tmpKeyLayoutEntity);
            if (_tmpLayoutEntityCollection == null) {
              _tmpLayoutEntityCollection = new ArrayList<LayoutEntity>();
              _collectionLayoutEntity.put(_tmpKeyLayoutEntity, _tmpLayoutEntityCollection);
            }
            final long _tmpKeyReports = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DashboardReportData> _tmpReportsCollection = _collectionReports.get(_tmpKeyReports);
            if (_tmpReportsCollection == null) {
              _tmpReportsCollection = new ArrayList<DashboardReportData>();
              _collectionReports.put(_tmpKeyReports, _tmpReportsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipLayoutAscomZohoDashboardsDatabaseLayoutEntity(_collectionLayoutEntity);
          __fetchRelationshipDashboardReportsAscomZohoDashboardsDatabaseDashboardReportData(_collectionReports);
          final List<DashboardModal> _result = new ArrayList<DashboardModal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DashboardModal _item;
            final DashboardEntity _tmpDashboardEntity;
            _tmpDashboardEntity = new DashboardEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpDashboardEntity.setId(_tmpId);
            final long _tmpWid;
            _tmpWid = _cursor.getLong(_cursorIndexOfWid);
            _tmpDashboardEntity.setWid(_tmpWid);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpDashboardEntity.setOrgId(_tmpOrgId);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            _tmpDashboardEntity.setFolderId(_tmpFolderId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpDashboardEntity.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpDashboardEntity.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpDashboardEntity.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _tmpDashboardEntity.setModifiedBy(_tmpModifiedBy);
            final boolean _tmpIsShared;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp_1 != 0;
            _tmpDashboardEntity.setShared(_tmpIsShared);
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            _tmpDashboardEntity.setFavorite(_tmpIsFavorite);
            final boolean _tmpHasAdminPermission;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
            _tmpHasAdminPermission = _tmp_3 != 0;
            _tmpDashboardEntity.setHasAdminPermission(_tmpHasAdminPermission);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _tmpDashboardEntity.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _tmpDashboardEntity.setModifiedTime(_tmpModifiedTime);
            final long _tmpLastAccessedTime;
            _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
            _tmpDashboardEntity.setLastAccessedTime(_tmpLastAccessedTime);
            final long _tmpZuid;
            _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
            _tmpDashboardEntity.setZuid(_tmpZuid);
            final boolean _tmpIsUserPhotoExist;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
            _tmpIsUserPhotoExist = _tmp_4 != 0;
            _tmpDashboardEntity.setUserPhotoExist(_tmpIsUserPhotoExist);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _tmpDashboardEntity.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _tmpDashboardEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
            final boolean _tmpIsGlobalUFEnabled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsGlobalUFEnabled);
            _tmpIsGlobalUFEnabled = _tmp_5 != 0;
            _tmpDashboardEntity.setGlobalUFEnabled(_tmpIsGlobalUFEnabled);
            final int _tmpIsLayoutDirty;
            _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
            _tmpDashboardEntity.setLayoutDirty(_tmpIsLayoutDirty);
            ArrayList<LayoutEntity> _tmpLayoutEntityCollection_1 = null;
            final long _tmpKeyLayoutEntity_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpLayoutEntityCollection_1 = _collectionLayoutEntity.get(_tmpKeyLayoutEntity_1);
            if (_tmpLayoutEntityCollection_1 == null) {
              _tmpLayoutEntityCollection_1 = new ArrayList<LayoutEntity>();
            }
            ArrayList<DashboardReportData> _tmpReportsCollection_1 = null;
            final long _tmpKeyReports_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpReportsCollection_1 = _collectionReports.get(_tmpKeyReports_1);
            if (_tmpReportsCollection_1 == null) {
              _tmpReportsCollection_1 = new ArrayList<DashboardReportData>();
            }
            _item = new DashboardModal();
            _item.setDashboardEntity(_tmpDashboardEntity);
            _item.setLayoutEntity(_tmpLayoutEntityCollection_1);
            _item.setReports(_tmpReportsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DashboardModal>> getMyDashboardData(final boolean isShared) {
    final String _sql = "SELECT * FROM Dashboards WHERE IsShared = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isShared ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Layout","Dashboard_Reports","Dashboards"}, false, new Callable<List<DashboardModal>>() {
      @Override
      public List<DashboardModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgID");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
          final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
          final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final int _cursorIndexOfIsGlobalUFEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGlobalUFEnabled");
          final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
          final LongSparseArray<ArrayList<LayoutEntity>> _collectionLayoutEntity = new LongSparseArray<ArrayList<LayoutEntity>>();
          final LongSparseArray<ArrayList<DashboardReportData>> _collectionReports = new LongSparseArray<ArrayList<DashboardReportData>>();
          while (_cursor.moveToNext()) {
            final long _tmpKeyLayoutEntity = _cursor.getLong(_cursorIndexOfId);
            ArrayList<LayoutEntity> _tmpLayoutEntityCollection = _collectionLayoutEntity.get(_tmpKeyLayoutEntity);
            if (_tmpLayoutEntityCollection == null) {
              _tmpLayoutEntityCollection = new ArrayList<LayoutEntity>();
              _collectionLayoutEntity.put(_tmpKeyLayoutEntity, _tmpLayoutEntityCollection);
            }
            final long _tmpKeyReports = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DashboardReportData> _tmpReportsCollection = _collectionReports.get(_tmpKeyReports);
            if (_tmpReportsCollection == null) {
              _tmpReportsCollection = new ArrayList<DashboardReportData>();
              _collectionReports.put(_tmpKeyReports, _tmpReportsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipLayoutAscomZohoDashboardsDatabaseLayoutEntity(_collectionLayoutEntity);
          __fetchRelationshipDashboardReportsAscomZohoDashboardsDatabaseDashboardReportData(_collectionReports);
          final List<DashboardModal> _result = new ArrayList<DashboardModal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DashboardModal _item;
            final DashboardEntity _tmpDashboardEntity;
            _tmpDashboardEntity = new DashboardEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpDashboardEntity.setId(_tmpId);
            final long _tmpWid;
            _tmpWid = _cursor.getLong(_cursorIndexOfWid);
            _tmpDashboardEntity.setWid(_tmpWid);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpDashboardEntity.setOrgId(_tmpOrgId);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            _tmpDashboardEntity.setFolderId(_tmpFolderId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpDashboardEntity.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpDashboardEntity.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpDashboardEntity.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _tmpDashboardEntity.setModifiedBy(_tmpModifiedBy);
            final boolean _tmpIsShared;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp_1 != 0;
            _tmpDashboardEntity.setShared(_tmpIsShared);
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            _tmpDashboardEntity.setFavorite(_tmpIsFavorite);
            final boolean _tmpHasAdminPermission;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
            _tmpHasAdminPermission = _tmp_3 != 0;
            _tmpDashboardEntity.setHasAdminPermission(_tmpHasAdminPermission);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _tmpDashboardEntity.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _tmpDashboardEntity.setModifiedTime(_tmpModifiedTime);
            final long _tmpLastAccessedTime;
            _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
            _tmpDashboardEntity.setLastAccessedTime(_tmpLastAccessedTime);
            final long _tmpZuid;
            _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
            _tmpDashboardEntity.setZuid(_tmpZuid);
            final boolean _tmpIsUserPhotoExist;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
            _tmpIsUserPhotoExist = _tmp_4 != 0;
            _tmpDashboardEntity.setUserPhotoExist(_tmpIsUserPhotoExist);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _tmpDashboardEntity.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _tmpDashboardEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
            final boolean _tmpIsGlobalUFEnabled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsGlobalUFEnabled);
            _tmpIsGlobalUFEnabled = _tmp_5 != 0;
            _tmpDashboardEntity.setGlobalUFEnabled(_tmpIsGlobalUFEnabled);
            final int _tmpIsLayoutDirty;
            _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
            _tmpDashboardEntity.setLayoutDirty(_tmpIsLayoutDirty);
            ArrayList<LayoutEntity> _tmpLayoutEntityCollection_1 = null;
            final long _tmpKeyLayoutEntity_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpLayoutEntityCollection_1 = _collectionLayoutEntity.get(_tmpKeyLayoutEntity_1);
            if (_tmpLayoutEntityCollection_1 == null) {
              _tmpLayoutEntityCollection_1 = new ArrayList<LayoutEntity>();
            }
            ArrayList<DashboardReportData> _tmpReportsCollection_1 = null;
            final long _tmpKeyReports_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpReportsCollection_1 = _collectionReports.get(_tmpKeyReports_1);
            if (_tmpReportsCollection_1 == null) {
              _tmpReportsCollection_1 = new ArrayList<DashboardReportData>();
            }
            _item = new DashboardModal();
            _item.setDashboardEntity(_tmpDashboardEntity);
            _item.setLayoutEntity(_tmpLayoutEntityCollection_1);
            _item.setReports(_tmpReportsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DashboardModal>> getSharedData(final boolean isShared) {
    final String _sql = "SELECT * FROM Dashboards WHERE IsShared = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isShared ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Layout","Dashboard_Reports","Dashboards"}, false, new Callable<List<DashboardModal>>() {
      @Override
      public List<DashboardModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgID");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
          final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
          final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final int _cursorIndexOfIsGlobalUFEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGlobalUFEnabled");
          final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
          final LongSparseArray<ArrayList<LayoutEntity>> _collectionLayoutEntity = new LongSparseArray<ArrayList<LayoutEntity>>();
          final LongSparseArray<ArrayList<DashboardReportData>> _collectionReports = new LongSparseArray<ArrayList<DashboardReportData>>();
          while (_cursor.moveToNext()) {
            final long _tmpKeyLayoutEntity = _cursor.getLong(_cursorIndexOfId);
            ArrayList<LayoutEntity> _tmpLayoutEntityCollection = _collectionLayoutEntity.get(_tmpKeyLayoutEntity);
            if (_tmpLayoutEntityCollection == null) {
              _tmpLayoutEntityCollection = new ArrayList<LayoutEntity>();
              _collectionLayoutEntity.put(_tmpKeyLayoutEntity, _tmpLayoutEntityCollection);
            }
            final long _tmpKeyReports = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DashboardReportData> _tmpReportsCollection = _collectionReports.get(_tmpKeyReports);
            if (_tmpReportsCollection == null) {
              _tmpReportsCollection = new ArrayList<DashboardReportData>();
              _collectionReports.put(_tmpKeyReports, _tmpReportsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipLayoutAscomZohoDashboardsDatabaseLayoutEntity(_collectionLayoutEntity);
          __fetchRelationshipDashboardReportsAscomZohoDashboardsDatabaseDashboardReportData(_collectionReports);
          final List<DashboardModal> _result = new ArrayList<DashboardModal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DashboardModal _item;
            final DashboardEntity _tmpDashboardEntity;
            _tmpDashboardEntity = new DashboardEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpDashboardEntity.setId(_tmpId);
            final long _tmpWid;
            _tmpWid = _cursor.getLong(_cursorIndexOfWid);
            _tmpDashboardEntity.setWid(_tmpWid);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpDashboardEntity.setOrgId(_tmpOrgId);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            _tmpDashboardEntity.setFolderId(_tmpFolderId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpDashboardEntity.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpDashboardEntity.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpDashboardEntity.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _tmpDashboardEntity.setModifiedBy(_tmpModifiedBy);
            final boolean _tmpIsShared;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp_1 != 0;
            _tmpDashboardEntity.setShared(_tmpIsShared);
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            _tmpDashboardEntity.setFavorite(_tmpIsFavorite);
            final boolean _tmpHasAdminPermission;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
            _tmpHasAdminPermission = _tmp_3 != 0;
            _tmpDashboardEntity.setHasAdminPermission(_tmpHasAdminPermission);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _tmpDashboardEntity.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _tmpDashboardEntity.setModifiedTime(_tmpModifiedTime);
            final long _tmpLastAccessedTime;
            _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
            _tmpDashboardEntity.setLastAccessedTime(_tmpLastAccessedTime);
            final long _tmpZuid;
            _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
            _tmpDashboardEntity.setZuid(_tmpZuid);
            final boolean _tmpIsUserPhotoExist;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
            _tmpIsUserPhotoExist = _tmp_4 != 0;
            _tmpDashboardEntity.setUserPhotoExist(_tmpIsUserPhotoExist);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _tmpDashboardEntity.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _tmpDashboardEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
            final boolean _tmpIsGlobalUFEnabled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsGlobalUFEnabled);
            _tmpIsGlobalUFEnabled = _tmp_5 != 0;
            _tmpDashboardEntity.setGlobalUFEnabled(_tmpIsGlobalUFEnabled);
            final int _tmpIsLayoutDirty;
            _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
            _tmpDashboardEntity.setLayoutDirty(_tmpIsLayoutDirty);
            ArrayList<LayoutEntity> _tmpLayoutEntityCollection_1 = null;
            final long _tmpKeyLayoutEntity_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpLayoutEntityCollection_1 = _collectionLayoutEntity.get(_tmpKeyLayoutEntity_1);
            if (_tmpLayoutEntityCollection_1 == null) {
              _tmpLayoutEntityCollection_1 = new ArrayList<LayoutEntity>();
            }
            ArrayList<DashboardReportData> _tmpReportsCollection_1 = null;
            final long _tmpKeyReports_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpReportsCollection_1 = _collectionReports.get(_tmpKeyReports_1);
            if (_tmpReportsCollection_1 == null) {
              _tmpReportsCollection_1 = new ArrayList<DashboardReportData>();
            }
            _item = new DashboardModal();
            _item.setDashboardEntity(_tmpDashboardEntity);
            _item.setLayoutEntity(_tmpLayoutEntityCollection_1);
            _item.setReports(_tmpReportsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DashboardModal>> getMySearchData(final String text, final boolean isShared) {
    final String _sql = "SELECT * FROM Dashboards WHERE Name LIKE ? AND IsShared = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, text);
    _argIndex = 2;
    final int _tmp = isShared ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Layout","Dashboard_Reports","Dashboards"}, false, new Callable<List<DashboardModal>>() {
      @Override
      public List<DashboardModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgID");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
          final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
          final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final int _cursorIndexOfIsGlobalUFEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGlobalUFEnabled");
          final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
          final LongSparseArray<ArrayList<LayoutEntity>> _collectionLayoutEntity = new LongSparseArray<ArrayList<LayoutEntity>>();
          final LongSparseArray<ArrayList<DashboardReportData>> _collectionReports = new LongSparseArray<ArrayList<DashboardReportData>>();
          while (_cursor.moveToNext()) {
            final long _tmpKeyLayoutEntity = _cursor.getLong(_cursorIndexOfId);
            ArrayList<LayoutEntity> _tmpLayoutEntityCollection = _collectionLayoutEntity.get(_tmpKeyLayoutEntity);
            if (_tmpLayoutEntityCollection == null) {
              _tmpLayoutEntityCollection = new ArrayList<LayoutEntity>();
              _collectionLayoutEntity.put(_tmpKeyLayoutEntity, _tmpLayoutEntityCollection);
            }
            final long _tmpKeyReports = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DashboardReportData> _tmpReportsCollection = _collectionReports.get(_tmpKeyReports);
            if (_tmpReportsCollection == null) {
              _tmpReportsCollection = new ArrayList<DashboardReportData>();
              _collectionReports.put(_tmpKeyReports, _tmpReportsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipLayoutAscomZohoDashboardsDatabaseLayoutEntity(_collectionLayoutEntity);
          __fetchRelationshipDashboardReportsAscomZohoDashboardsDatabaseDashboardReportData(_collectionReports);
          final List<DashboardModal> _result = new ArrayList<DashboardModal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DashboardModal _item;
            final DashboardEntity _tmpDashboardEntity;
            _tmpDashboardEntity = new DashboardEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpDashboardEntity.setId(_tmpId);
            final long _tmpWid;
            _tmpWid = _cursor.getLong(_cursorIndexOfWid);
            _tmpDashboardEntity.setWid(_tmpWid);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpDashboardEntity.setOrgId(_tmpOrgId);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            _tmpDashboardEntity.setFolderId(_tmpFolderId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpDashboardEntity.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpDashboardEntity.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpDashboardEntity.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _tmpDashboardEntity.setModifiedBy(_tmpModifiedBy);
            final boolean _tmpIsShared;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp_1 != 0;
            _tmpDashboardEntity.setShared(_tmpIsShared);
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            _tmpDashboardEntity.setFavorite(_tmpIsFavorite);
            final boolean _tmpHasAdminPermission;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
            _tmpHasAdminPermission = _tmp_3 != 0;
            _tmpDashboardEntity.setHasAdminPermission(_tmpHasAdminPermission);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _tmpDashboardEntity.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _tmpDashboardEntity.setModifiedTime(_tmpModifiedTime);
            final long _tmpLastAccessedTime;
            _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
            _tmpDashboardEntity.setLastAccessedTime(_tmpLastAccessedTime);
            final long _tmpZuid;
            _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
            _tmpDashboardEntity.setZuid(_tmpZuid);
            final boolean _tmpIsUserPhotoExist;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
            _tmpIsUserPhotoExist = _tmp_4 != 0;
            _tmpDashboardEntity.setUserPhotoExist(_tmpIsUserPhotoExist);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _tmpDashboardEntity.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _tmpDashboardEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
            final boolean _tmpIsGlobalUFEnabled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsGlobalUFEnabled);
            _tmpIsGlobalUFEnabled = _tmp_5 != 0;
            _tmpDashboardEntity.setGlobalUFEnabled(_tmpIsGlobalUFEnabled);
            final int _tmpIsLayoutDirty;
            _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
            _tmpDashboardEntity.setLayoutDirty(_tmpIsLayoutDirty);
            ArrayList<LayoutEntity> _tmpLayoutEntityCollection_1 = null;
            final long _tmpKeyLayoutEntity_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpLayoutEntityCollection_1 = _collectionLayoutEntity.get(_tmpKeyLayoutEntity_1);
            if (_tmpLayoutEntityCollection_1 == null) {
              _tmpLayoutEntityCollection_1 = new ArrayList<LayoutEntity>();
            }
            ArrayList<DashboardReportData> _tmpReportsCollection_1 = null;
            final long _tmpKeyReports_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpReportsCollection_1 = _collectionReports.get(_tmpKeyReports_1);
            if (_tmpReportsCollection_1 == null) {
              _tmpReportsCollection_1 = new ArrayList<DashboardReportData>();
            }
            _item = new DashboardModal();
            _item.setDashboardEntity(_tmpDashboardEntity);
            _item.setLayoutEntity(_tmpLayoutEntityCollection_1);
            _item.setReports(_tmpReportsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DashboardModal>> getSharedSearchData(final String text, final boolean isShared) {
    final String _sql = "SELECT * FROM Dashboards WHERE Name LIKE ? AND IsShared = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, text);
    _argIndex = 2;
    final int _tmp = isShared ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Layout","Dashboard_Reports","Dashboards"}, false, new Callable<List<DashboardModal>>() {
      @Override
      public List<DashboardModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgID");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
          final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
          final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final int _cursorIndexOfIsGlobalUFEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGlobalUFEnabled");
          final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
          final LongSparseArray<ArrayList<LayoutEntity>> _collectionLayoutEntity = new LongSparseArray<ArrayList<LayoutEntity>>();
          final LongSparseArray<ArrayList<DashboardReportData>> _collectionReports = new LongSparseArray<ArrayList<DashboardReportData>>();
          while (_cursor.moveToNext()) {
            final long _tmpKeyLayoutEntity = _cursor.getLong(_cursorIndexOfId);
            ArrayList<LayoutEntity> _tmpLayoutEntityCollection = _collectionLayoutEntity.get(_tmpKeyLayoutEntity);
            if (_tmpLayoutEntityCollection == null) {
              _tmpLayoutEntityCollection = new ArrayList<LayoutEntity>();
              _collectionLayoutEntity.put(_tmpKeyLayoutEntity, _tmpLayoutEntityCollection);
            }
            final long _tmpKeyReports = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DashboardReportData> _tmpReportsCollection = _collectionReports.get(_tmpKeyReports);
            if (_tmpReportsCollection == null) {
              _tmpReportsCollection = new ArrayList<DashboardReportData>();
              _collectionReports.put(_tmpKeyReports, _tmpReportsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipLayoutAscomZohoDashboardsDatabaseLayoutEntity(_collectionLayoutEntity);
          __fetchRelationshipDashboardReportsAscomZohoDashboardsDatabaseDashboardReportData(_collectionReports);
          final List<DashboardModal> _result = new ArrayList<DashboardModal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DashboardModal _item;
            final DashboardEntity _tmpDashboardEntity;
            _tmpDashboardEntity = new DashboardEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpDashboardEntity.setId(_tmpId);
            final long _tmpWid;
            _tmpWid = _cursor.getLong(_cursorIndexOfWid);
            _tmpDashboardEntity.setWid(_tmpWid);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpDashboardEntity.setOrgId(_tmpOrgId);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            _tmpDashboardEntity.setFolderId(_tmpFolderId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpDashboardEntity.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpDashboardEntity.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpDashboardEntity.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _tmpDashboardEntity.setModifiedBy(_tmpModifiedBy);
            final boolean _tmpIsShared;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp_1 != 0;
            _tmpDashboardEntity.setShared(_tmpIsShared);
            final boolean _tmpIsFavorite;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_2 != 0;
            _tmpDashboardEntity.setFavorite(_tmpIsFavorite);
            final boolean _tmpHasAdminPermission;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
            _tmpHasAdminPermission = _tmp_3 != 0;
            _tmpDashboardEntity.setHasAdminPermission(_tmpHasAdminPermission);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _tmpDashboardEntity.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _tmpDashboardEntity.setModifiedTime(_tmpModifiedTime);
            final long _tmpLastAccessedTime;
            _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
            _tmpDashboardEntity.setLastAccessedTime(_tmpLastAccessedTime);
            final long _tmpZuid;
            _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
            _tmpDashboardEntity.setZuid(_tmpZuid);
            final boolean _tmpIsUserPhotoExist;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
            _tmpIsUserPhotoExist = _tmp_4 != 0;
            _tmpDashboardEntity.setUserPhotoExist(_tmpIsUserPhotoExist);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _tmpDashboardEntity.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _tmpDashboardEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
            final boolean _tmpIsGlobalUFEnabled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsGlobalUFEnabled);
            _tmpIsGlobalUFEnabled = _tmp_5 != 0;
            _tmpDashboardEntity.setGlobalUFEnabled(_tmpIsGlobalUFEnabled);
            final int _tmpIsLayoutDirty;
            _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
            _tmpDashboardEntity.setLayoutDirty(_tmpIsLayoutDirty);
            ArrayList<LayoutEntity> _tmpLayoutEntityCollection_1 = null;
            final long _tmpKeyLayoutEntity_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpLayoutEntityCollection_1 = _collectionLayoutEntity.get(_tmpKeyLayoutEntity_1);
            if (_tmpLayoutEntityCollection_1 == null) {
              _tmpLayoutEntityCollection_1 = new ArrayList<LayoutEntity>();
            }
            ArrayList<DashboardReportData> _tmpReportsCollection_1 = null;
            final long _tmpKeyReports_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpReportsCollection_1 = _collectionReports.get(_tmpKeyReports_1);
            if (_tmpReportsCollection_1 == null) {
              _tmpReportsCollection_1 = new ArrayList<DashboardReportData>();
            }
            _item = new DashboardModal();
            _item.setDashboardEntity(_tmpDashboardEntity);
            _item.setLayoutEntity(_tmpLayoutEntityCollection_1);
            _item.setReports(_tmpReportsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ReportModal>> getFavouriteReportsData(final boolean isFavourite) {
    final String _sql = "SELECT * FROM Reports WHERE IsFavorite = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isFavourite ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Reports"}, false, new Callable<List<ReportModal>>() {
      @Override
      public List<ReportModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
          final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "DID");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final List<ReportModal> _result = new ArrayList<ReportModal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReportModal _item;
            final ReportEntity _tmpReportEntity;
            _tmpReportEntity = new ReportEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpReportEntity.setId(_tmpId);
            final long _tmpWid;
            _tmpWid = _cursor.getLong(_cursorIndexOfWid);
            _tmpReportEntity.setWid(_tmpWid);
            final long _tmpDid;
            _tmpDid = _cursor.getLong(_cursorIndexOfDid);
            _tmpReportEntity.setDid(_tmpDid);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            _tmpReportEntity.setFolderId(_tmpFolderId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpReportEntity.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpReportEntity.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpReportEntity.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _tmpReportEntity.setModifiedBy(_tmpModifiedBy);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _tmpReportEntity.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _tmpReportEntity.setModifiedTime(_tmpModifiedTime);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _tmpReportEntity.setType(_tmpType);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            _tmpReportEntity.setFavorite(_tmpIsFavorite);
            final boolean _tmpIsShared;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp_2 != 0;
            _tmpReportEntity.setShared(_tmpIsShared);
            final boolean _tmpHasAdminPermission;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
            _tmpHasAdminPermission = _tmp_3 != 0;
            _tmpReportEntity.setHasAdminPermission(_tmpHasAdminPermission);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _tmpReportEntity.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _tmpReportEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
            _item = new ReportModal();
            _item.setReportEntity(_tmpReportEntity);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<String> getDashboardName(final long id) {
    final String _sql = "SELECT Name FROM Dashboards WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Dashboards"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LayoutEntity getLayout(final long dashboardId) {
    final String _sql = "SELECT * FROM Layout WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dashboardId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfLayoutJson = CursorUtil.getColumnIndexOrThrow(_cursor, "LayoutJson");
      final int _cursorIndexOfWebLayoutJson = CursorUtil.getColumnIndexOrThrow(_cursor, "WebLayoutJson");
      final LayoutEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpLayoutJson;
        _tmpLayoutJson = _cursor.getString(_cursorIndexOfLayoutJson);
        final String _tmpWebLayoutJson;
        _tmpWebLayoutJson = _cursor.getString(_cursorIndexOfWebLayoutJson);
        _result = new LayoutEntity(_tmpId,_tmpLayoutJson,_tmpWebLayoutJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReportDataEntity getReportData(final long id, final long dbid) {
    final String _sql = "SELECT * FROM Reports_Data WHERE ID = ? AND DID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dbid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "ConfigID");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "DID");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Data");
      final ReportDataEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpWid;
        _tmpWid = _cursor.getLong(_cursorIndexOfWid);
        final long _tmpConfigId;
        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
        final long _tmpDid;
        _tmpDid = _cursor.getLong(_cursorIndexOfDid);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _result = new ReportDataEntity(_tmpId,_tmpWid,_tmpConfigId,_tmpDid,_tmpData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReportEntity getReport(final long id, final long did) {
    final String _sql = "SELECT * FROM Reports WHERE ID = ? AND DID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, did);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "DID");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
      final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
      final ReportEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ReportEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpWid;
        _tmpWid = _cursor.getLong(_cursorIndexOfWid);
        _result.setWid(_tmpWid);
        final long _tmpDid;
        _tmpDid = _cursor.getLong(_cursorIndexOfDid);
        _result.setDid(_tmpDid);
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        _result.setFolderId(_tmpFolderId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _result.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _result.setModifiedBy(_tmpModifiedBy);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _result.setCreatedTime(_tmpCreatedTime);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _result.setModifiedTime(_tmpModifiedTime);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        _result.setFavorite(_tmpIsFavorite);
        final boolean _tmpIsShared;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
        _tmpIsShared = _tmp_1 != 0;
        _result.setShared(_tmpIsShared);
        final boolean _tmpHasAdminPermission;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
        _tmpHasAdminPermission = _tmp_2 != 0;
        _result.setHasAdminPermission(_tmpHasAdminPermission);
        final String _tmpSharedBy;
        _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
        _result.setSharedBy(_tmpSharedBy);
        final long _tmpLastUpdatedAt;
        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _result.setLastUpdatedAt(_tmpLastUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DashboardEntity getDashboard(final long id) {
    final String _sql = "SELECT * FROM Dashboards WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgID");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
      final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
      final int _cursorIndexOfIsGlobalUFEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGlobalUFEnabled");
      final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
      final DashboardEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new DashboardEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpWid;
        _tmpWid = _cursor.getLong(_cursorIndexOfWid);
        _result.setWid(_tmpWid);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        _result.setOrgId(_tmpOrgId);
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        _result.setFolderId(_tmpFolderId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _result.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _result.setModifiedBy(_tmpModifiedBy);
        final boolean _tmpIsShared;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShared);
        _tmpIsShared = _tmp != 0;
        _result.setShared(_tmpIsShared);
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        _result.setFavorite(_tmpIsFavorite);
        final boolean _tmpHasAdminPermission;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
        _tmpHasAdminPermission = _tmp_2 != 0;
        _result.setHasAdminPermission(_tmpHasAdminPermission);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _result.setCreatedTime(_tmpCreatedTime);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _result.setModifiedTime(_tmpModifiedTime);
        final long _tmpLastAccessedTime;
        _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
        _result.setLastAccessedTime(_tmpLastAccessedTime);
        final long _tmpZuid;
        _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
        _result.setZuid(_tmpZuid);
        final boolean _tmpIsUserPhotoExist;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
        _tmpIsUserPhotoExist = _tmp_3 != 0;
        _result.setUserPhotoExist(_tmpIsUserPhotoExist);
        final String _tmpSharedBy;
        _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
        _result.setSharedBy(_tmpSharedBy);
        final long _tmpLastUpdatedAt;
        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _result.setLastUpdatedAt(_tmpLastUpdatedAt);
        final boolean _tmpIsGlobalUFEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsGlobalUFEnabled);
        _tmpIsGlobalUFEnabled = _tmp_4 != 0;
        _result.setGlobalUFEnabled(_tmpIsGlobalUFEnabled);
        final int _tmpIsLayoutDirty;
        _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
        _result.setLayoutDirty(_tmpIsLayoutDirty);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ReportEntity> getFavouritesReportsEntity(final boolean isFavorite) {
    final String _sql = "SELECT * FROM Reports WHERE IsFavorite = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isFavorite ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "DID");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
      final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
      final List<ReportEntity> _result = new ArrayList<ReportEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportEntity _item;
        _item = new ReportEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpWid;
        _tmpWid = _cursor.getLong(_cursorIndexOfWid);
        _item.setWid(_tmpWid);
        final long _tmpDid;
        _tmpDid = _cursor.getLong(_cursorIndexOfDid);
        _item.setDid(_tmpDid);
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        _item.setFolderId(_tmpFolderId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _item.setModifiedTime(_tmpModifiedTime);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        _item.setFavorite(_tmpIsFavorite);
        final boolean _tmpIsShared;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsShared);
        _tmpIsShared = _tmp_2 != 0;
        _item.setShared(_tmpIsShared);
        final boolean _tmpHasAdminPermission;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
        _tmpHasAdminPermission = _tmp_3 != 0;
        _item.setHasAdminPermission(_tmpHasAdminPermission);
        final String _tmpSharedBy;
        _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
        _item.setSharedBy(_tmpSharedBy);
        final long _tmpLastUpdatedAt;
        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _item.setLastUpdatedAt(_tmpLastUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final ReportEntity reportEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReportEntity.handle(reportEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReports(final List<Long> idList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Reports WHERE ID IN (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : idList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReport(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReport.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReport.release(_stmt);
    }
  }

  @Override
  public void insert(final ReportEntity reportEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReportEntity.insert(reportEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReportData(final long reportId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReportData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reportId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReportData.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DashboardEntity>> getAllSearchDashboardList(final String text) {
    final String _sql = "SELECT * FROM Dashboards WHERE Name LIKE ? OR CreatedBy LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, text);
    _argIndex = 2;
    _statement.bindString(_argIndex, text);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Dashboards"}, false, new Callable<List<DashboardEntity>>() {
      @Override
      public List<DashboardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgID");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
          final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
          final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final int _cursorIndexOfIsGlobalUFEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGlobalUFEnabled");
          final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
          final List<DashboardEntity> _result = new ArrayList<DashboardEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DashboardEntity _item;
            _item = new DashboardEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpWid;
            _tmpWid = _cursor.getLong(_cursorIndexOfWid);
            _item.setWid(_tmpWid);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            _item.setOrgId(_tmpOrgId);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            _item.setFolderId(_tmpFolderId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _item.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _item.setModifiedBy(_tmpModifiedBy);
            final boolean _tmpIsShared;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp != 0;
            _item.setShared(_tmpIsShared);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            _item.setFavorite(_tmpIsFavorite);
            final boolean _tmpHasAdminPermission;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
            _tmpHasAdminPermission = _tmp_2 != 0;
            _item.setHasAdminPermission(_tmpHasAdminPermission);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _item.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _item.setModifiedTime(_tmpModifiedTime);
            final long _tmpLastAccessedTime;
            _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
            _item.setLastAccessedTime(_tmpLastAccessedTime);
            final long _tmpZuid;
            _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
            _item.setZuid(_tmpZuid);
            final boolean _tmpIsUserPhotoExist;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
            _tmpIsUserPhotoExist = _tmp_3 != 0;
            _item.setUserPhotoExist(_tmpIsUserPhotoExist);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _item.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _item.setLastUpdatedAt(_tmpLastUpdatedAt);
            final boolean _tmpIsGlobalUFEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsGlobalUFEnabled);
            _tmpIsGlobalUFEnabled = _tmp_4 != 0;
            _item.setGlobalUFEnabled(_tmpIsGlobalUFEnabled);
            final int _tmpIsLayoutDirty;
            _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
            _item.setLayoutDirty(_tmpIsLayoutDirty);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<DashboardModal>> getAllSearchData(final String text) {
    final String _sql = "SELECT * FROM Dashboards WHERE Name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, text);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Layout","Dashboard_Reports","Dashboards"}, false, new Callable<List<DashboardModal>>() {
      @Override
      public List<DashboardModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgID");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
          final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
          final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final int _cursorIndexOfIsGlobalUFEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGlobalUFEnabled");
          final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
          final LongSparseArray<ArrayList<LayoutEntity>> _collectionLayoutEntity = new LongSparseArray<ArrayList<LayoutEntity>>();
          final LongSparseArray<ArrayList<DashboardReportData>> _collectionReports = new LongSparseArray<ArrayList<DashboardReportData>>();
          while (_cursor.moveToNext()) {
            final long _tmpKeyLayoutEntity = _cursor.getLong(_cursorIndexOfId);
            ArrayList<LayoutEntity> _tmpLayoutEntityCollection = _collectionLayoutEntity.get(_tmpKeyLayoutEntity);
            if (_tmpLayoutEntityCollection == null) {
              _tmpLayoutEntityCollection = new ArrayList<LayoutEntity>();
              _collectionLayoutEntity.put(_tmpKeyLayoutEntity, _tmpLayoutEntityCollection);
            }
            final long _tmpKeyReports = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DashboardReportData> _tmpReportsCollection = _collectionReports.get(_tmpKeyReports);
            if (_tmpReportsCollection == null) {
              _tmpReportsCollection = new ArrayList<DashboardReportData>();
              _collectionReports.put(_tmpKeyReports, _tmpReportsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipLayoutAscomZohoDashboardsDatabaseLayoutEntity(_collectionLayoutEntity);
          __fetchRelationshipDashboardReportsAscomZohoDashboardsDatabaseDashboardReportData(_collectionReports);
          final List<DashboardModal> _result = new ArrayList<DashboardModal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DashboardModal _item;
            final DashboardEntity _tmpDashboardEntity;
            _tmpDashboardEntity = new DashboardEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpDashboardEntity.setId(_tmpId);
            final long _tmpWid;
            _tmpWid = _cursor.getLong(_cursorIndexOfWid);
            _tmpDashboardEntity.setWid(_tmpWid);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpDashboardEntity.setOrgId(_tmpOrgId);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            _tmpDashboardEntity.setFolderId(_tmpFolderId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpDashboardEntity.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpDashboardEntity.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpDashboardEntity.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _tmpDashboardEntity.setModifiedBy(_tmpModifiedBy);
            final boolean _tmpIsShared;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp != 0;
            _tmpDashboardEntity.setShared(_tmpIsShared);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            _tmpDashboardEntity.setFavorite(_tmpIsFavorite);
            final boolean _tmpHasAdminPermission;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
            _tmpHasAdminPermission = _tmp_2 != 0;
            _tmpDashboardEntity.setHasAdminPermission(_tmpHasAdminPermission);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _tmpDashboardEntity.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _tmpDashboardEntity.setModifiedTime(_tmpModifiedTime);
            final long _tmpLastAccessedTime;
            _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
            _tmpDashboardEntity.setLastAccessedTime(_tmpLastAccessedTime);
            final long _tmpZuid;
            _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
            _tmpDashboardEntity.setZuid(_tmpZuid);
            final boolean _tmpIsUserPhotoExist;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
            _tmpIsUserPhotoExist = _tmp_3 != 0;
            _tmpDashboardEntity.setUserPhotoExist(_tmpIsUserPhotoExist);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _tmpDashboardEntity.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _tmpDashboardEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
            final boolean _tmpIsGlobalUFEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsGlobalUFEnabled);
            _tmpIsGlobalUFEnabled = _tmp_4 != 0;
            _tmpDashboardEntity.setGlobalUFEnabled(_tmpIsGlobalUFEnabled);
            final int _tmpIsLayoutDirty;
            _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
            _tmpDashboardEntity.setLayoutDirty(_tmpIsLayoutDirty);
            ArrayList<LayoutEntity> _tmpLayoutEntityCollection_1 = null;
            final long _tmpKeyLayoutEntity_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpLayoutEntityCollection_1 = _collectionLayoutEntity.get(_tmpKeyLayoutEntity_1);
            if (_tmpLayoutEntityCollection_1 == null) {
              _tmpLayoutEntityCollection_1 = new ArrayList<LayoutEntity>();
            }
            ArrayList<DashboardReportData> _tmpReportsCollection_1 = null;
            final long _tmpKeyReports_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpReportsCollection_1 = _collectionReports.get(_tmpKeyReports_1);
            if (_tmpReportsCollection_1 == null) {
              _tmpReportsCollection_1 = new ArrayList<DashboardReportData>();
            }
            _item = new DashboardModal();
            _item.setDashboardEntity(_tmpDashboardEntity);
            _item.setLayoutEntity(_tmpLayoutEntityCollection_1);
            _item.setReports(_tmpReportsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<WorkspaceEntity> getFavouriteWorkspaceList() {
    final String _sql = "SELECT * FROM Workspaces WHERE IsFavorite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
      final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
      final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "Department");
      final int _cursorIndexOfConnectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConnectorName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgId");
      final int _cursorIndexOfDefaultView = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultView");
      final int _cursorIndexOfIsGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGallery");
      final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
      final List<WorkspaceEntity> _result = new ArrayList<WorkspaceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkspaceEntity _item;
        _item = new WorkspaceEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        final boolean _tmpIsShared;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShared);
        _tmpIsShared = _tmp != 0;
        _item.setShared(_tmpIsShared);
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        _item.setFavorite(_tmpIsFavorite);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _item.setModifiedTime(_tmpModifiedTime);
        final long _tmpLastAccessedTime;
        _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
        _item.setLastAccessedTime(_tmpLastAccessedTime);
        final long _tmpZuid;
        _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
        _item.setZuid(_tmpZuid);
        final boolean _tmpIsUserPhotoExist;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
        _tmpIsUserPhotoExist = _tmp_2 != 0;
        _item.setUserPhotoExist(_tmpIsUserPhotoExist);
        final String _tmpSharedBy;
        _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
        _item.setSharedBy(_tmpSharedBy);
        final long _tmpLastUpdatedAt;
        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _item.setLastUpdatedAt(_tmpLastUpdatedAt);
        final String _tmpDepartment;
        _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
        _item.setDepartment(_tmpDepartment);
        final String _tmpConnectorName;
        _tmpConnectorName = _cursor.getString(_cursorIndexOfConnectorName);
        _item.setConnectorName(_tmpConnectorName);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        _item.setOrgId(_tmpOrgId);
        final String _tmpDefaultView;
        _tmpDefaultView = _cursor.getString(_cursorIndexOfDefaultView);
        _item.setDefaultView(_tmpDefaultView);
        final boolean _tmpIsGallery;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsGallery);
        _tmpIsGallery = _tmp_3 != 0;
        _item.setGallery(_tmpIsGallery);
        final int _tmpIsLayoutDirty;
        _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
        _item.setLayoutDirty(_tmpIsLayoutDirty);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WorkspaceEntity> getFolderedWorkspaceList(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Workspaces WHERE ID IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
      final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
      final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "Department");
      final int _cursorIndexOfConnectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConnectorName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgId");
      final int _cursorIndexOfDefaultView = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultView");
      final int _cursorIndexOfIsGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGallery");
      final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
      final List<WorkspaceEntity> _result = new ArrayList<WorkspaceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkspaceEntity _item;
        _item = new WorkspaceEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        final boolean _tmpIsShared;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShared);
        _tmpIsShared = _tmp != 0;
        _item.setShared(_tmpIsShared);
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        _item.setFavorite(_tmpIsFavorite);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _item.setModifiedTime(_tmpModifiedTime);
        final long _tmpLastAccessedTime;
        _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
        _item.setLastAccessedTime(_tmpLastAccessedTime);
        final long _tmpZuid;
        _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
        _item.setZuid(_tmpZuid);
        final boolean _tmpIsUserPhotoExist;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
        _tmpIsUserPhotoExist = _tmp_2 != 0;
        _item.setUserPhotoExist(_tmpIsUserPhotoExist);
        final String _tmpSharedBy;
        _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
        _item.setSharedBy(_tmpSharedBy);
        final long _tmpLastUpdatedAt;
        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _item.setLastUpdatedAt(_tmpLastUpdatedAt);
        final String _tmpDepartment;
        _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
        _item.setDepartment(_tmpDepartment);
        final String _tmpConnectorName;
        _tmpConnectorName = _cursor.getString(_cursorIndexOfConnectorName);
        _item.setConnectorName(_tmpConnectorName);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        _item.setOrgId(_tmpOrgId);
        final String _tmpDefaultView;
        _tmpDefaultView = _cursor.getString(_cursorIndexOfDefaultView);
        _item.setDefaultView(_tmpDefaultView);
        final boolean _tmpIsGallery;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsGallery);
        _tmpIsGallery = _tmp_3 != 0;
        _item.setGallery(_tmpIsGallery);
        final int _tmpIsLayoutDirty;
        _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
        _item.setLayoutDirty(_tmpIsLayoutDirty);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WorkspaceEntity> getWorkspacesDetails(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Workspaces WHERE ID IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
      final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
      final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "Department");
      final int _cursorIndexOfConnectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "ConnectorName");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgId");
      final int _cursorIndexOfDefaultView = CursorUtil.getColumnIndexOrThrow(_cursor, "DefaultView");
      final int _cursorIndexOfIsGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGallery");
      final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
      final List<WorkspaceEntity> _result = new ArrayList<WorkspaceEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkspaceEntity _item;
        _item = new WorkspaceEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        final boolean _tmpIsShared;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShared);
        _tmpIsShared = _tmp != 0;
        _item.setShared(_tmpIsShared);
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        _item.setFavorite(_tmpIsFavorite);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _item.setModifiedTime(_tmpModifiedTime);
        final long _tmpLastAccessedTime;
        _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
        _item.setLastAccessedTime(_tmpLastAccessedTime);
        final long _tmpZuid;
        _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
        _item.setZuid(_tmpZuid);
        final boolean _tmpIsUserPhotoExist;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
        _tmpIsUserPhotoExist = _tmp_2 != 0;
        _item.setUserPhotoExist(_tmpIsUserPhotoExist);
        final String _tmpSharedBy;
        _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
        _item.setSharedBy(_tmpSharedBy);
        final long _tmpLastUpdatedAt;
        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _item.setLastUpdatedAt(_tmpLastUpdatedAt);
        final String _tmpDepartment;
        _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
        _item.setDepartment(_tmpDepartment);
        final String _tmpConnectorName;
        _tmpConnectorName = _cursor.getString(_cursorIndexOfConnectorName);
        _item.setConnectorName(_tmpConnectorName);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        _item.setOrgId(_tmpOrgId);
        final String _tmpDefaultView;
        _tmpDefaultView = _cursor.getString(_cursorIndexOfDefaultView);
        _item.setDefaultView(_tmpDefaultView);
        final boolean _tmpIsGallery;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsGallery);
        _tmpIsGallery = _tmp_3 != 0;
        _item.setGallery(_tmpIsGallery);
        final int _tmpIsLayoutDirty;
        _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
        _item.setLayoutDirty(_tmpIsLayoutDirty);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DashboardEntity> getDashboards(final List<Long> dashboardsId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Dashboards WHERE ID IN (");
    final int _inputSize = dashboardsId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : dashboardsId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgID");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
      final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
      final int _cursorIndexOfIsGlobalUFEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGlobalUFEnabled");
      final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
      final List<DashboardEntity> _result = new ArrayList<DashboardEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DashboardEntity _item;
        _item = new DashboardEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpWid;
        _tmpWid = _cursor.getLong(_cursorIndexOfWid);
        _item.setWid(_tmpWid);
        final long _tmpOrgId;
        _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        _item.setOrgId(_tmpOrgId);
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        _item.setFolderId(_tmpFolderId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _item.setModifiedBy(_tmpModifiedBy);
        final boolean _tmpIsShared;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShared);
        _tmpIsShared = _tmp != 0;
        _item.setShared(_tmpIsShared);
        final boolean _tmpIsFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_1 != 0;
        _item.setFavorite(_tmpIsFavorite);
        final boolean _tmpHasAdminPermission;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
        _tmpHasAdminPermission = _tmp_2 != 0;
        _item.setHasAdminPermission(_tmpHasAdminPermission);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _item.setModifiedTime(_tmpModifiedTime);
        final long _tmpLastAccessedTime;
        _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
        _item.setLastAccessedTime(_tmpLastAccessedTime);
        final long _tmpZuid;
        _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
        _item.setZuid(_tmpZuid);
        final boolean _tmpIsUserPhotoExist;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
        _tmpIsUserPhotoExist = _tmp_3 != 0;
        _item.setUserPhotoExist(_tmpIsUserPhotoExist);
        final String _tmpSharedBy;
        _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
        _item.setSharedBy(_tmpSharedBy);
        final long _tmpLastUpdatedAt;
        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _item.setLastUpdatedAt(_tmpLastUpdatedAt);
        final boolean _tmpIsGlobalUFEnabled;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsGlobalUFEnabled);
        _tmpIsGlobalUFEnabled = _tmp_4 != 0;
        _item.setGlobalUFEnabled(_tmpIsGlobalUFEnabled);
        final int _tmpIsLayoutDirty;
        _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
        _item.setLayoutDirty(_tmpIsLayoutDirty);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getWorkspaceOrgId(final long id) {
    final String _sql = "SELECT OrgId FROM Workspaces WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ReportEntity getFavouriteReport(final long workspaceId, final long id) {
    final String _sql = "SELECT * FROM Reports WHERE WID = ? AND ID = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, workspaceId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
      final int _cursorIndexOfDid = CursorUtil.getColumnIndexOrThrow(_cursor, "DID");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
      final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
      final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
      final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
      final ReportEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ReportEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpWid;
        _tmpWid = _cursor.getLong(_cursorIndexOfWid);
        _result.setWid(_tmpWid);
        final long _tmpDid;
        _tmpDid = _cursor.getLong(_cursorIndexOfDid);
        _result.setDid(_tmpDid);
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        _result.setFolderId(_tmpFolderId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _result.setCreatedBy(_tmpCreatedBy);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _result.setModifiedBy(_tmpModifiedBy);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _result.setCreatedTime(_tmpCreatedTime);
        final long _tmpModifiedTime;
        _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
        _result.setModifiedTime(_tmpModifiedTime);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        _result.setFavorite(_tmpIsFavorite);
        final boolean _tmpIsShared;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
        _tmpIsShared = _tmp_1 != 0;
        _result.setShared(_tmpIsShared);
        final boolean _tmpHasAdminPermission;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
        _tmpHasAdminPermission = _tmp_2 != 0;
        _result.setHasAdminPermission(_tmpHasAdminPermission);
        final String _tmpSharedBy;
        _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
        _result.setSharedBy(_tmpSharedBy);
        final long _tmpLastUpdatedAt;
        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _result.setLastUpdatedAt(_tmpLastUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertFolder(final long id, final long wid, final long lastAccessTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertFolder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, wid);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, lastAccessTime);
    __db.beginTransaction();
    try {
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfInsertFolder.release(_stmt);
    }
  }

  @Override
  public FolderEntry getFolderById(final long id) {
    final String _sql = "SELECT * FROM Folders WHERE ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
      final int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessTime");
      final FolderEntry _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpWid;
        _tmpWid = _cursor.getLong(_cursorIndexOfWid);
        final long _tmpLastAccessTime;
        _tmpLastAccessTime = _cursor.getLong(_cursorIndexOfLastAccessTime);
        _result = new FolderEntry(_tmpId,_tmpWid,_tmpLastAccessTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<FolderEntry>> getFoldersByWorkspaceId(final long workspaceId) {
    final String _sql = "SELECT * FROM Folders WHERE WID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, workspaceId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Folders"}, new Callable<List<FolderEntry>>() {
      @Override
      public List<FolderEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
          final int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessTime");
          final List<FolderEntry> _result = new ArrayList<FolderEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FolderEntry _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpWid;
            _tmpWid = _cursor.getLong(_cursorIndexOfWid);
            final long _tmpLastAccessTime;
            _tmpLastAccessTime = _cursor.getLong(_cursorIndexOfLastAccessTime);
            _item = new FolderEntry(_tmpId,_tmpWid,_tmpLastAccessTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<DashboardModal>> getDashboardsForFolder(final long folderID) {
    final String _sql = "SELECT * FROM Dashboards WHERE FolderID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderID);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Layout","Dashboard_Reports","Dashboards"}, new Callable<List<DashboardModal>>() {
      @Override
      public List<DashboardModal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "OrgID");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "FolderID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "Description");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedBy");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedBy");
          final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "IsShared");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFavorite");
          final int _cursorIndexOfHasAdminPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAdminPermission");
          final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreatedTime");
          final int _cursorIndexOfModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ModifiedTime");
          final int _cursorIndexOfLastAccessedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessedTime");
          final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
          final int _cursorIndexOfIsUserPhotoExist = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUserPhotoExists");
          final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "SharedBy");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LastUpdatedAt");
          final int _cursorIndexOfIsGlobalUFEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "IsGlobalUFEnabled");
          final int _cursorIndexOfIsLayoutDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "IsLayoutDirty");
          final LongSparseArray<ArrayList<LayoutEntity>> _collectionLayoutEntity = new LongSparseArray<ArrayList<LayoutEntity>>();
          final LongSparseArray<ArrayList<DashboardReportData>> _collectionReports = new LongSparseArray<ArrayList<DashboardReportData>>();
          while (_cursor.moveToNext()) {
            final long _tmpKeyLayoutEntity = _cursor.getLong(_cursorIndexOfId);
            ArrayList<LayoutEntity> _tmpLayoutEntityCollection = _collectionLayoutEntity.get(_tmpKeyLayoutEntity);
            if (_tmpLayoutEntityCollection == null) {
              _tmpLayoutEntityCollection = new ArrayList<LayoutEntity>();
              _collectionLayoutEntity.put(_tmpKeyLayoutEntity, _tmpLayoutEntityCollection);
            }
            final long _tmpKeyReports = _cursor.getLong(_cursorIndexOfId);
            ArrayList<DashboardReportData> _tmpReportsCollection = _collectionReports.get(_tmpKeyReports);
            if (_tmpReportsCollection == null) {
              _tmpReportsCollection = new ArrayList<DashboardReportData>();
              _collectionReports.put(_tmpKeyReports, _tmpReportsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipLayoutAscomZohoDashboardsDatabaseLayoutEntity(_collectionLayoutEntity);
          __fetchRelationshipDashboardReportsAscomZohoDashboardsDatabaseDashboardReportData(_collectionReports);
          final List<DashboardModal> _result = new ArrayList<DashboardModal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DashboardModal _item;
            final DashboardEntity _tmpDashboardEntity;
            _tmpDashboardEntity = new DashboardEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _tmpDashboardEntity.setId(_tmpId);
            final long _tmpWid;
            _tmpWid = _cursor.getLong(_cursorIndexOfWid);
            _tmpDashboardEntity.setWid(_tmpWid);
            final long _tmpOrgId;
            _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
            _tmpDashboardEntity.setOrgId(_tmpOrgId);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            _tmpDashboardEntity.setFolderId(_tmpFolderId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _tmpDashboardEntity.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _tmpDashboardEntity.setDescription(_tmpDescription);
            final String _tmpCreatedBy;
            _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            _tmpDashboardEntity.setCreatedBy(_tmpCreatedBy);
            final String _tmpModifiedBy;
            _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            _tmpDashboardEntity.setModifiedBy(_tmpModifiedBy);
            final boolean _tmpIsShared;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsShared);
            _tmpIsShared = _tmp != 0;
            _tmpDashboardEntity.setShared(_tmpIsShared);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            _tmpDashboardEntity.setFavorite(_tmpIsFavorite);
            final boolean _tmpHasAdminPermission;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
            _tmpHasAdminPermission = _tmp_2 != 0;
            _tmpDashboardEntity.setHasAdminPermission(_tmpHasAdminPermission);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _tmpDashboardEntity.setCreatedTime(_tmpCreatedTime);
            final long _tmpModifiedTime;
            _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
            _tmpDashboardEntity.setModifiedTime(_tmpModifiedTime);
            final long _tmpLastAccessedTime;
            _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
            _tmpDashboardEntity.setLastAccessedTime(_tmpLastAccessedTime);
            final long _tmpZuid;
            _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
            _tmpDashboardEntity.setZuid(_tmpZuid);
            final boolean _tmpIsUserPhotoExist;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
            _tmpIsUserPhotoExist = _tmp_3 != 0;
            _tmpDashboardEntity.setUserPhotoExist(_tmpIsUserPhotoExist);
            final String _tmpSharedBy;
            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
            _tmpDashboardEntity.setSharedBy(_tmpSharedBy);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            _tmpDashboardEntity.setLastUpdatedAt(_tmpLastUpdatedAt);
            final boolean _tmpIsGlobalUFEnabled;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsGlobalUFEnabled);
            _tmpIsGlobalUFEnabled = _tmp_4 != 0;
            _tmpDashboardEntity.setGlobalUFEnabled(_tmpIsGlobalUFEnabled);
            final int _tmpIsLayoutDirty;
            _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
            _tmpDashboardEntity.setLayoutDirty(_tmpIsLayoutDirty);
            ArrayList<LayoutEntity> _tmpLayoutEntityCollection_1 = null;
            final long _tmpKeyLayoutEntity_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpLayoutEntityCollection_1 = _collectionLayoutEntity.get(_tmpKeyLayoutEntity_1);
            if (_tmpLayoutEntityCollection_1 == null) {
              _tmpLayoutEntityCollection_1 = new ArrayList<LayoutEntity>();
            }
            ArrayList<DashboardReportData> _tmpReportsCollection_1 = null;
            final long _tmpKeyReports_1 = _cursor.getLong(_cursorIndexOfId);
            _tmpReportsCollection_1 = _collectionReports.get(_tmpKeyReports_1);
            if (_tmpReportsCollection_1 == null) {
              _tmpReportsCollection_1 = new ArrayList<DashboardReportData>();
            }
            _item = new DashboardModal();
            _item.setDashboardEntity(_tmpDashboardEntity);
            _item.setLayoutEntity(_tmpLayoutEntityCollection_1);
            _item.setReports(_tmpReportsCollection_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<FolderEntry> getAllFolders() {
    final String _sql = "SELECT * FROM Folders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfWid = CursorUtil.getColumnIndexOrThrow(_cursor, "WID");
      final int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LastAccessTime");
      final List<FolderEntry> _result = new ArrayList<FolderEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FolderEntry _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpWid;
        _tmpWid = _cursor.getLong(_cursorIndexOfWid);
        final long _tmpLastAccessTime;
        _tmpLastAccessTime = _cursor.getLong(_cursorIndexOfLastAccessTime);
        _item = new FolderEntry(_tmpId,_tmpWid,_tmpLastAccessTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteFolder(final long folderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFolder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, folderId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFolder.release(_stmt);
    }
  }

  @Override
  public void deleteFoldersNotInForWorkspace(final long workspaceId, final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Folders WHERE WID = ? AND ID NOT IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, workspaceId);
    _argIndex ++;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFolderLastAccessTime(final long folderId, final long lastAccessTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderLastAccessTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastAccessTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFolderLastAccessTime.release(_stmt);
    }
  }

  @Override
  public void clearFolders() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearFolders.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearFolders.release(_stmt);
    }
  }

  @Override
  public void insertDashboardReport(final long dashboardId, final long configId, final String reportMeta, final String jsonData, final long lastUpdatedAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertDashboardReport.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, dashboardId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, configId);
    _argIndex = 3;
    _stmt.bindString(_argIndex, reportMeta);
    _argIndex = 4;
    if (jsonData == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, jsonData);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, lastUpdatedAt);
    __db.beginTransaction();
    try {
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfInsertDashboardReport.release(_stmt);
    }
  }

  @Override
  public DashboardReportRow getDashboardReportRow(final long dashboardId, final long configId) {
    final String _sql = "SELECT DID AS dashboardId, ConfigID AS configId, ReportMeta AS reportMeta, JsonData AS jsonData, LastUpdatedAt AS lastUpdatedAt FROM Dashboard_Reports WHERE DID = ? AND ConfigID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dashboardId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, configId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDashboardId = CursorUtil.getColumnIndexOrThrow(_cursor, "dashboardId");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "configId");
      final int _cursorIndexOfReportMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "reportMeta");
      final int _cursorIndexOfJsonData = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonData");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedAt");
      final DashboardReportRow _result;
      if(_cursor.moveToFirst()) {
        final long _tmpDashboardId;
        _tmpDashboardId = _cursor.getLong(_cursorIndexOfDashboardId);
        final long _tmpConfigId;
        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
        final String _tmpReportMeta;
        _tmpReportMeta = _cursor.getString(_cursorIndexOfReportMeta);
        final String _tmpJsonData;
        if (_cursor.isNull(_cursorIndexOfJsonData)) {
          _tmpJsonData = null;
        } else {
          _tmpJsonData = _cursor.getString(_cursorIndexOfJsonData);
        }
        final long _tmpLastUpdatedAt;
        _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        _result = new DashboardReportRow(_tmpDashboardId,_tmpConfigId,_tmpReportMeta,_tmpJsonData,_tmpLastUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteDashboardReportRows(final long dashboardId, final List<Long> configIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Dashboard_Reports WHERE DID = ? AND ConfigID IN (");
    final int _inputSize = configIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, dashboardId);
    _argIndex ++;
    for (Long _item : configIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private void __fetchRelationshipLayoutAscomZohoDashboardsDatabaseLayoutEntity(final LongSparseArray<ArrayList<LayoutEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<LayoutEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<LayoutEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipLayoutAscomZohoDashboardsDatabaseLayoutEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<LayoutEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipLayoutAscomZohoDashboardsDatabaseLayoutEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `ID`,`LayoutJson`,`WebLayoutJson` FROM `Layout` WHERE `ID` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ID");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfLayoutJson = 1;
      final int _cursorIndexOfWebLayoutJson = 2;
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<LayoutEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final LayoutEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpLayoutJson;
          _tmpLayoutJson = _cursor.getString(_cursorIndexOfLayoutJson);
          final String _tmpWebLayoutJson;
          _tmpWebLayoutJson = _cursor.getString(_cursorIndexOfWebLayoutJson);
          _item_1 = new LayoutEntity(_tmpId,_tmpLayoutJson,_tmpWebLayoutJson);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipDashboardReportsAscomZohoDashboardsDatabaseDashboardReportData(final LongSparseArray<ArrayList<DashboardReportData>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<DashboardReportData>> _tmpInnerMap = new LongSparseArray<ArrayList<DashboardReportData>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDashboardReportsAscomZohoDashboardsDatabaseDashboardReportData(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DashboardReportData>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipDashboardReportsAscomZohoDashboardsDatabaseDashboardReportData(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `DID`,`ConfigID`,`ReportMeta`,`JsonData`,`LastUpdatedAt` FROM `Dashboard_Reports` WHERE `DID` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "DID");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDashboardId = 0;
      final int _cursorIndexOfConfigId = 1;
      final int _cursorIndexOfReportMeta = 2;
      final int _cursorIndexOfJsonData = 3;
      final int _cursorIndexOfLastUpdatedAt = 4;
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<DashboardReportData> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DashboardReportData _item_1;
          final long _tmpDashboardId;
          _tmpDashboardId = _cursor.getLong(_cursorIndexOfDashboardId);
          final long _tmpConfigId;
          _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
          final ZDViewMeta.DashboardReport _tmpReportMeta;
          // ReportMeta holds the report meta as DashboardReportsDAO.insertDashboardReport writes it (its JSON text).
          _tmpReportMeta = Json.Default.decodeFromString(ZDViewMeta.DashboardReport.Companion.serializer(), _cursor.getString(_cursorIndexOfReportMeta));
          final String _tmpJsonData;
          if (_cursor.isNull(_cursorIndexOfJsonData)) {
            _tmpJsonData = null;
          } else {
            _tmpJsonData = _cursor.getString(_cursorIndexOfJsonData);
          }
          final long _tmpLastUpdatedAt;
          _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
          _item_1 = new DashboardReportData(_tmpDashboardId,_tmpConfigId,_tmpReportMeta,_tmpJsonData,_tmpLastUpdatedAt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipDashboardsAscomZohoDashboardsDatabaseDashboardEntity(final LongSparseArray<ArrayList<DashboardEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<DashboardEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<DashboardEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipDashboardsAscomZohoDashboardsDatabaseDashboardEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<DashboardEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipDashboardsAscomZohoDashboardsDatabaseDashboardEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `ID`,`WID`,`OrgID`,`FolderID`,`Name`,`Description`,`CreatedBy`,`ModifiedBy`,`IsShared`,`IsFavorite`,`hasAdminPermission`,`CreatedTime`,`ModifiedTime`,`LastAccessedTime`,`ZUID`,`IsUserPhotoExists`,`SharedBy`,`LastUpdatedAt`,`IsGlobalUFEnabled`,`IsLayoutDirty` FROM `Dashboards` WHERE `WID` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "WID");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfWid = 1;
      final int _cursorIndexOfOrgId = 2;
      final int _cursorIndexOfFolderId = 3;
      final int _cursorIndexOfName = 4;
      final int _cursorIndexOfDescription = 5;
      final int _cursorIndexOfCreatedBy = 6;
      final int _cursorIndexOfModifiedBy = 7;
      final int _cursorIndexOfIsShared = 8;
      final int _cursorIndexOfIsFavorite = 9;
      final int _cursorIndexOfHasAdminPermission = 10;
      final int _cursorIndexOfCreatedTime = 11;
      final int _cursorIndexOfModifiedTime = 12;
      final int _cursorIndexOfLastAccessedTime = 13;
      final int _cursorIndexOfZuid = 14;
      final int _cursorIndexOfIsUserPhotoExist = 15;
      final int _cursorIndexOfSharedBy = 16;
      final int _cursorIndexOfLastUpdatedAt = 17;
      final int _cursorIndexOfIsGlobalUFEnabled = 18;
      final int _cursorIndexOfIsLayoutDirty = 19;
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<DashboardEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final DashboardEntity _item_1;
          _item_1 = new DashboardEntity();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final long _tmpWid;
          _tmpWid = _cursor.getLong(_cursorIndexOfWid);
          _item_1.setWid(_tmpWid);
          final long _tmpOrgId;
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
          _item_1.setOrgId(_tmpOrgId);
          final long _tmpFolderId;
          _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
          _item_1.setFolderId(_tmpFolderId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _item_1.setName(_tmpName);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          _item_1.setDescription(_tmpDescription);
          final String _tmpCreatedBy;
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
          _item_1.setCreatedBy(_tmpCreatedBy);
          final String _tmpModifiedBy;
          _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
          _item_1.setModifiedBy(_tmpModifiedBy);
          final boolean _tmpIsShared;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsShared);
          _tmpIsShared = _tmp != 0;
          _item_1.setShared(_tmpIsShared);
          final boolean _tmpIsFavorite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
          _tmpIsFavorite = _tmp_1 != 0;
          _item_1.setFavorite(_tmpIsFavorite);
          final boolean _tmpHasAdminPermission;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
          _tmpHasAdminPermission = _tmp_2 != 0;
          _item_1.setHasAdminPermission(_tmpHasAdminPermission);
          final long _tmpCreatedTime;
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
          _item_1.setCreatedTime(_tmpCreatedTime);
          final long _tmpModifiedTime;
          _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
          _item_1.setModifiedTime(_tmpModifiedTime);
          final long _tmpLastAccessedTime;
          _tmpLastAccessedTime = _cursor.getLong(_cursorIndexOfLastAccessedTime);
          _item_1.setLastAccessedTime(_tmpLastAccessedTime);
          final long _tmpZuid;
          _tmpZuid = _cursor.getLong(_cursorIndexOfZuid);
          _item_1.setZuid(_tmpZuid);
          final boolean _tmpIsUserPhotoExist;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsUserPhotoExist);
          _tmpIsUserPhotoExist = _tmp_3 != 0;
          _item_1.setUserPhotoExist(_tmpIsUserPhotoExist);
          final String _tmpSharedBy;
          _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
          _item_1.setSharedBy(_tmpSharedBy);
          final long _tmpLastUpdatedAt;
          _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
          _item_1.setLastUpdatedAt(_tmpLastUpdatedAt);
          final boolean _tmpIsGlobalUFEnabled;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsGlobalUFEnabled);
          _tmpIsGlobalUFEnabled = _tmp_4 != 0;
          _item_1.setGlobalUFEnabled(_tmpIsGlobalUFEnabled);
          final int _tmpIsLayoutDirty;
          _tmpIsLayoutDirty = _cursor.getInt(_cursorIndexOfIsLayoutDirty);
          _item_1.setLayoutDirty(_tmpIsLayoutDirty);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipReportsAscomZohoDashboardsDatabaseReportEntity(final LongSparseArray<ArrayList<ReportEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ReportEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<ReportEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipReportsAscomZohoDashboardsDatabaseReportEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ReportEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipReportsAscomZohoDashboardsDatabaseReportEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `ID`,`WID`,`DID`,`FolderID`,`Name`,`Description`,`CreatedBy`,`ModifiedBy`,`CreatedTime`,`ModifiedTime`,`Type`,`IsFavorite`,`IsShared`,`hasAdminPermission`,`SharedBy`,`LastUpdatedAt` FROM `Reports` WHERE `WID` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "WID");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfWid = 1;
      final int _cursorIndexOfDid = 2;
      final int _cursorIndexOfFolderId = 3;
      final int _cursorIndexOfName = 4;
      final int _cursorIndexOfDescription = 5;
      final int _cursorIndexOfCreatedBy = 6;
      final int _cursorIndexOfModifiedBy = 7;
      final int _cursorIndexOfCreatedTime = 8;
      final int _cursorIndexOfModifiedTime = 9;
      final int _cursorIndexOfType = 10;
      final int _cursorIndexOfIsFavorite = 11;
      final int _cursorIndexOfIsShared = 12;
      final int _cursorIndexOfHasAdminPermission = 13;
      final int _cursorIndexOfSharedBy = 14;
      final int _cursorIndexOfLastUpdatedAt = 15;
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<ReportEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ReportEntity _item_1;
          _item_1 = new ReportEntity();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final long _tmpWid;
          _tmpWid = _cursor.getLong(_cursorIndexOfWid);
          _item_1.setWid(_tmpWid);
          final long _tmpDid;
          _tmpDid = _cursor.getLong(_cursorIndexOfDid);
          _item_1.setDid(_tmpDid);
          final long _tmpFolderId;
          _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
          _item_1.setFolderId(_tmpFolderId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _item_1.setName(_tmpName);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          _item_1.setDescription(_tmpDescription);
          final String _tmpCreatedBy;
          _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
          _item_1.setCreatedBy(_tmpCreatedBy);
          final String _tmpModifiedBy;
          _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
          _item_1.setModifiedBy(_tmpModifiedBy);
          final long _tmpCreatedTime;
          _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
          _item_1.setCreatedTime(_tmpCreatedTime);
          final long _tmpModifiedTime;
          _tmpModifiedTime = _cursor.getLong(_cursorIndexOfModifiedTime);
          _item_1.setModifiedTime(_tmpModifiedTime);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          _item_1.setType(_tmpType);
          final boolean _tmpIsFavorite;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
          _tmpIsFavorite = _tmp != 0;
          _item_1.setFavorite(_tmpIsFavorite);
          final boolean _tmpIsShared;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsShared);
          _tmpIsShared = _tmp_1 != 0;
          _item_1.setShared(_tmpIsShared);
          final boolean _tmpHasAdminPermission;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfHasAdminPermission);
          _tmpHasAdminPermission = _tmp_2 != 0;
          _item_1.setHasAdminPermission(_tmpHasAdminPermission);
          final String _tmpSharedBy;
          _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
          _item_1.setSharedBy(_tmpSharedBy);
          final long _tmpLastUpdatedAt;
          _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
          _item_1.setLastUpdatedAt(_tmpLastUpdatedAt);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
