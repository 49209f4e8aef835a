/*
 * Maps a legend position, given either as a numeric index or as a name, to a ZDPivotModal subtotal
 * position. Anything unrecognised falls back to HIDE.
 */
package unnamed;

import com.zoho.zdcore.zdtable.modal.ZDPivotModal;
import java.util.Locale;

public final class LegendPositionMapper {
    /**
     * 1 gives bottom, 2 top, 3 right and 4 left; null or any other number gives HIDE.
     */
    public static ZDPivotModal.SubTotalConfig.Position fromIndex(Integer id) {
        return (id != null && id.intValue() == 1) ? ZDPivotModal.SubTotalConfig.Position.BOTTOM :
                (id != null && id.intValue() == 2) ? ZDPivotModal.SubTotalConfig.Position.TOP :
                        (id != null && id.intValue() == 3) ? ZDPivotModal.SubTotalConfig.Position.RIGHT :
                                (id != null && id.intValue() == 4) ? ZDPivotModal.SubTotalConfig.Position.LEFT : ZDPivotModal.SubTotalConfig.Position.HIDE;
    }
    
    public static ZDPivotModal.SubTotalConfig.Position fromName(String name) {
        // Upper-casing with Locale.ROOT makes matching case-insensitive regardless of device
        // locale, so "left" maps to LEFT. A null name throws NullPointerException here instead of
        // reaching the default.
        String upper = name.toUpperCase(Locale.ROOT);
        switch (upper) {
            case "TOP":
                return ZDPivotModal.SubTotalConfig.Position.TOP;
            case "LEFT":
                return ZDPivotModal.SubTotalConfig.Position.LEFT;
            case "RIGHT":
                return ZDPivotModal.SubTotalConfig.Position.RIGHT;
            case "BOTTOM":
                return ZDPivotModal.SubTotalConfig.Position.BOTTOM;
            default:
                return ZDPivotModal.SubTotalConfig.Position.HIDE;
        }
    }
}
