/*
 * Reads and writes ViewListItem as a flat structure of 17 optional elements made of strings, longs
 * and booleans. deserialize reads elements in whatever order the input gives them, stores each in
 * a local and builds the item with every missing value filled in. serialize leaves out each value
 * that equals that fill-in (empty string, 0, false) unless the format asks for defaults. As a
 * result, a round trip keeps values: an omitted field reads back as exactly what was omitted. The
 * descriptor, childSerializers and both methods share one index order, 0 to 16.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

import kotlinx.serialization.KSerializer as Serializer

import kotlinx.serialization.encoding.Decoder

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer

object ZDViewListItemSerializer : GeneratedSerializer<ViewListItem> {
    /**
     * Some external element names differ from the property they map to: element 7 holds sharedBy,
     * "isFavourite" holds isFavorite and "isViewAdmin" holds hasAdminPermission.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ZDViewListItem", ZDViewListItemSerializer, 17).apply {
        addElement("viewName", true)
        addElement("viewId", true)
        addElement("folderId", true)
        addElement("description", true)
        addElement("lastModifiedTime", true)
        addElement("createdBy", true)
        addElement("lastModifiedBy", true)
        addElement("zdSharedBy", true)
        addElement("viewType", true)
        addElement("graphType", true)
        addElement("graphSubType", true)
        addElement("type", true)
        addElement("createdTime", true)
        addElement("isFavourite", true)
        addElement("workspaceId", true)
        addElement("isViewAdmin", true)
        addElement("orgId", true)
    }

    override fun childSerializers(): Array<Serializer<*>> {
        // Entry i must be the serializer for element i: longs sit at 1, 4, 12, 14 and 16, booleans
        // at 13 and 15, and strings everywhere else.
        return arrayOf(
            StringSerializer,
            LongSerializer,
            StringSerializer,
            StringSerializer,
            LongSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            LongSerializer,
            BooleanSerializer,
            LongSerializer,
            BooleanSerializer,
            LongSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ViewListItem {
        val serialDesc = descriptor
        val sInput = decoder.beginStructure(serialDesc)
        var bitMask = 0
        // Locals map to element indices: bool is 13 and bool2 is 15; str is 0, str2 is 2, str3 is
        // 3, and str4 to str10 are 5 to 11; decodeLongElement is 1, and the numbered longs 2 to 5
        // are 4, 12, 14 and 16.
        var bool = false
        var bool2 = false
        var str: String? = null
        var str2: String? = null
        var str3: String? = null
        var str4: String? = null
        var str5: String? = null
        var str6: String? = null
        var str7: String? = null
        var str8: String? = null
        var str9: String? = null
        var str10: String? = null
        // An element that never appears stays null for strings (passed on as ""), 0 for longs and
        // false for booleans. The mask records which elements were actually read.
        var decodeLongElement = 0L
        var decodeLongElement2 = 0L
        var decodeLongElement3 = 0L
        var decodeLongElement4 = 0L
        var decodeLongElement5 = 0L
        // Serves only as a loop flag; it becomes 0 when the decoder returns -1, the end of the
        // structure.
        var decodeElementIndex = 1
        while (decodeElementIndex != 0) {
            val index = sInput.decodeElementIndex(serialDesc)
            when (index) {
                -1 -> decodeElementIndex = 0
                0 -> {
                    // No previous value is passed, so if an element appears twice the later one
                    // replaces the earlier.
                    str = sInput.decodeStringElement(serialDesc, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    decodeLongElement = sInput.decodeLongElement(serialDesc, 1)
                    // Bit i stands for element i, so input holding only viewName and orgId leaves
                    // the mask at 1 + 65536 = 65537.
                    bitMask = bitMask or 2
                }
                2 -> {
                    str2 = sInput.decodeStringElement(serialDesc, 2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    str3 = sInput.decodeStringElement(serialDesc, 3)
                    bitMask = bitMask or 8
                }
                4 -> {
                    decodeLongElement2 = sInput.decodeLongElement(serialDesc, 4)
                    bitMask = bitMask or 16
                }
                5 -> {
                    str4 = sInput.decodeStringElement(serialDesc, 5)
                    bitMask = bitMask or 32
                }
                6 -> {
                    str5 = sInput.decodeStringElement(serialDesc, 6)
                    bitMask = bitMask or 64
                }
                7 -> {
                    str6 = sInput.decodeStringElement(serialDesc, 7)
                    bitMask = bitMask or 128
                }
                8 -> {
                    str7 = sInput.decodeStringElement(serialDesc, 8)
                    bitMask = bitMask or 256
                }
                9 -> {
                    str8 = sInput.decodeStringElement(serialDesc, 9)
                    bitMask = bitMask or 512
                }
                10 -> {
                    str9 = sInput.decodeStringElement(serialDesc, 10)
                    bitMask = bitMask or 1024
                }
                11 -> {
                    str10 = sInput.decodeStringElement(serialDesc, 11)
                    bitMask = bitMask or 2048
                }
                12 -> {
                    decodeLongElement3 = sInput.decodeLongElement(serialDesc, 12)
                    bitMask = bitMask or 4096
                }
                13 -> {
                    bool = sInput.decodeBooleanElement(serialDesc, 13)
                    bitMask = bitMask or 8192
                }
                14 -> {
                    decodeLongElement4 = sInput.decodeLongElement(serialDesc, 14)
                    bitMask = bitMask or 16384
                }
                15 -> {
                    bool2 = sInput.decodeBooleanElement(serialDesc, 15)
                    bitMask = bitMask or 32768
                }
                16 -> {
                    decodeLongElement5 = sInput.decodeLongElement(serialDesc, 16)
                    bitMask = bitMask or 65536
                }
                else -> throw UnknownFieldException(index)
            }
        }
        sInput.endStructure(serialDesc)
        // Arguments follow element order 0 to 16; every missing string becomes an empty string, so
        // no null reaches the constructor.
        return ViewListItem(
            str ?: "",
            decodeLongElement,
            str2 ?: "",
            str3 ?: "",
            decodeLongElement2,
            str4 ?: "",
            str5 ?: "",
            str6 ?: "",
            str7 ?: "",
            str8 ?: "",
            str9 ?: "",
            str10 ?: "",
            decodeLongElement3,
            bool,
            decodeLongElement4,
            bool2,
            decodeLongElement5
        )
    }

    override fun serialize(encoder: Encoder, value: ViewListItem) {
        // Properties are read into locals first and written below in element order.
        val orgId = value.orgId
        val hasAdminPermission = value.hasAdminPermission
        val workspaceId = value.workspaceId
        val isFavorite = value.isFavorite
        val createdTime = value.createdTime
        val type = value.type
        val graphSubType = value.graphSubType
        val graphType = value.graphType
        val viewType = value.viewType
        val sharedBy = value.sharedBy
        val lastModifiedBy = value.lastModifiedBy
        val createdBy = value.createdBy
        val lastModifiedTime = value.lastModifiedTime
        val description = value.description
        val folderId = value.folderId
        val viewId = value.viewId
        val viewName = value.viewName
        val serialDesc = descriptor
        val sOutput = encoder.beginStructure(serialDesc)
        // An empty string, a zero long or a false boolean is omitted unless defaults are forced;
        // for example, viewId 0 is not written and reads back as 0.
        if (sOutput.shouldEncodeElementDefault(serialDesc, 0) || viewName != "") {
            sOutput.encodeStringElement(serialDesc, 0, viewName)
        }
        if (sOutput.shouldEncodeElementDefault(serialDesc, 1) || viewId != 0L) {
            sOutput.encodeLongElement(serialDesc, 1, viewId)
        }
        if (sOutput.shouldEncodeElementDefault(serialDesc, 2) || folderId != "") {
            sOutput.encodeStringElement(serialDesc, 2, folderId)
        }
        if (sOutput.shouldEncodeElementDefault(serialDesc, 3) || description != "") {
            sOutput.encodeStringElement(serialDesc, 3, description)
        }
        if (sOutput.shouldEncodeElementDefault(serialDesc, 4) || lastModifiedTime != 0L) {
            sOutput.encodeLongElement(serialDesc, 4, lastModifiedTime)
        }
        if (sOutput.shouldEncodeElementDefault(serialDesc, 5) || createdBy != "") {
            sOutput.encodeStringElement(serialDesc, 5, createdBy)
        }
        if (sOutput.shouldEncodeElementDefault(serialDesc, 6) || lastModifiedBy != "") {
            sOutput.encodeStringElement(serialDesc, 6, lastModifiedBy)
        }
        if (sOutput.shouldEncodeElementDefault(serialDesc, 7) || sharedBy != "") {
            sOutput.encodeStringElement(serialDesc, 7, sharedBy)
        }
        if (sOutput.shouldEncodeElementDefault(serialDesc, 8) || viewType != "") {
            sOutput.encodeStringElement(serialDesc, 8, viewType)
        }
        if (sOutput.shouldEncodeElementDefault(serialDesc, 9) || graphType != "") {
            sOutput.encodeStringElement(serialDesc, 9, graphType)
        }
        if (sOutput.shouldEncodeElementDefault(serialDesc, 10) || graphSubType != "") {
            sOutput.encodeStringElement(serialDesc, 10, graphSubType)
        }
        if (sOutput.shouldEncodeElementDefault(serialDesc, 11) || type != "") {
            sOutput.encodeStringElement(serialDesc, 11, type)
        }
        if (sOutput.shouldEncodeElementDefault(serialDesc, 12) || createdTime != 0L) {
            sOutput.encodeLongElement(serialDesc, 12, createdTime)
        }
        // A boolean is written only when true, because deserialize already falls back to false.
        if (sOutput.shouldEncodeElementDefault(serialDesc, 13) || isFavorite) {
            sOutput.encodeBooleanElement(serialDesc, 13, isFavorite)
        }
        if (sOutput.shouldEncodeElementDefault(serialDesc, 14) || workspaceId != 0L) {
            sOutput.encodeLongElement(serialDesc, 14, workspaceId)
        }
        if (sOutput.shouldEncodeElementDefault(serialDesc, 15) || hasAdminPermission) {
            sOutput.encodeBooleanElement(serialDesc, 15, hasAdminPermission)
        }
        if (sOutput.shouldEncodeElementDefault(serialDesc, 16) || orgId != 0L) {
            sOutput.encodeLongElement(serialDesc, 16, orgId)
        }
        sOutput.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<Serializer<*>> {
        // ViewListItem has no type parameters, so the array is empty.
        return EmptySerializers.EMPTY
    }
}
