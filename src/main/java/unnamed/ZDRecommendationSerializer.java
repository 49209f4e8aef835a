/*
 * Converts ZDRecommendation to and from kotlinx.serialization form with two nullable, optional
 * elements, title at index 0 and narration at index 1. The static block builds the single
 * descriptor that both directions share. deserialize reads element indexes until it gets -1 and
 * passes a bit mask of the fields it saw to the ZDRecommendation constructor. serialize leaves out
 * null fields unless the encoder asks for default values.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ZDRecommendationSerializer implements GeneratedSerializer {
  public static final ZDRecommendationSerializer INSTANCE;

  private static final SerialDescriptor descriptor;

  @Override
  public Serializer[] childSerializers() {
    return new Serializer[]{(Serializer)BuiltinSerializers.nullable((Serializer)StringSerializer.INSTANCE), (Serializer)BuiltinSerializers.nullable((Serializer)NarrationSerializer.INSTANCE)};
  }

  @Override
  public Object deserialize(Decoder decoder) {
    FieldReader reader = decoder.beginStructure(descriptor);

    String title = null;
    Narration narration = null;
    // Bit 0 marks that a title was read and bit 1 a narration; for example, only a narration gives
    // 2 and both fields give 3.
    int seen1 = 0;
    boolean reading = true;

    while (reading) {
      int index = reader.readInt32(descriptor);
      switch (index) {
        case -1:
          reading = false;
          break;
        case 0:
          title = (String) reader.readGroup(descriptor, 0, StringSerializer.INSTANCE, title);
          seen1 |= 1;
          break;
        case 1:
          narration = (Narration) reader.readGroup(descriptor, 1, NarrationSerializer.INSTANCE, narration);
          seen1 |= 2;
          break;
        default:
          // Any index other than -1, 0 or 1 goes to unknownIndex, and no object is built for that
          // input.
          SerializationErrors.unknownIndex(index);
          return null;
      }
    }

    reader.discard(descriptor);
    return new ZDRecommendation(seen1, title, narration);
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    ZDRecommendation self = (ZDRecommendation) value;
    Narration narration = self.narration;
    String title = self.title;
    CompositeEncoder output = encoder.beginStructure(descriptor);

    // A null title is left out unless the encoder is set to write default values, and a non-null
    // title is always written.
    if (output.shouldEncodeElementDefault(descriptor, 0) || title != null) {
      output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, title);
    }

    if (output.shouldEncodeElementDefault(descriptor, 1) || narration != null) {
      output.encodeNullableSerializableElement(descriptor, 1, NarrationSerializer.INSTANCE, narration);
    }

    output.endStructure(descriptor);
  }

  @Override
  public Serializer[] typeParametersSerializers() {
    return EmptySerializers.EMPTY;
  }

  static {
    // INSTANCE is created first because the descriptor constructor below takes it as an argument.
    INSTANCE = new ZDRecommendationSerializer();

    PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.zoho.zdcore.common.insights.dataModals.ZDRecommendation", INSTANCE, 2);
    // true marks the element optional, so input that lacks it still decodes and leaves the field
    // null.
    serialDescriptor.addElement("title", true);

    serialDescriptor.addElement("narration", true);
    descriptor = serialDescriptor;
  }
}
