/*
 * An abstract base that adds only a public no-argument constructor to Function3.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public abstract class TriFunctionBase implements Function3 {
    public TriFunctionBase() {
    }
}
