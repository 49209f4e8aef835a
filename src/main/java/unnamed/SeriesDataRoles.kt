package unnamed

// Moved unchanged out of SeriesData: the saved-state handle role's dead secondary
// constructor (regular values, state providers, live data, flows and the handle's own provider, StateSaver kind 3);
// nothing constructs a SeriesData from a map. StateSaver, which only this constructs, names BundleHelper (its kind 0,
// constructed nowhere), stated nowhere.

// Was `public constructor(map: Map<out Any, Any>) { ... }`.
fun seriesDataOf(map: Map<out Any, Any>): SeriesData {
    val self = SeriesData()
    // Copies the given map, so later changes to the caller's map are not seen here.
    self.layout = LinkedHashMap<Any, Any>(map)
    self.lineEnds = LinkedHashMap<Any, Any>()
    self.directions = LinkedHashMap<Any, Any>()
    self.charBuffer = LinkedHashMap<Any, Any>()
    self.colorStops = StateSaver(self, 3)
    return self
}
