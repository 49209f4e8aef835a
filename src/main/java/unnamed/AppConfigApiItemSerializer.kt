/*
 * Converts ZDAppConfigApiItem to and from a structure of two optional elements, preferences at
 * index 0 and privacyConfigurations at index 1, each handled by its own serializer instance. The
 * init block builds the descriptor that both directions read, so the element order there must
 * match the index numbers used in deserialize, serialize and childSerializers. Decoding accepts
 * the elements in any order and uses a freshly constructed default for each one that is absent.
 * Encoding leaves out an element equal to that default unless the format asks for defaults, so a
 * round trip keeps the same values.
 */
package unnamed

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer as Serializer

import kotlinx.serialization.encoding.Decoder

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer

public object AppConfigApiItemSerializer : GeneratedSerializer<ZDAppConfigApiItem> {
  public override val descriptor: SerialDescriptor

  public override fun childSerializers(): Array<Serializer<*>> = arrayOf(
    AppConfigPreferencesSerializer.INSTANCE,
    AppConfigPrivacySerializer.INSTANCE
  )

  public override fun deserialize(decoder: Decoder): ZDAppConfigApiItem {
    val desc = descriptor
    val composite = decoder.beginStructure(desc)
    // The loop runs until decodeElementIndex returns -1, which marks the end of the structure; any
    // index other than 0 or 1 is rejected.
    var sentinel = true
    // Bit set of the elements that were present in the input
    var seenMask = 0
    var fieldPreferences: ZDAppConfigPreferences? = null
    var fieldPrivacyConfigurations: PrivacyConfig? = null
    while (sentinel) {
      val idx = composite.decodeElementIndex(desc)
      when (idx) {
        -1 -> sentinel = false
        0 -> {
          fieldPreferences = composite.decodeSerializableElement(desc, 0, AppConfigPreferencesSerializer.INSTANCE, fieldPreferences)
          seenMask = seenMask or 1
        }
        1 -> {
          fieldPrivacyConfigurations = composite.decodeSerializableElement(desc, 1, AppConfigPrivacySerializer.INSTANCE, fieldPrivacyConfigurations)
          seenMask = seenMask or 2
        }
        else -> SerializationErrors.throwUnknownIndex(idx)
      }
    }

    composite.endStructure(desc)
    // The mask uses bit 1 for preferences and bit 2 for privacyConfigurations: an absent element takes its default.
    return ZDAppConfigApiItem(
      if (seenMask and 1 != 0) fieldPreferences!! else ZDAppConfigPreferences(),
      if (seenMask and 2 != 0) fieldPrivacyConfigurations!! else PrivacyConfig()
    )
  }

  public override fun serialize(encoder: Encoder, `value`: ZDAppConfigApiItem) {
    val desc = descriptor
    val composite = encoder.beginStructure(desc)
    // Equality against a new ZDAppConfigPreferences() decides whether the value is a default, so
    // this relies on that type's equals comparing contents.
    if (composite.shouldEncodeElementDefault(desc, 0) || `value`.preferences != ZDAppConfigPreferences()) {
      composite.encodeSerializableElement(desc, 0, AppConfigPreferencesSerializer.INSTANCE, `value`.preferences)
    }

    if (composite.shouldEncodeElementDefault(desc, 1) || `value`.privacyConfigurations != PrivacyConfig()) {
      composite.encodeSerializableElement(desc, 1, AppConfigPrivacySerializer.INSTANCE, `value`.privacyConfigurations)
    }

    composite.endStructure(desc)
  }

  init {
    val d = PluginGeneratedSerialDescriptor("com.zoho.zdcore.zdservice.modals.ZDAppConfigApiItem", AppConfigApiItemSerializer, 2)
    // Passing true marks the element optional, which is what lets deserialize accept input that
    // omits it.
    d.addElement("preferences", true)
    d.addElement("privacyConfigurations", true)
    descriptor = d
  }
}
