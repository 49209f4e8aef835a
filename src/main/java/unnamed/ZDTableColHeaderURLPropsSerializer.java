/*
 * A kotlinx serializer for TableHeaderModel with four elements: displayAsUrl is required, while
 * imageDimension, iconDisplayOption and altText are optional and nullable. The static block builds
 * the descriptor once. deserialize reads indexes until the end marker and records each decoded
 * element as a bit in a mask passed to the TableHeaderModel constructor. serialize always writes
 * element 0 and writes each optional element only when it is non-null or the encoder's f check
 * returns true.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDTableColHeaderURLPropsSerializer implements GeneratedSerializer {
    public static final ZDTableColHeaderURLPropsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ZDTableColHeaderURLPropsSerializer serializer = new ZDTableColHeaderURLPropsSerializer();
        INSTANCE = serializer;
        // Declares 4 elements, which must match the four addElement calls below; indexes 0 to 3
        // follow their order.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.modal.ZDTableColHeader.URLProps", serializer, 4);
        // false makes displayAsUrl required; the other three are marked optional.
        serialDescriptor.addElement("displayAsUrl", false);
        serialDescriptor.addElement("imageDimension", true);
        serialDescriptor.addElement("iconDisplayOption", true);
        serialDescriptor.addElement("altText", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        Lazy[] lazySerializers = TableHeaderModel.childSerializers;
        // Elements 0 and 2 take serializers from TableHeaderModel's lazy array, element 1 from
        // TableImageDimension's companion, and element 3 uses the string serializer, with the last
        // three wrapped as nullable.
        return new Serializer[]{(Serializer) lazySerializers[0].getValue(), BuiltinSerializers.nullable(TableImageDimension.Companion.serializer()), BuiltinSerializers.nullable((Serializer) lazySerializers[2].getValue()), BuiltinSerializers.nullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ZDTableColHeaderURLPropsSerializer.descriptor;
        FieldReader reader = decoder.beginStructure(descriptor);
        Lazy[] lazySerializers = TableHeaderModel.childSerializers;
        boolean reading = true;
        // Bit i marks element i as decoded: displayAsUrl 1, imageDimension 2, iconDisplayOption 4,
        // altText 8. Input with displayAsUrl and altText only gives 9.
        int seenMask = 0;
        ImageSourceType displayAsUrl = null;
        TableImageDimension imageDimension = null;
        IconDisplayOption iconDisplayOption = null;
        String altText = null;

        while (reading) {
            int index = reader.decodeElementIndex(descriptor);
            // -1 is the end-of-structure index; any other value falls through the nested checks to
            // its element.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                // Indexes outside 0 to 3 go to throwUnknownField.
                                SerializationErrors.throwUnknownField(index);
                                return null;
                            }

                            // The value already held is passed as the previous value, so a key
                            // that appears twice is decoded again with it.
                            altText = (String) reader.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, altText);
                            seenMask |= 8;
                        } else {
                            iconDisplayOption = (IconDisplayOption) reader.decodeNullableSerializableElement(descriptor, 2, (Serializer) lazySerializers[2].getValue(), iconDisplayOption);
                            seenMask |= 4;
                        }
                    } else {
                        imageDimension = (TableImageDimension) reader.decodeNullableSerializableElement(descriptor, 1, TableImageDimension.Companion.serializer(), imageDimension);
                        seenMask |= 2;
                    }
                } else {
                    // displayAsUrl is decoded with the non-nullable call, unlike the three
                    // optional elements.
                    displayAsUrl = (ImageSourceType) reader.decodeSerializableElement(descriptor, 0, (Serializer) lazySerializers[0].getValue(), displayAsUrl);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }

        reader.endStructure(descriptor);
        // Elements that did not appear stay null; the mask lets the constructor tell absent
        // elements from decoded ones.
        return new TableHeaderModel(seenMask, displayAsUrl, imageDimension, iconDisplayOption, altText);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        TableHeaderModel model = (TableHeaderModel) value;
        SerialDescriptor descriptor = ZDTableColHeaderURLPropsSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Lazy[] lazySerializers = TableHeaderModel.childSerializers;
        // The lazy array gives the same element serializers here as in deserialize, so the encoded
        // and decoded forms agree.
        Serializer displayAsUrlSerializer = (Serializer) lazySerializers[0].getValue();
        ImageSourceType displayAsUrl = model.displayAsUrl;
        String altText = model.altText;
        IconDisplayOption iconDisplayOption = model.iconDisplayOption;
        TableImageDimension imageDimension = model.imageDimension;

        // The required element is written every time, with no f check.
        compositeEncoder.encodeSerializableElement(descriptor, 0, displayAsUrlSerializer, displayAsUrl);
        // A null imageDimension is skipped unless f returns true for this descriptor; the same
        // rule covers elements 2 and 3.
        if (compositeEncoder.f(descriptor) || imageDimension != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, TableImageDimension.Companion.serializer(), imageDimension);
        }

        if (compositeEncoder.f(descriptor) || iconDisplayOption != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, (Serializer) lazySerializers[2].getValue(), iconDisplayOption);
        }

        if (compositeEncoder.f(descriptor) || altText != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, altText);
        }

        // Closes the structure after the optional elements, whether or not any were written.
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // Returns the shared empty array: no type parameters.
        return SerializationConstants.EMPTY_SERIALIZER_ARRAY;
    }
}
