/*
 * Serializable query details in which every property has a default, so fields absent from the
 * input decode to null, zero or an empty list.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ZDAskZiaQueryDetails(
	val actionSkillModule: String? = null,
	val actionType: String? = null,
	val cmpb: Boolean? = null,
	val contextKey: String? = null,
	val cxt: Int = 0,
	val el: List<Doc> = emptyList(),
	val msgEnt: List<MsgEnt> = emptyList(),
	val qdFunctionCall: String? = null,
	val qs: AskZiaQuerySummary? = null,
	val skill: String? = null
)
