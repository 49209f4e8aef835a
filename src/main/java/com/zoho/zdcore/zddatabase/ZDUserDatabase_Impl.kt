/*
 * Concrete user database that Room opens through RoomSchemaDelegate and watches through an
 * invalidation tracker. Each of the sixteen DAO implementations sits in its own lazy field, is
 * built from this database on the first accessor call and is then reused, so callers share one
 * instance per DAO. The tracker and clearAllTables name the same ten tables; any table outside
 * those ten is neither cleared by clearAllTables nor reported to observers. Type converters,
 * auto-migration specs and auto-migrations are all declared empty.
 */
package com.zoho.zdcore.zddatabase

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import com.zoho.zdcore.zddatabase.dao.SyncStateDao
import com.zoho.zdcore.zddatabase.dao.SyncStateDao_Impl
import com.zoho.zdcore.zddatabase.dao.FolderDao
import com.zoho.zdcore.zddatabase.dao.FolderDao_Impl
import com.zoho.zdcore.zddatabase.dao.FolderItemDao
import com.zoho.zdcore.zddatabase.dao.FolderItemDao_Impl
import com.zoho.zdcore.zddatabase.dao.FolderMetaDao
import com.zoho.zdcore.zddatabase.dao.FolderMetaDao_Impl
import com.zoho.zdcore.zddatabase.dao.ViewDao
import com.zoho.zdcore.zddatabase.dao.ViewDao_Impl
import com.zoho.zdcore.zddatabase.dao.SettingsDao
import com.zoho.zdcore.zddatabase.dao.SettingsDao_Impl
import com.zoho.zdcore.zddatabase.dao.UserDao
import com.zoho.zdcore.zddatabase.dao.UserDao_Impl
import kotlin.reflect.KClass
import unnamed.AppConfigDao
import unnamed.AppConfigDao_Impl
import unnamed.DashboardDao
import unnamed.DashboardDao_Impl
import unnamed.DashboardDetailCacheDao
import unnamed.DashboardDetailCacheDao_Impl
import unnamed.DashboardReportDao
import unnamed.DashboardReportDao_Impl
import unnamed.DashboardTabLayoutDao
import unnamed.DashboardTabLayoutDao_Impl
import unnamed.FolderEntryDao
import unnamed.FolderEntryDao_Impl
import unnamed.LayoutDao
import unnamed.LayoutDao_Impl
import unnamed.OrganizationDao
import unnamed.OrganizationDao_Impl
import unnamed.RoomSchemaDelegate
import unnamed.WorkspaceDao
import unnamed.WorkspaceDao_Impl

class ZDUserDatabase_Impl : ZDUserDatabase() {

    /**
     * Kotlin's default lazy is synchronized: OrganizationDao_Impl is constructed at most once, on
     * the first organizationDao() call, even when first calls run concurrently, and every field
     * below follows the same rule.
     */
    private val _organizationDao: Lazy<OrganizationDao> = lazy { OrganizationDao_Impl(this) }

    private val _folderEntryDao: Lazy<FolderEntryDao> = lazy { FolderEntryDao_Impl(this) }

    private val _dashboardDao: Lazy<DashboardDao> = lazy { DashboardDao_Impl(this) }

    private val _dashboardTabLayoutDao: Lazy<DashboardTabLayoutDao> = lazy { DashboardTabLayoutDao_Impl(this) }

    private val _layoutDao: Lazy<LayoutDao> = lazy { LayoutDao_Impl(this) }

    private val _reportDao: Lazy<DashboardReportDao> = lazy { DashboardReportDao_Impl(this) }

    private val _appConfigDao: Lazy<AppConfigDao> = lazy { AppConfigDao_Impl(this) }

    private val _dashboardDetailCacheDao: Lazy<DashboardDetailCacheDao> =
        lazy { DashboardDetailCacheDao_Impl(this) }

    private val _workspaceDao: Lazy<WorkspaceDao> = lazy { WorkspaceDao_Impl(this) }

    /**
     * The lazies from here on build the zddatabase.dao implementations, in the order their
     * accessors are declared in ZDUserDatabase.
     */
    private val _syncStateDao: Lazy<SyncStateDao> = lazy { SyncStateDao_Impl(this) }

    private val _folderDao: Lazy<FolderDao> = lazy { FolderDao_Impl(this) }

    private val _folderItemDao: Lazy<FolderItemDao> = lazy { FolderItemDao_Impl(this) }

    private val _folderMetaDao: Lazy<FolderMetaDao> = lazy { FolderMetaDao_Impl(this) }

    private val _viewDao: Lazy<ViewDao> = lazy { ViewDao_Impl(this) }

    private val _settingsDao: Lazy<SettingsDao> = lazy { SettingsDao_Impl(this) }

    private val _userDao: Lazy<UserDao> = lazy { UserDao_Impl(this) }

    /**
     * Room requests this when opening the database; the delegate handles schema creation and
     * validation and gets this instance to call back into.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = RoomSchemaDelegate(this)

    /**
     * Starts the invalidation tracker on a newly opened connection; the open delegate calls it from onOpen.
     */
    fun openInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // Empty shadow-table and view maps mean no FTS tables or views are mapped; observers hear
        // only about writes to these ten tables, which include app_config and folder_entries but
        // not gallery_catalog_revision.
        return InvalidationTracker(
            this, shadowTablesMap, viewTables, "organizations", "workspaces", "dashboards",
            "dashboard_detail_cache", "dashboard_tab_layouts", "layouts", "reports", "dashboard_report_data",
            "folder_entries", "app_config",
        )
    }

    override fun clearAllTables() {
        // The true flag tells Room the schema has foreign keys; rows are deleted from the same ten
        // tables the tracker watches.
        performClear(
            true, "organizations", "workspaces", "dashboards", "dashboard_detail_cache",
            "dashboard_tab_layouts", "layouts", "reports", "dashboard_report_data", "folder_entries", "app_config",
        )
    }

    /**
     * All sixteen DAOs map to empty lists, so building this database needs no type converter
     * instances.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // Keys are the DAO interfaces themselves, added in the same order as the lazy fields
        // above.
        val typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        typeConvertersMap[OrganizationDao::class] = emptyList()
        typeConvertersMap[FolderEntryDao::class] = emptyList()
        typeConvertersMap[DashboardDao::class] = emptyList()
        typeConvertersMap[DashboardTabLayoutDao::class] = emptyList()
        typeConvertersMap[LayoutDao::class] = emptyList()
        typeConvertersMap[DashboardReportDao::class] = emptyList()
        typeConvertersMap[AppConfigDao::class] = emptyList()
        typeConvertersMap[DashboardDetailCacheDao::class] = emptyList()
        typeConvertersMap[WorkspaceDao::class] = emptyList()
        typeConvertersMap[SyncStateDao::class] = emptyList()
        typeConvertersMap[FolderDao::class] = emptyList()
        typeConvertersMap[FolderItemDao::class] = emptyList()
        typeConvertersMap[FolderMetaDao::class] = emptyList()
        typeConvertersMap[ViewDao::class] = emptyList()
        typeConvertersMap[SettingsDao::class] = emptyList()
        typeConvertersMap[UserDao::class] = emptyList()
        return typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // No auto-migration takes a spec, so a new empty set is returned on each call.
        val autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return autoMigrationSpecsSet
    }

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> {
        // No auto-migrations are produced, and the spec map passed in is not read.
        val autoMigrations: MutableList<Migration> = mutableListOf()
        return autoMigrations
    }

    /**
     * Each accessor returns its lazy's value, constructing the implementation only on the first
     * call; later calls return the same object.
     */
    override fun organizationDao(): OrganizationDao = _organizationDao.value

    override fun workspaceDao(): WorkspaceDao = _workspaceDao.value

    override fun dashboardDao(): DashboardDao = _dashboardDao.value

    override fun dashboardDetailCacheDao(): DashboardDetailCacheDao = _dashboardDetailCacheDao.value

    override fun dashboardTabLayoutDao(): DashboardTabLayoutDao = _dashboardTabLayoutDao.value

    override fun layoutDao(): LayoutDao = _layoutDao.value

    /**
     * reportDao is backed by _reportDao, which holds a DashboardReportDao_Impl.
     */
    override fun reportDao(): DashboardReportDao = _reportDao.value

    override fun appConfigDao(): AppConfigDao = _appConfigDao.value

    override fun folderEntryDao(): FolderEntryDao = _folderEntryDao.value

    /**
     * syncStateDao and the six accessors after it hand out the zddatabase.dao implementations.
     */
    override fun syncStateDao(): SyncStateDao = _syncStateDao.value

    override fun folderDao(): FolderDao = _folderDao.value

    override fun folderItemDao(): FolderItemDao = _folderItemDao.value

    override fun folderMetaDao(): FolderMetaDao = _folderMetaDao.value

    override fun viewDao(): ViewDao = _viewDao.value

    override fun settingsDao(): SettingsDao = _settingsDao.value

    override fun userDao(): UserDao = _userDao.value
}
