package unnamed;

import java.util.Locale;

public final class LegendPositionMapper {
    /**
     * Maps 1 to BOTTOM, 2 to TOP, 3 to RIGHT and 4 to LEFT. Null or any other number gives HIDE.
     */
    public static LegendPosition fromIndex(Integer id) {
        return (id != null && id.intValue() == 1) ? LegendPosition.BOTTOM :
                (id != null && id.intValue() == 2) ? LegendPosition.TOP :
                        (id != null && id.intValue() == 3) ? LegendPosition.RIGHT :
                                (id != null && id.intValue() == 4) ? LegendPosition.LEFT : LegendPosition.HIDE;
    }
    
    /**
     * Matching ignores case and uses the root locale. Unknown names fall back to HIDE, and a null
     * name throws.
     */
    public static LegendPosition fromName(String name) {
        String upper = name.toUpperCase(Locale.ROOT);
        switch (upper) {
            case "TOP":
                return LegendPosition.TOP;
            case "LEFT":
                return LegendPosition.LEFT;
            case "RIGHT":
                return LegendPosition.RIGHT;
            case "BOTTOM":
                return LegendPosition.BOTTOM;
            default:
                return LegendPosition.HIDE;
        }
    }
}
