/*
 * Writes and reads a record with two nullable map fields through kotlinx.serialization. Both map
 * serializers come from the lazy WhyTableData.serializers array, so each is built on first use.
 * deserialize reads element indices until -1, stores columnDetails at 0 and rowDetails at 1, and
 * records each in a bit mask that goes to the WhyTableData constructor. serialize writes a map
 * only when f(descriptor) is true or the map is non-null.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.Map;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDWhyTableSerializer implements GeneratedSerializer {
    public static final ZDWhyTableSerializer instance = new ZDWhyTableSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The names are registered in the order columnDetails, rowDetails, which deserialize and
        // serialize use as indices 0 and 1.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDWhyTable", instance, 2);
        pluginGeneratedSerialDescriptor.b("columnDetails", true);
        pluginGeneratedSerialDescriptor.b("rowDetails", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        Lazy[] serializerArr = WhyTableData.serializers;
        // Both entries are wrapped as nullable, matching the null checks in serialize; getValue
        // builds each serializer on its first call.
        return new Serializer[]{BuiltinSerializers.nullable((Serializer) serializerArr[0].getValue()), BuiltinSerializers.nullable((Serializer) serializerArr[1].getValue())};
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        FieldReader allBytes = decoder.beginStructure(descriptor);
        Lazy[] serializerArr = WhyTableData.serializers;
        boolean reading = true;
        // bit mask of the fields that were read
        int allotCounter = 0;
        Map columnDetails = null;
        Map allocateMask = null;
        while (reading) {
            // -1 ends reading, 0 and 1 select a map, and any other index goes to
            // throwUnknownIndex.
            int nextInt = allBytes.readInt32(descriptor);
            if (nextInt != -1) {
                if (nextInt != 0) {
                    if (nextInt == 1) {
                        // Despite its name, allocateMask receives the index-1 map; its previous
                        // value is passed to readGroup along with the serializer.
                        allocateMask = (Map) allBytes.readGroup(descriptor, 1, (Serializer) serializerArr[1].getValue(), allocateMask);
                        // A stream holding only index 1 leaves the mask at 2 and columnDetails at
                        // null.
                        allotCounter |= 1 << 0x1;
                        continue;
                    }
                    SerializationErrors.throwUnknownIndex(nextInt);
                    // This is reached only if throwUnknownIndex returns instead of throwing.
                    return null;
                }
                columnDetails = (Map) allBytes.readGroup(descriptor, 0, (Serializer) serializerArr[0].getValue(), columnDetails);
                allotCounter |= 0x1;
                continue;
            }
            reading = false;
        }
        allBytes.discard(descriptor);
        // The mask comes first, then the index-0 map and the index-1 map.
        return new WhyTableData(allotCounter, columnDetails, allocateMask);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WhyTableData value = (WhyTableData) obj;
        Map rowDetails = value.rowDetails;
        Map columnDetails = value.columnDetails;
        CompositeEncoder compositeEncoderC = encoder.c(getDescriptor());
        // The same lazy array as childSerializers, so index 0's serializer pairs with
        // columnDetails and index 1's with rowDetails.
        Lazy[] serializerArr = WhyTableData.serializers;
        if (compositeEncoderC.f(getDescriptor()) || columnDetails != null) {
            compositeEncoderC.B(getDescriptor(), 0, (Serializer) serializerArr[0].getValue(), columnDetails);
        }
        if (compositeEncoderC.f(getDescriptor()) || rowDetails != null) {
            compositeEncoderC.B(getDescriptor(), 1, (Serializer) serializerArr[1].getValue(), rowDetails);
        }
        compositeEncoderC.b(getDescriptor());
    }
}
