package unnamed;

public final class TitledChartItem extends ReportDataHandler {
   public final String title;
   public AskZiaChartViewMeta content;

   public TitledChartItem(AskZiaChartViewMeta content, String title, ZiaQuerySuggestionResponse entry) {
      super(title, entry);
      // title always stays "" and getTitle returns it. The constructor's title argument reaches
      // only the superclass.
      this.title = "";
      this.content = content;
   }

   @Override
   public final String getTitle() {
      return this.title;
   }

   @Override
   public final AskZiaChartViewMeta getContent() {
      return this.content;
   }

   @Override
   public final void setContent(AskZiaChartViewMeta content) {
      this.content = content;
   }
}
