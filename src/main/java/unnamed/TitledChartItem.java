package unnamed;

public final class TitledChartItem extends ReportDataHandler {
   public final String title;
   public ZDAskZiaChartViewMeta content;

   public TitledChartItem(ZDAskZiaChartViewMeta content, String title, ZiaQuerySuggestionResponse entry) {
      super(title, entry);
      // title always stays "" and getTitle returns it. The constructor's title argument reaches
      // only the superclass.
      this.title = "";
      this.content = content;
   }

   // No supertype declares a title; the chat screens read it here.
   public final String getTitle() {
      return this.title;
   }

   // ReportDataHandler's view meta: this item keeps it in content.
   @Override
   public final ZDAskZiaChartViewMeta getViewMeta() {
      return this.content;
   }

   @Override
   public final void setViewMeta(ZDAskZiaChartViewMeta content) {
      this.content = content;
   }
}
