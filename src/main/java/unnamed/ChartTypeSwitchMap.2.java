package unnamed;

public abstract class ChartTypeSwitchMap {
   public static final int[] $SwitchMap$unnamed$ChartItemType;

   static {
      int[] map = new int[ChartItemType.values().length];
      // NoSuchFieldError is swallowed per constant, so a missing constant leaves its slot at 0,
      // which means the default branch.
      try {
         map[ChartItemType.Bar.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ChartItemType.WaterFall.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ChartItemType.Data.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$ChartItemType = map;
   }
}
