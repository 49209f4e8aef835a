/*
 * Converts InvolvedViewModel to and from a two-element structure of viewName and columns for
 * kotlinx.serialization. Decoding reads elements in whatever order the decoder reports them,
 * records which ones appeared in a bit mask, and passes that mask with the values to
 * InvolvedViewModel's constructor. Encoding writes each element only when it differs from its
 * default or the format asks for defaults. Both directions take the columns serializer from slot 1
 * of InvolvedViewModel.lazySerializers.
 */
package unnamed

import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Serializer for [InvolvedViewModel].
 */
object InvolvedViewModelSerializer : GeneratedSerializer<InvolvedViewModel> {
    /**
     * Both elements are marked optional, so input that lacks either one still decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.zoho.zdcore.share.datamodals.InvolvedViewModel",
            this,
            2,
        ).also { descriptor ->
            descriptor.addElement("viewName", isOptional = true)
            descriptor.addElement("columns", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            InvolvedViewModel.lazySerializers[1].value,
        )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EmptySerializers.EMPTY

    override fun deserialize(decoder: Decoder): InvolvedViewModel {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val lazySerializers = InvolvedViewModel.lazySerializers
        var index: Int
        // Bit 0x1 marks viewName as read and bit 0x2 marks columns; for example, input holding
        // only columns ends with a mask of 0x2.
        var bitMask = 0
        var viewName: String? = null
        var columns: List<InvolvedViewColumns>? = null
        var shouldDecode = true

        while (shouldDecode) {
            // Returns -1 once the decoder has no more elements, which ends the loop.
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    viewName = composite.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 0x1
                }

                1 -> {
                    columns =
                        composite.decodeSerializableElement(
                            descriptor,
                            1,
                            lazySerializers[1].value,
                            columns,
                        ) as List<InvolvedViewColumns>?
                    bitMask = bitMask or 0x2
                }

                -1 -> shouldDecode = false
                else -> {
                    // Any index other than 0, 1 or -1 stops decoding with this exception.
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        return InvolvedViewModel(bitMask, viewName, columns)
    }

    override fun serialize(
        encoder: Encoder,
        value: InvolvedViewModel,
    ) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        val lazySerializers = InvolvedViewModel.lazySerializers

        // An empty viewName is skipped unless the format requests defaults, so a model with an
        // empty name and empty columns encodes as an empty structure.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.viewName != "") {
            composite.encodeStringElement(descriptor, 0, value.viewName)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.columns != emptyList<InvolvedViewColumns>()) {
            composite.encodeSerializableElement(
                descriptor,
                1,
                lazySerializers[1].value,
                value.columns,
            )
        }

        composite.endStructure(descriptor)
    }
}
