/*
 * Pairs a string id with entry info, which may be null.
 */
package com.zoho.dashboards.zdfeature.reports.tooltip

import unnamed.EntryInfo

class ZMapEntry(val id: String, val entryInfo: EntryInfo?)
