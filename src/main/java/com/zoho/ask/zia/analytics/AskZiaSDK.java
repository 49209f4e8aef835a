package com.zoho.ask.zia.analytics;

import android.content.Context;
import android.content.Intent;

import com.zoho.ask.zia.analytics.activity.AskZiaChatActivity;
import com.zoho.ask.zia.analytics.constants.APIPathConstants;
import com.zoho.ask.zia.analytics.model.AskZiaWorkSpace;
import com.zoho.ask.zia.analytics.model.DashBoard;
import com.zoho.ask.zia.analytics.model.SDKObject;
import com.zoho.ask.zia.analytics.network.GZippedHttpRequestHandler;
import com.zoho.ask.zia.analytics.network.NetworkRequestCallBack;
import com.zoho.ask.zia.analytics.network.NetworkRequestError;
import com.zoho.ask.zia.analytics.util.APIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the AskZia SDK: holds the configuration the host app registered (auth, theme,
 * chart renderer, names and icons), the server host and the selected workspace, and loads the
 * workspace's folders and dashboards for the save and add-to-dashboard actions. All state is
 * static and process-wide.
 */
public class AskZiaSDK {

    public enum ZohoAnalyticsAppVariant {
        ZohoAnalyticsCloud,
        ZohoAnalyticsOP,
        AnalyticsPlusCloud,
        AnalyticsPlusOP,
        WhiteLabelCloud,
        WhiteLabelOP
    }

    /**
     * Set by register(); requests and dialogs read it, so it must be set before the first request.
     */
    public static Context appContext;

    private static AskZiaConfig config;
    private static ZiaAuthAdapter authAdapter;
    private static AskZiaThemeInterface theme;
    private static ChartRenderInterface chartRenderer;
    private static String serverHost;
    private static ZohoAnalyticsAppVariant appVariant = ZohoAnalyticsAppVariant.ZohoAnalyticsCloud;
    private static boolean isWhiteLabeled;
    private static String ziaInsightsName;
    private static String askZiaName;
    private static int ziaInsightIconResID;
    private static int askZiaIconResID;

    /**
     * Folders and dashboards of the workspace they were loaded for; a workspace change drops them.
     */
    private static String listsWorkspaceId;
    private static List<SDKObject> folderList;
    private static List<DashBoard> dashboardList;

    /**
     * Keeps the context and config, and creates the auth, theme and chart renderer classes the
     * config names (each needs a public no-argument constructor).
     */
    public static void register(Context context, AskZiaConfig askZiaConfig) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        config = askZiaConfig;
        authAdapter = (ZiaAuthAdapter) newInstance(askZiaConfig.getAuthImplClassName());
        theme = (AskZiaThemeInterface) newInstance(askZiaConfig.getThemeImplClassName());
        if (askZiaConfig.getChartRenderClassName() != null) {
            chartRenderer = (ChartRenderInterface) newInstance(askZiaConfig.getChartRenderClassName());
        }
        ziaInsightsName = askZiaConfig.getZiaInsightsName();
        askZiaName = askZiaConfig.getAskZiaName();
        ziaInsightIconResID = askZiaConfig.getZiaInsightResID();
        askZiaIconResID = askZiaConfig.getAskZiaInsightResID();
    }

    private static Object newInstance(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + className, e);
        }
    }

    public static AskZiaConfig getConfig() {
        return config;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static ChartRenderInterface getChartRenderer() {
        return chartRenderer;
    }

    public static String getServerHost() {
        return serverHost;
    }

    public static void setServerHost(String host) {
        serverHost = host;
    }

    /**
     * The same as setServerHost: the domain requests go to.
     */
    public static void setDomainUrl(String domainUrl) {
        setServerHost(domainUrl);
    }

    public static ZohoAnalyticsAppVariant getAppVariant() {
        return appVariant;
    }

    public static void setVariant(ZohoAnalyticsAppVariant variant) {
        appVariant = variant;
    }

    public static boolean isIsWhiteLabeled() {
        return isWhiteLabeled;
    }

    public static void setIsWhiteLabeled(boolean whiteLabeled) {
        isWhiteLabeled = whiteLabeled;
    }

    public static AskZiaThemeInterface getThemeConfig() {
        return theme;
    }

    public static int getColorPrimary() {
        return theme.getPrimaryColor();
    }

    public static int getThemeResID() {
        return theme.themeResID();
    }

    public static String getZiaInsightsName() {
        return ziaInsightsName;
    }

    public static void setZiaInsightsName(String name) {
        ziaInsightsName = name;
    }

    public static int getZiaInsightIconResID() {
        return ziaInsightIconResID;
    }

    public static void setZiaInsightIconResID(int resID) {
        ziaInsightIconResID = resID;
    }

    public static String getAskZiaName() {
        return askZiaName;
    }

    public static void setAskZiaName(String name) {
        askZiaName = name;
    }

    public static int getAskZiaIconResID() {
        return askZiaIconResID;
    }

    public static void setAskZiaIconResID(int resID) {
        askZiaIconResID = resID;
    }

    public static AskZiaWorkSpace getSelectedWorkSpace() {
        return ChatObjectRepo.getSelectedWorkSpace();
    }

    public static void setSelectedWorkSpace(AskZiaWorkSpace workSpace) {
        ChatObjectRepo.setSelectedWorkSpace(workSpace);
    }

    /**
     * The workspaces the user can pick from, as a new list.
     */
    public static List<SDKObject> getWorkSpaceList() {
        return new ArrayList<SDKObject>(ChatObjectRepo.getWorkspaceList());
    }

    /**
     * Opens the chat screen for the selected workspace.
     */
    public static void openAskZiaPage() {
        Intent intent = new Intent(appContext, AskZiaChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    public static void getTokenWithCallback(TokenFetchCallback callback) {
        authAdapter.getTokenWithCallback(appContext, callback);
    }

    private static String workspaceId() {
        AskZiaWorkSpace workSpace = getSelectedWorkSpace();
        return workSpace == null ? null : workSpace.getId();
    }

    private static synchronized boolean listsAreFor(String workspaceId) {
        if (workspaceId == null ? listsWorkspaceId != null : !workspaceId.equals(listsWorkspaceId)) {
            listsWorkspaceId = workspaceId;
            folderList = null;
            dashboardList = null;
            return false;
        }
        return true;
    }

    /**
     * The folders loaded for the selected workspace, or null when none were loaded yet.
     */
    public static List<SDKObject> getFolderListSynchronously() {
        return listsAreFor(workspaceId()) ? folderList : null;
    }

    /**
     * The dashboards loaded for the selected workspace, or null when none were loaded yet.
     */
    public static List<DashBoard> getDashboardListSynchronously() {
        return listsAreFor(workspaceId()) ? dashboardList : null;
    }

    /**
     * Loads the selected workspace's folders (rows of data.folderListValues) and keeps them.
     */
    public static void getFolderList(final FolderListCallBack callBack) {
        final String wsId = workspaceId();
        String url = serverHost + APIPathConstants.ANALYTICS_API + APIPathConstants.WORKSPACE + wsId + "/folder";
        new GZippedHttpRequestHandler().sendHTTPRequest(url, "folder_list", new NetworkRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                List<SDKObject> folders = APIUtil.parseFolders(response);
                synchronized (AskZiaSDK.class) {
                    listsAreFor(wsId);
                    folderList = folders;
                }
                callBack.onSuccess(folders);
            }

            @Override
            public void onFailure(NetworkRequestError networkRequestError, String errResponse) {
                callBack.onFailure();
            }
        });
    }

    /**
     * Loads the selected workspace's dashboards (rows of data.values, tabs nested) and keeps them.
     */
    public static void getDashboardList(final DashBoardListCallBack callBack) {
        final String wsId = workspaceId();
        String url = serverHost + APIPathConstants.ANALYTICS_API + APIPathConstants.WORKSPACE + wsId + "/FETCHDASHBOARDS";
        new GZippedHttpRequestHandler().sendHTTPRequest(url, "dashboard_list", new NetworkRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                List<DashBoard> dashboards = APIUtil.parseDashboards(response);
                synchronized (AskZiaSDK.class) {
                    listsAreFor(wsId);
                    dashboardList = dashboards;
                }
                callBack.onSuccess(dashboards);
            }

            @Override
            public void onFailure(NetworkRequestError networkRequestError, String errResponse) {
                callBack.onFailure();
            }
        });
    }

    /**
     * Fetches Zia's insights for a chart, as the raw response, at the given verbosity.
     */
    public static void getZiaInsights(String objKey, String verbosity, String workspaceId, final InsightsListener listener) {
        String url = serverHost + APIPathConstants.ANALYTICS_API + APIPathConstants.WORKSPACE + workspaceId
                + APIPathConstants.GET_INSIGHTS + APIPathConstants.OBJECT_KEY + objKey
                + "&" + APIPathConstants.VERBOSITY + verbosity;
        new GZippedHttpRequestHandler().sendHTTPRequest(url, "insights", new NetworkRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                listener.onSucess(response);
            }

            @Override
            public void onFailure(NetworkRequestError networkRequestError, String errResponse) {
                listener.onFailure(networkRequestError);
            }
        });
    }
}
