/*
 * Decodes a single JSON primitive as a structure with one element tagged "primitive", so a tagged
 * read returns the stored value.
 */
package unnamed;

public final class JsonPrimitiveDecoder extends TreeDecoder {

    public final kotlinx.serialization.json.b primitive;

    public JsonPrimitiveDecoder(JsonCodec json, kotlinx.serialization.json.b value, String tag) {
        super(json, tag);
        this.primitive = value;
        // Pushes the tag that decodeTaggedElement expects. Both sides use the same interned
        // literal, so the identity check matches it.
        tags.add("primitive");
    }

    @Override
    public final kotlinx.serialization.json.b decodeTaggedElement(String str) {
        // the tag is compared by identity with the one pushed in the constructor
        if (str != "primitive") {
            Preconditions.fail("This input can only handle primitives with 'primitive' tag");
            return null;
        }
        return this.primitive;
    }

    @Override
    public final kotlinx.serialization.json.b currentValue() {
        return this.primitive;
    }

    @Override
    public final int decodeElementIndex(TypeDescriptor fVar) {
        // The only element is at index 0.
        return 0;
    }
}
