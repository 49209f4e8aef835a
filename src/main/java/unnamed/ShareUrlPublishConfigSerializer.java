/*
 * Encodes and decodes ShareUrlPublishConfig with kotlinx.serialization, one element at a time. A
 * static descriptor lists five optional elements, two booleans and three nullable objects. Their
 * indices 0 to 4 must line up with childSerializers, the decoding switch and the encoding calls.
 * Decoding reads indices until the end marker, records each index it sees in a bitmask and gives
 * unseen fields false or null. Encoding skips any element still at that default unless the encoder
 * asks for defaults.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import com.zoho.zdcore.share.datamodals.SharePublicURLConfig;
import com.zoho.zdcore.share.datamodals.SharePublishConfiguration;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ShareUrlPublishConfigSerializer implements GeneratedSerializer {
    public static final ShareUrlPublishConfigSerializer INSTANCE = new ShareUrlPublishConfigSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.share.datamodals.ShareURLPublishConfig", INSTANCE, 5);
        // Serial names differ from the field names: publicViewConfig maps to shareUrlInfo,
        // privateLinkConfig to publishOptions and publishConfig to errorState. The true flag marks
        // each element optional, so decoding accepts input that lacks it.
        serialDesc.addElement("isFetching", true);
        serialDesc.addElement("isOnpremiseUser", true);
        serialDesc.addElement("publicViewConfig", true);
        serialDesc.addElement("privateLinkConfig", true);
        serialDesc.addElement("publishConfig", true);
        descriptor = serialDesc;
    }

    public Serializer[] childSerializers() {
        // The order must match the element indices. The three object slots are nullable because
        // the fields they fill may hold null.
        Serializer b = BuiltinSerializers.nullable(SharePublicURLConfigSerializer.INSTANCE);
        Serializer b2 = BuiltinSerializers.nullable(SharePrivateURLConfigSerializer.INSTANCE);
        return new Serializer[]{BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, b, b2, BuiltinSerializers.nullable(SharePublishConfigSerializer.INSTANCE)};
    }

    public ShareUrlPublishConfig deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        FieldReader beginStructure = decoder.beginStructure(descriptor2);
        boolean z = true;
        int seenMask0 = 0;
        boolean isFetching = false;
        boolean isOnpremiseUser = false;
        SharePublicURLConfig shareUrlInfo = null;
        SharePrivateURLConfig publishOptions = null;
        SharePublishConfiguration errorState = null;
        // readInt32 returns the next element index, or -1 when the structure has no more elements,
        // which ends the loop. The switch accepts elements in any order.
        while (z) {
            int decodeElementIndex = beginStructure.readInt32(descriptor2);
            switch (decodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    isFetching = beginStructure.readBool(descriptor2, 0);
                    // Each index sets its own bit in seenMask0, from 1 for index 0 to 16 for index
                    // 4. Example: input with only isFetching and publishConfig leaves the mask at
                    // 1 | 16 = 17.
                    seenMask0 |= 1;
                    break;
                case 1:
                    isOnpremiseUser = beginStructure.readBool(descriptor2, 1);
                    seenMask0 |= 2;
                    break;
                case 2:
                    // The value decoded so far is passed back in, so if an index appears twice,
                    // readGroup receives the earlier result.
                    shareUrlInfo = (SharePublicURLConfig) beginStructure.readGroup(descriptor2, 2, SharePublicURLConfigSerializer.INSTANCE, shareUrlInfo);
                    seenMask0 |= 4;
                    break;
                case 3:
                    publishOptions = (SharePrivateURLConfig) beginStructure.readGroup(descriptor2, 3, SharePrivateURLConfigSerializer.INSTANCE, publishOptions);
                    seenMask0 |= 8;
                    break;
                case 4:
                    errorState = (SharePublishConfiguration) beginStructure.readGroup(descriptor2, 4, SharePublishConfigSerializer.INSTANCE, errorState);
                    seenMask0 |= 16;
                    break;
                default:
                    // Any index outside -1 to 4 goes to SerializationErrors.throwUnknownIndex.
                    SerializationErrors.throwUnknownIndex(decodeElementIndex);
                    return null;
            }
        }
        // Called once on the reader after the end marker, before any field of the result is
        // assigned.
        beginStructure.discard(descriptor2);
        ShareUrlPublishConfig shareUrlPublishConfig = new ShareUrlPublishConfig();
        // Unseen elements get false or null, the same defaults that serialize leaves out, so an
        // omitted element decodes back to the value it had.
        if ((seenMask0 & 1) == 0) {
            shareUrlPublishConfig.isFetching = false;
        } else {
            shareUrlPublishConfig.isFetching = isFetching;
        }
        if ((seenMask0 & 2) == 0) {
            shareUrlPublishConfig.isOnpremiseUser = false;
        } else {
            shareUrlPublishConfig.isOnpremiseUser = isOnpremiseUser;
        }
        if ((seenMask0 & 4) == 0) {
            shareUrlPublishConfig.shareUrlInfo = null;
        } else {
            shareUrlPublishConfig.shareUrlInfo = shareUrlInfo;
        }
        if ((seenMask0 & 8) == 0) {
            shareUrlPublishConfig.publishOptions = null;
        } else {
            shareUrlPublishConfig.publishOptions = publishOptions;
        }
        if ((seenMask0 & 16) == 0) {
            shareUrlPublishConfig.errorState = null;
        } else {
            shareUrlPublishConfig.errorState = errorState;
        }
        return shareUrlPublishConfig;
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object obj) {
        ShareUrlPublishConfig value = (ShareUrlPublishConfig) obj;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor2);
        // An element is written when the encoder wants defaults written or the value differs from
        // its default. Example: with an encoder that skips defaults, isFetching=false is left out
        // and decodes back to false.
        if (output.shouldEncodeElementDefault(descriptor2, 0) || value.isFetching) {
            output.encodeBooleanElement(descriptor2, 0, value.isFetching);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 1) || value.isOnpremiseUser) {
            output.encodeBooleanElement(descriptor2, 1, value.isOnpremiseUser);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 2) || value.shareUrlInfo != null) {
            output.encodeNullableSerializableElement(descriptor2, 2, SharePublicURLConfigSerializer.INSTANCE, value.shareUrlInfo);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 3) || value.publishOptions != null) {
            output.encodeNullableSerializableElement(descriptor2, 3, SharePrivateURLConfigSerializer.INSTANCE, value.publishOptions);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 4) || value.errorState != null) {
            output.encodeNullableSerializableElement(descriptor2, 4, SharePublishConfigSerializer.INSTANCE, value.errorState);
        }
        output.endStructure(descriptor2);
    }

    /**
     * Returns EmptySerializers.EMPTY, so no type-parameter serializers are supplied.
     */
    public Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }
}
