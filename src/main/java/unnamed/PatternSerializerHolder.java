/*
 * Each serializer call returns the shared WebLayoutThemesSerializer instance.
 */
package unnamed;

public final class PatternSerializerHolder {
    public final Serializer serializer() {
        return WebLayoutThemesSerializer.INSTANCE;
    }
}
