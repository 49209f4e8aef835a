/*
 * A single test that reports whether a given Candidate matches.
 */
package unnamed;

public interface ItemPredicate {
   boolean matches(Candidate candidate);
}
