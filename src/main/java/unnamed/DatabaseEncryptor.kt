/*
 * Converts an existing plain SQLite database file into an SQLCipher-encrypted one at the same
 * path. encrypt does nothing when encryption is turned off or the file is missing. Otherwise it
 * opens the plain file and exports it into a keyed temp file in the cache directory. It then
 * copies the version number across, deletes the original and renames the temp file into its place.
 * Any exception after the open closes the handle and removes the temp file before the database
 * itself is deleted.
 */
package unnamed

import android.util.Log
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import net.zetetic.database.sqlcipher.SQLiteDatabase

class DatabaseEncryptor(private val wrapper: AppticsManager) {
    // Exports the plain database into an encrypted temp copy and swaps it in; on failure the database is removed.
    suspend fun encrypt() {
        val context = wrapper.context
        if (!AppticsConstants.isEncryptionEnabled) {
            return
        }
        // The native library has to be loaded before any SQLCipher call below.
        System.loadLibrary("sqlcipher")
        var file: File? = null
        var openedDatabase: SQLiteDatabase? = null
        try {
            val databaseFile = context.getDatabasePath("apptics-core.db")
            if (!databaseFile.exists()) {
                return
            }
            // If the file cannot be opened, the method returns early, so the plain file is kept
            // rather than deleted.
            val database = try {
                SQLiteDatabase.openDatabase(databaseFile.absolutePath, null, SQLiteDatabase.OPEN_READWRITE)
            } catch (e: Exception) {
                if (AppticsDebug.isDebugMode) {
                    Log.e("Apptics Debug", "AppticsDBWrapper", e)
                }
                return
            }
            openedDatabase = database
            delay(800L)
            file = File.createTempFile("temp", ".db", context.cacheDir)
            val key = wrapper.client.passphrase()
            // ATTACH creates the temp database keyed with the passphrase, and sqlcipher_export
            // then copies the contents of the open database into it before it is detached.
            database.rawExecSQL("ATTACH DATABASE '" + file.path + "' AS encrypted KEY '" + key + "';")
            database.rawExecSQL("SELECT sqlcipher_export('encrypted');")
            database.rawExecSQL("DETACH DATABASE encrypted;")
            val encryptedDatabase = SQLiteDatabase.openDatabase(file.path, key, null, SQLiteDatabase.OPEN_READWRITE, null)
            encryptedDatabase.version = database.version
            encryptedDatabase.close()
            database.close()
            // Both handles are closed before the original is deleted and the temp file is renamed
            // over its path.
            databaseFile.delete()
            file.renameTo(databaseFile)
            return
        } catch (e: Exception) {
            if (AppticsDebug.isDebugMode) {
                Log.e("Apptics Debug", "AppticsDBWrapper", e)
            }
            if (openedDatabase?.isOpen == true) openedDatabase.close()
            file?.delete()
            // Rethrowing here skips the deletion below, so a cancelled run leaves the plain
            // database in place.
            if (e is CancellationException) throw e
        }
        try {
            context.getDatabasePath("apptics-core.db")?.delete()
        } catch (e: Exception) {
            if (AppticsDebug.isDebugMode) {
                Log.e("Apptics Debug", "AppticsDBWrapper", e)
            }
        }
    }
}
