/*
 * Serializable record of mutable fields under a fixed serial name. Each field starts as an empty
 * string, or 0 for ZSOID, so a key missing from the input keeps that value.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.zdcore.notification.MigrationMeta")
class MigrationMeta {
    /**
     * Property names double as serialized keys, so the uppercase ones must match the payload
     * exactly.
     */
    var STATUS : String = ""
    var EXPORTINFOID: String = ""
    var FILENAME: String = ""
    var MESSAGE: String = ""
    var ZSOID: Long = 0
    var retryDate: String = ""
    var billingPeriod: String = ""
    var type: String = ""
    var planName: String = ""
    var retryCount: String = ""
    var role: String = ""
    var orgName: String = ""
    var agentName: String = ""
    var agentVersion: String = ""
}
