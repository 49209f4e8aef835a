/*
 * Converts ZDDiagnostic values to and from a structured kotlinx encoding through one shared
 * instance. The static descriptor names nine elements, and the order of those names fixes the
 * indices 0 to 8 that childSerializers, deserialize and serialize all rely on. Elements 0 and 7
 * use serializers held lazily in ZDDiagnostic.childSerializers, and the rest use fixed singletons.
 * Decoding fills locals in whatever order elements arrive and marks each in a bit mask. Encoding
 * leaves out null elements and a false flag unless the encoder asks for defaults.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ZDDiagnosticSerializer implements GeneratedClassSerializer {
    public static final ZDDiagnosticSerializer INSTANCE = new ZDDiagnosticSerializer();
    private static final Descriptor descriptor;

    static {
        // The final argument, 9, must equal the number of addElement calls. The names are kept
        // exactly as written, including snake case and lower case, because renaming one changes
        // the element name the format uses.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDDiagnostic", INSTANCE, 9);
        generatedDescriptor.addElement("title", true);
        generatedDescriptor.addElement("pictorialval", true);
        generatedDescriptor.addElement("extremeValues", true);
        generatedDescriptor.addElement("drivers", true);
        generatedDescriptor.addElement("missing_drivers", true);
        generatedDescriptor.addElement("diagnosticinfo", true);
        generatedDescriptor.addElement("diagnosticModelExplainability", true);
        generatedDescriptor.addElement("recommendations", true);
        generatedDescriptor.addElement("isRecommendationsEnabledForView", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        // getValue resolves each Lazy on first use, and only slots 0 and 7 are read here.
        Lazy[] childSerializers = ZDDiagnostic.childSerializers;
        // Array position i serves element i. Every element except the boolean at index 8 is
        // wrapped as nullable.
        return new Serializer[]{NullableSerializers.nullable((Serializer) childSerializers[0].getValue()), NullableSerializers.nullable(ZDPictorialValueSerializer.INSTANCE),
                NullableSerializers.nullable(JsonValueSerializer.INSTANCE), NullableSerializers.nullable(ZDDriversSerializer.INSTANCE),
                NullableSerializers.nullable(ZDMissingDriversSerializer.INSTANCE), NullableSerializers.nullable(ZDDiagnosticInfoSerializer.INSTANCE),
                NullableSerializers.nullable(ZDDiagnosticModelExplainabilitySerializer.INSTANCE),
                NullableSerializers.nullable((Serializer) childSerializers[7].getValue()), BooleanValueSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Descriptor descriptor = ZDDiagnosticSerializer.descriptor;
        StructureDecoder input = decoder.beginStructure(descriptor);
        // Fetched once, so every decode of elements 0 and 7 in this call reuses the same lazily
        // built serializers.
        Lazy[] childSerializers = ZDDiagnostic.childSerializers;
        int reading = 1;
        // Locals start null, so any element missing from the input reaches the constructor as
        // null.
        List recommendations = null;
        List title = null;
        ZDPictorialValue pictorialValue = null;
        kotlinx.serialization.json.JsonObject extremeValues = null;
        ZDDrivers drivers = null;
        ZDMissingDrivers missingDrivers = null;
        ZDDiagnosticInfo diagnosticInfo = null;
        ZDDiagnosticModelExplainability modelExplainability = null;
        // Bit i marks element i as read, up to 0x100 for element 8. For example, a payload with
        // only title and isRecommendationsEnabledForView gives 0x1 | 0x100 = 0x101.
        int seenMask = 0;
        // Stays false when element 8 is absent, which matches the value that serialize leaves out.
        boolean recommendationsEnabled = false;
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                // Index -1 ends the structure.
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    // The previous value is passed in each call, so a repeated element is given
                    // what was read before.
                    title = (List) input.decodeNullableElement(descriptor, 0, (Serializer) childSerializers[0].getValue(), title);
                    seenMask |= 1;
                    continue;
                case 1:
                    pictorialValue = (ZDPictorialValue) input.decodeNullableElement(descriptor, 1, ZDPictorialValueSerializer.INSTANCE, pictorialValue);
                    seenMask |= 2;
                    continue;
                case 2:
                    extremeValues = (kotlinx.serialization.json.JsonObject) input.decodeNullableElement(descriptor, 2, JsonValueSerializer.INSTANCE, extremeValues);
                    seenMask |= 4;
                    continue;
                case 3:
                    drivers = (ZDDrivers) input.decodeNullableElement(descriptor, 3, ZDDriversSerializer.INSTANCE, drivers);
                    seenMask |= 8;
                    continue;
                case 4:
                    missingDrivers = (ZDMissingDrivers) input.decodeNullableElement(descriptor, 4, ZDMissingDriversSerializer.INSTANCE, missingDrivers);
                    seenMask |= 0x10;
                    continue;
                case 5:
                    diagnosticInfo = (ZDDiagnosticInfo) input.decodeNullableElement(descriptor, 5, ZDDiagnosticInfoSerializer.INSTANCE, diagnosticInfo);
                    seenMask |= 0x20;
                    continue;
                case 6:
                    modelExplainability = (ZDDiagnosticModelExplainability) input.decodeNullableElement(descriptor, 6, ZDDiagnosticModelExplainabilitySerializer.INSTANCE, modelExplainability);
                    seenMask |= 0x40;
                    continue;
                case 7:
                    recommendations = (List) input.decodeNullableElement(descriptor, 7, (Serializer) childSerializers[7].getValue(), recommendations);
                    seenMask |= 0x80;
                    continue;
                case 8:
                    recommendationsEnabled = input.decodeBooleanElement(descriptor, 8);
                    seenMask |= 0x100;
                    continue;
                default:
                    // An index past 8 goes to SerializationErrors.throwUnknownField.
                    SerializationErrors.throwUnknownField(index);
                    return null;
            }
        }
        input.endStructure(descriptor);
        // Absent elements arrive as null, or as false for the flag, with their bits clear in
        // seenMask.
        return new ZDDiagnostic(seenMask, title, pictorialValue, extremeValues, drivers, missingDrivers, diagnosticInfo, modelExplainability, recommendations, recommendationsEnabled);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ZDDiagnostic diagnostic = (ZDDiagnostic) value;
        // All fields are read before beginStructure, and the writes below follow index order from
        // 0 to 8.
        boolean recommendationsEnabled = diagnostic.isRecommendationsEnabledForView;
        List recommendations = diagnostic.recommendations;
        ZDDiagnosticModelExplainability modelExplainability = diagnostic.diagnosticModelExplainability;
        ZDDiagnosticInfo diagnosticInfo = diagnostic.diagnosticInfo;
        ZDMissingDrivers missingDrivers = diagnostic.missingDrivers;
        ZDDrivers drivers = diagnostic.drivers;
        kotlinx.serialization.json.JsonObject extremeValues = diagnostic.extremeValues;
        ZDPictorialValue pictorialValue = diagnostic.pictorialval;
        List title = diagnostic.title;
        Descriptor descriptor = ZDDiagnosticSerializer.descriptor;
        StructureEncoder output = encoder.beginStructure(descriptor);
        Lazy[] childSerializers = ZDDiagnostic.childSerializers;
        // Each nullable element is written only when it is non-null or defaults are requested. So
        // a diagnostic with every field null and the flag false gives an empty structure when
        // defaults are not requested.
        if (output.shouldEncodeDefaults(descriptor) || title != null) {
            output.encodeNullableElement(descriptor, 0, (Serializer) childSerializers[0].getValue(), title);
        }
        if (output.shouldEncodeDefaults(descriptor) || pictorialValue != null) {
            output.encodeNullableElement(descriptor, 1, ZDPictorialValueSerializer.INSTANCE, pictorialValue);
        }
        if (output.shouldEncodeDefaults(descriptor) || extremeValues != null) {
            output.encodeNullableElement(descriptor, 2, JsonValueSerializer.INSTANCE, extremeValues);
        }
        if (output.shouldEncodeDefaults(descriptor) || drivers != null) {
            output.encodeNullableElement(descriptor, 3, ZDDriversSerializer.INSTANCE, drivers);
        }
        if (output.shouldEncodeDefaults(descriptor) || missingDrivers != null) {
            output.encodeNullableElement(descriptor, 4, ZDMissingDriversSerializer.INSTANCE, missingDrivers);
        }
        if (output.shouldEncodeDefaults(descriptor) || diagnosticInfo != null) {
            output.encodeNullableElement(descriptor, 5, ZDDiagnosticInfoSerializer.INSTANCE, diagnosticInfo);
        }
        if (output.shouldEncodeDefaults(descriptor) || modelExplainability != null) {
            output.encodeNullableElement(descriptor, 6, ZDDiagnosticModelExplainabilitySerializer.INSTANCE, modelExplainability);
        }
        if (output.shouldEncodeDefaults(descriptor) || recommendations != null) {
            output.encodeNullableElement(descriptor, 7, (Serializer) childSerializers[7].getValue(), recommendations);
        }
        // The flag is written only when it is true or defaults are requested. A false value is
        // left to the decoder's default.
        if (output.shouldEncodeDefaults(descriptor) || recommendationsEnabled) {
            output.encodeBooleanElement(descriptor, 8, recommendationsEnabled);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // There are no type parameters, so the shared empty array is returned.
        return SerializerArrays.EMPTY;
    }
}
