package com.zoho.dashboards.notifications

/**
 * Every category starts enabled until changed.
 */
class NotificationPreferences {

    var SCHEDULESUCCESS: Boolean = true  //Scheduled Refresh Successful
    var GROUPS: Boolean = true //Group Notification
    var ACCOUNTACTIONS: Boolean = true //Account
    var SCHEDULEFAIL: Boolean = true  //Scheduled Refresh Failure
    var SHARE: Boolean = true //View Share
    var DISCUSSIONS: Boolean = true //Comments
}
