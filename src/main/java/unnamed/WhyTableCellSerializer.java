/*
 * kotlinx.serialization serializer for WhyTableCell with four optional elements: two nullable
 * strings, a nullable WidgetPrimaryValue and a boolean. deserialize reads elements in whatever
 * order the decoder yields them, records which ones arrived in a bit mask and passes that mask to
 * the WhyTableCell constructor. serialize writes the same elements by index and leaves out those
 * holding null or false unless the encoder asks for defaults. The descriptor, childSerializers and
 * both methods share element indices 0 to 3, so adding or reordering an element means changing all
 * of them.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WhyTableCellSerializer implements GeneratedSerializer {
    public static final WhyTableCellSerializer INSTANCE = new WhyTableCellSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The third argument is the element count and must equal the number of addElement calls
        // below; true marks each element optional, so input may leave any of them out.
        final PluginGeneratedSerialDescriptor mu = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDWhyTableCell", WhyTableCellSerializer.INSTANCE, 4);
        mu.addElement("visualType", true);
        mu.addElement("visualSubType", true);
        mu.addElement("primaryValue", true);
        mu.addElement("titlewidget", true);
        descriptor = mu;
    }
    
    @Override
    public final Serializer[] childSerializers() {
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches the descriptor indices: index 2 nests WidgetPrimaryValueSerializer,
        // and index 3 is a plain non-null boolean.
        return new Serializer[] { BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(WidgetPrimaryValueSerializer.INSTANCE), BooleanSerializer.INSTANCE };
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = WhyTableCellSerializer.descriptor;
        final FieldReader beginStructure = decoder.beginStructure(descriptor);
        boolean b = true;
        // Bit mask of the elements seen, from 0x1 for index 0 up to 0x8 for index 3. Input that
        // carries only visualType and titlewidget ends with 0x1 | 0x8 = 9.
        int n = 0;
        boolean decodeBooleanElement = false;
        String s = null;
        String s2 = null;
        WidgetPrimaryValue primaryValue = null;
        while (b) {
            // Gives the next element index; -1 ends the loop.
            final int decodeElementIndex = beginStructure.readInt32(descriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex != 3) {
                                SerializationErrors.throwUnknownIndex(decodeElementIndex);
                                return null;
                            }
                            decodeBooleanElement = beginStructure.readBool(descriptor, 3);
                            n |= 0x8;
                        } else {
                            primaryValue = (WidgetPrimaryValue)beginStructure.readGroup(descriptor, 2, WidgetPrimaryValueSerializer.INSTANCE, primaryValue);
                            n |= 0x4;
                        }
                    }
                    else {
                        s2 = (String)beginStructure.readGroup(descriptor, 1, StringSerializer.INSTANCE, s2);
                        n |= 0x2;
                    }
                }
                else {
                    s = (String)beginStructure.readGroup(descriptor, 0, StringSerializer.INSTANCE, s);
                    n |= 0x1;
                }
            }
            else {
                b = false;
            }
        }
        // Runs once after the loop and pairs with the beginStructure call above.
        beginStructure.discard(descriptor);
        return new WhyTableCell(n, s, s2, primaryValue, decodeBooleanElement);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return WhyTableCellSerializer.descriptor;
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final WhyTableCell whyTableCell = (WhyTableCell)o;
        whyTableCell.getClass();
        final boolean titleWidget = whyTableCell.isTitleWidget;
        final WidgetPrimaryValue primaryValue = whyTableCell.primaryValue;
        final String visualSubType = whyTableCell.visualSubType;
        final String visualType = whyTableCell.visualType;
        final SerialDescriptor descriptor = WhyTableCellSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // Null is the default for index 0, so a null visualType is written only when the encoder
        // asks for defaults. The same rule holds for indices 1 and 2.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || visualType != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, visualType);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || visualSubType != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, visualSubType);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || primaryValue != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, WidgetPrimaryValueSerializer.INSTANCE, primaryValue);
        }
        // false is the default here, so a false isTitleWidget is skipped unless defaults are
        // requested, and true is always written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || titleWidget) {
            beginStructure.encodeBooleanElement(descriptor, 3, titleWidget);
        }
        beginStructure.endStructure(descriptor);
    }
    
    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
