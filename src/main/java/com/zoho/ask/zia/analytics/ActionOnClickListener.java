package com.zoho.ask.zia.analytics;

/**
 * Callback interface for handling clicks on action items shown by {@link ActionAdapter}.
 */
public interface ActionOnClickListener {

    /**
     * Called when an action item is clicked.
     *
     * @param action The name of the clicked action.
     */
    void onActionClickListener(String action);
}
