/*
 * Builds, once at class load, a table from JsonMode ordinals to switch labels 1 to 3, with 0 for
 * any other ordinal. Each NoSuchFieldError catch lets loading go on when that constant is absent
 * at runtime.
 */
package unnamed;

public abstract class JsonModeSwitchMap {
   public static final int[] $SwitchMap$unnamed$JsonMode;

   static {
      int[] map = new int[JsonMode.values().length];
      try {
         map[JsonMode.NONE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[JsonMode.POLYMORPHIC.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[JsonMode.ALL_JSON_OBJECTS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$JsonMode = map;
   }
}
