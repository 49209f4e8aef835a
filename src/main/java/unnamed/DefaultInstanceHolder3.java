/*
 * Holds one SearchViewModel, created at class load and shared by all callers.
 */
package unnamed;

public abstract class DefaultInstanceHolder3 {
    public static final SearchViewModel instance = new SearchViewModel();
}
