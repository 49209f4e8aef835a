/*
 * Serializes ZDShareContactEntry as a structure of three optional string fields: name, id and
 * zuid. When encoding, a field whose value is the empty string is skipped unless the format asks
 * for defaults to be written. Decoding accepts the fields in whatever order the decoder reports
 * them and records each one read in a bit mask. It then builds the entry, taking any missing field
 * from a freshly constructed default instance.
 */
package unnamed

import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object ZDShareContactEntrySerializer : GeneratedSerializer<ZDShareContactEntry> {
    /**
     * The third argument is the element count, and true marks each element as optional, so input
     * may leave any of them out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.share.modals.ZDShareContactEntry", this, 3).apply {
        addElement("name", true)
        addElement("id", true)
        addElement("zuid", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: ZDShareContactEntry) {
        val entry = value
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // The empty string counts as the default. For example, name "" with id "7" writes no name
        // key unless shouldEncodeElementDefault returns true.
        if ((output.shouldEncodeElementDefault(desc, 0) || entry.name != "")) {
            output.encodeStringElement(desc, 0 , entry.name)
        }
        if ((output.shouldEncodeElementDefault(desc, 1) || entry.id != "")) {
            output.encodeStringElement(desc, 1 , entry.id)
        }
        if ((output.shouldEncodeElementDefault(desc, 2) || entry.zuid != "")) {
            output.encodeStringElement(desc, 2 , entry.zuid)
        }
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder) : ZDShareContactEntry {
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        var shouldContinue = true
        var index: Int
        var seenFields = 0
        var name: String? = null
        var id: String? = null
        var zuid: String? = null
        while (shouldContinue) {
            // An index of -1 ends the structure. Indices follow the addElement order (0 name, 1
            // id, 2 zuid), and any other index throws UnknownFieldException.
            index = input.decodeElementIndex(desc)
            when (index) {
                -1 -> {
                    shouldContinue = false
                }
                0 -> {
                    name = (input.decodeStringElement(desc, 0))
                    // Bits 1, 2 and 4 mark name, id and zuid; if a key appears twice, the later
                    // value overwrites the earlier one.
                    seenFields = (seenFields or 1)
                }
                1 -> {
                    id = (input.decodeStringElement(desc, 1))
                    seenFields = (seenFields or 2)
                }
                2 -> {
                    zuid = (input.decodeStringElement(desc, 2))
                    seenFields = (seenFields or 4)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // The mask tells which fields were read, so absent ones fall back to their defaults.
        val defaults = ZDShareContactEntry()
        // For example, input with only "id" gives a mask of 2, so name and zuid take the default
        // instance's values.
        return ZDShareContactEntry(
            name = if (seenFields and 1 != 0) name!! else defaults.name,
            id = if (seenFields and 2 != 0) id!! else defaults.id,
            zuid = if (seenFields and 4 != 0) zuid!! else defaults.zuid,
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
