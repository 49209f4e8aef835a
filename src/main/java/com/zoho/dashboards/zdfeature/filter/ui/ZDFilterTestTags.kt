package com.zoho.dashboards.zdfeature.filter.ui

/**
 * Canonical test-tag (`semantics { testTag }`) identifiers for filter-feature components, composables,
 * and dialogs. The parameterized builder builds per-instance tags; the rest are static.
 * QA/automation locate elements by these.
 */
object ZDFilterTestTags {
    /** The filter-option editor sheet's top-app-bar title. */
    const val SHEET_TITLE = "zd_top_app_bar_title"

    /** The filter-option editor sheet's top-app-bar back (leading) button. */
    const val SHEET_CLOSE = "zd_top_app_bar_nav_back"

    /** The sheet's top-app-bar Reset action. */
    const val SHEET_RESET = "zd_filter_sheet_reset"

    /** The sheet's bottom Apply button. */
    const val SHEET_APPLY = "zd_filter_sheet_apply"

    /** The centered loading indicator shown while a filter section's state is loading. */
    const val SECTION_LOADING = "zd_filter_section_loading"

    // Capsule + editor + sheet composables — the static layer.

    /** A filter capsule (the chip row). */
    const val CAPSULE = "zd_filter_capsule"

    /** The capsule's single **bar** — the parent container of the capsule. */
    const val CAPSULE_BAR = "zd_filter_capsule_bar"

    /**
     * A capsule segment — the whole capsule when it is a single unit, or one half of a split include/exclude capsule.
     */
    const val CAPSULE_CHIP = "zd_filter_capsule_chip"

    /** The user filter content. */
    const val USER_FILTER = "zd_user_filter"

    /** The capsule's include/exclude mode chip. */
    const val CAPSULE_MODE_CHIP = "zd_filter_capsule_mode_chip"

    /** The title region of a capsule segment. */
    const val CAPSULE_TITLE = "zd_filter_capsule_title"

    /** The leading filter icon. */
    const val CAPSULE_LEADING_ICON = "zd_filter_capsule_leading_icon"

    /** The per-capsule reset button. */
    const val CAPSULE_RESET = "zd_filter_capsule_reset"

    /** The capsule overflow element. */
    const val CAPSULE_OVERFLOW = "zd_filter_capsule_overflow"

    /** The filter sheet's confirmation dialog. */
    const val SHEET_CONFIRMATION_DIALOG = "zd_filter_sheet_confirmation_dialog"

    /** A searchable filter-option editor's search field. */
    const val EDITOR_SEARCH_FIELD = "zd_filter_editor_search_field"

    /** A filter-option editor's option list. */
    const val EDITOR_OPTION_LIST = "zd_filter_editor_option_list"

    /** The loading indicator inside a filter-option editor. */
    const val EDITOR_LOADING = "zd_filter_editor_loading"

    /** The empty view shown when a filter-option editor's option list has no options. */
    const val EDITOR_EMPTY = "zd_filter_editor_empty"

    /** The load-error view inside a filter-option editor. */
    const val EDITOR_ERROR = "zd_filter_editor_error"

    /** The unavailable view inside a filter-option editor. */
    const val EDITOR_UNAVAILABLE = "zd_filter_editor_unavailable"

    /** A single option row — parameterized by the row's [optionId], giving a per-option locator. */
    fun editorOptionRow(optionId: String): String = "zd_filter_editor_option_row_$optionId"

    /** The "All" row of a Selection editor. */
    const val SELECTION_ALL_ROW = "zd_filter_editor_selection_all_row"

    /** The "Others" row of a Selection editor. */
    const val SELECTION_OTHERS_ROW = "zd_filter_editor_selection_others_row"

    /** The Selection editor's exclude switch. */
    const val SELECTION_EXCLUDE_SWITCH = "zd_filter_editor_selection_exclude_switch"

    /** The slider editor. */
    const val SLIDER = "zd_filter_editor_slider"

    /** The slider's min label. */
    const val SLIDER_MIN_LABEL = "zd_filter_editor_slider_min_label"

    /** The slider's max label. */
    const val SLIDER_MAX_LABEL = "zd_filter_editor_slider_max_label"

    /** The date-range editor's "from" date. */
    const val DATE_RANGE_FROM = "zd_filter_editor_date_range_from"

    /** The date-range editor's "to" date. */
    const val DATE_RANGE_TO = "zd_filter_editor_date_range_to"

    /** The timeline editor's custom-range switch. */
    const val TIMELINE_CUSTOM_RANGE_SWITCH = "zd_filter_editor_timeline_custom_range_switch"
}
