package unnamed

/** A variable filter's chosen options, under the name the report filter mappers use ([VariableSelection]). */
typealias PairListState = VariableSelection
