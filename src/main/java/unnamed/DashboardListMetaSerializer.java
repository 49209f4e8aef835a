/*
 * Converts dashboard list metadata to and from a structured format with fifteen indexed elements:
 * ids, names, users, timestamps, workspace details and two flags. Decoding reads indices until -1
 * and stores each value in a local, setting the element's bit in a mask, then builds
 * DashboardListMeta from the mask and all fifteen values. Encoding first lets
 * SerializableModal.write$Self write its part, then writes the elements in index order. It skips
 * the three nullable ones when they are null and defaults are not requested. The descriptor,
 * childSerializers, the switch and the write calls must all agree on each element's index.
 */
package unnamed;

import com.zoho.zdcore.modals.DashboardListMeta;
import com.zoho.zdcore.modals.SerializableModal;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public final class DashboardListMetaSerializer implements GeneratedSerializer {

    public static final DashboardListMetaSerializer INSTANCE = new DashboardListMetaSerializer();
    /**
     * Built once in the static block and shared by every call. Its element indices are the ones
     * the switch and the write calls use.
     */
    private static final TypeDescriptor descriptor;

    static {
        // Only dashboardDesc, sharedBy and workspaceName are flagged optional. The other twelve
        // are required elements.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.modals.ZDViewMeta.DashboardListMeta", INSTANCE, 15);
        pluginGeneratedSerialDescriptor.addElement("dashboardId", false);
        pluginGeneratedSerialDescriptor.addElement("dashboardName", false);
        pluginGeneratedSerialDescriptor.addElement("dashboardDesc", true);
        pluginGeneratedSerialDescriptor.addElement("createdTime", false);
        pluginGeneratedSerialDescriptor.addElement("createdBy", false);
        pluginGeneratedSerialDescriptor.addElement("sharedBy", true);
        pluginGeneratedSerialDescriptor.addElement("dataModifiedTime", false);
        pluginGeneratedSerialDescriptor.addElement("dataModifiedBy", false);
        pluginGeneratedSerialDescriptor.addElement("designModifiedTime", false);
        pluginGeneratedSerialDescriptor.addElement("designModifiedBy", false);
        pluginGeneratedSerialDescriptor.addElement("modifiedTime", false);
        pluginGeneratedSerialDescriptor.addElement("workspaceId", false);
        pluginGeneratedSerialDescriptor.addElement("workspaceName", true);
        pluginGeneratedSerialDescriptor.addElement("isFavourite", false);
        pluginGeneratedSerialDescriptor.addElement("isViewAdmin", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        // One entry per index 0..14, in descriptor order: longs for ids and times, strings for
        // names and users, nullable strings for the three optional elements, and booleans for the
        // last two.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        Serializer descSerializer = BuiltinSerializers.nullable(stringSerializer);
        Serializer sharedBySerializer = BuiltinSerializers.nullable(stringSerializer);
        Serializer workspaceNameSerializer = BuiltinSerializers.nullable(stringSerializer);
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        return new Serializer[]{longSerializer, stringSerializer, descSerializer, longSerializer, stringSerializer, sharedBySerializer, longSerializer, stringSerializer, longSerializer, stringSerializer, longSerializer, longSerializer, workspaceNameSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        TypeDescriptor typeDescriptor = descriptor;
        // Opens the structure. It is closed by endRead only after the loop sees -1.
        FieldReader reader = decoder.beginRead(typeDescriptor);
        String dashboardName = null;
        String dashboardDesc = null;
        String createdBy = null;
        String dataModifiedBy = null;
        String sharedBy = null;
        String designModifiedBy = null;
        String workspaceName = null;
        // Locals start at 0, false or null, which is what reaches the constructor for any element
        // missing from the input.
        long dashboardId = 0;
        long createdTime = 0;
        long dataModifiedTime = 0;
        long designModifiedTime = 0;
        long modifiedTime = 0;
        long workspaceId = 0;
        // Bit n is set when element n is read. Index 12 (workspaceName) sets 4096, index 14 sets
        // 16384, and reading all fifteen gives 32767.
        int mask = 0;
        boolean isFavourite = false;
        boolean isViewAdmin = false;
        boolean reading = true;
        while (reading) {
            int index = reader.nextIndex(typeDescriptor);
            switch (index) {
                // -1 ends the loop. The switch accepts elements in any order.
                case -1:
                    reading = false;
                    break;
                case 0:
                    dashboardId = reader.readLong(typeDescriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    dashboardName = reader.readString(typeDescriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    dashboardDesc = (String) reader.readNullable(typeDescriptor, 2, StringSerializer.INSTANCE, dashboardDesc);
                    mask |= 4;
                    break;
                case 3:
                    createdTime = reader.readLong(typeDescriptor, 3);
                    mask |= 8;
                    break;
                case 4:
                    createdBy = reader.readString(typeDescriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    sharedBy = (String) reader.readNullable(typeDescriptor, 5, StringSerializer.INSTANCE, sharedBy);
                    mask |= 32;
                    break;
                case 6:
                    dataModifiedTime = reader.readLong(typeDescriptor, 6);
                    mask |= 64;
                    break;
                case 7:
                    dataModifiedBy = reader.readString(typeDescriptor, 7);
                    mask |= 128;
                    break;
                case 8:
                    designModifiedTime = reader.readLong(typeDescriptor, 8);
                    mask |= 256;
                    break;
                case 9:
                    designModifiedBy = reader.readString(typeDescriptor, 9);
                    mask |= 512;
                    break;
                case 10:
                    modifiedTime = reader.readLong(typeDescriptor, 10);
                    mask |= 1024;
                    break;
                case 11:
                    workspaceId = reader.readLong(typeDescriptor, 11);
                    mask |= 2048;
                    break;
                case 12:
                    workspaceName = (String) reader.readNullable(typeDescriptor, 12, StringSerializer.INSTANCE, workspaceName);
                    mask |= 4096;
                    break;
                case 13:
                    isFavourite = reader.readBoolean(typeDescriptor, 13);
                    mask |= 8192;
                    break;
                case 14:
                    isViewAdmin = reader.readBoolean(typeDescriptor, 14);
                    mask |= 16384;
                    break;
                default:
                    // Any index above 14 aborts through the error helper and returns null.
                    SerializationErrors.throwUnknownIndex(index);
                    return null;
            }
        }
        reader.endRead(typeDescriptor);
        // Argument order follows the constructor, not the order the locals were declared: mask
        // first, then the fields by index.
        return new DashboardListMeta(mask, dashboardId, dashboardName, dashboardDesc, createdTime, createdBy, sharedBy, dataModifiedTime, dataModifiedBy, designModifiedTime, designModifiedBy, modifiedTime, workspaceId, workspaceName, isFavourite, isViewAdmin);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DashboardListMeta dashboardListMeta = (DashboardListMeta) obj;
        // A null object throws NullPointerException here, before the structure is opened.
        dashboardListMeta.getClass();
        TypeDescriptor typeDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginWrite(typeDescriptor);
        // Runs before this type's own elements, with the same encoder and descriptor.
        SerializableModal.write$Self(dashboardListMeta, compositeEncoder, typeDescriptor);
        // Required elements are always written, in index order.
        compositeEncoder.writeLong(typeDescriptor, 0, dashboardListMeta.dashboardId);
        compositeEncoder.writeString(typeDescriptor, 1, dashboardListMeta.dashboardName);
        // dashboardDesc is written when the encoder is set to write defaults or the value is
        // non-null. Otherwise it is omitted and decodes back as null.
        if (compositeEncoder.shouldWriteDefaults(typeDescriptor) || dashboardListMeta.dashboardDesc != null) {
            compositeEncoder.writeNullable(typeDescriptor, 2, StringSerializer.INSTANCE, dashboardListMeta.dashboardDesc);
        }
        compositeEncoder.writeLong(typeDescriptor, 3, dashboardListMeta.createdTime);
        compositeEncoder.writeString(typeDescriptor, 4, dashboardListMeta.createdBy);
        // sharedBy follows the same rule as dashboardDesc.
        if (compositeEncoder.shouldWriteDefaults(typeDescriptor) || dashboardListMeta.sharedBy != null) {
            compositeEncoder.writeNullable(typeDescriptor, 5, StringSerializer.INSTANCE, dashboardListMeta.sharedBy);
        }
        compositeEncoder.writeLong(typeDescriptor, 6, dashboardListMeta.dataModifiedTime);
        compositeEncoder.writeString(typeDescriptor, 7, dashboardListMeta.dataModifiedBy);
        compositeEncoder.writeLong(typeDescriptor, 8, dashboardListMeta.designModifiedTime);
        compositeEncoder.writeString(typeDescriptor, 9, dashboardListMeta.designModifiedBy);
        compositeEncoder.writeLong(typeDescriptor, 10, dashboardListMeta.modifiedTime);
        compositeEncoder.writeLong(typeDescriptor, 11, dashboardListMeta.workspaceId);
        // workspaceName, the last optional element, follows the same rule.
        if (compositeEncoder.shouldWriteDefaults(typeDescriptor) || dashboardListMeta.workspaceName != null) {
            compositeEncoder.writeNullable(typeDescriptor, 12, StringSerializer.INSTANCE, dashboardListMeta.workspaceName);
        }
        // Both flags are always written, even when false.
        compositeEncoder.writeBoolean(typeDescriptor, 13, dashboardListMeta.isFavourite);
        compositeEncoder.writeBoolean(typeDescriptor, 14, dashboardListMeta.isViewAdmin);
        // Closes the structure opened by beginWrite. Every element write has to come before this
        // call.
        compositeEncoder.endWrite(typeDescriptor);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY_ARRAY;
    }
}
