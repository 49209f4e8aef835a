/*
 * Tracks whether a request must run and whether it has run.
 */
package com.zoho.dashboards.shareview

data class RequestProgressStatus
(
    var isNeedToBePerformed : Boolean = false,
    var isPerformed : Boolean = false
) {
    fun isDone() : Boolean {
        // A request that is not needed counts as done.
        return if(isNeedToBePerformed) {
            isPerformed
        } else {
            true
        }
    }
}
