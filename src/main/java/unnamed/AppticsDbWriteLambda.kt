/*
 * Applies one database write to a StateHolder2 through the object returned by c(): caseIndex 0
 * deletes the entity, and any other index updates it.
 */
package unnamed

import android.util.Log
import com.zoho.apptics.core.AppticsDB

internal class AppticsDbWriteLambda(val caseIndex: Int, val entity: StateHolder2) {
    suspend fun invoke(appticsDB: AppticsDB) {
        when (caseIndex) {
            0 -> (appticsDB.c()).delete(this.entity)
            else -> {
                val message = "Threshold counter increase in Attachment. Count: " + this.entity.count
                // The count message is logged only while Apptics debugging is enabled.
                if (AppticsDebug.isDebugEnabled()) {
                    Log.d("Apptics Debug", message, null)
                }
                (appticsDB.c()).update(this.entity)
            }
        }
    }
}
