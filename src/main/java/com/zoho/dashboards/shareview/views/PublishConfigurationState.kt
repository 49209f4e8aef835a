/*
 * Immutable snapshot for the publish settings screen: the configuration, the plan flag, the field
 * error flags and whether the listed-in-public option is shown.
 */
package com.zoho.dashboards.shareview.views

import com.zoho.zdcore.share.datamodals.SharePublishConfiguration

data class PublishConfigurationState(
    val isThisFreePlan: Boolean,
    val publishConfig: SharePublishConfiguration,
    val isHeightError: Boolean,
    val isWidthError: Boolean,
    val isAutoRefreshError: Boolean,
    val showListedInPublic:Boolean
)
