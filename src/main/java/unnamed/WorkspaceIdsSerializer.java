/*
 * Reads and writes WorkspaceIds as a structure named "workspace" with four long elements:
 * reportId, orgId, workspaceId and folderId. The static descriptor fixes each element's index and
 * wire key, childSerializers gives each element a LongSerializer, and deserialize and serialize
 * both address elements by those indices. Deserializing also records which elements arrived and
 * hands that record to WorkspaceIds' constructor, while serializing writes every element.
 */
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;

/**
 * WorkspaceIds' serializer, in the form of its sibling DashboardRef's (DashboardSerializer2): serial name "workspace" (as
 * "dashboard" for DashboardRef; the toString names match), folderId optional (WorkspaceIds' deserialization constructor).
 */
public final class WorkspaceIdsSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block because Java runs static initializers top to bottom, so
     * INSTANCE already exists when the descriptor is built with it as its serializer; swapping the
     * two would hand the descriptor null.
     */
    public static final WorkspaceIdsSerializer INSTANCE = new WorkspaceIdsSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Four elements; each name is its wire key. folderId alone is optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("workspace", INSTANCE, 4);
        serialDescriptor.addElement("reportId", false);
        serialDescriptor.addElement("orgId", false);
        serialDescriptor.addElement("workspaceId", false);
        serialDescriptor.addElement("folderId", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // One LongSerializer per element, in descriptor index order; the array's positions must
        // stay in step with the addElement calls.
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        return new KSerializer[]{longSerializer, longSerializer, longSerializer, longSerializer};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor typeDescriptor = descriptor;
        CompositeDecoder reader = decoder.beginStructure(typeDescriptor);
        long folderId = 0;
        long workspaceId = 0;
        long orgId = 0;
        boolean decoding = true;
        long reportId = 0;
        // Each bit of seenMask marks a field that was read: 1 reportId, 2 orgId, 4 workspaceId, 8
        // folderId. Fields that are not read stay 0.
        int seenMask = 0;
        while (decoding) {
            // The format may deliver keys in any order and skip absent ones, so each pass asks for
            // the next index; -1 means the structure has ended.
            int index = reader.decodeElementIndex(typeDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                reportId = reader.decodeLongElement(typeDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                orgId = reader.decodeLongElement(typeDescriptor, 1);
                seenMask |= 2;
            } else if (index == 2) {
                workspaceId = reader.decodeLongElement(typeDescriptor, 2);
                seenMask |= 4;
            } else {
                if (index != 3) {
                    SerializationErrors.unknownIndex(index);
                    return null;
                }
                folderId = reader.decodeLongElement(typeDescriptor, 3);
                seenMask |= 8;
            }
        }
        reader.endStructure(typeDescriptor);
        // For {"reportId":5,"orgId":1,"workspaceId":2} the loop sets bits 1, 2 and 4, giving
        // seenMask 7, and folderId keeps its 0.
        return new WorkspaceIds(seenMask, reportId, orgId, workspaceId, folderId);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        WorkspaceIds value = (WorkspaceIds) obj;
        SerialDescriptor typeDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(typeDescriptor);
        // All four elements are written in index order, folderId included even when it is 0.
        compositeEncoder.encodeLongElement(typeDescriptor, 0, value.reportId);
        compositeEncoder.encodeLongElement(typeDescriptor, 1, value.orgId);
        compositeEncoder.encodeLongElement(typeDescriptor, 2, value.workspaceId);
        compositeEncoder.encodeLongElement(typeDescriptor, 3, value.folderId);
        compositeEncoder.endStructure(typeDescriptor);
    }
}
