/*
 * Read-only multi-value map exposed as Headers; toString prints "Headers " followed by its
 * entries.
 */
package unnamed;

import java.util.Map;

public final class RequestHeaders extends UnmodifiableMultiValueMap implements Headers {

    @Override
    public final String toString() {
        return "Headers " + this.entries();
    }

    public RequestHeaders(Map map) {
        super(map);
    }

}
