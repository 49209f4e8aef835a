/*
 * Reads and writes a notification-preferences record of seven boolean flags through
 * kotlinx.serialization. The static block builds one shared instance and a descriptor whose seven
 * optional elements are indexed 0 to 6. Deserialize and serialize both address fields by those
 * indices, so the switch cases, the encode calls and the addElement order must stay in step.
 * Decoding returns a PreferencesState holding the flags plus a bitmask of which ones were read.
 * Encoding writes a flag only when it is false or the encoder asks for defaults.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;

public final class NotificationPreferencesSerializer implements GeneratedSerializer {

    public static final NotificationPreferencesSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    /**
     * One boolean serializer per element, in descriptor order; the array length must match the
     * seven elements.
     */
    public final Serializer[] childSerializers() {
        return new Serializer[]{BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = NotificationPreferencesSerializer.descriptor;
        FieldReader beginStructure = decoder.beginStructure(serialDescriptor);
        // Flags start as false here; the mask, not these initial values, records which of them the
        // input actually supplied.
        boolean reading = true;
        boolean share = false;
        boolean integrationActions = false;
        boolean discussions = false;
        boolean groups = false;
        boolean scheduleSuccess = false;
        boolean accountActions = false;
        boolean scheduleFail = false;
        int presentMask = 0;
        while (reading) {
            // Each pass asks for the next element index; -1 means the structure has no more
            // elements and ends the loop.
            int index = beginStructure.readInt32(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    scheduleSuccess = beginStructure.readBool(serialDescriptor, 0);
                    // Bit i marks index i as read: an input holding only indices 0 and 4 leaves
                    // presentMask at 1 | 16 = 17.
                    presentMask |= 1;
                    break;
                case 1:
                    groups = beginStructure.readBool(serialDescriptor, 1);
                    presentMask |= 2;
                    break;
                case 2:
                    accountActions = beginStructure.readBool(serialDescriptor, 2);
                    presentMask |= 4;
                    break;
                case 3:
                    scheduleFail = beginStructure.readBool(serialDescriptor, 3);
                    presentMask |= 8;
                    break;
                case 4:
                    share = beginStructure.readBool(serialDescriptor, 4);
                    presentMask |= 16;
                    break;
                case 5:
                    discussions = beginStructure.readBool(serialDescriptor, 5);
                    presentMask |= 32;
                    break;
                case 6:
                    integrationActions = beginStructure.readBool(serialDescriptor, 6);
                    presentMask |= 64;
                    break;
                // An index outside 0 to 6 goes to the shared error handler, and null is returned
                // instead of a record.
                default:
                    SerializationErrors.onUnknownIndex(index);
                    return null;
            }
        }
        // Closes the structure only after the loop has consumed every element.
        beginStructure.discard(serialDescriptor);
        // The constructor receives the mask first, then the flags in index order 0 to 6.
        return new PreferencesState(presentMask, scheduleSuccess, groups, accountActions, scheduleFail, share, discussions, integrationActions);
    }

    public final SerialDescriptor getDescriptor() {
        return NotificationPreferencesSerializer.descriptor;
    }

    public final void serialize(Encoder encoder, Object obj) {
        PreferencesState value = (PreferencesState) obj;
        // Throws NullPointerException for a null value before any output is begun.
        value.getClass();
        SerialDescriptor serialDescriptor = NotificationPreferencesSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        CompositeEncoder compositeEncoder = output;
        // A true flag is skipped unless the encoder encodes defaults, so decoding that output
        // leaves its bit clear in presentMask, while false flags are always written; the same test
        // repeats for indices 1 to 6.
        if (compositeEncoder.encodesDefaults(serialDescriptor) || !value.scheduleSuccess) {
            output.encodeBooleanElement(serialDescriptor, 0, value.scheduleSuccess);
        }
        if (compositeEncoder.encodesDefaults(serialDescriptor) || !value.groups) {
            output.encodeBooleanElement(serialDescriptor, 1, value.groups);
        }
        if (compositeEncoder.encodesDefaults(serialDescriptor) || !value.accountActions) {
            output.encodeBooleanElement(serialDescriptor, 2, value.accountActions);
        }
        if (compositeEncoder.encodesDefaults(serialDescriptor) || !value.scheduleFail) {
            output.encodeBooleanElement(serialDescriptor, 3, value.scheduleFail);
        }
        if (compositeEncoder.encodesDefaults(serialDescriptor) || !value.share) {
            output.encodeBooleanElement(serialDescriptor, 4, value.share);
        }
        if (compositeEncoder.encodesDefaults(serialDescriptor) || !value.discussions) {
            output.encodeBooleanElement(serialDescriptor, 5, value.discussions);
        }
        if (compositeEncoder.encodesDefaults(serialDescriptor) || !value.integrationActions) {
            output.encodeBooleanElement(serialDescriptor, 6, value.integrationActions);
        }
        output.endStructure(serialDescriptor);
    }

    /**
     * The type has no type parameters, so an empty serializer array is returned.
     */
    public final Serializer[] typeParametersSerializers() {
        return EmptySerializers.EMPTY;
    }

    static {
        NotificationPreferencesSerializer notificationPreferencesSerializer = new NotificationPreferencesSerializer();
        INSTANCE = notificationPreferencesSerializer;
        // The string is the serial name and 7 the element count; each addElement passes true to
        // mark that element optional, so input may leave it out.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ZDNotificationPreferences", notificationPreferencesSerializer, 7);
        pluginGeneratedSerialDescriptor.addElement("SCHEDULESUCCESS", true);
        pluginGeneratedSerialDescriptor.addElement("GROUPS", true);
        pluginGeneratedSerialDescriptor.addElement("ACCOUNTACTIONS", true);
        pluginGeneratedSerialDescriptor.addElement("SCHEDULEFAIL", true);
        pluginGeneratedSerialDescriptor.addElement("SHARE", true);
        pluginGeneratedSerialDescriptor.addElement("DISCUSSIONS", true);
        pluginGeneratedSerialDescriptor.addElement("INTEGRATIONACTIONS", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
