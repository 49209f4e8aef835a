/*
 * Runs one database action on a feedback SlotState, chosen by typeId: insert returning the new row
 * id, delete, update, delete the attachments keyed by entity.visibleCount, or fetch those
 * attachments. typeId 7 and any value outside 0 to 7 both return the getAttachments result, and
 * every other branch returns Unit. Branches 5 and 6 log to Logcat only in debug mode before
 * deleting.
 */
package unnamed

import android.util.Log
import com.zoho.apptics.core.AppticsDB
import com.zoho.apptics.core.AppticsDB_Impl

class FeedbackEntityAction(private val entity: SlotState, private val typeId: Int) {
    suspend fun execute(db: AppticsDB): Any? {
        when (typeId) {
            0 -> {
                val message = "FeedbackEntity: " + entity.label
                if (AppticsConstants.isDebugMode()) {
                    Log.d("Apptics Debug", message, null)
                }
                if (AppticsConstants.isDebugMode()) {
                    Log.d("Apptics Debug", "Feedback entity has been inserted in the database.", null)
                }
                val feedbackDao = db.feedbackDao()
                val roomDb = feedbackDao.database as AppticsDB_Impl
                // The insert runs inside an explicit transaction that must not start within a
                // suspending transaction. If insertAndReturnId throws, setTransactionSuccessful is
                // never reached and the endTransaction in finally rolls the insert back.
                roomDb.assertNotSuspendingTransaction()
                roomDb.beginTransaction()
                val rowId: Long
                try {
                    rowId = (feedbackDao.insertionAdapter as InsertionAdapter).insertAndReturnId(entity)
                    roomDb.setTransactionSuccessful()
                } finally {
                    roomDb.endTransaction()
                }
                return rowId
            }
            1 -> {
                // Removes the entity first, then its attachments keyed by visibleCount.
                db.feedbackDao().delete(entity)
                db.attachmentDao().deleteAttachments(entity.visibleCount)
                return Unit

            }
            2 -> {
                db.feedbackDao().update(entity)

                return Unit

            }
            3 -> {
                db.feedbackDao().update(entity)
                return Unit
            }
            4 -> {
                db.attachmentDao().deleteAttachments(entity.visibleCount)
                return Unit
            }
            5 -> {
                if (AppticsConstants.isDebugMode()) {
                    Log.d("Apptics Debug", "Removed FeedbackEntity. All attachments have been synced or are empty.", null)
                }
                db.feedbackDao().delete(entity)
                return Unit

            }
            6 -> {
                if (AppticsConstants.isDebugMode()) {
                    Log.d("Apptics Debug", "Removed FeedbackEntity. All attachments have been synced or are empty.", null)
                }
                db.feedbackDao().delete(entity)
                return Unit

            }
            7 -> return db.attachmentDao().getAttachments(entity.visibleCount)

        }
        return db.attachmentDao().getAttachments(entity.visibleCount)
    }
}
