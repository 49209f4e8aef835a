package unnamed

import kotlinx.serialization.Serializable

/** A geo dependency file with its path and fetch state. */
@Serializable
data class ZDGeoDependencyFileItem(
   val fileName: String,
   val filePath: String,
   val isFetched: Boolean = false,
   val isFetching: Boolean = false,
   val isValid: Boolean = true,
)
