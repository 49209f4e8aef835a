package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * KPIRow is written as six elements. Indices 0 to 5 must stay aligned across serialize,
 * deserialize, the descriptor and childSerializers.
 */
public final class KpiRowSerializer implements GeneratedSerializer {
    public static final KpiRowSerializer INSTANCE;
    private static final TypeDescriptor descriptor;

    @Override
    public Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        KPIRow row = (KPIRow) value;
        TypeDescriptor serialDesc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Written in index order. iconPlacement at index 4 is the only boolean.
        output.writeString(serialDesc, 0, row.kpiId);
        output.writeString(serialDesc, 1, row.kpiIcon);
        output.writeString(serialDesc, 2, row.iconColor);
        output.writeString(serialDesc, 3, row.iconOption);
        output.writeBool(serialDesc, 4, row.iconPlacement);
        output.writeString(serialDesc, 5, row.iconAlign);
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        TypeDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean reading = true;
        String kpiId = null;
        boolean iconPlacement = false;
        String kpiIcon = null;
        String iconColor = null;
        String iconOption = null;
        String iconAlign = null;
        // Each field read sets bit 1 << index. For example, reading only kpiId and iconAlign gives
        // 1 | 32 = 33. KPIRow receives this mask together with the values.
        int seenMask = 0;
        while (reading) {
            int i = input.readInt32(desc);
            // -1 marks the end of the structure.
            if (i == -1) {
                reading = false;
            } else if (i == 0) {
                kpiId = input.readString(desc, 0);
                seenMask |= 1;
            } else if (i == 1) {
                kpiIcon = input.readString(desc, 1);
                seenMask |= 2;
            } else if (i == 2) {
                iconColor = input.readString(desc, 2);
                seenMask |= 4;
            } else if (i == 3) {
                iconOption = input.readString(desc, 3);
                seenMask |= 8;
            } else if (i == 4) {
                iconPlacement = input.readBool(desc, 4);
                seenMask |= 16;
            } else {
                if (i != 5) {
                    // Any index other than -1 through 5 goes to throwUnknownIndex.
                    SerializationErrors.throwUnknownIndex(i);
                    return null;
                }
                iconAlign = input.readString(desc, 5);
                seenMask |= 32;
            }
        }
        input.discard(desc);
        // A field that never arrived stays null, or false for iconPlacement. The mask tells KPIRow
        // which fields were present.
        return new KPIRow(seenMask, kpiId, kpiIcon, iconColor, iconOption, iconAlign, iconPlacement);
    }

    static {
        KpiRowSerializer kpiRowSerializer = new KpiRowSerializer();
        INSTANCE = kpiRowSerializer;
        // The descriptor name and the element names appear in the encoded form, so renaming any of
        // them changes the format. Every element is marked as not optional.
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
    public Serializer[] childSerializers() {
        StringSerializer str = StringSerializer.INSTANCE;
        // The order follows the element indices: a string for every index except the boolean at 4.
        return new Serializer[]{str, str, str, str, BooleanSerializer.INSTANCE, str};
    }
}
