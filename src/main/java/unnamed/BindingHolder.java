/*
 * Keeps a chart view meta alongside the query string and suggestion response that go to
 * ReportDataHandler; its text is fixed as empty and only meta can change.
 */
package unnamed;

public final class BindingHolder extends ReportDataHandler {
   public final String text;
   public ChartViewMeta meta;

   public BindingHolder(ChartViewMeta meta, String queryString, QuerySuggestionResponse queryInstructions) {
      super(queryString, queryInstructions);
      this.text = "";
      this.meta = meta;
   }

   @Override
   public final String getText() {
      return this.text;
   }

   @Override
   public final ChartViewMeta getMeta() {
      return this.meta;
   }

   @Override
   public final void setMeta(ChartViewMeta meta) {
      this.meta = meta;
   }
}
