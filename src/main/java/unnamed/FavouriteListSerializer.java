/*
 * Encodes and decodes FavouriteList objects as a twelve-element structure through
 * kotlinx.serialization. The static block builds one descriptor whose element order, from 0 viewId
 * to 11 isViewAdmin, must match childSerializers, the index switch in deserialize and the element
 * writes in serialize. deserialize accepts elements in whatever order the decoder reports them and
 * records each index it sees in a bit mask, which it passes to the FavouriteList constructor.
 */
package unnamed;

import com.zoho.zdcore.modals.FavouriteList;
import com.zoho.zdcore.modals.SerializableModal;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.KSerializer;

public final class FavouriteListSerializer implements GeneratedSerializer {
    public static final FavouriteListSerializer INSTANCE;
    /**
     * Shared by all three methods. The position of each addElement call sets its index, so
     * inserting or reordering an element shifts every later index.
     */
    private static final TypeDescriptor descriptor;

    static {
        FavouriteListSerializer serializer = new FavouriteListSerializer();
        INSTANCE = serializer;
        // The count of 12 must equal the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.modals.ZDViewMeta.FavouriteList", serializer, 12);
        // The boolean marks an element optional. viewDesc, viewType, workspaceId and orgId are
        // optional; the other eight are required.
        serialDescriptor.addElement("viewId", false);
        serialDescriptor.addElement("viewName", false);
        serialDescriptor.addElement("viewDesc", true);
        serialDescriptor.addElement("viewType", true);
        serialDescriptor.addElement("createdTime", false);
        serialDescriptor.addElement("createdBy", false);
        serialDescriptor.addElement("lastModifiedTime", false);
        serialDescriptor.addElement("lastModifiedBy", false);
        serialDescriptor.addElement("workspaceId", true);
        serialDescriptor.addElement("orgId", true);
        serialDescriptor.addElement("isFavourite", false);
        serialDescriptor.addElement("isViewAdmin", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Array position is the element index, so the nullable wrappers sit exactly at the
        // optional indices 2, 3, 8 and 9.
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{longSerializer, stringSerializer, BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), longSerializer, stringSerializer, longSerializer, stringSerializer, BuiltinSerializers.nullable(longSerializer), BuiltinSerializers.nullable(longSerializer), BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        TypeDescriptor serialDescriptor = FavouriteListSerializer.descriptor;
        FieldReader reader = decoder.beginStructure(serialDescriptor);
        // Elements the input never supplies stay at these 0, null or false starting values, and
        // their mask bits stay clear.
        long lastModifiedTime = 0L;
        long createdTime = 0L;
        Long workspaceId = null;
        long viewId = 0L;
        String viewName = null;
        String lastModifiedBy = null;
        Long orgId = null;
        String createdBy = null;
        String viewDesc = null;
        String viewType = null;
        // one bit per element that was read
        int mask = 0;
        // The loop runs until the decoder reports index -1, the only case that clears this flag.
        int reading = 1;
        boolean isViewAdmin = false;
        boolean isFavourite = false;
        while(reading != 0) {
            // For index i the loop sets bit i of mask. For example, index 5 (createdBy) sets 0x20,
            // which is 1 << 5.
            int index = reader.readInt32(serialDescriptor);
            switch(index) {
                case -1: {
                    reading = 0;
                    break;
                }
                case 0: {
                    viewId = reader.readLong(serialDescriptor, 0);
                    mask |= 1;
                    break;
                }
                case 1: {
                    viewName = reader.readString(serialDescriptor, 1);
                    mask |= 2;
                    break;
                }
                case 2: {
                    // Nullable elements are read with the current value passed in. That value is
                    // null unless the same element already appeared earlier in this input.
                    viewDesc = (String)reader.readGroup(serialDescriptor, 2, StringSerializer.INSTANCE, viewDesc);
                    mask |= 4;
                    break;
                }
                case 3: {
                    viewType = (String)reader.readGroup(serialDescriptor, 3, StringSerializer.INSTANCE, viewType);
                    mask |= 8;
                    break;
                }
                case 4: {
                    createdTime = reader.readLong(serialDescriptor, 4);
                    mask |= 16;
                    break;
                }
                case 5: {
                    createdBy = reader.readString(serialDescriptor, 5);
                    mask |= 0x20;
                    break;
                }
                case 6: {
                    lastModifiedTime = reader.readLong(serialDescriptor, 6);
                    mask |= 0x40;
                    break;
                }
                case 7: {
                    lastModifiedBy = reader.readString(serialDescriptor, 7);
                    mask |= 0x80;
                    break;
                }
                case 8: {
                    workspaceId = (Long)reader.readGroup(serialDescriptor, 8, LongSerializer.INSTANCE, workspaceId);
                    mask |= 0x100;
                    break;
                }
                case 9: {
                    orgId = (Long)reader.readGroup(serialDescriptor, 9, LongSerializer.INSTANCE, orgId);
                    mask |= 0x200;
                    break;
                }
                case 10: {
                    isFavourite = reader.readBool(serialDescriptor, 10);
                    mask |= 0x400;
                    break;
                }
                case 11: {
                    isViewAdmin = reader.readBool(serialDescriptor, 11);
                    mask |= 0x800;
                    break;
                }
                // Any index outside -1 to 11 goes to throwUnknownField. The return null is reached
                // only if that call returns normally.
                default: {
                    SerializationErrors.throwUnknownField(index);
                    return null;
                }
            }
        }
        // Runs once, after the loop ends and before the object is built.
        reader.discard(serialDescriptor);
        // An input holding only viewId and viewName reaches here with mask 3, and every other
        // field keeps its starting value.
        return new FavouriteList(mask, viewId, viewName, viewDesc, viewType, createdTime, createdBy, lastModifiedTime, lastModifiedBy, workspaceId, orgId, isFavourite, isViewAdmin);
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return FavouriteListSerializer.descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        FavouriteList favouriteList = (FavouriteList)value;
        TypeDescriptor serialDescriptor = FavouriteListSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // SerializableModal.write$Self runs first, and then the twelve elements are written in
        // index order.
        SerializableModal.write$Self(favouriteList, compositeEncoder, serialDescriptor);
        long viewId = favouriteList.viewId;
        Long orgId = favouriteList.orgId;
        Long workspaceId = favouriteList.workspaceId;
        String viewType = favouriteList.viewType;
        String viewDesc = favouriteList.viewDesc;
        compositeEncoder.encodeLongElement(serialDescriptor, 0, viewId);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, favouriteList.viewName);
        // An optional element is written only when its value is non-null or compositeEncoder.f
        // returns true for the descriptor. Required elements are written unconditionally.
        if(compositeEncoder.f(serialDescriptor) || viewDesc != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, viewDesc);
        }
        if(compositeEncoder.f(serialDescriptor) || viewType != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, viewType);
        }
        compositeEncoder.encodeLongElement(serialDescriptor, 4, favouriteList.createdTime);
        compositeEncoder.encodeStringElement(serialDescriptor, 5, favouriteList.createdBy);
        compositeEncoder.encodeLongElement(serialDescriptor, 6, favouriteList.lastModifiedTime);
        compositeEncoder.encodeStringElement(serialDescriptor, 7, favouriteList.lastModifiedBy);
        if(compositeEncoder.f(serialDescriptor) || workspaceId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, LongSerializer.INSTANCE, workspaceId);
        }
        if(compositeEncoder.f(serialDescriptor) || orgId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, LongSerializer.INSTANCE, orgId);
        }
        compositeEncoder.encodeBooleanElement(serialDescriptor, 10, favouriteList.isFavourite);
        compositeEncoder.encodeBooleanElement(serialDescriptor, 11, favouriteList.isViewAdmin);
        // endStructure closes the structure that beginStructure opened, after the last element.
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // FavouriteList has no type parameters, so the shared empty array is returned.
        return EmptySerializers.EMPTY;
    }
}
