/*
 * Maps SequenceMode ordinals to fixed case numbers 1 to 3 for switch statements. A constant
 * missing at run time is skipped, and its slot stays 0.
 */
package unnamed;

public abstract class SequenceModeSwitchMap {
   public static final int[] $SwitchMap$unnamed$SequenceMode;

   static {
      int[] map = new int[SequenceMode.values().length];
      try {
         map[SequenceMode.WHITESPACE_SEPARATED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[SequenceMode.ARRAY_WRAPPED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[SequenceMode.AUTO_DETECT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$SequenceMode = map;
   }
}
