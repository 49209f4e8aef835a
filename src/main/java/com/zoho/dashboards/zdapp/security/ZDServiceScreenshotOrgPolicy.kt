package com.zoho.dashboards.zdapp.security

import com.zoho.dashboards.zdfeature.settings.ZDScreenshotOrgPolicy
import unnamed.DataManagerHolder

/**
 * Screenshots count as disabled by the organization when any entry returned by
 * [DataManagerHolder.getCurrentItems] has screenshots disabled.
 */
class ZDServiceScreenshotOrgPolicy : ZDScreenshotOrgPolicy {
    /**
     * With no entries, any() is false, so the organization does not disable screenshots.
     */
    override fun isScreenshotDisabledByOrg(): Boolean =
        DataManagerHolder.getCurrentItems().any { it.isScreenshotDisabled }
}
