/*
 * kotlinx.serialization serializer for a response carrying one required userKey string.
 * deserialize loops over element indices until the end marker, reads the key and sets mask bit 0
 * when the key appears, then builds the response from the mask and key. serialize always writes
 * the key.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ZDDeviceRegistrationResponseSerializer implements GeneratedSerializer {
    public static final ZDDeviceRegistrationResponseSerializer INSTANCE = new ZDDeviceRegistrationResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        GeneratedSerialDescriptor descriptorBuilder = new GeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ZDDeviceRegistrationResponse", INSTANCE, 1);
        // false marks userKey as required rather than optional.
        descriptorBuilder.addElement("userKey", false);
        descriptor = descriptorBuilder;
    }

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{StringValueSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ZDDeviceRegistrationResponseSerializer.descriptor;
        FieldReader reader = decoder.beginStructure(descriptor);
        char running = 1;
        String userKey = null;
        // An empty object leaves mask at 0 and the key null.
        int mask = 0;
        while (running != 0) {
            int index = reader.nextIndex(descriptor);
            if (index == -1) {
                running = 0;
            } else {
                // Any index other than 0 or the end marker -1 is reported, and decoding returns
                // null.
                if (index != 0) {
                    SerializationErrors.unknownIndex(index);
                    return null;
                }
                userKey = reader.readString(descriptor, 0);
                mask = 1;
            }
        }
        reader.discard(descriptor);
        return new DeviceRegistrationResponse(mask, userKey);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DeviceRegistrationResponse response = (DeviceRegistrationResponse) obj;
        response.getClass();
        SerialDescriptor descriptor = ZDDeviceRegistrationResponseSerializer.descriptor;
        StructureEncoder structureEncoder = encoder.beginStructure(descriptor);
        // The key is written without any null or default check, because the element is required.
        structureEncoder.writeString(descriptor, 0, response.userKey);
        structureEncoder.endStructure(descriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return SerializerArrays.EMPTY;
    }
}
