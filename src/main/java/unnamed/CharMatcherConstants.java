/*
 * Two shared character matchers that differ only by kind: kind 0 accepts chars up to 127, and any
 * other kind accepts none.
 */
package unnamed;

public final class CharMatcherConstants extends NamedValue {
    public static final CharMatcherConstants ASCII = new CharMatcherConstants("CharMatcher.ascii()", 0);
    public static final CharMatcherConstants NONE = new CharMatcherConstants("CharMatcher.none()", 1);
    public final int kind;

    public CharMatcherConstants(String str, int i) {
        super(str);
        this.kind = i;
    }

    @Override
    public final boolean matchesChar(char c) {
        switch (this.kind) {
            case 0:
                return c <= 127;
            default:
                return false;
        }
    }

    @Override
    public int countMatchingChars(String str) {
        switch (this.kind) {
            case 1:
                // Calling getClass keeps the null check, so a null string throws
                // NullPointerException even though nothing is counted. Any other string gives 0.
                str.getClass();
                return 0;
            default:
                return super.countMatchingChars(str);
        }
    }
}
