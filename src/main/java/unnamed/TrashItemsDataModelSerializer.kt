/*
 * Converts TrashItemsDataModel, which has five string fields, to and from any
 * kotlinx.serialization format. All five elements are declared optional and default to the empty
 * string. serialize leaves out an empty field unless the encoder asks for defaults, and
 * deserialize supplies an empty string for any field not read. For example, a model with only
 * viewId set encodes one element and decodes back to an equal model.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder as ValueEncoder
import kotlinx.serialization.internal.GeneratedSerializer as PluginSerializer
import unnamed.PluginGeneratedSerialDescriptor as GeneratedDescriptor

import kotlinx.serialization.KSerializer as Serializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer

object TrashItemsDataModelSerializer : PluginSerializer<TrashItemsDataModel> {

    override val descriptor: SerialDescriptor

    init {
        // The count of 5 and the order of addElement calls fix indices 0–4, which
        // childSerializers, deserialize and serialize all use; a new field must take the same
        // index in all of them.
        val generated = GeneratedDescriptor("com.zoho.zdcore.trashView.datamodals.TrashItemsDataModel", this, 5)
        generated.addElement("viewId", true)
        generated.addElement("viewName", true)
        generated.addElement("viewType", true)
        generated.addElement("deletedTime", true)
        generated.addElement("deletedBy", true)
        descriptor = generated
    }

    /**
     * Holds one string serializer per element, in descriptor index order.
     */
    override fun childSerializers(): Array<Serializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf<Serializer<*>>(stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): TrashItemsDataModel {
        val descriptor1 = this.descriptor
        val structure = decoder.beginStructure(descriptor1)
        var reading = true
        // Bit n is set when element n was read, e.g. only viewId and deletedBy gives 1 or 16 = 17.
        // An element not read keeps its default ("").
        var mask = 0

        var viewId: String? = null
        var viewName: String? = null
        var viewType: String? = null
        var deletedTime: String? = null
        var deletedBy: String? = null

        // Reads elements in whatever order the format returns them until decodeElementIndex gives
        // -1, the end of the structure. A field that appears twice keeps its last value.
        while (reading) {
            val index = structure.decodeElementIndex(descriptor1)

            when (index) {
                -1 -> reading = false
                0 -> {
                    viewId = (structure.decodeStringElement(descriptor1, 0))
                    mask = mask or 1
                }
                1 -> {
                    viewName = (structure.decodeStringElement(descriptor1, 1))
                    mask = mask or 2
                }
                2 -> {
                    viewType = (structure.decodeStringElement(descriptor1, 2))
                    mask = mask or 4
                }
                3 -> {
                    deletedTime = (structure.decodeStringElement(descriptor1, 3))
                    mask = mask or 8
                }
                4 -> {
                    deletedBy = (structure.decodeStringElement(descriptor1, 4))
                    mask = mask or 16
                }
                else -> {
                    // An index outside 0-4 is an unknown field.
                    throw UnknownFieldException(index)
                }
            }
        }

        structure.endStructure(descriptor1)

        // For example, input holding only deletedBy yields a model whose other four fields are
        // empty strings.
        return TrashItemsDataModel(viewId ?: "", viewName ?: "", viewType ?: "", deletedTime ?: "", deletedBy ?: "")
    }

    /**
     * The model has no type parameters, so none are supplied.
     */
    override fun typeParametersSerializers(): Array<Serializer<*>> {
        return emptyArray()
    }


    override fun serialize(encoder: ValueEncoder, value: TrashItemsDataModel) {
        val dw: TrashItemsDataModel = value
        val deletedBy = dw.deletedBy
        val deletedTime = dw.deletedTime
        val viewType = dw.viewType
        val viewName = dw.viewName
        val viewId = dw.viewId

        val descriptor = this.descriptor
        val a = encoder.beginStructure(descriptor)
        // Each field is written only when it differs from its default or when the encoder requests
        // defaults for that index; under a format that omits defaults, an empty viewName is
        // skipped.
        if (((a.shouldEncodeElementDefault(descriptor, 0)) || ((viewId) != "")))
            a.encodeStringElement(descriptor, 0, viewId)
        if ((a.shouldEncodeElementDefault(descriptor, 1) || (viewName) != ""))
            a.encodeStringElement(descriptor, 1, viewName)
        if ((a.shouldEncodeElementDefault(descriptor, 2) || (viewType) != ""))
            a.encodeStringElement(descriptor, 2, viewType)
        if ((a.shouldEncodeElementDefault(descriptor, 3) || (deletedTime) != ""))
            a.encodeStringElement(descriptor, 3, deletedTime)
        if ((a.shouldEncodeElementDefault(descriptor, 4) || (deletedBy) != ""))
            a.encodeStringElement(descriptor, 4, deletedBy)
        a.endStructure(descriptor)
    }

}
