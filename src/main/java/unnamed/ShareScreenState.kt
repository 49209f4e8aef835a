package unnamed

import com.zoho.zdcore.share.datamodals.AccessOptions
import com.zoho.zdcore.share.datamodals.SharePublishConfiguration

/**
 * Every field has a default, so ShareScreenState() is a complete initial state. Each visible
 * list is kept beside the full list it is taken from, alongside its own search query.
 */
data class ShareScreenState(
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val error: ShareError? = null,
    val recipientsInput: String = "",
    val recipients: List<ContactItem> = emptyList(),
    val recipientError: ShareError? = null,
    val mailSubject: String = "",
    val mailMessage: String = "",
    val sendInvitationMail: Boolean = false,
    val sendCopyToMe: Boolean = false,
    val contactSections: List<ContactSection> = emptyList(),
    val visibleContactSections: List<ContactSection> = emptyList(),
    val contactsSearchQuery: String = "",
    val roster: List<ZDSharedInfo> = emptyList(),
    val visibleRoster: List<ZDSharedInfo> = emptyList(),
    val rosterSearchQuery: String = "",
    val selectedRosterIds: Set<String> = emptySet(),
    val permissionOptions: List<AccessOptions> = emptyList(),
    val editingPermissions: SharePermissionSet? = null,
    val editingRosterId: String? = null,
    val selectedTab: ShareTab = ShareTab.Link,
    val accessMode: ManageShareAccessMode = ManageShareAccessMode.WithLogin,
    val publishConfig: SharePublishConfiguration = SharePublishConfiguration(
        false, false, false, false, false, false, false, false, false, false, false, "", 0, 0, -1, "",
    ),
    val generatedUrl: String = "",
    val password: String = "",
    val expiryEpochMillis: Long? = null,
    val daysLeft: Int? = null,
    val passwordError: ShareError? = null,
)
