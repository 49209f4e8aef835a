/*
 * LinkAction subclass with no members of its own, exposed through the shared instance field.
 */
package unnamed;

public final class DefaultSpec extends LinkAction {
    public static final DefaultSpec instance = new DefaultSpec();
}
