/*
 * kotlinx.serialization serializer for the pivot-table visual config. It describes seven optional,
 * nullable string elements and maps them to and from VisualConfig. Decoding records which elements
 * were read in a bitmask passed to the VisualConfig constructor. Encoding omits null elements
 * unless the format asks for defaults.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class VisualConfigSerializer implements GeneratedSerializer {
    public static final VisualConfigSerializer INSTANCE = new VisualConfigSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name and the element order below fix the element indices 0 to 6 used by
        // deserialize and serialize. Renaming or reordering elements changes how existing data
        // maps.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.pivot.ZDPivotConfigs.SettingsConfig.VisualAdditionalSetting.VisualConfig", INSTANCE, 7);
        // Passing true marks each element optional, so input that lacks a key still decodes.
        pluginGeneratedSerialDescriptor.addElement("rowGT", true);
        pluginGeneratedSerialDescriptor.addElement("colGT", true);
        pluginGeneratedSerialDescriptor.addElement("data", true);
        pluginGeneratedSerialDescriptor.addElement("subT", true);
        pluginGeneratedSerialDescriptor.addElement("dBarPos", true);
        pluginGeneratedSerialDescriptor.addElement("barAlign", true);
        pluginGeneratedSerialDescriptor.addElement("dataAlign", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new Serializer[]{BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        FieldReader reader = decoder.beginStructure(typeDescriptor);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        // Bit n of this mask is set when element n is read. For example, reading only rowGT and
        // subT gives 1 | 8 = 9.
        int i = 0;
        boolean z = true;
        while (z) {
            // An index of -1 ends the loop; 0 to 6 select an element.
            int i2 = reader.decodeElementIndex(typeDescriptor);
            switch (i2) {
                case -1:
                    z = false;
                    break;
                case 0:
                    // The current value is passed in as the previous value. If a key repeats, the
                    // last occurrence wins, and the bit stays set.
                    str = (String) reader.decodeNullableSerializableElement(typeDescriptor, 0, StringSerializer.INSTANCE, str);
                    i |= 1;
                    break;
                case 1:
                    str2 = (String) reader.decodeNullableSerializableElement(typeDescriptor, 1, StringSerializer.INSTANCE, str2);
                    i |= 2;
                    break;
                case 2:
                    str3 = (String) reader.decodeNullableSerializableElement(typeDescriptor, 2, StringSerializer.INSTANCE, str3);
                    i |= 4;
                    break;
                case 3:
                    str4 = (String) reader.decodeNullableSerializableElement(typeDescriptor, 3, StringSerializer.INSTANCE, str4);
                    i |= 8;
                    break;
                case 4:
                    str5 = (String) reader.decodeNullableSerializableElement(typeDescriptor, 4, StringSerializer.INSTANCE, str5);
                    i |= 16;
                    break;
                case 5:
                    str6 = (String) reader.decodeNullableSerializableElement(typeDescriptor, 5, StringSerializer.INSTANCE, str6);
                    i |= 32;
                    break;
                case 6:
                    str7 = (String) reader.decodeNullableSerializableElement(typeDescriptor, 6, StringSerializer.INSTANCE, str7);
                    i |= 64;
                    break;
                default:
                    // An index outside -1 to 6 goes to SerializationErrors.throwUnknownField, and
                    // no object is returned.
                    SerializationErrors.throwUnknownField(i2);
                    return null;
            }
        }
        // The structure is closed before the object is built.
        reader.endStructure(typeDescriptor);
        // Elements never read stay null with their mask bits clear.
        return new VisualConfig(i, str, str2, str3, str4, str5, str6, str7);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        VisualConfig visualConfig = (VisualConfig) value;
        // Fields are read into locals in reverse order, but they are written below in descriptor
        // order, 0 to 6.
        String dataAlign = visualConfig.dataAlign;
        String barAlign = visualConfig.barAlign;
        String dBarPos = visualConfig.dBarPos;
        String subT = visualConfig.subT;
        String data = visualConfig.data;
        String colGT = visualConfig.colGT;
        String rowGT = visualConfig.rowGT;
        SerialDescriptor typeDescriptor = descriptor;
        FieldWriter writer = encoder.beginStructure(typeDescriptor);
        // Each element is written only if it is non-null or the format encodes defaults. For
        // example, with defaults off, a config that has only data set writes just element 2.
        if (writer.shouldEncodeDefaults(typeDescriptor) || rowGT != null) {
            writer.encodeNullableSerializableElement(typeDescriptor, 0, StringSerializer.INSTANCE, rowGT);
        }
        if (writer.shouldEncodeDefaults(typeDescriptor) || colGT != null) {
            writer.encodeNullableSerializableElement(typeDescriptor, 1, StringSerializer.INSTANCE, colGT);
        }
        if (writer.shouldEncodeDefaults(typeDescriptor) || data != null) {
            writer.encodeNullableSerializableElement(typeDescriptor, 2, StringSerializer.INSTANCE, data);
        }
        if (writer.shouldEncodeDefaults(typeDescriptor) || subT != null) {
            writer.encodeNullableSerializableElement(typeDescriptor, 3, StringSerializer.INSTANCE, subT);
        }
        if (writer.shouldEncodeDefaults(typeDescriptor) || dBarPos != null) {
            writer.encodeNullableSerializableElement(typeDescriptor, 4, StringSerializer.INSTANCE, dBarPos);
        }
        if (writer.shouldEncodeDefaults(typeDescriptor) || barAlign != null) {
            writer.encodeNullableSerializableElement(typeDescriptor, 5, StringSerializer.INSTANCE, barAlign);
        }
        if (writer.shouldEncodeDefaults(typeDescriptor) || dataAlign != null) {
            writer.encodeNullableSerializableElement(typeDescriptor, 6, StringSerializer.INSTANCE, dataAlign);
        }
        // The structure is closed after all seven checks, even when nothing was written.
        writer.endStructure(typeDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // VisualConfig has no type parameters, so the shared empty array is returned.
        return EmptySerializers.EMPTY;
    }
}
