/*
 * Holds 26 fixed integer arrays, one per named widget group, all built once in the static
 * initializer. Ten of them are empty; the others hold between 1 and 27 values, and each array is
 * in ascending order.
 */
package unnamed;

public abstract class StyleableAttrs {
    public static final int[] bottomAttrs;
    public static final int[] buttonAttrs;
    public static final int[] cardAttrs;
    public static final int[] chipAttrs;
    public static final int[] dialogAttrs;
    public static final int[] editTextAttrs;
    public static final int[] fabAttrs;
    public static final int[] imageAttrs;
    public static final int[] menuAttrs;
    public static final int[] navAttrs;
    public static final int[] pickerAttrs;
    public static final int[] progressAttrs;
    public static final int[] radioAttrs;
    public static final int[] rangeAttrs;
    public static final int[] recyclerAttrs;
    public static final int[] scrollAttrs;
    public static final int[] seekBarAttrs;
    public static final int[] sheetAttrs;
    public static final int[] sliderAttrs;
    public static final int[] spinnerAttrs;
    public static final int[] switchAttrs;
    public static final int[] tabAttrs;
    public static final int[] textAttrs;
    public static final int[] toggleAttrs;
    public static final int[] tooltipAttrs;
    public static final int[] viewAttrs;

    static {
        // Fields are assigned in a different order from their declarations; no assignment reads
        // another field, so the order here has no effect.
        buttonAttrs = new int[0];
        chipAttrs = new int[]{2130969512, 2130969513, 2130969514};
        cardAttrs = new int[0];
        dialogAttrs = new int[0];
        editTextAttrs = new int[0];

        // fabAttrs runs through 11 consecutive values with no gaps.
        fabAttrs = new int[] {
                2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806,
                2130968807, 2130968808, 2130968809, 2130968810
        };

        imageAttrs = new int[] {
                2130969362, 2130969365, 2130969367, 2130969369, 2130969370
        };

        // switchAttrs and toggleAttrs share 2130968731, the first entry of each.
        switchAttrs = new int[] {
                2130968731, 2130968732
        };

        spinnerAttrs = new int[0];
        toggleAttrs = new int[] {
                2130968731
        };

        // The fifth entry jumps from 2130968703 to 2130968707, skipping three values.
        textAttrs = new int[] {
                2130968700, 2130968701, 2130968702, 2130968703, 2130968707
        };

        // viewAttrs puts two smaller values ahead of five larger ones, keeping ascending order.
        viewAttrs = new int[] {
                16843296, 16843916, 2130969136, 2130970046, 2130970047, 2130970048, 2130970049
        };

        menuAttrs = new int[0];
        navAttrs = new int[0];
        sliderAttrs = new int[] {
                2130968783, 2130970365
        };

        tabAttrs = new int[] {
                2130969985, 2130969996
        };

        progressAttrs = new int[] {
                2130969076, 2130970106
        };

        // seekBarAttrs and radioAttrs end with the same two values, 16844159 and 2130969521.
        seekBarAttrs = new int[] {
                16843958, 16844144, 16844159, 2130969301, 2130969521
        };

        radioAttrs = new int[] {
                16842804, 16844159, 2130969521
        };

        rangeAttrs = new int[] {
                2130968739
        };

        // tooltipAttrs skips 2130969009 and 2130969010, so its last five entries are offset by
        // two.
        tooltipAttrs = new int[] {
                2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969011, 2130969012,
                2130969013, 2130969014, 2130969015
        };

        recyclerAttrs = new int[0];
        scrollAttrs = new int[0];
        bottomAttrs = new int[0];

        // pickerAttrs is the longest array, at 27 entries; it skips 2130970160, 2130970162 and
        // 2130970165.
        pickerAttrs = new int[] {
                2130970139, 2130970140, 2130970141, 2130970142, 2130970143, 2130970144, 2130970145,
                2130970146, 2130970147, 2130970148, 2130970149, 2130970150, 2130970151, 2130970152, 2130970153, 2130970154,
                2130970155, 2130970156, 2130970157, 2130970158, 2130970159, 2130970161, 2130970163, 2130970164, 2130970166,
                2130970167, 2130970168
        };

        // sheetAttrs starts with 16842804, the same first value as radioAttrs.
        sheetAttrs = new int[] {
                16842804, 2130969166, 2130969167
        };
    }
}
