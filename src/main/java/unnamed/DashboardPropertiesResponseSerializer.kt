/*
 * Reads and writes a DashboardProperties2 as a structure with one optional element, settings,
 * which is a nullable JSON object. Decoding loops over element indices until the decoder reports
 * it is done, and sets a bit for each element it reads. Encoding leaves settings out when it
 * equals the empty-object default, unless the format asks for defaults to be written.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.json.JsonObject

object DashboardPropertiesResponseSerializer : GeneratedSerializer<DashboardProperties2> {
    override val descriptor: SerialDescriptor

    init {
        val descriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ZDDashboardPropertiesResponse", this, 1)
        // True marks the element optional, so input without settings still decodes.
        descriptor.addElement("settings", true)
        this.descriptor = descriptor
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EmptySerializers.EMPTY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The nullable wrapper lets settings hold an explicit null as well as an object.
        return arrayOf<KSerializer<*>>(JsonObject.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): DashboardProperties2 {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        var shouldContinue = true
        // Bit 0 records that settings was read, so an explicit null in the input stays null
        // instead of becoming the empty default.
        var fieldCounter = 0
        var settingsField: JsonObject? = null

        while (shouldContinue) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    shouldContinue = false
                }

                0 -> {
                    settingsField = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        0,
                        JsonObject.serializer().nullable,
                        settingsField
                    )
                    fieldCounter = fieldCounter or 1
                }

                else -> SerializationErrors.throwUnknownIndex(index)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // Without "settings" in the input the default, an empty object, is kept.
        return DashboardProperties2(
            settings = if (fieldCounter and 1 != 0) settingsField else JsonObject(emptyMap()),
        )
    }

    override fun serialize(encoder: Encoder, value: DashboardProperties2) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // Check if we should encode the 'settings' property or not.
        val defaultSettings = JsonObject(emptyMap())
        val containsDefaults = compositeEncoder.shouldEncodeElementDefault(descriptor, 0)

        // E.g. with defaults off, settings {} is omitted, while {"a":1} or null is written,
        // because neither equals the empty object.
        if (containsDefaults || value.settings != defaultSettings) {
            compositeEncoder.encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = JsonObject.serializer().nullable,
                value = value.settings,
            )
        }

        compositeEncoder.endStructure(descriptor)
    }
}
