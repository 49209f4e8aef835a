/*
 * Describes each error the launcher can show as a title string resource, a body string resource
 * and optional format arguments for the body. Errors with fixed text are single shared instances
 * in the companion object. The three version-compatibility errors are built on each call, with the
 * product name as their only format argument. Because this is a data class, two errors with the
 * same resources and arguments compare equal, so appTooOld("X") == appTooOld("X") holds even
 * though each call creates a new object.
 */
package com.zoho.dashboards.zdapp.launcher

import androidx.annotation.StringRes
import com.zoho.dashboards.zdapp.R

/** String resources and format arguments describing an error shown by the launcher. */
data class ZDLauncherError(
    @StringRes val titleRes: Int,
    @StringRes val bodyRes: Int,
    val formatArgs: List<String> = emptyList(),
) {
    companion object {
        /**
         * InvalidPort, InvalidHostname and InvalidServerAddress share one title and differ only in
         * their body text.
         */
        val InvalidPort = ZDLauncherError(
            titleRes = R.string.zd_on_premise_error_title,
            bodyRes = R.string.zd_on_premise_invalid_port_body,
        )

        val InvalidHostname = ZDLauncherError(
            titleRes = R.string.zd_on_premise_error_title,
            bodyRes = R.string.zd_on_premise_invalid_hostname_body,
        )

        val InvalidServerAddress = ZDLauncherError(
            titleRes = R.string.zd_on_premise_error_title,
            bodyRes = R.string.zd_on_premise_invalid_server_body,
        )

        /**
         * HostNotFound and NoInternet use their own titles instead of the shared error title.
         */
        val HostNotFound = ZDLauncherError(
            titleRes = R.string.zd_on_premise_host_not_found_title,
            bodyRes = R.string.zd_on_premise_host_not_found_body,
        )

        val NoInternet = ZDLauncherError(
            titleRes = R.string.zd_on_premise_no_internet_title,
            bodyRes = R.string.zd_on_premise_no_internet_body,
        )

        val AuthenticationFailed = ZDLauncherError(
            titleRes = R.string.zd_on_premise_error_title,
            bodyRes = R.string.zd_launcher_authentication_failed,
        )

        val NetworkError = ZDLauncherError(
            titleRes = R.string.zd_on_premise_error_title,
            bodyRes = R.string.zd_launcher_network_error,
        )

        val ServerError = ZDLauncherError(
            titleRes = R.string.zd_on_premise_error_title,
            bodyRes = R.string.zd_launcher_server_error,
        )

        val ConnectionError = ZDLauncherError(
            titleRes = R.string.zd_on_premise_connection_error_title,
            bodyRes = R.string.zd_on_premise_unable_to_fetch_server_details,
        )

        val LicenseExpired = ZDLauncherError(
            titleRes = R.string.loginView_licenseError,
            bodyRes = R.string.loginView_licenseExpired_message,
        )

        /**
         * productName becomes the single format argument that toDisplayMessage passes when it
         * resolves the body string, and titleRes is never formatted.
         */
        fun appTooOld(productName: String) = ZDLauncherError(
            titleRes = R.string.zd_on_premise_connection_error_title,
            bodyRes = R.string.zd_on_premise_app_old_body,
            formatArgs = listOf(productName),
        )

        fun serverTooOld(productName: String) = ZDLauncherError(
            titleRes = R.string.zd_on_premise_connection_error_title,
            bodyRes = R.string.zd_on_premise_server_old_body,
            formatArgs = listOf(productName),
        )

        fun appNotCompatible(productName: String) = ZDLauncherError(
            titleRes = R.string.zd_on_premise_connection_error_title,
            bodyRes = R.string.zd_on_premise_app_not_compatible_body,
            formatArgs = listOf(productName),
        )
    }
}
