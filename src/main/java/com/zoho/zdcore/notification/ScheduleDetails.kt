/*
 * Serializable notification metadata for a schedule, held as mutable string fields that default to
 * empty, a failure counter and a stop-mail flag, plus a companion equality check over every field.
 */
package com.zoho.zdcore.notification

import kotlinx.serialization.Serializable

@Serializable
class ScheduleDetails : NotificationMeta
{
    var dataURL:String = ""
    var scheduleType:String = ""
    var fileType:String = ""
    var connectorName:String = ""
    var lastFailureTime:String = ""
    var databridgeName:String = ""
    var errorMsg:String = ""
    // Defaults to -1, which differs from any real count of zero or more.
    var failureCount = -1
    var isStopMail:Boolean = false
    companion object
    {
        // Compares all nine fields through safe calls: two nulls are equal, but a null against any
        // instance is unequal because the instance's fields are never null.
        fun equals(lhs: ScheduleDetails?, rhs: ScheduleDetails?): Boolean
        {
            return lhs?.scheduleType == rhs?.scheduleType &&
                    lhs?.fileType == rhs?.fileType &&
                    lhs?.lastFailureTime == rhs?.lastFailureTime &&
                    lhs?.dataURL == rhs?.dataURL &&
                    lhs?.databridgeName == rhs?.databridgeName &&
                    lhs?.connectorName == rhs?.connectorName &&
                    lhs?.errorMsg == rhs?.errorMsg &&
                    lhs?.failureCount == rhs?.failureCount &&
                    lhs?.isStopMail == rhs?.isStopMail
        }
    }
}
