/*
 * Turns launcher errors into body text and maps login failures onto launcher errors. Both
 * toDisplayMessage forms resolve only bodyRes and pass formatArgs only when the list is non-empty.
 * One form uses a Context, and the other reads resources during composition.
 */
package com.zoho.dashboards.zdapp.launcher

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import unnamed.ConnectionFailure
import unnamed.InvalidCredentials
import unnamed.LoginError
import unnamed.ServerFailure
import unnamed.Unauthorized

internal fun ZDLauncherError.toDisplayMessage(context: Context): String =
    if (formatArgs.isEmpty()) context.getString(bodyRes) else context.getString(bodyRes, *formatArgs.toTypedArray())

@Composable
internal fun ZDLauncherError.toDisplayMessage(): String =
    if (formatArgs.isEmpty()) stringResource(bodyRes) else stringResource(bodyRes, *formatArgs.toTypedArray())

/**
 * The when has no else branch, so adding a LoginError subtype stops this from compiling until the
 * new subtype is mapped. InvalidCredentials and Unauthorized both become AuthenticationFailed.
 */
internal fun LoginError.toCloudLoginError(): ZDLauncherError = when (this) {
    is InvalidCredentials -> ZDLauncherError.AuthenticationFailed
    is ConnectionFailure -> ZDLauncherError.NetworkError
    is ServerFailure -> ZDLauncherError.ServerError
    is Unauthorized -> ZDLauncherError.AuthenticationFailed
}

/**
 * Differs from the cloud mapping only for ConnectionFailure, which becomes HostNotFound rather
 * than NetworkError.
 */
internal fun LoginError.toOnPremiseLoginError(): ZDLauncherError = when (this) {
    is ConnectionFailure -> ZDLauncherError.HostNotFound
    is InvalidCredentials -> ZDLauncherError.AuthenticationFailed
    is ServerFailure -> ZDLauncherError.ServerError
    is Unauthorized -> ZDLauncherError.AuthenticationFailed
}
