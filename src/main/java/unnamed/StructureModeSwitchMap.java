/*
 * Maps each StructureMode ordinal to a small case number: LIST to 1, MAP to 2, POLY_OBJ to 3, and
 * any other constant to 0.
 */
package unnamed;

public abstract class StructureModeSwitchMap {
   public static final int[] $SwitchMap$unnamed$StructureMode;

   static {
      int[] map = new int[StructureMode.values().length];
      // Each assignment is guarded on its own, so a constant missing at run time leaves its slot 0
      // rather than failing class initialization.
      try {
         map[StructureMode.LIST.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[StructureMode.MAP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[StructureMode.POLY_OBJ.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$StructureMode = map;
   }
}
