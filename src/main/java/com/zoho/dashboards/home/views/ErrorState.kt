/*
 * Holds one Compose-observable error type for each home content area, each starting at
 * ErrorType.None, so composables that read a field recompose when it changes.
 */
package com.zoho.dashboards.home.views

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zoho.dashboards.common.ErrorType

/**Class for holding the error state of the views*/
class ErrorState {
    var favouriteErrorType: ErrorType by mutableStateOf(ErrorType.None)
    var workspaceListErrorType: ErrorType by mutableStateOf(ErrorType.None)
    var workspaceErrorType: ErrorType by mutableStateOf(ErrorType.None)
}
