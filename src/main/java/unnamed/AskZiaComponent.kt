package unnamed

/** One component of an Ask Zia conversation answer (text, buttons, a chart, a table ...). */
typealias AskZiaComponent = ZDAskZiaComponentDetail
