package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

@gs6
public final class PivotTag extends ZDShareUserParams {
   public static final PivotTag INSTANCE = new PivotTag();
   /**
    * In PUBLICATION mode several threads may build the serializer at once, but every caller then
    * sees the first value stored.
    */
   // SerializerSupplier kind 29 (its else case, the "pivot" object serializer) as the plain lambda: ZDPivot's serializer.
   public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> ZDPivot.INSTANCE.serializer());

   public final KSerializer serializer() {
      return (KSerializer) serializerLazy.getValue();
   }

   @Override
   public final String toString() {
      return "Pivot";
   }

   @Override
   public final int hashCode() {
      // A constant hash stays consistent with equals, which is true for any PivotTag instance.
      return 409753213;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean matches;
         if (other instanceof PivotTag) {
            matches = true;
         } else {
            matches = false;
         }

         return matches;
      }
   }
}
