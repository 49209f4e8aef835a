/*
 * Turns an on-premise server's JSON build response into build details, checks them against the
 * app's edition and version, and maps failures to launcher errors. The validator returns null on
 * success or one of four exception types. requiresOnPremiseCredentialClear is true for exactly
 * those four, and toOnPremiseLauncherError maps them, along with network failures, to
 * ZDLauncherError values.
 */
package com.zoho.dashboards.zdapp.launcher

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import unnamed.Edition

private const val MIN_SUPPORTED_SERVER_BUILD = "5300"
const val MIN_BUILD_WITH_APP_VERSION_CHECK = 5600
private const val PRODUCT_ZOHO_ANALYTICS = "Zoho Analytics"
private const val PRODUCT_ANALYTICS_PLUS = "ManageEngine Analytics Plus"
private const val DASHBOARDS_APP_VERSION_V1 = "V1"

/**
 * Returns null when the body is not JSON, has no response object, or has a field of an unexpected
 * shape, since every exception is caught.
 */
internal fun parseOnPremiseBuildDetails(body: String): ZDOnPremiseBuildDetails? {
    return try {
        val root = Json.parseToJsonElement(body).jsonObject
        val response = root["response"]?.jsonObject ?: return null
        val licenseDetails = response["licenseDetails"]?.jsonObject

        // Missing string fields become empty and a non-integer buildtype becomes null;
        // isLicenseExpired is true only when IS_EXPIRED holds exactly lowercase true, so a missing
        // licenseDetails object counts as not expired.
        ZDOnPremiseBuildDetails(
            buildNumber = response["buildnumber"]?.jsonPrimitive?.content.orEmpty(),
            productName = response["productname"]?.jsonPrimitive?.content.orEmpty(),
            buildType = response["buildtype"]
                ?.jsonPrimitive
                ?.content
                ?.toIntOrNull(),
            appVersion = response["appversion"]?.jsonPrimitive?.content.orEmpty(),
            dashboardsAppVersion = response["dashboardsappversion"]?.jsonPrimitive?.content.orEmpty(),
            isLicenseExpired = licenseDetails
                ?.get("IS_EXPIRED")
                ?.jsonPrimitive
                ?.content
                ?.toBooleanStrictOrNull() == true
        )
    } catch (_: Exception) {
        null
    }
}

/**
 * Checks run in a fixed order and the first failure is returned: expired license, build type
 * mismatch, product name mismatch, server build too old, then app too old.
 */
internal fun validateOnPremiseBuildDetails(
    details: ZDOnPremiseBuildDetails,
    appVariant: Edition,
    appVersionName: String
): Throwable? {
    val expectedProduct = if (appVariant.isMeapEdition) PRODUCT_ANALYTICS_PLUS else PRODUCT_ZOHO_ANALYTICS
    // MEAP expects build type 1 and other editions expect 0; a differing build type fails even
    // when the product name matches.
    val expectedBuildType = if (appVariant.isMeapEdition) 1 else 0

    if (details.isLicenseExpired) {
        return ZDOnPremiseLicenseExpiredException()
    }
    if (details.buildType != null && details.buildType != expectedBuildType) {
        return ZDOnPremiseProductMismatchException(details.productName)
    }
    // Builds without buildtype are validated via productname instead;
    // white-label editions skip this check.
    if (details.buildType == null && !appVariant.isWhiteLabel && details.productName != expectedProduct) {
        return ZDOnPremiseProductMismatchException(details.productName)
    }
    // For example, builds 5300 and 5301 pass while 5299 fails, and an empty build number reads as
    // 0 and fails.
    if (!compareBuild(MIN_SUPPORTED_SERVER_BUILD, details.buildNumber)) {
        return ZDOnPremiseServerTooOldException(details.productName)
    }

    // A non-numeric build number becomes 0; a build of 5500 returns null and skips the app version
    // check, while 5600 goes on to it.
    val buildNumber = details.buildNumber.toIntOrNull() ?: 0
    if (buildNumber < MIN_BUILD_WITH_APP_VERSION_CHECK) {
        return null
    }

    // For ZA, MEAP and white-label editions the server's appversion is compared as a number:
    // server 4.3 against version name 4.2.1, which is read as 4.2, fails, while a non-numeric
    // appversion passes.
    val currentAppVersion = parseMobileAppVersion(appVersionName)
    return if (appVariant == Edition.ZA || appVariant == Edition.MEAP || appVariant.isWhiteLabel) {
        val serverAppVersion = details.appVersion.toDoubleOrNull()
        if (serverAppVersion != null && serverAppVersion > currentAppVersion) {
            ZDOnPremiseAppTooOldException(details.productName)
        } else {
            null
        }
    } else {
        // Other editions need dashboardsappversion to be exactly V1; any other value, including an
        // empty one, fails as app too old.
        if (details.dashboardsAppVersion != DASHBOARDS_APP_VERSION_V1) {
            ZDOnPremiseAppTooOldException(details.productName)
        } else {
            val serverAppVersion = details.dashboardsAppVersion.toDoubleOrNull()
            if (serverAppVersion != null && serverAppVersion > currentAppVersion) {
                ZDOnPremiseAppTooOldException(details.productName)
            } else {
                null
            }
        }
    }
}

/**
 * Network and address failures return false.
 */
internal fun Throwable.requiresOnPremiseCredentialClear(): Boolean {
    return this is ZDOnPremiseLicenseExpiredException ||
        this is ZDOnPremiseProductMismatchException ||
        this is ZDOnPremiseServerTooOldException ||
        this is ZDOnPremiseAppTooOldException
}

/**
 * Branches are tested from top to bottom and the first matching type wins; a throwable that
 * matches none becomes ConnectionError when isOnPremiseSslFailure is true, and HostNotFound
 * otherwise.
 */
internal fun Throwable.toOnPremiseLauncherError(): ZDLauncherError {
    return when (this) {
        is ZDOnPremiseLicenseExpiredException -> ZDLauncherError.LicenseExpired
        is ZDOnPremiseProductMismatchException -> ZDLauncherError.appNotCompatible(this.productName)
        is ZDOnPremiseServerTooOldException -> ZDLauncherError.serverTooOld(this.productName)
        is ZDOnPremiseAppTooOldException -> ZDLauncherError.appTooOld(this.productName)
        is IllegalArgumentException -> ZDLauncherError.InvalidServerAddress
        is ZDOnPremiseNoNetworkException -> ZDLauncherError.NoInternet
        is ZDOnPremiseInvalidServerResponseException,
        is ZDOnPremiseServerErrorException -> ZDLauncherError.ConnectionError
        is UnknownHostException -> ZDLauncherError.HostNotFound
        is ConnectException,
        is SocketTimeoutException -> ZDLauncherError.ConnectionError
        else -> if (this.isOnPremiseSslFailure()) {
            ZDLauncherError.ConnectionError
        } else {
            ZDLauncherError.HostNotFound
        }
    }
}

/**
 * Compares the dot-separated parts pairwise as integers, reading non-numeric parts as 0, and at
 * the first difference returns whether current is the larger. When every compared part matches, as
 * with 5300 against 5300 or 5300.1, it returns true.
 */
private fun compareBuild(
    minSupport: String,
    current: String
): Boolean {
    val minSupportVersions = minSupport.split(".")
    val currentVersions = current.split(".")

    var i = 0
    while (i < minSupportVersions.size && i < currentVersions.size) {
        val minSupportVersion = minSupportVersions[i].toIntOrNull() ?: 0
        val currentVersion = currentVersions[i].toIntOrNull() ?: 0
        if (minSupportVersion != currentVersion) {
            return minSupportVersion < currentVersion
        }
        i++
    }
    return i == currentVersions.size || i < currentVersions.size
}

// Reads the first three characters of the version name as a number.
private fun parseMobileAppVersion(versionName: String): Double {
    // substring(0..2) throws when the name has fewer than three characters, so the fallback keeps
    // the whole name: 12 gives 12.0, 4.2.1 gives 4.2, and 4.x gives 0.0.
    val major = runCatching { versionName.substring(0..2) }.getOrDefault(versionName.take(3))
    return major.toDoubleOrNull() ?: 0.0
}
