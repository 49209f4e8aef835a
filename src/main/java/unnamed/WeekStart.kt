package unnamed

import com.zoho.dashboards.dataModals.Formatters.ZDBFiscalYearFormat

/** Which year or years name a fiscal year spanning two calendar years (the config's weekNumbering): ZDBFiscalYearFormat. */
typealias WeekStart = ZDBFiscalYearFormat
