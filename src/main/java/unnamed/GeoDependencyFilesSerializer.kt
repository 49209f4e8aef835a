/*
 * Reads and writes GeoDependencyFiles with kotlinx.serialization as a three-element structure: a
 * required string key, an optional list of file items that defaults to empty, and an optional
 * nullable Long id. The descriptor built in init fixes the element names and indices that
 * childSerializers, deserialize and serialize all rely on. Decoding accepts elements in any order,
 * records which arrived, and fails when the key is missing. Encoding skips elements equal to their
 * defaults unless the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object GeoDependencyFilesSerializer : GeneratedSerializer<GeoDependencyFiles> {
    override val descriptor: SerialDescriptor
    init {
        val serialDesc =
            PluginGeneratedSerialDescriptor(
                "com.zoho.zdcore.zdservice.report.modals.ZDGeoDependencyFiles",
                this,
                3,
            )
        // The second argument marks an element optional: only dependencyKey is required, matching
        // the check after decoding.
        serialDesc.addElement("dependencyKey", false)
        serialDesc.addElement("dependencyFileItems", true)
        serialDesc.addElement("spatialFileId", true)
        descriptor = serialDesc
    }

    /**
     * The order must match element indices 0, 1 and 2; deserialize and serialize both take the
     * list serializer at index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            ListSerializer(ZDGeoDependencyFileItem.serializer()),
            Long.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): GeoDependencyFiles {
        val local = descriptor
        val compositeDecoder = decoder.beginStructure(local)
        val childSerializers = childSerializers()
        // index is a bitmask of the elements read: 1 for the key, 2 for the items and 4 for
        // spatialFileId. For example, reading the key and spatialFileId only gives 5, which tells
        // the absent items apart.
        var index = 0
        var flag = true
        var dependencyKey: String? = null
        var dependencyFileItems: List<*>? = null
        var spatialFileId: Long? = null
        while (flag) {
            // Elements may arrive in any order; -1 marks the end of the structure, and an index
            // outside 0–2 throws UnknownFieldException.
            val elementIndex = compositeDecoder.decodeElementIndex(local)
            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        if (elementIndex != 2) {
                            throw UnknownFieldException(elementIndex)
                        } else {
                            // The previous value is passed in, so a repeated element is decoded
                            // with the earlier one available, and the newer result replaces it.
                            val obj = compositeDecoder.decodeNullableSerializableElement(
                                local,
                                2,
                                Long.serializer(),
                                spatialFileId
                            ) as Long?
                            index = index or 4
                            spatialFileId = obj
                        }
                    } else {
                        val obj = compositeDecoder.decodeSerializableElement(
                            local,
                            1,
                            childSerializers[1] as KSerializer<Any?>,
                            dependencyFileItems
                        ) as List<*>?
                        index = index or 2
                        dependencyFileItems = obj
                    }
                } else {
                    val string = compositeDecoder.decodeStringElement(local, 0)
                    index = index or 1
                    dependencyKey = string
                }
            } else {
                flag = false
            }
        }
        // endStructure must be called before the required-field check.
        compositeDecoder.endStructure(local)
        // dependencyKey is required; the items and spatialFileId keep their defaults when absent.
        if (index and 1 == 0) throw MissingFieldException("dependencyKey", local.serialName)
        // The !! cannot fail here, because the key is assigned in the same step that sets bit 1.
        @Suppress("UNCHECKED_CAST")
        return GeoDependencyFiles(
            dependencyKey!!,
            if (index and 2 != 0) dependencyFileItems as List<GeoDependencyFileItem> else emptyList(),
            spatialFileId,
        )
    }

    override fun serialize(encoder: Encoder, value: GeoDependencyFiles) {
        val local = descriptor
        val compositeEncoder = encoder.beginStructure(local)
        val childSerializers = childSerializers()
        val dependencyKey = value.dependencyKey
        val spatialFileId = value.spatialFileId
        val fileItems = value.dependencyFileItems

        compositeEncoder.encodeStringElement(local, 0, dependencyKey)
        // The list is skipped when it equals an empty list, unless the format encodes defaults;
        // because lists compare by content, any empty list is omitted.
        if (compositeEncoder.shouldEncodeElementDefault(local, 1) || fileItems != emptyList<Any>()) {
            compositeEncoder.encodeSerializableElement(
                local,
                1,
                childSerializers[1] as KSerializer<Any?>,
                fileItems
            )
        }
        // A null id is likewise omitted unless defaults are encoded.
        if (compositeEncoder.shouldEncodeElementDefault(local, 2) || spatialFileId != null) {
            compositeEncoder.encodeNullableSerializableElement(
                local,
                2,
                Long.serializer(),
                spatialFileId
            )
        }
        compositeEncoder.endStructure(local)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
