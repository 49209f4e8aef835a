/*
 * Serializes kotlin.Unit by delegating the descriptor, encoding and decoding to an
 * ElementDescriptor built with the Unit instance. deserialize ignores whatever the delegate
 * returns and yields Unit.INSTANCE, and serialize casts its argument to Unit first.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlin.Unit;

public final class UnitSerializer implements Serializer {
    public static final UnitSerializer INSTANCE = new UnitSerializer();
    public final ElementDescriptor delegate = new ElementDescriptor("kotlin.Unit", Unit.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.delegate.getDescriptor();
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        this.delegate.deserialize(decoder);
        return Unit.INSTANCE;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Unit unit = (Unit) obj;
        this.delegate.serialize(encoder, unit);
    }
}
