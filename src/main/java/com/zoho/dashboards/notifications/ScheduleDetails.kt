/*
 * Holds the text details of a scheduled import used by warning notifications, and compares two
 * instances that may be null.
 */
package com.zoho.dashboards.notifications

class ScheduleDetails {

    var dataURL: String = ""
    var scheduleType: String = ""
    var fileType: String = ""
    var connectorName: String = ""
    var lastFailureTime: String = ""
    var databridgeName: String = ""
    var errorMsg: String = ""

    companion object {
        /**
         * Two nulls are equal. A null and an instance whose fields are all empty are unequal,
         * because null is compared against empty strings.
         */
        fun equals(lhs: ScheduleDetails?, rhs: ScheduleDetails?): Boolean {
            return lhs?.scheduleType == rhs?.scheduleType && lhs?.fileType == rhs?.fileType && lhs?.lastFailureTime == rhs?.lastFailureTime &&
                    lhs?.dataURL == rhs?.dataURL && lhs?.databridgeName == rhs?.databridgeName && lhs?.connectorName == rhs?.connectorName &&
                    lhs?.errorMsg == rhs?.errorMsg
        }
    }
}
