/*
 * Pairs each name or time sort direction with a ZDGlobalMoreViewOption built when the enum
 * initialises; both fields are var, so any change is shared app-wide.
 */
package com.zoho.dashboards.components.zdGlobalMore

enum class SortOptionList(var sortOption:ZDGlobalMoreViewOption, var isAscending:Boolean) {
    NameAscending(ZDGlobalMoreViewOption.SortByName.setSortImage(true), true),
    NameDescending(ZDGlobalMoreViewOption.SortByName.setSortImage(false), false),
    TimeAscending(ZDGlobalMoreViewOption.SortByTime.setSortImage(true), true),
    TimeDescending(ZDGlobalMoreViewOption.SortByTime.setSortImage(false), false)
}
