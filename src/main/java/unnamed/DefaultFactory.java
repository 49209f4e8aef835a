/*
 * Holds a shared Factory built with 0 and makes new Factory instances on demand.
 */
package unnamed;

public abstract class DefaultFactory {
    public static final Factory DEFAULT = new Factory(0);

    public static final Factory create() {
        return new Factory();
    }
}
