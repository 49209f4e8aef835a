/*
 * Passes a two-argument Kotlin function straight to FunctionHolder's constructor and adds nothing
 * else.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FunctionChannelWrapper extends FunctionHolder {
    public FunctionChannelWrapper(Function2 block) {
        super(block);
    }
}
