package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.EntryInfo

/**
 * A tapped map item: the id of the shape or marker, and its entry info (null when the item carries
 * none).
 */
class ZMapEntry(val id: String, val entryInfo: EntryInfo?)
