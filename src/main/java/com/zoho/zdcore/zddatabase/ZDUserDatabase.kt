/*
 * Room database for user data, declared as sixteen abstract DAO accessors that ZDUserDatabase_Impl
 * implements, each returning one lazily built instance.
 */
package com.zoho.zdcore.zddatabase

import androidx.room.RoomDatabase
import com.zoho.zdcore.zddatabase.dao.SyncStateDao
import com.zoho.zdcore.zddatabase.dao.FolderDao
import com.zoho.zdcore.zddatabase.dao.FolderItemDao
import com.zoho.zdcore.zddatabase.dao.FolderMetaDao
import com.zoho.zdcore.zddatabase.dao.ViewDao
import com.zoho.zdcore.zddatabase.dao.SettingsDao
import com.zoho.zdcore.zddatabase.dao.UserDao
import unnamed.AppConfigDao
import unnamed.DashboardDao
import unnamed.DashboardDetailCacheDao
import unnamed.DashboardReportDao
import unnamed.DashboardTabLayoutDao
import unnamed.FolderEntryDao
import unnamed.LayoutDao
import unnamed.OrganizationDao
import unnamed.WorkspaceDao

/**
 * Abstract; ZDUserDatabase_Impl supplies every accessor. The first nine accessors use DAO types
 * from the unnamed package, the last seven from zddatabase.dao.
 */
abstract class ZDUserDatabase : RoomDatabase() {

    abstract fun organizationDao(): OrganizationDao

    abstract fun workspaceDao(): WorkspaceDao

    abstract fun dashboardDao(): DashboardDao

    abstract fun dashboardDetailCacheDao(): DashboardDetailCacheDao

    abstract fun dashboardTabLayoutDao(): DashboardTabLayoutDao

    abstract fun layoutDao(): LayoutDao

    /**
     * Named reportDao while returning a DashboardReportDao, matching the _reportDao field that
     * backs it in the implementation.
     */
    abstract fun reportDao(): DashboardReportDao

    abstract fun appConfigDao(): AppConfigDao

    abstract fun folderEntryDao(): FolderEntryDao

    /**
     * The DAOs the data-services registrar hands to its repositories.
     */
    abstract fun syncStateDao(): SyncStateDao

    abstract fun folderDao(): FolderDao

    abstract fun folderItemDao(): FolderItemDao

    abstract fun folderMetaDao(): FolderMetaDao

    abstract fun viewDao(): ViewDao

    abstract fun settingsDao(): SettingsDao

    abstract fun userDao(): UserDao
}
