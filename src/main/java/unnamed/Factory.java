/*
 * Single-method contract that yields an Object on each create() call.
 */
package unnamed;

public interface Factory {
    Object create();
}
