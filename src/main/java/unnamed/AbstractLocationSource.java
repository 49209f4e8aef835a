/*
 * Abstract LocationSource base that adds no members of its own.
 */
package unnamed;

public abstract class AbstractLocationSource implements LocationSource {
}
