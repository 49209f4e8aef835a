/*
 * Handles a share-list button tap for the Ask Zia presenter, either revoking one user's share or
 * sharing the selected views with a user. Each action runs only for its own item type and only
 * when the item's selected value is false. In either case the report handler's loading starts
 * before the session call, and the matching list is refreshed when the call completes.
 */
package com.zoho.dashboards.askZia

import android.content.Context
import unnamed.BaseItem
import unnamed.ListItemState
import unnamed.ShareAction
import unnamed.ViewItem
import unnamed.ZDAskZiaEditShareData

// ZDAskZiaViewPresenter.onButtonClick, moved unchanged: only the legacy askZia/ZDAskZiaActivity, which nothing starts,
// constructs the presenter.
fun ZDAskZiaViewPresenter.onButtonClick(context: Context, data: BaseItem, buttonType: ShareAction) {
        val reportHandler = askZiaState.reportHandler
        when(buttonType) {
            ShareAction.REVOKE_SHARE -> {
                // Any other item type, or a selected item, falls through: no loading starts and
                // nothing is called.
                if(data is ZDAskZiaEditShareData && data.selected.value == false) {
                    val (userDetail, reportDetails) = data.userDetail to data.viewData
                    reportHandler.startLoading()
                    reportHandler.reportSession.removeShares(reportDetails,userDetail) {
                        reportHandler.updateShareList()
                    }
                }
            }
            ShareAction.SHARE -> {
                if(data is ListItemState && data.selected.value == false) {
                    val (viewList, userDetails) = data.selectedItems to data.details
                    // Without user details the function returns before startLoading, so nothing is
                    // shared.
                    userDetails?:return
                    reportHandler.startLoading()
                    reportHandler.reportSession.shareViews(
                        viewList.value as MutableList<ViewItem>, userDetails) {
                        reportHandler.updateViewListOfSelectedFolder()
                    }
                }
            }
            else -> {}
        }
    }
