/*
 * kotlinx.serialization serializer for ZDDriverRowDetail with four optional, nullable elements:
 * three named by the digits 1, 2 and 3, plus diagnosticKnowMore. deserialize loops over element
 * indices until the decoder reports the end, recording each element read in a bit mask that is
 * passed to the ZDDriverRowDetail constructor with the values. serialize writes an element only
 * when its value is non-null or output.f(desc) returns true.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDDriverRowDetailSerializer implements GeneratedSerializer {
    public static final ZDDriverRowDetailSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The instance must exist before the descriptor, which takes it as its serializer. The
        // order of addElement calls fixes indices 0 to 3, and true marks each element optional.
        ZDDriverRowDetailSerializer instance = new ZDDriverRowDetailSerializer();
        INSTANCE = instance;
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDDriverRowDetail", (GeneratedSerializer) instance, 4);
        builder.addElement("1", true);
        builder.addElement("2", true);
        builder.addElement("3", true);
        builder.addElement("diagnosticKnowMore", true);
        descriptor = (SerialDescriptor) builder;
    }

    @Override
    public final Serializer[] childSerializers() {
        // Order must match the descriptor: 0 cell data, 1 metric value (kept as DriverId), 2
        // impact value, 3 diagnostic. Each is wrapped nullable.
        return new Serializer[]{(Serializer) BuiltinSerializers.nullable((Serializer) ZDDriverCellDataSerializer.INSTANCE), (Serializer) BuiltinSerializers.nullable((Serializer) ZDDriverMetricValueSerializer.INSTANCE), (Serializer) BuiltinSerializers.nullable(DriverImpactValueSerializer.INSTANCE), (Serializer) BuiltinSerializers.nullable((Serializer) DiagnosticSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        ZDDriverCellData cellData = null;
        Diagnostic diagnostic = null;
        boolean reading = true;
        DriverImpactValue impactValue = null;
        DriverId driverId = null;
        // Bit n set means element n was read. For example, input holding only elements 0 and 3
        // gives 1 | 8 = 9.
        int seenMask = 0;

        SerialDescriptor desc = descriptor;
        FieldReader reader = decoder.beginStructure(desc);

        while (reading) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index outside 0 to 3 goes
            // to throwUnknownIndex.
            int index = reader.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                SerializationErrors.throwUnknownIndex(index);
                                return null;
                            } else {
                                // The earlier value is passed back as previousValue; if a key
                                // repeats, the last occurrence is kept.
                                diagnostic = (Diagnostic) reader.decodeNullableSerializableElement(desc, 3, (Serializer) DiagnosticSerializer.INSTANCE, diagnostic);
                                seenMask |= 8;
                            }
                        } else {
                            impactValue = (DriverImpactValue) reader.decodeNullableSerializableElement(desc, 2, (Serializer) DriverImpactValueSerializer.INSTANCE, impactValue);
                            seenMask |= 4;
                        }
                    } else {
                        // Element 1 is read with ZDDriverMetricValueSerializer and stored as a
                        // DriverId; serialize uses the same serializer for it.
                        driverId = (DriverId) reader.decodeNullableSerializableElement(desc, 1, (Serializer) ZDDriverMetricValueSerializer.INSTANCE, driverId);
                        seenMask |= 2;
                    }
                } else {
                    cellData = (ZDDriverCellData) reader.decodeNullableSerializableElement(desc, 0, (Serializer) ZDDriverCellDataSerializer.INSTANCE, cellData);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }

        // endStructure must follow the loop so the decoder can close the object. Elements never
        // read stay null.
        reader.endStructure(desc);
        return new ZDDriverRowDetail(seenMask, cellData, driverId, impactValue, diagnostic);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ZDDriverRowDetail detail = (ZDDriverRowDetail) obj;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        SerialDescriptor desc = descriptor;
        ZDDriverCellData cellData = detail.cellData;
        DriverId driverId = detail.driverId;
        DriverImpactValue impactValue = detail.impactValue;
        Diagnostic diagnostic = detail.diagnostic;

        // A null element is left out unless output.f(desc) is true. With all four fields null, the
        // result is an empty object in that case.
        boolean encodeCellData = output.f(desc);

        if (encodeCellData || cellData != null) {
            output.encodeNullableSerializableElement(desc, 0, ZDDriverCellDataSerializer.INSTANCE, cellData);
        }

        boolean encodeDriverId = output.f(desc);

        if (encodeDriverId || driverId != null) {
            output.encodeNullableSerializableElement(desc, 1, ZDDriverMetricValueSerializer.INSTANCE, driverId);
        }

        boolean encodeImpactValue = output.f(desc);

        if (encodeImpactValue || impactValue != null) {
            output.encodeNullableSerializableElement(desc, 2, DriverImpactValueSerializer.INSTANCE, impactValue);
        }

        boolean encodeDiagnostic = output.f(desc);

        if (encodeDiagnostic || diagnostic != null) {
            output.encodeNullableSerializableElement(desc, 3, DiagnosticSerializer.INSTANCE, diagnostic);
        }

        output.endStructure(desc);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // There are no type parameters, so the shared empty array is returned.
        return EmptySerializers.EMPTY;
    }
}
