/*
 * Static lookup tables that turn enum ordinals into fixed 1-based case numbers for switch
 * statements, keyed by ordinal at runtime so case numbers stay fixed however the enums are
 * ordered. Each assignment sits in its own try block catching NoSuchFieldError: a constant missing
 * at runtime leaves its slot 0 instead of failing class initialization, and 0 matches no case.
 * Both arrays are filled completely in static initializers before any switch can read them.
 */
package unnamed;

public abstract class ChartTypeSwitchMap {
    /**
     * Indexed by ChartType.ordinal(); for example PIE yields 3 and GEO_HEATMAP 21, covering 21
     * constants.
     */
    public static final int[] $SwitchMap$unnamed$ChartType;
   /**
    * Despite its name, indexed by ChartDisplayMode ordinals: Bar 1, WaterFall 2, Data 3.
    */
   public static final int[] $SwitchMap$unnamed$ChartItemType;

    static {
        // Sized by values().length so every ordinal has a slot; Java zero-fills the array, so
        // unlisted constants read 0.
        int[] map = new int[ChartType.values().length];
        try {
            map[ChartType.MARIMEKKO.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ChartType.FUNNEL.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ChartType.PIE.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ChartType.DIAL.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ChartType.BAR.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ChartType.WATERFALL.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ChartType.LINE.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ChartType.AREA.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ChartType.RADAR.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ChartType.SCATTER.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ChartType.BUBBLE.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ChartType.BUBBLE_PIE.ordinal()] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ChartType.PACKED_BUBBLE.ordinal()] = 13;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ChartType.HEAT_MAP.ordinal()] = 14;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ChartType.WORD_CLOUD.ordinal()] = 15;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ChartType.BOXPLOT.ordinal()] = 16;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ChartType.BAR_RANGE.ordinal()] = 17;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ChartType.SUNBURST.ordinal()] = 18;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ChartType.SANKEY.ordinal()] = 19;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ChartType.AREA_RANGE.ordinal()] = 20;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[ChartType.GEO_HEATMAP.ordinal()] = 21;
        } catch (NoSuchFieldError unused) {
        }
        // Published only after every slot is set.
        $SwitchMap$unnamed$ChartType = map;
    }

   static {
      // Separate static block; static initializers run in source order, so the ChartType table is
      // set first.
      int[] map = new int[ChartDisplayMode.values().length];
      try {
         map[ChartDisplayMode.Bar.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ChartDisplayMode.WaterFall.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[ChartDisplayMode.Data.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$ChartItemType = map;
   }
}
