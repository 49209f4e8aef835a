/*
 * Serializable view id with its share entries, both defaulting to empty.
 */
package unnamed

import com.zoho.zdcore.share.datamodals.SharedInfo
import kotlinx.serialization.Serializable

@Serializable
data class ZDSharedViewDetail(
    val viewId: String = "",
    val shareInfo: List<SharedInfo> = emptyList(),
)
