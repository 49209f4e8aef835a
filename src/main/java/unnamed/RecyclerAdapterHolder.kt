package unnamed

/** The list adapter an adapter update callback forwards item moves/inserts/removals/changes to: RecyclerView's own. */
typealias RecyclerAdapterHolder = androidx.recyclerview.widget.RecyclerView.Adapter<*>
