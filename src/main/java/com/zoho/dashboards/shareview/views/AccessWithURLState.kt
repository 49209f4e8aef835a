/*
 * Holds the Compose-observable editing state for sharing a view by URL: the saved publish
 * configuration, the chosen access option, and editable copies of the publish settings, password,
 * expiry date and public level. Assigning shareURLPublishConfig or accessURLOptionType runs
 * updateStates, which reloads every editable copy from the saved configuration and drops unsaved
 * edits. validate sets per-field error flags from those copies. The derived properties compare the
 * copies with the saved configuration to decide whether the URL exists, whether it can be
 * regenerated or removed, whether showDoneButton is true, and what link and iframe embed text to
 * show.
 */
package com.zoho.dashboards.shareview.views

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.shareview.ShareURLConfig
import com.zoho.zdcore.share.datamodals.SharePrivateURLConfig
import com.zoho.zdcore.share.datamodals.SharePublishConfiguration
import com.zoho.zdcore.share.datamodals.ShareURLPublishConfig as ShareUrlPublishConfig

class AccessWithURLState(
    accessURLOptionType: AccessURLOptionType = AccessURLOptionType.Login,
    shareURLPublishConfig: ShareUrlPublishConfig = ShareUrlPublishConfig(false, false),
    shareURLConfig: ShareURLConfig = ShareURLConfig(),
    isPermissionChanged: Boolean = false
) {

    /**
     * Counts create or update requests in flight; isUpdateInProgress is true whenever this is
     * nonzero.
     */
    var isCreateOrUpdateRequestsCount  by mutableStateOf(0)
    /**
     * The constructor value goes straight into the backing field, so this setter and updateStates
     * do not run at construction. The editable copies keep their defaults until a setter runs or
     * updateStates is called.
     */
    var shareURLPublishConfig = shareURLPublishConfig
        set(value) {
            field = value
            updateStates()
        }
    /**
     * Switching the option reloads all editable fields from the saved configuration, so edits made
     * under the previous option are lost.
     */
    var accessURLOptionType = accessURLOptionType
        set(value) {
            field = value
            updateStates()
        }
    var currentPublishConfiguration  by mutableStateOf(SharePublishConfiguration())
    var currentPrivateURLConfig  by mutableStateOf(SharePrivateURLConfig())
    /**
     * Starts from a default SharePrivateURLConfig, not from the constructor's configuration,
     * because updateStates has not run yet.
     */
    var expiryDate  by mutableStateOf(currentPrivateURLConfig.expiryDate)
    var shareURLConfig : ShareURLConfig = shareURLConfig
    var isThisFreePlan  by mutableStateOf(false)
    var isURLConfigFetching  by mutableStateOf(true)
    var isPermissionChanged  by mutableStateOf(isPermissionChanged)
    var deleteInProgress by mutableStateOf(false)
    var password by mutableStateOf(currentPrivateURLConfig.password)
    var publicLevel by  mutableStateOf(AccessURLOptionType.PublicType.YOUR_ORG)
    var isPasswordError by mutableStateOf(false)
    var isExpiryError by mutableStateOf(false)
    private var isAutoRefreshError by mutableStateOf(false)
    private var isWidthError by mutableStateOf(false)
    private var isHeightError by mutableStateOf(false)

    /**
     * The listed-in-public setting is offered only for the external web level, and never in
     * white-label builds.
     */
    private val showListedInPublic
        get() =
            publicLevel == AccessURLOptionType.PublicType.WEB_EXTERNAL && !AppProperties.buildType.isWhiteLabel

        /**
         * Also true when the saved publishConfig is null, because the edited copy is a non-null
         * object and never equals null.
         */
        private val isPublishConfigUpdated get() = currentPublishConfiguration != shareURLPublishConfig.publishConfig

    /**
     * Both the option's own rule and an existing URL are required; for example, a Public option at
     * level 0 cannot regenerate.
     */
    val canRegenerate
        get() = accessURLOptionType.isRegenerateAllowed() && isURLGenerated

    val canRemove
        get() = accessURLOptionType.isRemovable() && isURLGenerated

    fun resetErrorStates() {
        isPasswordError = false
        isExpiryError = false
        isAutoRefreshError = false
        isWidthError = false
        isHeightError = false
    }

     /**
      * Clears only the auto-refresh, height and width errors whose value differs in the incoming
      * configuration, so an error stays visible until that field changes.
      */
     fun updateErrorStates(publishConfig: SharePublishConfiguration) {
        if (currentPublishConfiguration.autoRefresh != publishConfig.autoRefresh) {
            isAutoRefreshError = false
        }

        if (currentPublishConfiguration.height != publishConfig.height) {
            isHeightError = false
        }

        if (currentPublishConfiguration.width != publishConfig.width) {
            isWidthError = false
        }
    }

     fun updateStates() {
        // Stores a copy, so edits to the working configuration leave the saved one untouched for
        // the isPublishConfigUpdated comparison.
        currentPublishConfiguration = shareURLPublishConfig.publishConfig?.let { sharePublishConfiguration ->
            sharePublishConfiguration.copy()
        } ?: SharePublishConfiguration()
        currentPrivateURLConfig = shareURLPublishConfig.privateUrlConfig ?: SharePrivateURLConfig()
        expiryDate = currentPrivateURLConfig.expiryDate
        password = currentPrivateURLConfig.password
        publicLevel = AccessURLOptionType.PublicType.getTypeFor(shareURLPublishConfig.publicViewConfig?.publicPermLevel)
    }

    fun validate(): Boolean {
        when (accessURLOptionType) {
            AccessURLOptionType.Private -> {
                // "-1" is exempt from the check; any other password shorter than 6 characters is
                // an error, so "abc12" fails.
                isPasswordError = password != "-1" && password.length < 6
                isExpiryError = expiryDate != "-1" && expiryDate.isEmpty()
            }
            else -> {
                isPasswordError = false
                isExpiryError = false
            }
        }
        // Auto-refresh -1 is exempt; otherwise it must be at least 120, so 60 fails and 120
        // passes. Height and width below 100 always fail.
        isAutoRefreshError = currentPublishConfiguration.autoRefresh != -1 && currentPublishConfiguration.autoRefresh < 120
        isHeightError = currentPublishConfiguration.height < 100
        isWidthError = currentPublishConfiguration.width < 100

        // All five flags must be clear. The flags stay set afterwards so the UI can show them.
        return !isPasswordError && !isExpiryError && !isAutoRefreshError && !isHeightError && !isWidthError
    }

    val isUpdateInProgress: Boolean
        get() = isCreateOrUpdateRequestsCount != 0

    /**
     * Builds a new snapshot on each read, exposing the private error flags to the publish settings
     * view.
     */
    val publishConfigurationState
        get() = PublishConfigurationState(
            isThisFreePlan,
            currentPublishConfiguration,
            isHeightError,
            isWidthError,
            isAutoRefreshError,
            showListedInPublic,
        )

    val isPrivateConfigUpdated: Boolean
        get(): Boolean {
            // Only the Private option can report private-config changes. It is also false when the
            // saved privateUrlConfig is null.
            if (accessURLOptionType == AccessURLOptionType.Private) {
                val privateConfigUpdated = shareURLPublishConfig.privateUrlConfig?.let { currentPrivateConfig ->
                    SharePrivateURLConfig(currentPrivateConfig.isPrivate, currentPrivateConfig.isExpired, password, expiryDate)
                    currentPrivateConfig.password != password || currentPrivateConfig.expiryDate != expiryDate
                } ?: false

                if (privateConfigUpdated)
                    return true
            }

            return false
        }

    /**
     * A null saved level counts as 0, so a saved null with publicLevel.value 0 is not a change.
     */
    val isPublicLevelChanged get() = accessURLOptionType == AccessURLOptionType.Public && publicLevel.value != (shareURLPublishConfig.publicViewConfig?.publicPermLevel ?: 0)

    val viewURL: String
        get() {
            // Private uses privateUrl while Login and Public share viewUrl; either one goes
            // through resolveOnPremiseHost.
            return SessionHelperFunctions.resolveOnPremiseHost(when (accessURLOptionType) {
                AccessURLOptionType.Private -> shareURLConfig.privateUrl
                else -> shareURLConfig.viewUrl
            })
        }

    val isURLGenerated: Boolean
        get() {
            // Login always counts as generated. Private needs isPrivate set, and Public needs a
            // saved level above 0.
            return when (accessURLOptionType) {
                AccessURLOptionType.Private -> shareURLPublishConfig.privateUrlConfig?.isPrivate ?: false
                AccessURLOptionType.Public -> (shareURLPublishConfig.publicViewConfig?.publicPermLevel ?: 0) > 0
                AccessURLOptionType.Login -> true
            }
        }

    /**
     * Empty when no URL exists. For example, width 800 and height 600 give <iframe frameborder=0
     * width="800" height="600" src="…"></iframe>.
     */
    val embedURL
        get() = if (isURLGenerated) {
            StringBuilder("<iframe frameborder=0").apply {
                append(" width=\"${currentPublishConfiguration.width}\"")
                append(" height=\"${currentPublishConfiguration.height}\"")
                append(" src=\"")
                append(viewURL)
                append("\">")
                append("</iframe>")
            }.toString()
        } else {
            ""
        }

    /**
     * Hidden while a delete runs. Otherwise it is shown when the URL is not yet generated or any
     * permission, publish, private or public-level change is pending.
     */
    val showDoneButton get() = deleteInProgress.not() && (isURLGenerated.not() || isPermissionChanged || isPublishConfigUpdated || isPrivateConfigUpdated || isPublicLevelChanged)
}
