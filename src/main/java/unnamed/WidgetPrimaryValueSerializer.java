/*
 * kotlinx.serialization serializer for WidgetPrimaryValue with three optional, nullable elements:
 * label, data and kpi, each handled by its own nested serializer. deserialize collects the
 * elements the decoder reports, tracks which ones appeared in a bit mask and builds the value with
 * that mask. serialize writes each non-null element, and null ones only when the encoder wants
 * defaults. WhyTableCellSerializer nests this serializer at its element 2.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WidgetPrimaryValueSerializer implements GeneratedSerializer {
    public static final WidgetPrimaryValueSerializer INSTANCE = new WidgetPrimaryValueSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count 3 must match the number of addElement calls; each element is marked
        // optional, so any of them may be absent from the input.
        final PluginGeneratedSerialDescriptor mu = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDWidgetPrimaryValue", WidgetPrimaryValueSerializer.INSTANCE, 3);
        mu.addElement("label", true);
        mu.addElement("data", true);
        mu.addElement("kpi", true);
        descriptor = mu;
    }
    
    @Override
    public final Serializer[] childSerializers() {
        // One entry per descriptor index in the same order, each wrapped as nullable so that a
        // null label, data or kpi can be encoded and decoded.
        return new Serializer[] { BuiltinSerializers.nullable(ZDWidgetLabelSerializer.INSTANCE), BuiltinSerializers.nullable(ZDWidgetValueDataSerializer.INSTANCE), BuiltinSerializers.nullable(WidgetKpiSerializer.INSTANCE) };
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = WidgetPrimaryValueSerializer.descriptor;
        final FieldReader beginStructure = decoder.beginStructure(descriptor);
        boolean b = true;
        // Bit mask of the elements read: 0x1 for label, 0x2 for data and 0x4 for kpi. Input with
        // only data and kpi leaves 0x2 | 0x4 = 6, which is passed to the constructor with label
        // left null.
        int n = 0;
        WidgetLabel label = null;
        WidgetValueData data = null;
        WidgetKpi kpi = null;
        while (b) {
            // The next element index from the decoder; -1 means no more elements and stops the
            // loop.
            final int decodeElementIndex = beginStructure.readInt32(descriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            // Any index other than -1, 0, 1 or 2 goes to throwUnknownIndex.
                            SerializationErrors.throwUnknownIndex(decodeElementIndex);
                            return null;
                        }
                        kpi = (WidgetKpi)beginStructure.readGroup(descriptor, 2, WidgetKpiSerializer.INSTANCE, kpi);
                        n |= 0x4;
                    }
                    else {
                        data = (WidgetValueData)beginStructure.readGroup(descriptor, 1, ZDWidgetValueDataSerializer.INSTANCE, data);
                        n |= 0x2;
                    }
                }
                else {
                    label = (WidgetLabel)beginStructure.readGroup(descriptor, 0, ZDWidgetLabelSerializer.INSTANCE, label);
                    n |= 0x1;
                }
            }
            else {
                b = false;
            }
        }
        // Runs once after the loop and pairs with the beginStructure call above.
        beginStructure.discard(descriptor);
        return new WidgetPrimaryValue(n, label, data, kpi);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return WidgetPrimaryValueSerializer.descriptor;
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final WidgetPrimaryValue primaryValue = (WidgetPrimaryValue)o;
        primaryValue.getClass();
        final WidgetKpi kpi = primaryValue.kpi;
        final WidgetValueData data = primaryValue.data;
        final WidgetLabel label = primaryValue.label;
        final SerialDescriptor descriptor = WidgetPrimaryValueSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // A null label is skipped unless the encoder requests defaults; data and kpi follow the
        // same rule below.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || label != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, ZDWidgetLabelSerializer.INSTANCE, label);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || data != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, ZDWidgetValueDataSerializer.INSTANCE, data);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || kpi != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, WidgetKpiSerializer.INSTANCE, kpi);
        }
        beginStructure.endStructure(descriptor);
    }
    
    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
