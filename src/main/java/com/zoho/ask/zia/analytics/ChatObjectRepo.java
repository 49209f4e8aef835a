/*
 * Holds the current session's chat objects by integer position, the selected workspace and
 * position, and the workspace list, all in static fields. State is therefore process-wide and
 * shared by every caller. Two methods, addChatobject and setChatObjectHashMap, are instance
 * methods yet still write that static state.
 */
package com.zoho.ask.zia.analytics;

import com.zoho.ask.zia.analytics.model.AskZiaWorkSpace;
import com.zoho.ask.zia.analytics.model.ChatObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Static holder for the state of the current AskZia session,
 * such as chat objects, the selected position and the workspace list.
 */
public class ChatObjectRepo {

    public static HashMap<Integer, ChatObject> chatObjectHashMap = new HashMap<>();
    public static AskZiaWorkSpace selectedWorkSpace;
    public static int selectedPosition;
    public static List<AskZiaWorkSpace> workspaceList = new ArrayList<>();

    public static AskZiaWorkSpace getSelectedWorkSpace() {
        return selectedWorkSpace;
    }

    public static void setSelectedWorkSpace(AskZiaWorkSpace selectedWorkSpace) {
        ChatObjectRepo.selectedWorkSpace = selectedWorkSpace;
    }

    /**
     * Stores under the given key, replacing any object already at that position.
     */
    public void addChatobject(int positon, ChatObject object) {
        chatObjectHashMap.put(positon, object);
    }

    public static ChatObject getchatObject(int position) {
        // Checks size, not whether the key exists. With keys 0 and 1 (size 2), position 2 passes
        // the check and get returns null, while position 3 fails and also yields null.
        if (ChatObjectRepo.chatObjectHashMap.size() >= position) {
            return ChatObjectRepo.chatObjectHashMap.get(position);
        }
        return null;
    }

    public static List<AskZiaWorkSpace> getWorkspaceList() {
        return workspaceList;
    }

    public static void setWorkspaceList(List<AskZiaWorkSpace> workspaceList) {
        ChatObjectRepo.workspaceList = workspaceList;
    }

    public static HashMap<Integer, ChatObject> getChatObjectHashMap() {
        return chatObjectHashMap;
    }

    public void setChatObjectHashMap(HashMap<Integer, ChatObject> chatObjectHashMap) {
        ChatObjectRepo.chatObjectHashMap = chatObjectHashMap;
    }

    public static int getSelectedPosition() {
        return selectedPosition;
    }

    public static void setSelectedPosition(int selectedPosition) {
        ChatObjectRepo.selectedPosition = selectedPosition;
    }

    public static void clearChatObject() {
        // Empties the current map in place before it is swapped for a new one. Any caller still
        // holding the map from getChatObjectHashMap sees it empty, and later adds go to the new
        // map instead.
        ChatObjectRepo.chatObjectHashMap.clear();
        selectedPosition = -1;
        chatObjectHashMap = new HashMap<>();
    }

    public static int chatObjectSize() {
        return ChatObjectRepo.chatObjectHashMap.size();
    }

    /**
     * Clears the stored list in place. When that list came from setWorkspaceList, the caller's own
     * list is emptied too.
     */
    public static void clearCWorkSpaceList() {
        workspaceList.clear();
    }
}
