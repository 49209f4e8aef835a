/*
 * kotlinx.serialization serializer for ZDDiagnosticInsights. It has five nullable, optional
 * elements: diagnostic, diagnosticFactors, errorNumCode, primaryErrMsg and secondaryErrMsg, at
 * indices 0 to 4. The static block creates the single INSTANCE and the descriptor that every
 * method uses. childSerializers, deserialize and serialize must all use the same serializer at the
 * same index. Deserializing accepts elements in any order and records which ones appeared in a bit
 * mask that goes to the constructor. Serializing skips null elements unless the encoder asks for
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

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ZDDiagnosticInsightsSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final ZDDiagnosticInsightsSerializer INSTANCE;

    static {
        ZDDiagnosticInsightsSerializer serializer = new ZDDiagnosticInsightsSerializer();
        INSTANCE = serializer;
        // The last argument, 5, is the element count. The true in each addElement call marks that
        // element optional, so input may omit it, and the call order fixes indices 0 to 4.
        PluginGeneratedSerialDescriptor arrayListSerializer = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDDiagnosticInsights", serializer, 5);
        arrayListSerializer.addElement("diagnostic", true);
        arrayListSerializer.addElement("diagnosticFactors", true);
        arrayListSerializer.addElement("errorNumCode", true);
        arrayListSerializer.addElement("primaryErrMsg", true);
        arrayListSerializer.addElement("secondaryErrMsg", true);
        descriptor = arrayListSerializer;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Element 1's serializer comes from the lazily created lazySerializers[1], while the
        // others use fixed instances. getNullable wraps each one so null values are accepted.
        Lazy[] lazyArr = ZDDiagnosticInsights.lazySerializers;
        return new KSerializer[]{BuiltinSerializersKt.getNullable(ZDDiagnosticSerializer.instance), BuiltinSerializersKt.getNullable((KSerializer) lazyArr[1].getValue()), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Lazy[] lazyArr = ZDDiagnosticInsights.lazySerializers;
        SerialDescriptor arrayListSerializer = descriptor;
        CompositeDecoder fieldReaderC = decoder.beginStructure(arrayListSerializer);
        // Bit n of i is set once element n is read. Input holding only errorNumCode and
        // primaryErrMsg yields 4 | 8 = 12, and the constructor receives this mask along with the
        // values.
        int i = 0;
        boolean z = true;
        // An element that never appears in the input stays null.
        ZDDiagnostic zDDiagnostic = null;
        List list = null;
        Integer num = null;
        String str = null;
        String str2 = null;
        while (z) {
            int iB = fieldReaderC.decodeElementIndex(arrayListSerializer);
            // -1 is the decoder's end-of-structure signal (CompositeDecoder.DECODE_DONE) and ends
            // the loop.
            if (iB == -1) {
                z = false;
            } else if (iB == 0) {
                // The value read so far is passed as the previous value, so a repeated element is
                // decoded with the earlier one available.
                zDDiagnostic = (ZDDiagnostic) fieldReaderC.decodeNullableSerializableElement(arrayListSerializer, 0, ZDDiagnosticSerializer.instance, zDDiagnostic);
                i |= 1;
            } else if (iB == 1) {
                list = (List) fieldReaderC.decodeNullableSerializableElement(arrayListSerializer, 1, (KSerializer) lazyArr[1].getValue(), list);
                i |= 2;
            } else if (iB == 2) {
                num = (Integer) fieldReaderC.decodeNullableSerializableElement(arrayListSerializer, 2, IntSerializer.INSTANCE, num);
                i |= 4;
            } else if (iB == 3) {
                str = (String) fieldReaderC.decodeNullableSerializableElement(arrayListSerializer, 3, StringSerializer.INSTANCE, str);
                i |= 8;
            } else {
                if (iB != 4) {
                    // Any index other than 0 to 4 goes to throwUnknownField, and the method
                    // returns null if that call comes back.
                    SerializationErrors.throwUnknownField(iB);
                    return null;
                }
                str2 = (String) fieldReaderC.decodeNullableSerializableElement(arrayListSerializer, 4, StringSerializer.INSTANCE, str2);
                i |= 16;
            }
        }
        // endStructure closes the structure opened by beginStructure and must come before the
        // object is built.
        fieldReaderC.endStructure(arrayListSerializer);
        return new ZDDiagnosticInsights(i, zDDiagnostic, list, num, str, str2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the static descriptor, the same object on every call.
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast rejects a wrong type, and getClass() rejects null, before anything is written.
        ZDDiagnosticInsights self = (ZDDiagnosticInsights) obj;
        self.getClass();
        String str = self.secondaryErrMsg;
        String primaryErrMsg = self.primaryErrMsg;
        Integer errorNumCode = self.errorNumCode;
        List list = self.diagnosticFactors;
        ZDDiagnostic zDDiagnostic = self.diagnostic;
        SerialDescriptor arrayListSerializer = descriptor;
        // Values are copied to locals first and then written between beginStructure and
        // endStructure in index order.
        CompositeEncoder compositeEncoderC = encoder.beginStructure(arrayListSerializer);
        // The same lazySerializers[1] entry is read here, in childSerializers and in deserialize,
        // so element 1 uses one serializer in all three paths.
        Lazy[] lazyArr = ZDDiagnosticInsights.lazySerializers;
        // Each element is written only when shouldEncodeElementDefault(...) returns true or its value is non-null;
        // otherwise a null element is left out.
        if (compositeEncoderC.shouldEncodeElementDefault(arrayListSerializer, 0) || zDDiagnostic != null) {
            compositeEncoderC.encodeNullableSerializableElement(arrayListSerializer, 0, ZDDiagnosticSerializer.instance, zDDiagnostic);
        }
        if (compositeEncoderC.shouldEncodeElementDefault(arrayListSerializer, 1) || list != null) {
            compositeEncoderC.encodeNullableSerializableElement(arrayListSerializer, 1, (KSerializer) lazyArr[1].getValue(), list);
        }
        if (compositeEncoderC.shouldEncodeElementDefault(arrayListSerializer, 2) || errorNumCode != null) {
            compositeEncoderC.encodeNullableSerializableElement(arrayListSerializer, 2, IntSerializer.INSTANCE, errorNumCode);
        }
        if (compositeEncoderC.shouldEncodeElementDefault(arrayListSerializer, 3) || primaryErrMsg != null) {
            compositeEncoderC.encodeNullableSerializableElement(arrayListSerializer, 3, StringSerializer.INSTANCE, primaryErrMsg);
        }
        if (compositeEncoderC.shouldEncodeElementDefault(arrayListSerializer, 4) || str != null) {
            compositeEncoderC.encodeNullableSerializableElement(arrayListSerializer, 4, StringSerializer.INSTANCE, str);
        }
        // Closes the structure after the last element, whether or not any element was written.
        compositeEncoderC.endStructure(arrayListSerializer);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Returns the shared EmptySerializers.EMPTY array rather than a new one.
        return EmptySerializers.EMPTY;
    }
}
