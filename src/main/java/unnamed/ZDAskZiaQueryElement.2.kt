package unnamed

import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * Only type and id are required; other fields default when their keys are absent.
 */
@Serializable
data class ZDAskZiaQueryElement(
    val type: String ,
    val id:Int,
    val tc : Int = 0,
    val cet : String? = null,
    val cev : Int?=null,
    val cem : Long?=null,
    val resolveInformation :  List<Any>? = null,
    val resolveState : Int? =null,
    val sh : List<Any>?= null,
    val tk : List<Any>? = null,
    val mt : List<Any>? = null
)
