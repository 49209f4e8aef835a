/*
 * Builds one Room database per process and caches it, encrypted through the SQLCipher open helper
 * factory with a key read from a string resource. getInstance creates it lazily under a lock and
 * returns the same object on later calls. Callers reach the DAO through getDashboardDatabaseDao.
 */
package com.zoho.dashboards.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import java.util.Objects
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration

abstract class DashboardDatabase : RoomDatabase() {

    abstract  fun getDashboardDatabaseDao() : DashboardDatabaseDOA

    companion object {

        @Volatile
        private var INSTANCE: DashboardDatabase? = null

        fun getInstance(context: Context): DashboardDatabase {

            // The null check sits inside the lock, so two threads calling at once cannot build two
            // databases; @Volatile makes the stored instance visible to other threads.
            synchronized(this){
                var instance = INSTANCE
                if (instance == null) {
                    // The file name starts with the build type, so each build type keeps its own
                    // database file.
                    val builder = Room.databaseBuilder(
                        context.applicationContext, DashboardDatabase::class.java,
                        "${AppProperties.buildType}_dashboard_database"
                    )
                    val key = context.getString(R.string.zd_home_key)
                    builder.openHelperFactory(SupportOpenHelperFactory(Objects.requireNonNull(key.toByteArray())))
                    builder.addMigrations(migration)
                    // A version change with no matching migration drops and recreates the tables,
                    // so cached data is lost rather than the open failing.
                    builder.fallbackToDestructiveMigration()
                    val databaseEncrypted = builder.build()
                    instance = databaseEncrypted
                    INSTANCE = instance
                }
                return instance
            }
        }

        /**
         * Covers only the exact jump from version 2 to 25, and it drops the Reports_data table.
         */
        private val migration: Migration = object : Migration(2,25) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE Reports_data")
            }
        }
    }
}
