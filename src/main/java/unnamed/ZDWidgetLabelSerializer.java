/*
 * Writes and reads a record with one nullable JSON element, value, through kotlinx.serialization
 * and a descriptor built once at class load. deserialize reads element indices until -1, accepts
 * only index 0, and passes a mask of 1 or 0 together with the value to WidgetLabel2. serialize
 * writes the element only when f(descriptor) is true or the value is non-null.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDWidgetLabelSerializer implements GeneratedSerializer {
    public static final ZDWidgetLabelSerializer instance = new ZDWidgetLabelSerializer();

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDWidgetLabel", instance, 1);
        // The only name, so it takes index 0, the index that deserialize and serialize use.
        pluginGeneratedSerialDescriptor.b("value", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        // One nullable JSON serializer for the single element at index 0.
        return new Serializer[]{BuiltinSerializers.nullable(JsonElementSerializer.a)};
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        FieldReader allBytes = decoder.beginStructure(descriptor);
        boolean reading = true;
        // bit mask of the fields that were read
        int seenMask = 0;
        kotlinx.serialization.json.JsonElement value = null;
        while (reading) {
            // Any index other than -1 or 0 goes to throwUnknownIndex; a repeated index 0 reads
            // again, passing the previous value to readGroup.
            int nextInt = allBytes.readInt32(descriptor);
            if (nextInt != -1) {
                if (nextInt != 0) {
                    SerializationErrors.throwUnknownIndex(nextInt);
                    return null;
                }
                value = (kotlinx.serialization.json.JsonElement) allBytes.readGroup(descriptor, 0, JsonElementSerializer.a, value);
                // Assigned rather than ORed, since bit 0 is the only bit; the mask stays 0 when
                // the element never appears, as in an empty structure.
                seenMask = 1;
            } else {
                reading = false;
            }
        }
        allBytes.discard(descriptor);
        // The mask comes before the value in the constructor call.
        return new WidgetLabel2(seenMask, value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WidgetLabel2 label = (WidgetLabel2) obj;
        kotlinx.serialization.json.JsonElement json = label.value;
        CompositeEncoder compositeEncoderC = encoder.c(getDescriptor());
        // A null value is skipped unless f(descriptor) is true, in which case null is passed to B
        // with the JSON serializer.
        if (compositeEncoderC.f(getDescriptor()) || json != null) {
            compositeEncoderC.B(getDescriptor(), 0, JsonElementSerializer.a, json);
        }
        compositeEncoderC.b(getDescriptor());
    }
}
