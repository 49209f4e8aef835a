package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** What a flow emits its values to: the coroutines library's [FlowCollector]. */
typealias ValueCollector<T> = FlowCollector<T>
