/*
 * Serializer for a two-field response meta object held in memory as ChartLabelInfo. Element 0,
 * named status, carries its label string, and element 1, named data, carries its DataMeta.
 * Encoding and decoding share one static descriptor, and childSerializers lists the element
 * serializers in the same index order.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.KSerializer;

public final class ReportResponseMetaSerializer implements GeneratedSerializer {
    public static final ReportResponseMetaSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ReportResponseMetaSerializer reportResponseMetaSerializer = new ReportResponseMetaSerializer();
        INSTANCE = reportResponseMetaSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.modals.ZDViewMeta.ZDReportResponseMeta", reportResponseMetaSerializer, 2);
        // false marks each element as not optional.
        pluginGeneratedSerialDescriptor.addElement("status", false);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE, DataMeta.Companion.serializer()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(typeDescriptor);
        DataMeta dataMeta = null;
        String str = null;
        boolean reading = true;
        int seenMask = 0;
        while (reading) {
            // Elements may arrive in any order; the loop runs until the decoder returns -1 to
            // signal that it is done.
            int decodeElementIndex = beginStructure.decodeElementIndex(typeDescriptor);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.decodeStringElement(typeDescriptor, 0);
                // seenMask records which elements were read: 1 for status and 2 for data, so
                // reading both gives 3 and reading only status gives 1.
                seenMask |= 1;
            } else if (decodeElementIndex == 1) {
                // The value decoded earlier is passed in, so a repeated data element is decoded
                // with the earlier value as its old value.
                dataMeta = beginStructure.decodeSerializableElement(typeDescriptor, 1, DataMeta.Companion.serializer(), dataMeta);
                seenMask |= 2;
            } else {
                // An index other than 0 or 1 ends decoding through throwUnknownIndex.
                SerializationErrors.throwUnknownIndex(decodeElementIndex);
                return null;
            }
        }
        beginStructure.endStructure(typeDescriptor);
        // The mask goes to the constructor together with both values, and an element that was
        // never seen stays null.
        return new ChartLabelInfo(seenMask, str, dataMeta);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ChartLabelInfo chartLabelInfo = (ChartLabelInfo) obj;
        // getClass() here only forces a null check on the value.
        chartLabelInfo.getClass();
        SerialDescriptor typeDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(typeDescriptor);
        // Both elements are always written, in index order, with no skipping of default values.
        beginStructure.encodeStringElement(typeDescriptor, 0, chartLabelInfo.label);
        beginStructure.encodeSerializableElement(typeDescriptor, 1, DataMeta.Companion.serializer(), chartLabelInfo.meta);
        beginStructure.endStructure(typeDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the shared empty array is returned.
        return EmptySerializers.EMPTY;
    }
}
