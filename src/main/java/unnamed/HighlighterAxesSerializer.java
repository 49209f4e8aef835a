/*
 * Serializer for HighlighterAxes, which has two nullable, optional elements, x and y. deserialize
 * loops over element indices and records each one read in a bit mask, then passes that mask to the
 * HighlighterAxes constructor. serialize writes an element only when it is non-null or the encoder
 * writes defaults. The serializer for y is element 1 of the lazily built
 * HighlighterAxes.lazySerializers array.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class HighlighterAxesSerializer implements PluginSerializer {
    public static final HighlighterAxesSerializer INSTANCE;
    private static final TypeDescriptor descriptor;

    static {
        // The instance is created first because the descriptor takes it as an argument.
        final HighlighterAxesSerializer highlighterAxesSerializer = new HighlighterAxesSerializer();
        INSTANCE = highlighterAxesSerializer;
        final GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.zoho.zdcore.common.insights.HighlighterAxes", highlighterAxesSerializer, 2);
        // The true flag marks each element optional, so input may omit it.
        generatedDescriptor.addElement("x", true);
        generatedDescriptor.addElement("y", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        final Lazy[] lazySerializers = HighlighterAxes.lazySerializers;
        // The order matches the descriptor, with index 0 for x and index 1 for y; both serializers
        // are wrapped to accept null.
        return new Serializer[] { BuiltinSerializers.nullable(XAxisHighlighterSerializer.INSTANCE), BuiltinSerializers.nullable((Serializer) lazySerializers[1].getValue()) };
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final TypeDescriptor descriptor = HighlighterAxesSerializer.descriptor;
        final StructureDecoder structure = decoder.beginStructure(descriptor);
        final Lazy[] lazySerializers = HighlighterAxes.lazySerializers;
        boolean reading = true;
        // Bit 0 records that x was read and bit 1 that y was read. Input holding only y gives
        // seenMask 2 and leaves x null.
        int seenMask = 0;
        XAxisHighlighter x = null;
        List y = null;
        while (reading) {
            final int index = structure.decodeElementIndex(descriptor);
            // The decoder returns -1 once no elements remain.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The previous value is passed back in case the same index appears again.
                x = (XAxisHighlighter) structure.decodeNullableSerializableElement(descriptor, 0, XAxisHighlighterSerializer.INSTANCE, x);
                seenMask |= 1;
            } else if (index == 1) {
                y = (List) structure.decodeNullableSerializableElement(descriptor, 1, (Serializer) lazySerializers[1].getValue(), y);
                seenMask |= 2;
            } else {
                // Any index other than 0 or 1 goes to throwUnknownIndex. The null return is
                // reached only if that call returns.
                SerializationErrors.throwUnknownIndex(index);
                return null;
            }
        }
        // endStructure follows the last element read.
        structure.endStructure(descriptor);
        return new HighlighterAxes(seenMask, x, y);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final HighlighterAxes axes = (HighlighterAxes) value;
        final List y = axes.y;
        final XAxisHighlighter x = axes.x;
        final TypeDescriptor descriptor = HighlighterAxesSerializer.descriptor;
        final StructureEncoder structure = encoder.beginStructure(descriptor);
        final Lazy[] lazySerializers = HighlighterAxes.lazySerializers;
        // A null x is left out unless the encoder writes defaults; y below follows the same rule.
        if (structure.encodesDefaults(descriptor) || x != null) {
            structure.encodeNullableSerializableElement(descriptor, 0, XAxisHighlighterSerializer.INSTANCE, x);
        }
        if (structure.encodesDefaults(descriptor) || y != null) {
            structure.encodeNullableSerializableElement(descriptor, 1, (Serializer) lazySerializers[1].getValue(), y);
        }
        structure.endStructure(descriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
