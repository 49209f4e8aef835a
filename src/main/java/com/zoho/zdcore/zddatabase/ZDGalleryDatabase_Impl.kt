/*
 * Concrete gallery database that Room drives through its open delegate, invalidation tracker and
 * clear hooks. Seven DAO implementations each sit in a lazy and are built from this database on
 * first access, yet only GalleryDao is exposed through an accessor. The tracker and clearAllTables
 * name the same nine tables, so every table this class clears is also one whose writes reach
 * observers. No type converters, auto-migration specs or auto-migrations are declared, so those
 * hooks return empty collections.
 */
package com.zoho.zdcore.zddatabase

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import unnamed.AppConfigDao
import unnamed.AppConfigDao_Impl
import unnamed.DashboardReportDao
import unnamed.DashboardReportDao_Impl
import unnamed.GalleryCatalogRevisionDao
import unnamed.GalleryCatalogRevisionDao_Impl
import unnamed.GalleryDao
import unnamed.GalleryDao_Impl
import unnamed.GalleryDashboardDao
import unnamed.GalleryDashboardDao_Impl
import unnamed.GalleryWorkspaceDao
import unnamed.GalleryWorkspaceDao_Impl
import unnamed.LayoutDao
import unnamed.LayoutDao_Impl
import unnamed.RoomSchemaDelegate

class ZDGalleryDatabase_Impl : ZDGalleryDatabase() {

    /**
     * Kotlin's default lazy is synchronized, so GalleryDao_Impl is built at most once, even if
     * several threads call galleryDao() first.
     */
    private val _galleryDao: Lazy<GalleryDao> = lazy { GalleryDao_Impl(this) }

    // Created like the exposed DAO but never read
    private val _galleryWorkspaceDao: Lazy<GalleryWorkspaceDao> = lazy { GalleryWorkspaceDao_Impl(this) }

    private val _galleryDashboardDao: Lazy<GalleryDashboardDao> = lazy { GalleryDashboardDao_Impl(this) }

    private val _galleryCatalogRevisionDao: Lazy<GalleryCatalogRevisionDao> =
        lazy { GalleryCatalogRevisionDao_Impl(this) }

    private val _appConfigDao: Lazy<AppConfigDao> = lazy { AppConfigDao_Impl(this) }

    private val _layoutDao: Lazy<LayoutDao> = lazy { LayoutDao_Impl(this) }

    private val _reportDao: Lazy<DashboardReportDao> = lazy { DashboardReportDao_Impl(this) }

    /**
     * Room requests this when it opens the database; schema creation and validation go through
     * RoomSchemaDelegate, which receives this instance.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = RoomSchemaDelegate(this)

    /**
     * Starts the invalidation tracker on a newly opened connection; the open delegate calls it from onOpen.
     */
    fun openInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // Empty shadow-table and view maps mean no FTS shadow tables or database views feed the
        // tracker; only writes to the nine listed tables reach observers.
        return InvalidationTracker(
            this, shadowTablesMap, viewTables, "organizations", "workspaces", "dashboards",
            "dashboard_detail_cache", "dashboard_tab_layouts", "reports", "layouts", "dashboard_report_data",
            "gallery_catalog_revision",
        )
    }

    override fun clearAllTables() {
        // The true argument tells Room the schema has foreign keys; rows are removed from the same
        // nine tables the tracker watches.
        performClear(
            true, "organizations", "workspaces", "dashboards", "dashboard_detail_cache",
            "dashboard_tab_layouts", "reports", "layouts", "dashboard_report_data", "gallery_catalog_revision",
        )
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // Each of the seven DAOs maps to an empty list, so Room needs no converter instances when
        // building this database.
        val typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        typeConvertersMap[GalleryDao::class] = emptyList()
        typeConvertersMap[GalleryWorkspaceDao::class] = emptyList()
        typeConvertersMap[GalleryDashboardDao::class] = emptyList()
        typeConvertersMap[GalleryCatalogRevisionDao::class] = emptyList()
        typeConvertersMap[AppConfigDao::class] = emptyList()
        typeConvertersMap[LayoutDao::class] = emptyList()
        typeConvertersMap[DashboardReportDao::class] = emptyList()
        return typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // Empty because no auto-migration needs a spec; a new set is built on each call.
        val autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return autoMigrationSpecsSet
    }

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> {
        val autoMigrations: MutableList<Migration> = mutableListOf()
        return autoMigrations
    }

    override fun galleryDao(): GalleryDao = _galleryDao.value
}
