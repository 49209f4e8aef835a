/*
 * Converts OrgDetailsModal to and from any kotlinx.serialization format using twelve elements, all
 * declared optional. Their indices tie the descriptor, childSerializers, deserialize and serialize
 * together. Decoding loops over whatever element indices the decoder reports, keeps each value in
 * a local and sets one mask bit per element read. It then passes the mask and the values to the
 * OrgDetailsModal constructor. Encoding writes an element only when the format asks for defaults
 * or the value differs from its default, and element 7's list serializer is taken from
 * OrgDetailsModal.values.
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
object OrgDetailsModalSerializer : GeneratedSerializer<OrgDetailsModal> {
    /**
     * The third argument is the element count. The addElement calls below must stay in index
     * order, since index i here is index i in every other method. The true flag marks each element
     * optional, so input may omit any of them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ZDOrgDetailsModal", this, 12).apply {
            addElement("orgName", true)
            addElement("orgId", true)
            addElement("createdBy", true)
            addElement("planName", true)
            addElement("isDefault", true)
            addElement("role", true)
            addElement("payloadEncryptionEnabled", true)
            addElement("restrictedOperations", true)
            addElement("exportDisabled", true)
            addElement("screenshotDisabled", true)
            addElement("pivotWebViewEnabled", true)
            addElement("tableWebViewEnabled", true)
        }

    /**
     * Returns one serializer per element in descriptor order. Element 6 is a nullable Boolean, and
     * element 7 reuses values[7].value, the same serializer that the decode and encode paths cast
     * and use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val values = OrgDetailsModal.values
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            String.serializer(),
            Boolean.serializer().nullable,
            values[7].value,
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): OrgDetailsModal {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val values = OrgDetailsModal.values
        // Loop flag that stays true until the decoder reports -1, meaning no elements remain.
        var index = true
        // Each bit records that the element with that index was read.
        var mask = 0
        // Elements never read keep these initial values: null for the strings, the list and
        // payloadEncryptionEnabled, and false for the booleans.
        var restrictedOperations: List<String>? = null
        var orgName: String? = null
        var orgId: String? = null
        var createdBy: String? = null
        var planName: String? = null
        var role: String? = null
        var payloadEncryptionEnabled: Boolean? = null
        var isDefault = false
        var exportDisabled = false
        var screenshotDisabled = false
        var pivotWebViewEnabled = false
        var tableWebViewEnabled = false
        while (index) {
            // The decoder may return elements in any order and may skip some, so each branch fills
            // only its own local and bit.
            val idx = composite.decodeElementIndex(descriptor)
            // Any index outside 0..11 other than -1 throws UnknownFieldException carrying that
            // index.
            when (idx) {
                -1 -> index = false
                0 -> {
                    orgName = composite.decodeStringElement(descriptor, 0)
                    // Element i sets bit 1 shl i. Reading only orgName and isDefault, for example,
                    // leaves mask = 1 or 16 = 17.
                    mask = mask or 1
                }
                1 -> {
                    orgId = composite.decodeStringElement(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    createdBy = composite.decodeStringElement(descriptor, 2)
                    mask = mask or 4
                }
                3 -> {
                    planName = composite.decodeStringElement(descriptor, 3)
                    mask = mask or 8
                }
                4 -> {
                    isDefault = composite.decodeBooleanElement(descriptor, 4)
                    mask = mask or 16
                }
                5 -> {
                    role = composite.decodeStringElement(descriptor, 5)
                    mask = mask or 32
                }
                6 -> {
                    // The current value is passed in as the previous value, and a null in the
                    // input is accepted for this element.
                    payloadEncryptionEnabled = composite.decodeNullableSerializableElement(
                        descriptor, 6, Boolean.serializer(), payloadEncryptionEnabled
                    )
                    mask = mask or 64
                }
                7 -> {
                    // values[7].value is cast unchecked to a List<String> serializer, so it must
                    // match what childSerializers reports for element 7.
                    restrictedOperations = composite.decodeSerializableElement(
                        descriptor, 7, values[7].value as KSerializer<List<String>>, restrictedOperations
                    )
                    mask = mask or 128
                }
                8 -> {
                    exportDisabled = composite.decodeBooleanElement(descriptor, 8)
                    mask = mask or 256
                }
                9 -> {
                    screenshotDisabled = composite.decodeBooleanElement(descriptor, 9)
                    mask = mask or 512
                }
                10 -> {
                    pivotWebViewEnabled = composite.decodeBooleanElement(descriptor, 10)
                    mask = mask or 1024
                }
                11 -> {
                    tableWebViewEnabled = composite.decodeBooleanElement(descriptor, 11)
                    mask = mask or 2048
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // Closes the structure opened by beginStructure. It comes after the loop so the decoder
        // leaves the object before the result is built.
        composite.endStructure(descriptor)
        // The mask goes first, so the constructor receives which elements were actually present
        // along with their values.
        return OrgDetailsModal(
            mask, orgName, orgId, createdBy,
            planName, isDefault, role,
            payloadEncryptionEnabled, restrictedOperations,
            exportDisabled, screenshotDisabled,
            pivotWebViewEnabled, tableWebViewEnabled
        )
    }

    override fun serialize(encoder: Encoder, value: OrgDetailsModal) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val values = OrgDetailsModal.values
        // Each element is written when the format encodes defaults or when the value differs from
        // its default. With defaults off, for instance, exportDisabled = false is omitted while
        // true is written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.orgName != "") {
            composite.encodeStringElement(descriptor, 0, value.orgName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.orgId != "") {
            composite.encodeStringElement(descriptor, 1, value.orgId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.createdBy != "") {
            composite.encodeStringElement(descriptor, 2, value.createdBy)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.planName != "") {
            composite.encodeStringElement(descriptor, 3, value.planName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.isDefault != false) {
            composite.encodeBooleanElement(descriptor, 4, value.isDefault)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.role != "") {
            composite.encodeStringElement(descriptor, 5, value.role)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.payloadEncryptionEnabled != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), value.payloadEncryptionEnabled)
        }
        // The check compares by list equality, so any empty list counts as the default and is
        // skipped unless defaults are encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.restrictedOperations != emptyList<String>()) {
            composite.encodeSerializableElement(
                descriptor, 7, values[7].value as KSerializer<List<String>>, value.restrictedOperations
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.exportDisabled != false) {
            composite.encodeBooleanElement(descriptor, 8, value.exportDisabled)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.screenshotDisabled != false) {
            composite.encodeBooleanElement(descriptor, 9, value.screenshotDisabled)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.pivotWebViewEnabled != false) {
            composite.encodeBooleanElement(descriptor, 10, value.pivotWebViewEnabled)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.tableWebViewEnabled != false) {
            composite.encodeBooleanElement(descriptor, 11, value.tableWebViewEnabled)
        }
        composite.endStructure(descriptor)
    }

    /**
     * Returns no type-argument serializers; this serializer is not parameterised.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
