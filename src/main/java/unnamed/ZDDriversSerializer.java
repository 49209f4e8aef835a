/*
 * kotlinx.serialization serializer for ZDDrivers with three optional, nullable elements: the maps
 * columnDetails and rowDetails, whose serializers come lazily from ZDDrivers.lazyChildSerializers,
 * and a title handled by ZDDriverTitleSerializer. deserialize collects elements in any order into
 * locals plus a bit mask of which indices arrived, then builds ZDDrivers from the mask and the
 * values. serialize writes each element only when it is non-null or compositeEncoder.f reports
 * true.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import java.util.Map;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDDriversSerializer implements GeneratedSerializer {
    public static final ZDDriversSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ZDDriversSerializer serializer = new ZDDriversSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDDrivers", serializer, 3);
        // All three elements are added as optional, so any of them may be absent from the input;
        // this order fixes indices 0, 1 and 2.
        serialDescriptor.addElement("columnDetails", true);
        serialDescriptor.addElement("rowDetails", true);
        serialDescriptor.addElement("title", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        // Entries 0 and 1 of the lazy array line up with columnDetails and rowDetails;
        // Lazy.getValue computes each map serializer on first access.
        Lazy[] lazySerializers = ZDDrivers.lazyChildSerializers;
        return new Serializer[]{BuiltinSerializers.nullable(((Serializer)lazySerializers[0].getValue())), BuiltinSerializers.nullable(((Serializer)lazySerializers[1].getValue())), BuiltinSerializers.nullable(ZDDriverTitleSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = ZDDriversSerializer.descriptor;
        FieldReader compositeDecoder = decoder.c(typeDescriptor);
        // The array is fetched once before the loop, and each map element asks it for its
        // serializer only when that element appears.
        Lazy[] lazySerializers = ZDDrivers.lazyChildSerializers;
        boolean decoding = true;
        int index = 0;
        ContentMetaDto title = null;
        Map rowDetails = null;
        Map columnDetails = null;
        while(decoding) {
            int element = compositeDecoder.nextIndex(typeDescriptor);
            // -1 ends decoding; any index other than 0, 1 or 2 is reported through
            // SerializationErrors.unknownField and null is returned.
            if(element == -1) {
                decoding = false;
                continue;
            }
            if(element != 0) {
                if(element != 1) {
                    if(element != 2) {
                        SerializationErrors.unknownField(element);
                        return null;
                    }

                    title = (ContentMetaDto)compositeDecoder.readNullable(typeDescriptor, 2, ZDDriverTitleSerializer.INSTANCE, title);
                    index |= 4;
                }
                else {
                    rowDetails = (Map)compositeDecoder.readNullable(typeDescriptor, 1, ((Serializer)lazySerializers[1].getValue()), rowDetails);
                    index |= 2;
                }
            }
            else {
                columnDetails = (Map)compositeDecoder.readNullable(typeDescriptor, 0, ((Serializer)lazySerializers[0].getValue()), columnDetails);
                // Mask bits are 1 for columnDetails, 2 for rowDetails and 4 for title, so input
                // with only rowDetails and title gives 2 | 4 = 6, telling the constructor that
                // columnDetails was absent.
                index |= 1;
            }
        }

        // The composite read is finished before the object is built.
        compositeDecoder.end(typeDescriptor);
        return new ZDDrivers(index, columnDetails, rowDetails, title);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ZDDriversSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ZDDrivers drivers = (ZDDrivers)value;
        drivers.getClass();
        ContentMetaDto title = drivers.title;
        Map rowDetails = drivers.rowDetails;
        Map columnDetails = drivers.columnDetails;
        SerialDescriptor typeDescriptor = ZDDriversSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.c(typeDescriptor);
        Lazy[] lazySerializers = ZDDrivers.lazyChildSerializers;
        // A null map is left out unless f reports true; elements go out in index order 0, 1, 2,
        // matching the descriptor.
        if(compositeEncoder.f(typeDescriptor) || columnDetails != null) {
            compositeEncoder.B(typeDescriptor, 0, ((Serializer)lazySerializers[0].getValue()), columnDetails);
        }

        if(compositeEncoder.f(typeDescriptor) || rowDetails != null) {
            compositeEncoder.B(typeDescriptor, 1, ((Serializer)lazySerializers[1].getValue()), rowDetails);
        }

        if(compositeEncoder.f(typeDescriptor) || title != null) {
            compositeEncoder.B(typeDescriptor, 2, ZDDriverTitleSerializer.INSTANCE, title);
        }

        // Closes the structure opened by encoder.c.
        compositeEncoder.b(typeDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // ZDDrivers has no type parameters, so the shared empty array is returned.
        return EmptySerializers.EMPTY;
    }
}
