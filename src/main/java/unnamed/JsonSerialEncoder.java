/*
 * Encoder that is also a CompositeEncoder and additionally exposes a Json instance and a method
 * taking a JsonElement.
 */
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.Json;

public interface JsonSerialEncoder extends Encoder, CompositeEncoder {
    public Json getLayoutState();

    public void writeJsonConfig(JsonElement jsonElement);
}
