/*
 * Maps each permission flag to one descriptor element by position, so names, the element indices
 * and flags() must stay in the same fifteen-entry order. Serializing walks that order and writes
 * only what the format asks for. Deserializing fills a flag array by element index and, in a
 * bitmask, records which keys were present, then hands both to SharePermissionSet's mask
 * constructor. For example, an input of {"export":true} sets flags[1], leaves seen at 2, and
 * leaves every other flag false.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes a [SharePermissionSet] as an object of fifteen optional booleans, under the
 * permission keys the server uses (read, export, vud, ... insight, as in BasePermission). An absent
 * key reads as false, and a false flag is left out unless the format encodes defaults.
 */
object SharePermissionSetSerializer : KSerializer<SharePermissionSet> {
    /**
     * Index i here is bit i of the seen mask, so a sixteenth key would need bit 15.
     */
    private val names = arrayOf(
        "read", "export", "vud", "drillDown", "addRow", "updateRow", "deleteRow", "deleteAllRows",
        "importAppend", "importAddOrUpdate", "importDeleteAllAdd", "importDeleteUpdateAdd", "share",
        "discussion", "insight",
    )

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.zoho.zdcore.zdservice.share.modals.ZDSharePermissionSet") {
            // Elements are declared in names order, which makes element i the key names[i].
            for (name in names) element<Boolean>(name, isOptional = true)
        }

    /** The flags in element order. */
    private fun SharePermissionSet.flags(): BooleanArray = booleanArrayOf(
        read, export, viewUnderlyingData, drillDown, addRow, modifyRow, deleteRow, deleteAllRows,
        importAppendRow, importAddOrUpdate, importDeleteAllAdd, importDeleteUpdateAdd, shareViewOrChild,
        commenting, ziaInsights,
    )

    override fun serialize(encoder: Encoder, value: SharePermissionSet) {
        val flags = value.flags()
        val output = encoder.beginStructure(descriptor)
        for (i in flags.indices) {
            // With read=true and everything else false, and without default encoding, the output
            // is just {"read":true}.
            if (output.shouldEncodeElementDefault(descriptor, i) || flags[i]) {
                output.encodeBooleanElement(descriptor, i, flags[i])
            }
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SharePermissionSet {
        val flags = BooleanArray(names.size)
        var seen = 0
        val input = decoder.beginStructure(descriptor)
        while (true) {
            // The decoder may report elements in any order, and fields may be missing; a missing
            // field's flag stays false and its bit stays clear.
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // This guards the array access against an index from a decoder that does not match
            // this descriptor.
            if (index !in flags.indices) throw SerializationException("Unexpected index $index")
            flags[index] = input.decodeBooleanElement(descriptor, index)
            // When all fifteen keys are present, the mask reaches 32767 (0x7FFF).
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        // The order of these arguments must match the order in flags(), element by element.
        return SharePermissionSet(
            seen, flags[0], flags[1], flags[2], flags[3], flags[4], flags[5], flags[6], flags[7],
            flags[8], flags[9], flags[10], flags[11], flags[12], flags[13], flags[14],
        )
    }
}
