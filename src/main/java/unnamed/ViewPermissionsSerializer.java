/*
 * Converts a fifteen-flag permissions object to and from kotlinx.serialization form, using one
 * descriptor built at class load that lists every flag, in order, as an optional boolean element.
 * Decoding reads element indices until the end marker, stores each flag it meets and sets that
 * element's bit in a presence mask. It then passes the mask and all flags to the model's
 * constructor. Encoding hands the field writes to a helper between beginStructure and
 * endStructure.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ViewPermissionsSerializer implements GeneratedSerializer {
    /**
     * The static block below passes this instance to the descriptor, so the field must be
     * initialized before that block runs, as its textual order ensures.
     */
    public static final ViewPermissionsSerializer INSTANCE = new ViewPermissionsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The order of addElement calls fixes each flag's index, which deserialize reads and uses
        // as the mask bit. The element count of 15 must match the calls, and true marks each
        // element optional.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.share.datamodals.ViewPermissions", INSTANCE, 15);
        pluginDescriptor.addElement("read", true);
        pluginDescriptor.addElement("export", true);
        pluginDescriptor.addElement("vud", true);
        pluginDescriptor.addElement("drillDown", true);
        pluginDescriptor.addElement("addRow", true);
        pluginDescriptor.addElement("updateRow", true);
        pluginDescriptor.addElement("deleteRow", true);
        pluginDescriptor.addElement("deleteAllRows", true);
        pluginDescriptor.addElement("importAppend", true);
        pluginDescriptor.addElement("importAddOrUpdate", true);
        pluginDescriptor.addElement("importDeleteAllAdd", true);
        pluginDescriptor.addElement("importDeleteUpdateAdd", true);
        pluginDescriptor.addElement("share", true);
        pluginDescriptor.addElement("discussion", true);
        pluginDescriptor.addElement("insight", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Holds one boolean serializer per element in descriptor order, so the array length must
        // stay at 15.
        return new Serializer[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // The type has no type parameters, so an empty array is returned.
        return EmptySerializers.ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        FieldReader composeInput = decoder.beginStructure(typeDescriptor);
        boolean reading = true;
        // Bit i is set when element i is read. Example: input holding only read and share sets
        // bits 0 and 12, giving a mask of 4097.
        int mask = 0;
        // Any flag absent from the input stays false in these locals.
        boolean read = false;
        boolean export = false;
        boolean vud = false;
        boolean drillDown = false;
        boolean addRow = false;
        boolean updateRow = false;
        boolean deleteRow = false;
        boolean deleteAllRows = false;
        boolean importAppend = false;
        boolean importAddOrUpdate = false;
        boolean importDeleteAllAdd = false;
        boolean importDeleteUpdateAdd = false;
        boolean share = false;
        boolean discussion = false;
        boolean insight = false;
        while (reading) {
            // Gives the next element index, or -1 once the structure has no more elements.
            int index = composeInput.readInt32(typeDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    read = composeInput.readBool(typeDescriptor, 0);
                    mask |= 1;
                    continue;
                case 1:
                    export = composeInput.readBool(typeDescriptor, 1);
                    mask |= 2;
                    continue;
                case 2:
                    vud = composeInput.readBool(typeDescriptor, 2);
                    mask |= 4;
                    continue;
                case 3:
                    drillDown = composeInput.readBool(typeDescriptor, 3);
                    mask |= 8;
                    continue;
                case 4:
                    addRow = composeInput.readBool(typeDescriptor, 4);
                    mask |= 16;
                    continue;
                case 5:
                    updateRow = composeInput.readBool(typeDescriptor, 5);
                    mask |= 32;
                    continue;
                case 6:
                    deleteRow = composeInput.readBool(typeDescriptor, 6);
                    mask |= 64;
                    continue;
                case 7:
                    deleteAllRows = composeInput.readBool(typeDescriptor, 7);
                    mask |= 128;
                    continue;
                case 8:
                    importAppend = composeInput.readBool(typeDescriptor, 8);
                    mask |= 256;
                    continue;
                case 9:
                    importAddOrUpdate = composeInput.readBool(typeDescriptor, 9);
                    mask |= 512;
                    continue;
                case 10:
                    importDeleteAllAdd = composeInput.readBool(typeDescriptor, 10);
                    mask |= 1024;
                    continue;
                case 11:
                    importDeleteUpdateAdd = composeInput.readBool(typeDescriptor, 11);
                    mask |= 2048;
                    continue;
                case 12:
                    share = composeInput.readBool(typeDescriptor, 12);
                    mask |= 4096;
                    continue;
                case 13:
                    discussion = composeInput.readBool(typeDescriptor, 13);
                    mask |= 8192;
                    continue;
                case 14:
                    insight = composeInput.readBool(typeDescriptor, 14);
                    mask |= 16384;
                    continue;
                default:
                    // An index outside 0..14 goes to the unknown-field handler, and no object is
                    // built.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        // Closes the structure opened above before the result is built.
        composeInput.discard(typeDescriptor);
        // Arguments follow descriptor order, with the presence mask first.
        return new ViewPermissions(mask, read, export, vud, drillDown, addRow, updateRow, deleteRow, deleteAllRows, importAppend, importAddOrUpdate, importDeleteAllAdd, importDeleteUpdateAdd, share, discussion, insight);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ViewPermissions value = (ViewPermissions) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // The structure is closed only after the helper has written every field.
        ViewPermissionsWriter.writeSelf(value, output, serialDesc);
        output.endStructure(serialDesc);
    }
}
