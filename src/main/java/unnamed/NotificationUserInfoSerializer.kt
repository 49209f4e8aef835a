/*
 * Converts NotificationUserInfo to and from any kotlinx.serialization format by hand, over a
 * four-element descriptor: a nullable Long, two strings and a boolean. The descriptor is built
 * once in init and shared by deserialize and serialize. childSerializers lists the element
 * serializers in the same index order that both methods use. Decoding accepts elements in any
 * order and fills the absent ones with defaults, while encoding leaves out elements that hold
 * their default unless the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

object NotificationUserInfoSerializer : GeneratedSerializer<NotificationUserInfo> {
    override val descriptor: SerialDescriptor

    /**
     * All four elements are marked optional (second argument true), so input may omit any of them.
     */
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ZDNotificationUserInfo", this, 4)
        serialDesc.addElement("zuId", true)
        serialDesc.addElement("emailId", true)
        serialDesc.addElement("displayName", true)
        serialDesc.addElement("hasContactImage", true)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val nullableLong = LongSerializer.nullable
        val serializers: Array<KSerializer<*>> = arrayOf(nullableLong, StringSerializer, StringSerializer, BooleanSerializer)
        return serializers
    }

    override fun deserialize(decoder: Decoder): NotificationUserInfo {
        val descriptor = this.descriptor
        val reanimaterFallback = decoder.beginStructure(descriptor)
        // index records which elements were read, one bit per element (1, 2, 4, 8); for example,
        // input carrying only emailId and hasContactImage leaves it at 2 or 8 = 10.
        var active = true
        var index = 0
        var allFlag = false
        var value1: Long? = null
        var value2: String? = null
        var value3: String? = null
        // Loops until decodeElementIndex returns -1, the end marker. Elements may arrive in any
        // order, and a repeated element overwrites the earlier value.
        while (active) {
            val index2 = reanimaterFallback.decodeElementIndex(descriptor)
            if (index2 == -1) {
                active = false
            } else {
                if (index2 == 0) {
                    value1 = reanimaterFallback.decodeNullableSerializableElement(descriptor, 0, LongSerializer, value1)
                    index = index or 1
                } else {
                    if (index2 == 1) {
                        value2 = reanimaterFallback.decodeStringElement(descriptor, 1)
                        index = index or 2
                    } else {
                        if (index2 == 2) {
                            value3 = reanimaterFallback.decodeStringElement(descriptor, 2)
                            index = index or 4
                        } else {
                            if (index2 == 3) {
                                allFlag = reanimaterFallback.decodeBooleanElement(descriptor, 3)
                                index = index or 8
                            } else {
                                // An index outside 0..3 is reported through
                                // SerializationErrors.throwUnknownField, and the throw after it
                                // stops the branch from falling through.
                                SerializationErrors.throwUnknownField(index2)
                                throw IllegalStateException()
                            }
                        }
                    }
                }
            }
        }
        reanimaterFallback.endStructure(descriptor)

        // An element never read (its bit in index clear) takes the field's default.
        return NotificationUserInfo(value1, value2 ?: "", value3 ?: "", allFlag)
    }

    /**
     * Reads all four properties first, then writes them in descriptor order. For example, zuId
     * null, emailId "a", an empty displayName and hasContactImage false write only element 1 when
     * defaults are not requested.
     */
    override fun serialize(encoder: Encoder, value: NotificationUserInfo) {

        val suiUpdate = value.hasContactImage
        val showEmojis = value.displayName
        val isFocused = value.emailId
        val userProfile = value.zuId

        val descriptor = this.descriptor;
        val output = encoder.beginStructure(descriptor)
        // Each element is written only when output.shouldEncodeElementDefault(descriptor, index) is true or its value differs from
        // null, "" or false respectively.
        if (output.shouldEncodeElementDefault(descriptor, 0) || userProfile != null) {
            output.encodeNullableSerializableElement(descriptor, 0, LongSerializer, userProfile)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || isFocused != "") {
            output.encodeStringElement(descriptor, 1, isFocused)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || showEmojis != "") {
            output.encodeStringElement(descriptor, 2, showEmojis)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || suiUpdate) {
            output.encodeBooleanElement(descriptor, 3, suiUpdate)
        }
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EmptySerializers.EMPTY
    }
}
