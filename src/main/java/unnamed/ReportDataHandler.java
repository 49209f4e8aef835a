/*
 * Holds one report entry's name and source and turns raw report JSON into a state update.
 * loadReport reads the view type and title from the data, falling back to the current view meta
 * for each. It then stores a new view meta, decodes REPORTINFOJSON into pendingReport, and
 * publishes a JSON string of type, optional graphType and the full data to reportState. Null data
 * publishes an ApiFailure instead. detailState changes only through updateDetail.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.KSerializer;

public abstract class ReportDataHandler extends ChitChatBase {
   public final String reportName;
   public final ZiaQuerySuggestionResponse reportSource;
   public AskChartColumns pendingReport;
   public final kotlinx.coroutines.flow.MutableStateFlow reportState;
   public final kotlinx.coroutines.flow.MutableStateFlow detailState;

   public ReportDataHandler(String reportName, ZiaQuerySuggestionResponse reportSource) {
      this.reportName = reportName;
      this.reportSource = reportSource;
      // reportState holds ApiUnit.INSTANCE until the first loadReport call. detailState starts as
      // ChatState(null, false, true).
      this.reportState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(ApiUnit.INSTANCE);
      this.detailState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new ChatState(null, false, true));
   }

   /** The entry's text: the report's name (the title it was built with). */
   @Override
   public String getContent() {
      return this.reportName;
   }

   public final String reportTitle() {
      return ReportUtils.concat(this.reportName, "_0");
   }

   public abstract ZDAskZiaChartViewMeta getViewMeta();

   public abstract void setViewMeta(ZDAskZiaChartViewMeta viewMeta);

   public final void loadReport(JsonElement data) {
      // Null data is not thrown. It becomes an ApiFailure with ZDErrorType.None, so collectors of
      // reportState see the error.
      if (data == null) {
         NullPointerException exception = new NullPointerException("Report data is null");
         ApiFailure errorResult = new ApiFailure(exception, (Object) null, com.zoho.zdcore.zdcommon.libs.ZDErrorType.None);
         this.reportState.setValue(errorResult);
      } else {
         Map<String, JsonElement> resultMap = new LinkedHashMap<>();
         // getJsonObject throws if data is not a JSON object, and the later getJsonPrimitive calls
         // throw if viewtype or title is not a primitive.
         JsonElement viewTypeElement = JsonElementKt.getJsonObject(data).get("viewtype");
         if (viewTypeElement == null) {
            // A missing viewtype falls back to the current view meta's type value, so getViewMeta
            // must return non-null here.
            viewTypeElement = JsonElementKt.JsonPrimitive(this.getViewMeta().getViewType().getValue());
         }

         String typeName = JsonElementKt.getJsonPrimitive(viewTypeElement).getContent();
         ReportViewType2 viewType = ReportTypeParser.parseViewType(typeName);
         String title = null;
         JsonElement reportInfo = JsonElementKt.getJsonObject(data).get("REPORTINFOJSON");
         if (reportInfo != null) {
            JsonElement titleElement = JsonElementKt.getJsonObject(reportInfo).get("title");
            if (titleElement != null) {
               title = JsonElementKt.getJsonPrimitive(titleElement).getContent();
            }
         }

         // The title is taken from REPORTINFOJSON.title when present, and otherwise from the
         // current view meta.
         if (title == null) {
            title = this.getViewMeta().getTitle();
         }

         // Replacing the view meta here means a later load with no viewtype or title reuses this
         // load's values.
         this.setViewMeta(new ZDAskZiaChartViewMeta(title, viewType));
         // resultMap is a LinkedHashMap, so the encoded JSON keeps the key order type, graphType
         // if found, then data.
         resultMap.put("type", viewTypeElement);
         JsonElement chartMetaInfo = JsonElementKt.getJsonObject(data).get("chartMetaInfo");
         if (chartMetaInfo != null) {
            JsonElement selectedElement = JsonElementKt.getJsonObject(chartMetaInfo).get("chartSelectedEl");
            if (selectedElement != null) {
               JsonElement selectedGraph = JsonElementKt.getJsonObject(selectedElement).get("selectedGraph");
               if (selectedGraph != null) {
                  // graphType is copied only when chartMetaInfo, chartSelectedEl and selectedGraph
                  // all exist. Its content is re-wrapped as a string primitive, so a numeric 5
                  // becomes "5".
                  resultMap.put("graphType", JsonElementKt.JsonPrimitive(JsonElementKt.getJsonPrimitive(selectedGraph).getContent()));
               }
            }
         }

         resultMap.put("data", JsonElementKt.getJsonObject(data));
         JsonElement reportInfoJson = JsonElementKt.getJsonObject(data).get("REPORTINFOJSON");
         String reportInfoText;
         if (reportInfoJson != null) {
            reportInfoText = JsonElementKt.getJsonObject(reportInfoJson).toString();
         } else {
            reportInfoText = null;
         }

         // pendingReport is updated only when REPORTINFOJSON exists; otherwise the value from an
         // earlier load stays.
         if (reportInfoText != null) {
            kotlinx.serialization.json.Json json = AuthDefaults.json;
            this.pendingReport = (AskChartColumns) json.decodeFromString((KSerializer) kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(AskChartColumns.Companion.serializer()), reportInfoText);
         }

         kotlinx.serialization.json.Json json = AuthDefaults.json;
         // The map is encoded with a String-to-JsonElement map serializer and published as
         // ApiSuccess holding that string.
         String encoded = json.encodeToString(kotlinx.serialization.builtins.BuiltinSerializersKt.MapSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE), JsonElement.Companion.serializer()), resultMap);
         this.reportState.setValue(new ApiSuccess(encoded));
      }
   }

   /**
    * Sets detailState directly; loadReport never touches it.
    */
   public final void updateDetail(ChatState update) {
      this.detailState.setValue(update);
   }
}
