package unnamed

fun createReportModel(
    meta: ReportItemMeta,
    src: ReportSerializer
): ReportModel {
    val reportSections = ReportSectionBuilder.build(
        meta.from,
        meta.to,
        meta.token
    )


    return ReportModel(
        reportId = src,
        restricted = ReportAccess.isRestricted(meta, src),
        section = reportSections,
        reportSource = null,
        shouldExport = false,
        newReportName = null,
        isCurrentReport = false,
        description = null,
        pagerStateName = null,
        1,
        backGroundResId = "",
        filterOptions = emptyList(),
        dateRange = null
    )
}
