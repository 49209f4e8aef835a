/*
 * Helpers that decide when a delete event needs the dependent-view prompt and that turn an event's
 * message into success or error feedback.
 */
@file:JvmName("ZDSharedViewEventHandlerKt")

package com.zoho.dashboards.zdfeature.home.handler

import unnamed.EmissionWrapper
import unnamed.Error as ErrorResult
import unnamed.ErrorState2
import unnamed.IdentifiedItem as Feedback
import unnamed.ReportDeletedEvent
import unnamed.Success
import com.zoho.zdcore.zdcommon.libs.ZDErrorType

fun ZDErrorType.isDependentViewPresentError(): Boolean {
    return this == ZDErrorType.DependentViewPresent
}

fun ReportDeletedEvent.showsDependentViewDialog(): Boolean {
    return errorType.isDependentViewPresentError()
}

internal fun ErrorState2.toLocalizedSnackbar(): Feedback {
    val item = EmissionWrapper(
        message
    )
    // isReady picks the variant; both variants carry the same wrapped message.
    return if (isReady()) {
        Success(
            item
        )
    } else {
        ErrorResult(
            item
        )
    }
}
