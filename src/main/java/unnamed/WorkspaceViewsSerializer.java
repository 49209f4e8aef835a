/*
 * Converts WorkspaceViews objects to and from kotlinx.serialization formats. A static block builds
 * one 13-element descriptor whose element order fixes the indices 0 to 12 shared by serialize,
 * deserialize and childSerializers. serialize always writes the required elements, and writes the
 * optional ones only when they differ from their omitted value or the encoder asks for defaults.
 * deserialize reads elements in whatever order the decoder reports them and tracks which were
 * present in a bitmask. It then hands that mask, with the values, to a WorkspaceViews constructor.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import com.zoho.zdcore.modals.WorkspaceViews;
import com.zoho.zdcore.modals.WorkspaceViewsWriter;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WorkspaceViewsSerializer implements GeneratedSerializer {

    /**
     * Single shared instance, which the descriptor below also refers to.
     */
    public static final WorkspaceViewsSerializer INSTANCE = new WorkspaceViewsSerializer();
    private static final SerialDescriptor descriptor;

    /**
     * There are no type parameters, so the shared empty array is returned.
     */
    @Override
    public KSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }

    static {
        // The boolean on each addElement marks the element optional; it is true for viewDesc,
        // viewType, parentViewId, folderId, createdByZuId, isFavourite and isViewAdmin. Adding or
        // moving an element means updating, together, the indices in serialize, the deserialize
        // switch with its bit values, and childSerializers.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.modals.ZDViewMeta.WorkspaceViews", INSTANCE, 13);
        pluginGeneratedSerialDescriptor.addElement("viewId", false);
        pluginGeneratedSerialDescriptor.addElement("viewName", false);
        pluginGeneratedSerialDescriptor.addElement("viewDesc", true);
        pluginGeneratedSerialDescriptor.addElement("viewType", true);
        pluginGeneratedSerialDescriptor.addElement("parentViewId", true);
        pluginGeneratedSerialDescriptor.addElement("folderId", true);
        pluginGeneratedSerialDescriptor.addElement("createdTime", false);
        pluginGeneratedSerialDescriptor.addElement("createdBy", false);
        pluginGeneratedSerialDescriptor.addElement("createdByZuId", true);
        pluginGeneratedSerialDescriptor.addElement("lastModifiedTime", false);
        pluginGeneratedSerialDescriptor.addElement("lastModifiedBy", false);
        pluginGeneratedSerialDescriptor.addElement("isFavourite", true);
        pluginGeneratedSerialDescriptor.addElement("isViewAdmin", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        WorkspaceViews value = (WorkspaceViews) o;
        SerialDescriptor serialDesc = descriptor;
        // Every element write falls between beginStructure and endStructure, which use the same
        // descriptor.
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        WorkspaceViewsWriter.write$Self(value, output, serialDesc);
        String viewDesc = value.viewDesc;
        String viewType = value.viewType;
        Long parentViewId = value.parentViewId;
        Long folderId = value.folderId;
        Long createdByZuId = value.createdByZuId;
        boolean isFavourite = value.isFavourite;
        boolean isViewAdmin = value.isViewAdmin;
        // Required elements are written unconditionally.
        output.encodeLongElement(serialDesc, 0, value.viewId);
        output.encodeStringElement(serialDesc, 1, value.viewName);
        // A null optional element is left out unless the encoder is set to encode defaults; for
        // example, a null viewDesc is normally omitted.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || viewDesc != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, viewDesc);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || viewType != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, viewType);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || parentViewId != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, LongSerializer.INSTANCE, parentViewId);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || folderId != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, LongSerializer.INSTANCE, folderId);
        }
        output.encodeLongElement(serialDesc, 6, value.createdTime);
        output.encodeStringElement(serialDesc, 7, value.createdBy);
        if (output.shouldEncodeElementDefault(serialDesc, 8) || createdByZuId != null) {
            output.encodeNullableSerializableElement(serialDesc, 8, LongSerializer.INSTANCE, createdByZuId);
        }
        output.encodeLongElement(serialDesc, 9, value.lastModifiedTime);
        output.encodeStringElement(serialDesc, 10, value.lastModifiedBy);
        // isFavourite is written when true, so false is its omitted value. isViewAdmin below is
        // written when false, so true is its omitted value.
        if (output.shouldEncodeElementDefault(serialDesc, 11) || isFavourite) {
            output.encodeBooleanElement(serialDesc, 11, isFavourite);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 12) || !isViewAdmin) {
            output.encodeBooleanElement(serialDesc, 12, isViewAdmin);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder inputStructure = decoder.beginStructure(serialDesc);
        // Starting values for the locals. A value stays at its start value when its element never
        // appears, and the seen mask records which elements did appear.
        boolean isViewAdmin = false;
        boolean isFavourite = false;
        long viewId = 0;
        long createdTime = 0;
        long lastModifiedTime = 0;
        Long createdByZuId = null;
        String viewName = null;
        String viewType = null;
        String viewDesc = null;
        Long folderId = null;
        Long parentViewId = null;
        String createdBy = null;
        String lastModifiedBy = null;
        boolean decoding = true;
        // Bit n of seen is set when element n is read. For example, reading only viewId and
        // viewName gives 1 | 2 = 3, and reading all 13 gives 8191.
        int seen = 0;
        while (decoding) {
            // Indices arrive in the order the decoder reports them; -1 means no elements remain
            // and ends the loop.
            int index = inputStructure.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    viewId = inputStructure.decodeLongElement(serialDesc, 0);
                    seen |= 1;
                    break;
                case 1:
                    viewName = inputStructure.decodeStringElement(serialDesc, 1);
                    seen |= 2;
                    break;
                case 2:
                    // The current value is passed as the old value, so a repeated element is
                    // decoded with the earlier one available, and the later read replaces the
                    // variable.
                    viewDesc = (String) inputStructure.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, viewDesc);
                    seen |= 4;
                    break;
                case 3:
                    viewType = (String) inputStructure.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, viewType);
                    seen |= 8;
                    break;
                case 4:
                    parentViewId = (Long) inputStructure.decodeNullableSerializableElement(serialDesc, 4, LongSerializer.INSTANCE, parentViewId);
                    seen |= 16;
                    break;
                case 5:
                    folderId = (Long) inputStructure.decodeNullableSerializableElement(serialDesc, 5, LongSerializer.INSTANCE, folderId);
                    seen |= 32;
                    break;
                case 6:
                    createdTime = inputStructure.decodeLongElement(serialDesc, 6);
                    seen |= 64;
                    break;
                case 7:
                    createdBy = inputStructure.decodeStringElement(serialDesc, 7);
                    seen |= 128;
                    break;
                case 8:
                    createdByZuId = (Long) inputStructure.decodeNullableSerializableElement(serialDesc, 8, LongSerializer.INSTANCE, createdByZuId);
                    seen |= 256;
                    break;
                case 9:
                    lastModifiedTime = inputStructure.decodeLongElement(serialDesc, 9);
                    seen |= 512;
                    break;
                case 10:
                    lastModifiedBy = inputStructure.decodeStringElement(serialDesc, 10);
                    seen |= 1024;
                    break;
                case 11:
                    isFavourite = inputStructure.decodeBooleanElement(serialDesc, 11);
                    seen |= 2048;
                    break;
                case 12:
                    isViewAdmin = inputStructure.decodeBooleanElement(serialDesc, 12);
                    seen |= 4096;
                    break;
                default:
                    // An index outside 0 to 12 goes to SerializationErrors.unknownField, and no
                    // object is built.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        // endStructure runs only after the loop has seen -1.
        inputStructure.endStructure(serialDesc);
        // After the leading seen mask, the arguments follow descriptor index order.
        return new WorkspaceViews(seen, viewId, viewName, viewDesc, viewType, parentViewId, folderId, createdTime, createdBy, createdByZuId, lastModifiedTime, lastModifiedBy, isFavourite, isViewAdmin);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // One serializer per element, in index order. The five nullable elements get nullable
        // wrappers, while the required ones and the two booleans use plain serializers.
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{longSerializer, stringSerializer, BuiltinSerializers.getNullable(stringSerializer), BuiltinSerializers.getNullable(stringSerializer), BuiltinSerializers.getNullable(longSerializer), BuiltinSerializers.getNullable(longSerializer), longSerializer, stringSerializer, BuiltinSerializers.getNullable(longSerializer), longSerializer, stringSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }
}
