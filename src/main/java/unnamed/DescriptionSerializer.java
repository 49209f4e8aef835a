/*
 * A JSON transform for a serializer that wraps TextSerializer. A JSON object that has a
 * "description" member is replaced by that member, and every other element is passed through
 * unchanged.
 */
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.KSerializer;

public final class DescriptionSerializer extends AbstractSerializer {
    public static final DescriptionSerializer INSTANCE = new DescriptionSerializer(TextSerializer.INSTANCE);

    @Override
    public final JsonElement transform(JsonElement element) {
        if (element instanceof JsonObject) {
            JsonElement description = (JsonElement) JsonElementUtils.asJsonObject(element).get("description");
            // An object without a "description" key falls through, so the whole object is returned
            // as is.
            if (description != null) {
                return description;
            }
        }
        return element;
    }

    public DescriptionSerializer(KSerializer serializer) {
        super(serializer);
    }
}
