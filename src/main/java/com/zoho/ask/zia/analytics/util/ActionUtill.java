/*
 * Factory methods, each returning a new ActionObject that pairs a label with an icon for one chart
 * action. Only the insights entry depends on SDK settings; the others use fixed string and
 * drawable resources.
 */
package com.zoho.ask.zia.analytics.util;

import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.R;
import com.zoho.ask.zia.analytics.model.ActionObject;

public class ActionUtill {

    public static ActionObject getChartInfoObject(){
        return(new ActionObject(R.string.askzia_chart_info ,R.drawable.ask_zia_chart_info_action));
    }

    public static ActionObject getSaveObject(){
        return(new ActionObject(R.string.askzia_save_text ,R.drawable.askzia_save_reports));
    }

    public static ActionObject getAddtoDashboardObject(){
        return(new ActionObject(R.string.askzia_add_to_dashboard_text ,R.drawable.askzia_add_to_dashboard));
    }

    public static ActionObject getSaveAndAddToDashBoardObject(){
        return(new ActionObject(R.string.askzia_save_and_add_to_dashboard_text ,R.drawable.askzia_add_to_dashboard));
    }
    public static ActionObject getChangeChartoObject(){
        return(new ActionObject(R.string.askzia_change_chart ,R.drawable.analyticssdk_askzia_delete));
    }
    /**
     * A non-empty insights name configured on the SDK replaces the built-in label, and it is
     * paired with the SDK's icon resource id. A null or empty name falls back to the bundled
     * string and drawable.
     */
    public static ActionObject getchartInsightsObject(){
        if(AskZiaSDK.getZiaInsightsName()!=null && !AskZiaSDK.getZiaInsightsName().isEmpty()){
            return(new ActionObject(AskZiaSDK.getZiaInsightsName() ,AskZiaSDK.getZiaInsightIconResID()));
        }else {
            return(new ActionObject(R.string.askzia_chart_insights ,R.drawable.ask_zia_insigths));
        }
    }

}
