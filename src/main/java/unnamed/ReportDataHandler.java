package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.KSerializer;

public abstract class ReportDataHandler extends ChitChatBase {
   public final String reportName;
   public final ZiaQuerySuggestionResponse reportSource;
   public AskChartColumns pendingReport;
   public final t77 reportState;
   public final t77 detailState;

   public ReportDataHandler(String reportName, ZiaQuerySuggestionResponse reportSource) {
      this.reportName = reportName;
      this.reportSource = reportSource;
      this.reportState = je6.S(ApiUnit.INSTANCE);
      this.detailState = je6.S(new ChatState(null, false, true));
   }

   public final String reportTitle() {
      return ReportUtils.concat(this.reportName, "_0");
   }

   public abstract AskZiaChartViewMeta getViewMeta();

   public abstract void setViewMeta(AskZiaChartViewMeta viewMeta);

   public final void loadReport(JsonElement data) {
      // A null payload is published as an error result instead of being thrown.
      if (data == null) {
         NullPointerException exception = new NullPointerException("Report data is null");
         ApiFailure errorResult = new ApiFailure(exception, null, null, 6);
         this.reportState.k(null, errorResult);
      } else {
         // LinkedHashMap keeps insertion order, so the encoded keys come out as type, then
         // graphType if present, then data.
         Map<String, JsonElement> resultMap = new LinkedHashMap<>();
         JsonElement viewTypeElement = (JsonElement) dz3.i(data).get("viewtype");
         // With no viewtype key, the current view meta's type key is used, and that fallback is
         // also what gets stored under type.
         if (viewTypeElement == null) {
            viewTypeElement = dz3.c(this.getViewMeta().viewType.getKey());
         }

         String typeName = dz3.j(viewTypeElement).g();
         ReportViewType2 viewType = ReportTypeParser.parseViewType(typeName);
         String title = null;
         JsonElement reportInfo = (JsonElement) dz3.i(data).get("REPORTINFOJSON");
         if (reportInfo != null) {
            JsonElement titleElement = (JsonElement) dz3.i(reportInfo).get("title");
            if (titleElement != null) {
               title = dz3.j(titleElement).g();
            }
         }

         // With no REPORTINFOJSON title, the current view meta's title is kept.
         if (title == null) {
            title = this.getViewMeta().title;
         }

         // The view meta is replaced before the result is published.
         this.setViewMeta(new AskZiaChartViewMeta(title, viewType));
         resultMap.put("type", viewTypeElement);
         JsonElement chartMetaInfo = (JsonElement) dz3.i(data).get("chartMetaInfo");
         if (chartMetaInfo != null) {
            // graphType is added only when chartMetaInfo, chartSelectedEl and selectedGraph are
            // all present.
            JsonElement selectedElement = (JsonElement) dz3.i(chartMetaInfo).get("chartSelectedEl");
            if (selectedElement != null) {
               JsonElement selectedGraph = (JsonElement) dz3.i(selectedElement).get("selectedGraph");
               if (selectedGraph != null) {
                  resultMap.put("graphType", dz3.c(dz3.j(selectedGraph).g()));
               }
            }
         }

         resultMap.put("data", dz3.i(data));
         JsonElement reportInfoJson = (JsonElement) dz3.i(data).get("REPORTINFOJSON");
         String reportInfoText;
         if (reportInfoJson != null) {
            reportInfoText = dz3.i(reportInfoJson).toString();
         } else {
            reportInfoText = null;
         }

         // Without REPORTINFOJSON, pendingReport keeps its previous value rather than being
         // cleared.
         if (reportInfoText != null) {
            oy3 json = AuthDefaults.json;
            this.pendingReport = (AskChartColumns) json.b((KSerializer) vj0.a(AskChartColumns.Companion.serializer()), reportInfoText);
         }

         oy3 json = AuthDefaults.json;
         String encoded = json.d(new bc3(z97.a, JsonElement.Companion.serializer(), 1), resultMap);
         this.reportState.k(null, new ApiSuccess(encoded));
      }
   }

   public final void updateDetail(ChatState update) {
      this.detailState.k(null, update);
   }
}
