/*
 * Serializer for SectionHeader with two elements: type, handled by the first lazy child serializer
 * that SectionHeader exposes, and the boolean shouldDrawSeparator. The descriptor is built once at
 * class load and shared by every call. deserialize accepts the elements in whatever order the
 * decoder reports them; serialize always writes type but writes the flag only when needed.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.Lazy;

public final class SectionHeaderSerializer implements GeneratedSerializer<SectionHeader> {
    public static final SectionHeaderSerializer INSTANCE = new SectionHeaderSerializer();
    private static final SerialDescriptor descriptor;
    
    static {
        // The element indices set here, 0 for type and 1 for shouldDrawSeparator, are the ones
        // deserialize and serialize use. The true argument marks the flag as optional.
        final PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.pivot.ZDPivotShowHideConfigs.SectionHeader", INSTANCE, 2);
        builder.addElement("type", false);
        builder.addElement("shouldDrawSeparator", true);
        descriptor = builder;
    }
    
    @Override
    public KSerializer<?>[] childSerializers() {
        // The order must match the descriptor: the type serializer first, then the boolean
        // serializer.
        return new KSerializer<?>[] { (KSerializer<?>)SectionHeader.childSerializers[0].getValue(), BooleanSerializer.INSTANCE };
    }
    
    @Override
    public SectionHeader deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = SectionHeaderSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        final Lazy[] serializers = SectionHeader.childSerializers;
        // seenMask records which elements arrived, 0x1 for type and 0x2 for the flag, and is
        // handed to SectionHeader's constructor with the decoded values. Input holding only type
        // gives mask 1 and leaves the flag false.
        int reading = 1;
        int seenMask = 0;
        boolean shouldDrawSeparator = false;
        TotalType headerType = null;
        while (reading != 0) {
            // An index of -1 marks the end of the structure and stops the loop.
            final int element = beginStructure.decodeElementIndex(descriptor);
            if (element != -1) {
                if (element != 0) {
                    if (element != 1) {
                        // Any index other than 0 or 1 goes to throwUnknownIndex.
                        SerializationErrors.throwUnknownIndex(element);
                        return null;
                    }
                    shouldDrawSeparator = beginStructure.decodeBooleanElement(descriptor, 1);
                    seenMask |= 0x2;
                }
                else {
                    // The previously decoded headerType is passed as the old value to
                    // decodeSerializableElement.
                    headerType = (TotalType)beginStructure.decodeSerializableElement(descriptor, 0, (KSerializer<Object>)serializers[0].getValue(), headerType);
                    seenMask |= 0x1;
                }
            }
            else {
                reading = 0;
            }
        }
        // endStructure must run after the loop and before the object is built.
        beginStructure.endStructure(descriptor);
        return new SectionHeader(seenMask, headerType, shouldDrawSeparator);
    }
    
    @Override
    public SerialDescriptor getDescriptor() {
        return SectionHeaderSerializer.descriptor;
    }
    
    @Override
    public void serialize(final Encoder encoder, final SectionHeader value) {
        final SectionHeader sectionHeader = value;
        // Throws NullPointerException for a null value before anything is written.
        sectionHeader.getClass();
        final SerialDescriptor descriptor = SectionHeaderSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        final KSerializer<Object> serializer = (KSerializer<Object>)SectionHeader.childSerializers[0].getValue();
        final TotalType type = sectionHeader.type;
        final boolean shouldDrawSeparator = sectionHeader.shouldDrawSeparator;
        // Type is always written, since it is not optional.
        beginStructure.encodeSerializableElement(descriptor, 0, serializer, type);
        // The separator flag is only written when it differs from its default or defaults are requested
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || shouldDrawSeparator) {
            beginStructure.encodeBooleanElement(descriptor, 1, shouldDrawSeparator);
        }
        beginStructure.endStructure(descriptor);
    }
    
    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // SectionHeader has no type parameters, so this returns the shared empty serializer array.
        return EmptySerializers.INSTANCE;
    }
}
