package unnamed

import kotlinx.serialization.Serializable

/**
 * The "/common/appconfig" answer: one [Entry] per app, which AppConfigRepository.fetchAppConfig merges into the
 * organization's apps by [Entry.appKey] (its permissions and visible/editable/required flags).
 */
@Serializable
data class AppConfigList(val configs: List<Entry> = emptyList()) {
    @Serializable
    data class Entry(
        val appKey: String,
        val permissions: List<String> = emptyList(),
        val isVisible: Boolean = false,
        val isEditable: Boolean = false,
        val isRequired: Boolean = false,
    )
}
