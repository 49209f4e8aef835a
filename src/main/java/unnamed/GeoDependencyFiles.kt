/*
 * Serializable record of a dependency key, its file items (empty by default) and an optional
 * spatial file id.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class GeoDependencyFiles(
    val dependencyKey: String,
    val dependencyFileItems: List<GeoDependencyFileItem> = emptyList(),
    val spatialFileId: Long? = null
) {

    override fun toString(): String = "ZDGeoDependencyFiles(dependencyKey=$dependencyKey, dependencyFileItems=$dependencyFileItems, spatialFileId=$spatialFileId)"
}
