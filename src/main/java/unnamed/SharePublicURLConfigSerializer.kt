/*
 * Converts SharePublicURLConfig to and from kotlinx.serialization formats through a fixed
 * six-element descriptor. The init block adds the elements in index order: 0 is the Int permission
 * level, 1, 4 and 5 are Booleans, and 2 and 3 are Strings. childSerializers, deserialize and
 * serialize all rely on that same order. Every element is optional, so a missing element keeps its
 * default of 0, false or an empty string. serialize leaves out a default value unless the format
 * asks for defaults.
 */
package unnamed

import com.zoho.zdcore.share.datamodals.SharePublicURLConfig
import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

public object SharePublicURLConfigSerializer : GeneratedSerializer<SharePublicURLConfig> {
    override val descriptor: SerialDescriptor

    init {
        // The count 6 must equal the number of addElement calls that follow.
        val serialDesc = PluginGeneratedSerialDescriptor("com.zoho.zdcore.share.datamodals.SharePublicURLConfig", this@SharePublicURLConfigSerializer, 6)
        serialDesc.addElement("publicPermLevel", isOptional = true)
        serialDesc.addElement("isListed", isOptional = true)
        serialDesc.addElement("orgName", isOptional = true)
        serialDesc.addElement("businessOrgName", isOptional = true)
        serialDesc.addElement("isOrgPublicAllowed", isOptional = true)
        serialDesc.addElement("isBussOrgPublicAllowed", isOptional = true)
        descriptor = serialDesc
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Lists the element serializers in descriptor index order. Reordering this list or the init
     * block requires the same change in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(Int.serializer(), Boolean.serializer(), String.serializer(), String.serializer(), Boolean.serializer(), Boolean.serializer())

    override fun deserialize(decoder: Decoder): SharePublicURLConfig {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var publicPermLevel = 0
        // Bit 1 shl index marks each element that was read. For example, reading only
        // publicPermLevel and orgName gives 1 or 4 = 5. An element not read keeps its default.
        var bitMask0 = 0
        var isListed = false
        var businessOrgName: String? = null
        var orgName: String? = null
        var isOrgPublicAllowed = false
        var isBussOrgPublicAllowed = false
        // Elements may arrive in any order. decodeElementIndex returns -1 (DECODE_DONE) once none
        // remain, which ends the loop. An index outside 0 to 5 throws UnknownFieldException.
        var readElements = true
        while (readElements) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> readElements = false
                0 -> {
                    publicPermLevel = compositeDecoder.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    isListed = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    orgName = compositeDecoder.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    businessOrgName = compositeDecoder.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    isOrgPublicAllowed = compositeDecoder.decodeBooleanElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    isBussOrgPublicAllowed = compositeDecoder.decodeBooleanElement(descriptor, 5)
                    bitMask0 = bitMask0 or 32
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure runs after the loop ends and before the object is built, so the decoder can
        // finish the structure.
        compositeDecoder.endStructure(descriptor)
        // Strings that were never read are still null and become empty strings. For example, input
        // holding only isListed yields an empty orgName and businessOrgName, level 0, and false
        // for both allowed flags.
        return SharePublicURLConfig(publicPermLevel, isListed, orgName ?: "", businessOrgName ?: "", isOrgPublicAllowed, isBussOrgPublicAllowed)
    }

    /**
     * Reads all six properties first, then writes them in index order between beginStructure and
     * endStructure.
     */
    override fun serialize(encoder: Encoder, value: SharePublicURLConfig) {
        val isBussOrgPublicAllowed = value.isBussOrgPublicAllowed
        val isOrgPublicAllowed = value.isOrgPublicAllowed
        val businessOrgName = value.businessOrgName
        val orgName = value.orgName
        val isListed = value.isListed
        val publicPermLevel = value.publicPermLevel
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // Each element is written only when the format requests defaults or the value differs from
        // its default. With defaults off, a config with level 0, isListed true, empty names and
        // both flags false writes only isListed.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || publicPermLevel != 0) {
            output.encodeIntElement(serialDesc, 0, publicPermLevel)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || isListed) {
            output.encodeBooleanElement(serialDesc, 1, isListed)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || orgName != "") {
            output.encodeStringElement(serialDesc, 2, orgName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || businessOrgName != "") {
            output.encodeStringElement(serialDesc, 3, businessOrgName)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || isOrgPublicAllowed) {
            output.encodeBooleanElement(serialDesc, 4, isOrgPublicAllowed)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || isBussOrgPublicAllowed) {
            output.encodeBooleanElement(serialDesc, 5, isBussOrgPublicAllowed)
        }
        output.endStructure(serialDesc)
    }
}
