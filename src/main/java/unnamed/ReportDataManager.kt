package unnamed

/**
 * The report screens' data manager as DataManagerHolder builds it (ZDDataManagerFactory.createReportDataManager): the chart
 * features the organisation supports and the initial reporting icon; [template] is the chart theme that report widgets are
 * drawn with (ChartJsonParser.buildWidget), none until one is set.
 */
class ReportDataManager(
    @JvmField val chartFeatures: ChartFeatures,
    @JvmField val initialIcon: Any?,
) {
    @JvmField var template: ThemeStyle? = null
}
