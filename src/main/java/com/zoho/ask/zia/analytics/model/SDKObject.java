package com.zoho.ask.zia.analytics.model;

/**
 * A named server object (folder, dashboard tab, workspace) as the SDK lists and picks it.
 */
public class SDKObject {

	private String id;
	private String name;
	private boolean isDefault;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}
}
