/*
 * Builds and caches one Room database holding the workspace, dashboard and report tables, opened
 * through SQLCipher's open-helper factory with a key read from a string resource. Callers get it
 * through getInstance and reach queries through getGalleryDAO.
 */
package com.zoho.dashboards.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import kotlin.jvm.Volatile
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

@Database(entities = [WorkspaceEntity::class, DashboardEntity::class, ReportEntity::class], version=1, exportSchema = true,)
abstract class GalleryDatabase : RoomDatabase() {

    abstract fun getGalleryDAO(): GalleryDAO

    companion object {

        @Volatile
        private var INSTANCE: GalleryDatabase? = null
        fun getInstance(context: Context): GalleryDatabase {
            // Every call takes the lock, so two threads racing on first use cannot build two
            // database objects.
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    // Prefixing the file name with the build type gives each build type its own
                    // database file.
                    val builder = Room.databaseBuilder(
                        context.applicationContext, GalleryDatabase::class.java,
                        "${AppProperties.buildType}_gallery_database"
                    )
                    builder.openHelperFactory(SupportOpenHelperFactory(context.getString(R.string.zd_home_key).toByteArray()))
                    // A version change with no migration drops and recreates the tables, losing
                    // cached rows.
                    builder.fallbackToDestructiveMigration()
                    instance = builder.build()
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
