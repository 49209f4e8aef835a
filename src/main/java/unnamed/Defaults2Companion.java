package unnamed;

/**
 * The companion object of the {@link Defaults2} interface (its shared {@code Companion} instance). The
 * interface's companion declares no members of its own.
 */
public final class Defaults2Companion {
}
