/*
 * Kotlinx serialization for a two-field driver metric value: element 0 is absoluteVal and element
 * 1 is percentVal, both marked optional. deserialize reads element indices until -1, records each
 * field it sees as a bit in flags, and builds a DriverId from flags and the two values. serialize
 * writes a field only when it is non-null or when encoderWriter.f returns true.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDDriverMetricValueSerializer implements GeneratedSerializer {

    private static final SerialDescriptor descriptor;
    public static final ZDDriverMetricValueSerializer INSTANCE;

    static {
        ZDDriverMetricValueSerializer instance = new ZDDriverMetricValueSerializer();
        INSTANCE = instance;
        // The count 2 must match the addElement calls below, and their order fixes the indices
        // used in childSerializers, deserialize and serialize.
        PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDDriverMetricValue", instance, 2);
        d.addElement("absoluteVal", true);
        d.addElement("percentVal", true);
        descriptor = d;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array positions follow the element indices: the absolute-value serializer at 0 and the
        // percent-value serializer at 1.
        return new KSerializer[]{vj0.a(AbsoluteValueSerializer.INSTANCE), vj0.a(ZDPercentValueSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        CompositeDecoder reader = decoder.c(typeDescriptor);

        boolean more = true;
        int index;
        // Bit 1 marks absoluteVal and bit 2 marks percentVal. Example: input carrying only
        // percentVal ends with flags 2 and absoluteVal null.
        int flags = 0;
        AbsoluteValue absoluteVal = null;
        TextDto percentVal = null;

        while (more) {
            index = reader.i(typeDescriptor);
            switch (index) {
                case -1:
                    more = false;
                    break;
                case 0:
                    absoluteVal = (AbsoluteValue) reader.x(typeDescriptor, 0, AbsoluteValueSerializer.INSTANCE, absoluteVal);
                    flags |= 1;
                    break;
                case 1:
                    percentVal = (TextDto) reader.x(typeDescriptor, 1, ZDPercentValueSerializer.INSTANCE, percentVal);
                    flags |= 2;
                    break;
                default:
                    // An index outside 0 and 1 goes to throwUnknownField, and reader.b below is
                    // not reached on this path.
                    SerializationErrors.throwUnknownField(index);
                    return null;
            }
        }

        reader.b(typeDescriptor);

        return new DriverId(flags, absoluteVal, percentVal);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DriverId value = (DriverId) obj;

        TextDto percentValue = value.percentVal;
        AbsoluteValue absoluteValue = value.absoluteVal;

        SerialDescriptor typeDescriptor = descriptor;
        CompositeEncoder encoderWriter = encoder.c(typeDescriptor);

        // A null field is left out unless encoderWriter.f returns true, while a non-null field is
        // always written.
        if (encoderWriter.f(typeDescriptor) || absoluteValue != null) {
            encoderWriter.B(typeDescriptor, 0, AbsoluteValueSerializer.INSTANCE, absoluteValue);
        }
        if (encoderWriter.f(typeDescriptor) || percentValue != null) {
            encoderWriter.B(typeDescriptor, 1, ZDPercentValueSerializer.INSTANCE, percentValue);
        }

        encoderWriter.b(typeDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
