/*
 * Reads and writes ZDKeyDriverValue as a two-element structure: a nullable string named val and a
 * boolean named bold. The static block creates the single INSTANCE and a descriptor with both
 * elements optional, and serialize and deserialize both work against that descriptor.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class KeyDriverValueSerializer implements GeneratedSerializer {
    public static final KeyDriverValueSerializer INSTANCE;
    private static final TypeDescriptor descriptor;

    @Override
    public final Serializer[] childSerializers() {
        // Order follows the element indexes: 0 is the nullable string, 1 the boolean.
        return new Serializer[]{BuiltinSerializers.nullable(StringSerializer.INSTANCE), BooleanSerializer.INSTANCE};
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        TypeDescriptor desc = descriptor;
        FieldReader reader = decoder.beginStructure(desc);
        // Fields start at null and false, and i2 records which elements actually arrived.
        boolean z3 = false;
        int i2 = 0;
        boolean z4 = true;
        String str2 = null;
        while (z4) {
            // Each read yields the next element index, or -1 when the structure has ended.
            int readInt32 = reader.readInt32(desc);
            if (readInt32 == -1) {
                z4 = false;
            } else if (readInt32 == 0) {
                str2 = (String) reader.readGroup(desc, 0, StringSerializer.INSTANCE, str2);
                // Bit 0 marks val as read and bit 1 marks bold, so input carrying only bold gives
                // a mask of 2 and the constructor can tell which fields were present.
                i2 |= 1;
            } else if (readInt32 == 1) {
                z3 = reader.readBool(desc, 1);
                i2 |= 2;
            } else {
                // Any index other than -1, 0 or 1 is handed to throwUnknownIndex.
                SerializationErrors.throwUnknownIndex(readInt32);
                return null;
            }
        }
        reader.discard(desc);
        return new ZDKeyDriverValue(str2, i2, z3);
    }

    static {
        KeyDriverValueSerializer keyDriverValueSerializer = new KeyDriverValueSerializer();
        INSTANCE = keyDriverValueSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDKeyDriverValue", keyDriverValueSerializer, 2);
        // The true flag makes the element optional, which is why deserialize accepts input missing
        // either element.
        pluginGeneratedSerialDescriptor.addElement("val", true);
        pluginGeneratedSerialDescriptor.addElement("bold", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ZDKeyDriverValue zDKeyDriverValue = (ZDKeyDriverValue) obj;
        boolean bold = zDKeyDriverValue.bold;
        String value = zDKeyDriverValue.value;
        TypeDescriptor desc = descriptor;
        CompositeEncoder writer = encoder.beginStructure(desc);
        // A null val is skipped unless the writer asks for defaults to be encoded.
        if (writer.shouldEncodeElementDefault(desc) || value != null) {
            writer.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value);
        }
        // Likewise bold is written only when true or when defaults are requested.
        if (writer.shouldEncodeElementDefault(desc) || bold) {
            writer.encodeBooleanElement(desc, 1, bold);
        }
        writer.endStructure(desc);
    }
}
