/*
 * Declares the reads a structure-aware decoder offers: single primitives, enums by descriptor,
 * inline values, whole serializable values and composite structures, plus its SerializersModule.
 * TrendDataSerializer.deserialize calls beginStructure to get the CompositeDecoder it reads
 * elements from.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.modules.SerializersModule;

public interface Decoder {
    boolean g();

    byte decodeByte();

    char decodeChar();

    double decodeDouble();

    int decodeEnum(SerialDescriptor serialDescriptor);

    float decodeFloat();

    Decoder decodeInline(SerialDescriptor serialDescriptor);

    int decodeInt();

    long decodeLong();

    short decodeShort();

    Object decodeSerializableValue(KSerializer kSerializer);

    String decodeString();

    CompositeDecoder beginStructure(SerialDescriptor serialDescriptor);

    boolean w();

    SerializersModule getSerializersModule();
}
