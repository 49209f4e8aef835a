/*
 * Stateless class with one shared INSTANCE and no other members.
 */
package unnamed;

public final class NoOpHandler2 {
    public static final NoOpHandler2 INSTANCE = new NoOpHandler2();
}
