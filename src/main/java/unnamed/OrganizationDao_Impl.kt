/*
 * Reads and clears the organizations table through Room's SQLite connection calls. getAll and
 * observeAll share readAll, so both give the same order and row mapping: getAll runs it once on a
 * read-only connection, and observeAll runs it again each time the organizations table is
 * invalidated. deleteAll runs on a writable connection inside a transaction.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/** The [OrganizationDao] that the [com.zoho.zdcore.zddatabase.ZDUserDatabase] builds on first use, bound to that database. */
class OrganizationDao_Impl(private val database: RoomDatabase) : OrganizationDao {

    override suspend fun getAll(): List<OrganizationEntity> =
        performSuspending(database, true, false) { connection -> readAll(connection) }

    override fun observeAll(): Flow<List<OrganizationEntity>> =
        createFlow(database, false, arrayOf("organizations")) { connection -> readAll(connection) }

    override suspend fun deleteAll() {
        // The second and third arguments ask for a writable connection in a transaction, so the
        // delete is applied as one unit.
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM organizations").use { statement -> statement.step() }
        }
    }

    // The query and row mapping of the query holder's organization kinds (SwitchFunction3 12 and 13).
    private fun readAll(connection: SQLiteConnection): List<OrganizationEntity> =
        connection.prepare(
            "\n        SELECT * FROM organizations\n        ORDER BY CASE role\n            WHEN 'Account Admin' THEN 0\n            WHEN 'Organization Admin' THEN 1\n            ELSE 2\n        END ASC, sortOrder ASC\n        "
        ).use { statement ->
            val c = ORGANIZATION_COLUMNS.map { getColumnIndexOrThrow(statement, it) }
            // Boolean columns are stored as integers: 0 reads as false and any other value, such
            // as 1 or 2, reads as true.
            fun flag(i: Int): Boolean = statement.getLong(c[i]).toInt() != 0
            val organizations = ArrayList<OrganizationEntity>()
            // step gives false after the last row, so an empty table yields an empty list rather
            // than null.
            while (statement.step()) {
                // Arguments go by position: c[i] is the index of ORGANIZATION_COLUMNS[i], so c[11]
                // is sortOrder (narrowed to Int) and c[12], c[13] are the timestamps.
                organizations.add(
                    OrganizationEntity(
                        statement.getLong(c[0]), statement.getText(c[1]), statement.getText(c[2]), flag(3), flag(4),
                        statement.getText(c[5]), statement.getText(c[6]), flag(7), flag(8), flag(9), flag(10),
                        statement.getLong(c[11]).toInt(), statement.getLong(c[12]), statement.getLong(c[13]),
                    )
                )
            }
            organizations
        }

    /**
     * Column indexes are looked up by name, so a missing column throws instead of being misread;
     * the order must still match the constructor's.
     */
    private companion object {
        /** The organizations table's columns, in the order of [OrganizationEntity]'s constructor. */
        val ORGANIZATION_COLUMNS = listOf(
            "id", "name", "ownedBy", "encryptionEnabled", "isDefault", "role", "restrictedOperations",
            "exportDisabled", "screenshotDisabled", "pivotWebViewEnabled", "tableWebViewEnabled", "sortOrder",
            "createdAt", "updatedAt",
        )
    }
}
