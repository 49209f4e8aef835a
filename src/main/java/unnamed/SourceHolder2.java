/*
 * Keeps one ChartBuilder2, fixed at construction, in a public final field.
 */
package unnamed;

public final class SourceHolder2 {
    public final ChartBuilder2 delegate;

    public SourceHolder2(ChartBuilder2 chartBuilder2) {
        this.delegate = chartBuilder2;
    }
}
