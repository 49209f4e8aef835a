package unnamed

import kotlinx.serialization.Serializable

/**
 * The report recommendation answer as DispatchingLambda2 (case 14) decodes it: its `data` object holds the
 * diagnostic insights ([DiagResponse]) the recommendation list is built from; a missing `data` decodes to null.
 */
@Serializable
data class RecommendationResponse(val data: DiagResponse? = null)
