/*
 * Supplies the check and conversion the feedback handler relies on: spotting dependent-view delete
 * failures and turning an error state's message into an alert item.
 */
@file:JvmName("ZDReportSharedViewEventHandlerKt")

package com.zoho.dashboards.zdfeature.reports.handler

import unnamed.EmissionWrapper
import unnamed.Error as ErrorResult
import unnamed.ErrorState2
import unnamed.IdentifiedItem
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import unnamed.Success

private const val DEPENDENT_VIEW_PRESENT_ERROR_CODE = 7277

/**
 * Matches either [ZDErrorType.DependentViewPresent] or any code whose raw value is
 * [DEPENDENT_VIEW_PRESENT_ERROR_CODE].
 */
internal fun ZDErrorType.isDependentViewPresentError(): Boolean =
    this == ZDErrorType.DependentViewPresent || zdErrorCode == DEPENDENT_VIEW_PRESENT_ERROR_CODE

internal fun ErrorState2.toLocalizedSnackbar(): IdentifiedItem {
    // The same wrapped message becomes Success when isReady is true and Error otherwise.
    return if (isReady) {
        Success(EmissionWrapper(message))
    } else {
        ErrorResult(EmissionWrapper(message))
    }
}
