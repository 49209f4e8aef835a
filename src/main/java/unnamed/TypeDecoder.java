/*
 * Pairs a reflected target type with a step that decodes an ApiCall into an object.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeDecoder {
    Type getType();
    Object decode(ApiCall call);
}
