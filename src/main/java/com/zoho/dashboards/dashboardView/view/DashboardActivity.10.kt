package com.zoho.dashboards.dashboardView.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.dataModals.DeviceType
import com.zoho.dashboards.explorer.FolderMoreOptionAction
import unnamed.EditViewParams

class DashboardActivity : BaseActivity(), DashboardViewProtocol, DashboardViewResizeProtocol, ZDGlobalMoreViewActions, FolderMoreOptionAction {
    lateinit var recyclerView: RecyclerView
    private lateinit var layoutEditView: ConstraintLayout
    private lateinit var resizeTopLeft: View
    private lateinit var resizeTop: View
    private lateinit var resizeTopRight: View
    private lateinit var resizeRight: View
    private lateinit var resizeBottomRight: View
    private lateinit var resizeBottom: View
    private lateinit var resizeBottomLeft: View
    private lateinit var resizeLeft: View

    // Shows the edit frame and the resize handles around the edited widget, depending on its size and position;
    // with no params, the edit frame is hidden and the widget backgrounds are cleared.
    override fun updateEditViewProperties(editViewParams: EditViewParams?) {
        // Every handle and the frame are reset first, so handles left over from the previously
        // edited widget never stay visible. Later steps only switch some of them back on.
        layoutEditView.visibility = View.INVISIBLE
        resizeTopLeft.visibility = View.INVISIBLE
        resizeTop.visibility = View.INVISIBLE
        resizeTopRight.visibility = View.INVISIBLE
        resizeRight.visibility = View.INVISIBLE
        resizeBottomRight.visibility = View.INVISIBLE
        resizeBottom.visibility = View.INVISIBLE
        resizeBottomLeft.visibility = View.INVISIBLE
        resizeLeft.visibility = View.INVISIBLE



        if (editViewParams != null) {
            layoutEditView.visibility = View.VISIBLE


            (recyclerView.layoutManager as? MyLayoutManager).let {
                // Widgets in the last row get the top handle instead of the bottom one. The -1
                // fallback never matches a row index, so a null edit index also gets the bottom
                // handles. Index 0 always gets the bottom handles, even if it sits in the last
                // row.
                if (it?.lastRowIndices?.contains(presenter.layoutEditModeForIndex ?: -1) == true && presenter.layoutEditModeForIndex != 0) {
                    resizeTop.visibility = View.VISIBLE
                    // Handles move to the left side when the widget's right edge is within 50 of
                    // the list's right edge and its start margin is over 50. Example: list width
                    // 1000, marginStart 600, width 380 gives 1000 - 600 - 380 = 20, which is under
                    // 50, so the left handles are used.
                    if (recyclerView.width - editViewParams.marginStart - editViewParams.width < 50 && editViewParams.marginStart > 50) {
                        resizeTopLeft.visibility = View.VISIBLE
                        resizeLeft.visibility = View.VISIBLE
                    } else {
                        resizeTopRight.visibility = View.VISIBLE
                        resizeRight.visibility = View.VISIBLE
                    }
                    // Skips the bottom handles, so each widget shows only one vertical side.
                    return@let
                }
                // Not in the last row, or at index 0: the bottom handle goes on the same
                // left-or-right side as chosen above.
                resizeBottom.visibility = View.VISIBLE
                if (recyclerView.width - editViewParams.marginStart - editViewParams.width < 50 && editViewParams.marginStart > 50) {
                    resizeBottomLeft.visibility = View.VISIBLE
                    resizeLeft.visibility = View.VISIBLE
                } else {
                    resizeBottomRight.visibility = View.VISIBLE
                    resizeRight.visibility = View.VISIBLE
                }

            }

            // This pass can only hide handles, never show them, so it must run after the placement
            // above. A null edit index, or one past the end of reports, leaves the placement
            // unchanged.
            presenter.layoutEditModeForIndex?.let {
                presenter.dashboard?.reports?.getOrNull(it)?.let { reportProperties ->


                    if (AppDelegate.isLandscape || AppProperties.deviceType == DeviceType.LargeTablets) {
                        if (reportProperties.metaChartType.isTexCard) {
                            // A dimension is treated as fixed only when exactly one size is
                            // allowed and the widget already has it. Then no handle that changes
                            // that dimension is kept: the sides plus all four corners, since
                            // corners change both dimensions.
                            if (AppProperties.possibleLandscapeTextCardWidths.count() == 1) {
                                if (reportProperties.width == AppProperties.possibleLandscapeTextCardWidths.singleOrNull()) {
                                    resizeLeft.visibility = View.INVISIBLE
                                    resizeRight.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }

                            // The same rule for height: a fixed height hides the top, the bottom
                            // and all corners.
                            if (AppProperties.possibleLandscapeTextCardHeights.count() == 1) {
                                if (reportProperties.height == AppProperties.possibleLandscapeTextCardHeights.singleOrNull()) {
                                    resizeTop.visibility = View.INVISIBLE
                                    resizeBottom.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }
                        } else if (reportProperties.isSpecialWidget) {
                            if (AppProperties.possibleLandscapeSpecialWidgetWidths.count() == 1) {
                                // For special widgets, a width of 0 also counts as fixed. This
                                // applies only when the table holds a single width.
                                if (reportProperties.width == AppProperties.possibleLandscapeSpecialWidgetWidths.singleOrNull() || reportProperties.width == 0) {
                                    resizeLeft.visibility = View.INVISIBLE
                                    resizeRight.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }

                            if (AppProperties.possibleLandscapeSpecialWidgetHeight.count() == 1) {
                                // For special widgets, a height of 0 also counts as fixed, under
                                // the same single-entry condition.
                                if (reportProperties.height == AppProperties.possibleLandscapeSpecialWidgetHeight.singleOrNull() || reportProperties.height == 0) {
                                    resizeTop.visibility = View.INVISIBLE
                                    resizeBottom.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }
                        } else {
                            // Ordinary widgets use the general landscape width and height tables.
                            if (AppProperties.possibleLandscapeWidths.count() == 1) {
                                if (reportProperties.width == AppProperties.possibleLandscapeWidths.singleOrNull()) {
                                    resizeLeft.visibility = View.INVISIBLE
                                    resizeRight.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }

                            if (AppProperties.possibleLandscapeHeights.count() == 1) {
                                if (reportProperties.height == AppProperties.possibleLandscapeHeights.singleOrNull()) {
                                    resizeTop.visibility = View.INVISIBLE
                                    resizeBottom.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }
                        }
                    } else {
                        // The portrait branch repeats the landscape rules with the portrait
                        // tables.
                        if (reportProperties.metaChartType.isTexCard) {
                            if (AppProperties.possiblePortraitTextCardWidths.count() == 1) {
                                if (reportProperties.width == AppProperties.possiblePortraitTextCardWidths.singleOrNull()) {
                                    resizeLeft.visibility = View.INVISIBLE
                                    resizeRight.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }

                            if (AppProperties.possiblePortraitTextCardHeights.count() == 1) {
                                if (reportProperties.height == AppProperties.possiblePortraitTextCardHeights.singleOrNull()) {
                                    resizeTop.visibility = View.INVISIBLE
                                    resizeBottom.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }
                        } else if (reportProperties.isSpecialWidget) {
                            // As in landscape, a special widget with width 0 counts as fixed only
                            // when the portrait table holds a single width.
                            if (AppProperties.possiblePortraitSpecialWidgetWidths.count() == 1) {
                                if (reportProperties.width == AppProperties.possiblePortraitSpecialWidgetWidths.singleOrNull() || reportProperties.width == 0) {
                                    resizeLeft.visibility = View.INVISIBLE
                                    resizeRight.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }

                            if (AppProperties.possiblePortraitSpecialWidgetHeight.count() == 1) {
                                // A special widget with height 0 counts as fixed only when the
                                // portrait table holds a single height.
                                if (reportProperties.height == AppProperties.possiblePortraitSpecialWidgetHeight.singleOrNull() || reportProperties.height == 0) {
                                    resizeTop.visibility = View.INVISIBLE
                                    resizeBottom.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }
                        } else {
                            if (AppProperties.possiblePortraitWidths.count() == 1) {
                                if (reportProperties.width == AppProperties.possiblePortraitWidths.singleOrNull()) {
                                    resizeLeft.visibility = View.INVISIBLE
                                    resizeRight.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }

                            if (AppProperties.possiblePortraitHeights.count() == 1) {
                                if (reportProperties.height == AppProperties.possiblePortraitHeights.singleOrNull()) {
                                    resizeTop.visibility = View.INVISIBLE
                                    resizeBottom.visibility = View.INVISIBLE
                                    resizeBottomRight.visibility = View.INVISIBLE
                                    resizeBottomLeft.visibility = View.INVISIBLE
                                    resizeTopLeft.visibility = View.INVISIBLE
                                    resizeTopRight.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                }
            }

        } else {
            // Leaving edit mode clears the backgrounds of the widget holders. children covers only
            // the views currently attached to the RecyclerView.
            recyclerView.children.forEach { view ->
                (recyclerView.getChildViewHolder(view) as? DashboardHolderView)?.rootView?.background = null
            }
        }
    }
}
