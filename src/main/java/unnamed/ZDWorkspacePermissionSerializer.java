/*
 * Serializes a workspace permission model as a structure of 36 elements: 32 booleans at indices 0
 * to 31, then a nullable user role, a nullable org id string, a nullable Boolean, and one more
 * boolean at index 35. The shared instance and descriptor are built once in the static block, and
 * childSerializers, deserialize and serialize all rely on the same index order. Because 36
 * elements do not fit in one int bitmask, deserialize records which elements it has read in two
 * masks and passes both to the model's constructor. The user role serializer comes from slot 32 of
 * the model's lazy holder array.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDWorkspacePermissionSerializer implements GeneratedSerializer {

    /**
     * Single shared instance; it is also handed to the descriptor as its owning serializer before
     * the descriptor is stored.
     */
    public static final ZDWorkspacePermissionSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ZDWorkspacePermissionSerializer serializer = new ZDWorkspacePermissionSerializer();
        INSTANCE = serializer;
        // The element count 36 must equal the number of addElement calls below; every element is
        // flagged optional, so any of them may be absent from the input.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.datamodals.ZDWorkspacePermissionDataModals", serializer, 36);
        // Indices 0 to 31 follow the call order here and must line up with the switch cases in
        // deserialize and the index arguments in serialize; moving one line shifts every later
        // index.
        serialDescriptor.addElement("read", true);
        serialDescriptor.addElement("exportPerm", true);
        serialDescriptor.addElement("vud", true);
        serialDescriptor.addElement("add", true);
        serialDescriptor.addElement("modify", true);
        serialDescriptor.addElement("deletePerm", true);
        serialDescriptor.addElement("deleteAll", true);
        serialDescriptor.addElement("appendImport", true);
        serialDescriptor.addElement("updateImport", true);
        serialDescriptor.addElement("truncateImport", true);
        serialDescriptor.addElement("deleteUpdateAdd", true);
        serialDescriptor.addElement("share", true);
        serialDescriptor.addElement("vudShowSelCol", true);
        serialDescriptor.addElement("drilldown", true);
        serialDescriptor.addElement("discussion", true);
        serialDescriptor.addElement("insightPerm", true);
        serialDescriptor.addElement("designModify", true);
        serialDescriptor.addElement("dbOwner", true);
        serialDescriptor.addElement("grpMember", true);
        serialDescriptor.addElement("createTable", true);
        serialDescriptor.addElement("createChildReports", true);
        serialDescriptor.addElement("emailrptperm", true);
        serialDescriptor.addElement("publishperm", true);
        serialDescriptor.addElement("makePublicViewPerm", true);
        serialDescriptor.addElement("alertPerm", true);
        serialDescriptor.addElement("createFormula", true);
        serialDescriptor.addElement("createSlideShow", true);
        serialDescriptor.addElement("createFolder", true);
        serialDescriptor.addElement("createQTPerm", true);
        serialDescriptor.addElement("emailSchedulePerm", true);
        serialDescriptor.addElement("allAlertSchAccess", true);
        serialDescriptor.addElement("allEmailSchAccess", true);
        // userRole, orgId and payloadEncryptionEnabled take indices 32 to 34, the three nullable
        // elements.
        serialDescriptor.addElement("userRole", true);
        serialDescriptor.addElement("orgId", true);
        serialDescriptor.addElement("payloadEncryptionEnabled", true);
        // Index 35 is a plain boolean placed after the nullable ones, so during decoding its seen
        // bit lands in the second mask.
        serialDescriptor.addElement("askZiaAllowed", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Serializer[] childSerializers() {
        // Slot 32 of the lazy holder array supplies the user role serializer; getValue is called
        // on each use of this method rather than cached here.
        Lazy[] lazyArr = WorkspacePermissions.lazyHolders;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // One serializer per element in index order: 32 boolean serializers for 0 to 31, the three
        // nullable wrappers for 32 to 34, and a plain boolean for 35; a length or order mismatch
        // with the descriptor would pair elements with the wrong serializer.
        return new Serializer[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer,
                booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer,
                booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer,
                booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer,
                BuiltinSerializers.nullable((Serializer) lazyArr[32].getValue()), BuiltinSerializers.nullable(StringSerializer.INSTANCE), BuiltinSerializers.nullable(booleanSerializer), booleanSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        FieldReader reader = decoder.beginStructure(descriptor2);
        Lazy[] lazyArr = WorkspacePermissions.lazyHolders;
        Boolean payloadEncryptionEnabled = null;
        String orgId = null;
        boolean reading = true;
        UserRole userRole = null;
        // seen0 records indices 0 to 31 with bit value 1 << index; seen1 records indices 32 to 35
        // with 1 << (index - 32), so reading index 34 ORs 4 into seen1.
        int seen0 = 0;
        int seen1 = 0;
        // Booleans start false and nullable fields start null, so an element absent from the input
        // keeps that value and its bit stays clear for the model constructor to see.
        boolean read = false;
        boolean exportPerm = false;
        boolean vud = false;
        boolean add = false;
        boolean modify = false;
        boolean deletePerm = false;
        boolean deleteAll = false;
        boolean appendImport = false;
        boolean updateImport = false;
        boolean truncateImport = false;
        boolean deleteUpdateAdd = false;
        boolean share = false;
        boolean vudShowSelCol = false;
        boolean drilldown = false;
        boolean discussion = false;
        boolean insightPerm = false;
        boolean designModify = false;
        boolean dbOwner = false;
        boolean grpMember = false;
        boolean createTable = false;
        boolean createChildReports = false;
        boolean emailrptperm = false;
        boolean publishperm = false;
        boolean makePublicViewPerm = false;
        boolean alertPerm = false;
        boolean createFormula = false;
        boolean createSlideShow = false;
        boolean createFolder = false;
        boolean createQTPerm = false;
        boolean emailSchedulePerm = false;
        boolean allAlertSchAccess = false;
        boolean allEmailSchAccess = false;
        boolean askZiaAllowed = false;
        // Each pass reads one element index and dispatches on it; the order of indices depends on
        // the decoder, and the loop stops only on -1 or an unknown index.
        while (reading) {
            int index = reader.readInt32(descriptor2);
            switch (index) {
                // -1 ends the structure and sets no bit.
                case -1:
                    reading = false;
                    break;
                // Cases 0 to 31 all follow one pattern: read the boolean for that index and OR 1
                // << index into seen0, as case 5 does with 0x20 = 32.
                case 0:
                    read = reader.readBool(descriptor2, 0);
                    seen0 |= 1;
                    break;
                case 1:
                    exportPerm = reader.readBool(descriptor2, 1);
                    seen0 |= 2;
                    break;
                case 2:
                    vud = reader.readBool(descriptor2, 2);
                    seen0 |= 4;
                    break;
                case 3:
                    add = reader.readBool(descriptor2, 3);
                    seen0 |= 8;
                    break;
                case 4:
                    modify = reader.readBool(descriptor2, 4);
                    seen0 |= 0x10;
                    break;
                case 5:
                    deletePerm = reader.readBool(descriptor2, 5);
                    seen0 |= 0x20;
                    break;
                case 6:
                    deleteAll = reader.readBool(descriptor2, 6);
                    seen0 |= 0x40;
                    break;
                case 7:
                    appendImport = reader.readBool(descriptor2, 7);
                    seen0 |= 0x80;
                    break;
                case 8:
                    updateImport = reader.readBool(descriptor2, 8);
                    seen0 |= 0x100;
                    break;
                case 9:
                    truncateImport = reader.readBool(descriptor2, 9);
                    seen0 |= 0x200;
                    break;
                case 10:
                    deleteUpdateAdd = reader.readBool(descriptor2, 10);
                    seen0 |= 0x400;
                    break;
                case 11:
                    share = reader.readBool(descriptor2, 11);
                    seen0 |= 0x800;
                    break;
                case 12:
                    vudShowSelCol = reader.readBool(descriptor2, 12);
                    seen0 |= 0x1000;
                    break;
                case 13:
                    drilldown = reader.readBool(descriptor2, 13);
                    seen0 |= 0x2000;
                    break;
                case 14:
                    discussion = reader.readBool(descriptor2, 14);
                    seen0 |= 0x4000;
                    break;
                case 15:
                    insightPerm = reader.readBool(descriptor2, 15);
                    // From here the masks are written in decimal; 32768 is 1 << 15, continuing the
                    // same pattern.
                    seen0 |= 32768;
                    break;
                case 16:
                    designModify = reader.readBool(descriptor2, 16);
                    seen0 |= 65536;
                    break;
                case 17:
                    dbOwner = reader.readBool(descriptor2, 17);
                    seen0 |= 131072;
                    break;
                case 18:
                    grpMember = reader.readBool(descriptor2, 18);
                    seen0 |= 262144;
                    break;
                case 19:
                    createTable = reader.readBool(descriptor2, 19);
                    seen0 |= 524288;
                    break;
                case 20:
                    createChildReports = reader.readBool(descriptor2, 20);
                    // 1048576 is 1 << 20, matching index 20.
                    seen0 |= 1048576;
                    break;
                case 21:
                    emailrptperm = reader.readBool(descriptor2, 21);
                    seen0 |= 2097152;
                    break;
                case 22:
                    publishperm = reader.readBool(descriptor2, 22);
                    seen0 |= 4194304;
                    break;
                case 23:
                    makePublicViewPerm = reader.readBool(descriptor2, 23);
                    seen0 |= 8388608;
                    break;
                case 24:
                    alertPerm = reader.readBool(descriptor2, 24);
                    seen0 |= 16777216;
                    break;
                case 25:
                    createFormula = reader.readBool(descriptor2, 25);
                    seen0 |= 33554432;
                    break;
                case 26:
                    createSlideShow = reader.readBool(descriptor2, 26);
                    seen0 |= 67108864;
                    break;
                case 27:
                    createFolder = reader.readBool(descriptor2, 27);
                    seen0 |= 134217728;
                    break;
                case 28:
                    createQTPerm = reader.readBool(descriptor2, 28);
                    seen0 |= 268435456;
                    break;
                case 29:
                    emailSchedulePerm = reader.readBool(descriptor2, 29);
                    seen0 |= 536870912;
                    break;
                case 30:
                    allAlertSchAccess = reader.readBool(descriptor2, 30);
                    seen0 |= 1073741824;
                    break;
                case 31:
                    allEmailSchAccess = reader.readBool(descriptor2, 31);
                    // 1 << 31 is Integer.MIN_VALUE, so seen0 turns negative once index 31 is read;
                    // it is still a single bit flag.
                    seen0 |= Integer.MIN_VALUE;
                    break;
                case 32:
                    // Nullable elements go through readGroup with the value held so far, null at
                    // first, passed back in; the result is cast to the field's type, and the
                    // serializer comes from lazy slot 32.
                    userRole = (UserRole) reader.readGroup(descriptor2, 32, (Serializer) lazyArr[32].getValue(), userRole);
                    seen1 |= 1;
                    break;
                case 33:
                    // Index 33 ORs 2 into seen1, using the string serializer and the prior orgId
                    // as the earlier value.
                    orgId = (String) reader.readGroup(descriptor2, 33, StringSerializer.INSTANCE, orgId);
                    seen1 |= 2;
                    break;
                case 34:
                    // Index 34 ORs 4 into seen1; the field is a Boolean object so it can stay null
                    // when the element is absent.
                    payloadEncryptionEnabled = (Boolean) reader.readGroup(descriptor2, 34, BooleanSerializer.INSTANCE, payloadEncryptionEnabled);
                    seen1 |= 4;
                    break;
                case 35:
                    // Index 35 reads a plain boolean like indices 0 to 31, but ORs 8, which is 1
                    // << 3, into seen1 because it is the fourth element past 31.
                    askZiaAllowed = reader.readBool(descriptor2, 35);
                    seen1 |= 8;
                    break;
                default:
                    // Any other index goes to unknownIndex, and null is returned if that call
                    // comes back.
                    SerializationErrors.unknownIndex(index);
                    return null;
            }
        }
        // discard is called on the reader once the loop ends, before the model is built.
        reader.discard(descriptor2);
        // Both masks come first, then every field in element order from index 0 to 35.
        return new WorkspacePermissions(seen0, seen1, read, exportPerm, vud, add, modify, deletePerm, deleteAll, appendImport, updateImport, truncateImport,
                deleteUpdateAdd, share, vudShowSelCol, drilldown, discussion, insightPerm, designModify, dbOwner, grpMember, createTable, createChildReports,
                emailrptperm, publishperm, makePublicViewPerm, alertPerm, createFormula, createSlideShow, createFolder, createQTPerm, emailSchedulePerm,
                allAlertSchAccess, allEmailSchAccess, userRole, orgId, payloadEncryptionEnabled, askZiaAllowed);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The object is cast without a check, so a value of another type fails with
        // ClassCastException.
        WorkspacePermissions value = (WorkspacePermissions) obj;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor2);
        // The lazy holder array again supplies the user role serializer at slot 32.
        Lazy[] lazyArr = WorkspacePermissions.lazyHolders;
        // Each boolean element is written only when f returns true for the descriptor or the value
        // is true; otherwise the default false is left out. With f false and only add and share
        // true, just elements 3 and 11 are written among 0 to 31.
        if (composite.f(descriptor2) || value.read) {
            composite.encodeBooleanElement(descriptor2, 0, value.read);
        }
        if (composite.f(descriptor2) || value.exportPerm) {
            composite.encodeBooleanElement(descriptor2, 1, value.exportPerm);
        }
        if (composite.f(descriptor2) || value.vud) {
            composite.encodeBooleanElement(descriptor2, 2, value.vud);
        }
        if (composite.f(descriptor2) || value.add) {
            composite.encodeBooleanElement(descriptor2, 3, value.add);
        }
        if (composite.f(descriptor2) || value.modify) {
            composite.encodeBooleanElement(descriptor2, 4, value.modify);
        }
        if (composite.f(descriptor2) || value.deletePerm) {
            composite.encodeBooleanElement(descriptor2, 5, value.deletePerm);
        }
        if (composite.f(descriptor2) || value.deleteAll) {
            composite.encodeBooleanElement(descriptor2, 6, value.deleteAll);
        }
        if (composite.f(descriptor2) || value.appendImport) {
            composite.encodeBooleanElement(descriptor2, 7, value.appendImport);
        }
        if (composite.f(descriptor2) || value.updateImport) {
            composite.encodeBooleanElement(descriptor2, 8, value.updateImport);
        }
        if (composite.f(descriptor2) || value.truncateImport) {
            composite.encodeBooleanElement(descriptor2, 9, value.truncateImport);
        }
        if (composite.f(descriptor2) || value.deleteUpdateAdd) {
            composite.encodeBooleanElement(descriptor2, 10, value.deleteUpdateAdd);
        }
        if (composite.f(descriptor2) || value.share) {
            composite.encodeBooleanElement(descriptor2, 11, value.share);
        }
        if (composite.f(descriptor2) || value.vudShowSelCol) {
            composite.encodeBooleanElement(descriptor2, 12, value.vudShowSelCol);
        }
        if (composite.f(descriptor2) || value.drilldown) {
            composite.encodeBooleanElement(descriptor2, 13, value.drilldown);
        }
        if (composite.f(descriptor2) || value.discussion) {
            composite.encodeBooleanElement(descriptor2, 14, value.discussion);
        }
        if (composite.f(descriptor2) || value.insightPerm) {
            composite.encodeBooleanElement(descriptor2, 15, value.insightPerm);
        }
        // Indices 16 to 31 repeat the same rule; their index arguments must match the descriptor
        // order.
        if (composite.f(descriptor2) || value.designModify) {
            composite.encodeBooleanElement(descriptor2, 16, value.designModify);
        }
        if (composite.f(descriptor2) || value.dbOwner) {
            composite.encodeBooleanElement(descriptor2, 17, value.dbOwner);
        }
        if (composite.f(descriptor2) || value.grpMember) {
            composite.encodeBooleanElement(descriptor2, 18, value.grpMember);
        }
        if (composite.f(descriptor2) || value.createTable) {
            composite.encodeBooleanElement(descriptor2, 19, value.createTable);
        }
        if (composite.f(descriptor2) || value.createChildReports) {
            composite.encodeBooleanElement(descriptor2, 20, value.createChildReports);
        }
        if (composite.f(descriptor2) || value.emailrptperm) {
            composite.encodeBooleanElement(descriptor2, 21, value.emailrptperm);
        }
        if (composite.f(descriptor2) || value.publishperm) {
            composite.encodeBooleanElement(descriptor2, 22, value.publishperm);
        }
        if (composite.f(descriptor2) || value.makePublicViewPerm) {
            composite.encodeBooleanElement(descriptor2, 23, value.makePublicViewPerm);
        }
        if (composite.f(descriptor2) || value.alertPerm) {
            composite.encodeBooleanElement(descriptor2, 24, value.alertPerm);
        }
        if (composite.f(descriptor2) || value.createFormula) {
            composite.encodeBooleanElement(descriptor2, 25, value.createFormula);
        }
        if (composite.f(descriptor2) || value.createSlideShow) {
            composite.encodeBooleanElement(descriptor2, 26, value.createSlideShow);
        }
        if (composite.f(descriptor2) || value.createFolder) {
            composite.encodeBooleanElement(descriptor2, 27, value.createFolder);
        }
        if (composite.f(descriptor2) || value.createQTPerm) {
            composite.encodeBooleanElement(descriptor2, 28, value.createQTPerm);
        }
        if (composite.f(descriptor2) || value.emailSchedulePerm) {
            composite.encodeBooleanElement(descriptor2, 29, value.emailSchedulePerm);
        }
        if (composite.f(descriptor2) || value.allAlertSchAccess) {
            composite.encodeBooleanElement(descriptor2, 30, value.allAlertSchAccess);
        }
        // Index 31 is the last element tracked in seen0 during decoding; writing uses no mask.
        if (composite.f(descriptor2) || value.allEmailSchAccess) {
            composite.encodeBooleanElement(descriptor2, 31, value.allEmailSchAccess);
        }
        // For the three nullable elements the test is non-null instead of true: a null is written
        // only when f returns true, and it then goes through encodeNullableSerializableElement
        // with the matching serializer.
        if (composite.f(descriptor2) || value.userRole != null) {
            composite.encodeNullableSerializableElement(descriptor2, 32, (Serializer) lazyArr[32].getValue(), value.userRole);
        }
        if (composite.f(descriptor2) || value.orgId != null) {
            composite.encodeNullableSerializableElement(descriptor2, 33, StringSerializer.INSTANCE, value.orgId);
        }
        // payloadEncryptionEnabled is a Boolean object, so Boolean.FALSE counts as non-null and is
        // written even when f returns false.
        if (composite.f(descriptor2) || value.payloadEncryptionEnabled != null) {
            composite.encodeNullableSerializableElement(descriptor2, 34, BooleanSerializer.INSTANCE, value.payloadEncryptionEnabled);
        }
        // Index 35 goes back to the boolean rule.
        if (composite.f(descriptor2) || value.askZiaAllowed) {
            composite.encodeBooleanElement(descriptor2, 35, value.askZiaAllowed);
        }
        // The structure is closed after every element, whether written or skipped.
        composite.endStructure(descriptor2);
    }

    @Override
    public final Serializer[] typeParametersSerializers() {
        // Type-parameter serializers come from EmptySerializers.EMPTY rather than a new array.
        return EmptySerializers.EMPTY;
    }
}
