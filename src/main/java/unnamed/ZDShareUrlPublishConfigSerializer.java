/*
 * kotlinx.serialization serializer for ZDShareUrlPublishConfig with five optional elements: two
 * booleans and three nullable nested configs. The static descriptor fixes the element names and
 * indices 0 to 4, and childSerializers, deserialize and serialize all rely on those same indices.
 * deserialize records in a bit mask which elements it read and hands the mask to the
 * ZDShareUrlPublishConfig constructor. serialize leaves out elements holding false or null unless
 * the encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDShareUrlPublishConfigSerializer implements GeneratedSerializer {

    /**
     * Declared before the static block, so the instance already exists when it is passed to the
     * descriptor.
     */
    public static final ZDShareUrlPublishConfigSerializer INSTANCE = new ZDShareUrlPublishConfigSerializer();

    private static final SerialDescriptor descriptor;

    /**
     * Returns EmptySerializers.EMPTY, so no type parameter serializers are supplied.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }

    static {
        // The serial name, the count 5 and the addElement order must stay in step with the indices
        // used below. The true flag marks each element optional, so any of them may be missing
        // from the input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.share.modals.ZDShareUrlPublishConfig", INSTANCE, 5);
        pluginGeneratedSerialDescriptor.addElement("isFetching", true);
        pluginGeneratedSerialDescriptor.addElement("isOnpremiseUser", true);
        pluginGeneratedSerialDescriptor.addElement("publicViewConfig", true);
        pluginGeneratedSerialDescriptor.addElement("privateLinkConfig", true);
        pluginGeneratedSerialDescriptor.addElement("publishConfig", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Serializers are listed in element index order, and the three config serializers are
        // wrapped to accept null.
        KSerializer nullable = NullableSerializer.nullable(ZDSharePublicUrlConfigSerializer.INSTANCE);
        return new KSerializer[]{BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, nullable, NullableSerializer.nullable(PrivateLinkConfigSerializer.INSTANCE), NullableSerializer.nullable(SharePublishConfigurationSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        SharePublishConfiguration publishConfig = null;
        ZDSharePublicUrlConfig publicViewConfig = null;
        PrivateLinkConfig privateLinkConfig = null;
        int mask = 0;
        boolean isFetching = false;
        boolean isOnpremiseUser = false;
        // Reads elements in whatever order the decoder reports them, until decodeElementIndex
        // returns -1 (done).
        while (reading) {
            int decodeElementIndex = composite.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                isFetching = composite.decodeBooleanElement(serialDescriptor, 0);
                // Each element sets its own bit, 1, 2, 4, 8 and 16 for indices 0 to 4. Input with
                // only isFetching and publishConfig gives mask 1 | 16 = 17, and unread elements
                // keep false or null.
                mask |= 1;
            } else if (decodeElementIndex == 1) {
                isOnpremiseUser = composite.decodeBooleanElement(serialDescriptor, 1);
                mask |= 2;
            } else if (decodeElementIndex == 2) {
                // The value read so far is passed to decodeSerializableElement as the previous
                // value, so a repeated element arrives with the earlier one in hand.
                publicViewConfig = (ZDSharePublicUrlConfig) composite.decodeSerializableElement(serialDescriptor, 2, ZDSharePublicUrlConfigSerializer.INSTANCE, publicViewConfig);
                mask |= 4;
            } else if (decodeElementIndex == 3) {
                privateLinkConfig = (PrivateLinkConfig) composite.decodeSerializableElement(serialDescriptor, 3, PrivateLinkConfigSerializer.INSTANCE, privateLinkConfig);
                mask |= 8;
            } else if (decodeElementIndex == 4) {
                publishConfig = (SharePublishConfiguration) composite.decodeSerializableElement(serialDescriptor, 4, SharePublishConfigurationSerializer.INSTANCE, publishConfig);
                mask |= 16;
            } else {
                // An index outside 0 to 4 goes to SerializationErrors.throwUnknownIndex; the
                // return after it is reached only if that call returns.
                SerializationErrors.throwUnknownIndex(decodeElementIndex);
                return null;
            }
        }
        composite.endStructure(serialDescriptor);
        // endStructure runs after all elements are read and before the object is built.
        return new ZDShareUrlPublishConfig(mask, isFetching, isOnpremiseUser, publicViewConfig, privateLinkConfig, publishConfig);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A null value throws at getClass before anything is written.
        ZDShareUrlPublishConfig config = (ZDShareUrlPublishConfig) value;
        config.getClass();
        SharePublishConfiguration publishConfig = config.publishConfig;
        PrivateLinkConfig privateLinkConfig = config.privateLinkConfig;
        ZDSharePublicUrlConfig publicViewConfig = config.publicViewConfig;
        boolean isOnpremiseUser = config.isOnpremiseUser;
        boolean isFetching = config.isFetching;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // False booleans and null configs are written only when shouldEncodeElementDefault returns true.
        // True and non-null values are always written.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || isFetching) {
            composite.encodeBooleanElement(serialDescriptor, 0, isFetching);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || isOnpremiseUser) {
            composite.encodeBooleanElement(serialDescriptor, 1, isOnpremiseUser);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || publicViewConfig != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 2, ZDSharePublicUrlConfigSerializer.INSTANCE, publicViewConfig);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || privateLinkConfig != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 3, PrivateLinkConfigSerializer.INSTANCE, privateLinkConfig);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || publishConfig != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 4, SharePublishConfigurationSerializer.INSTANCE, publishConfig);
        }
        composite.endStructure(serialDescriptor);
    }
}
