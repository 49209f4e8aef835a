package com.zoho.dashboards.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import java.util.Objects
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import unnamed.g53
import unnamed.lf6
import unnamed.tu4

abstract class DashboardDatabase : lf6() {

    abstract  fun getDashboardDatabaseDao() : DashboardDatabaseDOA

    companion object {

        @Volatile
        private var INSTANCE: DashboardDatabase? = null

        fun getInstance(context: Context): DashboardDatabase {

            // Locking with the volatile field builds one database per process. The application
            // context keeps no Activity alive.
            synchronized(this){
                var instance = INSTANCE
                if (instance == null) {
                    // The file name carries the build type, so each build type keeps a separate
                    // database file.
                    val builder = g53.j(
                        context.applicationContext, DashboardDatabase::class.java,
                        "${AppProperties.buildType}_dashboard_database"
                    )
                    // These string bytes are the SQLCipher passphrase; changing them leaves an
                    // existing database file unreadable.
                    val key = context.getString(R.string.zd_home_key)
                    builder.h_2 = SupportOpenHelperFactory(Objects.requireNonNull(key.toByteArray()))
                    builder.a(migration)
                    builder.p = false
                    builder.q = true
                    builder.r = true
                    val databaseEncrypted = builder.b()
                    instance = databaseEncrypted
                    INSTANCE = instance
                }
                return instance
            }
        }

        private val migration: tu4 = object : tu4(2,25) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // There is no IF EXISTS, so this throws when Reports_data is absent.
                database.execSQL("DROP TABLE Reports_data")
            }
        }
    }
}
