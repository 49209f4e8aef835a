package unnamed

import kotlinx.serialization.Serializable

/**
 * One app of the organization as the "/org" answer lists it ([OrgList.apps]). The last five
 * fields before [isPremium] come from the app's entry in "/common/appconfig" (matched by
 * [appKey]); AppConfigRepository.fetchAppConfig merges them in, the org answer leaves them at
 * their defaults.
 */
@Serializable
data class OrgApp(
    val id: String,
    val appKey: String,
    val name: String,
    val description: String? = null,
    val isActive: Boolean = false,
    val category: String? = null,
    val isDefault: Boolean = false,
    val permissions: List<String> = emptyList(),
    val isVisible: Boolean = false,
    val isEditable: Boolean = false,
    val isRequired: Boolean = false,
    val isPremium: Boolean = false,
)
