/*
 * Runs a ZDWorkspaceReportQuery for queryId through Room's performSuspending on the held database.
 * The result is cast to a nullable String.
 */
package unnamed

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

class JobAwaiter(val client: RoomDatabase) {

    suspend fun awaitCompletion(queryId: Long): String? =
        performSuspending(client, true, false, ZDWorkspaceReportQuery(queryId, 6)) as String?

    val backoffPolicy = EntityUpsertAdapter<Any>(
        DatabaseInsertAdapter(16),
        EntityUpdateAdapter(12)
    )
}
