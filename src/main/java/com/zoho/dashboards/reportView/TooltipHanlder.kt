/*
 * Declares an empty class with no members, state or behavior.
 */
package com.zoho.dashboards.reportView

class TooltipHanlder
