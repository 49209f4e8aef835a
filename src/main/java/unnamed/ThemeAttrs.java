/*
 * Holds a fixed table of twelve int constants; the field is final, but its elements can still be
 * reassigned.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] themeAttributes = new int[]{16842948, 16842987, 16842993, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969437, 2130969946, 2130970060, 2130970082};
}
