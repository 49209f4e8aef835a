/*
 * Client for workspace and view sharing endpoints. buildUrl turns a request type and a view
 * identifier into an endpoint URL. The request methods add an org-id header, put JSON into a
 * CONFIG query parameter where needed, and send the call through an EncryptedApiClient built on
 * the same AppConfig. Results reach the caller through ShareApiCallback or through a lambda that
 * reports success as a boolean. Ids arrive as strings and are parsed to long, so a non-numeric id
 * fails before any request is sent.
 */
package unnamed;

import com.zoho.zdcore.share.datamodals.ViewMeta;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShareApiClient {
    public final AppConfig hostConfig;
    public final EncryptedApiClient requestManager;

    public ShareApiClient(AppConfig appConfig) {
        // A null config is rejected before it is stored and passed to the request manager.
        appConfig.getClass();
        this.hostConfig = appConfig;
        this.requestManager = new EncryptedApiClient(appConfig, false);
    }

    /**
     * Builds a one-entry header map keyed ZANALYTICS-ORGID that carries the org id string.
     */
    public static HashMap<String, String> orgHeaders(String str) {
        return ReportUtils.singletonMap("ZANALYTICS-ORGID", str);
    }

    public static String buildUrl(ShareApiClient shareApiClient, ShareRequestType shareRequestType, ViewMeta zViewIdentifier) {
        shareApiClient.getClass();
        // Both ids are parsed before the switch, so even ORG_DETAILS, which uses neither, throws
        // NumberFormatException for a non-numeric workspace or view id.
        long jParseLong = Long.parseLong(zViewIdentifier.getWorkspaceId());
        long jParseLong2 = Long.parseLong(zViewIdentifier.getViewId());
        String hostName = shareApiClient.hostConfig.getHostName(false);
        switch (shareRequestType) {
            case GET_VIEW_URL:
                // View-level types combine the workspace id, the view id and a suffix that marks
                // the endpoint, such as /publish, /publish/public or /share/mypermissions.
                return ReportUtils.concat(hostName, StringUtils2.appendLongSuffix(jParseLong2, "/publish", TextUtils2.buildLongStrings(jParseLong, "/workspaces/", "/views/")));
            case MAKE_VIEW_PUBLIC:
                return ReportUtils.concat(hostName, StringUtils2.appendLongSuffix(jParseLong2, "/publish/public", TextUtils2.buildLongStrings(jParseLong, "/workspaces/", "/views/")));
            case PRIVATE_URL:
                return ReportUtils.concat(hostName, StringUtils2.appendLongSuffix(jParseLong2, "/publish/privatelink", TextUtils2.buildLongStrings(jParseLong, "/workspaces/", "/views/")));
            case PUBLISH_CONFIGURATIONS:
                return ReportUtils.concat(hostName, StringUtils2.appendLongSuffix(jParseLong2, "/publish/config", TextUtils2.buildLongStrings(jParseLong, "/workspaces/", "/views/")));
            case SHARE_VIEWS:
            // SHARE_VIEWS and REMOVE_SHARE resolve to the same workspace-level URL, so the calls
            // that use them differ only in how they send the request.
            case REMOVE_SHARE:
                return ReportUtils.concat(hostName, StringBuilderUtils.appendLongPair(jParseLong, "/workspaces/", "/share"));
            case GET_MY_PERMISSIONS:
                return ReportUtils.concat(hostName, StringUtils2.appendLongSuffix(jParseLong2, "/share/mypermissions", TextUtils2.buildLongStrings(jParseLong, "/workspaces/", "/views/")));
            case UPDATE_PERMISSION:
                return ReportUtils.concat(hostName, StringUtils2.appendLongSuffix(jParseLong2, "/share", TextUtils2.buildLongStrings(jParseLong, "/workspaces/", "/views/")));
            case SHARED_DETAILS_FOR_VIEW:
                return ReportUtils.concat(hostName, StringBuilderUtils.appendLongPair(jParseLong, "/workspaces/", "/share/shareddetails"));
            case ORG_DETAILS:
                return ReportUtils.concat(hostName, "/org");
            case CONTACTS:
                return ReportUtils.concat(hostName, StringBuilderUtils.appendLongPair(jParseLong, "/workspaces/", "/contacts"));
            case GROUPS:
                return ReportUtils.concat(hostName, StringBuilderUtils.appendLongPair(jParseLong, "/workspaces/", "/groups"));
            case GROUP_DETAILS:
                // Built inline here: workspace 12 gives "/workspaces/12/groups/", with a trailing
                // slash.
                return ReportUtils.concat(hostName, "/workspaces/" + jParseLong + "/groups/");
            case VIEW_DETAILS_FOR_SHARE:
                return ReportUtils.concat(hostName, StringBuilderUtils.appendLongPair(jParseLong, "/workspaces/", "/share/viewdetails"));
            default:
                // Reached only for an enum value that has no case above.
                Errors.noWhenBranchMatched();
                return null;
        }
    }

    /**
     * Static like buildUrl. The share request is serialized to JSON and joined after "?CONFIG=",
     * and the org id goes both into the header map and in as a parsed long argument.
     */
    public static void shareViews(ShareApiClient shareApiClient, ViewMeta zViewIdentifier, ShareRequest shareRequest, Function2 function2) {
        shareApiClient.getClass();
        zViewIdentifier.getClass();
        ShareRequestType shareRequestType = ShareRequestType.SHARE_VIEWS;
        String strBuildUrl = buildUrl(shareApiClient, shareRequestType, zViewIdentifier);
        String str = zViewIdentifier.getOrgId();
        HashMap mapOrgHeaders = orgHeaders(str);
        shareApiClient.requestManager.sendPutRequest(StringUtils2.join(strBuildUrl, "?CONFIG=", shareRequest.toJson(false)), Long.parseLong(str), mapOrgHeaders, kotlin.collections.MapsKt.emptyMap(), null, true, null, new ShareApiCallback(shareRequestType, function2, 1));
    }

    /**
     * Builds the CONFIG object by hand. viewIds is always present, even as an empty array, and
     * removeAllViews is always false. emailIds and groupIds are added only when their lists are
     * non-empty.
     */
    public final void removeShares(ViewMeta zViewIdentifier, ShareRequest shareRequest, Function2 function2) {
        zViewIdentifier.getClass();
        ShareRequestType shareRequestType = ShareRequestType.REMOVE_SHARE;
        String strBuildUrl = buildUrl(this, shareRequestType, zViewIdentifier);
        String str = zViewIdentifier.getOrgId();
        HashMap mapOrgHeaders = orgHeaders(str);
        List list = shareRequest.emailIds;
        List list2 = shareRequest.groupIds;
        // A LinkedHashMap keeps insertion order, so with one view, no emails and one group the
        // keys serialize as viewIds, removeAllViews, groupIds.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        ArrayList arrayList = new ArrayList();
        Iterator it = shareRequest.viewIds.iterator();
        while (it.hasNext()) {
            kotlinx.serialization.json.JsonPrimitive viewElement = JsonElementUtils.stringPrimitive((String) it.next());
            // Null check on each built element; the same pattern repeats below for emails and
            // groups.
            viewElement.getClass();
            arrayList.add(viewElement);
        }
        linkedHashMap.put("viewIds", new kotlinx.serialization.json.JsonArray(arrayList));
        kotlinx.serialization.json.JsonPrimitive removeAllElement = JsonElementUtils.booleanPrimitive(Boolean.FALSE);
        removeAllElement.getClass();
        linkedHashMap.put("removeAllViews", removeAllElement);
        // An empty email list leaves the key out entirely rather than sending an empty array.
        if (!((Collection) list).isEmpty()) {
            ArrayList arrayList2 = new ArrayList();
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                kotlinx.serialization.json.JsonPrimitive emailElement = JsonElementUtils.stringPrimitive((String) it2.next());
                emailElement.getClass();
                arrayList2.add(emailElement);
            }
            linkedHashMap.put("emailIds", new kotlinx.serialization.json.JsonArray(arrayList2));
        }
        if (!((Collection) list2).isEmpty()) {
            ArrayList arrayList3 = new ArrayList();
            Iterator it3 = list2.iterator();
            while (it3.hasNext()) {
                kotlinx.serialization.json.JsonPrimitive groupElement = JsonElementUtils.stringPrimitive((String) it3.next());
                groupElement.getClass();
                arrayList3.add(groupElement);
            }
            linkedHashMap.put("groupIds", new kotlinx.serialization.json.JsonArray(arrayList3));
        }
        // Removal goes out as a DELETE with the JSON in the query (as zdcore's ShareAPI.removeShare sends it), whereas
        // shareViews uses PUT.
        this.requestManager.sendDeleteRequest(StringUtils2.join(strBuildUrl, "?CONFIG=", new kotlinx.serialization.json.JsonObject(linkedHashMap).toString()), Long.valueOf(Long.parseLong(str)), mapOrgHeaders, kotlin.collections.MapsKt.emptyMap(), true, new ShareApiCallback(shareRequestType, function2, 0));
    }

    /**
     * true selects the MAKE_VIEW_PUBLIC URL ending in /publish/public, and false selects the
     * PRIVATE_URL one ending in /publish/privatelink. Either way, the request and the handling of
     * its result are the same.
     */
    public final void updatePublicState(ViewMeta zViewIdentifier, boolean isMakePublic, Function1 function1) {
        zViewIdentifier.getClass();
        String str = zViewIdentifier.getOrgId();
        ShareRequestType shareRequestType = isMakePublic ? ShareRequestType.MAKE_VIEW_PUBLIC : ShareRequestType.PRIVATE_URL;
        String strBuildUrl = buildUrl(this, shareRequestType, zViewIdentifier);
        HashMap mapOrgHeaders = orgHeaders(str);
        // Parsed here, so a non-numeric org id throws before the request is sent.
        long jParseLong = Long.parseLong(str);
        // The response handler: the plain lambda that CallbackDispatcher2's kind 13 states.
        Function1 callbackDispatcher2 = p1 -> {
            SealedPayload apiResponse = (SealedPayload) p1;
            // Only ZDErrorType.None counts as success; any other kind is logged along with that
            // kind and reported as false.
            if (apiResponse.getKind() == com.zoho.zdcore.zdcommon.libs.ZDErrorType.None) {
                // The tag is set on the root logger before each log line.
                AppLog.INSTANCE.getRoot().tag("SHARE");
                AppLog.INSTANCE.getRoot().info("Delete " + shareRequestType + " api success ");
                function1.invoke(true);
            } else {
                AppLog.INSTANCE.getRoot().tag("SHARE");
                AppLog.INSTANCE.getRoot().error("Delete " + shareRequestType + " api failed " + apiResponse.getKind());
                function1.invoke(false);
            }
            // A Function1 must return a value, so the lambda returns Unit.
            return kotlin.Unit.INSTANCE;
        };
        // The link is removed with a DELETE, as zdcore's ShareAPI.removeURLPermission sends it.
        this.requestManager.sendDeleteRequest(strBuildUrl, Long.valueOf(jParseLong), mapOrgHeaders, kotlin.collections.MapsKt.emptyMap(), true, callbackDispatcher2);
    }
}
