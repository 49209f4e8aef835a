/*
 * Holds a fixed catalogue of chart help tips as resource ids and turns it into localized UI models
 * on request. Each chart is built once, when the object is first used, through the private chart
 * and page helpers. The result is a ZDTipsChartDefinition with a chart id, title and icon
 * resources, and an ordered list of pages, each pairing title and description strings with one
 * image for light mode and one for dark mode. All definitions are gathered into chartDefinitions,
 * which fixes the list order and feeds an id lookup map, while prototypeSections groups charts
 * into titled sections whose rows point back by chart id. Callers use resolveCharts for a summary
 * of every chart and resolveChart for one chart's pages; strings are read from the given Context
 * at call time and each image is picked by a dark-mode flag. Object properties initialize from top
 * to bottom, so each value here must be declared below every value it reads.
 */
package com.zoho.dashboards.zdcore.tips

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.zoho.dashboards.zdcore.R

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Built-in chart help content.
 *
 * This object returns localized UI models derived from reusable chart definitions.
 */
object ZDTipsContent {

    /**
     * Area chart tips, seven pages, returned by resolveChart in exactly this list order. In every
     * page call the third argument is the image shown when isDarkMode is false and the fourth is
     * the one shown when it is true, so here the `_black` drawables fill the light-mode slot. The
     * title and description strings match lineChartDefinition page for page. Rewording one of
     * those shared strings changes the tips of both charts; only the image pairs tell the two
     * apart.
     */
    private val areaChartDefinition = chart(
        id = ZDTipsChartId.AREA,
        titleRes = R.string.tipsView_chart_title_area,
        iconRes = R.drawable.area_black,
        pages = persistentListOf(
            page(R.string.tipsView_title_select, R.string.tipsView_description_lineArea_singleSelect, R.drawable.sselect_area_black, R.drawable.sselect_area_white),
            page(R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_entry, R.drawable.title_area_black, R.drawable.title_area_white),
            page(R.string.tipsView_title_selectX, R.string.tipsView_description_lineArea_select, R.drawable.mselect_area_black, R.drawable.mselect_area_white),
            page(R.string.tipsView_title_drillDown, R.string.tipsView_description_lineArea_drill, R.drawable.drill_area_black, R.drawable.drill_area_white),
            page(R.string.tipsView_title_magnifySelect, R.string.tipsView_description_lineArea_zoomSelect, R.drawable.zoom_area_black, R.drawable.zoom_area_white),
            page(R.string.tipsView_title_magnifySelect_vertically, R.string.tipsView_description_lineArea_zoomSelect_entireDistribution, R.drawable.zoomv_area_black, R.drawable.zoomv_area_white),
            page(R.string.tipsView_title_zoom_horizontaly, R.string.tipsView_description_lineArea_zoom, R.drawable.pzoom_area_black, R.drawable.pzoom_area_white),
        ),
    )

    /**
     * Vertical bar tips, eight pages. hBarChartDefinition uses the same eight titles in the same
     * order, with its own hBar descriptions and images, so the two sequences stay aligned only
     * while edits are made to both. The prevNext page uses the tipsView_description_prevNext_entry
     * string, which is also used by most of the other definitions here. Changing its text
     * therefore affects many charts, not only this one.
     */
    private val barChartDefinition = chart(
        id = ZDTipsChartId.BAR,
        titleRes = R.string.tipsView_chart_title_bar,
        iconRes = R.drawable.bar_black,
        pages = persistentListOf(
            page(R.string.tipsView_title_entrySelect, R.string.tipsView_description_bar_entry_select, R.drawable.entryselect_bar_black, R.drawable.entryselect_bar_white),
            page(R.string.tipsView_title_xLabelSelect, R.string.tipsView_description_bar_xLabel_select, R.drawable.x_select_bar_black, R.drawable.x_select_bar_white),
            page(R.string.tipsView_title_magnifySelect, R.string.tipsView_description_bar_zoomSelect, R.drawable.zoom_bar_black, R.drawable.zoom_bar_white),
            page(R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_entry, R.drawable.title_bar_black, R.drawable.title_bar_white),
            page(R.string.tipsView_title_drillDown, R.string.tipsView_description_bar_drill, R.drawable.drill_bar_black, R.drawable.drill_bar_white),
            page(R.string.tipsView_title_filterOut, R.string.tipsView_description_bar_filter, R.drawable.filter_bar_black, R.drawable.filter_bar_white),
            page(R.string.tipsView_title_Sort, R.string.tipsView_description_bar_sort, R.drawable.sort_bar_black, R.drawable.sort_bar_white),
            page(R.string.tipsView_title_scrollPreview, R.string.tipsView_description_bar_scrollPreview, R.drawable.scroll_bar_black, R.drawable.scroll_bar_white),
        ),
    )

    /**
     * Bubble chart tips, eight pages. The page titles follow the same order as
     * scatterChartDefinition. They also match bubblePieChartDefinition, except at the seventh
     * page, where bubble pie has its open page instead of magnifySelect_vertically. Apart from the
     * shared prevNext_entry string, every description here is a bubble-specific resource, so
     * editing these texts affects this chart alone.
     */
    private val bubbleChartDefinition = chart(
        id = ZDTipsChartId.BUBBLE,
        titleRes = R.string.tipsView_chart_title_bubble,
        iconRes = R.drawable.bubble_black,
        pages = persistentListOf(
            page(R.string.tipsView_title_select, R.string.tipsView_description_bubble_select, R.drawable.select_bubble_black, R.drawable.select_bubble_white),
            page(R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_entry, R.drawable.title_bubble_black, R.drawable.title_bubble_white),
            page(R.string.tipsView_title_selectX, R.string.tipsView_description_bubble_select_entireDistribution, R.drawable.select2_bubble_black, R.drawable.select2_bubble_white),
            page(R.string.tipsView_title_drillDown, R.string.tipsView_description_bubble_drill, R.drawable.drill_bubble_black, R.drawable.drill_bubble_white),
            page(R.string.tipsView_title_filterOut, R.string.tipsView_description_bubble_filter, R.drawable.filter_bubble_black, R.drawable.filter_bubble_white),
            page(R.string.tipsView_title_magnifySelect, R.string.tipsView_description_bubble_zoomSelect, R.drawable.zoomh_bubble_black, R.drawable.zoomh_bubble_white),
            page(R.string.tipsView_title_magnifySelect_vertically, R.string.tipsView_description_bubble_zoomSelect_entireDistribution, R.drawable.zoomv_bubble_black, R.drawable.zoomv_bubble_white),
            page(R.string.tipsView_title_zoom_horizontaly, R.string.tipsView_description_bubble_zoom, R.drawable.magnify_bubble_black, R.drawable.magnify_bubble_white),
        ),
    )

    /**
     * Bubble pie tips, eight pages. This is the only definition that uses tipsView_title_open and
     * its paired bubblepie_open description. That page sits in seventh position, where the bubble
     * and scatter definitions have their vertical magnify-select page. The other descriptions are
     * bubblepie-specific resources, apart from the shared prevNext_entry string.
     */
    private val bubblePieChartDefinition = chart(
        id = ZDTipsChartId.BUBBLE_PIE,
        titleRes = R.string.tipsView_chart_title_bubblepie,
        iconRes = R.drawable.ic_bubble_pie_black,
        pages = persistentListOf(
            page(R.string.tipsView_title_select, R.string.tipsView_description_bubblepie_select, R.drawable.select_bubblepie_black, R.drawable.select_bubblepie_white),
            page(R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_entry, R.drawable.title_bubblepie_black, R.drawable.title_bubblepie_white),
            page(R.string.tipsView_title_selectX, R.string.tipsView_description_bubblepie_selectx, R.drawable.select2_bubblepie_black, R.drawable.select2_bubblepie_white),
            page(R.string.tipsView_title_drillDown, R.string.tipsView_description_bubblepie_drilldowm, R.drawable.drill_bubblepie_black, R.drawable.drill_bubblepie_white),
            page(R.string.tipsView_title_filterOut, R.string.tipsView_description_bubblepie_filter, R.drawable.filter_bubblepie_black, R.drawable.filter_bubblepie_white),
            page(R.string.tipsView_title_magnifySelect, R.string.tipsView_description_bubblepie_magnify, R.drawable.zoomh_bubblepie_black, R.drawable.zoomh_bubblepie_white),
            page(R.string.tipsView_title_open, R.string.tipsView_description_bubblepie_open, R.drawable.open_bubblepie_black, R.drawable.open_bubblepie_white),
            page(R.string.tipsView_title_zoom_horizontaly, R.string.tipsView_description_bubblepie_zoom, R.drawable.magnify_bubblepie_black, R.drawable.magnify_bubblepie_white),
        ),
    )

    /**
     * Butterfly chart tips, seven pages. It is described by its own
     * zd_tips_view_description_butter_fly_* strings. The entry-selection and prev/next
     * descriptions are also used by conversionBarChartDefinition, so rewording either of them
     * changes that chart's tips too. The last page has a chart-specific title resource, while the
     * first six reuse the shared tipsView_title_* titles.
     */
    private val butterflyChartDefinition = chart(
        id = ZDTipsChartId.BUTTERFLY,
        titleRes = R.string.tipsView_chart_title_butterfly,
        iconRes = R.drawable.zd_butterfly_bar_black,
        pages = persistentListOf(
            page(R.string.tipsView_title_entrySelect, R.string.zd_tips_view_description_butter_fly_entry_selection, R.drawable.zd_butterfly_entry_selection_black, R.drawable.zd_butterfly_entry_selection_white),
            page(R.string.tipsView_title_xLabelSelect, R.string.zd_tips_view_description_butter_fly_x_label_selection, R.drawable.zd_butterfly_x_label_selection_black, R.drawable.zd_butterfly_x_label_selection_white),
            page(R.string.tipsView_title_magnifySelect, R.string.zd_tips_view_description_butter_fly_magnify_selection, R.drawable.zd_butterfly_magnify_selection_black, R.drawable.zd_butterfly_magnify_selection_white),
            page(R.string.tipsView_title_prevNext, R.string.zd_tips_view_description_butter_fly_prev_next_selection, R.drawable.zd_butterfly_prev_next_selection_black, R.drawable.zd_butterfly_prev_next_selection_white),
            page(R.string.tipsView_title_drillDown, R.string.zd_tips_view_description_butter_fly_drill_down, R.drawable.zd_butterfly_drill_black, R.drawable.zd_butterfly_drill_white),
            page(R.string.tipsView_title_filterOut, R.string.zd_tips_view_description_butter_fly_filter_out, R.drawable.zd_butterfly_filter_black, R.drawable.zd_butterfly_filter_white),
            page(R.string.zd_tips_view_title_butter_fly_legend_swap, R.string.zd_tips_view_description_butter_fly_legend_swap, R.drawable.zd_butterfly_legend_swap_black, R.drawable.zd_butterfly_legend_swap_white),
        ),
    )

    /**
     * Combo chart tips. With only three pages this is the shortest list in the catalogue, so a
     * pager built from resolveChart's result gets three entries for COMBO. The second page passes
     * a description-named string as its title; resolveChart reads it through getString like any
     * other title, so only the resource text decides what is shown.
     */
    private val comboChartDefinition = chart(
        id = ZDTipsChartId.COMBO,
        titleRes = R.string.tipsView_chart_title_combo,
        iconRes = R.drawable.combinatoion_bar_black,
        pages = persistentListOf(
            page(R.string.tipsView_title_select, R.string.tipsView_description_combo_select, R.drawable.select_black, R.drawable.select_white),
            page(R.string.tipsView_description_choose_chart, R.string.tipsView_description_combo_switch_chart, R.drawable.combo_chart_switch_black, R.drawable.combo_chart_switch),
            page(R.string.tipsView_title_magnifySelect, R.string.tipsView_description_combo_zoomSelect, R.drawable.zoom_combo_black, R.drawable.zoom_combo_white),
        ),
    )

    /**
     * Conversion bar tips, four pages. The definition borrows descriptions from other charts: the
     * entry-selection and prev/next texts come from the butterfly strings, and the scroll-preview
     * text is the sBar_scrollPreview string also used by stackedBarChartDefinition. Only the
     * x-label page has a conversion-bar-specific description, so most of this chart's text changes
     * whenever those shared strings change.
     */
    private val conversionBarChartDefinition = chart(
        id = ZDTipsChartId.CONVERSION_BAR,
        titleRes = R.string.tipsView_chart_title_conversion_bar,
        iconRes = R.drawable.zd_conversion_bar_icon,
        pages = persistentListOf(
            page(R.string.tipsView_title_entrySelect, R.string.zd_tips_view_description_butter_fly_entry_selection, R.drawable.zd_conversion_bar_entry_selection_white, R.drawable.zd_conversion_bar_entry_selection_black),
            page(R.string.tipsView_title_xLabelSelect, R.string.tipsView_description_conversion_bar_xLabel_select, R.drawable.zd_conversion_bar_x_label_selection_white, R.drawable.zd_conversion_bar_x_label_selection_black),
            page(R.string.tipsView_title_prevNext, R.string.zd_tips_view_description_butter_fly_prev_next_selection, R.drawable.zd_conversion_bar_prev_next_selection_white, R.drawable.zd_conversion_bar_prev_next_selection_black),
            page(R.string.tipsView_title_scrollPreview, R.string.tipsView_description_sBar_scrollPreview, R.drawable.zd_conversion_bar_scroll_white, R.drawable.zd_conversion_bar_scroll_black),
        ),
    )

    /**
     * Donut tips, five pages. The titles and descriptions are the same five pairs used by
     * pieChartDefinition, halfDonutChartDefinition and semiRingChartDefinition; only the image
     * drawables differ. The prevNext page uses prevNext_slice rather than the prevNext_entry
     * string used by the bar, line and bubble definitions, so the pie-family charts can change
     * that wording on their own.
     */
    private val donutChartDefinition = chart(
        id = ZDTipsChartId.DONUT,
        titleRes = R.string.tipsView_chart_title_donut,
        iconRes = R.drawable.donut_black,
        pages = persistentListOf(
            page(R.string.tipsView_title_select, R.string.tipsView_description_pie_select, R.drawable.select_doughnut_black, R.drawable.select_doughnut_white),
            page(R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_slice, R.drawable.title_doughnut_black, R.drawable.title_doughnut_white),
            page(R.string.tipsView_title_drillDown, R.string.tipsView_description_pie_drill, R.drawable.drill_doughnut_black, R.drawable.drill_doughnut_white),
            page(R.string.tipsView_title_filterOut, R.string.tipsView_description_pie_filter, R.drawable.filter_doughnut_black, R.drawable.filter_doughnut_white),
            page(R.string.tipsView_title_magnifySelect, R.string.tipsView_description_pie_zoomSelect, R.drawable.zoom_doughnut_black, R.drawable.zoom_doughnut_white),
        ),
    )

    /**
     * Funnel tips, four pages. The prevNext page uses the funnel-specific funnel_prevNext_section
     * description instead of the shared entry or slice variants. Editing the generic prev/next
     * strings therefore never changes this chart's text. The other three descriptions are also
     * funnel-specific resources.
     */
    private val funnelChartDefinition = chart(
        id = ZDTipsChartId.FUNNEL,
        titleRes = R.string.tipsView_chart_title_funnel,
        iconRes = R.drawable.funnel_black,
        pages = persistentListOf(
            page(R.string.tipsView_title_select, R.string.tipsView_description_funnel_select, R.drawable.select_funnel_black, R.drawable.select_funnel_white),
            page(R.string.tipsView_title_prevNext, R.string.tipsView_description_funnel_prevNext_section, R.drawable.title_funnel_black, R.drawable.title_funnel_white),
            page(R.string.tipsView_title_filterOut, R.string.tipsView_description_funnel_filter, R.drawable.filter_funnel_black, R.drawable.filter_funnel_white),
            page(R.string.tipsView_title_magnifySelect, R.string.tipsView_description_funnel_zoomSelect, R.drawable.zoom_funnel_black, R.drawable.zoom_funnel_white),
        ),
    )

    /**
     * Vertical grouped bar tips, seven pages. The first page uses the select_entireDistribution
     * title instead of entrySelect, which the plain and stacked bar definitions use.
     * horizontalGroupedBarChartDefinition repeats these seven titles in the same order with its
     * own descriptions and images, so reordering one list without the other leaves the two charts'
     * tip sequences out of step.
     */
    private val groupedBarChartDefinition = chart(
        id = ZDTipsChartId.GROUPED,
        titleRes = R.string.tipsView_chart_title_gBar,
        iconRes = R.drawable.g_bar_black,
        pages = persistentListOf(
            page(R.string.tipsView_title_select_entireDistribution, R.string.tipsView_description_gBar_select_entireDistribution, R.drawable.entryselect_gbar_black, R.drawable.entryselect_gbar_white),
            page(R.string.tipsView_title_xLabelSelect, R.string.tipsView_description_gBar_entry_select, R.drawable.selectlabel_gbar_black, R.drawable.selectlabel_gbar_white),
            page(R.string.tipsView_title_magnifySelect, R.string.tipsView_description_gBar_zoomSelect, R.drawable.zoom_gbar_black, R.drawable.zoom_gbar_white),
            page(R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_entry, R.drawable.title_gbar_black, R.drawable.title_gbar_white),
            page(R.string.tipsView_title_drillDown, R.string.tipsView_description_gBar_drill, R.drawable.drill_gbar_black, R.drawable.drill_gbar_white),
            page(R.string.tipsView_title_filterOut, R.string.tipsView_description_gBar_filter, R.drawable.filter_gbar_black, R.drawable.filter_gbar_white),
            page(R.string.tipsView_title_scrollPreview, R.string.tipsView_description_gBar_scrollPreview, R.drawable.scroll_gbar_black, R.drawable.scroll_gbar_white),
        ),
    )

    /**
     * Half donut tips, five pages, sharing its title and description pairs with the pie and donut
     * definitions. semiRingChartDefinition repeats these five page calls argument for argument,
     * using the same strings and the same halfdoughnut images. A change to any page resource here
     * therefore also changes what resolveChart returns for SEMI_RING, unless that definition is
     * edited separately.
     */
    private val halfDonutChartDefinition = chart(
        id = ZDTipsChartId.HALF_DONUT,
        titleRes = R.string.tipsView_chart_title_halfDonut,
        iconRes = R.drawable.halfdonut_black,
        pages = persistentListOf(
            page(R.string.tipsView_title_select, R.string.tipsView_description_pie_select, R.drawable.select_halfdoughnut_black, R.drawable.select_halfdoughnut_white),
            page(R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_slice, R.drawable.title_halfdoughnut_black, R.drawable.title_halfdoughnut_white),
            page(R.string.tipsView_title_drillDown, R.string.tipsView_description_pie_drill, R.drawable.drill_halfdoughnut_black, R.drawable.drill_halfdoughnut_white),
            page(R.string.tipsView_title_filterOut, R.string.tipsView_description_pie_filter, R.drawable.filter_halfdoughnut_black, R.drawable.filter_halfdoughnut_white),
            page(R.string.tipsView_title_magnifySelect, R.string.tipsView_description_pie_zoomSelect, R.drawable.zoom_halfdoughnut_black, R.drawable.zoom_halfdoughnut_white),
        ),
    )

    /**
     * Heat map tips, four pages. The zoom page uses tipsView_title_zoom rather than magnifySelect;
     * packedBubbleChartDefinition and wordCloudChartDefinition use that same title. The
     * rangeFilter and bandFilter titles appear in no other definition, so they can be reworded
     * without affecting other charts.
     */
    private val heatMapChartDefinition = chart(
        id = ZDTipsChartId.HEAT_MAP,
        titleRes = R.string.tipsView_chart_title_heatMap,
        iconRes = R.drawable.heatmap_black,
        pages = persistentListOf(
            page(R.string.tipsView_title_select, R.string.tipsView_description_heatMap_select, R.drawable.tapselect_heatmap_black, R.drawable.tapselect_heatmap_white),
            page(R.string.tipsView_title_zoom, R.string.tipsView_description_heatMap_zoom, R.drawable.zoom_heatmap_black, R.drawable.zoom_heatmap_white),
            page(R.string.tipsView_title_rangeFilter, R.string.tipsView_description_heatMap_filter_eange, R.drawable.slidefilter_heatmap_black, R.drawable.slidefilter_heatmap_white),
            page(R.string.tipsView_title_bandFilter, R.string.tipsView_description_heatMap_filter_band, R.drawable.tapfilter_heatmap_black, R.drawable.tapfilter_heatmap_white),
        ),
    )

    /**
     * Horizontal bar tips, eight pages, mirroring barChartDefinition title for title, including
     * the Sort and scrollPreview pages. Its descriptions are hBar-specific resources, apart from
     * the shared prevNext_entry string, so it can diverge in wording from the vertical bar while
     * keeping the same page order.
     */
    private val hBarChartDefinition = chart(
        id = ZDTipsChartId.H_BAR,
        titleRes = R.string.tipsView_chart_title_hBar,
        iconRes = R.drawable.h_bar_black,
        pages = persistentListOf(
            page(R.string.tipsView_title_entrySelect, R.string.tipsView_description_hBar_entry_select, R.drawable.entryselect_hbar_black, R.drawable.entryselect_hbar_white),
            page(R.string.tipsView_title_xLabelSelect, R.string.tipsView_description_hBar_xLabel_select, R.drawable.x_select_hbar_black, R.drawable.x_select_hbar_white),
            page(R.string.tipsView_title_magnifySelect, R.string.tipsView_description_hBar_zoomSelect, R.drawable.zoom_hbar_black, R.drawable.zoom_hbar_white),
            page(R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_entry, R.drawable.title_hbar_black, R.drawable.title_hbar_white),
            page(R.string.tipsView_title_drillDown, R.string.tipsView_description_hBar_drill, R.drawable.drill_hbar_black, R.drawable.drill_hbar_white),
            page(R.string.tipsView_title_filterOut, R.string.tipsView_description_hBar_filter, R.drawable.filter_hbar_black, R.drawable.filter_hbar_white),
            page(R.string.tipsView_title_Sort, R.string.tipsView_description_hBar_sort, R.drawable.sort_hbar_black, R.drawable.sort_hbar_white),
            page(R.string.tipsView_title_scrollPreview, R.string.tipsView_description_hBar_scrollPreview, R.drawable.scroll_hbar_black, R.drawable.scroll_hbar_white),
        ),
    )

    /**
     * Horizontal grouped bar tips, seven pages, mirroring groupedBarChartDefinition title for
     * title. Every description apart from prevNext_entry is an hGBar-specific resource, and every
     * page has its own image pair. This keeps the vertical and horizontal grouped variants apart
     * in text and pictures even though they follow one structure.
     */
    private val horizontalGroupedBarChartDefinition = chart(
        id = ZDTipsChartId.H_GROUPED,
        titleRes = R.string.tipsView_chart_title_hGBar,
        iconRes = R.drawable.h_g_bar_black,
        pages = persistentListOf(
            page(R.string.tipsView_title_select_entireDistribution, R.string.tipsView_description_hGBar_select_entireDistribution, R.drawable.hentryselect_gbar_black, R.drawable.hentryselect_gbar_white),
            page(R.string.tipsView_title_xLabelSelect, R.string.tipsView_description_hGBar_xLabel_select, R.drawable.hselectlabel_gbar_black, R.drawable.hselectlabel_gbar_white),
            page(R.string.tipsView_title_magnifySelect, R.string.tipsView_description_hGBar_zoomSelect, R.drawable.hzoom_gbar_black, R.drawable.hzoom_gbar_white),
            page(R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_entry, R.drawable.htiltle_gbar_black, R.drawable.htiltle_gbar_white),
            page(R.string.tipsView_title_drillDown, R.string.tipsView_description_hGBar_drill, R.drawable.hdrill_gbar_black, R.drawable.hdrill_gbar_white),
            page(R.string.tipsView_title_filterOut, R.string.tipsView_description_hGBar_filter, R.drawable.hfilter_gbar_black, R.drawable.hfilter_gbar_white),
            page(R.string.tipsView_title_scrollPreview, R.string.tipsView_description_hGBar_scrollPreview, R.drawable.hscroll_gbar_black, R.drawable.hscroll_gbar_white),
        ),
    )

    /**
     * Semi ring tips. Its pages are the same five calls as halfDonutChartDefinition, so the two
     * charts differ only in chart id, title string and icon. The icon, zd_semi_ring, is also the
     * row icon of the semi_ring row in prototypeSections. As a result, the summary from
     * resolveCharts and the section list show the same drawable for this chart.
     */
    private val semiRingChartDefinition = chart(
        id = ZDTipsChartId.SEMI_RING,
        titleRes = R.string.tipsView_chart_title_semiRing,
        iconRes = R.drawable.zd_semi_ring,
        pages = persistentListOf(
            page(R.string.tipsView_title_select, R.string.tipsView_description_pie_select, R.drawable.select_halfdoughnut_black, R.drawable.select_halfdoughnut_white),
            page(R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_slice, R.drawable.title_halfdoughnut_black, R.drawable.title_halfdoughnut_white),
            page(R.string.tipsView_title_drillDown, R.string.tipsView_description_pie_drill, R.drawable.drill_halfdoughnut_black, R.drawable.drill_halfdoughnut_white),
            page(R.string.tipsView_title_filterOut, R.string.tipsView_description_pie_filter, R.drawable.filter_halfdoughnut_black, R.drawable.filter_halfdoughnut_white),
            page(R.string.tipsView_title_magnifySelect, R.string.tipsView_description_pie_zoomSelect, R.drawable.zoom_halfdoughnut_black, R.drawable.zoom_halfdoughnut_white),
        ),
    )

    /**
     * Horizontal stacked bar tips. Thirteen pages ties it with stackedBarChartDefinition for the
     * longest list, and the two follow the same thirteen titles in the same order. The segmented
     * select and segmented zoom pages use the segBar_select and hSegBar_zoomSelect descriptions,
     * which the vertical stacked definition also uses. The other descriptions are hSBar-specific,
     * apart from prevNext_entry.
     */
    private val horizontalStackedBarChartDefinition = chart(
        id = ZDTipsChartId.H_STACKED,
        titleRes = R.string.tipsView_chart_title_hStacked,
        iconRes = R.drawable.h_s_bar_black,
        pages = persistentListOf(
            page(R.string.tipsView_title_entrySelect, R.string.tipsView_description_hSBar_entry_select, R.drawable.hentryselect_stack_black, R.drawable.hentryselect_stack_white),
            page(R.string.tipsView_title_xLabelSelect, R.string.tipsView_description_hSBar_xLabel_select, R.drawable.x_hselect_stack_black, R.drawable.x_hselect_stack_white),
            page(R.string.tipsView_title_select_entireDistribution, R.string.tipsView_description_hSBar_select_entireDistribution, R.drawable.hselectstack_stack_black, R.drawable.hselectstack_stack_white),
            page(R.string.tipsView_title_select_segmented, R.string.tipsView_description_segBar_select, R.drawable.selectsegmented_stack_black, R.drawable.selectsegmented_stack_white),
            page(R.string.tipsView_title_magnifySelect, R.string.tipsView_description_hSBar_zoomSelect, R.drawable.hzoom_stack_black, R.drawable.hzoom_stack_white),
            page(R.string.tipsView_title_magnifySelect_vertically, R.string.tipsView_description_hSBar_zoomSelect_entireDistribution, R.drawable.hzoomstack_stack_black, R.drawable.hzoomstack_stack_white),
            page(R.string.tipsView_title_zoomSelect_segmented, R.string.tipsView_description_hSegBar_zoomSelect, R.drawable.zoomsegmented_stack_black, R.drawable.zoomsegmented_stack_white),
            page(R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_entry, R.drawable.htiltle_stack_black, R.drawable.htiltle_stack_white),
            page(R.string.tipsView_title_drillDown, R.string.tipsView_description_hSBar_drill, R.drawable.hdrill_stack_black, R.drawable.hdrill_stack_white),
            page(R.string.tipsView_title_filterOut, R.string.tipsView_description_hSBar_filter, R.drawable.hfilter_stack_black, R.drawable.hfilter_stack_white),
            page(R.string.tipsView_title_filterIn_entireDistribution, R.string.tipsView_description_hSBar_filterIn_entireDistribution, R.drawable.hdrillstack_stack_black, R.drawable.hdrillstack_stack_white),
            page(R.string.tipsView_title_filterOut_entireDistribution, R.string.tipsView_description_hSBar_filterOut_entireDistribution, R.drawable.hfilterstack_stack_black, R.drawable.hfilterstack_stack_white),
            page(R.string.tipsView_title_scrollPreview, R.string.tipsView_description_hSBar_scrollPreview, R.drawable.hscroll_bar_black, R.drawable.hscroll_bar_white),
        ),
    )

    /**
     * Line chart tips, seven pages. The title and description strings match areaChartDefinition
     * page for page, so the two charts read the same and differ only in their images. Every image
     * is taken as a light/dark pair, and resolveChart picks the third argument for light mode and
     * the fourth for dark mode.
     */
    private val lineChartDefinition = chart(
        id = ZDTipsChartId.LINE,
        titleRes = R.string.tipsView_chart_title_line,
        iconRes = R.drawable.line_black,
        pages = persistentListOf(
            page(R.string.tipsView_title_select, R.string.tipsView_description_lineArea_singleSelect, R.drawable.sselect_line_black, R.drawable.sselect_line_white),
            page(R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_entry, R.drawable.select_scatter_black, R.drawable.select_scatter_white),
            page(R.string.tipsView_title_selectX, R.string.tipsView_description_lineArea_select, R.drawable.mselect_line_black, R.drawable.mselect_line_white),
            page(R.string.tipsView_title_drillDown, R.string.tipsView_description_lineArea_drill, R.drawable.drill_line_black, R.drawable.drill_line_white),
            page(R.string.tipsView_title_magnifySelect, R.string.tipsView_description_lineArea_zoomSelect, R.drawable.zoom_line_black, R.drawable.zoom_line_white),
            page(R.string.tipsView_title_magnifySelect_vertically, R.string.tipsView_description_lineArea_zoomSelect_entireDistribution, R.drawable.zoomv_line_black, R.drawable.zoomv_line_white),
            page(R.string.tipsView_title_zoom_horizontaly, R.string.tipsView_description_lineArea_zoom, R.drawable.pzoom_line_black, R.drawable.pzoom_line_white),
        ),
    )

    /**
     * Packed bubble tips, four pages: select, prevNext, magnifySelect and zoom.
     * wordCloudChartDefinition follows the same four titles in the same order. The magnify-select
     * and zoom pages use separate images and packedBubble-specific descriptions, so the two pages
     * stay distinct even though their titles are near neighbours in meaning.
     */
    private val packedBubbleChartDefinition = chart(
        id = ZDTipsChartId.PACKED_BUBBLE,
        titleRes = R.string.tipsView_chart_title_packedBubble,
        iconRes = R.drawable.packed_bubble_black,
        pages = persistentListOf(
            page(R.string.tipsView_title_select, R.string.tipsView_description_packedBubble_select, R.drawable.select_packed_bubble_black, R.drawable.select_packed_bubble_white),
            page(R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_entry, R.drawable.title_packed_bubble_black, R.drawable.title_packed_bubble_white),
            page(R.string.tipsView_title_magnifySelect, R.string.tipsView_description_packedBubble_zoomSelect, R.drawable.zoom_select_packed_bubble_black, R.drawable.zoom_select_packed_bubble_white),
            page(R.string.tipsView_title_zoom, R.string.tipsView_description_packedBubble_zoom, R.drawable.zoom_packed_bubble_black, R.drawable.zoom_packed_bubble_white),
        ),
    )

    /**
     * Pie chart tips, five pages. Its pie_* descriptions and the prevNext_slice string are the
     * texts reused by the donut, half donut and semi ring definitions. Any edit to these five
     * description resources therefore appears in four charts. Each of those charts still brings
     * its own image pairs, except that semi ring shares the half donut images.
     */
    private val pieChartDefinition = chart(
        id = ZDTipsChartId.PIE,
        titleRes = R.string.tipsView_chart_title_pie,
        iconRes = R.drawable.pie_black,
        pages = persistentListOf(
            page(R.string.tipsView_title_select, R.string.tipsView_description_pie_select, R.drawable.select_pie_black, R.drawable.select_pie_white),
            page(R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_slice, R.drawable.title_pie_black, R.drawable.title_pie_white),
            page(R.string.tipsView_title_drillDown, R.string.tipsView_description_pie_drill, R.drawable.drill_pie_black, R.drawable.drill_pie_white),
            page(R.string.tipsView_title_filterOut, R.string.tipsView_description_pie_filter, R.drawable.filter_pie_black, R.drawable.filter_pie_white),
            page(R.string.tipsView_title_magnifySelect, R.string.tipsView_description_pie_zoomSelect, R.drawable.zoom_pie_black, R.drawable.zoom_pie_white),
        ),
    )

    /**
     * Scatter tips, eight pages. The titles follow the same order as bubbleChartDefinition. Apart
     * from the shared prevNext_entry string, every description here is a scatter-specific
     * resource, so the text of the scatter tips can be reworded without affecting the bubble
     * chart.
     */
    private val scatterChartDefinition = chart(
        id = ZDTipsChartId.SCATTER,
        titleRes = R.string.tipsView_chart_title_scatter,
        iconRes = R.drawable.scattered_black,
        pages = persistentListOf(
            page(R.string.tipsView_title_select, R.string.tipsView_description_scatter_select_entireDistribution, R.drawable.select_scatter_black1, R.drawable.select_scatter_white1),
            page(R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_entry, R.drawable.title_scatter_black, R.drawable.title_scatter_white),
            page(R.string.tipsView_title_selectX, R.string.tipsView_description_scatter_zoomSelect, R.drawable.select2_scatter_black, R.drawable.select2_scatter_white),
            page(R.string.tipsView_title_drillDown, R.string.tipsView_description_scatter_drill, R.drawable.drill_scatter_black, R.drawable.drill_scatter_white),
            page(R.string.tipsView_title_filterOut, R.string.tipsView_description_scatter_filter, R.drawable.filter_scatter_black, R.drawable.filter_scatter_white),
            page(R.string.tipsView_title_magnifySelect, R.string.tipsView_description_scatter_zoomSelect, R.drawable.zoom_scatter_black, R.drawable.zoom_scatter_white),
            page(R.string.tipsView_title_magnifySelect_vertically, R.string.tipsView_description_scatter_zoomSelect_entireDistribution, R.drawable.zoomh_scatter_black, R.drawable.zoomh_scatter_white),
            page(R.string.tipsView_title_zoom_horizontaly, R.string.tipsView_description_scatter_zoom, R.drawable.pzoom_scatter_black, R.drawable.pzoom_scatter_white),
        ),
    )

    /**
     * Vertical stacked bar tips, thirteen pages, mirroring horizontalStackedBarChartDefinition
     * title for title. Its sBar_scrollPreview description is also used by
     * conversionBarChartDefinition, and the segmented pages share their descriptions with the
     * horizontal variant. Edits to those strings therefore spread to the other charts that use
     * them.
     */
    private val stackedBarChartDefinition = chart(
        id = ZDTipsChartId.STACKED,
        titleRes = R.string.tipsView_chart_title_stacked,
        iconRes = R.drawable.s_bar_black,
        pages = persistentListOf(
            page(R.string.tipsView_title_entrySelect, R.string.tipsView_description_sBar_entry_select, R.drawable.entryselect_stack_black, R.drawable.entryselect_stack_white),
            page(R.string.tipsView_title_xLabelSelect, R.string.tipsView_description_sBar_select, R.drawable.x_select_stack_black, R.drawable.x_select_stack_white),
            page(R.string.tipsView_title_select_entireDistribution, R.string.tipsView_description_sBar_select_entireDistribution, R.drawable.selectstack_stack_black, R.drawable.selectstack_stack_white),
            page(R.string.tipsView_title_select_segmented, R.string.tipsView_description_segBar_select, R.drawable.selectsegmented_stack_black1, R.drawable.selectsegmented_stack_white1),
            page(R.string.tipsView_title_magnifySelect, R.string.tipsView_description_sBar_zoomSelect, R.drawable.zoom_stack_black, R.drawable.zoom_stack_white),
            page(R.string.tipsView_title_magnifySelect_vertically, R.string.tipsView_description_sBar_zoom_select_entireDistribution, R.drawable.zoomstack_stack_black, R.drawable.zoomstack_stack_white),
            page(R.string.tipsView_title_zoomSelect_segmented, R.string.tipsView_description_hSegBar_zoomSelect, R.drawable.zoomsegmented_stack_black1, R.drawable.zoomsegmented_stack_white1),
            page(R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_entry, R.drawable.tiltle_stack_black, R.drawable.tiltle_stack_white),
            page(R.string.tipsView_title_drillDown, R.string.tipsView_description_sBar_drill, R.drawable.drill_stack_black, R.drawable.drill_stack_white),
            page(R.string.tipsView_title_filterOut, R.string.tipsView_description_sBar_filter, R.drawable.filter_stack_black, R.drawable.filter_stack_white),
            page(R.string.tipsView_title_filterIn_entireDistribution, R.string.tipsView_description_sBar_filterIn_entrieDistribution, R.drawable.drillstack_stack_black, R.drawable.drillstack_stack_white),
            page(R.string.tipsView_title_filterOut_entireDistribution, R.string.tipsView_description_sBar_filterOut_entireDistribution, R.drawable.filterstack_stack_black, R.drawable.filterstack_stack_white),
            page(R.string.tipsView_title_scrollPreview, R.string.tipsView_description_sBar_scrollPreview, R.drawable.scroll_stack_black, R.drawable.scroll_stack_white),
        ),
    )

    /**
     * Table view tips, five pages. This is the only definition built from the zd_table_tips_*
     * strings and zd_tips_image_* drawables, so its text and images are separate from every chart
     * definition. prototypeSections reaches it through the pivot_table_view row in the table_view
     * section.
     */
    private val tableViewChartDefinition = chart(
        id = ZDTipsChartId.TABLE,
        titleRes = R.string.tipsView_chart_title_tableView,
        iconRes = R.drawable.table_black,
        pages = persistentListOf(
            page(R.string.zd_table_tips_title_long_press_column_header, R.string.zd_table_tips_description_long_press_column_header, R.drawable.zd_tips_image_long_press_column_header_black, R.drawable.zd_tips_image_long_press_column_header_white),
            page(R.string.zd_table_tips_title_tap_cell_data, R.string.zd_table_tips_description_long_press_cell_data, R.drawable.zd_tips_image_long_press_cell_data_black, R.drawable.zd_tips_image_long_press_cell_data_white),
            page(R.string.zd_table_tips_title_sort, R.string.zd_table_tips_description_sort, R.drawable.zd_tips_image_sort_black, R.drawable.zd_tips_image_sort_white),
            page(R.string.zd_table_tips_title_scroll_start_end, R.string.zd_table_tips_description_scroll_start_end, R.drawable.zd_tips_image_scroll_start_end_black, R.drawable.zd_tips_image_scroll_start_end_white),
            page(R.string.zd_table_tips_title_expand_collapse, R.string.zd_table_tips_description_expand_collapse, R.drawable.zd_tips_image_expand_collapse_black, R.drawable.zd_tips_image_expand_collapse_white),
        ),
    )

    /**
     * Web chart tips, four pages. Here the selectX page comes second and prevNext third, the
     * reverse of most definitions, where prevNext follows the first select page. resolveChart
     * keeps this order because it maps pages in list order.
     */
    private val webChartDefinition = chart(
        id = ZDTipsChartId.WEB,
        titleRes = R.string.tipsView_chart_title_web,
        iconRes = R.drawable.web_black,
        pages = persistentListOf(
            page(R.string.tipsView_title_select, R.string.tipsView_description_web_singleSelect, R.drawable.select_web_black, R.drawable.select_web_white),
            page(R.string.tipsView_title_selectX, R.string.tipsView_description_web_xSelect, R.drawable.axis_select_web_black, R.drawable.axis_select_web_white),
            page(R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_entry, R.drawable.title_web_black, R.drawable.title_web_white),
            page(R.string.tipsView_title_magnifySelect, R.string.tipsView_description_web_zoomSelect, R.drawable.zoom_select_web_black, R.drawable.zoom_select_web_white),
        ),
    )

    /**
     * Word cloud tips, four pages, following the same title order as packedBubbleChartDefinition.
     * The descriptions are word-specific resources apart from prevNext_entry. As with every page
     * here, the third and fourth arguments are the light-mode and dark-mode images that
     * resolveChart chooses between.
     */
    private val wordCloudChartDefinition = chart(
        id = ZDTipsChartId.WORD,
        titleRes = R.string.tipsView_chart_title_word,
        iconRes = R.drawable.zd_world_cloud_icon,
        pages = persistentListOf(
            page(R.string.tipsView_title_select, R.string.tipsView_description_word_select, R.drawable.select_wordchart_black, R.drawable.select_wordchart_white),
            page(R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_entry, R.drawable.title_wordchart_black, R.drawable.title_wordchart_white),
            page(R.string.tipsView_title_magnifySelect, R.string.tipsView_description_word_magnify, R.drawable.zoomselect_bubblepie_black, R.drawable.zoomselect_wordchart_white),
            page(R.string.tipsView_title_zoom, R.string.tipsView_description_word_zoom, R.drawable.magnify_wordchart_black, R.drawable.magnify_wordchart_white),
        ),
    )

    /**
     * The public list of every chart definition, 24 entries with distinct chart ids. resolveCharts
     * returns its models in exactly this order, and chartDefinitionsById is built from it. A
     * definition left out of this list therefore cannot be returned by either resolve method, even
     * if prototypeSections still names its id. It must be declared below all the definitions it
     * lists, because a property read before its own initializer runs is still null.
     */
    val chartDefinitions: ImmutableList<ZDTipsChartDefinition> =
        persistentListOf(
            areaChartDefinition,
            barChartDefinition,
            bubbleChartDefinition,
            bubblePieChartDefinition,
            butterflyChartDefinition,
            comboChartDefinition,
            conversionBarChartDefinition,
            donutChartDefinition,
            funnelChartDefinition,
            groupedBarChartDefinition,
            halfDonutChartDefinition,
            heatMapChartDefinition,
            hBarChartDefinition,
            horizontalGroupedBarChartDefinition,
            semiRingChartDefinition,
            horizontalStackedBarChartDefinition,
            lineChartDefinition,
            packedBubbleChartDefinition,
            pieChartDefinition,
            scatterChartDefinition,
            stackedBarChartDefinition,
            tableViewChartDefinition,
            webChartDefinition,
            wordCloudChartDefinition,
        )

    /** Groups the chart definitions into titled list sections. */
    val prototypeSections: ImmutableList<ZDTipsListSectionDefinition> =
        persistentListOf(
            ZDTipsListSectionDefinition(
                id = "pie_chart",
                titleRes = R.string.zd_tips_list_section_pie_chart,
                rows = persistentListOf(
                    ZDTipsListRowDefinition("pie_chart", R.string.zd_tips_list_row_pie_chart, R.drawable.zd_pie, pieChartDefinition.chartId),
                    ZDTipsListRowDefinition("ring", R.string.zd_tips_list_row_ring, R.drawable.zd_ring, donutChartDefinition.chartId),
                    ZDTipsListRowDefinition("semi_ring", R.string.zd_tips_list_row_semi_ring, R.drawable.zd_semi_ring, semiRingChartDefinition.chartId),
                ),
            ),
            ZDTipsListSectionDefinition(
                id = "line_chart",
                titleRes = R.string.zd_tips_list_section_line_chart,
                rows = persistentListOf(
                    ZDTipsListRowDefinition("line", R.string.zd_tips_list_row_line, R.drawable.zd_line, lineChartDefinition.chartId),
                ),
            ),
            ZDTipsListSectionDefinition(
                id = "bar_chart",
                titleRes = R.string.zd_tips_list_section_bar_chart,
                rows = persistentListOf(
                    ZDTipsListRowDefinition("vertical_bar", R.string.zd_tips_list_row_vertical_bar, R.drawable.zd_vertical_bar, barChartDefinition.chartId),
                    ZDTipsListRowDefinition("horizontal_bar", R.string.zd_tips_list_row_horizontal_bar, R.drawable.zd_horizontal_bar, hBarChartDefinition.chartId),
                    ZDTipsListRowDefinition("butterfly_or_tornado", R.string.zd_tips_list_row_butterfly_or_tornado, R.drawable.zd_butterfly_tornado, butterflyChartDefinition.chartId),
                    ZDTipsListRowDefinition("vertical_grouped_bar", R.string.zd_tips_list_row_vertical_grouped_bar, R.drawable.zd_vertical_bar, groupedBarChartDefinition.chartId),
                    ZDTipsListRowDefinition("horizontal_grouped_bar", R.string.zd_tips_list_row_horizontal_grouped_bar, R.drawable.zd_horizontal_bar, horizontalGroupedBarChartDefinition.chartId),
                ),
            ),
            ZDTipsListSectionDefinition(
                id = "stacked_bar",
                titleRes = R.string.zd_tips_list_section_stacked_bar,
                rows = persistentListOf(
                    ZDTipsListRowDefinition("vertical_stacked_bar", R.string.zd_tips_list_row_vertical_stacked_bar, R.drawable.zd_vertical_stacked_bar, stackedBarChartDefinition.chartId),
                    ZDTipsListRowDefinition("horizontal_stacked_bar", R.string.zd_tips_list_row_horizontal_stacked_bar, R.drawable.zd_horizontal_stacked_bar, horizontalStackedBarChartDefinition.chartId),
                ),
            ),
            ZDTipsListSectionDefinition(
                id = "combo_chart",
                titleRes = R.string.zd_tips_list_section_combo_chart,
                rows = persistentListOf(
                    ZDTipsListRowDefinition("combo_chart", R.string.zd_tips_list_row_combo_chart, R.drawable.zd_combo_chart, comboChartDefinition.chartId),
                ),
            ),
            ZDTipsListSectionDefinition(
                id = "scatter",
                titleRes = R.string.zd_tips_list_section_scatter,
                rows = persistentListOf(
                    ZDTipsListRowDefinition("scatter", R.string.zd_tips_list_row_scatter, R.drawable.zd_scatter, scatterChartDefinition.chartId),
                ),
            ),
            ZDTipsListSectionDefinition(
                id = "bubble_chart",
                titleRes = R.string.zd_tips_list_section_bubble_chart,
                rows = persistentListOf(
                    ZDTipsListRowDefinition("bubble", R.string.zd_tips_list_row_bubble, R.drawable.zd_bubble, bubbleChartDefinition.chartId),
                    ZDTipsListRowDefinition("bubble_pie", R.string.zd_tips_list_row_bubble_pie, R.drawable.zd_bubble_pie, bubblePieChartDefinition.chartId),
                    ZDTipsListRowDefinition("packed_bubble", R.string.zd_tips_list_row_packed_bubble, R.drawable.zd_packed_bubble, packedBubbleChartDefinition.chartId),
                    ZDTipsListRowDefinition("word_cloud", R.string.zd_tips_list_row_word_cloud, R.drawable.zd_word_cloud, wordCloudChartDefinition.chartId),
                ),
            ),
            ZDTipsListSectionDefinition(
                id = "heat_map",
                titleRes = R.string.zd_tips_list_section_heat_map,
                rows = persistentListOf(
                    ZDTipsListRowDefinition("heat_map", R.string.zd_tips_list_row_heat_map, R.drawable.zd_heat_map, heatMapChartDefinition.chartId),
                ),
            ),
            ZDTipsListSectionDefinition(
                id = "area_chart",
                titleRes = R.string.zd_tips_list_section_area_chart,
                rows = persistentListOf(
                    ZDTipsListRowDefinition("area", R.string.zd_tips_list_row_area, R.drawable.zd_area, areaChartDefinition.chartId),
                ),
            ),
            ZDTipsListSectionDefinition(
                id = "funnel_chart",
                titleRes = R.string.zd_tips_list_section_funnel_chart,
                rows = persistentListOf(
                    ZDTipsListRowDefinition("funnel_chart", R.string.zd_tips_list_row_funnel_chart, R.drawable.zd_funnel, funnelChartDefinition.chartId),
                    ZDTipsListRowDefinition("conversion_bar", R.string.zd_tips_list_row_conversion_bar, R.drawable.zd_conversion_bar, conversionBarChartDefinition.chartId),
                ),
            ),
            ZDTipsListSectionDefinition(
                id = "web_chart",
                titleRes = R.string.zd_tips_list_section_web_chart,
                rows = persistentListOf(
                    ZDTipsListRowDefinition("web_chart", R.string.zd_tips_list_row_web_chart, R.drawable.zd_web_chart, webChartDefinition.chartId),
                ),
            ),
            ZDTipsListSectionDefinition(
                id = "table_view",
                titleRes = R.string.zd_tips_list_section_table_view,
                rows = persistentListOf(
                    ZDTipsListRowDefinition("pivot_table_view", R.string.zd_tips_list_row_pivot_table_view, R.drawable.zd_data, tableViewChartDefinition.chartId),
                ),
            ),
        )

    /**
     * Id lookup used by resolveChart, built once from chartDefinitions. associateBy keeps the last
     * definition for a repeated key, so a duplicate chartId would silently hide the earlier entry.
     * With the 24 distinct ids above, the map has 24 entries. It has to stay below
     * chartDefinitions: moved above, it would read that property while it is still null and fail
     * during object initialization.
     */
    private val chartDefinitionsById: Map<ZDTipsChartId, ZDTipsChartDefinition> =
        chartDefinitions.associateBy { chartDefinition -> chartDefinition.chartId }

    /**
     * Builds the summary list: one model per definition, in chartDefinitions order. Titles are
     * resolved through context.getString on every call, so a Context with a different locale
     * yields different text, while the icon is passed on as a resource id. For example, the first
     * element has chartId AREA, the resolved tipsView_chart_title_area text and iconRes
     * area_black. Pages are not resolved here, and a new list is built on each call.
     */
    fun resolveCharts(context: Context): ImmutableList<ZDTipsChartUiModel> =
        chartDefinitions.map { chartDefinition ->
            ZDTipsChartUiModel(
                chartId = chartDefinition.chartId,
                title = context.getString(chartDefinition.titleRes),
                iconRes = chartDefinition.iconRes,
            )
        }.toPersistentList()

    /**
     * Builds the detail model for one chart. Like resolveCharts, it resolves every string through
     * the given Context on each call. isDarkMode decides which image of each page is used. For
     * example, resolveChart(context, ZDTipsChartId.PIE, true) returns the pie title and five
     * pages, the first with image select_pie_white; with false that page uses select_pie_black.
     */
    fun resolveChart(
        context: Context,
        chartId: ZDTipsChartId,
        isDarkMode: Boolean,
    ): ZDTipsChartDetailUiModel? {
        // A chart id with no entry in chartDefinitionsById yields null rather than an exception.
        // Callers must handle null, since ZDTipsChartId's full set of values is not limited by
        // this lookup.
        val chartDefinition = chartDefinitionsById[chartId] ?: return null
        // Pages are mapped in list order, so the model keeps the order given in the definition.
        // Each page gets its title and description through getString, and exactly one image:
        // darkImageRes when isDarkMode is true, otherwise lightImageRes. The chartId copied here
        // is the definition's own, which equals the requested id because the map is keyed by it.
        return ZDTipsChartDetailUiModel(
            chartId = chartDefinition.chartId,
            title = context.getString(chartDefinition.titleRes),
            pages = chartDefinition.pages.map { pageDefinition ->
                ZDTipsPageUiModel(
                    title = context.getString(pageDefinition.titleRes),
                    description = context.getString(pageDefinition.descriptionRes),
                    imageRes = if (isDarkMode) pageDefinition.darkImageRes else pageDefinition.lightImageRes,
                )
            }.toPersistentList(),
        )
    }

    /**
     * Plain pass-through to ZDTipsChartDefinition, renaming id to chartId. Every caller uses named
     * arguments, so its parameter order, which differs from the call sites, has no effect. The
     * annotations let lint flag a drawable passed where a string id is expected, and the reverse.
     */
    private fun chart(
        @StringRes titleRes: Int,
        @DrawableRes iconRes: Int,
        id: ZDTipsChartId,
        pages: PersistentList<ZDTipsPageDefinition>,
    ): ZDTipsChartDefinition = ZDTipsChartDefinition(
        chartId = id,
        titleRes = titleRes,
        iconRes = iconRes,
        pages = pages,
    )

    /**
     * Plain pass-through to ZDTipsPageDefinition. All callers pass arguments by position, so order
     * matters: title, description, then the light-mode image and then the dark-mode image. All
     * four are Ints, so swapping the two image arguments compiles without complaint. It only
     * changes which picture resolveChart shows for each value of isDarkMode.
     */
    private fun page(
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int,
        @DrawableRes lightImageRes: Int,
        @DrawableRes darkImageRes: Int,
    ): ZDTipsPageDefinition = ZDTipsPageDefinition(
        titleRes = titleRes,
        descriptionRes = descriptionRes,
        lightImageRes = lightImageRes,
        darkImageRes = darkImageRes,
    )
}
