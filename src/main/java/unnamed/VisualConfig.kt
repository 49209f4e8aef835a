/*
 * Holds seven optional string settings, each defaulting to null, so any field missing from
 * serialized input reads back as null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class VisualConfig(
                        val rowGT: String? = null,
                        val colGT: String? = null,
                        val data:String? = null,
                        val subT:String? = null,
                        val dBarPos:String? = null,
                        val barAlign:String? = null,
                        val dataAlign:String?   = null
                        )
