/*
 * A BaseBlock subclass that also keeps a separate no-argument block, while passing the other
 * function and the headers to its parent.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredBlock extends BaseBlock {
   public final Function0 block;

   public DeferredBlock(Function0 block, Function0 function, RequestHeaders headers) {
      super(function, headers);
      this.block = block;
   }
}
