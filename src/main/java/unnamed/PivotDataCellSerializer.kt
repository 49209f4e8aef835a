/*
 * Reads and writes a PivotDataCell as a structure of eleven optional elements, numbered 0 to 10 in
 * the order init adds their names to the descriptor. serialize and deserialize address each
 * element by that number, and childSerializers lists one serializer per number in the same order.
 * Adding, removing or reordering an element therefore means changing init, all three methods and
 * the count passed to the descriptor together. Element 3, a list of strings, takes its serializer
 * from PivotDataCell.childSerializers[3].value in every place it is used.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object PivotDataCellSerializer : GeneratedSerializer<Any?> {
    override val descriptor: SerialDescriptor

    init {
        // The count 11 must equal the number of addElement calls below, and the true flag marks
        // each element optional, so input may omit any of them.
        val descriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.modal.ZDPivotDataCell", this, 11)
        descriptor.addElement("fv", true)
        descriptor.addElement("ov", true)
        descriptor.addElement("sv", true)
        descriptor.addElement("slv", true)
        descriptor.addElement("ttk", true)
        descriptor.addElement("tov", true)
        descriptor.addElement("pv", true)
        descriptor.addElement("advBgColor", true)
        descriptor.addElement("assimgprops", true)
        descriptor.addElement("img", true)
        descriptor.addElement("url", true)
        this.descriptor = descriptor
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EmptySerializers.array
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        val cell = value as PivotDataCell
        val descriptor = descriptor
        val output = encoder.c(descriptor)
        val childSerializers = PivotDataCell.childSerializers
        // Every element follows one rule: it is passed on when output.f(descriptor) is true or
        // when the field differs from its default. The defaults are an empty string for index 0,
        // "-NA-" for index 1 and null for indexes 2 to 10. For example, with f false, a cell whose
        // originalValue is "-NA-" and whose other fields are null or empty leads to no y or B call
        // at all.
        if (output.f(descriptor) || cell.formattedValue != "") {
            output.y(descriptor, 0, cell.formattedValue)
        }

        if (output.f(descriptor) || cell.originalValue != "-NA-") {
            output.y(descriptor, 1, cell.originalValue)
        }

        if (output.f(descriptor) || cell.sortValue != null) {
            output.B(descriptor, 2, StringSerializer, cell.sortValue)
        }

        // sortLevelValues goes through the index 3 serializer instead of StringSerializer,
        // matching the nullable wrapper that childSerializers builds for that index.
        if (output.f(descriptor) || cell.sortLevelValues != null) {
            output.B(descriptor, 3, childSerializers[3].value, cell.sortLevelValues)
        }

        if (output.f(descriptor) || cell.tooltipKey != null) {
            output.B(descriptor, 4, StringSerializer, cell.tooltipKey)
        }

        if (output.f(descriptor) || cell.tooltipValue != null) {
            output.B(descriptor, 5, StringSerializer, cell.tooltipValue)
        }

        if (output.f(descriptor) || cell.pivotValue != null) {
            output.B(descriptor, 6, StringSerializer, cell.pivotValue)
        }


        if (output.f(descriptor) || cell.advBackgroundColor != null) {
            output.B(descriptor, 7, StringSerializer, cell.advBackgroundColor)
        }

        if (output.f(descriptor) || cell.assetImageProps != null) {
            output.B(descriptor, 8, AssetImagePropsSerializer, cell.assetImageProps)
        }

        if (output.f(descriptor) || cell.image != null) {
            output.B(descriptor, 9, StringSerializer, cell.image)
        }

        if (output.f(descriptor) || cell.url != null) {
            output.B(descriptor, 10, StringSerializer, cell.url)
        }
        output.b(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = PivotDataCell.childSerializers
        // Entries 0 and 1 are unwrapped StringSerializer, matching the y calls serialize uses for
        // them. Entries 2 to 10 are wrapped by BuiltinSerializers.nullable, matching the B calls
        // that pass fields which are checked against null.
        return arrayOf(StringSerializer, StringSerializer, BuiltinSerializers.nullable(StringSerializer), BuiltinSerializers.nullable(childSerializers[3].value),
                BuiltinSerializers.nullable(StringSerializer), BuiltinSerializers.nullable(StringSerializer),
                BuiltinSerializers.nullable(StringSerializer),
                BuiltinSerializers.nullable(StringSerializer),
                BuiltinSerializers.nullable(AssetImagePropsSerializer),
                BuiltinSerializers.nullable(StringSerializer),
                BuiltinSerializers.nullable(StringSerializer))
    }

    override fun deserialize(decoder: Decoder): Any? {
        val descriptor = descriptor
        val superInput = decoder.c(descriptor)
        val childSerializers = PivotDataCell.childSerializers
        var formattedValue: String? = null
        var originalValue: String? = null
        var sortValue: String? = null
        var sortLevelValues: List<String>? = null
        var tooltipKey: String? = null
        var tooltipValue: String? = null
        var pivotValue: String? = null
        var advBackgroundColor: String? = null
        var assetImageProps: AssetImageProps? = null
        var image: String? = null
        var url: String? = null
        // bitMask gains 1 shl index for each element read; for example, reading elements 0, 3 and
        // 10 gives 1 + 8 + 1024 = 1033. It goes to the PivotDataCell constructor ahead of the
        // values, and elements that are never read stay null.
        var bitMask: Int = 0

        loop@ while (true) {
            when (val i = superInput.i(descriptor)) {
                // no more elements
                -1 -> break@loop
                0 -> {
                    formattedValue = superInput.n(descriptor, 0)
                    bitMask = bitMask or 1
                }

                1 -> {
                    originalValue = superInput.n(descriptor, 1)
                    bitMask = bitMask or 2
                }

                2 -> {
                    sortValue = superInput.x(descriptor, 2, StringSerializer, sortValue)
                    bitMask = bitMask or 4
                }

                3 -> {
                    // The result is cast to List<String>? because the index 3 serializer comes
                    // from PivotDataCell.childSerializers and carries no element type here.
                    sortLevelValues =
                        superInput.x(descriptor, 3, childSerializers[3].value, sortLevelValues) as List<String>?
                    bitMask = bitMask or 8
                }

                4 -> {
                    tooltipKey = superInput.x(descriptor, 4, StringSerializer, tooltipKey)
                    bitMask = bitMask or 16
                }

                5 -> {
                    tooltipValue = superInput.x(descriptor, 5, StringSerializer, tooltipValue)
                    bitMask = bitMask or 32
                }

                6 -> {
                    pivotValue = superInput.x(descriptor, 6, StringSerializer, pivotValue)
                    bitMask = bitMask or 64
                }

                7 -> {
                    advBackgroundColor =
                        superInput.x(descriptor, 7, StringSerializer, advBackgroundColor)
                    bitMask = bitMask or 128
                }

                8 -> {
                    assetImageProps =
                        superInput.x(descriptor, 8, AssetImagePropsSerializer, assetImageProps)
                    bitMask = bitMask or 256
                }

                9 -> {
                    image = superInput.x(descriptor, 9, StringSerializer, image)
                    bitMask = bitMask or 512
                }

                10 -> {
                    url = superInput.x(descriptor, 10, StringSerializer, url)
                    bitMask = bitMask or 1024
                }

                else -> {
                    // Any index outside -1 to 10 is handed to SerializationErrors.unknownField.
                    // The method then returns null without building a cell and without reaching
                    // the b call below.
                    SerializationErrors.unknownField(i)
                    return null
                }
            }
        }

        // This call is reached only once the loop has ended on -1, meaning every index read was
        // between 0 and 10.
        superInput.b(descriptor)
        return PivotDataCell(
            bitMask,
            formattedValue,
            originalValue,
            sortValue,
            sortLevelValues,
            tooltipKey,
            tooltipValue,
            pivotValue,
            advBackgroundColor,
            assetImageProps,
            image,
            url
        )
    }
}
