/*
 * kotlinx.serialization serializer for AxisLineOptions, whose only element is a nullable Boolean
 * named show. One shared INSTANCE owns a descriptor built once in the static block. deserialize
 * reads elements by index until the decoder signals the end; serialize writes show only when it is
 * set or when the encoder's f check on the descriptor passes.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;

public final class AxisLineSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final AxisLineSerializer INSTANCE;


    static {
        AxisLineSerializer axisLine = new AxisLineSerializer();
        INSTANCE = axisLine;

        // The third argument is the element count, which must match the single addElement call
        // below.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor(
                "com.zoho.zdcore.zdtheme.modal.AxisLine",
                axisLine, 1
        );

        // The true flag marks show as optional, so input may leave it out.
        pluginDescriptor.addElement("show", true);

        descriptor = pluginDescriptor;

    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array order follows element indices: index 0 is show, read and written as a nullable
        // Boolean.
        return new KSerializer[]{
                BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean z = true;
        int i2 = 0;
        Boolean bool = null;
        while (z) {
            // decodeElementIndex returns -1 once the structure has no more elements, which ends
            // the loop.
            int j = composite.decodeElementIndex(serialDescriptor);
            if (j == -1) {
                z = false;
            } else {
                // Only index 0 exists in this descriptor; any other index goes to unknownElement
                // and then null is returned without ending the structure.
                if (j != 0) {
                    ErrorHandler2.unknownElement(j);
                    return null;
                }
                // The previous value is passed in, so a repeated show replaces it; i2 becomes 1,
                // so input without show passes 0 to AxisLineOptions and input with show passes 1.
                bool = (Boolean) composite.decodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, bool);
                i2 = 1;
            }
        }
        composite.endStructure(serialDescriptor);
        return new AxisLineOptions(i2, bool);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AxisLineOptions value = (AxisLineOptions) obj;
        // getClass() throws NullPointerException on a null value before any encoding starts.
        value.getClass();

        Boolean show = value.show;
        SerialDescriptor descriptor = AxisLineSerializer.descriptor;
        CompositeEncoder kSerializerList = encoder.beginStructure(descriptor);
        // A null show is written only when f on the descriptor returns true; otherwise the element
        // is left out of the output.
        if (kSerializerList.f(descriptor) || show != null) {
            kSerializerList.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, show);
        }
        kSerializerList.endStructure(descriptor);
    }
}
