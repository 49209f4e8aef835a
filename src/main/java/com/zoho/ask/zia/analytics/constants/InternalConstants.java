/*
 * Two distinct int codes, 0 and 1, with no other members.
 */
package com.zoho.ask.zia.analytics.constants;

public class InternalConstants {

    public static final int RECENT_SEARCH = 0;

    public static final int SUGGESTED_QUESTIONS = 1;
}
