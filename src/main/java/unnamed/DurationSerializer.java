/*
 * Serializes a day-based unit as a structure with one integer element at index 0, reported as days
 * when it is missing. The descriptor is built lazily from a shared factory. Decoding reads
 * elements until the end marker, keeps the last days value seen, and throws MissingFieldException
 * if none was read. Encoding always writes that one element.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;

public final class DurationSerializer implements KSerializer {
    public static final DurationSerializer INSTANCE = new DurationSerializer();
    /**
     * PUBLICATION mode lets concurrent first calls each build a descriptor, but every caller then
     * sees the single stored one.
     */
    public static final Lazy descriptorLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, DescriptorFactories.DAY_UNIT);

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // found records whether index 0 appeared; without this check, a structure with no elements
        // would silently decode as 0 days.
        int found = 0;
        int days = 0;
        while (true) {
            DurationSerializer durationSerializer = INSTANCE;
            int index = compositeDecoder.decodeElementIndex(durationSerializer.getDescriptor());
            if (index == -1) {
                break;
            }
            if (index != 0) {
                Density.unknownIndex(index);
                throw null;
            }
            // If index 0 repeats, days is overwritten, so the last value wins.
            days = compositeDecoder.decodeIntElement(durationSerializer.getDescriptor(), 0);
            found = 1;
        }
        compositeDecoder.endStructure(descriptor);
        if (found == 0) {
            throw new MissingFieldException("days", getDescriptor().getSerialName());
        }
        return new DayBasedUnit(days);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) descriptorLazy.getValue();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DayBasedUnit value = (DayBasedUnit) obj;
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        SerialDescriptor elementDescriptor = INSTANCE.getDescriptor();
        compositeEncoder.encodeIntElement(elementDescriptor, 0, value.days);
        compositeEncoder.endStructure(descriptor);
    }
}
