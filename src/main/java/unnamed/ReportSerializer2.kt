/*
 * Converts ReportItemMeta to and from kotlinx.serialization formats under the serial name
 * "report", with 22 elements. The descriptor built in init fixes each element's index, and
 * childSerializers, deserialize and serialize address elements by those indices, so all four must
 * change together. Decoding takes elements in whatever order the format yields them, records each
 * one in a bitmask, requires only id and name, and fills every other field with a zero, false,
 * empty-string or empty-list default. Encoding always writes id and name, and writes the rest only
 * when they differ from those defaults or when the encoder asks for defaults.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonIgnoreUnknownKeys
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Implements GeneratedSerializer, so callers can also query childSerializers and
 * typeParametersSerializers besides encoding and decoding.
 */
object ReportSerializer2 : GeneratedSerializer<ReportItemMeta> {
    /**
     * Assigned once in init; deserialize and serialize read it and pass it to every element call.
     */
    override val descriptor: SerialDescriptor

    /** Built on first use; only tags (index 21) reads its slot, a list of strings. */
    private val lazyChildSerializers: Array<Lazy<KSerializer<List<String>>>> =
        Array(22) { lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) } }

    /**
     * The order of addElement calls sets the element indices 0 to 21. A false flag marks an
     * element as required and a true flag marks it as optional.
     */
    init {
        // Passing this links the descriptor to this serializer. The count 22 matches the size of
        // the childSerializers array and of the lazy array.
        val generatedDescriptor = PluginGeneratedSerialDescriptor("report", this, 22)
        // Only id and name are required, which matches the check on bits 0 and 1 after decoding.
        generatedDescriptor.addElement("id", false)
        generatedDescriptor.addElement("name", false)
        generatedDescriptor.addElement("description", true)
        generatedDescriptor.addElement("createdBy", true)
        generatedDescriptor.addElement("modifiedBy", true)
        generatedDescriptor.addElement("createdTime", true)
        generatedDescriptor.addElement("modifiedTime", true)
        generatedDescriptor.addElement("isShared", true)
        generatedDescriptor.addElement("isFavorite", true)
        generatedDescriptor.addElement("sharedBy", true)
        generatedDescriptor.addElement("orgId", true)
        generatedDescriptor.addElement("wid", true)
        generatedDescriptor.addElement("did", true)
        generatedDescriptor.addElement("folderId", true)
        generatedDescriptor.addElement("hasAdminPermission", true)
        generatedDescriptor.addElement("type", true)
        generatedDescriptor.addElement("graphType", true)
        generatedDescriptor.addElement("graphSubType", true)
        generatedDescriptor.addElement("configId", true)
        generatedDescriptor.addElement("lastAccessedTime", true)
        generatedDescriptor.addElement("lastUpdatedAt", true)
        generatedDescriptor.addElement("tags", true)
        // With the Json format, input keys that name no element here are skipped instead of
        // raising an error.
        generatedDescriptor.pushClassAnnotation(JsonIgnoreUnknownKeys())
        descriptor = generatedDescriptor
    }

    /**
     * Returns, for each element index, the serializer of that element's type: Long, String or
     * Boolean for indices 0 to 20, and a string-list serializer for tags. A slot out of step with
     * the descriptor would pair a value with the wrong serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = lazyChildSerializers
        // Every index from 0 to 21 is filled below before the array is cast to a non-null element
        // type.
        val serializers = arrayOfNulls<KSerializer<*>>(22)
        val longSerializer = LongSerializer
        serializers[0] = longSerializer
        val stringSerializer = StringSerializer
        serializers[1] = stringSerializer
        serializers[2] = stringSerializer
        serializers[3] = stringSerializer
        serializers[4] = stringSerializer
        serializers[5] = longSerializer
        serializers[6] = longSerializer
        val booleanSerializer = BooleanSerializer
        serializers[7] = booleanSerializer
        serializers[8] = booleanSerializer
        serializers[9] = stringSerializer
        serializers[10] = longSerializer
        serializers[11] = longSerializer
        serializers[12] = longSerializer
        serializers[13] = longSerializer
        serializers[14] = booleanSerializer
        serializers[15] = stringSerializer
        serializers[16] = stringSerializer
        serializers[17] = stringSerializer
        serializers[18] = longSerializer
        serializers[19] = longSerializer
        serializers[20] = longSerializer
        // Reading value builds the list serializer on first access. PUBLICATION mode may let
        // racing threads each build one, but later reads all see one stored instance.
        serializers[21] = lazySerializers[21].value
        return serializers as Array<KSerializer<*>>
    }

    /**
     * Reads the structure element by element until the decoder reports its end, then checks the
     * required fields and builds the result.
     */
    override fun deserialize(decoder: Decoder): ReportItemMeta {
        val descriptor = this.descriptor
        val reader = decoder.beginStructure(descriptor)
        val lazySerializers = lazyChildSerializers
        // Bit n is set once element n has been read
        var bitMask = 0
        // Set to 0 only when decodeElementIndex returns -1, which ends the loop.
        var continueFlag = 1
        // These starting values act as defaults for elements absent from the input. At
        // construction, null strings become "" and a null tags becomes an empty list.
        var id = 0L
        var name: String? = null
        var description: String? = null
        var createdBy: String? = null
        var modifiedBy: String? = null
        var createdTime = 0L
        var modifiedTime = 0L
        var isShared = false
        var isFavorite = false
        var sharedBy: String? = null
        var orgId = 0L
        var wid = 0L
        var did = 0L
        var folderId = 0L
        var hasAdminPermission = false
        var type: String? = null
        var graphType: String? = null
        var graphSubType: String? = null
        var configId = 0L
        var lastAccessedTime = 0L
        var lastUpdatedAt = 0L
        var tags: List<String>? = null

        while (continueFlag != 0) {
            // An index can arrive more than once. For scalar fields the later value overwrites the
            // earlier one, and the bit stays set.
            val index = reader.decodeElementIndex(descriptor)
            // Any index outside -1 to 21 reaches the else branch and throws as an unknown field.
            when (index) {
                -1 -> continueFlag = 0
                0 -> {
                    id = reader.decodeLongElement(descriptor, 0)
                    // Each element owns the bit 1 shl index: id is 1, name is 2, and tags (index
                    // 21) is 0x200000.
                    bitMask = bitMask or 1
                }

                1 -> {
                    name = reader.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 2
                }

                2 -> {
                    description = reader.decodeStringElement(descriptor, 2)
                    bitMask = bitMask or 4
                }

                3 -> {
                    createdBy = reader.decodeStringElement(descriptor, 3)
                    bitMask = bitMask or 8
                }

                4 -> {
                    modifiedBy = reader.decodeStringElement(descriptor, 4)
                    bitMask = bitMask or 0x10
                }

                5 -> {
                    createdTime = reader.decodeLongElement(descriptor, 5)
                    bitMask = bitMask or 0x20
                }

                6 -> {
                    modifiedTime = reader.decodeLongElement(descriptor, 6)
                    bitMask = bitMask or 0x40
                }

                7 -> {
                    isShared = reader.decodeBooleanElement(descriptor, 7)
                    bitMask = bitMask or 0x80
                }

                8 -> {
                    isFavorite = reader.decodeBooleanElement(descriptor, 8)
                    bitMask = bitMask or 0x100
                }

                9 -> {
                    sharedBy = reader.decodeStringElement(descriptor, 9)
                    bitMask = bitMask or 0x200
                }

                10 -> {
                    orgId = reader.decodeLongElement(descriptor, 10)
                    bitMask = bitMask or 0x400
                }

                11 -> {
                    wid = reader.decodeLongElement(descriptor, 11)
                    bitMask = bitMask or 0x800
                }

                12 -> {
                    did = reader.decodeLongElement(descriptor, 12)
                    bitMask = bitMask or 0x1000
                }

                13 -> {
                    folderId = reader.decodeLongElement(descriptor, 13)
                    bitMask = bitMask or 0x2000
                }

                14 -> {
                    hasAdminPermission = reader.decodeBooleanElement(descriptor, 14)
                    bitMask = bitMask or 0x4000
                }

                15 -> {
                    type = reader.decodeStringElement(descriptor, 15)
                    bitMask = bitMask or 0x8000
                }

                16 -> {
                    graphType = reader.decodeStringElement(descriptor, 16)
                    bitMask = bitMask or 0x10000
                }

                17 -> {
                    graphSubType = reader.decodeStringElement(descriptor, 17)
                    bitMask = bitMask or 0x20000
                }

                18 -> {
                    configId = reader.decodeLongElement(descriptor, 18)
                    bitMask = bitMask or 0x40000
                }

                19 -> {
                    lastAccessedTime = reader.decodeLongElement(descriptor, 19)
                    bitMask = bitMask or 0x80000
                }

                20 -> {
                    lastUpdatedAt = reader.decodeLongElement(descriptor, 20)
                    bitMask = bitMask or 0x100000
                }

                21 -> {
                    // The current tags, null on the first read, are passed as the previous value
                    // for this element, and the result is cast back to a string list.
                    tags = reader.decodeSerializableElement(
                        descriptor,
                        21,
                        lazySerializers[21].value,
                        tags
                    ) as List<String>?
                    bitMask = bitMask or 0x200000
                }

                else -> SerializationErrors.throwUnknownField(index)
            }
        }
        // The structure is closed before validation, so a missing-field error is raised only after
        // all input for this object has been consumed.
        reader.endStructure(descriptor)
        // bitMask comes first, then the fields in element order; a change to that order must be
        // matched here.
        // id and name are required (bits 0 and 1); any other element never read takes the field's
        // default.
        if (bitMask and 3 != 3) {
            // Lists each absent required name. For input holding only name, bitMask is 2, and 2
            // and 3 gives 2, not 3, so the list is ["id"]. With neither field present, both names
            // are listed.
            throw MissingFieldException(
                listOfNotNull("id".takeIf { bitMask and 1 == 0 }, "name".takeIf { bitMask and 2 == 0 }),
                descriptor.serialName
            )
        }
        // Example: input holding only id 5 and name "A" leaves bitMask at 3 and yields id 5, name
        // "A", every other string "", every long 0, every boolean false and an empty tags list.
        return ReportItemMeta(
            id,
            name ?: "",
            description ?: "",
            createdBy ?: "",
            modifiedBy ?: "",
            createdTime,
            modifiedTime,
            isShared,
            isFavorite,
            sharedBy ?: "",
            orgId,
            wid,
            did,
            folderId,
            hasAdminPermission,
            type ?: "",
            graphType ?: "",
            graphSubType ?: "",
            configId,
            lastAccessedTime,
            lastUpdatedAt,
            tags ?: emptyList()
        )
    }

    /**
     * Copies each field into a local first, then writes elements in index order from 0 to 21.
     */
    override fun serialize(encoder: Encoder, value: ReportItemMeta) {
        val tags = value.tags
        val lastUpdatedAt = value.lastUpdatedAt
        val lastAccessedTime = value.lastAccessedTime
        val configId = value.configId
        val graphSubType = value.graphSubType
        val graphType = value.graphType
        val type = value.type
        val hasAdminPermission = value.hasAdminPermission
        val folderId = value.folderId
        val did = value.did
        val wid = value.wid
        val orgId = value.orgId
        val sharedBy = value.sharedBy
        val isShared = value.isShared
        val isFavorite = value.isFavorite
        val modifiedTime = value.modifiedTime
        val createdTime = value.createdTime
        val modifiedBy = value.modifiedBy
        val createdBy = value.createdBy
        val description = value.description
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        val lazySerializers = lazyChildSerializers
        val id = value.id
        // There is no default check on id and name; both are required on decode, so they are
        // always written.
        output.encodeLongElement(descriptor, 0, id)
        output.encodeStringElement(descriptor, 1, value.name)
        // Each optional element is written when output.shouldEncodeElementDefault(descriptor, index) is true or the value differs
        // from the default compared on its line; otherwise it is omitted. Omitted elements decode
        // back to the starting values in deserialize.
        if (output.shouldEncodeElementDefault(descriptor, 2) || description != "") {
            output.encodeStringElement(descriptor, 2, description)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || createdBy != "") {
            output.encodeStringElement(descriptor, 3, createdBy)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || modifiedBy != "") {
            output.encodeStringElement(descriptor, 4, modifiedBy)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || createdTime != 0L) {
            output.encodeLongElement(descriptor, 5, createdTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || modifiedTime != 0L) {
            output.encodeLongElement(descriptor, 6, modifiedTime)
        }
        // Boolean elements default to false, so only true is written unless the encoder asks for
        // defaults. For example, isShared false with defaults off leaves that element out.
        if (output.shouldEncodeElementDefault(descriptor, 7) || isShared) {
            output.encodeBooleanElement(descriptor, 7, isShared)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || isFavorite) {
            output.encodeBooleanElement(descriptor, 8, isFavorite)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || sharedBy != "") {
            output.encodeStringElement(descriptor, 9, sharedBy)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || orgId != 0L) {
            output.encodeLongElement(descriptor, 10, orgId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || wid != 0L) {
            output.encodeLongElement(descriptor, 11, wid)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || did != 0L) {
            output.encodeLongElement(descriptor, 12, did)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || folderId != 0L) {
            output.encodeLongElement(descriptor, 13, folderId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || hasAdminPermission) {
            output.encodeBooleanElement(descriptor, 14, hasAdminPermission)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || type != "") {
            output.encodeStringElement(descriptor, 15, type)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || graphType != "") {
            output.encodeStringElement(descriptor, 16, graphType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || graphSubType != "") {
            output.encodeStringElement(descriptor, 17, graphSubType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 18) || configId != 0L) {
            output.encodeLongElement(descriptor, 18, configId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || lastAccessedTime != 0L) {
            output.encodeLongElement(descriptor, 19, lastAccessedTime)
        }
        if (output.shouldEncodeElementDefault(descriptor, 20) || lastUpdatedAt != 0L) {
            output.encodeLongElement(descriptor, 20, lastUpdatedAt)
        }
        // Compared by list equality, so an empty tags list is omitted, and a list with any entry
        // is written through the list serializer.
        if (output.shouldEncodeElementDefault(descriptor, 21) || tags != emptyList<String>()) {
            output.encodeSerializableElement(descriptor, 21, lazySerializers[21].value, tags)
        }
        // Closes the structure after the last optional element; elements appear in the output in
        // index order.
        output.endStructure(descriptor)
    }

    /**
     * The object is bound to the single type ReportItemMeta with no type arguments, so it reports
     * no type-parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EmptySerializers.NONE
    }
}
