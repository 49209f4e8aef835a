/*
 * kotlinx serializer for a diagnostic response with two optional, nullable fields, insights and
 * diagnosticFactors. One shared instance owns a descriptor that names both elements. deserialize
 * reads elements in whatever order the decoder reports them and records in a bit mask which ones
 * it saw. serialize writes each field only when it is non-null or the format asks for defaults.
 * The element serializers come from ZDDiagnosticInsightsSerializer and from
 * DiagnosticResponseWrapper's lazily built childSerializers.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ZDDiagnosticDataSerializer implements GeneratedSerializer {
    public static final ZDDiagnosticDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ZDDiagnosticDataSerializer serializer = new ZDDiagnosticDataSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDDiagnosticData", serializer, 2);
        // The true flag marks each element optional, so input may leave it out.
        pluginGeneratedSerialDescriptor.addElement("insights", true);
        pluginGeneratedSerialDescriptor.addElement("diagnosticFactors", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so there are no parameter serializers.
        return EmptySerializers.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matters: index 0 is insights and index 1 is diagnosticFactors, matching the
        // descriptor and both deserialize and serialize.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(ZDDiagnosticInsightsSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) DiagnosticResponseWrapper.childSerializers[1].getValue())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        CompositeDecoder fields = decoder.beginStructure(typeDescriptor);
        Lazy[] serializers = DiagnosticResponseWrapper.childSerializers;
        boolean decoding = true;
        ZDDiagnosticInsights insights = null;
        List diagnosticFactors = null;
        int seenMask = 0;
        while (decoding) {
            int index = fields.decodeElementIndex(typeDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop once the decoder has no more
            // elements.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The previous value is passed back so that a repeated element can be merged with
                // the earlier one.
                insights = (ZDDiagnosticInsights) fields.decodeNullableSerializableElement(typeDescriptor, 0, ZDDiagnosticInsightsSerializer.INSTANCE, insights);
                // Bit 1 records insights and bit 2 records diagnosticFactors. Input with only
                // diagnosticFactors yields mask 2, which goes to the wrapper's constructor along
                // with both values.
                seenMask |= 1;
            } else {
                if (index != 1) {
                    // Any other index is an unknown element and is reported through
                    // SerializationErrors.unknownField.
                    SerializationErrors.unknownField(index);
                    return null;
                }
                diagnosticFactors = (List) fields.decodeNullableSerializableElement(typeDescriptor, 1, (KSerializer) serializers[1].getValue(), diagnosticFactors);
                seenMask |= 2;
            }
        }
        fields.endStructure(typeDescriptor);
        return new DiagnosticResponseWrapper(seenMask, insights, diagnosticFactors);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DiagnosticResponseWrapper self = (DiagnosticResponseWrapper) value;
        self.getClass();
        SerialDescriptor typeDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(typeDescriptor);
        Lazy[] serializers = DiagnosticResponseWrapper.childSerializers;
        // A null field is skipped unless the format is set to encode defaults.
        if (output.shouldEncodeElementDefault(typeDescriptor, 0) || self.insights != null) {
            output.encodeNullableSerializableElement(typeDescriptor, 0, ZDDiagnosticInsightsSerializer.INSTANCE, self.insights);
        }
        if (output.shouldEncodeElementDefault(typeDescriptor, 1) || self.diagnosticFactors != null) {
            output.encodeNullableSerializableElement(typeDescriptor, 1, (KSerializer) serializers[1].getValue(), self.diagnosticFactors);
        }
        output.endStructure(typeDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
