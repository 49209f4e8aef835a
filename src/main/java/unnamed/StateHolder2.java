/*
 * Mutable state record whose kind is fixed at construction. Every other field starts at its Java
 * default, except label, which starts empty, and all of them may be changed freely.
 */
package unnamed;

public final class StateHolder2 {
    public final int kind;
    public String label = "";
    public int count;
    public boolean enabled;
    public boolean visible;
    public int level;
    public boolean pending;

    public StateHolder2(int n) {
        this.kind = n;
    }
}
