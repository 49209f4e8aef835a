/*
 * Serializable holder of optional final values and five untyped lists. Every field defaults to
 * null, so any omitted field still decodes. The list elements are @Contextual Any?, so encoding
 * them needs a contextual serializer registered in the serializers module.
 */
package unnamed

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class AskZiaExtractedParams(
    val finalValues: ZiaFinalValues? = null,
    val name: List<@Contextual Any?>? = null,
    val type: List<@Contextual Any?>? = null,
    val exportType: List<@Contextual Any?>? = null,
    val successMessage: List<@Contextual Any?>? = null,
    val useMailId: List<@Contextual Any?>? = null
){
    /**
     * Text form starts with ZDAskZiaExtractedParams rather than the class name and lists every
     * field in declaration order.
     */
    override fun toString(): String{
        return StringBuilder().apply {
            append("ZDAskZiaExtractedParams(finalValues=")
            append(finalValues)
            append(", name=")
            append(name)
            append(", type=")
            append(type)
            append(", exportType=")
            append(exportType)
            append(", successMessage=")
            append(successMessage)
            append(", useMailId=")
            append(useMailId)
            append(')')
        }.toString()
    }

}
