/*
 * Serializable wrapper for dashboard items read from key "value", with an error message that is
 * always encoded, even when null.
 */
package unnamed

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataMeta private constructor(@SerialName("value") val viewList: List<DashboardItem>,
                                        @EncodeDefault val errorMessage: String? = null)
