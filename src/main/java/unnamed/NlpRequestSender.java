package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import com.zoho.zdcore.zdcommon.libs.ZDErrorType;
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta;

/**
 * Sends a natural-language query as a PUT to the workspace reports endpoint and hands the response
 * to the caller's callback.
 */
public final class NlpRequestSender {
    public final String convParams;
    public final EncryptedApiClient apiClient;
    public final WorkspaceViewMeta workspaceInfo;
    public final String hostName;
    public boolean pending;
    public final SearchConfig callbacks;
    public final String defaultParams;
    public final Function1 reportSender;
    public final StorageHelper storage;
    public final AppConfig config;

    public NlpRequestSender(AppConfig appConfig, WorkspaceViewMeta workspaceInfo, SearchConfig searchConfig) {
        this.config = appConfig;
        this.workspaceInfo = workspaceInfo;
        this.callbacks = searchConfig;
        this.apiClient = new EncryptedApiClient(appConfig, true);
        this.hostName = appConfig.getHostName(false);
        // The two parameter strings differ only in isConvMode: this one is "false" and convParams
        // is "true".
        this.defaultParams = "{\"language\":\"en\",\"isConvMode\":\"false\",\"accessPoint\":\"ziaExplorerView\"}";
        this.convParams = "{\"language\":\"en\",\"isConvMode\":\"true\",\"accessPoint\":\"ziaExplorerView\"}";
        this.storage = new StorageHelper(appConfig);
        // MultiCaseLambda case 24 as the plain lambda at its one construction site (dispatcher rule); its body stands once
        // in showNoDataAlert below, which the case also calls.
        this.reportSender = p1 -> showNoDataAlert(this, p1);
    }

    /**
     * MultiCaseLambda case 24's body (kept once here): the answer hook shows the no-data alert once per
     * sender. The case's handler is this sender: its strings = callbacks, its screen's alert view = the config's alert
     * handler, its alertShown = pending (set nowhere else).
     */
    static Object showNoDataAlert(NlpRequestSender handler, Object p1) {
        SearchConfig strings = handler.callbacks;
        SealedPayload response = (SealedPayload) p1;
        // The no-data alert shows at most once per handler, because alertShown is never reset
        // here.
        if (response.getKind() == ZDErrorType.NoDataError && !handler.pending) {
            MessageView alertView = handler.config.getAlertHandler();
            ItemList titleBuilder = new ItemList(1);
            // ItemList's resource-text append and its snapshot (called here in the copy's static/renamed form).
            titleBuilder.addResourceString(strings.getNoDataTitle());
            var title = titleBuilder.toItemList();
            ItemList messageBuilder = new ItemList(1);
            messageBuilder.addResourceString(strings.getNoDataMessage());
            var message = messageBuilder.toItemList();
            // The alert in the form the app's alert handlers take (TextAlertData, the one AlertMessage kind they read and
            // show): its message; that form has no place for the title.
            alertView.showAlertMessage(new TextAlertData(message));
            handler.pending = true;
        }
        return kotlin.Unit.INSTANCE;
    }

    public final void postNlpRequest(NlpRequest nlpRequest, Function1 onResult) {
        // ktor's public form builder and form body (the tree's ConfigMap/MapWrapperFactory/BodyHolder were copies of them).
        io.ktor.http.Parameters.Companion converter = io.ktor.http.Parameters.Companion;
        io.ktor.http.ParametersBuilder mapWrapperFactory = io.ktor.http.ParametersKt.ParametersBuilder(6);
        JsonCodec json = JsonCodec.INSTANCE;
        json.getClass();
        // The serialized request is inserted unquoted as the value of nlpText, so it must be valid
        // JSON for CONFIG to be a well-formed object.
        mapWrapperFactory.append("CONFIG", "{\"nlpText\": " + JsonCodec.json.encodeToString(NlpRequest.Companion.serializer(), nlpRequest) + ",\"accessPoint\":\"ziaExplorerView\"}");
        io.ktor.http.Parameters configMapCreateWrapper = mapWrapperFactory.build();
        byte[] bArr = new io.ktor.client.request.forms.FormDataContent(configMapCreateWrapper).bytes();
        EncryptedApiClient encryptedApiClient = this.apiClient;
        WorkspaceViewMeta workspaceInfo = this.workspaceInfo;
        // The URL is built from the host name, the workspace id and the "/zia/workspaces/" and
        // "/reports" path pieces.
        String str = StringBuilderUtils.concatLong(workspaceInfo.getWorkspaceID(), this.hostName, "/zia/workspaces/", "/reports");
        String string = MediaTypes.JSON.toString();
        long j = workspaceInfo.getOrgID();
        // The org id goes both as an argument and as the ZANALYTICS-ORGID header. The callback is
        // wrapped so the result reaches onResult.
        // MultiCaseLambda2(26, this, onResult) (declared nowhere) as the plain lambda its siblings state (SuggestionController's
        // queries/suggestions callbacks over the same sender): the answer hook first, then the body decoded as the Ask Zia
        // answer its callers cast to (ZiaConversationApiResponse), or null for a failure or an empty body.
        encryptedApiClient.sendPutRequest(str, j, MapsKt.hashMapOf(new Pair("ZANALYTICS-ORGID", String.valueOf(j))), MapsKt.emptyMap(), bArr, false, string, p1 -> {
            SealedPayload answer = (SealedPayload) p1;
            this.reportSender.invoke(answer);
            String text = answer instanceof InsightsSuccess ? ((InsightsSuccess) answer).getBody() : null;
            onResult.invoke(text != null ? JsonConfig.json.decodeFromString(ZDAskZiaConversationApiResponse.Companion.serializer(), text) : null);
            return kotlin.Unit.INSTANCE;
        });
    }
}
