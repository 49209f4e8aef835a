/*
 * Marker interface that adds nothing to what ContentScope declares.
 */
package unnamed;

public interface ExtendedProvider extends ContentScope {
}
