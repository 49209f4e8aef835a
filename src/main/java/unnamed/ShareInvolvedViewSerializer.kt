/*
 * Converts ZDShareInvolvedView to and from any kotlinx.serialization format using two optional
 * elements, viewName and columns. The descriptor is built once in init and shared by both
 * directions. Decoding reads elements in whatever order the input gives and records each one seen
 * in a bit mask, which goes to the constructor with the values. Encoding leaves out a value equal
 * to its default unless the format asks for defaults. The columns serializer is read from
 * ZDShareInvolvedView's lazy childSerializers each time it is needed.
 */
package unnamed

import kotlinx.serialization.KSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

// Both elements are optional; they are only written when they differ from their defaults.
object ShareInvolvedViewSerializer : GeneratedSerializer<ZDShareInvolvedView> {
    override val descriptor: SerialDescriptor

    init {
        // The descriptor declares exactly two elements, so element indexes 0 and 1 are the only
        // valid ones.
        val generatedDescriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.share.modals.ZDShareInvolvedView", this, 2)
        // Passing true marks the element optional, so input without it still decodes.
        generatedDescriptor.addElement("viewName", true)
        generatedDescriptor.addElement("columns", true)
        descriptor = generatedDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ZDShareInvolvedView.childSerializers
        // Element 0 is a plain string, and element 1 takes the lazily created list serializer from
        // the companion array.
        return arrayOf(String.serializer(), serializers[1].value as KSerializer<*>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ZDShareInvolvedView {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = ZDShareInvolvedView.childSerializers
        // The loop runs until decodeElementIndex returns -1, meaning no more elements.
        var decoding = 1
        // Bit mask of the elements that were present in the input
        var flags = 0
        var viewName: String? = null
        var columns: List<Any?>? = null
        while (decoding != 0) {
            val index = composite.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // The current columns value is passed as the previous value, so a repeated
                        // key is decoded with the earlier result available.
                        columns = composite.decodeSerializableElement(descriptor, 1, serializers[1].value as KSerializer<List<Any?>>, columns)
                        flags = flags or 2
                        continue
                    }
                    // Any index other than 0 or 1 fails the whole decode.
                    throw UnknownFieldException(index)
                }
                viewName = composite.decodeStringElement(descriptor, 0)
                flags = flags or 1
                continue
            }
            decoding = 0
        }
        composite.endStructure(descriptor)
        // For example, input holding only viewName gives flags 1, and input holding both gives 3.
        return ZDShareInvolvedView(flags, viewName, columns)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ZDShareInvolvedView) {
        val columns = value.columns
        val viewName = value.viewName
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val serializers = ZDShareInvolvedView.childSerializers
        // With default encoding off, an empty viewName is skipped and "x" is written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || viewName != "") {
            composite.encodeStringElement(descriptor, 0, viewName)
        }
        // Columns are written only when non-empty, unless the format requests defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || columns != emptyList<Any?>()) {
            composite.encodeSerializableElement(descriptor, 1, serializers[1].value as KSerializer<List<Any?>>, columns)
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
