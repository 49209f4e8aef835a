/*
 * A plain holder for four mutable, nullable strings with no behavior.
 */
package unnamed;

public final class StringBundle {
    public String first;
    public String second;
    public String third;
    public String fourth;
}
