/*
 * Two shape kinds: RECTANGLE, with ordinal 0, and OVAL, with ordinal 1.
 */
package unnamed;

public enum  ShapeType2 {
    RECTANGLE,
    OVAL;
}
