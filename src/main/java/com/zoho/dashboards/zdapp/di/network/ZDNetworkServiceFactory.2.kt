package com.zoho.dashboards.zdapp.di.network

import android.content.Context
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.zdapp.auth.ZDSSOKitProvider
import unnamed.Edition
import com.zoho.zdcommon.dataModal.TargetType

/** Fallback user id when the SSO kit's user details have no parseable id. */
const val DEV_USER_ID_FALLBACK: Long = 1L

/**
 * The fallback is returned when there are no user details, no user id, or an id that is not
 * numeric.
 */
fun resolveCurrentUserId(targetType: TargetType, ssoKitProvider: ZDSSOKitProvider): Long {
    ssoKitProvider.getSSOKit(targetType.ssoType()).userDetails?.userId?.toLongOrNull()?.let { return it }
    return DEV_USER_ID_FALLBACK
}

/** Clears the on-premise build number in both request utils and the session. */
fun clearOnPremiseServerBuildNumber() {
    OnPremiseRequestUtil.setBuildNumber("")
    // The common OnPremiseRequestUtil keeps its own copy, so clearing only one util would leave
    // them out of step.
    com.zoho.dashboards.common.OnPremiseRequestUtil.setBuildNumber("")
    SessionHelperFunctions.setBuildNumber("")
}

/** Records the on-premise build number in both request utils and the session. */
fun recordOnPremiseServerBuildNumber(buildNumber: String) {
    OnPremiseRequestUtil.setBuildNumber(buildNumber)
    // Both request utils must be set. A value stored in only one would disagree with the other.
    com.zoho.dashboards.common.OnPremiseRequestUtil.setBuildNumber(buildNumber)
    SessionHelperFunctions.setBuildNumber(buildNumber)
}

/**
 * Restores the on-premise build number from common session prefs when [OnPremiseRequestUtil] is empty.
 */
fun restoreOnPremiseServerBuildNumber() {
    // An in-memory value always wins, so the session value is read only when this util is empty.
    if (OnPremiseRequestUtil.getBuildNumber().isNotEmpty()) return
    val persisted = SessionHelperFunctions.getBuildNumber()
    // An empty persisted value changes nothing. The session value is never written back here.
    if (persisted.isEmpty()) return
    OnPremiseRequestUtil.setBuildNumber(persisted)
    com.zoho.dashboards.common.OnPremiseRequestUtil.setBuildNumber(persisted)
}

/** Resolves the API base URL used for network for this application. */
fun resolveBaseUrlForApplication(
    context: Context,
    ssoKitProvider: ZDSSOKitProvider,
    targetType: TargetType,
    whiteLabelDomainUrl: String? = null,
): String {
    // Any unrecognised package name falls back to Edition.ZA.
    val edition: Edition = when (context.packageName) {
        "com.zoho.reports" -> Edition.ZA
        "com.manageengine.analyticsplus" -> Edition.MEAP
        "com.zoho.zadashboards" -> Edition.ZAD
        "com.zoho.aplusdashboards" -> Edition.MEAPD
        else -> Edition.ZA
    }
    return ZDDashboardUrlResolver(edition, targetType, whiteLabelDomainUrl)
        .resolveBaseUrl(ssoKitProvider)
}
