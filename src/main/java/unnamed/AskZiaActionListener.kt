package unnamed

import com.zoho.ask.zia.analytics.ChartRenderInterface

/** The Ask Zia SDK's chart-render callback (renderChart(layout, json)) under the name the app's renderer uses. */
typealias AskZiaActionListener = ChartRenderInterface
