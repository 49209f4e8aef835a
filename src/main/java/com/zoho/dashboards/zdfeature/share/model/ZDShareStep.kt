package com.zoho.dashboards.zdfeature.share.model

import unnamed.ProviderType

/**
 * Steps of the share flow.
 */
sealed class ZDShareStep {
    /** The share menu. */
    data object Menu : ZDShareStep()

    /** The contacts list. */
    data object ContactsList : ZDShareStep()

    /** The contacts of one provider. */
    data class ContactsProvider(val provider: ProviderType) : ZDShareStep()

    /** Apply permissions. */
    data object ApplyPermissions : ZDShareStep()

    /** Edit shared details. */
    data object EditSharedDetails : ZDShareStep()

    /** Set password / expiry date. */
    data object SetPasswordExpiry : ZDShareStep()

    /** Share this view. */
    data object ShareThisView : ZDShareStep()

    /** Url / permalink / embed. */
    data object UrlPermalinkEmbed : ZDShareStep()
}
