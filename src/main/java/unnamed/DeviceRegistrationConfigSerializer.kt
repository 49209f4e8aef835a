/*
 * Converts DeviceRegistrationConfig to and from kotlinx.serialization's structured form using a
 * fixed table of 15 elements. The descriptor fixes each element's index, name and optionality.
 * deserialize reads elements in whatever order the decoder yields them, records each one in a
 * bitmask, and rejects input that lacks any of the first six. serialize writes the six required
 * elements every time, and writes an optional one only when it differs from its default or the
 * encoder asks for defaults. The defaults in deserialize and in serialize must stay equal, or
 * values will not survive a round trip.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Indices are shared by the descriptor, childSerializers, deserialize and serialize. Adding or
 * reordering an element means changing all four together.
 */
object DeviceRegistrationConfigSerializer : GeneratedSerializer<DeviceRegistrationConfig> {
    override val descriptor: SerialDescriptor

    init {
        // The serial name given here is also the type name reported in MissingFieldException.
        val plugingeneratedserialdescriptor =
            PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ZDDeviceRegistrationConfig", this, 15)
        // The false flag marks elements 0 to 5 as required, matching the 0x3f mask in deserialize.
        plugingeneratedserialdescriptor.addElement("package", false)
        plugingeneratedserialdescriptor.addElement("registrationKey", false)
        plugingeneratedserialdescriptor.addElement("installationId", false)
        plugingeneratedserialdescriptor.addElement("osInfo", false)
        plugingeneratedserialdescriptor.addElement("deviceInfo", false)
        plugingeneratedserialdescriptor.addElement("provider", false)
        // Elements 6 to 14 are optional. Each one has a default in deserialize and a matching
        // default test in serialize.
        plugingeneratedserialdescriptor.addElement("channel", true)
        plugingeneratedserialdescriptor.addElement("os", true)
        plugingeneratedserialdescriptor.addElement("publicKey", true)
        plugingeneratedserialdescriptor.addElement("appId", true)
        plugingeneratedserialdescriptor.addElement("ip", true)
        plugingeneratedserialdescriptor.addElement("deviceToken", true)
        plugingeneratedserialdescriptor.addElement("apnsMode", true)
        plugingeneratedserialdescriptor.addElement("deviceId", true)
        plugingeneratedserialdescriptor.addElement("appGroup", true)
        descriptor = plugingeneratedserialdescriptor
    }

    /**
     * Entry i is the serializer for element i. Element 3 (osInfo) uses the Int serializer and is
     * read as an Int, and element 8 (publicKey) is the only nullable one.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        // The nullable wrapper is built once and used only for publicKey.
        val stringSerializer = String.serializer()
        val nullableString: KSerializer<*> = stringSerializer.nullable
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            Int.serializer(),
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            nullableString,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer
        )
    }

    /**
     * Values are collected in locals because elements may arrive in any order. The object is built
     * only after the decoder reports the end of the structure.
     */
    public override fun deserialize(decoder: Decoder): DeviceRegistrationConfig {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var reading = true
        var publicKey: String? = null
        var packageName: String? = null
        var registrationKey: String? = null
        var installationId: String? = null
        var deviceInfo: String? = null
        var provider: String? = null
        var channel: String? = null
        var os: String? = null
        var appId: String? = null
        var ip: String? = null
        var deviceToken: String? = null
        var apnsMode: String? = null
        var deviceId: String? = null
        var appGroup: String? = null
        // Bit i is set once element i has been read. For example, reading package, osInfo and
        // publicKey gives 1 | 8 | 0x100 = 0x109. The mask tells absent elements from supplied ones.
        var seenFields = 0
        // osInfo is a primitive, so it starts at 0 instead of null. It is required, so that start
        // value never reaches the result.
        var osInfo = 0
        while (reading) {
            // -1 means the decoder has no more elements; any index above 14 raises
            // UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false

                0 -> {
                    packageName = input.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 1
                }

                1 -> {
                    registrationKey = input.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                }

                2 -> {
                    installationId = input.decodeStringElement(descriptor, 2)
                    seenFields = seenFields or 4
                }

                3 -> {
                    osInfo = input.decodeIntElement(descriptor, 3)
                    seenFields = seenFields or 8
                }

                4 -> {
                    deviceInfo = input.decodeStringElement(descriptor, 4)
                    seenFields = seenFields or 0x10
                }

                5 -> {
                    provider = input.decodeStringElement(descriptor, 5)
                    seenFields = seenFields or 0x20
                }

                6 -> {
                    channel = input.decodeStringElement(descriptor, 6)
                    seenFields = seenFields or 0x40
                }

                7 -> {
                    os = input.decodeStringElement(descriptor, 7)
                    seenFields = seenFields or 0x80
                }

                8 -> {
                    // Passing the current publicKey lets the decoder see any value already read if
                    // the element repeats. A JSON null still sets the seen bit.
                    publicKey = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), publicKey)
                    seenFields = seenFields or 0x100
                }

                9 -> {
                    appId = input.decodeStringElement(descriptor, 9)
                    seenFields = seenFields or 0x200
                }

                10 -> {
                    ip = input.decodeStringElement(descriptor, 10)
                    seenFields = seenFields or 0x400
                }

                11 -> {
                    deviceToken = input.decodeStringElement(descriptor, 11)
                    seenFields = seenFields or 0x800
                }

                12 -> {
                    apnsMode = input.decodeStringElement(descriptor, 12)
                    seenFields = seenFields or 0x1000
                }

                13 -> {
                    deviceId = input.decodeStringElement(descriptor, 13)
                    seenFields = seenFields or 0x2000
                }

                14 -> {
                    appGroup = input.decodeStringElement(descriptor, 14)
                    seenFields = seenFields or 0x4000
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs before the required check, so a missing field is reported only after
        // the whole structure has been consumed.
        input.endStructure(descriptor)
        // The first six elements are required; optional ones left out take their defaults.
        if (seenFields and 0x3f != 0x3f) {
            // Required elements are named in index order. For example, seenFields 0x2d has bits 0,
            // 2, 3 and 5 set, so this lists registrationKey and deviceInfo.
            val missing = (0 until 6).filter { seenFields and (1 shl it) == 0 }.map { descriptor.getElementName(it) }
            throw MissingFieldException(missing, descriptor.serialName)
        }
        // By this point the mask check guarantees that the first six locals were assigned. Each
        // optional element takes its decoded value if its bit is set, otherwise CNS, ANDROID, null
        // or an empty string.
        return DeviceRegistrationConfig(
            packageName!!,
            registrationKey!!,
            installationId!!,
            osInfo,
            deviceInfo!!,
            provider!!,
            if (seenFields and 0x40 != 0) channel!! else "CNS",
            if (seenFields and 0x80 != 0) os!! else "ANDROID",
            publicKey,
            if (seenFields and 0x200 != 0) appId!! else "",
            if (seenFields and 0x400 != 0) ip!! else "",
            if (seenFields and 0x800 != 0) deviceToken!! else "",
            if (seenFields and 0x1000 != 0) apnsMode!! else "",
            if (seenFields and 0x2000 != 0) deviceId!! else "",
            if (seenFields and 0x4000 != 0) appGroup!! else "",
        )
    }

    /**
     * Elements are written in index order, and the required six are written unconditionally.
     */
    public override fun serialize(encoder: Encoder, value: DeviceRegistrationConfig) {
        val config = value
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, config.packageName)
        output.encodeStringElement(descriptor, 1, config.registrationKey)
        output.encodeStringElement(descriptor, 2, config.installationId)
        // osInfo is the one Int element among the string writes around it.
        output.encodeIntElement(descriptor, 3, config.osInfo)
        output.encodeStringElement(descriptor, 4, config.deviceInfo)
        output.encodeStringElement(descriptor, 5, config.provider)
        // Optional elements are written only when they differ from their defaults.
        if (output.shouldEncodeElementDefault(descriptor, 6) || config.channel != "CNS") {
            output.encodeStringElement(descriptor, 6, config.channel)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || config.os != "ANDROID") {
            output.encodeStringElement(descriptor, 7, config.os)
        }
        // A null publicKey is the default, so it is written only when the format asks for
        // defaults.
        if (output.shouldEncodeElementDefault(descriptor, 8) || config.publicKey != null) {
            output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), config.publicKey)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || config.appId != "") {
            output.encodeStringElement(descriptor, 9, config.appId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || config.ip != "") {
            output.encodeStringElement(descriptor, 10, config.ip)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || config.deviceToken != "") {
            output.encodeStringElement(descriptor, 11, config.deviceToken)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || config.apnsMode != "") {
            output.encodeStringElement(descriptor, 12, config.apnsMode)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || config.deviceId != "") {
            output.encodeStringElement(descriptor, 13, config.deviceId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || config.appGroup != "") {
            output.encodeStringElement(descriptor, 14, config.appGroup)
        }
        output.endStructure(descriptor)
    }

    /**
     * The class is not generic, so it has no type parameter serializers.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
