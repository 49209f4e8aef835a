/*
 * Abstract base that stores a two-argument function given at construction for subclasses to use.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class FunctionHolder {

    public final Function2 block;

    public FunctionHolder(Function2 block) {
        this.block = block;
    }


}
