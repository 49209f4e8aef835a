/*
 * Generated kotlinx serializer for a Widget carrying one element, input, which is handled by
 * PreparedWidgetInputSerializer in both directions. The descriptor is named widget, marks input as
 * not optional and carries a class discriminator annotation of preparedReportType. Decoding loops
 * over element indices until -1 and builds the Widget from a seen-fields bitmask plus the decoded
 * input; encoding writes input alone inside one structure.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class WidgetSerializer implements GeneratedValueSerializer {
    public static final WidgetSerializer INSTANCE = new WidgetSerializer();
    private static final SerialDescriptor descriptor;

    static {
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("widget", INSTANCE, 1);
        generatedDescriptor.addElement("input", false);
        generatedDescriptor.addClassAnnotation(new ClassDiscriminator("preparedReportType"));
        descriptor = generatedDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        return new Serializer[]{PreparedWidgetInputSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        FieldReader fieldReader = decoder.beginStructure(descriptor2);
        PreparedWidgetInput preparedWidgetInput = null;
        // z keeps the loop running; i records which elements were seen, with bit 0 standing for
        // input.
        boolean z = true;
        int i = 0;
        while (z) {
            int index = fieldReader.decodeElementIndex(descriptor2);
            if (index == -1) {
                z = false;
            } else {
                // Any index other than 0 is passed to unknownIndex and the method returns null.
                if (index != 0) {
                    SerializationErrors.unknownIndex(index);
                    return null;
                }
                // The earlier value is passed as the previous value, so a repeated input key
                // decodes again with it.
                preparedWidgetInput = (PreparedWidgetInput) fieldReader.decodeElement(descriptor2, 0, PreparedWidgetInputSerializer.INSTANCE, preparedWidgetInput);
                // One input key gives i = 1; none leaves i = 0 and input null, and Widget receives
                // both as they are.
                i |= 1;
            }
        }
        // endStructure runs after the loop ends and before the Widget is built.
        fieldReader.endStructure(descriptor2);
        return new Widget(i, preparedWidgetInput);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Widget widget = (Widget) value;
        SerialDescriptor descriptor2 = getDescriptor();
        StructureWriter structureWriter = encoder.beginStructure(descriptor2);
        // input is written on every call, with no check for default values.
        structureWriter.encodeElement(descriptor2, 0, PreparedWidgetInputSerializer.INSTANCE, widget.input);
        structureWriter.endStructure(descriptor2);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // Widget has no type parameters, so the shared empty array is returned.
        return EmptySerializers.EMPTY;
    }
}
