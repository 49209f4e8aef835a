/*
 * Holds one shared default TaggedHolder2 built from fixed constructor arguments.
 */
package unnamed;

public abstract class ChartDefaults3 {
    public static final TaggedHolder2 DEFAULT_CONFIG = new TaggedHolder2(new ZoomAction(18), new FlagListener(23), false, 18);
}
