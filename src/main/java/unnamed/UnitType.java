/*
 * Holds four static UnitType instances named for px, dp, sp and pt. All four pass the same
 * constructor argument, 19, so nothing in this class sets them apart beyond the field that holds
 * each.
 */
package unnamed;

public final class UnitType extends BaseLazyValue {
    public static final UnitType unitPx;
    public static final UnitType unitDp;
    public static final UnitType unitSp;
    public static final UnitType unitPt;

    static {
        // Built once when the class loads, so each field keeps one instance for the life of the
        // class.
        UnitType unitType = new UnitType(19);
        unitPx = unitType;
        UnitType unitType2 = new UnitType(19);
        unitDp = unitType2;
        UnitType unitType3 = new UnitType(19);
        unitSp = unitType3;
        UnitType unitType4 = new UnitType(19);
        unitPt = unitType4;
    }

    public UnitType(int type) {
        super(type);
    }
}
