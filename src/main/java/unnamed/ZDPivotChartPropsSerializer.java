/*
 * Kotlinx serialization for pivot chart properties with five optional elements, indexed 0 to 4:
 * noVerticalLine, wrapColHead, columnWidth, drillThroughEnabled and nullvalue. deserialize reads
 * indices until -1 into typed locals, tracks which ones were present in a bit mask, and passes the
 * mask and values to ChartProps. serialize writes an element only when it differs from a fixed
 * value (false, 150 or null) or when encoderWriter.f returns true.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDPivotChartPropsSerializer implements GeneratedSerializer {

    private static final SerialDescriptor descriptor;
    public static final ZDPivotChartPropsSerializer INSTANCE;

    static {
        ZDPivotChartPropsSerializer instance = new ZDPivotChartPropsSerializer();
        INSTANCE = instance;
        // The count 5 must equal the number of addElement calls, and their order fixes the indices
        // 0 to 4 used everywhere in this class.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdtable.modal.ZDPivotModal.ChartProps", instance, 5);
        pluginGeneratedSerialDescriptor.addElement("noVerticalLine", true);
        pluginGeneratedSerialDescriptor.addElement("wrapColHead", true);
        pluginGeneratedSerialDescriptor.addElement("columnWidth", true);
        pluginGeneratedSerialDescriptor.addElement("drillThroughEnabled", true);
        pluginGeneratedSerialDescriptor.addElement("nullvalue", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Positions mirror the element indices: booleans at 0, 1 and 3, the int at 2, and the
        // wrapped string serializer at 4.
        KSerializer stringSerializer = vj0.a(StringSerializer.INSTANCE);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        return new KSerializer[]{booleanSerializer, booleanSerializer, IntSerializer.INSTANCE, booleanSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        CompositeDecoder reader = decoder.c(typeDescriptor);

        boolean more = true;
        int index;
        // Bit values 1, 2, 4, 8 and 16 mark elements 0 to 4. Example: input with only columnWidth
        // and nullvalue gives flags 4 | 16 = 20.
        int flags = 0;
        // Absent elements reach ChartProps with these starting values (false, 0 or null) and with
        // their bit clear.
        boolean noVerticalLine = false, wrapColHead = false, drillThroughEnabled = false;
        int columnWidth = 0;
        String nullvalue = null;

        while (more) {
            index = reader.i(typeDescriptor);
            switch (index) {
                case -1:
                    more = false;
                    break;
                case 0:
                    noVerticalLine = reader.y(typeDescriptor, 0);
                    flags |= 1;
                    break;
                case 1:
                    wrapColHead = reader.y(typeDescriptor, 1);
                    flags |= 2;
                    break;
                case 2:
                    columnWidth = reader.s(typeDescriptor, 2);
                    flags |= 4;
                    break;
                case 3:
                    drillThroughEnabled = reader.y(typeDescriptor, 3);
                    flags |= 8;
                    break;
                case 4:
                    nullvalue = (String) reader.x(typeDescriptor, 4, StringSerializer.INSTANCE, nullvalue);
                    flags |= 16;
                    break;
                default:
                    // Indices beyond 4 go to throwUnknownField, and reader.b below is not reached
                    // on that path.
                    SerializationErrors.throwUnknownField(index);
                    return null;
            }
        }

        reader.b(typeDescriptor);

        return new ChartProps(flags, noVerticalLine, wrapColHead, columnWidth, drillThroughEnabled, nullvalue);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // obj must be a ChartProps; anything else throws ClassCastException.
        ChartProps value = (ChartProps) obj;

        String nullvalue = value.nullvalue;
        boolean drillThroughEnabled = value.drillThroughEnabled;
        int columnWidth = value.columnWidth;
        boolean wrapColHead = value.wrapColHead;
        boolean noVerticalLine = value.noVerticalLine;

        SerialDescriptor typeDescriptor = descriptor;
        CompositeEncoder encoderWriter = encoder.c(typeDescriptor);

        boolean hasNoVerticalLine = noVerticalLine;
        boolean hasWrapColHead = wrapColHead;
        // Booleans are left out when false unless encoderWriter.f returns true.
        if (encoderWriter.f(typeDescriptor) || hasNoVerticalLine != false) {
            encoderWriter.encodeBooleanElement(typeDescriptor, 0, hasNoVerticalLine);
        }
        if (encoderWriter.f(typeDescriptor) || hasWrapColHead != false) {
            encoderWriter.encodeBooleanElement(typeDescriptor, 1, hasWrapColHead);
        }
        // columnWidth is compared against 150 here, not the 0 that deserialize starts from. With f
        // returning false, a width of 150 is skipped and a width of 200 is written as element 2.
        if (encoderWriter.f(typeDescriptor) || columnWidth != 150) {
            encoderWriter.w(2, columnWidth, typeDescriptor);
        }

        boolean hasDrillThroughEnabled = drillThroughEnabled;
        if (encoderWriter.f(typeDescriptor) || hasDrillThroughEnabled != false) {
            encoderWriter.encodeBooleanElement(typeDescriptor, 3, hasDrillThroughEnabled);
        }
        String nullvalueString = nullvalue;
        // nullvalue is written only when it is non-null or when f returns true; otherwise a null
        // value is absent from the output.
        if (encoderWriter.f(typeDescriptor) || nullvalueString != null) {
            encoderWriter.B(typeDescriptor, 4, StringSerializer.INSTANCE, nullvalueString);
        }

        encoderWriter.b(typeDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
