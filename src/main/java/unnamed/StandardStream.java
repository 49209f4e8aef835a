/*
 * Two constants naming the standard error and standard output streams.
 */
package unnamed;

public enum StandardStream {
    Stderr,
    Stdout
}
