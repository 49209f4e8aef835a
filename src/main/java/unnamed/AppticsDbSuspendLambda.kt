/*
 * Runs one stats query on the Apptics database as a suspend function: kind 0 queries event stats
 * and any other kind queries non-fatal stats, both for the batch.
 */
package unnamed

import com.zoho.apptics.core.AppticsDB

internal class AppticsDbSuspendLambda(
    private val permission: CustomerBatch,
    private val kind: Int
) : suspend (AppticsDB) -> Any? {

    override suspend fun invoke(db: AppticsDB): Any? = when (kind) {
        0 -> db.eventDao.queryEventStats(permission.firstId, permission.secondId, 0, permission.firstAttemptTimestamp)
        else -> db.networkDao.queryNonFatalStats(permission.firstId, permission.secondId, 0, permission.firstAttemptTimestamp)
    }

}
