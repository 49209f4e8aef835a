package com.zoho.ask.zia.analytics;

/**
 * The signed-in user as ZiaAuthAdapter.getCurrentUser() reports it to the SDK.
 */
public class CurrentUserData {
}
