/*
 * Adds no members; an implementer only has to meet CoroutineJob's contract.
 */
package unnamed;

public interface ExtendedSource extends CoroutineJob {
}
