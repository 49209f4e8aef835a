/*
 * Builds, once at class load, a table from Coil Scale ordinals to switch labels: FILL gives 1 and
 * FIT gives 2, and any other ordinal stays 0.
 */
package unnamed;

import coil.size.Scale;

public abstract class ScaleModeSwitchMap {
   public static final int[] $SwitchMap$unnamed$ScaleMode;

   static {
      int[] map = new int[Scale.values().length];
      map[Scale.FILL.ordinal()] = 1;
      map[Scale.FIT.ordinal()] = 2;
      $SwitchMap$unnamed$ScaleMode = map;
   }
}
