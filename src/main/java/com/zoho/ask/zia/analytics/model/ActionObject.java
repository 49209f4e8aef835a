/*
 * Pairs an action name with a drawableID; the name is an int from the first constructor or a
 * String from the second, and the form not given stays at 0 or null.
 */
package com.zoho.ask.zia.analytics.model;

public class ActionObject {
	int actionName;
	String actionsNameString = null;
	public int getActionName() {
		return actionName;
	}
	int drawableID;


	public ActionObject(int actionName, int drawableID) {
		this.actionName = actionName;
		this.drawableID = drawableID;
	}

	public ActionObject(String actionsNameString, int drawableID) {
		this.actionsNameString = actionsNameString;
		this.drawableID = drawableID;
	}

	/**
	 * @return the drawableID
	 */
	public int getDrawableID() {
		return drawableID;
	}

	/*
	 * @return the actionsNameString
	 */
	public String getActionsNameString() {
		return actionsNameString;
	}


}
