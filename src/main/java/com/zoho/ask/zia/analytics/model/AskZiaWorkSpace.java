package com.zoho.ask.zia.analytics.model;

/**
 * A workspace the user can ask Zia about. Its id and name are those of the SDKObject it is, so
 * getWsID and getWsName read the same values.
 */
public class AskZiaWorkSpace extends SDKObject {

	public AskZiaWorkSpace(String id, String name) {
		setId(id);
		setName(name);
	}

	public String getWsID() {
		return getId();
	}

	public String getWsName() {
		return getName();
	}
}
