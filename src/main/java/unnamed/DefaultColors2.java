/*
 * Builds one ColorPair at class load: a base colour, plus the same colour passed through withAlpha
 * with 0.4 as the second value.
 */
package unnamed;

public abstract class DefaultColors2 {

    public static final ColorPair palette;

    static {
        long i = ColorUtils.longToHighBits(4282550004L);
        long disabled = BoxedIntValue.withAlpha(0.4f, i);
        palette = new ColorPair(i, disabled);
    }
}
