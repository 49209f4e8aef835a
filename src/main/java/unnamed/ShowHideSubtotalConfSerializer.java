/*
 * kotlinx.serialization serializer for ShowHideSubtotalConf, which has three string elements: a
 * required instId and optional, nullable rowSummary and columnSummary. deserialize takes elements
 * in whatever order the decoder yields them, records each index it sees as a bit in a mask, and
 * passes that mask to the constructor. serialize always writes instId and writes each summary only
 * when it is non-null or compositeEncoder.f reports true.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ShowHideSubtotalConfSerializer implements GeneratedSerializer {
    public static final ShowHideSubtotalConfSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ShowHideSubtotalConfSerializer serializer = new ShowHideSubtotalConfSerializer();
        INSTANCE = serializer;
        // The last argument declares three elements; their indices follow the addElement order
        // below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.pivot.ZDPivotConfigs.ShowHideSubtotalConf", serializer, 3);
        // false marks instId as required; the true flags on the two summaries mark them optional.
        serialDescriptor.addElement("instId", false);
        serialDescriptor.addElement("rowSummary", true);
        serialDescriptor.addElement("columnSummary", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        // Child serializers in element order: a plain string for instId and nullable strings for
        // both summaries.
        StringSerializer stringSerializer = StringSerializer.a;
        return new Serializer[]{stringSerializer, BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = ShowHideSubtotalConfSerializer.descriptor;
        FieldReader compositeDecoder = decoder.c(typeDescriptor);
        boolean decoding = true;
        int index = 0;
        String columnSummary = null;
        String instId = null;
        String rowSummary = null;
        while(decoding) {
            // -1 signals that no elements remain; any index other than 0, 1 or 2 goes to
            // SerializationErrors.unknownField and null is returned.
            int element = compositeDecoder.nextIndex(typeDescriptor);
            if(element == -1) {
                decoding = false;
                continue;
            }
            if(element != 0) {
                if(element != 1) {
                    if(element != 2) {
                        SerializationErrors.unknownField(element);
                        return null;
                    }

                    columnSummary = (String)compositeDecoder.readNullable(typeDescriptor, 2, StringSerializer.a, columnSummary);
                    // Mask bits are 1 for instId, 2 for rowSummary and 4 for columnSummary, so
                    // reading only instId and columnSummary gives 1 | 4 = 5.
                    index |= 4;
                }
                else {
                    rowSummary = (String)compositeDecoder.readNullable(typeDescriptor, 1, StringSerializer.a, rowSummary);
                    index |= 2;
                }
            }
            else {
                instId = compositeDecoder.readString(typeDescriptor, 0);
                index |= 1;
            }
        }

        // The composite read is closed before the object is built from the collected values.
        compositeDecoder.end(typeDescriptor);
        return new ShowHideSubtotalConf(index, instId, rowSummary, columnSummary);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ShowHideSubtotalConfSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ShowHideSubtotalConf conf = (ShowHideSubtotalConf)value;
        conf.getClass();
        SerialDescriptor typeDescriptor = ShowHideSubtotalConfSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.c(typeDescriptor);
        String instId = conf.instId;
        String columnSummary = conf.columnSummary;
        String rowSummary = conf.rowSummary;
        compositeEncoder.encodeStringElement(typeDescriptor, 0, instId);
        // A null summary is left out unless f reports true, in which case null is written
        // explicitly.
        if(compositeEncoder.f(typeDescriptor) || rowSummary != null) {
            compositeEncoder.B(typeDescriptor, 1, StringSerializer.a, rowSummary);
        }

        if(compositeEncoder.f(typeDescriptor) || columnSummary != null) {
            compositeEncoder.B(typeDescriptor, 2, StringSerializer.a, columnSummary);
        }

        // Closes the structure opened by encoder.c.
        compositeEncoder.b(typeDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // The type has no type parameters, so the shared empty array is returned.
        return EmptySerializers.EMPTY;
    }
}
