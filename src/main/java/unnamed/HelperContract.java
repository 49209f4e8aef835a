package unnamed;

/**
 * The type of the static helper holders (ReportUtils): it declares no members, the helpers are
 * all called statically.
 */
public interface HelperContract {
}
