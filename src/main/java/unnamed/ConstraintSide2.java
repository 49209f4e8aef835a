/*
 * Nine anchor positions: none, four sides, baseline and three centre variants.
 */
package unnamed;

public enum ConstraintSide2 {
    NONE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    BASELINE,
    CENTER,
    CENTER_X,
    CENTER_Y;
}
