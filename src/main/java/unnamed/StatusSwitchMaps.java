/*
 * Builds lookup tables that turn the ordinal of an AuthStatus or ConfigStatus constant into a case
 * number from 1 to 3, for use in switch statements. Each array is sized to its enum's value count,
 * so any constant not listed maps to 0.
 */
package unnamed;

public abstract class StatusSwitchMaps {
   public static final int[] $SwitchMap$unnamed$AuthResultStatus = new int[AuthStatus.values().length];
   public static final int[] $SwitchMap$unnamed$ConfigResultStatus;

   static {
      // Each store is guarded by NoSuchFieldError. If a named constant is absent at run time, its
      // entry stays 0 instead of failing class initialization.
      try {
         $SwitchMap$unnamed$AuthResultStatus[AuthStatus.OK.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$unnamed$AuthResultStatus[AuthStatus.BAD_CONFIG.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$unnamed$AuthResultStatus[AuthStatus.AUTH_ERROR.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$unnamed$ConfigResultStatus = new int[ConfigStatus.values().length];

      try {
         $SwitchMap$unnamed$ConfigResultStatus[ConfigStatus.OK.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$unnamed$ConfigResultStatus[ConfigStatus.BAD_CONFIG.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
   }
}
