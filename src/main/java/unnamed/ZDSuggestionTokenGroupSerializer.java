/*
 * A kotlinx serializer for ContactGroup with three elements: tk, a required list, and ut and ic,
 * which are optional nullable ints. The descriptor is built once in the static block and shared by
 * every method. deserialize records the elements it decodes in a bit mask that goes into the
 * ContactGroup constructor. serialize always writes tk, and writes ut and ic only when they are
 * non-null or the encoder's f check is true.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDSuggestionTokenGroupSerializer implements GeneratedSerializer {
    public static final ZDSuggestionTokenGroupSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ZDSuggestionTokenGroupSerializer serializer = new ZDSuggestionTokenGroupSerializer();
        INSTANCE = serializer;
        // The element count of 3 must match the three addElement calls; element indexes follow the
        // call order.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.interactor.dataModal.ZDSuggestionTokenGroup", serializer, 3);
        // false marks tk as required; true marks ut and ic as optional.
        serialDescriptor.addElement("tk", false);
        serialDescriptor.addElement("ut", true);
        serialDescriptor.addElement("ic", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        // Element 0 uses the serializer held in ContactGroup's lazy array, the same one
        // deserialize and serialize use.
        Lazy[] lazySerializers = ContactGroup.childSerializers;
        return new Serializer[]{(Serializer) lazySerializers[0].getValue(), BuiltinSerializers.nullable(IntSerializer.INSTANCE), BuiltinSerializers.nullable(IntSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ZDSuggestionTokenGroupSerializer.descriptor;
        FieldReader reader = decoder.beginStructure(descriptor);
        Lazy[] lazySerializers = ContactGroup.childSerializers;
        boolean reading = true;
        // Bit i is set when element i is decoded: tk 1, ut 2, ic 4. Input carrying only tk and ic
        // gives 5.
        int seenMask = 0;
        List tk = null;
        Integer ut = null;
        Integer ic = null;
        while (reading) {
            int index = reader.decodeElementIndex(descriptor);
            // -1 is the decoder's end-of-structure index, which ends the loop.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            // The current ic is passed as the previous value, so a repeated key is
                            // decoded again with it.
                            ic = (Integer) reader.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, ic);
                            seenMask |= 4;
                            continue;
                        }
                        // Any index other than 0 to 2 goes to throwUnknownField.
                        SerializationErrors.throwUnknownField(index);
                        return null;
                    }
                    ut = (Integer) reader.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, ut);
                    seenMask |= 2;
                    continue;
                }
                tk = (List) reader.decodeSerializableElement(descriptor, 0, (Serializer) lazySerializers[0].getValue(), tk);
                seenMask |= 1;
                continue;
            }
            reading = false;
        }
        reader.endStructure(descriptor);
        // Elements that never appeared stay null here; the mask tells the constructor which ones
        // were present.
        return new ContactGroup(seenMask, tk, ut, ic);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ContactGroup group = (ContactGroup) value;
        SerialDescriptor descriptor = ZDSuggestionTokenGroupSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Serializer tokensSerializer = (Serializer) ContactGroup.childSerializers[0].getValue();
        List tk = group.tk;
        Integer ic = group.ic;
        Integer ut = group.ut;

        compositeEncoder.encodeSerializableElement(descriptor, 0, tokensSerializer, tk);
        // When ut is null and f returns false, element 1 is left out of the output.
        if (compositeEncoder.f(descriptor) || ut != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, ut);
        }

        if (compositeEncoder.f(descriptor) || ic != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, ic);
        }

        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // Returns the shared empty array: no type parameters.
        return SerializationConstants.EMPTY_SERIALIZER_ARRAY;
    }
}
