/*
 * Holds a save-report form: the chosen folder and dashboard, the report name and description, and
 * two error flags. hashCode and toString are overridden by hand so that they also carry three
 * constant flags beside the real fields.
 */
package unnamed

data class ZDAskZiaSaveChromeState(
    val selectedFolderId: Long?,
    val selectedFolderName: String,
    val selectedDashboardId: Long?,
    val selectedDashboardName: String,
    val reportName: String,
    val reportDescription: String,
    val isFolderError: Boolean,
    val isDashboardError: Boolean
) {
    // The input validation, report name and description error flags are always false here.
    override fun hashCode(): Int {
        // A null id adds 0, and each later field multiplies the running result by 31 before adding
        // its own hash.
        var result = selectedFolderId?.hashCode() ?: 0
        result = 31 * result + selectedFolderName.hashCode()
        result = 31 * result + (selectedDashboardId?.hashCode() ?: 0)
        result = 31 * result + selectedDashboardName.hashCode()
        result = 31 * result + reportName.hashCode()
        result = 31 * result + reportDescription.hashCode()
        // The generated equals compares only constructor fields, and these fixed terms add the
        // same value for every instance, so equal objects still hash alike.
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + isFolderError.hashCode()
        return 31 * result + isDashboardError.hashCode()
    }

    override fun toString(): String =
        "ZDAskZiaSaveChromeState(selectedFolderId=$selectedFolderId, selectedFolderName=$selectedFolderName, " +
            "selectedDashboardId=$selectedDashboardId, selectedDashboardName=$selectedDashboardName, " +
            "reportName=$reportName, reportDescription=$reportDescription, showInputValidationError=false, " +
            "isReportNameError=false, isDescriptionError=false, isFolderError=$isFolderError, " +
            "isDashboardError=$isDashboardError)"
}
