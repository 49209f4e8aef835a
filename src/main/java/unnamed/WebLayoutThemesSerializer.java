/*
 * Serializer for a one-element type whose single element is named font.family and holds a string.
 * Decoding reads element indices until -1, storing the value and setting bit 0 of a seen mask when
 * index 0 appears. Encoding writes the value unless it is null and the encoder's descriptor check
 * declines. One shared instance is created at class load.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WebLayoutThemesSerializer implements GeneratedSerializer {
    public static final WebLayoutThemesSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    static {
        WebLayoutThemesSerializer instance = new WebLayoutThemesSerializer();
        INSTANCE = instance;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.dashboard.modals.ZDWebLayoutThemes", instance, 1);
        pluginGeneratedSerialDescriptor.b("font.family", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{BuiltinSerializers.a(StringSerializer.a)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        FieldReader reader = decoder.c(typeDescriptor);
        // When font.family is absent, the result holds a null value and mask 0; when it is
        // present, mask 1.
        String fontFamily = null;
        int seenMask = 0;
        boolean reading = true;
        while (reading) {
            int index = reader.readInt32(typeDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    // Any index other than 0 or -1 is reported, and decoding stops with a null
                    // result.
                    SerializationErrors.reportUnknownIndex(index);
                    return null;
                }
                // The previous value is passed in, so a repeated index 0 hands the earlier string
                // to the reader.
                fontFamily = (String) reader.readGroup(typeDescriptor, 0, StringSerializer.a, fontFamily);
                seenMask |= 1;
            }
        }
        reader.discard(typeDescriptor);
        return new ThemeSettings(seenMask, fontFamily);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        ThemeSettings themeSettings = (ThemeSettings) object;
        themeSettings.getClass();
        SerialDescriptor typeDescriptor = descriptor;
        CompositeEncoder serialDesc = encoder.c(typeDescriptor);
        // A null font family is skipped unless the check on the descriptor returns true.
        if (serialDesc.f(typeDescriptor) || themeSettings.fontFamily != null) {
            serialDesc.B(typeDescriptor, 0, StringSerializer.a, themeSettings.fontFamily);
        }
        serialDesc.b(typeDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
