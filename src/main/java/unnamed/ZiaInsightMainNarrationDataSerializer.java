/*
 * Converts ZiaInsightMainNarrationData to and from a four-field structure whose fields are all
 * optional, nullable strings. A single shared INSTANCE and a static descriptor define the serial
 * name and the field order: type, value, columnname and tablename. deserialize reads fields in
 * whatever order the decoder yields them and tracks which ones arrived. serialize writes each
 * field only when it is non-null or when the encoder asks for every field.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZiaInsightMainNarrationDataSerializer implements GeneratedSerializer {
    /**
     * Created in the static block before the descriptor, because the descriptor constructor takes
     * the serializer itself.
     */
    public static final ZiaInsightMainNarrationDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ZiaInsightMainNarrationDataSerializer serializer = new ZiaInsightMainNarrationDataSerializer();
        INSTANCE = serializer;
        // The element count of 4 must match the four addElement calls below and the indices 0 to 3
        // used when reading and writing.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.ZiaInsightMainNarrationData", serializer, 4);
        // Passing true marks each element as optional, so input may omit any of them.
        pluginGeneratedSerialDescriptor.addElement("type", true);
        pluginGeneratedSerialDescriptor.addElement("value", true);
        pluginGeneratedSerialDescriptor.addElement("columnname", true);
        pluginGeneratedSerialDescriptor.addElement("tablename", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Returns one entry per element, in descriptor order, each built from the string
        // serializer.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{vj0.a(stringSerializer), vj0.a(stringSerializer), vj0.a(stringSerializer), vj0.a(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.c(serialDescriptor);
        String type = null;
        String value = null;
        String columnName = null;
        String tableName = null;
        boolean decoding = true;
        // Bit 1 stands for type, 2 for value, 4 for columnname and 8 for tablename. For example,
        // input holding only value and tablename leaves readMask at 10.
        int readMask = 0;
        while (decoding) {
            int index = composite.i(serialDescriptor);
            // An index of -1 ends the loop. Indices 0 to 3 store the matching field, and the loop
            // continues until -1 arrives.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                // An index outside 0 to 3 is handed to DecoderErrors.unknownIndex,
                                // and the method returns null without calling composite.b.
                                DecoderErrors.unknownIndex(index);
                                return null;
                            }
                            // The previously decoded value is passed back in, so a field that
                            // appears twice keeps the later reading.
                            tableName = (String) composite.x(serialDescriptor, 3, StringSerializer.INSTANCE, tableName);
                            readMask |= 8;
                        } else {
                            columnName = (String) composite.x(serialDescriptor, 2, StringSerializer.INSTANCE, columnName);
                            readMask |= 4;
                        }
                    } else {
                        value = (String) composite.x(serialDescriptor, 1, StringSerializer.INSTANCE, value);
                        readMask |= 2;
                    }
                } else {
                    type = (String) composite.x(serialDescriptor, 0, StringSerializer.INSTANCE, type);
                    readMask |= 1;
                }
            } else {
                decoding = false;
            }
        }
        // Called only after the loop ends normally, before the object is built.
        composite.b(serialDescriptor);
        ZiaInsightMainNarrationData data = new ZiaInsightMainNarrationData();
        // A field whose bit is clear is set to null, so absent input always produces null rather
        // than any default the class might set.
        if ((readMask & 1) == 0) {
            data.type = null;
        } else {
            data.type = type;
        }
        if ((readMask & 2) == 0) {
            data.value = null;
        } else {
            data.value = value;
        }
        if ((readMask & 4) == 0) {
            data.columnName = null;
        } else {
            data.columnName = columnName;
        }
        if ((readMask & 8) == 0) {
            data.tableName = null;
        } else {
            data.tableName = tableName;
        }
        return data;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ZiaInsightMainNarrationData data = (ZiaInsightMainNarrationData) obj;
        String tableName = data.tableName;
        String columnName = data.columnName;
        String value = data.value;
        String type = data.type;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.c(serialDescriptor);
        // A null field is skipped unless composite.f returns true for this descriptor. In that
        // case all four fields are written, nulls included.
        if (composite.f(serialDescriptor) || type != null) {
            composite.B(serialDescriptor, 0, StringSerializer.INSTANCE, type);
        }
        if (composite.f(serialDescriptor) || value != null) {
            composite.B(serialDescriptor, 1, StringSerializer.INSTANCE, value);
        }
        if (composite.f(serialDescriptor) || columnName != null) {
            composite.B(serialDescriptor, 2, StringSerializer.INSTANCE, columnName);
        }
        if (composite.f(serialDescriptor) || tableName != null) {
            composite.B(serialDescriptor, 3, StringSerializer.INSTANCE, tableName);
        }
        // Called after all four fields so the structure is closed in the same encoder that opened
        // it.
        composite.b(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The data class has no type parameters, so this returns the shared empty array.
        return EmptySerializers.EMPTY;
    }
}
