package unnamed

import androidx.compose.runtime.Stable

/**
 * Only type and id have no defaults; every other field falls back to 0 or null.
 */
@Serializable3
data class ZDAskZiaQueryElement(
    val type: String,
    val id: Int,
    val tc: Int = 0,
    val cet: String? = null,
    val cev: Int? = null,
    val cem: Long? = null,
    val resolveInformation: List<Entity?>? = null,
    val resolveState: Int? = null,
    val sh: List<Stable?>? = null,
    val tk: List<KineticMotionSpec?>? = null,
    val mt: List<MaterialYouShape?>? = null,
)
