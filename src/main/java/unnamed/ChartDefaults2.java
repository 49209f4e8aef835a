/*
 * Holds two shared static constants: a PaddingSpec and a long built by DurationFactory.
 */
package unnamed;

public abstract class ChartDefaults2 {
    public static final PaddingSpec paddingSpec = new PaddingSpec(9);
    public static final long zeroInsets = DurationFactory.b(0, 0, 0, 0, 15);
}
