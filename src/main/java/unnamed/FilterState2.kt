package unnamed

/**
 * The value a user has chosen for one filter: a list selection ([ListState]), a variable's chosen
 * options ([VariableSelection]), slider bounds ([Slider]), a date range ([RangeState]), timeline
 * periods ([TimelineState]), or no value at all ([NoFilter]).
 */
abstract class FilterState2
