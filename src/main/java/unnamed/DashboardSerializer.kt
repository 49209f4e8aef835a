/*
 * Converts DashboardMeta to and from any kotlinx.serialization format under the serial name
 * "dashboard", with 22 indexed elements. The descriptor fixes each element's index, and
 * childSerializers gives the serializer for each index in the same order. deserialize reads
 * elements in whatever order the decoder reports them and records each one seen in a bit mask.
 * serialize writes them by index, skipping optional ones that hold their compared value unless the
 * format asks for defaults. Element 21, tags, takes its serializer from
 * DashboardMeta.childSerializers in all three places. Any change to an index must therefore be
 * made together in the descriptor, childSerializers, deserialize and serialize.
 */
package unnamed

import kotlin.collections.emptyList
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.json.JsonIgnoreUnknownKeys

@OptIn(InternalSerializationApi::class)
object DashboardSerializer : GeneratedSerializer<DashboardMeta> {
    override val descriptor: SerialDescriptor
    init {
        // Must equal the number of addElement calls below, since the descriptor is created with
        // exactly that many slots.
        val elemetsCount = 22
        val serialDesc = PluginGeneratedSerialDescriptor("dashboard", this, elemetsCount)
        // Only id and name are registered as required; the other twenty are optional, which
        // matters to formats that check for missing elements.
        serialDesc.addElement("id", isOptional = false)
        serialDesc.addElement("name", isOptional = false)
        serialDesc.addElement("description", isOptional = true)
        serialDesc.addElement("createdBy", isOptional = true)
        serialDesc.addElement("modifiedBy", isOptional = true)
        serialDesc.addElement("createdTime", isOptional = true)
        serialDesc.addElement("modifiedTime", isOptional = true)
        serialDesc.addElement("isShared", isOptional = true)
        serialDesc.addElement("isFavorite", isOptional = true)
        serialDesc.addElement("sharedBy", isOptional = true)
        serialDesc.addElement("orgId", isOptional = true)
        serialDesc.addElement("wid", isOptional = true)
        serialDesc.addElement("folderId", isOptional = true)
        serialDesc.addElement("hasAdminPermission", isOptional = true)
        serialDesc.addElement("lastAccessedTime", isOptional = true)
        serialDesc.addElement("isGlobalUFEnabled", isOptional = true)
        serialDesc.addElement("isGlobalValueUFEnabled", isOptional = true)
        serialDesc.addElement("settings", isOptional = true)
        serialDesc.addElement("zuid", isOptional = true)
        serialDesc.addElement("isUserPhotoExist", isOptional = true)
        serialDesc.addElement("lastUpdatedAt", isOptional = true)
        serialDesc.addElement("tags", isOptional = true)
        // Makes JsonIgnoreUnknownKeys visible through descriptor.annotations to formats that read class
        // annotations.
        serialDesc.pushClassAnnotation(JsonIgnoreUnknownKeys())
        // descriptor is assigned only after every element and the class annotation are added, so
        // readers of it see the complete list.
        descriptor = serialDesc
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // Returns the library default; DashboardMeta takes no type parameters that would need
        // serializers.
        return super.typeParametersSerializers()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry i of the array is the serializer for element i, in the addElement order; the last
        // entry is resolved from the lazily held array in DashboardMeta.
        val lazySerializers = DashboardMeta.childSerializers
        return arrayOf<KSerializer<*>>(
            Long.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Long.serializer(),
            Long.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            String.serializer(),
            Long.serializer(),
            Long.serializer(),
            Long.serializer(),
            Boolean.serializer(),
            Long.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            ZDDashboardSettingsSerializer,
            Long.serializer(),
            Boolean.serializer(),
            Long.serializer(),
            lazySerializers[21].value
        )

    }

    override fun deserialize(decoder: Decoder): DashboardMeta {

        var index: Int;
        var dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var id: Long = 0
        var name: String? = null
        var description: String? = null
        var createdBy: String? = null
        var modifiedBy: String? = null
        var createdTime: Long = 0
        var modifiedTime: Long = 0
        var isShared: Boolean = false
        var isFavorite: Boolean = false
        var sharedBy: String? = null
        var orgId: Long = 0;
        var wid: Long = 0;
        var folderId: Long = 0;
        var hasAdminPermission: Boolean = false;
        var lastAccessedTime: Long = 0;
        var isGlobalUFEnabled: Boolean = false;
        var isGlobalValueUFEnabled: Boolean = false;
        var settings: DashboardSettings2? = null;
        var zuid: Long = 0;
        var isUserPhotoExist: Boolean = false;
        var lastUpdatedAt: Long = 0;
        var tags: List<String>? = null;
        // Bit i is set when element i is read. A payload with only id, name and isShared gives 1 +
        // 2 + 128 = 131, and element 21 sets 2097152, which is 1 shl 21. The mask is passed as the
        // first constructor argument of DashboardMeta.
        var flags: Int = 0;
        var loop = true
        val lazySerializers = DashboardMeta.childSerializers

        while (loop) {
            index = dec.decodeElementIndex(descriptor)
            // -1 is the decoder's end-of-structure signal and ends the loop. Indices 0 to 21 each
            // fill one variable, and any other index throws UnknownFieldException carrying that
            // index.
            when (index) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    // Elements missing from the input keep the starting values above (0, false or
                    // null), and their bits stay clear; a missing name stays null.
                    id = dec.decodeLongElement(descriptor, 0)
                    flags = flags or 1
                }
                1 -> {
                    name = dec.decodeStringElement(descriptor, 1)
                    flags = flags or 2
                }
                2 -> {
                    description = dec.decodeStringElement(descriptor, 2)
                    flags = flags or 4
                }
                3 -> {
                    createdBy = dec.decodeStringElement(descriptor, 3)
                    flags = flags or 8
                }
                4 -> {
                    modifiedBy = dec.decodeStringElement(descriptor, 4)
                    flags = flags or 16
                }
                5 -> {
                    createdTime = dec.decodeLongElement(descriptor, 5)
                    flags = flags or 32
                }
                6 -> {
                    modifiedTime = dec.decodeLongElement(descriptor, 6)
                    flags = flags or 64
                }
                7 -> {
                    isShared = dec.decodeBooleanElement(descriptor, 7)
                    flags = flags or 128
                }
                8 -> {
                    isFavorite = dec.decodeBooleanElement(descriptor, 8)
                    flags = flags or 256
                }
                9 -> {
                    sharedBy = dec.decodeStringElement(descriptor, 9)
                    flags = flags or 512
                }

                10 -> {
                    orgId = dec.decodeLongElement(descriptor, 10)
                    flags = flags or 1024
                }

                11 -> {
                    wid = dec.decodeLongElement(descriptor, 11)
                    flags = flags or 2048
                }

                12 -> {
                    folderId = dec.decodeLongElement(descriptor, 12)
                    flags = flags or 4096
                }

                13 -> {
                    hasAdminPermission = dec.decodeBooleanElement(descriptor, 13)
                    flags = flags or 8192
                }

                14 -> {
                    lastAccessedTime = dec.decodeLongElement(descriptor, 14)
                    flags = flags or 16384
                }

                15 -> {
                    isGlobalUFEnabled = dec.decodeBooleanElement(descriptor, 15)
                    flags = flags or 32768;

                }

                16 -> {
                    isGlobalValueUFEnabled = dec.decodeBooleanElement(descriptor, 16)
                    flags = flags or 65536;

                }

                17 -> {
                    // The value held so far is passed as the previous value, so if this element
                    // occurs a second time its decoding is handed the first result.
                    settings = dec.decodeSerializableElement(
                        descriptor, 17, ZDDashboardSettingsSerializer, settings
                    )
                    flags = flags or 131072;

                }

                18 -> {
                    zuid = dec.decodeLongElement(descriptor, 18)
                    flags = flags or 262144;

                }

                19 -> {
                    isUserPhotoExist = dec.decodeBooleanElement(descriptor, 19)
                    flags = flags or 524288;

                }

                20 -> {
                    lastUpdatedAt = dec.decodeLongElement(descriptor, 20)
                    flags = flags or 1048576;

                }

                21 -> {
                    // Uses the same lazily resolved serializer as childSerializers index 21, and
                    // casts the result to a nullable list of strings.
                    tags = dec.decodeSerializableElement(
                        descriptor, 21, lazySerializers[21].value, tags
                    ) as List<String>?
                    flags = flags or 2097152;

                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Reached only after the loop ends on -1; an exception thrown inside the loop skips
        // endStructure.
        dec.endStructure(descriptor)
        // The arguments must follow element order: the mask first, then elements 0 to 21.
        return DashboardMeta(
            flags,
            id,
            name,
            description,
            createdBy,
            modifiedBy,
            createdTime,
            modifiedTime,
            isShared,
            isFavorite,
            sharedBy,
            orgId,
            wid,
            folderId,
            hasAdminPermission,
            lastAccessedTime,
            isGlobalUFEnabled,
            isGlobalValueUFEnabled,
            settings,
            zuid,
            isUserPhotoExist,
            lastUpdatedAt,
            tags
        )
    }

    override fun serialize(encoder: Encoder, value: DashboardMeta) {
        var output: CompositeEncoder = encoder.beginStructure(descriptor)
        // These fields feed elements 21 down to 0, as the encode calls below use them.
        var tagsVal = value.tags
        var lastUpdatedAt = value.lastUpdatedAt
        var isUserPhotoExst = value.isUserPhotoExist
        var currentZuid = value.zuid
        var zdDashboardSetting = value.settings
        var isGlobalValueUFControl = value.isGlobalValueUFEnabled
        var isGlobalUFControl = value.isGlobalUFEnabled
        var lastAccessTime = value.lastAccessedTime
        var hasAdminPermission = value.hasAdminPermission
        var fldrId = value.folderId
        var wid = value.wid

        val lazySerializers = DashboardMeta.childSerializers
        var id = value.id
        var name = value.name
        var description = value.description
        var createdBy = value.createdBy
        var modifiedBy = value.modifiedBy
        var createdTime = value.createdTime
        var modifiedTime = value.modifiedTime
        var isShared = value.isShared
        var isFavorite = value.isFavorite
        var sharedBy = value.sharedBy
        var orgId = value.orgId


        // id and name are written unconditionally, matching their required status in the
        // descriptor.
        output.encodeLongElement(descriptor, 0, id)
        output.encodeStringElement(descriptor, 1, name)
        // Each optional element is written when the encoder asks for defaults or the value differs
        // from its compared value. With defaults off, a description of "" is skipped, while
        // "sales" is written.
        if (output.shouldEncodeElementDefault(descriptor, 2) || description != "")
            output.encodeStringElement(descriptor, 2, description)
        if (output.shouldEncodeElementDefault(descriptor, 3) || createdBy != "")
            output.encodeStringElement(descriptor, 3, createdBy)

        if (output.shouldEncodeElementDefault(descriptor, 4) || modifiedBy != "")
            output.encodeStringElement(descriptor, 4, modifiedBy)

        // Long elements compare against 0L: with defaults off, a createdTime of 0 is left out and
        // a createdTime of 5 is written.
        if (output.shouldEncodeElementDefault(descriptor, 5) || createdTime != 0L)
            output.encodeLongElement(descriptor, 5, createdTime)

        if (output.shouldEncodeElementDefault(descriptor, 6) || modifiedTime != 0L)
            output.encodeLongElement(descriptor, 6, modifiedTime)

        // Boolean elements are written only when true, unless the encoder asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 7) || isShared)
            output.encodeBooleanElement(descriptor, 7, isShared)

        if (output.shouldEncodeElementDefault(descriptor, 8) || isFavorite)
            output.encodeBooleanElement(descriptor, 8, isFavorite)

        if (output.shouldEncodeElementDefault(descriptor, 9) || sharedBy != "")
            output.encodeStringElement(descriptor, 9, sharedBy)

        if (output.shouldEncodeElementDefault(descriptor, 10) || orgId != 0L)
            output.encodeLongElement(descriptor, 10, orgId)

        if (output.shouldEncodeElementDefault(descriptor, 11) || wid != 0L)
            output.encodeLongElement(descriptor, 11, wid)

        if (output.shouldEncodeElementDefault(descriptor, 12) || fldrId != 0L)
            output.encodeLongElement(descriptor, 12, fldrId)

        if (output.shouldEncodeElementDefault(descriptor, 13) || hasAdminPermission)
            output.encodeBooleanElement(descriptor, 13, hasAdminPermission)

        if (output.shouldEncodeElementDefault(descriptor, 14) || lastAccessTime != 0L)
            output.encodeLongElement(descriptor, 14, lastAccessTime)

        if (output.shouldEncodeElementDefault(descriptor, 15) || isGlobalUFControl)
            output.encodeBooleanElement(descriptor, 15, isGlobalUFControl)

        if (output.shouldEncodeElementDefault(descriptor, 16) || isGlobalValueUFControl)
            output.encodeBooleanElement(descriptor, 16, isGlobalValueUFControl)

        // settings is compared with a freshly built DashboardSettings2 and written through the
        // nullable path, so a null settings value is encoded as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 17) || zdDashboardSetting != DashboardSettings2())
            output.encodeNullableSerializableElement(
                descriptor, 17, ZDDashboardSettingsSerializer, zdDashboardSetting
            )

        if (output.shouldEncodeElementDefault(descriptor, 18) || currentZuid != 0L)
            output.encodeLongElement(descriptor, 18, currentZuid)

        if (output.shouldEncodeElementDefault(descriptor, 19) || isUserPhotoExst)
            output.encodeBooleanElement(descriptor, 19, isUserPhotoExst)

        if (output.shouldEncodeElementDefault(descriptor, 20) || lastUpdatedAt != 0L)
            output.encodeLongElement(descriptor, 20, lastUpdatedAt)

        // An empty tags list equals emptyList, so it is omitted when defaults are off.
        if (output.shouldEncodeElementDefault(descriptor, 21) || tagsVal != emptyList<String>())
            output.encodeSerializableElement(
                descriptor, 21, lazySerializers[21].value as KSerializer<List<String>>, tagsVal
            )
        // Closes the structure once elements 0 to 21 have been visited in index order.
        output.endStructure(descriptor)

    }
}
