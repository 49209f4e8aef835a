/*
 * Reads and writes a workspace record of nine elements with kotlinx.serialization: ids and times
 * as longs, names as strings, two nullable values and two flags. One shared instance holds a
 * static descriptor whose element order fixes the indexes used by deserialize, serialize and
 * childSerializers, so those four must change together. Deserialize collects elements in any order
 * into locals plus a seen mask. Serialize writes the base part first, then each element, skipping
 * three optional ones when they hold their default.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import com.zoho.zdcore.modals.SerializableModal;
import com.zoho.zdcore.modals.Workspace;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WorkspaceSerializer implements GeneratedSerializer {
    /**
     * Declared before the static descriptor block, so the instance is non-null when it is handed
     * to the descriptor.
     */
    public static final WorkspaceSerializer INSTANCE = new WorkspaceSerializer();

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        boolean z = true;
        String str4 = null;
        boolean z2 = false;
        String str5 = null;
        String str6 = null;
        Long l2 = null;
        boolean z3 = false;
        // Locals start at null, 0 or false. An element missing from the input leaves its default
        // here and its mask bit clear.
        long j4 = 0;
        long j5 = 0;
        long j6 = 0;
        // Bit n marks index n as seen. A payload with only the six required elements gives 1 | 2 |
        // 8 | 16 | 32 | 256 = 315.
        int i = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    // continue returns to the while test, which stops once z is false.
                    continue;
                case 0:
                    j4 = beginStructure.decodeLongElement(descriptor, 0);
                    i |= 1;
                    continue;
                case 1:
                    str5 = beginStructure.decodeStringElement(descriptor, 1);
                    i |= 2;
                    continue;
                case 2:
                    // Indexes 2 and 6 go through nullable serializers, so a null value for the
                    // description or the creator id is kept as null.
                    str4 = (String) beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, str4);
                    i |= 4;
                    continue;
                case 3:
                    j5 = beginStructure.decodeLongElement(descriptor, 3);
                    i |= 8;
                    continue;
                case 4:
                    j6 = beginStructure.decodeLongElement(descriptor, 4);
                    i |= 16;
                    continue;
                case 5:
                    str6 = beginStructure.decodeStringElement(descriptor, 5);
                    i |= 32;
                    continue;
                case 6:
                    l2 = (Long) beginStructure.decodeNullableSerializableElement(descriptor, 6, LongSerializer.INSTANCE, l2);
                    i |= 64;
                    continue;
                case 7:
                    z2 = beginStructure.decodeBooleanElement(descriptor, 7);
                    i |= 128;
                    continue;
                case 8:
                    z3 = beginStructure.decodeBooleanElement(descriptor, 8);
                    i |= 256;
                    continue;
                default:
                    // An index outside 0 to 8 is handed to the unknown-index error rather than
                    // skipped.
                    SerializationErrors.throwUnknownIndexException(decodeElementIndex);
                    return null;
            }
        }
        beginStructure.endStructure(descriptor);
        // The mask goes first, so the constructor receives which elements were present along with
        // their values.
        return new Workspace(i, j4, str5, str4, j5, j6, str6, l2, z2, z3);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Workspace workspace = (Workspace) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // The base modal part is written into the same structure before any workspace element, so
        // anything it writes precedes index 0.
        SerializableModal.write$Self(workspace, beginStructure, serialDescriptor);
        // Required elements 0, 1, 3, 4, 5 and 8 are written unconditionally.
        beginStructure.encodeLongElement(serialDescriptor, 0, workspace.workspaceId);
        beginStructure.encodeStringElement(serialDescriptor, 1, workspace.workspaceName);
        // optional elements are written when defaults are to be encoded or the value differs from the default
        if (beginStructure.f(serialDescriptor) || workspace.workspaceDesc != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, workspace.workspaceDesc);
        }
        beginStructure.encodeLongElement(serialDescriptor, 3, workspace.orgId);
        beginStructure.encodeLongElement(serialDescriptor, 4, workspace.createdTime);
        beginStructure.encodeStringElement(serialDescriptor, 5, workspace.createdBy);
        if (beginStructure.f(serialDescriptor) || workspace.createdByZuId != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 6, LongSerializer.INSTANCE, workspace.createdByZuId);
        }
        // isDefault is written only when it is true or the first condition holds. A workspace with
        // a null description, a null creator id and a false flag therefore writes just indexes 0,
        // 1, 3, 4, 5 and 8, unless that condition holds.
        if (beginStructure.f(serialDescriptor) || workspace.isDefault) {
            beginStructure.encodeBooleanElement(serialDescriptor, 7, workspace.isDefault);
        }
        beginStructure.encodeBooleanElement(serialDescriptor, 8, workspace.isFavourite);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        // Entries follow descriptor index order. Only indexes 2 and 6 are wrapped as nullable,
        // matching the two nullable decoders.
        return new KSerializer[]{longSerializer, StringSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), longSerializer, longSerializer, StringSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.modals.ZDViewMeta.Workspace", INSTANCE, 9);
        // false marks a required element and true an optional one. Indexes 2, 6 and 7 are the
        // optional ones, matching the elements serialize may skip.
        pluginGeneratedSerialDescriptor.addElement("workspaceId", false);
        pluginGeneratedSerialDescriptor.addElement("workspaceName", false);
        pluginGeneratedSerialDescriptor.addElement("workspaceDesc", true);
        pluginGeneratedSerialDescriptor.addElement("orgId", false);
        pluginGeneratedSerialDescriptor.addElement("createdTime", false);
        pluginGeneratedSerialDescriptor.addElement("createdBy", false);
        pluginGeneratedSerialDescriptor.addElement("createdByZuId", true);
        pluginGeneratedSerialDescriptor.addElement("isDefault", true);
        pluginGeneratedSerialDescriptor.addElement("isFavourite", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so the shared empty array is returned.
        return EmptySerializers.EMPTY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
