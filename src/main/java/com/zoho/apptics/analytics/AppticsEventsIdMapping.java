/*
 * Holds a fixed table from "group-event" keys to "eventId-groupId" strings and answers lookups by
 * parsing one half of the stored value. init must run before any lookup: it empties the table,
 * loads every entry, then calls setUpMapping. Each getter builds or takes the key, fetches the
 * value, splits it on the hyphen, and parses index 0 for the event id or index 1 for the group id.
 * Any exception on the way, such as a failed lookup or a non-numeric part, is swallowed and the
 * getter returns 0.
 */
package com.zoho.apptics.analytics;

public class AppticsEventsIdMapping extends EventsIdMapping {

    @Override
    public long getIdForEvent(String event, String eventGroup) {
        try{
            // Example: event "Feedback" in group "ZD_Settings" gives key "ZD_Settings-Feedback",
            // value "2141317187923-2141317187867", and result 2141317187923.
            return Long.parseLong(eventIdStringMapping.get(eventGroup+"-"+event).split("-")[0]);
        }catch (Exception e){
            return 0;
        }
    }

    @Override
    public long getIdForEvent(String eventsWithGroupSeparatedByHyphen) {
        try{
            return Long.parseLong(eventIdStringMapping.get(eventsWithGroupSeparatedByHyphen).split("-")[0]);
        }catch (Exception e){
            return 0;
        }
    }

    @Override
    public long getGroupIdForEvent(String event, String eventGroup) {
        try{
            // Same lookup as the event id but parses index 1, so "ZD_Settings-Feedback" yields
            // 2141317187867.
            return Long.parseLong(eventIdStringMapping.get(eventGroup+"-"+event).split("-")[1]);
        }catch (Exception e){
            return 0;
        }
    }
    @Override
    public long getGroupIdForEvent(String eventsWithGroupSeparatedByHyphen) {
        // For the joined key "ZD_Home_View-Search" this returns the second number, 2141317187937.
        try{
            return Long.parseLong(eventIdStringMapping.get(eventsWithGroupSeparatedByHyphen).split("-")[1]);
        }catch (Exception e){
            return 0;
        }
    }

    public void init() {
        // Clearing first means repeated init calls leave only the entries below, with no stale
        // keys.
        eventIdStringMapping.clear();


        // Every entry in a group block shares the same second number, which is that group's id.
        // Names use underscores internally, so each key and each value holds exactly one hyphen,
        // and the split always gives two parts.
        eventIdStringMapping.put("ZD_Settings-Feedback", "2141317187923-2141317187867");
        eventIdStringMapping.put("ZD_Settings-Dark_mode", "2141317187913-2141317187867");
        eventIdStringMapping.put("ZD_Settings-Gallery", "2141317187915-2141317187867");
        eventIdStringMapping.put("ZD_Settings-Access", "2141317187869-2141317187867");
        eventIdStringMapping.put("ZD_Settings-Default_workspace", "2141317187911-2141317187867");
        eventIdStringMapping.put("ZD_Settings-Privacy_settings", "2141317187921-2141317187867");
        eventIdStringMapping.put("ZD_Settings-App_Notification_Preference", "2141317187917-2141317187867");
        eventIdStringMapping.put("ZD_Settings-Tips", "2141317187919-2141317187867");


        eventIdStringMapping.put("ZD_Report_View-Zia_insights", "2141317187929-2141317187925");
        eventIdStringMapping.put("ZD_Report_View-Refresh", "2141317187935-2141317187925");
        eventIdStringMapping.put("ZD_Report_View-Access", "2141317187927-2141317187925");
        eventIdStringMapping.put("ZD_Report_View-Change_chart_type", "2141317187933-2141317187925");
        eventIdStringMapping.put("ZD_Report_View-Tips", "2141317187931-2141317187925");

        eventIdStringMapping.put("ZD_Home_View-Refresh", "2141317187949-2141317187937");
        eventIdStringMapping.put("ZD_Home_View-Sort_By", "2141317187939-2141317187937");
        eventIdStringMapping.put("ZD_Home_View-Mark_As_Favourite_Dashboards", "2141317187943-2141317187937");
        eventIdStringMapping.put("ZD_Home_View-Search", "2141317187947-2141317187937");
        eventIdStringMapping.put("ZD_Home_View-Delete_Workspace", "2141322010851-2141317187937");
        eventIdStringMapping.put("ZD_Home_View-Delete_Dashboard", "2141322010857-2141317187937");
        eventIdStringMapping.put("ZD_Home_View-Mark_As_Default_Workspace", "2141317187945-2141317187937");
        eventIdStringMapping.put("ZD_Home_View-Notifications", "2141322011101-2141317187937");
        eventIdStringMapping.put("ZD_Home_View-Mark_As_Favourite_Workspace", "2141317187941-2141317187937");


        // Dashboard view entries, all under group id 2141317187951. The event ids here are not in
        // the same order as the keys, so an id cannot be inferred from an entry's position.
        eventIdStringMapping.put("ZD_Dashboards_View-Delete", "2141317187973-2141317187951");
        eventIdStringMapping.put("ZD_Dashboards_View-User_filter_applied", "2141317187975-2141317187951");
        eventIdStringMapping.put("ZD_Dashboards_View-Comment", "2141317187967-2141317187951");
        eventIdStringMapping.put("ZD_Dashboards_View-Interactive_filter_used", "2141317187961-2141317187951");
        eventIdStringMapping.put("ZD_Dashboards_View-Access", "2141317187953-2141317187951");
        eventIdStringMapping.put("ZD_Dashboards_View-Table_view_opened", "2141317187957-2141317187951");
        eventIdStringMapping.put("ZD_Dashboards_View-Favourites", "2141317187971-2141317187951");
        eventIdStringMapping.put("ZD_Dashboards_View-Refresh", "2141317187977-2141317187951");
        eventIdStringMapping.put("ZD_Dashboards_View-Reorder_or_rearrange_Edit_Mode", "2141317187963-2141317187951");
        eventIdStringMapping.put("ZD_Dashboards_View-Reorder_or_rearrange_Save_Edit", "2141317187965-2141317187951");
        eventIdStringMapping.put("ZD_Dashboards_View-Chart_full_view_opened", "2141317187959-2141317187951");
        eventIdStringMapping.put("ZD_Dashboards_View-Portrait_or_landscape", "2141317187955-2141317187951");
        eventIdStringMapping.put("ZD_Dashboards_View-Share", "2141317187969-2141317187951");



        // Workspace view entries share group id 2141317187979.
        eventIdStringMapping.put("ZD_Workspace_View-Refresh", "2141317187991-2141317187979");
        eventIdStringMapping.put("ZD_Workspace_View-Trash_view", "2141317187989-2141317187979");
        eventIdStringMapping.put("ZD_Workspace_View-Favourite_Dashboard", "2141322009743-2141317187979");
        eventIdStringMapping.put("ZD_Workspace_View-Delete_Workspace", "2141322009973-2141317187979");
        eventIdStringMapping.put("ZD_Workspace_View-Access", "2141317187981-2141317187979");
        eventIdStringMapping.put("ZD_Workspace_View-Favourite_Workspace", "2141317187983-2141317187979");
        eventIdStringMapping.put("ZD_Workspace_View-Sort", "2141317187987-2141317187979");
        eventIdStringMapping.put("ZD_Workspace_View-Delete_Dashboard", "2141322010113-2141317187979");
        eventIdStringMapping.put("ZD_Workspace_View-Default", "2141317187985-2141317187979");




        // Called only after the table is fully loaded, so it sees every entry above.
        setUpMapping();
    }
}
