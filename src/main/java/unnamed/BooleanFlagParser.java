/*
 * Reads one sign character at position in text and stores it as a boolean through the setter. '-'
 * stores true and '+' stores false, and both return the next position. Past the end of text it
 * stores nothing and returns position unchanged. Any other character stores nothing and yields an
 * IndexedFactory error at that position.
 */
package unnamed;

public final class BooleanFlagParser implements RequestFetcher {
    public final PropertySetter setter;
    public final String name;

    public BooleanFlagParser(PropertySetter setter, String name) {
        this.setter = setter;
        this.name = name;
    }

    @Override
    public Object fetch(TimeComponents context, String text, int position) {
        if (position >= text.length()) {
            return Integer.valueOf(position);
        } else{
            char sign = text.charAt(position);
            PropertySetter setter = this.setter;
            if (sign == '-') {
                setter.invoke(context, Boolean.TRUE);
                return Integer.valueOf(position + 1);
            } else if (sign == '+') {
                setter.invoke(context, Boolean.FALSE);
                return Integer.valueOf(position + 1);
            } else {
                ExpectedSignMessage errorAtZero = new ExpectedSignMessage(this, sign);
                return new IndexedFactory(errorAtZero, position);
            }
        }
    }

    @Override
    public String toString() {
        return this.name;
    }
}
