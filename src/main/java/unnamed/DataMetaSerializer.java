/*
 * Reads and writes a two-field structure: a required view list, whose serializer comes from the
 * lazy array DataMeta shares, and an optional, nullable error message string. The descriptor is
 * built once in the static block and reused in both directions. Decoding records which fields
 * appeared in a bitmask handed to the DataMeta constructor. Encoding drops a null error message
 * unless the format asks for defaults.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;

public final class DataMetaSerializer implements GeneratedSerializer {
    public static final DataMetaSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        final DataMetaSerializer dataMetaSerializer = new DataMetaSerializer();
        INSTANCE = dataMetaSerializer;
        // Index 0 is viewList (required) and index 1 is errorMessage (optional); element order
        // must match the indices used in both directions.
        final PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.modals.ZDViewMeta.ZDReportResponseMeta.DataMeta", dataMetaSerializer, 2);
        descriptor2.addElement("viewList", false);
        descriptor2.addElement("errorMessage", true);
        descriptor = descriptor2;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matches the descriptor indices: the list serializer first, then a null-tolerant
        // string.
        return new KSerializer[]{ (KSerializer)DataMeta.childSerializers[0].getValue(), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE) };
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = DataMetaSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        final Lazy[] childSerializers = DataMeta.childSerializers;
        int intr = 1;
        // Bit 0 marks viewList as seen and bit 1 marks errorMessage; input with only viewList
        // yields mask 1, and input with both yields 3.
        int i = 0;
        List list = null;
        String s = null;
        while (intr != 0) {
            // -1 signals the end of the structure; any index other than 0 or 1 goes to
            // throwUnknownIndex.
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        SerializationErrors.throwUnknownIndex(decodeElementIndex);
                        return null;
                    }
                    s = (String)beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, s);
                    i |= 0x2;
                }
                else {
                    // Passing the previous value lets a repeated key merge with, or replace, what
                    // was read before.
                    list = (List)beginStructure.decodeSerializableElement(descriptor, 0, (KSerializer)childSerializers[0].getValue(), list);
                    i |= 0x1;
                }
            }
            else {
                intr = 0;
            }
        }
        beginStructure.endStructure(descriptor);
        return new DataMeta(i, list, s);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DataMetaSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final DataMeta dataMeta = (DataMeta)o;
        dataMeta.getClass();
        final SerialDescriptor descriptor = DataMetaSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        final KSerializer value = (KSerializer)DataMeta.childSerializers[0].getValue();
        final List viewList = dataMeta.viewList;
        final String errorMessage = dataMeta.errorMessage;
        beginStructure.encodeSerializableElement(descriptor, 0, value, viewList);
        // A null message is skipped unless the format asks to encode defaults; a non-null one is
        // always written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || errorMessage != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, errorMessage);
        }
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
