/*
 * Serializes DashboardRef under the serial name "dashboard" as four long elements: reportId,
 * orgId, dashboardId and configId at indices 0 to 3. The descriptor built once in the static
 * block, childSerializers, and both the encode and decode paths rely on that index order, so
 * adding or reordering a field means changing all of them together.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;

public final class DashboardSerializer2 implements GeneratedSerializer {
    public static final DashboardSerializer2 INSTANCE = new DashboardSerializer2();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dashboard", INSTANCE, 4);
        // The false flag marks each element as not optional.
        serialDescriptor.addElement("reportId", false);
        serialDescriptor.addElement("orgId", false);
        serialDescriptor.addElement("dashboardId", false);
        serialDescriptor.addElement("configId", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        return new KSerializer[]{longSerializer, longSerializer, longSerializer, longSerializer};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        CompositeDecoder reader = decoder.beginStructure(typeDescriptor);
        long configId = 0;
        long dashboardId = 0;
        long orgId = 0;
        boolean decoding = true;
        long reportId = 0;
        int seenMask = 0;
        // Reads elements in whatever order the decoder reports them until it returns -1
        // (DECODE_DONE), recording each index seen as a bit in seenMask (1, 2, 4, 8). For example,
        // input holding only reportId and configId yields mask 9, with orgId and dashboardId left
        // at 0.
        while (decoding) {
            int index = reader.decodeElementIndex(typeDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                reportId = reader.decodeLongElement(typeDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                orgId = reader.decodeLongElement(typeDescriptor, 1);
                seenMask |= 2;
            } else if (index == 2) {
                dashboardId = reader.decodeLongElement(typeDescriptor, 2);
                seenMask |= 4;
            } else {
                // An index outside 0 to 3 is reported through SerializationErrors.unknownIndex,
                // and decoding stops with null.
                if (index != 3) {
                    SerializationErrors.unknownIndex(index);
                    return null;
                }
                configId = reader.decodeLongElement(typeDescriptor, 3);
                seenMask |= 8;
            }
        }
        reader.endStructure(typeDescriptor);
        // The presence mask is passed first, ahead of the four values in descriptor order.
        return new DashboardRef(seenMask, reportId, orgId, dashboardId, configId);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        DashboardRef value = (DashboardRef) obj;
        SerialDescriptor typeDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(typeDescriptor);
        // All four fields are written in index order with no condition, so the output always holds
        // every element.
        compositeEncoder.encodeLongElement(typeDescriptor, 0, value.reportId);
        compositeEncoder.encodeLongElement(typeDescriptor, 1, value.orgId);
        compositeEncoder.encodeLongElement(typeDescriptor, 2, value.dashboardId);
        compositeEncoder.encodeLongElement(typeDescriptor, 3, value.configId);
        compositeEncoder.endStructure(typeDescriptor);
    }
}
