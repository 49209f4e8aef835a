/*
 * Serializable query element for kotlinx.serialization: only type and id are required, while tc
 * defaults to 0 and the other fields default to null when absent from the input.
 */
package unnamed

import kotlin.collections.List
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ZDAskZiaQueryElement(
    val type: String ,
    val id:Int,
    val tc : Int = 0,
    val cet : String? = null,
    val cev : Int?=null,
    val cem : Long?=null,
    val resolveInformation :  List<JsonElement>? = null,
    val resolveState : Int? =null,
    val sh : List<JsonElement>?= null,
    val tk : List<JsonElement>? = null,
    val mt : List<JsonElement>? = null
)
