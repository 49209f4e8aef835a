/*
 * Serializes RingTotalProperties with kotlinx.serialization as three elements: showTotalLabel as a
 * boolean at index 0, and totalLabel and totalValueLabel as strings at 1 and 2. The static block
 * builds the single INSTANCE and the descriptor passed to every encoder and decoder call. The
 * indices used in serialize, deserialize and childSerializers must match the order of the
 * addElement calls.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class RingTotalPropertiesSerializer implements GeneratedSerializer {
    public static final RingTotalPropertiesSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    /**
     * Order follows the element indices: a boolean serializer for 0, then string serializers for 1
     * and 2.
     */
    @Override
    public final KSerializer<?>[] childSerializers() {
        KSerializer<?> stringSerializer= StringSerializer.INSTANCE;
        KSerializer<?> stringSerializer2= StringSerializer.INSTANCE;

        return new KSerializer<?>[]{BooleanSerializer.INSTANCE, stringSerializer,stringSerializer2};
    }

    /**
     * Reads elements in whatever order the decoder reports until it returns -1. Indices 0, 1 and 2
     * set bits 1, 2 and 4 in check, and any other index throws UnknownFieldException. Missing
     * fields stay false or null; input with only totalLabel gives check 2, showTotalLabel false
     * and totalValueLabel null.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(typeDescriptor);
        boolean showTotalLabel=false;
        int check=0;
        String totalLabel=null;
        boolean next = true;
        int index;
        String totalValueLabel=null;

        while(next) {
            index=compositeDecoder.decodeElementIndex(typeDescriptor);

            switch (index){
                case -1:
                    next=false;
                    break;
                case 0:
                    showTotalLabel=compositeDecoder.decodeBooleanElement(typeDescriptor,0);
                    check|=1;
                    break;
                case 1:
                    totalLabel=compositeDecoder.decodeStringElement(typeDescriptor,1);
                    check|=2;
                    break;
                case 2:
                    totalValueLabel=compositeDecoder.decodeStringElement(typeDescriptor,2);
                    check|=4;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }

        }
        compositeDecoder.endStructure(typeDescriptor);

        // The constructor takes the presence mask first, then totalLabel, totalValueLabel and
        // showTotalLabel, which is not the element order.
        return new RingTotalProperties(check,totalLabel ,totalValueLabel,showTotalLabel);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
 return descriptor;
    }

    /**
     * Always writes all three elements in index order. obj must be a RingTotalProperties or the
     * cast throws.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RingTotalProperties ringTotalProperties= (RingTotalProperties) obj;

        SerialDescriptor typeDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(typeDescriptor);
        boolean showTotalLabel=ringTotalProperties.showTotalLabel;
        compositeEncoder.encodeBooleanElement(typeDescriptor,0,showTotalLabel);
        String totalLabel=ringTotalProperties.totalLabel;
        compositeEncoder.encodeStringElement(typeDescriptor,1,totalLabel);
        String totalValueLabel=ringTotalProperties.totalValueLabel;
        compositeEncoder.encodeStringElement(typeDescriptor,2,totalValueLabel);
        compositeEncoder.endStructure(typeDescriptor);
    }

    /**
     * The type has no type parameters, so the array is empty.
     */
    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    static {
        // INSTANCE is assigned before the descriptor is built, and the descriptor receives this
        // serializer. The count 3 matches the three addElement calls, each marked non-optional by
        // false.
        RingTotalPropertiesSerializer ringTotalPropertiesSerializer= new RingTotalPropertiesSerializer();
        INSTANCE=ringTotalPropertiesSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.report.modals.ZDRingTotalProperties", ringTotalPropertiesSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("showTotalLabel", false);
        pluginGeneratedSerialDescriptor.addElement("totalLabel", false);
        pluginGeneratedSerialDescriptor.addElement("totalValueLabel", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
