/*
 * Serializable reply of a conversation, with a required action and state. Its lists default to
 * empty, and the alias c types utilJSON as a JsonObject.
 */
package unnamed

import kotlinx.serialization.Contextual
import kotlinx.serialization.json.JsonObject as c

@kotlinx.serialization.Serializable
data class ZDAskZiaConversationOutput(

  val action: ZiaAction,

  val subSkills: List<@Contextual Any> = emptyList(),

  val workspaceId: String? = null,

  val componentDetails: List<@Contextual Any> = emptyList(),

  val state: ZiaState,

  val extractedParams: ExtractedParams? = null,

  val workspaceName: String? = null,

  val inlineMsg: String? = null,

  val query: String? = null,

  val title: String? = null,

  val utilJSON: c? = null,

  val followupQueries: String? = null

) {

  /**
   * Gives viewList's sole entry only if it has exactly one; an empty or longer list, or any null
   * link, gives null.
   */
  fun getFirstParam(): ParamValue? = this.extractedParams?.finalValues?.viewList?.let {
    if (it.size == 1) {
      it.first()
    } else null
  }
}
