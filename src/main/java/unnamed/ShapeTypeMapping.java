/*
 * Builds a lookup from each HighlightShape ordinal to a case number from 1 to 4, for use in switch
 * statements. Each assignment is wrapped so that a constant missing at runtime is skipped, leaving
 * its slot at 0 instead of failing class initialisation.
 */
package unnamed;

public abstract class ShapeTypeMapping {

    public static final int[] $SwitchMap$unnamed$HighlightShape;

    static {
        int[] iArr = new int[HighlightShape.values().length];
        try {
            iArr[HighlightShape.RECTANGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[HighlightShape.OVAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[HighlightShape.RECTANGLE_VERTICAL_ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[HighlightShape.RECTANGLE_HORIZONTAL_ONLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$HighlightShape = iArr;
    }
}
