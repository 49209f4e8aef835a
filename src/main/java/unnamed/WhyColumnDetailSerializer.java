/*
 * A kotlinx.serialization serializer for a model with one optional, nullable list property named
 * val. One shared descriptor with a single optional element is built when the class loads. The
 * list serializer comes lazily from the model's lazySerializers array and is wrapped as nullable
 * in childSerializers. deserialize reads elements until the decoder reports the end and records in
 * a bitmask whether val appeared. serialize writes val only when it is non-null or the format asks
 * for defaults.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WhyColumnDetailSerializer implements GeneratedSerializer {
    public static final WhyColumnDetailSerializer INSTANCE = new WhyColumnDetailSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor declares one element. Passing true to addElement marks it optional, so
        // input without val still decodes.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDWhyColumnDetail", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("val", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializers.nullable((KSerializer) ZDWhyColumnDetail.lazySerializers[0].getValue())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = WhyColumnDetailSerializer.descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = ZDWhyColumnDetail.lazySerializers;
        // i keeps the loop running. i2 is the presence mask passed to the model constructor: it
        // becomes 1 once val is read and stays 0 otherwise.
        int i = 1;
        int i2 = 0;
        List list = null;
        while (i != 0) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            // −1 is CompositeDecoder.DECODE_DONE, which ends the loop and falls through to
            // endStructure.
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex == 0) {
                    // The previous list is passed as the old value, so a repeated key is handled
                    // by the decoder rather than dropped.
                    list = (List) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 0, (KSerializer) lazyArr[0].getValue(), list);
                    i2 = 1;
                    continue;
                }
                // Any index other than 0 or −1 is treated as an unknown field and handed to the
                // helper. Decoding then returns null.
                SerializationHelpers.throwUnknownField(iDecodeElementIndex);
                return null;
            }
            i = 0;
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // When val is absent from the input, the model is built with mask 0 and a null list.
        return new ZDWhyColumnDetail(i2, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ZDWhyColumnDetail detail = (ZDWhyColumnDetail) value;
        List val = detail.val;
        SerialDescriptor serialDescriptor = WhyColumnDetailSerializer.descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = ZDWhyColumnDetail.lazySerializers;
        // A null list is left out of the output unless the format encodes default values.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || val != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 0, (KSerializer) lazyArr[0].getValue(), val);
        }
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The model has no type parameters, so the shared empty array is returned.
        return SerializerArrays.EMPTY;
    }
}
