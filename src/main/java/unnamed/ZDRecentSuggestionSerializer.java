/*
 * Serializes a recent-suggestion record as a structure of three elements: a boolean at index 0 and
 * two strings at 1 and 2. One shared instance and descriptor are built in the static block;
 * deserialize reads elements in whatever order the decoder yields them, and serialize writes them
 * in index order.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDRecentSuggestionSerializer implements GeneratedSerializer {

    public static final ZDRecentSuggestionSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ZDRecentSuggestionSerializer serializer = new ZDRecentSuggestionSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdaskzia.dataModal.ZDRecentSuggestion", serializer, 3);
        // Only element 0 is flagged optional; the two strings are required.
        serialDescriptor.addElement("isHelpData", true);
        serialDescriptor.addElement("query", false);
        serialDescriptor.addElement("queryHash", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        // Order must match element indices: boolean for 0, strings for 1 and 2.
        return new Serializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        FieldReader reader = decoder.beginStructure(descriptor2);
        boolean reading = true;
        boolean isHelpData = false;
        // Bit value 1 << i records that element i was read: reading only query and queryHash
        // leaves seen at 2 | 4 = 6, which the model's constructor receives.
        int seen = 0;
        String queryHash = null;
        String query = null;
        while (reading) {
            int index = reader.readInt32(descriptor2);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                isHelpData = reader.readBool(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                query = reader.readString(descriptor2, 1);
                seen |= 2;
            } else if (index == 2) {
                queryHash = reader.readString(descriptor2, 2);
                seen |= 4;
            } else {
                // An index outside 0 to 2 goes to unknownIndex, and null is returned if that call
                // comes back.
                SerializationErrors.unknownIndex(index);
                return null;
            }
        }
        reader.discard(descriptor2);
        // Arguments follow the constructor's order, not element order: mask, query, queryHash,
        // then isHelpData.
        return new ZDRecentSuggestion(seen, query, queryHash, isHelpData);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ZDRecentSuggestion value = (ZDRecentSuggestion) obj;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor2);
        // isHelpData is written when f returns true or the value is true, so a false flag can be
        // left out; both strings are always written.
        if (composite.f(descriptor2) || value.isHelpData) {
            composite.encodeBooleanElement(descriptor2, 0, value.isHelpData);
        }
        composite.encodeStringElement(descriptor2, 1, value.query);
        composite.encodeStringElement(descriptor2, 2, value.queryHash);
        composite.endStructure(descriptor2);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
