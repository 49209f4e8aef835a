package unnamed


import androidx.room.CoroutinesRoom
import com.zoho.apptics.core.AppticsDB

/**
 * Holds the stat and variant so the work can run later against whichever AppticsDB is passed in.
 */
internal class AppticsDbSuspendLambda2(
    val source: EngagementStat,
    val variant: Int,
) : suspend (AppticsDB) -> Unit? {

    // Runs the DAO work for this variant inside a database transaction
    override suspend operator fun invoke(appticsDB: AppticsDB) {
        val engagementDao = appticsDB.getUserDao()
        // The transaction is opened on the DAO's own database, which comes from the given
        // appticsDB.
        CoroutinesRoom.execute(
            engagementDao.database, true,
            EngagementStatsTransaction(engagementDao, source, variant)
        )
    }
}
