/*
 * Builds a FlushBlock from the DAO that f() returns, plus id and code, and runs it on that DAO's
 * Room database.
 */
package unnamed

import androidx.room.RoomDatabase
import com.zoho.apptics.core.AppticsDB

suspend fun AppticsDB.DbFlushCoroutine(code: Int, id: Long): Unit {
    val dao = f()
    val database = dao.database as RoomDatabase
    val flushBlock = FlushBlock(
        dao,
        id,
        code,
        1
    )
    AppCoroutines.instance.runOnDatabase(database, true, flushBlock)
}
