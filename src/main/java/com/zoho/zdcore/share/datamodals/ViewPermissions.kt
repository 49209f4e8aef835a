/*
 * Holds a serializable set of permission flags for a shared view, with helpers to duplicate it,
 * compare it, grant everything or build starting defaults. copy, isEqual and provideAll each walk
 * the same fifteen flags inherited from BasePermission, so a flag added there must be added to all
 * three to stay copied, compared and granted. getDefaultPermissions starts from a new instance and
 * changes only read and discussion.
 */
package com.zoho.zdcore.share.datamodals

import kotlinx.serialization.Serializable

@Serializable
class ViewPermissions : BasePermission() {
    /**
     * Builds a separate instance flag by flag, so later edits to the result leave this one
     * unchanged; any flag not listed here keeps the value a new instance starts with.
     */
    fun copy(): ViewPermissions {
        val viewPermissions = ViewPermissions()

        viewPermissions.read = read
        viewPermissions.export = export
        viewPermissions.vud = vud
        viewPermissions.drillDown = drillDown
        viewPermissions.addRow = addRow
        viewPermissions.updateRow = updateRow
        viewPermissions.deleteRow = deleteRow
        viewPermissions.deleteAllRows = deleteAllRows
        viewPermissions.importAppend = importAppend
        viewPermissions.importAddOrUpdate = importAddOrUpdate
        viewPermissions.importDeleteAllAdd = importDeleteAllAdd
        viewPermissions.importDeleteUpdateAdd = importDeleteUpdateAdd
        viewPermissions.share = share
        viewPermissions.discussion = discussion
        viewPermissions.insight = insight

        return viewPermissions
    }

    /**
     * Returns true only when every listed flag matches, so two instances that differ only in an
     * unlisted flag still compare as equal.
     */
    fun isEqual(permissions: ViewPermissions): Boolean {
        return this.read == permissions.read &&
                this.export == permissions.export &&
                this.vud == permissions.vud &&
                this.drillDown == permissions.drillDown &&
                this.addRow == permissions.addRow &&
                this.updateRow == permissions.updateRow &&
                this.deleteRow == permissions.deleteRow &&
                this.deleteAllRows == permissions.deleteAllRows &&
                this.importAppend == permissions.importAppend &&
                this.importAddOrUpdate == permissions.importAddOrUpdate &&
                this.importDeleteAllAdd == permissions.importDeleteAllAdd &&
                this.importDeleteUpdateAdd == permissions.importDeleteUpdateAdd &&
                this.share == permissions.share &&
                this.discussion == permissions.discussion &&
                this.insight == permissions.insight
    }

    /**
     * Sets every listed flag to true in place, changing this instance rather than returning a new
     * one.
     */
    fun provideAll() {
        read = true
        export = true
        vud = true
        drillDown = true
        addRow = true
        updateRow = true
        deleteRow = true
        deleteAllRows = true
        importAppend = true
        importAddOrUpdate = true
        importDeleteAllAdd = true
        importDeleteUpdateAdd = true
        share = true
        discussion = true
        insight = true
    }

    companion object {
        /**
         * With no arguments this gives a Dashboard, non-URL set with read and discussion both
         * true. The AnalysisView branch and the else branch apply the same rule: read is always
         * true and discussion is the opposite of isForURL.
         */
        fun getDefaultPermissions(viewType: SharedViewType = SharedViewType.Dashboard, isForURL: Boolean = false): ViewPermissions {
            val permission = ViewPermissions()
            when (viewType) {
                SharedViewType.AnalysisView -> {
                    if (isForURL) {
                        permission.run {
                            read = true
                            discussion = false
                        }
                    } else {
                        permission.run {
                            read = true
                            discussion = true
                        }
                    }
                }

                else -> {
                        if (isForURL) {
                            permission.run {
                                read = true
                                discussion = false
                            }
                        } else {
                            permission.run {
                                read = true
                                discussion = true
                            }
                        }
                }
            }
            return permission
        }
    }

}
