/*
 * Adds the privacy screen's rows to a lazy list in a fixed order: header, an optional push
 * section, an optional diagnostics-and-screenshot pair, then the legal section.
 */
package com.zoho.dashboards.zdfeature.settings.ui

import androidx.compose.foundation.lazy.LazyListScope

fun LazyListScope.zdPrivacyContentItems(
    state: ZDPrivacySecurityViewState,
    onAction: (ZDPrivacySecurityAction) -> Unit,
) {
    item { ZDPrivacySecurityHeaderSection() }

    if (state.showPushNotifications) {
        item { ZDPrivacySecurityPushNotificationsSection(state, onAction) }
    }

    // Both analytics rows share one flag, so they appear or vanish together.
    if (state.showAnalyticsRows) {
        item { ZDPrivacySecurityDiagnosticsSection(state, onAction) }
        item { ZDPrivacySecurityScreenshotSection(state, onAction) }
    }

    item { ZDPrivacySecurityLegalSection(onAction) }
}
