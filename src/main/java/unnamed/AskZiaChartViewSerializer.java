/*
 * kotlinx.serialization serializer for ZDAskZiaChartViewInto, a structure with one required
 * element, columns, handled by ZDAskZiaChartColumnsSerializer. One shared INSTANCE and one static
 * descriptor serve all calls. deserialize reads elements until the decoder signals the end, then
 * builds the object from the columns value and a mask of what was seen. serialize always writes
 * the single element.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;

public final class AskZiaChartViewSerializer implements GeneratedSerializer {

    public static final AskZiaChartViewSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        AskZiaChartViewSerializer askZiaChartViewSerializer = new AskZiaChartViewSerializer();
        INSTANCE = askZiaChartViewSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdaskzia.dataModal.ZDAskZiaChartViewInto", askZiaChartViewSerializer, 1);
        // The false flag marks columns as required rather than optional in the descriptor.
        pluginGeneratedSerialDescriptor.addElement("columns", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{ZDAskZiaChartColumnsSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        boolean columnsRead = false;
        ZDAskZiaChartColumns zDAskZiaChartColumns = null;
        int seenMask = 0;
        while (decoding) {
            // -1 is the decoder's end-of-structure signal; any other value is an element index
            // from the descriptor.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else {
                // Only index 0 exists; any other index goes to SerializationErrors.unknownField
                // and the method returns null.
                if (index != 0) {
                    SerializationErrors.unknownField(index);
                    return null;
                }
                // If columns appears twice, the first decoded value is passed as the previous
                // value for the second decode; on the first read null is passed.
                zDAskZiaChartColumns = (ZDAskZiaChartColumns) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, ZDAskZiaChartColumnsSerializer.INSTANCE, columnsRead ? zDAskZiaChartColumns : null);
                columnsRead = true;
                seenMask = 1;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // seenMask is 1 when columns was read and 0 when the input held no columns, in which case
        // null columns go along with the mask.
        return new ZDAskZiaChartViewInto(seenMask, zDAskZiaChartColumns);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ZDAskZiaChartViewInto value = (ZDAskZiaChartViewInto) obj;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        compositeEncoder.encodeSerializableElement(descriptor, 0, ZDAskZiaChartColumnsSerializer.INSTANCE, value.columns);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
