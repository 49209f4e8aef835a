/*
 * Holds a value and tests whether a given object is accepted.
 */
package unnamed;

public interface ValueMatcher {
    boolean accepts(Object obj);

    Object getValue();
}
