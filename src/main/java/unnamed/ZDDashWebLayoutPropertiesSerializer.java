/*
 * Converts ZDDashWebLayoutProperties to and from kotlinx.serialization encoders and decoders,
 * using a 16-element descriptor of fourteen nullable strings and two ints at indices 12 and 13.
 * The descriptor is built once in the static block and shared by every method, so element indices
 * must agree across the descriptor, childSerializers, deserialize and serialize. Decoding accepts
 * elements in any order, keeps the last value seen for each, and records which indices appeared in
 * a bit mask that is passed to the model's constructor. Encoding leaves out null strings and ints
 * equal to 1 unless the encoder's f call on the descriptor returns true.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ZDDashWebLayoutPropertiesSerializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, because static initializers run in textual order, so
     * the descriptor receives a non-null serializer.
     */
    public static final ZDDashWebLayoutPropertiesSerializer INSTANCE = new ZDDashWebLayoutPropertiesSerializer();

    /**
     * Assigned only in the static block; element names there are listed in index order 0 to 15.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullableSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullableSerializer2 = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullableSerializer3 = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullableSerializer4 = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullableSerializer5 = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullableSerializer6 = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullableSerializer7 = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullableSerializer8 = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullableSerializer9 = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullableSerializer10 = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullableSerializer11 = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullableSerializer12 = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullableSerializer13 = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullableSerializer14 = BuiltinSerializersKt.getNullable(stringSerializer);
        // Array position equals element index: positions 12 and 13 take non-null ints, and every
        // other position takes a nullable string.
        return new KSerializer[]{nullableSerializer, nullableSerializer2, nullableSerializer3, nullableSerializer4, nullableSerializer5, nullableSerializer6, nullableSerializer7, nullableSerializer8, nullableSerializer9, nullableSerializer10, nullableSerializer11, nullableSerializer12, IntSerializer.INSTANCE, IntSerializer.INSTANCE, nullableSerializer13, nullableSerializer14};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // Each local starts as null or 0 and keeps that value if its element never appears; it is
        // also passed back as the old value when its element is decoded.
        String insightsView = null;
        String applyDashUF = null;
        String showTitle = null;
        String insightsPlacement = null;
        String legendPosition = null;
        // bit mask of the elements that were present in the input
        int presentMask = 0;
        String verbosityMenu = null;
        String imageTitle = null;
        String htmlBorder = null;
        String htmlPadding = null;
        String htmlWrap = null;
        String htmlBgColor = null;
        String showUF = null;
        String timeLineColMapEnabled = null;
        boolean decoding = true;
        String embedTitle = null;
        // If index 12 or 13 never appears, 0 goes to the constructor and the matching mask bit
        // stays clear.
        int insightsShown = 0;
        int insightsEnabled = 0;
        while (decoding) {
            // The library returns -1 when the structure has no more elements, which ends the loop.
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            switch (iDecodeElementIndex) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // If the same key appears twice, the later value replaces the earlier one, and
                    // the same bit is set again without harm.
                    embedTitle = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, embedTitle);
                    // Index i sets bit 1 << i; for example, input holding only embedTitle and
                    // insightsShown gives 1 | 4096 = 4097.
                    presentMask |= 1;
                    break;
                case 1:
                    imageTitle = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, imageTitle);
                    presentMask |= 2;
                    break;
                case 2:
                    htmlBorder = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, htmlBorder);
                    presentMask |= 4;
                    break;
                case 3:
                    htmlPadding = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, htmlPadding);
                    presentMask |= 8;
                    break;
                case 4:
                    htmlWrap = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, htmlWrap);
                    presentMask |= 16;
                    break;
                case 5:
                    htmlBgColor = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, htmlBgColor);
                    presentMask |= 32;
                    break;
                case 6:
                    showUF = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, showUF);
                    presentMask |= 64;
                    break;
                case 7:
                    timeLineColMapEnabled = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, timeLineColMapEnabled);
                    presentMask |= 128;
                    break;
                case 8:
                    legendPosition = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, legendPosition);
                    presentMask |= 256;
                    break;
                case 9:
                    showTitle = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, showTitle);
                    presentMask |= 512;
                    break;
                case 10:
                    applyDashUF = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, applyDashUF);
                    presentMask |= 1024;
                    break;
                case 11:
                    insightsView = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, insightsView);
                    presentMask |= 2048;
                    break;
                case 12:
                    // Ints are read with decodeIntElement and are never null, unlike the string
                    // elements.
                    insightsShown = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 12);
                    presentMask |= 4096;
                    break;
                case 13:
                    insightsEnabled = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 13);
                    presentMask |= 8192;
                    break;
                case 14:
                    insightsPlacement = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 14, StringSerializer.INSTANCE, insightsPlacement);
                    presentMask |= 16384;
                    break;
                case 15:
                    verbosityMenu = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, verbosityMenu);
                    presentMask |= 32768;
                    break;
                // Any index outside 0 to 15 ends up here, including the library's negative code
                // for an unknown name.
                default:
                    SerializationErrors.throwUnknownField(iDecodeElementIndex);
                    // The structure is not ended on this path.
                    return null;
            }
        }
        // The decoder must be closed only after the loop has consumed every element, and before
        // the result is built.
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // The mask comes first, then the sixteen values in descriptor index order; swapping two
        // string arguments would compile but store fields in the wrong place.
        return new ZDDashWebLayoutProperties(presentMask, embedTitle, imageTitle, htmlBorder, htmlPadding, htmlWrap, htmlBgColor, showUF, timeLineColMapEnabled, legendPosition, showTitle, applyDashUF, insightsView, insightsShown, insightsEnabled, insightsPlacement, verbosityMenu);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object objSource) {
        ZDDashWebLayoutProperties properties = (ZDDashWebLayoutProperties) objSource;
        SerialDescriptor serialDescriptor = descriptor;
        // Every element write below goes through this composite encoder, between beginStructure
        // and the closing endStructure.
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        String embedTitle = properties.embedTitle;
        // A null string is written only when f returns true; otherwise the key is left out, and
        // decoding then leaves that field null with its mask bit clear.
        if (compositeEncoderBeginStructure.f(serialDescriptor) || embedTitle != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, embedTitle);
        }
        String imageTitle = properties.imageTitle;
        // The same write-or-skip rule repeats for each string element, with the index matching the
        // descriptor order.
        if (compositeEncoderBeginStructure.f(serialDescriptor) || imageTitle != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, imageTitle);
        }
        String htmlBorder = properties.htmlBorder;
        if (compositeEncoderBeginStructure.f(serialDescriptor) || htmlBorder != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, htmlBorder);
        }
        String htmlPadding = properties.htmlPadding;
        if (compositeEncoderBeginStructure.f(serialDescriptor) || htmlPadding != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, htmlPadding);
        }
        String htmlWrap = properties.htmlWrap;
        if (compositeEncoderBeginStructure.f(serialDescriptor) || htmlWrap != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, htmlWrap);
        }
        String htmlBgColor = properties.htmlBgColor;
        if (compositeEncoderBeginStructure.f(serialDescriptor) || htmlBgColor != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, htmlBgColor);
        }
        String showUF = properties.showUF;
        if (compositeEncoderBeginStructure.f(serialDescriptor) || showUF != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, showUF);
        }
        String timeLineColMapEnabled = properties.timeLineColMapEnabled;
        if (compositeEncoderBeginStructure.f(serialDescriptor) || timeLineColMapEnabled != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, timeLineColMapEnabled);
        }
        String legendPosition = properties.legendPosition;
        if (compositeEncoderBeginStructure.f(serialDescriptor) || legendPosition != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 8, stringSerializer, legendPosition);
        }
        String showTitle = properties.showTitle;
        if (compositeEncoderBeginStructure.f(serialDescriptor) || showTitle != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 9, stringSerializer, showTitle);
        }
        String applyDashUF = properties.applyDashUF;
        if (compositeEncoderBeginStructure.f(serialDescriptor) || applyDashUF != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 10, stringSerializer, applyDashUF);
        }
        String insightsView = properties.insightsView;
        if (compositeEncoderBeginStructure.f(serialDescriptor) || insightsView != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 11, stringSerializer, insightsView);
        }
        int insightsShown = properties.insightsShown;
        // For the ints, 1 is the value that gets skipped: insightsShown 1 is left out unless f
        // returns true, while 0 or 5 is always written.
        if (compositeEncoderBeginStructure.f(serialDescriptor) || insightsShown != 1) {
            // In this call the index comes first and the descriptor last, unlike in the string
            // writes.
            compositeEncoderBeginStructure.w(12, insightsShown, serialDescriptor);
        }
        int insightsEnabled = properties.insightsEnabled;
        // Follows the same rule as index 12: an insightsEnabled value of 1 is omitted unless f
        // returns true.
        if (compositeEncoderBeginStructure.f(serialDescriptor) || insightsEnabled != 1) {
            compositeEncoderBeginStructure.w(13, insightsEnabled, serialDescriptor);
        }
        String insightsPlacement = properties.insightsPlacement;
        if (compositeEncoderBeginStructure.f(serialDescriptor) || insightsPlacement != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 14, stringSerializer, insightsPlacement);
        }
        String verbosityMenu = properties.verbosityMenu;
        if (compositeEncoderBeginStructure.f(serialDescriptor) || verbosityMenu != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 15, stringSerializer, verbosityMenu);
        }
        // Closes the structure opened above once all sixteen elements have been written or
        // skipped.
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The model has no type parameters, so there are no serializers to supply.
        return EmptySerializers.EMPTY;
    }

    static {
        // The first argument is the model's serial name, and 16 is the element count, which must
        // equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.dashboards.modals.ZDDashWebLayoutProperties", INSTANCE, 16);
        // Passing true marks the element optional, so decoding does not fail when its key is
        // missing; call order fixes the index, starting at 0 here.
        pluginGeneratedSerialDescriptor.addElement("embedTitle", true);
        pluginGeneratedSerialDescriptor.addElement("imageTitle", true);
        pluginGeneratedSerialDescriptor.addElement("htmlBorder", true);
        pluginGeneratedSerialDescriptor.addElement("htmlPadding", true);
        pluginGeneratedSerialDescriptor.addElement("htmlWrap", true);
        pluginGeneratedSerialDescriptor.addElement("htmlBgColor", true);
        pluginGeneratedSerialDescriptor.addElement("showUF", true);
        pluginGeneratedSerialDescriptor.addElement("timeLineColMapEnabled", true);
        pluginGeneratedSerialDescriptor.addElement("legendPosition", true);
        pluginGeneratedSerialDescriptor.addElement("showTitle", true);
        pluginGeneratedSerialDescriptor.addElement("applyDashUF", true);
        pluginGeneratedSerialDescriptor.addElement("insightsView", true);
        // insightsShown and insightsEnabled are indices 12 and 13, the two positions given
        // IntSerializer in childSerializers.
        pluginGeneratedSerialDescriptor.addElement("insightsShown", true);
        pluginGeneratedSerialDescriptor.addElement("insightsEnabled", true);
        pluginGeneratedSerialDescriptor.addElement("insightsPlacement", true);
        pluginGeneratedSerialDescriptor.addElement("verbosityMenu", true);
        // Assigned only after all sixteen elements are added, so every method sees the complete
        // descriptor.
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
