/*
 * Converts KPIRow to and from any kotlinx.serialization format as a six-element structure: kpiId,
 * kpiIcon, iconColor and iconOption at 0 to 3, the boolean iconPlacement at 4, and iconAlign at 5.
 * The static block builds the shared instance and then its descriptor. serialize writes the
 * elements in index order. deserialize accepts them in whatever order the decoder reports and
 * records which ones arrived in a bitmask that it passes to the KPIRow constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class KpiRowSerializer implements GeneratedSerializer<KPIRow> {
    public static final KpiRowSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // KPIRow has no type parameters, so there are no serializers to supply for them.
        return EmptySerializers.EMPTY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, KPIRow value) {
        KPIRow row = value;
        SerialDescriptor serialDesc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeStringElement(serialDesc, 0, row.kpiId);
        output.encodeStringElement(serialDesc, 1, row.kpiIcon);
        output.encodeStringElement(serialDesc, 2, row.iconColor);
        output.encodeStringElement(serialDesc, 3, row.iconOption);
        output.encodeBooleanElement(serialDesc, 4, row.iconPlacement);
        output.encodeStringElement(serialDesc, 5, row.iconAlign);
        output.endStructure(serialDesc);
    }

    @Override
    public KPIRow deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean reading = true;
        String kpiId = null;
        boolean iconPlacement = false;
        String kpiIcon = null;
        String iconColor = null;
        String iconOption = null;
        String iconAlign = null;
        // Bit n is set once element n is read. For example, kpiId and iconAlign alone give 1 | 32
        // = 33, and all six give 63. Elements that are never read stay null, or false for
        // iconPlacement.
        int seenMask = 0;
        while (reading) {
            // -1 is the decoder's end-of-structure signal. A repeated index overwrites the earlier
            // value and leaves the mask as it was.
            int i = input.decodeElementIndex(desc);
            if (i == -1) {
                reading = false;
            } else if (i == 0) {
                kpiId = input.decodeStringElement(desc, 0);
                seenMask |= 1;
            } else if (i == 1) {
                kpiIcon = input.decodeStringElement(desc, 1);
                seenMask |= 2;
            } else if (i == 2) {
                iconColor = input.decodeStringElement(desc, 2);
                seenMask |= 4;
            } else if (i == 3) {
                iconOption = input.decodeStringElement(desc, 3);
                seenMask |= 8;
            } else if (i == 4) {
                iconPlacement = input.decodeBooleanElement(desc, 4);
                seenMask |= 16;
            } else {
                // Any index outside 0 to 5 is handed to throwUnknownIndex.
                if (i != 5) {
                    SerializationErrors.throwUnknownIndex(i);
                    return null;
                }
                iconAlign = input.decodeStringElement(desc, 5);
                seenMask |= 32;
            }
        }
        input.endStructure(desc);
        return new KPIRow(seenMask, kpiId, kpiIcon, iconColor, iconOption, iconAlign, iconPlacement);
    }

    static {
        // The instance has to exist first because the descriptor's constructor takes it. Each
        // element is added as required (false means not optional), in the same order as the
        // indices used by serialize and deserialize.
        KpiRowSerializer kpiRowSerializer = new KpiRowSerializer();
        INSTANCE = kpiRowSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.modal.ZDPivotModal.ConditionalFormats.KPIRow", kpiRowSerializer, 6);
        pluginGeneratedSerialDescriptor.addElement("kpiId", false);
        pluginGeneratedSerialDescriptor.addElement("kpiIcon", false);
        pluginGeneratedSerialDescriptor.addElement("iconColor", false);
        pluginGeneratedSerialDescriptor.addElement("iconOption", false);
        pluginGeneratedSerialDescriptor.addElement("iconPlacement", false);
        pluginGeneratedSerialDescriptor.addElement("iconAlign", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // One serializer per element, in index order; only index 4 uses BooleanSerializer, to
        // match iconPlacement.
        StringSerializer str = StringSerializer.INSTANCE;
        return new KSerializer<?>[]{str, str, str, str, BooleanSerializer.INSTANCE, str};
    }
}
