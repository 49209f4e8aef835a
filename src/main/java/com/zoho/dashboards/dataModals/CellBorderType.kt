package com.zoho.dashboards.dataModals

/**
 * Border drawn for a table cell. CellProperty uses C, end of group, unless set otherwise.
 */
enum class CellBorderType {
    /** Single border from top to bottom **/
    A,
    /** Empty coloumn **/
    B,
    /** Border for the end of group **/
    C,
    /** Border starting of a small group **/
    D,
    /** Single border from top to bottom and triple bottom border **/
    E,
    /** Border with of sub group **/
    F,
    /** Double border with of group (Add extra padding as well (Except for single row )) **/
    G
 }
