/*
 * Serializes a query suggestion item through kotlinx.serialization, using four indexed elements:
 * isHelpData, query, a nullable queryhtml string and a nullable queryjson NlpRequest. One shared
 * INSTANCE and descriptor are built in the static initializer. deserialize reads elements in
 * whatever order the decoder reports and records which were seen in a bit mask, while serialize
 * writes them in index order.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;

public final class QuerySuggestionItemSerializer implements GeneratedSerializer {
    public static final QuerySuggestionItemSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        QuerySuggestionItemSerializer querySuggestionItemSerializer = new QuerySuggestionItemSerializer();
        INSTANCE = querySuggestionItemSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdaskzia.dataModal.ZDQuerySuggestionItem", querySuggestionItemSerializer, 4);
        // The true flag makes isHelpData optional; the other three elements are required.
        pluginGeneratedSerialDescriptor.addElement("isHelpData", true);
        pluginGeneratedSerialDescriptor.addElement("query", false);
        pluginGeneratedSerialDescriptor.addElement("queryhtml", false);
        pluginGeneratedSerialDescriptor.addElement("queryjson", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // unnamed.GeneratedSerializer
    public final Serializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Array positions must match element indexes 0 to 3.
        return new Serializer[]{BooleanSerializer.INSTANCE, stringSerializer, BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(NlpRequest.Companion.serializer())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        boolean isHelpData = false;
        boolean reading = true;
        // Each bit records a field that was read.
        int mask = 0;
        String query = null;
        String queryHtml = null;
        NlpRequest nlpRequest = null;
        SerialDescriptor desc = descriptor;
        FieldReader reader = decoder.beginStructure(desc);
        while (reading) {
            // The decoder returns the next element index, and -1 signals that the structure has
            // ended.
            int index = reader.readInt32(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                isHelpData = reader.readBool(desc, 0);
                // Bits are 1 for isHelpData, 2 for query, 4 for queryhtml and 8 for queryjson;
                // reading only query and queryjson gives mask 10, which is handed to the item
                // constructor.
                mask |= 1;
            } else if (index == 1) {
                query = reader.readString(desc, 1);
                mask |= 2;
            } else if (index == 2) {
                // The value already held is passed in as the previous value for this element.
                queryHtml = (String) reader.readGroup(desc, 2, StringSerializer.INSTANCE, queryHtml);
                mask |= 4;
            } else {
                if (index != 3) {
                    // Any index outside 0 to 3 goes to throwUnknownField, so the null return
                    // follows only if that call comes back.
                    SerializationErrors.throwUnknownField(index);
                    return null;
                }
                nlpRequest = (NlpRequest) reader.readGroup(desc, 3, NlpRequest.Companion.serializer(), nlpRequest);
                mask |= 8;
            }
        }
        // The structure is closed only after the loop has consumed every element.
        reader.discard(desc);
        return new QuerySuggestionItem2(mask, isHelpData, query, queryHtml, nlpRequest);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        QuerySuggestionItem2 item = (QuerySuggestionItem2) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder writer = encoder.beginStructure(desc);
        // A false isHelpData is written only when the format asks for default values; true is
        // always written.
        if (writer.shouldEncodeDefault(desc) || item.isHelpData) {
            writer.encodeBooleanElement(desc, 0, item.isHelpData);
        }
        writer.encodeStringElement(desc, 1, item.query);
        // Nullable elements go through the nullable encoder so that a null value can be written.
        writer.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, item.queryhtml);
        writer.encodeNullableSerializableElement(desc, 3, NlpRequest.Companion.serializer(), item.queryjson);
        writer.endStructure(desc);
    }

    @Override // unnamed.GeneratedSerializer
    public final Serializer[] typeParametersSerializers() {
        // The item type has no type parameters, so the shared empty array is returned.
        return EmptySerializers.EMPTY;
    }
}
