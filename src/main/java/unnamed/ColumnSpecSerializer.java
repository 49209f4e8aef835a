/*
 * kotlinx.serialization serializer for ColumnSpec, encoded as a structure named "column" with one
 * required int element, columnOrder. The descriptor also carries a ClassDiscriminator annotation
 * that names "tooltipColumnSpecType". deserialize reads elements until the decoder reports the
 * end, and serialize always writes the single element.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class ColumnSpecSerializer implements GeneratedSerializer {
    public static final ColumnSpecSerializer INSTANCE = new ColumnSpecSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor declares one element. The false in addElement marks columnOrder as not
        // optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("column", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("columnOrder", false);
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new ClassDiscriminator("tooltipColumnSpecType"));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Element serializers in index order: index 0, columnOrder, is an int.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder object) {
        SerialDescriptor descriptor2 = ColumnSpecSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder pfc = object.beginStructure(descriptor2);
        boolean reading = true;
        // n is the seen-fields mask passed to the ColumnSpec constructor. It is 1 once columnOrder
        // has been read and 0 otherwise. Example: {"columnOrder":3} gives ColumnSpec(1, 3), and an
        // empty structure gives ColumnSpec(0, 0).
        int n = 0;
        int column = 0;
        while (reading) {
            int in = pfc.decodeElementIndex(descriptor2);
            // -1 signals that the decoder has no more elements. Any index other than 0 goes to
            // throwUnknownIndex.
            if (in != -1) {
                if (in == 0) {
                    column = pfc.decodeIntElement(descriptor2, 0);
                    n = 1;
                    continue;
                }
                SerializationErrors.throwUnknownIndex(in);
                return null;
            }
            reading = false;
        }
        // endStructure must come after the loop so the decoder can close the structure it opened.
        pfc.endStructure(descriptor2);
        return new ColumnSpec(n, column);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ColumnSpec columnSpec = (ColumnSpec) value;
        SerialDescriptor typeDescriptor = ColumnSpecSerializer.descriptor;
        CompositeEncoder pgd = encoder.beginStructure(typeDescriptor);
        pgd.encodeIntElement(typeDescriptor, 0, columnSpec.columnOrder);
        pgd.endStructure(typeDescriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // ColumnSpec has no type parameters, so the shared empty array is returned.
        return EmptySerializers.EMPTY;
    }
}
