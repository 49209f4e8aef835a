/*
 * A kotlinx.serialization serializer for DiagnosticRange with two optional, nullable String
 * elements: index 0 maps to from and index 1 to to. deserialize reads element indices until -1,
 * records each one seen in a bitmask, and leaves unseen fields null. serialize writes an element
 * only when it is non-null or the encoder asks for defaults. The descriptor is built once in the
 * static block and shared by every call.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class DiagnosticRangeSerializer implements GeneratedSerializer {
    /**
     * Static initialisers run in textual order, so INSTANCE exists before the static block passes
     * it to the descriptor.
     */
    public static final DiagnosticRangeSerializer INSTANCE = new DiagnosticRangeSerializer();

    private static final TypeDescriptor descriptor;

    static {
        // The element count 2 matches the two addElement calls; both are marked optional, so
        // either key may be missing from the input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.DiagnosticRange", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("from", true);
        pluginGeneratedSerialDescriptor.addElement("", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both elements use the same nullable String serializer, in index order.
        return new Serializer[]{BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        TypeDescriptor typeDescriptor = descriptor;
        FieldReader beginStructure = decoder.beginStructure(typeDescriptor);
        String str = null;
        // Bit 0 records that element 0 was read and bit 1 element 1; for example, input containing
        // only from ends with i = 1.
        int i = 0;
        boolean z = true;
        String str2 = null;
        while (z) {
            int indexHash = beginStructure.readInt32(typeDescriptor);
            if (indexHash == -1) {
                z = false;
            } else if (indexHash == 0) {
                // The value read so far is passed back in; a repeated index overwrites str.
                str = (String) beginStructure.readGroup(typeDescriptor, 0, StringSerializer.INSTANCE, str);
                i |= 1;
            } else if (indexHash == 1) {
                str2 = (String) beginStructure.readGroup(typeDescriptor, 1, StringSerializer.INSTANCE, str2);
                i |= 2;
            } else {
                // Any index other than -1, 0 or 1 goes to throwUnknownIndex, and null is returned
                // if that call comes back.
                SerializationErrors.throwUnknownIndex(indexHash);
                return null;
            }
        }
        // The structure is closed only after the -1 marker, before the object is built.
        beginStructure.discard(typeDescriptor);
        DiagnosticRange diagnosticRange = new DiagnosticRange();
        // An element absent from the input is set to null; for example, i = 2 gives from = null
        // and to = str2.
        if ((i & 1) == 0) {
            diagnosticRange.from = null;
        } else {
            diagnosticRange.from = str;
        }
        if ((i & 2) == 0) {
            diagnosticRange.to = null;
        } else {
            diagnosticRange.to = str2;
        }
        return diagnosticRange;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DiagnosticRange diagnosticRange = (DiagnosticRange) obj;
        diagnosticRange.getClass();
        String str = diagnosticRange.to;
        String str2 = diagnosticRange.from;
        TypeDescriptor typeDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(typeDescriptor);
        // A null value is skipped unless defaults are requested, so on decoding a null and a
        // missing key both give null.
        if (beginStructure.shouldEncodeElementDefault(typeDescriptor) || str2 != null) {
            beginStructure.encodeNullableSerializableElement(typeDescriptor, 0, StringSerializer.INSTANCE, str2);
        }
        if (beginStructure.shouldEncodeElementDefault(typeDescriptor) || str != null) {
            beginStructure.encodeNullableSerializableElement(typeDescriptor, 1, StringSerializer.INSTANCE, str);
        }
        beginStructure.endStructure(typeDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // DiagnosticRange has no type parameters, so there are no serializers to return.
        return EmptySerializers.EMPTY;
    }
}
