package unnamed;

/** The state a PrefixCallback match writes: the flag bits HashVariant sets (emoji2's rasterizer cache bits). */
public final class MatchState {
    public int flags;
}
