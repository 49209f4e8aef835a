package com.zoho.dashboards.dataModals

/**
 * How a cell's view is laid out. None is the default in CellProperty.
 */
enum class CellViewType {
    PH, /* Pie Head */
    CH , /* Circle Head */
    DR, /*  Double View Right */
    DL, /*  Double View Left */
    SL, /* Single View */
    SR, /* Single View with right */
    TR, /*  Triple View First */
    TRP,/* TRP - Triple View with right */
    TL, /*  Triple View Second and Third*/
    GC, /* Text Column */
    SH, /* Simple Head*/
    GS,  /*  Group Separator */
    None
}
