/*
 * Reads and writes NlpRequest objects with kotlinx.serialization as a structure of 14 elements,
 * whose short keys are declared in a static descriptor. childSerializers, deserialize and
 * serialize all use the same element indices 0 to 13. Several element serializers come from
 * NlpRequest's shared lazy array at the same index. deserialize records which elements were
 * present in a bitmask passed to the NlpRequest constructor. serialize always writes the first
 * three elements and writes each of the rest when it is non-null or when enc.f(descriptor) is
 * true.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZiaQueryJsonSerializer implements GeneratedSerializer {
    /**
     * Shared instance; the static block registers the descriptor with it.
     */
    public static final ZiaQueryJsonSerializer INSTANCE = new ZiaQueryJsonSerializer();
    /**
     * Built once in the static block and returned by getDescriptor.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The third argument declares 14 elements, one per addElement call below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdaskzia.dataModal.ZDAskZiaQueryJson", INSTANCE, 14);
        // The second argument marks optionality: eqt, eq and sugaf are required, every later
        // element optional.
        serialDescriptor.addElement("eqt", false);
        serialDescriptor.addElement("eq", false);
        serialDescriptor.addElement("sugaf", false);
        serialDescriptor.addElement("qit", true);
        serialDescriptor.addElement("peq", true);
        serialDescriptor.addElement("peqt", true);
        serialDescriptor.addElement("rid", true);
        serialDescriptor.addElement("tp", true);
        serialDescriptor.addElement("qd", true);
        serialDescriptor.addElement("sl", true);
        serialDescriptor.addElement("mentionMap", true);
        serialDescriptor.addElement("mentionTextFormat", true);
        serialDescriptor.addElement("actualTextValue", true);
        serialDescriptor.addElement("output", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        // Only indices 0, 5, 10 and 11 of the lazy array are read, each at the matching element
        // index.
        Lazy[] lazies = NlpRequest.lazyChildSerializers;
        Object[] serializers = new Serializer[14];
        serializers[0] = lazies[0].getValue();
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        IntSerializer intSerializer = IntSerializer.INSTANCE;

        serializers[3] = BuiltinSerializers.getNullable(intSerializer);
        serializers[4] = BuiltinSerializers.getNullable(stringSerializer);
        serializers[5] = BuiltinSerializers.getNullable((Serializer) lazies[5].getValue());
        serializers[6] = BuiltinSerializers.getNullable(stringSerializer);
        serializers[7] = BuiltinSerializers.getNullable(intSerializer);
        serializers[8] = BuiltinSerializers.getNullable(ZiaQueryDetails2Serializer.INSTANCE);
        serializers[9] = BuiltinSerializers.getNullable(stringSerializer);
        serializers[10] = BuiltinSerializers.getNullable((Serializer) lazies[10].getValue());
        serializers[11] = BuiltinSerializers.getNullable((Serializer) lazies[11].getValue());
        serializers[12] = BuiltinSerializers.getNullable(stringSerializer);
        serializers[13] = BuiltinSerializers.getNullable(JsonElementSerializer.INSTANCE);
        return (Serializer[])serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Reads element indices until -1, storing each value in its own local; any element never
        // seen stays null.
        FieldReader composite = decoder.beginStructure(descriptor);
        Lazy[] lazies = NlpRequest.lazyChildSerializers;
        List eqt = null;
        boolean eof = false;
        // Bit i is set when element i is read. Example: a payload holding only eq and qd gives 2 |
        // 256 = 258.
        int mask = 0;
        List peqt = null;
        String eq = null, sugaf = null, peq = null, rid = null, sl = null;
        Integer qit = null, tp = null;
        ZiaQueryDetails2 qd = null;
        Map mentionMap = null;
        List mentionTextFormat = null;
        String actualTextValue = null;
        kotlinx.serialization.json.JsonElement output = null;
        while (!eof) {
            int index = composite.readInt32(descriptor);
            switch (index) {
                case -1:
                    eof = true; break;
                case 0:
                    eqt = (List)composite.readMessage(descriptor, 0, (Serializer)lazies[0].getValue(), eqt);
                    mask |= 1;
                    break;
                case 1:
                    eq = composite.readString(descriptor, 1);
                    mask |= 2; break;
                case 2:
                    sugaf = composite.readString(descriptor, 2);
                    mask |= 4; break;
                case 3:
                    qit = (Integer)composite.readGroup(descriptor, 3, IntSerializer.INSTANCE, qit);
                    mask |= 8; break;
                case 4:
                    peq = (String)composite.readGroup(descriptor, 4, StringSerializer.INSTANCE, peq);
                    mask |= 16; break;
                case 5:
                    peqt = (List)composite.readGroup(descriptor, 5, (Serializer)lazies[5].getValue(), peqt);
                    mask |= 32; break;
                case 6:
                    rid = (String)composite.readGroup(descriptor, 6, StringSerializer.INSTANCE, rid);
                    mask |= 64; break;
                case 7:
                    tp = (Integer)composite.readGroup(descriptor, 7, IntSerializer.INSTANCE, tp);
                    mask |= 128; break;
                case 8:
                    qd = (ZiaQueryDetails2)composite.readGroup(descriptor, 8, ZiaQueryDetails2Serializer.INSTANCE, qd);
                    mask |= 256; break;
                case 9:
                    sl = (String)composite.readGroup(descriptor, 9, StringSerializer.INSTANCE, sl);
                    mask |= 512; break;
                case 10:
                    mentionMap = (Map)composite.readGroup(descriptor, 10, (Serializer)lazies[10].getValue(), mentionMap);
                    mask |= 1024; break;
                case 11:
                    mentionTextFormat = (List)composite.readGroup(descriptor, 11, (Serializer)lazies[11].getValue(), mentionTextFormat);
                    mask |= 2048; break;
                case 12:
                    actualTextValue = (String)composite.readGroup(descriptor, 12, StringSerializer.INSTANCE, actualTextValue);
                    mask |= 4096; break;
                case 13:
                    output = (kotlinx.serialization.json.JsonElement)composite.readGroup(descriptor, 13, JsonElementSerializer.INSTANCE, output);
                    mask |= 8192; break;
                default:
                    // Any index outside 0 to 13 is reported to SerializationErrors.unknownField,
                    // and the method then returns null.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }

        // The structure is closed only after the loop, before the result is built.
        composite.discard(descriptor);
        // Arguments follow element order 0 to 13, with the presence mask first.
        return new NlpRequest(mask, eqt, eq, sugaf, qit, peq, peqt, rid, tp, qd, sl, mentionMap, mentionTextFormat, actualTextValue, output);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        NlpRequest request = (NlpRequest) value;
        kotlinx.serialization.json.JsonElement output = request.output;
        SerialDescriptor descriptor = ZiaQueryJsonSerializer.descriptor;
        CompositeEncoder enc = encoder.beginStructure(descriptor);
        Lazy[] lazies = NlpRequest.lazyChildSerializers;
        Serializer eqtSerializer = (Serializer)lazies[0].getValue();
        List eqt = request.eqt;
        String actualTextValue = request.actualTextValue;
        List mentionTextFormat = request.mentionTextFormat;
        Map mentionMap = request.mentionMap;
        String sl = request.sl;
        ZiaQueryDetails2 qd = request.qd;
        Integer tp = request.tp;
        String rid = request.rid;
        List peqt = request.peqt;
        String peq = request.peq;
        Integer qit = request.qit;
        enc.encodeSerializableElement(descriptor, 0, eqtSerializer, eqt);
        enc.encodeStringElement(descriptor, 1, request.eq);
        enc.encodeStringElement(descriptor, 2, request.sugaf);
        // Each optional element is skipped when it is null and enc.f(descriptor) is false;
        // otherwise it is written, possibly as null.
        if (enc.f(descriptor) || qit != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, qit);
        }
        if (enc.f(descriptor) || peq != null) {
            enc.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, peq);
        }
        if (enc.f(descriptor) || peqt != null) {
            enc.encodeNullableSerializableElement(descriptor, 5, (Serializer)lazies[5].getValue(), peqt);
        }
        if (enc.f(descriptor) || rid != null) {
            enc.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, rid);
        }
        if (enc.f(descriptor) || tp != null) {
            enc.encodeNullableSerializableElement(descriptor, 7, IntSerializer.INSTANCE, tp);
        }
        if (enc.f(descriptor) || qd != null) {
            enc.encodeNullableSerializableElement(descriptor, 8, ZiaQueryDetails2Serializer.INSTANCE, qd);
        }
        if (enc.f(descriptor) || sl != null) {
            enc.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, sl);
        }
        if (enc.f(descriptor) || mentionMap != null) {
            enc.encodeNullableSerializableElement(descriptor, 10, (Serializer)lazies[10].getValue(), mentionMap);
        }
        if (enc.f(descriptor) || mentionTextFormat != null) {
            enc.encodeNullableSerializableElement(descriptor, 11, (Serializer)lazies[11].getValue(), mentionTextFormat);
        }
        if (enc.f(descriptor) || actualTextValue != null) {
            enc.encodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, actualTextValue);
        }
        if (enc.f(descriptor) || output != null) {
            enc.encodeNullableSerializableElement(descriptor, 13, JsonElementSerializer.INSTANCE, output);
        }
        enc.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
