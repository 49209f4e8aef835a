package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonIgnoreUnknownKeys

/**
 * The organization configurations of the app-config answer ("configs" beside "appConfig" in its
 * "data" object). AppConfigUtils disallows screenshots when any of them is enabled. Other keys of
 * the answer are skipped, as the plain Json the caller decodes with would reject them.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@JsonIgnoreUnknownKeys
data class OrgConfigList(
    @SerialName("configs") val items: List<OrgConfigItem> = emptyList(),
)

/** One organization configuration of [OrgConfigList]; [enabled] says whether it is in force. */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@JsonIgnoreUnknownKeys
data class OrgConfigItem(
    val enabled: Boolean? = null,
)
