/*
 * Converts ZDAskZiaQueryJson values to and from a fourteen-element structure through
 * kotlinx.serialization. One static descriptor fixes the element names, their index order and
 * which elements are optional. childSerializers, deserialize and serialize all depend on that
 * order, with elements 0, 5, 10 and 11 taking serializers from the model's lazySerializers array.
 * Decoding keeps each element in a local as the decoder reports it, records a presence bitmask,
 * and builds the model when the decoder signals the end. Encoding writes the first three elements
 * every time and each of the other eleven only when non-null or when the encoder asks for
 * defaults.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ZDAskZiaQueryJsonSerializer implements GeneratedSerializer {
    public static final ZDAskZiaQueryJsonSerializer INSTANCE;
    /**
     * Shared by childSerializers, deserialize, serialize and getDescriptor; element indices 0 to
     * 13 in it are the indices every method uses.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The instance is made first because the descriptor takes the serializer itself as its
        // second argument.
        ZDAskZiaQueryJsonSerializer inst = new ZDAskZiaQueryJsonSerializer();
        INSTANCE = inst;
        // The count 14 must match the number of addElement calls below, which it does.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.zoho.zdcore.zdservice.interactor.dataModal.ZDAskZiaQueryJson", inst, 14);
        // The boolean marks an element optional: false for eqt, eq and sugaf, so these three are
        // required, and true for the remaining eleven.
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

    /**
     * Returns one serializer per element in descriptor order; the three required elements use
     * non-null serializers, and every optional one is wrapped with getNullable so null is
     * accepted. The lazy array is indexed by element number, so only slots 0, 5, 10 and 11 are
     * read.
     */
    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = ZDAskZiaQueryJson.lazySerializers;
        KSerializer eqtSerializer = (KSerializer) lazySerializers[0].getValue();
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{eqtSerializer, stringSerializer, stringSerializer,
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[5].getValue()),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(ZiaActionSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[10].getValue()),
                BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[11].getValue()),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(StringJsonElementSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ZDAskZiaQueryJsonSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        Lazy[] lazySerializers = ZDAskZiaQueryJson.lazySerializers;
        // Bit n is set when element n is decoded; for input holding only eqt, eq, sugaf and rid
        // the mask is 1 + 2 + 4 + 64 = 71.
        int seen = 0;
        List eqt = null;
        String eq = null;
        String sugaf = null;
        Integer qit = null;
        String peq = null;
        List peqt = null;
        String rid = null;
        Integer tp = null;
        Source2 qd = null;
        String sl = null;
        Map mentionMap = null;
        List mentionTextFormat = null;
        String actualTextValue = null;
        JsonElement output = null;
        boolean reading = true;
        // Loops because the decoder may report elements in any order, and may skip absent ones
        // entirely.
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE, the decoder's signal that no elements
                // remain.
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Each element is decoded with the serializer childSerializers lists for its
                    // index, and the value already held for it is passed as the previous value.
                    eqt = (List) composite.decodeSerializableElement(
                            descriptor, 0, (KSerializer) lazySerializers[0].getValue(), eqt);
                    seen |= 1;
                    break;
                case 1:
                    // eq and sugaf are plain non-null strings, so they use decodeStringElement
                    // rather than a nullable serializer.
                    eq = composite.decodeStringElement(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    sugaf = composite.decodeStringElement(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    // Optional elements are decoded as nullable, so an explicit null in the input
                    // leaves the local null but still sets the element's bit.
                    qit = (Integer) composite.decodeNullableSerializableElement(
                            descriptor, 3, IntSerializer.INSTANCE, qit);
                    seen |= 8;
                    break;
                case 4:
                    peq = (String) composite.decodeNullableSerializableElement(
                            descriptor, 4, StringSerializer.INSTANCE, peq);
                    seen |= 16;
                    break;
                case 5:
                    peqt = (List) composite.decodeNullableSerializableElement(
                            descriptor, 5, (KSerializer) lazySerializers[5].getValue(), peqt);
                    seen |= 32;
                    break;
                case 6:
                    rid = (String) composite.decodeNullableSerializableElement(
                            descriptor, 6, StringSerializer.INSTANCE, rid);
                    seen |= 64;
                    break;
                case 7:
                    tp = (Integer) composite.decodeNullableSerializableElement(
                            descriptor, 7, IntSerializer.INSTANCE, tp);
                    seen |= 128;
                    break;
                case 8:
                    qd = (Source2) composite.decodeNullableSerializableElement(
                            descriptor, 8, ZiaActionSerializer.INSTANCE, qd);
                    seen |= 256;
                    break;
                case 9:
                    sl = (String) composite.decodeNullableSerializableElement(
                            descriptor, 9, StringSerializer.INSTANCE, sl);
                    seen |= 512;
                    break;
                case 10:
                    mentionMap = (Map) composite.decodeNullableSerializableElement(
                            descriptor, 10, (KSerializer) lazySerializers[10].getValue(), mentionMap);
                    seen |= 1024;
                    break;
                case 11:
                    mentionTextFormat = (List) composite.decodeNullableSerializableElement(
                            descriptor, 11, (KSerializer) lazySerializers[11].getValue(), mentionTextFormat);
                    seen |= 2048;
                    break;
                case 12:
                    actualTextValue = (String) composite.decodeNullableSerializableElement(
                            descriptor, 12, StringSerializer.INSTANCE, actualTextValue);
                    seen |= 4096;
                    break;
                case 13:
                    output = (JsonElement) composite
                            .decodeNullableSerializableElement(descriptor, 13,
                                    StringJsonElementSerializer.INSTANCE, output);
                    seen |= 8192;
                    break;
                default:
                    // Every index other than -1 and 0 to 13 ends decoding here without building a
                    // model.
                    SerializationErrors.throwUnknownField(index);
                    return null;
            }
        }
        // Closes the structure opened by beginStructure once the decoder has reported the end.
        composite.endStructure(descriptor);
        // Values are passed in descriptor index order, preceded by the presence mask.
        return new ZDAskZiaQueryJson(seen, eqt, eq, sugaf, qit, peq, peqt, rid,
                tp, qd, sl, mentionMap, mentionTextFormat, actualTextValue, output);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the same static descriptor the encode and decode paths use, so callers see the
        // same element names and optional flags.
        return descriptor;
    }

    /**
     * Writes elements in index order between beginStructure and endStructure, using the
     * serializers childSerializers lists for each index.
     */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        ZDAskZiaQueryJson query = (ZDAskZiaQueryJson) value;
        JsonElement output = query.output;
        SerialDescriptor descriptor = ZDAskZiaQueryJsonSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        Lazy[] lazySerializers = ZDAskZiaQueryJson.lazySerializers;
        KSerializer eqtSerializer = (KSerializer) lazySerializers[0].getValue();
        List eqt = query.eqt;
        String actualTextValue = query.actualTextValue;
        List mentionTextFormat = query.mentionTextFormat;
        Map mentionMap = query.mentionMap;
        String sl = query.sl;
        Source2 qd = query.qd;
        Integer tp = query.tp;
        String rid = query.rid;
        List peqt = query.peqt;
        String peq = query.peq;
        Integer qit = query.qit;
        // The three required elements are written on every call, with no default check.
        composite.encodeSerializableElement(descriptor, 0, eqtSerializer, eqt);
        composite.encodeStringElement(descriptor, 1, query.eq);
        composite.encodeStringElement(descriptor, 2, query.sugaf);
        // Each optional element is written when it is non-null or when the encoder says defaults
        // should be encoded, which for Json follows its encodeDefaults setting; with
        // encodeDefaults off, a null qit is left out of the output entirely.
        if (composite.shouldEncodeElementDefault(descriptor, 3)
                || qit != null) {
            composite.encodeNullableSerializableElement(descriptor, 3,
                    IntSerializer.INSTANCE, qit);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4)
                || peq != null) {
            composite.encodeNullableSerializableElement(descriptor, 4,
                    StringSerializer.INSTANCE, peq);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5)
                || peqt != null) {
            composite.encodeNullableSerializableElement(descriptor, 5,
                    (KSerializer) lazySerializers[5].getValue(), peqt);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6)
                || rid != null) {
            composite.encodeNullableSerializableElement(descriptor, 6,
                    StringSerializer.INSTANCE, rid);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7)
                || tp != null) {
            composite.encodeNullableSerializableElement(descriptor, 7,
                    IntSerializer.INSTANCE, tp);
        }
        // qd is written through ZiaActionSerializer, the same serializer used to read index 8.
        if (composite.shouldEncodeElementDefault(descriptor, 8)
                || qd != null) {
            composite.encodeNullableSerializableElement(descriptor, 8,
                    ZiaActionSerializer.INSTANCE, qd);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9)
                || sl != null) {
            composite.encodeNullableSerializableElement(descriptor, 9,
                    StringSerializer.INSTANCE, sl);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 10)
                || mentionMap != null) {
            composite.encodeNullableSerializableElement(descriptor, 10,
                    (KSerializer) lazySerializers[10].getValue(), mentionMap);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11)
                || mentionTextFormat != null) {
            composite.encodeNullableSerializableElement(descriptor, 11,
                    (KSerializer) lazySerializers[11].getValue(), mentionTextFormat);
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12)
                || actualTextValue != null) {
            composite.encodeNullableSerializableElement(descriptor, 12,
                    StringSerializer.INSTANCE, actualTextValue);
        }
        // output goes through StringJsonElementSerializer on both write and read, matching index
        // 13 in childSerializers.
        if (composite.shouldEncodeElementDefault(descriptor, 13)
                || output != null) {
            composite.encodeNullableSerializableElement(descriptor, 13,
                    StringJsonElementSerializer.INSTANCE, output);
        }
        // Closes the structure only after all fourteen element checks have run.
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
