/*
 * Headers2 subtype whose createWrapper wraps its inherited value, which must be a non-null Map, in
 * a MapKeyValueView.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class MapWrapperFactory extends Headers2 {
    public final KeyValueView createWrapper() {
        return new MapKeyValueView(Objects.requireNonNull((Map) this.value));
    }

    public MapWrapperFactory(int i) {
        super(i);
    }
}
