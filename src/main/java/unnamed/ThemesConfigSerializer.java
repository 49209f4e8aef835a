/*
 * Reads and writes a theme configuration of five nullable string elements with
 * kotlinx.serialization. A single shared instance owns one static descriptor that names the
 * elements in index order. Deserialize walks the elements the decoder reports, serialize writes
 * the non-null ones, and childSerializers lists one nullable string serializer per index. The
 * three methods and the descriptor must agree on order, so adding or moving an element means
 * changing all four places together.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ThemesConfigSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared before the static block that builds the descriptor, so it is already
     * set when passed into the descriptor constructor. Swapping the two would pass null.
     */
    public static final ThemesConfigSerializer INSTANCE = new ThemesConfigSerializer();

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        boolean z = true;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        // i is the seen-element mask: each decoded index n sets bit n. A payload with only
        // themeColor and themeZoom yields 1 | 16 = 17. Absent elements keep their bit clear and
        // their local at null.
        int i = 0;
        while (z) {
            // Elements arrive in whatever order the format supplies. The loop ends when the
            // decoder returns -1, the end-of-structure marker.
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // The current value is passed back in as the previous value, and a repeated index
                // replaces what was decoded earlier.
                str = (String) beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, str);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                str2 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, str2);
                i |= 2;
            } else if (decodeElementIndex == 2) {
                str3 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, str3);
                i |= 4;
            } else if (decodeElementIndex == 3) {
                str4 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, str4);
                i |= 8;
            } else if (decodeElementIndex != 4) {
                SerializationErrors.throwUnknownIndexException(decodeElementIndex);
                return null;
            } else {
                str5 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, str5);
                i |= 16;
            }
        }
        // endStructure follows the loop so the decoder closes the structure before the object is
        // built.
        beginStructure.endStructure(descriptor);
        return new ThemesConfig(i, str, str2, str3, str4, str5);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ThemesConfig themesConfig = (ThemesConfig) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // each element is written when defaults are to be encoded or the value is set
        if (beginStructure.f(serialDescriptor) || themesConfig.themeColor != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, themesConfig.themeColor);
        }
        if (beginStructure.f(serialDescriptor) || themesConfig.fontFamily != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, themesConfig.fontFamily);
        }
        if (beginStructure.f(serialDescriptor) || themesConfig.themeType != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, themesConfig.themeType);
        }
        if (beginStructure.f(serialDescriptor) || themesConfig.themeRowSpacing != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, themesConfig.themeRowSpacing);
        }
        if (beginStructure.f(serialDescriptor) || themesConfig.themeZoom != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, themesConfig.themeZoom);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Array position matches descriptor index, and every entry is wrapped as nullable because
        // each element may hold null.
        return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.pivot.ZDPivotConfigs.ThemesConfig", INSTANCE, 5);
        // The second argument marks each element optional, which is why decoding accepts input
        // that omits any of them.
        pluginGeneratedSerialDescriptor.addElement("themeColor", true);
        pluginGeneratedSerialDescriptor.addElement("fontFamily", true);
        pluginGeneratedSerialDescriptor.addElement("themeType", true);
        pluginGeneratedSerialDescriptor.addElement("themeRowSpacing", true);
        pluginGeneratedSerialDescriptor.addElement("themeZoom", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so the shared empty array is returned.
        return EmptySerializers.EMPTY;
    }
}
