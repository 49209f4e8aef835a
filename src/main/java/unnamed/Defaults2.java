/*
 * Interface exposing one shared Defaults2Companion instance as Companion.
 */
package unnamed;

public interface Defaults2 {
    Defaults2Companion Companion = new Defaults2Companion();
}
