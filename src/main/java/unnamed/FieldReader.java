/*
 * Reading side of a structured decoder: each element is requested by descriptor and index.
 * Primitive and string readers return the value directly, readValue and readNullableValue also
 * take a ValueLoader and the previous value, and readInline returns an ElementDecoder. Each reader
 * takes a StructDescriptor or an ElementDescriptor as declared.
 */
package unnamed;

public interface FieldReader {
    double readDouble(StructDescriptor descriptor, int index);

    long readLong(StructDescriptor descriptor, int index);

    DecoderModule getModule();

    void finish(StructDescriptor descriptor);

    ElementDecoder readInline(ElementDescriptor descriptor, int index);

    int nextIndex(StructDescriptor descriptor);

    char readChar(ElementDescriptor descriptor, int index);

    float readFloat(ElementDescriptor descriptor, int index);

    byte readByte(ElementDescriptor descriptor, int index);

    String readString(StructDescriptor descriptor, int index);

    short readShort(ElementDescriptor descriptor, int index);

    Object readValue(StructDescriptor descriptor, int index, ValueLoader loader, Object previous);

    int readInt(StructDescriptor descriptor, int index);

    Object readNullableValue(StructDescriptor descriptor, int index, ValueLoader loader, Object previous);

    boolean readBoolean(StructDescriptor descriptor, int index);
}
