/*
 * Reads and writes ReportMeta, the alias given in the imports, as a structure of sixteen optional
 * elements numbered 0 to 15 in the order init adds them. serialize writes an element only when it
 * differs from its default or the encoder asks for defaults. deserialize fills locals from
 * whichever elements arrive, in any order, then builds the object with defaults for the absent
 * ones. childSerializers gives one serializer per index in the same order, so init, the descriptor
 * count and all three methods must change together.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import com.zoho.zdcore.modals.ZDViewMeta.DashboardReport as ReportMeta
import kotlinx.serialization.internal.GeneratedSerializer

object ReportMetaSerializer : GeneratedSerializer<Any?> {
    override val descriptor: SerialDescriptor

    init {
        // The count 16 must match the number of addElement calls. Each name is the key read and
        // written for its index, and true marks the element optional.
        val descriptor = PluginGeneratedSerialDescriptor(
                "com.zoho.zdcore.modals.ZDViewMeta.ZDReportResponseMeta.ReportMeta",
                this, 16)
        descriptor.addElement("modifiedTime", true)
        descriptor.addElement("graphType", true)
        descriptor.addElement("graphSubType", true)
        descriptor.addElement("hasModifyPermission", true)
        descriptor.addElement("type", true)
        descriptor.addElement("title", true)
        descriptor.addElement("viewId", true)
        descriptor.addElement("viewName", true)
        descriptor.addElement("createdBy", true)
        descriptor.addElement("configId", true)
        descriptor.addElement("layout", true)
        descriptor.addElement("createdTime", true)
        descriptor.addElement("modifiedBy", true)
        descriptor.addElement("databaseId", true)
        descriptor.addElement("multiSeries", true)
        descriptor.addElement("description", true)
        this.descriptor = descriptor
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EmptySerializers.array
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        val meta = value as ReportMeta
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Defaults differ by type: 0L for the longs, "" for the strings, false for the flags, null
        // for type and title, and 1 for layout. A value equal to its default is skipped unless
        // output.shouldEncodeElementDefault(descriptor, index) is true.
        if (output.shouldEncodeElementDefault(descriptor, 0) || meta.modifiedTime != 0L) {
            output.encodeLongElement(descriptor, 0, meta.modifiedTime)
        }

        if (output.shouldEncodeElementDefault(descriptor, 1) || meta.graphType != "") {
            output.encodeStringElement(descriptor, 1, meta.graphType)
        }

        if (output.shouldEncodeElementDefault(descriptor, 2) || meta.graphSubType != "") {
            output.encodeStringElement(descriptor, 2, meta.graphSubType)
        }

        // A flag's default is false, so hasModifyPermission is written when it is true or when
        // defaults are requested; with a format that skips defaults, false is left out.
        if (output.shouldEncodeElementDefault(descriptor, 3) || meta.hasModifyPermission) {
            output.encodeBooleanElement(descriptor, 3, meta.hasModifyPermission)
        }

        // type and title go through encodeNullableSerializableElement with String.serializer()
        // because they may hold null, which encodeStringElement cannot take.
        if (output.shouldEncodeElementDefault(descriptor, 4) || meta.type != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), meta.type)
        }

        if (output.shouldEncodeElementDefault(descriptor, 5) || meta.title != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), meta.title)
        }

        if (output.shouldEncodeElementDefault(descriptor, 6) || meta.viewId != 0L) {
            output.encodeLongElement(descriptor, 6, meta.viewId)
        }

        if (output.shouldEncodeElementDefault(descriptor, 7) || meta.viewName != "") {
            output.encodeStringElement(descriptor, 7, meta.viewName)
        }

        if (output.shouldEncodeElementDefault(descriptor, 8) || meta.createdBy != "") {
            output.encodeStringElement(descriptor, 8, meta.createdBy)
        }

        if (output.shouldEncodeElementDefault(descriptor, 9) || meta.configId != 0L) {
            output.encodeLongElement(descriptor, 9, meta.configId)
        }

        // layout is the only element whose default is not zero, empty or null. A layout of 0 is
        // written, while a layout of 1 is left out unless defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 10) || meta.layout != 1) {
            output.encodeIntElement(descriptor, 10, meta.layout)
        }

        if (output.shouldEncodeElementDefault(descriptor, 11) || meta.createdTime != 0L) {
            output.encodeLongElement(descriptor, 11, meta.createdTime)
        }

        if (output.shouldEncodeElementDefault(descriptor, 12) || meta.modifiedBy != "") {
            output.encodeStringElement(descriptor, 12, meta.modifiedBy)
        }

        if (output.shouldEncodeElementDefault(descriptor, 13) || meta.databaseId != 0L) {
            output.encodeLongElement(descriptor, 13, meta.databaseId)
        }

        if (output.shouldEncodeElementDefault(descriptor, 14) || meta.multiSeries) {
            output.encodeBooleanElement(descriptor, 14, meta.multiSeries)
        }

        if (output.shouldEncodeElementDefault(descriptor, 15) || meta.description != "") {
            output.encodeStringElement(descriptor, 15, meta.description)
        }
        // endStructure closes what beginStructure opened and has to follow the last element
        // written.
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val modifiedTime = LongSerializer
        val graphType = StringSerializer
        val graphSubType = StringSerializer
        val hasModifyPermission = BooleanSerializer
        // Only type and title are wrapped nullable, matching the two fields serialize sends
        // through the nullable call; every other entry matches the primitive encode call used at
        // its index.
        val type = BuiltinSerializers.nullable(StringSerializer)
        val title = BuiltinSerializers.nullable(StringSerializer)
        val viewId = LongSerializer
        val viewName = StringSerializer
        val createdBy = StringSerializer
        val configId = LongSerializer
        val layout = Int.serializer()
        val createdTime = LongSerializer
        val modifiedBy = StringSerializer
        val databaseId = LongSerializer
        val multiSeries = BooleanSerializer
        val description = StringSerializer
        return arrayOf(modifiedTime, graphType, graphSubType, hasModifyPermission, type, title,
                viewId, viewName, createdBy, configId,
                layout, createdTime, modifiedBy, databaseId,
                multiSeries, description)
    }

    override fun deserialize(decoder: Decoder): Any? {
        val descriptor = descriptor
        val superInput = decoder.beginStructure(descriptor)
        // Locals start at 0L, false, 0 or null. Null strings become "" and an unread layout
        // becomes 1 only when the object is built at the end.
        var modifiedTime: Long = 0L
        var graphType: String? = null
        var graphSubType: String? = null
        var hasModifyPermission = false
        var type: String? = null
        var title: String? = null
        var viewId: Long = 0L
        var viewName: String? = null
        var createdBy: String? = null
        var configId: Long = 0L
        var layout = 0
        var createdTime: Long = 0L
        var modifiedBy: String? = null
        var databaseId: Long = 0L
        var multiSeries = false
        var description: String? = null
        // bitMask gains 1 shl index for every element read; for example, reading modifiedTime and
        // layout gives 1 + 1024 = 1025. Only the 1024 bit is checked later, to tell a layout that
        // was read from the local's starting value of 0.
        var bitMask: Int = 0
        loop@ while (true) {
            // Elements can arrive in any order. Each case overwrites its local, so an index seen
            // twice keeps its later value, and the OR leaves bitMask unchanged on the repeat.
            when (val i = superInput.decodeElementIndex(descriptor)) {
                // no more elements
                -1 -> break@loop
                0 -> {
                    modifiedTime = superInput.decodeLongElement(descriptor, 0)
                    bitMask = bitMask or 1
                }

                1 -> {
                    graphType = superInput.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 2
                }

                2 -> {
                    graphSubType = superInput.decodeStringElement(descriptor, 2)
                    bitMask = bitMask or 4
                }

                3 -> {
                    hasModifyPermission = superInput.decodeBooleanElement(descriptor, 3)
                    bitMask = bitMask or 8
                }

                4 -> {
                    type = superInput.decodeNullableSerializableElement(descriptor, 4, String.serializer(), type)
                    bitMask = bitMask or 16
                }

                5 -> {
                    title = superInput.decodeNullableSerializableElement(descriptor, 5, String.serializer(), title)
                    bitMask = bitMask or 32
                }

                6 -> {
                    viewId = superInput.decodeLongElement(descriptor, 6)
                    bitMask = bitMask or 64
                }

                7 -> {
                    viewName = superInput.decodeStringElement(descriptor, 7)
                    bitMask = bitMask or 128
                }

                8 -> {
                    createdBy = superInput.decodeStringElement(descriptor, 8)
                    bitMask = bitMask or 256
                }

                9 -> {
                    configId = superInput.decodeLongElement(descriptor, 9)
                    bitMask = bitMask or 512
                }

                10 -> {
                    layout = superInput.decodeIntElement(descriptor, 10)
                    bitMask = bitMask or 1024
                }

                11 -> {
                    createdTime = superInput.decodeLongElement(descriptor, 11)
                    bitMask = bitMask or 2048
                }

                12 -> {
                    modifiedBy = superInput.decodeStringElement(descriptor, 12)
                    bitMask = bitMask or 4096
                }

                13 -> {
                    databaseId = superInput.decodeLongElement(descriptor, 13)
                    bitMask = bitMask or 8192
                }

                14 -> {
                    multiSeries = superInput.decodeBooleanElement(descriptor, 14)
                    bitMask = bitMask or 16384
                }

                15 -> {
                    description = superInput.decodeStringElement(descriptor, 15)
                    bitMask = bitMask or 32768
                }

                else -> {
                    // Any index outside -1 to 15 goes to SerializationErrors.unknownField, and the
                    // method then returns null, skipping endStructure.
                    SerializationErrors.unknownField(i)
                    return null
                }
            }
        }
        // For example, input holding only layout 3 sets bit 1024 and keeps 3. Input with no layout
        // leaves bit 1024 clear, so the object gets 1 even though the local holds 0. An unread
        // graphType, viewName or other string local is still null here and is replaced by "".
        superInput.endStructure(descriptor)
        // bitMask comes first, then the values in element order 0-15.
        // An element never read takes the field's default; for layout that is 1, not 0.
        return ReportMeta(modifiedTime, graphType ?: "", graphSubType ?: "", hasModifyPermission,
                type, title, viewId, viewName ?: "", createdBy ?: "",
                configId, if (bitMask and 1024 != 0) layout else 1, createdTime, modifiedBy ?: "",
                databaseId, multiSeries, description ?: "")
    }

}
