/*
 * Lazily computes a qualified name for a Kotlin reflection primitive type. Case 0 gives the type's
 * own name, and any other value gives the name of its array type.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public final class PrimitiveTypeProvider implements Function0 {
   /**
    * Only 0 selects the type's own name; every other value, negative ones included, selects the
    * array name.
    */
   public final int switching_field;
   public final PrimitiveType type;

   @Override
   public final Object invoke() {
      switch (this.switching_field) {
         case 0:
            return PrimitiveType.computeTypeFqName(this.type);
         default:
            return PrimitiveType.computeArrayTypeFqName(this.type);
      }
   }

   public PrimitiveTypeProvider(PrimitiveType type, int switching_field) {
      this.switching_field = switching_field;
      this.type = type;
   }
}
