/*
 * Holds the Compose snapshot state of a shared popup menu: its options, info rows, title, icon,
 * anchor offset and visibility. Each show variant fills the option list for one context, such as a
 * list item, an Ask Zia result, sorting, trash or comments, and then sets the private visibility
 * flag, which readers see through isVisible. Most variants clear the previous content first. Only
 * hide resets the info and comment flags and runs onHideCallBack.
 */
package com.zoho.dashboards.components.zdGlobalMore

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import com.zoho.dashboards.common.ListDataModal
import com.zoho.dashboards.common.PermissionDetails
import com.zoho.dashboards.components.default32Size
import unnamed.DashboardSettings
import unnamed.PivotStructDetail
import com.zoho.zdcore.trashView.datamodals.TrashItemsDataModel
import com.zoho.zdcore.common.datamodals.ZDWorkspacePermissionDataModals as WorkspacePermissions

class ZDGlobalMoreViewState {
    private var _isVisible by mutableStateOf(false)

    val isVisible by derivedStateOf {
        _isVisible
    }


    var title by mutableStateOf("")


    var icon by mutableStateOf<Int?>(null)


    var optionList by mutableStateOf<List<ZDGlobalMoreViewOption>>(emptyList())

    var infoList by mutableStateOf<List<InfoItem>>(emptyList())

    var listDataModal by mutableStateOf(ListDataModal())


    var isInfoVisible by mutableStateOf(false)

    /**
     * Held as MutableState rather than a delegated property, so callers read and write it through
     * value. showSortOption reads its isAscending to set the image on both sort entries.
     */
    var currentSortOption: MutableState<SortOptionList> = mutableStateOf(SortOptionList.TimeAscending)


    var isThisMoreOptionForFullView by mutableStateOf(false)

    /**
     * Plain field, not snapshot state: changing it alone does not recompose readers, so most show
     * methods set it before they flip visibility.
     */
    var viewOffset: Offset = Offset.Zero

    var trashDataModal by mutableStateOf(TrashItemsDataModel())

    /**
     * Run only by hide; hideMore closes the popup without calling it.
     */
    var onHideCallBack: () -> Unit = {}
    var contentSize by mutableStateOf(IntSize.default32Size)

    /**
     * Resets only title, icon, options and info. listDataModal, trashDataModal and the offset keep
     * their previous values until a show method overwrites them.
     */
    private fun clearData() {
        infoList = emptyList()
        optionList = emptyList()
        title = ""
        icon = null
    }

    var drawPopupRightToLeft = true
    /**
     * Marks the popup as opened from a comment view. The flag stays set until hide clears it, and
     * hideMore leaves it set.
     */
    fun setCommentOffsetAndSize(offset: Offset, contentSize: IntSize, drawPopupRightToLeft: Boolean = true) {
        this.isFromCommentVew = true
        this.drawPopupRightToLeft = drawPopupRightToLeft
        this.contentSize = contentSize
        this.viewOffset = offset
    }

    var isFromCommentVew = false


    fun hide() {
        _isVisible = false
        isInfoVisible = false
        isFromCommentVew = false
        onHideCallBack()
    }
    /**
     * Only clears visibility: isInfoVisible and isFromCommentVew keep their values, and
     * onHideCallBack is not run.
     */
    fun hideMore(){
        _isVisible = false
    }


    /**
     * Options come from getMoreOptionData when workspace permissions are given. Otherwise they
     * come from getHomeViewMoreOptionData, which receives only listDataModal and none of the other
     * flags passed here.
     */
    fun show(
        listDataModal: ListDataModal,
        offset: Offset = Offset.Zero,
        isFullView: Boolean = false,
        permissionDetails: PermissionDetails? = null,
        zdWorkspacePermissionDataModals: WorkspacePermissions? = null,
        showInsightOption: Boolean = false,
        showVudOption: Boolean = false,
        changeChartIcon: Int? = null,
        isDataLabelEnabled: Boolean = false,
        isReportSpecificOperationAllowed: Boolean = true,
        isWebViewEnabled: Boolean = false,
        dashboardSettingsDataModal: DashboardSettings = DashboardSettings.defaultSettings,
        isCompactEnabled: Boolean = false,
        pivotStructDetail: PivotStructDetail? = null,
        showInfoOption: Boolean = true,
        showTipsOption: Boolean = false,
        showDataLabelOption: Boolean = false
    ) {
        clearData()

        this.viewOffset = offset

        optionList = if (zdWorkspacePermissionDataModals != null) MoreOptionUtils.getMoreOptionData(
            listDataModal = listDataModal,
            isFullView = isFullView,
            permissionDetails = permissionDetails,
            zdWorkspacePermissionDataModals = zdWorkspacePermissionDataModals,
            showInsightOption = showInsightOption,
            showVudOption = showVudOption,
            changeChartIcon = changeChartIcon,
            isDataLabelEnabled = isDataLabelEnabled,
            isReportSpecificOperationAllowed = isReportSpecificOperationAllowed,
            isWebViewEnabled = isWebViewEnabled,
            dashboardSettingsDataModal = dashboardSettingsDataModal,
            isCompactEnabled = isCompactEnabled,
            pivotStructDetail = pivotStructDetail,
            showInfoOption = showInfoOption,
            showTipsOption = showTipsOption,
            showDataLabelOption = showDataLabelOption,

        ) else MoreOptionUtils.getHomeViewMoreOptionData(listDataModal)
        // With no options the popup stays hidden. By this point the data has been cleared and the
        // offset moved, while listDataModal and isThisMoreOptionForFullView still hold the
        // previous item.
        if (optionList.isEmpty()) return
        _isVisible = true
        title = listDataModal.name
        icon = listDataModal.homeCardIcon
        MoreOptionUtils.getInfoData(listDataModal) {
            infoList = it
        }
        this.listDataModal = listDataModal

        isThisMoreOptionForFullView = isFullView
    }


    /**
     * Builds the menu from option keys, and the order of the if blocks below sets the order of the
     * entries.
     */
    fun showAskZiaOption(
        options: List<String>,
        changeChartIcon: Int?,
        isDataLabelEnabled: Boolean,
        offset: Offset
    ) {
        clearData()
        this.viewOffset = offset


        if (options.contains("Insights".lowercase())) optionList += ZDGlobalMoreViewOption.ZiaInsightsSection

        if (options.contains("chart_info")) optionList += ZDGlobalMoreViewOption.ChartInfo

        // Added unconditionally, so this menu is never empty and always becomes visible.
        optionList += ZDGlobalMoreViewOption.TipsSection

        if (options.contains("data_label")) {
            optionList += ZDGlobalMoreViewOption.DataLabelSection.setChecked(isDataLabelEnabled)

        }
        if (options.contains("savechart")) optionList += ZDGlobalMoreViewOption.Save

        if (options.contains("save_and_add_to_dashboard")) optionList += ZDGlobalMoreViewOption.SaveToDashboards

        if (options.contains("add_to_dashboard")) optionList += ZDGlobalMoreViewOption.AddToDashboards



        if (changeChartIcon != null) optionList += ZDGlobalMoreViewOption.ChangeChartSection

        _isVisible = true

    }



    /**
     * Neither clears data nor sets the offset. The position comes from whatever
     * setCommentOffsetAndSize or an earlier show last stored.
     */
    fun showCommentViewMoreOption(data: List<ZDGlobalMoreViewOption>) {
        optionList = data
        _isVisible = true
    }


    fun showSortOption(
        offset: Offset = Offset.Zero
    ) {
        clearData()
        this.viewOffset = offset
        // Both entries take the same isAscending from currentSortOption, so their images match.
        optionList = listOf(
            ZDGlobalMoreViewOption.SortByName.setSortImage(currentSortOption.value.isAscending),
            ZDGlobalMoreViewOption.SortByTime.setSortImage(currentSortOption.value.isAscending),
        )
        _isVisible = true
    }



    fun showTrashMoreOption(
        trashDataModel: TrashItemsDataModel,
        offset: Offset,
    ) {

        clearData()
        this.viewOffset = offset
        optionList = listOf(ZDGlobalMoreViewOption.RestoreSection)
        this.trashDataModal = trashDataModel

        _isVisible = true
    }

    /**
     * Neither clears data nor replaces optionList, so the popup reopens at the new offset with
     * whatever options were last stored.
     */
    fun showZiaInsightsVerbosityOptions(offset: Offset) {
        this.viewOffset = offset
        _isVisible = true
    }

}
