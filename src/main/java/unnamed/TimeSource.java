/*
 * Single-method source of the current time as a long, read through now().
 */
package unnamed;

public interface TimeSource {
    long now();
}
