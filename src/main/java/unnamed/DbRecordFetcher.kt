/*
 * Queries the database for a crash record that matches the batch's start and end counts and the
 * session id and timestamp of the record held in the ref. It returns null without querying when
 * the ref holds nothing.
 */
package unnamed

import com.zoho.apptics.core.AppticsDB
import kotlin.jvm.internal.Ref

class DbRecordFetcher(private val ref: Ref.ObjectRef<CrashRecord?>, private val batchKey: CustomerBatch) : suspend (AppticsDB) -> CrashRecord? {
    override suspend fun invoke(db: AppticsDB): CrashRecord? {
        val record = ref.element ?: return null
        return db.d().fetchRecord(
            startCount = batchKey.batchStart,
            endCount = batchKey.batchEnd,
            sessionId = record.sessionId,
            timestamp = record.timestamp
        )
    }
}
