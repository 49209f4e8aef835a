package unnamed

/** An Ask Zia answer's kind (Widget, Pivot, Summary ... unKnown): the first commit's ChatObject.ChartType. */
typealias SearchStatus = com.zoho.ask.zia.analytics.model.ChatObject.ChartType
