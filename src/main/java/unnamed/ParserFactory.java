/*
 * Parser configuration that builds a ConfigParser from one repeated item parser and exposes
 * matching schema settings. The constructor fixes every field: the standard setting as source,
 * start 1, length 9, the all-zero count list as items, weight 1 and size 9. parser() and
 * getSettings() both read the descriptor of source. Equality and hashing look only at weight and
 * size.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ParserFactory implements ParserConfig {

    /**
     * Nine entries, matching the length of 9 set in the constructor.
     */
    public static final List ZERO_COUNTS = ArrayUtils.listOfArgs(new Integer[]{0, 0, 0, 0, 0, 0, 0, 0, 0});
    public static final List PATTERN_COUNTS = ArrayUtils.listOfArgs(new Integer[]{2, 1, 0, 2, 1, 0, 2, 1, 0});

    public ParserFactory() {
        ZERO_COUNTS.getClass();
        // The getClass calls only force a null check on the list and the standard setting.
        StandardSetting standard = SettingDefaults.STANDARD;
        standard.getClass();
        this.source = standard;
        this.start = 1;
        this.length = 9;
        this.items = ZERO_COUNTS;
        this.weight = 1;
        this.size = 9;
    }

    @Override
    public ConfigParser parser() {
        // One item parser covering start 1 for length 9, wrapped in a RegexRepeat inside a
        // one-element list; no further parsers follow.
        return new ConfigParser(ArrayUtils.singletonListOf(new RegexRepeat(ArrayUtils.singletonListOf(
                new ItemParser(this.start, this.length, this.source.getDescriptor(), this.source.getFormat())))),
                EmptyList.l);
    }

    @Override
    public BaseSetting getLogger() {
        return this.source;
    }

    @Override
    public WindowLayoutInfo2 getSettings() {
        // The accessor passed on refers to SchemaDescriptor.getterNotNull and is built against the
        // source's descriptor.
        AccessChecker getterNotNull =  new AccessChecker(1, this.source.getDescriptor(), SchemaDescriptor.class, "getterNotNull", "getterNotNull(Ljava/lang/Object;)Ljava/lang/Object;", 0, 7);

        return new SchemaSettings(getterNotNull, this.start, this.length, this.items);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ParserFactory) {
            ParserFactory that = (ParserFactory) other;
            // Every instance gets weight 1 and size 9, so any two instances compare equal and
            // share the hash 40.
            if (this.weight == that.weight && this.size == that.size) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.weight * 31 + this.size;
    }


    public final BaseSetting source;
    public final int start;

    public final int length;

    public final List items;

    public final int weight;
    public final int size;
}
