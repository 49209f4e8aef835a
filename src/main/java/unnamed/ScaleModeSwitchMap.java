package unnamed;

public abstract class ScaleModeSwitchMap {
   public static final int[] $SwitchMap$unnamed$ScaleMode;

   static {
      // Ordinals map to switch labels 1 and 2. All other constants stay 0 and take the default
      // branch.
      int[] map = new int[ScaleMode.values().length];
      map[ScaleMode.FILL.ordinal()] = 1;
      map[ScaleMode.FIT.ordinal()] = 2;
      $SwitchMap$unnamed$ScaleMode = map;
   }
}
