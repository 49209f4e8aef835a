package unnamed

object DeviceRegistrationConfigSerializer : y63 {
    override val descriptor: zr6

    init {
        // Declares 15 elements. The position of each name here is the element index used by
        // childSerializers, deserialize and serialize, so the four must change together.
        val plugingeneratedserialdescriptor =
            mu5("com.zoho.zdcore.zdservice.modals.ZDDeviceRegistrationConfig", this, 15)
        plugingeneratedserialdescriptor.b("package", false)
        plugingeneratedserialdescriptor.b("registrationKey", false)
        plugingeneratedserialdescriptor.b("installationId", false)
        plugingeneratedserialdescriptor.b("osInfo", false)
        plugingeneratedserialdescriptor.b("deviceInfo", false)
        plugingeneratedserialdescriptor.b("provider", false)
        // From channel on, elements are marked optional; the first six are required.
        plugingeneratedserialdescriptor.b("channel", true)
        plugingeneratedserialdescriptor.b("os", true)
        plugingeneratedserialdescriptor.b("publicKey", true)
        plugingeneratedserialdescriptor.b("appId", true)
        plugingeneratedserialdescriptor.b("ip", true)
        plugingeneratedserialdescriptor.b("deviceToken", true)
        plugingeneratedserialdescriptor.b("apnsMode", true)
        plugingeneratedserialdescriptor.b("deviceId", true)
        plugingeneratedserialdescriptor.b("appGroup", true)
        descriptor = plugingeneratedserialdescriptor
    }

    /**
     * Entry i is the serializer for element i. Element 3 (osInfo) uses qu3.a and is read as an
     * Int, and element 8 (publicKey) is the only nullable one.
     */
    public override fun childSerializers(): Array<k14> {
        val stringSerializer = z97.a
        val nullableString: k14 = vj0.a(stringSerializer)
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            qu3.a,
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

    public override fun deserialize(decoder: ov1): Any? {
        val input: z81 = decoder.c(descriptor)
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
        // publicKey gives 1 | 8 | 0x100 = 0x109. The mask is passed to the constructor first.
        var seenFields = 0
        // Stays 0 when osInfo is absent from the input.
        var osInfo = 0
        while (reading) {
            // -1 means the decoder has no more elements and ends the loop.
            val index = input.i(descriptor)
            when (index) {
                -1 -> reading = false

                0 -> {
                    packageName = input.n(descriptor, 0)
                    seenFields = seenFields or 1
                }

                1 -> {
                    registrationKey = input.n(descriptor, 1)
                    seenFields = seenFields or 2
                }

                2 -> {
                    installationId = input.n(descriptor, 2)
                    seenFields = seenFields or 4
                }

                3 -> {
                    osInfo = input.s(descriptor, 3)
                    seenFields = seenFields or 8
                }

                4 -> {
                    deviceInfo = input.n(descriptor, 4)
                    seenFields = seenFields or 0x10
                }

                5 -> {
                    provider = input.n(descriptor, 5)
                    seenFields = seenFields or 0x20
                }

                6 -> {
                    channel = input.n(descriptor, 6)
                    seenFields = seenFields or 0x40
                }

                7 -> {
                    os = input.n(descriptor, 7)
                    seenFields = seenFields or 0x80
                }

                8 -> {
                    // The previous publicKey value is passed in, and null is accepted through the
                    // nullable serializer.
                    publicKey = input.x(descriptor, 8, z97.a, publicKey) as String?
                    seenFields = seenFields or 0x100
                }

                9 -> {
                    appId = input.n(descriptor, 9)
                    seenFields = seenFields or 0x200
                }

                10 -> {
                    ip = input.n(descriptor, 10)
                    seenFields = seenFields or 0x400
                }

                11 -> {
                    deviceToken = input.n(descriptor, 11)
                    seenFields = seenFields or 0x800
                }

                12 -> {
                    apnsMode = input.n(descriptor, 12)
                    seenFields = seenFields or 0x1000
                }

                13 -> {
                    deviceId = input.n(descriptor, 13)
                    seenFields = seenFields or 0x2000
                }

                14 -> {
                    appGroup = input.n(descriptor, 14)
                    seenFields = seenFields or 0x4000
                }

                else -> {
                    zz0.g(index)
                    return null
                }
            }
        }
        // Ends the structure only after every element has been read.
        input.b(descriptor)
        return DeviceRegistrationConfig(
            seenFields,
            packageName,
            registrationKey,
            installationId,
            osInfo,
            deviceInfo,
            provider,
            channel,
            os,
            publicKey,
            appId,
            ip,
            deviceToken,
            apnsMode,
            deviceId,
            appGroup
        )
    }

    /**
     * The value must be a DeviceRegistrationConfig; any other type throws ClassCastException.
     */
    public override fun serialize(encoder: jf2, value: Any?) {
        val config = value as DeviceRegistrationConfig
        val output: a91 = encoder.c(descriptor)
        output.y(descriptor, 0, config.packageName)
        output.y(descriptor, 1, config.registrationKey)
        output.y(descriptor, 2, config.installationId)
        // This call takes the index first and the descriptor last, unlike the string writes around
        // it.
        output.w(3, config.osInfo, descriptor)
        output.y(descriptor, 4, config.deviceInfo)
        output.y(descriptor, 5, config.provider)
        // Optional elements are written only when they differ from their defaults.
        if (output.f(descriptor) || config.channel != "CNS") {
            output.y(descriptor, 6, config.channel)
        }
        if (output.f(descriptor) || config.os != "ANDROID") {
            output.y(descriptor, 7, config.os)
        }
        // publicKey uses the nullable-capable call, so a null value can be encoded when defaults
        // are forced.
        if (output.f(descriptor) || config.publicKey != null) {
            output.B(descriptor, 8, z97.a, config.publicKey)
        }
        if (output.f(descriptor) || config.appId != "") {
            output.y(descriptor, 9, config.appId)
        }
        if (output.f(descriptor) || config.ip != "") {
            output.y(descriptor, 10, config.ip)
        }
        if (output.f(descriptor) || config.deviceToken != "") {
            output.y(descriptor, 11, config.deviceToken)
        }
        if (output.f(descriptor) || config.apnsMode != "") {
            output.y(descriptor, 12, config.apnsMode)
        }
        if (output.f(descriptor) || config.deviceId != "") {
            output.y(descriptor, 13, config.deviceId)
        }
        if (output.f(descriptor) || config.appGroup != "") {
            output.y(descriptor, 14, config.appGroup)
        }
        // Ends the structure after all required and chosen optional elements are written.
        output.b(descriptor)
    }

    public override fun typeParametersSerializers(): Array<k14> {
        return e20.r
    }
}
