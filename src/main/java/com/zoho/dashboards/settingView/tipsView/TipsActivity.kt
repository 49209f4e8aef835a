/*
 * Shows a scrollable list of gesture tips for one chart type, picked by the "chart_type" string
 * extra of the launching intent. onCreate inflates the layout and styles a custom toolbar for
 * night or day mode. A when over the chart type then calls one private builder, which returns a
 * new list of TipsData entries, and also sets a localized chart title. The list goes to
 * TipsAdapter inside a RecyclerView. A CustomTipsScrollListener is given this activity, whose
 * onScroll and scrollStoped callbacks raise the action bar and lay it flat again with the theme
 * background. The builders share no state and only pair string and drawable resource ids.
 */
package com.zoho.dashboards.settingView.tipsView

import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.databinding.ActivityTipsBinding
import com.zoho.dashboards.settingView.presenter.SettingPresenter

/**
 * Implements TipsViewProtocol, so a scroll listener holding this activity can reach onScroll and
 * scrollStoped. Besides the adapter built in onCreate, it keeps no tip state of its own, and the
 * tip list is rebuilt from the intent each time onCreate runs.
 */
class TipsActivity : BaseActivity(), TipsViewProtocol {

    /**
     * Assigned in onCreate through ViewModelProvider, so it is a ViewModel scoped to this activity
     * that outlives configuration changes. Because it is lateinit, reading it before onCreate has
     * assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var presenter : SettingPresenter

    /**
     * The order of steps matters: the content view is set before any findViewById,
     * setSupportActionBar runs before any supportActionBar styling, and the tip list is filled
     * completely before it is handed to the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view binding supplies the root view and the tipsrecycler; the toolbar parts are
        // looked up by id further down.
        val binding = ActivityTipsBinding.inflate(layoutInflater)
        // Has to run before the findViewById calls below, because they search this content view.
        // Without it the lookups find nothing, and the first use of backIcon or toolBarTitle
        // fails.
        setContentView(binding.root)
        // The provider gives back the same SettingPresenter instance for this activity across
        // recreation instead of making a new one each time.
        presenter = ViewModelProvider(this).get(SettingPresenter::class.java)
        // Starts empty and is filled by at most one branch of the when below. If the chart type is
        // missing or matches no branch, the list stays empty and the RecyclerView gets no rows.
        val tipsData = ArrayList<TipsData>()

        // getStringExtra returns null when the intent has no "chart_type" extra. A null value
        // matches no branch of the when, so neither the tips nor the title are set from it.
        val chart_type = intent.getStringExtra("chart_type")
        // Falls back to the raw chart type when it has no known title
        var toolBar : String? = chart_type

        // These three views come from the layout just set, by id. The ImageView and TextView stand
        // in for the action bar's own up button and title.
        val toolBar1 = findViewById<Toolbar>(R.id.tipsToolBar)
        val backIcon = findViewById<ImageView>(R.id.tipsBackIcon)
        val toolBarTitle = findViewById<TextView>(R.id.tipsTitle)
        // Tapping the back icon calls onBackPressed, the same call the home menu item makes in
        // onOptionsItemSelected.
        backIcon.setOnClickListener { onBackPressed() }

        // Must come before the supportActionBar calls below. Until a toolbar is installed,
        // supportActionBar is null and each safe call (?.) does nothing.
        setSupportActionBar(toolBar1)
        // The resting elevation is 0f. onScroll raises it to 10f and scrollStoped sets it back to
        // 0f, so the toolbar looks flat whenever the list is still.
        supportActionBar?.elevation = 0f
        // The built-in title is hidden so that only the tipsTitle TextView shows the heading set
        // at the end of onCreate.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Night mode pairs toolbarborder_black with the back_bhite icon, and day mode pairs
        // rectanglewith_droshadow with back_black. scrollStoped sets the same background drawables
        // again, so a change to either pair has to be made in both places.
        if (AppProperties.isNightMode()) {
            supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.toolbarborder_black))
            backIcon.setImageResource(R.drawable.back_bhite)
        }
        else {
            supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rectanglewith_droshadow))
            backIcon.setImageResource(R.drawable.back_black)
        }

        // Matches exact, case-sensitive strings. For example, "SmoothLine" runs getLine and sets
        // the title from tipsView_chart_title_line. SmoothLine, SmoothArea and WebFill reuse the
        // builders and titles of Line, Area and Web, so each of these pairs shows the same tips.
        // Any other string, such as "line" in lower case, matches no branch: the list stays empty
        // and the title falls back as noted above.
        when (chart_type) {

            "Bar" -> {
                // addAll copies the builder's entries into tipsData. Each builder makes a new
                // ArrayList on every call, so no two chart types share a list object.
                tipsData.addAll(getBar())
                toolBar = getString(R.string.tipsView_chart_title_bar)
            }
            "Line" -> {
                tipsData.addAll(getLine())
                toolBar = getString(R.string.tipsView_chart_title_line)
            }
            "SmoothLine" -> {
                // Same builder and same title as "Line", so a smooth line chart shows exactly the
                // Line tips.
                tipsData.addAll(getLine())
                toolBar = getString(R.string.tipsView_chart_title_line)
            }
            "Area" -> {
                tipsData.addAll(getArea())
                toolBar = getString(R.string.tipsView_chart_title_area)
            }
            "SmoothArea" -> {
                // Same builder and same title as "Area", so SmoothArea and Area show identical
                // tips.
                tipsData.addAll(getArea())
                toolBar = getString(R.string.tipsView_chart_title_area)
            }
            "HBar" -> {
                // Horizontal bar has its own builder. It follows getBar's sequence of titles but
                // uses hBar description strings and hbar drawables.
                tipsData.addAll(getHbar())
                toolBar = getString(R.string.tipsView_chart_title_hBar)
            }
            "Scatter" -> {
                tipsData.addAll(getScatter())
                toolBar = getString(R.string.tipsView_chart_title_scatter)
            }
            "Stacked" -> {
                // "Stacked" and "HStacked" have the longest lists here, thirteen entries each.
                tipsData.addAll(getStackedbar())
                toolBar = getString(R.string.tipsView_chart_title_stacked)
            }
            "HStacked" -> {
                tipsData.addAll(getHstackedbar())
                toolBar = getString(R.string.tipsView_chart_title_hStacked)
            }
            "Pie" -> {
                tipsData.addAll(getPie())
                toolBar = getString(R.string.tipsView_chart_title_pie)
            }
            "Donut" -> {
                tipsData.addAll(getDonut())
                toolBar = getString(R.string.tipsView_chart_title_donut)
            }
            "HalfDonut" -> {
                tipsData.addAll(getHalfDonut())
                toolBar = getString(R.string.tipsView_chart_title_halfDonut)
            }
            "HeatMap" -> {
                tipsData.addAll(getHeatMap())
                toolBar = getString(R.string.tipsView_chart_title_heatMap)
            }
            "Funnel" -> {
                tipsData.addAll(getFunnel())
                toolBar = getString(R.string.tipsView_chart_title_funnel)
            }
            "Bubble" -> {
                tipsData.addAll(getBubble())
                toolBar = getString(R.string.tipsView_chart_title_bubble)
            }
            "PackedBubble" -> {
                tipsData.addAll(getPackedBubble())
                toolBar = getString(R.string.tipsView_chart_title_packedBubble)
            }
            "Grouped" -> {
                // "Grouped" maps to getGbar and "HGrouped", below, to getHGbar. Both lists have
                // the same seven titles in the same order.
                tipsData.addAll(getGbar())
                toolBar = getString(R.string.tipsView_chart_title_gBar)
            }
            "HGrouped" -> {
                tipsData.addAll(getHGbar())
                toolBar = getString(R.string.tipsView_chart_title_hGBar)
            }
            "Combo" -> {
                // Combo has the shortest list, three entries from getCombo.
                tipsData.addAll(getCombo())
                toolBar = getString(R.string.tipsView_chart_title_combo)
            }
            "TableView" -> {
                // TableView is the one chart type whose tips cover rows, columns, resizing and
                // scrolling rather than chart entries.
                tipsData.addAll(getTable())
                toolBar = getString(R.string.tipsView_chart_title_tableView)
            }
            "Word" -> {
                tipsData.addAll(getWord())
                toolBar = getString(R.string.tipsView_chart_title_word)
            }
            "Web" -> {
                tipsData.addAll(getWeb())
                toolBar = getString(R.string.tipsView_chart_title_web)
            }

            "WebFill" -> {
                // WebFill reuses getWeb and the web title, so it shows the same four tips as
                // "Web".
                tipsData.addAll(getWeb())
                toolBar = getString(R.string.tipsView_chart_title_web)
            }
            "BubblePie" -> {
                tipsData.addAll(getBubblePie())
                toolBar = getString(R.string.tipsView_chart_title_bubblepie)
            }

        }

        // Builds the heading as the tips title text, a spaced hyphen, and the chart title. For
        // example, "Pie" gives the text of settingsView_tips_title, then " - ", then the text of
        // tipsView_chart_title_pie. An unmatched value such as "Gauge" puts the raw "Gauge" after
        // the hyphen. A missing extra leaves toolBar null, and Kotlin string concatenation then
        // appends the four letters "null".
        toolBarTitle.text =getString(R.string.settingsView_tips_title) +" - " +toolBar

        // The adapter gets the finished tipsData list, so every row exists before the first layout
        // pass.
        binding.tipsrecycler.apply {
            adapter = TipsAdapter(tipsData)
            layoutManager = LinearLayoutManager(this@TipsActivity)
            // Tells RecyclerView that content changes do not resize the view, which lets it skip
            // some layout work. In this code the list is never changed after the adapter is
            // created.
            setHasFixedSize(true)
        }
        // Added after the adapter and layout manager are in place. The listener gets this
        // activity, which implements TipsViewProtocol.
        binding.tipsrecycler.addOnScrollListener(CustomTipsScrollListener(this))
    }

    /**
     * Only the elevation changes here, to 10f in pixels as ActionBar.setElevation takes it. The
     * background set by onCreate or scrollStoped stays as it is, and the call does nothing if no
     * action bar is installed.
     */
    override fun onScroll() {
        supportActionBar?.elevation = 10f
    }

    /**
     * Puts the toolbar back in its resting state from onCreate: zero elevation and the background
     * drawable chosen by AppProperties.isNightMode at the time of the call.
     */
    override fun scrollStoped() {
        supportActionBar?.elevation = 0f
        if (AppProperties.isNightMode())
            supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.toolbarborder_black))
        else
            supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rectanglewith_droshadow))
    }

    /**
     * The home item (android.R.id.home) goes back just like the custom back icon. The method still
     * returns whatever super returns, even for home, instead of reporting the item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Returns eight entries for "Bar". Each TipsData gets four positional arguments: a
     * tipsView_title_ string id, a tipsView_description_ string id, then a drawable whose name
     * ends in _black and one whose name ends in _white. The list order is the order handed to
     * TipsAdapter.
     */
    private fun getBar(): ArrayList<TipsData> {
        val tipsData = ArrayList<TipsData>()
        tipsData.add(
            TipsData(
                R.string.tipsView_title_entrySelect,
                R.string.tipsView_description_bar_entry_select,
                R.drawable.entryselect_bar_black,
                R.drawable.entryselect_bar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_xLabelSelect,
                R.string.tipsView_description_bar_xLabel_select,
                R.drawable.x_select_bar_black,
                R.drawable.x_select_bar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_bar_zoomSelect,
                R.drawable.zoom_bar_black,
                R.drawable.zoom_bar_white
            )
        )
        // tipsView_description_prevNext_entry is shared by most builders here. Only getPie,
        // getDonut and getHalfDonut use tipsView_description_prevNext_slice, getFunnel uses its
        // own funnel string, and getCombo, getHeatMap and getTable have no prev/next entry.
        // Editing this shared string changes the text in all of those lists.
        tipsData.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.title_bar_black,
                R.drawable.title_bar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_bar_drill,
                R.drawable.drill_bar_black,
                R.drawable.drill_bar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_bar_filter,
                R.drawable.filter_bar_black,
                R.drawable.filter_bar_white
            )
        )
        // Sort entries appear only in getBar and getHbar.
        tipsData.add(
            TipsData(
                R.string.tipsView_title_Sort,
                R.string.tipsView_description_bar_sort,
                R.drawable.sort_bar_black,
                R.drawable.sort_bar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_scrollPreview,
                R.string.tipsView_description_bar_scrollPreview,
                R.drawable.scroll_bar_black,
                R.drawable.scroll_bar_white
            )
        )
        return tipsData
    }
    /**
     * Seven entries for "Area" and "SmoothArea". The string pairs are the same as getLine's, in
     * the same order, and only the area drawables differ, so a wording change to a lineArea
     * description affects both chart families.
     */
    private fun getArea(): ArrayList<TipsData> {
        val tipsData = ArrayList<TipsData>()
        tipsData.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_lineArea_singleSelect,
                R.drawable.sselect_area_black,
                R.drawable.sselect_area_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.title_area_black,
                R.drawable.title_area_white
            )
        )
        // The selectX title is paired here with tipsView_description_lineArea_select, the same
        // pair getLine uses in its third position.
        tipsData.add(
            TipsData(
                R.string.tipsView_title_selectX,
                R.string.tipsView_description_lineArea_select,
                R.drawable.mselect_area_black,
                R.drawable.mselect_area_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_lineArea_drill,
                R.drawable.drill_area_black,
                R.drawable.drill_area_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_lineArea_zoomSelect,
                R.drawable.zoom_area_black,
                R.drawable.zoom_area_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect_vertically,
                R.string.tipsView_description_lineArea_zoomSelect_entireDistribution,
                R.drawable.zoomv_area_black,
                R.drawable.zoomv_area_white
            )
        )
        // Written more compactly on two argument lines, but it passes the same four positional
        // resource ids as the longer entries.
        tipsData.add(
            TipsData(
                R.string.tipsView_title_zoom_horizontaly, R.string.tipsView_description_lineArea_zoom,
                R.drawable.pzoom_area_black, R.drawable.pzoom_area_white
            )
        )
        return tipsData
    }
    /**
     * Serves both "Line" and "SmoothLine". It has seven entries that match getArea string for
     * string and differ only in drawables.
     */
    private fun getLine(): ArrayList<TipsData> {
        val tipsData = ArrayList<TipsData>()
        tipsData.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_lineArea_singleSelect,
                R.drawable.sselect_line_black,
                R.drawable.sselect_line_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.select_scatter_black,
                R.drawable.select_scatter_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_selectX,
                R.string.tipsView_description_lineArea_select,
                R.drawable.mselect_line_black,
                R.drawable.mselect_line_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_lineArea_drill,
                R.drawable.drill_line_black,
                R.drawable.drill_line_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_lineArea_zoomSelect,
                R.drawable.zoom_line_black,
                R.drawable.zoom_line_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect_vertically,
                R.string.tipsView_description_lineArea_zoomSelect_entireDistribution,
                R.drawable.zoomv_line_black,
                R.drawable.zoomv_line_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_zoom_horizontaly, R.string.tipsView_description_lineArea_zoom,
                R.drawable.pzoom_line_black, R.drawable.pzoom_line_white
            )
        )
        return tipsData
    }
    /**
     * Four entries, used for both "Web" and "WebFill": single select, axis select, prev/next and
     * magnify select. Its select and zoom descriptions are web-specific.
     */
    private fun getWeb(): ArrayList<TipsData> {
        val tipsData = ArrayList<TipsData>()
        tipsData.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_web_singleSelect,
                R.drawable.select_web_black,
                R.drawable.select_web_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_selectX,
                R.string.tipsView_description_web_xSelect,
                R.drawable.axis_select_web_black,
                R.drawable.axis_select_web_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.title_web_black,
                R.drawable.title_web_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_web_zoomSelect,
                R.drawable.zoom_select_web_black,
                R.drawable.zoom_select_web_white
            )
        )
        return tipsData
    }
    /**
     * Eight entries. Except for the shared prev/next string, every description id is
     * bubble-specific, and the order is select, prev/next, selectX, drill down, filter out and
     * three zoom variants.
     */
    private fun getBubble(): ArrayList<TipsData> {
        val tipsData = ArrayList<TipsData>()
        tipsData.add(
            TipsData(
                R.string.tipsView_title_select, R.string.tipsView_description_bubble_select,
                R.drawable.select_bubble_black, R.drawable.select_bubble_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.title_bubble_black,
                R.drawable.title_bubble_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_selectX,
                R.string.tipsView_description_bubble_select_entireDistribution,
                R.drawable.select2_bubble_black,
                R.drawable.select2_bubble_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_bubble_drill,
                R.drawable.drill_bubble_black,
                R.drawable.drill_bubble_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_bubble_filter,
                R.drawable.filter_bubble_black,
                R.drawable.filter_bubble_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_bubble_zoomSelect,
                R.drawable.zoomh_bubble_black,
                R.drawable.zoomh_bubble_white
            )
        )
        // The vertical magnify entry pairs with the bubble entireDistribution zoom description, in
        // the same way as the vertical entries in getArea, getLine and getScatter.
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect_vertically,
                R.string.tipsView_description_bubble_zoomSelect_entireDistribution,
                R.drawable.zoomv_bubble_black,
                R.drawable.zoomv_bubble_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_zoom_horizontaly,
                R.string.tipsView_description_bubble_zoom,
                R.drawable.magnify_bubble_black,
                R.drawable.magnify_bubble_white
            )
        )
        return tipsData
    }
    /**
     * Four entries. The last one uses the plain tipsView_title_zoom title, which this builder
     * shares only with getHeatMap and getWord.
     */
    private fun getPackedBubble(): ArrayList<TipsData> {
        val tipsData = ArrayList<TipsData>()
        tipsData.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_packedBubble_select,
                R.drawable.select_packed_bubble_black,
                R.drawable.select_packed_bubble_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.title_packed_bubble_black,
                R.drawable.title_packed_bubble_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_packedBubble_zoomSelect,
                R.drawable.zoom_select_packed_bubble_black,
                R.drawable.zoom_select_packed_bubble_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_zoom,
                R.string.tipsView_description_packedBubble_zoom,
                R.drawable.zoom_packed_bubble_black,
                R.drawable.zoom_packed_bubble_white
            )
        )
        return tipsData
    }

    /**
     * Three entries built in a compact one-line style. In the second entry the first slot takes
     * tipsView_description_choose_chart, a string whose name starts with the description prefix,
     * so a search by the title prefix will not find it.
     */
    private fun getCombo(): ArrayList<TipsData>{
        val tipsData = ArrayList<TipsData>()
        tipsData.add(TipsData(R.string.tipsView_title_select, R.string.tipsView_description_combo_select, R.drawable.select_black, R.drawable.select_white))
        tipsData.add(TipsData(R.string.tipsView_description_choose_chart, R.string.tipsView_description_combo_switch_chart, R.drawable.combo_chart_switch_black, R.drawable.combo_chart_switch))
        tipsData.add(TipsData(R.string.tipsView_title_magnifySelect, R.string.tipsView_description_combo_zoomSelect, R.drawable.zoom_combo_black, R.drawable.zoom_combo_white))
        return tipsData
    }
    /**
     * Five entries. The string pairs are identical, in the same order, to those of getPie and
     * getHalfDonut, so editing a pie description changes the Pie, Donut and HalfDonut lists alike;
     * only the doughnut drawables set this list apart.
     */
    private fun getDonut(): ArrayList<TipsData> {
        val tipsData = ArrayList<TipsData>()
        tipsData.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_pie_select,
                R.drawable.select_doughnut_black,
                R.drawable.select_doughnut_white
            )
        )
        // Pie-family lists use the slice variant of the prev/next description instead of the entry
        // variant used by most other charts.
        tipsData.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_slice,
                R.drawable.title_doughnut_black,
                R.drawable.title_doughnut_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_pie_drill,
                R.drawable.drill_doughnut_black,
                R.drawable.drill_doughnut_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_pie_filter,
                R.drawable.filter_doughnut_black,
                R.drawable.filter_doughnut_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_pie_zoomSelect,
                R.drawable.zoom_doughnut_black,
                R.drawable.zoom_doughnut_white
            )
        )
        return tipsData
    }
    /**
     * Four entries: select, a funnel-specific prev/next section description, filter out and
     * magnify select. The funnel list has no drill-down entry.
     */
    private fun getFunnel(): ArrayList<TipsData> {
        val tipsData = ArrayList<TipsData>()
        tipsData.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_funnel_select,
                R.drawable.select_funnel_black,
                R.drawable.select_funnel_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_funnel_prevNext_section,
                R.drawable.title_funnel_black,
                R.drawable.title_funnel_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_funnel_filter,
                R.drawable.filter_funnel_black,
                R.drawable.filter_funnel_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_funnel_zoomSelect,
                R.drawable.zoom_funnel_black,
                R.drawable.zoom_funnel_white
            )
        )
        return tipsData
    }
    /**
     * Seven entries for "Grouped". It opens with the entireDistribution select title instead of
     * the entrySelect title used by getBar and getHbar.
     */
    private fun getGbar(): ArrayList<TipsData> {
        val tipsData = ArrayList<TipsData>()
        tipsData.add(
            TipsData(
                R.string.tipsView_title_select_entireDistribution,
                R.string.tipsView_description_gBar_select_entireDistribution,
                R.drawable.entryselect_gbar_black,
                R.drawable.entryselect_gbar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_xLabelSelect,
                R.string.tipsView_description_gBar_entry_select,
                R.drawable.selectlabel_gbar_black,
                R.drawable.selectlabel_gbar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_gBar_zoomSelect,
                R.drawable.zoom_gbar_black,
                R.drawable.zoom_gbar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.title_gbar_black,
                R.drawable.title_gbar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_gBar_drill,
                R.drawable.drill_gbar_black,
                R.drawable.drill_gbar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_gBar_filter,
                R.drawable.filter_gbar_black,
                R.drawable.filter_gbar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_scrollPreview,
                R.string.tipsView_description_gBar_scrollPreview,
                R.drawable.scroll_gbar_black,
                R.drawable.scroll_gbar_white
            )
        )
        return tipsData
    }
    /**
     * Four entries with no prev/next tip. A tap-select tip and a zoom tip are followed by two
     * heat-map-only filter tips, a range filter and a band filter.
     */
    private fun getHeatMap(): ArrayList<TipsData> {
        val tipsData = ArrayList<TipsData>()
        tipsData.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_heatMap_select,
                R.drawable.tapselect_heatmap_black,
                R.drawable.tapselect_heatmap_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_zoom,
                R.string.tipsView_description_heatMap_zoom,
                R.drawable.zoom_heatmap_black,
                R.drawable.zoom_heatmap_white
            )
        )
        // tipsView_title_rangeFilter and tipsView_title_bandFilter, in the next entry, appear only
        // in this builder.
        tipsData.add(
            TipsData(
                R.string.tipsView_title_rangeFilter,
                R.string.tipsView_description_heatMap_filter_eange,
                R.drawable.slidefilter_heatmap_black,
                R.drawable.slidefilter_heatmap_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_bandFilter,
                R.string.tipsView_description_heatMap_filter_band,
                R.drawable.tapfilter_heatmap_black,
                R.drawable.tapfilter_heatmap_white
            )
        )
        return tipsData
    }
    /**
     * Five entries with the same string pairs as getPie and getDonut. Only the halfdoughnut
     * drawables differ.
     */
    private fun getHalfDonut(): ArrayList<TipsData> {
        val tipsData = ArrayList<TipsData>()
        tipsData.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_pie_select,
                R.drawable.select_halfdoughnut_black,
                R.drawable.select_halfdoughnut_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_slice,
                R.drawable.title_halfdoughnut_black,
                R.drawable.title_halfdoughnut_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_pie_drill,
                R.drawable.drill_halfdoughnut_black,
                R.drawable.drill_halfdoughnut_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_pie_filter,
                R.drawable.filter_halfdoughnut_black,
                R.drawable.filter_halfdoughnut_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_pie_zoomSelect,
                R.drawable.zoom_halfdoughnut_black,
                R.drawable.zoom_halfdoughnut_white
            )
        )
        return tipsData
    }
    /**
     * Eight entries for "HBar". The titles follow getBar's order exactly, while the descriptions
     * are the hBar variants, except for the shared prev/next string.
     */
    private fun getHbar(): ArrayList<TipsData> {
        val tipsData = ArrayList<TipsData>()
        tipsData.add(
            TipsData(
                R.string.tipsView_title_entrySelect,
                R.string.tipsView_description_hBar_entry_select,
                R.drawable.entryselect_hbar_black,
                R.drawable.entryselect_hbar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_xLabelSelect,
                R.string.tipsView_description_hBar_xLabel_select,
                R.drawable.x_select_hbar_black,
                R.drawable.x_select_hbar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_hBar_zoomSelect,
                R.drawable.zoom_hbar_black,
                R.drawable.zoom_hbar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.title_hbar_black,
                R.drawable.title_hbar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_hBar_drill,
                R.drawable.drill_hbar_black,
                R.drawable.drill_hbar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_hBar_filter,
                R.drawable.filter_hbar_black,
                R.drawable.filter_hbar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_Sort,
                R.string.tipsView_description_hBar_sort,
                R.drawable.sort_hbar_black,
                R.drawable.sort_hbar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_scrollPreview,
                R.string.tipsView_description_hBar_scrollPreview,
                R.drawable.scroll_hbar_black,
                R.drawable.scroll_hbar_white
            )
        )
        return tipsData
    }
    /**
     * Seven entries for "HGrouped". The titles mirror getGbar in the same order, and the
     * descriptions and drawables are the horizontal variants.
     */
    private fun getHGbar(): ArrayList<TipsData> {
        val tipsData = ArrayList<TipsData>()
        tipsData.add(
            TipsData(
                R.string.tipsView_title_select_entireDistribution,
                R.string.tipsView_description_hGBar_select_entireDistribution,
                R.drawable.hentryselect_gbar_black,
                R.drawable.hentryselect_gbar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_xLabelSelect,
                R.string.tipsView_description_hGBar_xLabel_select,
                R.drawable.hselectlabel_gbar_black,
                R.drawable.hselectlabel_gbar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_hGBar_zoomSelect,
                R.drawable.hzoom_gbar_black,
                R.drawable.hzoom_gbar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.htiltle_gbar_black,
                R.drawable.htiltle_gbar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_hGBar_drill,
                R.drawable.hdrill_gbar_black,
                R.drawable.hdrill_gbar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_hGBar_filter,
                R.drawable.hfilter_gbar_black,
                R.drawable.hfilter_gbar_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_scrollPreview,
                R.string.tipsView_description_hGBar_scrollPreview,
                R.drawable.hscroll_gbar_black,
                R.drawable.hscroll_gbar_white
            )
        )
        return tipsData
    }
    /**
     * Thirteen entries for "HStacked". The titles are the same as getStackedbar's, in the same
     * order. Besides the plain selects and filters, this list adds segment-level,
     * entireDistribution and vertical-zoom tips.
     */
    private fun getHstackedbar(): ArrayList<TipsData> {
        val tipsData = ArrayList<TipsData>()
        tipsData.add(
            TipsData(
                R.string.tipsView_title_entrySelect,
                R.string.tipsView_description_hSBar_entry_select,
                R.drawable.hentryselect_stack_black,
                R.drawable.hentryselect_stack_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_xLabelSelect,
                R.string.tipsView_description_hSBar_xLabel_select,
                R.drawable.x_hselect_stack_black,
                R.drawable.x_hselect_stack_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_select_entireDistribution,
                R.string.tipsView_description_hSBar_select_entireDistribution,
                R.drawable.hselectstack_stack_black,
                R.drawable.hselectstack_stack_white
            )
        )
        // tipsView_description_segBar_select is also the description of the segmented-select entry
        // in getStackedbar, so both stacked lists share this text.
        tipsData.add(
            TipsData(
                R.string.tipsView_title_select_segmented,
                R.string.tipsView_description_segBar_select,
                R.drawable.selectsegmented_stack_black,
                R.drawable.selectsegmented_stack_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_hSBar_zoomSelect,
                R.drawable.hzoom_stack_black,
                R.drawable.hzoom_stack_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect_vertically,
                R.string.tipsView_description_hSBar_zoomSelect_entireDistribution,
                R.drawable.hzoomstack_stack_black,
                R.drawable.hzoomstack_stack_white
            )
        )
        // tipsView_description_hSegBar_zoomSelect is shared with getStackedbar's segmented zoom
        // entry, even though that list is for vertical stacked bars.
        tipsData.add(
            TipsData(
                R.string.tipsView_title_zoomSelect_segmented,
                R.string.tipsView_description_hSegBar_zoomSelect,
                R.drawable.zoomsegmented_stack_black,
                R.drawable.zoomsegmented_stack_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.htiltle_stack_black,
                R.drawable.htiltle_stack_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_hSBar_drill,
                R.drawable.hdrill_stack_black,
                R.drawable.hdrill_stack_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_hSBar_filter,
                R.drawable.hfilter_stack_black,
                R.drawable.hfilter_stack_white
            )
        )
        // The filter-in and filter-out entireDistribution titles, here and in the next entry,
        // appear only in the two stacked builders.
        tipsData.add(
            TipsData(
                R.string.tipsView_title_filterIn_entireDistribution,
                R.string.tipsView_description_hSBar_filterIn_entireDistribution,
                R.drawable.hdrillstack_stack_black,
                R.drawable.hdrillstack_stack_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_filterOut_entireDistribution,
                R.string.tipsView_description_hSBar_filterOut_entireDistribution,
                R.drawable.hfilterstack_stack_black,
                R.drawable.hfilterstack_stack_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_scrollPreview,
                R.string.tipsView_description_hSBar_scrollPreview,
                R.drawable.hscroll_bar_black,
                R.drawable.hscroll_bar_white
            )
        )
        return tipsData
    }
    /**
     * Five entries for "Pie". Its string pairs are the ones getDonut and getHalfDonut repeat, and
     * the pie drawables are its only difference.
     */
    private fun getPie(): ArrayList<TipsData> {
        val tipsData = ArrayList<TipsData>()
        tipsData.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_pie_select,
                R.drawable.select_pie_black,
                R.drawable.select_pie_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_slice,
                R.drawable.title_pie_black,
                R.drawable.title_pie_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_pie_drill,
                R.drawable.drill_pie_black,
                R.drawable.drill_pie_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_pie_filter,
                R.drawable.filter_pie_black,
                R.drawable.filter_pie_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_pie_zoomSelect,
                R.drawable.zoom_pie_black,
                R.drawable.zoom_pie_white
            )
        )
        return tipsData
    }
    /**
     * Eight entries for "Scatter". tipsView_description_scatter_zoomSelect is passed in two
     * places, with the selectX title and with the magnifySelect title, so these two entries show
     * the same description text.
     */
    private fun getScatter(): ArrayList<TipsData> {
        val tipsData = ArrayList<TipsData>()
        tipsData.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_scatter_select_entireDistribution,
                R.drawable.select_scatter_black1,
                R.drawable.select_scatter_white1
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.title_scatter_black,
                R.drawable.title_scatter_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_selectX,
                R.string.tipsView_description_scatter_zoomSelect,
                R.drawable.select2_scatter_black,
                R.drawable.select2_scatter_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_scatter_drill,
                R.drawable.drill_scatter_black,
                R.drawable.drill_scatter_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_scatter_filter,
                R.drawable.filter_scatter_black,
                R.drawable.filter_scatter_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_scatter_zoomSelect,
                R.drawable.zoom_scatter_black,
                R.drawable.zoom_scatter_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect_vertically,
                R.string.tipsView_description_scatter_zoomSelect_entireDistribution,
                R.drawable.zoomh_scatter_black,
                R.drawable.zoomh_scatter_white
            )
        )
        // The last scatter entry pairs the horizontal zoom title with the scatter zoom
        // description.
        tipsData.add(
            TipsData(
                R.string.tipsView_title_zoom_horizontaly, R.string.tipsView_description_scatter_zoom,
                R.drawable.pzoom_scatter_black, R.drawable.pzoom_scatter_white
            )
        )
        return tipsData
    }
    /**
     * Thirteen entries for "Stacked", with the same title order as getHstackedbar. The drawables
     * whose names end in 1, for the segmented select and zoom, keep this list apart from the
     * horizontal stacked list, which uses the unsuffixed names.
     */
    private fun getStackedbar(): ArrayList<TipsData> {
        val tipsData = ArrayList<TipsData>()
        tipsData.add(
            TipsData(
                R.string.tipsView_title_entrySelect,
                R.string.tipsView_description_sBar_entry_select,
                R.drawable.entryselect_stack_black,
                R.drawable.entryselect_stack_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_xLabelSelect,
                R.string.tipsView_description_sBar_select,
                R.drawable.x_select_stack_black,
                R.drawable.x_select_stack_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_select_entireDistribution,
                R.string.tipsView_description_sBar_select_entireDistribution,
                R.drawable.selectstack_stack_black,
                R.drawable.selectstack_stack_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_select_segmented,
                R.string.tipsView_description_segBar_select,
                R.drawable.selectsegmented_stack_black1,
                R.drawable.selectsegmented_stack_white1
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_sBar_zoomSelect,
                R.drawable.zoom_stack_black,
                R.drawable.zoom_stack_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect_vertically,
                R.string.tipsView_description_sBar_zoom_select_entireDistribution,
                R.drawable.zoomstack_stack_black,
                R.drawable.zoomstack_stack_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_zoomSelect_segmented,
                R.string.tipsView_description_hSegBar_zoomSelect,
                R.drawable.zoomsegmented_stack_black1,
                R.drawable.zoomsegmented_stack_white1
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.tiltle_stack_black,
                R.drawable.tiltle_stack_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_sBar_drill,
                R.drawable.drill_stack_black,
                R.drawable.drill_stack_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_sBar_filter,
                R.drawable.filter_stack_black,
                R.drawable.filter_stack_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_filterIn_entireDistribution,
                R.string.tipsView_description_sBar_filterIn_entrieDistribution,
                R.drawable.drillstack_stack_black,
                R.drawable.drillstack_stack_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_filterOut_entireDistribution,
                R.string.tipsView_description_sBar_filterOut_entireDistribution,
                R.drawable.filterstack_stack_black,
                R.drawable.filterstack_stack_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_scrollPreview,
                R.string.tipsView_description_sBar_scrollPreview,
                R.drawable.scroll_stack_black,
                R.drawable.scroll_stack_white
            )
        )
        return tipsData
    }
    /**
     * Six entries for "TableView", each with a table-specific title and description: row and
     * column select, row height and column width resizing, and horizontal and vertical scrolling.
     * No entry here shares a string with the chart lists.
     */
    private fun getTable(): ArrayList<TipsData> {
        val tipsData = ArrayList<TipsData>()
        tipsData.add(
            TipsData(
                R.string.tipsView_title_table_selectRow,
                R.string.tipsView_description_table_selectRow,
                R.drawable.select_h_black, R.drawable.select_h_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_table_selectColumn,
                R.string.tipsView_description_table_selectColumn,
                R.drawable.select_v_black, R.drawable.select_v_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_table_row_height,
                R.string.tipsView_description_table_resizeRow,
                R.drawable.resize_h_black,
                R.drawable.resize_h_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_table_column_width,
                R.string.tipsView_description_table_resizeColumn,
                R.drawable.resize_v_black,
                R.drawable.resize_v_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_table_scroll_horizontal,
                R.string.tipsView_description_table_scroll_horizontal,
                R.drawable.scroll_h_black,
                R.drawable.scroll_h_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_table_scroll_verical,
                R.string.tipsView_description_table_scroll_vertical,
                R.drawable.scroll_v_black,
                R.drawable.scroll_v_white
            )
        )
        return tipsData
    }
    /**
     * Four entries: select, prev/next, magnify select and plain zoom. The magnify entry passes
     * zoomselect_bubblepie_black as its _black drawable and zoomselect_wordchart_white as its
     * _white drawable.
     */
    private fun getWord(): ArrayList<TipsData> {
        val tipsData = ArrayList<TipsData>()
        tipsData.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_word_select,
                R.drawable.select_wordchart_black,
                R.drawable.select_wordchart_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.title_wordchart_black,
                R.drawable.title_wordchart_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_word_magnify,
                R.drawable.zoomselect_bubblepie_black,
                R.drawable.zoomselect_wordchart_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_zoom,
                R.string.tipsView_description_word_zoom,
                R.drawable.magnify_wordchart_black,
                R.drawable.magnify_wordchart_white
            )
        )
        return tipsData
    }

    /**
     * Eight entries for "BubblePie". The order is select, prev/next, selectX, drill down, filter
     * out, magnify, open and horizontal zoom, with bubblepie-specific descriptions apart from the
     * shared prev/next string.
     */
    private fun getBubblePie(): ArrayList<TipsData> {
        val tipsData = ArrayList<TipsData>()
        tipsData.add(
            TipsData(
                R.string.tipsView_title_select,
                R.string.tipsView_description_bubblepie_select,
                R.drawable.select_bubblepie_black,
                R.drawable.select_bubblepie_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_prevNext,
                R.string.tipsView_description_prevNext_entry,
                R.drawable.title_bubblepie_black,
                R.drawable.title_bubblepie_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_selectX,
                R.string.tipsView_description_bubblepie_selectx,
                R.drawable.select2_bubblepie_black,
                R.drawable.select2_bubblepie_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_drillDown,
                R.string.tipsView_description_bubblepie_drilldowm,
                R.drawable.drill_bubblepie_black,
                R.drawable.drill_bubblepie_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_filterOut,
                R.string.tipsView_description_bubblepie_filter,
                R.drawable.filter_bubblepie_black,
                R.drawable.filter_bubblepie_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_magnifySelect,
                R.string.tipsView_description_bubblepie_magnify,
                R.drawable.zoomh_bubblepie_black,
                R.drawable.zoomh_bubblepie_white
            )
        )
        // tipsView_title_open and its description appear in no other builder, so this is the only
        // chart type whose tips include the open tip.
        tipsData.add(
            TipsData(
                R.string.tipsView_title_open,
                R.string.tipsView_description_bubblepie_open,
                R.drawable.open_bubblepie_black,
                R.drawable.open_bubblepie_white
            )
        )
        tipsData.add(
            TipsData(
                R.string.tipsView_title_zoom_horizontaly,
                R.string.tipsView_description_bubblepie_zoom,
                R.drawable.magnify_bubblepie_black,
                R.drawable.magnify_bubblepie_white
            )
        )
        return tipsData
    }

}
