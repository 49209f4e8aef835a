/*
 * SchemaBase subclass that takes the schema and the parser from the superclass once, when it is
 * constructed, and returns those stored objects on every later call.
 */
package unnamed;

import java.util.List;

public final class CachedListParser extends SchemaBase {
    /**
     * Field initializers run after super(list) returns, so both superclass calls see the list that
     * was passed in.
     */
    public final WindowLayoutInfo2 schema = super.getSchema();
    public final ConfigParser parserCache = super.parser();

    public CachedListParser(List list) {
        super(list);
        list.getClass();
    }

    @Override
    public final WindowLayoutInfo2 getSchema() {
        return schema;
    }

    @Override
    public final ConfigParser parser() {
        return parserCache;
    }
}
