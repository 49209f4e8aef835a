/*
 * Shows the gesture tips for one chart type, chosen by the "chart_type" string in the fragment
 * arguments. onCreateView maps that string to a chart title and to one of the private builder
 * methods. Each builder returns a new list of TipsData rows, and each row holds a title string, a
 * description string, and a _black and a _white drawable. The title is shown in a Compose top bar
 * inside the layout's tipsToolBar view, and the list goes to a TipsAdapter on the tipsrecycler
 * RecyclerView. If the arguments also flag that the fragment was opened from a report view and
 * ZDTipsChartId recognises the chart type, a Compose detail screen is added under the toolbar
 * instead and the RecyclerView is hidden.
 */
package com.zoho.dashboards.settingView.tipsView

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.databinding.ActivityTipsBinding
import com.zoho.dashboards.home.views.getViewBackgroundColor
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.ui.theme.textColor
import com.zoho.dashboards.zdcore.tips.ZDTipsChartId
import com.zoho.dashboards.zdcore.tips.ZDTipsDetailList
import java.util.ArrayList
import com.zoho.dashboards.zdapp.theme.ZDAppTheme as AppTheme
import unnamed.LocalIsNightMode
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import unnamed.ZDTopBar
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Holds no state of its own. Everything it needs is read from the arguments inside onCreateView,
 * and the tip lists are rebuilt from resource ids each time the view is created.
 */
class TipsViewFragment : Fragment() {

    companion object {

        /**
         * Constant string exposed through the companion object; nothing in this class reads it.
         */
        const val TAG = "TIPS_VIEW_FRAGMENT"
    }

    /**
     * Builds the seven tips used for both "Area" and "SmoothArea". The title and description
     * strings, and their order, match getLine row for row; only the drawables differ (_area images
     * here, _line images there). If one list changes and the other does not, the area and line
     * chart types will read differently.
     */
    private fun getArea(): ArrayList<TipsData> {
        val packList = ArrayList<TipsData>()
        // Single-entry select row. The lineArea_singleSelect description is shared with the first
        // row of getLine.
        packList.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_lineArea_singleSelect,
                R.drawable.sselect_area_black, R.drawable.sselect_area_white
            )
        )

        // The prevNext_entry description is shared by the prev/next rows of most builders here.
        // Pie, donut and half donut use prevNext_slice instead, funnel has its own key, and
        // butterfly and conversion bar use the butter_fly prev/next key.
        packList.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.title_area_black, R.drawable.title_area_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_selectX,
                R.string.tipsView_description_lineArea_select,
                R.drawable.mselect_area_black, R.drawable.mselect_area_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_lineArea_drill,
                R.drawable.drill_area_black, R.drawable.drill_area_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_lineArea_zoomSelect,
                R.drawable.zoom_area_black, R.drawable.zoom_area_white
            )
        )
        // Vertical magnify row. It pairs the magnifySelect_vertically title with the lineArea
        // zoomSelect_entireDistribution description, the same pairing getLine uses.
        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect_vertically,
                R.string.tipsView_description_lineArea_zoomSelect_entireDistribution,
                R.drawable.zoomv_area_black, R.drawable.zoomv_area_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_zoom_horizontaly,
                R.string.tipsView_description_lineArea_zoom,
                R.drawable.pzoom_area_black, R.drawable.pzoom_area_white
            )
        )

        // A new ArrayList is returned on every call, so callers can keep or change it without
        // affecting later calls.
        return packList

    }

    /**
     * Builds the eight tips for "Bar". getHbar has the same eight titles in the same order, but
     * its descriptions come from hBar_ keys where these use bar_ keys, and its drawables are the
     * _hbar set.
     */
    private fun getBar(): ArrayList<TipsData> {
        val packList = ArrayList<TipsData>()
        // Entry select comes first. Only the titles of the first two rows differ between entry and
        // x-label selection, so both description keys must stay distinct.
        packList.add(
            TipsData(
                R.string.tipsView_title_entrySelect,
                R.string.tipsView_description_bar_entry_select,
                R.drawable.entryselect_bar_black, R.drawable.entryselect_bar_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_xLabelSelect,
                R.string.tipsView_description_bar_xLabel_select,
                R.drawable.x_select_bar_black, R.drawable.x_select_bar_white
            )
        )

        // Magnify-select row with the bar-specific zoomSelect description.
        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_bar_zoomSelect,
                R.drawable.zoom_bar_black, R.drawable.zoom_bar_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.title_bar_black, R.drawable.title_bar_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_bar_drill,
                R.drawable.drill_bar_black, R.drawable.drill_bar_white
            )
        )
        // Filter-out row with the bar_filter description.
        packList.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_bar_filter,
                R.drawable.filter_bar_black, R.drawable.filter_bar_white
            )
        )
        // Among the chart builders, only getBar and getHbar include a tipsView_title_Sort row.
        packList.add(
            TipsData(
                R.string.tipsView_title_Sort,
                R.string.tipsView_description_bar_sort, R.drawable.sort_bar_black, R.drawable.sort_bar_white
            )
        )
        // Scroll-preview row closes the list. getHbar, getGbar, getHGbar, getStackedbar,
        // getHstackedbar and getConversionBar also end with a scroll-preview row.
        packList.add(
            TipsData(
                R.string.tipsView_title_scrollPreview,
                R.string.tipsView_description_bar_scrollPreview,
                R.drawable.scroll_bar_black, R.drawable.scroll_bar_white
            )
        )

        // Returns a new eight-row list.
        return packList
    }

    /**
     * Builds the eight tips for "Bubble". getScatter uses the same title sequence: select,
     * prev/next, select-X, drill-down, filter-out, magnify-select, vertical magnify and horizontal
     * zoom.
     */
    private fun getBubble(): ArrayList<TipsData> {
        val packList = ArrayList<TipsData>()

        // Select row, described by the bubble_select key.
        packList.add(
            TipsData(
                R.string.tipsView_title_select, R.string.tipsView_description_bubble_select,
                R.drawable.select_bubble_black, R.drawable.select_bubble_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.title_bubble_black, R.drawable.title_bubble_white
            )
        )
        // Select-X row; it uses the bubble_select_entireDistribution description.
        packList.add(
            TipsData(
                R.string.tipsView_title_selectX,
                R.string.tipsView_description_bubble_select_entireDistribution,
                R.drawable.select2_bubble_black, R.drawable.select2_bubble_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_bubble_drill,
                R.drawable.drill_bubble_black, R.drawable.drill_bubble_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_bubble_filter,
                R.drawable.filter_bubble_black, R.drawable.filter_bubble_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_bubble_zoomSelect,
                R.drawable.zoomh_bubble_black, R.drawable.zoomh_bubble_white
            )
        )
        // Vertical magnify row. getBubblePie has an "open" row in this position instead.
        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect_vertically,
                R.string.tipsView_description_bubble_zoomSelect_entireDistribution,
                R.drawable.zoomv_bubble_black, R.drawable.zoomv_bubble_white
            )
        )
        // Horizontal zoom row; the drawables are the magnify_bubble set.
        packList.add(
            TipsData(
                R.string.tipsView_title_zoom_horizontaly,
                R.string.tipsView_description_bubble_zoom,
                R.drawable.magnify_bubble_black, R.drawable.magnify_bubble_white
            )
        )

        // Returns a new eight-row list.
        return packList

    }

    /**
     * Builds the eight tips for "BubblePie". Its order follows getBubble except that the vertical
     * magnify row is replaced by an open row before the final zoom row.
     */
    private fun getBubblePie(): ArrayList<TipsData> {
        val packList = ArrayList<TipsData>()

        // Select row with the bubblepie_select description.
        packList.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_bubblepie_select,
                R.drawable.select_bubblepie_black, R.drawable.select_bubblepie_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.title_bubblepie_black, R.drawable.title_bubblepie_white
            )
        )
        // Select-X row with the bubblepie_selectx description.
        packList.add(
            TipsData(
                R.string.tipsView_title_selectX,
                R.string.tipsView_description_bubblepie_selectx,
                R.drawable.select2_bubblepie_black, R.drawable.select2_bubblepie_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_bubblepie_drilldowm,
                R.drawable.drill_bubblepie_black, R.drawable.drill_bubblepie_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_bubblepie_filter,
                R.drawable.filter_bubblepie_black, R.drawable.filter_bubblepie_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_bubblepie_magnify,
                R.drawable.zoomh_bubblepie_black, R.drawable.zoomh_bubblepie_white
            )
        )
        // The tipsView_title_open title appears only in this builder.
        packList.add(
            TipsData(
                R.string.tipsView_title_open,
                R.string.tipsView_description_bubblepie_open, R.drawable.open_bubblepie_black,
                R.drawable.open_bubblepie_white
            )
        )
        // Horizontal zoom row, drawn with the magnify_bubblepie images.
        packList.add(
            TipsData(
                R.string.tipsView_title_zoom_horizontaly,
                R.string.tipsView_description_bubblepie_zoom,
                R.drawable.magnify_bubblepie_black, R.drawable.magnify_bubblepie_white
            )
        )

        // Returns a new eight-row list.
        return packList

    }

    /**
     * Builds the seven tips for "Butterfly". Its descriptions come from
     * zd_tips_view_description_butter_fly_ keys, and two of them are also used by
     * getConversionBar.
     */
    private fun getButterFly(): ArrayList<TipsData> {

        val packList = ArrayList<TipsData>()

        // Entry-selection row; getConversionBar reuses this description for its own first row.
        packList.add(
            TipsData(
                R.string.tipsView_title_entrySelect,
                R.string.zd_tips_view_description_butter_fly_entry_selection,
                R.drawable.zd_butterfly_entry_selection_black, R.drawable.zd_butterfly_entry_selection_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_xLabelSelect,
                R.string.zd_tips_view_description_butter_fly_x_label_selection,
                R.drawable.zd_butterfly_x_label_selection_black, R.drawable.zd_butterfly_x_label_selection_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.zd_tips_view_description_butter_fly_magnify_selection,
                R.drawable.zd_butterfly_magnify_selection_black, R.drawable.zd_butterfly_magnify_selection_white
            )
        )

        // Prev/next row; getConversionBar reuses this butter_fly description as well.
        packList.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.zd_tips_view_description_butter_fly_prev_next_selection,
                R.drawable.zd_butterfly_prev_next_selection_black, R.drawable.zd_butterfly_prev_next_selection_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.zd_tips_view_description_butter_fly_drill_down,
                R.drawable.zd_butterfly_drill_black, R.drawable.zd_butterfly_drill_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.zd_tips_view_description_butter_fly_filter_out,
                R.drawable.zd_butterfly_filter_black, R.drawable.zd_butterfly_filter_white
            )
        )

        // Last row. It is the only row in this builder whose title is a zd_tips_view_title_ key
        // rather than a tipsView_title_ key.
        packList.add(
            TipsData(
                R.string.zd_tips_view_title_butter_fly_legend_swap,
                R.string.zd_tips_view_description_butter_fly_legend_swap,
                R.drawable.zd_butterfly_legend_swap_black, R.drawable.zd_butterfly_legend_swap_white
            )
        )

        // Returns a new seven-row list.
        return packList

    }

    /**
     * Builds the three tips for "Combo": select, chart switching and magnify-select. It has no
     * prev/next, drill-down or filter rows.
     */
    private fun getCombo(): ArrayList<TipsData> {
        val packList = ArrayList<TipsData>()

        packList.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_combo_select,
                R.drawable.select_black, R.drawable.select_white
            )
        )

        // Chart-switch row; its title comes from R.string.tipsView_description_choose_chart.
        packList.add(
            TipsData(
                R.string.tipsView_description_choose_chart,
                R.string.tipsView_description_combo_switch_chart,
                R.drawable.combo_chart_switch_black, R.drawable.combo_chart_switch
            )
        )

        // Magnify-select row with the combo_zoomSelect description.
        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_combo_zoomSelect,
                R.drawable.zoom_combo_black, R.drawable.zoom_combo_white
            )
        )

        // Returns a new three-row list.
        return packList
    }

    /**
     * Builds the four tips for "ConversionBar": entry select, x-label select, prev/next and scroll
     * preview. Only the x-label row has a conversion-bar-specific description key.
     */
    private fun getConversionBar(): ArrayList<TipsData> {
        val packList = ArrayList<TipsData>()

        // Entry-select row, reusing the butterfly entry-selection description.
        packList.add(
            TipsData(
                R.string.tipsView_title_entrySelect,
                R.string.zd_tips_view_description_butter_fly_entry_selection,
                R.drawable.zd_conversion_bar_entry_selection_white, R.drawable.zd_conversion_bar_entry_selection_black
            )
        )

        // X-label select row with the conversion_bar_xLabel_select description.
        packList.add(
            TipsData(
                R.string.tipsView_title_xLabelSelect,
                R.string.tipsView_description_conversion_bar_xLabel_select,
                R.drawable.zd_conversion_bar_x_label_selection_white, R.drawable.zd_conversion_bar_x_label_selection_black
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.zd_tips_view_description_butter_fly_prev_next_selection,
                R.drawable.zd_conversion_bar_prev_next_selection_white, R.drawable.zd_conversion_bar_prev_next_selection_black
            )
        )

        // Scroll-preview row, reusing the stacked-bar sBar_scrollPreview description.
        packList.add(
            TipsData(
                R.string.tipsView_title_scrollPreview,
                R.string.tipsView_description_sBar_scrollPreview,
                R.drawable.zd_conversion_bar_scroll_white, R.drawable.zd_conversion_bar_scroll_black
            )
        )

        // Returns a new four-row list.
        return packList
    }

    /**
     * Builds the five tips for "Donut". The title and description strings match getPie and
     * getHalfDonut exactly; only the _doughnut drawables differ, so a wording change affects all
     * three charts together.
     */
    private fun getDonut(): ArrayList<TipsData> {
        val packList = ArrayList<TipsData>()
        packList.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_pie_select,
                R.drawable.select_doughnut_black, R.drawable.select_doughnut_white
            )
        )

        // Pie-like charts use prevNext_slice rather than prevNext_entry.
        packList.add(
            TipsData(
                R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_slice,
                R.drawable.title_doughnut_black, R.drawable.title_doughnut_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_pie_drill,
                R.drawable.drill_doughnut_black, R.drawable.drill_doughnut_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_pie_filter,
                R.drawable.filter_doughnut_black, R.drawable.filter_doughnut_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect, R.string.tipsView_description_pie_zoomSelect,
                R.drawable.zoom_doughnut_black, R.drawable.zoom_doughnut_white
            )
        )
        // Returns a new five-row list.
        return packList
    }

    /**
     * Builds the four tips for "Funnel": select, prev/next, filter-out and magnify-select. It has
     * no drill-down row.
     */
    private fun getFunnel(): ArrayList<TipsData> {
        val packList = ArrayList<TipsData>()
        packList.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_funnel_select,
                R.drawable.select_funnel_black, R.drawable.select_funnel_white
            )
        )

        // Prev/next row with the funnel_prevNext_section description, which no other builder uses.
        packList.add(
            TipsData(
                R.string.tipsView_title_prevNext, R.string.tipsView_description_funnel_prevNext_section,
                R.drawable.title_funnel_black, R.drawable.title_funnel_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_funnel_filter,
                R.drawable.filter_funnel_black, R.drawable.filter_funnel_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect, R.string.tipsView_description_funnel_zoomSelect,
                R.drawable.zoom_funnel_black, R.drawable.zoom_funnel_white
            )
        )
        // Returns a new four-row list.
        return packList
    }

    /**
     * Builds the seven tips for "Grouped". getHGbar has the same title order, but its descriptions
     * use hGBar_ keys and its drawables the h-prefixed gbar images.
     */
    private fun getGbar(): ArrayList<TipsData> {
        val packList = ArrayList<TipsData>()
        // Unlike getBar, this list opens with the select_entireDistribution title.
        packList.add(
            TipsData(
                R.string.tipsView_title_select_entireDistribution,
                R.string.tipsView_description_gBar_select_entireDistribution,
                R.drawable.entryselect_gbar_black, R.drawable.entryselect_gbar_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_xLabelSelect,
                R.string.tipsView_description_gBar_entry_select,
                R.drawable.selectlabel_gbar_black, R.drawable.selectlabel_gbar_white
            )
        )

        // Magnify-select row with the gBar_zoomSelect description.
        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect, R.string.tipsView_description_gBar_zoomSelect,
                R.drawable.zoom_gbar_black, R.drawable.zoom_gbar_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_entry,
                R.drawable.title_gbar_black, R.drawable.title_gbar_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_drillDown, R.string.tipsView_description_gBar_drill,
                R.drawable.drill_gbar_black, R.drawable.drill_gbar_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_filterOut, R.string.tipsView_description_gBar_filter,
                R.drawable.filter_gbar_black, R.drawable.filter_gbar_white
            )
        )
        // Scroll-preview row ends the list.
        packList.add(
            TipsData(
                R.string.tipsView_title_scrollPreview, R.string.tipsView_description_gBar_scrollPreview,
                R.drawable.scroll_gbar_black, R.drawable.scroll_gbar_white
            )
        )

        // Returns a new seven-row list.
        return packList
    }

    /**
     * Builds the seven tips for "HGrouped", mirroring getGbar with hGBar_ descriptions.
     */
    private fun getHGbar(): ArrayList<TipsData> {
        val packList = ArrayList<TipsData>()
        // Entire-distribution select row with the hGBar description.
        packList.add(
            TipsData(
                R.string.tipsView_title_select_entireDistribution,
                R.string.tipsView_description_hGBar_select_entireDistribution,
                R.drawable.hentryselect_gbar_black, R.drawable.hentryselect_gbar_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_xLabelSelect,
                R.string.tipsView_description_hGBar_xLabel_select,
                R.drawable.hselectlabel_gbar_black, R.drawable.hselectlabel_gbar_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_hGBar_zoomSelect,
                R.drawable.hzoom_gbar_black, R.drawable.hzoom_gbar_white
            )
        )
        // Prev/next row using the shared prevNext_entry description and the htiltle_gbar
        // drawables.
        packList.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.htiltle_gbar_black, R.drawable.htiltle_gbar_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_hGBar_drill,
                R.drawable.hdrill_gbar_black, R.drawable.hdrill_gbar_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_hGBar_filter,
                R.drawable.hfilter_gbar_black, R.drawable.hfilter_gbar_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_scrollPreview,
                R.string.tipsView_description_hGBar_scrollPreview,
                R.drawable.hscroll_gbar_black, R.drawable.hscroll_gbar_white
            )
        )

        // Returns a new seven-row list.
        return packList
    }

    /**
     * Builds the five tips for "HalfDonut"; it has the same strings as getPie and getDonut, with
     * the _halfdoughnut drawables.
     */
    private fun getHalfDonut(): ArrayList<TipsData> {
        val packList = ArrayList<TipsData>()
        packList.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_pie_select,
                R.drawable.select_halfdoughnut_black, R.drawable.select_halfdoughnut_white
            )
        )

        // Slice-based prev/next description, shared with getPie and getDonut.
        packList.add(
            TipsData(
                R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_slice,
                R.drawable.title_halfdoughnut_black, R.drawable.title_halfdoughnut_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_pie_drill,
                R.drawable.drill_halfdoughnut_black, R.drawable.drill_halfdoughnut_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_pie_filter,
                R.drawable.filter_halfdoughnut_black, R.drawable.filter_halfdoughnut_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect, R.string.tipsView_description_pie_zoomSelect,
                R.drawable.zoom_halfdoughnut_black, R.drawable.zoom_halfdoughnut_white
            )
        )
        // Returns a new five-row list.
        return packList
    }

    /**
     * Builds the eight tips for "HBar", with the same row order as getBar and hBar_ description
     * keys.
     */
    private fun getHbar(): ArrayList<TipsData> {
        val packList = ArrayList<TipsData>()
        packList.add(
            TipsData(
                R.string.tipsView_title_entrySelect,
                R.string.tipsView_description_hBar_entry_select,
                R.drawable.entryselect_hbar_black, R.drawable.entryselect_hbar_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_xLabelSelect,
                R.string.tipsView_description_hBar_xLabel_select,
                R.drawable.x_select_hbar_black, R.drawable.x_select_hbar_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_hBar_zoomSelect,
                R.drawable.zoom_hbar_black, R.drawable.zoom_hbar_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.title_hbar_black, R.drawable.title_hbar_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_hBar_drill,
                R.drawable.drill_hbar_black, R.drawable.drill_hbar_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_hBar_filter,
                R.drawable.filter_hbar_black, R.drawable.filter_hbar_white
            )
        )
        // Sort row; the only other chart builder with one is getBar.
        packList.add(
            TipsData(
                R.string.tipsView_title_Sort,
                R.string.tipsView_description_hBar_sort, R.drawable.sort_hbar_black, R.drawable.sort_hbar_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_scrollPreview,
                R.string.tipsView_description_hBar_scrollPreview,
                R.drawable.scroll_hbar_black, R.drawable.scroll_hbar_white
            )
        )
        // Returns a new eight-row list.
        return packList

    }

    /**
     * Builds the four tips for "HeatMap": select, zoom, range filter and band filter. It has no
     * prev/next or drill-down row.
     */
    private fun getHeatMap(): ArrayList<TipsData> {
        val packList = ArrayList<TipsData>()

        packList.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_heatMap_select,
                R.drawable.tapselect_heatmap_black, R.drawable.tapselect_heatmap_white
            )
        )

        // This zoom row uses the plain tipsView_title_zoom title, as do getPackedBubble and
        // getWord.
        packList.add(
            TipsData(
                R.string.tipsView_title_zoom,
                R.string.tipsView_description_heatMap_zoom,
                R.drawable.zoom_heatmap_black, R.drawable.zoom_heatmap_white
            )
        )

        // The range-filter and band-filter titles appear only in this builder.
        packList.add(
            TipsData(
                R.string.tipsView_title_rangeFilter,
                R.string.tipsView_description_heatMap_filter_eange,
                R.drawable.slidefilter_heatmap_black, R.drawable.slidefilter_heatmap_white
            )
        )

        // Band-filter row, paired with the heatMap_filter_band description.
        packList.add(
            TipsData(
                R.string.tipsView_title_bandFilter,
                R.string.tipsView_description_heatMap_filter_band,
                R.drawable.tapfilter_heatmap_black, R.drawable.tapfilter_heatmap_white
            )
        )

        // Returns a new four-row list.
        return packList

    }

    /**
     * Builds the thirteen tips for "HStacked". Along with getStackedbar it is one of the two
     * longest lists, and both use the same title order. The descriptions mostly use hSBar_ keys.
     */
    private fun getHstackedbar(): ArrayList<TipsData> {
        val packList = ArrayList<TipsData>()

        packList.add(
            TipsData(
                R.string.tipsView_title_entrySelect,
                R.string.tipsView_description_hSBar_entry_select,
                R.drawable.hentryselect_stack_black, R.drawable.hentryselect_stack_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_xLabelSelect,
                R.string.tipsView_description_hSBar_xLabel_select,
                R.drawable.x_hselect_stack_black, R.drawable.x_hselect_stack_white
            )
        )
        // Adds an entire-distribution select row after the x-label row.
        packList.add(
            TipsData(
                R.string.tipsView_title_select_entireDistribution,
                R.string.tipsView_description_hSBar_select_entireDistribution,
                R.drawable.hselectstack_stack_black, R.drawable.hselectstack_stack_white
            )
        )
        // Segmented select row. Its segBar_select description is shared with getStackedbar, which
        // uses the 1-suffixed drawables instead.
        packList.add(
            TipsData(
                R.string.tipsView_title_select_segmented,
                R.string.tipsView_description_segBar_select,
                R.drawable.selectsegmented_stack_black, R.drawable.selectsegmented_stack_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_hSBar_zoomSelect, R.drawable.hzoom_stack_black,
                R.drawable.hzoom_stack_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect_vertically,
                R.string.tipsView_description_hSBar_zoomSelect_entireDistribution,
                R.drawable.hzoomstack_stack_black, R.drawable.hzoomstack_stack_white
            )
        )
        // Segmented zoom-select row. Its hSegBar_zoomSelect description is also used by
        // getStackedbar.
        packList.add(
            TipsData(
                R.string.tipsView_title_zoomSelect_segmented,
                R.string.tipsView_description_hSegBar_zoomSelect,
                R.drawable.zoomsegmented_stack_black, R.drawable.zoomsegmented_stack_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.htiltle_stack_black, R.drawable.htiltle_stack_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_hSBar_drill,
                R.drawable.hdrill_stack_black, R.drawable.hdrill_stack_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_hSBar_filter,
                R.drawable.hfilter_stack_black, R.drawable.hfilter_stack_white
            )
        )
        // Filter-in for the entire distribution. Its drawables are the hdrillstack set, even
        // though the title and description are about filtering in.
        packList.add(
            TipsData(
                R.string.tipsView_title_filterIn_entireDistribution,
                R.string.tipsView_description_hSBar_filterIn_entireDistribution,
                R.drawable.hdrillstack_stack_black, R.drawable.hdrillstack_stack_white
            )
        )
        // Filter-out for the entire distribution, the counterpart of the row above.
        packList.add(
            TipsData(
                R.string.tipsView_title_filterOut_entireDistribution,
                R.string.tipsView_description_hSBar_filterOut_entireDistribution,
                R.drawable.hfilterstack_stack_black, R.drawable.hfilterstack_stack_white
            )
        )

        // Scroll-preview row, drawn with the hscroll_bar images.
        packList.add(
            TipsData(
                R.string.tipsView_title_scrollPreview,
                R.string.tipsView_description_hSBar_scrollPreview,
                R.drawable.hscroll_bar_black, R.drawable.hscroll_bar_white
            )
        )
        // Returns a new thirteen-row list.
        return packList
    }

    /**
     * Builds the seven tips for both "Line" and "SmoothLine", with the same strings as getArea and
     * the _line drawables.
     */
    private fun getLine(): ArrayList<TipsData> {
        val packList = ArrayList<TipsData>()


        packList.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_lineArea_singleSelect,
                R.drawable.sselect_line_black, R.drawable.sselect_line_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.select_scatter_black, R.drawable.select_scatter_white
            )
        )
        // Select-X row, sharing the lineArea_select description with getArea.
        packList.add(
            TipsData(
                R.string.tipsView_title_selectX,
                R.string.tipsView_description_lineArea_select,
                R.drawable.mselect_line_black, R.drawable.mselect_line_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_lineArea_drill,
                R.drawable.drill_line_black, R.drawable.drill_line_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_lineArea_zoomSelect,
                R.drawable.zoom_line_black, R.drawable.zoom_line_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect_vertically,
                R.string.tipsView_description_lineArea_zoomSelect_entireDistribution,
                R.drawable.zoomv_line_black, R.drawable.zoomv_line_white
            )
        )
        // Horizontal zoom row, sharing the lineArea_zoom description with getArea.
        packList.add(
            TipsData(
                R.string.tipsView_title_zoom_horizontaly,
                R.string.tipsView_description_lineArea_zoom,
                R.drawable.pzoom_line_black, R.drawable.pzoom_line_white
            )
        )

        // Returns a new seven-row list.
        return packList

    }

    /**
     * Builds the five tips for "Table". It uses only zd_table_tips_ strings and zd_tips_image_
     * drawables, so it shares no resources with the chart builders.
     */
    private fun getNewTable() : ArrayList<TipsData>{
        val packList = ArrayList<TipsData>()
        // Long-press on a column header is the first table tip.
        packList.add(
            TipsData(
                R.string.zd_table_tips_title_long_press_column_header,
                R.string.zd_table_tips_description_long_press_column_header,
                R.drawable.zd_tips_image_long_press_column_header_black,
                R.drawable.zd_tips_image_long_press_column_header_white,
            )
        )

        packList.add(
            TipsData(
                R.string.zd_table_tips_title_tap_cell_data,
                R.string.zd_table_tips_description_long_press_cell_data,
                R.drawable.zd_tips_image_long_press_cell_data_black,
                R.drawable.zd_tips_image_long_press_cell_data_white
            )
        )

        // Table sort row; it uses the table's own sort strings rather than tipsView_title_Sort.
        packList.add(
            TipsData(
                R.string.zd_table_tips_title_sort,
                R.string.zd_table_tips_description_sort,
                R.drawable.zd_tips_image_sort_black,
                R.drawable.zd_tips_image_sort_white
            )
        )

        packList.add(
            TipsData(
                R.string.zd_table_tips_title_scroll_start_end,
                R.string.zd_table_tips_description_scroll_start_end,
                R.drawable.zd_tips_image_scroll_start_end_black,
                R.drawable.zd_tips_image_scroll_start_end_white
            )
        )

        // Expand/collapse row ends the table list.
        packList.add(
            TipsData(
                R.string.zd_table_tips_title_expand_collapse,
                R.string.zd_table_tips_description_expand_collapse,
                R.drawable.zd_tips_image_expand_collapse_black,
                R.drawable.zd_tips_image_expand_collapse_white
            )
        )
        // Returns a new five-row list.
        return packList
    }


    /**
     * Builds the four tips for "PackedBubble": select, prev/next, magnify-select and zoom.
     */
    private fun getPackedBubble(): ArrayList<TipsData> {
        val packList = ArrayList<TipsData>()

        packList.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_packedBubble_select,
                R.drawable.select_packed_bubble_black, R.drawable.select_packed_bubble_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_entry,
                R.drawable.title_packed_bubble_black, R.drawable.title_packed_bubble_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_packedBubble_zoomSelect,
                R.drawable.zoom_select_packed_bubble_black, R.drawable.zoom_select_packed_bubble_white
            )
        )
        // Plain zoom row with the packedBubble_zoom description.
        packList.add(
            TipsData(
                R.string.tipsView_title_zoom,
                R.string.tipsView_description_packedBubble_zoom,
                R.drawable.zoom_packed_bubble_black, R.drawable.zoom_packed_bubble_white
            )
        )

        // Returns a new four-row list.
        return packList
    }

    /**
     * Builds the five tips for "Pie"; the strings match getDonut and getHalfDonut, and only the
     * _pie drawables are specific to this builder.
     */
    private fun getPie(): ArrayList<TipsData> {
        val packList = ArrayList<TipsData>()
        packList.add(
            TipsData(
                R.string.tipsView_title_select, R.string.tipsView_description_pie_select,
                R.drawable.select_pie_black, R.drawable.select_pie_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_slice,
                R.drawable.title_pie_black, R.drawable.title_pie_white
            )
        )

        // Drill-down row with the pie_drill description, shared by all three pie-like builders.
        packList.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_pie_drill,
                R.drawable.drill_pie_black, R.drawable.drill_pie_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_pie_filter,
                R.drawable.filter_pie_black, R.drawable.filter_pie_white
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect, R.string.tipsView_description_pie_zoomSelect,
                R.drawable.zoom_pie_black, R.drawable.zoom_pie_white
            )
        )


        // Returns a new five-row list.
        return packList
    }

    /**
     * Builds the eight tips for "Scatter", with the same title order as getBubble.
     */
    private fun getScatter(): ArrayList<TipsData> {
        val packList = ArrayList<TipsData>()

        // The select row here uses the scatter_select_entireDistribution description and the
        // 1-suffixed select_scatter drawables.
        packList.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_scatter_select_entireDistribution,
                R.drawable.select_scatter_black1, R.drawable.select_scatter_white1
            )
        )

        packList.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.title_scatter_black, R.drawable.title_scatter_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_selectX,
                R.string.tipsView_description_scatter_zoomSelect,
                R.drawable.select2_scatter_black, R.drawable.select2_scatter_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_scatter_drill,
                R.drawable.drill_scatter_black, R.drawable.drill_scatter_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_scatter_filter,
                R.drawable.filter_scatter_black, R.drawable.filter_scatter_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_scatter_zoomSelect,
                R.drawable.zoom_scatter_black, R.drawable.zoom_scatter_white
            )
        )
        // Vertical magnify row with the scatter zoomSelect_entireDistribution description.
        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect_vertically,
                R.string.tipsView_description_scatter_zoomSelect_entireDistribution,
                R.drawable.zoomh_scatter_black, R.drawable.zoomh_scatter_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_zoom_horizontaly,
                R.string.tipsView_description_scatter_zoom,
                R.drawable.pzoom_scatter_black, R.drawable.pzoom_scatter_white
            )
        )

        // Returns a new eight-row list.
        return packList
    }

    /**
     * Builds the thirteen tips for "Stacked", with the same title order as getHstackedbar. The
     * descriptions mostly use sBar_ keys.
     */
    private fun getStackedbar(): ArrayList<TipsData> {
        val packList = ArrayList<TipsData>()

        packList.add(
            TipsData(
                R.string.tipsView_title_entrySelect,
                R.string.tipsView_description_sBar_entry_select,
                R.drawable.entryselect_stack_black, R.drawable.entryselect_stack_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_xLabelSelect,
                R.string.tipsView_description_sBar_select,
                R.drawable.x_select_stack_black, R.drawable.x_select_stack_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_select_entireDistribution,
                R.string.tipsView_description_sBar_select_entireDistribution,
                R.drawable.selectstack_stack_black, R.drawable.selectstack_stack_white
            )
        )
        // Segmented select row. Its title and description are the same as in getHstackedbar; the
        // drawables are the 1-suffixed set.
        packList.add(
            TipsData(
                R.string.tipsView_title_select_segmented,
                R.string.tipsView_description_segBar_select,
                R.drawable.selectsegmented_stack_black1, R.drawable.selectsegmented_stack_white1
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_sBar_zoomSelect, R.drawable.zoom_stack_black,
                R.drawable.zoom_stack_white
            )
        )

        // Vertical magnify row with the sBar_zoom_select_entireDistribution description.
        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect_vertically,
                R.string.tipsView_description_sBar_zoom_select_entireDistribution,
                R.drawable.zoomstack_stack_black, R.drawable.zoomstack_stack_white
            )
        )
        // Segmented zoom row, reusing the hSegBar_zoomSelect description from getHstackedbar.
        packList.add(
            TipsData(
                R.string.tipsView_title_zoomSelect_segmented,
                R.string.tipsView_description_hSegBar_zoomSelect,
                R.drawable.zoomsegmented_stack_black1, R.drawable.zoomsegmented_stack_white1
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_entry,
                R.drawable.tiltle_stack_black, R.drawable.tiltle_stack_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_sBar_drill,
                R.drawable.drill_stack_black, R.drawable.drill_stack_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_sBar_filter,
                R.drawable.filter_stack_black, R.drawable.filter_stack_white
            )
        )
        // Filter-in row for the entire distribution, drawn with the drillstack images.
        packList.add(
            TipsData(
                R.string.tipsView_title_filterIn_entireDistribution,
                R.string.tipsView_description_sBar_filterIn_entrieDistribution,
                R.drawable.drillstack_stack_black, R.drawable.drillstack_stack_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_filterOut_entireDistribution,
                R.string.tipsView_description_sBar_filterOut_entireDistribution,
                R.drawable.filterstack_stack_black, R.drawable.filterstack_stack_white
            )
        )

        // Scroll-preview row. Its sBar_scrollPreview description is also used by getConversionBar.
        packList.add(
            TipsData(
                R.string.tipsView_title_scrollPreview,
                R.string.tipsView_description_sBar_scrollPreview, R.drawable.scroll_stack_black, R.drawable.scroll_stack_white,
            )
        )
        // Returns a new thirteen-row list.
        return packList
    }

    /**
     * Builds the four tips shared by "Web" and "WebFill": single select, axis (X) select,
     * prev/next and magnify-select.
     */
    private fun getWeb(): ArrayList<TipsData> {
        val packList = ArrayList<TipsData>()

        packList.add(
            TipsData(
                R.string.tipsView_title_select, R.string.tipsView_description_web_singleSelect,
                R.drawable.select_web_black, R.drawable.select_web_white
            )
        )
        // Axis-select row with the web_xSelect description.
        packList.add(
            TipsData(
                R.string.tipsView_title_selectX, R.string.tipsView_description_web_xSelect,
                R.drawable.axis_select_web_black, R.drawable.axis_select_web_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_entry,
                R.drawable.title_web_black, R.drawable.title_web_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect, R.string.tipsView_description_web_zoomSelect,
                R.drawable.zoom_select_web_black, R.drawable.zoom_select_web_white
            )
        )
        // Returns a new four-row list.
        return packList
    }

    /**
     * Builds the four tips for "Word": select, prev/next, magnify-select and zoom.
     */
    private fun getWord(): ArrayList<TipsData> {
        val packList = ArrayList<TipsData>()

        packList.add(
            TipsData(
                R.string.tipsView_title_select, R.string.tipsView_description_word_select,
                R.drawable.select_wordchart_black, R.drawable.select_wordchart_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_prevNext, R.string.tipsView_description_prevNext_entry,
                R.drawable.title_wordchart_black, R.drawable.title_wordchart_white
            )
        )
        packList.add(
            TipsData(
                R.string.tipsView_title_magnifySelect, R.string.tipsView_description_word_magnify,
                R.drawable.zoomselect_bubblepie_black, R.drawable.zoomselect_wordchart_white
            )
        )
        // Zoom row with the word_zoom description and the magnify_wordchart drawables.
        packList.add(
            TipsData(
                R.string.tipsView_title_zoom, R.string.tipsView_description_word_zoom,
                R.drawable.magnify_wordchart_black, R.drawable.magnify_wordchart_white
            )
        )

        // Returns a new four-row list.
        return packList
    }

    /**
     * Renders a ZDTopBar that fills the width, is at least 48 dp tall and shows the given title.
     * The click lambda reads activity when it runs, so after the fragment is detached the safe
     * calls make it do nothing.
     */
    @Composable
    fun TipsTopAppBar(
        title: String,
    ) {
        ZDTopBar(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp),
            title,
            // Back navigation goes through the hosting activity's dispatcher
            onNavigationClick = { activity?.onBackPressedDispatcher?.onBackPressed() }
        )

    }

    // Replaces the tips list with the Compose detail screen when the chart type has one
    private fun showComposeDetailIfSupported(binding: ActivityTipsBinding, chartType: String?): Boolean {
        // This check comes before any view change, so a false result leaves the RecyclerView
        // visible and the root's children unchanged, and the caller falls back to the list.
        if (chartType == null || ZDTipsChartId.fromLegacyName(chartType) == null) {
            return false
        }
        // GONE rather than INVISIBLE, so the RecyclerView takes no space. It stays in the
        // hierarchy without an adapter, because the caller skips adapter setup when this method
        // returns true.
        binding.tipsrecycler.visibility = View.GONE
        val detailHost = ComposeView(requireContext()).apply {
            // A generated id cannot clash with the ids inflated from the layout, and it gives the
            // constraint layout a distinct id for this child.
            id = View.generateViewId()
            // Sized 0 by 0 (match constraints): below R.id.tipsToolBar and held to the parent's bottom,
            // start and end, so it fills the space under the toolbar.
            layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                topToBottom = R.id.tipsToolBar
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            }

            // The composition is disposed when this view is detached from its window, not at a
            // fragment lifecycle event.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)

            setContent {
                // Starts from the current AppProperties.isNightMode value and then follows
                // nightModeLiveData. A night-mode change while the screen is open therefore
                // recomposes the detail content with the new flag.
                val isNightMode by AppProperties.nightModeLiveData.observeAsState(AppProperties.isNightMode)
                // Provides the observed flag as LocalIsNightMode to AppTheme and everything
                // composed inside it.
                CompositionLocalProvider(LocalIsNightMode provides isNightMode) {
                    AppTheme {
                        // The background colour comes from LocalThemeColors as read inside
                        // AppTheme, not from getViewBackgroundColor, which colours the fragment
                        // root.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(LocalThemeColors.current.backgroundColor, RectangleShape)
                        ) {
                            // Passes the original chart type string, not the value returned by
                            // fromLegacyName.
                            ZDTipsDetailList(chartType, Modifier.fillMaxSize())
                        }
                    }
                }
            }
        }
        // Added as the last child, so it draws over earlier children by default. Its
        // ConstraintLayout.LayoutParams constraints only apply if binding.root is a
        // ConstraintLayout.
        binding.root.addView(detailHost)
        // true tells onCreateView to skip both the report-view padding and the RecyclerView
        // adapter setup.
        return true
    }

    /**
     * Builds the screen in one pass. It inflates the binding, reads the two arguments, picks the
     * title and list from the chart type, sets the top bar, then chooses between the Compose
     * detail and the RecyclerView. The returned view is binding.root, inflated without the
     * container; the fragment manager attaches it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        super.onCreate(savedInstanceState)
        // Inflates with the fragment's layoutInflater property rather than the inflater parameter.
        val binding = ActivityTipsBinding.inflate(layoutInflater)
        val view = binding.root
        // toArgb turns the Compose Color returned by getViewBackgroundColor into the ARGB int that
        // View.setBackgroundColor expects.
        view.setBackgroundColor(getViewBackgroundColor().toArgb())
        // Stays empty when the chart type is null or matches no branch, so the adapter then gets
        // zero rows.
        var chartTipsList = ArrayList<TipsData>()
        val chartType: String? = arguments?.getString("chart_type")
        // The title starts as the raw chart type, so an unmatched name such as "Gauge" still
        // appears after the dash in the bar.
        var title: String? = chartType
        // true only when the arguments exist and hold true under this key. Missing arguments or a
        // missing key both give false.
        val isFromReportView: Boolean =
            (arguments?.getBoolean("IS_FROM_REPORT_VIEW") == true)
        // The toolbar slot in the layout is itself a ComposeView. That is why the title is set
        // with setContent below, and why the detail view can be constrained below
        // R.id.tipsToolBar.
        val topBar = view.findViewById<androidx.compose.ui.platform.ComposeView>(R.id.tipsToolBar)

        chartType?.let {
            // Exact, case-sensitive match on the chart name. Three pairs share a builder and a
            // title: "Line"/"SmoothLine", "Area"/"SmoothArea" and "Web"/"WebFill". The empty else
            // keeps the defaults set above.
            when (it) {
                "Bar" -> {
                    title = getString(R.string.tipsView_chart_title_bar)
                    chartTipsList = getBar()
                }
                "Area" -> {
                    title = getString(R.string.tipsView_chart_title_area)
                    chartTipsList = getArea()
                }
                "Line" -> {
                    title = getString(R.string.tipsView_chart_title_line)
                    chartTipsList = getLine()
                }
                "HBar" -> {
                    title = getString(R.string.tipsView_chart_title_hBar)
                    chartTipsList = getHbar()
                }
                "Stacked" -> {
                    title = getString(R.string.tipsView_chart_title_stacked)
                    chartTipsList = getStackedbar()
                }
                "Grouped" -> {
                    title = getString(R.string.tipsView_chart_title_gBar)
                    chartTipsList = getGbar()
                }
                "HGrouped" -> {
                    title = getString(R.string.tipsView_chart_title_hGBar)
                    chartTipsList = getHGbar()
                }
                "SmoothLine" -> {
                    title = getString(R.string.tipsView_chart_title_line)
                    chartTipsList = getLine()
                }
                "SmoothArea" -> {
                    title = getString(R.string.tipsView_chart_title_area)
                    chartTipsList = getArea()
                }
                "Pie" -> {
                    title = getString(R.string.tipsView_chart_title_pie)
                    chartTipsList = getPie()
                }
                "Donut" -> {
                    title = getString(R.string.tipsView_chart_title_donut)
                    chartTipsList = getDonut()
                }
                "HalfDonut" -> {
                    title = getString(R.string.tipsView_chart_title_halfDonut)
                    chartTipsList = getHalfDonut()
                }
                "Web" -> {
                    title = getString(R.string.tipsView_chart_title_web)
                    chartTipsList = getWeb()
                }
                "WebFill" -> {
                    title = getString(R.string.tipsView_chart_title_web)
                    chartTipsList = getWeb()
                }
                "Scatter" -> {
                    title = getString(R.string.tipsView_chart_title_scatter)
                    chartTipsList = getScatter()
                }
                "Bubble" -> {
                    title = getString(R.string.tipsView_chart_title_bubble)
                    chartTipsList = getBubble()
                }
                "PackedBubble" -> {
                    title = getString(R.string.tipsView_chart_title_packedBubble)
                    chartTipsList = getPackedBubble()
                }
                "BubblePie" -> {
                    title = getString(R.string.tipsView_chart_title_bubblepie)
                    chartTipsList = getBubblePie()
                }
                "Word" -> {
                    title = getString(R.string.tipsView_chart_title_word)
                    chartTipsList = getWord()
                }
                "Combo" -> {
                    title = getString(R.string.tipsView_chart_title_combo)
                    chartTipsList = getCombo()
                }
                "HStacked" -> {
                    title = getString(R.string.tipsView_chart_title_hStacked)
                    chartTipsList = getHstackedbar()
                }
                "Butterfly" -> {
                    title = getString(R.string.tipsView_chart_title_butterfly)
                    chartTipsList = getButterFly()
                }
                "HeatMap" -> {
                    title = getString(R.string.tipsView_chart_title_heatMap)
                    chartTipsList = getHeatMap()
                }
                "Funnel" -> {
                    title = getString(R.string.tipsView_chart_title_funnel)
                    chartTipsList = getFunnel()
                }
                "Table" -> {
                    title = getString(R.string.tipsView_chart_title_tableView)
                    chartTipsList = getNewTable()
                }

                "ConversionBar" -> {
                    title = getString(R.string.tipsView_chart_title_conversion_bar)
                    chartTipsList = getConversionBar()
                }

                else -> {}
            }
        }

        // For example, "Pie" gives the settings tips title string, then " - ", then the
        // tipsView_chart_title_pie string.
        title = getString(R.string.settingsView_tips_title) + " - " + title
        // title is a var captured by the lambda below, so it is copied to a val. This gives the
        // composable a fixed non-null String to show.
        val finalTitle: String = title
        // The bar is wrapped in DashboardsTheme while the detail screen uses AppTheme, so a change
        // to one theme does not restyle the other.
        topBar.setContent {
            DashboardsTheme {
                TipsTopAppBar(finalTitle)
            }
        }


        // && short-circuits, so showComposeDetailIfSupported runs only for report-view launches.
        // The cases are: report view with a supported type shows the Compose detail; report view
        // with an unsupported type shows the padded list; any other launch shows the unpadded
        // list.
        val shouldUseComposeDetail = isFromReportView && showComposeDetailIfSupported(binding, chartType)
        if (!shouldUseComposeDetail) {
            if (isFromReportView) {
                // Converts 16 dp to pixels with the system display density and truncates toward
                // zero. For example, density 2.75 gives 44 px and density 1.5 gives 24 px. It
                // reads Resources.getSystem(), not the fragment context's resources.
                val padding = (16 * Resources.getSystem().displayMetrics.density).toInt()
                // Sets only horizontal padding; the top and bottom are set to zero, replacing any
                // vertical padding the layout had.
                view.setPadding(padding, 0, padding, 0)
            }
            binding.tipsrecycler.apply {
                // The adapter receives the list chosen in the when block, which may be empty.
                adapter = TipsAdapter(chartTipsList)
                layoutManager = LinearLayoutManager(this@TipsViewFragment.context)
                // Declares that adapter changes do not change the RecyclerView's own size; the
                // list is set only once here.
                setHasFixedSize(true)
            }
        }

        // Returned on every path. When the Compose detail is used, it has already been added as a
        // child of this view.
        return view
    }

    /**
     * Handles only android.R.id.home, by sending it to the activity's back dispatcher. It then
     * returns super's result even for that item, and for a plain Fragment super returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
