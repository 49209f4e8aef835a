/*
 * Serializes and deserializes DrillBreadcrumb with kotlinx.serialization as a structure of three
 * required elements: level as an int at index 0, then displayValue at 1 and value at 2, both
 * strings. A single shared instance builds the descriptor once in the static initializer. Every
 * method reads that one descriptor, so element indices stay aligned across childSerializers,
 * serialize and deserialize.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.IntCompanionObject;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.StringSerializer;

public final class DrillBreadcrumbSerializer implements GeneratedSerializer {
    public static final DrillBreadcrumbSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DrillBreadcrumbSerializer drillBreadcrumbSerializer = new DrillBreadcrumbSerializer();
        INSTANCE = drillBreadcrumbSerializer;
        // The element count 3 must match the three addElement calls. Passing false marks each
        // element as not optional, which is why deserialize demands all three.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.report.modals.ZDPreparedDrillBreadcrumb", drillBreadcrumbSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("level", false);
        pluginGeneratedSerialDescriptor.addElement("displayValue", false);
        pluginGeneratedSerialDescriptor.addElement("value", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Order follows the descriptor indices: the int serializer for level, then a string
        // serializer for each of the two text fields.
        return new KSerializer[]{BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE), stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder reader = decoder.beginStructure(desc);
        String displayValue = null;
        boolean reading = true;
        String value = null;
        int level = 0;
        // One bit per element: 1 for level, 2 for displayValue, 4 for value.
        int seenMask = 0;
        while (reading) {
            // Reads elements in whatever order the input lists them until the decoder returns -1
            // for end of structure. A repeated key simply overwrites the earlier value.
            int index = reader.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Any index beyond 2 is rejected through the unknown-field error.
                            SerializationErrors.throwUnknownField(index);
                            return null;
                        }
                        value = reader.decodeStringElement(desc, 2);
                        seenMask |= 4;
                    } else {
                        displayValue = reader.decodeStringElement(desc, 1);
                        seenMask |= 2;
                    }
                } else {
                    level = reader.decodeIntElement(desc, 0);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }
        reader.endStructure(desc);
        // All three bits must be set. For input with level and value but no displayValue, the mask
        // is 1|4 = 5, and 5 & 7 is not 7, so a missing-field exception is raised instead of
        // building a breadcrumb with a null string.
        if ((seenMask & 7) != 7) {
            SerializationErrors.throwMissingFieldException(seenMask, 7, desc);
        }
        return new DrillBreadcrumb(level, displayValue, value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DrillBreadcrumb breadcrumb = (DrillBreadcrumb) obj;
        // Fails with a NullPointerException on a null object before any output is started.
        breadcrumb.getClass();
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);
        // Writes all three elements unconditionally, in index order.
        compositeEncoder.encodeIntElement(desc, 0, breadcrumb.getLevel());
        compositeEncoder.encodeStringElement(desc, 1, breadcrumb.getDisplayValue());
        compositeEncoder.encodeStringElement(desc, 2, breadcrumb.getValue());
        compositeEncoder.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Empty because the breadcrumb type takes no type parameters.
        return EmptySerializers.EMPTY;
    }

}
