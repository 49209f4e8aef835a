/*
 * Writes a value into the request builder as a tag keyed by the class fixed at construction.
 */
package unnamed;

public final class ClassTagSerializer extends DrawInsets {
    public final Class tagClass;

    public ClassTagSerializer(final Class nClass) {
        this.tagClass = nClass;
    }

    @Override
    public final void write(final ValueWriter valueWriter, final Object o) {
        final Class tagClass = this.tagClass;
        valueWriter.requestBuilder.tag(tagClass, o);
    }
}
