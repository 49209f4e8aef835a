/*
 * Lets Room store a ZDViewMeta.DashboardReport in one text column by writing it as JSON with Gson
 * and parsing it back.
 */
package com.zoho.dashboards.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.zoho.zdcore.modals.ZDViewMeta

class ZDTypeConvertor {
    @TypeConverter
    fun fromDashboardReportMeta(dashboardReport: ZDViewMeta.DashboardReport): String {
        return Gson().toJson(dashboardReport)
    }
    @TypeConverter
    fun toDashboardMeta(jsonString: String): ZDViewMeta.DashboardReport{
        // Malformed JSON makes Gson throw here, which fails the Room read.
        return Gson().fromJson(jsonString,ZDViewMeta.DashboardReport::class.java)
    }
}
