/*
 * Converts DashboardApiItem to and from any kotlinx.serialization format by hand, using a
 * descriptor of 13 optional named elements. The order of the elements in the descriptor fixes each
 * field's index. childSerializers, the decode branches and the encode calls all depend on those
 * same indices. Decoding starts every field at an empty or zero default and fills in whichever
 * elements arrive. Encoding skips fields still at that default unless the format asks for
 * defaults.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer

/**
 * The names used in the serialized data differ from DashboardApiItem's property names for three
 * fields: dashboardName becomes name, dashboardDesc becomes desc and dashboardId becomes id.
 */
object DashboardApiItemSerializer : GeneratedSerializer<DashboardApiItem> {
    /**
     * The element count of 13 must equal the number of addElement calls below. Passing true marks
     * each element optional, so the input may leave out any of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.zoho.zdcore.zdservice.modals.ZDDashboardApiItem", this, 13
    ).apply {
        // This is index 0. Adding, removing or reordering these lines shifts every later index and
        // breaks the matching decode branches and encode calls.
        addElement("dashboardName", true)
        addElement("dashboardDesc", true)
        addElement("dashboardId", true)
        addElement("workspaceId", true)
        addElement("workspaceName", true)
        addElement("createdBy", true)
        addElement("dataModifiedBy", true)
        addElement("isFavourite", true)
        addElement("isViewAdmin", true)
        addElement("createdTime", true)
        addElement("modifiedTime", true)
        addElement("sharedBy", true)
        addElement("orgId", true)
    }

    /**
     * There is one serializer per element, in index order. For example, index 7 (isFavourite) uses
     * BooleanSerializer, matching decodeBooleanElement at index 7.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer, StringSerializer, LongSerializer, LongSerializer, StringSerializer, StringSerializer, StringSerializer, BooleanSerializer, BooleanSerializer, LongSerializer, LongSerializer, StringSerializer, LongSerializer
    )

    override fun deserialize(decoder: Decoder): DashboardApiItem {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // These defaults are the values serialize treats as defaults, so a field that was left out
        // decodes back to the same value.
        var dashboardName = ""
        var dashboardDesc = ""
        var dashboardId = 0L
        var workspaceId = 0L
        var workspaceName = ""
        var createdBy = ""
        var dataModifiedBy = ""
        var isFavourite = false
        var isViewAdmin = false
        var createdTime = 0L
        var modifiedTime = 0L
        var sharedBy = ""
        var orgId = 0L
        // Elements are read in whatever order the format yields them. If a key repeats, the later
        // value overwrites the earlier one, because each branch only assigns.
        while (true) {
            // This yields 0..12 for a known element or -1 when the structure ends. Any other value
            // reaches the else branch and throws UnknownFieldException.
            val i = input.decodeElementIndex(descriptor)
            when (i) {
                0 -> dashboardName = input.decodeStringElement(descriptor, i)
                1 -> dashboardDesc = input.decodeStringElement(descriptor, i)
                2 -> dashboardId = input.decodeLongElement(descriptor, i)
                3 -> workspaceId = input.decodeLongElement(descriptor, i)
                4 -> workspaceName = input.decodeStringElement(descriptor, i)
                5 -> createdBy = input.decodeStringElement(descriptor, i)
                6 -> dataModifiedBy = input.decodeStringElement(descriptor, i)
                7 -> isFavourite = input.decodeBooleanElement(descriptor, 7)
                8 -> isViewAdmin = input.decodeBooleanElement(descriptor, 8)
                9 -> createdTime = input.decodeLongElement(descriptor, 9)
                10 -> modifiedTime = input.decodeLongElement(descriptor, 10)
                11 -> sharedBy = input.decodeStringElement(descriptor, i)
                12 -> orgId = input.decodeLongElement(descriptor, i)
                -1 -> {
                    // -1 is the decoder's done marker. The structure is closed before the result
                    // is built.
                    input.endStructure(descriptor)
                    // For example, input holding only dashboardId 5 gives id 5, with empty
                    // strings, false flags and zero longs everywhere else.
                    return DashboardApiItem(
                        name = dashboardName,
                        desc = dashboardDesc,
                        id = dashboardId,
                        workspaceId = workspaceId,
                        workspaceName = workspaceName,
                        createdBy = createdBy,
                        dataModifiedBy = dataModifiedBy,
                        isFavourite = isFavourite,
                        isViewAdmin = isViewAdmin,
                        createdTime = createdTime,
                        modifiedTime = modifiedTime,
                        sharedBy = sharedBy,
                        orgId = orgId
                    )
                }
                else -> throw UnknownFieldException(i)
            }
        }
    }

    /**
     * Each field is written only when it differs from its default, or when the format requests
     * defaults for that index.
     */
    override fun serialize(encoder: Encoder, value: DashboardApiItem) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // For example, a name of "Sales" is always written, while an empty name is written only if
        // shouldEncodeElementDefault returns true.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.name != "") {
            output.encodeStringElement(descriptor, 0, value.name)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.desc != "") {
            output.encodeStringElement(descriptor, 1, value.desc)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.id != 0L) {
            output.encodeLongElement(descriptor, 2, value.id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.workspaceId != 0L) {
            output.encodeLongElement(descriptor, 3, value.workspaceId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.workspaceName != "") {
            output.encodeStringElement(descriptor, 4, value.workspaceName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.createdBy != "") {
            output.encodeStringElement(descriptor, 5, value.createdBy)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.dataModifiedBy != "") {
            output.encodeStringElement(descriptor, 6, value.dataModifiedBy)
        }
        // The test != false means the flag is true, so a false flag is left out like the other
        // defaults.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.isFavourite != false) {
            output.encodeBooleanElement(
                descriptor,
                7,
                value.isFavourite
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.isViewAdmin != false) {
            output.encodeBooleanElement(
                descriptor,
                8,
                value.isViewAdmin
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.createdTime != 0L) {
            output.encodeLongElement(descriptor, 9, value.createdTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.modifiedTime != 0L) {
            output.encodeLongElement(descriptor, 10, value.modifiedTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.sharedBy != "") {
            output.encodeStringElement(descriptor, 11, value.sharedBy)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.orgId != 0L) {
            output.encodeLongElement(descriptor, 12, value.orgId)
        }
        // endStructure closes the structure only after every element has been written, mirroring
        // the order used in deserialize.
        output.endStructure(descriptor)
    }

    /**
     * This is empty because DashboardApiItem is not a generic type.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
