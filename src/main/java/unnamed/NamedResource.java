/*
 * Setting whose name comes from its source descriptor's type, holding an optional extra and no
 * formatter.
 */
package unnamed;

public final class NamedResource extends BaseSetting {
    public final String name;
    public final SchemaDescriptor source;
    public final Object extra;

    public NamedResource(SchemaDescriptor source, FractionValue extra, int inferName) {
        super();
        // source is read first, so a null source throws NullPointerException.
        String name = source.type.getName();
        // Bit 4 of inferName drops the given extra: 4 or 6 leaves extra null, and 2 keeps it.
        if ((inferName & 4) != 0) {
            extra = null;
        }

        this.source = source;
        this.name = name;
        this.extra = extra;
    }

    @Override
    public final SchemaDescriptor getSource() {
        return this.source;
    }

    @Override
    public final Object getExtra() {
        return this.extra;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final ValueFormatter2 getFormatter() {
        return null;
    }
}
