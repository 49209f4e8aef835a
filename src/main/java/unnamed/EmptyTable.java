/*
 * Single shared instance of a markdown block type that carries no data.
 */
package unnamed;

public final class EmptyTable extends MarkdownBlock {
    public static final EmptyTable INSTANCE = new EmptyTable();
}
