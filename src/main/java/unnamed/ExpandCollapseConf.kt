package unnamed

import kotlinx.serialization.Serializable

/**
 * It will hold the expand collapse related configuration parameter
 *
 * @param criteria variable will hold the value based on which ui will be expand or collapse
 *
 */
@Serializable
data class ExpandCollapseConf(
    val criteria: String? = null,
)
