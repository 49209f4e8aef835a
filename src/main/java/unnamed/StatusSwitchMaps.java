package unnamed;

/**
 * Maps enum ordinals to switch case numbers starting at 1, and unmapped ordinals stay 0. Each
 * store catches NoSuchFieldError, so a missing constant leaves its slot at 0 instead of failing
 * class initialization.
 */
public abstract class StatusSwitchMaps {
   public static final int[] $SwitchMap$unnamed$AuthResultStatus = new int[AuthResultStatus.values().length];
   public static final int[] $SwitchMap$unnamed$ConfigResultStatus;

   static {
      try {
         $SwitchMap$unnamed$AuthResultStatus[AuthResultStatus.OK.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$unnamed$AuthResultStatus[AuthResultStatus.BAD_CONFIG.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$unnamed$AuthResultStatus[AuthResultStatus.AUTH_ERROR.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$unnamed$ConfigResultStatus = new int[ConfigResultStatus.values().length];

      try {
         $SwitchMap$unnamed$ConfigResultStatus[ConfigResultStatus.OK.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$unnamed$ConfigResultStatus[ConfigResultStatus.BAD_CONFIG.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
   }
}
