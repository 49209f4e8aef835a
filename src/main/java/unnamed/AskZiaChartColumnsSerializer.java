/*
 * Converts AskZiaChartColumns to and from any kotlinx.serialization format as a structure of
 * eleven optional, nullable list elements. The static block builds one shared descriptor that
 * lists the element keys in index order. getDescriptor, childSerializers, deserialize and
 * serialize all address elements by those indices. Both directions take the per-element list
 * serializers from AskZiaChartColumns.lazySerializers, so slot n of that array must serve
 * descriptor element n. Decoding collects the lists plus a bitmask of seen indices and passes them
 * to the AskZiaChartColumns constructor; encoding writes each list back and skips nulls unless the
 * format asks for defaults.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class AskZiaChartColumnsSerializer implements GeneratedSerializer {
    /**
     * Shared stateless instance, created before the descriptor because the descriptor constructor
     * receives it.
     */
    public static final AskZiaChartColumnsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AskZiaChartColumnsSerializer askZiaChartColumnsSerializer = new AskZiaChartColumnsSerializer();
        INSTANCE = askZiaChartColumnsSerializer;
        // The serial name comes first and 11 is the element count. Each addElement call below
        // takes the next index, from xaxis at 0 to filtercolumns at 10. The true flag marks each
        // element optional, so a missing key does not fail decoding.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.interactor.dataModal.ZDAskZiaChartColumns", askZiaChartColumnsSerializer, 11);
        pluginGeneratedSerialDescriptor.addElement("xaxis", true);
        pluginGeneratedSerialDescriptor.addElement("yaxis", true);
        pluginGeneratedSerialDescriptor.addElement("coloraxis", true);
        pluginGeneratedSerialDescriptor.addElement("tooltip", true);
        pluginGeneratedSerialDescriptor.addElement("column", true);
        pluginGeneratedSerialDescriptor.addElement("row", true);
        pluginGeneratedSerialDescriptor.addElement("datacolumn", true);
        pluginGeneratedSerialDescriptor.addElement("groupby", true);
        pluginGeneratedSerialDescriptor.addElement("data", true);
        pluginGeneratedSerialDescriptor.addElement("summarize", true);
        pluginGeneratedSerialDescriptor.addElement("filtercolumns", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so no serializers are supplied for them.
        return EmptySerializers.EMPTY;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Each Lazy entry is resolved by getValue on first use, and the array order must mirror
        // the descriptor indices.
        Lazy[] lazyArr = AskZiaChartColumns.lazySerializers;
        kotlinx.serialization.KSerializer[] serializerArr = new Serializer[11];
        // Wrapped in nullable because every field may hold null, which matches the nullable decode
        // and encode calls below.
        serializerArr[0] = BuiltinSerializers.nullable((Serializer) lazyArr[0].getValue());
        serializerArr[1] = BuiltinSerializers.nullable((Serializer) lazyArr[1].getValue());
        serializerArr[2] = BuiltinSerializers.nullable((Serializer) lazyArr[2].getValue());
        serializerArr[3] = BuiltinSerializers.nullable((Serializer) lazyArr[3].getValue());
        serializerArr[4] = BuiltinSerializers.nullable((Serializer) lazyArr[4].getValue());
        serializerArr[5] = BuiltinSerializers.nullable((Serializer) lazyArr[5].getValue());
        serializerArr[6] = BuiltinSerializers.nullable((Serializer) lazyArr[6].getValue());
        serializerArr[7] = BuiltinSerializers.nullable((Serializer) lazyArr[7].getValue());
        serializerArr[8] = BuiltinSerializers.nullable((Serializer) lazyArr[8].getValue());
        serializerArr[9] = BuiltinSerializers.nullable((Serializer) lazyArr[9].getValue());
        serializerArr[10] = BuiltinSerializers.nullable((Serializer) lazyArr[10].getValue());
        return serializerArr;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        // All element reads go through this composite decoder, which endStructure must close after
        // the loop.
        kotlinx.serialization.encoding.CompositeDecoder decoder2 = decoder.beginStructure(typeDescriptor);
        Lazy[] lazyArr = AskZiaChartColumns.lazySerializers;
        boolean z = true;
        // Bitmask of decoded elements: index n sets bit 1 << n. For example, input with only xaxis
        // and data gives 1 | 256 = 257.
        int i = 0;
        // Every list starts null and stays null if its key never appears, and its bit in i then
        // stays clear.
        List list = null;
        List list2 = null;
        List list3 = null;
        List list4 = null;
        List list5 = null;
        List list6 = null;
        List list7 = null;
        List list8 = null;
        List list9 = null;
        List list10 = null;
        List list11 = null;
        while (z) {
            // Returns the index of the next element in the order the input holds them, or -1 once
            // the structure is exhausted.
            int readInt32 = decoder2.decodeElementIndex(typeDescriptor);
            switch (readInt32) {
                case -1:
                    z = false;
                    break;
                case 0:
                    // The current list is passed as the previous value, so a key seen twice hands
                    // the first result to the second decode.
                    list = (List) decoder2.decodeNullableSerializableElement(typeDescriptor, 0, (Serializer) lazyArr[0].getValue(), list);
                    i |= 1;
                    break;
                case 1:
                    list2 = (List) decoder2.decodeNullableSerializableElement(typeDescriptor, 1, (Serializer) lazyArr[1].getValue(), list2);
                    i |= 2;
                    break;
                case 2:
                    list3 = (List) decoder2.decodeNullableSerializableElement(typeDescriptor, 2, (Serializer) lazyArr[2].getValue(), list3);
                    i |= 4;
                    break;
                case 3:
                    list4 = (List) decoder2.decodeNullableSerializableElement(typeDescriptor, 3, (Serializer) lazyArr[3].getValue(), list4);
                    i |= 8;
                    break;
                case 4:
                    list5 = (List) decoder2.decodeNullableSerializableElement(typeDescriptor, 4, (Serializer) lazyArr[4].getValue(), list5);
                    i |= 16;
                    break;
                case 5:
                    list6 = (List) decoder2.decodeNullableSerializableElement(typeDescriptor, 5, (Serializer) lazyArr[5].getValue(), list6);
                    i |= 32;
                    break;
                case 6:
                    list7 = (List) decoder2.decodeNullableSerializableElement(typeDescriptor, 6, (Serializer) lazyArr[6].getValue(), list7);
                    i |= 64;
                    break;
                case 7:
                    list8 = (List) decoder2.decodeNullableSerializableElement(typeDescriptor, 7, (Serializer) lazyArr[7].getValue(), list8);
                    i |= 128;
                    break;
                case 8:
                    list9 = (List) decoder2.decodeNullableSerializableElement(typeDescriptor, 8, (Serializer) lazyArr[8].getValue(), list9);
                    i |= 256;
                    break;
                case 9:
                    list10 = (List) decoder2.decodeNullableSerializableElement(typeDescriptor, 9, (Serializer) lazyArr[9].getValue(), list10);
                    i |= 512;
                    break;
                case 10:
                    list11 = (List) decoder2.decodeNullableSerializableElement(typeDescriptor, 10, (Serializer) lazyArr[10].getValue(), list11);
                    i |= 1024;
                    break;
                default:
                    // Any index outside 0 to 10 is reported as an unknown element through
                    // SerializationErrors.
                    SerializationErrors.throwUnknownIndex(readInt32);
                    return null;
            }
        }
        decoder2.endStructure(typeDescriptor);
        // The seen-mask comes first, followed by the lists in descriptor index order.
        return new AskZiaChartColumns(i, list, list2, list3, list4, list5, list6, list7, list8, list9, list10, list11);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AskZiaChartColumns askZiaChartColumns = (AskZiaChartColumns) obj;
        // Dereferences the cast object, so a null argument fails here with a NullPointerException
        // before anything is written.
        askZiaChartColumns.getClass();
        List list = askZiaChartColumns.xAxis;
        List list2 = askZiaChartColumns.yAxis;
        List list3 = askZiaChartColumns.colorAxis;
        List list4 = askZiaChartColumns.tooltip;
        List list5 = askZiaChartColumns.column;
        List list6 = askZiaChartColumns.row;
        List list7 = askZiaChartColumns.dataColumn;
        List list8 = askZiaChartColumns.groupBy;
        List list9 = askZiaChartColumns.data;
        List list10 = askZiaChartColumns.summarize;
        List list11 = askZiaChartColumns.filterColumns;
        SerialDescriptor typeDescriptor = descriptor;
        CompositeEncoder c = encoder.beginStructure(typeDescriptor);
        Lazy[] lazyArr = AskZiaChartColumns.lazySerializers;
        // An element is written when it is non-null or when the encoder asks for default values.
        // Otherwise a null list is left out; for example, with defaults off and only xaxis
        // non-null, xaxis is the sole element emitted.
        if (c.shouldEncodeElementDefault(typeDescriptor, 0) || list != null) {
            c.encodeNullableSerializableElement(typeDescriptor, 0, (Serializer) lazyArr[0].getValue(), list);
        }
        if (c.shouldEncodeElementDefault(typeDescriptor, 1) || list2 != null) {
            c.encodeNullableSerializableElement(typeDescriptor, 1, (Serializer) lazyArr[1].getValue(), list2);
        }
        if (c.shouldEncodeElementDefault(typeDescriptor, 2) || list3 != null) {
            c.encodeNullableSerializableElement(typeDescriptor, 2, (Serializer) lazyArr[2].getValue(), list3);
        }
        if (c.shouldEncodeElementDefault(typeDescriptor, 3) || list4 != null) {
            c.encodeNullableSerializableElement(typeDescriptor, 3, (Serializer) lazyArr[3].getValue(), list4);
        }
        if (c.shouldEncodeElementDefault(typeDescriptor, 4) || list5 != null) {
            c.encodeNullableSerializableElement(typeDescriptor, 4, (Serializer) lazyArr[4].getValue(), list5);
        }
        if (c.shouldEncodeElementDefault(typeDescriptor, 5) || list6 != null) {
            c.encodeNullableSerializableElement(typeDescriptor, 5, (Serializer) lazyArr[5].getValue(), list6);
        }
        if (c.shouldEncodeElementDefault(typeDescriptor, 6) || list7 != null) {
            c.encodeNullableSerializableElement(typeDescriptor, 6, (Serializer) lazyArr[6].getValue(), list7);
        }
        if (c.shouldEncodeElementDefault(typeDescriptor, 7) || list8 != null) {
            c.encodeNullableSerializableElement(typeDescriptor, 7, (Serializer) lazyArr[7].getValue(), list8);
        }
        if (c.shouldEncodeElementDefault(typeDescriptor, 8) || list9 != null) {
            c.encodeNullableSerializableElement(typeDescriptor, 8, (Serializer) lazyArr[8].getValue(), list9);
        }
        if (c.shouldEncodeElementDefault(typeDescriptor, 9) || list10 != null) {
            c.encodeNullableSerializableElement(typeDescriptor, 9, (Serializer) lazyArr[9].getValue(), list10);
        }
        if (c.shouldEncodeElementDefault(typeDescriptor, 10) || list11 != null) {
            c.encodeNullableSerializableElement(typeDescriptor, 10, (Serializer) lazyArr[10].getValue(), list11);
        }
        // Closes the structure opened by beginStructure, and is required even when no element was
        // written.
        c.endStructure(typeDescriptor);
    }
}
