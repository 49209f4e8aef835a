/*
 * The fixed set of reasons a user can pick when marking a response as bad.
 */
package com.zoho.dashboards.zdfeature.askzia

enum class ZDAskZiaFeedbackReason {
    WRONG_RESPONSE,
    INCORRECT_VISUALIZATION,
    MISSING_INFO,
    OTHERS
}
