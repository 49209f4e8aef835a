/*
 * Joins DismissHandler and SourceFactory into one type and adds no members.
 */
package unnamed;

public interface Dismissable extends DismissHandler, SourceFactory {
}
