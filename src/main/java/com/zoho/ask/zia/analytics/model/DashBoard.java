/*
 * Extends SDKObject with an optional list of tab dashboards, a flag marking it as tabbed, and a
 * selected tab that falls back to the first one.
 */
package com.zoho.ask.zia.analytics.model;

import java.util.ArrayList;
import java.util.List;

public class DashBoard extends SDKObject {

	private List<SDKObject> tabbedDashBoards;
	private boolean isTabbedDashBoard;
	private SDKObject selectedTabDasBoard;

	public List<SDKObject> getTabbedDashBoards() {
		return tabbedDashBoards;
	}

	public void setTabbedDashBoards(List<SDKObject> tabbedDashBoards) {
		this.tabbedDashBoards = tabbedDashBoards;
	}

	/**
	 * Creates the list on the first add, so tabbedDashBoards stays null until a tab is added or a
	 * list is set.
	 */
	public void addTabbedDB(SDKObject db) {
		if (tabbedDashBoards == null) {
			tabbedDashBoards = new ArrayList<>();
		}
		tabbedDashBoards.add(db);
	}

	public boolean isTabbedDashBoard() {
		return isTabbedDashBoard;
	}

	public void setTabbedDashBoard(boolean isTabbedDashBoard) {
		this.isTabbedDashBoard = isTabbedDashBoard;
	}

	public SDKObject getSelectedTabDasBoard() {
		// With no explicit selection, this picks tab 0 and keeps it; a null or empty list returns
		// null.
		if (selectedTabDasBoard == null && tabbedDashBoards != null && !tabbedDashBoards.isEmpty()) {
			selectedTabDasBoard = tabbedDashBoards.get(0);
		}
		return selectedTabDasBoard;
	}

	public void setSelectedTabDasBoard(SDKObject selectedTabDasBoard) {
		this.selectedTabDasBoard = selectedTabDasBoard;
	}

}
