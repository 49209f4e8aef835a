/*
 * Builds a table indexed by CachePolicy ordinal that maps NONE to case 1. Every other ordinal is
 * left at 0.
 */
package unnamed;

public abstract class CachePolicySwitchMap {
   public static final int[] $SwitchMap$unnamed$CachePolicy;

   static {
      int[] ordinals = new int[CachePolicy.values().length];
      try {
         ordinals[CachePolicy.NONE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$CachePolicy = ordinals;
   }
}
