package unnamed;

/**
 * A role the merged holders (TaggedHolder, UtilityHub) take on: a measurer of layout content. No caller
 * asks it for a member; it types those holders.
 */
public interface LayoutMeasurer {
}
