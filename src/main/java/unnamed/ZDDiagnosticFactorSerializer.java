/*
 * Serializer for a two-field record, a column name and factors, both nullable strings.
 * Serialization writes a field when it is non-null or when the format asks for defaults.
 * Deserialization reads fields in whatever order the decoder reports them and records which ones
 * appeared in a bit mask passed to the record's constructor. The descriptor is built once at class
 * load and shared by every call.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ZDDiagnosticFactorSerializer implements PluginSerializer {
    public static final ZDDiagnosticFactorSerializer INSTANCE = new ZDDiagnosticFactorSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count 2 must match the two addElement calls, whose order sets indices 0 and
        // 1; true marks each element optional, so input may leave it out.
        PluginTypeDescriptor pluginDescriptor = new PluginTypeDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDDiagnosticFactor", INSTANCE, 2);
        pluginDescriptor.addElement("Column Name", true);
        pluginDescriptor.addElement("Factors", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final TypeSerializer[] childSerializers() {
        StringTypeSerializer stringSerializer = StringTypeSerializer.INSTANCE;
        // The order matches element indices 0 and 1, and both entries accept null.
        return new TypeSerializer[]{SerializerWrappers.nullable(stringSerializer), SerializerWrappers.nullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        StructureDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        int mask = 0;
        String columnName = null;
        String factors = null;
        while (decoding) {
            // -1 marks the end of the structure. Input containing only "Factors" leaves columnName
            // null and mask 2.
            int index = structureDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                columnName = (String) structureDecoder.decodeNullableElement(serialDescriptor, 0, StringTypeSerializer.INSTANCE, columnName);
                mask |= 1;
            } else if (index == 1) {
                factors = (String) structureDecoder.decodeNullableElement(serialDescriptor, 1, StringTypeSerializer.INSTANCE, factors);
                mask |= 2;
            } else {
                // An unknown index goes to the error helper; the null return is reached only if
                // that helper does not throw.
                SerializationErrors.unknownIndex(index);
                return null;
            }
        }
        structureDecoder.endStructure(serialDescriptor);
        // Bit 0 records that the column name was seen and bit 1 the factors; both present gives 3.
        return new ZDDiagnosticFactor(mask, columnName, factors);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ZDDiagnosticFactor factor = (ZDDiagnosticFactor) value;
        String factors = factor.factors;
        String columnName = factor.columnName;
        SerialDescriptor serialDescriptor = descriptor;
        StructureEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
        // A null column name is left out unless the format encodes defaults, while a non-null one
        // is always written; the factors field below follows the same rule.
        if (structureEncoder.shouldEncodeDefaults(serialDescriptor) || columnName != null) {
            structureEncoder.encodeNullableElement(serialDescriptor, 0, StringTypeSerializer.INSTANCE, columnName);
        }
        if (structureEncoder.shouldEncodeDefaults(serialDescriptor) || factors != null) {
            structureEncoder.encodeNullableElement(serialDescriptor, 1, StringTypeSerializer.INSTANCE, factors);
        }
        structureEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final TypeSerializer[] typeParametersSerializers() {
        // The record has no type parameters, so the shared empty array is returned.
        return EmptySerializers.EMPTY;
    }
}
