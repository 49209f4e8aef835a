/*
 * Serializes and deserializes ExtensionMap under the PropSet serial name as a structure of six
 * optional map-valued properties. The descriptor, built once in the static block, fixes the
 * element order, and childSerializers, deserialize and serialize all use indices 0 to 5 in that
 * order. Element serializers come from the lazily created ExtensionMap.childSerializers array.
 * deserialize records which properties it saw in a bit mask handed to the ExtensionMap
 * constructor, and serialize leaves out null properties unless output.f(desc) is true.
 */
package unnamed;

import java.util.Map;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public final class PropSetSerializer implements GeneratedSerializer {
    /**
     * Single shared instance, also passed to the descriptor as its owning serializer.
     */
    public static final PropSetSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PropSetSerializer propSetSerializer = new PropSetSerializer();
        INSTANCE = propSetSerializer;
        // Declares six elements; the names below are listed in index order 0 to 5, matching the
        // branches of deserialize and serialize, so their order must stay in step with those
        // indices.
        PluginGeneratedSerialDescriptor serialDescriptor =
                new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.modal.PropSet", propSetSerializer, 6);
        serialDescriptor.b("sparkline.color", true);
        serialDescriptor.b("sparkline.type", true);
        serialDescriptor.b("sparkline.negColor", true);
        serialDescriptor.b("sparkline.dBarConfig", true);
        serialDescriptor.b("colgrand.pos", true);
        serialDescriptor.b("rowgrand.pos", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Each child serializer is wrapped as nullable because every property is optional and may
        // be null.
        Lazy[] lazies = ExtensionMap.childSerializers;
        return new KSerializer[]{
                BuiltinSerializers.nullable((KSerializer) lazies[0].getValue()),
                BuiltinSerializers.nullable((KSerializer) lazies[1].getValue()),
                BuiltinSerializers.nullable((KSerializer) lazies[2].getValue()),
                BuiltinSerializers.nullable((KSerializer) lazies[3].getValue()),
                BuiltinSerializers.nullable((KSerializer) lazies[4].getValue()),
                BuiltinSerializers.nullable((KSerializer) lazies[5].getValue())
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        FieldReader reader = decoder.beginStructure(desc);
        Lazy[] lazies = ExtensionMap.childSerializers;
        // The loop ends only when the reader yields index -1.
        boolean keepReading = true;
        // Collects bit n for each index n read; if only indices 0 and 4 arrive, it ends as 0x11,
        // or 17.
        int bitMask = 0;
        Map sparklineColor = null;
        Map sparklineType = null;
        Map sparklineNegColor = null;
        Map sparklineDBarConfig = null;
        Map colGrandPos = null;
        Map rowGrandPos = null;
        while (keepReading) {
            int field = reader.readInt32(desc);
            switch (field) {
                case -1:
                    keepReading = false;
                    break;
                case 0:
                    // The current value is passed along with the serializer; if an index repeats,
                    // the later result replaces the earlier one and its bit stays set.
                    sparklineColor = (Map) reader.readGroup(desc, 0, (KSerializer) lazies[0].getValue(), sparklineColor);
                    bitMask |= 0x01;
                    break;
                case 1:
                    sparklineType = (Map) reader.readGroup(desc, 1, (KSerializer) lazies[1].getValue(), sparklineType);
                    bitMask |= 0x02;
                    break;
                case 2:
                    sparklineNegColor = (Map) reader.readGroup(desc, 2, (KSerializer) lazies[2].getValue(), sparklineNegColor);
                    bitMask |= 0x04;
                    break;
                case 3:
                    sparklineDBarConfig = (Map) reader.readGroup(desc, 3, (KSerializer) lazies[3].getValue(), sparklineDBarConfig);
                    bitMask |= 0x08;
                    break;
                case 4:
                    colGrandPos = (Map) reader.readGroup(desc, 4, (KSerializer) lazies[4].getValue(), colGrandPos);
                    bitMask |= 0x10;
                    break;
                case 5:
                    rowGrandPos = (Map) reader.readGroup(desc, 5, (KSerializer) lazies[5].getValue(), rowGrandPos);
                    bitMask |= 0x20;
                    break;
                default:
                    // Any other index aborts through throwUnknownIndex; the return null is reached
                    // only if that call returns.
                    SerializationErrors.throwUnknownIndex(field);
                    return null;
            }
        }
        // Runs only after index -1; properties never read stay null in the resulting ExtensionMap.
        reader.discard(desc);
        return new ExtensionMap(bitMask, sparklineColor, sparklineType, sparklineNegColor, sparklineDBarConfig, colGrandPos, rowGrandPos);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ExtensionMap extensionMap = (ExtensionMap) value;
        Map rowGrandPos = extensionMap.rowGrandPos;
        Map colGrandPos = extensionMap.colGrandPos;
        Map sparklineDBarConfig = extensionMap.sparklineDBarConfig;
        Map sparklineNegColor = extensionMap.sparklineNegColor;
        Map sparklineType = extensionMap.sparklineType;
        Map sparklineColor = extensionMap.sparklineColor;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        Lazy[] lazies = ExtensionMap.childSerializers;
        // Each property is written when output.f(desc) is true or the value is non-null, so null
        // properties are normally left out.
        if (output.f(desc) || sparklineColor != null) {
            output.B(desc, 0, (KSerializer) lazies[0].getValue(), sparklineColor);
        }
        if (output.f(desc) || sparklineType != null) {
            output.B(desc, 1, (KSerializer) lazies[1].getValue(), sparklineType);
        }
        if (output.f(desc) || sparklineNegColor != null) {
            output.B(desc, 2, (KSerializer) lazies[2].getValue(), sparklineNegColor);
        }
        if (output.f(desc) || sparklineDBarConfig != null) {
            output.B(desc, 3, (KSerializer) lazies[3].getValue(), sparklineDBarConfig);
        }
        if (output.f(desc) || colGrandPos != null) {
            output.B(desc, 4, (KSerializer) lazies[4].getValue(), colGrandPos);
        }
        if (output.f(desc) || rowGrandPos != null) {
            output.B(desc, 5, (KSerializer) lazies[5].getValue(), rowGrandPos);
        }
        output.b(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // PropSet has no type parameters, so the shared empty array is returned.
        return EmptySerializers.EMPTY_SERIALIZERS;
    }
}
