/*
 * Holds a follow-up query as plain text and as HTML, two fields that are set and read separately
 * with no link kept between them.
 */
package com.zoho.ask.zia.analytics.model;

public class FollowUpQuery {

    String query;
    String queryHtml;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getQueryHtml() {
        return queryHtml;
    }

    public void setQueryHtml(String queryHtml) {
        this.queryHtml = queryHtml;
    }

}
