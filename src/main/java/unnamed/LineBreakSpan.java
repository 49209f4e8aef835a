/*
 * Field-less Element2 subtype used through a shared INSTANCE.
 */
package unnamed;

public final class LineBreakSpan extends Element2 {
   public static final LineBreakSpan INSTANCE = new LineBreakSpan();
}
