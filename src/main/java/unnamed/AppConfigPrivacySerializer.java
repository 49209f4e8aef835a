/*
 * Serializes and deserializes ZDAppConfigPrivacy as a structure of nine boolean elements through
 * the kotlinx.serialization Encoder and Decoder API. A static block builds one shared descriptor,
 * and its element indices 0 to 8 fix the order used everywhere else. childSerializers lists
 * serializers in that order, deserialize maps each decoded index to one constructor argument, and
 * serialize writes each field under the same index. Every element is declared optional, so input
 * may leave any of them out, and output leaves out false fields unless the format asks for
 * defaults.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AppConfigPrivacySerializer implements GeneratedSerializer<ZDAppConfigPrivacy> {
    /**
     * Declared before the static block, so it already exists when the descriptor below is built
     * with it as its serializer.
     */
    public static final AppConfigPrivacySerializer INSTANCE = new AppConfigPrivacySerializer();
    /**
     * Built once in the static block and returned by getDescriptor; serialize and deserialize pass
     * it to every begin, element and end call.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The 9 is the element count and must match the addElement calls below and the index cases
        // in deserialize and serialize.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ZDAppConfigPrivacy", INSTANCE, 9);
        // The true flag marks the element optional, which lets input lack it; deserialize then
        // leaves that field at false.
        generatedDescriptor.addElement("passcodeLock", true);
        generatedDescriptor.addElement("sendDiagnosticData", true);
        generatedDescriptor.addElement("sendCrash", true);
        generatedDescriptor.addElement("sendStats", true);
        generatedDescriptor.addElement("sendAsAnon", true);
        generatedDescriptor.addElement("spotlightSearch", true);
        generatedDescriptor.addElement("pushNotification", true);
        generatedDescriptor.addElement("screenshot", true);
        generatedDescriptor.addElement("useWithSiri", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        BooleanSerializer boolSerializer = BooleanSerializer.INSTANCE;
        // One BooleanSerializer per element, in index order.
        return new KSerializer[]{boolSerializer, boolSerializer, boolSerializer, boolSerializer, boolSerializer, boolSerializer, boolSerializer, boolSerializer, boolSerializer};
    }

    /**
     * Reads elements in whatever order the decoder reports them until it returns -1, then closes
     * the structure and builds the object. If an index repeats, the later value overwrites the
     * earlier one.
     */
    @Override
    public final ZDAppConfigPrivacy deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
        // Bit n is set once element n has been read.
        int seenMask = 0;
        boolean passcodeLock = false;
        boolean sendDiagnosticData = false;
        boolean sendCrash = false;
        boolean sendStats = false;
        boolean sendAsAnon = false;
        boolean spotlightSearch = false;
        boolean pushNotification = false;
        boolean screenshot = false;
        boolean useWithSiri = false;
        // The loop exits only when the -1 case clears this flag, so endStructure runs only after
        // the decoder reports no more elements.
        boolean reading = true;
        while (true) {
            if (!reading) {
                break;
            }
            // -1 is the decoder's end-of-structure signal; 0 to 8 are the descriptor's element
            // indices.
            int index = structure.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    passcodeLock = structure.decodeBooleanElement(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    sendDiagnosticData = structure.decodeBooleanElement(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    sendCrash = structure.decodeBooleanElement(serialDescriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    sendStats = structure.decodeBooleanElement(serialDescriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    sendAsAnon = structure.decodeBooleanElement(serialDescriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    spotlightSearch = structure.decodeBooleanElement(serialDescriptor, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    pushNotification = structure.decodeBooleanElement(serialDescriptor, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    screenshot = structure.decodeBooleanElement(serialDescriptor, 7);
                    seenMask |= 128;
                    break;
                case 8:
                    useWithSiri = structure.decodeBooleanElement(serialDescriptor, 8);
                    seenMask |= 256;
                    break;
                // Any other index goes to SerializationErrors.unknownElementIndex; if that call
                // returns, the method returns null without ending the structure.
                default:
                    SerializationErrors.unknownElementIndex(index);
                    return null;
            }
        }
        // Runs after the loop, so the decoder sees the end of the structure only once every
        // element has been read.
        structure.endStructure(serialDescriptor);
        // ZDAppConfigPrivacy has no mask constructor: a field absent from the input (its seenMask bit clear) is still
        // false here, its default.
        return new ZDAppConfigPrivacy(passcodeLock, sendDiagnosticData, sendCrash, sendStats, sendAsAnon, spotlightSearch, pushNotification, screenshot, useWithSiri);
    }

    /**
     * Writes each field under its index but skips a false field when the encoder says defaults
     * need not be written. Example: with passcodeLock false and a format that omits defaults,
     * index 0 is not written, and deserialize restores it as false. With passcodeLock true, index
     * 0 is always written.
     */
    @Override
    public final void serialize(Encoder encoder, ZDAppConfigPrivacy value) {
        ZDAppConfigPrivacy config = value;
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
        if (structure.shouldEncodeElementDefault(serialDescriptor, 0) || config.passcodeLock) {
            structure.encodeBooleanElement(serialDescriptor, 0, config.passcodeLock);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 1) || config.sendDiagnosticData) {
            structure.encodeBooleanElement(serialDescriptor, 1, config.sendDiagnosticData);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 2) || config.sendCrash) {
            structure.encodeBooleanElement(serialDescriptor, 2, config.sendCrash);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 3) || config.sendStats) {
            structure.encodeBooleanElement(serialDescriptor, 3, config.sendStats);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 4) || config.sendAsAnon) {
            structure.encodeBooleanElement(serialDescriptor, 4, config.sendAsAnon);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 5) || config.spotlightSearch) {
            structure.encodeBooleanElement(serialDescriptor, 5, config.spotlightSearch);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 6) || config.pushNotification) {
            structure.encodeBooleanElement(serialDescriptor, 6, config.pushNotification);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 7) || config.screenshot) {
            structure.encodeBooleanElement(serialDescriptor, 7, config.screenshot);
        }
        if (structure.shouldEncodeElementDefault(serialDescriptor, 8) || config.useWithSiri) {
            structure.encodeBooleanElement(serialDescriptor, 8, config.useWithSiri);
        }
        // Every path through this method reaches this close of the structure opened above.
        structure.endStructure(serialDescriptor);
    }

    /**
     * ZDAppConfigPrivacy takes no type parameters, so the array is empty.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
