/*
 * Serializes MonthBasedUnit as a structure with a single int element at index 0, the "months"
 * field. The descriptor is built lazily in PUBLICATION mode: concurrent first calls may each build
 * one, but only a single instance is kept. Deserialization, serialization and getDescriptor all
 * share that descriptor.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

public final class MonthSerializer
implements KSerializer {
    public static final MonthSerializer INSTANCE = new MonthSerializer();
    public static final Lazy lazyDescriptor = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SingletonFactory.monthBasedSerializer);

    @Override
    public final Object deserialize(Decoder decoder) {
        ValueDescriptor serialDescriptor = this.getDescriptor();
        FieldReader fieldReader = decoder.beginStructure(serialDescriptor);
        boolean bl = false;
        int n = 0;
        // Reads element indexes until -1. Index 0 stores the value, and a repeated 0 overwrites
        // it, so the last one wins; any other index is handed to failUnknownIndex.
        while (true) {
            MonthSerializer monthSerializer = INSTANCE;
            int n2 = fieldReader.readInt32(monthSerializer.getDescriptor());
            if (n2 == -1) {
                break;
            }
            if (n2 != 0) {
                CanvasKt.failUnknownIndex(n2);
                throw null;
            }
            n = fieldReader.readSInt32(monthSerializer.getDescriptor(), 0);
            bl = true;
        }
        fieldReader.discard(serialDescriptor);
        // bl records whether index 0 appeared at all; if it never did, decoding fails with an
        // error naming "months".
        if (!bl) {
            throw new MissingFieldError("months", this.getDescriptor().serialName());
        }
        return new MonthBasedUnit(n);
    }

    @Override
    public final ValueDescriptor getDescriptor() {
        return (ValueDescriptor)lazyDescriptor.getValue();
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        MonthBasedUnit unit = (MonthBasedUnit)object;
        ValueDescriptor serialDescriptor = this.getDescriptor();
        FieldWriter fieldWriter = encoder.beginStructure(serialDescriptor);
        ValueDescriptor serialDescriptor2 = INSTANCE.getDescriptor();
        fieldWriter.writeInt(0, unit.months, serialDescriptor2);
        fieldWriter.finish(serialDescriptor);
    }
}
