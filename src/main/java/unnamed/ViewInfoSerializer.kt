/*
 * Reads and writes CommentViewDetails as six optional string elements, numbered 0 to 5 in the
 * order init adds them. serialize and deserialize address those same numbers, and childSerializers
 * returns six StringSerializer entries in that order. init, the count 6 and the three methods
 * therefore have to change together.
 */
package unnamed

import kotlinx.serialization.encoding.Decoder

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

object ViewInfoSerializer : GeneratedSerializer<Any?> {
    override val descriptor: SerialDescriptor

    init {
        val descriptor = PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.datamodals.ZDViewInfo", this, 6)
        descriptor.addElement("viewId", true)
        descriptor.addElement("viewName", true)
        descriptor.addElement("viewDesc", true)
        descriptor.addElement("viewType", true)
        descriptor.addElement("workspaceId", true)
        descriptor.addElement("orgId", true)
        this.descriptor = descriptor
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        val details = value as CommentViewDetails
        val descriptor = descriptor
        val superOutput = encoder.c(descriptor)

        // Each field is passed to y when superOutput.f(descriptor) is true or when the field
        // differs from an empty string. For example, with f false, a details object whose only
        // non-empty field is orgId leads to a single y call, for index 5.
        if (superOutput.f(descriptor) || details.viewId != "") {
            superOutput.y(descriptor, 0, details.viewId)
        }

        if (superOutput.f(descriptor) || details.viewName != "") {
            superOutput.y(descriptor, 1, details.viewName)
        }

        if (superOutput.f(descriptor) || details.viewDesc != "") {
            superOutput.y(descriptor, 2, details.viewDesc)
        }

        if (superOutput.f(descriptor) || details.viewType != "") {
            superOutput.y(descriptor, 3, details.viewType)
        }

        if (superOutput.f(descriptor) || details.workspaceId != "") {
            superOutput.y(descriptor, 4, details.workspaceId)
        }

        if (superOutput.f(descriptor) || details.orgId != "") {
            superOutput.y(descriptor, 5, details.orgId)
        }

        superOutput.b(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EmptySerializers.array
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val viewId = StringSerializer
        val viewName = StringSerializer
        val viewDesc = StringSerializer
        val viewType = StringSerializer
        val workspaceId = StringSerializer
        val orgId = StringSerializer
        // No entry is wrapped nullable, matching the six y calls in serialize, all of which pass a
        // plain string.
        return arrayOf(viewId, viewName, viewDesc, viewType, workspaceId, orgId)
    }

    override fun deserialize(decoder: Decoder): Any? {
        val descriptor = descriptor
        val superInput = decoder.c(descriptor)
        var viewId: String? = null
        var viewName: String? = null
        var viewDesc: String? = null
        var viewType: String? = null
        var workspaceId: String? = null
        var orgId: String? = null
        // bitMask gains 1 shl index per element read; for example, reading viewId and orgId gives
        // 1 + 32 = 33. It is passed first to the CommentViewDetails constructor, and fields never
        // read are passed as null.
        var bitMask: Int = 0

        loop@ while (true) {
            when (val i = superInput.i(descriptor)) {
                // no more elements
                -1 -> break@loop
                0 -> {
                    viewId = superInput.n(descriptor, 0)
                    bitMask = bitMask or 1
                }

                1 -> {
                    viewName = superInput.n(descriptor, 1)
                    bitMask = bitMask or 2
                }

                2 -> {
                    viewDesc = superInput.n(descriptor, 2)
                    bitMask = bitMask or 4
                }

                3 -> {
                    viewType = superInput.n(descriptor, 3)
                    bitMask = bitMask or 8
                }

                4 -> {
                    workspaceId = superInput.n(descriptor, 4)
                    bitMask = bitMask or 16
                }

                5 -> {
                    orgId = superInput.n(descriptor, 5)
                    bitMask = bitMask or 32
                }

                else -> {
                    // Any index outside -1 to 5 goes to SerializationErrors.unknownField, and then
                    // null is returned without reaching the b call.
                    SerializationErrors.unknownField(i)
                    return null
                }
            }
        }

        superInput.b(descriptor)
        return CommentViewDetails(bitMask, viewId, viewName, viewDesc, viewType, workspaceId, orgId)
    }

}
