package com.zoho.dashboards.zdfeature.home.ui

import com.zoho.dashboards.zdfeature.home.R as HomeR
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.ErrorType

/** An item error's title names what was not found: the workspace for a workspace error, the view for a missing page. */
class ItemErrorPresentationTest {

    @Test
    fun workspaceAndPageNotFoundErrorsHaveTheirOwnTitles() {
        assertEquals(
            HomeR.string.zd_item_error_workspace_not_found_title,
            itemErrorPresentation(ErrorType.WorkSpaceError).titleRes
        )
        assertEquals(
            HomeR.string.zd_item_error_view_not_found_title,
            itemErrorPresentation(ErrorType.PageNotFound).titleRes
        )
    }
}
