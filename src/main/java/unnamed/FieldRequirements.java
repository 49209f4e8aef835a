/*
 * Holds two lazily built values, one from each SingletonFactory initializer, and a FieldValues
 * whose four fields are all null. getDefault returns the first lazy value cast to InputFormat.
 * requireField throws InputParseException naming the field when the given object is null, and
 * otherwise does nothing.
 */
package unnamed;

public abstract class FieldRequirements {

    public static final FieldValues emptyHolder;
    public static final LazyHolder lazyFirst;
    public static final LazyHolder lazySecond;

    static {
        SingletonFactory first = SingletonFactory.DEFAULT_INITIALIZER;
        LazyHolder lazyOf = new LazyHolder(first);

        lazyFirst = lazyOf;
        SingletonFactory second = SingletonFactory.SECONDARY_INITIALIZER;
        LazyHolder lazyOf2 = new LazyHolder(second);

        lazySecond = lazyOf2;
        FieldValues emptyFields = new FieldValues(null, null, null, null);

        emptyHolder = emptyFields;
    }

    public static final InputFormat getDefault() {
        return (InputFormat) lazyFirst.getValue();
    }

    public static final void requireField(Object obj, String fieldName) {
        if (obj == null) {
            throw new InputParseException(StringUtils2.concat("Can not create a ", fieldName, " from the given input: the field ", fieldName, " is missing"));
        }
    }
}
