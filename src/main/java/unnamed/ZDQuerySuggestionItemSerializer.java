/*
 * Encodes and decodes a query suggestion item as a four-element structure: isHelpData, which is
 * optional, then query, queryhtml and queryjson, in that index order. The static descriptor, the
 * childSerializers array and the indices used in serialize and deserialize must stay aligned,
 * since each index picks both an element's name and its serializer. Decoding collects values and
 * records in a bit mask which indices appeared. Encoding writes the elements in index order and
 * skips only a false isHelpData when defaults are not forced.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDQuerySuggestionItemSerializer implements GeneratedSerializer {
    public static final ZDQuerySuggestionItemSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ZDQuerySuggestionItemSerializer instance = new ZDQuerySuggestionItemSerializer();
        INSTANCE = instance;
        // The count 4 must match the number of addElement calls below; the true argument marks
        // isHelpData as optional.
        PluginGeneratedSerialDescriptor _descriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.interactor.dataModal.ZDQuerySuggestionItem", instance, 4);
        _descriptor.addElement("isHelpData", true);
        _descriptor.addElement("query", false);
        _descriptor.addElement("queryhtml", false);
        _descriptor.addElement("queryjson", false);
        descriptor = _descriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return Serializers.EMPTY_SERIALIZERS;
    }

    @Override
    public final Serializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches descriptor indices 0 to 3; queryhtml and queryjson are wrapped as
        // nullable, while query is not.
        return new Serializer[]{BooleanSerializer.INSTANCE, stringSerializer, BuiltinSerializers.getNullable(stringSerializer), BuiltinSerializers.getNullable(ZDAskZiaQueryJsonSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        FieldReader reader = decoder.beginStructure(descriptor2);
        boolean shouldContinue = true;
        boolean isHelpData = false;
        String query = null;
        AskZiaQuery queryJson = null;
        int bitMask = 0;
        String queryHtml = null;
        while (shouldContinue) {
            // The value read is treated as an element index, and -1 ends the loop.
            int index = reader.readInt32(descriptor2);
            if (index != -1) {
                switch (index) {
                    case 0:
                        isHelpData = reader.readBool(descriptor2, 0);
                        // Each element sets its own bit, 1, 2, 4 and 8 for indices 0 to 3, so a
                        // payload with only query and queryhtml yields mask 6.
                        bitMask |= 1;
                        break;
                    case 1:
                        query = reader.readString(descriptor2, 1);
                        bitMask |= 2;
                        break;
                    case 2:
                        // The current value is passed in, so if this element appears again the
                        // reader receives the earlier result.
                        queryHtml = (String) reader.readGroup(descriptor2, 2, StringSerializer.INSTANCE, queryHtml);
                        bitMask |= 4;
                        break;
                    case 3:
                        queryJson = (AskZiaQuery) reader.readGroup(descriptor2, 3, ZDAskZiaQueryJsonSerializer.INSTANCE, queryJson);
                        bitMask |= 8;
                        continue;
                    default:
                        // Any index outside 0 to 3 is reported through throwUnknownIndex.
                        SerializationExceptionsKt.throwUnknownIndex(index);
                        return null;
                }
            } else {
                shouldContinue = false;
            }
        }
        reader.endStructure(descriptor2);
        // The mask is passed first, alongside the decoded values, and records which elements were
        // present in the input.
        return new QuerySuggestionItem(bitMask, isHelpData, query, queryHtml, queryJson);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        QuerySuggestionItem value = (QuerySuggestionItem) obj;
        boolean isHelpData = value.isHelpData;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // The flag is optional and only written when it differs from the default or defaults are forced.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || isHelpData) {
            output.encodeBooleanElement(serialDesc, 0, isHelpData);
        }
        output.encodeStringElement(serialDesc, 1, value.query);
        // Nullable elements are written even when null, unlike the optional flag above.
        output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, value.queryHtml);
        output.encodeNullableSerializableElement(serialDesc, 3, ZDAskZiaQueryJsonSerializer.INSTANCE, value.queryJson);
        output.endStructure(serialDesc);
    }
}
