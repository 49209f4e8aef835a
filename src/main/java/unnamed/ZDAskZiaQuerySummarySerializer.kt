/*
 * Converts `ZDAskZiaQuerySummary` to and from kotlinx.serialization formats as a structure with
 * two list fields, `tat` at index 0 and `uqs` at index 1. The descriptor, the child serializers,
 * `serialize` and `deserialize` all rely on this index order. Encoding skips empty lists unless
 * the format asks for defaults. Decoding gathers whichever fields appear, plus a bit mask of those
 * seen, and hands both to the class's constructor.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Generated serializer for ZDAskZiaQuerySummary.
 */
@OptIn(InternalSerializationApi::class)
object ZDAskZiaQuerySummarySerializer : GeneratedSerializer<ZDAskZiaQuerySummary> {
    /**
     * Both elements are marked optional, so decoding accepts input in which either field is
     * missing.
     */
    override val descriptor: SerialDescriptor = run({
        val serialDesc = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdaskzia.dataModal.ZDAskZiaQuerySummary", this, 2)
        serialDesc.addElement("tat", true)
        serialDesc.addElement("uqs", true)
        serialDesc
    })

    /**
     * Child serializers come from the class's lazy holder; array position `i` serves element index
     * `i`.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val defaultArray = ZDAskZiaQuerySummary.lazyChildSerializers
        return arrayOf(defaultArray[0].value, defaultArray[1].value)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Fields are written in index order, `tat` then `uqs`, between `beginStructure` and
     * `endStructure`.
     */
    override fun serialize(encoder: Encoder, value: ZDAskZiaQuerySummary) {
        val uqs = value.uqs
        val tat = value.tat
        val localDesc = descriptor
        val localOutput = encoder.beginStructure(localDesc)
        val defaultArray = ZDAskZiaQuerySummary.lazyChildSerializers
        // Empty lists are the defaults and are only written when the format asks for defaults
        if (localOutput.shouldEncodeElementDefault(localDesc, 0) || tat != emptyList<Any?>()) {
            localOutput.encodeSerializableElement(
                localDesc, 0, defaultArray[0].value as KSerializer<List<Any?>>, tat
            )
        }
        if (localOutput.shouldEncodeElementDefault(localDesc, 1) || uqs != emptyList<Any?>()) {
            localOutput.encodeSerializableElement(
                localDesc, 1, defaultArray[1].value as KSerializer<List<Any?>>, uqs
            )
        }
        localOutput.endStructure(localDesc)
    }

    override fun deserialize(decoder: Decoder): ZDAskZiaQuerySummary {
        val localDesc = descriptor
        // Bit 0 marks that `tat` was seen and bit 1 marks `uqs`; input holding only `uqs` ends
        // with a mask of 2.
        var bitMask0 = 0
        var local0: List<Any?>? = null
        var local1: List<Any?>? = null
        val localInput = decoder.beginStructure(localDesc)
        val defaultArray = ZDAskZiaQuerySummary.lazyChildSerializers
        loop@ while (true) {
            when (val elementIndex = localInput.decodeElementIndex(localDesc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The value decoded so far is passed back as the previous value, so a repeated
                    // field is decoded with the earlier result available.
                    local0 = localInput.decodeSerializableElement(
                        localDesc, 0, defaultArray[0].value as KSerializer<List<Any?>>, local0
                    )
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    local1 = localInput.decodeSerializableElement(
                        localDesc, 1, defaultArray[1].value as KSerializer<List<Any?>>, local1
                    )
                    bitMask0 = bitMask0 or 0x00000002
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        localInput.endStructure(localDesc)

        // A field that never appeared stays null here, and its bit stays clear in the mask passed
        // to the constructor.
        return ZDAskZiaQuerySummary(bitMask0, local0, local1)
    }

}
