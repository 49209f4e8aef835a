package unnamed

import kotlinx.serialization.Serializable

/** The organization's apps, as the "/org" answer gives them (AppConfigRepository.fetchAppConfig). */
@Serializable
data class OrgList(val apps: List<OrgApp> = emptyList())
