/*
 * Converts ZDViewBaseMeta values to and from any kotlinx.serialization format using a fixed table
 * of 14 optional elements. The descriptor built once in init sets each element's name and index.
 * childSerializers, deserialize and serialize all address elements by those same indices, so the
 * three must change together. Decoding loops over whatever indices the format reports and records
 * each one it sees as a bit in a mask. Encoding writes an element only when the format asks for
 * defaults or the value differs from its default. Both directions must open and close the
 * structure around their element calls.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
@Suppress(names = ["UNCHECKED_CAST"])
public object ZDViewBaseMetaSerializer : GeneratedSerializer<ZDViewBaseMeta> {
    /**
     * Set once in init and read by both directions, so element names and indices stay the same for
     * reading and writing.
     */
    override val descriptor: SerialDescriptor

    init {
        // The count 14 must equal the number of addElement calls below. Passing this links the
        // descriptor back to this serializer.
        val serialDesc = PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.datamodals.ZDViewBaseMeta", this, 14)
        // The true flag marks each element optional in the descriptor, which tells formats it may
        // be absent from the input.
        serialDesc.addElement("viewId", true)
        serialDesc.addElement("viewName", true)
        serialDesc.addElement("viewDesc", true)
        serialDesc.addElement("viewType", true)
        serialDesc.addElement("parentViewId", true)
        serialDesc.addElement("parentViewName", true)
        serialDesc.addElement("folderId", true)
        serialDesc.addElement("createdTime", true)
        serialDesc.addElement("createdBy", true)
        serialDesc.addElement("createdByZuId", true)
        serialDesc.addElement("lastModifiedTime", true)
        serialDesc.addElement("lastModifiedBy", true)
        serialDesc.addElement("isFavourite", true)
        serialDesc.addElement("isViewAdmin", true)
        descriptor = serialDesc
    }

    /**
     * The type has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Holds one serializer per descriptor index, in the same order. Only index 5, parentViewName,
     * accepts null, and indices 12 and 13 are booleans.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable, String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), Boolean.serializer(), Boolean.serializer())

    override fun deserialize(decoder: Decoder): ZDViewBaseMeta {
        // Bit i is set when element i is read, so each bit is 1 shl i. For example, reading only
        // viewId (1) and isFavourite (4096) leaves 4097. The mask goes to the constructor together
        // with the values.
        var seenMask = 0
        // Strings start as null and booleans as false, so an element missing from the input
        // reaches the constructor with that value and its mask bit clear.
        var viewId: String? = null
        var viewName: String? = null
        var viewDesc: String? = null
        var viewType: String? = null
        var parentViewId: String? = null
        var parentViewName: String? = null
        var folderId: String? = null
        var createdTime: String? = null
        var createdBy: String? = null
        var createdByZuId: String? = null
        var lastModifiedTime: String? = null
        var lastModifiedBy: String? = null
        var isFavourite = false
        var isViewAdmin = false
        // beginStructure must come before every element read, and endStructure must follow the
        // loop.
        val compositeDecoder = decoder.beginStructure(descriptor)
        var continueReading = true
        while (continueReading) {
            // The format chooses the order and may skip or repeat elements. A repeated index
            // overwrites the earlier value and sets the same bit again.
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // An index of -1 is the library's signal that no elements remain. Any index above 13
            // has no field here and raises UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> continueReading = false
                0 -> {
                    viewId = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    viewName = compositeDecoder.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    viewDesc = compositeDecoder.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    viewType = compositeDecoder.decodeStringElement(descriptor, 3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    parentViewId = compositeDecoder.decodeStringElement(descriptor, 4)
                    seenMask = seenMask or 16
                }
                5 -> {
                    // Decoded through the nullable path so that an explicit null is accepted. The
                    // current value is passed in as the previous value for the decoder to use.
                    parentViewName = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), parentViewName)
                    seenMask = seenMask or 32
                }
                6 -> {
                    folderId = compositeDecoder.decodeStringElement(descriptor, 6)
                    seenMask = seenMask or 64
                }
                7 -> {
                    createdTime = compositeDecoder.decodeStringElement(descriptor, 7)
                    seenMask = seenMask or 128
                }
                8 -> {
                    createdBy = compositeDecoder.decodeStringElement(descriptor, 8)
                    seenMask = seenMask or 256
                }
                9 -> {
                    createdByZuId = compositeDecoder.decodeStringElement(descriptor, 9)
                    seenMask = seenMask or 512
                }
                10 -> {
                    lastModifiedTime = compositeDecoder.decodeStringElement(descriptor, 10)
                    seenMask = seenMask or 1024
                }
                11 -> {
                    lastModifiedBy = compositeDecoder.decodeStringElement(descriptor, 11)
                    seenMask = seenMask or 2048
                }
                12 -> {
                    isFavourite = compositeDecoder.decodeBooleanElement(descriptor, 12)
                    seenMask = seenMask or 4096
                }
                13 -> {
                    isViewAdmin = compositeDecoder.decodeBooleanElement(descriptor, 13)
                    seenMask = seenMask or 8192
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Closes the structure only after the loop has seen -1, which lets the format finish
        // consuming the object.
        compositeDecoder.endStructure(descriptor)
        // The argument order must match the constructor: the mask first, then the fields by
        // element index.
        return ZDViewBaseMeta(seenMask, viewId, viewName, viewDesc, viewType, parentViewId, parentViewName, folderId, createdTime, createdBy, createdByZuId, lastModifiedTime, lastModifiedBy, isFavourite, isViewAdmin)
    }

    /**
     * Writes elements in index order from 0 to 13. Each one is guarded so that, unless the format
     * asks for defaults, only values unlike the default compared here appear in the output.
     */
    override fun serialize(encoder: Encoder, value: ZDViewBaseMeta) {
        val desc: SerialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(desc)
        // A string element is written when shouldEncodeElementDefault is true or the value differs
        // from the literal it is compared to. Otherwise it is left out of the output.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.viewId != "") {
            compositeEncoder.encodeStringElement(desc, 0, value.viewId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.viewName != ""
        ) {
            compositeEncoder.encodeStringElement(desc, 1, value.viewName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.viewDesc != ""
        ) {
            compositeEncoder.encodeStringElement(desc, 2, value.viewDesc)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.viewType != ""
        ) {
            compositeEncoder.encodeStringElement(desc, 3, value.viewType)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.parentViewId != ""
        ) {
            compositeEncoder.encodeStringElement(desc, 4, value.parentViewId)
        }
        // parentViewName is the only nullable element, so the default tested here is null. A null
        // value is skipped unless defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                5
            ) || value.parentViewName != null
        ) {
            // The nullable path lets a null be written when the format requests defaults.
            compositeEncoder.encodeNullableSerializableElement(
                desc,
                5,
                String.serializer(),
                value.parentViewName
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.folderId != ""
        ) {
            compositeEncoder.encodeStringElement(desc, 6, value.folderId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.createdTime != ""
        ) {
            compositeEncoder.encodeStringElement(desc, 7, value.createdTime)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.createdBy != ""
        ) {
            compositeEncoder.encodeStringElement(desc, 8, value.createdBy)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.createdByZuId != ""
        ) {
            compositeEncoder.encodeStringElement(desc, 9, value.createdByZuId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.lastModifiedTime != ""
        ) {
            compositeEncoder.encodeStringElement(desc, 10, value.lastModifiedTime)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.lastModifiedBy != ""
        ) {
            compositeEncoder.encodeStringElement(desc, 11, value.lastModifiedBy)
        }
        // A boolean is written when it is true, or when the format requests defaults so that false
        // also appears.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.isFavourite) {
            compositeEncoder.encodeBooleanElement(desc, 12, value.isFavourite)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.isViewAdmin) {
            compositeEncoder.encodeBooleanElement(desc, 13, value.isViewAdmin)
        }
        // Must close the structure begun above once all fourteen checks are done.
        compositeEncoder.endStructure(descriptor)
    }
}
