/*
 * Serializer for ZDWebConfig with five optional, nullable elements: layout, themes, palette,
 * imageFormats and settings, at indices 0 to 4. deserialize reads element indices until -1,
 * storing each value and setting one presence bit per index, then builds ZDWebConfig from the mask
 * and the five values. serialize writes an element only when it is non-null or the encoder asks
 * for defaults. Element order in the descriptor, in childSerializers and in both methods must
 * match.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.Map;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDWebConfigSerializer implements GeneratedSerializer {
    public static final ZDWebConfigSerializer INSTANCE = new ZDWebConfigSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The last argument 5 is the element count; true marks each element optional, so input may
        // omit any of them.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.dashboards.modals.ZDWebConfig", INSTANCE, 5);
        pluginGeneratedSerialDescriptor.addElement("layout", true);
        pluginGeneratedSerialDescriptor.addElement("themes", true);
        pluginGeneratedSerialDescriptor.addElement("palette", true);
        pluginGeneratedSerialDescriptor.addElement("imageFormats", true);
        pluginGeneratedSerialDescriptor.addElement("settings", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        // Same order as the descriptor; each is nullable, and element 0 comes from the lazy
        // serializer array on ZDWebConfig.
        return new Serializer[]{BuiltinSerializers.nullable((Serializer) ZDWebConfig.serializers[0].getValue()), BuiltinSerializers.nullable(ZDDashboardThemeModalSerializer.INSTANCE), BuiltinSerializers.nullable(WebColorPaletteSerializer.INSTANCE), BuiltinSerializers.nullable(ImageFormatsSerializer.INSTANCE), BuiltinSerializers.nullable(DashboardSettingsSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        FieldReader reader = decoder.beginStructure(typeDescriptor);
        Lazy[] serializers = ZDWebConfig.serializers;
        // Bit i set means element i was read; layout and settings alone give 1 | 16 = 17.
        int presentMask = 0;
        boolean reading = true;
        Map map = null;
        ZDDashboardThemeModal themeBuilder = null;
        ChartPropertyLabels chartPropertyLabels = null;
        ImageFormats imageFormats = null;
        ZDDashboardSettings dashboardSettings = null;
        while (reading) {
            // -1 ends the loop; indices may arrive in any order and may repeat.
            int index = reader.readInt32(typeDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The previous value is passed back in, so a repeated element is read with the
                // earlier one available.
                map = (Map) reader.readGroup(typeDescriptor, 0, (Serializer) serializers[0].getValue(), map);
                presentMask |= 1;
            } else if (index == 1) {
                themeBuilder = (ZDDashboardThemeModal) reader.readGroup(typeDescriptor, 1, ZDDashboardThemeModalSerializer.INSTANCE, themeBuilder);
                presentMask |= 2;
            } else if (index == 2) {
                // The palette element is read with WebColorPaletteSerializer into a
                // ChartPropertyLabels value.
                chartPropertyLabels = (ChartPropertyLabels) reader.readGroup(typeDescriptor, 2, WebColorPaletteSerializer.INSTANCE, chartPropertyLabels);
                presentMask |= 4;
            } else if (index == 3) {
                imageFormats = (ImageFormats) reader.readGroup(typeDescriptor, 3, ImageFormatsSerializer.INSTANCE, imageFormats);
                presentMask |= 8;
            } else {
                if (index != 4) {
                    // Any index above 4 or below -1 reaches here; the return runs only if that
                    // call does not throw.
                    SerializationErrors.throwUnknownIndex(index);
                    return null;
                }
                dashboardSettings = (ZDDashboardSettings) reader.readGroup(typeDescriptor, 4, DashboardSettingsSerializer.INSTANCE, dashboardSettings);
                presentMask |= 16;
            }
        }
        reader.discard(typeDescriptor);
        // Elements never seen stay null, and their bits stay clear in the mask.
        return new ZDWebConfig(presentMask, map, themeBuilder, chartPropertyLabels, imageFormats, dashboardSettings);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ZDWebConfig zDWebConfig = (ZDWebConfig) value;
        // Throws NullPointerException for a null value before anything is written.
        zDWebConfig.getClass();
        ZDDashboardSettings dashboardSettings = zDWebConfig.settings;
        ImageFormats imageFormats = zDWebConfig.imageFormats;
        ChartPropertyLabels chartPropertyLabels = zDWebConfig.palette;
        ZDDashboardThemeModal themeBuilder = zDWebConfig.themes;
        SerialDescriptor typeDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(typeDescriptor);
        Lazy[] serializers = ZDWebConfig.serializers;
        // With default encoding off, a null element is left out entirely rather than written as
        // null.
        if (composite.shouldEncodeElementDefault(typeDescriptor, 0) || zDWebConfig.layout != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 0, (Serializer) serializers[0].getValue(), zDWebConfig.layout);
        }
        if (composite.shouldEncodeElementDefault(typeDescriptor, 1) || themeBuilder != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 1, ZDDashboardThemeModalSerializer.INSTANCE, themeBuilder);
        }
        if (composite.shouldEncodeElementDefault(typeDescriptor, 2) || chartPropertyLabels != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 2, WebColorPaletteSerializer.INSTANCE, chartPropertyLabels);
        }
        if (composite.shouldEncodeElementDefault(typeDescriptor, 3) || imageFormats != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 3, ImageFormatsSerializer.INSTANCE, imageFormats);
        }
        if (composite.shouldEncodeElementDefault(typeDescriptor, 4) || dashboardSettings != null) {
            composite.encodeNullableSerializableElement(typeDescriptor, 4, DashboardSettingsSerializer.INSTANCE, dashboardSettings);
        }
        composite.endStructure(typeDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // ZDWebConfig has no type parameters.
        return EmptySerializers.EMPTY;
    }
}
