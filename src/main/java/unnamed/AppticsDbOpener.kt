/*
 * Lazily creates the shared Apptics database under the manager's tracker mutex, so concurrent
 * callers wait and then all get the single instance kept in AppticsManager.appticsDb. With
 * encryption enabled, an existing database file is first test-opened with the client's passphrase
 * and deleted if it is not a readable database for that passphrase. The builder then registers the
 * migration chain and, with encryption on, an SQLCipher open-helper factory keyed by the key
 * provider's key.
 */
package unnamed

import com.zoho.apptics.core.AppticsModules

import android.util.Log

import com.zoho.apptics.core.AppticsDB

import java.io.File
import java.util.Objects

import kotlinx.coroutines.sync.withLock

import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteNotADatabaseException
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * Creates the shared Apptics database once, while holding the manager's lock.
 */
class AppticsDbOpener(val helper: AppticsManager) {

    internal suspend fun openDatabase(): AppticsDB {
        helper.tracker.withLock {
            // The check happens inside the lock, so only the first caller builds; later callers go
            // straight to the return.
            if (AppticsManager.appticsDb == null) {
                helper.prepareDatabase()
                if (AppticsConstants.isEncryptionEnabled) {
                    try {
                        val dbFile: File = helper.context.getDatabasePath("apptics-core.db")
                        if (dbFile.exists()) {
                            val passphrase = helper.client.passphrase()
                            // The database is opened only as a probe and closed at once; a key
                            // that doesn't fit shows up as SQLiteNotADatabaseException.
                            SQLiteDatabase.openDatabase(dbFile.path, passphrase, null, 0, null).close()
                        }
                    } catch (e: SQLiteNotADatabaseException) {
                        // The existing file can't be opened with the key; remove it so it is created anew.
                        try {
                            val dbFile2: File? = helper.context.getDatabasePath("apptics-core.db")
                            dbFile2?.delete()
                        } catch (finalE: Exception) {
                        }
                    } catch (e3: Exception) {
                        // Any other probe failure leaves the file in place and is logged only in
                        // debug mode, and the build still goes ahead.
                        if (AppticsDebug.isDebugMode) {
                            Log.e("Apptics Debug", "AppticsDBWrapper", e3)
                        }
                    }
                }
                val ctx = AppticsModules.getAppContext()
                val migration1_2 = AppticsMigrations.MIGRATION_1_2
                val migration2_3 = AppticsMigrations.MIGRATION_2_3
                val migration3_4 = AppticsMigrations.MIGRATION_3_4
                val migration4_5 = AppticsMigrations.MIGRATION_4_5
                val migration5_6 = AppticsMigrations.MIGRATION_5_6
                val migration6_7 = AppticsMigrations.MIGRATION_6_7
                val migration7_8 = AppticsMigrations.MIGRATION_7_8
                val migration8_9 = AppticsMigrations.MIGRATION_8_9
                val migration9_10 = AppticsMigrations.MIGRATION_9_10
                val builder = DatabaseBuilders.databaseBuilder(
                    ctx, AppticsDB::class.java, "apptics-core.db"
                )
                // Each migration covers one version step, and the builder chains them to upgrade a
                // file from any listed earlier version.
                builder.addMigration(migration1_2)
                builder.addMigration(migration2_3)
                builder.addMigration(migration3_4)
                builder.addMigration(migration4_5)
                builder.addMigration(migration5_6)
                builder.addMigration(migration6_7)
                builder.addMigration(migration7_8)
                builder.addMigration(migration8_9)
                builder.addMigration(migration9_10)
                if (AppticsConstants.isEncryptionEnabled) {
                    val keyString = AppticsModules.keyProvider.value.getKey()
                    // The key string is encoded as UTF-8 bytes for the factory.
                    val keyBytes = Objects.requireNonNull(keyString.toByteArray(Charsets.UTF_8))
                    val factory = SupportOpenHelperFactory(keyBytes)
                    builder.openHelperFactory = factory
                }
                val db = builder.build() as AppticsDB
                AppticsManager.appticsDb = db
            }
            // The value is non-null here because it was either set before the lock was taken or
            // assigned just above; a failing build throws before reaching this line.
            return AppticsManager.appticsDb!!
        }
    }
}
