package unnamed;

/**
 * R8's merged holder of two or three values (with a kind where its callers pass one): a path segment's two points,
 * an interpolation stop's input and output, the marker-group context (manager, zoom flag, group), the Ask Zia
 * report session's config and workspace. Only the fields and constructors its callers use are here.
 */
public final class TaggedHolder2 {
    public int kind;
    public Object first;
    public Object second;
    public boolean flag;
    public Object last;

    public TaggedHolder2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public TaggedHolder2(Object first) {
        this.first = first;
    }

    /** first and second are set by the caller afterwards. */
    public TaggedHolder2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public TaggedHolder2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public TaggedHolder2(Object first, boolean flag, Object last) {
        this.first = first;
        this.flag = flag;
        this.last = last;
    }

    public TaggedHolder2(Object first, Object second, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }
}
