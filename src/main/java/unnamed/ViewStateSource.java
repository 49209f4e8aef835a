package unnamed;

/**
 * A marker extending DensityScale that declares no members of its own.
 */
public interface ViewStateSource extends DensityScale {
}
