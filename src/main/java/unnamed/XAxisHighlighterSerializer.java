/*
 * kotlinx.serialization serializer for XAxisHighlighter with five optional elements: ticklabels,
 * showdatalabel, datalabels, showticklabel and showcustomticklabel. deserialize reads the elements
 * in whatever order the decoder reports them. It records each element it sees as a bit in a mask,
 * which goes to the XAxisHighlighter constructor with the values. serialize writes an element only
 * when c16.f returns true or the value is non-null or true. The descriptor, childSerializers and
 * both loops must use the same element indexes.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class XAxisHighlighterSerializer implements GeneratedSerializer {
    public static final XAxisHighlighterSerializer instance = new XAxisHighlighterSerializer();
    /**
     * The element order added below defines the indexes used by childSerializers, deserialize and
     * serialize.
     */
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.insights.chart.XAxisHighlighter", instance, 5);
        // The true argument marks each element optional, so input may omit any of them.
        pluginGeneratedSerialDescriptor.addElement("ticklabels", true);
        pluginGeneratedSerialDescriptor.addElement("showdatalabel", true);
        pluginGeneratedSerialDescriptor.addElement("datalabels", true);
        pluginGeneratedSerialDescriptor.addElement("showticklabel", true);
        pluginGeneratedSerialDescriptor.addElement("showcustomticklabel", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        Lazy[] lazyArr = XAxisHighlighter.childSerializers;
        // The two lists use nullable wrappers of XAxisHighlighter's lazily created serializers;
        // the three flags use the plain boolean serializer.
        return new Serializer[]{BuiltinSerializers.nullable((Serializer) lazyArr[0].getValue()), BooleanSerializer.INSTANCE, BuiltinSerializers.nullable((Serializer) lazyArr[2].getValue()), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        CompositeDecoder c16 = decoder.beginStructure(typeDescriptor);
        Lazy[] lazyArr = XAxisHighlighter.childSerializers;
        boolean z26 = true;
        // Presence mask: 1 ticklabels, 2 showdatalabel, 4 datalabels, 8 showticklabel, 16
        // showcustomticklabel; for example, input with only datalabels and showticklabel gives 12.
        int i16 = 0;
        boolean showDatalabel = false;
        boolean showTickLabel = false;
        boolean showCustomTickLabel = false;
        List list = null;
        List list2 = null;
        while (z26) {
            int i17 = c16.decodeElementIndex(typeDescriptor);
            // -1 is the decoder's end-of-structure index, which stops the loop.
            if (i17 == -1) {
                z26 = false;
            } else if (i17 == 0) {
                // The previous value is passed in, so a repeated element can build on what was
                // already read.
                list = (List) c16.decodeNullableSerializableElement(typeDescriptor, 0, (Serializer) lazyArr[0].getValue(), list);
                i16 |= 1;
            } else if (i17 == 1) {
                showDatalabel = c16.decodeBooleanElement(typeDescriptor, 1);
                i16 |= 2;
            } else if (i17 == 2) {
                list2 = (List) c16.decodeNullableSerializableElement(typeDescriptor, 2, (Serializer) lazyArr[2].getValue(), list2);
                i16 |= 4;
            } else if (i17 == 3) {
                showTickLabel = c16.decodeBooleanElement(typeDescriptor, 3);
                i16 |= 8;
            } else if (i17 == 4) {
                showCustomTickLabel = c16.decodeBooleanElement(typeDescriptor, 4);
                i16 |= 16;
            } else {
                // Any other index is an unknown element and is reported as an error.
                SerializationErrors.throwUnknownField(i17);
                return null;
            }
        }
        c16.endStructure(typeDescriptor);
        return new XAxisHighlighter(i16, list, showDatalabel, list2, showTickLabel, showCustomTickLabel);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        XAxisHighlighter self = (XAxisHighlighter) obj;
        self.getClass();
        boolean showCustomTickLabel = self.showCustomTickLabel;
        boolean showTickLabel = self.showTickLabel;
        List list = self.dataLabels;
        boolean showDatalabel = self.showDataLabel;
        // tickLabels is element 0 and dataLabels is element 2, matching the descriptor order.
        List list2 = self.tickLabels;
        SerialDescriptor typeDescriptor = descriptor;
        CompositeEncoder c16 = encoder.beginStructure(typeDescriptor);
        Lazy[] lazyArr = XAxisHighlighter.childSerializers;
        // Null lists and false flags are skipped unless c16.f returns true; reading such output
        // back leaves their mask bits clear.
        if (c16.f(typeDescriptor) || list2 != null) {
            c16.encodeNullableSerializableElement(typeDescriptor, 0, (Serializer) lazyArr[0].getValue(), list2);
        }
        if (c16.f(typeDescriptor) || showDatalabel) {
            c16.encodeBooleanElement(typeDescriptor, 1, showDatalabel);
        }
        if (c16.f(typeDescriptor) || list != null) {
            c16.encodeNullableSerializableElement(typeDescriptor, 2, (Serializer) lazyArr[2].getValue(), list);
        }
        if (c16.f(typeDescriptor) || showTickLabel) {
            c16.encodeBooleanElement(typeDescriptor, 3, showTickLabel);
        }
        if (c16.f(typeDescriptor) || showCustomTickLabel) {
            c16.encodeBooleanElement(typeDescriptor, 4, showCustomTickLabel);
        }
        c16.endStructure(typeDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // No type-parameter serializers are supplied.
        return EmptySerializers.EMPTY_ARRAY;
    }
}
