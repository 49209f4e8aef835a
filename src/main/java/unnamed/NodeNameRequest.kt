package unnamed

import kotlinx.serialization.json.JsonArray

/**
 * The waiting side of a node-names request (TypedWrapper kind 4, a Volley string listener): the listener fills
 * [nodeNames] with the "name" of every entry of each "nodes" list in the answer, keeps the whole answer in [nodes],
 * then calls [complete]. Only the members that listener uses.
 */
interface NodeNameRequest {
    val nodeNames: MutableList<String>
    var nodes: JsonArray?

    fun complete(inProgress: Boolean)
}
