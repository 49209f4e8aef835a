package unnamed;

/**
 * Specifies the tag (mandatory) and, when relevant, the {@link IntEncoding} of a field.
 */
public @interface ProtoField {
    int tag();

    /**
     * Fields with no explicit encoding use IntEncoding.DEFAULT.
     */
    IntEncoding intEncoding() default IntEncoding.DEFAULT;
}
