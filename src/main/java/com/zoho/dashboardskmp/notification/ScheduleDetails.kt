package com.zoho.dashboardskmp.notification

/*
Schedule details of a notification
scheduleType -> Type of the schedule
fileType -> Type of the file
lastFailureTime -> Time of the last failure
dataURL -> URL of the data
databridgeName -> Name of the databridge
connectorName -> Name of the connector
errorMsg -> Error message
failureCount -> Number of failures
isStopMail -> Whether mail is stopped
 */
@kotlinx.serialization.Serializable
class ScheduleDetails: NotificationMeta {
    var dataURL = ""
    var scheduleType = ""
    var fileType = ""
    var connectorName = ""
    var lastFailureTime = ""
    var databridgeName = ""
    var errorMsg = ""
    /**
     * Defaults to -1, so an unset count differs from zero failures.
     */
    var failureCount = -1
    var isStopMail = false

    companion object{
        /**
         * Compares every field by value. Two nulls are equal, and a null never equals an instance,
         * because each field of an instance is non-null.
         */
        fun equals(lhs: ScheduleDetails?, rhs: ScheduleDetails?) = lhs?.scheduleType == rhs?.scheduleType &&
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
