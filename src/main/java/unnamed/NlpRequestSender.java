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
        // MultiCaseLambda case 24 as the plain lambda at its one construction site (dispatcher rule): the answer hook
        // shows the no-data alert once per sender. The case's handler is this sender: its strings = callbacks, its
        // screen's alert view = the config's alert handler, its alertShown = pending (set nowhere else).
        this.reportSender = p1 -> {
            SearchConfig strings = this.callbacks;
            SealedPayload response = (SealedPayload) p1;
            // The no-data alert shows at most once per handler, because alertShown is never reset
            // here.
            if (response.getKind() == ZDErrorType.NoDataError && !this.pending) {
                MessageView alertView = this.config.getAlertHandler();
                ItemList titleBuilder = new ItemList(1);
                ItemList.appendText(titleBuilder, strings.getNoDataTitle());
                var title = titleBuilder.build();
                ItemList messageBuilder = new ItemList(1);
                ItemList.appendText(messageBuilder, strings.getNoDataMessage());
                var message = messageBuilder.build();
                var body = new ErrorModalBody(message);
                alertView.showAlertMessage(new ErrorModal(null, title, body));
                this.pending = true;
            }
            return kotlin.Unit.INSTANCE;
        };
    }

    public final void postNlpRequest(NlpRequest nlpRequest, Function1 onResult) {
        ConfigConverter converter = ConfigMap.converter;
        MapWrapperFactory mapWrapperFactory = new MapWrapperFactory(6);
        JsonCodec json = JsonCodec.INSTANCE;
        json.getClass();
        // The serialized request is inserted unquoted as the value of nlpText, so it must be valid
        // JSON for CONFIG to be a well-formed object.
        mapWrapperFactory.put("CONFIG", "{\"nlpText\": " + JsonCodec.json.encodeToString(NlpRequest.Companion.serializer(), nlpRequest) + ",\"accessPoint\":\"ziaExplorerView\"}");
        ConfigMap configMapCreateWrapper = mapWrapperFactory.createWrapper();
        byte[] bArr = (byte[]) new BodyHolder(configMapCreateWrapper).bytes;
        EncryptedApiClient encryptedApiClient = this.apiClient;
        WorkspaceViewMeta workspaceInfo = this.workspaceInfo;
        // The URL is built from the host name, the workspace id and the "/zia/workspaces/" and
        // "/reports" path pieces.
        String str = StringBuilderUtils.concatLong(workspaceInfo.getWorkspaceID(), this.hostName, "/zia/workspaces/", "/reports");
        String string = MediaTypes.JSON.toString();
        long j = workspaceInfo.getOrgID();
        // The org id goes both as an argument and as the ZANALYTICS-ORGID header. The callback is
        // wrapped so the result reaches onResult.
        EncryptedApiClient.sendPutRequest(encryptedApiClient, str, j, MapsKt.hashMapOf(new Pair("ZANALYTICS-ORGID", String.valueOf(j))), null, bArr, string, new MultiCaseLambda2(26, this, onResult), 216);
    }
}
