/*
 * Builds MeasurableNode sources; createSource forwards to createSourceWithListeners, with null as
 * the first function and its callback as the second.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface SourceFactory extends LayoutScope {
    MeasurableNode createSourceWithListeners(int i, int i2, Map map, Function1 function1, Function1 function12);

    default MeasurableNode createSource(int i, int i2, Map map, Function1 callback) {
        return createSourceWithListeners(i, i2, map, null, callback);
    }
}
